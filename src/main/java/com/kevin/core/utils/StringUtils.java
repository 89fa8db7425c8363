/*
 * String helpers: an MD5 hex digest, plus blank and empty checks that accept null.
 */
package com.kevin.core.utils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * 正则表达式：验证空白字符
	 */
	private static Pattern whitespacePattern = Pattern.compile("\\s*|\t|\r|\n");
	/**
	 * 
	 * @Title: md5
	 * @Description: md5摘要
	 * @param paramString
	 *            被摘要字符串参数
	 * @return String 摘要后的十六进制字符串，出错时返回null
	 */
	public static String md5(String paramString) {
		String returnStr = null;
		try {
			// Each char keeps only its low 8 bits. For any char above 0x7F the hashed bytes, and
			// so the digest, can differ from MD5.md5.
			char[] charArray = paramString.toCharArray();
			byte[] byteArray = new byte[charArray.length];

			for (int i = 0; i < charArray.length; i++) {
				byteArray[i] = (byte) charArray[i];
			}

			StringBuffer hexValue = new StringBuffer();
			byte[] md5Bytes = MessageDigest.getInstance("MD5").digest(byteArray);

			for (int i = 0; i < md5Bytes.length; i++) {
				int val = md5Bytes[i] & 0xFF;
				if (val < 16)
					hexValue.append("0");
				hexValue.append(Integer.toHexString(val));
			}
			returnStr = hexValue.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null on failure, including a null argument, whose exception is caught.
		return returnStr;
	}

	/*
	 * @Function: isBlank
	 * 
	 * @Description: 判断字符串是否是空的， 当字符串为空，长度为0和长度仅为空白字符时返回true
	 */
	public static boolean isBlank(String s) {
		// trim removes leading and trailing chars up to U+0020, so "\t\n" counts as blank.
		return (s == null) || (s.trim().length() == 0);
	}

	/** True for null or "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
