package Lang.ze.tools;

import Lang.ze.Langze;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class RandomValue {
	private RandomValue() {

	}

	/**
	 * 根据传入char序列随机获取其值
	 * 
	 * @param Chars
	 *            序列
	 * @return 随机字符
	 */
	public static char random(char[] Chars) {
		// An empty array throws NullPointerException, and a null array fails on length.
		if (Chars.length == 0) {
			Langze.log("RandomValue random Exception: char[] length = 0");
			throw new NullPointerException(
					"RandomValue random Exception: char[] length = 0");
		}
		ArrayList<Character> aList = new ArrayList<Character>();
		for (int i = 0; i < Chars.length; i++) {
			aList.add(Chars[i]);
		}
		// Shuffles a copy and returns its last element, so each entry is equally likely.
		// Duplicates weigh proportionally.
		Collections.shuffle(aList);
		Character mid = null;
		Iterator<Character> iterator = aList.iterator();
		while (iterator.hasNext()) {
			mid = iterator.next();
		}
		return mid;
	}

	/**
	 * 根据传入int序列随机获取其值
	 * 
	 * @param Is
	 *            序列
	 * @return 随机值
	 */
	public static int random(int[] Is) {
		if (Is.length == 0) {
			Langze.log("RandomValue random Exception: int[] length = 0");
			throw new NullPointerException(
					"RandomValue random Exception: int[] length = 0");
		}
		ArrayList<Integer> aList = new ArrayList<Integer>();
		for (int i = 0; i < Is.length; i++) {
			aList.add(Is[i]);
		}
		Collections.shuffle(aList);
		Integer mid = null;
		Iterator<Integer> iterator = aList.iterator();
		while (iterator.hasNext()) {
			mid = iterator.next();
		}
		return mid;
	}

	/**
	 * 
	 * 根据传入字符串序列随机输出其中一个
	 * 
	 * @param STrings
	 *            序列
	 * @return 随机字符串
	 */
	public static String random(String[] STrings) {
		if (STrings.length == 0) {
			Langze.log("RandomValue random Exception: String[] length = 0");
			throw new NullPointerException(
					"RandomValue random Exception: String[] length = 0");
		}
		ArrayList<String> aList = new ArrayList<String>();
		for (int i = 0; i < STrings.length; i++) {
			aList.add(STrings[i]);
		}
		Collections.shuffle(aList);
		String mid = null;
		Iterator<String> iterator = aList.iterator();
		while (iterator.hasNext()) {
			mid = iterator.next();
		}
		return mid;
	}

	/**
	 * 
	 * 随机获取true或者false随机值
	 * 
	 * @return 随机值
	 */
	public static boolean random() {
		// Shuffles the two values true and false, so each comes back half the time.
		ArrayList<Boolean> aList = new ArrayList<Boolean>();
		aList.add(true);
		aList.add(false);
		Collections.shuffle(aList);
		Boolean mid = null;
		Iterator<Boolean> iterator = aList.iterator();
		while (iterator.hasNext()) {
			mid = iterator.next();
		}
		return mid;
	}

	/**
	 * 将传入的char序列打乱后随机截取其中一段
	 * 
	 * @param Chars
	 *            序列
	 * @return 随机范围序列
	 */
	public static String randoms(char[] Chars) {
		if (Chars.length == 0) {
			Langze.log("RandomValue randoms Exception: char[] length = 0");
			throw new NullPointerException(
					"RandomValue randoms Exception: char[] length = 0");
		} else {
			// A single character is returned unchanged.
			if (Chars.length >= 2) {
				ArrayList<Character> aList = new ArrayList<Character>();
				for (int i = 0; i < Chars.length; i++) {
					aList.add(Chars[i]);
				}
				Collections.shuffle(aList);
				StringBuilder Str = new StringBuilder();
				for (Character C : aList) {
					Str.append(C);
				}
				// The indices run from 0 to length-1, and substring's end is exclusive. So the
				// result never contains the last shuffled character and is at most length-1 long.
				int[] I = new int[Chars.length];
				for (int i = 0; i < Chars.length; i++) {
					I[i] = i;
				}
				int iI = random(I);
				int jJ = random(I);
				// The shuffled text between the two indices is returned, whatever their order.
				if (jJ > iI) {
					return Str.substring(iI, jJ);
				}
				if (iI > jJ) {
					return Str.substring(jJ, iI);
				}
				// Equal indices get one more draw for jJ. If they are equal again, substring
				// returns "".
				jJ = random(I);
				if (jJ > iI) {
					return Str.substring(iI, jJ);
				}
				return Str.substring(jJ, iI);

			} else {
				return String.valueOf(Chars);
			}

		}

	}
}
