/*
 * Models a video interface under a node whose data carries an IpLogicalHandle. createData builds a
 * VideoInterfaceHandle from that handle's group and the handle itself, then creates the data's
 * full attribute set. updateAttrs copies ifIndex and lgId into that data, so createData must run
 * first.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.VideoInterfaceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVideoInterfaceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class VideoInterfaceNode extends TreeNode {

//  attributes
    public int ifIndex ;
    /**
     * Written to the data as the line group id.
     */
    public int lgId ;

    public static final String NODE_NAME = "VideoInterfaceNode" ;
    public String getNodeName() { return NODE_NAME; }

    protected VideoInterfaceNode() {
        // empty
    }

    /***** Action methods ****************************************************/

    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    public final CSEntityData createData() {
        // parent.data must be set and must carry an IpLogicalHandle, or this line throws.
        IpLogicalHandle ih = (IpLogicalHandle) parent.data.getHandle();
        VideoInterfaceHandle ph = new VideoInterfaceHandle(ih.getGroup(), 0, ih);

        data = new CSVideoInterfaceData(ph);
        data.createAllAttributes();

        return data;
    }

    /**
     * data is cast to CSVideoInterfaceData, so calling this before createData throws
     * NullPointerException.
     */
    public void updateAttrs() {
        ((CSVideoInterfaceData) data).setIfIndex(ifIndex);
        ((CSVideoInterfaceData) data).setLineGroupId(lgId);
    }
}
