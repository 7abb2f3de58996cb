package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSTemplateAdapter;

/**
 * Static route template adapter that filters by a type prefix, in the same way as the other
 * template adapters.
 */
public class CSGigaMuxImnStaticRouteTemplateAdapter extends CSTemplateAdapter {

    public CSGigaMuxImnStaticRouteTemplateAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxImnStaticRouteTemplate"));

    }

    public CSGigaMuxImnStaticRouteTemplateAdapter(String objectName) throws Exception {
        super(objectName);

        tableName = "GIGAMUX_IMN_STATIC_ROUTE_TMPL";
        deleteTableName = "GIGAMUX_IMN_STATIC_ROUTE_TMPL";
        viewName = "GIGAMUX_IMN_STATIC_ROUTE_TMPL";

    }

    /**
     * Create a where clause to be used to query records from the table based on the filter input parameter
     * 
     * @param sqlString - the string buffer object to hold the sql statement
     * @param filter - the filter object that specifies the list of records
     */
    protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter) {
        super.appendWhereClauseFromFilter(sqlString, filter);

        // An underscore at index 0 yields no clause, since only a prefix of length 1 or more is
        // used.
        int index = filter.getType().indexOf("_");
        if (index > 0) {
            String subType = filter.getType().substring(0, index);
            sqlString.append("TYPE like '").append(subType.replace("'", "''"));
            // Quotes are doubled to keep the prefix inside the SQL literal; the trailing "and"
            // expects a later condition.
            sqlString.append("%' and ");

        } else {
            // this is the case for a subtype filter
            index = filter.getType().indexOf("GigaMuxImnStaticRouteTemplate");
            if (index > 0) {
                String subType = filter.getType().substring(0, index);
                sqlString.append("TYPE like '").append(subType.replace("'", "''"));
                sqlString.append("%' and ");
            }
        }
    }

}
