package com.bm.app.apputils;

import org.apache.commons.lang3.StringUtils;

public class PathMaker {

	/**
	 * 拼接请求 url
	 * 
	 * @param hexs
	 *            十六进制编码的路径片段
	 * @return String
	 */
	public static String makePath(String[] hexs) {

		int count = hexs.length;
		String[] strs = new String[count];
		for (int i = 0; i < count; i++) {
			strs[i] = convertStr(hexs[i]);
		}

		// Segments are joined in array order with '/', so the domain must come first.
		return StringUtils.join(strs, Constants.PATH_SEPARATOR_CHAR, 0, count);
	}

	/**
	 * 十六进制字符串转换为普通字符串
	 * 
	 * @param hex
	 * @return String
	 */
	public static String convertStr(String hex) {
		return HexDataUtils.hexStringToString(hex, Constants.CHARSET);
	}
}
