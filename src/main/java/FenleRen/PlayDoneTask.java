/*
 * Timer task scheduled by startPlayback when buffering is already complete; it reports 100 percent
 * with no file path.
 */
package FenleRen;

import java.util.TimerTask;

final class PlayDoneTask extends TimerTask {
    private BaiduMusicPlayer player;

    PlayDoneTask(BaiduMusicPlayer baiduMusicPlayer) {
        this.player = baiduMusicPlayer;
    }

    @Override
    public final void run() {
        if (this.player.callback != null) {
            this.player.callback.onCacheProgress(100, null);
        }

    }
}
