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
		String formatted = Formatter.formatFileSize(activity.getBaseContext(),
				mInfo.availMem).replace(',', '.').replaceAll("\\p{Zs}", " ");

		double surplus = 0.0;

		if (formatted.indexOf("M") != -1) {
			formatted = formatted.substring(0, formatted.indexOf("M"));
			surplus = Double.parseDouble(formatted);
		} else if (formatted.indexOf("G") != -1) {
			// GB to MB, by the same 1024 that getSurplusRamS divides by
			surplus = Double.parseDouble(formatted.substring(0, formatted.indexOf("G"))) * 1024;
		} else if (formatted.indexOf(" ") != -1) {
			formatted = formatted.substring(0, formatted.indexOf(" "));
			surplus = Double.parseDouble(formatted);
		}

		return surplus;

	}

	/**
	 * 获取手机当前可用内存StringMB GB需要切换
	 * 
	 * @return
	 */
	public String getSurplusRamS() {
		// Values under 1000 are shown as MB; anything else is divided by 1024 and shown as GB. For
		// example, 1536.0 becomes "1.5 GB".
		double megabytes = getSurplusRamD();
		String LastRam = null;
		if (megabytes < 1000.0) {
			LastRam = megabytes + " MB";
		} else {
			LastRam = megabytes / 1024.0 + " GB";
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
		double total = Double.parseDouble(FileStringAll) / 1024;

		FileStringAll = String.valueOf(total);

		// Truncates, without rounding, to two decimals: 1023.43359375 becomes 1023.43.
		if (FileStringAll.substring(FileStringAll.indexOf("."),
				FileStringAll.length()).length() > 2) {
			FileStringAll = FileStringAll.substring(0,
					FileStringAll.indexOf(".") + 3);
			// 截除2位小数
			total = Double.parseDouble(FileStringAll);
		}

		return total;
	}

	/**
	 * 1G = 1024MB1M = 1024KB 获取手机总内存
	 * 
	 * @return 总内存大小 单位MB或GB
	 */
	public String getTotalRamS() throws IOException {

		double megabytes = getTotalRamD();
		String LastRam = null;
		// The threshold is 1000, not 1024, so 1023.43 is shown as about 0.999 GB.
		if (megabytes < 1000.0) {
			LastRam = megabytes + " MB";
		} else {
			LastRam = megabytes / 1024.0 + " GB";
		}

		return LastRam;
	}
}
