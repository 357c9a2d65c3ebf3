/*
 * Drives a real start-up without AppTest's MockWebServer: the splash runs until it starts an
 * activity, that intent builds MainActivity, and the tab labels and checked state are printed.
 */
package priverex.cpbka;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as the launcher does, against the backend that api_base names, and prints what
 * the main screen shows. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 100 steps of 100 ms, i.e. 10 s of looper time, for the splash to start its next
        // screen.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Two seconds of looper time let tab config replies relabel the buttons before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RadioGroup tabs = main.findViewById(R.id.tab);
        StringBuilder shown = new StringBuilder("MainActivity shows the tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            shown.append(' ').append(tab.getText()).append(tab.isChecked() ? " (checked)" : "");
        }
        System.out.println(shown);
    }
}
