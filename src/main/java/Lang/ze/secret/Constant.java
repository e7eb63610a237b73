package Lang.ze.secret;

import android.os.Environment;

/**
 * 默认常量: 默认密钥与默认存储路径
 */
public class Constant {
	/**
	 * 默认密钥。AscllStorage 以其首位数字作除数, 须为正数且首位不为0; 大于字符的最大值 65535, 所以不会与任何字符相等
	 */
	public static final int STRING_KEY = 72014;
	/**
	 * IMEIKEY 存储密匙文件的默认文件夹, 以"/"结尾
	 */
	public static final String LANGZE_LJ = Environment.getExternalStorageDirectory().getPath() + "/Langze/";
}
