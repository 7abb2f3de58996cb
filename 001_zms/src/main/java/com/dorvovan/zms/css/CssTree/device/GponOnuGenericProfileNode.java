/*
 * Tree node for a GPON ONU generic profile under a device, identified by profileIndex. createData
 * hands the parent device handle and the current profileIndex straight to the handle constructor,
 * so the index must be set before createData; changing it later does not alter the handle already
 * built. No attributes are created here and updateAttrs copies nothing.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class GponOnuGenericProfileNode extends TreeNode
{
    protected GponOnuGenericProfileNode()
    {
        profileIndex = 0;
    }

    public String getNodeName()
    {
        return "GponOnuGenericProfileNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // The parent device node's data must exist already, or this dereference fails.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();

        // The int is passed by value, so later calls to setProfileIndex leave this handle
        // unchanged.
        GponOnuGenProfileHandle handle = new GponOnuGenProfileHandle(devHandle,
                                                                     profileIndex);

        data = new CSGponOnuGenProfileData(handle);
        return data;
    }

    public final void updateAttrs()
    {
    }

    public static final String NODE_NAME = "GponOnuGenericProfileNode";
    public int getProfileIndex () {
        return profileIndex;
    }
    /**
     * Only affects handles built by a later createData call.
     */
    public void setProfileIndex (int profileindex) {
        this.profileIndex = profileindex;
    }
    public int profileIndex;
}
