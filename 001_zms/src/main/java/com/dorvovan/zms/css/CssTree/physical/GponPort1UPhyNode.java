/*
 * Represents a port under a 1U GPON ONU: createData builds its handle from the parent ONU's handle
 * and group and this node's sub-port, and updateAttrs copies the ONU's port id into this port's
 * data as its ONU id.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPort1UPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnu1UPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPort1UPhysicalData;

public class GponPort1UPhyNode extends NonAtmPhyNode {

	public GponPort1UPhyNode() {
		super("GponPort1U_Physical");
	}

	public static final String NODE_NAME = "GponPort1UPhyNode";
	public String getNodeName () {
		return NODE_NAME;
	}
	
	/**
	 * The parent must hold data whose handle is a GponOnu1UPhysicalHandle, or the cast fails.
	 */
	public final CSEntityData createData() {
		GponOnu1UPhysicalHandle onuH = (GponOnu1UPhysicalHandle)parent.data.getHandle();
		GponPort1UPhysicalHandle handle = new GponPort1UPhysicalHandle(onuH, onuH.getGroup(), subPort);
		data = new CSGponPort1UPhysicalData(handle);
		data.createAllAttributes();
		return data;
	}
	
	public void updateAttrs() {
		super.updateAttrs();
		CSGponPort1UPhysicalData phy = (CSGponPort1UPhysicalData)data;
		// Reads the parent's current value, so the parent's attributes should be in place before
		// this runs.
		phy.setOnuId(((CSGponOnu1UPhysicalData)parent.data).getIfTypePortId().getCurrentValue());
	}
}
