package kd.bos.servicehelper;

import java.util.Comparator;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.MemoryStore;
import kd.bos.orm.query.QFilter;

/**
 * Stand-in of the hosting platform's business data service, over the rows kept in MemoryStore.
 * Rows come back whole, whatever fields are asked for.
 */
public class BusinessDataServiceHelper {

    /**
     * The first matching row, or null.
     */
    public static DynamicObject loadSingle(String entityName, String fields, QFilter[] filters) {
        List<DynamicObject> rows = MemoryStore.query(entityName, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static DynamicObject[] load(String entityName, String fields, QFilter[] filters) {
        return MemoryStore.query(entityName, filters).toArray(new DynamicObject[0]);
    }

    /**
     * Matching rows sorted by the orderBy property, at most pageSize of them from index start.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DynamicObject[] load(String entityName, String fields, QFilter[] filters, String orderBy,
            int start, int pageSize) {
        List<DynamicObject> rows = MemoryStore.query(entityName, filters);
        rows.sort(Comparator.comparing(row -> (Comparable) row.get(orderBy),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        int from = Math.min(start, rows.size());
        int to = Math.min(from + pageSize, rows.size());
        return rows.subList(from, to).toArray(new DynamicObject[0]);
    }
}
