package Lang.ze.tools;

import Lang.ze.Langze;
import Lang.ze.file.FileTool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import java.io.IOException;

public class GetRAM {
	private Context context;
	private Activity activity;

	/**
	 * 
	 * @param activity
	 *            1.设置时的上下文，一般为this 2.获取时的上下文，一般为Activity
	 * @param context
	 *            1.设置时的上下文，一般为getApplicationContext 2.获取时的上下文，一般为this
	 */
	public GetRAM(Activity activity, Context context) {
		if (context == null) {
			Langze.log("GETRAM Structure Exception: Context = null");
			throw new NullPointerException(
					"GETRAM Structure Exception: Context = null");
		}
		if (activity == null) {
			Langze.log("GETRAM Structure Exception: activity = null");
			throw new NullPointerException(
					"GETRAM Structure Exception: activity = null");
		}
		this.activity = activity;
		this.context = context;

	}

	/**
	 * 获取手机当前可用内存
	 * 
	 * @return
	 */
	public double getSurplusRamD() {

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();

		activityManager.getMemoryInfo(mInfo);

		// mInfo.availMem；当前系统的可用内存

		// Many locales write "1,61 GB", some with a no-break space: the comma is read as a decimal
		// point and the space as a plain one.
		String DoubleS = Formatter.formatFileSize(activity.getBaseContext(),
				mInfo.availMem).replace(',', '.').replaceAll("\\p{Zs}", " ");

		double SurplusDou = 0.0;

		if (DoubleS.indexOf("M") != -1) {
			DoubleS = DoubleS.substring(0, DoubleS.indexOf("M"));
			SurplusDou = Double.parseDouble(DoubleS);
		} else if (DoubleS.indexOf("G") != -1) {
			// GB to MB, by the same 1024 that getSurplusRamS divides by
			SurplusDou = Double.parseDouble(DoubleS.substring(0, DoubleS.indexOf("G"))) * 1024;
		} else if (DoubleS.indexOf(" ") != -1) {
			DoubleS = DoubleS.substring(0, DoubleS.indexOf(" "));
			SurplusDou = Double.parseDouble(DoubleS);
		}

		return SurplusDou;

	}

	/**
	 * 获取手机当前可用内存StringMB GB需要切换
	 * 
	 * @return
	 */
	public String getSurplusRamS() {
		// Values under 1000 are shown as MB; anything else is divided by 1024 and shown as GB. For
		// example, 1536.0 becomes "1.5 GB".
		double Gb = getSurplusRamD();
		String LastRam = null;
		if (Gb < 1000.0) {
			LastRam = Gb + " MB";
		} else {
			LastRam = Gb / 1024.0 + " GB";
		}
		return LastRam;
	}

	/**
	 * 1G = 1024MB1M = 1024KB 获取手机总内存
	 * 
	 * @return 总内存大小 单位MB
	 */
	public double getTotalRamD() throws IOException {

		String path = "/proc/meminfo";
		// 系统内存信息文件

		String FileStringAll = FileTool.readTxtFile(path);

		// MemTotal: 1047996 kB

		FileStringAll = FileStringAll.substring(
				FileStringAll.indexOf("MemTotal:"),
				FileStringAll.indexOf("\n", FileStringAll.indexOf("MemTotal:")));
		// "内存总量:"
		FileStringAll = FileStringAll.substring(
				FileStringAll.lastIndexOf("  ") + 2,
				FileStringAll.length() - 3);

		// kB to MB. For example, 1047996 / 1024 = 1023.43359375.
		double dou = Double.parseDouble(FileStringAll) / 1024;

		FileStringAll = String.valueOf(dou);

		// Truncates, without rounding, to two decimals: 1023.43359375 becomes 1023.43.
		if (FileStringAll.substring(FileStringAll.indexOf("."),
				FileStringAll.length()).length() > 2) {
			FileStringAll = FileStringAll.substring(0,
					FileStringAll.indexOf(".") + 3);
			// 截除2位小数
			dou = Double.parseDouble(FileStringAll);
		}

		return dou;
	}

	/**
	 * 1G = 1024MB1M = 1024KB 获取手机总内存
	 * 
	 * @return 总内存大小 单位MB或GB
	 */
	public String getTotalRamS() throws IOException {

		double Gb = getTotalRamD();
		String LastRam = null;
		// The threshold is 1000, not 1024, so 1023.43 is shown as about 0.999 GB.
		if (Gb < 1000.0) {
			LastRam = Gb + " MB";
		} else {
			LastRam = Gb / 1024.0 + " GB";
		}

		return LastRam;
	}
}
