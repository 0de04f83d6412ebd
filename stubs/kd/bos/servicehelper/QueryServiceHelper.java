package kd.bos.servicehelper;

import kd.bos.orm.MemoryStore;
import kd.bos.orm.query.QFilter;

/**
 * Stand-in of the hosting platform's query service, over the rows kept in MemoryStore.
 */
public class QueryServiceHelper {

    public static boolean exists(String entityName, QFilter[] filters) {
        return !MemoryStore.query(entityName, filters).isEmpty();
    }
}
