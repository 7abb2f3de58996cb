/*
 * Service data that adds one string attribute, the service description, to the inherited service
 * attributes. It joins the same create and extract sequence as the other data classes here,
 * through a one-entry type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DataServiceHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDataServiceBL;

import java.util.Hashtable;

public class CSDataServiceData extends CSServiceData {

	static final long serialVersionUID = 3884865972818276160L;
	public static final transient int NUM_ATTRIBUTES = 1;
	/**
	 * The stored key is "serviceDescription", not "description", so any code that reads attrList
	 * by name must use this value.
	 */
	public static final transient String DESCRIPTION_ATTR = "serviceDescription";

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(DESCRIPTION_ATTR, "ZString");
	}

	public CSDataServiceData() {
		super(new DataServiceHandle(), NUM_ATTRIBUTES);
	}

	public CSDataServiceData(DataServiceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSDataServiceData(CSDataServiceData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZString getDescription() {
		return (ZString) attrList.get(DESCRIPTION_ATTR);
	}

	public void setDescription(String description) {
		updateStringAttr(DESCRIPTION_ATTR, description);
	}

	public void createAllAttributes() {
		if(attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Superclass extraction runs first and is the only call that gets clearAttrList; this level
	 * always passes false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if(attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL() {
		return new CSDataServiceBL();
	}

	/**
	 * Returns a copy of this exact type built by the copy constructor.
	 */
	public Object clone() {
		return new CSDataServiceData(this);
	}

}
