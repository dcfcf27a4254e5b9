/*
 * Connects DeleteProfileFragment's annotated fields to the views of its layout, routes taps on
 * five of them to its handler methods, and undoes both in unbind. The constructor fails with an
 * exception naming the field if an id is missing or the view has the wrong type. Clickable views
 * are also kept in private fields here, so that unbind can remove their listeners after clearing
 * the fragment's references. A second unbind throws.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class DeleteProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null check in unbind relies on it.
   */
  private DeleteProfileFragment target;

  /**
   * These five clickable views are kept only so that unbind can detach their listeners.
   */
  private View imageBackArrowView;

  private View radioMarriageFixedView;

  private View radioMarriedView;

  private View radioOtherReasonsView;

  private View textDeleteAccountView;

  /**
   * Main thread only, because it reads the view tree and sets listeners.
   */
  @UiThread
  public DeleteProfileFragment_ViewBinding(final DeleteProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onImageBackClick'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    // Debounced listeners ignore a tap that comes before the previous tap's reset has run, so a
    // double tap calls each handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageBackClick(clickedView);
      }
    });
    // The group itself has no click handler; onDeleteAccount reads its checked id.
    target.radioGroupReason = Utils.findRequiredViewAsType(source, R.id.radioGroupReason, "field 'radioGroupReason'", RadioGroup.class);
    // radioMarriageFixed is routed to onradioMarried and radioMarried to onRadioClicked. Both of
    // these handlers only hide the reason box.
    view = Utils.findRequiredView(source, R.id.radioMarriageFixed, "field 'radioMarriageFixed' and method 'onradioMarried'");
    target.radioMarriageFixed = Utils.castView(view, R.id.radioMarriageFixed, "field 'radioMarriageFixed'", RadioButton.class);
    radioMarriageFixedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onradioMarried(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioMarried, "field 'radioMarried' and method 'onRadioClicked'");
    target.radioMarried = Utils.castView(view, R.id.radioMarried, "field 'radioMarried'", RadioButton.class);
    radioMarriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioOtherReasons, "field 'radioOtherReasons' and method 'onOtherRadioReasons'");
    target.radioOtherReasons = Utils.castView(view, R.id.radioOtherReasons, "field 'radioOtherReasons'", RadioButton.class);
    radioOtherReasonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOtherRadioReasons(clickedView);
      }
    });
    // This is the only view whose tap can send a request, through onDeleteAccount.
    view = Utils.findRequiredView(source, R.id.textDeleteAccount, "field 'textDeleteAccount' and method 'onDeleteAccount'");
    target.textDeleteAccount = Utils.castView(view, R.id.textDeleteAccount, "field 'textDeleteAccount'", TextView.class);
    textDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteAccount(clickedView);
      }
    });
    // The text box and its container have no handler. onDeleteAccount reads the box, and the radio
    // handlers toggle the container.
    target.edtDeleteReasons = Utils.findRequiredViewAsType(source, R.id.edtDeleteReasons, "field 'edtDeleteReasons'", EditText.class);
    target.linearReasons = Utils.findRequiredViewAsType(source, R.id.linearReasons, "field 'linearReasons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its old view tree be freed.
    target.imageBackArrow = null;
    target.radioGroupReason = null;
    target.radioMarriageFixed = null;
    target.radioMarried = null;
    target.radioOtherReasons = null;
    target.textDeleteAccount = null;
    target.edtDeleteReasons = null;
    target.linearReasons = null;

    // Each listener is removed before the reference is dropped, so the views stop holding the
    // anonymous classes that captured target.
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
    radioMarriageFixedView.setOnClickListener(null);
    radioMarriageFixedView = null;
    radioMarriedView.setOnClickListener(null);
    radioMarriedView = null;
    radioOtherReasonsView.setOnClickListener(null);
    radioOtherReasonsView = null;
    textDeleteAccountView.setOnClickListener(null);
    textDeleteAccountView = null;
  }
}
