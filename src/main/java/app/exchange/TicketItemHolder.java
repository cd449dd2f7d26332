/*
 * Binds one gift row of a store list and keeps a shared cart map in step with its minus and plus
 * buttons. bind resets the row and shows the stored quantity when a cart entry has the same gift
 * id. If none is stored for the row's position, it also puts a new ExchangeOrderInfo there.
 * onClick reads that entry by the bound position, changes its quantity, stores it through CartDao,
 * keeps the cart total within the limit using computeTotalPrice, and then notifies the listener
 * and the adapter. createView must run before bind, since bind and onClick use the views it looks
 * up.
 */
package app.exchange;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.game.R;
import com.mireno.game.exchange.activity.ExChangePagerActivity;
import com.mireno.game.exchange.http.bean.ExchangeOrderInfo;
import com.mireno.game.exchange.http.bean.StoreGiftInfo;
import com.mireno.game.views.RoundImageView;

import com.cyneno.common.AnimationHelper;

import app.adapter.BindableHolder;
import app.dao.CartDao;
import app.list.model.IndexedItem;
import app.ui.dialog.AppUtil;

import session.UserSession;

import eventbus.MessageBus;

import imageloader.ImageLoader;

import java.util.Map;

/**
 * Displays a single gift ticket with buttons to add it to or remove it from the cart.
 */
public class TicketItemHolder extends BindableHolder implements View.OnClickListener {
    private RoundImageView headerView;
    private TextView nameView;
    private TextView priceView;
    private ImageView plusButton;
    /**
     * lessButton and countView are package-visible so that AnimationHideListener can set them GONE
     * after the hide animation.
     */
    ImageView lessButton;
    TextView countView;

    private ExChangePagerActivity.GiftListAdapter adapter;
    private int boundPosition; //position of the bound item
    private CartChangeListener listener;

    /**
     * Raw map from list position to ExchangeOrderInfo; the same instance is handed to the listener
     * after each change.
     */
    private Map cart;
    /**
     * Copied into each new entry's order count, which is the limit that computeTotalPrice results
     * are checked against.
     */
    private int type;
    /**
     * Stored in each new entry's order type and passed as the store id in every CartDao call.
     */
    private int storeId;

    /**
     * Receives the whole cart map after each change that is kept.
     */
    public interface CartChangeListener {
        void onCartChanged(final Map cart);
    }

    /**
     * Binds the given item as a {@link StoreGiftInfo}.
     *
     * @param object   the gift to bind
     * @param position the position of the item
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBind(final Object object, int position) {
        // The cast throws ClassCastException for any item that is not a StoreGiftInfo.
        this.bind((StoreGiftInfo) object, position);
    }

    /**
     * Initializes a newly created instance.
     *
     * @param adapter  the adapter holding this object
     * @param listener notified when the cart changes
     * @param cart     the cart items keyed by position
     */
    public TicketItemHolder(final ExChangePagerActivity.GiftListAdapter adapter, final CartChangeListener listener, Map cart, int type, int storeId) {
        this.adapter = adapter;
        this.listener = listener;
        this.cart = cart;
        this.type = type;
        this.storeId = storeId;
    }

    /**
     * 创建布局
     */
    @Override
    public View createView() {
        View view = View.inflate(AppUtil.getAppContext(), R.layout.item_exchange_lipiao_info, null);
        headerView = (RoundImageView) view.findViewById(R.id.iv_lipiao_header);
        nameView = (TextView) view.findViewById(R.id.tv_lipiao_name);
        priceView = (TextView) view.findViewById(R.id.tv_liping_jiage);
        lessButton = (ImageView) view.findViewById(R.id.tv_less_btn);
        countView = (TextView) view.findViewById(R.id.tv_lipiao_duihuan_geshu);
        plusButton = (ImageView) view.findViewById(R.id.tv_plus_btn);

        lessButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);

        return view;
    }

    /**
     * Binds the specified ticket.
     *
     * @param ticket the ticket to bind
     */
    @SuppressLint("WrongConstant")
    public void bind(final StoreGiftInfo ticket, final int position) {

        boundPosition = position; //current position, used by the click handlers

        // Views are reused between rows, so the row is reset to hidden with a count of zero before
        // the cart is checked.
        lessButton.setVisibility(View.GONE);
        countView.setVisibility(View.GONE);

        nameView.setText("" + ticket.getName());

        countView.setText("0");

        priceView.setText(ticket.getPrice() + "");

        headerView.setTag(ticket.getPhotoUrl());

        // The tag was just set from the same URL, so the image loads whenever the URL is non-null;
        // a null URL shows the default icon instead.
        if (headerView.getTag() != null && headerView.getTag().equals(ticket.getPhotoUrl())) {
            ImageLoader.getInstance().displayImage(ticket.getPhotoUrl(), headerView); //下载图标
        } else {
            headerView.setImageResource(R.mipmap.small_dwds_nomal_icon);
        }

        // Looks up keys 0 to size-1 and matches by gift id, so a quantity stored under any
        // position shows here; the last matching entry with a positive quantity sets the text.
        for (int i = 0; i < cart.size(); i++) {
            ExchangeOrderInfo exchangeOrderInfo = (ExchangeOrderInfo) cart.get(i);
            if (exchangeOrderInfo.getOrderId() == ticket.getGiftId()) {
                if (exchangeOrderInfo.getOrderStatus() > 0) {

                    lessButton.setVisibility(View.VISIBLE);
                    countView.setVisibility(View.VISIBLE);

                    countView.setText("" + exchangeOrderInfo.getOrderStatus());
                }
            }
        }

        // An existing entry is kept, so the quantity survives rebinding the same position. A new
        // entry starts at the displayed count: 0, unless a match was found above.
        if (!cart.containsKey(position)) {

            // The text is either "0" or a number set above, so parsing does not fail.
            int goodCount = Integer.parseInt(countView.getText().toString().trim());

            final ExchangeOrderInfo orderInfo = new ExchangeOrderInfo();

            orderInfo.setOrderId(ticket.getGiftId());

            orderInfo.setOrderStatus(goodCount);

            orderInfo.setOrderScoreValue(ticket.getPrice());

            orderInfo.setOrderScore(ticket.getName());

            // The type value becomes this entry's spending limit for the checks in onClick.
            orderInfo.setOrderCount(type);

            orderInfo.setOrderUrl(ticket.getPhotoUrl());

            orderInfo.setOrderType(storeId);

            cart.put(position, orderInfo);
        }
    }

    /**
     * Invoked when a view has been clicked.
     *
     * @param v the view that was clicked
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // Clicks are ignored until bind has stored an entry for this position.
        if (cart.containsKey(boundPosition)) {

            final ExchangeOrderInfo orderInfo = (ExchangeOrderInfo) cart.get(boundPosition);
            //当前物品存储的数量
            int count = orderInfo.getOrderStatus();

            switch (v.getId()) {
                case R.id.tv_less_btn:

                    // At a count of 1 or less the row is about to show zero, so both views animate
                    // out, and AnimationHideListener sets them GONE when the animation ends.
                    if (count <= 1) { //count drops to zero, so hide the less button and the count view

                        final AnimationSet hideAnimSet = AnimationHelper.createHideAnimation();
                        lessButton.startAnimation(hideAnimSet);
                        countView.startAnimation(hideAnimSet);

                        hideAnimSet.setAnimationListener(new AnimationHideListener(this));
                    }

                    if (count >= 1) {
                        orderInfo.setOrderStatus(--count); // count value - 1
                        if (orderInfo.getOrderStatus() == 0) {

                            // At zero the record is deleted instead of being saved with a count of
                            // 0.
                            CartDao.getInstance().deleteGift(UserSession.getInstance().getUserId(), storeId, orderInfo.getOrderId());

                        } else {
                            saveCount(orderInfo, orderInfo.getOrderStatus());
                        }
                    } else { //数量已为0，清除记录

                        // Handles a count already at 0 or below: it forces 0, clears the time and
                        // deletes the record.
                        orderInfo.setOrderStatus(0);

                        orderInfo.setOrderTime(0L);

                        CartDao.getInstance().deleteGift(UserSession.getInstance().getUserId(), storeId, orderInfo.getOrderId());
                    }

                    refreshCart();
                    break;

                case R.id.tv_plus_btn:

                    // The first add stamps the time; emptying the entry resets it to 0.
                    if (orderInfo.getOrderTime() == 0L) {
                        orderInfo.setOrderTime(System.currentTimeMillis());
                    } //save order time

                    // Going up from zero shows the minus button and count again, after bind or the
                    // hide listener made them GONE.
                    if (count <= 0) {

                        final AnimationSet showAnimSet = AnimationHelper.createShowAnimation();
                        lessButton.startAnimation(showAnimSet);
                        countView.startAnimation(showAnimSet);

                        lessButton.setVisibility(View.VISIBLE);
                        countView.setVisibility(View.VISIBLE);
                    }

                    // Example: limit 100, cart total 90, unit price 20. Going from 2 to 3 gives
                    // 110, which is over 100, so the count goes back to 2, is stored again and a
                    // toast shows. At a total of 100 or less, the fly animation plays instead.
                    if (count >= 0) {
                        orderInfo.setOrderStatus(++count); // count value + 1
                        saveCount(orderInfo, orderInfo.getOrderStatus());

                        if (computeTotalPrice() > orderInfo.getOrderCount()) { //超出可用券数，撤销本次增加

                            orderInfo.setOrderStatus(--count);

                            saveCount(orderInfo, orderInfo.getOrderStatus());

                            showInsufficientToast();
                        } else {
                            playFlyAnimation();
                        }
                    } else {
                        // A negative count is set to exactly 1, then checked the same way, falling
                        // back to 0 if it is over the limit.
                        orderInfo.setOrderStatus(1);
                        saveCount(orderInfo, 1);
                        if (computeTotalPrice() > orderInfo.getOrderCount()) { //超出可用券数，撤销本次增加
                            orderInfo.setOrderStatus(0);
                            saveCount(orderInfo, 0);
                            showInsufficientToast();
                        } else {
                            playFlyAnimation();
                        }
                    }

                    // Checked after any rollback, so the list refreshes unless the total is still
                    // above the limit.
                    if (computeTotalPrice() <= orderInfo.getOrderCount()) {
                        refreshCart();
                    }
                    break;
            }

        }
    }

    /**
     * Posts the plus button's screen position (left, top) on MessageBus as an IndexedItem for any
     * subscriber to use.
     */
    private void playFlyAnimation() {
        final int[] location = new int[2];
        plusButton.getLocationOnScreen(location); //获取当前View的位置
        //left,top
        final IndexedItem item = new IndexedItem(location[0], location[1]); //创建一个IndexedItem对象

        MessageBus.getInstance().post(item);//post IndexedItem
    }

    /**
     * Stores the count under the user id, this holder's storeId and the gift id; it is used both
     * for new counts and for rollbacks.
     */
    private void saveCount(final ExchangeOrderInfo orderInfo, int count) {
        CartDao.getInstance().updateOrInsert(UserSession.getInstance().getUserId(), storeId, orderInfo.getOrderId(), count);
    }


    @SuppressLint("WrongConstant")
    private void showInsufficientToast() {
        Toast.makeText(AppUtil.getAppContext(), AppUtil.getAppContext().getString(R.string.game_nomal_ticket_insufficient), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sums price times quantity over entries with a positive quantity at keys 0 to size-1; only
     * the price sum is returned. Example: 20×3 + 15×2 = 90.
     */
    public int computeTotalPrice() {
        int totalPrice = 0;
        int totalCount = 0;
        for (int i = 0; i < this.cart.size(); i++) {
            ExchangeOrderInfo item = (ExchangeOrderInfo) this.cart.get(i);
            if (item.getOrderStatus() > 0) {
                totalCount += item.getOrderStatus();
                totalPrice += item.getOrderScoreValue() * item.getOrderStatus();
            }
        }
        return totalPrice;
    }

    /**
     * The listener and the adapter both receive the map after the change has already been made.
     */
    private void refreshCart() {
        listener.onCartChanged(this.cart);
        //这里需执行刷新列表的操作
        adapter.notifyDataSetChanged();
    }
}
