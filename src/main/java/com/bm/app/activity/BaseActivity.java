/*
 * Sets up every screen in a fixed order: onCreate stores the activity as mContext, then runs
 * installViews before registerEvents, so listeners can reach the views and adapters the first step
 * made.
 */
package com.bm.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the screens that build their views in installViews and bind their listeners in
 * registerEvents, in that order.
 */
public abstract class BaseActivity extends Activity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        installViews();
        registerEvents();
    }

    protected abstract void installViews();

    protected abstract void registerEvents();
}
