/*
 * Binds the fragment's view fields for ButterKnife: the constructor looks up each view by id in
 * the inflated layout and assigns it to the matching field, and unbind clears those fields.
 * SendInterestFragment calls ButterKnife.bind in onCreateView before it touches any of these
 * views.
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

public class SendInterestFragment_ViewBinding implements Unbinder {
  private SendInterestFragment target;

  @UiThread
  public SendInterestFragment_ViewBinding(SendInterestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.noListSize = Utils.findRequiredViewAsType(source, R.id.noListSize, "field 'noListSize'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearList = Utils.findRequiredViewAsType(source, R.id.linearList, "field 'linearList'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.recyclerSendInterest = Utils.findRequiredViewAsType(source, R.id.recyclerSendInterest, "field 'recyclerSendInterest'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInterestFragment target = this.target;
    // Clearing target makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.noListSize = null;
    target.linearProgress = null;
    target.linearList = null;
    target.progressBar = null;
    target.linearContainer = null;
    target.recyclerSendInterest = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
  }
}
