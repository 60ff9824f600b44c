package com.prinelix.novel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What the Launcher runs: the app's launcher activity, then each activity that the app starts in
 * turn, as the device would; each screen's visible text is printed once it has settled (its
 * looper run, the server's answers in), and the screen is drawn (native graphics) to
 * target/screens/screen-N-Activity.png. Frames come only as the clock runs, as a display's vsync
 * gives them: the splash, kept on screen until it finishes, asks for frames without end.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartRun {

    private static final long SETTLE_MS = 4000;
    private static final long WAIT_NEXT_MS = 8000;
    private int screens;

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        String open = System.getProperty("launcher.open", "");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (open.startsWith("link:")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(open.substring(5))).setComponent(intent.getComponent());
        }
        Activity activity = follow(app, intent);
        if (open.startsWith("tab:")) {
            String tab = open.substring(4);
            int id = app.getResources().getIdentifier("navigation_" + ("library".equals(tab) ? "listening" : tab), "id", app.getPackageName());
            BottomNavigationView nav = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
            if (nav == null || id == 0) throw new IllegalStateException("no tab " + tab + " on " + activity.getClass().getName());
            nav.setSelectedItemId(id);
            follow(app, null, activity);
        }
    }

    /** Opens the activity that the intent names, then follows each activity that the app starts. */
    private Activity follow(Application app, Intent intent) throws Exception {
        return follow(app, intent, null);
    }

    private Activity follow(Application app, Intent intent, Activity current) throws Exception {
        while (true) {
            if (intent != null) {
                String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                        : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, intent).setup().get();
            }
            run(SETTLE_MS);
            show(current);
            intent = null;
            for (long waited = 0; intent == null && waited < WAIT_NEXT_MS; waited += 100) {
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null) run(100);
            }
            if (intent == null || screens > 20) return current;
        }
    }

    /** Lets the main looper and the app's background work run for about the given time. */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void show(Activity activity) throws Exception {
        screens++;
        View root = activity.getWindow().getDecorView().getRootView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen " + screens + ": " + activity.getClass().getName());
        for (String text : texts) System.out.println("   " + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", "screen-" + screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
