package kd.epm.eb.common.cache.impl;

/**
 * One cached member of a dimension.
 */
public class Member {

    private final Long id;
    private final String number;
    private final Long parentId;
    private final Long datasetId;
    /**
     * Set by ModelCacheHelper once all members of the dimension are read.
     */
    Member parent;
    boolean leaf = true;

    public Member(Long id, String number, Long parentId, Long datasetId) {
        this.id = id;
        this.number = number;
        this.parentId = parentId;
        this.datasetId = datasetId;
    }

    public Long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getDatasetId() {
        return datasetId;
    }

    public boolean isLeaf() {
        return leaf;
    }
}
