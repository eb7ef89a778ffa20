/*
 * Accepts a call only when 500 ms or more have passed since the last accepted one; rejected calls
 * leave that time unchanged.
 */
package FenleRen;

public final class ClickThrottle {
    private long intervalMillis;
    private long lastTime;

    public ClickThrottle() {
        this.intervalMillis = 500;
    }

    public final boolean isIntervalElapsed() {
        long currentTime = System.currentTimeMillis();
        Boolean validClick = Boolean.valueOf(false);
        if (currentTime - this.lastTime >= this.intervalMillis) {
            validClick = Boolean.valueOf(true);
        }
        if (validClick.booleanValue()) {
            // Only accepted calls move lastTime, so with calls at 1000, 1400 and 1500 the last is
            // still accepted.
            this.lastTime = currentTime;
        }
        return validClick.booleanValue();
    }
}
