/*
 * Stand-in for ShareSDK's Wechat platform (see cn.sharesdk.framework.ShareSDK).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * User info holds only "unionid"; real ShareSDK passes WeChat's whole profile.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void putUserInfo(HashMap<String, Object> info, String openId, String avatarUrl) {
        info.put("unionid", openId);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
