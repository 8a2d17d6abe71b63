/*
 * Shows a splash ad, then opens MainActivity and finishes. If the ad fails, it jumps at once. If
 * the ad is dismissed, it jumps only while the activity is in the foreground. The
 * canJumpImmediately flag carries a dismissal that arrives while paused over to the next onResume.
 */
package com.bm.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.hht.aok.R;

/**
 * 开机广告页
 */
public class WelcomeActivity extends Activity {
    /**
     * The flag is true while resumed and false while paused. onAdDismissed while paused sets it
     * true, so that onResume completes the jump.
     */
    public boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.welcome);

        RelativeLayout adsParent = this.findViewById(R.id.adsRl);
        SplashAdListener listener = new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                WelcomeActivity.this.jumpWhenCanClick();
            }

            @Override
            public void onAdFailed(String reason) {
                WelcomeActivity.this.jump();
            }

            @Override
            public void onAdPresent() {
            }

            @Override
            public void onAdClick() {
            }
        };

        String adPlaceId = "YOUR_AD_PLACE_ID"; // 重要：请填上您的AdPlaceId，否则无法请求广告
        new SplashAd(this, adsParent, listener, adPlaceId, true);
    }


    /**
     * When the flag is already true (resumed), this jumps now. Otherwise it records the dismissal
     * for onResume.
     */
    private void jumpWhenCanClick() {
        if (this.canJumpImmediately) {
            this.startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {
            this.canJumpImmediately = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJumpImmediately = false;
    }

    private void jump() {
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag can be true here only if the ad was dismissed after onPause, so this finishes
        // that deferred jump.
        if (this.canJumpImmediately) {
            this.jumpWhenCanClick();
        }
        this.canJumpImmediately = true;
    }
}
