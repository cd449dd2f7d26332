package pay;

import android.app.Activity;

/**
 * Pays a signed order string through the Alipay SDK and tells its PayCallback the outcome.
 */
public class PayOrderListener {

    final Activity activity;
    PayCallback resultListener;

    public PayOrderListener(Activity activity) {
        this.activity = activity;
    }

    public void setResultListener(PayCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The SDK call blocks until the user is done, so it runs on its own thread.
     */
    public void pay(String orderInfo) {
        new Thread(new AliPayTask(this, orderInfo)).start();
    }

    /**
     * resultStatus 9000 is paid and 8000 is still being confirmed; anything else failed or was
     * cancelled.
     */
    void onPayResult(String result) {
        if (resultListener == null) {
            return;
        }
        String status = readStatus(result);
        if ("9000".equals(status)) {
            resultListener.onPaySuccess();
        } else if ("8000".equals(status)) {
            resultListener.onPayConfirming();
        } else {
            resultListener.onPayFail();
        }
    }

    /**
     * Reads the code out of "resultStatus={code};memo={...};result={...}".
     */
    private static String readStatus(String result) {
        String key = "resultStatus={";
        if (result == null) {
            return null;
        }
        int start = result.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int end = result.indexOf('}', start);
        return end < 0 ? null : result.substring(start, end);
    }
}
