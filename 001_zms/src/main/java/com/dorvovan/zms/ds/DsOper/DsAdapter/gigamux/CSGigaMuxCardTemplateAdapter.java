package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSTemplateAdapter;

/**
 * 
 * Data adapter for GigaMux card templates
 *
 */

public class CSGigaMuxCardTemplateAdapter extends CSTemplateAdapter {

	public CSGigaMuxCardTemplateAdapter()
	throws Exception
	{
			this(ZMSObjectTypes.convertTypeToName("GigaMuxCardTemplate"));
	}
	
	public CSGigaMuxCardTemplateAdapter(String objectName)
		throws Exception
	{
		super(objectName);
		tableName = "GIGAMUX_CARD_TMPL";
		deleteTableName = "GIGAMUX_CARD_TMPL";
		viewName = "GIGAMUX_CARD_TMPL";
	}


	/**
	 * Narrows the base filter to types that begin with the subtype prefix. Because the clause ends
	 * in " and ", this relies on what follows it.
	 */
	protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter) 
	{
		// append the default where clause
		super.appendWhereClauseFromFilter(sqlString, filter);
		
		// now insert any additional where clause needed for unique case				
		int index = filter.getType().indexOf("_");
		String subType = null;
		// An index of 0 is excluded on purpose, so a type that begins with "_" gets no prefix
		// clause.
		if (index > 0) {
			// ie filter type R1000_GigaMuxTemplateCard
			subType = quoteLiteral(filter.getType().substring(0, index));
			sqlString.append("TYPE" + " like " + "'" + subType);
			sqlString.append("%"+ "'" + " and ");
		}
		else{
			// again ie @GigaMuxCardTemplate
			index = filter.getType().indexOf("GigaMuxCardTemplate");
			// This is reached only when there is no "_" in the type. The text before
			// "GigaMuxCardTemplate" becomes the LIKE prefix, so "@GigaMuxCardTemplate" gives "@".
			if (index > 0) {
				subType = quoteLiteral(filter.getType().substring(0, index));
				sqlString.append("TYPE" + " like " + "'"+ subType);
				sqlString.append("%" + "'" + " and ");
			}
		
		}
		
	} 

	/**
	 * Doubles single quotes so the value stays inside an SQL string literal.
	 */
	private static String quoteLiteral(String value) {
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
