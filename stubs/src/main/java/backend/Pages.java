/*
 * Part of the backend stand-in (see BackendServer): the web pages under htmlUrl that the app
 * opens (recommend, red-packet help, coupon help, recharge, lottery, messages, banners), served
 * as plain HTML.
 */
package backend;

final class Pages {

    private static final String[][] TITLES = {
            {"recommendIndex", "推荐有奖", "分享门店给好友，好友消费后您可获得红包奖励。"},
            {"aboutRedPacket", "红包说明", "红包余额满10元即可提现到支付宝账户，提现申请将在3个工作日内处理。"},
            {"coupon_instructions", "优惠券说明", "优惠券在有效期内充值满足最低消费金额时可抵扣，每笔订单限用一张。"},
            {"recharge", "门店充值", "请在应用内选择充值套餐。"},
            {"lottery", "幸运抽奖", "充值后可获得抽奖机会。"},
            {"jackpot", "奖池", "门店奖池规则。"},
            {"easter", "彩蛋", "砸彩蛋赢取礼票。"},
            {"message", "消息详情", "消息内容。"},
            {"banner", "活动", "活动详情。"},
    };

    private Pages() {
    }

    static String page(String path) {
        String title = "游戏厅";
        String text = path;
        for (String[] t : TITLES) {
            if (path.contains(t[0])) {
                title = t[1];
                text = t[2];
                break;
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }
}
