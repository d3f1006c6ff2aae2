/*
 * Logs a customer in from a face the view has captured, on one of two paths chosen by faceData's
 * flag. Flag 1 sends the stored customer id as cardNumber, with the deviceId from Hawk storage, to
 * the model's getCodeData. Flag 0 sends the FaceBitmapData to getFaceData. A successful search
 * renames the temporary photo and code files after the returned customer id, and a failed one
 * deletes them. Success on either path starts GoodsListActivity and finishes FaceVerticalActivity;
 * an err_code other than "0" shows err_msg through the view.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.face.FaceHelper;
import com.rennotec.lyz.goods.mvp.contract.FaceVerticalContract;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.model.data.LoginFaceData;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;
import com.rennotec.lyz.goods.mvp.ui.activity.FaceVerticalActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.GoodsListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

/**
 * Face log-in: a registered face logs in by its customer id, a new face goes to the backend's face
 * search; success opens GoodsListActivity, failure shows err_msg.
 */
@ActivityScope
public class FaceVerticalPresenter extends BasePresenter<FaceVerticalContract.Model, FaceVerticalContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FaceVerticalPresenter(FaceVerticalContract.Model model, FaceVerticalContract.View rootView) {
        super(model, rootView);
    }

    //1 已注册的人脸（customerId），0 新人脸交后台搜索
    public void faceData(int flag, FaceBitmapData faceBitmapData) {
        // Any flag other than 0 or 1 does nothing: no request, no message, and the temporary files
        // are neither renamed nor deleted.
        if (flag == 1) {
            codeLogin(faceBitmapData.customerId);
        } else if (flag == 0) {
            faceSearch(faceBitmapData);
        }
    }

    private void codeLogin(String customerId) {
        Map<String, String> loginMember = new HashMap<>();
        loginMember.put("cardNumber", customerId);
        loginMember.put("deviceId", Hawk.get("deviceId"));
        // This chain has no lifecycle binding, so it runs until the reply arrives or the retries
        // run out. RetryWithDelay(3, 2) gives up to four attempts with two-second waits between
        // them.
        mModel.getCodeData(loginMember).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<LoginQRCodeData>(mErrorHandler) {
                    @Override
                    public void onNext(LoginQRCodeData loginQRCodeData) {
                        // Only the exact string "0" counts as success; any other code reaches
                        // setMessage, and no files are touched on this path.
                        if (loginQRCodeData.err_code.equals("0")) {
                            nextActivity(loginQRCodeData.data.customerId, loginQRCodeData.data.score,
                                    loginQRCodeData.data.customerName, loginQRCodeData.data.imageUrl);
                        } else {
                            Timber.e(loginQRCodeData.err_msg);
                            mRootView.setMessage(loginQRCodeData.err_msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.e("失败");
                    }
                });
    }

    private void faceSearch(FaceBitmapData faceBitmapData) {
        // The outcome of this request decides the fate of the temporary files: they are renamed on
        // success and deleted on an error code or after the final failure.
        mModel.getFaceData(faceBitmapData).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<LoginFaceData>(mErrorHandler) {
                    @Override
                    public void onNext(LoginFaceData loginFaceData) {
                        if (loginFaceData.err_code.equals("0")) {
                            // Renaming runs synchronously before nextActivity, so the files
                            // already carry the customer id when the goods list starts.
                            createFace(faceBitmapData, loginFaceData.data.customerId);
                            nextActivity(loginFaceData.data.customerId, loginFaceData.data.score,
                                    loginFaceData.data.customerName, loginFaceData.data.imageUrl);
                        } else {
                            Timber.e(loginFaceData.err_msg);
                            deleteFace(faceBitmapData);
                            mRootView.setMessage(loginFaceData.err_msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.e("失败");
                        // Reached only after all retries fail, so the temporary files are removed
                        // once, at the end.
                        deleteFace(faceBitmapData);
                    }
                });
    }

    //临时文件改名为 customerId
    private void createFace(FaceBitmapData faceBitmapData, String customerId) {
        // Example: with customerId "1001", the photo moves to mainPathPhoto + "1001" + IMG_SUFFIX,
        // and the code file moves to mainPathCode + "1001" with no suffix. The parts are joined as
        // given, so each main path must end with its own separator.
        renameFile(faceBitmapData.photoPath, faceBitmapData.mainPathPhoto + customerId + FaceHelper.IMG_SUFFIX);
        renameFile(faceBitmapData.codePath, faceBitmapData.mainPathCode + customerId);
    }

    private void deleteFace(FaceBitmapData faceBitmapData) {
        // File.delete returns false instead of throwing when a file is missing; both results are
        // ignored.
        new File(faceBitmapData.photoPath).delete();
        new File(faceBitmapData.codePath).delete();
    }

    public void renameFile(String oldPath, String newPath) {
        // renameTo reports failure only through its boolean, which is ignored here. After a
        // successful rename the old path is gone and delete does nothing; after a failed one,
        // delete removes the old file, so the file never stays under its old name.
        File oldFile = new File(oldPath);
        oldFile.renameTo(new File(newPath));
        oldFile.delete();
    }

    private void nextActivity(String customerId, String score, String customerName, String image) {
        // The intent is built from the Application context, unlike CodeVerticalPresenter, which
        // uses the top activity.
        Intent intent = new Intent(mApplication, GoodsListActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("userScore", score);
        intent.putExtra("customerName", customerName);
        intent.putExtra("image", image);
        ArmsUtils.startActivity(intent);
        // Finishing FaceVerticalActivity after the start keeps the face screen out of the back
        // stack.
        mAppManager.killActivity(FaceVerticalActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
