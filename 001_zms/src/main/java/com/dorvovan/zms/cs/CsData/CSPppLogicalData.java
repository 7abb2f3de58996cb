/*
 * Holds the six ZInteger attributes of a PPP logical interface (vpi, vci, lowerIfIndex, callMode,
 * frameType and numChannels) on top of those CSLogicalData keeps. It uses the same key-to-type
 * table and std* helpers as the sibling data classes. To satisfy CSLogicalInterface, it answers
 * the VLAN and S-tag getters with fixed values and ignores their setters.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PppLogicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.bl.CSPppLogicalBL;

import java.util.Hashtable;

public class CSPppLogicalData extends CSLogicalData implements CSLogicalInterface {
	static final long serialVersionUID = 6559571803951502247L;

	/**
	 * Equals the six entries put into attrTypeHash and is passed to the superclass constructors.
	 */
	public static final transient int NUM_ATTRIBUTES = 6;

	public static final transient String VPI_ATTR = "vpi";
	public static final transient String VCI_ATTR = "vci";
	public static final transient String LOWER_IFINDEX_ATTR = "lowerIfIndex";
	public static final transient String CALL_MODE_ATTR = "callMode";
	public static final transient String FRAME_TYPE_ATTR = "frameType";
	public static final transient String NUM_CHANNELS_ATTR = "numChannels";

	private static Hashtable attrTypeHash = null;

	static {

		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

		attrTypeHash.put(VPI_ATTR, "ZInteger");
		attrTypeHash.put(VCI_ATTR, "ZInteger");
		attrTypeHash.put(LOWER_IFINDEX_ATTR, "ZInteger");
		attrTypeHash.put(CALL_MODE_ATTR, "ZInteger");
		attrTypeHash.put(FRAME_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(NUM_CHANNELS_ATTR, "ZInteger");

	}

	public CSPppLogicalData() {
		super(new PppLogicalHandle(), NUM_ATTRIBUTES);
	}

	public CSPppLogicalData(PppLogicalHandle handle) {
		super(handle, NUM_ATTRIBUTES);

	}

	public CSPppLogicalData(CSPppLogicalData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZInteger getLowerIfIndex() {
		return ((ZInteger) attrList.get(LOWER_IFINDEX_ATTR));
	}

	public ZInteger getVpi() {
		return ((ZInteger) attrList.get(VPI_ATTR));
	}

	public ZInteger getVci() {
		return ((ZInteger) attrList.get(VCI_ATTR));
	}

	public ZInteger getCallMode() {
		return ((ZInteger) attrList.get(CALL_MODE_ATTR));
	}

	public ZInteger getFrameType() {
		return ((ZInteger) attrList.get(FRAME_TYPE_ATTR));
	}

	public ZInteger getNumChannels() {
		return ((ZInteger) attrList.get(NUM_CHANNELS_ATTR));
	}
	
    public void setLowerIfIndex(int ifIndex) {
        updateIntegerAttr(LOWER_IFINDEX_ATTR, ifIndex);
    }

	public void setVpi(int vpi) {
		updateIntegerAttr(VPI_ATTR, vpi);
	}

	public void setVci(int vci) {
		updateIntegerAttr(VCI_ATTR, vci);
	}

	public void setCallMode(int mode) {
		updateIntegerAttr(CALL_MODE_ATTR, mode);
	}

	/**
	 * Writes frameType, the key getFrameType reads.
	 */
	public void setFameType(int type) {
		updateIntegerAttr(FRAME_TYPE_ATTR, type);
	}

	public void setNumChannels(int num) {
		updateIntegerAttr(NUM_CHANNELS_ATTR, num);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Superclass extraction runs first with the caller's clearAttrList flag; the local step always
	 * passes false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Supplies a new CSPppLogicalBL on each call.
	 */
	protected CSBLOper createBL() {
		return new CSPppLogicalBL();
	}

	/**
	 * Clone a copy of this object
	 */
	public Object clone() {
		return new CSPppLogicalData(this);
	}



    // VLAN is not kept for PPP; present only for CSLogicalInterface
    public ZInteger getVlanId() {
    	// Callers going through CSLogicalInterface must handle this null.
    	return null;
    }

	public void setVlanId(int vlanId) {
	}
	
	
	 // S-tag is not kept for PPP; always reports 0
	 public ZInteger getStagId() {
	        
			// Builds a new ZInteger on each call, so two calls never return the same object.
			return new ZInteger("0");
	     }

	      public void setStagId(int slanId) {
	    }
	
}
