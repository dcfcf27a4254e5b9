// Replacement of the app's web API for runs and tests: a tiny JSON writer and the response envelope.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds response maps and writes them as JSON text. A Map becomes an object in its iteration
 * order, any Iterable becomes an array and null stays null. Every other value, numbers included,
 * is written as a quoted string with quotes, backslashes and control characters escaped.
 */
public final class Json {
    public static final String NS = "Not Specified";

    private Json() {}

    /** An ordered JSON object whose put turns null or empty text into "Not Specified". */
    public static final class Obj extends LinkedHashMap<String, Object> {
        public Obj p(String key, Object value) {
            put(key, value == null || "".equals(value) ? NS : value);
            return this;
        }
    }

    public static Obj obj() {
        return new Obj();
    }

    public static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    /** {"header":{"resp_status":status,"description":description},"data":data} */
    public static Obj env(String status, String description, Object data) {
        Obj h = obj().p("resp_status", status).p("description", description);
        Obj o = new Obj();
        o.put("header", h);
        o.put("data", data == null ? new ArrayList<>() : data);
        return o;
    }

    /** data is an object holding one named array (and Total_Records where given). */
    public static Obj wrap(String name, List<?> rows, Integer total) {
        Obj o = new Obj();
        o.put(name, rows);
        if (total != null) o.put("Total_Records", String.valueOf(total));
        return o;
    }

    public static String write(Object v) {
        StringBuilder sb = new StringBuilder();
        write(v, sb);
        return sb.toString();
    }

    private static void write(Object v, StringBuilder sb) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                str(String.valueOf(e.getKey()), sb);
                sb.append(':');
                write(e.getValue(), sb);
            }
            sb.append('}');
        } else if (v instanceof Iterable) {
            sb.append('[');
            boolean first = true;
            for (Object o : (Iterable<?>) v) {
                if (!first) sb.append(',');
                first = false;
                write(o, sb);
            }
            sb.append(']');
        } else {
            str(String.valueOf(v), sb);
        }
    }

    private static void str(String s, StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
