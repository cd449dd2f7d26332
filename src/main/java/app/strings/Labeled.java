package app.strings;

/**
 * Anything that exposes its create-table statement through createTableSql().
 */
public interface Labeled {
    String createTableSql();
}
