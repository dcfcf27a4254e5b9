/*
 * Looks up a PhotoProtectFragment's progress and container layouts, radio group, two radio buttons
 * and back arrow in its root view, and stores them in the fragment's fields. Clicks on the two
 * radio buttons go to onRadioClick and onProtectClick, and clicks on the arrow go to imageClick.
 * Three view fields keep the clickable views, so unbind can detach their listeners after it has
 * nulled the fragment's fields. A second call to unbind throws.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class PhotoProtectFragment_ViewBinding implements Unbinder {
  private PhotoProtectFragment target;

  private View view2131755618;

  private View view2131755619;

  private View view2131755416;

  @UiThread
  public PhotoProtectFragment_ViewBinding(final PhotoProtectFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and any
    // fields set before the failure stay assigned.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    // The group itself gets no listener; clicks are caught on each radio button.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.radioVisible, "field 'radioVisible' and method 'onRadioClick'");
    target.radioVisible = Utils.castView(view, R.id.radioVisible, "field 'radioVisible'", RadioButton.class);
    view2131755618 = view;
    // Repeated clicks that come in quick succession are dropped by the debouncing listener before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioProtect, "field 'radioProtect' and method 'onProtectClick'");
    target.radioProtect = Utils.castView(view, R.id.radioProtect, "field 'radioProtect'", RadioButton.class);
    view2131755619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'imageClick'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local so its fields can still be cleared after this.target is
    // set to null.
    PhotoProtectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearProgress = null;
    target.linearContainer = null;
    target.radioGroup = null;
    target.radioVisible = null;
    target.radioProtect = null;
    target.imageBackArrow = null;

    // The listeners must be removed because each one captured the constructor's target, and
    // nulling this.target does not release it.
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755619.setOnClickListener(null);
    view2131755619 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
