/*
 * Turns a batch reply into a BatchResultWrapper: parse copies the error message and code, and only
 * when the code is 0 reads isGroup, batch_id, MSGType and url into a new RoomInfo.
 */
package app.net.parser;

import app.net.wrapper.BatchResultWrapper;
import com.mireno.game.receiver.http.bean.RoomInfo;
import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * url解析类
 */
public class BatchUrlParser extends JsonResponse {
    private BatchResultWrapper batchWrapper = new BatchResultWrapper();

    private static final String msgTypeKey = "MSGType";
    private static final String batchIdKey = "batch_id";
    private static final String isGroupKey = "isGroup";
    private static final String urlKey = "url";

    @Override
    public BaseResponse getResult() {
        // parse must be called first; until then the wrapper holds only its defaults.
        return getBatchWrapper();
    }

    public BatchUrlParser(String jsonString) {
        super(jsonString);
    }

    @Override
    public void parse() {
        batchWrapper.setErrMsg(getErrorMsg());
        batchWrapper.setErrorCode(getErrorCode());

        // On a nonzero code the wrapper keeps the empty RoomInfo it was created with, so
        // getBatchResult never returns null.
        if (batchWrapper.getErrorCode() == 0) {
            parseBatch();
        }
    }

    private void parseBatch() {
        RoomInfo info = new RoomInfo();
        info.setIsGroup(getInt(isGroupKey));
        info.setBatchId(getInt(batchIdKey));
        info.setMsgType(getInt(msgTypeKey));
        info.setUrl(getString(urlKey));

        batchWrapper.setBatchResult(info);
    }

    public BatchResultWrapper getBatchWrapper() {
        return batchWrapper;
    }
}
