package app.strings;

/**
 * Anything that exposes a single text title through title().
 */
public interface Titled {
    String title();
}
