package edy.app.valnorex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import edy.app.valnorex.views.activities.MainActivity;

/**
 * Starts the app as a phone would: MyApplication, then MainActivity from the launcher intent, or
 * from a VIEW intent for the .dbf file in -Dlaunch.file; storage permissions granted when
 * -Dlaunch.granted=true. -Dlaunch.tap=N taps the N-th page row and starts the activity the app
 * asks for. Prints the texts on screen and writes a PNG of the window to -Dlaunch.png.
 * Not a test: run it with -Dtest=Launch (README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TestApp.INSTANCE.grantStorage(Boolean.getBoolean("launch.granted"));
        String file = System.getProperty("launch.file", "");
        Intent intent = file.isEmpty()
                ? Intent.makeMainActivity(new ComponentName(app, MainActivity.class))
                : new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file).getAbsoluteFile()), app, MainActivity.class);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestApp.INSTANCE.settle();
        String tap = System.getProperty("launch.tap", "");
        if (!tap.isEmpty()) {
            ViewGroup pages = activity.findViewById(R.id.tcs);
            pages.getChildAt(Integer.parseInt(tap) - 1).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            TestApp.INSTANCE.settle();
        }
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("launch.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + new File(png).getAbsolutePath());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            // The phone's WebView tells the app when its page has finished; its script gets the rows.
            ShadowWebView web = shadowOf((WebView) view);
            web.getWebViewClient().onPageFinished((WebView) view, web.getLastLoadedUrl());
            shadowOf(Looper.getMainLooper()).idle();
            String script = String.valueOf(web.getLastEvaluatedJavascript());
            System.out.println("WebView " + web.getLastLoadedUrl() + ": " + script.substring(0, Math.min(400, script.length())));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
