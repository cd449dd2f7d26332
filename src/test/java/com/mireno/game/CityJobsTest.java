/*
 * Drives the game-city tab, a store's page, its rankings and the jackpot pop-up through
 * Robolectric against the seeded backend state, and checks what each screen shows and which screen
 * it starts. The helpers build on each other: locate fixes the device position in LocationClient's
 * static fields, openCityTab waits for the tab's list, and openStore clicks the seed store's row
 * and follows the app context to its details page, which other test classes reuse. The static
 * position, the backend state and the queue of started intents outlive a single test. For that
 * reason noFix clears the position after each test, and theStoreListPages undoes its coin changes
 * in a finally block.
 */
package com.mireno.game;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.cyneno.common.AppPreferences;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.karics.library.zxing.android.CaptureActivity;
import com.mireno.game.base.http.bean.WebDataBean;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.equipment.activity.NoDirectEquipMealActivity;
import com.mireno.game.exchange.activity.ModeExchangeActivity;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.fragment.GameCityFragment;
import com.mireno.game.games.activity.BusinessDetailsPageActivity;
import com.mireno.game.games.activity.PictureListActivity;
import com.mireno.game.games.activity.PriorPeriodPankingListActivity;
import com.mireno.game.games.activity.RankingListActivity;
import com.mireno.game.games.http.GameCityBean;
import com.mireno.game.home.http.bean.DeviceInformationBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import app.dao.PoolPondDao;
import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityJobsTest extends AppTestCase {

    /** The device is in the city, 882 m from the seed store. */
    private static void locate() {
        // These are static fields, so the position stays set for the rest of the test until noFix
        // runs after it.
        LocationClient.latitude = 22.54;
        LocationClient.longitude = 114.05;
        LocationClient.city = "深圳市";
    }

    @After
    public void noFix() {
        // Runs after every test, so a position set by locate does not carry into a test that
        // relies on having none.
        LocationClient.latitude = Double.MIN_VALUE;
        LocationClient.longitude = Double.MIN_VALUE;
        LocationClient.city = null;
    }

    /** Opens the game-city tab and waits until its list holds the given rows. */
    private static ListView openCityTab(MainActivity main, final int rows) throws Exception {
        // Clicking the city radio button shows the tab. The adapter can still be null before the
        // tab loads, hence the null check before counting. The count uses >=, so a list already
        // holding more rows also passes, and the idle afterwards lets pending work finish before
        // the caller reads rows.
        click(main, R.id.rb_rechange);
        final ListView list = (ListView) main.findViewById(R.id.rlv_game_city);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= rows;
            }
        });
        idle(500);
        return list;
    }

    /** Starts the app with another seed user logged in from an earlier run. */
    static MainActivity startLoggedInAs(int userId, String phone) throws Exception {
        // cacheLoggedInUser runs before the writes below, so the user id, token and phone the app
        // finds at start are those of the given user.
        cacheLoggedInUser();
        AppPreferences.putInt(AppPreferences.USER_ID, userId);
        // The token comes from the backend's own login for that id, so the requests the app sends
        // carry a token the backend knows.
        AppPreferences.putString(AppPreferences.USER_TOKEN, backend.state().login(userId));
        AppPreferences.putString("user.phone", phone);
        return startApp();
    }

    /**
     * Forgets the starts nobody followed (the permission request of the main screen), so that
     * followWhenStarted waits for the next one.
     */
    static void forgetStarted() {
        // getNextStartedActivity removes the intent it returns and gives null once none are left,
        // so the loop drains the application's queue and its body has nothing to do.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Starts what the app context started last (the store list opens screens from there). */
    private static <T extends Activity> T followApp() throws Exception {
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Casts without checking: the id must belong to a TextView in that activity, or the test ends
     * with an exception.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the start to the seed store's page, its details loaded. */
    static BusinessDetailsPageActivity openStore() throws Exception {
        // locate runs before the app starts, so the fixed position is already in place when the
        // city tab asks for one.
        locate();
        return openStore(startLoggedIn());
    }

    static BusinessDetailsPageActivity openStore(MainActivity main) throws Exception {
        // Four rows is the least the list holds once the store is in it: the refresh header, the
        // banners, the store and the footer. Position 2 is therefore the seed store, and the click
        // passes a freshly built row view with position 2 and id 2.
        ListView list = openCityTab(main, 4);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        final BusinessDetailsPageActivity store = followApp();
        // A non-empty shop name is taken as the sign that the store's details have arrived. The
        // half-second idle lets the other views update before callers read them.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(store, R.id.tv_shop_name).length() > 0;
            }
        });
        idle(500);
        return store;
    }

    @Test
    public void browseNearbyArcadesAndBanners() throws Exception {
        locate();
        MainActivity main = startLoggedIn();
        ListView list = openCityTab(main, 4);
        // the pull-to-refresh header, the banners, the one store of the user, the footer
        assertEquals(4, list.getAdapter().getCount());
        // getView(position, null, list) builds a fresh row bound to the store, so it can be read
        // without that row being on screen.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("欢乐电玩城", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("50", ((TextView) row.findViewById(R.id.tv_coin_number)).getText().toString());
        assertEquals("882m", ((TextView) row.findViewById(R.id.tv_shop_distance)).getText().toString());
        // one page holds them all: the footer shows the end of the list
        View footer = list.getAdapter().getView(3, null, list);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.item_loadmore_aleady_end).getVisibility());

        ViewPager banners = (ViewPager) main.findViewById(R.id.vp_game_city_banner);
        // getChildAt(0) is the first page the pager has attached. Clicking its image opens a web
        // screen whose WebDataBean extra carries the title and a URL under backend.baseUrl().
        banners.getChildAt(0).findViewById(R.id.image_view).performClick();
        BasicNomalWebActivity web = follow(main);
        WebDataBean page = (WebDataBean) web.getIntent().getSerializableExtra("WebDataBean");
        assertEquals("新店开业", page.getTitle());
        assertEquals(backend.baseUrl() + "/html/banner/1.html", page.getUrl());

        // Reuses the row built above for the click and checks the store id carried in the
        // GameCityBean extra.
        list.performItemClick(row, 2, 2);
        BusinessDetailsPageActivity store = followApp();
        assertEquals(1, ((GameCityBean) store.getIntent().getSerializableExtra("GameCityBean")).getStore_id());
    }

    @Test
    public void theStoreListPages() throws Exception {
        locate();
        // The 21 added stores plus the seed store make 22, more than a first page of 20. Store i
        // lies at latitude 22.6 + 0.01 × i, so store 20, at 22.8, is the farthest from the device,
        // and the test expects it in the very last row.
        int[] more = new int[21];
        for (int i = 0; i < more.length; i++) {
            more[i] = backend.state().addStore("门店" + i, 22.6 + i * 0.01, 114.05);
            // Gives the user one coin at each new store. The finally block below sets every one
            // back to zero, so these balances do not reach later tests.
            backend.state().setCoins(USER_ID, more[i], 1);
        }
        try {
            MainActivity main = startLoggedIn();
            final ListView list = openCityTab(main, 23);
            // First page: 2 leading rows (header and banners) + 20 stores + 1 footer = 23.
            assertEquals(2 + 20 + 1, list.getAdapter().getCount());
            // the user flings to the end of the list
            list.setSelection(list.getCount() - 1);
            idle(100);
            // The test hands SCROLL_STATE_IDLE to the city tab fragment's scroll callback itself
            // rather than depending on setSelection to report a scroll state. This call is what
            // leads to the next page being asked for.
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof GameCityFragment) {
                    ((GameCityFragment) tab).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                }
            }
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // After the second page: 2 + 22 stores + 1 footer = 25 rows.
                    return list.getAdapter().getCount() == 2 + 22 + 1;
                }
            });
            // Position 2 + 21 = 23 is the 22nd store row, the last one before the footer.
            View last = list.getAdapter().getView(2 + 21, null, list);
            assertEquals("门店20", ((TextView) last.findViewById(R.id.tv_shop_name)).getText().toString());
        } finally {
            for (int id : more) {
                // Runs even when an assertion fails, putting zero coins back at every added store
                // id.
                backend.state().setCoins(USER_ID, id, 0);
            }
        }
    }

    @Test
    public void noLocationAsksForThePermission() throws Exception {
        // as in a fresh process, which has no position yet
        UserSession.setLatitude(0);
        UserSession.setLongitude(0);
        MainActivity main = startLoggedIn();
        click(main, R.id.rb_rechange);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请授予应用所需的权限", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertTrue(main.findViewById(R.id.tv_check_fresh_notitle).isShown());
    }

    @Test
    public void viewAnArcadesDetails() throws Exception {
        BusinessDetailsPageActivity store = openStore();
        assertEquals("人民路1号", text(store, R.id.tv_shop_address));
        assertEquals("50", text(store, R.id.tv_user_coin));
        assertEquals("300", text(store, R.id.tv_user_coupon));
        assertEquals("882m", text(store, R.id.tv_shop_distance));
        assertFalse(store.findViewById(R.id.ll_nearby_empty).isShown());

        // the store banner, then its first photo, which opens the photo list
        ViewPager photos = (ViewPager) store.findViewById(R.id.vp_photoslists);
        // Moves on one page without smooth scrolling, so the pager settles at once.
        photos.setCurrentItem(photos.getCurrentItem() + 1, false);
        idle(100);
        // ViewPager keeps neighbouring pages attached as children, so a child's index does not
        // tell which page is visible. The page on screen is the one whose left edge equals the
        // pager's scrollX.
        for (int i = 0; i < photos.getChildCount(); i++) {
            if (photos.getChildAt(i).getLeft() == photos.getScrollX()) {
                photos.getChildAt(i).findViewById(R.id.image_view).performClick();
            }
        }
        PictureListActivity pictures = follow(store);
        assertFalse(pictures.isFinishing());
        assertEquals(1, ((RecyclerView) pictures.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        click(store, R.id.ll_bus_map);
        EaseBaiduMapActivity map = follow(store);
        // The map intent carries the store's own latitude, 22.5431, not the device's 22.54. It is
        // compared with a tolerance of 1e-9.
        assertEquals(22.5431, map.getIntent().getDoubleExtra("latitude", 0), 1e-9);

        click(store, R.id.ll_goto_recharge);
        NoDirectEquipMealActivity meal = follow(store);
        // The recharge screen receives a DeviceInformationBean whose current device belongs to
        // store 1.
        assertEquals(1, ((DeviceInformationBean) meal.getIntent().getSerializableExtra("DeviceInformationBeanBundle"))
                .getCurDeviceInfo().getStore_id());

        click(store, R.id.cv_exchange);
        ModeExchangeActivity mode = follow(store);
        ExchageGiftsBean exchange = (ExchageGiftsBean) mode.getIntent().getSerializableExtra("ExchageGiftsBean");
        // The exchange screen receives the same 300 coupons that tv_user_coupon shows.
        assertEquals(300, exchange.getCoupons());

        click(store, R.id.cv_recharge);
        // The scan button starts CaptureActivity for a result, so the intent is read from the
        // store shadow's for-result queue rather than with follow. The scan helper below completes
        // such a start.
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(store).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Waits until the ranking list shows the given names (header and footer aside). */
    private static void waitForRanking(final ListView list, final String... names) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Header plus footer make names.length + 2 rows. Any other count, or a null
                // adapter while loading, returns false so that waitFor asks again.
                if (list.getAdapter() == null || list.getAdapter().getCount() != names.length + 2) {
                    return false;
                }
                for (int i = 0; i < names.length; i++) {
                    // Row i + 1 skips the header. The names must match position by position, so
                    // the check also proves their order.
                    View row = list.getAdapter().getView(i + 1, null, list);
                    if (!names[i].equals(((TextView) row.findViewById(R.id.tv_my_name)).getText().toString())) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** A text of the user's own rank, under the list. */
    private static String mine(Activity ranking, int id) {
        // The lookup searches inside the own-rank bar, not the whole activity, so a list row using
        // the same id cannot be found first.
        View bar = ranking.findViewById(R.id.ll_my_panking_list);
        return ((TextView) bar.findViewById(id)).getText().toString();
    }

    @Test
    public void viewTheRankings() throws Exception {
        BusinessDetailsPageActivity store = openStore();
        click(store, R.id.tv_see_my_panking);
        RankingListActivity ranking = follow(store);
        ListView list = (ListView) ranking.findViewById(R.id.rlv_panking_link);
        waitForRanking(list, "高手", "玩家一号");
        assertEquals("2", mine(ranking, R.id.tv_my_panking));
        assertEquals("120", mine(ranking, R.id.tv_my_coin_number));

        // Each switch reloads the list. Waiting for the exact names in their exact order shows
        // that the reload finished, not just that the earlier list is still there.
        click(ranking, R.id.tv_this_week);
        waitForRanking(list, "昨日之星", "高手", "玩家一号", "新手");
        click(ranking, R.id.rl_rich_tip);
        waitForRanking(list, "高手", "昨日之星", "玩家一号", "新手");
        assertEquals("300", mine(ranking, R.id.tv_my_coupon_number));
        click(ranking, R.id.tv_this_month);
        waitForRanking(list, "高手", "昨日之星", "玩家一号", "老玩家", "新手");

        // all stores, by money spent, today
        click(ranking, R.id.tv_guo_shop);
        click(ranking, R.id.tv_today);
        waitForRanking(list, "高手", "玩家一号");
        assertEquals("80", mine(ranking, R.id.tv_my_money_number));

        click(ranking, R.id.ll_share_icon);
        // The prior-period list opens from the share icon. It lists one name, and its own-rank bar
        // stays hidden.
        PriorPeriodPankingListActivity prior = follow(ranking);
        ListView priorList = (ListView) prior.findViewById(R.id.rlv_panking_link);
        waitForRanking(priorList, "昨日之星");
        assertFalse(prior.findViewById(R.id.ll_my_panking_list).isShown());
    }

    /** Scans with the store page's scan button; the scanner reads the given text. */
    private static void scan(BusinessDetailsPageActivity store, String text) throws Exception {
        // The static scannedText is set before the button starts CaptureActivity, so the scanner
        // built below reads it. It is cleared at the end so the text does not reach other tests.
        CaptureActivity.scannedText = text;
        click(store, R.id.cv_recharge);
        ShadowActivity.IntentForResult asked = shadowOf(store).getNextStartedActivityForResult();
        // Robolectric does not run a started activity by itself. The test therefore builds
        // CaptureActivity from the asked intent, runs it through setup, and hands its result code
        // and intent back to the store page.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        shadowOf(store).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        CaptureActivity.scannedText = null;
    }

    @Test
    public void bindAPhoneFromTheJackpotPopUp() throws Exception {
        locate();
        // User 1004 starts with an empty phone string in its preferences, and the pop-up below
        // offers phone binding.
        BusinessDetailsPageActivity store = openStore(startLoggedInAs(1004, ""));
        scan(store, "D201");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for a dialog that contains tv_pool_number, not merely any dialog, because
                // the latest dialog may still be another one.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pool_number) != null;
            }
        });
        Dialog pool = ShadowDialog.getLatestDialog();
        assertEquals("888", ((TextView) pool.findViewById(R.id.tv_pool_number)).getText().toString());
        // The local PoolPondDao now holds an entry for user 1004 at store 1.
        assertTrue(PoolPondDao.getInstance().exists(1004, 1));

        TextView phone = (TextView) pool.findViewById(R.id.tv_user_phone);
        TextView code = (TextView) pool.findViewById(R.id.tv_verifcation_code);
        // A seven-digit number fails the phone check, and only the toast follows.
        phone.setText("1380000");
        pool.findViewById(R.id.ll_phone_login).performClick();
        assertEquals("请输入正确的手机号", latestToast());
        // Eleven digits pass the phone check, but a two-character code brings the next toast. The
        // idle lets that toast appear before it is read.
        phone.setText("13800000003");
        code.setText("12");
        pool.findViewById(R.id.ll_phone_login).performClick();
        idle(100);
        assertEquals("请输入登录密码", latestToast());

        // Asking for a code makes the backend record one for that number. The test reads it from
        // the backend state and types it in.
        pool.findViewById(R.id.tv_get_verifcation).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.state().lastCode("13800000003") != null;
            }
        });
        code.setText(backend.state().lastCode("13800000003"));
        pool.findViewById(R.id.ll_phone_login).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "手机绑定成功".equals(latestToast());
            }
        });
        // On success the dialog closes, and the backend's record for user 1004 holds the new
        // phone.
        assertFalse(pool.isShowing());
        assertEquals("13800000003", backend.state().userRecord(1004).get("phone"));
    }
}
