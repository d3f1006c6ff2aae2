/*
 * Connects a GoodsFragment's view fields to views found by id under a source view, and sends
 * back-button clicks to the fragment's onBackClick. The constructor looks up every view. unbind
 * clears the views and the listener, and it may run only once per binding.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  private View ivBackView;

  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses the description string in its message.
    // The view is also kept in ivBackView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIVBack' and method 'onBackClick'");
    target.mIVBack = Utils.castView(view, R.id.iv_back, "field 'mIVBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.mTVUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTVUserName'", TextView.class);
    target.mTVUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'mTVUserScore'", TextView.class);
    target.mIVUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIVUserIcon'", ImageView.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mUserInfo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVBack = null;
    target.mTVUserName = null;
    target.mTVUserScore = null;
    target.mIVUserIcon = null;
    target.mUserInfo = null;
    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
