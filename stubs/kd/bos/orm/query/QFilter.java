package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Stand-in of the hosting platform's query filter: "property cp value" with cp one of "=", "!="
 * and "in" (value a Collection). A dotted property walks into an entry, where any entry row may
 * match. Numbers compare by value whatever their boxed type.
 */
public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(DynamicObject row) {
        return test(row, property);
    }

    private boolean test(DynamicObject row, String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return compare(row.get(path));
        }
        Object entry = row.get(path.substring(0, dot));
        if (entry instanceof List) {
            for (Object entryRow : (List<?>) entry) {
                if (test((DynamicObject) entryRow, path.substring(dot + 1))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean compare(Object actual) {
        switch (cp) {
            case "=":
                return same(actual, value);
            case "!=":
                return !same(actual, value);
            case "in":
                for (Object one : (Collection<?>) value) {
                    if (same(actual, one)) {
                        return true;
                    }
                }
                return false;
            default:
                throw new IllegalArgumentException("unsupported compare: " + cp);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
        }
        return Objects.equals(a, b);
    }
}
