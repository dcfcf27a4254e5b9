/*
 * Connects the fragment's annotated fields and click methods to an inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment. It also routes clicks on imageBackArrow and imageDownload to onGngToBackArrow and
 * imageDownload. unbind reverses all of this, and it may run only once.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class ViewOtherHoroscopeFragment_ViewBinding implements Unbinder {
    private ViewOtherHoroscopeFragment target;

    /**
     * These two fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view2131755416;

    private View view2131755482;

    @UiThread
    public ViewOtherHoroscopeFragment_ViewBinding(final ViewOtherHoroscopeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the message names the field.
        target.linearImageClick = Utils.findRequiredViewAsType(source, R.id.linearImageClick, "field 'linearImageClick'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onGngToBackArrow'");
        target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
        view2131755416 = view;
        // The debouncing listener drops rapid repeat taps, so one tap navigates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGngToBackArrow(p0);
            }
        });
        target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
        target.linearImageContainer = Utils.findRequiredViewAsType(source, R.id.linearImageContainer, "field 'linearImageContainer'", LinearLayout.class);
        target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imageDownload, "field 'imageDownload' and method 'imageDownload'");
        target.imageDownload = Utils.castView(view, R.id.imageDownload, "field 'imageDownload'", ImageView.class);
        view2131755482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageDownload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewOtherHoroscopeFragment target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearImageClick = null;
        target.imageBackArrow = null;
        target.imageIcon = null;
        target.linearImageContainer = null;
        target.linearProgress = null;
        target.imageDownload = null;

        // Removing the listeners drops their references to the fragment held by the views.
        view2131755416.setOnClickListener(null);
        view2131755416 = null;
        view2131755482.setOnClickListener(null);
        view2131755482 = null;
    }
}
