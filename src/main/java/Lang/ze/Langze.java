package Lang.ze;

import android.os.Looper;
import android.util.Log;

import java.io.IOException;

public class Langze {
	private static String info = "Langze.jar\nAuthor: Example Author\nEdition: 4.0\nTime: 2014/12/08/21:13:58\nRandomCode: GH0OuQTY4";
	/**
	 * One flag for each thread; contextStart sets it and contextEnd clears it, so on one thread the
	 * two calls must alternate, while other threads start their own loopers.
	 */
	private static final ThreadLocal<Boolean> started = new ThreadLocal<Boolean>();

	private Langze() {
	}

	/**
	 * 线程结束时请调用此方法
	 */
	public static void contextEnd() {
		// contextEnd without a prior contextStart is rejected before the looper is touched.
		if (started.get() == null) {
			String str = "LangzeTool contextStart Exception: loop(Closed) runing..";
			log("LangzeLog", str);
			throw new RuntimeException(str);
		}
		// Looper.loop() blocks this thread until its looper quits, so the flag is cleared only
		// after the loop returns.
		Looper.loop();
		started.remove();
	}

	/**
	 * 线程启动时请调用此方法
	 */
	public static void contextStart() {
		// A second contextStart is refused here, before Looper.prepare() would itself throw on a
		// thread that already has a looper.
		if (started.get() != null) {
			String str = "LangzeTool contextStart Exception: prepare(Open) runing..";
			log("LangzeLog", str);
			throw new RuntimeException(str);
		}
		Looper.prepare();
		started.set(true);
	}

	/**
	 * 执行一个Shell命令
	 * 
	 * @param command
	 *            Shell命令
	 * @throws IOException
	 *             如果无法执行该命令
	 */
	public static void exec(String command) throws IOException {
		Runtime.getRuntime().exec(command);
	}

	/**
	 * 结束当前进程
	 */
	public static void exit() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 获取当前时间
	 * 
	 * @return 当前时间 位.毫秒
	 */
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 查看版本信息
	 * 
	 * @return String 版本信息的字符串
	 */
	public static String jarInfo() {
		log("LangzeLog", info);
		return info;
	}

	/**
	 * 输出Log
	 * 
	 * @param str
	 *            log内容
	 * @throws NullPointerException
	 *             如果打印log时参数为空
	 */
	public static void log(String str) {
		log("LangzeLog", str);
	}

	/**
	 * 输出Log
	 * 
	 * @param Tag
	 *            log标记
	 * @param str
	 *            log内容
	 * @throws NullPointerException
	 *             如果打印log时参数为空
	 */
	public static void log(String Tag, String str) {
		// An empty tag or message is rejected the same way as null, with NullPointerException.
		if (Tag == null)
			throw new NullPointerException("LangzeTool log Exception: Tag == null");
		if (Tag.equals(""))
			throw new NullPointerException("LangzeTool log Exception: Tag = \"\"");
		if (str == null)
			throw new NullPointerException("LangzeTool log Exception: str == null");
		if (str.equals(""))
			throw new NullPointerException("LangzeTool log Exception: str = \"\"");
		// Every message is written at error level.
		Log.e(Tag, str);
	}
}
