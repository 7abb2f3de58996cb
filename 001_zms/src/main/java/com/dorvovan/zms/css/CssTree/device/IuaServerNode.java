/*
 * Tree node for an IUA server entry under a device, identified by the pair applIndex and
 * serverIndex, both starting at 1. createData builds the handle from the parent device's data and
 * creates all attributes; updateAttrs writes both indices into it. getHashKey turns the pair into
 * a text key, so applIndex 2 and serverIndex 5 give "2-5".
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IuaServerHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class IuaServerNode extends TreeNode
{
    protected IuaServerNode()
    {
        applIndex = 1;
        serverIndex = 1;
    }

    public String getNodeName()
    {
        return "IuaServerNode";
    }

    public final void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // Needs the parent device's data in place first, or the handle lookup fails.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        IuaServerHandle handle = new IuaServerHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSIuaServerData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Both indices are written; run only after createData has set data.
     */
    public final void updateAttrs()
    {
        ((CSIuaServerData)data).setApplIndex(applIndex);
        ((CSIuaServerData)data).setServerIndex(serverIndex);
    }

    /**
     * The static form builds a key without a node; the dash keeps pairs apart, so (1,23) gives
     * "1-23" while (12,3) gives "12-3".
     */
    public static String getHashKey(int applIndex, int serverIndex)
    {
        return new StringBuffer().append(applIndex).append("-").append(serverIndex).toString();
    }
    /**
     * Built from the current field values, so changing either index after storing the node under
     * its key gives a different key.
     */
    public String getHashKey()
    {
        return getHashKey(applIndex, serverIndex);
    }

    public static final String NODE_NAME = "IuaServerNode";
    public int applIndex;
    public int serverIndex;
}
