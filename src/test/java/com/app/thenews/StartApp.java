/*
 * Launches the app against the content server and waits for the header image. It then prints the
 * home list titles and writes the whole screen to a PNG under target. Native graphics mode and a
 * fixed 360×640 dp xhdpi screen make the drawing real pixels at a set size.
 */
package com.app.thenews;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.app.thenews.activity.ActivityMain;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (mvn test -Dtest=StartApp), outside the default test run: starts the
 * content API stand-in and the app, prints the titles that the home list shows and saves a
 * screenshot of the main screen as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        ActivityMain main = startApp();
        // The test waits for the header row's image, so the screenshot shows it loaded.
        waitFor(() -> ((ImageView) row(list(main), 0).findViewById(R.id.image_post)).getDrawable() != null);
        System.out.println("Home list: " + titles(list(main)));

        View screen = main.getWindow().getDecorView();
        // xhdpi is 2 px per dp, so the bitmap is about 720 × 1280 px, the full size of the decor
        // view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
