/*
 * Parses a status reply into a StatusModel. parse copies the error fields and, when the error code
 * is 0, reads ret_code into the model's own code. UpdateAreaRequest uses it to turn its reply into
 * the object passed to its callback.
 */
package request;

import json.JsonResponse;
import model.StatusModel;
import netmodel.BaseResponse;

public class StatusParser extends JsonResponse {

    private static final String RET_CODE = "ret_code";

    private StatusModel statusModel = new StatusModel();

    public StatusParser(String jsonText) {
        super(jsonText);
    }


    @Override
    public void parse() {
        statusModel.setErrMsg(getErrorMsg());
        statusModel.setErrorCode(getErrorCode());
        if(statusModel.getErrorCode()==0){
            fillStatus();
        }
    }

    private void fillStatus() {
        // The model's own message is not set here and keeps its default.
        statusModel.setCode(getInt(RET_CODE));
    }

    @Override
    public BaseResponse getResult() {
        return getStatusModel();
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }
}
