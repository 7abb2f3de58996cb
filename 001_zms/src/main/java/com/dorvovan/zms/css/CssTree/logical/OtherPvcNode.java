package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;

import java.util.Vector;

/**
 * Title: CSS configuration tree
 * Description: This tree stores the configuration of a device, each
 * NODE of the tree represents a configurable entity, such as physical port,
 * logical interface etc.
 */

public final class OtherPvcNode
    extends PvcNode
{
    // Static members
    public static final String NODE_NAME = "OtherPvcNode";

    // member variable, one to many replationship with IpNode
    public Vector ips; // make it Vector since there could be many different types
    /**
     * At most one bridge child. addChild(BridgeNode) replaces any earlier one.
     */
    private BridgeNode bridge;


    /**
     * Constructor
     */
    protected OtherPvcNode()
    {
        // connId starts at 0, the IP list starts empty, and there is no bridge.
        connId = 0;
        ips = new Vector();
        bridge = null;
    }



    /**
     * This method override parent addToParent() method and add
     * itself as the child node of AtmNode
     */
    public void addToParent(AtmNode atm)
    {
        atm.addChild(this);
    }


    /**
     * Must implement this method for all nodes
     */
    public String getNodeName()
    {
        return NODE_NAME;
    }


    /**
     * Must implement this method for all nodes
     */
    public void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
        // parent must be an AtmNode, or the cast fails.
        int lowerIfIdx = ( (AtmNode) parent).getLogicalsLowerIfIndex();
        if (ips.size() > 0)
        {
            // The lower ifIndex is pushed into every IP child before the action runs on them,
            // because IpNode.updateAttrs reads lowIfIndex to build the SSP string.
            for (int i = 0; i < ips.size(); i++)
            {
                 ( (IpNode) ips.get(i)).lowIfIndex = lowerIfIdx;
            }
            // All IP children are passed to the action as one list, not one at a time.
            action.execute(ips);
        }
        if (bridge != null) {
            // The same lower ifIndex is given to the bridge before it executes.
            bridge.lowIfIndex = lowerIfIdx;
            bridge.execute(action);
        }
    }


    /**
     * Must implement this for all nodes
     */
    public CSEntityData createData()
    {
        // The parent's handle must be an ATMLogicalHandle. The endpoint takes its group id and
        // hangs under it.
        ATMLogicalHandle atmHandle = (ATMLogicalHandle) parent.data.
            getHandle();
        OtherVclAtmEndPointHandle handle = new OtherVclAtmEndPointHandle();
        handle.setGroupId(atmHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(atmHandle);
        data = new CSOtherVclAtmEndPointData(handle);
        data.createAllAttributes();
        return data;
    }


    /**
     * Add sub node
     */
    public final void addChild( IpNode node )
    {
        // Duplicates are not checked. Adding the same IpNode twice lists it twice.
        node.setParent( this );
        ips.add( node );
    }

    public final void addChild( BridgeNode node )
    {
        node.setParent( this );
        this.bridge = node;
    }


    public BridgeNode getBridge()
    {
        return bridge;
    }


}
