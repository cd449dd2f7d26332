package scan;

import eventbus.ValueHolder;

/**
 * Event carrying the text read from a scanned QR code. MainActivity reads it on event 38.
 */
public class ScanResultEvent extends ValueHolder {

    private String result;

    public ScanResultEvent(int eventId, String result) {
        super(eventId);
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
