/*
 * Finds the profile form's views inside a given root view, stores them in the fragment's fields,
 * and sends clicks on fourteen of them to the fragment's handler methods through debouncing
 * listeners. The constructor does all of the binding in one pass. unbind reverses it: it clears
 * every fragment field it set, detaches each listener, and rejects a second call. The only state
 * shared between the two is the target reference plus one field per clickable view, kept so that
 * unbind can reach that view's listener.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Implementing Unbinder lets a caller release all of these bindings through one unbind call,
 * without knowing the individual fields.
 */
public class ProfileInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings have
   * already been released.
   */
  private ProfileInformationFragment target;

  /**
   * Holds the back-arrow view only so unbind can remove its click listener. Each view field below
   * follows the same pattern, one for every view that is given a click handler.
   */
  private View view2131755416;

  private View view2131755647;

  private View view2131755649;

  private View view2131755653;

  private View view2131755661;

  private View view2131755663;

  private View view2131755665;

  private View view2131755667;

  private View view2131755414;

  private View view2131755669;

  private View view2131755671;

  private View view2131755646;

  private View view2131755655;

  private View view2131755659;

  /**
   * Precondition: source must already contain every referenced id with a compatible view type. If
   * a lookup or cast fails, the library's Utils throws an exception whose message carries the
   * description string, so construction either binds everything or fails.
   */
  @UiThread
  public ProfileInformationFragment_ViewBinding(final ProfileInformationFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It keeps the untyped View so the same
    // object can be cast into the fragment's field, saved in this class and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBackClicked'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    // Tap path example: a tap on the back arrow reaches DebouncingOnClickListener, which
    // suppresses rapid repeat clicks and then calls doClick. doClick forwards the tapped view as
    // p0 to target.onImageBackClicked. The anonymous listener captures the final target parameter,
    // not the field, so it still works after unbind nulls this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked(p0);
      }
    });
    // Views without a handler are looked up and cast in a single call. No field is kept for them
    // in this class because unbind has no listener to remove from them.
    target.linearProfileFor = Utils.findRequiredViewAsType(source, R.id.linearProfileFor, "field 'linearProfileFor'", LinearLayout.class);
    target.textProfileFor = Utils.findRequiredViewAsType(source, R.id.textProfileFor, "field 'textProfileFor'", TextView.class);
    // The full-name EditText reports taps to onFullName through a click listener rather than a
    // text watcher, so the handler runs on a tap, not on each edit.
    view = Utils.findRequiredView(source, R.id.edtFullName, "field 'edtFullName' and method 'onFullName'");
    target.edtFullName = Utils.castView(view, R.id.edtFullName, "field 'edtFullName'", EditText.class);
    view2131755647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullName(p0);
      }
    });
    target.textDateOfBirth = Utils.findRequiredViewAsType(source, R.id.textDateOfBirth, "field 'textDateOfBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearGender, "field 'linearGender' and method 'onGenderClick'");
    target.linearGender = Utils.castView(view, R.id.linearGender, "field 'linearGender'", LinearLayout.class);
    view2131755649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClick(p0);
      }
    });
    target.textGender = Utils.findRequiredViewAsType(source, R.id.textGender, "field 'textGender'", TextView.class);
    target.textContactNumber = Utils.findRequiredViewAsType(source, R.id.textContactNumber, "field 'textContactNumber'", TextView.class);
    target.textEmailId = Utils.findRequiredViewAsType(source, R.id.textEmailId, "field 'textEmailId'", TextView.class);
    // Marital status row, wired like the gender row above: the container is both stored and made
    // clickable, and the separate TextView beside it is stored plain.
    view = Utils.findRequiredView(source, R.id.linearMaritalStatus, "field 'linearMaritalStatus' and method 'onMaritalClick'");
    target.linearMaritalStatus = Utils.castView(view, R.id.linearMaritalStatus, "field 'linearMaritalStatus'", LinearLayout.class);
    view2131755653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaritalClick(p0);
      }
    });
    target.textMaritalStatus = Utils.findRequiredViewAsType(source, R.id.textMaritalStatus, "field 'textMaritalStatus'", TextView.class);
    // The mother-language row's handler is named onLinearClick. The name is kept as written,
    // because the call below must match the fragment's method exactly.
    view = Utils.findRequiredView(source, R.id.linearMotherLanguage, "field 'linearMotherLanguage' and method 'onLinearClick'");
    target.linearMotherLanguage = Utils.castView(view, R.id.linearMotherLanguage, "field 'linearMotherLanguage'", LinearLayout.class);
    view2131755661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    target.textMotherLanguage = Utils.findRequiredViewAsType(source, R.id.textMotherLanguage, "field 'textMotherLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearReligion, "field 'linearReligion' and method 'onReligion'");
    target.linearReligion = Utils.castView(view, R.id.linearReligion, "field 'linearReligion'", LinearLayout.class);
    view2131755663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReligion(p0);
      }
    });
    target.textReligion = Utils.findRequiredViewAsType(source, R.id.textReligion, "field 'textReligion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearCaste, "field 'linearCaste' and method 'onCaste'");
    target.linearCaste = Utils.castView(view, R.id.linearCaste, "field 'linearCaste'", LinearLayout.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaste(p0);
      }
    });
    target.textCaste = Utils.findRequiredViewAsType(source, R.id.textCaste, "field 'textCaste'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearRasi, "field 'linearRasi' and method 'onRasiClick'");
    target.linearRasi = Utils.castView(view, R.id.linearRasi, "field 'linearRasi'", LinearLayout.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRasiClick(p0);
      }
    });
    target.textRasi = Utils.findRequiredViewAsType(source, R.id.textRasi, "field 'textRasi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearStar, "field 'linearStar' and method 'onStarClick'");
    target.linearStar = Utils.castView(view, R.id.linearStar, "field 'linearStar'", LinearLayout.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    target.textStar = Utils.findRequiredViewAsType(source, R.id.textStar, "field 'textStar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearDhosham, "field 'linearDhosham' and method 'onDhoshamClick'");
    target.linearDhosham = Utils.castView(view, R.id.linearDhosham, "field 'linearDhosham'", LinearLayout.class);
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDhoshamClick(p0);
      }
    });
    target.textDhosham = Utils.findRequiredViewAsType(source, R.id.textDhosham, "field 'textDhosham'", TextView.class);
    // The submit row is bound to onSubmitClick. Its view is saved in its own field so unbind can
    // detach it like the others.
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onSubmitClick'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    // The description EditText is clickable through onEditContents, the same way edtFullName is.
    view = Utils.findRequiredView(source, R.id.edtContents, "field 'edtContents' and method 'onEditContents'");
    target.edtContents = Utils.castView(view, R.id.edtContents, "field 'edtContents'", EditText.class);
    view2131755646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditContents(p0);
      }
    });
    target.profileDescriptionFor = Utils.findRequiredViewAsType(source, R.id.profileDescriptionFor, "field 'profileDescriptionFor'", TextView.class);
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    // The children row and the child-count field both get handlers. linearChildrensCount between
    // them is stored without one.
    view = Utils.findRequiredView(source, R.id.linearChildrens, "field 'linearChildrens' and method 'onChildrens'");
    target.linearChildrens = Utils.castView(view, R.id.linearChildrens, "field 'linearChildrens'", LinearLayout.class);
    view2131755655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildrens(p0);
      }
    });
    target.linearChildrensCount = Utils.findRequiredViewAsType(source, R.id.linearChildrensCount, "field 'linearChildrensCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edtChildCount, "field 'edtChildCount' and method 'onChildCounts'");
    target.edtChildCount = Utils.castView(view, R.id.edtChildCount, "field 'edtChildCount'", EditText.class);
    view2131755659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildCounts(p0);
      }
    });
    target.textChildrens = Utils.findRequiredViewAsType(source, R.id.textChildrens, "field 'textChildrens'", TextView.class);
    // These two are bound as plain View with no cast, so any view type carrying these ids passes
    // the lookup.
    target.childrenViewId = Utils.findRequiredView(source, R.id.childrenViewId, "field 'childrenViewId'");
    target.childCountViewId = Utils.findRequiredView(source, R.id.childCountViewId, "field 'childCountViewId'");
    // loader must be a FrameLayout, otherwise the typed lookup throws during construction.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before nulling the field. The checks and clearing below then
    // use the local, and the field already reads as released.
    ProfileInformationFragment target = this.target;
    // A second unbind call lands here because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field the constructor assigned stops the fragment from holding the old
    // view tree after this call.
    target.imageBackArrow = null;
    target.linearProfileFor = null;
    target.textProfileFor = null;
    target.edtFullName = null;
    target.textDateOfBirth = null;
    target.linearGender = null;
    target.textGender = null;
    target.textContactNumber = null;
    target.textEmailId = null;
    target.linearMaritalStatus = null;
    target.textMaritalStatus = null;
    target.linearMotherLanguage = null;
    target.textMotherLanguage = null;
    target.linearReligion = null;
    target.textReligion = null;
    target.linearCaste = null;
    target.textCaste = null;
    target.linearRasi = null;
    target.textRasi = null;
    target.linearStar = null;
    target.textStar = null;
    target.linearDhosham = null;
    target.textDhosham = null;
    target.linearSubmit = null;
    target.edtContents = null;
    target.profileDescriptionFor = null;
    target.linearScroll = null;
    target.linearProgress = null;
    target.linearChildrens = null;
    target.linearChildrensCount = null;
    target.edtChildCount = null;
    target.textChildrens = null;
    target.childrenViewId = null;
    target.childCountViewId = null;
    target.loader = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the captured fragment. Every field here was set by the constructor, so none is null on
    // the first call.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755647.setOnClickListener(null);
    view2131755647 = null;
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    // The submit row's listener is cleared here, in the same order its field is declared, after
    // the dhosham row.
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
    view2131755655.setOnClickListener(null);
    view2131755655 = null;
    // Last listener and field cleared. After this, nothing in this object refers to any view or to
    // the fragment.
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
  }
}
