/*
 * Holds an ATM VPI record in the inherited attrList: seven integer attributes and one long line
 * group key. The static attrTypeHash supplies names and types to the inherited std helpers when
 * createAllAttributes or extractFromAttrList runs after the superclass step. Most getters return
 * the stored object unchanged. getMaxVci and getSwitchType instead derive their result from
 * maxVciPerVp when it is positive, setting the value on a new ZInteger rather than on the stored
 * one. createBL pairs the record with CSAtmVpiBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSAtmVpiBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAtmVpiData extends CSEntityData {
	
	static final long serialVersionUID = 8084530138426824941L;
	
	public static final transient int NUM_ATTRIBUTES = 8;

	public static final transient String LOGICALIFINDEX_ATTR = "logicalIfIndex";
	public static final transient String VPI_ATTR = "vpi";
	public static final transient String MAXVCI_ATTR = "maxVci";
	public static final transient String SWITCHTYPE_ATTR = "switchType";
	public static final transient String OAMF4PING_ATTR = "oamF4Ping";
	public static final transient String MAXVCIPERVP_ATTR = "maxVciPerVp";
	public static final transient String LINEGROUPID_ATTR = "lineGroupId";
	public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";
	
	private static Hashtable attrTypeHash = null;
	   
	// static block to initialize attibutes
	static {
		attrTypeHash = 
			new Hashtable(CSAtmVpiData.NUM_ATTRIBUTES, 1);
		
		attrTypeHash.put(CSAtmVpiData.LOGICALIFINDEX_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpiData.VPI_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpiData.MAXVCI_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpiData.MAXVCIPERVP_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpiData.SWITCHTYPE_ATTR, "ZInteger");			
		attrTypeHash.put(CSAtmVpiData.OAMF4PING_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpiData.LINEGROUPID_ATTR, "ZInteger");
		// This is the only long attribute. getLineGroupKey casts to ZLong and setLineGroupKey uses
		// updateLongAttr, matching this entry.
		attrTypeHash.put(CSAtmVpiData.LINEGROUP_KEY_ATTR, "ZLong");
		
		
	}


	// construct a CSAtmVpiData with default database handle
	public CSAtmVpiData() {
		super(new AtmVpiHandle(), CSAtmVpiData.NUM_ATTRIBUTES);
	}
	
   
	// construct a CSAtmVpiData with a given database handle
	public CSAtmVpiData(AtmVpiHandle handle) {
		super(handle, CSAtmVpiData.NUM_ATTRIBUTES);
	}
	
	// copy constructor
	public CSAtmVpiData(CSAtmVpiData data) {
		super(data);
	}
	
	
	protected void init() {
		super.init();
	}
	
	
	public ZInteger getLogicalIfIndex() {
		return (ZInteger) attrList.get(LOGICALIFINDEX_ATTR);
	}

	public ZInteger getVpi() {
		return (ZInteger) attrList.get(VPI_ATTR);
	}

	public ZInteger getMaxVci() {
		ZInteger val = (ZInteger) attrList.get(MAXVCI_ATTR);
		
		// if maxVci is 0, fall back to a positive maxVciPerVp
		if (val!=null && (val.getCurrentValue()==0) && (getMaxVciPerVp()!=null && getMaxVciPerVp().getCurrentValue()>0)){
		    // The derived value is set on a new ZInteger built from val, not on the object held in
		    // attrList.
		    val = new ZInteger(val);
		    val.setCurrentValue(getMaxVciPerVp().getCurrentValue());
		}
		return val;
	}
    
	public ZInteger getMaxVciPerVp() {
		return (ZInteger) attrList.get(MAXVCIPERVP_ATTR);
	}
	
	public ZInteger getSwitchType() {
		ZInteger switchType = (ZInteger) attrList.get(SWITCHTYPE_ATTR);
		
		// report switch type 2 when maxVciPerVp is in use
		if ( getMaxVciPerVp()!=null && getMaxVciPerVp().getCurrentValue()>0 ) {
		    // As in getMaxVci, the value 2 goes on a new ZInteger built from the stored one.
		    switchType = new ZInteger(switchType);    
		    switchType.setCurrentValue(2);
		}
		return switchType; 
	}
    
	public ZInteger getOamF4Ping() {
		return (ZInteger) attrList.get(OAMF4PING_ATTR);
	}

	public ZInteger getLineGroupId() {
		return (ZInteger) attrList.get(LINEGROUPID_ATTR);
	}
	
	public ZLong getLineGroupKey() {
		return (ZLong) attrList.get(LINEGROUP_KEY_ATTR);
	}
	
	public void setLogicalIfIndex(int index) {
		updateIntegerAttr(LOGICALIFINDEX_ATTR, index);
	}

	public void setVpi(int vpi) {
		updateIntegerAttr(VPI_ATTR, vpi);
	}

	public void setMaxVci(int val) {
		updateIntegerAttr(MAXVCI_ATTR, val);
	}

	public void setMaxVciPerVp(int val) {
		// Setting a positive value here changes what getSwitchType reports, and also what
		// getMaxVci reports when maxVci is 0.
		updateIntegerAttr(MAXVCIPERVP_ATTR, val);
	}
    
	public void setSwitchType(int val) {
		updateIntegerAttr(SWITCHTYPE_ATTR, val);
	}

	public void setOamF4Ping(int value) {
		updateIntegerAttr(OAMF4PING_ATTR, value);
	}

	public void setLineGroupId(int lineGoupId) {
		updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
	}
	
	public void setLineGroupKey(long lineGoupKey) {
		updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
	}
	

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();
		
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash,
	        boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();
		
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

 
	protected CSBLOper createBL() {
		return new CSAtmVpiBL();
	}
    
    
	public Object clone() {
		return new CSAtmVpiData(this);
	}

}
