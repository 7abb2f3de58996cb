package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpDhcpClientIfHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientIfData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with a DHCP client interface.
*/

public final class IpDhcpClientIfNode extends TreeNode {
    /**
    * The name of the node.
    */
    public static final String NODE_NAME = "IpDhcpClientIfNode";
    
    /**
    * The ifIndex of the interface.
    */
    public int ifIndex;

    /** 
    * Class constructor.
    */
    protected IpDhcpClientIfNode() {
    }

    /** 
    * Gets the name of this node.
    *
    * @return the name of this node.
    */
    public String getNodeName() {
        // Used to identify this node type by name.
        return NODE_NAME;
    }

    /** 
    * Allows the node action object to perform the action on the node.
    * Any node must override this method, implementing a callback to
    * the node action object passing this as parameter.
    * For example:
    * <code><p>
    * public void execute(NodeAction action) {
    *     action.execute(this);
    * }
    * </p></code>.
    *
    * @param action the action to perform
    */
    public void execute(NodeAction action) throws CSSException {
        // Leaf node: no children to visit.
        action.execute(this);
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * The handle is attached to the parent of the IP interface handle.
    * @return the data created.
    */
    final public CSEntityData createData() { 
        
        // Prepares handle const data...
        IpLogicalHandle ipHandle = (IpLogicalHandle)parent.data.getHandle();
        // The parent must be an IP logical interface node with data already created.
        IpDhcpClientIfHandle h = new IpDhcpClientIfHandle();
        
        // Sets the handle data
        h.setGroupId(ipHandle.getParentHandle().getGroupId().getCurrentValue());
        // The handle is attached one level higher than the interface, to the interface handle's
        // own parent.
        h.setParentHandle(ipHandle.getParentHandle());
        
        // Creates the data.
        data = new CSIpDhcpClientIfData(h);
        // Attributes get their defaults here; the ifIndex comes from updateAttrs.
        data.createAllAttributes();
        
        return data;
    }
    
    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        // The local name shadows the field; it refers to this.data cast to CSIpDhcpClientIfData.
        CSIpDhcpClientIfData data = (CSIpDhcpClientIfData)this.data;
        data.setIfIndex(ifIndex);
    }
}
