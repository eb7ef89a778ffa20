/*
 * Fires on the timer thread when a Baidu download has not finished buffering within the delay set
 * by startPlayback, and tells the player's callback about the timeout.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

final class DownloadTimeoutTask extends TimerTask {

    private BaiduMusicPlayer player;

    DownloadTimeoutTask(BaiduMusicPlayer baiduMusicPlayer) {
        this.player = baiduMusicPlayer;
    }

    @Override
    public final void run() {
        this.player.callback.onPlayTimeout();

        String TAG = player.TAG;
        Logger.e(TAG, "定时器超时, 百度下载超时了!");
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("errorDesc", "定时器超时, 百度下载超时了!");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Clearing the field tells onBufferingUpdate there is no timer left to cancel.
        this.player.timeoutTimer = null;
    }
}
