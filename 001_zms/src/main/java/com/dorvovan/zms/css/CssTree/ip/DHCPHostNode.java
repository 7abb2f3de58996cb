package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.DHCPHostHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPHostData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with a DHCP host.
*/

public final class DHCPHostNode extends TreeNode {
    /**
    * The name of the node.
    */
    public static final String NODE_NAME = "DHCPHostNode";
    
    /**
    * The index of the entry.
    */
    public int index;

    /** 
    * Class constructor.
    */
    protected DHCPHostNode() {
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
        DeviceHandle devh = (DeviceHandle)parent.data.getHandle();
        // The parent must be a device node with data already created, or the cast fails.
        DHCPHostHandle h = new DHCPHostHandle();
        
        // Sets the handle data
        h.setGroupId(devh.getGroupId().getCurrentValue());
        h.setParentHandle(devh);
        
        // Creates the data.
        data = new CSDHCPHostData(h);
        // Attributes get their defaults here; the index field is never copied into the data.
        data.createAllAttributes();
        
        // Returns the same object now held in this.data.
        return data;
    }
    
    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        // Nothing to do here.
    }
}
