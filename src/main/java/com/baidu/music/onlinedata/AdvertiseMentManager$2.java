package com.baidu.music.onlinedata;

import FenleRen.StatsReporter;
import FenleRen.LogUtil;
import FenleRen.ViewUtils;
import FenleRen.OnlineDataConfig;

import android.content.Context;

import com.baidu.music.manager.Job;

class AdvertiseMentManager$2 extends Job {
    final AdvertiseMentManager manager;
    private final Context context;

    AdvertiseMentManager$2(AdvertiseMentManager advertiseMentManager, Context context) {
        this.manager = advertiseMentManager;
        this.context = context;
    }

    @Override
    protected void run() {
        this.manager.mAdMaterial = this.manager.getAdMaterial(this.context);
    }

    @Override
    protected void onPostRun() {
        OnlineDataConfig.init(this.manager.mContext);
        StringBuilder buffer = new StringBuilder();
        buffer.append(OnlineDataConfig.statsReporter.buildMonitorUrl());
        buffer.append("&");
        buffer.append(OnlineDataConfig.statsReporter.getElapsedParam());
        buffer.append("&");
        buffer.append(StatsReporter.getNetParam());
        buffer.append("&type=loadmatieral");
        LogUtil.info("OnlineDataLog", "sendAdMatieral:" + buffer.toString());
        if (ViewUtils.isNetworkAvailable(OnlineDataConfig.context)) {
            StatsReporter.sendUrlAsync(buffer.toString());
        } else {
            OnlineDataConfig.statsReporter.saveUrlToDb(14, buffer.toString());
        }
        OnlineDataConfig.statsReporter.reset();
    }
}
