/*
 * Represents a remote software upgrade profile as a tree node under a device. createData builds
 * its handle from the profile index and the device's group id, with the device handle as its
 * parent. updateAttrs does nothing, so no attributes are written from node fields.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RemoteSwUpgradeHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRemoteSwUpgradeData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class RemoteSwUpgradeNode extends TreeNode {

    public static final String NODE_NAME = "RemoteSwUpgradeNode";

    /**
     * Filled by ProfileNodeFactory from the record; used as the handle id in createData.
     */
    public int profileIndex = 0;

    protected RemoteSwUpgradeNode() {
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(final NodeAction action) throws CSSException {
        action.execute(this);
    }

    public CSEntityData createData() {
        // The parent's data must already exist and hold a DeviceHandle.
        DeviceHandle devH = (DeviceHandle) parent.data.getHandle();

        RemoteSwUpgradeHandle handle = new RemoteSwUpgradeHandle();

        // set handle attribute values

        handle.setHandleId(profileIndex);
        handle.setGroupId(devH.getGroupId().getCurrentValue());

        // set parent handle
        handle.setParentHandle(devH);

        // The stored data is kept in the inherited data field as well as returned.
        data = new CSRemoteSwUpgradeData(handle);
        data.createAllAttributes();

        return data;
    }

    /**
     * Empty, so calling it changes no attributes.
     */
    public void updateAttrs() {

    }
}
