/*
 * Builds its layout in code: a vertical box holding a close mark, the title and the message, then
 * buttons in the order addButton is called. The listener passed with the first addButton also
 * receives onShow and onClose, so add at least one button before showing or cancelling. agree and
 * finish only dismiss, which does not run the cancel listener, so onClose comes only from the
 * close mark and Back.
 */
package priverex.cpbka.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import priverex.cpbka.core.dialog.DismissAction;
import priverex.cpbka.core.dialog.FinishAction;
import priverex.cpbka.core.dialog.GuideDismissAction;
import priverex.cpbka.core.dialog.PolicyAgreementAction;

/**
 * A dialog of a title, a message and tagged buttons. Its first listener hears when it is shown
 * and when it is closed (the close mark or Back); each button reports its click to its own
 * listener.
 */
public class ActionDialog extends Dialog implements DismissAction, GuideDismissAction, PolicyAgreementAction, FinishAction {
    /**
     * Public so that subclasses can insert views at a given position, as WareDialog does at index
     * 1.
     */
    public final LinearLayout content;
    private DialogActionListener mainListener;

    public ActionDialog(Context context, String title, String message) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(40, 20, 40, 40);
        TextView close = addText("×");
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> cancel());
        addText(title).setTextSize(18);
        addText(message);
        setContentView(content);
        setOnShowListener(d -> mainListener.onShow());
        setOnCancelListener(d -> mainListener.onClose());
    }

    protected TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        content.addView(view);
        return view;
    }

    public ActionDialog addButton(String text, int tag, DialogActionListener listener) {
        if (mainListener == null) {
            mainListener = listener;
        }
        Button button = new Button(getContext());
        button.setText(text);
        // The tag lets one shared listener tell its buttons apart in onClick.
        button.setTag(tag);
        button.setOnClickListener(listener::onClick);
        content.addView(button);
        return this;
    }

    @Override
    public void agree() {
        dismiss();
    }

    @Override
    public void finish() {
        dismiss();
    }
}
