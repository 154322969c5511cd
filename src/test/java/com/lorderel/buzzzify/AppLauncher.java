package com.lorderel.buzzzify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android would, from its launcher, against the API at the
 * api.base.url setting (else the api_base_url resource), and prints what the home screen shows.
 * stubs/start runs it; "mvn test" leaves it out, as its name has no "Test".
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // setup runs the splash through create and resume; its onCreate starts the next screen and
        // finishes.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Robolectric records the started activity instead of launching it, so the test builds it
        // here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the intent's component, so whichever screen the splash starts is
        // the one launched.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(screen, next).setup().get();

        // The screen has loaded once it shows no spinner and stays the same for half a second.
        String shown = "";
        // This counts consecutive polls that show the same thing. Five polls 100 ms apart make
        // half a second, and the loop gives up after 15 seconds.
        int unchanged = 0;
        for (long end = System.currentTimeMillis() + 15000; unchanged < 5 && System.currentTimeMillis() < end; ) {
            // idle runs the tasks posted to the main looper, including the API answers that
            // ApiCall posts there.
            shadowOf(Looper.getMainLooper()).idle();
            String now = describe(home.getWindow().getDecorView(), "");
            // A visible spinner resets the count, so a screen still loading never counts as
            // settled.
            unchanged = now.equals(shown) && !now.contains("(loading)") ? unchanged + 1 : 0;
            shown = now;
            SystemClock.sleep(100);
        }
        System.out.println("== " + screen.getSimpleName() + ": " + home.getTitle());
        System.out.print(shown);
    }

    private static String describe(View view, String indent) {
        // Hidden and gone views are skipped with all their children, so a spinner that has been
        // hidden is not reported.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // The ProgressBar check comes first, and Loader extends ProgressBar.
        if (view instanceof ProgressBar) {
            out.append(indent).append("(loading)\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The rows of a RecyclerView are indented two more spaces, so a list under the top
            // level prints its titles as "  title".
            boolean list = group instanceof android.support.v7.widget.RecyclerView;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i), list ? indent + "  " : indent));
            }
        }
        return out.toString();
    }
}
