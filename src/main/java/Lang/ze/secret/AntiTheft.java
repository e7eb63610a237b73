/*
 * Passes the char code times the int to the caller's check ('A' and 3 give 195), and runs the
 * caller's body only if that check returns true.
 */
package Lang.ze.secret;

/**
 * 验证类：根据计算值进行验证，验证通过后执行方法体
 * 
 */
public class AntiTheft {
	private static boolean verified = false;// 验证结果

	private AntiTheft() {

	}

	/**
	 * 计算方法。返回字符值与整数的乘积
	 */
	public static int Count(char C, int c) {
		return C * c;
	}

	/**
	 * 验证方法。第一个run方法为验证内容(int)，第二个run方法为要验证的方法体(void)。verified属性设置
	 */
	public static boolean LOG(char C, int c, AntiTheftMethodBody run) {
		verified = run.run(Count(C, c));
		if (verified) {
			run.run();
		}
		return verified;
	}
}
