/*
 * Holds a shop card recharge bill: its out trade number and the total recharge amount. It is
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape and adding or
 * renaming a field stops older serialized copies from loading.
 */
package com.mireno.game.card.http.bean;

import java.io.Serializable;

/**
 * 小店会员充值单信息
 */

public class ShopCardDueBillsInfoBean implements Serializable {
    private String out_trade_no;
    private double sum_recharge_money;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public double getSum_recharge_money() {
        return sum_recharge_money;
    }

    public void setSum_recharge_money(double sum_recharge_money) {
        this.sum_recharge_money = sum_recharge_money;
    }

    @Override
    public String toString() {
        return "ShopCardDueBillsInfoBean{" +
                "out_trade_no='" + out_trade_no + '\'' +
                ", sum_recharge_money=" + sum_recharge_money +
                '}';
    }
}
