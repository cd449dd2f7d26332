package eventbus;

/**
 * Receives every value posted on MessageBus, on the main thread.
 */
public interface EventListener {

    void onEvent(ValueHolder holder);
}
