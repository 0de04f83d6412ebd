/*
 * Tests three lookups of AdjustDecomposeUtil over rows saved in memory. They are the
 * adjust-and-decompose trail of an audit-trail member, the dataset found from a dimension map, and
 * whether an unfinished decompose-adjust row exists for a member or its ancestors. Each test uses
 * its own model id, because ModelCacheContext keeps one cache per model across tests and the saved
 * rows are shared by all tests.
 */
package kd.epm.eb.common.decompose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.epm.eb.common.cache.IModelCacheHelper;
import kd.epm.eb.common.cache.ModelCacheContext;

/**
 * Each test keeps its rows under a model id of its own; row ids start at model id * 10000.
 */
public class AdjustDecomposeUtilTest {

    /**
     * For example, model 51 member 2 gets id 510002, and a parentId of 0 stays 0 to make a root.
     * The row is saved before it is returned, and the store keeps this same object, so a caller's
     * later set call changes the stored row.
     */
    private static DynamicObject member(String entityName, long modelId, long id, String number, long parentId) {
        DynamicObject row = new DynamicObject(entityName);
        row.set("id", modelId * 10000 + id);
        row.set("number", number);
        row.set("model", modelId);
        row.set("parent_id", parentId == 0 ? 0L : modelId * 10000 + parentId);
        SaveServiceHelper.save(new DynamicObject[]{row});
        return row;
    }

    /**
     * column is entity with a member id, or dimensionjson with a JSON map from dimension number to
     * member number.
     */
    private static void decomposeAdjust(long modelId, long id, String column, Object value, String status, int adjustTrial) {
        DynamicObject sub = new DynamicObject("eb_decomposeadjustsub");
        sub.set("status", status);
        sub.set("adjusttrial", adjustTrial);
        DynamicObject row = new DynamicObject("eb_decomposeadjust");
        row.set("id", modelId * 10000 + id);
        row.set("model", modelId);
        row.set(column, value);
        row.set("eb_decomposeadjustsub", Collections.singletonList(sub));
        SaveServiceHelper.save(new DynamicObject[]{row});
    }

    /**
     * Entity members E, E1 under E, and the leaf E11 under E1.
     */
    private static void entityTree(long modelId) {
        member("eb_entitymember", modelId, 1, "E", 0);
        member("eb_entitymember", modelId, 2, "E1", 1);
        member("eb_entitymember", modelId, 3, "E11", 2);
    }

    /**
     * AT01 has the use-40 child AT01ADJ. AT02 has only the use-10 child AT02SUB, but its parent AT
     * has the use-40 child ATADJ. The uses are set after saving, which works because the store
     * keeps the same row objects.
     */
    private static IModelCacheHelper auditTrails(long modelId) {
        member("eb_audittrailmember", modelId, 1, "AT", 0).set("use", "10");
        member("eb_audittrailmember", modelId, 2, "AT01", 1).set("use", "10");
        member("eb_audittrailmember", modelId, 3, "AT01ADJ", 2).set("use", "40");
        member("eb_audittrailmember", modelId, 4, "AT02", 1).set("use", "10");
        member("eb_audittrailmember", modelId, 5, "AT02SUB", 4).set("use", "10");
        member("eb_audittrailmember", modelId, 6, "ATADJ", 1).set("use", "40");
        return ModelCacheContext.getOrCreate(modelId);
    }

    @Test
    public void trailIsTheMembersOwnUse40Child() {
        assertEquals("AT01ADJ", AdjustDecomposeUtil.loadAdjustAndDecomposeTrail(auditTrails(31), "AT01"));
    }

    @Test
    public void trailFallsBackToTheParentsUse40Child() {
        // AT02 has no use-40 child of its own, so the expected trail is the one under its parent
        // AT.
        assertEquals("ATADJ", AdjustDecomposeUtil.loadAdjustAndDecomposeTrail(auditTrails(32), "AT02"));
    }

    @Test
    public void trailOfAnUnknownMemberIsNull() {
        assertNull(AdjustDecomposeUtil.loadAdjustAndDecomposeTrail(auditTrails(33), "NOPE"));
    }

    private static Map<String, String> account(String number) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("Entity", "E1");
        dimensions.put("Account", number);
        return dimensions;
    }

    @Test
    public void datasetOfTheCachedAccountMember() {
        member("eb_accountmember", 41, 1, "ACC1", 0).set("dataset", 7L);
        assertEquals(7L, AdjustDecomposeUtil.loadDatasetIdByDimensions(ModelCacheContext.getOrCreate(41L), account("ACC1")));
    }

    @Test
    public void datasetIsQueriedWhenTheCachedMemberHasNone() {
        DynamicObject row = member("eb_accountmember", 42, 1, "ACC1", 0);
        IModelCacheHelper modelCache = ModelCacheContext.getOrCreate(42L);
        // Loading the Account dimension now caches ACC1 without a dataset. The stored row then
        // gets dataset 8, so a result of 8 can only come from querying the stored row.
        modelCache.getMember("Account", "ACC1");
        row.set("dataset", 8L);
        SaveServiceHelper.save(new DynamicObject[]{row});
        assertEquals(8L, AdjustDecomposeUtil.loadDatasetIdByDimensions(modelCache, account("ACC1")));
    }

    @Test
    public void datasetIsZeroWithoutAKnownAccount() {
        member("eb_accountmember", 43, 1, "ACC1", 0).set("dataset", 7L);
        IModelCacheHelper modelCache = ModelCacheContext.getOrCreate(43L);
        Map<String, String> noAccount = account("ACC1");
        noAccount.remove("Account");
        // The three calls cover a missing Account key, a blank account number and an unknown
        // account number.
        assertEquals(0L, AdjustDecomposeUtil.loadDatasetIdByDimensions(modelCache, noAccount));
        assertEquals(0L, AdjustDecomposeUtil.loadDatasetIdByDimensions(modelCache, account(" ")));
        assertEquals(0L, AdjustDecomposeUtil.loadDatasetIdByDimensions(modelCache, account("NOPE")));
    }

    @Test
    public void unfinishedRowOnAnAncestorIsFound() {
        entityTree(51);
        // 510002 is E1, an ancestor of E11. Its status 1 is unfinished and its adjusttrial is
        // non-zero.
        decomposeAdjust(51, 101, "entity", 510002L, "1", 100);
        assertTrue(AdjustDecomposeUtil.hasNotDecomposeData(51L, "Entity", "E11"));
    }

    @Test
    public void finishedRowsAndRowsWithoutAdjustTrialAreNotCounted() {
        entityTree(52);
        // 520002 is E1 with status 2, the FINISHED number. 520001 is E with adjusttrial 0, and the
        // test expects neither row to count.
        decomposeAdjust(52, 101, "entity", 520002L, "2", 100);
        decomposeAdjust(52, 102, "entity", 520001L, "1", 0);
        assertFalse(AdjustDecomposeUtil.hasNotDecomposeData(52L, "Entity", "E11"));
    }

    @Test
    public void ownRowCountsOnlyForANonLeafMember() {
        entityTree(53);
        // 530003 is E11 itself, a leaf, so its own row is expected not to count. 530002 is E1,
        // which is not a leaf, so its own row is expected to count.
        decomposeAdjust(53, 101, "entity", 530003L, "1", 100);
        assertFalse(AdjustDecomposeUtil.hasNotDecomposeData(53L, "Entity", "E11"));
        decomposeAdjust(53, 102, "entity", 530002L, "1", 100);
        assertTrue(AdjustDecomposeUtil.hasNotDecomposeData(53L, "Entity", "E1"));
    }

    @Test
    public void userDefinedDimensionIsMatchedThroughDimensionJsonPastTheFirstPage() {
        member("eb_userdefinedmember", 54, 1, "P", 0).set("dimension", "Project");
        member("eb_userdefinedmember", 54, 2, "P1", 1).set("dimension", "Project");
        member("eb_userdefinedmember", 54, 3, "P11", 2).set("dimension", "Project");
        member("eb_userdefinedmember", 54, 4, "P2", 1).set("dimension", "Project");
        member("eb_userdefinedmember", 54, 5, "Q", 0).set("dimension", "Project");
        // These rows get ids 540101 to 542100, and P1's row gets 543000. Sorted by id, P1's row
        // comes after all 2000 Q rows, so finding it means reading past the first page.
        for (int i = 1; i <= 2000; i++) {
            decomposeAdjust(54, 100 + i, "dimensionjson", "{\"Project\":\"Q\"}", "1", 100);
        }
        decomposeAdjust(54, 3000, "dimensionjson", "{\"Project\":\"P1\"}", "1", 100);
        assertTrue(AdjustDecomposeUtil.hasNotDecomposeData(54L, "Project", "P11"));
        // P2 is a sibling of P1, not below it, so P1's row is expected not to count for P2.
        assertFalse(AdjustDecomposeUtil.hasNotDecomposeData(54L, "Project", "P2"));
    }
}
