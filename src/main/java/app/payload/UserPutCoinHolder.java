/*
 * Bus payload that pairs a ValueHolder int value with a UserPutCoinBean. The bean stays null until
 * setPutCoinBean is called.
 */
package app.payload;

import com.mireno.game.home.bean.UserPutCoinBean;

import eventbus.ValueHolder;

public class UserPutCoinHolder extends ValueHolder {

    private UserPutCoinBean putCoinBean;

    public UserPutCoinHolder(int value) {
        super(value);
    }

    public UserPutCoinBean getPutCoinBean() {
        return putCoinBean;
    }

    public void setPutCoinBean(UserPutCoinBean putCoinBean) {
        this.putCoinBean = putCoinBean;
    }

}
