/*
 * Binds the search-by-id screen's text field and submit row into a SearchIdFragment. Taps on the
 * submit row go through a debouncing listener to onLinearSubmit. unbind clears both fields and the
 * listener exactly once.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class SearchIdFragment_ViewBinding implements Unbinder {
  private SearchIdFragment target;

  private View linearSubmitView;

  /**
   * Main-thread only. Either missing view throws IllegalStateException here. The listener captures
   * target, so the submit view keeps the fragment reachable until unbind.
   */
  @UiThread
  public SearchIdFragment_ViewBinding(final SearchIdFragment target, View source) {
    this.target = target;

    View view;
    target.edtKeyWordSearch = Utils.findRequiredViewAsType(source, R.id.edtKeyWordSearch, "field 'edtKeyWordSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a second call throw. linearSubmitView is kept so the
    // listener can still be removed after the fragment's linearSubmit field is null.
    SearchIdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtKeyWordSearch = null;
    target.linearSubmit = null;

    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
  }
}
