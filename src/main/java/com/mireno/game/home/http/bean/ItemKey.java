/*
 * Serializable record of one device slot: name, type code, quantity and sequence position. Values
 * are written through setters; unset ints stay 0 and the name stays null.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One slot of a device: its position, goods and quantity.
 */
public class ItemKey implements Serializable {

    private String name;
    private int typeCode;
    private int quantity;
    private int sequence;

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
