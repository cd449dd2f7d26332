/*
 * Adds an EndGameInfo to the base response, starting as an empty instance.
 */
package app.net.wrapper;

import com.mireno.game.receiver.http.bean.EndGameInfo;

import netmodel.BaseResponse;

public class MsgResultWrapper extends BaseResponse {
    private EndGameInfo msgResult = new EndGameInfo();

    public EndGameInfo getMsgResult() {
        return msgResult;
    }

    public void setMsgResult(EndGameInfo msgResult) {
        this.msgResult = msgResult;
    }

    /**
     * Unlike setMsgResult, which stores whatever it is given including null, this keeps the
     * current result when passed null.
     */
    public void updateMsgResult(EndGameInfo msgResult) {
        if (msgResult != null) {
            this.msgResult = msgResult;
        }
    }
}
