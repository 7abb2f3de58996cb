package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpAliasAddrHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpAliasAddrData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with an IP alias address.
*/

public final class IpAliasAddrNode extends TreeNode {
    /**
    * The name of the node.
    */
    public static final String NODE_NAME = "IpAliasAddrNode";
    
    /**
    * The ifIndex of the alias address.
    */
    public int ifIndex;
    
    /**
    * The alias IP address.
    */
    public String ipAddr;

    /** 
    * Class constructor.
    */
    protected IpAliasAddrNode() {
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
        // Leaf node : does nothing now.
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * @return the data created.
    */
    final public CSEntityData createData() { 
        
        // Prepares handle const data...
        IpLogicalHandle ipHandle = (IpLogicalHandle)parent.data.getHandle();
        // The parent must be an IP logical interface node with data already created.
        IpAliasAddrHandle h = new IpAliasAddrHandle();
        
        // Sets the handle data
        h.setGroupId(ipHandle.getGroupId().getCurrentValue());
        h.setParentHandle(ipHandle);
        
        // Creates the data.
        data = new CSIpAliasAddrData(h);
        // Attributes get their defaults here; the address and ifIndex come from updateAttrs.
        data.createAllAttributes();
        
        return data;
    }
    
    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        // The local name shadows the field; it refers to this.data cast to CSIpAliasAddrData.
        CSIpAliasAddrData data = (CSIpAliasAddrData)this.data;
        // The address string is passed as stored, null included.
        data.setAddr(this.ipAddr);
        data.setIfIndex(this.ifIndex);
    }
}
