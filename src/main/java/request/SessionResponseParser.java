/*
 * Parses a session reply. After the error fields, and only on code 0, it reads ret_code and
 * ret_msg from the top level. It then moves into ret_module and writes userId and token into the
 * UserInfo returned by UserSession.getInstance, which also becomes the model's user.
 */
package request;

import app.account.UserInfo;
import session.UserSession;
import json.JsonResponse;
import model.ResponseModel;
import netmodel.BaseResponse;

public class SessionResponseParser extends JsonResponse {

    private static final String RET_CODE = "ret_code";
    private static final String RET_MSG = "ret_msg";
    private static final String RET_MODULE = "ret_module";
    private static final String USER_ID = "userId";
    private static final String TOKEN = "token";

    private ResponseModel responseModel = new ResponseModel();

    public SessionResponseParser(String jsonText) {
        super(jsonText);
    }


    @Override
    public void parse() {
        responseModel.setErrMsg(getErrorMsg());
        responseModel.setErrorCode(getErrorCode());
        if(responseModel.getErrorCode()==0){
            fillResponse();
        }
    }

    private void fillResponse() {
        // ret_code and ret_msg must be read before json is reassigned below, because after that
        // every lookup reads from ret_module.
        responseModel.setCode(getInt(RET_CODE));
        responseModel.setMessage(getString(RET_MSG));
        json = getJSONObject(RET_MODULE);
        // 设置用户userId
        UserInfo info = UserSession.getInstance();
        // userId is stored as the level; UpdateAreaRequest later sends getLevel as user_id.
        info.setLevel(getInt(USER_ID));
        //设置用户token
        info.setAccount(getString(TOKEN));
        responseModel.setUser(info);
    }

    @Override
    public BaseResponse getResult() {
        return getResponseModel();
    }

    public ResponseModel getResponseModel() {
        return responseModel;
    }
}
