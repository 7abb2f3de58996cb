/*
 * Builds a back-end data object for one VoIP server entry beneath a device node and fills in its
 * server index. createData must run before updateAttrs, because updateAttrs casts the data field
 * that createData sets.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipServerHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class DynOmciCpeVoipServerNode extends TreeNode {
    public int serverIndex;
    public static final String NODE_NAME = "DynOmciCpeVoipServerNode";

    @Override
    public String getNodeName() {
        return DynOmciCpeVoipServerNode.NODE_NAME;
    }

    @Override
    public final void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    @Override
    public final CSEntityData createData() {
        // The parent's data handle must be a DeviceHandle, or this cast throws ClassCastException;
        // its group id is copied to the new handle.
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        DynOmciCpeVoipServerHandle handle = new DynOmciCpeVoipServerHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSDynOmciCpeVoipServerData(handle);
        data.createAllAttributes();
        return data;
    }

    @Override
    public final void updateAttrs() {
        CSDynOmciCpeVoipServerData cpeIpServer = (CSDynOmciCpeVoipServerData) data;
        cpeIpServer.setServerIndex(serverIndex);
    }

    /**
     * The key is serverIndex as decimal text, e.g. 7 gives "7".
     */
    public String getHashKey() {
        return Integer.toString(serverIndex);
    }
}
