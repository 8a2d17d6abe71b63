/*
 * Device and storage helpers built on AppApplication's context, so they need its onCreate to have
 * run. They cover identifiers, a loading dialog, toasts, keyboard control, and a SharedPreferences
 * store where keys and values are both written hex-encoded with CHARSET. checkUser seeds the
 * identifier keys on first use and, while no user id is stored, posts a signed registration whose
 * response saves the id asynchronously.
 */
package com.bm.app.apputils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.app.model.User;
import com.bm.framework.Sign;
import com.google.gson.Gson;
import com.hht.aok.R;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class PhoneUtil {

	/**
	 * Holds only the most recently shown dialog, so pair each showLoading with closeLoading; a
	 * second show replaces the reference.
	 */
	private static ProgressDialog progressDialog;

	/**
	 * 显示加载框
	 */
	public static void showLoading(Context context, String msg) {
		progressDialog = ProgressDialog.show(context, "提示", msg);
	}

	/**
	 * 关闭加载框
	 */
	public static void closeLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 获取手机imei
	 * 
	 * @return 手机的imei code 或mac
	 */
	public static String getImei() {

		TelephonyManager tm = (TelephonyManager) AppApplication.getAppContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		String imei = tm.getDeviceId();

		// isEmpty also treats whitespace and the text "null" as missing, so such device ids fall
		// back to the Wi-Fi MAC.
		if (CommonUtil.isEmpty(imei)) {
			imei = getLocalMacAddress();
		}
		return imei;
	}

	/**
	 * 是否连接了wifi
	 * 
	 * @param context
	 * 
	 * @return true wifi已连接 false wifi未连接
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		return wifiNetworkInfo.isConnected();
	}

	/**
	 * 获取MAC地址
	 * 
	 * @return
	 */
	public static String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) AppApplication.getAppContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	/** 固定的IMEI */
	public static String getIMEI() {
		return "1986533702213354";
	}

	private static String loadMac() {
		SharedPreferences sp = AppApplication.getAppContext()
				.getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		String temp = HexDataUtils.stringToHexString(Constants.SPKey.MAC,
				Constants.CHARSET);
		String mac = sp.getString(temp, null);
		mac = !CommonUtil.isEmpty(mac) ? HexDataUtils.hexStringToString(mac,
				Constants.CHARSET) : null;
		return mac;
	}

	/**
	 * 从SP文件中获取string
	 * 
	 * @param key
	 * @return
	 */
	public static String loadString(String key) {

		SharedPreferences sp = AppApplication.getAppContext()
				.getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		String temp = HexDataUtils.stringToHexString(key, Constants.CHARSET);

		String data = sp.getString(temp, null);

		// A missing or empty stored value yields null rather than the empty string.
		data = !CommonUtil.isEmpty(data) ? HexDataUtils.hexStringToString(
				data, Constants.CHARSET) : null;

		return data;
	}

	/**
	 * 存入SP
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean saveString(String key, String value) {
		// Empty, blank or "null" keys and values are not written and give false; otherwise the
		// result is commit's synchronous success flag.
		if (!CommonUtil.isEmpty(key) && !CommonUtil.isEmpty(value)) {
			SharedPreferences sp = AppApplication.getAppContext()
					.getSharedPreferences(Constants.APP_SP,
							Context.MODE_PRIVATE);
			return sp.edit()
					.putString(
							HexDataUtils.stringToHexString(key,
									Constants.CHARSET),
							HexDataUtils.stringToHexString(value,
									Constants.CHARSET)).commit();
		}
		return false;
	}

	/**
	 * 从SP文件中获取Int
	 * 
	 * @param key
	 * @return
	 */
	public static int loadInt(String key) {
		String num = loadString(key);
		if (CommonUtil.isEmpty(num)) {
			return 0;
		}
		// An unset key reads as 0; stored text that is not an integer makes Integer.valueOf throw
		// NumberFormatException.
		return Integer.valueOf(num);
	}

	/**
	 * 存入SP
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean saveInt(String key, int value) {
		// Stored as decimal text: saveInt(k, 3) writes "3" hex-encoded, which loadInt parses back
		// to 3.
		return saveString(key, String.valueOf(value));
	}

	/**
	 * 自定义土司
	 * 
	 * @param msg 土司的内容
	 */
	public static void toast(String msg) {
		Toast.makeText(AppApplication.getAppContext(), msg, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 自定义土司
	 * 
	 * @param context
	 *            context
	 * @param toastRoot
	 *            弹窗布局
	 * @param withIcon
	 *            true 显示成功图标 false 显示错误图标
	 * @param toastText
	 *            弹窗内容
	 */
	public static void showToast(Context context, View toastRoot,
			boolean withIcon, String toastText) {

		// 弹窗图标
		ImageView toastImg = toastRoot
				.findViewById(R.id.tvImageToast);
		// toastRoot must come from a layout with tvImageToast, tvTextToast and tvTitleToast, which
		// are filled before that same view becomes the toast content.
		if (withIcon) {
			toastImg.setImageResource(R.drawable.ic_success);
		} else {
			toastImg.setImageResource(R.drawable.ic_error);
		}

		// 弹窗内容
		TextView textView = toastRoot
				.findViewById(R.id.tvTextToast);
		textView.setText(toastText);

		// 弹窗标题
		TextView titleView = toastRoot
				.findViewById(R.id.tvTitleToast);
		titleView.setText("提示");

		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastRoot);
		toast.show();
	}

	/**
	 * 隐藏系统键盘
	 * 
	 * @param View
	 *            v
	 */
	public static void hideSystemKeyBoard(View v) {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) AppApplication
				.getAppContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * 显示系统键盘
	 * 
	 * @param View
	 *            v
	 */
	public static void showSystemKeyBoard(View v) {
		InputMethodManager imm = (InputMethodManager) AppApplication
				.getAppContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, 0);
	}
	
	public static void checkUser() {
		// The three identifier keys are seeded together only when IMEI is unset; IMEI2 gets the
		// timestamp from getCurrentImei and IMEI3 the fixed value from getIMEI.
		String imei = loadString(Constants.SPKey.IMEI);
		if (CommonUtil.isEmpty(imei)) {
			saveString(Constants.SPKey.IMEI, getImei());
			saveString(Constants.SPKey.IMEI2, CommonUtil.getCurrentImei());
			saveString(Constants.SPKey.IMEI3, getIMEI());
		}
		
		// The MAC is checked on its own, so an empty first read is not saved and is tried again on
		// later calls.
		String mac = loadMac();
		if (CommonUtil.isEmpty(mac)) {
			saveString(Constants.SPKey.MAC, getLocalMacAddress());
		}
		
		// Registration runs only while no user id is stored; because it is asynchronous, a call
		// made before the response arrives can start another request.
		String user_id = loadString(Constants.SPKey.USER_ID);
		if(CommonUtil.isEmpty(user_id)){
			registerUser();
		}
	}
	
	private static void registerUser(){
		AjaxParams params = new AjaxParams();
		params.put(Constants.UrlParamsters.UUID, loadString(Constants.SPKey.IMEI));
		
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put(Constants.UrlParamsters.UUID, loadString(Constants.SPKey.IMEI));
	    // The same uuid goes into the map that Sign.buildParams signs, together with the
	    // still-encoded ADD_USER constant, and the result is sent as the sign field.
	    String sign = Sign.buildParams(map, Constants.Url.ADD_USER);
		params.put(Constants.UrlParamsters.SIGN, sign);
		
		FinalHttp fh = new FinalHttp();
		fh.post(PathMaker.makePath(Constants.URL_ADD_USER), params,
				new AjaxCallBack<String>() {
					@Override
					public void onLoading(long count, long current) {
					}

					@Override
					public void onSuccess(String t) {
						try {
							Gson gson = new Gson();
							User user = gson.fromJson(t, User.class);
							// Saves the user_id field of the parsed JSON; parse errors are
							// swallowed and a null id is not written, so the next checkUser
							// registers again.
							saveString(Constants.SPKey.USER_ID, user.getUser_id());
							
						} catch (Exception e) {
							// 注册用户失败
						}
					}

					// Failures leave user_id unset, which makes the next checkUser retry
					// registration.
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						// 注册用户失败
					}
	
		});

		
	}

}
