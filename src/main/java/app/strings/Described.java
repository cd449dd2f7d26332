package app.strings;

/**
 * Anything that exposes a text description through description().
 */
public interface Described {
    String description();
}
