// Stand-in for the ad SDK (not served by any registry here): what a splash ad reports.
package com.baidu.mobads;

public interface SplashAdListener {

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();
}
