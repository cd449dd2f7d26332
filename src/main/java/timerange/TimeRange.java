/*
 * Mutable pair of long start and end values, both zero until set; no ordering between them is
 * enforced.
 */
package timerange;

public class TimeRange {
    private long start;
    private long end;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

}
