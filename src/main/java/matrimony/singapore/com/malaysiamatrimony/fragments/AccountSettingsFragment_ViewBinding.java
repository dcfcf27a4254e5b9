/*
 * Binds three clickable rows of AccountSettingsFragment and routes their clicks to its handlers:
 * protect photo, change password and delete profile. Each row is looked up by id, cast into the
 * fragment's LinearLayout field and given a DebouncingOnClickListener that calls the matching
 * method. The views are also kept in this object, so unbind can remove the listeners after
 * clearing the fields. unbind may run once; a second call throws.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
  private AccountSettingsFragment target;

  /**
   * Kept apart from the target's fields so unbind can still reach the views after those fields are
   * nulled.
   */
  private View protectPhotoView;
  private View changePasswordView;
  private View deleteProfileView;

  @UiThread
  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: it throws when the id is missing, and the message names both the field
    // and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.linearProtectPhoto, "field 'linearProtectPhoto' and method 'onProtectPhoto'");
    // The same view is cast to LinearLayout for the field, so a wrong widget type fails here
    // rather than at first use.
    target.linearProtectPhoto = Utils.castView(view, R.id.linearProtectPhoto, "field 'linearProtectPhoto'", LinearLayout.class);
    protectPhotoView = view;
    // Debouncing suppresses rapid repeat taps, so a double tap does not call onProtectPhoto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectPhoto(p0);
      }
    });
    // The change-password row follows the same pattern and routes to onLinearChangePassword.
    view = Utils.findRequiredView(source, R.id.linearChangePassword, "field 'linearChangePassword' and method 'onLinearChangePassword'");
    target.linearChangePassword = Utils.castView(view, R.id.linearChangePassword, "field 'linearChangePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearChangePassword(p0);
      }
    });
    // The delete-profile row routes to deleteprofile.
    view = Utils.findRequiredView(source, R.id.linearDeleteProfile, "field 'linearDeleteProfile' and method 'deleteprofile'");
    target.linearDeleteProfile = Utils.castView(view, R.id.linearDeleteProfile, "field 'linearDeleteProfile'", LinearLayout.class);
    deleteProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteprofile(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearProtectPhoto = null;
    target.linearChangePassword = null;
    target.linearDeleteProfile = null;

    // The listeners hold the final target reference, so removing them keeps the views from keeping
    // the fragment reachable.
    protectPhotoView.setOnClickListener(null);
    protectPhotoView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    deleteProfileView.setOnClickListener(null);
    deleteProfileView = null;
  }
}
