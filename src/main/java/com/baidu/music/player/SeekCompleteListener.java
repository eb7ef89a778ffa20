package com.baidu.music.player;

import com.baidu.util.audiocore.AudioPlayer;

/**
 * The online player's seek callback: the seek is over, so the position is read from the player
 * again.
 */
final class SeekCompleteListener implements AudioPlayer.OnSeekCompleteListener {

    private final OnlinePlayer player;

    SeekCompleteListener(OnlinePlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(AudioPlayer audioPlayer) {
        player.mIsSeeking = false;
        player.notifySeekCompleted();
    }
}
