/*
 * Orders ExchangeOrderInfo items by ascending order time; e.g. times 5 and 3 give 1, times 3 and 5
 * give -1, and equal times give 0. An element of any other type throws ClassCastException.
 */
package com.mireno.game.exchange.activity;

import com.mireno.game.exchange.http.bean.ExchangeOrderInfo;

import java.util.Comparator;

class OrderTimeComparator implements Comparator {

    final ExChangePagerActivity activity;

    OrderTimeComparator(ExChangePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareOrders((ExchangeOrderInfo)first, (ExchangeOrderInfo)second);
    }

    public int compareOrders(ExchangeOrderInfo first, ExchangeOrderInfo second) {
        if (first.getOrderTime() > second.getOrderTime()) {
            return 1;
        }
        return first.getOrderTime() != second.getOrderTime() ? -1 : 0;
    }
}
