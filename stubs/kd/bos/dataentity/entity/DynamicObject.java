package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the hosting platform: one row of an entity, its values kept in memory by property
 * name. An entry (sub-table) is a List&lt;DynamicObject&gt; value.
 */
public class DynamicObject {

    private final String entityName;
    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void set(String property, Object value) {
        values.put(property, value);
    }

    public Object get(String property) {
        return values.get(property);
    }

    public String getString(String property) {
        Object value = values.get(property);
        return value == null ? null : value.toString();
    }

    public Long getLong(String property) {
        Object value = values.get(property);
        return value == null ? null : ((Number) value).longValue();
    }
}
