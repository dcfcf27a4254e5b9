/*
 * Connects a profile fragment to the views of its already-inflated layout and later disconnects
 * it. The constructor looks up each view by resource id, casts it to the field's declared type,
 * and stores it on the fragment. For 20 of those views it also keeps its own reference and
 * installs a debounced click listener that forwards the clicked view to a handler method on the
 * fragment. unbind() reverses this by clearing every fragment field, removing each listener and
 * dropping the fragment reference, after which the binding cannot be reused.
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

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * One instance serves exactly one fragment and one inflated view tree. Create it after the layout
 * exists and call unbind() once, when those views are discarded.
 */
public class HomeProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() sets it to null. A null value marks the binding as
   * cleared, which is what makes a second unbind() throw.
   */
  private HomeProfileFragment target;

  /**
   * The clickable views are also kept here, separately from the fragment's fields. unbind() clears
   * the fragment's fields first and still needs these references afterwards to detach the
   * listeners.
   */
  private View circleImageClick;

  /**
   * Set to the same object as target.changeProfilePhoto. It exists only so unbind() can reach the
   * view after that field has been set to null.
   */
  private View changeProfilePhotoClick;

  private View linearGalleryImagesClick;

  private View linearHoroscopeClick;

  private View imagePersonalInformationClick;

  private View imageResidentInformationClick;

  /**
   * The field names repeat the ids as spelled in the layout, so a rename has to change the id, the
   * fragment field and this field together.
   */
  private View imageQualifactionClick;

  private View imageFamilInformationClick;

  private View imageHoroScopeInformationClick;

  private View imageOtherInformationClick;

  private View imagePartnerPreferencesClick;

  private View imageProfilePreferencesClick;

  private View imagePartnerResidentPreferencesClick;

  /**
   * linearOtherHoroscopeClick through frameOtherGalleryClick are the click targets that forward to
   * handlers other than commonmethod.
   */
  private View linearOtherHoroscopeClick;

  private View linearOtherMessagesClick;

  private View linearOtherCallClick;

  private View imagePreviewIconClick;

  private View imgNoExpressionIconClick;

  private View imageBackArrowClick;

  private View frameOtherGalleryClick;

  /**
   * Must run on the main thread. Every lookup is "required": ButterKnife's Utils throws an
   * IllegalStateException, carrying the quoted description, when an id is missing from source or
   * the view has the wrong class. A layout change that drops any id below therefore fails here,
   * before the fragment can use a half-bound screen.
   */
  @UiThread
  public HomeProfileFragment_ViewBinding(final HomeProfileFragment target, View source) {
    // Stored before any lookup, although unbind() is the only reader of this field. If a lookup
    // throws, the exception escapes the constructor and no binding object is returned.
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call, and is used for views
    // that only need a field. The fragment's field must accept the exact class passed (TextView
    // here); otherwise the assignment does not compile.
    target.textChildrensCount = Utils.findRequiredViewAsType(source, R.id.textChildrensCount, "field 'textChildrensCount'", TextView.class);
    target.textMatrimonyId = Utils.findRequiredViewAsType(source, R.id.textMatrimonyId, "field 'textMatrimonyId'", TextView.class);
    // CircleProgressBar comes from the materialloadingprogressbar library and is a different class
    // from the CircularProgressBar bound to circlepgbar later. Changing the widget in the layout
    // means changing the class named here.
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
    target.frameEdit = Utils.findRequiredViewAsType(source, R.id.frameEdit, "field 'frameEdit'", FrameLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.imagePlanIcon = Utils.findRequiredViewAsType(source, R.id.imagePlanIcon, "field 'imagePlanIcon'", ImageView.class);
    // Views that need both a field and a listener are fetched untyped first, then cast separately,
    // so the same View object can be kept for unbinding. The description names both the field and
    // the method, so a failure message points at both uses.
    View view = Utils.findRequiredView(source, R.id.circleImage, "field 'circleImageView' and method 'onImageClick'");
    // castView performs the class check that findRequiredViewAsType does for plain fields. A
    // layout id that resolves to a plain ImageView instead of a CircleImageView throws here.
    target.circleImageView = Utils.castView(view, R.id.circleImage, "field 'circleImageView'", CircleImageView.class);
    // The local variable view is reused for every clickable view, so its current value has to be
    // copied into a dedicated field before the next findRequiredView overwrites it.
    circleImageClick = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, until the main thread re-enables clicks. Rapid double taps therefore reach the
    // fragment once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final constructor parameter target, not this.target.
        // It would keep calling into the fragment even after unbind() nulls the field, which is
        // why unbind() must also detach it.
        target.onImageClick(p0);
      }
    });
    // The id is changeProfilePhoto but the handler is circleimageClick. It is a different method
    // from the onImageClick used by circleImage, so the photo and this text label are handled
    // separately.
    view = Utils.findRequiredView(source, R.id.changeProfilePhoto, "field 'changeProfilePhoto' and method 'circleimageClick'");
    target.changeProfilePhoto = Utils.castView(view, R.id.changeProfilePhoto, "field 'changeProfilePhoto'", TextView.class);
    changeProfilePhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which here is the same object as target.changeProfilePhoto.
        target.circleimageClick(p0);
      }
    });
    // Plain display views between the clickable ones carry no listener. They are nulled in
    // unbind() but need no entry in this class's own fields.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textImagesCount = Utils.findRequiredViewAsType(source, R.id.textImagesCount, "field 'textImagesCount'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    // The gallery row is bound as a LinearLayout and routes clicks to galleryImages. The click
    // fires on the whole row, not on its child views.
    view = Utils.findRequiredView(source, R.id.linearGalleryImages, "field 'linearGalleryImages' and method 'galleryImages'");
    target.linearGalleryImages = Utils.castView(view, R.id.linearGalleryImages, "field 'linearGalleryImages'", LinearLayout.class);
    linearGalleryImagesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.galleryImages(p0);
      }
    });
    // onLinearHoroscope is separate from onOtherLinearHoroscope, bound further down for
    // linearOtherHoroscope. Each horoscope row has its own handler.
    view = Utils.findRequiredView(source, R.id.linearHoroscope, "field 'linearHoroscope' and method 'onLinearHoroscope'");
    target.linearHoroscope = Utils.castView(view, R.id.linearHoroscope, "field 'linearHoroscope'", LinearLayout.class);
    linearHoroscopeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearHoroscope(p0);
      }
    });
    // This is the first of nine section icons that all forward to commonmethod: personal,
    // resident, qualification, family, horoscope, other, partner preferences, profile preferences
    // and partner resident preferences.
    view = Utils.findRequiredView(source, R.id.imagePersonalInformation, "field 'imagePersonalInformation' and method 'commonmethod'");
    target.imagePersonalInformation = Utils.castView(view, R.id.imagePersonalInformation, "field 'imagePersonalInformation'", ImageView.class);
    imagePersonalInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because nine views share commonmethod, the only way it can tell them apart is the p0
        // argument. For example, tapping the resident icon passes the view whose id is
        // R.id.imageResidentInformation.
        target.commonmethod(p0);
      }
    });
    // These text fields are filled by the fragment with the personal-information values. Binding
    // only hands over the views; no text is set here.
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.textAboutWhom = Utils.findRequiredViewAsType(source, R.id.textAboutWhom, "field 'textAboutWhom'", TextView.class);
    target.textProfileUserName = Utils.findRequiredViewAsType(source, R.id.textProfileUserName, "field 'textProfileUserName'", TextView.class);
    target.textProfileDateOfBirth = Utils.findRequiredViewAsType(source, R.id.textProfileDateOfBirth, "field 'textProfileDateOfBirth'", TextView.class);
    target.textProfileYears = Utils.findRequiredViewAsType(source, R.id.textProfileYears, "field 'textProfileYears'", TextView.class);
    target.textProfileSex = Utils.findRequiredViewAsType(source, R.id.textProfileSex, "field 'textProfileSex'", TextView.class);
    target.textProfileMaritalStatus = Utils.findRequiredViewAsType(source, R.id.textProfileMaritalStatus, "field 'textProfileMaritalStatus'", TextView.class);
    target.textProfileMotherTongue = Utils.findRequiredViewAsType(source, R.id.textProfileMotherTongue, "field 'textProfileMotherTongue'", TextView.class);
    target.textProfileReligion = Utils.findRequiredViewAsType(source, R.id.textProfileReligion, "field 'textProfileReligion'", TextView.class);
    target.textProfileCasteName = Utils.findRequiredViewAsType(source, R.id.textProfileCasteName, "field 'textProfileCasteName'", TextView.class);
    target.textProfileRasi = Utils.findRequiredViewAsType(source, R.id.textProfileRasi, "field 'textProfileRasi'", TextView.class);
    target.textProfileStar = Utils.findRequiredViewAsType(source, R.id.textProfileStar, "field 'textProfileStar'", TextView.class);
    target.textProfileDhosham = Utils.findRequiredViewAsType(source, R.id.textProfileDhosham, "field 'textProfileDhosham'", TextView.class);
    // This is the second view routed to commonmethod. Adding another editable section means a new
    // id here, a new Click field, and a matching detach line in unbind().
    view = Utils.findRequiredView(source, R.id.imageResidentInformation, "field 'imageResidentInformation' and method 'commonmethod'");
    target.imageResidentInformation = Utils.castView(view, R.id.imageResidentInformation, "field 'imageResidentInformation'", ImageView.class);
    imageResidentInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    // The residence text fields follow their section icon, matching the section order of the
    // layout. The order of lookups does not affect the result, since each is independent.
    target.textProfileCountryLiving = Utils.findRequiredViewAsType(source, R.id.textProfileCountryLiving, "field 'textProfileCountryLiving'", TextView.class);
    target.textProfileResidingState = Utils.findRequiredViewAsType(source, R.id.textProfileResidingState, "field 'textProfileResidingState'", TextView.class);
    target.textProfileResidingCity = Utils.findRequiredViewAsType(source, R.id.textProfileResidingCity, "field 'textProfileResidingCity'", TextView.class);
    target.textProfileResidentStatus = Utils.findRequiredViewAsType(source, R.id.textProfileResidentStatus, "field 'textProfileResidentStatus'", TextView.class);
    target.textProfileCitizenShip = Utils.findRequiredViewAsType(source, R.id.textProfileCitizenShip, "field 'textProfileCitizenShip'", TextView.class);
    // The id is spelled imageQualifaction, and the fragment field and Click field reuse that
    // spelling. Correcting only one of them breaks either compilation or the lookup.
    view = Utils.findRequiredView(source, R.id.imageQualifaction, "field 'imageQualifaction' and method 'commonmethod'");
    target.imageQualifaction = Utils.castView(view, R.id.imageQualifaction, "field 'imageQualifaction'", ImageView.class);
    imageQualifactionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    target.textProfileEducation = Utils.findRequiredViewAsType(source, R.id.textProfileEducation, "field 'textProfileEducation'", TextView.class);
    target.textProfileOccupation = Utils.findRequiredViewAsType(source, R.id.textProfileOccupation, "field 'textProfileOccupation'", TextView.class);
    target.textProfileEmployed = Utils.findRequiredViewAsType(source, R.id.textProfileEmployed, "field 'textProfileEmployed'", TextView.class);
    target.textProfileQualification = Utils.findRequiredViewAsType(source, R.id.textProfileQualification, "field 'textProfileQualification'", TextView.class);
    // The family section icon is the fourth commonmethod view. Like the others it passes itself as
    // p0.
    view = Utils.findRequiredView(source, R.id.imageFamilInformation, "field 'imageFamilInformation' and method 'commonmethod'");
    target.imageFamilInformation = Utils.castView(view, R.id.imageFamilInformation, "field 'imageFamilInformation'", ImageView.class);
    imageFamilInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    // Ten family text views are bound as TextView, so the layout must declare each of them as a
    // TextView or a subclass.
    target.textAboutFamily = Utils.findRequiredViewAsType(source, R.id.textAboutFamily, "field 'textAboutFamily'", TextView.class);
    target.textFamilyDescription = Utils.findRequiredViewAsType(source, R.id.textFamilyDescription, "field 'textFamilyDescription'", TextView.class);
    target.textFamilyType = Utils.findRequiredViewAsType(source, R.id.textFamilyType, "field 'textFamilyType'", TextView.class);
    target.textFamilyStatus = Utils.findRequiredViewAsType(source, R.id.textFamilyStatus, "field 'textFamilyStatus'", TextView.class);
    target.textFamilyFatherStatus = Utils.findRequiredViewAsType(source, R.id.textFamilyFatherStatus, "field 'textFamilyFatherStatus'", TextView.class);
    target.textFamilyMotherStatus = Utils.findRequiredViewAsType(source, R.id.textFamilyMotherStatus, "field 'textFamilyMotherStatus'", TextView.class);
    target.textFamilyNoofBrothers = Utils.findRequiredViewAsType(source, R.id.textFamilyNoofBrothers, "field 'textFamilyNoofBrothers'", TextView.class);
    target.textFamilyBrotherMarried = Utils.findRequiredViewAsType(source, R.id.textFamilyBrotherMarried, "field 'textFamilyBrotherMarried'", TextView.class);
    target.textFamilyNoofSisters = Utils.findRequiredViewAsType(source, R.id.textFamilyNoofSisters, "field 'textFamilyNoofSisters'", TextView.class);
    target.textFamilySistersMarried = Utils.findRequiredViewAsType(source, R.id.textFamilySistersMarried, "field 'textFamilySistersMarried'", TextView.class);
    // The horoscope information icon is the fifth commonmethod view. It is separate from
    // linearHoroscope, which has its own handler.
    view = Utils.findRequiredView(source, R.id.imageHoroScopeInformation, "field 'imageHoroScopeInformation' and method 'commonmethod'");
    target.imageHoroScopeInformation = Utils.castView(view, R.id.imageHoroScopeInformation, "field 'imageHoroScopeInformation'", ImageView.class);
    imageHoroScopeInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    // The horoscope fields are read-only bindings. Whatever format they display is decided by the
    // fragment, not here.
    target.textHoroscopeProfileDOB = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileDOB, "field 'textHoroscopeProfileDOB'", TextView.class);
    target.textHoroscopeProfileTOB = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileTOB, "field 'textHoroscopeProfileTOB'", TextView.class);
    target.textHoroscopeProfileCountry = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileCountry, "field 'textHoroscopeProfileCountry'", TextView.class);
    target.textHoroscopeProfileState = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileState, "field 'textHoroscopeProfileState'", TextView.class);
    target.textHoroscopeProfileCity = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileCity, "field 'textHoroscopeProfileCity'", TextView.class);
    target.textHoroscopeProfileChart = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileChart, "field 'textHoroscopeProfileChart'", TextView.class);
    target.textHoroscopeProfileLocation = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileLocation, "field 'textHoroscopeProfileLocation'", TextView.class);
    // The other-information icon is the sixth commonmethod view.
    view = Utils.findRequiredView(source, R.id.imageOtherInformation, "field 'imageOtherInformation' and method 'commonmethod'");
    target.imageOtherInformation = Utils.castView(view, R.id.imageOtherInformation, "field 'imageOtherInformation'", ImageView.class);
    imageOtherInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    // Each field is bound to the id of the same name; for example, the drinking value lives under
    // textProfileDrinking, not under an Other prefix.
    target.textOtherBodyType = Utils.findRequiredViewAsType(source, R.id.textOtherBodyType, "field 'textOtherBodyType'", TextView.class);
    target.textOtherHeight = Utils.findRequiredViewAsType(source, R.id.textOtherHeight, "field 'textOtherHeight'", TextView.class);
    target.textOtherWeight = Utils.findRequiredViewAsType(source, R.id.textOtherWeight, "field 'textOtherWeight'", TextView.class);
    target.textOtherEatingHabits = Utils.findRequiredViewAsType(source, R.id.textOtherEatingHabits, "field 'textOtherEatingHabits'", TextView.class);
    target.textOtherSmoking = Utils.findRequiredViewAsType(source, R.id.textOtherSmoking, "field 'textOtherSmoking'", TextView.class);
    target.textProfileDrinking = Utils.findRequiredViewAsType(source, R.id.textProfileDrinking, "field 'textProfileDrinking'", TextView.class);
    target.textOtherEyeColour = Utils.findRequiredViewAsType(source, R.id.textOtherEyeColour, "field 'textOtherEyeColour'", TextView.class);
    target.textOtherHairColour = Utils.findRequiredViewAsType(source, R.id.textOtherHairColour, "field 'textOtherHairColour'", TextView.class);
    target.textOtherPhysicalStatus = Utils.findRequiredViewAsType(source, R.id.textOtherPhysicalStatus, "field 'textOtherPhysicalStatus'", TextView.class);
    // The partner-preferences icon is the seventh commonmethod view.
    view = Utils.findRequiredView(source, R.id.imagePartnerPreferences, "field 'imagePartnerPreferences' and method 'commonmethod'");
    target.imagePartnerPreferences = Utils.castView(view, R.id.imagePartnerPreferences, "field 'imagePartnerPreferences'", ImageView.class);
    imagePartnerPreferencesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    // Height appears twice, once in the feet view and once in the cms view. Both must exist in the
    // layout because both lookups are required.
    target.textPartnerPrefAge = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefAge, "field 'textPartnerPrefAge'", TextView.class);
    target.textPartnerPrefHtFeet = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefHtFeet, "field 'textPartnerPrefHtFeet'", TextView.class);
    target.textPartnerPrefHtCms = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefHtCms, "field 'textPartnerPrefHtCms'", TextView.class);
    target.textPartnerPrefMaritalPrfl = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefMaritalPrfl, "field 'textPartnerPrefMaritalPrfl'", TextView.class);
    target.textPartnerPrefPrflePhysical = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflePhysical, "field 'textPartnerPrefPrflePhysical'", TextView.class);
    target.textPartnerPrefPrfleEating = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrfleEating, "field 'textPartnerPrefPrfleEating'", TextView.class);
    target.textPartnerPrflSmoking = Utils.findRequiredViewAsType(source, R.id.textPartnerPrflSmoking, "field 'textPartnerPrflSmoking'", TextView.class);
    target.textPartnerPrefPrflDrinking = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflDrinking, "field 'textPartnerPrefPrflDrinking'", TextView.class);
    target.textPartnerPrefPrflReligion = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflReligion, "field 'textPartnerPrefPrflReligion'", TextView.class);
    target.textPartnerPrefPrflCaste = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflCaste, "field 'textPartnerPrefPrflCaste'", TextView.class);
    target.textPartnerPrefPrflMotherTongue = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflMotherTongue, "field 'textPartnerPrefPrflMotherTongue'", TextView.class);
    target.textPartnerPrefPrfldhosham = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrfldhosham, "field 'textPartnerPrefPrfldhosham'", TextView.class);
    target.textPartnerPrefPrflBody = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflBody, "field 'textPartnerPrefPrflBody'", TextView.class);
    target.textPartnerPrefPrflEyeColour = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflEyeColour, "field 'textPartnerPrefPrflEyeColour'", TextView.class);
    target.textPartnerPrefPrflHairColour = Utils.findRequiredViewAsType(source, R.id.textPartnerPrefPrflHairColour, "field 'textPartnerPrefPrflHairColour'", TextView.class);
    // The profile-preferences icon is the eighth commonmethod view. It is followed by the
    // education, occupation and textPartnerPrflannIcom fields.
    view = Utils.findRequiredView(source, R.id.imageProfilePreferences, "field 'imageProfilePreferences' and method 'commonmethod'");
    target.imageProfilePreferences = Utils.castView(view, R.id.imageProfilePreferences, "field 'imageProfilePreferences'", ImageView.class);
    imageProfilePreferencesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    target.textPartnerPrflEducation = Utils.findRequiredViewAsType(source, R.id.textPartnerPrflEducation, "field 'textPartnerPrflEducation'", TextView.class);
    target.textPartnerPrflOccupation = Utils.findRequiredViewAsType(source, R.id.textPartnerPrflOccupation, "field 'textPartnerPrflOccupation'", TextView.class);
    target.textPartnerPrflannIcom = Utils.findRequiredViewAsType(source, R.id.textPartnerPrflannIcom, "field 'textPartnerPrflannIcom'", TextView.class);
    // The partner-resident-preferences icon is the ninth and last view bound to commonmethod.
    view = Utils.findRequiredView(source, R.id.imagePartnerResidentPreferences, "field 'imagePartnerResidentPreferences' and method 'commonmethod'");
    target.imagePartnerResidentPreferences = Utils.castView(view, R.id.imagePartnerResidentPreferences, "field 'imagePartnerResidentPreferences'", ImageView.class);
    imagePartnerResidentPreferencesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonmethod(p0);
      }
    });
    target.textPartnerResidentCitizenship = Utils.findRequiredViewAsType(source, R.id.textPartnerResidentCitizenship, "field 'textPartnerResidentCitizenship'", TextView.class);
    target.textPartnerResidentCountry = Utils.findRequiredViewAsType(source, R.id.textPartnerResidentCountry, "field 'textPartnerResidentCountry'", TextView.class);
    target.textPartnerResidentState = Utils.findRequiredViewAsType(source, R.id.textPartnerResidentState, "field 'textPartnerResidentState'", TextView.class);
    target.textPartnerResidingCity = Utils.findRequiredViewAsType(source, R.id.textPartnerResidingCity, "field 'textPartnerResidingCity'", TextView.class);
    // circlepgbar uses CircularProgressBar from the circularprogressbar library. Its percentage
    // text is in the separate textpercent view bound next.
    target.circlepgbar = Utils.findRequiredViewAsType(source, R.id.circlepgbar, "field 'circlepgbar'", CircularProgressBar.class);
    target.textpercent = Utils.findRequiredViewAsType(source, R.id.textpercent, "field 'textpercent'", TextView.class);
    // The gallery image and image count are plain bindings. Clicks on the other profile's gallery
    // go through frameOtherGallery, bound later.
    target.imageOtherGalllery = Utils.findRequiredViewAsType(source, R.id.imageOtherGalllery, "field 'imageOtherGalllery'", ImageView.class);
    target.textOtherImageCount = Utils.findRequiredViewAsType(source, R.id.textOtherImageCount, "field 'textOtherImageCount'", TextView.class);
    // frameOtherProfile, linearOtherDetails and linearUserDetails are containers the fragment can
    // show or hide. Binding gives no visibility; each keeps the one set in the layout.
    target.frameOtherProfile = Utils.findRequiredViewAsType(source, R.id.frameOtherProfile, "field 'frameOtherProfile'", FrameLayout.class);
    target.linearOtherDetails = Utils.findRequiredViewAsType(source, R.id.linearOtherDetails, "field 'linearOtherDetails'", LinearLayout.class);
    target.linearUserDetails = Utils.findRequiredViewAsType(source, R.id.linearUserDetails, "field 'linearUserDetails'", LinearLayout.class);
    // This is the first of three action rows (horoscope, messages, call), each with its own
    // handler rather than a shared one.
    view = Utils.findRequiredView(source, R.id.linearOtherHoroscope, "field 'linearOtherHoroscope' and method 'onOtherLinearHoroscope'");
    target.linearOtherHoroscope = Utils.castView(view, R.id.linearOtherHoroscope, "field 'linearOtherHoroscope'", LinearLayout.class);
    linearOtherHoroscopeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherLinearHoroscope(p0);
      }
    });
    // otherMessages receives the LinearLayout row as p0, even when the tap lands on a child view
    // that does not consume clicks itself.
    view = Utils.findRequiredView(source, R.id.linearOtherMessages, "field 'linearOtherMessages' and method 'otherMessages'");
    target.linearOtherMessages = Utils.castView(view, R.id.linearOtherMessages, "field 'linearOtherMessages'", LinearLayout.class);
    linearOtherMessagesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherMessages(p0);
      }
    });
    // onOtherCall is one of the handlers bound in this section. Its debounce stops a double tap
    // from invoking it twice.
    view = Utils.findRequiredView(source, R.id.linearOtherCall, "field 'linearOtherCall' and method 'onOtherCall'");
    target.linearOtherCall = Utils.castView(view, R.id.linearOtherCall, "field 'linearOtherCall'", LinearLayout.class);
    linearOtherCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherCall(p0);
      }
    });
    // imagePreviewIcon forwards to previewIcon.
    view = Utils.findRequiredView(source, R.id.imagePreviewIcon, "field 'imagePreviewIcon' and method 'previewIcon'");
    target.imagePreviewIcon = Utils.castView(view, R.id.imagePreviewIcon, "field 'imagePreviewIcon'", ImageView.class);
    imagePreviewIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewIcon(p0);
      }
    });
    // linearDaysCount and textDaysLeft are bound here, and viewDaysCount at the very end, as a
    // plain View.
    target.linearDaysCount = Utils.findRequiredViewAsType(source, R.id.linearDaysCount, "field 'linearDaysCount'", LinearLayout.class);
    target.textDaysLeft = Utils.findRequiredViewAsType(source, R.id.textDaysLeft, "field 'textDaysLeft'", TextView.class);
    // Only imgNoExpressionIcon gets a listener, which calls heartIcon. imgExpressIcon, bound next,
    // is a plain field with no click handling.
    view = Utils.findRequiredView(source, R.id.imgNoExpressionIcon, "field 'imgNoExpressionIcon' and method 'heartIcon'");
    target.imgNoExpressionIcon = Utils.castView(view, R.id.imgNoExpressionIcon, "field 'imgNoExpressionIcon'", ImageView.class);
    imgNoExpressionIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartIcon(p0);
      }
    });
    target.imgExpressIcon = Utils.findRequiredViewAsType(source, R.id.imgExpressIcon, "field 'imgExpressIcon'", ImageView.class);
    // photoProtect uses the same CircleImageView class as circleImageView but has no listener.
    // Both ids must refer to CircleImageView in the layout.
    target.photoProtect = Utils.findRequiredViewAsType(source, R.id.photoProtect, "field 'photoProtect'", CircleImageView.class);
    target.linearChildrensCount = Utils.findRequiredViewAsType(source, R.id.linearChildrensCount, "field 'linearChildrensCount'", LinearLayout.class);
    target.textProfileChildrens = Utils.findRequiredViewAsType(source, R.id.textProfileChildrens, "field 'textProfileChildrens'", TextView.class);
    // Contact and email each come as a container and a text view. The fragment gets both, so it
    // can hide a whole row or change only its text.
    target.linearContact = Utils.findRequiredViewAsType(source, R.id.linearContact, "field 'linearContact'", LinearLayout.class);
    target.textProfileContact = Utils.findRequiredViewAsType(source, R.id.textProfileContact, "field 'textProfileContact'", TextView.class);
    target.linearEmail = Utils.findRequiredViewAsType(source, R.id.linearEmail, "field 'linearEmail'", LinearLayout.class);
    target.textProfileEmail = Utils.findRequiredViewAsType(source, R.id.textProfileEmail, "field 'textProfileEmail'", TextView.class);
    // The back arrow forwards to onGoingToBackImage.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onGoingToBackImage'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingToBackImage(p0);
      }
    });
    // circleBar is a second CircleProgressBar, besides circleProgressBar. Both ids must be
    // present.
    target.circleBar = Utils.findRequiredViewAsType(source, R.id.circleBar, "field 'circleBar'", CircleProgressBar.class);
    // The handler name OntherGallery is matched exactly. Renaming the fragment method without
    // changing this call breaks compilation.
    view = Utils.findRequiredView(source, R.id.frameOtherGallery, "field 'frameOtherGallery' and method 'OntherGallery'");
    target.frameOtherGallery = Utils.castView(view, R.id.frameOtherGallery, "field 'frameOtherGallery'", FrameLayout.class);
    frameOtherGalleryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OntherGallery(p0);
      }
    });
    // textEditProfile is only a field. frameEdit, bound near the top, also has no listener.
    target.textEditProfile = Utils.findRequiredViewAsType(source, R.id.textEditProfile, "field 'textEditProfile'", TextView.class);
    // findRequiredView with no cast accepts any View subclass, so the layout can change this
    // element's type freely. It still throws if the id is absent.
    target.viewDaysCount = Utils.findRequiredView(source, R.id.viewDaysCount, "field 'viewDaysCount'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the method keep using the fragment while the field itself is
    // cleared immediately.
    HomeProfileFragment target = this.target;
    // Guards against a second unbind(): after the first call the field is null, so a repeat throws
    // instead of hitting the already-nulled Click fields with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so if anything later in the method throws, the
    // binding is still marked as cleared.
    this.target = null;

    // Clearing every view field lets the fragment outlive its views without holding the old view
    // tree. Code in the fragment that touches these fields after unbind() gets null.
    target.textChildrensCount = null;
    target.textMatrimonyId = null;
    target.circleProgressBar = null;
    target.frameEdit = null;
    target.linearContainer = null;
    target.linearProgress = null;
    target.linearScroll = null;
    target.imagePlanIcon = null;
    target.circleImageView = null;
    target.changeProfilePhoto = null;
    target.textName = null;
    target.textImagesCount = null;
    target.textAddress = null;
    target.linearGalleryImages = null;
    target.linearHoroscope = null;
    target.imagePersonalInformation = null;
    target.textDescription = null;
    target.textAboutWhom = null;
    target.textProfileUserName = null;
    target.textProfileDateOfBirth = null;
    target.textProfileYears = null;
    target.textProfileSex = null;
    target.textProfileMaritalStatus = null;
    target.textProfileMotherTongue = null;
    target.textProfileReligion = null;
    target.textProfileCasteName = null;
    target.textProfileRasi = null;
    target.textProfileStar = null;
    target.textProfileDhosham = null;
    target.imageResidentInformation = null;
    target.textProfileCountryLiving = null;
    target.textProfileResidingState = null;
    target.textProfileResidingCity = null;
    target.textProfileResidentStatus = null;
    target.textProfileCitizenShip = null;
    target.imageQualifaction = null;
    target.textProfileEducation = null;
    target.textProfileOccupation = null;
    target.textProfileEmployed = null;
    target.textProfileQualification = null;
    target.imageFamilInformation = null;
    target.textAboutFamily = null;
    target.textFamilyDescription = null;
    target.textFamilyType = null;
    target.textFamilyStatus = null;
    target.textFamilyFatherStatus = null;
    target.textFamilyMotherStatus = null;
    target.textFamilyNoofBrothers = null;
    target.textFamilyBrotherMarried = null;
    target.textFamilyNoofSisters = null;
    target.textFamilySistersMarried = null;
    target.imageHoroScopeInformation = null;
    target.textHoroscopeProfileDOB = null;
    target.textHoroscopeProfileTOB = null;
    target.textHoroscopeProfileCountry = null;
    target.textHoroscopeProfileState = null;
    target.textHoroscopeProfileCity = null;
    target.textHoroscopeProfileChart = null;
    target.textHoroscopeProfileLocation = null;
    target.imageOtherInformation = null;
    target.textOtherBodyType = null;
    target.textOtherHeight = null;
    target.textOtherWeight = null;
    target.textOtherEatingHabits = null;
    target.textOtherSmoking = null;
    target.textProfileDrinking = null;
    target.textOtherEyeColour = null;
    target.textOtherHairColour = null;
    target.textOtherPhysicalStatus = null;
    target.imagePartnerPreferences = null;
    target.textPartnerPrefAge = null;
    target.textPartnerPrefHtFeet = null;
    target.textPartnerPrefHtCms = null;
    target.textPartnerPrefMaritalPrfl = null;
    target.textPartnerPrefPrflePhysical = null;
    target.textPartnerPrefPrfleEating = null;
    target.textPartnerPrflSmoking = null;
    target.textPartnerPrefPrflDrinking = null;
    target.textPartnerPrefPrflReligion = null;
    target.textPartnerPrefPrflCaste = null;
    target.textPartnerPrefPrflMotherTongue = null;
    target.textPartnerPrefPrfldhosham = null;
    target.textPartnerPrefPrflBody = null;
    target.textPartnerPrefPrflEyeColour = null;
    target.textPartnerPrefPrflHairColour = null;
    target.imageProfilePreferences = null;
    target.textPartnerPrflEducation = null;
    target.textPartnerPrflOccupation = null;
    target.textPartnerPrflannIcom = null;
    target.imagePartnerResidentPreferences = null;
    target.textPartnerResidentCitizenship = null;
    target.textPartnerResidentCountry = null;
    target.textPartnerResidentState = null;
    target.textPartnerResidingCity = null;
    target.circlepgbar = null;
    target.textpercent = null;
    target.imageOtherGalllery = null;
    target.textOtherImageCount = null;
    target.frameOtherProfile = null;
    target.linearOtherDetails = null;
    target.linearUserDetails = null;
    target.linearOtherHoroscope = null;
    target.linearOtherMessages = null;
    target.linearOtherCall = null;
    target.imagePreviewIcon = null;
    target.linearDaysCount = null;
    target.textDaysLeft = null;
    target.imgNoExpressionIcon = null;
    // The nulling order mirrors the constructor's lookup order, so a new binding added above needs
    // a matching line inserted at the same place here.
    target.imgExpressIcon = null;
    target.photoProtect = null;
    target.linearChildrensCount = null;
    target.textProfileChildrens = null;
    target.linearContact = null;
    target.textProfileContact = null;
    target.linearEmail = null;
    target.textProfileEmail = null;
    target.imageBackArrow = null;
    target.circleBar = null;
    target.frameOtherGallery = null;
    target.textEditProfile = null;
    // This is the last of the fragment fields. The listener cleanup follows and uses only this
    // class's own Click references, which are still set.
    target.viewDaysCount = null;

    // Removing the listener breaks the chain from the view to the anonymous listener to the
    // captured fragment. Without it, a view still held elsewhere would keep the fragment reachable
    // and could deliver clicks to it.
    circleImageClick.setOnClickListener(null);
    // Dropping this reference as well leaves the binding object holding no views, so keeping it
    // around costs no view-tree memory.
    circleImageClick = null;
    changeProfilePhotoClick.setOnClickListener(null);
    changeProfilePhotoClick = null;
    linearGalleryImagesClick.setOnClickListener(null);
    linearGalleryImagesClick = null;
    linearHoroscopeClick.setOnClickListener(null);
    linearHoroscopeClick = null;
    // The nine commonmethod views are detached individually. Each has its own listener instance
    // even though they share the target method.
    imagePersonalInformationClick.setOnClickListener(null);
    imagePersonalInformationClick = null;
    imageResidentInformationClick.setOnClickListener(null);
    imageResidentInformationClick = null;
    imageQualifactionClick.setOnClickListener(null);
    imageQualifactionClick = null;
    imageFamilInformationClick.setOnClickListener(null);
    imageFamilInformationClick = null;
    imageHoroScopeInformationClick.setOnClickListener(null);
    imageHoroScopeInformationClick = null;
    imageOtherInformationClick.setOnClickListener(null);
    imageOtherInformationClick = null;
    imagePartnerPreferencesClick.setOnClickListener(null);
    imagePartnerPreferencesClick = null;
    imageProfilePreferencesClick.setOnClickListener(null);
    imageProfilePreferencesClick = null;
    imagePartnerResidentPreferencesClick.setOnClickListener(null);
    imagePartnerResidentPreferencesClick = null;
    // linearOtherHoroscopeClick through frameOtherGalleryClick are the action views whose
    // listeners forward to handlers other than commonmethod.
    linearOtherHoroscopeClick.setOnClickListener(null);
    linearOtherHoroscopeClick = null;
    linearOtherMessagesClick.setOnClickListener(null);
    linearOtherMessagesClick = null;
    linearOtherCallClick.setOnClickListener(null);
    linearOtherCallClick = null;
    imagePreviewIconClick.setOnClickListener(null);
    imagePreviewIconClick = null;
    imgNoExpressionIconClick.setOnClickListener(null);
    imgNoExpressionIconClick = null;
    imageBackArrowClick.setOnClickListener(null);
    imageBackArrowClick = null;
    // This is the last of the 20 listeners installed by the constructor. Each Click field is
    // detached and then nulled in the same order it was set.
    frameOtherGalleryClick.setOnClickListener(null);
    frameOtherGalleryClick = null;
  }
}
