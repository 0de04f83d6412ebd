package kd.bos.orm;

import kd.bos.orm.query.QFilter;

/**
 * Stand-in of the hosting platform's ORM: counts the rows kept in MemoryStore.
 */
public class ORM {

    public static ORM create() {
        return new ORM();
    }

    public int count(String algoKey, String entityName, String fields, QFilter[] filters) {
        return MemoryStore.query(entityName, filters).size();
    }
}
