package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

public class PSNextData extends PSData {

	/** For serialization */
	static final long serialVersionUID = 7067404969262331769L;

	/**
	 * Starts with an empty attribute table, so this object carries only its handle's id.
	 */
	public PSNextData(EntityHandle eHandle) {
		super(eHandle, new Hashtable());
	}
	
	/** Make an Id only AVP for non-listen operations */
	public Hashtable makeAttrList() {
		// The table is sized for one entry, the id keyed by its own attribute name.
		Hashtable ht = new Hashtable(1);
		ht.put(handle.getId().getAttrName(), handle.getId());
		return ht;
	}
	
	/** Make the same Id only AVP for NWS listen operations */
	public Hashtable makeAttrListForNws() {
		// NWS listen operations use the same id-only table as other operations.
		return makeAttrList();
	}
}
