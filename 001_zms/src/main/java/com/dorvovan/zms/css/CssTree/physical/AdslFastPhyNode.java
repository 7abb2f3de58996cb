/*
 * Describes the fast-channel leaf under an ADSL physical port. createData hangs its handle under
 * the parent port's handle, and updateAttrs fills the interface data with no line group and a
 * shelf-slot-port description.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.AdslFastPhysicalHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslFastPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class AdslFastPhyNode extends PhyNode
{
    /** Name of this node type. */
    public static final String NODE_NAME = "AdslFastPhyNode";
    
    public String getNodeName() { return NODE_NAME; }
    
    public void execute(NodeAction action) throws CSSException
    {
    	action.execute(this);
    }

    
    /** Creates the associated data object for bookkeeping. */
    public CSEntityData createData()
    {
        // The parent must be an ADSL physical node whose data exists; otherwise this cast fails.
        AdslPhysicalHandle phyHandle = (AdslPhysicalHandle)parent.data.getHandle();
        
        AdslFastPhysicalHandle handle = new AdslFastPhysicalHandle();
        handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(phyHandle);

        data = new CSAdslFastPhysicalData(handle);
        data.createAllAttributes();

        return data;
    }
    
	public void updateAttrs()
	{
		setIfAttrs();
    	CSPhysicalData phy = (CSPhysicalData)data;
    	phy.setIfTypePortId(this.port);
    	phy.setLineGroupId(0);
		phy.setLineGroupKey(0);
		// For example, shelf 1, slot 4 and port 12 give "1-4-12".
		phy.setLpDesc(this.shelf + "-" + this.slot + "-" + this.port);
	}
	
	
    public boolean isProvisioned()
    {
    	// Only a positive ifIndex counts as provisioned; 0 or a negative value does not.
    	return ifIndex > 0;
	}
	

}
