package kd.epm.eb.common.utils;

/**
 * Helpers for entity ids.
 */
public class IDUtils {

    /**
     * True for a null id or 0, the id of no row.
     */
    public static boolean isNull(Long id) {
        return id == null || id == 0L;
    }
}
