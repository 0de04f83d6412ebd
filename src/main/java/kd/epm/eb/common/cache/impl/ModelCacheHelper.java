/*
 * Caches one model's members per dimension. The first getMember for a dimension loads all of that
 * model's rows from the dimension's member entity, links each member to its parent, marks parents
 * as non-leaf, and keeps the members by number. Later calls for that dimension read only the kept
 * map, so rows saved after the load are not seen. getParents walks the parent links made during
 * the load.
 */
package kd.epm.eb.common.cache.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.epm.eb.common.cache.IModelCacheHelper;
import kd.epm.eb.common.enums.BasedataEnum;

/**
 * The members of one model, read from each dimension's member entity the first time they are
 * asked for, and kept.
 */
public class ModelCacheHelper implements IModelCacheHelper {

    private final Model model;
    /**
     * Dimension number to the dimension's members by number.
     */
    private final Map<String, Map<String, Member>> dimensions = new ConcurrentHashMap<>();

    public ModelCacheHelper(Long modelId) {
        this.model = new Model(modelId);
    }

    @Override
    public Model getModelobj() {
        return model;
    }

    @Override
    public Member getMember(String dimNumber, String memberNumber) {
        // computeIfAbsent loads a dimension once. An unknown member number returns null, and a
        // dimension with no rows is kept as an empty map.
        return dimensions.computeIfAbsent(dimNumber, this::loadMembers).get(memberNumber);
    }

    @Override
    public List<Member> getParents(Member member, boolean includeSelf) {
        List<Member> parents = new ArrayList<>();
        if (includeSelf) {
            parents.add(member);
        }
        // The walk stops at a member with no parent.
        for (Member parent = member.parent; parent != null; parent = parent.parent) {
            parents.add(parent);
        }
        return parents;
    }

    private Map<String, Member> loadMembers(String dimNumber) {
        BasedataEnum basedata = BasedataEnum.getByDimension(dimNumber);
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("model", "=", model.getId()));
        // All user-defined dimensions share one entity, so this filter keeps only rows of the
        // asked dimension, for example Project.
        if (basedata == BasedataEnum.USERDEFINED) {
            filters.add(new QFilter("dimension", "=", dimNumber));
        }
        DynamicObject[] rows = BusinessDataServiceHelper.load(basedata.getEntityName(),
                "id,number,parent_id,dataset", filters.toArray(new QFilter[0]));

        Map<Long, Member> byId = new HashMap<>(rows.length);
        Map<String, Member> byNumber = new HashMap<>(rows.length);
        for (DynamicObject row : rows) {
            Member member = new Member(row.getLong("id"), row.getString("number"), row.getLong("parent_id"),
                    row.getLong("dataset"));
            byId.put(member.getId(), member);
            byNumber.put(member.getNumber(), member);
        }
        // Parents are linked in a second pass because a child row may come before its parent's
        // row. A parent_id of 0, or of any id not loaded, leaves parent null and makes the member
        // a root.
        for (Member member : byId.values()) {
            member.parent = byId.get(member.getParentId());
            if (member.parent != null) {
                // leaf stays true only for members that no other member points to.
                member.parent.leaf = false;
            }
        }
        return byNumber;
    }
}
