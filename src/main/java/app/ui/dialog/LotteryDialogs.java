/*
 * Static holder of the egg-lottery UI. It shows the egg dialog, runs a draw on five rolling digit
 * columns, and shows the coupon, ticket, lucky-draw, share-coin and end-game dialogs. All state
 * lives in static fields shared with the listener and callback classes of this package. The egg
 * dialog and the coupon dialog are each kept in one field and reused until they are cleared. A
 * draw runs from showEggDialog through EggClickListener to drawLottery, which locks canDraw,
 * starts the reels with setScrolling(true) and sends a CouponLotteryRequest. DrawRequestCallback
 * then updates the counts and schedules startScrollTask, and onColumnStopped later freezes the
 * columns one at a time. showEggDialog must bind the column views before setScrolling or
 * onColumnStopped runs.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.net.complaint.ComplaintRequest;
import app.ui.popup.CoinToast;
import session.UserSession;
import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.base.http.bean.RequestParams;
import com.mireno.game.receiver.http.bean.CritEggsBean;
import com.mireno.game.receiver.http.bean.EndGameInfo;
import com.mireno.game.receiver.http.bean.RankInfo;
import com.cyneno.RequestManager;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import game.recharge.request.LotteryCountRequest;
import requests.CouponLotteryRequest;
import requests.ShareCoinsRequest;

import java.util.ArrayList;
import java.util.List;

public class LotteryDialogs {


    /**
     * Only showEggDialog creates this dialog, and only when the field is null; EggClickListener
     * and showTicketDialog dismiss it and set it back to null.
     */
    static Dialog eggDialog;
    /**
     * Reused by showCouponDialog while it is non-null; CouponClickListener dismisses it and sets
     * it to null.
     */
    static Dialog couponDialog;

    /**
     * Reset to 4 by DrawResultRunnable on each successful draw.
     */
    static int remainingRounds = 4;
    /**
     * Draw lock. drawLottery clears it before sending a request. It is set again on a request
     * error, when column index 0 stops, or when EggClickListener closes the egg dialog.
     */
    public static boolean canDraw = true;
    static long countdownSeconds = 60L;

    /**
     * Each columnNActive flag gates scrollColumn for its column; setScrolling sets all five
     * together, and onColumnStopped clears one at a time.
     */
    static boolean column1Active = true;
    @SuppressLint("StaticFieldLeak")
    private static ViewAnimator scrollAnimator1;
    static boolean column2Active = true;
    @SuppressLint("StaticFieldLeak")
    private static ViewAnimator scrollAnimator2;
    static boolean column3Active = true;
    @SuppressLint("StaticFieldLeak")
    private static ViewAnimator scrollAnimator3;
    static boolean column4Active = true;
    @SuppressLint("StaticFieldLeak")
    private static ViewAnimator scrollAnimator4;
    static boolean column5Active = true;
    @SuppressLint("StaticFieldLeak")
    private static ViewAnimator scrollAnimator5;

    /**
     * Static text views shown in place of each animator once its column stops; they hold the final
     * digit.
     */
    @SuppressLint("StaticFieldLeak")
    private static TextView scrollText1;
    @SuppressLint("StaticFieldLeak")
    private static TextView scrollText2;
    @SuppressLint("StaticFieldLeak")
    private static TextView scrollText3;
    @SuppressLint("StaticFieldLeak")
    private static TextView scrollText4;
    @SuppressLint("StaticFieldLeak")
    private static TextView scrollText5;

    /**
     * delayHandler runs startScrollTask, and each scrollHandlerN runs its column's task. They use
     * the no-argument Handler constructor, so each binds to the Looper of the thread that first
     * loads this class.
     */
    static Handler delayHandler = new Handler();
    static Handler scrollHandler1 = new Handler();
    static Handler scrollHandler2 = new Handler();
    static Handler scrollHandler3 = new Handler();
    static Handler scrollHandler4 = new Handler();
    static Handler scrollHandler5 = new Handler();

    /**
     * setScrolling(true) replaces these task objects on each start, so removeCallbacks cancels
     * only posts of the most recent instances.
     */
    static Runnable startScrollTask;
    static Runnable scrollTask1;
    static Runnable scrollTask2;
    static Runnable scrollTask3;
    static Runnable scrollTask4;
    static Runnable scrollTask5;
    /**
     * Digits of the latest coupon amount from AppUtil.splitDigits, set before startScrollTask is
     * queued.
     */
    static int[] scrollNumbers;
    /**
     * showEggDialog sets this to false, and only showTicketDialog sets it true again, when it
     * closes the egg dialog.
     */
    static boolean eggDialogHidden = true;
    /**
     * Gates scheduleCouponDialog. showEggDialog clears it so coupon dialogs wait while the egg
     * dialog is up, and EggClickListener sets it again when it closes that dialog.
     */
    static boolean canShowCoupon = true;
    /**
     * Remaining draws. It is taken from the bean in showEggDialog, then overwritten by each draw
     * result and each lottery-count result.
     */
    static int lotteryCount = 0;

    /**
     * False while a lucky-draw dialog is open; showLuckyDrawDialog clears it, and each of that
     * dialog's three click listeners sets it again.
     */
    static boolean canShowLuckyDraw = true;

    /**
     * Tickets won in the last draw, shown in the ticket dialog and in the toast when column index
     * 0 stops.
     */
    static int giftCount = 0;

    @SuppressLint("SetTextI18n")
    public static void showEggDialog(final CritEggsBean bean, final Activity mActivity) {
        // Shows the dialog only for the session user's own bean with draws left. For example, a
        // bean for user 7 while the session user is 8, or a bean with a lottery count of 0,
        // returns without touching any state.
        if (mActivity == null || UserSession.getInstance().getUserId() != bean.getUser_id() || bean.getLotteryCount() <= 0) {
            return;
        }
        // The bean's own activity takes priority over the caller's.
        Activity activity = bean.getActivity() != null ? bean.getActivity() : mActivity;
        eggDialogHidden = false;
        canShowCoupon = false;
        lotteryCount = bean.getLotteryCount();
        // The Dialog object is reused across calls, but the content view is inflated again each
        // time and the column fields below are rebound to the new views.
        if (eggDialog == null) {
            eggDialog = new Dialog(activity, R.style.Dialog);
        }
        View itemView = LayoutInflater.from(activity).inflate(R.layout.baoji_color_eggs_dialog, null);
        TextView number = itemView.findViewById(R.id.tv_lucky_draw_number);
        number.setText(lotteryCount + "");
        ImageView btnClose = itemView.findViewById(R.id.iv_close);

        // setScrolling and onColumnStopped use these fields directly, so they must be bound here
        // before either method runs.
        scrollAnimator1 = itemView.findViewById(R.id.auto_animator1);
        scrollAnimator2 = itemView.findViewById(R.id.auto_animator2);
        scrollAnimator3 = itemView.findViewById(R.id.auto_animator3);
        scrollAnimator4 = itemView.findViewById(R.id.auto_animator4);
        scrollAnimator5 = itemView.findViewById(R.id.auto_animator5);


        scrollText1 = itemView.findViewById(R.id.tv_animator1);
        scrollText2 = itemView.findViewById(R.id.tv_animator2);
        scrollText3 = itemView.findViewById(R.id.tv_animator3);
        scrollText4 = itemView.findViewById(R.id.tv_animator4);
        scrollText5 = itemView.findViewById(R.id.tv_animator5);

        ImageView imageView = itemView.findViewById(R.id.tv_lucky_draw);
        // The guard above makes lotteryCount positive at this point, so this always picks the draw
        // image.
        imageView.setImageResource(lotteryCount > 0 ? R.drawable.draw_baoji_eggs_bg : R.mipmap.small_eggs_btn_exchange_icon);
        TextColorHelper.applyImagePressEffect(imageView);
        TextColorHelper.applyImagePressEffect(btnClose);
        // The same activity is passed twice: as the source for the exchange intent and as the host
        // for drawLottery.
        imageView.setOnClickListener(new EggClickListener(bean, activity, number, imageView, activity));
        btnClose.setOnClickListener(new ExitClickListener(activity));

        eggDialog.setCancelable(false);
        eggDialog.setCanceledOnTouchOutside(false);
        eggDialog.setContentView(itemView);
        // eggDialog is non-null here, so this check only avoids calling show on a dialog that is
        // already visible.
        if (eggDialog != null && !eggDialog.isShowing()) {
            canShowCoupon = false;
            eggDialog.show();
        }
        // The width is set after show, to AppUtil.getScreenSize()[0] times 0.94, truncated; for
        // example, 1080 gives 1015.
        WindowManager.LayoutParams params = eggDialog.getWindow().getAttributes();
        params.width = (int) ((double) AppUtil.getScreenSize()[0] * 0.94D);
        eggDialog.getWindow().setAttributes(params);
    }

    /**
     * Switches all five columns together, either to rolling animators or to the static result
     * text.
     */
    @SuppressLint("WrongConstant")
    static void setScrolling(boolean isScrolling, Activity mActivity) {
        column1Active = isScrolling;
        column2Active = isScrolling;
        column3Active = isScrolling;
        column4Active = isScrolling;
        column5Active = isScrolling;


        scrollText1.setVisibility(isScrolling ? View.GONE : View.VISIBLE);
        scrollText2.setVisibility(isScrolling ? View.GONE : View.VISIBLE);
        scrollText3.setVisibility(isScrolling ? View.GONE : View.VISIBLE);
        scrollText4.setVisibility(isScrolling ? View.GONE : View.VISIBLE);
        scrollText5.setVisibility(isScrolling ? View.GONE : View.VISIBLE);


        scrollAnimator1.setVisibility(isScrolling ? View.VISIBLE : View.GONE);
        scrollAnimator2.setVisibility(isScrolling ? View.VISIBLE : View.GONE);
        scrollAnimator3.setVisibility(isScrolling ? View.VISIBLE : View.GONE);
        scrollAnimator4.setVisibility(isScrolling ? View.VISIBLE : View.GONE);
        scrollAnimator5.setVisibility(isScrolling ? View.VISIBLE : View.GONE);

        // Starting creates new task objects bound to this activity, then refills each animator and
        // posts its task.
        if (isScrolling) {
            startScrollTask = new StartScrollTask(mActivity);
            scrollTask1 = new ScrollTask1(mActivity);
            scrollTask2 = new ScrollTask2(mActivity);
            scrollTask3 = new ScrollTask3(mActivity);
            scrollTask4 = new ScrollTask4(mActivity);
            scrollTask5 = new ScrollTask5(mActivity);
            // Ten digits from 9 down to 0, shared by all five columns.
            List<Integer> digits = new ArrayList<>();
            for (int i = 9; 0 <= i; i--) {
                digits.add(i);
            }
            populateColumn(scrollAnimator1, digits, scrollHandler1, 1, mActivity);
            populateColumn(scrollAnimator2, digits, scrollHandler2, 2, mActivity);
            populateColumn(scrollAnimator3, digits, scrollHandler3, 3, mActivity);
            populateColumn(scrollAnimator4, digits, scrollHandler4, 4, mActivity);
            populateColumn(scrollAnimator5, digits, scrollHandler5, 5, mActivity);
        } else {
            // Stopping removes pending posts of the current task instances, including the delayed
            // start task.
            scrollHandler1.removeCallbacks(scrollTask1);
            scrollHandler2.removeCallbacks(scrollTask2);
            scrollHandler3.removeCallbacks(scrollTask3);
            scrollHandler4.removeCallbacks(scrollTask4);
            scrollHandler5.removeCallbacks(scrollTask5);

            delayHandler.removeCallbacks(startScrollTask);
        }
    }

    /**
     * Rebuilds the animator with one inflated TextView per number, then posts the task for the
     * given 1-based column; any other column value posts nothing.
     */
    @SuppressLint("SetTextI18n")
    private static void populateColumn(ViewAnimator animator, List<Integer> numbers, Handler handler, int column, Activity mActivity) {
        // Clearing first keeps repeated starts from stacking a second set of digit views.
        animator.removeAllViews();
        for (int i = 0; i < numbers.size(); i++) {
            TextView itemView = (TextView) View.inflate(mActivity, R.layout.item_auto_scroll_eggs_layout, null);
            itemView.setText(numbers.get(i) + "");
            animator.addView(itemView);
        }
        switch (column) {
            case 1:
                handler.post(scrollTask1);
                break;
            case 2:
                handler.post(scrollTask2);
                break;
            case 3:
                handler.post(scrollTask3);
                break;
            case 4:
                handler.post(scrollTask4);
                break;
            case 5:
                handler.post(scrollTask5);
                break;
        }
    }

    /**
     * Freezes one column, reading the result array in reverse: index 0 shows result[4] in the
     * first column and index 4 shows result[0] in the fifth. For example, result {1,2,3,4,5} shows
     * 5,4,3,2,1 in columns one to five. The array needs at least five entries.
     */
    @SuppressLint({"WrongConstant", "SetTextI18n"})
    static void onColumnStopped(int[] result, int column, Activity mActivity) {
        switch (column) {
            case 0:
                scrollAnimator1.setVisibility(View.GONE);
                scrollText1.setVisibility(View.VISIBLE);
                scrollText1.setText(result[4] + "");
                scrollHandler1.removeCallbacks(scrollTask5);
                column1Active = false;
                // Index 0 is the only case that unlocks drawing, cancels any pending start task
                // and toasts the number of tickets won.
                canDraw = true;

                delayHandler.removeCallbacks(startScrollTask);
                ToastUtil.showToast(mActivity, "恭喜您抽中" + giftCount + "张礼票!");
                break;
            case 1:
                scrollAnimator2.setVisibility(View.GONE);
                scrollText2.setVisibility(View.VISIBLE);
                scrollText2.setText(result[3] + "");
                scrollHandler2.removeCallbacks(scrollTask4);
                column2Active = false;
                break;
            case 2:
                scrollAnimator3.setVisibility(View.GONE);
                scrollText3.setVisibility(View.VISIBLE);
                scrollText3.setText(result[2] + "");
                scrollHandler3.removeCallbacks(scrollTask3);
                column3Active = false;
                break;
            case 3:
                scrollAnimator4.setVisibility(View.GONE);
                scrollText4.setVisibility(View.VISIBLE);
                scrollText4.setText(result[1] + "");
                scrollHandler4.removeCallbacks(scrollTask2);
                column4Active = false;
                break;
            case 4:
                scrollAnimator5.setVisibility(View.GONE);
                scrollText5.setVisibility(View.VISIBLE);
                scrollText5.setText(result[0] + "");
                scrollHandler5.removeCallbacks(scrollTask1);
                column5Active = false;
                break;

        }
    }

    /**
     * Shows a separate ticket dialog with giftCount. It first closes the egg dialog, but only when
     * that dialog is visible and no draws remain.
     */
    static void showTicketDialog(Activity mActivity) {
        if (eggDialog != null && eggDialog.isShowing() && lotteryCount <= 0) {
            eggDialogHidden = true;
            eggDialog.dismiss();
            eggDialog = null;
        }
        Dialog dialog = new Dialog(mActivity, R.style.Dialog);
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.put_coin_box_dialog_item, null);
        TextView get_title = itemView.findViewById(R.id.tv_get_title);
        TextView get_explain = itemView.findViewById(R.id.tv_get_explain);
        TextView get_number = itemView.findViewById(R.id.tv_get_number);
        TextView get_sure = itemView.findViewById(R.id.tv_get_sure);
        ImageView get_icon = itemView.findViewById(R.id.iv_get_icon);

        get_title.setText("获得礼票");
        get_explain.setText("在兑换页兑换礼品");
        get_number.setText(String.format(mActivity.getResources().getString(R.string.game_nomal_get_coin_number), giftCount + ""));
        get_icon.setImageResource(R.mipmap.get_tickets_icon);

        get_sure.setText(mActivity.getResources().getString(R.string.game_naomal_receive_coupon_tip));
        get_sure.setOnClickListener(new DismissDialogListener2(dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(itemView);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 80% of AppUtil.getScreenSize()[0], truncated; for example, 1080 gives 864.
        lp.width = (int) ((double) (AppUtil.getScreenSize()[0]) * 0.8D);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Runs a draw from the egg button, deciding on the static lotteryCount.
     */
    @SuppressLint("SetTextI18n")
    static void drawLottery(int number, int store_id, TextView tv_lucky_draw_number, ImageView tv_lucky_draw, Activity activity) {
        boolean isCanDraw = true;
        // With no draws left, the reels stop and the count text and exchange icon are refreshed;
        // the else branch below repeats this and adds a toast.
        if (lotteryCount <= 0) {
            setScrolling(false, activity);
            tv_lucky_draw_number.setText("" + lotteryCount);
            tv_lucky_draw.setImageResource(R.mipmap.small_eggs_btn_exchange_icon);
        }
        isCanDraw = lotteryCount > 0;
        if (isCanDraw) {
            // While a request is running, canDraw is false, so a second tap only toasts and sends
            // nothing.
            if (!canDraw) {
                ToastUtil.showToast(activity, "抽奖正在进行中！");
            } else {
                // The lock is taken, an event with code 32 is posted, and the reels start before
                // the request is sent, so the animation runs while the app waits for the result.
                canDraw = false;
                MessageBus.getInstance().post(new ValueHolder(32));
                startScrolling(activity);
                // isCanDraw is true on this path, so the callback's array starts as {true}.
                CouponLotteryRequest couponLotteryRequest = new CouponLotteryRequest(new DrawRequestCallback(AppUtil.getAppContext(), new boolean[]{isCanDraw}, tv_lucky_draw_number, tv_lucky_draw, activity), store_id);
                RequestManager.getInstance().execute(couponLotteryRequest);
            }
        } else {
            setScrolling(false, activity);
            tv_lucky_draw_number.setText("" + lotteryCount);
            tv_lucky_draw.setImageResource(R.mipmap.small_eggs_btn_exchange_icon);
            TextColorHelper.applyImagePressEffect(tv_lucky_draw);
            ToastUtil.showToast(activity, "你没有抽奖机会啦！");
        }
    }

    private static void startScrolling(Activity mActivity) {
        setScrolling(true, mActivity);
    }

    /**
     * Advances one column by a single digit while its active flag is set; the column number is
     * 1-based, and other values do nothing.
     */
    static void scrollColumn(int column, Activity mActivity) {
        switch (column) {
            case 1:
                if (column1Active) {
                    animateColumn(scrollAnimator1, mActivity);
                }
                break;
            case 2:
                if (column2Active) {
                    animateColumn(scrollAnimator2, mActivity);
                }
                break;
            case 3:
                if (column3Active) {
                    animateColumn(scrollAnimator3, mActivity);
                }
                break;
            case 4:
                if (column4Active) {
                    animateColumn(scrollAnimator4, mActivity);
                }
                break;
            case 5:
                if (column5Active) {
                    animateColumn(scrollAnimator5, mActivity);
                }
                break;
        }
    }

    /**
     * Reapplies the out and in animations, then shows the next child; ViewAnimator wraps past the
     * last child, so after 0 the column returns to 9.
     */
    private static void animateColumn(ViewAnimator animator, Activity mActivity) {
        animator.setOutAnimation(mActivity, R.anim.auto_up_scroll_eggs_anim);
        animator.setInAnimation(mActivity, R.anim.auto_down_scroll_eggs_anim);
        animator.showNext();
    }

    /**
     * Queues the coupon dialog one second later. Nothing is queued while canShowCoupon is false or
     * the activity is null.
     */
    public static void scheduleCouponDialog(final EndGameInfo couponInfo, final Activity mActivity) {
        if (canShowCoupon && mActivity != null) {
            GameApplication.getMainHandler().postDelayed(new CouponShowRunnable(couponInfo, mActivity), 1000L);
        }
    }

    /**
     * Reuses couponDialog when it is present and replaces its content with a fresh view showing
     * the requested ticket count.
     */
    static void showCouponDialog(final EndGameInfo couponInfo, final Activity activity) {
        if (couponDialog == null) {
            if (activity != null) {
                couponDialog = new Dialog(activity, R.style.Dialog);
            }
        }
        View itemView = LayoutInflater.from(activity).inflate(R.layout.dialog_coupon_dialog_layout, null);
        TextView number = itemView.findViewById(R.id.tv_number);
        number.setText(String.format(activity.getResources().getString(R.string.game_number), couponInfo.getRequestTickets() + ""));
        ImageView btn = itemView.findViewById(R.id.iv_btn);
        TextColorHelper.applyImagePressEffect(btn);
        btn.setOnClickListener(new CouponClickListener(couponInfo, activity));
        couponDialog.setCanceledOnTouchOutside(false);
        couponDialog.setContentView(itemView);
        // Avoids calling show on a reused dialog that is already visible.
        if (!couponDialog.isShowing()) {
            couponDialog.show();
        }
        WindowManager.LayoutParams lp = couponDialog.getWindow().getAttributes();
        lp.width = (int) ((double) (AppUtil.getScreenSize()[0]) * 0.9D);
        couponDialog.getWindow().setAttributes(lp);
    }

    static void showMessage(String title, Activity activity) {
        new CoinToast(activity, title).show();
    }

    /**
     * Sends a ShareCoinsRequest with the params' store id and second value, handing the activity
     * to ShowResultCallback twice; a null activity sends nothing.
     */
    public static void requestDrawInfo(final RequestParams params) {
        Activity activity = params.getActivity();
        if (activity != null) {
            ShareCoinsRequest request = new ShareCoinsRequest(new ShowResultCallback(activity, activity), params.getStoreId(), params.getSecondValue());
            RequestManager.getInstance().execute(request);
        }
    }

    /**
     * Unlike requestDrawInfo, this reads the store id and second value from the nested getParams()
     * object; the result goes to LuckyDrawCallback.
     */
    public static void requestLuckyDraw(RequestParams params, Context context) {
        LotteryCountRequest request = new LotteryCountRequest(new LuckyDrawCallback(context, context), params.getParams().getStoreId(), params.getParams().getSecondValue());
        RequestManager.getInstance().execute(request);
    }

    /**
     * Clears canShowLuckyDraw before showing, so LuckyDrawResultRunnable does not open a second
     * dialog until one of the three listeners sets the flag again.
     */
    static void showLuckyDrawDialog(int number, String title, String url, Context context) {
        if (context != null) {
            canShowLuckyDraw = false;
            Dialog dialog = new Dialog(context, R.style.Dialog);
            View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_go_lucky_draw_dialog, null);
            LinearLayout dialog_lucky_drw_ll = itemView.findViewById(R.id.ll_close);

            ImageView acibtn_close = itemView.findViewById(R.id.acibtn_close);
            ImageView acibtn_open = itemView.findViewById(R.id.acibtn_open);
            TextColorHelper.applyImagePressEffect(acibtn_close);
            TextColorHelper.applyImagePressEffect(acibtn_open);

            dialog_lucky_drw_ll.setOnClickListener(new DismissDialogListener(dialog));
            acibtn_close.setOnClickListener(new CloseDialogListener(dialog));
            acibtn_open.setOnClickListener(new OpenWebClickListener(context, title, url, dialog));
            // The back key and outside touches cannot cancel it, so only the listeners close it,
            // and they restore the flag when they do.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(itemView);
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) ((double) (AppUtil.getScreenSize()[0]) * 0.9D);
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Shows the coin count with two close controls; a null activity shows nothing.
     */
    @SuppressLint("SetTextI18n")
    static void showShareCoinDialog(int number, Activity activity) {
        if (activity != null) {
            Dialog dialog = new Dialog(activity, R.style.Dialog);
            View itemView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_get_coin_layout, null);
            TextView tv_get_coin = itemView.findViewById(R.id.tv_get_coin);
            TextView tv_get_sure = itemView.findViewById(R.id.tv_get_sure);
            LinearLayout ll_close = itemView.findViewById(R.id.ll_close);
            tv_get_coin.setText(number + "");
            ll_close.setOnClickListener(new DismissDialogListener2(dialog));
            tv_get_sure.setOnClickListener(new CloseDialogListener2(dialog));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(itemView);
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) ((double) (AppUtil.getScreenSize()[0]) * 0.9D);
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * The slot-number hint is formatted with getSlotNum() and shown only when that value is above
     * zero. The title view's id comes from the com.cyneno R class.
     */
    @SuppressLint("WrongConstant")
    public static void showEndGameDialog(final RankInfo rankInfo, Activity activity) {
        if (activity != null) {
            Dialog dialog = new Dialog(activity, R.style.Dialog);
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_up_window_end_game, null);
            TextView tv_title = itemView.findViewById(com.cyneno.R.id.tv_title);
            tv_title.setVisibility(View.GONE);
            TextView tv_tishi = itemView.findViewById(R.id.tv_tishi);
            tv_tishi.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_complaints_result_tip1), rankInfo.getSlotNum() + ""));
            tv_tishi.setVisibility(rankInfo.getSlotNum() > 0 ? View.VISIBLE : View.GONE);

            TextView tv_tishi2 = itemView.findViewById(R.id.tv_tishi2);
            tv_tishi2.setVisibility(View.VISIBLE);
            LinearLayout btn_sure = itemView.findViewById(R.id.ll_marksure);
            btn_sure.setOnClickListener(new PostDismissListener(dialog));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(itemView);
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) ((double) (AppUtil.getScreenSize()[0]) * 0.8D);
            dialog.getWindow().setAttributes(lp);
        }
    }

    private static void submitEndGame(final RankInfo rankInfo, Activity activity) {
        ComplaintRequest complaintRequest = new ComplaintRequest(new PostSuccessCallback(AppUtil.getAppContext()), rankInfo.getStoreId(), rankInfo.getSeizerUserId(), rankInfo.getDeviceId(), rankInfo.getSlotNum(), "");
        RequestManager.getInstance().execute(complaintRequest);
    }


}
