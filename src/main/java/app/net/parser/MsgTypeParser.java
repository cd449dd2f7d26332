/*
 * Parses an end-of-game reply: parse copies the error message and code into a MsgResultWrapper
 * and, only when the code is 0, reads the message type, returned coins and ticket count into a new
 * EndGameInfo.
 */
package app.net.parser;

import app.net.wrapper.MsgResultWrapper;
import com.mireno.game.receiver.http.bean.EndGameInfo;
import json.JsonResponse;
import netmodel.BaseResponse;

/**
 * 退币/获得礼票解析类
 */
public class MsgTypeParser extends JsonResponse {
    private MsgResultWrapper msgWrapper = new MsgResultWrapper();
    private static final String msgTypeKey = "MSGType";
    /**
     * Both count keys are Chinese text labels matched exactly, so they must be kept character for
     * character.
     */
    private static final String returnCoinsKey = "退回未用完币";
    private static final String requestTicketsKey = "获得礼票";

    @Override
    public BaseResponse getResult() {
        return getMsgWrapper();
    }

    public MsgTypeParser(String jsonString) {
        super(jsonString);
    }

    @Override
    public void parse() {
        msgWrapper.setErrMsg(getErrorMsg());
        msgWrapper.setErrorCode(getErrorCode());

        // On a nonzero code this is skipped, and the wrapper keeps the empty EndGameInfo it
        // started with.
        if (msgWrapper.getErrorCode() == 0) {
            parseMsgType();
        }
    }

    private void parseMsgType() {
        EndGameInfo info = new EndGameInfo();
        info.setMsgType(getInt(msgTypeKey));
        info.setReturnedCoins(getInt(returnCoinsKey));
        info.setRequestTickets(getInt(requestTicketsKey));

        msgWrapper.updateMsgResult(info);
    }

    public MsgResultWrapper getMsgWrapper() {
        return msgWrapper;
    }
}
