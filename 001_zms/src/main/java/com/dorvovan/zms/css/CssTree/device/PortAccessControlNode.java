/*
 * Creates the data object for a port access control entry under a device and stamps it with an
 * index. createData builds a handle that takes its group and parent from the parent node's device
 * handle, then creates all attributes; updateAttrs later writes accessIndex into that data, so it
 * depends on createData having run.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PortAccessControlHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPortAccessControlData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class PortAccessControlNode extends TreeNode
{
    public static final String NODE_NAME="PortAccessControlNode";
    protected PortAccessControlNode(){}
    public String getNodeName()
    {
        return NODE_NAME;
    }
    public final void execute(NodeAction op) throws CSSException
    {
        op.execute(this);
    }
    public final CSEntityData createData() 
    {
        // Requires the parent's data to be created already and to carry a DeviceHandle; otherwise
        // the cast fails.
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        PortAccessControlHandle handle = new PortAccessControlHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSPortAccessControlData(handle);
        data.createAllAttributes();
        return data;            
    }
    public final void updateAttrs()
    {       
        CSPortAccessControlData accessData = (CSPortAccessControlData)data;
        accessData.setPortAccessControlIndex(accessIndex);
    }
    /**
     * Copied into the data by updateAttrs; stays 0 unless set from outside.
     */
    public int accessIndex;
}
