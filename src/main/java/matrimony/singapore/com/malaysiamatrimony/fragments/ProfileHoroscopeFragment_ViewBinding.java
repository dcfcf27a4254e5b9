/*
 * Binds a horoscope-viewing fragment's layout views to its fields and routes taps on three of them
 * to fragment methods through debouncing listeners. The constructor performs the lookups, casts
 * and listener setup, and keeps the three clickable views locally. unbind, allowed once, nulls the
 * fragment fields and detaches those listeners.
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

public class ProfileHoroscopeFragment_ViewBinding implements Unbinder {
  private ProfileHoroscopeFragment target;

  private View linearImageClickView;

  private View imageBackArrowView;

  private View imageDownloadView;

  /**
   * Must be called on the UI thread with source already inflated. Any missing id or wrong view
   * type throws here, before the fragment can use a partly bound layout.
   */
  @UiThread
  public ProfileHoroscopeFragment_ViewBinding(final ProfileHoroscopeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearImageClick, "field 'linearImageClick' and method 'imageClick'");
    target.linearImageClick = Utils.castView(view, R.id.linearImageClick, "field 'linearImageClick'", LinearLayout.class);
    linearImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so imageClick receives linearImageClick itself.
        target.imageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackArrow, "field 'imageBackArrow' and method 'onBackImage'");
    target.imageBackArrow = Utils.castView(view, R.id.imageBackArrow, "field 'imageBackArrow'", ImageView.class);
    imageBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImage(p0);
      }
    });
    // imageIcon, linearImageContainer and linearProgress only receive fields. They get no
    // listener, so they need no local copy for unbind.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.linearImageContainer = Utils.findRequiredViewAsType(source, R.id.linearImageContainer, "field 'linearImageContainer'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageDownload, "field 'imageDownload' and method 'imageDownload'");
    target.imageDownload = Utils.castView(view, R.id.imageDownload, "field 'imageDownload'", ImageView.class);
    imageDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, imageDownload takes no argument, so the tapped view is
        // not passed on.
        target.imageDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileHoroscopeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind throws the "already cleared"
    // exception instead of dereferencing the listener fields nulled below.
    this.target = null;

    target.linearImageClick = null;
    target.imageBackArrow = null;
    target.imageIcon = null;
    target.linearImageContainer = null;
    target.linearProgress = null;
    target.imageDownload = null;

    // Only these three views carry listeners; removing them drops the fragment references that the
    // anonymous listeners captured.
    linearImageClickView.setOnClickListener(null);
    linearImageClickView = null;
    imageBackArrowView.setOnClickListener(null);
    imageBackArrowView = null;
    imageDownloadView.setOnClickListener(null);
    imageDownloadView = null;
  }
}
