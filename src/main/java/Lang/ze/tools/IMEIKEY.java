/*
 * Writes a key file named after the device IMEI and later checks that the file was made on this
 * device with a given key. newKey stores, through AscllStorage's default encryption, a text
 * holding labels followed by the path, the IMEI and the key. testKey decrypts that file, compares
 * the text after the key label with the expected key, then compares the characters after the IMEI
 * label with the current IMEI.
 */
package Lang.ze.tools;

import Lang.ze.Langze;
import Lang.ze.file.FileTool;
import Lang.ze.secret.AscllStorage;
import Lang.ze.secret.Constant;
import Lang.ze.utils.ActivityTool;

import android.app.Activity;

import java.io.IOException;

public class IMEIKEY {
	private Activity activity;

	public IMEIKEY(Activity activity) {
		if (activity == null) {
			Langze.log("IMEIKEY Structure Exception: Activity = null");
			throw new NullPointerException(
					"IMEIKEY Structure Exception: Activity = null");
		}
		this.activity = activity;
	}

	/**
	 * 创建IMEI秘钥验证创建并写入密匙
	 * 
	 * @return 建立结果
	 * @throws IOException
	 */

	public boolean newKey() throws IOException {
		// The default key for the file text is Constant.STRING_KEY written as decimal text, the
		// same value the encryption uses.
		return newKey(Constant.LANGZE_LJ, Constant.STRING_KEY + "");
	}

	/**
	 * 创建IMEI秘钥验证创建并写入密匙
	 * 
	 * @param STORE_DATA_PATH
	 *            存储文件的路径
	 * @param CONTENT
	 *            二层加密密匙
	 * @return 建立结果
	 * @throws IOException
	 */
	public boolean newKey(String STORE_DATA_PATH, String CONTENT)
			throws IOException {
		ActivityTool activityTool = new ActivityTool(activity);
		// A key is written only when no folder has that name and newFolder reports success;
		// otherwise false is returned and nothing is written.
		if (!FileTool.isFolder(STORE_DATA_PATH + activityTool.getIMEI())) {
			if (FileTool.newFolder(STORE_DATA_PATH)) {
				FileTool.newFile(STORE_DATA_PATH + activityTool.getIMEI());
				FileTool.writeTxtFile(STORE_DATA_PATH
						+ activityTool.getIMEI(), false, AscllStorage
						.ascllEncryptionString("路径：" + STORE_DATA_PATH
								+ activityTool.getIMEI() + "IMEI：" + activityTool.getIMEI() + "二层加密密匙：" + CONTENT));
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * 存储验证检测存储文件是否存在
	 * 
	 * @return 文件存在判断
	 */
	public boolean testFile() {
		return testFile(Constant.LANGZE_LJ);
	}

	/**
	 * 存储验证检测存储文件是否存在
	 * 
	 * @param STORE_DATA_PATH
	 *            存储文件的路径
	 * @return 文件存在判断
	 */
	public boolean testFile(String STORE_DATA_PATH) {
		ActivityTool activityTool = new ActivityTool(activity);
		return FileTool.isFile(STORE_DATA_PATH + activityTool.getIMEI());
	}

	/**
	 * IMEI秘钥验证检测密匙是否存在,是否是该机器创建的密匙，应该在已经确定文件存在的情况下进行本方法的调用
	 */
	public boolean testKey() throws IOException {
		return testKey(Constant.LANGZE_LJ, Constant.STRING_KEY + "");
	}

	/**
	 * IMEI秘钥验证检测密匙是否存在,是否是该机器创建的密匙，应该在已经确定文件存在的情况下进行本方法的调用
	 * 
	 * @param STORE_DATA_PATH
	 *            存储文件的路径
	 * @param KEY
	 *            二层加密密匙
	 */
	public boolean testKey(String STORE_DATA_PATH, String KEY)
			throws IOException {
		ActivityTool activityTool = new ActivityTool(activity);
		String SKEY = AscllStorage.ascllDecryptString(FileTool
				.readTxtFile(STORE_DATA_PATH + activityTool.getIMEI()));
		// The key label is 7 characters long, so adding 7 starts the slice right after it, and the
		// slice runs to the end of the text.
		String keyPart = SKEY.substring(
				SKEY.indexOf("二层加密密匙：") + 7,
				SKEY.length());
		if (keyPart.equals(KEY)) {
			// The slice takes the 15 characters after the 5-character IMEI label, and it must
			// equal the whole current IMEI.
			String imeiPart = SKEY
					.substring(SKEY.indexOf("IMEI：") + 5,
							SKEY.indexOf("IMEI：")
									+ 20);
			if (imeiPart.equals(activityTool.getIMEI())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}
}
