/*
 * Holds the shared constants for budget control. They cover separators, entity field keys,
 * control-record table and index names, operation rule names, expense bill keys, voucher field
 * paths, message placeholders and warning indicator keys. Every member is a static final literal
 * except isCheckRecord, which is read once from a JVM system property when the class is
 * initialised. The class has no methods, and callers read the values directly.
 */
package kd.epm.eb.common.constant;

public class BgControlConstant {
    /**
     * Read once at class load from the system property "budget_control_check_record", so changing
     * the property later has no effect. Boolean.parseBoolean gives true only for "true" in any
     * letter case. A missing property defaults to "false", and any other text also gives false.
     */
    public static final boolean isCheckRecord = Boolean.parseBoolean(System.getProperty("budget_control_check_record", "false"));

    //通用分隔符
    public static final String SEP_EXCLAMATION_MARK = "!";
    public static final String SEP_DECIMAL_MARK = ".";
    public static final String SEP_UNDERLINE_MARK = "_";
    public static final String SEP_COMMA_MARK = ",";
    /**
     * Full-width comma (U+FF0C), a different character from the ASCII comma in SEP_COMMA_MARK.
     */
    public static final String SEP_COMMA_MARK_CHS = "，";
    public static final String SEP_PERCENT_MARK = "%";
    public static final String SEP_AT_MARK = "@";
    public static final String SEP_POUND_MARK = "#";
    public static final String SEP_SINGLE_QUOTATION_MARK = "'";
    /**
     * Backtick as a String; SEP_OLAP_MARKCHAR below is the same character as a char.
     */
    public static final String SEP_OLAP_MARK = "`";
    public static final String SEP_AND_MARK = "&";
    /**
     * Full-width ampersand, distinct from the ASCII "&" in SEP_AND_MARK.
     */
    public static final String SEP_AND_MARK_CHS = "＆";
    public static final String SEP_SPACE_MARK = " ";
    public static final char SEP_OLAP_MARKCHAR = '`';
    public static final char COLUMN_FIELD_STR = 'f';
    /**
     * Regex-escaped dot for String.split, where a bare "." matches any character. For example,
     * "a.b".split(".") returns an empty array, while "a.b".split(SPL_DECIMAL_MARK) returns ["a",
     * "b"].
     */
    public static final String SPL_DECIMAL_MARK = "\\.";
    /**
     * Carriage return followed by line feed.
     */
    public static final String NEW_LINE_MARK = "\r\n";

    public static final String EAS_BILLTYPE="bostype";
    public static final String FIELD_ID = "id";
    public static final String FIELD_NUMBER = "number";
    /**
     * Alternative key for a bill's number field, holding "billno" rather than "number".
     */
    public static final String FIELD_NUMBER1 = "billno";
    public static final String FIELD_SOURCE_ID = "sourceid";
    public static final String FIELD_SOURCE_AMOUNTS = "sourceamount";
    public static final String FIELD_LOWER_ID = "lowerid";
    /**
     * The dotted forms build a sub-property path when joined to a field key, for example "account"
     * + REGISTER_FIELD_NUMBER gives "account.number". The variants ending in 1 hold the same names
     * without the leading dot.
     */
    public static final String REGISTER_FIELD_ID = ".id";
    public static final String REGISTER_FIELD_NUMBER = ".number";
    public static final String REGISTER_FIELD_NUMBER1 = "number";
    public static final String REGISTER_FIELD_NAME = ".name";
    public static final String REGISTER_FIELD_NAME1 = "name";
    public static final String REGISTER_FIELD_LONGNUMBER = ".longnumber";
    public static final String REGISTER_FIELD_LONGNUMBER1 = "longnumber";
    public static final String SCENARIO_NOSCENARIO = "NoScenario";
    public static final String V_ACTUAL = "ACTUAL";

    /**
     * Change-type keys. Note that CT_ACTUAL holds "EBChanges", which differs from
     * CT_ACTUAL_CHANGES's "ActualChanges", so compare by value rather than by constant name.
     */
    public static final String CT_ACTUAL = "EBChanges";
    public static final String CT_OCCUPATION = "Occupation";
    public static final String CT_EXECUTE = "Execute";
    public static final String CT_ACTUAL_CHANGES = "ActualChanges";
    public static final String CT_DATAINTEGRATION = "DataIntegration";


    public static final String USERDEFINED_DIMENSION="dim";//自定义维度
    public static final String USERDEFINED_RECORD="userdefined";//自定义维度成员友好名称列
    public static final String USERDEFINED_RECORDID="userdefinedid";//临时表自定义维度成员ID编码
    public static final String USERDEFINED_DIMENSION_ID = "userdefineddimid";//自定义维度编码id

    /**
     * Operation rule names, written as lower-camel-case identifiers.
     */
    public static final String OPRULE_REQUEST = "requestBudget";
    public static final String OPRULE_RETURN = "returnBudget";
    public static final String OPRULE_CLOSE = "closeBudget";


    public static final String EB_CONTROL_RECORD_TABLE = "t_eb_bgcontrolrecord"; // 预算控制中间表
    public static final String CONTROL_INDEX_TABLE = "t_eb_bgcontrolindex"; // 预算控制索引表
    public static final String CONTROL_INDEX_TABLE_INDEX = "ix_eb_bgcontrolindex"; // 预算控制索引表索引
    public static final String CONTROL_RECORD_TABLE_KEY = "t_eb_cr"; // 预算控制中间表缩写
    /**
     * "t_eb_" is a prefix of "t_eb_cr". A startsWith test against this value therefore also
     * matches every name that starts with CONTROL_RECORD_TABLE_KEY.
     */
    public static final String CONTROL_RECORD_TABLE_KEY_new = "t_eb_"; // 预算控制中间表缩写

    /**
     * "ix_eb_cr" is a prefix of "ix_eb_crr", "ix_eb_cre" and "ix_eb_croa", so a prefix match on it
     * also hits those three keys.
     */
    public static final String CONTROL_RECORD_INDEX_KEY = "ix_eb_cr"; // 预算控制中间表索引缩写
    public static final String CONTROL_RECORD_INDEX_REF_KEY = "ix_eb_crr";
    public static final String CONTROL_RECORD_INDEX_ENTITY_KEY = "ix_eb_cre";
    public static final String CONTROL_RECORD_INDEX_OA_KEY = "ix_eb_croa";
    /**
     * Likewise "ix_eb_cn" is a prefix of "ix_eb_cne" and "ix_eb_cnoa".
     */
    public static final String CONTROL_RECORD_INDEX_KEY_NEW = "ix_eb_cn"; // 预算控制中间表索引缩写new
    public static final String CONTROL_RECORD_INDEX_ENTITY_KEY_NEW = "ix_eb_cne";//简短缩写new
    public static final String CONTROL_RECORD_INDEX_OA_KEY_NEW = "ix_eb_cnoa";//简短缩写




    /**
     * Each ER_ bill key below begins with this prefix.
     */
    public static final String EXPENSE = "er_";  // 费控单据前缀
    public static final String ER_DAILYAPPLYBILL = "er_dailyapplybill";  // 费控单据-日常费用申请单
    public static final String ER_DAILYREIMBURSEBILL = "er_dailyreimbursebill";  // 费控单据-日常费用报销单
    public static final String ER_TRIPREIMBURSEBILL = "er_tripreimbursebill";  // 费控单据-差旅费用报销单
    public static final String ER_DAILYOANBILL = "er_dailyloanbill"; // 费控单据-日常费用借款单
    public static final String ER_TRIPREQBILL = "er_tripreqbill";//费控单据-差旅费用申请单
    public static final String ER_PUBLICREIMBURSEBILL = "er_publicreimbursebill";//费控单据-对公报销单

    public static final String EAS_BILL = "EAS_BILL";
    public static final String WRITE_OFF_MONEY = "writeoffmoney"; // 借款核销单
    public static final String WRITE_OFF_APPLY = "writeoffapply"; // 日常报销单核销借款
    public static final String CLEAR_LOAN_ENTRY = "clearloanentry"; // 日常报销单核销借款
    public static final String PMAS_APPROVAL = "pmas_pro_approval"; //项目
    public static final String PMAS_PROJFUNDSOURCE = "pmas_projfundsource"; //项目资金来源表

    //维度成员主数据来源
    public static final int MEMBER_BUDGET = 0;
    public static final int MEMBER_ACTUAL = 1;

    // 集成单据
    public static final String GL_VOUCHER = "gl_voucher";  // 集成单据-凭证单据
    /**
     * Each GL_ path below reaches into the voucher's "entries" collection, one value per entry
     * row.
     */
    public static final String GL_ASSGRP = "entries.assgrp"; // 集成单据-凭证科目辅助项外码关键字
    public static final String GL_ENTRY_DC = "entries.entrydc";  // 方向-0.借方;1.贷方
    public static final String GL_ACCOUNT_DC = "entries.account.dc";  // dc 借贷类型
    public static final String GL_BORROW_LOCAL = "entries.debitlocal"; // 本位币借方金额
    public static final String GL_LEND_LOCAL = "entries.creditlocal";  // 本位币贷方金额
    public static final String GL_BORROW = "entries.debitori"; // 原币币借方金额
    public static final String GL_LEND = "entries.creditori";  // 原币币贷方金额
    public static final String BD_ASSIST = "bd_asstacttype";
    public static final String GL_ASSIST = "gl_assist";

    // 智能会计引擎
    public static final String GL_DAP = "ai_daptracker";

    // 自定义参数
    public static final String CUSTOM_SHOW_PARAM_JSON = "{\"modelname\":1,\"rorgunit\":0,\"account\":0,\"version\":1,\"currency\":1,\"period\":0,\"changetype\":1,\"auditTrail\":1,"+
            "\"allmember\":0,\"controltype\":0,\"isgroup\":1,\"coefficient\":1,\"isbeyond\":0,\"budget\":0,\"realbudget\":1\n" +
            ",\"actual\":1,\"acturechanges\":0,\"budgetoccupation\":0,\"occupation\":0,\"execute\":0,\"balane\":0}";



    //预算维度汇总规则中用户自定义维度最大值
    public static final int MAX_CONTROL_TYPE_USER_DINED_DIM = 7;
    //预算控制规则中用户自定义维度最大值
    public static final int MAX_DIMMATE_RULE_USER_DIFINED_DIM = 6;


    //预算消息内容默认值
    public static final String DEFAULT_MESSAGE_CONTENT = "{entity.number} - {entity.name}，{account.number} - {account.name}，{userdefineddim.all}，{period.number} - {period.name}；";

    //预算消息内容占位符
    public static final String MODEL_NUMBER = "model.number";
    /**
     * These keys match the text between braces in DEFAULT_MESSAGE_CONTENT; for example,
     * "{entity.number}" corresponds to ENTITY_NUMBER.
     */
    public static final String MODEL_NAME = "model.name";
    public static final String ENTITY_NUMBER = "entity.number";
    public static final String ENTITY_NAME = "entity.name";
    public static final String ACCOUNT_NUMBER = "account.number";
    public static final String ACCOUNT_NAME = "account.name";
    public static final String VERSION_NUMBER = "version.number";
    public static final String VERSION_NAME = "version.name";
    public static final String CURRENCY_NUMBER = "currency.number";
    public static final String CURRENCY_NAME = "currency.name";
    public static final String PERIOD_NUMBER = "period.number";
    public static final String PERIOD_NAME = "period.name";
    public static final String CHANGE_TYPE_NUMBER = "changetype.number";
    public static final String CHANGE_TYPE_NAME = "changetype.name";
    public static final String AUDIT_TRAIL_NUMBER = "audittrail.number";
    public static final String AUDIT_TRAIL_NAME = "audittrail.name";
    /**
     * "userdefineddim.all" is a prefix of the ".number" and ".name" variants. Only the
     * brace-wrapped tokens tell the three apart, since a plain contains test on this key also
     * matches the other two.
     */
    public static final String USER_DEFINED_DIM_ALL = "userdefineddim.all";
    public static final String USER_DEFINED_DIM_ALL_NUMBER = "userdefineddim.all.number";
    public static final String USER_DEFINED_DIM_ALL_NAME = "userdefineddim.all.name";


    //消息告警指标
    public static final String BUDGET = "budget";
    /**
     * Four of these keys share the "actual." prefix. budget, realbudget, balance and beyondmessage
     * have no prefix.
     */
    public static final String REAL_BUDGET = "realbudget";
    public static final String OCCUPATION = "actual.occupation";
    public static final String EXECUTE = "actual.execute";
    public static final String ACTUAL_CHANGES = "actual.actualchanges";
    public static final String BUDGET_OCCUPATION = "actual.budgetoccupation";
    public static final String BALANCE = "balance";
    public static final String BEYOND_MESSAGE = "beyondmessage";

    /**
     * Escaped braces for regex methods such as String.replaceAll, where a bare "{" starts a
     * quantifier. LEFT_BRACE_MARK_TURN + key + RIGHT_BRACE_MARK_TURN matches the literal token
     * {key} in a message template.
     */
    public static final String LEFT_BRACE_MARK_TURN = "\\{";
    public static final String RIGHT_BRACE_MARK_TURN = "\\}";

    /**
     * Plain status text "success".
     */
    public static final String SUCCESS = "success";
}
