package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the operator's billing SDK, which can't be had here. Music is on, more games is a
 * plain notice, exit asks in a plain dialog, and billing answers unpaid: only a test's own call to
 * setTestPaid makes it answer paid.
 */
public class GameInterface {
	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		/** resultCode 1 is paid. */
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public static final int PAID = 1, UNPAID = 2;

	private static boolean testPaid;

	/** For tests only. */
	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "More games are not available here.", Toast.LENGTH_LONG).show();
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(testPaid ? PAID : UNPAID, billingIndex, null);
	}
}
