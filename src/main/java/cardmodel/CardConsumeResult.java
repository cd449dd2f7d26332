/*
 * Holds parsed consumption history records plus the server-reported total; CardConsumeParser fills
 * it one record at a time through addRecord.
 */
package cardmodel;

import com.mireno.game.card.http.bean.CardHisRecordInfoBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class CardConsumeResult extends BaseResponse {
    // 总数
    private int totalCount;
    private List consumeRecords = new ArrayList();

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List getConsumeRecords() {
        return consumeRecords;
    }

    public void setConsumeRecords(List consumeRecords) {
        this.consumeRecords = consumeRecords;
    }

    /**
     * Skips a record already in the list, as judged by contains and so by the bean's equals;
     * totalCount is not changed here.
     */
    public void addRecord(CardHisRecordInfoBean record){
        if (!consumeRecords.contains(record)){
            consumeRecords.add(record);
        }
    }
}
