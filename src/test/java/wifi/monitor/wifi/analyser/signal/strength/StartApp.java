/*
 * Walks the app's startup under Robolectric with native graphics: a faked DHCP state, the splash
 * screen and its consent dialog, tap-to-start, then the home screen. follow turns the intent each
 * screen records into a built, resumed activity of the named class, and show prints that screen's
 * visible texts and renders it to a PNG. The steps must stay in this order, because each follow
 * reads the start recorded by the screen before it and fails if none was made.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.SplashActivity;

/**
 * The app's start, run in Robolectric (its host here): `mvn -B test -Dtest=StartApp`.
 * Launches the splash, answers the consent question, follows tap-to-start to the home screen,
 * prints each screen's visible texts and writes a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The device's Wi-Fi state, as a phone on this machine's loopback network would report it.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0200007f;
        dhcp.gateway = 0x0100007f;
        dhcp.netmask = 0x00ffffff;
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash run its posted work so the consent dialog exists before it is looked up.
        shadowOf(getMainLooper()).idle();
        show("splash", splash);
        ShadowDialog.getLatestDialog().findViewById(R.id.consent_yes).performClick();
        // Moves the looper's clock forward 3 s, so tasks the splash delayed up to then run and it
        // can start the next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity tapToStart = follow(splash);
        show("tap-to-start", tapToStart);
        tapToStart.findViewById(R.id.btn_start).performClick();
        shadowOf(getMainLooper()).idle();

        show("home", follow(tapToStart));
    }

    /**
     * Fails with the screen's class name if nothing was started, otherwise builds the named class
     * from the intent, takes it through setup and idles so its posted work is done.
     */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * The cast is unchecked; a class that is not an Activity gets past this line and only fails
     * when the activity is built.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")" + texts);

        // Measured and laid out at a fixed 1080x1920 with EXACTLY specs, so every picture has the
        // same size and the drawing has bounds to fill.
        View content = root.getRootView();
        int width = 1080;
        int height = 1920;
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored; when the directory already exists the write below still
        // succeeds.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that skips whole subtrees which are INVISIBLE or GONE and leaves out
     * TextViews with empty text.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
