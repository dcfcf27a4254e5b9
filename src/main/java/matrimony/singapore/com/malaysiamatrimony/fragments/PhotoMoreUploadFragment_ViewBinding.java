/*
 * Binds a PhotoMoreUploadFragment's back arrow, gallery list, progress layout and container layout
 * from its root view, and routes back-arrow clicks to goingToBack. The constructor fills the
 * fragment's fields in order and throws if any id is absent or has the wrong view type. unbind can
 * be called once: it nulls those fields and removes the click listener so the view stops calling
 * into the fragment.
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

public class PhotoMoreUploadFragment_ViewBinding implements Unbinder {
  private PhotoMoreUploadFragment target;

  private View view2131755416;

  @UiThread
  public PhotoMoreUploadFragment_ViewBinding(final PhotoMoreUploadFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'goingToBack'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goingToBack(p0);
      }
    });
    target.recyclerGallery = Utils.findRequiredViewAsType(source, R.id.recyclerGallery, "field 'recyclerGallery'", RecyclerView.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoMoreUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackArrow = null;
    target.recyclerGallery = null;
    target.linearProgress = null;
    target.linearContainer = null;

    // The listener holds the constructor's final target, not this.target, so it must be removed
    // here for clicks to stop reaching the fragment.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
