/*
 * Binds the detailed search form's views into a RegularSearchFragment and connects its taps to the
 * fragment's handlers. The constructor finds each required view by id, casts it, and stores it in
 * the fragment. For eleven views it also installs a debouncing listener that forwards the tapped
 * view to a fragment method, and keeps that view in a private field. unbind reverses all of this
 * once: it nulls the fragment's fields, then clears each listener through the saved views. A
 * second unbind call throws IllegalStateException.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class RegularSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. Its being null is the only signal
   * that bindings were already cleared.
   */
  private RegularSearchFragment target;

  /**
   * The saved clickable views exist so unbind can detach listeners after the fragment's own
   * references are gone. Each one pairs with one handler below, such as textFromAgeView with
   * onAgeClick.
   */
  private View textFromAgeView;

  private View textToAgeView;

  /**
   * Pairs with the fragment field textfromInches and the handler fromInchesClick.
   */
  private View textFromInchesView;

  private View textToInchesView;

  private View linearSearchMaritalView;

  private View linearSearchReligionView;

  /**
   * Pairs with the id and fragment field linearSearchtMotherTongue and the handler
   * onLinearSearchMotherTongue.
   */
  private View linearSearchMotherTongueView;

  private View linearSearchCasteView;

  private View linearSearchCountryView;

  private View linearSearchQualificationView;

  private View linearSubmitView;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws at once with the
   * quoted field text. Fields set before the failure stay set.
   */
  @UiThread
  public RegularSearchFragment_ViewBinding(final RegularSearchFragment target, View source) {
    this.target = target;

    View view;
    // The gender text is bound as a field only, with no click handler, unlike the age and height
    // pickers that follow.
    target.textSearchGender = Utils.findRequiredViewAsType(source, R.id.textSearchGender, "field 'textSearchGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textFromAge, "field 'textFromAge' and method 'onAgeClick'");
    target.textFromAge = Utils.castView(view, R.id.textFromAge, "field 'textFromAge'", TextView.class);
    textFromAgeView = view;
    // Example: a tap on the from-age text reaches DebouncingOnClickListener.onClick, which calls
    // doClick only if clicks are currently enabled. Then target.onAgeClick runs with p0 being that
    // TextView. A second tap before re-enable is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textToAge, "field 'textToAge' and method 'toAgeClick'");
    target.textToAge = Utils.castView(view, R.id.textToAge, "field 'textToAge'", TextView.class);
    textToAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgeClick(p0);
      }
    });
    // loader is fetched here with findRequiredViewAsType, between the age and height bindings. Its
    // position has no effect beyond the point at which a missing id would stop binding.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.textfromInches, "field 'textfromInches' and method 'fromInchesClick'");
    target.textfromInches = Utils.castView(view, R.id.textfromInches, "field 'textfromInches'", TextView.class);
    textFromInchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromInchesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textToInches, "field 'textToInches' and method 'toInchesClick'");
    target.textToInches = Utils.castView(view, R.id.textToInches, "field 'textToInches'", TextView.class);
    textToInchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInchesClick(p0);
      }
    });
    // The marital, religion, mother-tongue, caste, country and qualification rows each follow the
    // same pattern. The clickable LinearLayout gets the handler, and the TextView bound right
    // after it has no listener.
    view = Utils.findRequiredView(source, R.id.linearSearchMarital, "field 'linearSearchMarital' and method 'searchMarital'");
    target.linearSearchMarital = Utils.castView(view, R.id.linearSearchMarital, "field 'linearSearchMarital'", LinearLayout.class);
    linearSearchMaritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMarital(p0);
      }
    });
    target.textSearchMarital = Utils.findRequiredViewAsType(source, R.id.textSearchMarital, "field 'textSearchMarital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSearchReligion, "field 'linearSearchReligion' and method 'onreligionClick'");
    target.linearSearchReligion = Utils.castView(view, R.id.linearSearchReligion, "field 'linearSearchReligion'", LinearLayout.class);
    linearSearchReligionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onreligionClick(p0);
      }
    });
    target.textSearchReligion = Utils.findRequiredViewAsType(source, R.id.textSearchReligion, "field 'textSearchReligion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSearchtMotherTongue, "field 'linearSearchtMotherTongue' and method 'onLinearSearchMotherTongue'");
    target.linearSearchtMotherTongue = Utils.castView(view, R.id.linearSearchtMotherTongue, "field 'linearSearchtMotherTongue'", LinearLayout.class);
    linearSearchMotherTongueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSearchMotherTongue(p0);
      }
    });
    target.textSearchMotherTongue = Utils.findRequiredViewAsType(source, R.id.textSearchMotherTongue, "field 'textSearchMotherTongue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSearchCaste, "field 'linearSearchCaste' and method 'searchCaste'");
    target.linearSearchCaste = Utils.castView(view, R.id.linearSearchCaste, "field 'linearSearchCaste'", LinearLayout.class);
    linearSearchCasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCaste(p0);
      }
    });
    target.textSearchCaste = Utils.findRequiredViewAsType(source, R.id.textSearchCaste, "field 'textSearchCaste'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSearchCountry, "field 'linearSearchCountry' and method 'searchCountry'");
    target.linearSearchCountry = Utils.castView(view, R.id.linearSearchCountry, "field 'linearSearchCountry'", LinearLayout.class);
    linearSearchCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCountry(p0);
      }
    });
    target.textSearchCountry = Utils.findRequiredViewAsType(source, R.id.textSearchCountry, "field 'textSearchCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSearchQualification, "field 'linearSearchQualification' and method 'searchQualification'");
    target.linearSearchQualification = Utils.castView(view, R.id.linearSearchQualification, "field 'linearSearchQualification'", LinearLayout.class);
    linearSearchQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchQualification(p0);
      }
    });
    target.textSearchQualification = Utils.findRequiredViewAsType(source, R.id.textSearchQualification, "field 'textSearchQualification'", TextView.class);
    // The handler has the same name as the field. target.linearSubmit(p0) resolves to the method
    // because it is a call with an argument, and target.linearSubmit alone refers to the field.
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'linearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the fields can be cleared after this.target is already null; without it the
    // nulling below would have no fragment to reach.
    RegularSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nineteen fragment fields are cleared, matching every field the constructor set, including
    // the handler-free ones such as loader and textSearchGender.
    target.textSearchGender = null;
    target.textFromAge = null;
    target.textToAge = null;
    target.loader = null;
    target.textfromInches = null;
    target.textToInches = null;
    target.linearSearchMarital = null;
    target.textSearchMarital = null;
    target.linearSearchReligion = null;
    target.textSearchReligion = null;
    target.linearSearchtMotherTongue = null;
    target.textSearchMotherTongue = null;
    target.linearSearchCaste = null;
    target.textSearchCaste = null;
    target.linearSearchCountry = null;
    target.textSearchCountry = null;
    target.linearSearchQualification = null;
    target.textSearchQualification = null;
    target.linearSubmit = null;

    // Each saved view loses its listener, and with it the listener's captured reference to the
    // fragment, before the saved field itself is nulled.
    textFromAgeView.setOnClickListener(null);
    textFromAgeView = null;
    textToAgeView.setOnClickListener(null);
    textToAgeView = null;
    textFromInchesView.setOnClickListener(null);
    textFromInchesView = null;
    textToInchesView.setOnClickListener(null);
    textToInchesView = null;
    linearSearchMaritalView.setOnClickListener(null);
    linearSearchMaritalView = null;
    linearSearchReligionView.setOnClickListener(null);
    linearSearchReligionView = null;
    linearSearchMotherTongueView.setOnClickListener(null);
    linearSearchMotherTongueView = null;
    linearSearchCasteView.setOnClickListener(null);
    linearSearchCasteView = null;
    linearSearchCountryView.setOnClickListener(null);
    linearSearchCountryView = null;
    linearSearchQualificationView.setOnClickListener(null);
    linearSearchQualificationView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
  }
}
