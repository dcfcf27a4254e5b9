/*
 * Binds a PartnerPreferenceFragment to its layout. Each required view is looked up under source,
 * cast to its declared type and stored in a fragment field. Eighteen of those views also get a
 * click listener that forwards to a named handler on the fragment, and the other fifteen are
 * stored with no listener. One local variable is reused for every lookup, so each clicked view is
 * also kept in its own field, where unbind can reach it to detach the listener. The constructor
 * runs on the UI thread before a single unbind call.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Implements Unbinder, so a caller holding this object needs only unbind to release every
 * reference set up by the constructor.
 */
public class PartnerPreferenceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null so that a repeated unbind is caught.
   */
  private PartnerPreferenceFragment target;

  /**
   * Each view field from here down holds one clicked view from construction until unbind. Views
   * bound without a listener get no such field, because there is nothing to detach from them.
   */
  private View view2131755416;

  private View view2131755577;

  private View view2131755579;

  private View view2131755581;

  private View view2131755583;

  private View view2131755585;

  private View view2131755587;

  private View view2131755589;

  private View view2131755591;

  private View view2131755593;

  private View view2131755597;

  private View view2131755599;

  private View view2131755414;

  private View view2131755595;

  private View view2131755379;

  private View view2131755381;

  private View view2131755384;

  private View view2131755385;

  @UiThread
  public PartnerPreferenceFragment_ViewBinding(final PartnerPreferenceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source holds no view with this id, and castView throws if the
    // view is not the declared type. In either case the quoted description is what the error uses,
    // for example a missing R.id.linearSubmit would be reported with "field 'linearSubmit' and
    // method 'onLinearSubmit'".
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBackClick'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    // DebouncingOnClickListener handles a click only while its enabled flag is set, then
    // re-enables through a runnable posted to the view. The flag is shared by all such listeners,
    // so a second tap on any bound view before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClick(p0);
      }
    });
    // Each preference row from here follows the same steps: look up the LinearLayout, store it in
    // the fragment, remember it in its view field, then forward its clicks to the matching open
    // handler.
    view = Utils.findRequiredView(source, R.id.linearPartnerMarital, "field 'linearPartnerMarital' and method 'openMarital'");
    target.linearPartnerMarital = Utils.castView(view, R.id.linearPartnerMarital, "field 'linearPartnerMarital'", LinearLayout.class);
    view2131755577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMarital(p0);
      }
    });
    // textPartnerResidentStatus is bound with no LinearLayout or handler of its own. Unlike the
    // other preference text views, it only gets a fragment field.
    target.textPartnerResidentStatus = Utils.findRequiredViewAsType(source, R.id.textPartnerResidentStatus, "field 'textPartnerResidentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPartnerPhysicalStatus, "field 'linearPartnerPhysicalStatus' and method 'openPhysicalStatus'");
    target.linearPartnerPhysicalStatus = Utils.castView(view, R.id.linearPartnerPhysicalStatus, "field 'linearPartnerPhysicalStatus'", LinearLayout.class);
    view2131755579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhysicalStatus(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one call and keeps no view field, since a view
    // with no listener needs nothing detached.
    target.textPartnerPhysicalStatus = Utils.findRequiredViewAsType(source, R.id.textPartnerPhysicalStatus, "field 'textPartnerPhysicalStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPartnerEatingHabits, "field 'linearPartnerEatingHabits' and method 'openPartnerEatingHabits'");
    target.linearPartnerEatingHabits = Utils.castView(view, R.id.linearPartnerEatingHabits, "field 'linearPartnerEatingHabits'", LinearLayout.class);
    view2131755581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPartnerEatingHabits(p0);
      }
    });
    target.textPartnerEatingHabit = Utils.findRequiredViewAsType(source, R.id.textPartnerEatingHabit, "field 'textPartnerEatingHabit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPartnerDrinkingHabits, "field 'linearPartnerDrinkingHabits' and method 'openPartnerdrinking'");
    target.linearPartnerDrinkingHabits = Utils.castView(view, R.id.linearPartnerDrinkingHabits, "field 'linearPartnerDrinkingHabits'", LinearLayout.class);
    view2131755583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPartnerdrinking(p0);
      }
    });
    target.textPartnerDrinkingHabit = Utils.findRequiredViewAsType(source, R.id.textPartnerDrinkingHabit, "field 'textPartnerDrinkingHabit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPartnerSmokingHabits, "field 'linearPartnerSmokingHabits' and method 'openPartnerSmokingPage'");
    target.linearPartnerSmokingHabits = Utils.castView(view, R.id.linearPartnerSmokingHabits, "field 'linearPartnerSmokingHabits'", LinearLayout.class);
    view2131755585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPartnerSmokingPage(p0);
      }
    });
    target.textPartnerSmokingHabit = Utils.findRequiredViewAsType(source, R.id.textPartnerSmokingHabit, "field 'textPartnerSmokingHabit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPartnerReligion, "field 'linearPartnerReligion' and method 'openPartnerreligion'");
    target.linearPartnerReligion = Utils.castView(view, R.id.linearPartnerReligion, "field 'linearPartnerReligion'", LinearLayout.class);
    view2131755587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPartnerreligion(p0);
      }
    });
    target.textPartnerReligion = Utils.findRequiredViewAsType(source, R.id.textPartnerReligion, "field 'textPartnerReligion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPartnerCaste, "field 'linearPartnerCaste' and method 'openPartnerCaste'");
    target.linearPartnerCaste = Utils.castView(view, R.id.linearPartnerCaste, "field 'linearPartnerCaste'", LinearLayout.class);
    view2131755589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPartnerCaste(p0);
      }
    });
    target.textPartnerCaste = Utils.findRequiredViewAsType(source, R.id.textPartnerCaste, "field 'textPartnerCaste'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPreferencetMotherTongue, "field 'linearPreferencetMotherTongue' and method 'openPreferencesMother'");
    target.linearPreferencetMotherTongue = Utils.castView(view, R.id.linearPreferencetMotherTongue, "field 'linearPreferencetMotherTongue'", LinearLayout.class);
    view2131755591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPreferencesMother(p0);
      }
    });
    target.textPreferenceMotherTongue = Utils.findRequiredViewAsType(source, R.id.textPreferenceMotherTongue, "field 'textPreferenceMotherTongue'", TextView.class);
    // Here the text view is bound before its LinearLayout, the reverse of the rows above. The
    // order has no effect, because each id is resolved on its own against source.
    target.textPreferenceDhosham = Utils.findRequiredViewAsType(source, R.id.textPreferenceDhosham, "field 'textPreferenceDhosham'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPrefenceDhosham, "field 'linearPrefenceDhosham' and method 'openPreferenceDhosham'");
    target.linearPrefenceDhosham = Utils.castView(view, R.id.linearPrefenceDhosham, "field 'linearPrefenceDhosham'", LinearLayout.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPreferenceDhosham(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPreferenceEyeColour, "field 'linearPreferenceEyeColour' and method 'openPrefrenceeyeColour'");
    target.linearPreferenceEyeColour = Utils.castView(view, R.id.linearPreferenceEyeColour, "field 'linearPreferenceEyeColour'", LinearLayout.class);
    view2131755597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrefrenceeyeColour(p0);
      }
    });
    target.textPreferenceEyeColour = Utils.findRequiredViewAsType(source, R.id.textPreferenceEyeColour, "field 'textPreferenceEyeColour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearPreferenceHairColour, "field 'linearPreferenceHairColour' and method 'openPreferencesHairColour'");
    target.linearPreferenceHairColour = Utils.castView(view, R.id.linearPreferenceHairColour, "field 'linearPreferenceHairColour'", LinearLayout.class);
    view2131755599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPreferencesHairColour(p0);
      }
    });
    target.textPreferenceHairColour = Utils.findRequiredViewAsType(source, R.id.textPreferenceHairColour, "field 'textPreferenceHairColour'", TextView.class);
    // linearSubmit forwards clicks to onLinearSubmit and, like the rows, is remembered in
    // view2131755414 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPrefenceBodyType, "field 'linearPrefenceBodyType' and method 'openPreferenceBodyType'");
    target.linearPrefenceBodyType = Utils.castView(view, R.id.linearPrefenceBodyType, "field 'linearPrefenceBodyType'", LinearLayout.class);
    view2131755595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPreferenceBodyType(p0);
      }
    });
    target.textPreferenceBodyType = Utils.findRequiredViewAsType(source, R.id.textPreferenceBodyType, "field 'textPreferenceBodyType'", TextView.class);
    // The four views from here on are clickable TextViews rather than LinearLayouts but are wired
    // the same way: textFromAge to onFromAgeClick, textToAge to onToClick, textfromInches to
    // ontextFromInchClick and textToInches to onInchesClick.
    view = Utils.findRequiredView(source, R.id.textFromAge, "field 'textFromAge' and method 'onFromAgeClick'");
    target.textFromAge = Utils.castView(view, R.id.textFromAge, "field 'textFromAge'", TextView.class);
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromAgeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textToAge, "field 'textToAge' and method 'onToClick'");
    target.textToAge = Utils.castView(view, R.id.textToAge, "field 'textToAge'", TextView.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textfromInches, "field 'textfromInches' and method 'ontextFromInchClick'");
    target.textfromInches = Utils.castView(view, R.id.textfromInches, "field 'textfromInches'", TextView.class);
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontextFromInchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textToInches, "field 'textToInches' and method 'onInchesClick'");
    target.textToInches = Utils.castView(view, R.id.textToInches, "field 'textToInches'", TextView.class);
    view2131755385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInchesClick(p0);
      }
    });
    // The last three views are layouts bound without listeners, so unbind only has to null their
    // fragment fields.
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPreferenceFragment target = this.target;
    // Reading target into a local first lets the method clear this.target at once and still reach
    // every fragment field through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-three fields stops the fragment from holding views after unbind; fragment
    // code that reads them afterwards gets null.
    target.imageBackArrow = null;
    target.linearPartnerMarital = null;
    target.textPartnerResidentStatus = null;
    target.linearPartnerPhysicalStatus = null;
    target.textPartnerPhysicalStatus = null;
    target.linearPartnerEatingHabits = null;
    target.textPartnerEatingHabit = null;
    target.linearPartnerDrinkingHabits = null;
    target.textPartnerDrinkingHabit = null;
    target.linearPartnerSmokingHabits = null;
    target.textPartnerSmokingHabit = null;
    target.linearPartnerReligion = null;
    target.textPartnerReligion = null;
    target.linearPartnerCaste = null;
    target.textPartnerCaste = null;
    target.linearPreferencetMotherTongue = null;
    target.textPreferenceMotherTongue = null;
    target.textPreferenceDhosham = null;
    target.linearPrefenceDhosham = null;
    target.linearPreferenceEyeColour = null;
    target.textPreferenceEyeColour = null;
    target.linearPreferenceHairColour = null;
    target.textPreferenceHairColour = null;
    target.linearSubmit = null;
    target.linearPrefenceBodyType = null;
    target.textPreferenceBodyType = null;
    target.textFromAge = null;
    target.textToAge = null;
    target.textfromInches = null;
    target.textToInches = null;
    target.linearScroll = null;
    target.linearProgress = null;
    target.loader = null;

    // Removing each listener drops the view's reference to the anonymous listener, and with it the
    // captured fragment. The view field is then nulled so the binding holds no view either.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755577.setOnClickListener(null);
    view2131755577 = null;
    view2131755579.setOnClickListener(null);
    view2131755579 = null;
    view2131755581.setOnClickListener(null);
    view2131755581 = null;
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
    view2131755585.setOnClickListener(null);
    view2131755585 = null;
    view2131755587.setOnClickListener(null);
    view2131755587 = null;
    view2131755589.setOnClickListener(null);
    view2131755589 = null;
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
    view2131755597.setOnClickListener(null);
    view2131755597 = null;
    view2131755599.setOnClickListener(null);
    view2131755599 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    // The four range TextViews are released last, in the same order in which they were bound,
    // after the rows and the submit view.
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755385.setOnClickListener(null);
    view2131755385 = null;
  }
}
