/*
 * Turns one track's play into a deferred stats hit. The caller keeps currentRecord up to date.
 * cachePlayLog closes the record's timing with finishPlayRecord, builds a click URL from it plus
 * StatsReporter fields, and parks the URL under the play id. sendPlayLog later queues that URL for
 * asynchronous sending and drops it. The map and currentRecord are singleton state shared across
 * calls.
 */
package FenleRen;

import android.content.Context;

import com.baidu.utils.TextUtil;

import java.util.HashMap;

public final class PlayLogManager {

    /**
     * Assigned in the constructor through StatsReporter.getInstance, which also sets the
     * StatsReporter.appContext that the static param helpers in getUrl read.
     */
    private static StatsReporter statsReporter = null;
    private static PlayLogManager instance = null;
    /**
     * Maps play id to click URL. Created lazily on the first cache and held to at most 10 entries.
     */
    private HashMap<Long, String> pendingPlayLogs = null;

    public PlayRecord currentRecord = null;

    private PlayLogManager(Context context) {
        statsReporter = StatsReporter.getInstance(context);
    }

    /**
     * The first caller's context is the one kept; later contexts are ignored.
     */
    public synchronized static PlayLogManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayLogManager(context);
        }
        return instance;
    }

    /**
     * Does nothing unless playId matches currentRecord's id. A play that is already pending, or a
     * full map of 10, leaves the record and its timing untouched.
     */
    public final void cachePlayLog(long playId) {
        // found record, then build the play url, and add to the pending play logs
        if (currentRecord != null && playId == PlayRecord.getRecordId(currentRecord)) {
            if (pendingPlayLogs == null) {
                pendingPlayLogs = new HashMap<Long, String>();
            }

            if (pendingPlayLogs.size() < 10 && !pendingPlayLogs.containsKey(playId)) {
                // update the playRecord
                finishPlayRecord(playId);
                String clickUrl = getUrl();

                // keep the url only if it could be built
                if (!TextUtil.isEmpty(clickUrl)) {
                    // Clearing currentRecord means a second call with the same id finds no record
                    // and caches nothing.
                    pendingPlayLogs.put(playId, clickUrl);
                    // set the currentRecord to null
                    currentRecord = null;
                }
            }

        }
    }

    /**
     * Sends only a URL that cachePlayLog stored for this id; an unknown id does nothing. The entry
     * is removed once the send job is queued, not when it completes.
     */
    public final void sendPlayLog(long playId) {
        // nothing to send when there are no pending play logs
        if (pendingPlayLogs != null && pendingPlayLogs.size() != 0) {
            // look up the url for this play
            String url = pendingPlayLogs.get(playId);

            // send play log
            LogUtil.debug("StreamPlayerLog","++++sendPlayLog, playId "+playId+" url;"+url);

            if (!TextUtil.isEmpty(url)) {
                StatsReporter.sendUrlAsync(url);
                pendingPlayLogs.remove(playId);
            }
        }
    }

    /**
     * Appends play fields to the base from buildClickUrl. pt is totalTime minus pauseTime/1000, so
     * totalTime 95 with pauseTime 5000 gives pt=90.
     */
    private String getUrl() {
        if (currentRecord == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(statsReporter.buildClickUrl());
        sb.append("&").append(StatsReporter.getActionName(1));
        sb.append("&").append(StatsReporter.getSuidParam(currentRecord.source));
        sb.append("&").append(StatsReporter.getSvsParam(null));
        sb.append("&").append(StatsReporter.getSingerParam(currentRecord.singer));
        sb.append("&").append(StatsReporter.getSingerIdParam(currentRecord.singerId));
        sb.append("&").append(StatsReporter.getTitleParam(currentRecord.title));
        sb.append("&").append(StatsReporter.getAlbumParam(currentRecord.album));
        sb.append("&").append(StatsReporter.getSuccessParam(true));
        sb.append("&").append(StatsReporter.getCtParam(0L));
        // finishPlayRecord runs before this, so st is 0 for a record that was timing, or empty
        // when startTime stayed at -1.
        sb.append("&").append(StatsReporter.buildParam("st", currentRecord.startTime));
        sb.append("&").append(StatsReporter.buildParam("pt", String.valueOf(currentRecord.totalTime - (currentRecord.pauseTime / 1000))));
        sb.append("&").append(StatsReporter.buildParam("from", "SDK"));
        sb.append("&").append(StatsReporter.buildParam("from2", "SDK"));
        sb.append("&").append(StatsReporter.buildParam("tt", currentRecord.trackType));

        sb.append("&").append(StatsReporter.buildParam("ndq", 0L));

        sb.append("&").append(StatsReporter.getManufacturerParam());
        sb.append("&").append(StatsReporter.getSdkVersionParam());
        return sb.toString();
    }

    /**
     * Adds whole seconds since startTime, so a delta of 2500 ms adds 2. Zeroing startTime keeps
     * the next call from counting the same interval, because the guard needs startTime > 0.
     */
    private void finishPlayRecord(long playId) {
        // close the running play segment
        if (currentRecord != null && playId == PlayRecord.getRecordId(currentRecord)
                && currentRecord.startTime > 0) {
            long delta = System.currentTimeMillis() - currentRecord.startTime;

            // then update the totalTime
            if (delta > 0) {
                currentRecord.totalTime += (long) (delta / 1000);
            }
            currentRecord.startTime = 0;
        }
    }
}
