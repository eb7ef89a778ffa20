package com.baidu.music.onlinedata;

/**
 * Background task of sendAdFeedBackAsync: sends one ad feedback on the request pool.
 */
class AdvertiseMentManager$3 implements Runnable {
    final AdvertiseMentManager manager;
    private final String comId;
    private final String action;
    private final String ps;
    private final String pt;

    AdvertiseMentManager$3(AdvertiseMentManager advertiseMentManager, String comId, String action, String ps, String pt) {
        this.manager = advertiseMentManager;
        this.comId = comId;
        this.action = action;
        this.ps = ps;
        this.pt = pt;
    }

    @Override
    public void run() {
        this.manager.sendAdFeedBackSync(comId, action, ps, pt);
    }
}
