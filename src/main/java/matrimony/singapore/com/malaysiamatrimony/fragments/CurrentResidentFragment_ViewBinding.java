/*
 * Looks up each view of CurrentResidentFragment's layout by id, stores it in the matching fragment
 * field, and attaches click handlers that forward taps on seven of those views to the fragment's
 * methods. The constructor does all of this wiring in one pass over the source view. It fails with
 * an exception that names the field if an id is missing or the view has the wrong type. Each view
 * that gets a listener is also kept in a private field here, so that unbind can detach the
 * listeners after it has already nulled the fragment's own references. unbind works once per
 * binding, and a second call throws.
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

import matrimony.singapore.com.malaysiamatrimony.R;

public class CurrentResidentFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, and a null here is how a
   * repeated unbind is detected.
   */
  private CurrentResidentFragment target;

  /**
   * Each of these seven View fields holds one clickable view only so that unbind can remove its
   * listener. The fragment's own field for the same view is cleared before that happens.
   */
  private View linearCountryForView;

  private View imageBackArrowView;

  private View linearStateView;

  private View edtResidingCityView;

  private View linearResidentStatusView;

  private View linearSubmitView;

  private View linearCitizenShipView;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners.
   */
  @UiThread
  public CurrentResidentFragment_ViewBinding(final CurrentResidentFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is absent from
    // source. castView then checks that the view is a LinearLayout and fails with the same field
    // name otherwise.
    view = Utils.findRequiredView(source, R.id.linearCountryFor, "field 'linearCountryFor' and method 'onCountryClick'");
    target.linearCountryFor = Utils.castView(view, R.id.linearCountryFor, "field 'linearCountryFor'", LinearLayout.class);
    linearCountryForView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a quick double tap reaches onCountryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountryClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onBackToProfilePage'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackToProfilePage(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in one call. They are not kept here,
    // because unbind has no listener to remove from them.
    target.textCountry = Utils.findRequiredViewAsType(source, R.id.textCountry, "field 'textCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearState, "field 'linearState' and method 'onstateClick'");
    target.linearState = Utils.castView(view, R.id.linearState, "field 'linearState'", LinearLayout.class);
    linearStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onstateClick(clickedView);
      }
    });
    target.textStateName = Utils.findRequiredViewAsType(source, R.id.textStateName, "field 'textStateName'", TextView.class);
    target.linearCity = Utils.findRequiredViewAsType(source, R.id.linearCity, "field 'linearCity'", LinearLayout.class);
    // Although this is an EditText, taps on it are routed to onResideCity in the same way as the
    // layout rows above.
    view = Utils.findRequiredView(source, R.id.edtResidingCity, "field 'edtResidingCity' and method 'onResideCity'");
    target.edtResidingCity = Utils.castView(view, R.id.edtResidingCity, "field 'edtResidingCity'", EditText.class);
    edtResidingCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResideCity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearResidentStatus, "field 'linearResidentStatus' and method 'onResidentClick'");
    target.linearResidentStatus = Utils.castView(view, R.id.linearResidentStatus, "field 'linearResidentStatus'", LinearLayout.class);
    linearResidentStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResidentClick(clickedView);
      }
    });
    target.textResidentCitizen = Utils.findRequiredViewAsType(source, R.id.textResidentCitizen, "field 'textResidentCitizen'", TextView.class);
    target.textCitizenShip = Utils.findRequiredViewAsType(source, R.id.textCitizenShip, "field 'textCitizenShip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearSubmit(clickedView);
      }
    });
    // Taps on linearCitizenShip go to onLinearCityClick. linearCity, bound earlier, gets no
    // handler from this class.
    view = Utils.findRequiredView(source, R.id.linearCitizenShip, "field 'linearCitizenShip' and method 'onLinearCityClick'");
    target.linearCitizenShip = Utils.castView(view, R.id.linearCitizenShip, "field 'linearCitizenShip'", LinearLayout.class);
    linearCitizenShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearCityClick(clickedView);
      }
    });
    // The last four views are containers and a progress bar that the fragment shows or hides, and
    // none of them is clickable through this binding.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.submitProgressBar = Utils.findRequiredViewAsType(source, R.id.submitProgressBar, "field 'submitProgressBar'", ProgressBar.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentResidentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so a second call fails fast at the check above even
    // though the fields are nulled afterwards.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view tree be garbage-collected while
    // the fragment object itself may live on.
    target.linearCountryFor = null;
    target.imageBackArrow = null;
    target.textCountry = null;
    target.linearState = null;
    target.textStateName = null;
    target.linearCity = null;
    target.edtResidingCity = null;
    target.linearResidentStatus = null;
    target.textResidentCitizen = null;
    target.textCitizenShip = null;
    target.linearSubmit = null;
    target.linearCitizenShip = null;
    target.linearProgress = null;
    target.linearScroll = null;
    target.submitProgressBar = null;
    target.loader = null;

    // Removing each listener drops the anonymous class that captured target, and then the local
    // reference is cleared. Both steps are needed because the fragment fields above no longer
    // point to these views.
    linearCountryForView.setOnClickListener(null);
    linearCountryForView = null;
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
    linearStateView.setOnClickListener(null);
    linearStateView = null;
    edtResidingCityView.setOnClickListener(null);
    edtResidingCityView = null;
    linearResidentStatusView.setOnClickListener(null);
    linearResidentStatusView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
    linearCitizenShipView.setOnClickListener(null);
    linearCitizenShipView = null;
  }
}
