/*
 * Part of the backend stand-in (see BackendServer): small helpers to read and build the JSON
 * records (maps) that the stand-in keeps and serves.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {

    private Data() {
    }

    /** A record from key/value pairs. */
    static Map<String, Object> rec(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** A copy of the record with only the given keys (missing ones are left out). */
    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (String key : keys) {
            if (from.containsKey(key)) {
                map.put(key, from.get(key));
            }
        }
        return map;
    }

    /** Reads an int; numbers, numeric strings and booleans count, anything else is the default. */
    static int i(Map<String, Object> map, String key, int def) {
        Object v = map.get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        } else if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        } else if (v instanceof String) {
            try {
                return (int) Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    static int i(Map<String, Object> map, String key) {
        return i(map, key, 0);
    }

    static double d(Map<String, Object> map, String key) {
        Object v = map.get(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        } else if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** Reads a string; a missing value or JSON null gives "". */
    static String s(Map<String, Object> map, String key) {
        Object v = map.get(key);
        if (v == null) {
            return "";
        }
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    /** The first of the keys that the map holds with a non-empty value, as a string. */
    static String first(Map<String, Object> map, String... keys) {
        for (String key : keys) {
            String v = s(map, key);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** The first of the keys that the map holds, as an int. */
    static int firstInt(Map<String, Object> map, String... keys) {
        String v = first(map, keys);
        return v.isEmpty() ? 0 : i(rec("v", v), "v");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<Object>();
    }

    /** The records of a list as maps. */
    static List<Map<String, Object>> recs(Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Object o : list(value)) {
            out.add(obj(o));
        }
        return out;
    }

    /** One page of a list; page numbers start at 1 (0 is read as 1), size 0 means all. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            return new ArrayList<T>(all);
        }
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
