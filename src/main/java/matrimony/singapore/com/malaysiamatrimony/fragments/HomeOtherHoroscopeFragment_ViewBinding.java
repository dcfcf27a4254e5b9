/*
 * Binds six views of the horoscope layout to HomeOtherHoroscopeFragment's fields, each looked up
 * by id in source. Two of them get debouncing click listeners: the back arrow calls
 * onGngToBackArrow with the clicked view, and the download icon calls imageDownload without it.
 * unbind clears the fields and both listeners, and may run only once.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class HomeOtherHoroscopeFragment_ViewBinding implements Unbinder {
  private HomeOtherHoroscopeFragment target;

  private View view2131755416;

  private View view2131755482;

  @UiThread
  public HomeOtherHoroscopeFragment_ViewBinding(final HomeOtherHoroscopeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views with no click
    // handler, which need no kept reference.
    target.linearImageClick = Utils.findRequiredViewAsType(source, R.id.linearImageClick, "field 'linearImageClick'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onGngToBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGngToBackArrow(p0);
      }
    });
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.linearImageContainer = Utils.findRequiredViewAsType(source, R.id.linearImageContainer, "field 'linearImageContainer'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageDownload, "field 'imageDownload' and method 'imageDownload'");
    target.imageDownload = Utils.castView(view, R.id.imageDownload, "field 'imageDownload'", ImageView.class);
    // Kept so unbind can still remove the listener after the fragment's imageDownload field has
    // been cleared.
    view2131755482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOtherHoroscopeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearImageClick = null;
    target.imageBackArrow = null;
    target.imageIcon = null;
    target.linearImageContainer = null;
    target.linearProgress = null;
    target.imageDownload = null;

    // Removing the listeners drops their hold on the fragment, so a view that outlives the binding
    // no longer reaches it.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755482.setOnClickListener(null);
    view2131755482 = null;
  }
}
