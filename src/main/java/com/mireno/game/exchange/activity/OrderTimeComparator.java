package com.mireno.game.exchange.activity;

import com.mireno.game.exchange.http.bean.ExchangeOrderInfo;

import java.util.Comparator;

class OrderTimeComparator implements Comparator {

    final ExChangePagerActivity activity;

    OrderTimeComparator(ExChangePagerActivity exchangepageractivity) {
        activity = exchangepageractivity;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareOrders((ExchangeOrderInfo)obj, (ExchangeOrderInfo)obj1);
    }

    /**
     * Ascending by order time, earlier first, with equal times returning 0. Comparing instead of
     * subtracting means large time values cannot overflow.
     */
    public int compareOrders(ExchangeOrderInfo exchangeorderinfo, ExchangeOrderInfo exchangeorderinfo1) {
        if (exchangeorderinfo.getOrderTime() > exchangeorderinfo1.getOrderTime()) {
            return 1;
        }
        return exchangeorderinfo.getOrderTime() != exchangeorderinfo1.getOrderTime() ? -1 : 0;
    }
}
