/*
 * Static helpers for string checks and conversions, resource lookup through AppApplication's
 * context, the external storage root, and the current time rendered as digit strings or ints from
 * SimpleDateFormat patterns.
 */
package com.bm.app.apputils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class CommonUtil {

	public static String getString(int resourceId) {
		// Stays "" when the application context is not yet set.
		String str = "";
		Context context = AppApplication.getAppContext();
		if (context != null) {
			Resources res = context.getResources();
			if (res != null) {
				str = res.getString(resourceId);
			}
		}
		return str;
	}

	/**
	 * 判断字符串是否为数字
	 * */
	public static boolean isNumeric(String str) {
		// The pattern allows zero digits, so "" counts as numeric, while signs and decimal points
		// do not.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * 判断wheres 是否包含 name
	 * */
	public static boolean isContains(String[] wheres, String name) {
		boolean flag = false;
		if (wheres != null && wheres.length != 0) {
			for (int i = 0; i < wheres.length; i++) {
				if (wheres[i].equals(name)) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * 判断是null的字符串
	 * */
	public static boolean isNull(String str) {
		// Unlike isEmpty, no trim is applied, so "  " is not null here.
		if (str == null || "null".equals(str) || "".equals(str)) {
			return true;
		}
		return false;
	}

	/**
	 * 字符串转换为int 为空时返回 -1 或无法转换时返回-1
	 * */
	public static int stringToInt(String str) {
		// -1 is both the fallback and a possible parse result: "-1" and "abc" both return -1.
		int number = -1;
		if (!isEmpty(str)) {
			try {
				number = Integer.parseInt(str);
			} catch (Exception e) {
				return -1;
			}
		}
		return number;
	}

	/**
	 * 字符串转换为double 为空时返回 -1 或无法转换时返回-1
	 * */
	public static double stringToDouble(String str) {
		double number = -1;
		if (!isEmpty(str)) {
			try {
				number = Double.parseDouble(str);
			} catch (Exception e) {
				return -1;
			}
		}
		return number;
	}

	/**
	 * 获取sdcard路径
	 * 
	 * @return path
	 */
	public static String getSDcardPath() {
		File dir = Environment.getExternalStorageDirectory();
		return dir.getAbsolutePath() + "/";
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param s 字符串
	 * @return boolean
	 */
	public static boolean isEmpty(String s) {
		// Whitespace-only text and the literal "null" count as empty.
		if (null == s || "".equals(s.trim()) || "null".equals(s))
			return true;
		return false;
	}

	/**
	 * 把null的字符串置空 ""
	 * 
	 * @param str
	 * @return 非null的结果
	 */
	public static String nullToEmpty(String str) {
		if (isNull(str)) {
			return "";
		} else {
			return str;
		}
	}

	public static int getCurrentTime() {
		Date date = new Date();
		// Digits of year, month, day and hour are parsed as one int; getCurrentDate and
		// getCurrentHour do the same with shorter patterns.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
		String currentTime = sdf.format(date);
		return Integer.parseInt(currentTime);
	}
	
	public static int getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String currentTime = sdf.format(date);
		return Integer.parseInt(currentTime);
	}
	
	public static int getCurrentHour() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		String currentTime = sdf.format(date);
		return Integer.parseInt(currentTime);
	}
	
	public static String getCurrentImei() {
		Date date = new Date();
		// In this pattern "sss" prints seconds padded to three digits; checkUser stores the result
		// under IMEI2.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmsss");
		return sdf.format(date);
	}

}
