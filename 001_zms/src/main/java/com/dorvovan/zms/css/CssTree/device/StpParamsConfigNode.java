/*
 * Creates the STP parameter configuration entry that hangs off a device. createData copies the
 * group and parent from the parent node's device handle and creates all attributes; updateAttrs
 * writes nothing, so the data keeps what creation produced.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.StpParamsConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSStpParamsConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class StpParamsConfigNode extends TreeNode
{
    public static final String NODE_NAME="StpParamsConfigNode";
    protected StpParamsConfigNode(){}
    public String getNodeName()
    {
        return NODE_NAME;
    }
    public void execute(NodeAction op) throws CSSException
    {
        op.execute(this);
    }
    
    public final CSEntityData createData() 
    {
        // The parent must already hold created data with a DeviceHandle, or the cast fails.
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        StpParamsConfigHandle handle = new StpParamsConfigHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSStpParamsConfigData(handle);
        data.createAllAttributes();
        return data;            
    }
    public final void updateAttrs()
    {                
    }    
}
