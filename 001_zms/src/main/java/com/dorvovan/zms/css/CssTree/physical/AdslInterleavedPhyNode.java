/*
 * Describes the interleaved-channel leaf under an ADSL physical port. Its data handle is parented
 * to the port's handle, and its attributes get the port id, zero line group and key, and a
 * shelf-slot-port description.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.AdslInterleavedPhysicalHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslInterleavedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class AdslInterleavedPhyNode
		extends PhyNode
{
	
	/** Name of this node type. */
	public static final String NAME = "AdslInterleavedPhyNode";
	public String getNodeName() { return NAME; }


	public void execute(NodeAction action) throws CSSException
	{
		// Leaf node: the action sees only this node, with no children to walk.
		action.execute(this);
	}
	
	

	/** 
	 * Creates the associated data object for bookkeeping. 
	 */
	public CSEntityData createData()
	{
        // Requires the parent ADSL physical node's data to be created first.
        AdslPhysicalHandle phyHandle = (AdslPhysicalHandle)parent.data.getHandle();
    	
        AdslInterleavedPhysicalHandle handle = new AdslInterleavedPhysicalHandle();
        handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(phyHandle);

        data = new CSAdslInterleavedPhysicalData(handle);
        data.createAllAttributes();

        return data;
	}
	
	
    // set data object attributes.
    public final void updateAttrs()
    {
		setIfAttrs();
    	CSAdslInterleavedPhysicalData phy = (CSAdslInterleavedPhysicalData)data;
    	phy.setIfTypePortId(this.port);
		phy.setLineGroupId(0);
		phy.setLineGroupKey(0);
		// For example, shelf 2, slot 7 and port 3 give "2-7-3".
		phy.setLpDesc(this.shelf + "-" + this.slot + "-" + this.port);
    }
	
	
    public boolean isProvisioned()
    {
    	return ifIndex > 0;
	}
	
}
