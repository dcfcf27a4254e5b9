/*
 * Fills AcceptedFragment's view fields from the inflated layout and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type; ButterKnife's
 * required lookup throws if the id is absent or the type differs. unbind nulls both the target and
 * its fields, so the fragment stops holding the views, and a second call fails fast.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class AcceptedFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state is how a repeated unbind is
   * detected.
   */
  private AcceptedFragment target;

  @UiThread
  public AcceptedFragment_ViewBinding(AcceptedFragment target, View source) {
    this.target = target;

    // The string passed with each lookup names the field, so a failed lookup reports which binding
    // broke.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearList = Utils.findRequiredViewAsType(source, R.id.linearList, "field 'linearList'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.recyclerSendInterest = Utils.findRequiredViewAsType(source, R.id.recyclerSendInterest, "field 'recyclerSendInterest'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.noListSize = Utils.findRequiredViewAsType(source, R.id.noListSize, "field 'noListSize'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptedFragment target = this.target;
    // Any call after the first unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the fragment lives on.
    target.linearProgress = null;
    target.linearList = null;
    target.progressBar = null;
    target.linearContainer = null;
    target.recyclerSendInterest = null;
    target.nestedScrollView = null;
    target.noListSize = null;
    target.swipeRefreshLayout = null;
  }
}
