package store;

import com.mireno.game.recharge.http.bean.RechargePackageBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The recharge packages of the store on screen, in the order they were added, and the coupons
 * that go with them.
 */
public class RechargePackageStore {

    private static RechargePackageStore instance;

    private final ArrayList packages = new ArrayList();
    private final ArrayList coupons = new ArrayList();

    public static synchronized RechargePackageStore getInstance() {
        if (instance == null) {
            instance = new RechargePackageStore();
        }
        return instance;
    }

    public void clear() {
        packages.clear();
        coupons.clear();
    }

    /**
     * The numbers come as text, as the menu shows them.
     */
    public void addPackage(int id, String coinCount, String price, String label, String ratio) {
        RechargePackageBean item = new RechargePackageBean();
        item.setId(id);
        item.setCoinCount(Integer.parseInt(coinCount));
        item.setPrice(Double.parseDouble(price));
        item.setLabel(label);
        item.setRatio(new BigDecimal(ratio));
        packages.add(item);
    }

    /**
     * A copy each call, so the caller may reorder it.
     */
    public ArrayList getPackages() {
        return new ArrayList(packages);
    }

    public ArrayList getCoupons() {
        return new ArrayList(coupons);
    }
}
