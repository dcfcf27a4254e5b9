/*
 * Connects a fragment to the views of its already-inflated layout and later disconnects it. The
 * constructor looks up each required view in the given root by resource id, casts it to the
 * fragment field's type and assigns it. For seven of those views it also attaches a click listener
 * that forwards to a handler method on the fragment. unbind() reverses this: it clears the
 * fragment's view fields, detaches the listeners and drops its own references. It works only once
 * per instance, because a second call finds the stored fragment already null and throws.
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
 * Implements butterknife's Unbinder, so the owner can keep this object from binding time and call
 * unbind() when the views go away. The class keeps its own references to the fragment and to each
 * clickable view, because unbind() needs them after the fragment's fields are nulled.
 */
public class HomeOtherProfileFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until the first unbind(), which sets it
   * to null; that null is how a repeated unbind() is detected.
   */
  private HomeOtherProfileFragment target;

  /**
   * Each of the seven ...ClickView fields holds the same View object that was also cast into a
   * fragment field. It is kept here untyped so unbind() can still reach the view to remove its
   * listener after the fragment's field has been cleared.
   */
  private View circleImageClickView;

  private View linearOtherHoroscopeClickView;

  private View linearOtherMessagesClickView;

  private View linearOtherCallClickView;

  private View imgNoExpressionIconClickView;

  private View imageBackArrowClickView;

  private View frameOtherGalleryClickView;

  /**
   * Must run on the UI thread, because it reads and mutates views. Every lookup is "required": a
   * missing id makes Utils throw IllegalStateException, and a view of the wrong class makes the
   * cast throw as well. The quoted description strings appear only in those error messages. A
   * throw part-way through leaves the earlier fields assigned and their listeners attached, and
   * later fields unset.
   */
  @UiThread
  public HomeOtherProfileFragment_ViewBinding(final HomeOtherProfileFragment target, View source) {
    // Stored before any lookup so that unbind() has the fragment to clear.
    this.target = target;

    // For views that get no listener, one call does both the lookup and the cast. The class given
    // must match the fragment field's declared type, or the cast fails.
    target.textChildrensCount = Utils.findRequiredViewAsType(source, R.id.textChildrensCount, "field 'textChildrensCount'", TextView.class);
    target.textMatrimonyId = Utils.findRequiredViewAsType(source, R.id.textMatrimonyId, "field 'textMatrimonyId'", TextView.class);
    // Bound as the materialloadingprogressbar CircleProgressBar. circlepgbar further down uses a
    // different library's CircularProgressBar class, and the two are not interchangeable.
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
    target.frameEdit = Utils.findRequiredViewAsType(source, R.id.frameEdit, "field 'frameEdit'", FrameLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.imagePlanIcon = Utils.findRequiredViewAsType(source, R.id.imagePlanIcon, "field 'imagePlanIcon'", ImageView.class);
    // Clickable views take two steps, findRequiredView and then castView, because the untyped View
    // is needed both for the typed fragment field and for the listener. The description names both
    // the field and the handler, so a failure message identifies both.
    View view = Utils.findRequiredView(source, R.id.circleImage, "field 'circleImageView' and method 'onImageClick'");
    target.circleImageView = Utils.castView(view, R.id.circleImage, "field 'circleImageView'", CircleImageView.class);
    // Remembered so unbind() can detach this listener later.
    circleImageClickView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before clicks are re-enabled
    // on the main thread after the first. A rapid double tap therefore reaches onImageClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the handler receives the circleImage view itself.
        target.onImageClick(p0);
      }
    });
    // Plain field bindings follow; each one depends only on its id being present in the layout
    // under source.
    target.changeProfilePhoto = Utils.findRequiredViewAsType(source, R.id.changeProfilePhoto, "field 'changeProfilePhoto'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textImagesCount = Utils.findRequiredViewAsType(source, R.id.textImagesCount, "field 'textImagesCount'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.linearGalleryImages = Utils.findRequiredViewAsType(source, R.id.linearGalleryImages, "field 'linearGalleryImages'", LinearLayout.class);
    target.linearHoroscope = Utils.findRequiredViewAsType(source, R.id.linearHoroscope, "field 'linearHoroscope'", LinearLayout.class);
    // The section icons here and below are bound with no listener; only the seven views given a
    // listener in this constructor react to taps through this class.
    target.imagePersonalInformation = Utils.findRequiredViewAsType(source, R.id.imagePersonalInformation, "field 'imagePersonalInformation'", ImageView.class);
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
    target.imageResidentInformation = Utils.findRequiredViewAsType(source, R.id.imageResidentInformation, "field 'imageResidentInformation'", ImageView.class);
    target.textProfileCountryLiving = Utils.findRequiredViewAsType(source, R.id.textProfileCountryLiving, "field 'textProfileCountryLiving'", TextView.class);
    target.textProfileResidingState = Utils.findRequiredViewAsType(source, R.id.textProfileResidingState, "field 'textProfileResidingState'", TextView.class);
    target.textProfileResidingCity = Utils.findRequiredViewAsType(source, R.id.textProfileResidingCity, "field 'textProfileResidingCity'", TextView.class);
    target.textProfileResidentStatus = Utils.findRequiredViewAsType(source, R.id.textProfileResidentStatus, "field 'textProfileResidentStatus'", TextView.class);
    target.textProfileCitizenShip = Utils.findRequiredViewAsType(source, R.id.textProfileCitizenShip, "field 'textProfileCitizenShip'", TextView.class);
    target.imageQualifaction = Utils.findRequiredViewAsType(source, R.id.imageQualifaction, "field 'imageQualifaction'", ImageView.class);
    target.textProfileEducation = Utils.findRequiredViewAsType(source, R.id.textProfileEducation, "field 'textProfileEducation'", TextView.class);
    target.textProfileOccupation = Utils.findRequiredViewAsType(source, R.id.textProfileOccupation, "field 'textProfileOccupation'", TextView.class);
    target.textProfileEmployed = Utils.findRequiredViewAsType(source, R.id.textProfileEmployed, "field 'textProfileEmployed'", TextView.class);
    target.textProfileQualification = Utils.findRequiredViewAsType(source, R.id.textProfileQualification, "field 'textProfileQualification'", TextView.class);
    target.imageFamilInformation = Utils.findRequiredViewAsType(source, R.id.imageFamilInformation, "field 'imageFamilInformation'", ImageView.class);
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
    target.imageHoroScopeInformation = Utils.findRequiredViewAsType(source, R.id.imageHoroScopeInformation, "field 'imageHoroScopeInformation'", ImageView.class);
    target.textHoroscopeProfileDOB = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileDOB, "field 'textHoroscopeProfileDOB'", TextView.class);
    target.textHoroscopeProfileTOB = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileTOB, "field 'textHoroscopeProfileTOB'", TextView.class);
    target.textHoroscopeProfileCountry = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileCountry, "field 'textHoroscopeProfileCountry'", TextView.class);
    target.textHoroscopeProfileState = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileState, "field 'textHoroscopeProfileState'", TextView.class);
    target.textHoroscopeProfileCity = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileCity, "field 'textHoroscopeProfileCity'", TextView.class);
    target.textHoroscopeProfileChart = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileChart, "field 'textHoroscopeProfileChart'", TextView.class);
    target.textHoroscopeProfileLocation = Utils.findRequiredViewAsType(source, R.id.textHoroscopeProfileLocation, "field 'textHoroscopeProfileLocation'", TextView.class);
    target.imageOtherInformation = Utils.findRequiredViewAsType(source, R.id.imageOtherInformation, "field 'imageOtherInformation'", ImageView.class);
    target.textOtherBodyType = Utils.findRequiredViewAsType(source, R.id.textOtherBodyType, "field 'textOtherBodyType'", TextView.class);
    target.textOtherHeight = Utils.findRequiredViewAsType(source, R.id.textOtherHeight, "field 'textOtherHeight'", TextView.class);
    target.textOtherWeight = Utils.findRequiredViewAsType(source, R.id.textOtherWeight, "field 'textOtherWeight'", TextView.class);
    target.textOtherEatingHabits = Utils.findRequiredViewAsType(source, R.id.textOtherEatingHabits, "field 'textOtherEatingHabits'", TextView.class);
    target.textOtherSmoking = Utils.findRequiredViewAsType(source, R.id.textOtherSmoking, "field 'textOtherSmoking'", TextView.class);
    target.textProfileDrinking = Utils.findRequiredViewAsType(source, R.id.textProfileDrinking, "field 'textProfileDrinking'", TextView.class);
    target.textOtherEyeColour = Utils.findRequiredViewAsType(source, R.id.textOtherEyeColour, "field 'textOtherEyeColour'", TextView.class);
    target.textOtherHairColour = Utils.findRequiredViewAsType(source, R.id.textOtherHairColour, "field 'textOtherHairColour'", TextView.class);
    target.textOtherPhysicalStatus = Utils.findRequiredViewAsType(source, R.id.textOtherPhysicalStatus, "field 'textOtherPhysicalStatus'", TextView.class);
    target.imagePartnerPreferences = Utils.findRequiredViewAsType(source, R.id.imagePartnerPreferences, "field 'imagePartnerPreferences'", ImageView.class);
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
    target.imageProfilePreferences = Utils.findRequiredViewAsType(source, R.id.imageProfilePreferences, "field 'imageProfilePreferences'", ImageView.class);
    target.textPartnerPrflEducation = Utils.findRequiredViewAsType(source, R.id.textPartnerPrflEducation, "field 'textPartnerPrflEducation'", TextView.class);
    target.textPartnerPrflOccupation = Utils.findRequiredViewAsType(source, R.id.textPartnerPrflOccupation, "field 'textPartnerPrflOccupation'", TextView.class);
    target.textPartnerPrflannIcom = Utils.findRequiredViewAsType(source, R.id.textPartnerPrflannIcom, "field 'textPartnerPrflannIcom'", TextView.class);
    target.imagePartnerResidentPreferences = Utils.findRequiredViewAsType(source, R.id.imagePartnerResidentPreferences, "field 'imagePartnerResidentPreferences'", ImageView.class);
    target.textPartnerResidentCitizenship = Utils.findRequiredViewAsType(source, R.id.textPartnerResidentCitizenship, "field 'textPartnerResidentCitizenship'", TextView.class);
    target.textPartnerResidentCountry = Utils.findRequiredViewAsType(source, R.id.textPartnerResidentCountry, "field 'textPartnerResidentCountry'", TextView.class);
    target.textPartnerResidentState = Utils.findRequiredViewAsType(source, R.id.textPartnerResidentState, "field 'textPartnerResidentState'", TextView.class);
    target.textPartnerResidingCity = Utils.findRequiredViewAsType(source, R.id.textPartnerResidingCity, "field 'textPartnerResidingCity'", TextView.class);
    // circlepgbar and textpercent are assigned separately from circleProgressBar and circleBar,
    // and their field types differ, so changing one does not affect the others.
    target.circlepgbar = Utils.findRequiredViewAsType(source, R.id.circlepgbar, "field 'circlepgbar'", CircularProgressBar.class);
    target.textpercent = Utils.findRequiredViewAsType(source, R.id.textpercent, "field 'textpercent'", TextView.class);
    target.imageOtherGalllery = Utils.findRequiredViewAsType(source, R.id.imageOtherGalllery, "field 'imageOtherGalllery'", ImageView.class);
    target.textOtherImageCount = Utils.findRequiredViewAsType(source, R.id.textOtherImageCount, "field 'textOtherImageCount'", TextView.class);
    // frameOtherProfile, linearOtherDetails and linearUserDetails are bound only as fields.
    // Nothing in this class attaches behaviour to them.
    target.frameOtherProfile = Utils.findRequiredViewAsType(source, R.id.frameOtherProfile, "field 'frameOtherProfile'", FrameLayout.class);
    target.linearOtherDetails = Utils.findRequiredViewAsType(source, R.id.linearOtherDetails, "field 'linearOtherDetails'", LinearLayout.class);
    target.linearUserDetails = Utils.findRequiredViewAsType(source, R.id.linearUserDetails, "field 'linearUserDetails'", LinearLayout.class);
    // The same local view variable is reused for each clickable binding. Each listener captures
    // target rather than view, so reassigning view does not change which view an earlier listener
    // belongs to.
    view = Utils.findRequiredView(source, R.id.linearOtherHoroscope, "field 'linearOtherHoroscope' and method 'onOtherLinearHoroscope'");
    target.linearOtherHoroscope = Utils.castView(view, R.id.linearOtherHoroscope, "field 'linearOtherHoroscope'", LinearLayout.class);
    linearOtherHoroscopeClickView = view;
    // Clicks on linearOtherHoroscope go to onOtherLinearHoroscope with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherLinearHoroscope(p0);
      }
    });
    // The handler bound here is otherMessages. Its name has no on prefix, and the description
    // string records that exact name.
    view = Utils.findRequiredView(source, R.id.linearOtherMessages, "field 'linearOtherMessages' and method 'otherMessages'");
    target.linearOtherMessages = Utils.castView(view, R.id.linearOtherMessages, "field 'linearOtherMessages'", LinearLayout.class);
    linearOtherMessagesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherMessages(p0);
      }
    });
    // Taps on linearOtherCall call onOtherCall. Like the other listeners, it shares the debouncing
    // with every other DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.linearOtherCall, "field 'linearOtherCall' and method 'onOtherCall'");
    target.linearOtherCall = Utils.castView(view, R.id.linearOtherCall, "field 'linearOtherCall'", LinearLayout.class);
    linearOtherCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherCall(p0);
      }
    });
    target.imagePreviewIcon = Utils.findRequiredViewAsType(source, R.id.imagePreviewIcon, "field 'imagePreviewIcon'", ImageView.class);
    target.linearDaysCount = Utils.findRequiredViewAsType(source, R.id.linearDaysCount, "field 'linearDaysCount'", LinearLayout.class);
    target.textDaysLeft = Utils.findRequiredViewAsType(source, R.id.textDaysLeft, "field 'textDaysLeft'", TextView.class);
    // imgNoExpressionIcon is clickable and routes to heartIcon. imgExpressIcon, bound just after
    // it, gets no listener here.
    view = Utils.findRequiredView(source, R.id.imgNoExpressionIcon, "field 'imgNoExpressionIcon' and method 'heartIcon'");
    target.imgNoExpressionIcon = Utils.castView(view, R.id.imgNoExpressionIcon, "field 'imgNoExpressionIcon'", ImageView.class);
    imgNoExpressionIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartIcon(p0);
      }
    });
    target.imgExpressIcon = Utils.findRequiredViewAsType(source, R.id.imgExpressIcon, "field 'imgExpressIcon'", ImageView.class);
    // photoProtect has the same CircleImageView type as circleImageView but is a separate id with
    // no click handler.
    target.photoProtect = Utils.findRequiredViewAsType(source, R.id.photoProtect, "field 'photoProtect'", CircleImageView.class);
    // The children, contact and email rows each bind a LinearLayout together with its TextView.
    // Both parts of each pair are required ids.
    target.linearChildrensCount = Utils.findRequiredViewAsType(source, R.id.linearChildrensCount, "field 'linearChildrensCount'", LinearLayout.class);
    target.textProfileChildrens = Utils.findRequiredViewAsType(source, R.id.textProfileChildrens, "field 'textProfileChildrens'", TextView.class);
    target.linearContact = Utils.findRequiredViewAsType(source, R.id.linearContact, "field 'linearContact'", LinearLayout.class);
    target.textProfileContact = Utils.findRequiredViewAsType(source, R.id.textProfileContact, "field 'textProfileContact'", TextView.class);
    target.linearEmail = Utils.findRequiredViewAsType(source, R.id.linearEmail, "field 'linearEmail'", LinearLayout.class);
    target.textProfileEmail = Utils.findRequiredViewAsType(source, R.id.textProfileEmail, "field 'textProfileEmail'", TextView.class);
    // The back arrow forwards to onBackArrowClick with the arrow view as its argument.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onBackArrowClick'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
    // circleBar is another CircleProgressBar. It is separate from circleProgressBar at the top,
    // and each has its own id.
    target.circleBar = Utils.findRequiredViewAsType(source, R.id.circleBar, "field 'circleBar'", CircleProgressBar.class);
    // The handler name OntherGallery is used as written, and the fragment must declare a method
    // with exactly that name taking a View.
    view = Utils.findRequiredView(source, R.id.frameOtherGallery, "field 'frameOtherGallery' and method 'OntherGallery'");
    target.frameOtherGallery = Utils.castView(view, R.id.frameOtherGallery, "field 'frameOtherGallery'", FrameLayout.class);
    frameOtherGalleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OntherGallery(p0);
      }
    });
    // Last binding. Only if every lookup above succeeded is the fragment fully bound; after that,
    // each field named here is non-null until unbind().
    target.textEditProfile = Utils.findRequiredViewAsType(source, R.id.textEditProfile, "field 'textEditProfile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the rest of the method still
    // reaches the fragment.
    HomeOtherProfileFragment target = this.target;
    // A second call, or a call after a failed clear, lands here because target is already null.
    // The fields below have already been cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the "already cleared" check above holds from here on,
    // even if a later step throws.
    this.target = null;

    // Every view field assigned in the constructor is reset to null so the fragment no longer
    // holds the old view hierarchy. Any fragment code that runs after unbind() and touches these
    // fields will get a NullPointerException.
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
    // These three clickable fields are nulled on the fragment here, but their listeners are still
    // attached; removing them relies on the separate ...ClickView references below.
    target.linearOtherHoroscope = null;
    target.linearOtherMessages = null;
    target.linearOtherCall = null;
    target.imagePreviewIcon = null;
    target.linearDaysCount = null;
    target.textDaysLeft = null;
    target.imgNoExpressionIcon = null;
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

    // Each listener is removed from the view it was attached to, through the references kept in
    // this class. The listener objects capture target, so leaving them attached would keep the
    // fragment reachable from the views.
    circleImageClickView.setOnClickListener(null);
    // Set to null after the listener is removed, so this binding object also stops referencing the
    // view.
    circleImageClickView = null;
    linearOtherHoroscopeClickView.setOnClickListener(null);
    linearOtherHoroscopeClickView = null;
    linearOtherMessagesClickView.setOnClickListener(null);
    linearOtherMessagesClickView = null;
    linearOtherCallClickView.setOnClickListener(null);
    linearOtherCallClickView = null;
    // The heartIcon listener is removed from the same view stored at binding time, even though the
    // fragment's imgNoExpressionIcon field is already null.
    imgNoExpressionIconClickView.setOnClickListener(null);
    imgNoExpressionIconClickView = null;
    imageBackArrowClickView.setOnClickListener(null);
    imageBackArrowClickView = null;
    // The last of the seven listeners is detached. Once this returns, nothing in this class refers
    // to the fragment or its views.
    frameOtherGalleryClickView.setOnClickListener(null);
    frameOtherGalleryClickView = null;
  }
}
