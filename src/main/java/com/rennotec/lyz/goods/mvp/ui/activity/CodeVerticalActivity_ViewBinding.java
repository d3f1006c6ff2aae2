/*
 * Binds the code page's back arrow. The constructor finds iv_back in the given root, stores it in
 * mIVBack and adds a debounced click listener that calls onBackClick. unbind can run only once; it
 * clears the field and removes the listener.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class CodeVerticalActivity_ViewBinding implements Unbinder {
  private CodeVerticalActivity target;

  private View viewBack;

  public CodeVerticalActivity_ViewBinding(CodeVerticalActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CodeVerticalActivity_ViewBinding(final CodeVerticalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIVBack' and method 'onBackClick'");
    target.mIVBack = Utils.castView(view, R.id.iv_back, "field 'mIVBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeVerticalActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
