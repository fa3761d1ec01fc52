package k.i.w.i;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StubServer;

/**
 * Not a test (surefire excludes it): starts the server stand-in and one Activity, writes target/screens/NAME.png,
 * prints the visible text.
 * mvn -B -q test -Dtest=AppStart [-Dstart.activity=.MainActivity] [-Dstart.extra.KEY=VALUE]...
 *     [-Dstart.pref.KEY=VALUE]... [-Dstart.millis=1000]
 * start.pref.* are written to the app's settings ("app"), e.g. -Dstart.pref.flavour=auth, -Dstart.pref.token=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        long t0 = System.nanoTime();
        Context app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(0);
        android.content.SharedPreferences.Editor prefs = app.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        prefs.putString("api_base_url", server.url());
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("start.pref.")) prefs.putString(key.substring("start.pref.".length()), System.getProperty(key));
        }
        prefs.commit();
        String name = System.getProperty("start.activity", "");
        if (name.startsWith(".")) name = app.getPackageName() + name;
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())   // the manifest's LAUNCHER
                : new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        if (intent == null) throw new IllegalStateException("no LAUNCHER activity in the manifest: give -Dstart.activity=");
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("start.extra.")) intent.putExtra(key.substring("start.extra.".length()), System.getProperty(key));
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // one that finishes at once (the launcher without a session) hands on to the screen it opened: show that
        for (Intent next; activity.isFinishing() && (next = shadowOf((android.app.Application) app).getNextStartedActivity()) != null; ) {
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }

        // Let it run; the (paused) main looper's clock follows real time, background threads post to it meanwhile.
        for (long left = Long.getLong("start.millis", 1000); left > 0; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        int[] result = {-1};   // PixelCopy renders the window like the device (elevation shadows too); root.draw(new Canvas(bitmap)) would not
        PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        if (result[0] != PixelCopy.SUCCESS) throw new IllegalStateException("PixelCopy result " + result[0]);

        File png = new File("target/screens/" + System.getProperty("start.name", cls.getSimpleName()) + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.printf("== %s %dx%d -> %s (%d ms)%n", cls.getName(), bitmap.getWidth(), bitmap.getHeight(), png,
                (System.nanoTime() - t0) / 1_000_000);
        printText(root);
        server.stop();
    }

    /** Texts of the TextViews that are shown and at least partly on screen, in tree order. */
    private static void printText(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
