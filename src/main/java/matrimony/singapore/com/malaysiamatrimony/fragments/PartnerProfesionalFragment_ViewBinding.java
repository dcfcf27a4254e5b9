/*
 * Connects PartnerProfesionalFragment's view fields to the views in its inflated layout and sends
 * clicks on six of them to the fragment's handler methods. The constructor looks up each id in the
 * source view and fails if a view is missing or has the wrong type. It keeps references to the
 * clickable views so unbind can remove their listeners, and unbind also clears every view field on
 * the fragment.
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

public class PartnerProfesionalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private PartnerProfesionalFragment target;

  /**
   * Clickable views kept here so unbind can detach their listeners after it has cleared the
   * fragment's fields.
   */
  private View linearQualificationView;
  private View linearOccupationView;
  private View edtRupeesView;
  private View textCurrencyView;
  private View imageBackArrowView;
  private View linearSubmitView;

  @UiThread
  public PartnerProfesionalFragment_ViewBinding(final PartnerProfesionalFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.linearQualification, "field 'linearQualification' and method 'onLinearQualifyClick'");
    // Checks that the view found is a LinearLayout before it is assigned to the field.
    target.linearQualification = Utils.castView(view, R.id.linearQualification, "field 'linearQualification'", LinearLayout.class);
    linearQualificationView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearQualifyClick(clickedView);
      }
    });
    // Bound only as a field with no click handler; the qualification click is on the layout around
    // it.
    target.textDiploma = Utils.findRequiredViewAsType(source, R.id.textDiploma, "field 'textDiploma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearOccupation, "field 'linearOccupation' and method 'onLinearOccupyClick'");
    target.linearOccupation = Utils.castView(view, R.id.linearOccupation, "field 'linearOccupation'", LinearLayout.class);
    linearOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearOccupyClick(clickedView);
      }
    });
    target.textOccupationFields = Utils.findRequiredViewAsType(source, R.id.textOccupationFields, "field 'textOccupationFields'", TextView.class);
    // Bound as a field only; the fragment attaches no handler to it.
    target.linearAnnualIncome = Utils.findRequiredViewAsType(source, R.id.linearAnnualIncome, "field 'linearAnnualIncome'", LinearLayout.class);
    // The edit field is both a field and a click target, and its handler switches its input type
    // and opens the keyboard.
    view = Utils.findRequiredView(source, R.id.edtRupees, "field 'edtRupees' and method 'onClickRupees'");
    target.edtRupees = Utils.castView(view, R.id.edtRupees, "field 'edtRupees'", EditText.class);
    edtRupeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRupees(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCurrency, "field 'textCurrency' and method 'onTextClick'");
    target.textCurrency = Utils.castView(view, R.id.textCurrency, "field 'textCurrency'", TextView.class);
    textCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBackArrow'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageBackArrow(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearSubmit(clickedView);
      }
    });
    // These three views have no click handlers, and the fragment's progress and loader logic needs
    // them bound before onCreateView goes on.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerProfesionalFragment target = this.target;
    // A second call to unbind throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null, so the fragment holds no views after unbinding.
    target.linearQualification = null;
    target.textDiploma = null;
    target.linearOccupation = null;
    target.textOccupationFields = null;
    target.linearAnnualIncome = null;
    target.edtRupees = null;
    target.textCurrency = null;
    target.imageBackArrow = null;
    target.linearSubmit = null;
    target.linearProgress = null;
    target.linearScroll = null;
    target.loader = null;

    // The listeners are removed before the views are dropped, so the views no longer call back
    // into the fragment.
    linearQualificationView.setOnClickListener(null);
    linearQualificationView = null;
    linearOccupationView.setOnClickListener(null);
    linearOccupationView = null;
    edtRupeesView.setOnClickListener(null);
    edtRupeesView = null;
    textCurrencyView.setOnClickListener(null);
    textCurrencyView = null;
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
  }
}
