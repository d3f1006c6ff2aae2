/*
 * Shows the main menu with three buttons and turns each tap into a request to the hosting
 * MainActivity to switch screens. Dagger injects the presenter when setupFragmentComponent runs,
 * and initView supplies the layout. The contract's loading, data and kill callbacks do nothing.
 * Messages and activity launches go through ArmsUtils after a null check.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.di.component.DaggerMainFragmentComponent;
import com.rennotec.lyz.goods.mvp.contract.MainFragmentContract;
import com.rennotec.lyz.goods.mvp.presenter.MainFragmentPresenter;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;
import com.rennotec.lyz.goods.view.ScaleButton;

public class MainFragmentFragment extends BaseFragment<MainFragmentPresenter> implements MainFragmentContract.View {

    @BindView(R.id.iv_face)
    ScaleButton mFace;
    @BindView(R.id.iv_code)
    ScaleButton mCode;
    @BindView(R.id.iv_money)
    ScaleButton mMoney;

    /**
     * Returns a fresh instance with no arguments bundle.
     */
    public static MainFragmentFragment newInstance() {
        return new MainFragmentFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The component receives the app-wide component and this fragment as the contract's view,
        // then fills the fragment's injected fields.
        DaggerMainFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the container size the layout but leaves attaching the view to the
        // fragment machinery.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before snackbarText is reached.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.iv_face, R.id.iv_code, R.id.iv_money})
    public void onChangeClick(View view) {
        // The cast requires the host to be a MainActivity. The face and code buttons pick a
        // fragment by key. The money button opens the goods fragment with "-2" and three null
        // arguments.
        MainActivity activity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.iv_face:
                activity.setFragment(NetWorkLoadKey.FACEFRAGMENT);
                break;
            case R.id.iv_code:
                activity.setFragment(NetWorkLoadKey.CODEFRAGMENT);
                break;
            case R.id.iv_money:
                activity.goodsFragment(NetWorkLoadKey.GOODSFRAGMENT, "-2", null, null, null);
                break;
        }
    }
}
