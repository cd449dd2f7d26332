/*
 * Event carrying a ReadSmsInfo for the given source; getShareInfo returns null until setShareInfo
 * is called.
 */
package share;

import app.sms.ReadSmsInfo;
import eventbus.ValueHolder;

public class ShareInfoEvent extends ValueHolder {
    public ShareInfoEvent(int source) {
        super(source);
    }

    public void setShareInfo(ReadSmsInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public ReadSmsInfo getShareInfo() {
        return shareInfo;
    }

    private ReadSmsInfo shareInfo ;
}
