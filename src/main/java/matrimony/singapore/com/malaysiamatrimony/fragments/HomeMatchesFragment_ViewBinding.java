/*
 * Binds a HomeMatchesFragment to its layout. Twelve required views are looked up under source and
 * cast to their widget classes. Two of them, imageUpgrade and imageNotify, get debounced click
 * listeners that forward the clicked view to the fragment. The two View fields keep those
 * clickable views for unbind, which nulls all twelve fragment fields, removes both listeners and
 * refuses a second call.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import matrimony.singapore.com.malaysiamatrimony.R;

public class HomeMatchesFragment_ViewBinding implements Unbinder {
  private HomeMatchesFragment target;

  private View view2131755468;

  private View view2131755465;

  @UiThread
  public HomeMatchesFragment_ViewBinding(final HomeMatchesFragment target, View source) {
    this.target = target;

    // view is used only for the two clickable lookups. Each result is copied into its own field
    // before view is reused.
    View view;
    // A typed lookup throws if the id is missing from source or the view is another class. For
    // example, it throws if the view under swipeRefreshLayout were not a SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.linearList = Utils.findRequiredViewAsType(source, R.id.linearList, "field 'linearList'", LinearLayout.class);
    target.noLinearMatches = Utils.findRequiredViewAsType(source, R.id.noLinearMatches, "field 'noLinearMatches'", LinearLayout.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageUpgrade, "field 'imageUpgrade' and method 'onImageUpgrade'");
    target.imageUpgrade = Utils.castView(view, R.id.imageUpgrade, "field 'imageUpgrade'", ImageView.class);
    view2131755468 = view;
    // The debounced listener ignores a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap calls onImageUpgrade once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageUpgrade(p0);
      }
    });
    target.recyclerMatchList = Utils.findRequiredViewAsType(source, R.id.recyclerMatchList, "field 'recyclerMatchList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field name and the layout id differ here: the field is nestedScrollView but the id is
    // R.id.nestedscroll, and the error text names the field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.imageNotify, "field 'imageNotify' and method 'onImageNotify'");
    target.imageNotify = Utils.castView(view, R.id.imageNotify, "field 'imageNotify'", ImageView.class);
    view2131755465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageNotify(p0);
      }
    });
    target.textMatchesCount = Utils.findRequiredViewAsType(source, R.id.textMatchesCount, "field 'textMatchesCount'", TextView.class);
    target.textImagesCount = Utils.findRequiredViewAsType(source, R.id.textImagesCount, "field 'textImagesCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and then nulling this.target makes a repeated unbind throw
    // instead of clearing fields twice.
    HomeMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads any of the twelve views gets null, so it
    // must not run once the view is destroyed.
    target.swipeRefreshLayout = null;
    target.linearProgress = null;
    target.linearList = null;
    target.noLinearMatches = null;
    target.linearContent = null;
    target.imageUpgrade = null;
    target.recyclerMatchList = null;
    target.progressBar = null;
    target.nestedScrollView = null;
    target.imageNotify = null;
    target.textMatchesCount = null;
    target.textImagesCount = null;

    // Removing the listeners breaks the link from these views back to the fragment through the
    // target each anonymous listener captured.
    view2131755468.setOnClickListener(null);
    view2131755468 = null;
    view2131755465.setOnClickListener(null);
    view2131755465 = null;
  }
}
