// Stand-in: the app hides its strings in hex and, by the project's rule, nothing here decodes or
// encodes them. Both methods return their text unchanged, so URLs are their hex segments joined by
// '/' and the preferences hold plain text.
package com.bm.app.apputils;

public class HexDataUtils {

	public static String hexStringToString(String hex, String charset) {
		return hex;
	}

	public static String stringToHexString(String str, String charset) {
		return str;
	}
}
