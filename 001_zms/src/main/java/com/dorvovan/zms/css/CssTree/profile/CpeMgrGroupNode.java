/*
 * Tree node that builds CPE manager group data under a device node. createData casts the parent's
 * handle to DeviceHandle and creates a CpeMgrGroupHandle with profileIndex as its id, the device's
 * current group id and the device handle as parent. It then wraps the handle in a
 * CSCpeMgrGroupData with all attributes created, and updateAttrs writes nothing further.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.CpeMgrGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGroupData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class CpeMgrGroupNode extends TreeNode {
    /**
     * Copied into the handle id when createData runs; left at 0, the handle gets id 0.
     */
    public int profileIndex = 0;

    protected CpeMgrGroupNode() {
        // Do Nothing
    }

    public static final String NODE_NAME = "CpeMgrGroupNode";

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    public CSEntityData createData() {

        DeviceHandle devH = (DeviceHandle) parent.data.getHandle();
        CpeMgrGroupHandle handle = new CpeMgrGroupHandle();
        handle.setHandleId(profileIndex);
        handle.setGroupId(devH.getGroupId().getCurrentValue());

        handle.setParentHandle(devH);
        data = new CSCpeMgrGroupData(handle);
        data.createAllAttributes();
        return data;
    }

    public void updateAttrs() {
        /* No Attrs to update here */
    }
}
