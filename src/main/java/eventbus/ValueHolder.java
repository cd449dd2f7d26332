package eventbus;

/**
 * Holder to wrap event values.
 */
public class ValueHolder {

    /**
     * Value of event.
     */
    private int value;

    /**
     * Constructor method.
     * 
     * @param value
     *            Value of event.
     */
    public ValueHolder(int value) {
        // There is no setter, so every listener receives the value given at construction.
        this.value = value;
    }

    /**
     * @return Value of event.
     */
    public int getValue() {
        return value;
    }

}
