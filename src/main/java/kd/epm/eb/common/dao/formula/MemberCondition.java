/*
 * A Serializable, mutable bean that describes one member selection in a formula condition. It
 * carries the member's id, number, name and long number, a relation, a range code with a level,
 * and property and variable flags. It can also hold a nested condition naming members to exclude.
 * Setters fill it in, and toString renders the name followed by the range's display name.
 */
package kd.epm.eb.common.dao.formula;

import java.io.Serializable;

import kd.epm.eb.common.enums.RangeEnum;

public class MemberCondition implements Serializable {

    private static final long serialVersionUID = -5690203152720358630L;
    private String id;// 成员id
    private String number;// 成员编码
    private String name;// 成员名称
    private String relation;
    /**
     * Holds an integer code as text. toString parses it, so it must be numeric whenever toString
     * is called.
     */
    private String range;//数据范围，参考RangeEnum类
    /**
     * Defaults to 0 when no level is set.
     */
    private int rangeLevel = 0;//范围层级
    private String longnumber;// 成员长编码
    /**
     * Another MemberCondition, which can carry its own exclude, so serialising an instance also
     * walks this chain.
     */
    private MemberCondition excludeMember; //属性下面是否要排除某些成员
    //是否属性
    private boolean isProp = false;

    private boolean isVariable = false;//是否变量

    public MemberCondition(){
    }

    /**
     * String.valueOf on a null Long yields the text "null", not a null id.
     */
    public MemberCondition(Long id, String number, String name, String relation, String range) {
        this.id = String.valueOf(id);
        this.number = number;
        this.name = name;
        this.relation = relation;
        this.range = range;
    }
    /**
     * Leaves id null; set it later through setId if needed.
     */
    public MemberCondition(String number, String name, String relation, String range) {
        this.number = number;
        this.name = name;
        this.relation = relation;
        this.range = range;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isVariable() {
        return isVariable;
    }

    public void setVariable(boolean variable) {
        isVariable = variable;
    }
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getRelation() {
        return relation;
    }
    public void setRelation(String relation) {
        this.relation = relation;
    }
    public String getRange() {
        return range;
    }
    public void setRange(String range) {
        this.range = range;
    }
    public int getRangeLevel() {
        return rangeLevel;
    }

    public void setRangeLevel(int rangeLevel) {
        this.rangeLevel = rangeLevel;
    }

    public String getLongnumber() {
        return longnumber;
    }

    public void setLongnumber(String longnumber) {
        this.longnumber = longnumber;
    }

    @Override
    public String toString() {
        // Integer.parseInt throws NumberFormatException when range is null or not a number. For
        // name "Sales" the result takes the form "Sales[" + range name + "]".
        return name + "["+ RangeEnum.getRangeByVal(Integer.parseInt(range)).getName() + "]";
    }

    public void setExcludeMember(MemberCondition excludeMember) {
        this.excludeMember = excludeMember;
    }

    public MemberCondition getExcludeMember() {
        return excludeMember;
    }

    public boolean isProp() {
        return isProp;
    }

    public void setProp(boolean prop) {
        isProp = prop;
    }


}
