/*
 * Turns a string into comma-separated numbers and back, using an int KEY and its first digit a.
 * Encryption maps each char code k to (k ^ KEY) * a - a, writes that value as octal digits and
 * ends every number with a comma. Decryption reads each number's digits as octal, adds a, divides
 * by a and XORs with KEY. With KEY 5, 'A' (65) becomes 65 ^ 5 = 68, then 68 * 5 - 5 = 335, which
 * is octal 517 and is stored as "517,"; decryption reverses this to 65. The one-argument forms use
 * Constant.STRING_KEY.
 */
package Lang.ze.secret;

import Lang.ze.Langze;

/**
 * 字符编码加密类，提供基于密钥的字符串加密与解密
 * 
 */
public class AscllStorage {

	private AscllStorage() {

	}

	/**
	 * 字符加密解析,输入的String是以","分隔的8进制数字,
	 * 由ascllEncryptionString使用同一密钥加密所得
	 * 
	 * @param KEY
	 *            密钥
	 * 
	 * @param decointainerString
	 *            已加密的字符串
	 * @return 如果输入的值不符合加密规则,那么结果将会出错,无法正常解密
	 */
	public static String ascllDecryptString(int KEY, String decointainerString) {
		StringBuffer buffer = new StringBuffer();
		String[] aStrings = null;
		String numString = null;
		if (decointainerString == null) {
			Langze.log("AscllStorage ascllDecryptString Exception: String = null");
			throw new RuntimeException(
					"AscllStorage ascllDecryptString Exception: String = null");
		}
		if (decointainerString.equals("")) {
			Langze.log("AscllStorage ascllDecryptString Exception: String = \"\"");
			throw new RuntimeException(
					"AscllStorage ascllDecryptString Exception: String = \"\"");
		}
		// The trailing comma left by encryption gives an empty last piece, which split drops, so
		// "517," yields one number.
		aStrings = decointainerString.split(",");
		numString = new StringBuilder(String.valueOf(KEY)).toString();
		// a is the first character of KEY's decimal text, so 523 gives 5. Only a positive KEY
		// gives a digit here, because a leading '-' fails to parse.
		numString = numString.substring(0, 1);
		int a = new Integer(numString);
		int k[] = new int[aStrings.length];
		for (int i = 0; i < aStrings.length; i++) {
			k[i] = new Integer(aStrings[i]);
		}
		for (int i = 0; i < k.length; i++) {
			k[i] = new Integer(k[i]).intValue();
			// The stored digits are the decimal text of the octal form, so they are read again in
			// base 8: 517 becomes 335.
			k[i] = Integer.valueOf(new StringBuilder(String.valueOf(k[i]))
					.toString(), 8);
			// Adding a before dividing undoes the subtraction done in encryption: (335 + 5) / 5 =
			// 68, and 68 ^ 5 = 65.
			k[i] += a;
			k[i] /= a;
			k[i] ^= KEY;
			buffer.append((char) k[i]);
		}
		return buffer.toString();
	}

	/**
	 * 字符加密解析，将根据默认的密钥进行解密解析。
	 * 
	 * @param decointainerString
	 *            已加密的字符串
	 * @return 解密后的字符串
	 */
	public static String ascllDecryptString(String decointainerString) {
		return ascllDecryptString(Constant.STRING_KEY, decointainerString);
	}

	/**
	 * 字符预加密，没有任何安全性,利用系统自带字符编码加密。
	 * 每个char转int后与密钥异或，乘以密钥首位数字再减去该数字，
	 * 然后以8进制字符串形式存储，以","分隔。
	 * 
	 * @param KEY
	 *            密钥
	 * 
	 * @param String
	 *            源字符串
	 * @return 编码字符串
	 */
	public static String ascllEncryptionString(int KEY, String String) {
		StringBuffer sBuffer = new StringBuffer();
		String acllStringNumString = null;
		String numString = null;
		if (String == null) {
			Langze.log("AscllStorage ascllEncryptionString Exception: String = null");
			throw new NullPointerException(
					"AscllStorage ascllEncryptionString Exception: String = null");
		}
		if (String.equals("")) {
			Langze.log("AscllStorage ascllEncryptionString Exception: String = \"\"");
			throw new NullPointerException(
					"AscllStorage ascllEncryptionString Exception: String = \"\"");
		}
		numString = String.valueOf(KEY);
		numString = new StringBuilder(numString).toString().substring(0, 1);
		int a = new Integer(numString);
		char chars[] = String.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The char codes are gathered into one string joined by '-', which the loop below
			// splits again in the same order.
			int k = chars[i];
			numString = String.valueOf(k);
			numString = new StringBuilder(numString).toString();
			if (acllStringNumString != null) {
				acllStringNumString = String.valueOf(acllStringNumString);
				numString = new StringBuilder(acllStringNumString)
						.append("-")
						.append(numString).toString();
			}
			acllStringNumString = numString;
		}
		acllStringNumString = String.valueOf(acllStringNumString);
		// A final '-' lets the loop find the end of the last code.
		acllStringNumString = new StringBuilder(acllStringNumString)
				.append("-").toString();
		int encryptionNum[] = new int[String.length()];
		int jshu = 0;
		while (acllStringNumString.indexOf("-") != -1) {
			int p = acllStringNumString.indexOf("-");
			String cs = acllStringNumString.substring(0, p);
			p += 1;
			int num = new Integer(cs);
			encryptionNum[jshu] = num ^ KEY;
			// Multiplying by a and then subtracting a is reversed by the add-then-divide step in
			// decryption.
			encryptionNum[jshu] *= a;
			encryptionNum[jshu] -= a;
			new Integer(encryptionNum[jshu]).intValue();
			String octal = Integer
					.toOctalString(encryptionNum[jshu]);
			// The octal digits are kept as a decimal int, so 335 is stored as the number 517.
			encryptionNum[jshu] = new Integer(octal);
			acllStringNumString = acllStringNumString.substring(p);
			jshu++;
		}
		// Each value gets its own comma, so the result always ends with one.
		for (int i = 0; i < String.length(); i++) {
			numString = String.valueOf(encryptionNum[i]);
			numString = new StringBuilder(numString).append(",").toString();
			sBuffer.append(numString);
		}
		return sBuffer.substring(0);
	}

	/**
	 * 字符预加密，将根据默认密钥进行
	 * 
	 * @param String
	 *            源字符串
	 * @return 编码字符串
	 */
	public static String ascllEncryptionString(String String) {
		return ascllEncryptionString(Constant.STRING_KEY, String);
	}

	/**
	 * 直接获取自带int通过类型转换输出char
	 * 
	 * @param i
	 * @return
	 */
	public static char getAscll(int i) {
		// The cast keeps the low 16 bits, so 65601 gives 'A' (65601 - 65536 = 65).
		return (char) i;
	}

	/**
	 * 获取多个int转换Char返回string格式
	 * 
	 * @param is
	 * @return
	 */
	public static String getAscll(int[] is) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < is.length; i++) {
			builder.append(getAscll(is[i]));
		}
		return builder.toString();
	}

	/**
	 * 直接类型转换char输出其int值
	 * 
	 * @param chars
	 * @return 字符的int值
	 */
	public static int getCharValue(char chars) {
		return chars;
	}

	/**
	 * 
	 * 多个字符获取其int值
	 * 
	 * @param chars
	 * @return
	 */
	public static int[] getCharValue(char[] chars) {
		int[] in = new int[chars.length];
		for (int i = 0; i < chars.length; i++) {
			in[i] = getCharValue(chars[i]);
		}
		return in;
	}

}
