/*
 * Holds the attribute data for a GigaMux power supply as four integer attributes (id, type, state
 * and status) in the inherited attrList. The static type table maps each name constant to
 * "ZInteger". createAllAttributes and extractFromAttrList use that table after the CSEntityData
 * step. Each getter casts the stored value, and each setter writes an int through
 * updateIntegerAttr under the same constant.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxPowerSupplyHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxBL;

import java.util.Hashtable;

public class CSGigaMuxPowerSupplyData extends CSEntityData 
{
	static final long serialVersionUID = -9044201082841621986L;
	private static Hashtable attrTypeHash = null;	
		
	public static final transient int NUM_ATTRIBUTES = 4;
	public static final transient String PS_PERF_ID = "psPerfID";
	public static final transient String PS_PERF_TYPE = "psPerfType";
	public static final transient String PS_PERF_STATE = "psPerfState";
	public static final transient String PS_PERF_STATUS = "psPerfStatus";

	
	static 
	{
		// Capacity 4 with load factor 1 gives a threshold of 4. Hashtable rehashes only when the
		// count before an add has reached the threshold, and the fourth put below sees a count of
		// 3, so all four entries fit without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		
		attrTypeHash.put(PS_PERF_ID, "ZInteger");
		attrTypeHash.put(PS_PERF_TYPE,	"ZInteger");
		attrTypeHash.put(PS_PERF_STATE,	"ZInteger");
		attrTypeHash.put(PS_PERF_STATUS,	"ZInteger");
		
	}

	public CSGigaMuxPowerSupplyData()
	{
		super(new GigaMuxPowerSupplyHandle(), NUM_ATTRIBUTES) ;
	}
	
	public CSGigaMuxPowerSupplyData(GigaMuxPowerSupplyHandle handle) 
	{
		super(handle, NUM_ATTRIBUTES) ;
	}
	
	public CSGigaMuxPowerSupplyData(CSGigaMuxPowerSupplyData otherPowerSupply)
	{
		super(otherPowerSupply);
	}

	
	protected CSBLOper createBL()
	{
		// Returns the general CSGigaMuxBL rather than a class named for power supplies.
		return new CSGigaMuxBL();
	}
		
	public Object clone()
	{
		return new CSGigaMuxPowerSupplyData(this);
	}
			
	public void createAllAttributes()
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		super.createAllAttributes();
		// Parent attributes are created before the four names from this class's table.
		stdCreateAllAttributes (attrTypeHash);
	}
	
	protected void init()
	{
		super.init();		
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		// The caller's clearAttrList flag reaches only the superclass step; this class's own step
		// always passes false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	
	//////////////////////////////
	// PowerSupply Attributes
	//////////////////////////////
	
	public ZInteger getPsPerfID()
	{
		// The cast throws ClassCastException if something other than a ZInteger is stored under
		// this key.
		return (ZInteger)attrList.get(PS_PERF_ID);
	}
	
	public void setPsPerfID(int psID)
	{
		updateIntegerAttr(PS_PERF_ID, psID);
	}
	
	public ZInteger getPsPerfType()
	{
		return (ZInteger)attrList.get(PS_PERF_TYPE);
	}
	
	public void setPsPerfType(int psType)
	{
		updateIntegerAttr(PS_PERF_TYPE, psType);
	}
	
	public ZInteger getPsPerfState()
	{
		return (ZInteger)attrList.get(PS_PERF_STATE);
	}
	
	public void setPsPerfState(int psState)
	{
		updateIntegerAttr(PS_PERF_STATE, psState);
	}

	public ZInteger getPsPerfStatus()
	{
		return (ZInteger)attrList.get(PS_PERF_STATUS);
	}
	
	public void setPsPerfStatus(int psStatus)
	{
		updateIntegerAttr(PS_PERF_STATUS, psStatus);
	}
}
