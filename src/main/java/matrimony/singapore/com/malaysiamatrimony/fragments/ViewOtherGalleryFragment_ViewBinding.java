/*
 * Binds the gallery fragment's views by id and wires its back-arrow click. The constructor looks
 * up each required view in the given root, casts it, assigns it to the fragment's field, and
 * attaches a click listener that calls imageBackArrow. unbind clears those fields and the
 * listener, and can run only once.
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

public class ViewOtherGalleryFragment_ViewBinding implements Unbinder {
  private ViewOtherGalleryFragment target;

  /**
   * Keeps the back-arrow view so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131755416;

  @UiThread
  public ViewOtherGalleryFragment_ViewBinding(final ViewOtherGalleryFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'imageBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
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
    ViewOtherGalleryFragment target = this.target;
    // A second unbind throws instead of failing on already-null fields.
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
