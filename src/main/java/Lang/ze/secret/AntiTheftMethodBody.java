package Lang.ze.secret;

/**
 * 接口，不可实例化。
 * 
 */
public interface AntiTheftMethodBody {
	/**
	 * 验证内容，返回是否通过
	 */
	boolean run(int count);

	/**
	 * 验证通过后执行的方法体
	 */
	void run();
}
