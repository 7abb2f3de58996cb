/*
 * Creates a trap configuration entry under a device and sets its destination. createData builds a
 * handle with the group and parent of the parent device's handle and creates all attributes;
 * updateAttrs then writes ip as the destination, which requires createData to have run.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class TrapConfigNode extends TreeNode 
{
    public static final String NODE_NAME = "TrapConfigNode";

    protected TrapConfigNode()
    {
    }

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
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        TrapConfigHandle handle = new TrapConfigHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSTrapConfigData(handle);
        data.createAllAttributes();
        return data;
    }

    public final void updateAttrs()
    {
        CSTrapConfigData trapData = (CSTrapConfigData) data;
        trapData.setDestination(ip);
    }

    /**
     * Passed to setDestination as is, including null when it was never set.
     */
    public String ip = null;
}
