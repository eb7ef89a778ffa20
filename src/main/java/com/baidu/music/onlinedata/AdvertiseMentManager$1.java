package com.baidu.music.onlinedata;

import FenleRen.StatsReporter;
import FenleRen.LogUtil;
import FenleRen.ViewUtils;
import FenleRen.OnlineDataConfig;

import android.content.Context;

import com.baidu.music.manager.Job;

class AdvertiseMentManager$1 extends Job {
    final AdvertiseMentManager manager;
    private final Context context;
    private final AdvertiseMentManager.AdvertiseMentTacticsCallback listener;

    AdvertiseMentManager$1(AdvertiseMentManager advertiseMentManager, Context context, AdvertiseMentManager.AdvertiseMentTacticsCallback callback) {
        this.manager = advertiseMentManager;
        this.context = context;
        this.listener = callback;
    }

    @Override
    protected void run() {
        this.manager.mAdTactics = this.manager.getAdvertiseMentSync(this.context);
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetAdTactics(this.manager.mAdTactics);
        }
        if (this.manager.mAdTactics != null) {
            StatsReporter.getInstance(this.manager.mContext).tacticsId = this.manager.mAdTactics.mTacticsId;
        }
        OnlineDataConfig.init(this.manager.mContext);
        StringBuilder buffer = new StringBuilder();
        buffer.append(OnlineDataConfig.statsReporter.buildMonitorUrl());
        buffer.append("&");
        buffer.append(OnlineDataConfig.statsReporter.getElapsedParam());
        buffer.append("&");
        buffer.append(StatsReporter.getNetParam());
        buffer.append("&type=loadtactic");
        LogUtil.info("OnlineDataLog", "sendAdTactics:" + buffer.toString());
        if (ViewUtils.isNetworkAvailable(OnlineDataConfig.context)) {
            StatsReporter.sendUrlAsync(buffer.toString());
        } else {
            OnlineDataConfig.statsReporter.saveUrlToDb(13, buffer.toString());
        }
        OnlineDataConfig.statsReporter.reset();
    }
}
