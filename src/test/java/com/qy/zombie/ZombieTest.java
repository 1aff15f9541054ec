/*
 * Robolectric tests that launch the game from its package's launcher entry and drive the static
 * entry points of zombie that the native game calls. ShadowZombie collects the native purchase
 * callbacks in one string, and ShadowPaidEgamePay replaces the always-failing EgamePay stub where
 * a test needs a payment to succeed. Tests idle the main looper before checking results, so work
 * queued there has run.
 */
package com.qy.zombie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import cn.egame.terminal.paysdk.*;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZombieTest.ShadowZombie.class)
public class ZombieTest {

	// Records the calls to the native game, whose library is not loaded here.
	@Implements(zombie.class)
	public static class ShadowZombie extends ShadowActivity {
		/**
		 * Callback names joined in call order, so "BuyFailed;" means exactly one BuyFailed call.
		 */
		static String natives;
		@Implementation protected static void BuySccess() { natives += "BuySccess;"; }
		@Implementation protected static void BuyFailed() { natives += "BuyFailed;"; }
	}

	// Only the tests answer paid.
	@Implements(EgamePay.class)
	public static class ShadowPaidEgamePay {
		/**
		 * Map from the latest pay call, kept so the test can read the parameters zombie built.
		 */
		static Map<String, String> payParams;
		@Implementation protected static void pay(Activity a, Map<String, String> params, EgamePayListener listener) {
			payParams = params;
			listener.paySuccess(params);
		}
	}

	Activity game;

	@Before
	public void launch() throws Exception {
		// Emptied before each launch because tests assert the whole string.
		ShadowZombie.natives = "";
		// The launcher intent decides which activity starts, so the test follows the manifest
		// instead of naming a class.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.selmelor.qmfk.egame");
		Class<?> named = Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume to visible, which isShown()
		// below needs.
		game = Robolectric.buildActivity(named.asSubclass(Activity.class), intent).setup().get();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gameStartsFromTheLauncher() {
		// The Cocos2dxActivity stub sets the GL view itself as content, so it is the first child.
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(view instanceof Cocos2dxGLSurfaceView && view.isShown());
	}

	@Test
	public void unpaidPayEndsInBuyFailed() {
		zombie.Pay(5);
		idle();
		assertEquals(5, zombie.PayIndex);
		assertEquals("BuyFailed;", ShadowZombie.natives);
	}

	@Test
	@Config(shadows = ShadowPaidEgamePay.class)
	public void paidPayEndsInBuySccessWithTheItemsAlias() {
		zombie.Pay(70);
		idle();
		// Pay(70) must map to alias TOOL10 with SMS priority.
		assertEquals("TOOL10", ShadowPaidEgamePay.payParams.get("toolsAlias"));
		assertEquals("sms", ShadowPaidEgamePay.payParams.get("priority"));
		assertEquals("BuySccess;", ShadowZombie.natives);
	}

	@Test
	public void quitGameAsksAndCancelKeepsTheGame() {
		zombie.quitGame();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// In the EgamePay stub the negative button is "Cancel", which calls listener.cancel().
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(game.isFinishing());
	}

	@Test
	public void moreGameShowsAToast() {
		zombie.moreGame();
		// No idle here, so the toast must be shown during the call itself.
		assertNotNull(ShadowToast.getLatestToast());
	}
}
