/*
 * Holds the five attributes of an RS232 physical entity (input and output flow type and speed,
 * plus port type) on top of those CSPhysicalData keeps, in the inherited attrList keyed by the
 * name constants. A static table maps each name to its attribute type name. createAllAttributes
 * and extractFromAttrList let the parent handle its own attributes first and then hand that table
 * to the inherited std helpers. Getters cast what attrList holds, setters route primitives through
 * the inherited update helpers, and createBL supplies the matching business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RS232PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRS232PhysicalBL;

import java.util.Hashtable;

public class CSRS232PhysicalData extends CSPhysicalData {

	static final long serialVersionUID = 6624615727368413621L;

	/**
	 * Count of attributes this class adds, passed to the parent constructor; it also sizes the
	 * type table, whose load factor of 1 lets all 5 entries fit without rehashing.
	 */
	public static final transient int NUM_ATTRIBUTES = 0 + 5;
    	
    public static final transient String IN_FLOW_TYPE_ATTR = "inFlowType";
    
    public static final transient String IN_SPEED_ATTR = "inSpeed";
    
    public static final transient String OUT_FLOW_TYPE_ATTR = "outFlowType";
    
    public static final transient String OUT_SPEED_ATTR = "outSpeed";
    
    public static final transient String PORT_TYPE_ATTR = "portType";

    /**
     * Maps each attribute name to a type name; it is shared by every instance and read by both std
     * helpers.
     */
    private static Hashtable attrTypeHash = null;

    static {
	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	attrTypeHash.put(IN_FLOW_TYPE_ATTR, "ZInteger");
	attrTypeHash.put(IN_SPEED_ATTR,  "ZLong");
	attrTypeHash.put(OUT_FLOW_TYPE_ATTR,  "ZInteger");
	attrTypeHash.put(OUT_SPEED_ATTR,  "ZLong");
	attrTypeHash.put(PORT_TYPE_ATTR,  "ZInteger");
    }

    public CSRS232PhysicalData() {
	super(new RS232PhysicalHandle(), NUM_ATTRIBUTES);
    }

    public CSRS232PhysicalData(RS232PhysicalHandle handle) {
	super(handle, NUM_ATTRIBUTES);
    }

    public CSRS232PhysicalData(CSRS232PhysicalData data) {
	super(data);
    }


    protected void init() {
	super.init();
    }

    /**
     * Each getter casts the stored value, so a value of another type under that name throws
     * ClassCastException.
     */
    public ZInteger getInFlowType() {
	return ((ZInteger)(attrList.get(IN_FLOW_TYPE_ATTR)));
    }

    public ZLong getInSpeed() {
	return ((ZLong)(attrList.get(IN_SPEED_ATTR)));
    }

    public ZInteger getOutFlowType() {
	return ((ZInteger)(attrList.get(OUT_FLOW_TYPE_ATTR)));
    }

    public ZLong getOutSpeed() {
	return ((ZLong)(attrList.get(OUT_SPEED_ATTR)));
    }
    
    public ZInteger getPortType() {
	return ((ZInteger)(attrList.get(PORT_TYPE_ATTR)));
    }
    
    public void setInFlowType(int inFlowType) {
	updateIntegerAttr(IN_FLOW_TYPE_ATTR, inFlowType);
    }

    public void setInSpeed(long inSpeed) {
	updateLongAttr(IN_SPEED_ATTR, inSpeed);
    }

    public void setOutFlowType(int outFlowType) {
	updateIntegerAttr(OUT_FLOW_TYPE_ATTR, outFlowType);
    }

    public void setOutSpeed(long outSpeed) {
	updateLongAttr(OUT_SPEED_ATTR, outSpeed);
    }

    public void setPortType(int portType) {
	updateIntegerAttr(PORT_TYPE_ATTR, portType);
    }

    public void createAllAttributes() {
	if(attrTypeHash == null) {
	    init();
	}

	// Parent attributes are created first, then this class's five from the type table.
	super.createAllAttributes();
	
	stdCreateAllAttributes(attrTypeHash);
    }


    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
	if(attrTypeHash == null) {
	    init();
	}

	super.extractFromAttrList(valueHash,clearAttrList);

	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    public Object clone() {
	return (new CSRS232PhysicalData(this));
    }

    protected CSBLOper createBL() {
	return new CSRS232PhysicalBL();
    }

}
