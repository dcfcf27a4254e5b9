/*
 * Connects an OtpFragment to the views of its layout. The constructor looks up five views under
 * source, stores each one in a fragment field and attaches click listeners that forward to the
 * fragment's handlers. unbind later reverses all of this. The constructor must run before unbind,
 * and unbind may run only once.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class OtpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OtpFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the other view fields follow the
   * same pattern, one per clicked view.
   */
  private View view2131755416;

  private View view2131755571;

  private View view2131755574;

  private View view2131755575;

  @UiThread
  public OtpFragment_ViewBinding(final OtpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description names
    // what was being bound. The view found under R.id.imageBackArrow is stored in imageVerifyIcon,
    // and its clicks go to onBackToSection.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageVerifyIcon' and method 'onBackToSection'");
    target.imageVerifyIcon = Utils.castView(view, R.id.imageBackArrow, "field 'imageVerifyIcon'", ImageView.class);
    view2131755416 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToSection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtOtp, "field 'edtOtp' and method 'onEditOtp'");
    target.edtOtp = Utils.castView(view, R.id.edtOtp, "field 'edtOtp'", EditText.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditOtp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textVerify, "field 'textVerify' and method 'onVerify'");
    target.textVerify = Utils.castView(view, R.id.textVerify, "field 'textVerify'", TextView.class);
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerify(p0);
      }
    });
    // countDownTimer gets no click handler, so no view field is kept for it and unbind only nulls
    // the fragment field.
    target.countDownTimer = Utils.findRequiredViewAsType(source, R.id.countDownTimer, "field 'countDownTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skipToContinue, "field 'textSkipToContinue' and method 'onSkip'");
    target.textSkipToContinue = Utils.castView(view, R.id.skipToContinue, "field 'textSkipToContinue'", TextView.class);
    view2131755575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVerifyIcon = null;
    target.edtOtp = null;
    target.textVerify = null;
    target.countDownTimer = null;
    target.textSkipToContinue = null;

    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755575.setOnClickListener(null);
    view2131755575 = null;
  }
}
