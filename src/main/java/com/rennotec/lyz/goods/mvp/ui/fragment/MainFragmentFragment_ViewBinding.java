/*
 * Looks up the three menu buttons of a MainFragmentFragment by id and stores them as ScaleButton
 * fields. Clicks from all three go to the one onChangeClick, which tells them apart by view id.
 * The raw views are kept here so that unbind can remove their listeners. unbind then clears fields
 * and views and rejects a second call.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.view.ScaleButton;

public class MainFragmentFragment_ViewBinding implements Unbinder {
  private MainFragmentFragment target;

  private View ivFaceView;

  private View ivCodeView;

  private View ivMoneyView;

  public MainFragmentFragment_ViewBinding(final MainFragmentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not a ScaleButton, and names
    // the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mFace' and method 'onChangeClick'");
    target.mFace = Utils.castView(view, R.id.iv_face, "field 'mFace'", ScaleButton.class);
    ivFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mCode' and method 'onChangeClick'");
    target.mCode = Utils.castView(view, R.id.iv_code, "field 'mCode'", ScaleButton.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money, "field 'mMoney' and method 'onChangeClick'");
    target.mMoney = Utils.castView(view, R.id.iv_money, "field 'mMoney'", ScaleButton.class);
    ivMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragmentFragment target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than reach the view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFace = null;
    target.mCode = null;
    target.mMoney = null;

    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    ivMoneyView.setOnClickListener(null);
    ivMoneyView = null;
  }
}
