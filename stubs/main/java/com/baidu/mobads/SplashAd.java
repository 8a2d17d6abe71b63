// Stand-in for the ad SDK (not served by any registry here): shows no ad; on the main thread it
// reports onAdPresent, then onAdDismissed 3 s later.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    /**
     * Ignores everything but the listener, while the real SDK shows its ad in parent and can
     * report onAdFailed.
     */
    public SplashAd(Context context, ViewGroup parent, final SplashAdListener listener, String adPlaceId,
            boolean canClick) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, 3000);
    }
}
