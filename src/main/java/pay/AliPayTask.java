package pay;

import com.alipay.sdk.app.PayTask;

/**
 * Runs one Alipay payment off the main thread and hands the result back on it.
 */
class AliPayTask implements Runnable {

    final PayOrderListener owner;
    final String orderInfo;

    AliPayTask(PayOrderListener owner, String orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(owner.activity).pay(orderInfo, true);
        owner.activity.runOnUiThread(new PayResultTask(owner, result));
    }
}
