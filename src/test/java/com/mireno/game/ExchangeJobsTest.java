/*
 * Exercises the exchange flows reached from the seed store's exchange card: choosing a mode,
 * filling a cart at the counter and getting a redemption code, the per-gift limit, online
 * exchange, the cart DAO, and paging the exchange records. openModes resets the shared state
 * first. It sets the user's tickets at store 1 to 300 and deletes the locally saved cart, then
 * reuses CityJobsTest.openStore and waits for the mode screen. The assertions read both the
 * screens and the backend state (tickets, codes, exchange records), and one test delivers a JPush
 * message to trigger a reload.
 */
package com.mireno.game;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.exchange.activity.ExChangeCodePagerActivity;
import com.mireno.game.exchange.activity.ExChangePagerActivity;
import com.mireno.game.exchange.activity.ModeExchangeActivity;
import com.mireno.game.exchange.activity.OnLineExchangeActivity;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.games.activity.BusinessDetailsPageActivity;
import com.mireno.game.my.activity.ExChangeRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.dao.CartDao;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExchangeJobsTest extends AppTestCase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * isShown needs the view and all its ancestors to be visible and attached, so it also covers a
     * parent that is still hidden. The idle afterwards lets the rest of the screen settle.
     */
    static void waitShown(final View view) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view.isShown();
            }
        });
        idle(500);
    }

    /** From the start through the store page to the exchange-mode choice, its modes loaded. */
    static ModeExchangeActivity openModes() throws Exception {
        // the seed balance, and no cart saved on the device by an earlier test
        backend.state().setTickets(USER_ID, 1, 300);
        CartDao.getInstance().deleteStoreCart(USER_ID, 1);
        // openStore also sets the device position before the app starts.
        BusinessDetailsPageActivity store = CityJobsTest.openStore();
        click(store, R.id.cv_exchange);
        ModeExchangeActivity modes = follow(store);
        // The counter card being shown is taken as the sign that the modes have loaded.
        waitShown(modes.findViewById(R.id.ll_font_exchaneg));
        return modes;
    }

    static Map<String, Object> last(List<Map<String, Object>> records) {
        return records.get(records.size() - 1);
    }

    /** The text of the dialog's last text view that holds one. */
    static String messageOf(Dialog dialog) {
        return lastText(dialog.getWindow().getDecorView());
    }

    private static String lastText(View view) {
        // Walks the tree depth-first in child order, and any later non-null result replaces an
        // earlier one. For example, a title "A" followed by a message "B" gives "B". A tree
        // without any non-empty text gives null.
        String found = null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found = ((TextView) view).getText().toString();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String inner = lastText(group.getChildAt(i));
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The list row of the counter screen that shows the gift. */
    static View giftRow(ExChangePagerActivity pager, String name) {
        ListView list = (ListView) pager.findViewById(R.id.lv_exchange);
        // getChildCount counts only the rows the ListView has attached, so a gift scrolled out of
        // view ends the test with the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_lipiao_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void chooseTheExchangeMode() throws Exception {
        ModeExchangeActivity modes = openModes();
        // With the seed store's exchange types 0 and 1 (the list theAutoCardOpensOnlineExchange
        // restores), the counter and online cards show while the auto and simple cards stay
        // hidden.
        assertTrue(modes.findViewById(R.id.ll_onlie_exchaneg).isShown());
        assertFalse(modes.findViewById(R.id.ll_auto_exchaneg).isShown());
        assertFalse(modes.findViewById(R.id.ll_simple_pager).isShown());
        click(modes, R.id.ll_font_exchaneg);
        ExChangePagerActivity pager = follow(modes);
        ExchageGiftsBean chosen = (ExchageGiftsBean) pager.getIntent().getSerializableExtra("ExchageGiftsBean");
        // The counter screen receives type 0 and the seed store's id 1.
        assertEquals(0, chosen.getType());
        assertEquals(1, chosen.getStoreId());
    }

    @Test
    public void theAutoCardOpensOnlineExchange() throws Exception {
        // Adding type 2 makes the auto card appear. The finally block restores the list even when
        // an assertion fails.
        backend.state().store(1).put("exchange_types", Arrays.asList(0, 1, 2));
        try {
            ModeExchangeActivity modes = openModes();
            waitShown(modes.findViewById(R.id.ll_auto_exchaneg));
            click(modes, R.id.ll_auto_exchaneg);
            OnLineExchangeActivity online = follow(modes);
            assertEquals(1, ((ExchageGiftsBean) online.getIntent().getSerializableExtra("ExchageGiftsBean")).getType());
        } finally {
            backend.state().store(1).put("exchange_types", Arrays.asList(0, 1));
        }
    }

    @Test
    public void exchangeAtTheCounter() throws Exception {
        ModeExchangeActivity modes = openModes();
        click(modes, R.id.ll_font_exchaneg);
        ExChangePagerActivity pager = follow(modes);
        waitShown(pager.findViewById(R.id.lv_exchange));
        // The balance starts at the 300 tickets openModes set.
        assertEquals("300", text(pager.getWindow().getDecorView(), R.id.tv_account_lipiao));

        giftRow(pager, "毛绒熊").findViewById(R.id.tv_plus_btn).performClick();
        idle(100);
        giftRow(pager, "钥匙扣").findViewById(R.id.tv_plus_btn).performClick();
        idle(100);
        // One bear and one key ring make 2 items costing 130 tickets together. The balance
        // therefore reads 300 − 130 = 170 before anything is exchanged.
        assertEquals("2", text(pager.getWindow().getDecorView(), R.id.tv_gwc_point));
        assertEquals("130", text(pager.getWindow().getDecorView(), R.id.tv_yixuan_lipiao));
        assertEquals("170", text(pager.getWindow().getDecorView(), R.id.tv_account_lipiao));

        // the cart pop-up lists both; clearing it asks first
        click(pager, R.id.rl_gwc);
        assertTrue(pager.findViewById(R.id.ll_smallbuycart).isShown());
        // The cart adapter holds one row more than the gifts, so count − 1 gives the 2 items.
        assertEquals(2, ((ListView) pager.findViewById(R.id.lv_buycart)).getAdapter().getCount() - 1);
        click(pager, R.id.ll_clear);
        Dialog clear = ShadowDialog.getLatestDialog();
        assertEquals("确定清空购物车吗？", text(clear.getWindow().getDecorView(), R.id.tv_content));
        // Cancelling the clear keeps both items in the cart.
        clear.findViewById(R.id.cv_cancel).performClick();
        assertEquals("2", text(pager.getWindow().getDecorView(), R.id.tv_gwc_point));

        // Drops the earlier started intents, so followWhenStarted waits for the code screen that
        // the exchange button starts once its request returns.
        CityJobsTest.forgetStarted();
        click(pager, R.id.ll_duihuan_btn);
        ExChangeCodePagerActivity code = followWhenStarted(pager);
        String shown = text(code.getWindow().getDecorView(), R.id.tv_exchange_code);
        assertEquals(8, shown.length());
        assertEquals("欢乐电玩城", text(code.getWindow().getDecorView(), R.id.tv_shop_name));
        ListView gifts = (ListView) code.findViewById(R.id.lv_exchange_gifts);
        assertEquals("毛绒熊", text(gifts.getAdapter().getView(0, null, gifts), R.id.iv_gifts_name));
        // the tickets go when the counter takes the code, which the backend then pushes
        assertEquals(300, backend.state().tickets(USER_ID, 1));
        assertTrue(backend.state().redeemCode(shown));
        assertEquals(170, backend.state().tickets(USER_ID, 1));
        assertFalse(backend.state().redeemCode(shown));
        // The recorded cost matches the 130 tickets of the cart.
        assertEquals(130, ((Number) last(backend.state().exchanges(USER_ID)).get("cost")).intValue());
        // After this push, the test waits for the counter screen to show 170 tickets and an empty
        // cart.
        JPushInterface.deliverPush(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_MESSAGE_RECEIVED,
                "兑换完成", "{\"MSGType\":1}");
        final TextView balance = (TextView) pager.findViewById(R.id.tv_account_lipiao);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "170".equals(balance.getText().toString());
            }
        });
        assertEquals("0", text(pager.getWindow().getDecorView(), R.id.tv_gwc_point));
        click(pager, R.id.ll_gouwuce_bottom);
        // With the cart empty, the bottom cart button opens a dialog whose last text is the
        // empty-cart message.
        assertEquals("购物车是空的", messageOf(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aGiftSetToNoneInTheCartCanBeAddedAgain() {
        CartDao cart = CartDao.getInstance();
        // Sets gift 302's count to 1, then 0, then 2. A count of zero must not block the later
        // update, so the final read gives 2.
        cart.updateOrInsert(USER_ID, 1, 302, 1);
        cart.updateOrInsert(USER_ID, 1, 302, 0);
        cart.updateOrInsert(USER_ID, 1, 302, 2);
        assertEquals(2, cart.getGiftCount(USER_ID, 1, 302));
    }

    @Test
    public void overTheLimitTheCounterSaysSo() throws Exception {
        ModeExchangeActivity modes = openModes();
        click(modes, R.id.ll_font_exchaneg);
        ExChangePagerActivity pager = follow(modes);
        waitShown(pager.findViewById(R.id.lv_exchange));
        // Three bears fit within 300 tickets, but a fourth does not, so that click shows a toast
        // and the count stays at 3.
        for (int i = 0; i < 3; i++) {
            giftRow(pager, "毛绒熊").findViewById(R.id.tv_plus_btn).performClick();
            idle(100);
        }
        // a fourth would cost more tickets than there are
        giftRow(pager, "毛绒熊").findViewById(R.id.tv_plus_btn).performClick();
        assertEquals("彩票不足", latestToast());
        assertEquals("3", text(pager.getWindow().getDecorView(), R.id.tv_gwc_point));

        // The per-person limit of two is enforced only at the exchange: the dialog's tv_note
        // states it, and the balance stays at 300.
        click(pager, R.id.ll_duihuan_btn);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for a dialog that has tv_note, since another dialog may be the latest one
                // first.
                return ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_note) != null;
            }
        });
        assertEquals("毛绒熊每人限兑2个", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_note));
        assertEquals(300, backend.state().tickets(USER_ID, 1));
    }

    @Test
    public void exchangeAGiftOnline() throws Exception {
        ModeExchangeActivity modes = openModes();
        click(modes, R.id.ll_onlie_exchaneg);
        OnLineExchangeActivity online = follow(modes);
        waitShown(online.findViewById(R.id.lv_exchange));
        ListView list = (ListView) online.findViewById(R.id.lv_exchange);
        // getChildAt(0) is the first row the list has attached.
        View row = list.getChildAt(0);
        assertEquals("话费10元", text(row, R.id.tv_lipiao_name));
        assertEquals("300", text(online.getWindow().getDecorView(), R.id.tv_account_lipiao));

        row.findViewById(R.id.tv_online_exchange).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定兑换该礼品吗？", text(confirm.getWindow().getDecorView(), R.id.tv_dialog_content));
        confirm.findViewById(R.id.tv_noclear).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "兑换成功".equals(latestToast());
            }
        });
        // Worked: 300 − 200 = 100 tickets left, so this gift cost 200. The new record's
        // exchange_type is 1.
        assertEquals(100, backend.state().tickets(USER_ID, 1));
        assertEquals(1, ((Number) last(backend.state().exchanges(USER_ID)).get("exchange_type")).intValue());
        // the list reloads with the balance left
        final TextView balance = (TextView) online.findViewById(R.id.tv_account_lipiao);
        // The list reloads after the exchange, and waiting for 100 shows that the reload happened.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "100".equals(balance.getText().toString());
            }
        });
    }

    @Test
    public void seeMyExchangeRecordsPaged() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve past exchanges for user 1004, using gift 301 for the first eleven and 303 for
            // the last. The i % 9 keeps the day a single digit from 1 to 9, so each date string
            // keeps its form.
            backend.state().addPastExchange(1004, i < 11 ? 301 : 303, 1, "2026-12-0" + (1 + i % 9) + " 10:00:00");
        }
        MainActivity main = CityJobsTest.startLoggedInAs(1004, "");
        click(main, R.id.rb_exchange);
        idle(500);
        main.findViewById(R.id.rl_my_exchange).performClick();
        ExChangeRecordActivity records = follow(main);
        final ListView list = (ListView) records.findViewById(R.id.lv_rlv);
        waitShown(list);
        // the pull-to-refresh header, a page of ten, the footer
        assertEquals(1 + 10 + 1, list.getAdapter().getCount());
        // Position 1 is the first record after the refresh header.
        View newest = list.getAdapter().getView(1, null, list);
        assertEquals("在线兑换", text(newest, R.id.tv_exchage_type));
        assertEquals("欢乐电玩城", text(newest, R.id.tv_shop_name));
        assertEquals("12-03 10:00", text(newest, R.id.tv_exchage_time));

        // Selecting the last position puts the footer on screen. The list's own OnScrollListener
        // is then read from AbsListView's private mOnScrollListener field and given
        // SCROLL_STATE_IDLE, which leads to the second page being asked for.
        list.setSelection(list.getCount() - 1);
        idle(100);
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener"))
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Once the remaining two records arrive, the list holds 1 + 12 + 1 = 14 rows.
                return list.getAdapter().getCount() == 1 + 12 + 1;
            }
        });
        // Position 12 is the twelfth record, the last one on the second page.
        assertEquals("前台兑换", text(list.getAdapter().getView(12, null, list), R.id.tv_exchage_type));
    }
}
