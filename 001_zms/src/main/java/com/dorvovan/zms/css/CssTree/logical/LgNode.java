/*
 * Line group node whose lgId and ifIndex are kept equal by the constructor and both setters. Its
 * data is a CSLineGroupData parented directly by the device handle two levels up.
 */
package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.IfNode;

public class LgNode
    extends IfNode
{
    static public final String NODE_NAME = "LgNode";


    /**
     * Constructor with lgId
     */
    public LgNode(int lgid)
    {
        lgId = lgid;
        ifIndex = lgId;
    }


    /**
     * Set both lgId and ifIndex
     */
    public final void setLgId(int lgId)
    {
        // Writing either field updates the other, so lookups by ifIndex and by lgId resolve to the
        // same group.
        this.lgId = lgId;
        ifIndex = lgId;
    }


    /**
     * Set both lgId and ifIndex
     */
    public final void setIfIndex(int ifIndex)
    {
        this.ifIndex = ifIndex;
        lgId = ifIndex;
    }


    /**
     * Required method for all nodes
     */
    public String getNodeName()
    {
        return NODE_NAME;
    }


    /**
     * Required method for all nodes
     */
    public void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }


    /**
     * Required method for all nodes
     */
    public final CSEntityData createData()
    {
        // The grandparent's data must already exist and hold a DeviceHandle; its group id is
        // copied into the new handle.
        DeviceHandle devHandle = (DeviceHandle)parent.parent.data.getHandle();
        LineGroupHandle handle = new LineGroupHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSLineGroupData(handle);
        data.createAllAttributes();
        return data;
    }


    /**
     * Required method for all nodes
     */
    public void updateAttrs()
    {
        // Only the common interface attributes are set; unlike LogicalNode.updateAttrs, no line
        // group id is written.
        setIfAttrs();
    }
}
