// Stand-in for the Egame billing SDK, which is not rebuilt: it never takes a payment.
package cn.egame.terminal.paysdk;

import android.app.*;
import android.widget.Toast;

import java.util.Map;

public class EgamePay {

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		listener.payFailed(payParams, -1);
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Quit the game?")
				.setPositiveButton("Quit", (dialog, which) -> listener.exit())
				.setNegativeButton("Cancel", (dialog, which) -> listener.cancel()).show();
	}

	public static void moreGame(Activity activity) {
		Toast.makeText(activity, "No more games here", Toast.LENGTH_SHORT).show();
	}
}
