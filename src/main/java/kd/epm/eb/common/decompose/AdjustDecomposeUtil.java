/*
 * Supports budget adjust-and-decompose work with three lookups. One finds an audit-trail number
 * with use "40" under a member or its parent. One resolves the dataset id of the account in a
 * dimension map. One reports whether unfinished adjust-decompose records reference a member or its
 * ancestors. Members come from the model cache, and records come from ORM queries. The static
 * FIX_DIMS set, filled in the static block at class load, decides whether a dimension is matched
 * as a table column or inside the dimensionjson text.
 */
package kd.epm.eb.common.decompose;

import com.alibaba.fastjson.JSON;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.epm.eb.common.cache.IModelCacheHelper;
import kd.epm.eb.common.cache.ModelCacheContext;
import kd.epm.eb.common.cache.impl.Member;
import kd.epm.eb.common.enums.BasedataEnum;
import kd.epm.eb.common.enums.SysDimensionEnum;
import kd.epm.eb.common.utils.DatasetServiceHelper;
import kd.epm.eb.common.utils.IDUtils;
import kd.epm.eb.common.utils.QFBuilder;
import kd.epm.eb.common.utils.adjustdecompose.AdjustDeomposeStatus;

public class AdjustDecomposeUtil {

    public static final String NUMBER_KEY = "number";
    public static final String USE = "40";
    /**
     * Holds seven system dimension numbers added once at class initialisation. A dimension in this
     * set is queried by column; any other dimension is searched in dimensionjson.
     */
    private static final Set<String> FIX_DIMS = new HashSet<>(16);

    /**
     * Returns null when the member is not in the cache. Otherwise it returns the number of an
     * audit-trail record in this model with use "40" whose parent is the member. Failing that, it
     * looks for one whose parent is the member's parent, and returns null if neither has a
     * non-blank number.
     */
    public static String loadAdjustAndDecomposeTrail(IModelCacheHelper modelCacheHelper, String number) {
        Member member = modelCacheHelper.getMember(SysDimensionEnum.AuditTrail.getNumber(), number);
        if (member == null) {
            return null;
        } else {
            Long modelId = modelCacheHelper.getModelobj().getId();
            Long currentId = member.getId();
            String entityName = BasedataEnum.AUDITTRAIL.getEntityName();
            QFilter modelFilter = new QFilter("model", "=", modelId);
            QFilter useFilter = new QFilter("use", "=", USE);
            QFilter[] adjustFilter = new QFilter[]{modelFilter, new QFilter("parent_id", "=", currentId), useFilter};
            DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(entityName, "id,number", adjustFilter);
            if (dynamicObject != null) {
                String adjustNumber = dynamicObject.getString("number");
                if (StringUtils.isNotBlank(adjustNumber)) {
                    return adjustNumber;
                }
            }

            // 当前成员下没有时，再查父级成员下的
            Long parent = member.getParentId();
            adjustFilter = new QFilter[]{modelFilter, new QFilter("parent_id", "=", parent), useFilter};
            dynamicObject = BusinessDataServiceHelper.loadSingle(entityName, "id,name,number", adjustFilter);
            if (dynamicObject == null) {
                return null;
            } else {
                String adjustNumber = dynamicObject.getString("number");
                return StringUtils.isBlank(adjustNumber) ? null : adjustNumber;
            }
        }
    }

    /**
     * Returns 0 when the cache or map is null, the Account key is absent or blank, or the account
     * member is not cached. Otherwise it returns the member's stored dataset id. When
     * IDUtils.isNull reports that stored id empty, it instead returns the value queried by the
     * account's id, unchanged.
     */
    public static Long loadDatasetIdByDimensions(IModelCacheHelper modelCacheHelper, Map<String, String> dimensions) {
        if (modelCacheHelper != null && dimensions != null && dimensions.containsKey(SysDimensionEnum.Account.getNumber())) {
            String accountNumber = dimensions.get(SysDimensionEnum.Account.getNumber());
            if (StringUtils.isBlank(accountNumber)) {
                return 0L;
            } else {
                Member member = modelCacheHelper.getMember(SysDimensionEnum.Account.getNumber(), accountNumber);
                if (member == null) {
                    return 0L;
                } else {
                    Long datasetId = member.getDatasetId();
                    if (IDUtils.isNull(datasetId)) {
                        datasetId = DatasetServiceHelper.getInstance().queryDatasetByAccountId(member.getId());
                    }

                    return datasetId;
                }
            }
        } else {
            return 0L;
        }
    }

    /**
     * The member must be found, since isLeaf is called on the lookup result without a null check.
     * The target set holds the member's parents, plus the member itself only when it is not a
     * leaf. The result is true if any record whose sub-entry status is not FINISHED and whose
     * adjusttrial is not 0 references one of those members.
     */
    public static boolean hasNotDecomposeData(Long modelId, String dimNumber, String memNumber) {
        IModelCacheHelper modelCache = ModelCacheContext.getOrCreate(modelId);
        Member member = modelCache.getMember(dimNumber, memNumber);
        List<Member> parents = modelCache.getParents(member, false);
        if (!member.isLeaf()) {
            parents.add(member);
        }

        Set<Long> memberIds = new HashSet<>(parents.size());
        Set<String> memberNumbers = new HashSet<>(parents.size());

        for (Member parent : parents) {
            memberIds.add(parent.getId());
            memberNumbers.add(parent.getNumber());
        }

        QFBuilder builder;
        // Fixed dimensions are matched in a single exists query on the column named by the
        // lower-cased dimension number, using member ids.
        if (FIX_DIMS.contains(dimNumber)) {
            builder = new QFBuilder();
            builder.add("model", "=", modelId);
            builder.add(dimNumber.toLowerCase(), "in", memberIds);
            builder.and("eb_decomposeadjustsub.status", "!=", AdjustDeomposeStatus.FINISHED.getNumber());
            builder.and("eb_decomposeadjustsub.adjusttrial", "!=", 0);
            return QueryServiceHelper.exists("eb_decomposeadjust", builder.toArrays());
        } else {
            // 非固定维度存于dimensionjson中，分页加载后逐条比对
            builder = new QFBuilder();
            builder.add("model", "=", modelId);
            builder.and("eb_decomposeadjustsub.status", "!=", AdjustDeomposeStatus.FINISHED.getNumber());
            builder.and("eb_decomposeadjustsub.adjusttrial", "!=", 0);
            ORM orm = ORM.create();
            // Other dimensions are counted first and then read in pages of 2000 rows.
            int totalCount = orm.count("QueryServiceHelper_eb_decomposeadjust", "eb_decomposeadjust", "0 c", builder.toArrays());
            int pageSize = 2000;
            // Rounds up. For example, 4001 rows give 4001 / 2000 = 2 with remainder 1, so 3 pages;
            // 4000 rows give 2 pages; 0 rows give 0 pages, so the loop is skipped and the method
            // returns false.
            int pageTotal = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;

            for(int pageNum = 0; pageNum < pageTotal; ++pageNum) {
                // Offsets run 0, 2000, 4000 and so on, and sorting by id gives each page a fixed
                // order.
                int pageIndex = pageNum * pageSize;
                DynamicObject[] collection = BusinessDataServiceHelper.load("eb_decomposeadjust", "dimensionjson", builder.toArrays(), "id", pageIndex, pageSize);
                // An empty or null page returns false at once, even if later page numbers remain.
                if (collection == null || collection.length == 0) {
                    return false;
                }

                for (DynamicObject dynamicObject : collection) {
                    String dimensionJson = dynamicObject.getString("dimensionjson");
                    if (!StringUtils.isEmpty(dimensionJson)) {
                        // The JSON maps dimension numbers to member numbers, so matching here is
                        // by number, not id. The method returns true on the first record whose
                        // value for dimNumber is one of the collected numbers.
                        Map<String, String> dimensionMaps = (Map)JSON.parse(dimensionJson);
                        if (memberNumbers.contains(dimensionMaps.get(dimNumber))) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    static {
        // Runs once when the class is initialised, before any method can read FIX_DIMS.
        FIX_DIMS.add(SysDimensionEnum.Entity.getNumber());
        FIX_DIMS.add(SysDimensionEnum.Account.getNumber());
        FIX_DIMS.add(SysDimensionEnum.BudgetPeriod.getNumber());
        FIX_DIMS.add(SysDimensionEnum.AuditTrail.getNumber());
        FIX_DIMS.add(SysDimensionEnum.Version.getNumber());
        FIX_DIMS.add(SysDimensionEnum.DataType.getNumber());
        FIX_DIMS.add(SysDimensionEnum.Currency.getNumber());
    }
}
