/*
 * Connects the fragment's view fields to the inflated layout and routes back-arrow clicks to its
 * imageBackArrow method through a debouncing listener. unbind reverses this by nulling the fields
 * and removing the listener, and it may run only once.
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

public class ChangeProfileFragment_ViewBinding implements Unbinder {
  private ChangeProfileFragment target;

  private View view2131755416;

  @UiThread
  public ChangeProfileFragment_ViewBinding(final ChangeProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id in the layout fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'imageBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    // The view is kept so that unbind can detach its click listener.
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackArrow(p0);
      }
    });
    target.recyclerGallery = Utils.findRequiredViewAsType(source, R.id.recyclerGallery, "field 'recyclerGallery'", RecyclerView.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeProfileFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackArrow = null;
    target.recyclerGallery = null;
    target.linearProgress = null;
    target.linearContainer = null;

    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
