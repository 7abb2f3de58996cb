/*
 * RS232 physical port node that creates its CSRS232PhysicalData under the parent card's handle.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.RS232PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRS232PhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class RS232PhyNode extends PhyNode
{   
    public String getNodeName() 
    {
        return NODE_NAME;
    }

    
    public void execute(NodeAction action) throws CSSException 
    {
        // Only this node is visited; unlike the base execute, any CPE or GPON profile child set
        // through addChild is not passed to the action.
        action.execute(this);
    }
    
    
    public boolean isProvisioned() {
    	// Uses the same test as the base class: a negative ifIndex means not provisioned.
    	return ifIndex >= 0;
    }
        
    /** Create a CSRS232PhysicalData instance whose handle sits under the
     * parent card's handle.
     */
    public final CSEntityData createData()
    {               
        CardHandle cardHandle;
        RS232PhysicalHandle handle;

        // Requires parent to be set, with data whose handle is a CardHandle, or the cast or
        // dereference fails.
        cardHandle = (CardHandle)parent.data.getHandle();
        handle = new RS232PhysicalHandle();
        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
        handle.setParentHandle( cardHandle );
        
        data = new CSRS232PhysicalData( handle );
        data.createAllAttributes();
        
        return data;
    }

    public static final String NODE_NAME = "RS232PhyNode";

}
