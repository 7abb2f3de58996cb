/*
 * Maps power-supply templates onto the GIGAMUX_POWER_SUPPLY_TMPL table and view, and narrows
 * template queries by a prefix of the filter's type string. The inherited where-clause text is
 * written first. If a type prefix is then found, it is appended as an extra TYPE like condition
 * that ends in "and".
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSTemplateAdapter;

public class CSGigaMuxPowerSupplyTemplateAdapter extends CSTemplateAdapter
{
    public CSGigaMuxPowerSupplyTemplateAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxPowerSupplyTemplate"));
    }

    public CSGigaMuxPowerSupplyTemplateAdapter(String objectName) throws Exception
    {
        super(objectName);
        tableName = "GIGAMUX_POWER_SUPPLY_TMPL";
        deleteTableName = "GIGAMUX_POWER_SUPPLY_TMPL";
        viewName = "GIGAMUX_POWER_SUPPLY_TMPL";
    }

    protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter)
    {
        super.appendWhereClauseFromFilter(sqlString, filter);

        // The prefix is the text before the first underscore. For a type "Abc_Foo" the index is 3
        // and the appended text is TYPE like 'Abc%' and. An index of 0 or -1 falls through to the
        // second rule.
        int index = filter.getType().indexOf("_");
        // filter by subtype attribute
        if ( index > 0)
        {
            String subType = filter.getType().substring(0, index);
            sqlString.append("TYPE like '").append(subType);
            sqlString.append("%' and ");
        }
        else
        {
            // The prefix here is whatever precedes the template type name, so
            // "XGigaMuxPowerSupplyTemplate" gives TYPE like 'X%' and. The bare name alone yields
            // index 0 and adds nothing.
            index = filter.getType().indexOf("GigaMuxPowerSupplyTemplate");
            // filter by subtype attribute
            if ( index > 0)
            {
                String subType = filter.getType().substring(0, index);
                sqlString.append("TYPE like '").append(subType);
                sqlString.append("%' and ");
            }
        }
    }
}
