/*
 * Shows one cart entry in a popup list, with its name, unit price and quantity, and lets the user
 * change the quantity with minus and plus buttons. The cart map is shared with TicketItemHolder,
 * which fills it with ExchangeOrderInfo objects keyed by list position. A click here finds the
 * matching entry in that map, changes its quantity, stores it through CartDao, then refreshes the
 * adapter and notifies the CartChangeListener. createView must run before onBind, because onBind
 * writes into the text views that createView looks up.
 */
package app.exchange;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.game.R;
import com.mireno.game.exchange.activity.ExChangePagerActivity;
import com.mireno.game.exchange.http.bean.ExchangeOrderInfo;

import app.adapter.BindableHolder;
import app.dao.CartDao;
import app.ui.dialog.AppUtil;

import session.UserSession;

import java.util.Map;
import java.util.Set;

public class CartPopupHolder extends BindableHolder implements View.OnClickListener {

    private ExChangePagerActivity.GiftListAdapter adapter;
    private TicketItemHolder.CartChangeListener listener;

    private TextView nameView;
    private TextView priceView;
    private TextView countView;

    /**
     * Raw map from list position to ExchangeOrderInfo; changes made here are visible to every
     * holder given the same map.
     */
    private Map cart;
    /**
     * Entry from the last onBind; both click handlers use its order id to find the matching cart
     * entry.
     */
    private ExchangeOrderInfo selectedItem;

    private int position3;

    /**
     * Initializes a newly created instance.
     *
     * @param adapter  the adapter holding this object
     * @param listener notified when the cart changes
     */
    public CartPopupHolder(final Map cart, final ExChangePagerActivity.GiftListAdapter adapter,
                           TicketItemHolder.CartChangeListener listener) {

        this.cart = cart;
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * 创建布局
     */
    @Override
    public View createView() {

        View view = View.inflate(AppUtil.getAppContext(), R.layout.item_popwindow_buycart, null);
        nameView = (TextView) view.findViewById(R.id.tv_ticket_name);
        priceView = (TextView) view.findViewById(R.id.tv_ticket_jiage);
        countView = (TextView) view.findViewById(R.id.tv_ticket_number);
        ImageView less = (ImageView) view.findViewById(R.id.iv_ticket_less);
        ImageView plus = (ImageView) view.findViewById(R.id.iv_ticket_plus);
        less.setOnClickListener(this);
        plus.setOnClickListener(this);

        return view;
    }

    /**
     * Binds the specified cart item.
     *
     * @param item     the cart item to bind
     * @param position the position of the cart item in the list view
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(final Object item, final int position) {
        selectedItem = (ExchangeOrderInfo) item;
        if (selectedItem != null) {
            // The quantity is kept in the order status field, as in TicketItemHolder.
            nameView.setText(selectedItem.getOrderScore());
            priceView.setText("" + selectedItem.getOrderScoreValue());
            countView.setText("" + selectedItem.getOrderStatus());
        }
    }

    @Override
    public void onClick(View v) {
        // onBind must have run first, since both branches read selectedItem.
        switch (v.getId()) {
            case R.id.iv_ticket_less:
                decreaseCount(selectedItem.getOrderId());
                break;
            case R.id.iv_ticket_plus:
                increaseCount(selectedItem.getOrderId());
                break;
        }
    }

    /**
     * Scans every cart entry for the given gift id and lowers its quantity by one. The new value
     * is stored under the user id, the entry's order type and the gift id; TicketItemHolder fills
     * the order type with the store id.
     */
    private void decreaseCount(int giftId) {
        for (Map.Entry<Integer, ExchangeOrderInfo> entry : (Set<Map.Entry<Integer, ExchangeOrderInfo>>) cart.entrySet()) {
            ExchangeOrderInfo info = entry.getValue();
            if (info.getOrderId() == giftId) {
                if (info.getOrderStatus() >= 1) {
                    info.setOrderStatus(info.getOrderStatus() - 1);
                    CartDao.getInstance().updateOrInsert(UserSession.getInstance().getUserId(), info.getOrderType(), info.getOrderId(), info.getOrderStatus());
                } else {
                    // Reached when the quantity is already below 1: the order time is cleared and
                    // zero is stored instead of a negative count.
                    info.setOrderTime(0L);
                    CartDao.getInstance().updateOrInsert(UserSession.getInstance().getUserId(), info.getOrderType(), info.getOrderId(), 0);
                    info.setOrderStatus(0);
                }
            }

            refreshCart();
        }
    }

    /**
     * Adds one to the matching entry and stores it. It then checks the cart total against the
     * entry's order count, which TicketItemHolder fills from its type argument and which acts as
     * the limit. If the total is over the limit, the quantity is rolled back and stored again, and
     * a toast is shown. Example: with a limit of 100, other items totalling 80 and a unit price of
     * 30, going from 0 to 1 gives 110, so the quantity returns to 0.
     */
    public void increaseCount(int giftId) {
        for (Map.Entry<Integer, ExchangeOrderInfo> item : (Set<Map.Entry<Integer, ExchangeOrderInfo>>) cart.entrySet()) {
            ExchangeOrderInfo info = item.getValue();
            if (info.getOrderId() == giftId) {
                info.setOrderStatus(info.getOrderStatus() + 1);
                CartDao.getInstance().updateOrInsert(UserSession.getInstance().getUserId(), info.getOrderType(), info.getOrderId(), info.getOrderStatus());

                if (computeTotalPrice() > info.getOrderCount()) {//超过兑换券不能增加
                    info.setOrderStatus(info.getOrderStatus() - 1);
                    CartDao.getInstance().updateOrInsert(UserSession.getInstance().getUserId(), info.getOrderType(), info.getOrderId(), info.getOrderStatus());
                    showInsufficientToast();
                }
            }

            // Checked after any rollback, so the refresh is skipped only while the total still
            // exceeds this entry's limit.
            if (computeTotalPrice() <= info.getOrderCount()) { //满足条件才能刷新
                refreshCart();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void showInsufficientToast() {
        Toast.makeText(AppUtil.getAppContext(), AppUtil.getAppContext().getString(R.string.game_nomal_ticket_insufficient), Toast.LENGTH_SHORT).show();
    }

    private void refreshCart() {
        adapter.notifyDataSetChanged();
        listener.onCartChanged(this.cart);
    }

    /**
     * Sums unit price times quantity over entries with a positive quantity, looking up keys 0 to
     * size-1. These match the position keys used by TicketItemHolder. Example: entries of 30×2 and
     * 50×1 give 110.
     */
    private int computeTotalPrice() {
        int totalPrice = 0;
        for (int i = 0; i < this.cart.size(); i++) {
            ExchangeOrderInfo item = (ExchangeOrderInfo) cart.get(i);
            if (item.getOrderStatus() > 0) {
                totalPrice += item.getOrderScoreValue() * item.getOrderStatus();
            }
        }

        return totalPrice;
    }
}
