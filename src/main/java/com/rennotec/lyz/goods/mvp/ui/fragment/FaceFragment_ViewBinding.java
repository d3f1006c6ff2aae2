/*
 * Connects FaceFragment to its inflated layout. iv_back becomes mIVBack, and its clicks go through
 * a debouncing listener to onBackClick. texture_preview is stored as a plain View in previewView,
 * and face_rect_view is cast to FaceRectView for faceRectView; each lookup throws if its id is
 * missing. unbind clears all three fields and the click listener, and calling it again throws
 * IllegalStateException since target was nulled.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.face.FaceRectView;

public class FaceFragment_ViewBinding implements Unbinder {
  private FaceFragment target;

  private View ivBackView;

  public FaceFragment_ViewBinding(final FaceFragment target, View source) {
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
    target.previewView = Utils.findRequiredView(source, R.id.texture_preview, "field 'previewView'");
    target.faceRectView = Utils.findRequiredViewAsType(source, R.id.face_rect_view, "field 'faceRectView'", FaceRectView.class);
  }

  @Override
  public void unbind() {
    FaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVBack = null;
    target.previewView = null;
    target.faceRectView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
