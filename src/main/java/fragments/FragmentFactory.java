/*
 * Builds and caches the fragments for four tab groups: home, coin, list and card record. Each
 * getter maps a zero-based position within its group onto the shared tab numbering, creates the
 * matching fragment, stores it in that group's static map under the position and returns it. The
 * first three getters reuse a stored non-null fragment, but only while the session reports a
 * positive user id. The record getter never reads its map. A position outside a group yields null,
 * and that null is stored too.
 */
package fragments;

import android.annotation.SuppressLint;

import com.mireno.game.activity.fragment.NestedScrollViewFragment;
import com.mireno.game.activity.fragment.RecycleViewFragment;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.card.fragment.CradBuyRecordFragment;
import com.mireno.game.card.fragment.RecordsConsumptionFragment;
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.fragment.GameCityFragment;
import com.mireno.game.fragment.HomePageFragment;
import com.mireno.game.fragment.PersonalCenterFragment;
import com.mireno.game.my.fragment.PutCoinFragment;
import com.mireno.game.my.fragment.ReturnTicketFragment;

import java.util.HashMap;
import java.util.Map;

import session.UserSession;

public class FragmentFactory {

    /**
     * Tab constants are numbered across all groups. Each getter adds its group's first constant to
     * pos, so pos 1 in the coin group gives 1 + 3 = PUT_COIN_TAB.
     */
    private static final int HOME_TAB = 0;
    private static final int CITY_TAB = 1;
    private static final int PERSONAL_TAB = 2;
    private static final int RETURN_TICKET_TAB = 3;
    private static final int PUT_COIN_TAB = 4;
    private static final int NESTED_SCROLL_TAB = 5;
    private static final int RECYCLE_TAB = 6;

    private static final int RECORDS_CONSUMPTION_TAB = 7;
    private static final int CARD_BUY_RECORD_TAB = 8;




    /**
     * The maps are static raw maps keyed by the autoboxed position, so cached fragments live as
     * long as the class. The annotation silences the Android lint advice to use SparseArray for
     * int keys.
     */
    @SuppressLint("UseSparseArrays")
    public static Map homeFragments = new HashMap();
    @SuppressLint("UseSparseArrays")
    public static Map coinFragments = new HashMap();
    public static Map listFragments = new HashMap();
    public static Map recordFragments=new HashMap();


    /**
     * 创建TabFragment
     */
    public static BaseFragment getTabFragment(int pos) {
        BaseFragment baseFragment = null;
        // When the user id is zero or below, the cache is bypassed: every call builds a fresh
        // fragment and overwrites the stored one.
        if (UserSession.getInstance().getUserId() > 0
                && UserSession.getInstance() != null) {
            // 如果界面有缓存，直接返回
            if (homeFragments.containsKey(pos) && homeFragments.get(pos) != null) {
                return (BaseFragment) homeFragments.get(pos);
            }
        }

        // 创建homeFragment
            switch (pos) {
                case HOME_TAB:
                    baseFragment = new HomePageFragment();
                    break;
                case CITY_TAB:
                    baseFragment = new GameCityFragment();
                    break;

                case PERSONAL_TAB:
                    baseFragment = new PersonalCenterFragment();
                    break;
                default:
                    break;
            }
            // This is stored even when null. For example, pos 5 hits the default branch, so 5 maps
            // to null.
            homeFragments.put(pos, baseFragment);



        return baseFragment;
    }

    public static BaseFragment getCoinFragment(int pos){

        BaseFragment baseFragment = null;
        if (UserSession.getInstance().getUserId() > 0
                && UserSession.getInstance() != null) {
            // 如果界面有缓存，直接返回
            if (coinFragments.containsKey(pos) && coinFragments.get(pos) != null) {
                return (BaseFragment) coinFragments.get(pos);
            }
        }
        //创建putCoin或returnTicket fragment，pos从0开始，加上偏移对应Tab常量
        switch (pos + RETURN_TICKET_TAB){

            case PUT_COIN_TAB:
                baseFragment=new PutCoinFragment();
                break;
            // pos 0 gives 0 + 3 and lands here, so position 0 of the coin group is the
            // return-ticket fragment, ahead of put-coin.
            case RETURN_TICKET_TAB:
                baseFragment=new ReturnTicketFragment();
                break;
            // Any pos other than 0 or 1 matches no case and returns null. For example, 2 gives 5
            // and -1 gives 2.
            default:
                break;

        }
        coinFragments.put(pos, baseFragment);

        return baseFragment;

    }

    public static BaseFragment getListFragment(int pos){

        BaseFragment baseFragment = null;
        if (UserSession.getInstance().getUserId() > 0
                && UserSession.getInstance() != null) {
            // 如果界面有缓存，直接返回
            if (listFragments.containsKey(pos) && listFragments.get(pos) != null) {
                return (BaseFragment) listFragments.get(pos);
            }
        }

        // pos从0开始，加上偏移对应Tab常量
        switch (pos + NESTED_SCROLL_TAB){

            // pos 0 gives 0 + 5, the nested-scroll fragment, and pos 1 gives 6, the recycle one.
            // Any other pos returns null.
            case NESTED_SCROLL_TAB:
                baseFragment=new NestedScrollViewFragment();
                break;
            case RECYCLE_TAB:
                baseFragment=new RecycleViewFragment();
                break;
            default:
                break;

        }
        listFragments.put(pos, baseFragment);

        return baseFragment;

    }

    /**
     * There is no cache lookup here. Each call hands cardInfoBean to a new fragment and replaces
     * the map entry for pos.
     */
    public static BaseFragment getRecordFragment(int pos, ShopCardInfoBean cardInfoBean){
        BaseFragment baseFragment=null;
        // pos从0开始，加上偏移对应Tab常量
        switch (pos + RECORDS_CONSUMPTION_TAB){
            case RECORDS_CONSUMPTION_TAB:
                baseFragment=new RecordsConsumptionFragment(cardInfoBean);
                break;
            case CARD_BUY_RECORD_TAB:
                baseFragment=new CradBuyRecordFragment(cardInfoBean);
                break;
            default:
                break;
        }

        recordFragments.put(pos,baseFragment);
        return baseFragment;
    }
}
