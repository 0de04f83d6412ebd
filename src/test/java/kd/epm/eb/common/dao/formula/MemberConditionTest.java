/*
 * Checks that a condition's text is its name followed by the name of range code 30 in brackets.
 */
package kd.epm.eb.common.dao.formula;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class MemberConditionTest {

    @Test
    public void toStringGivesNameAndRangeName() {
        MemberCondition condition = new MemberCondition(1L, "E1", "Entity one", "", "30");
        assertEquals("Entity one[本身及直接下级]", condition.toString());
    }
}
