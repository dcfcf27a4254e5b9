/*
 * Binds the registration screen's views into a RegisterFragment and routes its taps to the
 * fragment's handler methods. The constructor looks up each view by id in the inflated source
 * hierarchy, casts it, and stores it in the matching fragment field. It wraps ten of the views in
 * debouncing click listeners that call a fragment method, and keeps a private reference to each of
 * those ten views. unbind must run at most once, after binding: it nulls the fragment's fields and
 * then uses the saved references to detach the listeners.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

import matrimony.singapore.com.malaysiamatrimony.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first, so a second unbind call finds
   * null and throws instead of running again.
   */
  private RegisterFragment target;

  /**
   * Each of these View fields holds a clickable view only so unbind can still reach it to remove
   * the listener after the fragment's own field for that view has been nulled. Views bound without
   * a handler have no such field.
   */
  private View selfieIconView;

  private View linearStartView;

  private View linearGenderView;

  private View linearDOBView;

  private View linearReligionView;

  private View linearMotherTongueView;

  private View linearCasteView;

  private View linearProfileForView;

  private View countryCodePickerView;

  private View imageBackArrowView;

  /**
   * Must run on the main thread. findRequiredView throws IllegalStateException with the quoted
   * field/method text when the id is absent, and castView throws when the view is not of the given
   * class. A layout that drops or retypes any of these views therefore fails here, at bind time,
   * rather than later with a null field.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused for every clickable binding, always in the same order: look up, cast into the
    // fragment field, save in the matching View field, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.selfieIcon, "field 'imageSelfiIcon' and method 'onOpenImage'");
    target.imageSelfiIcon = Utils.castView(view, R.id.selfieIcon, "field 'imageSelfiIcon'", ImageView.class);
    selfieIconView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes it. DebouncingOnClickListener ignores a click that arrives before clicks are
    // re-enabled on the main thread after an earlier one, so a fast double tap on the selfie icon
    // calls onOpenImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearStart, "field 'linearStart' and method 'onLinearStart'");
    target.linearStart = Utils.castView(view, R.id.linearStart, "field 'linearStart'", LinearLayout.class);
    linearStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearStart(p0);
      }
    });
    // Views with no handler use findRequiredViewAsType, which does the lookup and cast in one call
    // and needs no saved view, because there is no listener to detach later.
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", EditText.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", EditText.class);
    target.edtPassWord = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassWord'", EditText.class);
    target.edtConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linearGender, "field 'linearGender' and method 'onGenderClick'");
    target.linearGender = Utils.castView(view, R.id.linearGender, "field 'linearGender'", LinearLayout.class);
    linearGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClick(p0);
      }
    });
    target.textGender = Utils.findRequiredViewAsType(source, R.id.textGender, "field 'textGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearDOB, "field 'linearDOB' and method 'openingDateOfBirth'");
    target.linearDOB = Utils.castView(view, R.id.linearDOB, "field 'linearDOB'", LinearLayout.class);
    linearDOBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openingDateOfBirth(p0);
      }
    });
    target.textDateOfBirth = Utils.findRequiredViewAsType(source, R.id.textDateOfBirth, "field 'textDateOfBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearReligion, "field 'linearReligion' and method 'onReligionClick'");
    target.linearReligion = Utils.castView(view, R.id.linearReligion, "field 'linearReligion'", LinearLayout.class);
    linearReligionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReligionClick(p0);
      }
    });
    target.textReligion = Utils.findRequiredViewAsType(source, R.id.textReligion, "field 'textReligion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearMotherTongue, "field 'linearMotherTongue' and method 'onMotherTongueClick'");
    target.linearMotherTongue = Utils.castView(view, R.id.linearMotherTongue, "field 'linearMotherTongue'", LinearLayout.class);
    linearMotherTongueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMotherTongueClick(p0);
      }
    });
    target.textMotherTongue = Utils.findRequiredViewAsType(source, R.id.textMotherTongue, "field 'textMotherTongue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearCaste, "field 'linearCaste' and method 'onCasteClicked'");
    target.linearCaste = Utils.castView(view, R.id.linearCaste, "field 'linearCaste'", LinearLayout.class);
    linearCasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCasteClicked(p0);
      }
    });
    target.textCaste = Utils.findRequiredViewAsType(source, R.id.textCaste, "field 'textCaste'", TextView.class);
    // linearMobile, regProgressBar, linearCountry, textCountry and textProfileFor get fields only;
    // this binding sends taps on them to no handler.
    target.linearMobile = Utils.findRequiredViewAsType(source, R.id.linearMobile, "field 'linearMobile'", LinearLayout.class);
    target.regProgressBar = Utils.findRequiredViewAsType(source, R.id.regProgressBar, "field 'regProgressBar'", ProgressBar.class);
    target.linearCountry = Utils.findRequiredViewAsType(source, R.id.linearCountry, "field 'linearCountry'", LinearLayout.class);
    target.textCountry = Utils.findRequiredViewAsType(source, R.id.textCountry, "field 'textCountry'", TextView.class);
    target.textProfileFor = Utils.findRequiredViewAsType(source, R.id.textProfileFor, "field 'textProfileFor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearProfileFor, "field 'linearProfileFor' and method 'onProfileClick'");
    target.linearProfileFor = Utils.castView(view, R.id.linearProfileFor, "field 'linearProfileFor'", LinearLayout.class);
    linearProfileForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick(p0);
      }
    });
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    // The picker gets the same treatment as the layouts. It is cast to CountryCodePicker, stored
    // on the fragment, and its clicks go through the debouncer to onCodePickerSelect with the
    // picker as p0.
    view = Utils.findRequiredView(source, R.id.countryCodePicker, "field 'countryCodePicker' and method 'onCodePickerSelect'");
    target.countryCodePicker = Utils.castView(view, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    countryCodePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodePickerSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackArrow(p0);
      }
    });
    // loader is bound last. If its id is missing, the exception is thrown after every earlier
    // field and listener is already set, which leaves the fragment partly bound and this binding's
    // unbind never reachable through a returned object.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelfiIcon = null;
    target.linearStart = null;
    target.edtFullName = null;
    target.edtEmailAddress = null;
    target.edtPassWord = null;
    target.edtConfirmPassWord = null;
    target.linearGender = null;
    target.textGender = null;
    target.linearDOB = null;
    target.textDateOfBirth = null;
    target.linearReligion = null;
    target.textReligion = null;
    target.linearMotherTongue = null;
    target.textMotherTongue = null;
    target.linearCaste = null;
    target.textCaste = null;
    target.linearMobile = null;
    target.regProgressBar = null;
    target.linearCountry = null;
    target.textCountry = null;
    target.textProfileFor = null;
    target.linearProfileFor = null;
    target.edtMobileNumber = null;
    target.countryCodePicker = null;
    target.imageBackArrow = null;
    target.loader = null;

    // Setting each listener to null drops the captured target from views that may outlive the
    // fragment, and nulling the field releases this binding's hold on the view.
    selfieIconView.setOnClickListener(null);
    selfieIconView = null;
    linearStartView.setOnClickListener(null);
    linearStartView = null;
    linearGenderView.setOnClickListener(null);
    linearGenderView = null;
    linearDOBView.setOnClickListener(null);
    linearDOBView = null;
    linearReligionView.setOnClickListener(null);
    linearReligionView = null;
    linearMotherTongueView.setOnClickListener(null);
    linearMotherTongueView = null;
    linearCasteView.setOnClickListener(null);
    linearCasteView = null;
    linearProfileForView.setOnClickListener(null);
    linearProfileForView = null;
    countryCodePickerView.setOnClickListener(null);
    countryCodePickerView = null;
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
  }
}
