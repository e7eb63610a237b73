/*
 * Picks random values from arrays, and a random boolean, by putting the values in a list,
 * shuffling it with Collections.shuffle and keeping the element the iterator reaches last. randoms
 * builds on these: it shuffles the chars, draws two positions with random(int[]) and returns the
 * text between them. Empty arrays are refused with a logged NullPointerException.
 */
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
		if (Chars.length == 0) {
			Langze.log("RandomValue random Exception: char[] length = 0");
			throw new NullPointerException(
					"RandomValue random Exception: char[] length = 0");
		}
		ArrayList<Character> aList = new ArrayList<Character>();
		for (int i = 0; i < Chars.length; i++) {
			aList.add(Chars[i]);
		}
		// After the shuffle each element is about equally likely to end up last, so taking the
		// last one is a near-uniform pick.
		Collections.shuffle(aList);
		Character last = null;
		Iterator<Character> iterator = aList.iterator();
		// The loop runs to the end and keeps the final element; a one-element array returns that
		// element.
		while (iterator.hasNext()) {
			last = iterator.next();
		}
		return last;
	}

	/**
	 * 根据传入int序列随机获取其值
	 * 
	 * @param ints
	 *            序列
	 * @return 随机值
	 */
	public static int random(int[] ints) {
		if (ints.length == 0) {
			Langze.log("RandomValue random Exception: int[] length = 0");
			throw new NullPointerException(
					"RandomValue random Exception: int[] length = 0");
		}
		ArrayList<Integer> aList = new ArrayList<Integer>();
		for (int i = 0; i < ints.length; i++) {
			aList.add(ints[i]);
		}
		Collections.shuffle(aList);
		Integer last = null;
		Iterator<Integer> iterator = aList.iterator();
		while (iterator.hasNext()) {
			last = iterator.next();
		}
		return last;
	}

	/**
	 * 
	 * 根据传入字符串序列随机输出其中一个
	 * 
	 * @param strings
	 *            序列
	 * @return 随机字符串
	 */
	public static String random(String[] strings) {
		if (strings.length == 0) {
			Langze.log("RandomValue random Exception: String[] length = 0");
			throw new NullPointerException(
					"RandomValue random Exception: String[] length = 0");
		}
		ArrayList<String> aList = new ArrayList<String>();
		for (int i = 0; i < strings.length; i++) {
			aList.add(strings[i]);
		}
		Collections.shuffle(aList);
		String last = null;
		Iterator<String> iterator = aList.iterator();
		while (iterator.hasNext()) {
			last = iterator.next();
		}
		// A null entry in strings can be the one returned.
		return last;
	}

	/**
	 * 
	 * 随机获取true或者false随机值
	 * 
	 * @return 随机值
	 */
	public static boolean random() {
		// With only true and false in the list, each comes back with about even odds.
		ArrayList<Boolean> aList = new ArrayList<Boolean>();
		aList.add(true);
		aList.add(false);
		Collections.shuffle(aList);
		Boolean last = null;
		Iterator<Boolean> iterator = aList.iterator();
		while (iterator.hasNext()) {
			last = iterator.next();
		}
		return last;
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
			if (Chars.length >= 2) {
				ArrayList<Character> aList = new ArrayList<Character>();
				for (int i = 0; i < Chars.length; i++) {
					aList.add(Chars[i]);
				}
				Collections.shuffle(aList);
				StringBuilder shuffled = new StringBuilder();
				for (Character C : aList) {
					shuffled.append(C);
				}
				// The indices run from 0 to n-1, so a slice never reaches the last shuffled
				// character and is at most n-1 characters long.
				int[] indices = new int[Chars.length];
				for (int i = 0; i < Chars.length; i++) {
					indices[i] = i;
				}
				int first = random(indices);
				int second = random(indices);
				// The shuffled text between the two indices is returned, whatever their order.
				if (second > first) {
					// For "abcd" shuffled to "cadb", first 1 and second 3 give "ad".
					return shuffled.substring(first, second);
				}
				if (first > second) {
					return shuffled.substring(second, first);
				}
				// Equal indices get one more draw for second. If they are equal again, substring
				// returns "".
				second = random(indices);
				if (second > first) {
					return shuffled.substring(first, second);
				}
				// Here second is at most first, so second is the start of the slice.
				return shuffled.substring(second, first);

			} else {
				// A one-char array returns that char as a string, with no shuffle.
				return String.valueOf(Chars);
			}

		}

	}
}
