/*
 * Connects the close image in a ViewGalleryFragment layout to its onBackclick method, and removes
 * that click listener again in unbind.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import matrimony.singapore.com.malaysiamatrimony.R;

public class ViewGalleryFragment_ViewBinding implements Unbinder {
  private ViewGalleryFragment target;

  private View view2131755711;

  @UiThread
  public ViewGalleryFragment_ViewBinding(final ViewGalleryFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.imageclose);
    // The lookup is optional: with no imageclose in the layout, nothing is stored and unbind skips
    // the listener.
    if (view != null) {
      view2131755711 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackclick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view2131755711 != null) {
      view2131755711.setOnClickListener(null);
      view2131755711 = null;
    }
  }
}
