/*
 * Binds the views of PushNotificationFragment from its layout and routes clicks on the back-arrow
 * image to onImageBack through a debounced listener. unbind nulls the bound fields and removes
 * that listener, and it throws if called twice.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class PushNotificationFragment_ViewBinding implements Unbinder {
  private PushNotificationFragment target;

  /**
   * Holds the back-arrow view, so unbind can detach its click listener.
   */
  private View view2131755416;

  @UiThread
  public PushNotificationFragment_ViewBinding(final PushNotificationFragment target, View source) {
    this.target = target;

    View view;
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.recyclerNotificationList = Utils.findRequiredViewAsType(source, R.id.recyclerNotificationList, "field 'recyclerNotificationList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBack'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    // Rapid repeated taps on the back arrow reach onImageBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBack(p0);
      }
    });
    target.linearList = Utils.findRequiredViewAsType(source, R.id.linearList, "field 'linearList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearProgress = null;
    target.linearContainer = null;
    target.recyclerNotificationList = null;
    target.imageBackArrow = null;
    target.linearList = null;

    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
