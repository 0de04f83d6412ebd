package kd.epm.eb.common.enums;

/**
 * The member entity of each dimension; every dimension outside the system ones keeps its members
 * in USERDEFINED.
 */
public enum BasedataEnum {

    ENTITY("eb_entitymember"),
    ACCOUNT("eb_accountmember"),
    BUDGETPERIOD("eb_periodmember"),
    AUDITTRAIL("eb_audittrailmember"),
    VERSION("eb_versionmember"),
    DATATYPE("eb_datatypemember"),
    CURRENCY("eb_currencymember"),
    USERDEFINED("eb_userdefinedmember");

    private final String entityName;

    BasedataEnum(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    /**
     * Returns the member entity of the dimension with the given number.
     */
    public static BasedataEnum getByDimension(String dimNumber) {
        for (BasedataEnum basedata : values()) {
            if (basedata != USERDEFINED && basedata.name().equalsIgnoreCase(dimNumber)) {
                return basedata;
            }
        }
        return USERDEFINED;
    }
}
