/*
 * Serializable holder for a third-party platform account's user id, avatar path, nickname and sex,
 * set and read through plain getters and setters. Being Serializable, it can be stored with Java
 * serialization, for example as an Intent extra.
 */
package com.cyneno.share;

import java.io.Serializable;

public class PlatformInfoResult implements Serializable{

    private String platformUserId;//第三方平台的userId
    private String platformHeadImagePath;//第三方平台的头像
    private String platformNickName;//第三方平台的昵称
    /**
     * Int code whose values are not defined here; it stays 0 until set.
     */
    private int platformSex;//第三方平台授权的性别

    public String getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public String getPlatformHeadImagePath() {
        return platformHeadImagePath;
    }

    public void setPlatformHeadImagePath(String platformHeadImagePath) {
        this.platformHeadImagePath = platformHeadImagePath;
    }

    public String getPlatformNickName() {
        return platformNickName;
    }

    public void setPlatformNickName(String platformNickName) {
        this.platformNickName = platformNickName;
    }

    public int getPlatformSex() {
        return platformSex;
    }

    public void setPlatformSex(int platformSex) {
        this.platformSex = platformSex;
    }
}
