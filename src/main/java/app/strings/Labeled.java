package app.strings;

/**
 * Anything that exposes a single text label through label().
 */
public interface Labeled {
    String label();
}
