/*
 * Part of the backend stand-in (see BackendServer): the game hall's state, in memory, seeded from
 * the class-path file backend/seed.json. The public methods are the accessors that tests and the
 * host use to read and change it (coin balances, orders, codes sent, logs).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    final List<Map<String, Object>> users;
    final List<Map<String, Object>> wallets;
    final List<Map<String, Object>> stores;
    final List<Map<String, Object>> devices;
    final List<Map<String, Object>> gifts;
    final List<Map<String, Object>> cardTypes;
    final List<Map<String, Object>> userCards;
    final List<Map<String, Object>> cardGoods;
    final List<Map<String, Object>> cardConsumes;
    final List<Map<String, Object>> coupons;
    final List<Map<String, Object>> messages;
    final List<Map<String, Object>> packetDetails;
    final List<Map<String, Object>> redPackets;
    final List<Map<String, Object>> recRecords;
    final List<Map<String, Object>> ranking;
    final List<Map<String, Object>> banners;
    final List<Map<String, Object>> stuck;
    final List<Map<String, Object>> spendLogs;
    final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> exchanges = new ArrayList<Map<String, Object>>();
    /** Counter exchange codes issued and not redeemed yet. */
    final List<Map<String, Object>> drawCodes = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> barrages = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> complaints = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> shares = new ArrayList<Map<String, Object>>();
    final List<String> uploadedKeys = new ArrayList<String>();
    final Map<String, Object> appUpdate;
    final String signupPhone;
    final Map<String, String> codes = new HashMap<String, String>();
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    final Set<String> uploadTokens = new HashSet<String>();
    final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    State(String seedJson) {
        Map<String, Object> seed = Data.obj(Json.parse(seedJson));
        users = Data.recs(seed.get("users"));
        wallets = Data.recs(seed.get("wallets"));
        stores = Data.recs(seed.get("stores"));
        devices = Data.recs(seed.get("devices"));
        gifts = Data.recs(seed.get("gifts"));
        cardTypes = Data.recs(seed.get("card_types"));
        userCards = Data.recs(seed.get("user_cards"));
        cardGoods = Data.recs(seed.get("card_goods"));
        cardConsumes = Data.recs(seed.get("card_consumes"));
        coupons = Data.recs(seed.get("coupons"));
        messages = Data.recs(seed.get("messages"));
        packetDetails = Data.recs(seed.get("packet_details"));
        redPackets = Data.recs(seed.get("red_packets"));
        recRecords = Data.recs(seed.get("rec_records"));
        ranking = Data.recs(seed.get("ranking"));
        banners = Data.recs(seed.get("banners"));
        stuck = Data.recs(seed.get("stuck"));
        spendLogs = Data.recs(seed.get("spend_logs"));
        appUpdate = Data.obj(seed.get("app_update"));
        signupPhone = Data.s(seed, "signup_phone");
        // Coupon dates may be given as "@<days from today>", so validity does not run out.
        for (Map<String, Object> c : coupons) {
            for (String key : new String[] {"start_time", "end_time"}) {
                if (Data.s(c, key).startsWith("@")) {
                    c.put(key, later(Integer.parseInt(Data.s(c, key).substring(1))).substring(0, 10));
                }
            }
        }
        // So may the times of the ranking's plays.
        for (Map<String, Object> r : ranking) {
            if (Data.s(r, "time").startsWith("@")) {
                r.put("time", later(Integer.parseInt(Data.s(r, "time").substring(1))));
            }
        }
    }

    /** Reads the seed file from the class path. */
    static State fromClassPath() {
        InputStream in = State.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return new State(new String(out.toByteArray(), "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lookups used by the API ----

    synchronized int newId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time, as the record screens read it; 0 when unreadable. */
    static String millis(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (java.text.ParseException e) {
            return "0";
        }
    }

    /** Epoch seconds of a "yyyy-MM-dd HH:mm:ss" time, as the stuck-coin list reads it. */
    static String seconds(String time) {
        return String.valueOf(Long.parseLong(millis(time)) / 1000);
    }

    static String later(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            if (Data.s(m, key).equals(String.valueOf(value))) {
                return m;
            }
        }
        return null;
    }

    static List<Map<String, Object>> all(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : list) {
            if (Data.s(m, key).equals(String.valueOf(value))) {
                out.add(m);
            }
        }
        return out;
    }

    Map<String, Object> user(int userId) {
        return find(users, "user_id", userId);
    }

    Map<String, Object> userByPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : find(users, "phone", phone);
    }

    public Map<String, Object> store(int storeId) {
        return find(stores, "store_id", storeId);
    }

    /** The user's coins and tickets in a store (made empty on first use). */
    Map<String, Object> wallet(int userId, int storeId) {
        for (Map<String, Object> w : wallets) {
            if (Data.i(w, "user_id") == userId && Data.i(w, "store_id") == storeId) {
                return w;
            }
        }
        Map<String, Object> w = Data.rec("user_id", userId, "store_id", storeId, "coins", 0, "tickets", 0,
                "lottery", 0, "easter", 0);
        wallets.add(w);
        return w;
    }

    static void add(Map<String, Object> rec, String key, int delta) {
        rec.put(key, Data.i(rec, key) + delta);
    }

    Map<String, Object> newUser(String phone) {
        Map<String, Object> u = Data.rec("user_id", newId(), "phone", phone == null ? "" : phone, "password", "",
                "name", phone == null || phone.length() < 4 ? "新玩家" : "玩家" + phone.substring(phone.length() - 4),
                "sex", 0, "extra_word", "", "avatar", "", "realName", "", "birthday", "", "alipayAccount", "",
                "wxUnionId", "", "user_type_code", "1", "area", "", "red_remain", 0.0);
        users.add(u);
        return u;
    }

    synchronized String issueToken(int userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        return token;
    }

    /** Makes and records a code for the phone, printed as the SMS or voice gateway would send it. */
    synchronized String sendCode(String phone, String channel) {
        String code = digits(4);
        codes.put(phone, code);
        System.out.println("[backend " + channel + "] to " + phone + ": 【电玩大师】验证码" + code);
        return code;
    }

    /** True when the code is the one last sent to the phone; a match uses it up. */
    synchronized boolean useCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent != null && sent.equals(code)) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    Map<String, Object> order(String outTradeNo) {
        return find(orders, "out_trade_no", outTradeNo);
    }

    // ---- accessors for tests and the host ----

    /** The id of the user with this phone, or 0. */
    public synchronized int userId(String phone) {
        Map<String, Object> u = userByPhone(phone);
        return u == null ? 0 : Data.i(u, "user_id");
    }

    /** A copy of the stored user record (keys as in seed.json), or null. */
    public synchronized Map<String, Object> userRecord(int userId) {
        Map<String, Object> u = user(userId);
        return u == null ? null : new HashMap<String, Object>(u);
    }

    /** Sets the user's type flags (user_type_code; 0x20 marks an engineer), as an administrator would. */
    public synchronized void setUserType(int userId, String flags) {
        user(userId).put("user_type_code", flags);
    }

    /** Sets the user's bound phone; "" leaves the user without one, as a WeChat sign-up does. */
    public synchronized void setPhone(int userId, String phone) {
        user(userId).put("phone", phone);
    }

    /** Sets the user's password, as an administrator would. */
    public synchronized void setPassword(int userId, String password) {
        user(userId).put("password", password);
    }

    /** Logs the user in as the log-in paths would and returns a valid session token. */
    public String login(int userId) {
        return issueToken(userId);
    }

    /** The user a token belongs to, or 0 when the token is unknown. */
    public synchronized int userOfToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? 0 : id;
    }

    /** The last SMS or voice code sent to the phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Opens another store (a copy of the first one's terms) at the given place; returns its id. */
    public synchronized int addStore(String name, double latitude, double longitude) {
        Map<String, Object> s = new HashMap<String, Object>(stores.get(0));
        int id = newId();
        s.put("store_id", id);
        s.put("name", name);
        s.put("latitude", latitude);
        s.put("longitude", longitude);
        stores.add(s);
        return id;
    }

    public synchronized int coins(int userId, int storeId) {
        return Data.i(wallet(userId, storeId), "coins");
    }

    public synchronized void setCoins(int userId, int storeId, int coins) {
        wallet(userId, storeId).put("coins", coins);
    }

    /** Lottery tickets ("coupons" in the app's store screens) of the user in the store. */
    public synchronized int tickets(int userId, int storeId) {
        return Data.i(wallet(userId, storeId), "tickets");
    }

    public synchronized void setTickets(int userId, int storeId, int tickets) {
        wallet(userId, storeId).put("tickets", tickets);
    }

    public synchronized double redPacketBalance(int userId) {
        Map<String, Object> u = user(userId);
        return u == null ? 0 : Data.d(u, "red_remain");
    }

    /** The out_trade_no of the user's newest order, or null. */
    public synchronized String lastOrder(int userId) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (Data.i(orders.get(i), "user_id") == userId) {
                return Data.s(orders.get(i), "out_trade_no");
            }
        }
        return null;
    }

    public synchronized boolean isPaid(String outTradeNo) {
        Map<String, Object> o = order(outTradeNo);
        return o != null && Boolean.TRUE.equals(o.get("paid"));
    }

    /**
     * Marks an order paid as the payment provider's notification would, and books it: a coin
     * package adds its coins (and a lucky draw) to the store wallet, a card package adds the card's
     * days and plays, a coupon used on it is spent. Returns false for an unknown or paid order.
     */
    public synchronized boolean markPaid(String outTradeNo) {
        Map<String, Object> o = order(outTradeNo);
        if (o == null || Boolean.TRUE.equals(o.get("paid"))) {
            return false;
        }
        o.put("paid", Boolean.TRUE);
        o.put("paid_time", now());
        int userId = Data.i(o, "user_id");
        int storeId = Data.i(o, "store_id");
        String kind = Data.s(o, "kind");
        if ("coins".equals(kind)) {
            Map<String, Object> w = wallet(userId, storeId);
            add(w, "coins", Data.i(o, "coins"));
            add(w, "lottery", 1);
        } else if ("card".equals(kind)) {
            bookCard(o);
        }
        Map<String, Object> coupon = find(coupons, "coupon_id", Data.i(o, "coupon_id"));
        if (coupon != null && Data.i(o, "coupon_id") != 0) {
            coupon.put("isused", 1);
        }
        return true;
    }

    private void bookCard(Map<String, Object> o) {
        int userId = Data.i(o, "user_id");
        int storeId = Data.i(o, "store_id");
        Map<String, Object> type = find(cardTypes, "card_id", Data.i(o, "card_id"));
        String cardName = type == null ? "" : Data.s(type, "card_name");
        boolean hasCard = false;
        for (Map<String, Object> c : all(userCards, "user_id", userId)) {
            if (Data.i(c, "store_id") == storeId) {
                hasCard = true;
                c.put("total_cash", Data.d(c, "total_cash") + Data.d(o, "money"));
            }
        }
        if (!hasCard) {
            int no = newId();
            userCards.add(Data.rec("user_id", userId, "card_id", Data.i(o, "card_id"), "store_id", storeId,
                    "name", cardName, "real_no", "R" + no, "virtual_no", "V" + no, "total_cash", Data.d(o, "money")));
        }
        cardGoods.add(Data.rec("user_id", userId, "store_id", storeId, "goods_id", newId(), "card_name", cardName,
                "days", Data.i(o, "days"), "res_times", Data.i(o, "times"), "times", Data.i(o, "times"),
                "end_time", later(Data.i(o, "days")), "last_update", now(), "orders", Data.s(o, "out_trade_no"),
                "price", Data.d(o, "money"), "create_time", now()));
    }

    /** Books a checked exchange: spends its tickets, takes its gifts from stock and records it. */
    synchronized void bookExchange(Map<String, Object> e) {
        add(wallet(Data.i(e, "user_id"), Data.i(e, "store_id")), "tickets", -Data.i(e, "cost"));
        for (Map<String, Object> g : Data.recs(e.get("gifts"))) {
            add(find(gifts, "gift_id", Data.i(g, "gift_id")), "amount", -Data.i(g, "count"));
        }
        e.put("time", now());
        exchanges.add(e);
    }

    /**
     * Redeems a counter exchange code as the store's counter would: books the exchange if the
     * user still has the tickets and the gifts are in stock. False for an unknown or used code.
     */
    public synchronized boolean redeemCode(String code) {
        Map<String, Object> e = find(drawCodes, "code", code);
        if (e == null || tickets(Data.i(e, "user_id"), Data.i(e, "store_id")) < Data.i(e, "cost")) {
            return false;
        }
        for (Map<String, Object> g : Data.recs(e.get("gifts"))) {
            if (Data.i(find(gifts, "gift_id", Data.i(g, "gift_id")), "amount") < Data.i(g, "count")) {
                return false;
            }
        }
        drawCodes.remove(e);
        bookExchange(e);
        return true;
    }

    /** Copies of the user's spend log (opt_type "1" coins put in, "2" tickets returned). */
    public synchronized List<Map<String, Object>> spendLog(int userId) {
        return copies(all(spendLogs, "user_id", userId));
    }

    /** Records an exchange of the gift that the user made at the given time (the record only). */
    public synchronized void addPastExchange(int userId, int giftId, int count, String time) {
        Map<String, Object> g = find(gifts, "gift_id", giftId);
        List<Object> rows = new ArrayList<Object>();
        rows.add(Data.rec("gift_id", giftId, "name", Data.s(g, "name"), "count", count,
                "score_req", Data.i(g, "score_req"), "cost", count * Data.i(g, "score_req"),
                "photo_url", Data.s(g, "photo_url")));
        exchanges.add(Data.rec("user_id", userId, "store_id", Data.i(g, "store_id"), "exchange_type", Data.i(g, "type"),
                "time", time, "cost", count * Data.i(g, "score_req"), "gifts", rows));
    }

    /** Copies of the user's gift exchanges. */
    public synchronized List<Map<String, Object>> exchanges(int userId) {
        return copies(all(exchanges, "user_id", userId));
    }

    public synchronized int unreadMessages(int userId) {
        int n = 0;
        for (Map<String, Object> m : all(messages, "user_id", userId)) {
            if (Data.i(m, "flag") == 1) {
                n++;
            }
        }
        return n;
    }

    /** How many of the user's coupons are still marked new (not seen in the coupon list). */
    public synchronized int newCoupons(int userId) {
        int n = 0;
        for (Map<String, Object> c : all(coupons, "user_id", userId)) {
            if (Data.i(c, "isnew") == 1) {
                n++;
            }
        }
        return n;
    }

    public synchronized void setCouponNew(int couponId) {
        find(coupons, "coupon_id", couponId).put("isnew", 1);
    }

    /** The barrage texts sent to a device. */
    public synchronized List<String> barrages(String deviceNo) {
        List<String> out = new ArrayList<String>();
        for (Map<String, Object> b : all(barrages, "device_no", deviceNo)) {
            out.add(Data.s(b, "message"));
        }
        return out;
    }

    /** The keys of the avatar uploads received. */
    public synchronized List<String> uploadedKeys() {
        return new ArrayList<String>(uploadedKeys);
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : list) {
            out.add(new HashMap<String, Object>(m));
        }
        return out;
    }
}
