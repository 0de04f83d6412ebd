/*
 * Collects query filters in the order they are added. and does the same as add, and toArrays
 * returns the filters for a query in which each one must pass.
 */
package kd.epm.eb.common.utils;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

/**
 * Collects query filters; all of them are AND-ed.
 */
public class QFBuilder {

    private final List<QFilter> filters = new ArrayList<>();

    public void add(String property, String cp, Object value) {
        filters.add(new QFilter(property, cp, value));
    }

    public void and(String property, String cp, Object value) {
        add(property, cp, value);
    }

    public QFilter[] toArrays() {
        return filters.toArray(new QFilter[0]);
    }
}
