// Stand-in for the analytics SDK (not served by any registry here): records nothing.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
