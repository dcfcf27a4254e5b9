/*
 * Connects eight clickable rows in a HomeMoreFragment's view to that fragment. The constructor
 * finds each row by id in source and casts it to LinearLayout. It stores the row in the fragment's
 * matching field, keeps its own reference to it, and sets a click listener that forwards to one
 * handler method on the fragment. unbind undoes all of this exactly once, and the binding is of no
 * further use afterwards.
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

public class HomeMoreFragment_ViewBinding implements Unbinder {
  private HomeMoreFragment target;

  /**
   * Each of these fields holds the same row that was handed to the fragment. This lets unbind
   * still reach the row to remove its listener after the fragment's field has been cleared.
   */
  private View view2131755474;

  private View view2131755475;

  private View view2131755476;

  private View view2131755477;

  private View view2131755478;

  private View view2131755479;

  private View view2131755480;

  private View view2131755481;

  @UiThread
  public HomeMoreFragment_ViewBinding(final HomeMoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from source, and the quoted
    // text names the field and method that needed it. castView fails the same way when the row is
    // not a LinearLayout. A layout change that drops or retypes a row therefore breaks binding at
    // once, not at the first click.
    view = Utils.findRequiredView(source, R.id.linearMagicMatch, "field 'linearMagicMatch' and method 'matchClick'");
    target.linearMagicMatch = Utils.castView(view, R.id.linearMagicMatch, "field 'linearMagicMatch'", LinearLayout.class);
    view2131755474 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls matchClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.matchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearInterest, "field 'linearInterest' and method 'interestclick'");
    target.linearInterest = Utils.castView(view, R.id.linearInterest, "field 'linearInterest'", LinearLayout.class);
    view2131755475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interestclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMessages, "field 'linearMessages' and method 'messageclick'");
    target.linearMessages = Utils.castView(view, R.id.linearMessages, "field 'linearMessages'", LinearLayout.class);
    view2131755476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPhotoUpload, "field 'linearPhotoUpload' and method 'PhotoUpload'");
    target.linearPhotoUpload = Utils.castView(view, R.id.linearPhotoUpload, "field 'linearPhotoUpload'", LinearLayout.class);
    view2131755477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PhotoUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearNotifications, "field 'linearNotifications' and method 'onLinearNotifications'");
    target.linearNotifications = Utils.castView(view, R.id.linearNotifications, "field 'linearNotifications'", LinearLayout.class);
    view2131755478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearNotifications(p0);
      }
    });
    // Each row is bound the same way. The order does not matter, since each step looks up only its
    // own id.
    view = Utils.findRequiredView(source, R.id.linearUpGrade, "field 'linearUpGrade' and method 'onLinearUpgrade'");
    target.linearUpGrade = Utils.castView(view, R.id.linearUpGrade, "field 'linearUpGrade'", LinearLayout.class);
    view2131755479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearUpgrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAccountsettings, "field 'linearAccountsettings' and method 'onaccountSettings'");
    target.linearAccountsettings = Utils.castView(view, R.id.linearAccountsettings, "field 'linearAccountsettings'", LinearLayout.class);
    view2131755480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaccountSettings(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLogoutSettings, "field 'linearLogoutSettings' and method 'onLogoutSettings'");
    target.linearLogoutSettings = Utils.castView(view, R.id.linearLogoutSettings, "field 'linearLogoutSettings'", LinearLayout.class);
    view2131755481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutSettings(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method still
    // reach the fragment.
    HomeMoreFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old rows, so they are not kept
    // alive after the view is destroyed.
    target.linearMagicMatch = null;
    target.linearInterest = null;
    target.linearMessages = null;
    target.linearPhotoUpload = null;
    target.linearNotifications = null;
    target.linearUpGrade = null;
    target.linearAccountsettings = null;
    target.linearLogoutSettings = null;

    // Each listener reaches the fragment through target. Removing it stops a row that outlives the
    // binding from holding on to the fragment or calling into it.
    view2131755474.setOnClickListener(null);
    view2131755474 = null;
    view2131755475.setOnClickListener(null);
    view2131755475 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
    view2131755477.setOnClickListener(null);
    view2131755477 = null;
    view2131755478.setOnClickListener(null);
    view2131755478 = null;
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
    view2131755480.setOnClickListener(null);
    view2131755480 = null;
    view2131755481.setOnClickListener(null);
    view2131755481 = null;
  }
}
