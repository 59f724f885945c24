/*
 * Checks that the settings page's about button starts AboutActivity and that the started screen
 * shows the app name. The test drives MainActivity under Robolectric, which records started
 * activities instead of launching them. AboutActivity is therefore built from the captured intent.
 * The database is reset after each test.
 */
package com.telmelix.smokingtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmelix.smokingtracker.activity.AboutActivity;
import com.telmelix.smokingtracker.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @After
    public void closeDatabase() throws Exception {
        TestDatabase.reset();
    }

    @Test
    public void aboutOpensFromTheSettingsPageAndShowsTheAppName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.nav_settings);
        // Selecting the settings tab loads its page asynchronously, so the test polls until the
        // button exists.
        NotesTestKt.idleUntil(() -> main.findViewById(R.id.button_about) != null);
        main.findViewById(R.id.button_about).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        // The name is read by position: the first child of the first child of the content frame.
        TextView name = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(about.getString(R.string.app_name), name.getText().toString());
    }
}
