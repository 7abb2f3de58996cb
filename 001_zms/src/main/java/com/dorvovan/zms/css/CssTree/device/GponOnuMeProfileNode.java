/*
 * Tree node for a GPON ONU ME profile attached to a device, keyed by profileIndex. createData
 * builds the handle from the parent device handle and the index as it stands at that moment, so
 * set the index first. Unlike the other child nodes it creates no attributes, and updateAttrs
 * leaves the data untouched.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class GponOnuMeProfileNode extends TreeNode
{
    protected GponOnuMeProfileNode()
    {
        profileIndex = 0;
    }

    public String getNodeName()
    {
        return "GponOnuMeProfileNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // Requires the parent device's data to have been created beforehand.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();

        // Takes a copy of the current index; a later change needs createData to run again to take
        // effect.
        GponOnuMeProfileHandle handle = new GponOnuMeProfileHandle(devHandle,
                                                                   profileIndex);

        data = new CSGponOnuMeProfileData(handle);
        return data;
    }

    public final void updateAttrs()
    {
    }

    public static final String NODE_NAME = "GponOnuMeProfileNode";
    public int getProfileIndex () {
        return profileIndex;
    }
    /**
     * Has no effect on a handle that createData has already built.
     */
    public void setProfileIndex (int profileindex) {
        this.profileIndex = profileindex;
    }
    public int profileIndex;
}
