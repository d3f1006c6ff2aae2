/*
 * Binds IcActivity's back button. The constructor finds the required iv_back view in the given
 * root, which is the window's decor view by default, and stores it in mIVBack. It routes the
 * view's clicks through ButterKnife's debouncing listener to onBackClick. unbind clears the field
 * and the listener, and it may be called only once.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class IcActivity_ViewBinding implements Unbinder {
  private IcActivity target;

  private View ivBackView;

  public IcActivity_ViewBinding(IcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IcActivity_ViewBinding(final IcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIVBack' and method 'onBackClick'");
    target.mIVBack = Utils.castView(view, R.id.iv_back, "field 'mIVBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IcActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
