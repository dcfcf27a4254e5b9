/*
 * Connects KeywordSearchFragment to its layout. linearSubmit is bound both as a field and as a
 * click source that calls onLinearsubmit, and edtKeyWordSearch as a plain field. unbind undoes
 * both and may be called only once.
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

public class KeywordSearchFragment_ViewBinding implements Unbinder {
  private KeywordSearchFragment target;

  /**
   * Held so that unbind can detach the submit listener from the same view.
   */
  private View linearSubmitView;

  @UiThread
  public KeywordSearchFragment_ViewBinding(final KeywordSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearsubmit'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearsubmit(p0);
      }
    });
    // Throws at bind time if the layout has no edtKeyWordSearch view.
    target.edtKeyWordSearch = Utils.findRequiredViewAsType(source, R.id.edtKeyWordSearch, "field 'edtKeyWordSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordSearchFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSubmit = null;
    target.edtKeyWordSearch = null;

    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
  }
}
