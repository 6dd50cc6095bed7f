/*
 * Pairs a text with the wall-clock time, in milliseconds, at which of() created it.
 */
package app.stat;

public class TimedRecord {
    public String text;
    public long timestamp;

    public static TimedRecord of(String text) {
        TimedRecord timedRecord = new TimedRecord();
        timedRecord.text = text;
        // The time is taken from System.currentTimeMillis, so it follows any changes to the device
        // clock.
        timedRecord.timestamp = System.currentTimeMillis();
        return timedRecord;
    }
}
