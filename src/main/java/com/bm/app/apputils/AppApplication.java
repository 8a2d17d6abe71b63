/*
 * Starts the speech SDK once per process and keeps the Application as a static context for the
 * utility classes.
 */
package com.bm.app.apputils;

import android.app.Application;
import android.content.Context;

import com.iflytek.cloud.SpeechUtility;

public class AppApplication extends Application {

	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
		mContext = this;
	}

	public static Context getAppContext() {
		return mContext;
	}
}
