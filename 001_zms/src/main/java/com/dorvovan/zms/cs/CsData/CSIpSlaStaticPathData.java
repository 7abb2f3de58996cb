/*
 * Holds one IP SLA static path entry as named, typed attributes: action index, RD index, target
 * IP, forwarding and state. A static name-to-type table feeds the shared create and extract
 * helpers of CSEntityData. After those helpers run, the inherited name attribute is removed.
 * Getters return an attribute's current value as text or an int, and the two index setters go
 * through updateIntegerAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpSlaStaticPathBL;

import java.util.Hashtable;

public class CSIpSlaStaticPathData extends CSEntityData {

	/** Generate Unique SerialVersionUID */
	static final long serialVersionUID = 8747359763216236417L;

	public static final transient int NUM_ATTRIBUTES = 2;

	public static final transient String ACTION_INDEX_ATTR = "actionIndex";
	public static final transient String RD_INDEX_ATTR = "rdIndex";
	public static final transient String TARGET_IP_ATTR = "targetIP";
	public static final transient String FORWARDING_ATTR = "forwarding";
	public static final transient String STATE_ATTR = "state";

	private static Hashtable attrTypeHash = null;
	
	static 
	{
		// The table is shared by all instances and is the full attribute spec that
		// stdCreateAllAttributes and stdExtractFromAttrList receive. Each type is given as a
		// string naming the Z type.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(ACTION_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(RD_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(TARGET_IP_ATTR, "ZIPAddress");
		attrTypeHash.put(FORWARDING_ATTR, "ZInteger");
		attrTypeHash.put(STATE_ATTR, "ZInteger");
	}
	
	public CSIpSlaStaticPathData()
	{
		super(new IpSlaStaticPathHandle(),NUM_ATTRIBUTES);
	}

	public CSIpSlaStaticPathData(IpSlaStaticPathHandle ipSlaStaticPathHandle)
	{
		super(ipSlaStaticPathHandle,NUM_ATTRIBUTES);
	}

	public CSIpSlaStaticPathData(CSIpSlaStaticPathData src)
	{
		super(src);
	}

	protected void init()
	{
		super.init();
	}
	
	public void createAllAttributes() 
	{
		if (attrTypeHash == null)
		{
			init();
		}
		super.createAllAttributes();
		
		stdCreateAllAttributes(attrTypeHash);
		
		// This runs last so that any name entry added by the superclass or table-driven steps does
		// not remain on this entity.
		removeUnrelevantAttributes();
	}
	
	public void extractFromAttrList(Hashtable attrValueList, 
			boolean bOnlyIfAttributeIsChanged)
	{
		if (attrTypeHash == null)
		{
			init();
		}
		super.extractFromAttrList(attrValueList, bOnlyIfAttributeIsChanged);
		// The false flag applies to this class's own attributes; the caller's
		// bOnlyIfAttributeIsChanged reaches only the superclass.
		stdExtractFromAttrList(attrValueList, attrTypeHash, false);
		
		removeUnrelevantAttributes();
	}
	
	private void removeUnrelevantAttributes()
	{
		attrList.remove("name");
	}
	
	protected CSBLOper createBL()
	{
		return new CSIpSlaStaticPathBL();
	}

	public Object clone()
	{
		return new CSIpSlaStaticPathData(this);
	}
	
	public String getTargetIP() {
		ZIPAddress targetIP = (ZIPAddress)attrList.get(TARGET_IP_ATTR);
		// The targetIP attribute must already be in attrList, as after createAllAttributes;
		// otherwise this dereference throws NullPointerException.
		return targetIP.getCurrentValueAsString();
	}
	
	public int getTargetIPAsInt() {
		ZIPAddress targetIP = (ZIPAddress)attrList.get(TARGET_IP_ATTR);
		return targetIP.getCurrentValueAsInt();
	}
	
	/**
	 * Returns the index as text, although setRdIndex takes an int.
	 */
	public String getRdIndex() {
		ZInteger rdIndex =  (ZInteger)attrList.get(RD_INDEX_ATTR);
		return rdIndex.getCurrentValueAsString();
	}
	
	public void setRdIndex(int rdIndex) {
		updateIntegerAttr(RD_INDEX_ATTR, rdIndex);
	}
	
	public String getActionIndex() {
		ZInteger actionIndex = (ZInteger)attrList.get(ACTION_INDEX_ATTR);
		return actionIndex.getCurrentValueAsString();
	}
	
	public void setActionIndex(int actionIndex) {
		updateIntegerAttr(ACTION_INDEX_ATTR, actionIndex);
	}
}
