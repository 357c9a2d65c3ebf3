/*
 * Builds its whole view in code: one padded TextView that lists the launch intent's extras.
 */
package priverex.cpbka.core.base;

import android.os.Bundle;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.TreeSet;

/**
 * A screen that shows what it was opened with: the "title" extra as its title and every extra as
 * a "key: value" line.
 */
public class ExtrasActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        StringBuilder lines = new StringBuilder();
        // Without extras, the title stays the default and the text is empty.
        if (extras != null) {
            if (extras.getString("title") != null) {
                setTitle(extras.getString("title"));
            }
            // The TreeSet sorts the keys so the lines come in a stable alphabetical order. Values
            // print in their string form, and a null value prints as "null".
            for (String key : new TreeSet<>(extras.keySet())) {
                lines.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        TextView text = new TextView(this);
        // The padding is in pixels, not dp.
        text.setPadding(32, 32, 32, 32);
        text.setText(lines);
        setContentView(text);
    }
}
