package kd.bos.orm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * Stand-in of the hosting platform's database: the rows of each entity, kept in memory.
 */
public class MemoryStore {

    private static final Map<String, Map<Object, DynamicObject>> ENTITIES = new LinkedHashMap<>();

    /**
     * Stores the row; a row whose id is stored already replaces it.
     */
    public static synchronized void save(DynamicObject row) {
        ENTITIES.computeIfAbsent(row.getEntityName(), name -> new LinkedHashMap<>()).put(row.get("id"), row);
    }

    /**
     * Rows of the entity that pass every filter, in the order they were first saved.
     */
    public static synchronized List<DynamicObject> query(String entityName, QFilter[] filters) {
        List<DynamicObject> result = new ArrayList<>();
        Map<Object, DynamicObject> rows = ENTITIES.get(entityName);
        if (rows != null) {
            for (DynamicObject row : rows.values()) {
                if (passes(row, filters)) {
                    result.add(row);
                }
            }
        }
        return result;
    }

    private static boolean passes(DynamicObject row, QFilter[] filters) {
        if (filters != null) {
            for (QFilter filter : filters) {
                if (!filter.test(row)) {
                    return false;
                }
            }
        }
        return true;
    }
}
