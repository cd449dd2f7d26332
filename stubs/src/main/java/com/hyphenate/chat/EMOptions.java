/*
 * Stand-in for the Hyphenate IM SDK's EMOptions (see EMClient). The stand-in has no server, push
 * channel or saved session, so the options change nothing.
 */
package com.hyphenate.chat;

public class EMOptions {

    public void setAcceptInvitationAlways(boolean accept) {
    }

    public void setMipushConfig(String appId, String appKey) {
    }

    public void setHuaweiPushAppId(String appId) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setUseHttps(boolean useHttps) {
    }
}
