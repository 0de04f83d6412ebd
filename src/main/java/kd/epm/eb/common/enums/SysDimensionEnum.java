package kd.epm.eb.common.enums;

/**
 * The system dimensions of a model; each one's number is its constant's name.
 */
public enum SysDimensionEnum {

    Entity, Account, BudgetPeriod, AuditTrail, Version, DataType, Currency;

    public String getNumber() {
        return name();
    }
}
