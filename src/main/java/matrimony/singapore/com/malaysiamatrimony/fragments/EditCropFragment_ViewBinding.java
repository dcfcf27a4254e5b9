/*
 * Connects EditCropFragment to its layout: the constructor looks up six views by id, stores five
 * of them in the fragment's fields, and attaches debounced click listeners that call onGoToEdit
 * and onBackClick. unbind reverses this by clearing the fields and listeners, and it can run only
 * once.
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

public class EditCropFragment_ViewBinding implements Unbinder {
  private EditCropFragment target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View imageEditView;
  private View imageArrowView;

  @UiThread
  public EditCropFragment_ViewBinding(final EditCropFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // and the quoted text names the field in the error message.
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'imageUrl'", PhotoView.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.cviewpager = Utils.findRequiredViewAsType(source, R.id.cviewpager, "field 'cviewpager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageEdit, "field 'imageEdit' and method 'onGoToEdit'");
    target.imageEdit = Utils.castView(view, R.id.imageEdit, "field 'imageEdit'", ImageView.class);
    imageEditView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onGoToEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToEdit(p0);
      }
    });
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageArrow, "method 'onBackClick'");
    imageArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCropFragment target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUrl = null;
    target.linearProgress = null;
    target.cviewpager = null;
    target.imageEdit = null;
    target.linearContainer = null;

    imageEditView.setOnClickListener(null);
    imageEditView = null;
    imageArrowView.setOnClickListener(null);
    imageArrowView = null;
  }
}
