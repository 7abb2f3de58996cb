package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSTemplateAdapter;

/**
 * Template adapter that narrows listings by a type prefix taken from the filter type.
 */
public class CSGigaMuxExtAlarmTemplateAdapter extends CSTemplateAdapter {

    public CSGigaMuxExtAlarmTemplateAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxExtAlarmTemplate"));

    }

    public CSGigaMuxExtAlarmTemplateAdapter(String objectName) throws Exception {
        super(objectName);

        tableName = "GIGAMUX_EXTALARM_TMPL";
        deleteTableName = "GIGAMUX_EXTALARM_TMPL";
        viewName = "GIGAMUX_EXTALARM_TMPL";

    }

    /**
     * Create a where clause to be used to query records from the table based on the filter input parameter
     * 
     * @param sqlString - the string buffer object to hold the sql statement
     * @param filter - the filter object that specifies the list of records
     */
    protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter) {
        super.appendWhereClauseFromFilter(sqlString, filter);

        // For a type such as "X_GigaMuxExtAlarmTemplate" the prefix "X" becomes the clause "TYPE
        // like 'X%' and ".
        int index = filter.getType().indexOf("_");
        if (index > 0) {
            String subType = filter.getType().substring(0, index);
            // Quotes are doubled so the prefix stays inside the SQL string literal.
            sqlString.append("TYPE like '").append(subType.replace("'", "''"));
            sqlString.append("%' and ");

        } else {
            // this is the case for a subtype filter
            index = filter.getType().indexOf("GigaMuxExtAlarmTemplate");
            // A match at index 0 means no prefix, so no type clause is added and all templates are
            // listed.
            if (index > 0) {
                String subType = filter.getType().substring(0, index);
                sqlString.append("TYPE like '").append(subType.replace("'", "''"));
                sqlString.append("%' and ");
            }
        }
    }

}
