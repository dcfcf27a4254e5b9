/*
 * Fills the progress, image and back-arrow fields of a ViewMyFragment from its layout, routes
 * back-arrow clicks to onGoingBack, and clears all of them in unbind.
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

import uk.co.senab.photoview.PhotoView;

public class ViewMyFragment_ViewBinding implements Unbinder {
  private ViewMyFragment target;

  private View view2131755416;

  @UiThread
  public ViewMyFragment_ViewBinding(final ViewMyFragment target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onGoingBack'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    // The debouncing listener ignores further clicks until the main thread handles its next
    // message, so a quick double tap calls onGoingBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewMyFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearProgress = null;
    target.imageContainer = null;
    target.imageBackArrow = null;

    // No null check is needed here: the required lookup in the constructor guarantees this view
    // was set.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
