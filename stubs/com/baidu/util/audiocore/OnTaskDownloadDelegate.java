// Stand-in for the music SDK audio core's download-task callback (com.baidu.util.audiocore), called
// through TaskDownloadHandlerCallback for tasks from AudioPlayer.postPreDownloadTask.
package com.baidu.util.audiocore;

public interface OnTaskDownloadDelegate {

    /** Percent 0-100 downloaded. */
    void onTaskIdProgress(int taskId, int progress);

    void onTaskIdStatusChanged(int taskId, int newStatus, int oldStatus);

    void onTaskIdErrorCode(int taskId, int status, int errorCode);

    void onTaskIdTimeout(int taskId);
}
