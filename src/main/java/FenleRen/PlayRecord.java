package FenleRen;

public final class PlayRecord {

    /**
     * Ids start at 1 and increase by one with each new record in the process.
     */
    private static long idCounter = 0L;

    public long startTime = -1L;
    public String source; // from where
    public long totalTime = 0L; // second, how long played
    public long pauseTime = 0L; // how long paused during the play cycle
    public long trackType = 0L;
    public String singer = "";
    public String singerId = "";
    public String title = "";
    public String album = "";
    private long recordId;

    public PlayRecord() {
        idCounter += 1L; // auto-increment id
        this.recordId = idCounter;
    }

    public static long getRecordId(PlayRecord playRecord) {
        return playRecord.recordId;
    }
}
