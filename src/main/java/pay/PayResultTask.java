package pay;

/**
 * Tells the PayOrderListener the SDK's result string on the main thread.
 */
class PayResultTask implements Runnable {

    final PayOrderListener owner;
    final String result;

    PayResultTask(PayOrderListener owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.onPayResult(result);
    }
}
