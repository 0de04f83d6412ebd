package kd.epm.eb.common.enums;

/**
 * The range of a member condition: which members around the given one it takes, by int code.
 */
public enum RangeEnum {

    SELF(10, "成员本身"),
    CHILDREN(20, "直接下级"),
    SELF_AND_CHILDREN(30, "本身及直接下级"),
    DESCENDANTS(40, "所有下级"),
    SELF_AND_DESCENDANTS(50, "本身及所有下级"),
    LEAF_DESCENDANTS(60, "所有明细");

    private final int value;
    private final String name;

    RangeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the range with the given code, or null for an unknown code.
     */
    public static RangeEnum getRangeByVal(int value) {
        for (RangeEnum range : values()) {
            if (range.value == value) {
                return range;
            }
        }
        return null;
    }
}
