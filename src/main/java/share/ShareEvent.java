/*
 * Share outcome event with its source fixed at 3, built from either a platform result with a
 * success flag or from a name with a count. isFromPlatform tells which constructor was used.
 * Fields set only by the other constructor keep their defaults: for the name-and-count form,
 * platformInfo is null and the share result is false.
 */
package share;

import com.cyneno.share.PlatformInfoResult;

import eventbus.ValueHolder;

public class ShareEvent extends ValueHolder {

    private boolean fromPlatform;
    private String name;
    private int count;
    private PlatformInfoResult platformInfo;
    private boolean shareResult;

    public ShareEvent(PlatformInfoResult platformInfo, boolean result) {
        super(3);
        this.fromPlatform = true;
        this.platformInfo = platformInfo;
        this.shareResult = result;
    }

    public ShareEvent(String name, int count) {
        super(3);
        this.fromPlatform = false;
        this.name = name;
        this.count = count;
    }

    public boolean getShareResult() {
        return shareResult;
    }

    public boolean isFromPlatform() {
        return fromPlatform;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public PlatformInfoResult getPlatformInfo() {
        return platformInfo;
    }
}
