/*
 * Hosts face capture as a fragment of MainActivity. initData wires the layout's texture preview
 * and rect overlay into a FaceHelper and starts it, and the helper's callbacks are forwarded to
 * the activity. A face result goes to MainActivity.faceFragment with its flag. An error is posted
 * to the handler, which toasts and switches back to the main fragment. The back icon switches back
 * directly, and the helper is released in onDestroyView, so it lives only while the fragment's
 * views exist.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.di.component.DaggerFaceComponent;
import com.rennotec.lyz.goods.face.FaceHelper;
import com.rennotec.lyz.goods.face.FaceRectView;
import com.rennotec.lyz.goods.mvp.contract.FaceContract;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.presenter.FacePresenter;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;

/**
 * 刷脸：人脸结果交给 MainActivity.faceFragment；引擎初始化失败时提示并回到首页。
 */
public class FaceFragment extends BaseFragment<FacePresenter> implements FaceContract.View, FaceHelper.FaceListener {

    @BindView(R.id.iv_back)
    ImageView mIVBack;
    @BindView(R.id.texture_preview)
    View previewView;
    @BindView(R.id.face_rect_view)
    FaceRectView faceRectView;

    private FaceHelper faceHelper;
    /**
     * Handler bound to the thread that creates the fragment; error callbacks are posted here so
     * the activity is touched on that thread.
     */
    Handler mHandler = new Handler();

    public static FaceFragment newInstance() {
        return new FaceFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFaceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_face, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getContext() gives the host context once the fragment is attached; the cast requires the
        // preview view to be a TextureView.
        faceHelper = new FaceHelper(getContext(), (TextureView) previewView, faceRectView, this);
        faceHelper.start();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    //提示后回到首页
    @Override
    public void onFaceError(String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // getActivity() can be null if the fragment was detached before the runnable ran;
                // the check then skips both the toast and the navigation.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.codeToast(msg);
                    activity.setFragment(NetWorkLoadKey.MAINFRAGMENT);
                }
            }
        });
    }

    /**
     * Calls the activity directly on whatever thread the helper uses, without posting, and assumes
     * the host is a MainActivity.
     */
    @Override
    public void onFace(int flag, FaceBitmapData faceBitmapData) {
        ((MainActivity) getActivity()).faceFragment(flag, faceBitmapData);
    }

    @Override
    public void onDestroyView() {
        // Released before super.onDestroyView so the helper stops while the views it was given
        // still exist; faceHelper is null when initData never ran.
        if (faceHelper != null) {
            faceHelper.release();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        // Only the back icon is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                ((MainActivity) getActivity()).setFragment(NetWorkLoadKey.MAINFRAGMENT);
                break;
        }
    }
}
