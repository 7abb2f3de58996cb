package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * This class refers to the Device Template Adapter.
 */
public class CSDeviceTemplateAdapter extends CSTemplateAdapter {

	/**
	 * This public constructor constructs a Device Template
	 * without setting any options
	 *
	 * @throws Exception
	 */
	public CSDeviceTemplateAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("DeviceTemplate"));
	}

	/**
	 * This is a public constructor for the Device Template Adapter
	 *
	 * @param objectName	The object type of this adapter.
	 */
	public CSDeviceTemplateAdapter(String objectName) throws Exception {
		super(objectName);

		// Reads, inserts and deletes all use DEVICE_TMPL.
		tableName = "DEVICE_TMPL";
		deleteTableName = tableName;
		viewName = tableName;
	}

	/**
	 * This public constructor constructs a extended Template adapters
	 *
	 * @param mappedObjectName	The object type the adapter is mapped to.
	 * @param actualObjectName	The actual object type of this adapter.
	 */
	public CSDeviceTemplateAdapter(
			String mappedObjectName,
			String actualObjectName
			)
			throws Exception {

		this(mappedObjectName);
		// The object name and default name are replaced after the mapped constructor has set up
		// the tables.
		objectName = actualObjectName;
		defaultName = objectName;
 }

	protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter) {

		super.appendWhereClauseFromFilter(sqlString, filter);

		// The type prefix before the first underscore restricts TYPE, e.g. "MALC_DeviceTemplate"
		// gives TYPE like 'MALC%'.
		int index = filter.getType().indexOf("_");
		if (index > 0) {
			String subType = filter.getType().substring(0,index);
			sqlString.append("TYPE like '").append(quoteLiteral(subType));
			sqlString.append("%' and ");
		} else {
			// Without an underscore, the text before "DeviceTemplate" is used; when it starts the
			// string, no restriction is added.
			index = filter.getType().indexOf("DeviceTemplate");
			if (index > 0) {
				String subType = filter.getType().substring(0,index);
				sqlString.append("TYPE like '").append(quoteLiteral(subType));
				sqlString.append("%' and ");
			}
		}

	}

	/**
	 * Doubles each single quote so the value stays inside the SQL string literal, e.g. O'X becomes
	 * O''X.
	 */
	private static String quoteLiteral(String value) {
		StringBuffer buf = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				buf.append('\'');
			}
			buf.append(c);
		}
		return buf.toString();
	}


}
