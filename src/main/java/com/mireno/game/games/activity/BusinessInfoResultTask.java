package com.mireno.game.games.activity;

import app.model3.StoreDetailData;

/**
 * 商铺信息结果激活类
 */
class BusinessInfoResultTask implements Runnable {

    final BusinessInfoCallback activity;
    final StoreDetailData result;

    BusinessInfoResultTask(BusinessInfoCallback callback, StoreDetailData response) {
        this.activity = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            activity.activity.shopInfo = result.getStoreDetail();
            activity.activity.coinRankList = activity.activity.shopInfo.getRankStoreInsert();
            activity.activity.couponRankList = activity.activity.shopInfo.getRankStoreOutCoupons();
            activity.activity.pageIndex = activity.activity.shopInfo.getRankTotal();
            activity.activity.showPhotos(activity.activity.shopInfo.getRankStoreRecommend(), activity.activity.shopInfo.getNotice());
            activity.activity.setDistance(activity.activity.shopInfo.getDistance());
            activity.activity.setCoinCount(activity.activity.shopInfo.getCoins());
            activity.activity.bindShopInfo(activity.activity.shopInfo);
            activity.activity.setPhotoCount(activity.activity.shopInfo.getRankStoreOrders().size());
            activity.activity.showRanking(activity.activity.coinRankList);
            activity.activity.setCouponCount(activity.activity.shopInfo.getCoupons());

            activity.activity.updateLoadState(1);
        } else {
            activity.activity.updateLoadState(2);
        }
    }

}
