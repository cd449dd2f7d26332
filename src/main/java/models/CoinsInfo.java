/*
 * Response model that adds an integer coin count to the fields of BaseResponse.
 */
package models;

import netmodel.BaseResponse;

public class CoinsInfo extends BaseResponse {
    private int coins;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
