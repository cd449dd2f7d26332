/*
 * Response model that carries a PlatformConfig. It starts as an empty instance, but setProfile
 * accepts null, so getProfile can then return null.
 */
package model;

import app.account.PlatformConfig;
import netmodel.BaseResponse;

public class ProfileModel extends BaseResponse {

    public void setProfile(PlatformConfig profile) {
        this.profile = profile;
    }

    private PlatformConfig profile = new PlatformConfig();

    public ProfileModel() {
    }

    public PlatformConfig getProfile() {
        return profile;
    }
}
