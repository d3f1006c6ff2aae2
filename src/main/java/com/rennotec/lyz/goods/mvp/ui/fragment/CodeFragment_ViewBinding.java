/*
 * Connects CodeFragment to its inflated layout. The constructor requires iv_back to exist and be
 * an ImageView, stores it in mIVBack and sends its clicks through a debouncing listener to
 * onBackClick. unbind reverses this once, clearing the field and the click listener; a second call
 * throws IllegalStateException because target is already null.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  private View ivBackView;

  public CodeFragment_ViewBinding(final CodeFragment target, View source) {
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
    CodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
