/*
 * Holds the attribute data for a GigaMux port on top of CSPhysicalData, keeping a port id and a
 * reset-stats value in the inherited attrList. Its type table lists one name, RESET_STATS, as a
 * ZInteger. createAllAttributes and extractFromAttrList run the parent step first and then this
 * table. Subclasses pass their own attribute count, and the constructor adds it to this class's
 * count.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxPortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxPortBL;

import java.util.Hashtable;

public class CSGigaMuxPortData extends CSPhysicalData 
{
	static final long serialVersionUID = -9044201082841621986L;
	private static Hashtable attrTypeHash = null;	
	private static final transient int NUM_ATTRIBUTES = 0;
	
	public static final transient String RESET_STATS = "resetStats";
	
	static 
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(RESET_STATS,	"ZInteger");		
	}

	public CSGigaMuxPortData(GigaMuxPortHandle handle, int subclassAttrCount)
	{
		// The count sent up is this class's NUM_ATTRIBUTES (0) plus the subclass's count, so a
		// subclass with 3 attributes passes 3 and the parent receives 0 + 3 = 3.
		super(handle, NUM_ATTRIBUTES + subclassAttrCount) ;
	}
	
	public CSGigaMuxPortData(CSGigaMuxPortData otherPort)
	{
		super(otherPort);
	}
	

	public ZInteger getPortId()
	{
		// This key is a literal that is not in this class's table. setPortId writes the same key,
		// and the cast throws ClassCastException if a different type is stored under it.
		return (ZInteger)attrList.get("ifTypePortId"); 
	}
	
	public void setPortId(int portId)
	{
		updateIntegerAttr("ifTypePortId", portId);		
	}
	
	public void setResetStats(int resetStats)
	{
		updateIntegerAttr(RESET_STATS, resetStats);		
	}
	
	public void createAllAttributes()
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		super.createAllAttributes();
		stdCreateAllAttributes (attrTypeHash);
	}

	protected void init()
	{
		super.init();		
	}
		
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	
	protected CSBLOper createBL()
	{
		return new CSGigaMuxPortBL();
	}
}
