/*
 * Compares the signature hash of the running app, read through AppInfo, with an expected int and
 * reports whether they match.
 */
package Lang.ze.secret;

import Lang.ze.Langze;
import Lang.ze.tools.AppInfo;

import android.app.Activity;

public class IsSigna {
	private Activity activity;

	/**
	 * 
	 * @param a
	 *            上下文,一般为this
	 */
	public IsSigna(Activity a) {
		if (a == null) {
			Langze.log("IsSigna Structure Exception: Activity = null");
			throw new NullPointerException(
					"IsSigna Structure Exception: Activity = null");
		}
		this.activity = a;
	}

	public boolean isSigna(int SIGNA, Runnable r) {
		// An expected value of zero is refused with a NullPointerException after logging.
		if (SIGNA == 0) {
			Langze.log("IsSigna isSigna Exception: Signa = 0");
			throw new NullPointerException(
					"IsSigna isSigna Exception: Signa = 0");
		}
		boolean sockOk = true;
		AppInfo ni = new AppInfo(activity);
		// On a mismatch, r (if given) runs on a new thread that isSigna does not wait for, and
		// false is returned.
		if (ni.getAppSignature() != SIGNA) {
			if (r != null) {
				if (r != null) {
					new Thread(r).start();
				}
			}
			sockOk = false;
		}
		return sockOk;
	}
}
