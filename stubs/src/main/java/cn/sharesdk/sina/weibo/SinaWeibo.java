/*
 * Stand-in for ShareSDK's SinaWeibo platform (see cn.sharesdk.framework.ShareSDK).
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * User info holds only "avatar_hd"; real ShareSDK passes Weibo's whole profile.
 */
public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void putUserInfo(HashMap<String, Object> info, String openId, String avatarUrl) {
        info.put("avatar_hd", avatarUrl);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
