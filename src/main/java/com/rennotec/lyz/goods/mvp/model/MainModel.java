/*
 * Serves the main screen with local clock and calendar text, the local video file path and the app
 * version name. It also makes network calls for the goods list, login QR code, face login and data
 * upload. The text helpers read the device clock on every call, so each result reflects the moment
 * it is asked for. The network methods return Observables from GoodsService or MainService, and
 * nothing is sent until subscription. Only getFaceData builds its own map; the other calls pass
 * the caller's map through.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.contract.MainContract;
import com.rennotec.lyz.goods.mvp.model.api.service.GoodsService;
import com.rennotec.lyz.goods.mvp.model.api.service.MainService;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.LoginFaceData;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    //获取当前时间 时 分
    @Override
    public String getTimes() {
        // HH is a 24-hour clock, so 2:05 in the afternoon reads 14:05. A new SimpleDateFormat is
        // made per call, so no instance of that non-thread-safe class is shared.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));

    }

    //获取星期
    @Override
    public String getWeek() {
        Calendar c = Calendar.getInstance();
        // Calendar numbers days from SUNDAY as 1 to SATURDAY as 7, so the chain maps 1 to 星期日 and,
        // for example, 4 to 星期三.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            return "星期日";
        } else if (dayOfWeek == 2) {
            return "星期一";
        } else if (dayOfWeek == 3) {
            return "星期二";
        } else if (dayOfWeek == 4) {
            return "星期三";
        } else if (dayOfWeek == 5) {
            return "星期四";
        } else if (dayOfWeek == 6) {
            return "星期五";
        } else if (dayOfWeek == 7) {
            return "星期六";
        }
        return "";
    }

    //获取当前日期
    @Override
    public String getDate() {
        // MM and dd pad the month and day to two digits each, so the text is two digits, 月, two
        // digits, 日.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public String getLocalVideoPath() {
        // 文件路径
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + NetWorkLoadKey.VIDEOONE;
        // The path is the external storage root followed by NetWorkLoadKey.VIDEOONE. When no file
        // exists there, the method returns the text 0 instead of a path, so callers must test for
        // that value.
        File file = new File(path);
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            return "0";
        }
    }

    @Override
    public String getVersion(Context context) {
        // Delegates to getVersionName, so this can return null when the package lookup fails.
        return getVersionName(context);
    }

    @Override
    public Observable<GoodsListData> getGoodsList(Map<String, String> map) {
        Timber.e("GoodsModel");
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsList(map);
    }

    @Override
    public Observable<LoginQRCodeData> getCodeData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCodeData(map);
    }

    @Override
    public Observable<LoginFaceData> getFaceData(FaceBitmapData data) {
        Map<String, String> map = new HashMap<String, String>();
        // The face login request sends the base64 image from data together with the device id held
        // in Hawk storage.
        map.put("image", data.base64_image);
        map.put("deviceId", Hawk.get("deviceId"));
        return mRepositoryManager.obtainRetrofitService(MainService.class).getFaceData(map);
    }

    @Override
    public Observable<BaseBean> upData(Map<String, String> map) {
        // The caller's map is sent unchanged, so the caller decides every upload field.
        return mRepositoryManager.obtainRetrofitService(MainService.class).upData(map);
    }


    //获取apk含有的版本号
    public String getVersionName(Context context) {
        // 获取packagemanager的实例
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flags 0 asks only for basic package info. If the package name is not found, the
            // exception is printed and versionName stays null, which is what the method returns.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


}
