package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSTemplateAdapter;

/**
 * Fan template adapter that narrows listings by a type prefix taken from the filter type.
 */
public class CSGigaMuxFanTemplateAdapter extends CSTemplateAdapter {

    public CSGigaMuxFanTemplateAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxFanTemplate"));
    }

    public CSGigaMuxFanTemplateAdapter(String objectName) throws Exception {
        super(objectName);

        tableName = "GIGAMUX_FAN_TMPL";
        deleteTableName = "GIGAMUX_FAN_TMPL";
        viewName = "GIGAMUX_FAN_TMPL";

    }

    /**
     * Create a where clause to be used to query records from the table based on the filter input parameter
     * 
     * @param sqlString - the string buffer object to hold the sql statement
     * @param filter - the filter object that specifies the list of records
     */
    protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter) {
        super.appendWhereClauseFromFilter(sqlString, filter);

        // For a type such as "A_GigaMuxFanTemplate" the clause "TYPE like 'A%' and " is appended,
        // so a condition must follow it.
        int index = filter.getType().indexOf("_");
        if (index > 0) {
            String subType = filter.getType().substring(0, index);
            sqlString.append("TYPE like '").append(subType.replace("'", "''"));
            sqlString.append("%' and ");

        } else {
            // this is the case for a subtype filter
            index = filter.getType().indexOf("GigaMuxFanTemplate");
            if (index > 0) {
                String subType = filter.getType().substring(0, index);
                sqlString.append("TYPE like '").append(subType.replace("'", "''"));
                sqlString.append("%' and ");
            }
        }
    }

}
