/*
 * Event holding a PlatformInfoResult for the given source; the result is null unless
 * setPlatformInfo was called first.
 */
package share;

import com.cyneno.share.PlatformInfoResult;

import eventbus.ValueHolder;

public class PlatformInfoEvent extends ValueHolder {
    public PlatformInfoEvent(int source) {
        super(source);
    }

    public void setPlatformInfo(PlatformInfoResult platformInfo) {
        this.platformInfo = platformInfo;
    }

    public PlatformInfoResult getPlatformInfo() {
        return platformInfo;
    }

    private PlatformInfoResult platformInfo;
}
