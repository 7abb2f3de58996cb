/*
 * Tree node for an ISDN signaling entry under a device, keyed by an index that starts at 1.
 * createData takes the group id and parent handle from the parent device's data and creates all
 * attributes; updateAttrs then writes the index into that data. The index is private and reached
 * only through its accessors.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IsdnSigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class IsdnSigNode extends TreeNode
{

    protected IsdnSigNode()
    {
    }

    public String getNodeName()
    {
        return "IsdnSigNode";
    }

    /**
     * Final, so subclasses keep this single-node visit.
     */
    public final void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // The parent device node must have created its data before this runs.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        IsdnSigHandle handle = new IsdnSigHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSIsdnSigData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Must come after createData, since it casts and writes into data.
     */
    public final void updateAttrs()
    {
        ((CSIsdnSigData)data).setIndex(index);
    }

    public void setIndex(int arg)
    {
        index = arg;
    }

    public int getIndex()
    {
        return index;
    }

    public static final String NODE_NAME = "IsdnSigNode";
    /**
     * Starts at 1 rather than the 0 a bare int field would hold.
     */
    private int index = 1;
}
