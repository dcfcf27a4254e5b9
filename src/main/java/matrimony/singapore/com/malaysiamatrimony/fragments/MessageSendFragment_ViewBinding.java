/*
 * Connects MessageSendFragment's four bound view fields to views in the inflated layout and clears
 * them again in unbind. The constructor looks up each id in source and fails on a missing or
 * wrongly typed view.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class MessageSendFragment_ViewBinding implements Unbinder {
  private MessageSendFragment target;

  @UiThread
  public MessageSendFragment_ViewBinding(MessageSendFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has the wrong type; the
    // description string names the field in that message.
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
    target.noListSize = Utils.findRequiredViewAsType(source, R.id.noListSize, "field 'noListSize'", LinearLayout.class);
    target.recyclerMessageSending = Utils.findRequiredViewAsType(source, R.id.recyclerMessageSending, "field 'recyclerMessageSending'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSendFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any further unbind call fails at the
    // check above.
    this.target = null;

    target.linearProgress = null;
    target.linearContainer = null;
    target.noListSize = null;
    target.recyclerMessageSending = null;
  }
}
