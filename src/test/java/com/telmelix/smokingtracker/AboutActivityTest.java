package com.telmelix.smokingtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telmelix.smokingtracker.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void aboutShowsItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.about_app_name);
        assertEquals(activity.getString(R.string.app_name), name.getText().toString());
    }
}
