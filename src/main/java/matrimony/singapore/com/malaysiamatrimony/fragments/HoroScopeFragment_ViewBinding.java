/*
 * Connects HoroScopeFragment to its layout. The constructor finds each required view by id and
 * stores it in the matching fragment field. For each clickable view it installs a debounced
 * listener that forwards the click to a fragment method. unbind later clears all twenty fields and
 * detaches all ten listeners, and it may run only once.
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

public class HoroScopeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the binding has already been
   * released.
   */
  private HoroScopeFragment target;

  /**
   * Each clickable view is kept apart from the fragment field so that unbind can detach its
   * listener even after the field has been cleared.
   */
  private View textHoursView;

  private View textMinutesView;

  private View textAmView;

  private View linearCountryOfBirthView;

  private View textStateofBirthView;

  private View edtCityOfBirthView;

  private View linearChartStyleView;

  private View imageBackArrowView;

  private View linearSubmitView;

  private View linearLanguageView;

  @UiThread
  public HoroScopeFragment_ViewBinding(final HoroScopeFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are fetched and cast in one step.
    target.linearDOB = Utils.findRequiredViewAsType(source, R.id.linearDOB, "field 'linearDOB'", LinearLayout.class);
    target.texDOB = Utils.findRequiredViewAsType(source, R.id.texDOB, "field 'texDOB'", TextView.class);
    target.linearTimeOfBirth = Utils.findRequiredViewAsType(source, R.id.linearTimeOfBirth, "field 'linearTimeOfBirth'", LinearLayout.class);
    // For clickable views, the view is found first, then cast into the field and given a listener,
    // so the field and the listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.textHours, "field 'textHours' and method 'onClickingtextHours'");
    target.textHours = Utils.castView(view, R.id.textHours, "field 'textHours'", TextView.class);
    textHoursView = view;
    // Calls the fragment method with the clicked view each time the debounced listener accepts a
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickingtextHours(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textMinutes, "field 'textMinutes' and method 'onClickingtextMinutes'");
    target.textMinutes = Utils.castView(view, R.id.textMinutes, "field 'textMinutes'", TextView.class);
    textMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickingtextMinutes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAm, "field 'textAm' and method 'onClickingtextAm'");
    target.textAm = Utils.castView(view, R.id.textAm, "field 'textAm'", TextView.class);
    textAmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickingtextAm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCountryOfBirth, "field 'linearCountryOfBirth' and method 'onClickingCountry'");
    target.linearCountryOfBirth = Utils.castView(view, R.id.linearCountryOfBirth, "field 'linearCountryOfBirth'", LinearLayout.class);
    linearCountryOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickingCountry(p0);
      }
    });
    target.textCountryOfBirth = Utils.findRequiredViewAsType(source, R.id.textCountryOfBirth, "field 'textCountryOfBirth'", TextView.class);
    target.linearStateofBirth = Utils.findRequiredViewAsType(source, R.id.linearStateofBirth, "field 'linearStateofBirth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textStateofBirth, "field 'textStateofBirth' and method 'onStateClick'");
    target.textStateofBirth = Utils.castView(view, R.id.textStateofBirth, "field 'textStateofBirth'", TextView.class);
    textStateofBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateClick(p0);
      }
    });
    target.linearCityOfBirth = Utils.findRequiredViewAsType(source, R.id.linearCityOfBirth, "field 'linearCityOfBirth'", LinearLayout.class);
    // The city field is an EditText, yet it is bound for clicks, so taps on it reach
    // onCityOfBirth.
    view = Utils.findRequiredView(source, R.id.edtCityOfBirth, "field 'edtCityOfBirth' and method 'onCityOfBirth'");
    target.edtCityOfBirth = Utils.castView(view, R.id.edtCityOfBirth, "field 'edtCityOfBirth'", EditText.class);
    edtCityOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityOfBirth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearChartStyle, "field 'linearChartStyle' and method 'onClickingTheChartStyle'");
    target.linearChartStyle = Utils.castView(view, R.id.linearChartStyle, "field 'linearChartStyle'", LinearLayout.class);
    linearChartStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickingTheChartStyle(p0);
      }
    });
    target.textChartstyle = Utils.findRequiredViewAsType(source, R.id.textChartstyle, "field 'textChartstyle'", TextView.class);
    target.textLanguage = Utils.findRequiredViewAsType(source, R.id.textLanguage, "field 'textLanguage'", TextView.class);
    // The back arrow reaches onClickingBack here, while the submit area below triggers
    // onHoroscopeClick.
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onClickingBack'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickingBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onHoroscopeClick'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHoroscopeClick(p0);
      }
    });
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
    // linearLanguage has no matching field, so it is bound for its click only, and its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.linearLanguage, "method 'onClickingtheLanguage'");
    linearLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickingtheLanguage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind fail with
    // IllegalStateException instead of touching released views.
    HoroScopeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references once its view is gone.
    target.linearDOB = null;
    target.texDOB = null;
    target.linearTimeOfBirth = null;
    target.textHours = null;
    target.textMinutes = null;
    target.textAm = null;
    target.linearCountryOfBirth = null;
    target.textCountryOfBirth = null;
    target.linearStateofBirth = null;
    target.textStateofBirth = null;
    target.linearCityOfBirth = null;
    target.edtCityOfBirth = null;
    target.linearChartStyle = null;
    target.textChartstyle = null;
    target.textLanguage = null;
    target.imageBackArrow = null;
    target.linearSubmit = null;
    target.linearScroll = null;
    target.linearProgress = null;
    target.loader = null;

    // Each listener is removed before its view reference is dropped. All ten of these fields are
    // set unconditionally in the constructor, so none is null on the first unbind.
    textHoursView.setOnClickListener(null);
    textHoursView = null;
    textMinutesView.setOnClickListener(null);
    textMinutesView = null;
    textAmView.setOnClickListener(null);
    textAmView = null;
    linearCountryOfBirthView.setOnClickListener(null);
    linearCountryOfBirthView = null;
    textStateofBirthView.setOnClickListener(null);
    textStateofBirthView = null;
    edtCityOfBirthView.setOnClickListener(null);
    edtCityOfBirthView = null;
    linearChartStyleView.setOnClickListener(null);
    linearChartStyleView = null;
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
    linearLanguageView.setOnClickListener(null);
    linearLanguageView = null;
  }
}
