/*
 * Applies a store details reply to the business details page on the main thread. With error code 0
 * it stores the store detail on the page and copies out the ranking lists and the value kept in
 * activityId. It then fills the photo banner, distance, coin count, shop info, photo count, coin
 * ranking and coupon count, and sets load state 1; any other code sets load state 2.
 */
package com.mireno.game.games.activity;

import app.model3.StoreDetailData;

/**
 * 商铺信息结果激活类
 */
class BusinessInfoResultTask implements Runnable {

    final BusinessInfoCallback callback;
    final StoreDetailData result;

    BusinessInfoResultTask(BusinessInfoCallback callback, StoreDetailData response) {
        this.callback = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            // Must come first because every following line reads shopInfo back from the page.
            callback.activity.shopInfo = result.getStoreDetail();
            callback.activity.coinRankList = callback.activity.shopInfo.getRankStoreInsert();
            callback.activity.couponRankList = callback.activity.shopInfo.getRankStoreOutCoupons();
            callback.activity.activityId = callback.activity.shopInfo.getRankTotal();
            callback.activity.showPhotos(callback.activity.shopInfo.getRankStoreRecommend(), callback.activity.shopInfo.getNotice());
            callback.activity.setDistance(callback.activity.shopInfo.getDistance());
            callback.activity.setCoinCount(callback.activity.shopInfo.getCoins());
            callback.activity.bindShopInfo(callback.activity.shopInfo);
            callback.activity.setPhotoCount(callback.activity.shopInfo.getRankStoreOrders().size());
            callback.activity.showRanking(callback.activity.coinRankList);
            callback.activity.setCouponCount(callback.activity.shopInfo.getCoupons());

            callback.activity.updateLoadState(1);
        } else {
            callback.activity.updateLoadState(2);
        }
    }

}
