package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.Hashtable;

public final class ImaGroupNode extends TreeNode {

    public static final String NODE_NAME = "ImaGroupNode";

    public int index = 0;

    /**
     * Load factor 1.0 lets all eight links fit without rehashing the table.
     */
    public Hashtable links = new Hashtable(8, 1.0f);

    public int port = 1;

    public static final int MAX_LINK_NUM = 8;

    protected ImaGroupNode() {
    }

    public void addChild(ImaLinkNode node) {
        node.setParent(this);
        // Links are keyed by link index; a repeated index replaces the earlier link.
        links.put(new Integer(node.linkIndex), node);
    }

    public ImaLinkNode getLink(int linkIndex) {
        return (ImaLinkNode) links.get(new Integer(linkIndex));
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    /**
     * The group runs before its links, whose createData needs the group's data.
     */
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);

        action.execute(links);
    }

    /**
     * Method called by the engine to dynamically create a data object to
     * represent this node, in order to work with the node on the back end
     * I.e. database.
     *
     * @return - the newly created data type to represent this node.
     */
    public CSEntityData createData() {
        // The parent must be a card node whose data holds a CardHandle.
        CardHandle cardHandle = (CardHandle) parent.data.getHandle();
        ImaGroupHandle handle = new ImaGroupHandle();
        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(cardHandle);
        CSImaGroupData group = new CSImaGroupData(handle);
        group.createAllAttributes();
        data = group;
        return data;
    }

    /**
     * Method called by the engine to update the data objects attributes that
     * correspond to this node. I.e. set from the nodes attributes, to the
     * data objects attributes.
     */
    public void updateAttrs() {
        CSImaGroupData group = (CSImaGroupData) data;
        group.setImaGroupIndex(index);
    }

    /**
     * Builds a link from a DS1 node without a record: the link index is the DS1 interface index,
     * and the group index is copied now, so a later change to index does not reach it.
     */
    public void createImaLink(DsOnePhyNode ds1Node) {

        ImaLinkNode link = new ImaLinkNode();
        link.groupIndex = index;
        link.linkIndex = ((PhyNode) ds1Node).ifIndex;
        link.setParent(this);
        links.put(new Integer(link.linkIndex), link);
    }
}
