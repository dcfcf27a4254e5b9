/*
 * Connects a MagicMatchFragment's view fields to views found under a given root view, and routes
 * clicks on five of them to the fragment's handler methods. The constructor looks up each view by
 * id and checks its type, failing at once if any is absent or of the wrong class. Each clickable
 * view is also kept in a field of this object, so that unbind can remove its listener after the
 * fragment's own fields are cleared. unbind is to be called once after construction and reverses
 * every assignment the constructor made.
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

public class MagicMatchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private MagicMatchFragment target;

  /**
   * Separate from target.imageBackArrow because unbind nulls the fragment's field before it
   * removes listeners, and needs this reference to reach the view.
   */
  private View imageBackArrowView;

  private View linearMagicMessagesView;

  private View linearMagicViewProfileView;

  private View imageHeartClickView;

  private View apiPhotorequestView;

  /**
   * Runs on the UI thread; source is the root view searched for every id below.
   */
  @UiThread
  public MagicMatchFragment_ViewBinding(final MagicMatchFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener, so it holds the view found most
    // recently.
    View view;
    target.magicImage = Utils.findRequiredViewAsType(source, R.id.magicImage, "field 'magicImage'", ImageView.class);
    target.linearMagicLayout = Utils.findRequiredViewAsType(source, R.id.linearMagicLayout, "field 'linearMagicLayout'", LinearLayout.class);
    // The description names both the field and the handler method, and it appears in the exception
    // thrown if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBack'");
    // castView checks the already-found view against ImageView and throws with the field
    // description if the class does not match.
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until that one
    // is done, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as the handler's argument.
        target.onImageBack(p0);
      }
    });
    target.frameListNames = Utils.findRequiredViewAsType(source, R.id.frameListNames, "field 'frameListNames'", FrameLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.textMagicName = Utils.findRequiredViewAsType(source, R.id.textMagicName, "field 'textMagicName'", TextView.class);
    target.textMagicId = Utils.findRequiredViewAsType(source, R.id.textMagicId, "field 'textMagicId'", TextView.class);
    target.textMagicAge = Utils.findRequiredViewAsType(source, R.id.textMagicAge, "field 'textMagicAge'", TextView.class);
    target.textProfessionalMagic = Utils.findRequiredViewAsType(source, R.id.textProfessionalMagic, "field 'textProfessionalMagic'", TextView.class);
    target.textMagicEducation = Utils.findRequiredViewAsType(source, R.id.textMagicEducation, "field 'textMagicEducation'", TextView.class);
    target.textMagicStar = Utils.findRequiredViewAsType(source, R.id.textMagicStar, "field 'textMagicStar'", TextView.class);
    target.textMagicCaste = Utils.findRequiredViewAsType(source, R.id.textMagicCaste, "field 'textMagicCaste'", TextView.class);
    target.textMagicReligion = Utils.findRequiredViewAsType(source, R.id.textMagicReligion, "field 'textMagicReligion'", TextView.class);
    target.linearMagicInterest = Utils.findRequiredViewAsType(source, R.id.linearMagicInterest, "field 'linearMagicInterest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearMagicMessages, "field 'linearMagicMessages' and method 'onGoToMessageSection'");
    target.linearMagicMessages = Utils.castView(view, R.id.linearMagicMessages, "field 'linearMagicMessages'", LinearLayout.class);
    linearMagicMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onGoToMessageSection takes no argument, so the clicked view is dropped here.
        target.onGoToMessageSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMagicViewProfile, "field 'linearMagicViewProfile' and method 'onLinearMagicProfile'");
    target.linearMagicViewProfile = Utils.castView(view, R.id.linearMagicViewProfile, "field 'linearMagicViewProfile'", LinearLayout.class);
    linearMagicViewProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearMagicProfile(p0);
      }
    });
    target.homeScreenImage = Utils.findRequiredViewAsType(source, R.id.homeScreenImage, "field 'homeScreenImage'", ImageView.class);
    target.noListSize = Utils.findRequiredViewAsType(source, R.id.noListSize, "field 'noListSize'", LinearLayout.class);
    // The heart image is bound both as a field and as the trigger for onMagicInterestClick.
    // imageHeartDefault below is a separate view.
    view = Utils.findRequiredView(source, R.id.imageHeartClick, "field 'imageHeartClick' and method 'onMagicInterestClick'");
    target.imageHeartClick = Utils.castView(view, R.id.imageHeartClick, "field 'imageHeartClick'", ImageView.class);
    imageHeartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMagicInterestClick(p0);
      }
    });
    target.imageHeartDefault = Utils.findRequiredViewAsType(source, R.id.imageHeartDefault, "field 'imageHeartDefault'", ImageView.class);
    target.textPercentMatches = Utils.findRequiredViewAsType(source, R.id.textPercentMatches, "field 'textPercentMatches'", TextView.class);
    target.imageProtectedImage = Utils.findRequiredViewAsType(source, R.id.imageProtectedImage, "field 'imageProtectedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apiPhotorequest, "field 'apiPhotorequest' and method 'onPhotoClick'");
    // Cast to FrameLayout, unlike the other clickable views, which are ImageView or LinearLayout.
    target.apiPhotorequest = Utils.castView(view, R.id.apiPhotorequest, "field 'apiPhotorequest'", FrameLayout.class);
    apiPhotorequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicMatchFragment target = this.target;
    // For example, a second call finds target already null and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails on the check above even
    // if one of the steps below throws.
    this.target = null;

    // Nulling the fragment's fields stops it from keeping references to views after its view
    // hierarchy is gone.
    target.magicImage = null;
    target.linearMagicLayout = null;
    target.imageBackArrow = null;
    target.frameListNames = null;
    target.linearContainer = null;
    target.textMagicName = null;
    target.textMagicId = null;
    target.textMagicAge = null;
    target.textProfessionalMagic = null;
    target.textMagicEducation = null;
    target.textMagicStar = null;
    target.textMagicCaste = null;
    target.textMagicReligion = null;
    target.linearMagicInterest = null;
    target.linearMagicMessages = null;
    target.linearMagicViewProfile = null;
    target.homeScreenImage = null;
    target.noListSize = null;
    target.imageHeartClick = null;
    target.imageHeartDefault = null;
    target.textPercentMatches = null;
    target.imageProtectedImage = null;
    target.apiPhotorequest = null;

    // Each listener captures target, so it is removed through the kept view reference; the
    // fragment's own field for this view is already null at this point.
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
    linearMagicMessagesView.setOnClickListener(null);
    linearMagicMessagesView = null;
    linearMagicViewProfileView.setOnClickListener(null);
    linearMagicViewProfileView = null;
    imageHeartClickView.setOnClickListener(null);
    imageHeartClickView = null;
    apiPhotorequestView.setOnClickListener(null);
    // After this line this binding holds no references to views or to the fragment.
    apiPhotorequestView = null;
  }
}
