/*
 * Adds a RoomInfo to the base response; it starts as an empty instance and setBatchResult ignores
 * null, so getBatchResult never returns null.
 */
package app.net.wrapper;

import com.mireno.game.receiver.http.bean.RoomInfo;

import netmodel.BaseResponse;

public class BatchResultWrapper extends BaseResponse {
    private RoomInfo batchResult = new RoomInfo();

    public RoomInfo getBatchResult() {
        return batchResult;
    }

    public void setBatchResult(RoomInfo batchResult) {
        if (batchResult != null) {
            this.batchResult = batchResult;
        }
    }
}
