/*
 * Limits a partial update of an xDSL physical object to five attributes: Timestamp, name,
 * instanceKey, alarmProfName and configProfName. Each is copied from the data's attribute list
 * only when present.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;

import java.util.Hashtable;

/***********************************************************************
*
* Class_Name: CSXdslPhysicalBL
*
* Description:
* --------------
*
* Implements custom business logic for the partial update of
* an XdslPhysical object.
*
**************************************************************************/
public class CSXdslPhysicalBL extends CSPhysicalBL
{
	protected Hashtable getDSAttrUpdateTable(BaseData data)
	{

		// Capacity 3 with load factor 1 means the table grows when a fourth entry is added; at
		// most five are ever put.
		Hashtable		updateList	= new Hashtable(3, 1f);

		Hashtable		attrList = data.makeDataAttrList();
		ZAnyType		timestamp = (ZAnyType)attrList.get("Timestamp");
		ZAnyType		name = (ZAnyType)attrList.get("name");
		ZAnyType		key = (ZAnyType)attrList.get("instanceKey");
		ZAnyType		alarmProfileName = (ZAnyType)attrList.get("alarmProfName");
		ZAnyType		configProfileName = (ZAnyType)attrList.get("configProfName");

		// The null checks keep absent attributes out of the table; Hashtable rejects null values,
		// so put would throw without them.
		if (timestamp != null)
			updateList.put("Timestamp", timestamp);

		if (name != null)
			updateList.put("name", name);

		if (key != null)
			updateList.put("instanceKey", key);

		if (alarmProfileName != null)
			updateList.put("alarmProfName", alarmProfileName);

		if (configProfileName != null)
			updateList.put("configProfName", configProfileName);

		attrList = null;

		return updateList;
	}
}
