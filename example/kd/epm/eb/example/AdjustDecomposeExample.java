/*
 * Saves audit-trail, account, entity and user-defined Project members plus two decompose-adjust
 * rows for model 1, then gets that model's cache. It prints a member condition, the
 * adjust-and-decompose trail of AT01, the dataset found from an Entity and Account map, and, for
 * Project PRJ01 and Entity ENT01, whether unfinished decompose-adjust data exists. The rows are
 * saved before the cache is created and first asked, because ModelCacheHelper reads each
 * dimension's members once and keeps them.
 */
package kd.epm.eb.example;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.epm.eb.common.cache.IModelCacheHelper;
import kd.epm.eb.common.cache.ModelCacheContext;
import kd.epm.eb.common.dao.formula.MemberCondition;
import kd.epm.eb.common.decompose.AdjustDecomposeUtil;

/**
 * Plays the host: saves a small model's rows into the platform stand-in, then runs the helpers
 * on them and prints each result.
 */
public class AdjustDecomposeExample {

    /**
     * Every saved row and the cache share this id, so lookups filtered by model find these rows.
     */
    private static final Long MODEL_ID = 1L;

    public static void main(String[] args) {
        // A parent_id of 0 makes a root, since no member has id 0. ATADJ has use 40 under AT, the
        // shape the tests use for an adjust-and-decompose trail. Row 500 is status 1 and row 501
        // is status 2, the number of AdjustDeomposeStatus.FINISHED.
        SaveServiceHelper.save(new DynamicObject[]{
                member("eb_audittrailmember", 100L, "AT", 0L, "use", "10"),
                member("eb_audittrailmember", 101L, "AT01", 100L, "use", "10"),
                member("eb_audittrailmember", 102L, "ATADJ", 100L, "use", "40"),
                member("eb_accountmember", 200L, "ACC01", 0L, "dataset", 9001L),
                member("eb_entitymember", 300L, "ENT", 0L),
                member("eb_entitymember", 301L, "ENT01", 300L),
                member("eb_userdefinedmember", 400L, "PRJ", 0L, "dimension", "Project"),
                member("eb_userdefinedmember", 401L, "PRJ01", 400L, "dimension", "Project"),
                decomposeAdjust(500L, 301L, "{\"Project\":\"PRJ\"}", "1"),
                decomposeAdjust(501L, 300L, "{\"Project\":\"PRJ01\"}", "2")});

        IModelCacheHelper modelCache = ModelCacheContext.getOrCreate(MODEL_ID);
        // 50 is the code of SELF_AND_DESCENDANTS in RangeEnum.
        System.out.println("member condition: " + new MemberCondition(300L, "ENT", "Entity", "", "50"));
        System.out.println("adjust-and-decompose trail of AT01: "
                + AdjustDecomposeUtil.loadAdjustAndDecomposeTrail(modelCache, "AT01"));
        // Keys are dimension numbers, matching the SysDimensionEnum names.
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("Entity", "ENT01");
        dimensions.put("Account", "ACC01");
        System.out.println("dataset of ACC01: " + AdjustDecomposeUtil.loadDatasetIdByDimensions(modelCache, dimensions));
        System.out.println("unfinished decompose-adjust for Project PRJ01: "
                + AdjustDecomposeUtil.hasNotDecomposeData(MODEL_ID, "Project", "PRJ01"));
        System.out.println("unfinished decompose-adjust for Entity ENT01: "
                + AdjustDecomposeUtil.hasNotDecomposeData(MODEL_ID, "Entity", "ENT01"));
    }

    /**
     * extra holds property and value pairs, read two at a time. An odd count throws on extra[i +
     * 1]. The name copies the number.
     */
    private static DynamicObject member(String entityName, Long id, String number, Long parentId, Object... extra) {
        DynamicObject row = new DynamicObject(entityName);
        row.set("id", id);
        row.set("number", number);
        row.set("name", number);
        row.set("model", MODEL_ID);
        row.set("parent_id", parentId);
        for (int i = 0; i < extra.length; i += 2) {
            row.set((String) extra[i], extra[i + 1]);
        }
        return row;
    }

    /**
     * The entry is kept as a one-row list under the entry's entity name, so a dotted filter path
     * through eb_decomposeadjustsub can reach status and adjusttrial.
     */
    private static DynamicObject decomposeAdjust(Long id, Long entityId, String dimensionJson, String status) {
        DynamicObject sub = new DynamicObject("eb_decomposeadjustsub");
        sub.set("status", status);
        sub.set("adjusttrial", 100);
        DynamicObject row = new DynamicObject("eb_decomposeadjust");
        row.set("id", id);
        row.set("model", MODEL_ID);
        row.set("entity", entityId);
        row.set("dimensionjson", dimensionJson);
        row.set("eb_decomposeadjustsub", Collections.singletonList(sub));
        return row;
    }
}
