/*
 * Tree node for a device's card default settings. createData derives the group id and parent
 * handle from the parent device's data and creates the full attribute set; updateAttrs writes
 * nothing back from this node.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.CardDefaultHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCardDefaultData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class CardDefaultNode extends TreeNode
{
    protected CardDefaultNode()
    {
    }

    public String getNodeName()
    {
        return "CardDefaultNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        // A leaf node, so only this node is handed to the action.
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // Depends on the parent device node having created its data before this call.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        CardDefaultHandle handle = new CardDefaultHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSCardDefaultData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Empty body: this node has nothing to copy into the data.
     */
    public final void updateAttrs()
    {
    }

    public static final String NODE_NAME = "CardDefaultNode";
    public int swType;
}
