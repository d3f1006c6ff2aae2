/*
 * Implements the admin login model. login builds a request map and hands it to a Retrofit service
 * taken from the repository manager, returning that Observable untouched. The other methods format
 * the current time, date and weekday as Chinese display strings, and read the app's version name.
 * Gson and Application are field-injected after construction and cleared in onDestroy.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.contract.AdminLoginContract;
import com.rennotec.lyz.goods.mvp.model.api.service.AdminLoginService;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * One instance is shared within each activity-scoped component.
 */
@ActivityScope
public class AdminLoginModel extends BaseModel implements AdminLoginContract.Model {
    /**
     * Set by AdminLoginModel_MembersInjector right after the constructor runs, so these fields are
     * still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AdminLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown has run; these fields are null once onDestroy
        // returns.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> login(String userName, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("userName",userName);
        map.put("password",password);
        // Takes whatever Hawk holds under deviceId; if nothing was saved, the map entry is null.
        map.put("deviceId", Hawk.get("deviceId"));
        // With an RxJava call adapter, Retrofit sends the request only when the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(AdminLoginService.class).login(map);
    }

    /** 获取当前时间*/
    @Override
    public String getTimes() {
        // 24-hour format, so 2:05 pm gives 14:05. Each call builds a new formatter, so no
        // SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf =new SimpleDateFormat("HH:mm");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /** 获取当前是周几*/
    @Override
    public String getWeek() {
        String week = "";
        Calendar calendar=Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in every locale. So 1 maps to 星期日
        // and 7 to 星期六; any other value leaves the empty string.
        int todayNum= calendar.get(Calendar.DAY_OF_WEEK);
        if (todayNum == 1){
            week = "星期日"; }
        else if (todayNum == 2){
            week = "星期一";
        }else if (todayNum == 3){
            week = "星期二";
        }else if (todayNum == 4){
            week = "星期三";
        }else if (todayNum == 5){
            week = "星期四";
        }else if (todayNum == 6){
            week = "星期五";
        }else if (todayNum == 7){
            week = "星期六";
        }
        return week;
    }

    /** 获取当前的日期*/
    @Override
    public String getDate() {
        // Both fields are zero-padded, so March 5 becomes 03月05日.
        SimpleDateFormat sdf =new SimpleDateFormat("MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /** 获取当前软件版本号*/
    @Override
    public String getVersion(Context context) {
        // Delegates to the static helper, which needs only a Context and no model instance.
        return getVersionName(context);
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. If
     * NameNotFoundException is thrown, it prints the trace and returns null.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName ;
    }

}
