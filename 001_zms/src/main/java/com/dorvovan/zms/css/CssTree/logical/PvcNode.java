/*
 * Base for ATM PVC end-point nodes. getHashKey packs a VPI/VCI pair into one integer, and
 * updateAttrs copies the node's fields into its end-point data.
 */
package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;

public abstract class
PvcNode 
extends
LogicalNode
{
	public static final int MAX_VPI = 256 * 16;
	public static final int MAX_VCI = 256 * 256;
	public int vpi = 0;
	public int vci = 0;
	public int connId = 0;


	// note the vpi and vci must not exceed the range, i.e. 0~4095 and 0~65535
	public static final Integer getHashKey( int vpi, int vci )
	{
		// For example, VPI 1 and VCI 32 give 65568; keys stay distinct only while both values keep
		// within those ranges.
		return new Integer(vpi*MAX_VCI + vci);
	}
	
	protected PvcNode()
	{
	}

	public abstract void addToParent( AtmNode pvcNd );


	public final void updateAttrs()
	{
		CSVclAtmEndPointData pvc = (CSVclAtmEndPointData)data;
		pvc.setLogicalIfIndex(ifIndex);
		pvc.setVci(vci); 
		pvc.setVpi(vpi);
		pvc.setLineGroupId(lgId);
		pvc.setCrossConnId(connId);
	}


}
