/*
 * Renders MainActivity, optionally on another bottom-bar page, into a bitmap, saves it as a PNG
 * and fails if the picture has hardly any colours. The page is chosen first, then background loads
 * get about a second to arrive. The decor view is drawn only after that, so the image shows the
 * loaded data.
 */
package com.telmelix.smokingtracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmelix.smokingtracker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;


/**
 * Not part of the unit suite (surefire excludes it): "mvn -q -Pstart test" launches MainActivity
 * under Robolectric and writes a screenshot. -Dpage=1 picks the second item of the bottom bar (pages
 * 0-3: home, analytics, charts, settings); -Dshot=path sets the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Integer.getInteger reads the system property and gives 0 when it is unset. Page 0 is
        // already selected on launch, so only the other pages need a selection.
        int page = Integer.getInteger("page", 0);
        if (page != 0) {
            BottomNavigationView bar = activity.binding.bottomNavigation;
            bar.setSelectedItemId(bar.getMenu().getItem(page).getItemId());
        }
        // The pages load from the database in the background: let their results reach the screen.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        // Made absolute so that a bare file name still has a parent directory for mkdirs.
        File out = new File(System.getProperty("shot", "target/screenshots/main.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }

        Set<Integer> colors = new HashSet<>();
        // Samples every fourth pixel in each direction. At xxhdpi, 3 px per dp, the 411dp width is
        // 1233 px, which gives 309 samples per row.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) colors.add(bitmap.getPixel(x, y));
        }
        System.out.println("StartApp: " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + ", " + colors.size() + " distinct colours sampled -> " + out);
        // More than 8 distinct sampled colours tells a drawn screen apart from a blank or
        // single-colour one.
        assertTrue("screenshot looks blank", colors.size() > 8);
    }
}
