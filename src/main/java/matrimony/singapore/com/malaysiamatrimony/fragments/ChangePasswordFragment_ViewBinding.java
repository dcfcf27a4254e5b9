/*
 * Binds a password change form. It looks up a submit label and a back-arrow image, attaches
 * debounced click listeners that call onChangePassword and goBack on the fragment, and stores
 * three password EditTexts without listeners. unbind clears all five fragment fields, detaches
 * both listeners and may run only once.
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

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept only so unbind can remove the two listeners, because each one captures the fragment.
   */
  private View textSubmitPasswordView;
  private View imageBackArrowView;

  /**
   * Must run on the main thread. Each of the five ids must exist in source with the right type, or
   * the lookup throws IllegalStateException.
   */
  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textSubmitPassword, "field 'textSubmitPassword' and method 'onChangePassword'");
    target.textSubmitPassword = Utils.castView(view, R.id.textSubmitPassword, "field 'textSubmitPassword'", TextView.class);
    textSubmitPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'goBack'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // The fragment reads the three password inputs; this binding attaches nothing to them.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call fail with IllegalStateException instead of working
    // on fields that are already cleared.
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSubmitPassword = null;
    target.imageBackArrow = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    // The listeners are removed so the views no longer reach the fragment after unbind.
    textSubmitPasswordView.setOnClickListener(null);
    textSubmitPasswordView = null;
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
  }
}
