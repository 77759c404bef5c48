/*
 * Starts the local shop server, launches the app and waits until its screen shows the shop news.
 * It then draws the window into a 480 by 800 bitmap saved as a PNG, and writes the texts of its
 * visible text views, one per line, to a UTF-8 file and to standard output.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The README's start command: launches the app under Robolectric, its host here, and writes what the
 * screen shows to target/screen.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    @Test
    public void start() throws IOException
    {
        ShopServer.start();
        Activity activity = StartTest.launch();
        Shop.waitUntil(() -> ModulesTest.shows(activity, "Shop news"));
        View root = activity.getWindow().getDecorView();
        // Measure and layout are forced at exactly the bitmap's size, so the draw below fills the
        // same 480 by 800 area whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // ARGB_8888 keeps four bytes per pixel: 480 × 800 × 4 = 1,536,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8"))
        {
            out.print(texts);
        }
        System.out.println("Screen texts:\n" + texts);
    }

    private static void collect(View view, StringBuilder texts)
    {
        // A view that is invisible or gone returns before its children are visited, so its whole
        // subtree drops out of the text.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
