/*
 * Holds the client-side data for a bulk video cross-connect. Five typed settings (admin status,
 * VPI, VCI range and two template ids) live in the inherited attrList, and a port list is kept as
 * a plain field. The static attrTypeHash gives each key's type name to the inherited std helpers
 * when attributes are created or extracted. Getters cast whatever attrList holds, and setters go
 * through updateIntegerAttr or updateStringAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkVideoCrossConnHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkVideoCrossConnBL;

import java.util.Hashtable;
import java.util.Vector;

public class CSBulkVideoCrossConnData extends CSEntityData {
	static final long serialVersionUID = 2230579850243378580L;

	// Constants for number of attributes in this class
	public static final transient int NUM_ATTRIBUTES = 5;

	// Attribute constants
	public static final transient String ADMINSTATUS_ATTR = "adminStatus";

	public static final transient String VPI_ATTR = "vpi";
	public static final transient String VCI_RANGE_ATTR = "vciRange";
	
	public static final transient String OTHER_VCL_TEMPLATE_ID_ATTR = "otherVclTemplateId";
	public static final transient String VIDEO_CROSS_CONN_TEMPLATE_ID_ATTR = "videoCrossConnTemplateId";
	
	//Hashtables for attributes
	private static Hashtable attrTypeHash = null;

	static {
		// VCI_RANGE is the only string-typed key, so getVciRange casts to ZString while the other
		// four getters cast to ZInteger.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		attrTypeHash.put(ADMINSTATUS_ATTR, "ZInteger");
		
		attrTypeHash.put(VPI_ATTR, "ZInteger");
		attrTypeHash.put(VCI_RANGE_ATTR, "ZString");
		attrTypeHash.put(OTHER_VCL_TEMPLATE_ID_ATTR, "ZInteger");
		attrTypeHash.put(VIDEO_CROSS_CONN_TEMPLATE_ID_ATTR, "ZInteger");

	} // end static

	// Data
	private Vector portList = null;
	
	/**
	 * Unlike the VC bulk class, no extra members are set up here, and the port list starts null.
	 */
	public CSBulkVideoCrossConnData() {
		super(new BulkVideoCrossConnHandle(), NUM_ATTRIBUTES);
	}

	public CSBulkVideoCrossConnData(BulkVideoCrossConnHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Only base-class state is passed on; portList stays at its null default in the copy.
	 */
	public CSBulkVideoCrossConnData(CSBulkVideoCrossConnData data) {
		super(data);		
	}

	protected void init() {
		super.init();
	}

	// ------ Getter Methods ------
	
	public ZInteger getAdminStatus() {
		return (ZInteger) attrList.get(CSBulkVideoCrossConnData.ADMINSTATUS_ATTR);
	}
	
	public ZInteger getVpi() {
		return (ZInteger) attrList.get(CSBulkVideoCrossConnData.VPI_ATTR);
	}

	public ZString getVciRange() {
		return (ZString) attrList.get(CSBulkVideoCrossConnData.VCI_RANGE_ATTR);
	}
	
	public ZInteger getOtherVclTemplateId() {
		return (ZInteger) attrList
				.get(CSBulkVideoCrossConnData.OTHER_VCL_TEMPLATE_ID_ATTR);
	}
	
	public ZInteger getVideoCrossConnTemplateId() {
		return (ZInteger) attrList
				.get(CSBulkVideoCrossConnData.VIDEO_CROSS_CONN_TEMPLATE_ID_ATTR);
	}
	
	public Vector getPortList() {
		return portList;
	}
	
	// ------ Setter Methods ------

	public void setAdminStatus(int status) {
		updateIntegerAttr(CSBulkVideoCrossConnData.ADMINSTATUS_ATTR, status);
	}
	
	public void setVpi(int vpi) {
		updateIntegerAttr(CSBulkVideoCrossConnData.VPI_ATTR, vpi);
	}
	
	public void setVciRange(String vciRange) {
		updateStringAttr(CSBulkVideoCrossConnData.VCI_RANGE_ATTR, vciRange);
	}
	
	public void setOtherVclTemplateId(int otherVclTemplateId) {
		updateIntegerAttr(CSBulkVideoCrossConnData.OTHER_VCL_TEMPLATE_ID_ATTR, otherVclTemplateId);
	}
	
	/**
	 * Writes the videoCrossConnTemplateId attribute, which is the one getVideoCrossConnTemplateId
	 * reads back.
	 */
	public void setMulticastMapTemplateId(int videoCrossConnTemplateId) {
		updateIntegerAttr(CSBulkVideoCrossConnData.VIDEO_CROSS_CONN_TEMPLATE_ID_ATTR, videoCrossConnTemplateId);
	}

	/**
	 * Keeps the caller's Vector by reference, and getPortList returns that same object.
	 */
	public void setPortList(Vector list) {
		portList = list;
	}

	// ------ Utility methods ------

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}

		// Base attributes are created first, then one attribute for each entry in attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		// The caller's clear flag reaches only the base-class pass; the class's own keys are then
		// read with false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Returns a new CSBulkVideoCrossConnBL on each call.
	 */
	protected CSBLOper createBL() {
		return new CSBulkVideoCrossConnBL();
	}

	public Object clone() {
		return new CSBulkVideoCrossConnData(this);
	}


}
