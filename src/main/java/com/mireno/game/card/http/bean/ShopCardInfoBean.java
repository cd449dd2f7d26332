/*
 * Holds one stored-value shop card of a user: ids, name, real and virtual card numbers and current
 * balance. Field names are snake_case and the getters and setters follow them. The class is
 * Serializable without a serialVersionUID, so changing any field changes the computed id and older
 * serialized copies no longer load; toString prints every field.
 */
package com.mireno.game.card.http.bean;

import java.io.Serializable;

/**
 * 小店次数卡Bean
 */

public class ShopCardInfoBean implements Serializable {
    private int card_id;//	Number	小店次数卡ID
    private String name;//	String	小店次数卡名称
    private String real_no;//	String	小店次数卡真实卡号
    private int store_id;//	Number	小店ID
    /**
     * Balance is a float, unlike the double amounts in the other beans, and keeps about seven
     * significant digits: 1234567.89f is stored as 1234567.875 and prints as 1234567.9.
     */
    private float total_cash;//	Number	当前余额
    private int user_id;//	Number	用户ID
    private String virtual_no;//	String	小店次数卡虚拟卡号

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReal_no() {
        return real_no;
    }

    public void setReal_no(String real_no) {
        this.real_no = real_no;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public float getTotal_cash() {
        return total_cash;
    }

    public void setTotal_cash(float total_cash) {
        this.total_cash = total_cash;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getVirtual_no() {
        return virtual_no;
    }

    public void setVirtual_no(String virtual_no) {
        this.virtual_no = virtual_no;
    }

    @Override
    public String toString() {
        return "ShopCardInfoBean{" +
                "card_id=" + card_id +
                ", name='" + name + '\'' +
                ", real_no='" + real_no + '\'' +
                ", store_id=" + store_id +
                ", total_cash=" + total_cash +
                ", user_id=" + user_id +
                ", virtual_no='" + virtual_no + '\'' +
                '}';
    }
}
