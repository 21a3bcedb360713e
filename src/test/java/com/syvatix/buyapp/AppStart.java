package com.syvatix.buyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"): starts the listings server stand-in, launches the manifest's
 * launcher in MainApplication as Android does, follows the screens it starts until MainActivity
 * shows, prints the texts on screen and draws it into target/start.png. Not named *Test, so the
 * normal test run skips it. Its static helpers also serve the start-up tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** The launcher intent, as the home screen builds it from the manifest. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest has no MAIN/LAUNCHER activity");
        }
        return intent;
    }

    /** The next screen the activity started; the permission prompt Android shows is passed over. */
    public static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /**
     * Android's part before the app starts: it creates the content providers the manifest lists
     * (libraries such as Picasso take their context from theirs; the Facebook SDK starts from its own).
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(
                        (Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the intent names and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>)
                    Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }

    static void draw(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen drawn to " + file.getPath());
    }

    /**
     * Launches the app from the launcher and follows the launch screen until it starts MainActivity,
     * whose intent is returned. On a first launch the welcome pager shows inside the launch screen:
     * the welcome step sees it, then its skip button is pressed as a user would.
     */
    public static Intent mainIntent(Consumer<Activity> welcome) {
        Activity entry = start(launcherIntent());
        Intent[] next = new Intent[1];
        TestServer.await(() -> entry.findViewById(R.id.button_walkthrough_skip) != null
                || (next[0] = started(entry)) != null);
        if (next[0] == null) {
            welcome.accept(entry);
            entry.findViewById(R.id.button_walkthrough_skip).performClick();
            TestServer.await(() -> (next[0] = started(entry)) != null);
        }
        if (!MainActivity.class.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("the launch screen did not start MainActivity: " + next[0]);
        }
        return next[0];
    }

    @Test
    public void start() throws IOException {
        TestServer.restart();
        // The device's part: Google Play services are installed (EntryPointActivity checks them).
        TestServer.installPlayServices();
        installProviders();

        Activity main = start(mainIntent(
                entry -> print("first launch: the welcome pager (its skip button is pressed)", entry)));
        // The main screen's first calls (the map's search among them) are answered before it is shown.
        TestServer.settleCalls();
        print("main screen", main);
        draw(main, new File("target/start.png"));
    }
}
