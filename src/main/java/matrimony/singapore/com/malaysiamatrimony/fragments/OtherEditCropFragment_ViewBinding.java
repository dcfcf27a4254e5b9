/*
 * Connects OtherEditCropFragment's six bound views to the inflated layout and routes clicks on the
 * back arrow to onClickBack. unbind nulls those fields and removes the click listener. The
 * constructor fails if a required view is missing or has the wrong type.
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
import matrimony.singapore.com.malaysiamatrimony.models.CustomViewPager;

import uk.co.senab.photoview.PhotoView;

public class OtherEditCropFragment_ViewBinding implements Unbinder {
  private OtherEditCropFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View imageArrowView;

  @UiThread
  public OtherEditCropFragment_ViewBinding(final OtherEditCropFragment target, View source) {
    this.target = target;

    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'imageUrl'", PhotoView.class);
    target.cviewpager = Utils.findRequiredViewAsType(source, R.id.cviewpager, "field 'cviewpager'", CustomViewPager.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.imageEdit, "field 'imageEdit'", ImageView.class);
    // The arrow is both a field and a click source, so it is found once, then cast for the field
    // and given the listener.
    View view = Utils.findRequiredView(source, R.id.imageArrow, "field 'imageArrow' and method 'onClickBack'");
    target.imageArrow = Utils.castView(view, R.id.imageArrow, "field 'imageArrow'", ImageView.class);
    imageArrowView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherEditCropFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearProgress = null;
    target.imageUrl = null;
    target.cviewpager = null;
    target.imageEdit = null;
    target.imageArrow = null;
    target.linearContainer = null;

    // Removing the listener means the arrow view no longer refers to the fragment through the
    // bound click handler.
    imageArrowView.setOnClickListener(null);
    imageArrowView = null;
  }
}
