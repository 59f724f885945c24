/*
 * Screen that only hands its view-binding inflater to BaseActivity and adds no behaviour of its
 * own.
 */
package com.telmelix.smokingtracker.activity;

import unnamed.AboutBindingInflater;
import unnamed.BaseActivity;

public final class AboutActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public AboutActivity() {
        super(AboutBindingInflater.INSTANCE);
    }
}
