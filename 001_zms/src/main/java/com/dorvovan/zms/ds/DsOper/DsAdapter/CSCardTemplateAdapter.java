package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSCardTemplateAdapter extends CSTemplateAdapter
{
    public CSCardTemplateAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("CardTemplate"));
    }

    public CSCardTemplateAdapter(String objectName) throws Exception
    {
        super(objectName);

        tableName = "CARD_TMPL";
        deleteTableName = "CARD_TMPL";
        viewName = "CARD_TMPL";
    }

    protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter)
    {
        // Provide default behaviour.
        super.appendWhereClauseFromFilter(sqlString, filter);

        // Add in the type if we are dealing with CardTemplate. Card Templates
        // may be LineCardTemplate, TrunkCardTemplate, Ds3CardTemplate, etc.
        // In order to be able to query the proper cards, we will use a wildcard
        // based
        // on the _ of the Card Template Type.
        int index = filter.getType().indexOf("_");
        // index > 0 needs at least one character before the underscore, e.g. "Line_X" gives TYPE
        // like 'Line%'.
        if (index > 0)
        {
            String subType = filter.getType().substring(0, index).replace("'", "''");
            // Each condition ends in " and ", the form the where clause is built in.
            sqlString.append("TYPE like '").append(subType);
            sqlString.append("%' and ");
        } else
        {
            // Without an _, use the prefix before "CardTemplate".
            index = filter.getType().indexOf("CardTemplate");
            // For example "TrunkCardTemplate" gives TYPE like 'Trunk%'. A type with neither form
            // adds no condition.
            if (index > 0)
            {
                String subType = filter.getType().substring(0, index).replace("'", "''");
                sqlString.append("TYPE like '").append(subType);
                sqlString.append("%' and ");
            }
        }
    }
}
