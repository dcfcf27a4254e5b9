/*
 * Binds the views of the other-information fragment's layout to the fragment's fields and wires
 * the clickable ones to the fragment's handler methods. The constructor looks up every required id
 * under the given root view, casts it to its widget type, and stores it in the target. For each
 * clickable view it also keeps its own reference and installs a debouncing click listener that
 * forwards the click to a named method on the target. unbind reverses all of this and may be
 * called only once per binding.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Holds the link between one fragment instance and its inflated view tree; it is created with both
 * and torn down by unbind.
 */
public class OtherInformationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a null value marks a binding that has
     * already been released.
     */
    private OtherInformationFragment target;

    /**
     * These twelve fields hold each view that got a click listener, so that unbind can detach it
     * later; views bound only as fields are not kept here.
     */
    private View view2131755552;
    private View view2131755555;
    private View view2131755556;
    private View view2131755557;
    private View view2131755559;
    private View view2131755561;
    private View view2131755563;
    private View view2131755565;
    private View view2131755567;
    private View view2131755569;
    private View view2131755414;
    private View view2131755416;

    /**
     * Every id below must exist in source with the expected widget type; the first one that is
     * missing or has the wrong type stops binding with an error that quotes the description
     * string.
     */
    @UiThread
    public OtherInformationFragment_ViewBinding(final OtherInformationFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler, so a failed lookup tells
        // which binding needs this view.
        view = Utils.findRequiredView(source, R.id.linearBodyType, "field 'linearBodyType' and method 'onViewClick'");
        target.linearBodyType = Utils.castView(view, R.id.linearBodyType, "field 'linearBodyType'", LinearLayout.class);
        view2131755552 = view;
        // The debouncing listener drops a repeat click that arrives before it resets, so a fast
        // double tap runs onViewClick once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Display-only views are looked up and cast in one call because they need no listener and
        // no stored reference.
        target.textBodyType = Utils.findRequiredViewAsType(source, R.id.textBodyType, "field 'textBodyType'", TextView.class);
        // The height row itself takes no clicks; its feet and inches parts below have their own
        // handlers.
        target.linearHeight = Utils.findRequiredViewAsType(source, R.id.linearHeight, "field 'linearHeight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textFeet, "field 'textFeet' and method 'onFeetClick'");
        target.textFeet = Utils.castView(view, R.id.textFeet, "field 'textFeet'", TextView.class);
        view2131755555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeetClick(p0);
            }
        });
        // The id and field keep the lowercase spelling textinches, so layout and fragment must
        // both use it.
        view = Utils.findRequiredView(source, R.id.textinches, "field 'textinches' and method 'onInchesClick'");
        target.textinches = Utils.castView(view, R.id.textinches, "field 'textinches'", TextView.class);
        view2131755556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInchesClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearWeight, "field 'linearWeight' and method 'onweightClicked'");
        target.linearWeight = Utils.castView(view, R.id.linearWeight, "field 'linearWeight'", LinearLayout.class);
        view2131755557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onweightClicked(p0);
            }
        });
        target.textWeightType = Utils.findRequiredViewAsType(source, R.id.textWeightType, "field 'textWeightType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearEatingHabits, "field 'linearEatingHabits' and method 'oneatClick'");
        target.linearEatingHabits = Utils.castView(view, R.id.linearEatingHabits, "field 'linearEatingHabits'", LinearLayout.class);
        view2131755559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oneatClick(p0);
            }
        });
        target.textEatingHabits = Utils.findRequiredViewAsType(source, R.id.textEatingHabits, "field 'textEatingHabits'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearSmokingHabits, "field 'linearSmokingHabits' and method 'onsmokeClick'");
        target.linearSmokingHabits = Utils.castView(view, R.id.linearSmokingHabits, "field 'linearSmokingHabits'", LinearLayout.class);
        view2131755561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onsmokeClick(p0);
            }
        });
        target.textSmokingHabits = Utils.findRequiredViewAsType(source, R.id.textSmokingHabits, "field 'textSmokingHabits'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearDrinkingHabits, "field 'linearDrinkingHabits' and method 'onDrinkClick'");
        target.linearDrinkingHabits = Utils.castView(view, R.id.linearDrinkingHabits, "field 'linearDrinkingHabits'", LinearLayout.class);
        view2131755563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrinkClick(p0);
            }
        });
        target.textDrinkingHabits = Utils.findRequiredViewAsType(source, R.id.textDrinkingHabits, "field 'textDrinkingHabits'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearEyeColour, "field 'linearEyeColour' and method 'onEyeClick'");
        target.linearEyeColour = Utils.castView(view, R.id.linearEyeColour, "field 'linearEyeColour'", LinearLayout.class);
        view2131755565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEyeClick(p0);
            }
        });
        target.textEyecolour = Utils.findRequiredViewAsType(source, R.id.textEyecolour, "field 'textEyecolour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearHairColour, "field 'linearHairColour' and method 'onHairClick'");
        target.linearHairColour = Utils.castView(view, R.id.linearHairColour, "field 'linearHairColour'", LinearLayout.class);
        view2131755567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHairClick(p0);
            }
        });
        target.texthaircolour = Utils.findRequiredViewAsType(source, R.id.texthaircolour, "field 'texthaircolour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearPhysicalStatus, "field 'linearPhysicalStatus' and method 'onPhysicalClick'");
        target.linearPhysicalStatus = Utils.castView(view, R.id.linearPhysicalStatus, "field 'linearPhysicalStatus'", LinearLayout.class);
        view2131755569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhysicalClick(p0);
            }
        });
        target.textphysicalstatus = Utils.findRequiredViewAsType(source, R.id.textphysicalstatus, "field 'textphysicalstatus'", TextView.class);
        // The submit row forwards to onchecks, the only handler here on a submit control.
        view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onchecks'");
        target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
        view2131755414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onchecks(p0);
            }
        });
        // The progress, scroll and loader containers are bound as fields only and get no click
        // handling.
        target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
        target.linearScroll = Utils.findRequiredViewAsType(source, R.id.linearScroll, "field 'linearScroll'", LinearLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
        // The back arrow is bound only for its click; no target field receives it, so
        // view2131755416 is its only reference here.
        view = Utils.findRequiredView(source, R.id.imageBackArrow, "method 'ongoToProfilePage'");
        view2131755416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ongoToProfilePage(p0);
            }
        });
    }

    /**
     * The order matters: the target reference is taken and cleared first, then the fragment's
     * fields, then the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        OtherInformationFragment target = this.target;
        // A second call finds target already null and throws instead of silently repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding views that belong to a destroyed
        // view tree.
        target.linearBodyType = null;
        target.textBodyType = null;
        target.linearHeight = null;
        target.textFeet = null;
        target.textinches = null;
        target.linearWeight = null;
        target.textWeightType = null;
        target.linearEatingHabits = null;
        target.textEatingHabits = null;
        target.linearSmokingHabits = null;
        target.textSmokingHabits = null;
        target.linearDrinkingHabits = null;
        target.textDrinkingHabits = null;
        target.linearEyeColour = null;
        target.textEyecolour = null;
        target.linearHairColour = null;
        target.texthaircolour = null;
        target.linearPhysicalStatus = null;
        target.textphysicalstatus = null;
        target.linearSubmit = null;
        target.linearProgress = null;
        target.linearScroll = null;
        target.loader = null;

        // Each anonymous listener holds the fragment, so detaching it keeps the view from keeping
        // the fragment reachable; the stored reference is dropped right after.
        view2131755552.setOnClickListener(null);
        view2131755552 = null;
        view2131755555.setOnClickListener(null);
        view2131755555 = null;
        view2131755556.setOnClickListener(null);
        view2131755556 = null;
        view2131755557.setOnClickListener(null);
        view2131755557 = null;
        view2131755559.setOnClickListener(null);
        view2131755559 = null;
        view2131755561.setOnClickListener(null);
        view2131755561 = null;
        view2131755563.setOnClickListener(null);
        view2131755563 = null;
        view2131755565.setOnClickListener(null);
        view2131755565 = null;
        view2131755567.setOnClickListener(null);
        view2131755567 = null;
        view2131755569.setOnClickListener(null);
        view2131755569 = null;
        view2131755414.setOnClickListener(null);
        view2131755414 = null;
        view2131755416.setOnClickListener(null);
        view2131755416 = null;
    }
}
