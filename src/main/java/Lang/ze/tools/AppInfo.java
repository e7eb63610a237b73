/*
 * Reads package details through the Activity's PackageManager: the running app's own package name
 * and signature hash, and the icon, label and version of any package by name. The constructor
 * fetches the app's own PackageInfo once and keeps it, so getAppPackName and the no-argument
 * getAppSignature use that stored name. Each lookup that fails logs the error and rethrows it as a
 * RuntimeException carrying its text.
 */
package Lang.ze.tools;

import Lang.ze.Langze;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfo {
	private PackageManager packageManager;
	private PackageInfo packageInfo;
	private Activity activity;

	/**
	 * 
	 * @param activity
	 *            上下文,一般为ACTIVITY的this
	 */
	public AppInfo(Activity activity) {
		if (activity == null) {
			Langze.log("NowInfo Structure Exception: Activity = null");
			throw new NullPointerException(
					"NowInfo Structure Exception: Activity = null");
		}
		try {
			this.activity = activity;
			this.packageManager = activity.getPackageManager();
			// Flags 0 fetch only the basic package fields; any failure here, not just a missing
			// package, is wrapped.
			this.packageInfo = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
		} catch (Exception e) {
			Langze.log("NowInfo Structure Exception:" + e.toString());
			throw new RuntimeException("NowInfo Structure Exception:"
					+ e.toString());
		}
	}

	/**
	 * 获得指定包名的应用图标
	 * 
	 * @param PackName
	 *            指定的包名
	 * @return 指定包的图标
	 */
	public Drawable getAppIcon(String PackName) {
		try {
			ApplicationInfo ai = this.packageManager.getApplicationInfo(
					PackName, 0);
			return ai.loadIcon(this.packageManager);
		} catch (PackageManager.NameNotFoundException e) {
			Langze.log("NowInfo getAppIcon Exception:" + e.toString());
			throw new RuntimeException("NowInfo getAppIcon Exception:"
					+ e.toString());
		}
	}

	/**
	 * 
	 * 获得指定包的名字
	 * 
	 * @param PackName
	 *            指定的包名
	 * @return 指定包名的名字
	 */
	public String getAppName(String PackName) {
		try {
			ApplicationInfo ai = this.packageManager.getApplicationInfo(
					PackName, 0);
			// The label is loaded with the same PackageManager and turned into a String.
			return ai.loadLabel(this.packageManager).toString();
		} catch (PackageManager.NameNotFoundException e) {
			Langze.log("NowInfo getAppName Exception:" + e.toString());
			throw new RuntimeException("NowInfo getAppName Exception:"
					+ e.toString());
		}
	}

	/**
	 * 
	 * 获得当前程序的包名
	 * 
	 * @return 当前程序的包名
	 */
	public String getAppPackName() {
		return this.packageInfo.packageName;
	}

	/**
	 * 
	 * 获得当前程序签名的Hashcode,作密匙匹配
	 * 
	 * @return 当前程序签名的Hashcode
	 */
	public int getAppSignature() {
		// Signatures are looked up again by the stored package name, because the constructor's
		// PackageInfo was fetched without them.
		return getAppSignature(getAppPackName());
	}

	/**
	 * 获得包名的签名的Hashcode,作密匙匹配
	 * 
	 * @param PackageName
	 *            包名
	 * @return 获得包名的签名的Hashcode
	 */
	public int getAppSignature(String PackageName) {
		try {
			PackageInfo packageInfo = activity.getPackageManager()
					.getPackageInfo(PackageName, PackageManager.GET_SIGNATURES);
			// Only the hashCode of the first signature is used; IsSigna compares this number with
			// its expected value.
			return packageInfo.signatures[0].hashCode();
		} catch (PackageManager.NameNotFoundException e) {
			Langze.log("NowInfo getAppSignature Exception:" + e.toString());
			throw new RuntimeException("NowInfo getAppSignature Exception:"
					+ e.toString());
		}
	}

	/**
	 * 
	 * @param PackName
	 *            指定的包名
	 * @return 指定的包名的版本
	 */
	public String getAppVersion(String PackName) {
		try {
			// Flags 0 are enough here, because versionName is one of the basic fields.
			return this.packageManager.getPackageInfo(PackName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Langze.log("NowInfo getAppVersion Exception:" + e.toString());
			throw new RuntimeException("NowInfo getAppVersion Exception:"
					+ e.toString());
		}
	}
}
