/*
 * Starts the whole app in one test and reports what the first screen shows. After a simulated
 * second on the main looper, it prints the top fragment's class and walks the decor view tree for
 * its text. It then draws that same tree into an ARGB bitmap. The native graphics mode is set so
 * that the canvas paints real pixels.
 */
package com.melrovio.simple;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: turns the USB host feature on, attaches a
 * CH34x, launches MainActivity and shows the home screen, as text and as target/home.png.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Screens.start();
        Transmitter.idle(1000);
        System.out.println("Showing " + Screens.top(activity).getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/home.png");
    }

    /**
     * Walks the tree depth-first and prints every TextView with its text in quotes. Buttons and
     * EditTexts count too, since they extend TextView. The indent is passed down unchanged, so
     * every line gets the same prefix.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \""
                    + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
