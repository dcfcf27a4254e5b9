/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in a fragment field. Six of those views also get a debouncing click listener
 * that forwards to a fragment method. The binding keeps its own references to those six views so
 * that unbind can detach their listeners. unbind clears both the fragment's view fields and these
 * references, and can succeed only once.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import matrimony.singapore.com.malaysiamatrimony.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other five View fields
   * below serve the same purpose.
   */
  private View edtEmailView;
  private View edtPasswordView;
  private View textLoginView;
  private View textRegisterView;
  private View remenberPasswordView;
  private View connectWithFacebookView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edtEmail, "field 'edtEmail' and method 'onClickEditText'");
    // castView checks that the found view is an EditText, so a layout with a different widget
    // under this id fails here rather than at first use.
    target.edtEmail = Utils.castView(view, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    edtEmailView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted back on the
    // main thread, so a burst of taps triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onClickEditText takes no argument, so the clicked view p0 is
        // not forwarded.
        target.onClickEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPassWord, "field 'edtPassword' and method 'onPassword'");
    target.edtPassword = Utils.castView(view, R.id.edtPassWord, "field 'edtPassword'", EditText.class);
    edtPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginNext, "field 'textLogin' and method 'onLoginPage'");
    target.textLogin = Utils.castView(view, R.id.loginNext, "field 'textLogin'", TextView.class);
    textLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPage(p0);
      }
    });
    // facebookLayout, frameAnimations and fbLogin get no click handler, so no View reference is
    // kept for them.
    target.facebookLayout = Utils.findRequiredViewAsType(source, R.id.facebookLinear, "field 'facebookLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textRegister, "field 'textRegister' and method 'onGoToRegisterPage'");
    target.textRegister = Utils.castView(view, R.id.textRegister, "field 'textRegister'", TextView.class);
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToRegisterPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remenberPassword, "field 'remenberPassword' and method 'onGoToForgotFragment'");
    target.remenberPassword = Utils.castView(view, R.id.remenberPassword, "field 'remenberPassword'", TextView.class);
    remenberPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToForgotFragment(p0);
      }
    });
    target.frameAnimations = Utils.findRequiredViewAsType(source, R.id.frameAnimations, "field 'frameAnimations'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.connectWithFacebook, "field 'connectWithFacebook' and method 'connectFacebook'");
    target.connectWithFacebook = Utils.castView(view, R.id.connectWithFacebook, "field 'connectWithFacebook'", TextView.class);
    connectWithFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectFacebook(p0);
      }
    });
    // The view must be a Facebook SDK LoginButton, and a mismatch throws here.
    target.fbLogin = Utils.findRequiredViewAsType(source, R.id.fb_login, "field 'fbLogin'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled so the fragment's fields can still be
    // cleared below.
    LoginFragment target = this.target;
    // A second call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtPassword = null;
    target.textLogin = null;
    target.facebookLayout = null;
    target.textRegister = null;
    target.remenberPassword = null;
    target.frameAnimations = null;
    target.connectWithFacebook = null;
    target.fbLogin = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would keep it reachable from the view.
    edtEmailView.setOnClickListener(null);
    edtEmailView = null;
    edtPasswordView.setOnClickListener(null);
    edtPasswordView = null;
    textLoginView.setOnClickListener(null);
    textLoginView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    remenberPasswordView.setOnClickListener(null);
    remenberPasswordView = null;
    connectWithFacebookView.setOnClickListener(null);
    connectWithFacebookView = null;
  }
}
