package com.baidu.music.player;

/**
 * Fetches the ad material ahead of the song's end, on the request pool.
 */
final class PreDownloadAdTask implements Runnable {

    private final OnlinePlayer player;

    PreDownloadAdTask(OnlinePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.preDownloadAd();
    }
}
