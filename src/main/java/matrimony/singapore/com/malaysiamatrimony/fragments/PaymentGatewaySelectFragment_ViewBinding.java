/*
 * Connects the two gateway rows in a PaymentGatewaySelectFragment's layout to its onLaunchPayPal
 * and onLaunchCCAvenue methods, and later detaches them. The constructor looks up each view inside
 * the given source view and installs a debounced click listener on it. unbind drops the fragment
 * reference and both listeners, and may run only once.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class PaymentGatewaySelectFragment_ViewBinding implements Unbinder {
  private PaymentGatewaySelectFragment target;

  private View view2131755613;

  private View view2131755615;

  @UiThread
  public PaymentGatewaySelectFragment_ViewBinding(final PaymentGatewaySelectFragment target,
      View source) {
    // Kept only so unbind can tell whether the bindings are still live; the listeners call the
    // final constructor parameter instead.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.launchPaypal, "method 'onLaunchPayPal'");
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaunchPayPal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launchCCAvenue, "method 'onLaunchCCAvenue'");
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaunchCCAvenue(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
  }
}
