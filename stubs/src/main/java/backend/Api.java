/*
 * Part of the backend stand-in (see BackendServer): answers the app's POST requests from the
 * request body and the state. This class holds the dispatch, the envelope and the account,
 * coupon, message, red-packet, ranking and other user paths; ShopApi holds the store, machine,
 * order, exchange and card paths.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Api {

    /**
     * ret_code for a missing or unknown session token. The pay callbacks hand exactly this code
     * to the base HttpCallback handling (which leads to InvalidTokenHandler) and toast all others.
     */
    static final int INVALID_TOKEN = 404;
    static final int FAILED = 1;
    static final int SEND_FAILED = 500;
    /** Over a gift's exchange limit (the app shows it as a limit notice). */
    static final int OVER_LIMIT = 502;
    /** The request holds no usable position (the app then asks for the location permission). */
    static final int NO_LOCATION = 500;

    final State state;
    final ShopApi shop;
    /** "http://host:port" of the current request, for the absolute URLs in answers. */
    String base = "";

    Api(State state) {
        this.state = state;
        this.shop = new ShopApi(this);
    }

    /** Answers one request: path without the base URL's path, the token header, the JSON body. */
    Map<String, Object> handle(String path, String token, String bodyText, String base) {
        synchronized (state) {
            this.base = base;
            Map<String, Object> body;
            try {
                body = Data.obj(Json.parse(bodyText));
            } catch (IllegalArgumentException e) {
                return envelope(FAILED, "请求格式错误", null);
            }
            try {
                Object module = open(path, body);
                if (module == null) {
                    int userId = state.userOfToken(token);
                    Map<String, Object> user = state.user(userId);
                    if (user == null) {
                        return envelope(INVALID_TOKEN, "登录已失效，请重新登录", null);
                    }
                    module = session(path, body, user, token);
                }
                Map<String, Object> reply = envelope(0, "成功", module);
                if ("device/v2/stack_coins".equals(path)) {
                    reply.put("flowno", Data.obj(module).get("flowno"));
                }
                return reply;
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(FAILED, "服务器错误: " + e, null);
            }
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object module) {
        Map<String, Object> reply = Data.rec("ret_code", code, "ret_msg", msg);
        if (module != null) {
            reply.put("ret_module", module);
        }
        return reply;
    }

    static ApiError fail(String msg) {
        return new ApiError(FAILED, msg);
    }

    /** Paths answered without a session; null when the path needs one. */
    private Object open(String path, Map<String, Object> b) {
        switch (path) {
            case "user/v1/login":
                return login(b);
            case "user/v1/phoneLogin":
                return phoneLogin(b);
            case "user/v1/wxLogin":
                return wxLogin(b);
            case "v1/user/thirdPartyLogin":
                return thirdPartyLogin(b);
            case "sendSmsCode":
                return sendCode(b, "sms");
            case "sendVoiceCode":
                return sendCode(b, "voice");
            case "v1/resetPassword":
                return resetPassword(b);
            case "v1/getAppUpdateInfo":
                return Data.rec("version_info", Data.s(state.appUpdate, "version_info"),
                        "min_require_version", Data.i(state.appUpdate, "min_require_version"),
                        "url", base + "/download/update.apk",
                        "current_version", Data.i(state.appUpdate, "current_version"),
                        "is_remind", Data.i(state.appUpdate, "is_remind"),
                        "version_name", Data.s(state.appUpdate, "version_name"));
            case "v1/getqnToken":
                return Data.rec("token", uploadToken());
            case "index/v1/sendBarrage":
                return shop.sendBarrage(b);
            default:
                return null;
        }
    }

    private Object session(String path, Map<String, Object> b, Map<String, Object> u, String token) {
        switch (path) {
            case "user/v1/getUserInfo":
                return profile(u);
            case "v1/changePassword":
                return changePassword(b, u, token);
            case "v1/setPassword":
                return setPassword(b, u);
            case "v1/bindPhone":
                return bindPhone(b, u);
            case "v1/changeBindPhone":
                return changeBindPhone(b, u);
            case "v1/bindThirdAccount":
                return bindThirdAccount(b, u);
            case "user/v1/modifyUserDetails":
                return modifyUserDetails(b, u);
            case "v1/updateAreaCode":
                u.put("area", Data.s(b, "area_name"));
                return Data.rec();
            case "coupon/v2/readCoupons":
                for (Map<String, Object> c : State.all(state.coupons, "user_id", id(u))) {
                    c.put("isnew", 0);
                }
                return unreadStatus(u);
            case "v1/isUnReadNews":
                return unreadStatus(u);
            case "v1/listBarginCouponsInfoByuserId":
                return couponLists(u);
            case "index/v1/getNewCouponsByUserId":
                return newCoupons(u);
            case "v2/getCouponsByPrice":
                return couponsByPrice(u, Data.d(b, "price"), Data.firstInt(b, "storeId", "store_id"));
            case "coupon/v1/listBarginCouponsInfoByStoreId":
                return storeCoupons(u, Data.firstInt(b, "storeid", "storeId"));
            case "user/v1/getMyPurse":
                return Data.rec("couponCount", usableCoupons(u).size(), "isAllow", Data.d(u, "red_remain") >= 10,
                        "price", Data.d(u, "red_remain"));
            case "v1/getPersonMessage":
                return messages(b, u);
            case "v1/readAllPersonMessage":
                for (Map<String, Object> m : State.all(state.messages, "user_id", id(u))) {
                    if (Data.i(m, "flag") == 1) {
                        m.put("flag", 2);
                    }
                }
                return Data.rec();
            case "v1/updatePersonMessage":
                return updateMessage(b, u);
            case "v1/getRedAccountInfo":
                return Data.rec("account_no", Data.s(u, "alipayAccount"), "user_name", Data.s(u, "realName"),
                        "remain", Data.d(u, "red_remain"));
            case "user/v1/redPacketWithdraw":
                return withdraw(b, u);
            case "user/v1/getPacketDetail":
                return packetDetail(b, u);
            case "v1/getRedPackets":
                return redPackets(b, u);
            case "v1/getRecRecord":
                return recRecords(b, u);
            case "v1/showRankAll":
                return rank(u, 0, 1, b);
            case "store/v1/showRankByStoreid":
                return rank(u, Data.i(b, "store_id"), Data.i(b, "type"), b);
            default:
                return shop.handle(path, b, u);
        }
    }

    static int id(Map<String, Object> user) {
        return Data.i(user, "user_id");
    }

    // ---- account ----

    Map<String, Object> accountInfo(Map<String, Object> u, String token) {
        return Data.rec("userId", id(u), "token", token, "phone", Data.s(u, "phone"), "name", Data.s(u, "name"),
                "wex_url", Data.s(u, "avatar"), "extra_word", Data.s(u, "extra_word"), "sex", Data.i(u, "sex"),
                "user_type_code", Data.s(u, "user_type_code"), "wxUnionId", Data.s(u, "wxUnionId"));
    }

    Map<String, Object> profile(Map<String, Object> u) {
        return Data.rec("name", Data.s(u, "name"), "phone", Data.s(u, "phone"),
                "user_type_code", Data.s(u, "user_type_code"), "extra_word", Data.s(u, "extra_word"),
                "wx_url", Data.s(u, "avatar"), "hasPwd", Data.s(u, "password").isEmpty() ? 0 : 1,
                "sex", Data.i(u, "sex"), "wxUnionId", Data.s(u, "wxUnionId"), "realName", Data.s(u, "realName"),
                "birthday", Data.s(u, "birthday"), "alipayAccount", Data.s(u, "alipayAccount"));
    }

    private Object login(Map<String, Object> b) {
        String account = Data.first(b, "phone", "account", "nick_name", "name", "userName");
        String password = Data.s(b, "password");
        Map<String, Object> u = state.userByPhone(account);
        if (u == null && !account.isEmpty()) {
            u = State.find(state.users, "name", account);
        }
        if (u == null || password.isEmpty() || !password.equals(Data.s(u, "password"))) {
            throw fail("账号或密码错误");
        }
        return accountInfo(u, state.issueToken(id(u)));
    }

    private Object phoneLogin(Map<String, Object> b) {
        String phone = Data.s(b, "phone");
        if (!state.useCode(phone, Data.first(b, "code", "verifyCode", "verify_code"))) {
            throw fail("验证码错误");
        }
        Map<String, Object> u = state.userByPhone(phone);
        if (u == null) {
            u = state.newUser(phone);
        }
        return accountInfo(u, state.issueToken(id(u)));
    }

    private Object wxLogin(Map<String, Object> b) {
        String unionId = Data.first(b, "unionid", "unionId", "openId");
        if (unionId.isEmpty()) {
            throw fail("微信授权失败");
        }
        Map<String, Object> u = State.find(state.users, "wxUnionId", unionId);
        if (u == null) {
            u = state.newUser("");
            u.put("wxUnionId", unionId);
            u.put("avatar", Data.s(b, "headimgurl"));
        }
        return accountInfo(u, state.issueToken(id(u)));
    }

    private Object thirdPartyLogin(Map<String, Object> b) {
        String uid = Data.s(b, "uid");
        if (uid.isEmpty()) {
            throw fail("授权失败");
        }
        Map<String, Object> u = State.find(state.users, "wxUnionId", uid);
        boolean register = u == null;
        if (register) {
            u = state.newUser("");
            u.put("wxUnionId", uid);
            if (!Data.s(b, "nick").isEmpty()) {
                u.put("name", Data.s(b, "nick"));
            }
        }
        return Data.rec("token", state.issueToken(id(u)), "userId", id(u), "nick", Data.s(u, "name"),
                "isRegister", register);
    }

    /** type (SMS only): 0 log-in, 1/2/6 bind a phone, 3 change password, 4 reset, 5 apply VIP. */
    private Object sendCode(Map<String, Object> b, String channel) {
        String phone = Data.s(b, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(SEND_FAILED, "手机号格式不正确");
        }
        int type = Data.i(b, "type", 0);
        boolean known = state.userByPhone(phone) != null;
        if ((type == 3 || type == 4) && !known) {
            throw new ApiError(SEND_FAILED, "该手机号未注册");
        }
        if ((type == 1 || type == 2 || type == 6) && known) {
            throw new ApiError(SEND_FAILED, "该手机号已被绑定");
        }
        state.sendCode(phone, channel);
        return Data.rec();
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw fail("密码不能少于6位");
        }
    }

    private Object resetPassword(Map<String, Object> b) {
        String phone = Data.s(b, "phone");
        Map<String, Object> u = state.userByPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        checkPassword(Data.s(b, "password"));
        if (!state.useCode(phone, Data.s(b, "code"))) {
            throw fail("验证码错误");
        }
        u.put("password", Data.s(b, "password"));
        return Data.rec("token", state.issueToken(id(u)), "userId", id(u));
    }

    private Object changePassword(Map<String, Object> b, Map<String, Object> u, String token) {
        String phone = Data.s(b, "phone");
        if (!phone.equals(Data.s(u, "phone"))) {
            throw fail("手机号与绑定手机不一致");
        }
        checkPassword(Data.s(b, "password"));
        if (!state.useCode(phone, Data.s(b, "code"))) {
            throw fail("验证码错误");
        }
        u.put("password", Data.s(b, "password"));
        return Data.rec("token", token, "userId", id(u));
    }

    private Object setPassword(Map<String, Object> b, Map<String, Object> u) {
        checkPassword(Data.s(b, "password"));
        u.put("password", Data.s(b, "password"));
        return Data.rec();
    }

    private void checkFreePhone(String phone, Map<String, Object> u) {
        Map<String, Object> owner = state.userByPhone(phone);
        if (owner != null && owner != u) {
            throw fail("该手机号已被其他账号绑定");
        }
    }

    private Object bindPhone(Map<String, Object> b, Map<String, Object> u) {
        String phone = Data.s(b, "phone");
        checkFreePhone(phone, u);
        if (!state.useCode(phone, Data.s(b, "code"))) {
            throw fail("验证码错误");
        }
        u.put("phone", phone);
        return Data.rec();
    }

    private Object changeBindPhone(Map<String, Object> b, Map<String, Object> u) {
        String phone = Data.s(b, "phone");
        if (!Data.s(b, "oldPhone").equals(Data.s(u, "phone"))) {
            throw fail("原手机号不正确");
        }
        if (!Data.s(b, "password").equals(Data.s(u, "password"))) {
            throw fail("密码错误");
        }
        checkFreePhone(phone, u);
        if (!state.useCode(phone, Data.s(b, "code"))) {
            throw fail("验证码错误");
        }
        u.put("phone", phone);
        return Data.rec();
    }

    private Object bindThirdAccount(Map<String, Object> b, Map<String, Object> u) {
        String thirdId = Data.s(b, "third_id");
        Map<String, Object> owner = State.find(state.users, "wxUnionId", thirdId);
        if (thirdId.isEmpty() || (owner != null && owner != u)) {
            throw fail("该微信已绑定其他账号");
        }
        u.put("wxUnionId", thirdId);
        return Data.rec();
    }

    private Object modifyUserDetails(Map<String, Object> b, Map<String, Object> u) {
        String[][] fields = {{"extra_word", "extra_word"}, {"avatarUrl", "avatar"}, {"NickName", "name"},
                {"realName", "realName"}, {"birthday", "birthday"}};
        for (String[] f : fields) {
            if (!Data.s(b, f[0]).isEmpty()) {
                u.put(f[1], Data.s(b, f[0]));
            }
        }
        if (Data.i(b, "sex") > 0) {
            u.put("sex", Data.i(b, "sex"));
        }
        return Data.rec("wex_url", Data.s(u, "avatar"));
    }

    String uploadToken() {
        String policy = Json.write(Data.rec("scope", "avatar", "deadline", System.currentTimeMillis() / 1000 + 3600));
        String token = "standin:" + state.digits(16) + ":" + base64Url(policy);
        state.uploadTokens.add(token);
        return token;
    }

    private static String base64Url(String s) {
        try {
            return java.util.Base64.getUrlEncoder().encodeToString(s.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- coupons ----

    static String today() {
        return State.now().substring(0, 10);
    }

    private static boolean overdue(Map<String, Object> c) {
        return Data.i(c, "overdate") == 1 || Data.s(c, "end_time").compareTo(today()) < 0;
    }

    List<Map<String, Object>> usableCoupons(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : State.all(state.coupons, "user_id", id(u))) {
            if (Data.i(c, "isused") == 0 && !overdue(c)) {
                out.add(c);
            }
        }
        return out;
    }

    private int expiringCount(Map<String, Object> u) {
        String soon = State.later(7).substring(0, 10);
        int n = 0;
        for (Map<String, Object> c : usableCoupons(u)) {
            if (Data.s(c, "end_time").compareTo(soon) <= 0) {
                n++;
            }
        }
        return n;
    }

    Object unreadStatus(Map<String, Object> u) {
        boolean couponRead = true;
        for (Map<String, Object> c : usableCoupons(u)) {
            if (Data.i(c, "isnew") == 1) {
                couponRead = false;
            }
        }
        return Data.rec("isCouponRead", couponRead, "isMessageRead", state.unreadMessages(id(u)) == 0,
                "expireCouponCount", expiringCount(u));
    }

    static Map<String, Object> couponView(Map<String, Object> c) {
        return Data.pick(c, "coupon_id", "isnew", "start_time", "end_time", "least_store", "least_consume", "price",
                "name");
    }

    private Object couponLists(Map<String, Object> u) {
        List<Object> usable = new ArrayList<Object>();
        for (Map<String, Object> c : usableCoupons(u)) {
            usable.add(couponView(c));
        }
        List<Object> other = new ArrayList<Object>();
        for (Map<String, Object> c : State.all(state.coupons, "user_id", id(u))) {
            if (Data.i(c, "isused") != 0 || overdue(c)) {
                Map<String, Object> view = couponView(c);
                view.put("isused", Data.i(c, "isused"));
                view.put("overdate", overdue(c) ? 1 : 0);
                other.add(view);
            }
        }
        return Data.rec("fall_due_coupons", expiringCount(u), "totalCountForeAvalibleCoupons", usable.size(),
                "totalCountForeDisAvalibleCoupons", other.size(), "avalibleCouponsdata", usable,
                "disavalibleCouponsdata", other);
    }

    private Object newCoupons(Map<String, Object> u) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> c : usableCoupons(u)) {
            if (Data.i(c, "isnew") == 1) {
                list.add(couponView(c));
            }
        }
        boolean birthday = Data.s(u, "birthday").length() >= 10
                && Data.s(u, "birthday").substring(5, 10).equals(today().substring(5, 10));
        return Data.rec("isBirthdayCoupon", birthday ? 1 : 0, "list", list);
    }

    List<Object> couponsByPrice(Map<String, Object> u, double price, int storeId) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> c : usableCoupons(u)) {
            int cs = Data.i(c, "store_id");
            if (Data.d(c, "least_consume") <= price && (cs == 0 || storeId == 0 || cs == storeId)) {
                list.add(couponView(c));
            }
        }
        return list;
    }

    private Object storeCoupons(Map<String, Object> u, int storeId) {
        List<Object> usable = new ArrayList<Object>();
        int other = 0;
        for (Map<String, Object> c : State.all(state.coupons, "user_id", id(u))) {
            int cs = Data.i(c, "store_id");
            if (cs != 0 && cs != storeId) {
                continue;
            }
            if (Data.i(c, "isused") == 0 && !overdue(c)) {
                usable.add(Data.rec("message", Data.s(c, "name")));
            } else {
                other++;
            }
        }
        return Data.rec("fall_due_coupons", expiringCount(u), "totalCountForeAvalibleCoupons", usable.size(),
                "totalCountForeDisAvalibleCoupons", other, "avalibleCouponsdata", usable);
    }

    // ---- messages ----

    private Object messages(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : State.all(state.messages, "user_id", id(u))) {
            if (Data.i(m, "flag") != 3) {
                mine.add(m);
            }
        }
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> m : Data.page(mine, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            Map<String, Object> view = Data.pick(m, "content", "create_time", "flag", "notice_id", "title", "user_id");
            view.put("url", absolute(Data.s(m, "url")));
            data.add(view);
        }
        return Data.rec("totalCount", mine.size(), "data", data);
    }

    /** flag 2 marks the message read, 3 deletes it. */
    private Object updateMessage(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> m = State.find(state.messages, "notice_id", Data.i(b, "notice_id"));
        int flag = Data.i(b, "flag");
        if (m == null || Data.i(m, "user_id") != id(u) || flag < 1 || flag > 3) {
            throw fail("消息不存在");
        }
        m.put("flag", flag);
        return Data.rec();
    }

    String absolute(String url) {
        return url.isEmpty() || url.startsWith("http") ? url : base + "/" + url;
    }

    // ---- red packets ----

    private Object withdraw(Map<String, Object> b, Map<String, Object> u) {
        double cash;
        try {
            cash = Double.parseDouble(Data.s(b, "applyCash"));
        } catch (NumberFormatException e) {
            throw fail("提现金额不正确");
        }
        if (Data.s(u, "phone").isEmpty()) {
            throw fail("请先绑定手机号");
        }
        if (Data.s(b, "realName").isEmpty() || Data.s(b, "alipayAccount").isEmpty()) {
            throw fail("请填写姓名和支付宝账号");
        }
        if (cash < 10) {
            throw fail("提现金额不能少于10元");
        }
        if (cash > Data.d(u, "red_remain")) {
            throw fail("提现金额超过余额");
        }
        u.put("red_remain", Data.d(u, "red_remain") - cash);
        u.put("realName", Data.s(b, "realName"));
        u.put("alipayAccount", Data.s(b, "alipayAccount"));
        state.packetDetails.add(Data.rec("user_id", id(u), "amount", cash, "last_update_time", State.now(),
                "status", "审核中"));
        return Data.rec();
    }

    private Object packetDetail(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> mine = State.all(state.packetDetails, "user_id", id(u));
        Collections.reverse(mine);
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> p : Data.page(mine, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.pick(p, "amount", "last_update_time", "status"));
        }
        return Data.rec("totalCount", mine.size(), "data", data);
    }

    private List<Map<String, Object>> ofActivity(List<Map<String, Object>> list, Map<String, Object> b,
            Map<String, Object> u) {
        int activityId = Data.i(b, "activityId");
        int storeId = Data.i(b, "storeId");
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : State.all(list, "user_id", id(u))) {
            if ((activityId == 0 || Data.i(r, "activity_id") == activityId)
                    && (storeId == 0 || Data.i(r, "store_id") == storeId)) {
                out.add(r);
            }
        }
        return out;
    }

    private Object redPackets(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> mine = ofActivity(state.redPackets, b, u);
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> r : Data.page(mine, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.pick(r, "endtime", "phone", "amount", "intime"));
        }
        return Data.rec("totalCount", mine.size(), "data", data);
    }

    private Object recRecords(Map<String, Object> b, Map<String, Object> u) {
        List<Map<String, Object>> mine = ofActivity(state.recRecords, b, u);
        double sum = 0;
        for (Map<String, Object> r : mine) {
            sum += Data.d(r, "sum");
        }
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> r : Data.page(mine, Data.i(b, "page"), Data.i(b, "pageSize"))) {
            data.add(Data.pick(r, "acepttime", "phone", "sum", "name"));
        }
        return Data.rec("totalCount", mine.size(), "sum", sum, "data", data);
    }

    // ---- ranking ----

    /** type 2 ranks by tickets won, any other by coins put in; store 0 ranks all stores. */
    private Object rank(Map<String, Object> u, int storeId, final int type, Map<String, Object> b) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : state.ranking) {
            if ((storeId == 0 || Data.i(r, "store_id") == storeId) && inPeriod(r, b)) {
                Map<String, Object> row = null;
                for (Map<String, Object> x : rows) {
                    if (Data.i(x, "user_id") == Data.i(r, "user_id")) {
                        row = x;
                    }
                }
                if (row == null) {
                    rows.add(Data.pick(r, "user_id", "name", "sex", "avatar", "amount", "coupons", "money"));
                } else {
                    State.add(row, "amount", Data.i(r, "amount"));
                    State.add(row, "coupons", Data.i(r, "coupons"));
                    row.put("money", Data.d(row, "money") + Data.d(r, "money"));
                }
            }
        }
        Collections.sort(rows, new RankOrder(type == 2 ? "coupons" : "amount"));
        List<Object> self = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rownum", i + 1);
            if (Data.i(rows.get(i), "user_id") == id(u)) {
                self.add(rows.get(i));
            }
        }
        return Data.rec("count", rows.size(), "selfrank", self, "rankList", new ArrayList<Object>(rows));
    }

    /**
     * Whether the play falls in the asked period: rangeType "d", "w" or "m" is the last 1, 7 or 30
     * days, isHistory 1 the same length just before. A play without a time counts in every period.
     */
    private static boolean inPeriod(Map<String, Object> r, Map<String, Object> b) {
        String time = Data.s(r, "time");
        if (time.isEmpty()) {
            return true;
        }
        String range = Data.s(b, "rangeType");
        int days = "m".equals(range) ? 30 : "w".equals(range) ? 7 : 1;
        int back = Data.i(b, "isHistory") == 1 ? days : 0;
        return time.compareTo(State.later(-days - back)) >= 0 && (back == 0 || time.compareTo(State.later(-back)) < 0);
    }

    /** Highest value of the key first. */
    static class RankOrder implements Comparator<Map<String, Object>> {
        private final String key;

        RankOrder(String key) {
            this.key = key;
        }

        @Override
        public int compare(Map<String, Object> a, Map<String, Object> b) {
            return Data.i(b, key) - Data.i(a, key);
        }
    }
}
