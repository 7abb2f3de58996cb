package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.DHCPLeaseHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPLeaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with a DHCP lease.
*/

public final class DHCPLeaseNode extends TreeNode {
    /**
    * The name of the node.
    */
    public static final String NODE_NAME = "DHCPLeaseNode";
    
    /**
    * The index of the entry.
    */
    public int index;
    
    /**
    * The IP address of the lease.
    */
    public String ipAddr;
	

    /** 
    * Class constructor.
    */
    protected DHCPLeaseNode() {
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
    * @return the data created.
    */
    final public CSEntityData createData() { 
        
        // Prepares handle const data...
        CSIpRoutingDomainData rd = (CSIpRoutingDomainData)parent.data;
        // Unlike the other DHCP nodes, the parent is a routing domain, not a device.
        IpRoutingDomainHandle rdHandle = (IpRoutingDomainHandle)rd.getHandle();
        DHCPLeaseHandle h = new DHCPLeaseHandle();
        
        // Sets the handle data
        h.setGroupId(rdHandle.getGroupId().getCurrentValue());
        h.setParentHandle(rdHandle);
        
        // Creates the data.
		CSDHCPLeaseData data;
        data = new CSDHCPLeaseData(h);
        data.createAllAttributes();
		// Must follow createAllAttributes, which would otherwise reset the domain to its default;
		// takes the routing domain index of the parent.
		data.setDomain(rd.getRdIndex().getCurrentValue());
        // Assigned only after the domain is set, so this.data is never seen half built.
        this.data = data;
        
        return this.data;
    }
    
    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        // Nothing to do here.
    }
}
