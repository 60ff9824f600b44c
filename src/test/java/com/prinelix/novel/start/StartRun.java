/*
 * Drives the app as the Launcher's single test. It opens the launcher activity and follows each
 * activity the app starts, printing every screen's visible text and saving a drawing of it.
 * Depending on launcher.open, it then signs in and opens either a link or a bottom-navigation tab.
 * follow is the central loop: it builds the activity an intent names, lets it settle, shows it,
 * then polls for up to 8 s for a started activity and repeats with it. The task list lets a
 * clear-task intent end every activity built so far, and screens numbers the images and stops the
 * loop after 20.
 */
package com.prinelix.novel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.databinding.ActivityRowLoginBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prinelix.novel.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
@Config(qualifiers = "w360dp-h740dp")
public class StartRun {

    /**
     * Clock given to each screen before it is shown: 40 turns of 100 ms.
     */
    private static final long SETTLE_MS = 4000;
    /** The seed's reader, whom {@code tab:} signs in. */
    private static final String USER_EMAIL = "asha@example.com";
    /**
     * Typed by signIn, together with USER_EMAIL, into the e-mail login's password field.
     */
    private static final String USER_PASSWORD = "reading-is-fun";
    /**
     * How long follow waits for a next activity before it takes the current screen as the last: 80
     * polls of 100 ms.
     */
    private static final long WAIT_NEXT_MS = 8000;
    /**
     * An instance field, so each new StartRun numbers its screens from 1 again.
     */
    private int screens;
    /**
     * Controllers of the activities built since the last clear-task intent, oldest first.
     */
    private final List<ActivityController<? extends Activity>> task = new ArrayList<>();

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        // Empty when the Launcher got no argument or the property is unset; only the start is
        // followed then.
        String open = System.getProperty("launcher.open", "");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The last screen follow reached is taken as the login wall by signIn.
        Activity activity = follow(app, intent);
        if (!open.isEmpty()) {
            // Any argument signs in first; a value with neither prefix does nothing more than
            // that.
            activity = signIn(app, activity);
        }
        // substring(5) drops "link:". The intent names no component, so follow resolves it through
        // the package manager.
        if (open.startsWith("link:")) {
            // the link tapped: the app's activity that takes it, as the system finds it
            follow(app, new Intent(Intent.ACTION_VIEW, Uri.parse(open.substring(5))).addCategory(Intent.CATEGORY_BROWSABLE));
        }
        if (open.startsWith("tab:")) {
            String tab = open.substring(4);
            // "library" maps to the listening item, and every other name is prefixed with
            // "navigation_". getIdentifier gives 0 for an unknown name: "tab:library" finds
            // navigation_listening, while "tab:foo" gives 0 and the check below throws.
            int id = app.getResources().getIdentifier("navigation_" + ("library".equals(tab) ? "listening" : tab), "id", app.getPackageName());
            // The first BottomNavigationView in the current activity's tree, depth first.
            BottomNavigationView nav = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
            if (nav == null || id == 0) throw new IllegalStateException("no tab " + tab + " on " + activity.getClass().getName());
            // Selecting the item runs the same listener a tap would. follow, with no intent, then
            // shows the current activity again and follows anything the tab starts.
            nav.setSelectedItemId(id);
            follow(app, null, activity);
        }
    }

    /**
     * Signs the README's user in on the login wall, as a user does: the wall's log-in link, then
     * the e-mail and password typed into the e-mail login and its button; follows the screens after.
     */
    private Activity signIn(Application app, Activity wall) throws Exception {
        // The first TextView holding any ClickableSpan, depth first, is taken as the log-in link;
        // its first span is clicked directly, without a touch.
        TextView link = find(wall.getWindow().getDecorView(), TextView.class, view -> view.getText() instanceof Spanned
                && ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class).length > 0);
        if (link == null) throw new IllegalStateException("no log-in link on " + wall.getClass().getName());
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // After the click, the e-mail login is expected as the fragment in R.id.container; its
        // fields are reached through that view's data binding.
        run(SETTLE_MS);
        // The cast requires a FragmentActivity; an empty container gives null, which fails at
        // requireView.
        Fragment shown = ((FragmentActivity) wall).getSupportFragmentManager().findFragmentById(R.id.container);
        ActivityRowLoginBinding login = DataBindingUtil.getBinding(shown.requireView());
        login.emailInput.setText(USER_EMAIL);
        login.passwordInput.setText(USER_PASSWORD);
        login.signupButton.performClick();
        // current stays the wall, so if nothing starts within the wait, the wall is shown again
        // and returned.
        return follow(app, null, wall);
    }

    /** Opens the activity that the intent names, then follows each activity that the app starts. */
    private Activity follow(Application app, Intent intent) throws Exception {
        return follow(app, intent, null);
    }

    /**
     * With a null intent, the first pass shows current as it is now; otherwise it builds the
     * activity the intent names. It returns the last activity shown once nothing new starts, or
     * once more than 20 screens have been shown.
     */
    private Activity follow(Application app, Intent intent, Activity current) throws Exception {
        while (true) {
            if (intent != null) {
                // resolveActivity gives null when nothing matches, and reading activityInfo then
                // throws a NullPointerException.
                String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                        : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    // the task is cleared: the activities in it end, as on a device
                    for (ActivityController<? extends Activity> started : task) {
                        // Activities are ended in the order they were built, and only those not
                        // yet destroyed, each going through pause, stop and destroy.
                        if (!started.get().isDestroyed()) started.pause().stop().destroy();
                    }
                    task.clear();
                }
                // setup() takes the new activity to resumed and visible before it joins the task.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                task.add(controller);
                current = controller.get();
            }
            // The screen gets its settle time before its text is read and drawn.
            run(SETTLE_MS);
            show(current);
            // Cleared, so the poll below takes only an activity started after this screen was
            // shown.
            intent = null;
            // Each pass takes one started activity; if several were started, the rest are taken on
            // later passes of the outer loop.
            for (long waited = 0; intent == null && waited < WAIT_NEXT_MS; waited += 100) {
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null) run(100);
            }
            // After the 21st screen is shown, the walk stops even if another activity was started.
            if (intent == null || screens > 20) return current;
        }
    }

    /** Lets the main looper and the app's background work run for about the given time. */
    private static void run(long millis) throws InterruptedException {
        // Each turn moves the paused clock by 100 ms, then sleeps 20 ms of real time so background
        // threads can post back.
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
        // The bitmap takes the root's laid-out size; a root that is still 0x0 makes createBitmap
        // throw an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, a third screen that is a FeedActivity goes to
        // target/screens/screen-3-FeedActivity.png under the working directory, replacing a file
        // of the same name.
        File file = new File("target/screens", "screen-" + screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    private static void collect(View view, List<String> texts) {
        // isShown needs every ancestor visible too, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null or blank text is skipped, and the rest is stored trimmed.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, found -> true);
    }

    private static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        // Depth first, the parent before its children, and children in index order; returns the
        // first match, or null when none matches.
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
