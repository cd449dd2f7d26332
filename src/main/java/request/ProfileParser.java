/*
 * Parses a profile reply into a ProfileModel. parse copies the error fields and, only on code 0,
 * switches json to ret_module and calls fillProfile. fillProfile builds a new PlatformConfig from
 * eleven keys: two read as int and nine as String. The key constants are public, so other code can
 * use the same names.
 */
package request;

import json.JsonResponse;
import model.ProfileModel;
import app.account.PlatformConfig;
import netmodel.BaseResponse;

public class ProfileParser extends JsonResponse {
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String HAS_PWD = "hasPwd";
    public static final String SEX = "sex";
    public static final String USER_TYPE_CODE = "user_type_code";
    public static final String WX_URL = "wx_url";
    public static final String WX_UNION_ID = "wxUnionId";
    public static final String EXTRA_WORD = "extra_word";
    public static final String REAL_NAME = "realName";
    public static final String BIRTHDAY = "birthday";
    public static final String ALIPAY_ACCOUNT = "alipayAccount";

    private ProfileModel profileModel = new ProfileModel();

    public ProfileParser(String jsonText) {
        super(jsonText);
    }


    @Override
    public void parse() {
        profileModel.setErrMsg(getErrorMsg());
        profileModel.setErrorCode(getErrorCode());
        if(profileModel.getErrorCode()==0){
            // Switching json here is what makes fillProfile read from ret_module instead of from
            // the top-level reply.
            json = getJSONObject("ret_module");
            fillProfile();
        }
    }

    private void fillProfile() {
        PlatformConfig profileInfo = new PlatformConfig();
        // Each key goes into a setter with a different name, for example name into appName and
        // phone into appVersion; hasPwd and sex are the two fields read as int.
        profileInfo.setAppName(getString(NAME));
        profileInfo.setAppVersion(getString(PHONE));
        profileInfo.setDeviceModel(getString(USER_TYPE_CODE));
        profileInfo.setUserAgent(getString(EXTRA_WORD));
        profileInfo.setDeviceId(getString(WX_URL));
        profileInfo.setSdkVersion(getInt(HAS_PWD));
        profileInfo.setNetworkType(getInt(SEX));
        profileInfo.setChannelId(getString(WX_UNION_ID));
        profileInfo.setCallbackUrl(getString(REAL_NAME));
        profileInfo.setServerUrl(getString(BIRTHDAY));
        profileInfo.setAppKey(getString(ALIPAY_ACCOUNT));
        profileModel.setProfile(profileInfo);
    }

    @Override
    public BaseResponse getResult() {
        return getProfileModel();
    }

    public ProfileModel getProfileModel() {
        return profileModel;
    }
}
