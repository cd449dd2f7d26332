/*
 * Turns JPush message bundles into either in-app bus events or tray notifications, chosen by an
 * integer message type and skipped entirely unless a user is logged in. dispatchForeground parses
 * the JSON extra into a bean and posts a task wrapping it to GameApplication's main handler, where
 * the task publishes on MessageBus; lottery and broadcast types post bare events at once, and
 * coupon and web types still show a notification. dispatchBackground builds notifications on the
 * shared view_custom_notif layout whose tap opens MainActivity, the coupon screen or a web page.
 * No state is kept between calls.
 */
package app.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import app.login.LoginUtils;
import app.ui.dialog.IntentExtrasHelper;
import app.ui.dialog.LogUtil;
import session.UserSession;

import com.mireno.game.GameApplication;
import com.mireno.game.MainActivity;
import com.mireno.game.R;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.home.activity.CouponDetailsActivity;
import com.mireno.game.receiver.http.bean.CardSureInfoBean;
import com.mireno.game.receiver.http.bean.CritEggsBean;
import com.mireno.game.receiver.http.bean.EndGameInfo;
import com.mireno.game.receiver.http.bean.RankInfo;
import com.cyneno.common.DateUtil;
import com.cyneno.common.StringUtil;

import eventbus.MessageBus;
import eventbus.ValueHolder;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * @desc	    : 通知分发类
 * </pre>
 */
public class NotificationDispatcher {

    /**
     * Message type codes compared with the msgType argument of the two dispatch methods; any value
     * not listed in a switch, including TYPE_NONE, is ignored by both.
     */
    private static final int TYPE_NONE = -1;
    /**
     * 推送事件广播
     */
    private static final int TYPE_EVENTS = 1;
    /**
     * 排行榜
     */
    private static final int TYPE_RANK = 2;
    /**
     * 抢娃,排行通知
     */
    private static final int TYPE_SEIZE = 3;
    /**
     * 抽奖机遥控主播活动
     */
    private static final int TYPE_LOTTERY = 4;
    /**
     * 优惠券通知
     */
    private static final int TYPE_COUPON = 5;

    /**
     * 奖池促销通知
     */
    private static final int TYPE_WEB = 6;

    /** 暴击彩蛋通知 */
    private static final int TYPE_CRIT_EGGS = 7;
    /** 会员卡确认通知 */
    private static final int TYPE_CARD_SURE = 9;
    private static final String TAG = "JGReceiver";

    /**
     * 已登录时按消息类型分发通知
     */
    public static void dispatchForeground(int msgType, Context context, Bundle bundle) {
        // Both dispatchers drop every message while LoginUtils reports no logged-in user, so
        // nothing is held back for a later login.
        if(!LoginUtils.isLoggedIn()){
            return;
        }
        // Each case hands the same context and bundle to one handler; unknown types fall to
        // default and produce nothing.
        switch (msgType) {
            case TYPE_SEIZE:
                handleSeizeMessage(context, bundle);
                break;
            case TYPE_RANK:
                handleRankMessage(context, bundle);
                break;
            // TYPE_EVENTS and TYPE_LOTTERY post bare events immediately on the calling thread,
            // while seize, rank and card messages reach the bus through the main handler.
            case TYPE_EVENTS:
                handleEventBroadcast(context, bundle);
                break;
            case TYPE_LOTTERY:
                handleLotteryEvent(context, bundle);
                break;
            case TYPE_COUPON:
                handleCouponNotice(context, bundle);
                break;
            case TYPE_WEB:
                handleWebNotice(context, bundle);
                break;
            // Crit eggs are the one foreground type whose events are deferred, by one second,
            // instead of posted at once.
            case TYPE_CRIT_EGGS:
                postCritEggsDelayed(context, bundle);
                break;
            case TYPE_CARD_SURE:
                handleCardSure(context, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 已登录时按消息类型分发通知，并显示在通知栏
     */
    public static void dispatchBackground(int msgType, Context context, Bundle bundle) {
        if(!LoginUtils.isLoggedIn()){
            return ;
        }
        // Only these six types produce anything in the background; TYPE_SEIZE and TYPE_EVENTS fall
        // to default here, and TYPE_LOTTERY shows the same coupon notification as TYPE_COUPON.
        switch (msgType) {
            case TYPE_RANK:
                showRankNotification(context, bundle);
                break;
            case TYPE_LOTTERY:
                handleCouponNoticeBackground(context, bundle);
                break;
            case TYPE_COUPON:
                handleCouponNotice(context, bundle);
                break;
            case TYPE_WEB:
                handleWebNotice(context, bundle);
                break;
            case TYPE_CRIT_EGGS:
                showCritEggsNotification(context, bundle);
                break;
            case TYPE_CARD_SURE:
                showCardSureNotification(context, bundle);
                break;
            default:
                break;
        }
    }

    /** 会员卡滑币确认消息 */
    @SuppressLint("WrongConstant")
    private static void showCardSureNotification(Context context, Bundle bundle) {
        // Bundle.getString returns null when a key is absent, so both the title and the JSON extra
        // may be null here; the title only feeds the log and the message text.
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtil.e("notification_title:"+notificationTitle);
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        CardSureInfoBean cardSureInfoBean = new CardSureInfoBean();
        JSONObject jsonObject;
        // A JSONException stops parsing at the first missing or non-numeric key, so fields after
        // it keep the bean's defaults and the method carries on with that partial bean.
        try {
            assert message != null;
            jsonObject = new JSONObject(message);
            cardSureInfoBean.setCardName(jsonObject.getString("cardName"));
            cardSureInfoBean.setRestTimes(jsonObject.getInt("restTimes"));
            cardSureInfoBean.setEndTime(jsonObject.getString("endTime"));
            cardSureInfoBean.setUser_id(jsonObject.getInt("user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //只有当用户id一致的时候才通知
        if (cardSureInfoBean.getUser_id()!=UserSession.getInstance().getUserId()){
            // A mismatching id, including one never set because parsing failed before user_id was
            // read, returns before any view or intent is built.
            return;
        }

        // 接收的时间由系统直接给出
        String receiveTime = "" + DateUtil.formatSmartTime(new Date(System.currentTimeMillis()));


        // 指定自定义的布局文件
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), R.layout.view_custom_notif);
        // The icon view id comes from com.cyneno.im.R, not the app's R, so view_custom_notif must
        // contain a view with that id.
        contentViews.setImageViewResource(com.cyneno.im.R.id.iv_icon, R.mipmap.default_logo_32);

        //实现自定义的信息
        String restTimesText = "剩余次数：";
        // A restTimes of -1 is shown as unlimited; any other value is appended as a number, e.g. 3
        // gives 剩余次数：3.
        if (cardSureInfoBean.getRestTimes()==-1) restTimesText += "不限";
        else restTimesText += cardSureInfoBean.getRestTimes();

        String endTimeText = "到期时间：";
        // Concatenating with an empty string turns a null endTime into the text null, so
        // equalsIgnoreCase never receives null; only the exact string -1 is shown as unlimited.
        if ("-1".equalsIgnoreCase(""+cardSureInfoBean.getEndTime())) endTimeText += "不限";
        else endTimeText += cardSureInfoBean.getEndTime();

        // The line reads card name, colon, push title, remaining uses and expiry, separated by
        // spaces; a null title or card name prints as the word null.
        contentViews.setTextViewText(R.id.tv_message, cardSureInfoBean.getCardName() + ": " + notificationTitle + " " + restTimesText + " " + endTimeText);
        contentViews.setTextViewText(R.id.tv_receive_time, receiveTime);



        // 启动Activity的Intent
        Intent intent = new Intent(context, MainActivity.class);
        // The NOFICATIONS extra holds 2 here and 1 for crit eggs, and the parsed bean travels
        // under its own key, both carried to MainActivity when the notification is tapped.
        intent.putExtra("NOFICATIONS", 2);
        intent.putExtra("CardSureInfoBean", cardSureInfoBean);

        // 封装Intent实例感Notification对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // A request code taken from the clock keeps each notification's PendingIntent separate,
        // because extras are ignored when intents are matched.
        builder.setContent(contentViews) // 指定自定义的布局文件

                .setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT)) // Notification点击后跳转
                .setWhen(System.currentTimeMillis()) // 时间戳
                .setTicker("") // 状态栏上滚动显示的文字
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.default_logo_32); // 指定状态栏图标

        Notification notification = builder.build(); // 构建Notification对象

        // Assigns the custom layout to the built Notification directly as well as through
        // setContent, the same pattern used by every notification method in this class.
        notification.contentView = contentViews;
        // Auto-cancel removes the notification from the tray as soon as the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The cast keeps only the low 32 bits of the millisecond clock, e.g. 4294967396 becomes
        // 100; since the id changes every millisecond, each push adds a new tray entry instead of
        // replacing the previous one.
        int notificationId = (int) (System.currentTimeMillis());
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification); // 发出Notifcation
    }

    /** 暴击彩蛋通知 */
    @SuppressLint("WrongConstant")
    private static void showCritEggsNotification(Context context, Bundle bundle) {

        // Only lotteryCount from the parsed bean reaches the message text; the whole bean is
        // passed on to MainActivity through the intent.
        CritEggsBean bean = parseCritEggsBean(bundle);


        // 接收的时间由系统直接给出
        String receiveTime = "" + DateUtil.formatSmartTime(new Date(System.currentTimeMillis()));


        // 指定自定义的布局文件
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), R.layout.view_custom_notif);
        contentViews.setImageViewResource(com.cyneno.im.R.id.iv_icon, R.mipmap.default_logo_32);

        //实现自定义的信息
        contentViews.setTextViewText(R.id.tv_message, "你获得了" + bean.getLotteryCount() + "次暴机彩蛋，点我抽奖！");
        contentViews.setTextViewText(R.id.tv_receive_time, receiveTime);



        // 启动Activity的Intent
        Intent intent = new Intent(context, MainActivity.class);
        // Marker 1 plus the bean go to MainActivity; it is the same bean shape the foreground path
        // posts through CritEggsNotifyTask.
        intent.putExtra("NOFICATIONS", 1);
        intent.putExtra("CritEggsBean", bean);

        // 封装Intent实例感Notification对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContent(contentViews) // 指定自定义的布局文件

                .setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT)) // Notification点击后跳转
                .setWhen(System.currentTimeMillis()) // 时间戳
                .setTicker("") // 状态栏上滚动显示的文字
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.default_logo_32); // 指定状态栏图标

        Notification notification = builder.build(); // 构建Notification对象

        notification.contentView = contentViews;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        int notificationId = (int) (System.currentTimeMillis());
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification); // 发出Notifcation
    }

    /** 暴击彩蛋通知 */
    private static void postCritEggsDelayed(Context context, Bundle bundle) {
        // Parsing runs on the calling thread; only the bus posts are deferred, by 1000 ms on
        // GameApplication's main handler, so both of the task's events arrive about a second later
        // on the main thread.
        CritEggsBean bean = parseCritEggsBean(bundle);
        CritEggsNotifyTask task = new CritEggsNotifyTask(bean);
        GameApplication.getMainHandler().postDelayed(task, 1000);
    }

    /**
     * Never returns null: a missing or malformed extra leaves whatever was parsed before the
     * failure, e.g. if user_id is absent nothing is set, since user_id is read first and store_id
     * and lotteryCount keep their defaults.
     */
    @NonNull
    private static CritEggsBean parseCritEggsBean(Bundle bundle) {
        // The notification title is read only to be logged; it does not reach the bean.
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtil.e("notification_title:"+notificationTitle);
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        CritEggsBean bean = new CritEggsBean();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            bean.setUser_id(jsonObject.getInt("user_id"));
            bean.setStore_id(jsonObject.getInt("store_id"));
            bean.setLotteryCount(jsonObject.getInt("lotteryCount"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /** 奖池网页活动通知 */
    private static void handleWebNotice(Context context, Bundle bundle) {
        // 通知栏的标题
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtil.e("notification_title:"+notificationTitle);
        // Empty defaults make the url check below fail whenever parsing throws before url has been
        // read.
        String title = "";
        String url = "";
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            title = jsonObject.getString("title");
            url = jsonObject.getString("url");
            // This fallback sits after both reads, so it applies exactly when url was parsed,
            // which is the only case in which a notification is shown.
            notificationTitle = StringUtil.isEmptyOrNull(notificationTitle) ? "奖池促销活动即将结束，快去查看奖池吧！" : notificationTitle;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty or missing url shows nothing; the push title becomes the tray text and the JSON
        // title becomes the page name handed to the web screen.
        if (!StringUtil.isEmptyOrNull(url)) {
            showWebNotification(context, notificationTitle, title, url);
        }
    }

    /** 奖池网页活动通知 */
    @SuppressLint("WrongConstant")
    private static void showWebNotification(Context context, String title, String name, String url) {
        // 接收的时间由系统直接给出
        String receiveTime = "" + DateUtil.formatSmartTime(new Date(System.currentTimeMillis()));


        // 指定自定义的布局文件
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), R.layout.view_custom_notif);
        contentViews.setImageViewResource(com.cyneno.im.R.id.iv_icon, R.mipmap.default_logo_32);

        //实现自定义的信息
        contentViews.setTextViewText(R.id.tv_message, title);
        contentViews.setTextViewText(R.id.tv_receive_time, receiveTime);



        // 启动Activity的Intent
        Intent intent = new Intent(context, BasicNomalWebActivity.class);
        // Tapping opens BasicNomalWebActivity instead of MainActivity, with the page name and url
        // placed in the intent by IntentExtrasHelper.
        IntentExtrasHelper.putWebExtras(intent, name, url);

        // 封装Intent实例感Notification对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContent(contentViews) // 指定自定义的布局文件

                .setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT)) // Notification点击后跳转
                .setWhen(System.currentTimeMillis()) // 时间戳
                .setTicker("") // 状态栏上滚动显示的文字
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.default_logo_32); // 指定状态栏图标

        Notification notification = builder.build(); // 构建Notification对象

        notification.contentView = contentViews;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        int notificationId = (int) (System.currentTimeMillis());
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification); // 发出Notifcation
    }


    /** 优惠券通知 */
    private static void handleCouponNotice(Context context, Bundle bundle) {
        // 通知栏的标题
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

        // A null or empty push title is replaced with a fixed coupon reminder before the
        // notification is built.
        notificationTitle = StringUtil.isEmptyOrNull(notificationTitle) ? "【星游乐园】您有新的优惠券，请及时查看 " : notificationTitle;
        // Coupon notifications carry no extras; the tap simply opens CouponDetailsActivity.
        showActivityNotification(context, notificationTitle, CouponDetailsActivity.class);
    }

    /** 带有跳转到一个Activity的通知 */
    @SuppressLint("WrongConstant")
    private static void showActivityNotification(Context context, String title, Class targetClass) {
        // 接收的时间由系统直接给出
        String receiveTime = "" + DateUtil.formatSmartTime(new Date(System.currentTimeMillis()));


        // 指定自定义的布局文件
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), R.layout.view_custom_notif);
        contentViews.setImageViewResource(com.cyneno.im.R.id.iv_icon, R.mipmap.default_logo_32);

        //实现自定义的信息
        contentViews.setTextViewText(R.id.tv_message, title);
        contentViews.setTextViewText(R.id.tv_receive_time, receiveTime);



        // 启动Activity的Intent
        Intent intent = new Intent(context, targetClass);

        // 封装Intent实例感Notification对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // PendingIntent.getActivity means targetClass has to be an Activity, and since the intent
        // carries no extras, targetClass alone decides what the tap opens.
        builder.setContent(contentViews) // 指定自定义的布局文件

                .setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT)) // Notification点击后跳转
                .setWhen(System.currentTimeMillis()) // 时间戳
                .setTicker("") // 状态栏上滚动显示的文字
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.default_logo_32); // 指定状态栏图标

        Notification notification = builder.build(); // 构建Notification对象

        notification.contentView = contentViews;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        int notificationId = (int) (System.currentTimeMillis());
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification); // 发出Notifcation
    }

    /** 抽奖服务 */
    private static void handleLotteryEvent(Context context, Bundle bundle) {
        // Posts event code 21 straight on the caller's thread rather than through the main
        // handler; nothing is read from the bundle.
        MessageBus.getInstance().post(new ValueHolder(21));
    }

    /** 优惠券通知 */
    private static void handleCouponNoticeBackground(Context context, Bundle bundle) {
        // 通知栏的标题
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

        // Same fallback text and target screen as handleCouponNotice, so a background lottery push
        // looks exactly like a coupon push.
        notificationTitle = StringUtil.isEmptyOrNull(notificationTitle) ? "【星游乐园】您有新的优惠券，请及时查看 " : notificationTitle;
        showActivityNotification(context, notificationTitle, CouponDetailsActivity.class);
    }

    /** 抢娃,排行通知 */
    private static void handleSeizeMessage(Context context, Bundle bundle) {
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtil.e("notification_title:"+notificationTitle);
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject;
        RankInfo seizeBean = new RankInfo();
        // Each getInt throws if its key is missing or not numeric; the title is set last, so any
        // parse failure also leaves the title unset.
        try {
            jsonObject = new JSONObject(message);
            seizeBean.setSeizerUserId(jsonObject.getInt("seizer_user_id")); // 抢娃人的user_id,如果有人抢走了用户的娃娃，消息格式：xxx抢走了xxx人候补队列中的第n个娃娃
            seizeBean.setSlotNum(jsonObject.getInt("slot_num")); // 被抢人位置,第几个
            seizeBean.setDeviceId(jsonObject.getInt("device_id")); // 娃机id
            seizeBean.setStoreId(jsonObject.getInt("store_id")); // 门店id
            seizeBean.setTitle(notificationTitle); // 消息名称
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bean, whether fully parsed or partial, goes to SeizeTask on the main handler with no
        // delay.
        SeizeTask task = new SeizeTask(seizeBean);
        GameApplication.getMainHandler().post(task);
    }


    /**
     * Parses the same keys as handleSeizeMessage but hands the bean to SeizeEventTask; both tasks
     * post a GameDetailHolder with code 10.
     */
    private static void handleSeizeRecord(Context context, Bundle bundle) {
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject;
        RankInfo seizeBean = new RankInfo();
        try {
            jsonObject = new JSONObject(message);
            seizeBean.setSeizerUserId(jsonObject.getInt("seizer_user_id")); // 抢娃人的user_id,如果有人抢走了用户的娃娃，消息格式：xxx抢走了xxx人候补队列中的第n个娃娃
            seizeBean.setSlotNum(jsonObject.getInt("slot_num")); // 被抢人位置,第几个
            seizeBean.setDeviceId(jsonObject.getInt("device_id")); // 娃机id
            seizeBean.setStoreId(jsonObject.getInt("store_id")); // 门店id
            seizeBean.setTitle(notificationTitle); // 消息名称
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SeizeEventTask task = new SeizeEventTask(seizeBean);
        GameApplication.getMainHandler().post(task);
    }

    /** 排行榜, 上楼通知 */
    private static void handleRankMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject;
        EndGameInfo msgBean = new EndGameInfo();
        // Five keys are read in order, MSGType first; a failure leaves the later fields at their
        // defaults, and the partial bean is still posted.
        try {
            assert message != null;
            jsonObject = new JSONObject(message);
            msgBean.setMsgType(jsonObject.getInt("MSGType"));
            msgBean.setRestCoins(jsonObject.getInt("rest_coins")); // 剩余金币
            msgBean.setCoupons(jsonObject.getInt("coupons"));
            msgBean.setCouponType(jsonObject.getInt("coupon_type"));
            msgBean.setRankMsg(jsonObject.getString("rank_msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 放回UI线程
        RankTask task = new RankTask(msgBean);
        // RankTask then posts three bus events in sequence on the main thread.
        GameApplication.getMainHandler().post(task);
    }

    /** 排行榜, 上楼通知 */
    @SuppressLint("WrongConstant")
    private static void showRankNotification(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject;
        EndGameInfo msgBean = new EndGameInfo();
        // Stays empty if parsing throws before coupons is read, giving a notification with no
        // message text.
        String rankMsg = "";
        try {
            assert message != null;
            jsonObject = new JSONObject(message);
            msgBean.setMsgType(jsonObject.getInt("MSGType"));
            msgBean.setRestCoins(jsonObject.getInt("rest_coins")); // 剩余金币
            msgBean.setCoupons(jsonObject.getInt("coupons"));
            msgBean.setCouponType(jsonObject.getInt("coupon_type"));
            msgBean.setRankMsg(jsonObject.getString("rank_msg"));
            // The tray text comes only from the coupon count, e.g. coupons 5 gives 获得惊喜礼票:5 with a
            // leading space; the other fields only fill msgBean.
            rankMsg = " 获得惊喜礼票:" + jsonObject.getInt("coupons");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 接收的时间由系统直接给出
        String receiveTime = "" + DateUtil.formatSmartTime(new Date(System.currentTimeMillis()));

        // 指定自定义的布局文件
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), R.layout.view_custom_notif);
        contentViews.setImageViewResource(com.cyneno.im.R.id.iv_icon, R.mipmap.default_logo_32);

        //实现自定义的信息
        contentViews.setTextViewText(R.id.tv_message, rankMsg);
        contentViews.setTextViewText(R.id.tv_receive_time, receiveTime);



        // 启动Activity的Intent
        Intent intent = new Intent(context, MainActivity.class);

        // 封装Intent实例感Notification对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The tap intent opens MainActivity with no extras, so the rank details are not passed
        // along.
        builder.setContent(contentViews) // 指定自定义的布局文件

                .setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT)) // Notification点击后跳转
                .setContent(contentViews) // 指定自定义的布局文件

                .setWhen(System.currentTimeMillis()) // 时间戳
                .setTicker("") // 状态栏上滚动显示的文字
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.default_logo_32); // 指定状态栏图标

        Notification notification = builder.build(); // 构建Notification对象

        notification.contentView = contentViews;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        int notificationId = (int) (System.currentTimeMillis());
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification); // 发出Notifcation
    }


    /**
     * Foreground counterpart of showCardSureNotification: parses the same four keys, compares no
     * user id, and posts the bean through CardSureTask on the main handler.
     */
    private static void handleCardSure(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject;
        CardSureInfoBean cardSureInfoBean = new CardSureInfoBean();
        try {
            assert message != null;
            jsonObject = new JSONObject(message);
            cardSureInfoBean.setCardName(jsonObject.getString("cardName"));
            cardSureInfoBean.setRestTimes(jsonObject.getInt("restTimes"));
            cardSureInfoBean.setEndTime(jsonObject.getString("endTime"));
            cardSureInfoBean.setUser_id(jsonObject.getInt("user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CardSureTask task = new CardSureTask(cardSureInfoBean);
        GameApplication.getMainHandler().post(task);
    }


    /** 推送事件广播 */
    private static void handleEventBroadcast(Context context, Bundle bundle) {
        // Posts event codes 5 then 11 synchronously on the calling thread, in that order; nothing
        // is read from the bundle.
        MessageBus.getInstance().post(new ValueHolder(5));
        MessageBus.getInstance().post(new ValueHolder(11));
    }



}
