/*
 * Fades in a full-screen layout showing a welcome image, from alpha 0.1 to 1 over 1500 ms. When
 * the fade ends it launches MainActivity and finishes. installViews builds the layout and starts
 * the animation, and registerEvents attaches the end listener. registerEvents reads anim, which
 * installViews creates, so it relies on installViews having run first.
 */
package com.bm.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

import com.hht.aok.R;

public class WelcomeActivity_bak extends BaseActivity {

    private RelativeLayout rl_welcome;

    private AlphaAnimation anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void installViews() {
        this.initControls();
        // The controls must exist first because the animation is started on rl_welcome.
        this.initOpenAnim();
    }

    private void initOpenAnim() {
        this.anim = new AlphaAnimation(0.1F, 1);
        this.anim.setDuration(1500);        // 1.5s
        this.rl_welcome.startAnimation(this.anim);
    }

    private void initControls() {
        this.rl_welcome = new RelativeLayout(this);
        // try-with-resources closes the raw stream. An IOException is only printed and the layout
        // is still set as content, possibly without its background.
        try (InputStream welcome = this.getResources().openRawResource(R.drawable.welcome)) {
            this.rl_welcome.setBackgroundDrawable(new BitmapDrawable(welcome));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.rl_welcome.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setContentView(this.rl_welcome);
    }

    @Override
    protected void registerEvents() {
        this.anim.setAnimationListener(new WelcomeAnimListerner());
    }

    private class WelcomeAnimListerner implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // mContext comes from BaseActivity.
            MainActivity.launch(WelcomeActivity_bak.this.mContext);
            WelcomeActivity_bak.this.finish();
        }
    }
}
