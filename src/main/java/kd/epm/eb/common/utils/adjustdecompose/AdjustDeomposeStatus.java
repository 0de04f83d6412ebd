package kd.epm.eb.common.utils.adjustdecompose;

/**
 * The status of a decompose-adjust entry row.
 */
public enum AdjustDeomposeStatus {

    FINISHED("2");

    private final String number;

    AdjustDeomposeStatus(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
