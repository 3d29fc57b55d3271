/*
 * Builds the home activity through the Screens helpers, so the printed title, headers and items
 * come from the same adapter views that the tests check. The window is then measured and laid out
 * at a fixed size before it is drawn, because a decor view that has never been laid out has no
 * size to draw into.
 */
package com.belvatro.spurgeongems;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.belvatro.spurgeongems.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app's launcher activity in Robolectric, prints the home screen and saves a screenshot
 * of it to target/home-screen.png. Run it with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Screens.home();
        System.out.println(((TextView) activity.findViewById(R.id.titleTextView)).getText());
        for (List<String> group : Screens.homeList(activity)) {
            System.out.println(group.get(0));
            // subList(1, ...) skips the header at index 0, so a group with only a header prints
            // nothing under it.
            for (String item : group.subList(1, group.size())) {
                System.out.println("    " + item);
            }
        }

        View window = activity.getWindow().getDecorView();
        // EXACTLY forces 480 by 800 pixels, the same size as the bitmap, so the drawing fills it.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws before anything is
        // written.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved to target/home-screen.png");
    }
}
