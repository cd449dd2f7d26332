/*
 * Wraps a RatioFlagBean profile parsed from a response.
 */
package app.model4;

import com.mireno.game.home.http.bean.RatioFlagBean;
import netmodel.BaseResponse;

public class ProfileHolder extends BaseResponse {

    /**
     * Starts with an empty bean, and the setter ignores null, so getProfile never returns null.
     */
    private RatioFlagBean profile = new RatioFlagBean();

    public void setProfile(final RatioFlagBean profile) {
        if (profile != null)
            this.profile = profile;
    }

    public RatioFlagBean getProfile() {
        return profile;
    }


}
