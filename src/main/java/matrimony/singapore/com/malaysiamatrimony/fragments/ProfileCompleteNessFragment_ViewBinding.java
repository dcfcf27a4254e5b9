/*
 * Connects a profile-completeness fragment to its inflated layout using Butter Knife's helpers.
 * The constructor looks up each view by id in source and casts it into a field on the fragment.
 * For rows that respond to taps, it also keeps the view locally and attaches a debouncing listener
 * that forwards the tap to a fragment method. unbind undoes this once: it nulls the fragment's
 * view fields, then detaches and forgets each listener-bearing view. The constructor must run
 * before unbind, and unbind may run only once per binding.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import matrimony.singapore.com.malaysiamatrimony.R;

public class ProfileCompleteNessFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released, which makes a second unbind throw.
   */
  private ProfileCompleteNessFragment target;

  /**
   * Each of these fields holds a clickable view so unbind can detach its listener later; the
   * fragment's fields can't serve for this, because linearPartnerResident has no fragment field at
   * all.
   */
  private View linearPersonalInformationView;

  private View linearResidentInformationView;

  private View linearQualificationInformationView;

  private View linearFamilyView;

  private View linearHoroScopeDetailsView;

  private View linearOtherInformationView;

  private View linearPartnerPreferencesView;

  private View linearProfessionalPreferencesView;

  private View linearSubmitView;

  private View linearPartnerResidentView;

  /**
   * Must run on the UI thread with source already holding the inflated layout. Each required
   * lookup throws if its id is absent, using the description string in the error, so a layout
   * missing any of these ids cannot be bound.
   */
  @UiThread
  public ProfileCompleteNessFragment_ViewBinding(final ProfileCompleteNessFragment target,
      View source) {
    this.target = target;

    // A single lookup serves each id that has both a field and a click method: the same view is
    // cast into the fragment field and also given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.linearPersonalInformation, "field 'linearPersonalInformation' and method 'onImageClick'");
    target.linearPersonalInformation = Utils.castView(view, R.id.linearPersonalInformation, "field 'linearPersonalInformation'", LinearLayout.class);
    linearPersonalInformationView = view;
    // The anonymous listener captures target, which is why unbind must remove it. The debouncing
    // base ignores a click that arrives before re-enabling after the previous one, so a rapid
    // double tap calls onImageClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step. They are not kept in this
    // class because there is no listener to remove.
    target.imagePersonalInformation = Utils.findRequiredViewAsType(source, R.id.imagePersonalInformation, "field 'imagePersonalInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearResidentInformation, "field 'linearResidentInformation' and method 'onResidentClick'");
    target.linearResidentInformation = Utils.castView(view, R.id.linearResidentInformation, "field 'linearResidentInformation'", LinearLayout.class);
    linearResidentInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResidentClick(p0);
      }
    });
    target.imageResidentInformation = Utils.findRequiredViewAsType(source, R.id.imageResidentInformation, "field 'imageResidentInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearQualificationInformation, "field 'linearQualificationInformation' and method 'onEducationQualification'");
    target.linearQualificationInformation = Utils.castView(view, R.id.linearQualificationInformation, "field 'linearQualificationInformation'", LinearLayout.class);
    linearQualificationInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationQualification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearFamily, "field 'linearFamily' and method 'onFamilyOpeningPage'");
    target.linearFamily = Utils.castView(view, R.id.linearFamily, "field 'linearFamily'", LinearLayout.class);
    linearFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFamilyOpeningPage(p0);
      }
    });
    target.imageFamilInformation = Utils.findRequiredViewAsType(source, R.id.imageFamilInformation, "field 'imageFamilInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearHoroScopeDetails, "field 'linearHoroScopeDetails' and method 'onHoroScopeDetails'");
    target.linearHoroScopeDetails = Utils.castView(view, R.id.linearHoroScopeDetails, "field 'linearHoroScopeDetails'", LinearLayout.class);
    linearHoroScopeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHoroScopeDetails(p0);
      }
    });
    target.imageHoroScopeInformation = Utils.findRequiredViewAsType(source, R.id.imageHoroScopeInformation, "field 'imageHoroScopeInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearOtherInformation, "field 'linearOtherInformation' and method 'onLinearOtherInformation'");
    target.linearOtherInformation = Utils.castView(view, R.id.linearOtherInformation, "field 'linearOtherInformation'", LinearLayout.class);
    linearOtherInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearOtherInformation(p0);
      }
    });
    target.imageOtherInformation = Utils.findRequiredViewAsType(source, R.id.imageOtherInformation, "field 'imageOtherInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearPartnerPreferences, "field 'linearPartnerPreferences' and method 'onLinearPartnerPreference'");
    target.linearPartnerPreferences = Utils.castView(view, R.id.linearPartnerPreferences, "field 'linearPartnerPreferences'", LinearLayout.class);
    linearPartnerPreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearPartnerPreference(p0);
      }
    });
    target.imagePartnerPreferences = Utils.findRequiredViewAsType(source, R.id.imagePartnerPreferences, "field 'imagePartnerPreferences'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearProfessionalPreferences, "field 'linearProfessionalPreferences' and method 'onLinearProfessionalPrefrences'");
    target.linearProfessionalPreferences = Utils.castView(view, R.id.linearProfessionalPreferences, "field 'linearProfessionalPreferences'", LinearLayout.class);
    linearProfessionalPreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearProfessionalPrefrences(p0);
      }
    });
    // The display-only views from here on (photo, ID, name, age, country, progress bar,
    // percentage) are fetched by type; a view of another class under one of these ids makes the
    // cast throw.
    target.imageProfilePreferences = Utils.findRequiredViewAsType(source, R.id.imageProfilePreferences, "field 'imageProfilePreferences'", ImageView.class);
    target.imageQualifaction = Utils.findRequiredViewAsType(source, R.id.imageQualifaction, "field 'imageQualifaction'", ImageView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImage, "field 'circleImageView'", CircleImageView.class);
    target.linearNext = Utils.findRequiredViewAsType(source, R.id.linearNext, "field 'linearNext'", LinearLayout.class);
    target.textMatrimonyId = Utils.findRequiredViewAsType(source, R.id.textMatrimonyId, "field 'textMatrimonyId'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textyears = Utils.findRequiredViewAsType(source, R.id.textyears, "field 'textyears'", TextView.class);
    target.textCountry = Utils.findRequiredViewAsType(source, R.id.textCountry, "field 'textCountry'", TextView.class);
    target.imagePartnerResidentPreferences = Utils.findRequiredViewAsType(source, R.id.imagePartnerResidentPreferences, "field 'imagePartnerResidentPreferences'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.textpercent = Utils.findRequiredViewAsType(source, R.id.textpercent, "field 'textpercent'", TextView.class);
    target.textComma = Utils.findRequiredViewAsType(source, R.id.textComma, "field 'textComma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmit(p0);
      }
    });
    // linearPartnerResident is bound only for its click. With no fragment field, its view lives
    // solely in linearPartnerResidentView, and unbind clears nothing on the fragment for it.
    view = Utils.findRequiredView(source, R.id.linearPartnerResident, "method 'onLinearPartnerResident'");
    linearPartnerResidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearPartnerResident(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set. It can succeed only once, because the first call
   * leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileCompleteNessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail with the clear "already cleared" message.
    // Without it, the call would reach the listener fields, which are null by then, and throw a
    // NullPointerException.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be garbage-collected while the
    // fragment object itself stays alive.
    target.linearPersonalInformation = null;
    target.imagePersonalInformation = null;
    target.linearResidentInformation = null;
    target.imageResidentInformation = null;
    target.linearQualificationInformation = null;
    target.linearFamily = null;
    target.imageFamilInformation = null;
    target.linearHoroScopeDetails = null;
    target.imageHoroScopeInformation = null;
    target.linearOtherInformation = null;
    target.imageOtherInformation = null;
    target.linearPartnerPreferences = null;
    target.imagePartnerPreferences = null;
    target.linearProfessionalPreferences = null;
    target.imageProfilePreferences = null;
    target.imageQualifaction = null;
    target.circleImageView = null;
    target.linearNext = null;
    target.textMatrimonyId = null;
    target.textName = null;
    target.textyears = null;
    target.textCountry = null;
    target.imagePartnerResidentPreferences = null;
    target.progressBar = null;
    target.textpercent = null;
    target.textComma = null;
    target.linearSubmit = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener holds. Nulling the field then drops this binding's own reference to the view.
    linearPersonalInformationView.setOnClickListener(null);
    linearPersonalInformationView = null;
    linearResidentInformationView.setOnClickListener(null);
    linearResidentInformationView = null;
    linearQualificationInformationView.setOnClickListener(null);
    linearQualificationInformationView = null;
    linearFamilyView.setOnClickListener(null);
    linearFamilyView = null;
    linearHoroScopeDetailsView.setOnClickListener(null);
    linearHoroScopeDetailsView = null;
    linearOtherInformationView.setOnClickListener(null);
    linearOtherInformationView = null;
    linearPartnerPreferencesView.setOnClickListener(null);
    linearPartnerPreferencesView = null;
    linearProfessionalPreferencesView.setOnClickListener(null);
    linearProfessionalPreferencesView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
    linearPartnerResidentView.setOnClickListener(null);
    linearPartnerResidentView = null;
  }
}
