/*
 * Represents one VoIP media entry under a parent node in the configuration tree and builds its
 * back-end data object. The engine calls createData to build that object from the parent's handle,
 * then updateAttrs to copy mediaIndex onto it, so createData must run first.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipMediaHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipMediaData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class DynOmciCpeVoipMediaNode extends TreeNode {

    public static final String NODE_NAME = "DynOmciCpeVoipMediaNode";
    public int mediaIndex;

    @Override
    public String getNodeName() {
        return DynOmciCpeVoipMediaNode.NODE_NAME;
    }

    @Override
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * The key is the decimal text of mediaIndex, e.g. 3 gives "3", so siblings with equal indexes
     * share a key.
     */
    public String getHashKey() {
        return Integer.toString(mediaIndex);
    }

    @Override
    public final CSEntityData createData() {
        // The parent's data must already exist, since the new handle takes its group id and parent
        // handle from it.
        EntityHandle devHandle = parent.data.getEntityHandle();
        DynOmciCpeVoipMediaHandle handle = new DynOmciCpeVoipMediaHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        CSDynOmciCpeVoipMediaData cpeIpServer = new CSDynOmciCpeVoipMediaData(handle);
        cpeIpServer.createAllAttributes();
        data = cpeIpServer;
        return data;
    }

    @Override
    public void updateAttrs() {
        // Assumes data holds the object left by createData; any other type fails this cast.
        CSDynOmciCpeVoipMediaData cpeMediaData = (CSDynOmciCpeVoipMediaData) data;
        cpeMediaData.setMediaIndex(mediaIndex);
    }
}
