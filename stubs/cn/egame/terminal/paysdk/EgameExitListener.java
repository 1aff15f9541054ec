package cn.egame.terminal.paysdk;

public interface EgameExitListener {

	void exit();
	void cancel();
}
