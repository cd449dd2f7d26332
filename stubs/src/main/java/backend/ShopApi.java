/*
 * Part of the backend stand-in (see BackendServer): the store, machine, order, exchange and card
 * paths. Coins and tickets are kept per user and store; orders are made unpaid and count only
 * once State.markPaid books them, as the payment provider's notification would.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ShopApi {

    private final Api api;
    private final State state;

    ShopApi(Api api) {
        this.api = api;
        this.state = api.state;
    }

    Object handle(String path, Map<String, Object> b, Map<String, Object> u) {
        switch (path) {
            case "store/v1/getNearRecStores":
                return nearRecStores(b);
            case "store/v3/storeMainPage":
                return storeMainPage(b, u);
            case "store/v1/getJackPortById": {
                Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
                return Data.rec("start_time", Data.s(s, "jackpot_start"), "end_time", Data.s(s, "jackpot_end"),
                        "money", Data.d(s, "jackpot_money"));
            }
            case "store/v1/getStackCoinsUrlById": {
                Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
                return Data.rec("jackpotUrl", api.base + "/html/jackpot.html?store_id=" + Data.i(s, "store_id"),
                        "easterUrl", api.base + "/html/easter.html?store_id=" + Data.i(s, "store_id"),
                        "easterCount", Data.i(wallet(u, s), "easter"));
            }
            case "v1/spendHistoryByStoreId": {
                Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
                Map<String, Object> w = wallet(u, s);
                return Data.rec("store_id", Data.i(s, "store_id"), "coupons", Data.i(w, "tickets"),
                        "coins", Data.i(w, "coins"), "photo_urls", Data.s(s, "avatar"), "name", Data.s(s, "name"),
                        "addr", Data.s(s, "addr"));
            }
            case "store/v1/spendHistory":
                return playedStores(b, u);
            case "v3/getNearbyStores":
                return nearbyStores(b, u);
            case "index/v1/getBannerList": {
                List<Object> list = new ArrayList<Object>();
                for (Map<String, Object> x : state.banners) {
                    list.add(Data.rec("url", api.absolute(Data.s(x, "url")), "title", Data.s(x, "title"),
                            "banner_picture", Data.s(x, "banner_picture"), "is_login", Data.i(x, "is_login")));
                }
                return Data.rec("bannerList", list);
            }
            case "device/v1/getDevInfoByDevNo":
                return deviceCombos(b, u);
            case "v1/get_device_info":
                return Data.pick(deviceCombos(b, u), "coins", "device_id", "device_no", "device_typename",
                        "model_name", "store_name", "slot_num", "leastCoins", "store_id", "selSlotNum", "usage_mode");
            case "device/v1/reStackCoins":
                return startPaidMachine(b, u);
            case "device/v2/stack_coins":
                return putCoins(u, Data.i(b, "device_id"), Data.i(b, "slot_num"), Data.i(b, "coins_count"));
            case "device/v1/stackVirtualCoins":
                return putCoins(u, Data.i(b, "deviceId"), Data.i(b, "slotNum"), Data.i(b, "coinsCount"));
            case "v1/rollbackStackCoins":
                return rollback(u);
            case "v1/getMyStuckCoins": {
                List<Object> list = new ArrayList<Object>();
                for (Map<String, Object> x : State.all(state.stuck, "user_id", Api.id(u))) {
                    Map<String, Object> row = Data.pick(x, "reason", "device_id", "amount", "flow_no");
                    row.put("create_time", State.seconds(Data.s(x, "create_time")));
                    list.add(row);
                }
                return list;
            }
            case "device/v1/spendLogByuserId":
                return spendLog(b, u);
            case "v1/getDeviceTimeToken":
                if ((Data.i(u, "user_type_code") & 0x20) == 0) {
                    throw Api.fail("没有工程师权限");
                }
                return Data.rec("valicode", state.digits(4));
            case "v1/complaintSeizor":
                state.complaints.add(Data.rec("user_id", Api.id(u), "device_id", Data.i(b, "device_id"),
                        "slot_num", Data.i(b, "slot_num"), "complaintor_user_id", Data.i(b, "complaintor_user_id"),
                        "info", Data.s(b, "complaintInfo"), "time", State.now()));
                return Data.rec();
            case "v1/getGameStatus":
                return gameStatus(u);
            case "v1/quit_game":
                return Data.rec();
            case "store/v2/getStoreCombos":
                return storeCombos(b, u);
            case "store/v2/takeBills":
                return takeBills(b, u);
            case "v3/dueBills":
                return dueBills(b, u);
            case "v2/aliPayOrders":
            case "v1/wxUnionOrders":
                return payOrder(b, u, path.startsWith("v2"));
            case "store/v1/applyVip":
                return applyVip(b, u);
            case "v1/chargeLog":
                return chargeLog(b, u);
            case "store/v1/getLotteryCountById": {
                Map<String, Object> s = store(Data.firstInt(b, "store_id", "storeId"));
                int count = Data.i(wallet(u, s), "lottery");
                return Data.rec("lotteryCount", count, "title", "幸运抽奖",
                        "url", api.base + "/html/lottery.html?store_id=" + Data.i(s, "store_id"),
                        "isLottery", count > 0 ? 1 : 0);
            }
            case "user/v1/couponLotteryDraw":
                return eggDraw(b, u);
            case "user/v1/shareGetCoins":
                return shareCoins(b, u);
            case "store/v1/sharePush":
                state.shares.add(Data.rec("user_id", Api.id(u), "activity_id", Data.i(b, "activityId"),
                        "time", State.now()));
                return Data.rec();
            case "store/v1/getExchangeType": {
                List<Object> list = new ArrayList<Object>();
                for (Object t : Data.list(store(Data.firstInt(b, "storeId", "store_id")).get("exchange_types"))) {
                    list.add(Data.rec("exchange_type", t));
                }
                return list;
            }
            case "store/v1/getGiftsInStore":
                return gifts(b, u);
            case "store/v1/onlineExchange":
                return onlineExchange(b, u);
            case "v1/get_draw_code":
                return drawCode(b, u);
            case "user/v1/mineExchangeLog":
                return exchangeLog(b, u);
            case "v1/getExchangeHistory":
                return exchangeHistory(b, u);
            case "store/v1/user/card/list":
                return userCards(b, u);
            case "store/v1/user/card/info":
                return cardInfo(b, u);
            case "store/v1/queryCardList4Store":
                return cardTypes(b);
            case "store/v1/queryuserCardHistory":
                return cardRecords(b, u, state.cardGoods, "create_time");
            case "store/v1/queryUserConsumeHistory":
                return cardRecords(b, u, state.cardConsumes, "consume_time");
            case "v1/shopCard/dueBills":
                return cardBill(b, u);
            default:
                throw Api.fail("接口不存在: " + path);
        }
    }

    private Map<String, Object> store(int storeId) {
        Map<String, Object> s = state.store(storeId);
        if (s == null) {
            throw Api.fail("门店不存在");
        }
        return s;
    }

    private Map<String, Object> wallet(Map<String, Object> u, Map<String, Object> s) {
        return state.wallet(Api.id(u), Data.i(s, "store_id"));
    }

    // ---- stores ----

    /** Metres from the position in the body (latitude, longitude) to the store; 0 without one. */
    private static double distance(Map<String, Object> b, Map<String, Object> s) {
        double lat = Data.d(b, "latitude");
        double lng = Data.d(b, "longitude");
        if (lat == 0 && lng == 0) {
            return 0;
        }
        double dLat = Math.toRadians(Data.d(s, "latitude") - lat);
        double dLng = Math.toRadians(Data.d(s, "longitude") - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(Data.d(s, "latitude"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private List<Map<String, Object>> byDistance(Map<String, Object> b, boolean activityOnly) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> s : state.stores) {
            if (!activityOnly || Data.i(s, "activity_id") > 0) {
                Map<String, Object> copy = Data.pick(s, s.keySet().toArray(new String[0]));
                copy.put("distance", distance(b, s));
                out.add(copy);
            }
        }
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> x, Map<String, Object> y) {
                return Double.compare(Data.d(x, "distance"), Data.d(y, "distance"));
            }
        });
        return out;
    }

    private Object nearRecStores(Map<String, Object> b) {
        List<Map<String, Object>> all = byDistance(b, true);
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> s : Data.page(all, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.rec("distance", Data.d(s, "distance"), "latitude", Data.d(s, "latitude"),
                    "longitude", Data.d(s, "longitude"), "price", Data.d(s, "price"),
                    "least_consume", Data.d(s, "least_consume"), "store_id", Data.i(s, "store_id"),
                    "type", Data.i(s, "type"), "storename", Data.s(s, "name"), "storephoto", Data.s(s, "avatar"),
                    "free_coins", Data.i(s, "free_coins"), "percent", Data.d(s, "cashback_percent"),
                    "lastdays", (double) Data.i(s, "validate_days"), "activity_id", Data.i(s, "activity_id"),
                    "url", api.base + "/html/recommend/recommendIndex.html?activity_id=" + Data.i(s, "activity_id")));
        }
        return Data.rec("totalCount", all.size(), "data", data);
    }

    private Object storeMainPage(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "store_id", "storeId"));
        Map<String, Object> w = wallet(u, s);
        Map<String, Object> page = Data.rec("name", Data.s(s, "name"), "avatar", Data.s(s, "avatar"),
                "addr", Data.s(s, "addr"), "coins", Data.i(w, "coins"), "hasJackport", Data.i(s, "hasJackport"),
                "store_id", Data.i(s, "store_id"), "latitude", Data.d(s, "latitude"),
                "longitude", Data.d(s, "longitude"), "price", Data.d(s, "price"),
                "least_consume", Data.d(s, "least_consume"), "coupons", Data.i(w, "tickets"),
                "free_coins", Data.i(s, "free_coins"), "activityId", Data.i(s, "activity_id"),
                "validate_days", Data.i(s, "validate_days"), "activity_id", Data.i(s, "activity_id"),
                "cashback_percent", Data.d(s, "cashback_percent"), "distance", distance(b, s),
                "thumbnail", Data.s(s, "thumbnail"));
        page.put("rankStoreINsert", storeRank(Data.i(s, "store_id"), "amount"));
        page.put("rankStoreOutCoupons", storeRank(Data.i(s, "store_id"), "coupons"));
        List<Object> banners = new ArrayList<Object>();
        for (Map<String, Object> x : State.all(state.banners, "storeId", Data.i(s, "store_id"))) {
            banners.add(Data.rec("img", Data.s(x, "img"), "type", Data.i(x, "type"),
                    "activityId", Data.i(x, "activityId"), "storeId", Data.i(x, "storeId"),
                    "url", api.absolute(Data.s(x, "url")), "title", Data.s(x, "title")));
        }
        page.put("bannerList", banners);
        List<Object> images = new ArrayList<Object>();
        for (Object img : Data.list(s.get("images"))) {
            images.add(api.absolute("img/" + img));
        }
        page.put("imageList", images);
        return page;
    }

    private List<Object> storeRank(int storeId, String key) {
        List<Map<String, Object>> rows = State.all(state.ranking, "store_id", storeId);
        Collections.sort(rows, new Api.RankOrder(key));
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> row = Data.pick(r, "user_id", "name", "avatar");
            row.put("amount", Data.i(r, "amount"));
            if ("coupons".equals(key)) {
                row.put("coupons", Data.i(r, "coupons"));
            }
            out.add(row);
        }
        return out;
    }

    /** The stores the user has coins or tickets in, nearest first; 500 without a position. */
    private Object playedStores(Map<String, Object> b, Map<String, Object> u) {
        double lat = Data.d(b, "latitude");
        double lng = Data.d(b, "longitude");
        if ((lat == 0 && lng == 0) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new ApiError(Api.NO_LOCATION, "无法获取您的位置");
        }
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> s : byDistance(b, false)) {
            for (Map<String, Object> w : State.all(state.wallets, "user_id", Api.id(u))) {
                if (Data.i(w, "store_id") == Data.i(s, "store_id")
                        && Data.i(w, "coins") + Data.i(w, "tickets") + Data.i(w, "lottery") > 0) {
                    mine.add(s);
                }
            }
        }
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> s : Data.page(mine, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            Map<String, Object> w = wallet(u, s);
            data.add(Data.rec("store_id", Data.i(s, "store_id"), "coupons", Data.i(w, "tickets"),
                    "coins", Data.i(w, "coins"), "validate_days", Data.i(s, "validate_days"), "id", Data.i(s, "store_id"),
                    "free_coins", Data.i(s, "free_coins"), "price", Data.d(s, "price"),
                    "least_consume", Data.d(s, "least_consume"), "isvip", isVip(u, s) ? 1 : 0,
                    "avatar", Data.s(s, "avatar"), "name", Data.s(s, "name"), "addr", Data.s(s, "addr"),
                    "distance", Data.d(s, "distance"), "cashback_percent", Data.d(s, "cashback_percent")));
        }
        return Data.rec("totalCount", mine.size(), "couponCount", api.usableCoupons(u).size(), "data", data);
    }

    private Object nearbyStores(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> all = byDistance(b, false);
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> s : Data.page(all, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            Map<String, Object> w = wallet(u, s);
            data.add(Data.rec("distance", Data.d(s, "distance"), "store_id", Data.i(s, "store_id"),
                    "coins", Data.i(w, "coins"), "coupons", Data.i(w, "tickets"), "addr", Data.s(s, "addr"),
                    "avatar", Data.s(s, "avatar"), "cashback_percent", Data.d(s, "cashback_percent"),
                    "free_coins", Data.i(s, "free_coins"), "validate_days", Data.i(s, "validate_days"),
                    "name", Data.s(s, "name")));
        }
        return Data.rec("totalCount", all.size(), "data", data);
    }

    private boolean isVip(Map<String, Object> u, Map<String, Object> s) {
        return Data.list(u.get("vip_stores")).contains(Data.i(s, "store_id"));
    }

    // ---- machines ----

    private Map<String, Object> device(Map<String, Object> b) {
        String no = Data.first(b, "device_no", "deviceNo", "devNo", "dev_no");
        if (!no.isEmpty()) {
            return State.find(state.devices, "device_no", no);
        }
        int id = Data.firstInt(b, "device_id", "deviceId", "dev_id");
        return id == 0 ? null : State.find(state.devices, "device_id", id);
    }

    private Map<String, Object> device(int deviceId) {
        Map<String, Object> d = State.find(state.devices, "device_id", deviceId);
        if (d == null) {
            throw Api.fail("设备不存在");
        }
        return d;
    }

    /** The machine (found by number or id) or, for a store's recharge code, the store alone. */
    private Map<String, Object> deviceCombos(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> d = device(b);
        int storeId = d != null ? Data.i(d, "store_id") : Data.firstInt(b, "store_id", "storeId");
        if (d == null && (storeId == 0 || !Data.first(b, "device_no", "deviceNo", "device_id", "deviceId").isEmpty())) {
            throw Api.fail("设备不存在");
        }
        Map<String, Object> s = store(storeId);
        if (d == null) {
            d = Data.rec("device_id", 0, "device_no", "", "device_typename", "", "model_name", "", "consume_type", 0,
                    "slot_num", 0, "leastCoins", 0, "usage_mode", 0, "cost_per_coin", 1.0);
        }
        Map<String, Object> info = Data.rec("coins", Data.i(wallet(u, s), "coins"), "device_id", Data.i(d, "device_id"),
                "device_no", Data.s(d, "device_no"), "device_typename", Data.s(d, "device_typename"),
                "store_id", storeId, "cost_per_coin", Data.d(d, "cost_per_coin"),
                "consume_type", Data.i(d, "consume_type"), "leastCoins", Data.i(d, "leastCoins"),
                "usage_mode", Data.i(d, "usage_mode"), "selSlotNum", Data.firstInt(b, "selSlotNum", "slot_num", "slotNum"),
                "store_name", Data.s(s, "name"), "slot_num", Data.i(d, "slot_num"),
                "model_name", Data.s(d, "model_name"), "comboId", Data.firstInt(b, "comboId", "combo_id"));
        List<Object> combos = new ArrayList<Object>();
        if (d.containsKey("combos")) {
            for (Map<String, Object> c : Data.recs(d.get("combos"))) {
                Map<String, Object> row = Data.pick(c, "combosCoins", "combosId", "combosMoney", "combosName", "remark");
                row.put("deviceId", Data.i(d, "device_id"));
                row.put("masterId", storeId);
                combos.add(row);
            }
        } else {
            for (Map<String, Object> c : Data.recs(s.get("combos"))) {
                combos.add(Data.rec("combosCoins", Data.i(c, "recharge_coins"), "combosId", Data.i(c, "combos_id"),
                        "combosMoney", Data.d(c, "recharge_money"), "combosName", Data.i(c, "recharge_coins") + "币",
                        "deviceId", Data.i(d, "device_id"), "masterId", storeId,
                        "remark", Data.d(c, "recharge_money") + "元" + Data.i(c, "recharge_coins") + "币"));
            }
        }
        info.put("deviceCombosStyle", Data.recs(s.get("combo_styles")));
        info.put("deviceCombos", combos);
        return info;
    }

    private void logSpend(Map<String, Object> u, Map<String, Object> d, int slot, int amount, String flowNo) {
        state.spendLogs.add(Data.rec("user_id", Api.id(u), "opt_type", "1", "amount", amount,
                "device_id", Data.i(d, "device_id"), "slot_num", slot, "create_time", State.now(), "flow_no", flowNo));
    }

    /** Puts coins from the user's store balance into a machine slot. */
    private Object putCoins(Map<String, Object> u, int deviceId, int slot, int count) {
        Map<String, Object> d = device(deviceId);
        if (slot <= 0) {
            slot = 1;
        }
        if (slot > Math.max(1, Data.i(d, "slot_num"))) {
            throw Api.fail("槽位不存在");
        }
        if (count <= 0 || count < Data.i(d, "leastCoins")) {
            throw Api.fail("投币数量不正确");
        }
        Map<String, Object> w = state.wallet(Api.id(u), Data.i(d, "store_id"));
        if (Data.i(w, "coins") < count) {
            throw Api.fail("游戏币不足");
        }
        State.add(w, "coins", -count);
        String flowNo = "F" + state.newId();
        logSpend(u, d, slot, count, flowNo);
        return Data.rec("flowno", flowNo);
    }

    /** Starts a direct-pay machine for the user's newest paid order on it that has not run. */
    private Object startPaidMachine(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> d = device(b);
        if (d == null) {
            throw Api.fail("设备不存在");
        }
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = state.orders.get(i);
            if (Data.i(o, "user_id") == Api.id(u) && Data.i(o, "device_id") == Data.i(d, "device_id")
                    && "direct".equals(Data.s(o, "kind")) && Boolean.TRUE.equals(o.get("paid"))
                    && !Boolean.TRUE.equals(o.get("started"))) {
                o.put("started", Boolean.TRUE);
                logSpend(u, d, Math.max(1, Data.firstInt(b, "slotNum", "slot_num")), Data.i(o, "coins"),
                        Data.s(o, "out_trade_no"));
                return api.unreadStatus(u);
            }
        }
        throw Api.fail("没有待启动的已付款订单");
    }

    private Object rollback(Map<String, Object> u) {
        List<Map<String, Object>> mine = State.all(state.stuck, "user_id", Api.id(u));
        if (mine.isEmpty()) {
            throw Api.fail("没有可退回的币");
        }
        for (Map<String, Object> x : mine) {
            State.add(state.wallet(Api.id(u), Data.i(x, "store_id")), "coins", Data.i(x, "amount"));
            state.stuck.remove(x);
        }
        return Data.rec();
    }

    private Object spendLog(Map<String, Object> b, Map<String, Object> u) {
        String type = String.valueOf(Data.i(b, "optType", 1));
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> x : State.all(state.spendLogs, "user_id", Api.id(u))) {
            if (type.equals(Data.s(x, "opt_type"))) {
                mine.add(0, x);
            }
        }
        List<Object> infos = new ArrayList<Object>();
        for (Map<String, Object> x : Data.page(mine, Data.i(b, "page_no"), Data.i(b, "page_size"))) {
            Map<String, Object> d = State.find(state.devices, "device_id", Data.i(x, "device_id"));
            Map<String, Object> s = d == null ? null : state.store(Data.i(d, "store_id"));
            infos.add(Data.rec("amount", Data.i(x, "amount"), "opt_type", Data.s(x, "opt_type"),
                    "model_name", d == null ? "" : Data.s(d, "model_name"), "slot_num", Data.i(x, "slot_num"),
                    "create_time", State.millis(Data.s(x, "create_time")), "device_typename", d == null ? "" : Data.s(d, "device_typename"),
                    "name", s == null ? "" : Data.s(s, "name")));
        }
        return Data.rec("reccount", mine.size(), "infos", infos);
    }

    private Object gameStatus(Map<String, Object> u) {
        for (int i = state.spendLogs.size() - 1; i >= 0; i--) {
            Map<String, Object> x = state.spendLogs.get(i);
            if (Data.i(x, "user_id") == Api.id(u) && "1".equals(Data.s(x, "opt_type"))) {
                Map<String, Object> d = State.find(state.devices, "device_id", Data.i(x, "device_id"));
                return Data.rec("device_no", d == null ? "" : Data.s(d, "device_no"), "status", 1,
                        "selected_num", Data.i(x, "slot_num"), "slot_num", d == null ? 0 : Data.i(d, "slot_num"));
            }
        }
        return Data.rec("device_no", "", "status", 0, "selected_num", 0, "slot_num", 0);
    }

    Object sendBarrage(Map<String, Object> b) {
        String message = Data.s(b, "message").trim();
        Map<String, Object> d = device(b);
        if (d == null) {
            throw Api.fail("设备不存在");
        }
        if (message.isEmpty()) {
            throw Api.fail("弹幕不能为空");
        }
        state.barrages.add(Data.rec("device_no", Data.s(d, "device_no"), "message", message, "time", State.now()));
        return Data.rec();
    }

    // ---- orders ----

    private static List<Object> comboRows(Object combos, int storeId) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> c : Data.recs(combos)) {
            out.add(Data.rec("combos_id", Data.i(c, "combos_id"), "recharge_coins", (long) Data.i(c, "recharge_coins"),
                    "recharge_money", Data.d(c, "recharge_money"), "store_id", storeId));
        }
        return out;
    }

    private double paidIn(Map<String, Object> u, int storeId) {
        double sum = 0;
        for (Map<String, Object> o : State.all(state.orders, "user_id", Api.id(u))) {
            if (Boolean.TRUE.equals(o.get("paid")) && Data.i(o, "store_id") == storeId) {
                sum += Data.d(o, "pay_money");
            }
        }
        return sum;
    }

    private Object storeCombos(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
        int storeId = Data.i(s, "store_id");
        List<Object> vip = comboRows(s.get("vip_combos"), storeId);
        return Data.rec("address", Data.s(s, "addr"), "avatar", Data.s(s, "avatar"), "isVip", isVip(u, s) ? 1 : 0,
                "chargeAmount", paidIn(u, storeId), "isShow", vip.isEmpty() ? 0 : 1,
                "combos", comboRows(s.get("combos"), storeId), "vipCombos", vip);
    }

    /** A coin package of the store (or of the machine) by id, or null. */
    private Map<String, Object> combo(Map<String, Object> s, Map<String, Object> d, int comboId) {
        if (d != null) {
            for (Map<String, Object> c : Data.recs(d.get("combos"))) {
                if (Data.i(c, "combosId") == comboId) {
                    return Data.rec("coins", Data.i(c, "combosCoins"), "money", Data.d(c, "combosMoney"));
                }
            }
        }
        List<Map<String, Object>> all = Data.recs(s.get("combos"));
        all.addAll(Data.recs(s.get("vip_combos")));
        for (Map<String, Object> c : all) {
            if (Data.i(c, "combos_id") == comboId) {
                return Data.rec("coins", Data.i(c, "recharge_coins"), "money", Data.d(c, "recharge_money"));
            }
        }
        return null;
    }

    private Map<String, Object> newOrder(Map<String, Object> u, int storeId, String kind, double money, int coins) {
        if (money <= 0) {
            throw Api.fail("金额不正确");
        }
        Map<String, Object> o = Data.rec("out_trade_no", "T" + System.currentTimeMillis() + state.newId(),
                "user_id", Api.id(u), "store_id", storeId, "kind", kind, "money", money, "pay_money", money,
                "coins", coins, "coupon_id", 0, "paid", Boolean.FALSE, "created", State.now());
        state.orders.add(o);
        return o;
    }

    private Object takeBills(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> d = device(Data.i(b, "deviceId"));
        Map<String, Object> s = store(Data.i(d, "store_id"));
        Map<String, Object> c = combo(s, d, Data.i(b, "comboId"));
        double money = c != null ? Data.d(c, "money") : Data.d(b, "money");
        int coins = c != null ? Data.i(c, "coins") : Data.i(b, "coins");
        Map<String, Object> o = newOrder(u, Data.i(s, "store_id"), Data.i(d, "consume_type") == 1 ? "direct" : "coins",
                money, coins);
        o.put("device_id", Data.i(d, "device_id"));
        o.put("slot_num", Data.i(b, "slotNum"));
        Map<String, Object> pay = wxFields(o);
        pay.put("orderString", Data.i(b, "type") == 1 ? aliOrderString(o) : "");
        return pay;
    }

    private Object dueBills(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "store_id", "storeId"));
        Map<String, Object> c = combo(s, null, Data.i(b, "comboId"));
        double money = c != null ? Data.d(c, "money") : Data.d(b, "money");
        int coins = c != null ? Data.i(c, "coins") : Data.i(b, "coins");
        if (coins <= 0) {
            throw Api.fail("请选择充值套餐");
        }
        Map<String, Object> o = newOrder(u, Data.i(s, "store_id"), "coins", money, coins);
        List<Object> recommend = new ArrayList<Object>();
        for (Object view : api.couponsByPrice(u, money, Data.i(s, "store_id"))) {
            Map<String, Object> row = Data.obj(view);
            row.put("isused", 0);
            row.put("overdate", 0);
            recommend.add(row);
        }
        return Data.rec("out_trade_no", Data.s(o, "out_trade_no"), "sum_recharge_money", money,
                "recommmend_barginCoupon", recommend);
    }

    private Object cardBill(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> type = State.find(state.cardTypes, "card_id", Data.i(b, "store_card_id"));
        Map<String, Object> detail = null;
        if (type != null && Data.i(type, "store_id") == Data.i(b, "store_id")) {
            detail = State.find(Data.recs(type.get("detail")), "combo_id", Data.i(b, "card_detail_id"));
        }
        if (detail == null) {
            throw Api.fail("请选择你要购买的套餐");
        }
        Map<String, Object> o = newOrder(u, Data.i(type, "store_id"), "card", Data.d(detail, "price"), 0);
        o.put("card_id", Data.i(type, "card_id"));
        o.put("days", Data.i(detail, "days"));
        o.put("times", Data.i(detail, "times"));
        return Data.rec("out_trade_no", Data.s(o, "out_trade_no"), "sum_recharge_money", Data.d(detail, "price"));
    }

    /** Alipay or WeChat pay data for an unpaid order, with the chosen coupon taken off. */
    private Object payOrder(Map<String, Object> b, Map<String, Object> u, boolean alipay) {
        Map<String, Object> o = state.order(Data.s(b, "out_trade_no"));
        if (o == null || Data.i(o, "user_id") != Api.id(u)) {
            throw Api.fail("订单不存在");
        }
        if (Boolean.TRUE.equals(o.get("paid"))) {
            throw Api.fail("订单已支付");
        }
        int couponId = Data.i(b, "bargincoupon_id");
        double pay = Data.d(o, "money");
        if (couponId != 0) {
            boolean usable = false;
            for (Object view : api.couponsByPrice(u, pay, Data.i(o, "store_id"))) {
                usable |= Data.i(Data.obj(view), "coupon_id") == couponId;
            }
            if (!usable) {
                throw Api.fail("优惠券不可用");
            }
            pay = Math.max(0.01, pay - Data.d(State.find(state.coupons, "coupon_id", couponId), "price"));
        }
        o.put("coupon_id", couponId);
        o.put("pay_money", pay);
        o.put("pay_type", alipay ? "alipay" : "wechat");
        if (alipay) {
            return Data.rec("orderString", aliOrderString(o), "out_trade_no", Data.s(o, "out_trade_no"));
        }
        return wxFields(o);
    }

    /**
     * Unlike a real Alipay app order string, this one holds only the trade number, amount and
     * subject. A real one also carries app_id, method, biz_content and the other fields, signed
     * with the merchant's private key. Here the sign is random digits, so the Alipay client cannot
     * verify it.
     */
    private String aliOrderString(Map<String, Object> o) {
        return "out_trade_no=" + Data.s(o, "out_trade_no") + "&total_amount=" + Data.d(o, "pay_money")
                + "&subject=game-hall&sign=" + state.digits(16);
    }

    /**
     * In real WeChat Pay, the prepayId comes back from WeChat's unified-order call, and the sign
     * is a digest of the app-side fields under the merchant key. Here the prepayId is "wx" plus 20
     * random digits, the partnerId is a fixed value and the sign is 32 random digits, so none of
     * these fields can be checked against WeChat.
     */
    private Map<String, Object> wxFields(Map<String, Object> o) {
        String nonce = state.digits(16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + state.digits(20);
        return Data.rec("body", "游戏币充值", "nonceStr", nonce, "out_trade_no", Data.s(o, "out_trade_no"),
                "packageValue", "Sign=WXPay", "partnerId", "1900000000", "prepayId", prepay,
                "sign", state.digits(32), "stringA", "nonceStr=" + nonce + "&prepayId=" + prepay + "&timeStamp=" + time,
                "timeStamp", time);
    }

    private Object applyVip(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
        String phone = Data.s(b, "phone");
        if (!phone.isEmpty() && !state.useCode(phone, Data.s(b, "code"))) {
            throw Api.fail("验证码错误");
        }
        if (isVip(u, s)) {
            throw Api.fail("您已是本店会员");
        }
        List<Object> vip = Data.list(u.get("vip_stores"));
        vip.add(Data.i(s, "store_id"));
        u.put("vip_stores", vip);
        return Data.rec();
    }

    private Object chargeLog(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> paid = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : State.all(state.orders, "user_id", Api.id(u))) {
            if (Boolean.TRUE.equals(o.get("paid"))) {
                paid.add(0, o);
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> o : Data.page(paid, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            Map<String, Object> s = state.store(Data.i(o, "store_id"));
            list.add(Data.rec("real_pay_sum", Data.d(o, "pay_money"), "id", state.orders.indexOf(o) + 1,
                    "name", s == null ? "" : Data.s(s, "name"), "chargetime", State.millis(Data.s(o, "paid_time")),
                    "for_coins", Data.i(o, "coins")));
        }
        return Data.rec("recCount", paid.size(), "list_info", list);
    }

    private Object eggDraw(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> w = wallet(u, store(Data.firstInt(b, "storeId", "store_id")));
        if (Data.i(w, "easter") <= 0) {
            throw Api.fail("没有可砸的彩蛋");
        }
        int won = 10 + state.random.nextInt(91);
        State.add(w, "easter", -1);
        State.add(w, "tickets", won);
        return Data.rec("coupon", won, "easterCount", Data.i(w, "easter"));
    }

    /** The store's share reward, once per user and activity. */
    private Object shareCoins(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
        int activityId = Data.i(b, "activityId");
        for (Map<String, Object> x : State.all(state.shares, "user_id", Api.id(u))) {
            if (Data.i(x, "activity_id") == activityId && Boolean.TRUE.equals(x.get("rewarded"))) {
                return Data.rec("coins", 0);
            }
        }
        int coins = Data.i(s, "share_coins");
        State.add(wallet(u, s), "coins", coins);
        state.shares.add(Data.rec("user_id", Api.id(u), "activity_id", activityId, "rewarded", Boolean.TRUE,
                "time", State.now()));
        return Data.rec("coins", coins);
    }

    // ---- exchange ----

    private Object gifts(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
        int type = Data.i(b, "type");
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> g : State.all(state.gifts, "store_id", Data.i(s, "store_id"))) {
            if (Data.i(g, "type") == type) {
                Map<String, Object> row = Data.pick(g, "photo_url", "name", "gift_id", "score_req", "amount",
                        "exchange_limit", "gift_explain", "link_url", "price");
                row.put("coupons", Data.i(g, "score_req"));
                row.put("status", Data.i(g, "amount") > 0 ? 0 : 1);
                data.add(row);
            }
        }
        return Data.rec("remainCoupons", Data.i(wallet(u, s), "tickets"), "data", data);
    }

    private int exchanged(Map<String, Object> u, int giftId) {
        int n = 0;
        for (Map<String, Object> e : State.all(state.exchanges, "user_id", Api.id(u))) {
            for (Map<String, Object> g : Data.recs(e.get("gifts"))) {
                if (Data.i(g, "gift_id") == giftId) {
                    n += Data.i(g, "count");
                }
            }
        }
        return n;
    }

    /**
     * Checks an exchange of gifts {gift_id, count} for tickets and returns its record, not booked
     * yet (State.bookExchange books it). Going over a gift's limit answers 502, which the app shows
     * as a limit notice.
     */
    private Map<String, Object> checkExchange(Map<String, Object> u, Map<String, Object> s, int type,
            List<Map<String, Object>> wanted) {
        if (wanted.isEmpty()) {
            throw Api.fail("请选择礼品");
        }
        int cost = 0;
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> want : wanted) {
            Map<String, Object> g = State.find(state.gifts, "gift_id", Data.i(want, "gift_id"));
            int count = Data.i(want, "count");
            if (g == null || Data.i(g, "store_id") != Data.i(s, "store_id") || Data.i(g, "type") != type || count <= 0) {
                throw Api.fail("礼品不存在");
            }
            if (Data.i(g, "amount") < count) {
                throw Api.fail(Data.s(g, "name") + "库存不足");
            }
            if (Data.i(g, "exchange_limit") > 0 && exchanged(u, Data.i(g, "gift_id")) + count > Data.i(g, "exchange_limit")) {
                throw new ApiError(Api.OVER_LIMIT, Data.s(g, "name") + "每人限兑" + Data.i(g, "exchange_limit") + "个");
            }
            cost += count * Data.i(g, "score_req");
            rows.add(Data.rec("gift_id", Data.i(g, "gift_id"), "name", Data.s(g, "name"), "count", count,
                    "score_req", Data.i(g, "score_req"), "cost", count * Data.i(g, "score_req"),
                    "photo_url", Data.s(g, "photo_url")));
        }
        if (Data.i(wallet(u, s), "tickets") < cost) {
            throw Api.fail("礼票不足");
        }
        return Data.rec("user_id", Api.id(u), "store_id", Data.i(s, "store_id"), "exchange_type", type,
                "time", State.now(), "cost", cost, "gifts", rows);
    }

    private Object onlineExchange(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
        List<Map<String, Object>> wanted = new ArrayList<Map<String, Object>>();
        wanted.add(Data.rec("gift_id", Data.i(b, "giftId"), "count", 1));
        state.bookExchange(checkExchange(u, s, 1, wanted));
        return Data.rec();
    }

    /** A counter exchange: the code is shown at the counter, whose redemption books it. */
    private Object drawCode(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "store_id", "storeId"));
        List<Map<String, Object>> wanted = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : Data.recs(b.get("gifts"))) {
            wanted.add(Data.rec("gift_id", Data.i(g, "gift_id"), "count", Data.i(g, "gift_count")));
        }
        Map<String, Object> e = checkExchange(u, s, 0, wanted);
        String code = state.digits(8);
        e.put("code", code);
        state.drawCodes.add(e);
        return Data.rec("code", code);
    }

    private List<Map<String, Object>> newestExchanges(Map<String, Object> u, int storeId) {
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> e : State.all(state.exchanges, "user_id", Api.id(u))) {
            if (storeId == 0 || Data.i(e, "store_id") == storeId) {
                mine.add(0, e);
            }
        }
        return mine;
    }

    private Object exchangeLog(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> mine = newestExchanges(u, 0);
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> e : Data.page(mine, Data.i(b, "page_num"), Data.i(b, "page_size"))) {
            List<Object> info = new ArrayList<Object>();
            for (Map<String, Object> g : Data.recs(e.get("gifts"))) {
                info.add(Data.rec("name", Data.s(g, "name"), "exchange_amount", Data.i(g, "count"),
                        "cost", Data.i(g, "cost")));
            }
            Map<String, Object> s = state.store(Data.i(e, "store_id"));
            list.add(Data.rec("exchange_time", State.seconds(Data.s(e, "time")), "store_name", s == null ? "" : Data.s(s, "name"),
                    "exchange_type", Data.i(e, "exchange_type"), "info", info));
        }
        return Data.rec("recCount", mine.size(), "list_info", list);
    }

    private Object exchangeHistory(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> mine = newestExchanges(u, Data.i(b, "store_id"));
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> e : Data.page(mine, Data.i(b, "page"), Data.i(b, "page_size"))) {
            List<Object> gifts = new ArrayList<Object>();
            for (Map<String, Object> g : Data.recs(e.get("gifts"))) {
                gifts.add(Data.rec("exchange_amount", Data.i(g, "count"), "gifit_id", Data.i(g, "gift_id"),
                        "score_req", Data.i(g, "score_req"), "name", Data.s(g, "name"),
                        "photo_url", Data.s(g, "photo_url")));
            }
            list.add(Data.rec("buy_time", State.seconds(Data.s(e, "time")), "gifts", gifts));
        }
        return Data.rec("totalCount", mine.size(), "exchange_historys", list);
    }

    // ---- store cards ----

    private Object userCards(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> mine = State.all(state.userCards, "user_id", Api.id(u));
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> c : Data.page(mine, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.pick(c, "virtual_no", "card_id", "store_id", "name", "real_no"));
        }
        return Data.rec("totalCount", mine.size(), "data", data);
    }

    private List<Map<String, Object>> inStore(List<Map<String, Object>> list, Map<String, Object> b,
            Map<String, Object> u) {
        int storeId = Data.firstInt(b, "storeId", "store_id");
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> x : State.all(list, "user_id", Api.id(u))) {
            if (Data.i(x, "store_id") == storeId) {
                out.add(0, x);
            }
        }
        return out;
    }

    private Object cardInfo(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> s = store(Data.firstInt(b, "storeId", "store_id"));
        List<Map<String, Object>> cards = inStore(state.userCards, b, u);
        Map<String, Object> info = cards.isEmpty()
                ? Data.rec("card_id", 0, "store_id", Data.i(s, "store_id"), "name", Data.s(s, "name"), "real_no", "",
                        "virtual_no", "", "total_cash", 0.0, "user_id", Api.id(u))
                : Data.pick(cards.get(0), "card_id", "store_id", "name", "real_no", "virtual_no", "total_cash", "user_id");
        List<Map<String, Object>> goods = inStore(state.cardGoods, b, u);
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> g : Data.page(goods, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.pick(g, "card_name", "end_time", "days", "goods_id", "last_update", "orders", "res_times"));
        }
        return Data.rec("totalCount", goods.size(), "cardInfo", info, "data", data);
    }

    private Object cardTypes(Map<String, Object> b) {
        List<Map<String, Object>> types = State.all(state.cardTypes, "store_id", Data.firstInt(b, "storeId", "store_id"));
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> t : Data.page(types, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.pick(t, "card_id", "card_name", "note", "detail"));
        }
        return Data.rec("totalCount", types.size(), "data", data);
    }

    private Object cardRecords(Map<String, Object> b, Map<String, Object> u, List<Map<String, Object>> list,
            String timeKey) {
        List<Map<String, Object>> mine = inStore(list, b, u);
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> x : Data.page(mine, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.rec("card_name", Data.s(x, "card_name"), "consume_time", Data.s(x, timeKey),
                    "create_time", Data.s(x, "create_time"), "times", Data.i(x, "times"), "days", Data.i(x, "days"),
                    "price", Data.d(x, "price"), "res_times", Data.i(x, "res_times")));
        }
        return Data.rec("totalCount", mine.size(), "data", data);
    }
}
