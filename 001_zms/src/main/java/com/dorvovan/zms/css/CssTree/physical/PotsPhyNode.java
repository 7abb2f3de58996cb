/*
 * POTS physical port node. execute hands the node to the action and then its optional POTS profile
 * child, in place of the base visits of the CPE and GPON children. createData builds the port's
 * CSPotsPhysicalData under the parent card.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.profile.PotsProfileNode;

public class PotsPhyNode extends PhyNode
{   
    public String getNodeName() 
    {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException 
    {
        action.execute(this);
        
        if (cfg != null) {
            cfg.execute(action);
        }
    }
    
    /** Convenience method to return potsInterfaceType */
    public int getPotsInterfaceType(){
    	// Throws NumberFormatException when dorvovanVaIfCfgImpedance is absent or not numeric.
    	String potsImpedance= (String)attrs.get("dorvovanVaIfCfgImpedance");
    	return Integer.parseInt(potsImpedance);
    }
    
    /** Create a CSPotsPhysicalData instance whose handle sits under the
     * parent card's handle.
     */
    public final CSEntityData createData()
    {               
        CardHandle cardHandle;
        PotsPhysicalHandle handle;

        // Needs parent to be set and to hold data whose handle is a CardHandle; the group id is
        // copied from the card so the port shares it.
        cardHandle = (CardHandle)parent.data.getHandle();
        handle = new PotsPhysicalHandle();
           
        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
        handle.setParentHandle( cardHandle );
        
        data = new CSPotsPhysicalData( handle );
        // Data is stored on the node as well as returned, so later updateAttrs calls work on this
        // object.
        data.createAllAttributes();
        
        return data;
    }

    
    public void addChild( PotsProfileNode node )
    {
        node.setParent( this );
        // Only one profile child is held; a later call replaces it.
        cfg = node;
    }
    
    public static final String NODE_NAME = "PotsPhyNode";

    private PotsProfileNode cfg = null;
}
