package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpConfigData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with the IP configuration of a routing domain.
*/

public final class IpConfigNode extends TreeNode {
    /**
    * The name of the node.
    */
    public static final String NODE_NAME = "IpConfigNode";
    
    /**
    * The index of the entry.
    */
    protected int index;

    /** 
    * Class constructor.
    */
    protected IpConfigNode() {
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
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        ((CSIpConfigData)this.data).setRdIndex(index);
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * @return the data created.
    */
    final public CSEntityData createData() { 
        
        // Prepares handle const data...
        DeviceHandle devHandle = (DeviceHandle)parent.data.getEntityHandle().getHandle("Device");
        // The device handle is looked up by name through the parent's entity handle, not taken as
        // the parent's own handle.
        IpConfigHandle h = new IpConfigHandle();
        
        // Sets the handle data
        h.setGroupId(devHandle.getGroupId().getCurrentValue());
        h.setParentHandle(devHandle);
        
        // Creates the data.
        CSIpConfigData data = new CSIpConfigData(h);
        data.createAllAttributes();
        // The parent data must be a CSIpRoutingDomainData; its index is copied, while the node's
        // own index is applied only by updateAttrs.
        data.setRdIndex(((CSIpRoutingDomainData)parent.data).getRdIndex().getCurrentValue());
        // Assigned after the index is set so this.data is complete when stored.
        this.data = data;
        
        return this.data;
    }
}
