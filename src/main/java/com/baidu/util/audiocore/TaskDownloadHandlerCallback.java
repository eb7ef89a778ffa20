/*
 * Routes download-task messages posted to a Handler to the delegate registered for each task in
 * AudioPlayer.taskDownloadDelegates. The message's what picks the event: 0 status change, 1 error,
 * 2 progress, 3 timeout. The "param" int array carries the task id first, then the event values.
 * Every branch returns false, so the Handler's own handleMessage still runs afterwards.
 */
package com.baidu.util.audiocore;

import android.os.Handler;
import android.os.Message;

final class TaskDownloadHandlerCallback implements Handler.Callback {

    TaskDownloadHandlerCallback() {
    }

    public final boolean handleMessage(Message arg0) {
        int[] intParams;
        int taskId;
        switch (arg0.what) {
            case 0:
                // Expects the array as [taskId, state, value]; a missing "param" entry or a
                // shorter array throws here.
                intParams = arg0.getData().getIntArray("param");
                taskId = intParams[0];
                // Delegates are keyed by the decimal task id, so task 7 is looked up as "7".
                String key = String.valueOf(taskId);
                // Messages for a task with no entry are dropped silently.
                if (!AudioPlayer.taskDownloadDelegates.containsKey(key)) {
                    return false;
                }
                OnTaskDownloadDelegate delegate2 = (OnTaskDownloadDelegate) AudioPlayer.taskDownloadDelegates.get(key);
                if (delegate2 != null) {
                    delegate2.onTaskIdStatusChanged(taskId, intParams[1], intParams[2]);
                    return false;
                }
                // A key mapped to null is removed, so later messages for that task stop at the
                // containsKey check.
                AudioPlayer.taskDownloadDelegates.remove(key);
                return false;
            case 1:
                intParams = arg0.getData().getIntArray("param");
                taskId = intParams[0];
                String key2 = String.valueOf(taskId);
                if (!AudioPlayer.taskDownloadDelegates.containsKey(key2)) {
                    return false;
                }
                OnTaskDownloadDelegate delegate3 = (OnTaskDownloadDelegate) AudioPlayer.taskDownloadDelegates.get(key2);
                if (delegate3 != null) {
                    // Only the error branch logs before calling its delegate.
                    AudioPlayer.logHelper.debugShow("downloadtask NOTIFY_ERROR taskID:" + taskId + " state : " + intParams[1] + " errorcode: " + intParams[2]);
                    delegate3.onTaskIdErrorCode(taskId, intParams[1], intParams[2]);
                    return false;
                }
                AudioPlayer.taskDownloadDelegates.remove(key2);
                return false;
            case 2:
                // Progress uses only two entries: [taskId, progress].
                intParams = arg0.getData().getIntArray("param");
                taskId = intParams[0];
                String key3 = String.valueOf(taskId);
                if (!AudioPlayer.taskDownloadDelegates.containsKey(key3)) {
                    return false;
                }
                OnTaskDownloadDelegate delegate4 = (OnTaskDownloadDelegate) AudioPlayer.taskDownloadDelegates.get(key3);
                if (delegate4 != null) {
                    delegate4.onTaskIdProgress(taskId, intParams[1]);
                    return false;
                }
                AudioPlayer.taskDownloadDelegates.remove(key3);
                return false;
            case 3:
                // Timeout reads just the task id from the array.
                intParams = arg0.getData().getIntArray("param");
                taskId = intParams[0];
                String key4 = String.valueOf(taskId);
                if (!AudioPlayer.taskDownloadDelegates.containsKey(key4)) {
                    return false;
                }
                OnTaskDownloadDelegate delegate5 = (OnTaskDownloadDelegate) AudioPlayer.taskDownloadDelegates.get(key4);
                if (delegate5 != null) {
                    delegate5.onTaskIdTimeout(taskId);
                    return false;
                }
                AudioPlayer.taskDownloadDelegates.remove(key4);
                return false;
            default:
                // Any other what value is ignored.
                return false;
        }
    }
}
