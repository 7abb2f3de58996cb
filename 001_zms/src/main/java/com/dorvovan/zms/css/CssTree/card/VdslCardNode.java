package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.VdslCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVdslCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;

import java.util.Hashtable;

/**
 * @class public class VdslCardNode extends XdslCardNode
 * 
 */
public class VdslCardNode extends XdslCardNode implements VdslCard {

    public static final int MAX_PHY_PORTS = 16;
    public static final String NAME = "VdslCardNode";

    /**
     * This field is always null and is never read in this class.
     */
    private static final Hashtable ATTRS_MAPPING = null;

    /**
     * Hidden constructor
     */
    protected VdslCardNode() {
    }

    protected VdslCardNode(int numPorts) {
        super(numPorts);
    }

    public CardNode create() {
        return new VdslCardNode(MAX_PHY_PORTS);
    }

    //////////////// XDSL
    public String getNodeName() {
        return NAME;
    }

    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
    }

    public final void addPhyNode(VdslPhyNode phy) {
        // set parent relationship
        phy.setParent(this);
        // Unlike Vdsl2CardNode, this class keeps VDSL ports in the inherited xdslPhys array.
        xdslPhys[phy.port - 1] = phy;
    }

    // Add the discovered VDSL2 XdslPhyNode.
    public final void addPhyNode(DSLPhyNode phy) {
        // Here new xdslPhy and old xdslPhy instances are different.
        // Added to store the VDSL2 line codes attribute into old xdslPhy instance.
        xdslPhys[phy.port - 1].attrs.putAll(phy.attrs);
    }

    public final VdslPhyNode getVdslPhyNode(int port) {
        // Throws ClassCastException if the port holds an XdslPhyNode that is not a VdslPhyNode.
        return (VdslPhyNode)xdslPhys[port - 1];
    }

    /**
     * Create data related with this Node
     */
    public CSEntityData createData() {
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();

        VdslCardHandle handle = new VdslCardHandle(shelfHandle, groupId, slot);
        data = new CSVdslCardData(handle);

        data.createAllAttributes();
        return data;
    }

    /**
     * return the XdslPhyNode associated with this Card specified by port and
     * card type
     */
    public PhyNode getPhyNode(int port, int ifType) {
        return xdslPhys[port - 1];
    }
}
