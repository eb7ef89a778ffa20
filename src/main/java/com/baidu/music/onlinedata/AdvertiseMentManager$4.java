package com.baidu.music.onlinedata;

/**
 * Background task of sendAdStartAsync: sends the ad start request on the request pool.
 */
class AdvertiseMentManager$4 implements Runnable {
    final AdvertiseMentManager manager;

    AdvertiseMentManager$4(AdvertiseMentManager advertiseMentManager) {
        this.manager = advertiseMentManager;
    }

    @Override
    public void run() {
        this.manager.sendAdStartSync();
    }
}
