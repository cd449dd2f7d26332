package pay;

/**
 * Outcome of an Alipay payment, told on the main thread.
 */
public interface PayCallback {

    void onPaySuccess();

    void onPayFail();

    /**
     * The payment was made but Alipay is still confirming it.
     */
    void onPayConfirming();
}
