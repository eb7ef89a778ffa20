package com.baidu.music.player;

import com.baidu.util.audiocore.AudioPlayer;

/**
 * The online player's completion callback: the song has played to its end.
 */
final class CompletionListener implements AudioPlayer.OnCompletionListener {

    private final OnlinePlayer player;

    CompletionListener(OnlinePlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(AudioPlayer audioPlayer) {
        player.notifyPlayCompleted();
    }
}
