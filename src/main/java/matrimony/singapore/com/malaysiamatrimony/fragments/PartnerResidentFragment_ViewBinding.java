/*
 * Connects the fragment's fields to views in its inflated layout and sends their clicks to the
 * fragment's handler methods. The constructor finds each required view by id and casts it to the
 * field's type. For each of the six clickable views, it keeps the view and installs a listener
 * that calls the matching fragment method. unbind clears every fragment field and removes those
 * listeners, and after the first call the binding cannot be reused.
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

/**
 * One instance is tied to one fragment and one inflated view tree.
 */
public class PartnerResidentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Its being null marks the bindings as cleared.
   */
  private PartnerResidentFragment target;

  /**
   * These six fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131755414;

  private View view2131755432;

  private View view2131755609;

  private View view2131755611;

  private View view2131755403;

  private View view2131755416;

  /**
   * Must run on the UI thread, after inflation. Each description string names the field and
   * method, for the error raised when a view is missing or has the wrong type.
   */
  @UiThread
  public PartnerResidentFragment_ViewBinding(final PartnerResidentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    view2131755414 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit triggers one
    // save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmit(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept for
    // unbind.
    target.linearCitizenShip = Utils.findRequiredViewAsType(source, R.id.linearCitizenShip, "field 'linearCitizenShip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textCitizenShip, "field 'textCitizenShip' and method 'onCitizenShip'");
    target.textCitizenShip = Utils.castView(view, R.id.textCitizenShip, "field 'textCitizenShip'", TextView.class);
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCitizenShip(p0);
      }
    });
    target.linearResidentCountry = Utils.findRequiredViewAsType(source, R.id.linearResidentCountry, "field 'linearResidentCountry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textResidentCountry, "field 'textResidentCountry' and method 'onResidentCountry'");
    target.textResidentCountry = Utils.castView(view, R.id.textResidentCountry, "field 'textResidentCountry'", TextView.class);
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResidentCountry(p0);
      }
    });
    target.linearResidentState = Utils.findRequiredViewAsType(source, R.id.linearResidentState, "field 'linearResidentState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textResidentState, "field 'textResidentState' and method 'onResidentStateClick'");
    target.textResidentState = Utils.castView(view, R.id.textResidentState, "field 'textResidentState'", TextView.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResidentStateClick(p0);
      }
    });
    target.linearResidentCity = Utils.findRequiredViewAsType(source, R.id.linearResidentCity, "field 'linearResidentCity'", LinearLayout.class);
    // Tapping the city field calls onClick, which forces the keyboard open.
    view = Utils.findRequiredView(source, R.id.edtResidentCity, "field 'edtResidentCity' and method 'onClick'");
    target.edtResidentCity = Utils.castView(view, R.id.edtResidentCity, "field 'edtResidentCity'", EditText.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onGoBack'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoBack(p0);
      }
    });
    // linearProgress and linearScroll are swapped by the fragment's three-second handler, and
    // loader covers requests and open pickers.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartnerResidentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call fails even if clearing throws partway.
    this.target = null;

    // Nulls each bound field, so fragment code that runs after unbind must not touch these views.
    target.linearSubmit = null;
    target.linearCitizenShip = null;
    target.textCitizenShip = null;
    target.linearResidentCountry = null;
    target.textResidentCountry = null;
    target.linearResidentState = null;
    target.textResidentState = null;
    target.linearResidentCity = null;
    target.edtResidentCity = null;
    target.imageBackArrow = null;
    target.linearProgress = null;
    target.linearScroll = null;
    target.loader = null;

    // Removes each listener so that the views no longer call into the fragment, then drops the
    // stored view.
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755432.setOnClickListener(null);
    view2131755432 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
