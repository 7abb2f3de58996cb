/*
 * Entity data whose attributes live in a Hashtable that is kept non-null once constructed. Callers
 * can then merge attributes, clone the object or hand out the table without null checks.
 */
package com.dorvovan.zms.ms.MsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Enumeration;
import java.util.Hashtable;

public class MSData extends EntityData {

	public static final String DEVICE_STATE = "DeviceState";
	public static final String SHELF_STATE = "ShelfState";
	public static final String CARD_OPER = "CardOper";
	public static final String CARD_SERVICE = "CardService";
	public static final String CARD_APS = "CardAps";

	static final long serialVersionUID = 565256002714347761L;

	public MSData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		// The superclass may leave attrList null, for example when ht is null, so an empty table
		// is created here.
		if (attrList == null) {
			attrList = new Hashtable();
		}
	}

	public Object clone() {
		// Hashtable.clone copies only the table, so the copy has its own key map but shares the
		// value objects.
		return new MSData((EntityHandle)handle, (Hashtable)attrList.clone());
	}

	public Hashtable makeAttrList() {
		return attrList;
	}

	/**
	 * Merges entries into the existing table, overwriting duplicate keys; a null list changes
	 * nothing.
	 */
	public void extractFromAttrList(Hashtable aList) {
		String attrName = null;
		if (aList != null) {
			Enumeration e = aList.keys();
			while (e.hasMoreElements()) {
				attrName = (String)e.nextElement();
				attrList.put(attrName, aList.get(attrName));
			}
		}
	}

	public String getObjectName() {
		// Stays null when there is no handle; a handle object name of "X" gives "MSX".
		String objName = null;
		if (handle != null) {
			// using handle's object name with the "MS" prefix
			objName = new StringBuffer().append("MS").append(handle.getObjectName()).toString();
		}
		return objName;
	}

}
