/*
 * Connects HomeOtherPhotoFragment to its inflated layout. The constructor looks up four required
 * views by id, assigns them to the fragment's fields and routes back-arrow clicks to
 * imageBackArrow; unbind reverses all of this.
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

public class HomeOtherPhotoFragment_ViewBinding implements Unbinder {
  private HomeOtherPhotoFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View imageBackArrowView;

  @UiThread
  public HomeOtherPhotoFragment_ViewBinding(final HomeOtherPhotoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the id is absent, so a layout
    // missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'imageBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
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
    HomeOtherPhotoFragment target = this.target;
    // A second unbind throws, because clearing target marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackArrow = null;
    target.recyclerGallery = null;
    target.linearProgress = null;
    target.linearContainer = null;

    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
  }
}
