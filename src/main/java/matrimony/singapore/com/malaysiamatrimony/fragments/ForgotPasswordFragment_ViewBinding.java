/*
 * Binds a ForgotPasswordFragment to its layout. The constructor finds four required views under
 * source, assigns them to the fragment, and gives three of them debounced click listeners that
 * call a fragment handler with the clicked view. unbind nulls those four fields, removes the three
 * listeners, and throws if it is called a second time.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View view2131755416;

  private View view2131755461;

  private View view2131755462;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    // view is scratch for the three clickable lookups. Each result is saved into its own View
    // field so that unbind can reach it.
    View view;
    // A missing id or a view of the wrong class throws here, with the quoted field and method text
    // in the message.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onGoingBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingBackArrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtEmailForgot, "field 'edtEmailForgot' and method 'edtEmailForgot'");
    target.edtEmailForgot = Utils.castView(view, R.id.edtEmailForgot, "field 'edtEmailForgot'", EditText.class);
    view2131755461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here edtEmailForgot is the fragment's method of that name, not its field; Java keeps
        // fields and methods in separate namespaces.
        target.edtEmailForgot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textResetPassword, "field 'textResetPassword' and method 'onSendingValues'");
    target.textResetPassword = Utils.castView(view, R.id.textResetPassword, "field 'textResetPassword'", TextView.class);
    view2131755462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendingValues(p0);
      }
    });
    // frameAnimations only gets a field, so there is no listener to remove for it later.
    target.frameAnimations = Utils.findRequiredViewAsType(source, R.id.frameAnimations, "field 'frameAnimations'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackArrow = null;
    target.edtEmailForgot = null;
    target.textResetPassword = null;
    target.frameAnimations = null;

    // Each listener is removed before its reference is dropped, so a click after unbinding no
    // longer reaches the fragment.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
    view2131755462.setOnClickListener(null);
    view2131755462 = null;
  }
}
