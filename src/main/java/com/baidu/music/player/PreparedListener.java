package com.baidu.music.player;

import com.baidu.util.audiocore.AudioPlayer;

/**
 * The online player's prepared callback: the song is ready, so it starts.
 */
final class PreparedListener implements AudioPlayer.OnPreparedListener {

    private final OnlinePlayer player;

    PreparedListener(OnlinePlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(AudioPlayer audioPlayer) {
        player.prepareToStart(audioPlayer, false);
    }
}
