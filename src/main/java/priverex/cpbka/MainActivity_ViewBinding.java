/*
 * Binds MainActivity's bottom tab views: the constructor looks up the tab group and its five
 * buttons in the given source view and assigns them to the activity's fields, and unbind clears
 * those fields again.
 */
package priverex.cpbka;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import priverex.cpbka.core.view.BadgeButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message, so a layout change that drops a view fails here at bind time.
    target.group = Utils.findRequiredViewAsType(source, R.id.tab, "field 'group'", RadioGroup.class);
    target.rbSY = Utils.findRequiredViewAsType(source, R.id.rb_sy, "field 'rbSY'", RadioButton.class);
    target.rbFL = Utils.findRequiredViewAsType(source, R.id.rb_fl, "field 'rbFL'", RadioButton.class);
    target.rbHQ = Utils.findRequiredViewAsType(source, R.id.rb_hq, "field 'rbHQ'", RadioButton.class);
    target.rbBY = Utils.findRequiredViewAsType(source, R.id.rb_by, "field 'rbBY'", RadioButton.class);
    // rbWD is bound as a BadgeButton, so the view with id rb_wd must be one.
    target.rbWD = Utils.findRequiredViewAsType(source, R.id.rb_wd, "field 'rbWD'", BadgeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.rbSY = null;
    target.rbFL = null;
    target.rbHQ = null;
    target.rbBY = null;
    target.rbWD = null;
  }
}
