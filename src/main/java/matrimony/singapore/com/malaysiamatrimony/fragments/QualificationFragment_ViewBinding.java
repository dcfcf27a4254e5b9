/*
 * Connects a QualificationFragment to its inflated layout. The constructor finds each required
 * view in source by resource id, casts it into the matching fragment field, and attaches a
 * debouncing click listener that forwards to the fragment's handler method. Each of the seven
 * clickable views is also kept in one of this object's own fields, so unbind can detach its
 * listener later. The constructor runs first and unbind runs once after it; unbind nulls all
 * fourteen view fields and all seven listeners, and a second call throws.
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

public class QualificationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set until unbind, and null means the bindings
   * are already cleared.
   */
  private QualificationFragment target;

  /**
   * Holds the view wired to onLinearQualifyClick so unbind can remove its listener; each viewNNN
   * field below does the same for one other clickable view.
   */
  private View view2131296469;

  private View view2131296504;

  private View view2131296486;

  private View view2131296402;

  private View view2131296859;

  private View view2131296470;

  private View view2131296597;

  /**
   * Must run on the UI thread after the layout is inflated into source. If an id is missing or the
   * view has the wrong type, the Utils lookups throw, and the description string names the field
   * in the error.
   */
  @UiThread
  public QualificationFragment_ViewBinding(final QualificationFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing linearQualification view
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.linearQualification, "field 'linearQualification' and method 'onLinearQualifyClick'");
    target.linearQualification = Utils.castView(view, R.id.linearQualification, "field 'linearQualification'", LinearLayout.class);
    view2131296469 = view;
    // The debouncing listener ignores further clicks until it re-enables on a later main-thread
    // pass, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearQualifyClick(p0);
      }
    });
    // A view with no handler is found and cast in one call and needs no viewNNN field, because
    // unbind only nulls its fragment field.
    target.textDiploma = Utils.findRequiredViewAsType(source, R.id.textDiploma, "field 'textDiploma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearOccupation, "field 'linearOccupation' and method 'onLinearOccupyClick'");
    target.linearOccupation = Utils.castView(view, R.id.linearOccupation, "field 'linearOccupation'", LinearLayout.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearOccupyClick(p0);
      }
    });
    target.textOccupationFields = Utils.findRequiredViewAsType(source, R.id.textOccupationFields, "field 'textOccupationFields'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearEmployedin, "field 'linearEmployedin' and method 'onEmployeeClick'");
    target.linearEmployedin = Utils.castView(view, R.id.linearEmployedin, "field 'linearEmployedin'", LinearLayout.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmployeeClick(p0);
      }
    });
    target.textEmployed = Utils.findRequiredViewAsType(source, R.id.textEmployed, "field 'textEmployed'", TextView.class);
    target.linearAnnualIncome = Utils.findRequiredViewAsType(source, R.id.linearAnnualIncome, "field 'linearAnnualIncome'", LinearLayout.class);
    // edtRupees is an EditText, but it is bound with a click listener that forwards to
    // checksRupees, like the layouts above.
    view = Utils.findRequiredView(source, R.id.edtRupees, "field 'edtRupees' and method 'checksRupees'");
    target.edtRupees = Utils.castView(view, R.id.edtRupees, "field 'edtRupees'", EditText.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checksRupees(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCurrency, "field 'textCurrency' and method 'ontextCurrency'");
    target.textCurrency = Utils.castView(view, R.id.textCurrency, "field 'textCurrency'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontextCurrency(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onGoBackToProfilePage'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoBackToProfilePage(p0);
      }
    });
    // The last three views only have fields and no click handlers, so unbind nulls them without
    // touching listeners.
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for nulling its fields after this.target is
    // cleared.
    QualificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work means a repeated unbind hits the guard above and
    // throws, rather than calling setOnClickListener on views already set to null.
    this.target = null;

    target.linearQualification = null;
    target.textDiploma = null;
    target.linearOccupation = null;
    target.textOccupationFields = null;
    target.linearEmployedin = null;
    target.textEmployed = null;
    target.linearAnnualIncome = null;
    target.edtRupees = null;
    target.textCurrency = null;
    target.linearSubmit = null;
    target.imageBackArrow = null;
    target.linearScroll = null;
    target.linearProgress = null;
    target.loader = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer hold the fragment after unbinding.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
