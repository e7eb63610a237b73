/*
 * Wraps an Activity and reads the device ID from its TelephonyManager system service. The Activity
 * given to the constructor is the only state, and every call uses it.
 */
package Lang.ze.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 读取Activity所在设备的信息
 */
public class ActivityTool {
	private Activity activity;

	/**
	 * 
	 * @param activity
	 *            上下文,一般为this
	 */
	public ActivityTool(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 获取设备的IMEI
	 * 
	 * @return IMEI
	 */
	public String getIMEI() {
		TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}
}
