/*
 * Fills a PhotoUploadFragment's back arrow, gallery RecyclerView and two LinearLayout fields from
 * its root view. Back-arrow clicks go to the fragment's imageBackArrow method, which has the same
 * name as the field. unbind reverses this once: it nulls those fields and clears the stored arrow
 * view's listener, and a second call throws.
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

public class PhotoUploadFragment_ViewBinding implements Unbinder {
  private PhotoUploadFragment target;

  private View view2131755416;

  @UiThread
  public PhotoUploadFragment_ViewBinding(final PhotoUploadFragment target,
      View source) {
    this.target = target;

    View view;
    // The arrow is fetched as a plain View first, so the same object can be cast into the field,
    // kept in view2131755416 and given the listener.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'imageBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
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
    // Taking the local first lets this.target be nulled at once, so the check below catches any
    // repeat call.
    PhotoUploadFragment target = this.target;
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
