/*
 * Stand-in for ShareSDK's QZone platform (see cn.sharesdk.framework.ShareSDK).
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * User info holds only "figureurl_qq_2"; real ShareSDK passes QZone's whole profile.
 */
public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void putUserInfo(HashMap<String, Object> info, String openId, String avatarUrl) {
        info.put("figureurl_qq_2", avatarUrl);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
