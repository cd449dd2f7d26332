/*
 * Wraps the single due-bill record made by DueBillParser; dueBillsInfo stays null when the
 * response carried a nonzero error code.
 */
package cardmodel;

import com.mireno.game.card.http.bean.ShopCardDueBillsInfoBean;

import netmodel.BaseResponse;

public class DueBillResult extends BaseResponse {
    private ShopCardDueBillsInfoBean dueBillsInfo;

    public ShopCardDueBillsInfoBean getDueBillsInfo() {
        return dueBillsInfo;
    }

    public void setDueBillsInfo(ShopCardDueBillsInfoBean dueBillsInfo) {
        this.dueBillsInfo = dueBillsInfo;
    }
}
