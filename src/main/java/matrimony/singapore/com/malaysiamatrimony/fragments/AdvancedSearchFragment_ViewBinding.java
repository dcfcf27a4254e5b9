/*
 * Binds the search form of an AdvancedSearchFragment to the views of an inflated layout and routes
 * taps on eighteen of those views to handler methods on the fragment. The constructor looks up
 * each view by resource id inside the source view and stores it in the matching fragment field.
 * For each clickable view it also keeps its own reference and attaches a listener that calls the
 * fragment. Plain labels, the income row, the city input and the loader are only looked up and
 * stored. unbind reverses all of this once: it nulls every fragment field and detaches every
 * listener, and any later call throws.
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

import matrimony.singapore.com.malaysiamatrimony.R;

public class AdvancedSearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The first unbind sets this to null, and that is how a
   * second unbind is detected.
   */
  private AdvancedSearchFragment target;

  /**
   * Each view kept below carries a click listener that captures the fragment, and is stored here
   * only so unbind can remove that listener. Views without listeners get no field of their own.
   */
  private View textFromAgeView;
  private View textToAgeView;
  private View textfromInchesView;
  private View textToInchesView;
  private View linearAdvanceMaritalView;
  private View linearAdvanceReligionView;
  private View linearAdvanceMotherTongueView;
  private View linearAdvanceCasteView;
  private View linearAdvanceCountryView;
  private View linearAdvanceQualificationView;
  private View linearAdvancePhysicalStatusView;
  private View linearAdvanceOccupationView;
  private View linearAdvanceStarView;
  private View linearAdvanceDhoshamView;
  private View linearAdvanceEatingHabitsView;
  private View linearAdvanceDrinkingHabitsView;
  private View linearSearchSmokingHabitsView;
  private View linearSubmitView;

  /**
   * Must run on the main thread because it touches views and attaches listeners. Every id must
   * exist in source with the expected type, or the lookup throws IllegalStateException and
   * construction stops; fragment fields bound before that point stay set.
   */
  @UiThread
  public AdvancedSearchFragment_ViewBinding(final AdvancedSearchFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped lookup so the same view can be cast
    // into the fragment field and also given a listener.
    View view;
    // The quoted text names the field in the exception message if the id is missing or the view is
    // not a TextView.
    target.textGender = Utils.findRequiredViewAsType(source, R.id.textSearchGender, "field 'textGender'", TextView.class);
    // The view is found once as a plain View and then cast. The message names both the field and
    // its handler, so a missing id points to either one.
    view = Utils.findRequiredView(source, R.id.textFromAge, "field 'textFromAge' and method 'onfromAge'");
    target.textFromAge = Utils.castView(view, R.id.textFromAge, "field 'textFromAge'", TextView.class);
    // Kept so unbind can detach the listener attached next.
    textFromAgeView = view;
    // The debouncing listener ignores a further click that arrives before the previous one is
    // handled and clicks are enabled again, so a quick double tap calls the handler once. The flag
    // is shared by all debouncing listeners, so a tap on another bound view in the same moment is
    // dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, so the handler receives the age label
        // itself.
        target.onfromAge(p0);
      }
    });
    // Same find, cast, keep and listen steps as the from-age label; taps go to onTpoAge.
    view = Utils.findRequiredView(source, R.id.textToAge, "field 'textToAge' and method 'onTpoAge'");
    target.textToAge = Utils.castView(view, R.id.textToAge, "field 'textToAge'", TextView.class);
    textToAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTpoAge(p0);
      }
    });
    // The two inch labels follow the same four steps as the age labels, each with its own handler.
    view = Utils.findRequiredView(source, R.id.textfromInches, "field 'textfromInches' and method 'onFromInch'");
    target.textfromInches = Utils.castView(view, R.id.textfromInches, "field 'textfromInches'", TextView.class);
    textfromInchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromInch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textToInches, "field 'textToInches' and method 'onToInch'");
    target.textToInches = Utils.castView(view, R.id.textToInches, "field 'textToInches'", TextView.class);
    textToInchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToInch(p0);
      }
    });
    // From here most criteria come as a pair. A LinearLayout row takes the tap, and a TextView is
    // stored with no listener of its own.
    view = Utils.findRequiredView(source, R.id.linearAdvanceMarital, "field 'linearAdvanceMarital' and method 'onAdvanceMarital'");
    target.linearAdvanceMarital = Utils.castView(view, R.id.linearAdvanceMarital, "field 'linearAdvanceMarital'", LinearLayout.class);
    linearAdvanceMaritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceMarital(p0);
      }
    });
    // Looked up in one call with findRequiredViewAsType, because no listener is attached and no
    // extra reference is needed.
    target.textAdvanceMarital = Utils.findRequiredViewAsType(source, R.id.textAdvanceMarital, "field 'textAdvanceMarital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceReligion, "field 'linearAdvanceReligion' and method 'onAdvanceReligion'");
    target.linearAdvanceReligion = Utils.castView(view, R.id.linearAdvanceReligion, "field 'linearAdvanceReligion'", LinearLayout.class);
    linearAdvanceReligionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceReligion(p0);
      }
    });
    target.textAdvanceReligion = Utils.findRequiredViewAsType(source, R.id.textAdvanceReligion, "field 'textAdvanceReligion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceMotherTongue, "field 'linearAdvanceMotherTongue' and method 'onAdvanceMother'");
    target.linearAdvanceMotherTongue = Utils.castView(view, R.id.linearAdvanceMotherTongue, "field 'linearAdvanceMotherTongue'", LinearLayout.class);
    linearAdvanceMotherTongueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceMother(p0);
      }
    });
    target.textAdvanceMotherTongue = Utils.findRequiredViewAsType(source, R.id.textAdvanceMotherTongue, "field 'textAdvanceMotherTongue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceCaste, "field 'linearAdvanceCaste' and method 'onAdvanceCaste'");
    target.linearAdvanceCaste = Utils.castView(view, R.id.linearAdvanceCaste, "field 'linearAdvanceCaste'", LinearLayout.class);
    linearAdvanceCasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceCaste(p0);
      }
    });
    target.textAdvanceCaste = Utils.findRequiredViewAsType(source, R.id.textAdvanceCaste, "field 'textAdvanceCaste'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceCountry, "field 'linearAdvanceCountry' and method 'onAdvanceCountry'");
    target.linearAdvanceCountry = Utils.castView(view, R.id.linearAdvanceCountry, "field 'linearAdvanceCountry'", LinearLayout.class);
    linearAdvanceCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceCountry(p0);
      }
    });
    target.textAdvanceCountry = Utils.findRequiredViewAsType(source, R.id.textAdvanceCountry, "field 'textAdvanceCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceQualification, "field 'linearAdvanceQualification' and method 'onAdvanceQualification'");
    target.linearAdvanceQualification = Utils.castView(view, R.id.linearAdvanceQualification, "field 'linearAdvanceQualification'", LinearLayout.class);
    linearAdvanceQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceQualification(p0);
      }
    });
    target.textAdvanceQualification = Utils.findRequiredViewAsType(source, R.id.textAdvanceQualification, "field 'textAdvanceQualification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvancePhysicalStatus, "field 'linearAdvancePhysicalStatus' and method 'onPhysicalStatus'");
    target.linearAdvancePhysicalStatus = Utils.castView(view, R.id.linearAdvancePhysicalStatus, "field 'linearAdvancePhysicalStatus'", LinearLayout.class);
    linearAdvancePhysicalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhysicalStatus(p0);
      }
    });
    target.textAdvancePhysical = Utils.findRequiredViewAsType(source, R.id.textAdvancePhysical, "field 'textAdvancePhysical'", TextView.class);
    // Taps on the occupation row call onAdvanceClick.
    view = Utils.findRequiredView(source, R.id.linearAdvanceOccupation, "field 'linearAdvanceOccupation' and method 'onAdvanceClick'");
    target.linearAdvanceOccupation = Utils.castView(view, R.id.linearAdvanceOccupation, "field 'linearAdvanceOccupation'", LinearLayout.class);
    linearAdvanceOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceClick(p0);
      }
    });
    target.textAdvanceOccupation = Utils.findRequiredViewAsType(source, R.id.textAdvanceOccupation, "field 'textAdvanceOccupation'", TextView.class);
    // Unlike the other criterion rows, the income row is stored without a listener, so tapping it
    // triggers nothing through this binding.
    target.linearAdvanceAnnualIncome = Utils.findRequiredViewAsType(source, R.id.linearAdvanceAnnualIncome, "field 'linearAdvanceAnnualIncome'", LinearLayout.class);
    // The city is typed into an EditText rather than picked from a row, so it gets no click
    // handler here.
    target.edtResidentCity = Utils.findRequiredViewAsType(source, R.id.edtResidentCity, "field 'edtResidentCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceStar, "field 'linearAdvanceStar' and method 'onStarHits'");
    target.linearAdvanceStar = Utils.castView(view, R.id.linearAdvanceStar, "field 'linearAdvanceStar'", LinearLayout.class);
    linearAdvanceStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarHits(p0);
      }
    });
    target.textAdvanceStar = Utils.findRequiredViewAsType(source, R.id.textAdvanceStar, "field 'textAdvanceStar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceDhosham, "field 'linearAdvanceDhosham' and method 'onDhoshamHits'");
    target.linearAdvanceDhosham = Utils.castView(view, R.id.linearAdvanceDhosham, "field 'linearAdvanceDhosham'", LinearLayout.class);
    linearAdvanceDhoshamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDhoshamHits(p0);
      }
    });
    target.textAdvanceDhosham = Utils.findRequiredViewAsType(source, R.id.textAdvanceDhosham, "field 'textAdvanceDhosham'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceEatingHabits, "field 'linearAdvanceEatingHabits' and method 'onEatingHabits'");
    target.linearAdvanceEatingHabits = Utils.castView(view, R.id.linearAdvanceEatingHabits, "field 'linearAdvanceEatingHabits'", LinearLayout.class);
    linearAdvanceEatingHabitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEatingHabits(p0);
      }
    });
    target.textAdvanceEatingHabits = Utils.findRequiredViewAsType(source, R.id.textAdvanceEatingHabits, "field 'textAdvanceEatingHabits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearAdvanceDrinkingHabits, "field 'linearAdvanceDrinkingHabits' and method 'onDrinkingHabits'");
    target.linearAdvanceDrinkingHabits = Utils.castView(view, R.id.linearAdvanceDrinkingHabits, "field 'linearAdvanceDrinkingHabits'", LinearLayout.class);
    linearAdvanceDrinkingHabitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrinkingHabits(p0);
      }
    });
    target.textAdvanceDrinkingHabits = Utils.findRequiredViewAsType(source, R.id.textAdvanceDrinkingHabits, "field 'textAdvanceDrinkingHabits'", TextView.class);
    // The smoking label is looked up before its row, the reverse of the other pairs. The order has
    // no effect because each lookup stands alone.
    target.textAdvanceSmokingHabits = Utils.findRequiredViewAsType(source, R.id.textAdvanceSmokingHabits, "field 'textAdvanceSmokingHabits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSearchSmokingHabits, "field 'linearSearchSmokingHabits' and method 'onSearchSmoking'");
    target.linearSearchSmokingHabits = Utils.castView(view, R.id.linearSearchSmokingHabits, "field 'linearSearchSmokingHabits'", LinearLayout.class);
    linearSearchSmokingHabitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSmoking(p0);
      }
    });
    // The submit row is the last clickable view bound, and it calls onLinearSubmit.
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmit(p0);
      }
    });
    // The loader FrameLayout is only stored; nothing in this binding shows or hides it.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before it is cleared. The fragment can still be reached for
    // the nulling below, while any later call sees null and throws.
    AdvancedSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds views of a layout that may be discarded, and
    // fragment code that reads these fields gets null.
    target.textGender = null;
    target.textFromAge = null;
    target.textToAge = null;
    target.textfromInches = null;
    target.textToInches = null;
    target.linearAdvanceMarital = null;
    target.textAdvanceMarital = null;
    target.linearAdvanceReligion = null;
    target.textAdvanceReligion = null;
    target.linearAdvanceMotherTongue = null;
    target.textAdvanceMotherTongue = null;
    target.linearAdvanceCaste = null;
    target.textAdvanceCaste = null;
    target.linearAdvanceCountry = null;
    target.textAdvanceCountry = null;
    target.linearAdvanceQualification = null;
    target.textAdvanceQualification = null;
    target.linearAdvancePhysicalStatus = null;
    target.textAdvancePhysical = null;
    target.linearAdvanceOccupation = null;
    target.textAdvanceOccupation = null;
    target.linearAdvanceAnnualIncome = null;
    target.edtResidentCity = null;
    target.linearAdvanceStar = null;
    target.textAdvanceStar = null;
    target.linearAdvanceDhosham = null;
    target.textAdvanceDhosham = null;
    target.linearAdvanceEatingHabits = null;
    target.textAdvanceEatingHabits = null;
    target.linearAdvanceDrinkingHabits = null;
    target.textAdvanceDrinkingHabits = null;
    target.textAdvanceSmokingHabits = null;
    target.linearSearchSmokingHabits = null;
    target.linearSubmit = null;
    target.loader = null;

    // Each kept view loses its listener before its reference is dropped, which breaks the link
    // from the view back to the fragment through the anonymous listener. All these fields are
    // non-null here, because a constructed binding has set every one.
    textFromAgeView.setOnClickListener(null);
    textFromAgeView = null;
    textToAgeView.setOnClickListener(null);
    textToAgeView = null;
    textfromInchesView.setOnClickListener(null);
    textfromInchesView = null;
    textToInchesView.setOnClickListener(null);
    textToInchesView = null;
    linearAdvanceMaritalView.setOnClickListener(null);
    linearAdvanceMaritalView = null;
    linearAdvanceReligionView.setOnClickListener(null);
    linearAdvanceReligionView = null;
    linearAdvanceMotherTongueView.setOnClickListener(null);
    linearAdvanceMotherTongueView = null;
    linearAdvanceCasteView.setOnClickListener(null);
    linearAdvanceCasteView = null;
    linearAdvanceCountryView.setOnClickListener(null);
    linearAdvanceCountryView = null;
    linearAdvanceQualificationView.setOnClickListener(null);
    linearAdvanceQualificationView = null;
    linearAdvancePhysicalStatusView.setOnClickListener(null);
    linearAdvancePhysicalStatusView = null;
    linearAdvanceOccupationView.setOnClickListener(null);
    linearAdvanceOccupationView = null;
    linearAdvanceStarView.setOnClickListener(null);
    linearAdvanceStarView = null;
    linearAdvanceDhoshamView.setOnClickListener(null);
    linearAdvanceDhoshamView = null;
    linearAdvanceEatingHabitsView.setOnClickListener(null);
    linearAdvanceEatingHabitsView = null;
    linearAdvanceDrinkingHabitsView.setOnClickListener(null);
    linearAdvanceDrinkingHabitsView = null;
    linearSearchSmokingHabitsView.setOnClickListener(null);
    linearSearchSmokingHabitsView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
  }
}
