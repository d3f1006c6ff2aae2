/*
 * Binds FaceVerticalActivity's back arrow, camera preview view and face-rectangle overlay. The
 * back arrow gets a debounced listener that calls onBackClick. The preview is stored as a plain
 * View, while the overlay must be a FaceRectView. unbind can run only once; it clears all three
 * fields but has only the back listener to remove.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.face.FaceRectView;

public class FaceVerticalActivity_ViewBinding implements Unbinder {
  private FaceVerticalActivity target;

  private View viewBack;

  public FaceVerticalActivity_ViewBinding(FaceVerticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceVerticalActivity_ViewBinding(final FaceVerticalActivity target, View source) {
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
    // The preview accepts any view type, but findRequiredViewAsType throws if face_rect_view is
    // missing or is not a FaceRectView.
    target.previewView = Utils.findRequiredView(source, R.id.texture_preview, "field 'previewView'");
    target.faceRectView = Utils.findRequiredViewAsType(source, R.id.face_rect_view, "field 'faceRectView'", FaceRectView.class);
  }

  @Override
  public void unbind() {
    FaceVerticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVBack = null;
    target.previewView = null;
    target.faceRectView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
