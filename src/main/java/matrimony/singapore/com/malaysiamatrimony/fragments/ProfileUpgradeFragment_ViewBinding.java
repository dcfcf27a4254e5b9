/*
 * Binds the views of ProfileUpgradeFragment from its inflated layout into the fragment's fields
 * and wires the three result images to onPaynmentSuccess, onPaynmentCancel and
 * onPaynmentServerError through debounced click listeners. unbind sets every bound field to null
 * and removes those listeners, and it may run only once per binding.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class ProfileUpgradeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private ProfileUpgradeFragment target;

  /**
   * The three clickable views are kept, so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131755864;

  private View view2131755856;

  private View view2131755858;

  @UiThread
  public ProfileUpgradeFragment_ViewBinding(final ProfileUpgradeFragment target, View source) {
    this.target = target;

    View view;
    target.linearWebView = Utils.findRequiredViewAsType(source, R.id.linearWebView, "field 'linearWebView'", LinearLayout.class);
    target.linearPaynmentSuccess = Utils.findRequiredViewAsType(source, R.id.linearPaynmentSuccess, "field 'linearPaynmentSuccess'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the fragment's image and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.imagePaymntSuccess, "field 'imagePaymntSuccess' and method 'onPaynmentSuccess'");
    target.imagePaymntSuccess = Utils.castView(view, R.id.imagePaymntSuccess, "field 'imagePaymntSuccess'", ImageView.class);
    view2131755864 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onPaynmentSuccess only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaynmentSuccess(p0);
      }
    });
    target.linearpaymntCancel = Utils.findRequiredViewAsType(source, R.id.linearCancel, "field 'linearpaymntCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imagePaymntCancel, "field 'imagePaymntCancel' and method 'onPaynmentCancel'");
    target.imagePaymntCancel = Utils.castView(view, R.id.imagePaymntCancel, "field 'imagePaymntCancel'", ImageView.class);
    view2131755856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaynmentCancel(p0);
      }
    });
    target.linearServerError = Utils.findRequiredViewAsType(source, R.id.linearServerError, "field 'linearServerError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageServerError, "field 'imageServerError' and method 'onPaynmentServerError'");
    target.imageServerError = Utils.castView(view, R.id.imageServerError, "field 'imageServerError'", ImageView.class);
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaynmentServerError(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.recyclerUpgrade = Utils.findRequiredViewAsType(source, R.id.recyclerUpgrade, "field 'recyclerUpgrade'", RecyclerView.class);
    target.linearBaseLayout = Utils.findRequiredViewAsType(source, R.id.linearBaseLayout, "field 'linearBaseLayout'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.membershipEnable = Utils.findRequiredViewAsType(source, R.id.memebershipEnable, "field 'membershipEnable'", ImageView.class);
    target.imagePremimumUpgrade = Utils.findRequiredViewAsType(source, R.id.imagePremimumUpgrade, "field 'imagePremimumUpgrade'", ImageView.class);
    target.textEmailName = Utils.findRequiredViewAsType(source, R.id.textEmailName, "field 'textEmailName'", TextView.class);
    target.textTransactionId = Utils.findRequiredViewAsType(source, R.id.textTransactionId, "field 'textTransactionId'", TextView.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.textOrderId, "field 'textOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileUpgradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearWebView = null;
    target.linearPaynmentSuccess = null;
    target.imagePaymntSuccess = null;
    target.linearpaymntCancel = null;
    target.imagePaymntCancel = null;
    target.linearServerError = null;
    target.imageServerError = null;
    target.webview = null;
    target.linearContainer = null;
    target.recyclerUpgrade = null;
    target.linearBaseLayout = null;
    target.linearProgress = null;
    target.membershipEnable = null;
    target.imagePremimumUpgrade = null;
    target.textEmailName = null;
    target.textTransactionId = null;
    target.textOrderId = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    view2131755864.setOnClickListener(null);
    view2131755864 = null;
    view2131755856.setOnClickListener(null);
    view2131755856 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
  }
}
