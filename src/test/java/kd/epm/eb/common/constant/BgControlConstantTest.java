/*
 * Checks that BgControlConstant.isCheckRecord is false as normally loaded. It also checks that the
 * field is true when the class is loaded anew after budget_control_check_record is set to TRUE, so
 * the field takes the property's value when the class loads.
 */
package kd.epm.eb.common.constant;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;

public class BgControlConstantTest {

    @Test
    public void checkRecordIsReadFromThePropertyWhenTheClassLoads() throws Exception {
        assertFalse(BgControlConstant.isCheckRecord);

        System.setProperty("budget_control_check_record", "TRUE");
        URL classes = BgControlConstant.class.getProtectionDomain().getCodeSource().getLocation();
        // With a null parent, this loader defines the class again from its code location instead
        // of returning the copy already loaded.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{classes}, null)) {
            Class<?> reloaded = loader.loadClass(BgControlConstant.class.getName());
            assertTrue(reloaded.getField("isCheckRecord").getBoolean(null));
        } finally {
            // Clearing the property in finally keeps it from reaching other tests.
            System.clearProperty("budget_control_check_record");
        }
    }
}
