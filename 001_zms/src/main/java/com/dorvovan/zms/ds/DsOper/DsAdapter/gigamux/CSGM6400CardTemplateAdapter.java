/*
 * Template adapter for GM6400 card templates, bound to the GM6400_CARD_TMPL table and view. After
 * the parent builds the filter's WHERE text, it adds a condition that limits rows to template
 * types starting with a prefix taken from the filter type.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSTemplateAdapter;

/**
 * CSGM6400CardTemplateAdapter. Generic 6400 CardTemplate adapter
 *
 */
public class CSGM6400CardTemplateAdapter extends CSTemplateAdapter
{
    /**
     * CSGM6400CardTemplateAdapter. Constructor for this class.
     */
    public CSGM6400CardTemplateAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400CardTemplate"));
    }   
    
    
    public CSGM6400CardTemplateAdapter(String objectName) throws Exception
    {
        super(objectName);
        tableName = "GM6400_CARD_TMPL";
        deleteTableName = "GM6400_CARD_TMPL";
        viewName = "GM6400_CARD_TMPL";
    }

    
    protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter baseFilter)
    {
    	super.appendWhereClauseFromFilter(sqlString, baseFilter);

		// restrict to template types that start with the prefix of the filter type
		int index = baseFilter.getType().indexOf("_"); 
		// An underscore at position 0 or later picks the prefix. For example, the filter type
		// "ABC_Template" appends "TYPE like 'ABC%' and ".
		if (index > 0) {
			String subType = baseFilter.getType().substring(0, index);
			sqlString.append("TYPE like '").append(subType);
			sqlString.append("%' and ");
		} else {// prefix in front of "GM6400CardTemplate"
			// Without an underscore, the text before "GM6400CardTemplate" is the prefix;
			// "XGM6400CardTemplate" gives 'X%'. A type that is exactly "GM6400CardTemplate", or
			// lacks that text, adds no condition.
			index = baseFilter.getType().indexOf("GM6400CardTemplate");
			if (index > 0) {
				String subType = baseFilter.getType().substring(0, index);
				sqlString.append("TYPE like '").append(subType);
				sqlString.append("%' and ");
			}				
		}		
    }      
}
