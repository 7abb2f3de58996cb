/*
 * Creates the unnumbered IP alias entry of a device. createData builds a handle that takes its
 * group and parent from the parent node's device handle and then creates all attributes;
 * updateAttrs writes nothing, so the entry holds only what creation produced.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UnnumberedIpAliasHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpAliasData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class UnnumberedIpAliasNode extends TreeNode
{
    public static final String NODE_NAME="UnnumberedIpAliasNode";
    protected UnnumberedIpAliasNode(){}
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
        // Fails if the parent's data is not yet created or does not hold a DeviceHandle.
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        UnnumberedIpAliasHandle handle = new UnnumberedIpAliasHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSUnnumberedIpAliasData(handle);
        data.createAllAttributes();
        return data;          
    }
    public final void updateAttrs()
    {                
    }
}
