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
            activity.activity.coinRankList = activity.activity.shopInfo.getCoinRankList();
            activity.activity.couponRankList = activity.activity.shopInfo.getCouponRankList();
            activity.activity.pageIndex = activity.activity.shopInfo.getPageIndex();
            activity.activity.showPhotos(activity.activity.shopInfo.getBannerPhotos(), activity.activity.shopInfo.getBannerTitle());
            activity.activity.setDistance(activity.activity.shopInfo.getDistance());
            activity.activity.setCoinCount(activity.activity.shopInfo.getCoinCount());
            activity.activity.bindShopInfo(activity.activity.shopInfo);
            activity.activity.setPhotoCount(activity.activity.shopInfo.getPhotoCount());
            activity.activity.showRanking(activity.activity.coinRankList);
            activity.activity.setCouponCount(activity.activity.shopInfo.getCouponCount());

            activity.activity.updateLoadState(1);
        } else {
            activity.activity.updateLoadState(2);
        }
    }

}
