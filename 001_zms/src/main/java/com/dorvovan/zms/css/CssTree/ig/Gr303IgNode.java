package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

public final class Gr303IgNode extends TreeNode {

    public static final String NODE_NAME = "Gr303IgNode";
    public String name = null;
    /**
     * Line maps are keyed by the Long from Gr303LineMapNode.getLineHashKey.
     */
    public Hashtable lines = new Hashtable(33);
    /**
     * CRV nodes are keyed by their CRV number as an Integer.
     */
    public Hashtable crvs = new Hashtable(1920);
    /**
     * Multiplier in the line key; a channel id of 28 or more can collide with a key from the next
     * DSN group id.
     */
    public static final int MAX_LINE_NUM = 28;

    protected Gr303IgNode() {
    }

    public void setName(String s) {
        this.name = s;
    }

    public String getName() {
        return name;
    }

    public void addChild(Gr303LineMapNode node) {
        node.setParent(this);
        // A second line map with the same key replaces the first.
        lines.put(Gr303LineMapNode.getLineHashKey(node.getDsnLgId(),
                node.getChannelId()), node);
    }

    public Gr303LineMapNode getLineMap(int dsnLgId, int chanNumber) {
        return (Gr303LineMapNode) lines.get(
                Gr303LineMapNode.getLineHashKey(dsnLgId, chanNumber));
    }

    public void addChild(Gr303CrvNode node) {
        node.setParent(this);
        crvs.put(new Integer(node.getCrv()), node);
    }

    public Gr303CrvNode getCrv(int crv) {
        return (Gr303CrvNode) crvs.get(new Integer(crv));
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    /**
     * The IG itself runs first so its data exists before CRV and line map children derive handles
     * from it; CRVs are handled before lines.
     */
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);

        action.execute(crvs);

        action.execute(lines);
    }

    /**
     * Method called by the engine to dynamically create a data object to
     * represent this node, in order to work with the node on the back end
     * I.e. database.
     *
     * @return - the newly created data type to represent this node.
     */
    public CSEntityData createData() {
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        Gr303IgHandle handle = new Gr303IgHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        CSGr303IgData ig = new CSGr303IgData(handle);
        ig.createAllAttributes();
        data = ig;
        return data;
    }

    /**
     * Method called by the engine to update the data objects attributes that
     * correspond to this node. I.e. set from the nodes attributes, to the
     * data objects attributes.
     */
    public void updateAttrs() {
        CSGr303IgData ig = (CSGr303IgData) data;
        ig.setName(name);
    }
}
