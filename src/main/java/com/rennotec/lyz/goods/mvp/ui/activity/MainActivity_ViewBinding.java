/*
 * Connects MainActivity's @BindView fields and its admin long press. The constructor looks up each
 * required view by id in the given root, which is the window's decor view by default, casts it to
 * the field's type, and hooks tv_admin's long click to onLongAdminClick. unbind nulls every field,
 * detaches the listener, and may run only once.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvAdminView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id, so the
    // layout must contain all eight views.
    target.mTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'mTimes'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mWeek'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mWifi'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'mAdmin' and method 'onLongAdminClick'");
    target.mAdmin = Utils.castView(view, R.id.tv_admin, "field 'mAdmin'", TextView.class);
    tvAdminView = view;
    // The listener returns the activity's result. onLongAdminClick returns false, so the long
    // press stays unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongAdminClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimes = null;
    target.mWeek = null;
    target.mDate = null;
    target.mWifi = null;
    target.mVersion = null;
    target.mVideoView = null;
    target.mRecyclerView = null;
    target.mAdmin = null;

    tvAdminView.setOnLongClickListener(null);
    tvAdminView = null;
  }
}
