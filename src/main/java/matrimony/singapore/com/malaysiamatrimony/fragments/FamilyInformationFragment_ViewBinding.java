/*
 * Connects a FamilyInformationFragment to its inflated layout. The constructor looks up each
 * required view under source and stores it in the fragment's fields. For eleven of those views it
 * also installs a debounced click listener that passes the clicked view to a handler method on the
 * fragment. The eleven View fields keep the clickable views so that unbind can detach their
 * listeners, and unbind also nulls every fragment field the constructor set. The constructor
 * expects the layout to exist already and runs on the UI thread, and unbind may run only once,
 * because a second call throws.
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

public class FamilyInformationFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private FamilyInformationFragment target;

  /**
   * Each of these View fields holds exactly one view that was given a click listener. They are
   * kept only so that unbind can remove that listener and then drop the reference.
   */
  private View view2131755445;

  private View view2131755447;

  private View view2131755450;

  private View view2131755451;

  private View view2131755452;

  private View view2131755359;

  private View view2131755455;

  private View view2131755457;

  private View view2131755460;

  private View view2131755416;

  private View view2131755414;

  /**
   * Every lookup in this constructor is required. If source lacks one of the ids, or the view
   * found is not of the stated class, the library throws an exception whose message carries the
   * quoted field and method description. The layout and these ids must therefore stay in step.
   */
  @UiThread
  public FamilyInformationFragment_ViewBinding(final FamilyInformationFragment target,
      View source) {
    this.target = target;

    // view is reused as scratch for each clickable lookup. Each result is copied into its own
    // field before the next lookup overwrites it, which unbind relies on.
    View view;
    view = Utils.findRequiredView(source, R.id.linearType, "field 'linearType' and method 'onLinearTypeClick'");
    target.linearType = Utils.castView(view, R.id.linearType, "field 'linearType'", LinearLayout.class);
    view2131755445 = view;
    // A DebouncingOnClickListener ignores any click that arrives before it has re-enabled itself
    // on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view itself, here the linearType layout, and the
        // anonymous listener keeps a reference to target until unbind removes it.
        target.onLinearTypeClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only has to
    // null their fields.
    target.textType = Utils.findRequiredViewAsType(source, R.id.textType, "field 'textType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearStatus, "field 'linearStatus' and method 'onLiinearStatusClick'");
    target.linearStatus = Utils.castView(view, R.id.linearStatus, "field 'linearStatus'", LinearLayout.class);
    view2131755447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiinearStatusClick(p0);
      }
    });
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.textStatus, "field 'textStatus'", TextView.class);
    // EditText views use the same lookup, cast and click-listener pattern as the layouts.
    view = Utils.findRequiredView(source, R.id.edtFatherStatus, "field 'edtFatherStatus' and method 'onFatherStatus'");
    target.edtFatherStatus = Utils.castView(view, R.id.edtFatherStatus, "field 'edtFatherStatus'", EditText.class);
    view2131755450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFatherStatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtMotherStatus, "field 'edtMotherStatus' and method 'onMotherStatus'");
    target.edtMotherStatus = Utils.castView(view, R.id.edtMotherStatus, "field 'edtMotherStatus'", EditText.class);
    view2131755451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMotherStatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearBrotherStatus, "field 'linearBrotherStatus' and method 'onLinearBrotherClicked'");
    target.linearBrotherStatus = Utils.castView(view, R.id.linearBrotherStatus, "field 'linearBrotherStatus'", LinearLayout.class);
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearBrotherClicked(p0);
      }
    });
    target.textBrotherStatus = Utils.findRequiredViewAsType(source, R.id.textBrotherStatus, "field 'textBrotherStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearBrotherMarried, "field 'linearBrotherMarried' and method 'onBrotherMarriageClick'");
    target.linearBrotherMarried = Utils.castView(view, R.id.linearBrotherMarried, "field 'linearBrotherMarried'", LinearLayout.class);
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrotherMarriageClick(p0);
      }
    });
    target.textBrotherMarried = Utils.findRequiredViewAsType(source, R.id.textBrotherMarried, "field 'textBrotherMarried'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSisterStatus, "field 'linearSisterStatus' and method 'onBrotherStatusClicked'");
    target.linearSisterStatus = Utils.castView(view, R.id.linearSisterStatus, "field 'linearSisterStatus'", LinearLayout.class);
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrotherStatusClicked(p0);
      }
    });
    target.textSisterNumber = Utils.findRequiredViewAsType(source, R.id.textSisterNumber, "field 'textSisterNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSisterMarried, "field 'linearSisterMarried' and method 'onBrothersMarriageClick'");
    target.linearSisterMarried = Utils.castView(view, R.id.linearSisterMarried, "field 'linearSisterMarried'", LinearLayout.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrothersMarriageClick(p0);
      }
    });
    target.textSisterMarried = Utils.findRequiredViewAsType(source, R.id.textSisterMarried, "field 'textSisterMarried'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtMyFamily, "field 'edtMyFamily' and method 'onMyfamilyStatus'");
    target.edtMyFamily = Utils.castView(view, R.id.edtMyFamily, "field 'edtMyFamily'", EditText.class);
    view2131755460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyfamilyStatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBack'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmit(p0);
      }
    });
    // These three views get fields but no listeners. They come last, so if one of them is missing
    // the exception is thrown after all the click listeners above are already installed.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  /**
   * Clearing this.target before touching anything else means a second call finds null and throws,
   * instead of walking fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FamilyInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the fragment outlive its view hierarchy without holding
    // on to it. Fragment code that reads these fields after unbind sees null.
    target.linearType = null;
    target.textType = null;
    target.linearStatus = null;
    target.textStatus = null;
    target.edtFatherStatus = null;
    target.edtMotherStatus = null;
    target.linearBrotherStatus = null;
    target.textBrotherStatus = null;
    target.linearBrotherMarried = null;
    target.textBrotherMarried = null;
    target.linearSisterStatus = null;
    target.textSisterNumber = null;
    target.linearSisterMarried = null;
    target.textSisterMarried = null;
    target.edtMyFamily = null;
    target.imageBackArrow = null;
    target.linearSubmit = null;
    target.linearProgress = null;
    target.linearScroll = null;
    target.loader = null;

    // Removing each listener before dropping the reference stops a click on a view that is still
    // attached from calling back into the fragment through the captured target.
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755447.setOnClickListener(null);
    view2131755447 = null;
    view2131755450.setOnClickListener(null);
    view2131755450 = null;
    view2131755451.setOnClickListener(null);
    view2131755451 = null;
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755460.setOnClickListener(null);
    view2131755460 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
  }
}
