/*
 * Builds a red-package bean from a message JSON object. The sender's avatar, nick and user id come
 * from a UserInfoParser over the same object, and the amount comes from content.redPackageAmount,
 * which defaults to 0 when that key is absent.
 */
package com.hyphenate.easeui.parser;

import com.hyphenate.easeui.model.EaseRedPackageBean;

import org.json.JSONObject;

public class RedPackageParser {

    private EaseRedPackageBean result = new EaseRedPackageBean();

    /**
     * A null object leaves the bean exactly as it was constructed.
     */
    public RedPackageParser(JSONObject jo) {
        if (jo != null) {

            UserInfoParser chatInfoParser = new UserInfoParser(jo);

            result.setAvator(chatInfoParser.getHeadUrl());
            result.setNickName(chatInfoParser.getNick());
            result.setUserId(chatInfoParser.getUserId());

            JSONObject content = jo.optJSONObject("content");
            double amount = content.optDouble("redPackageAmount", 0);
            result.setMoney(amount);

        }
    }

    public EaseRedPackageBean getResult() {
        return result;
    }
}
