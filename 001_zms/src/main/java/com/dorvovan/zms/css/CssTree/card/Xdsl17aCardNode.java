package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.Xdsl17aCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSXdsl17aCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

public class Xdsl17aCardNode extends XdslCardNode implements VdslCard{

    public static final int MAX_PHY_PORTS = 24;
    public static final String NAME = "Xdsl17aCardNode";

    public VdslPhyNode vdslPhys[] = null;

    /**
     * Hidden constructor
     */
    protected Xdsl17aCardNode(){
        vdslPhys = null;
    }

    protected Xdsl17aCardNode(int numPorts){
        super(numPorts);
        // A separate 24-slot array, indexed by port minus 1, is used in place of the inherited
        // xdslPhys array.
        vdslPhys = new VdslPhyNode[MAX_PHY_PORTS];
    }

    public CardNode create() {
        return new Xdsl17aCardNode(MAX_PHY_PORTS);
    }
    //////////////// XDSL
    public String getNodeName(){
        return NAME;
    }

    /**
     * Execute the operation on current node
     */
    public void execute(NodeAction action) throws CSSException {
        super.execute(action);

        // do action on vdslPhys
        action.execute(vdslPhys);
    }

    public final void addPhyNode(VdslPhyNode phy) {
        // set parent relationship
        phy.setParent(this);
        vdslPhys[phy.port - 1] = phy;
    }

   // Add the discovered VDSL2 XdslPhyNode.
    public final void addPhyNode(DSLPhyNode phy) {
        // Here new xdslPhy and old xdslPhy instances are different.
        // Added to store the VDSL2 line codes attribute into old xdslPhy instance.
        vdslPhys[phy.port-1].attrs.putAll(phy.attrs);
    }

    public final VdslPhyNode getVdslPhyNode(int port) {
        return vdslPhys[port-1];
    }

    public XdslPhyNode getXdslPhy(int port, int ifType) {
        return vdslPhys[port-1];
    }
    /**
     * Create data related with this Node
     */
    public CSEntityData createData(){
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();

        Xdsl17aCardHandle handle = new Xdsl17aCardHandle(shelfHandle, groupId, slot);
        data = new CSXdsl17aCardData(handle);

        data.createAllAttributes();
        return data;
    }

    /**
     * Return the provision state of current node
     */
    public short checkProvisionState() {
        // Returns 2 only when all 24 ports exist and are provisioned, and 1 on the first missing
        // or unprovisioned port.
        short retValue = 2;
        // check card and port data
        for (int i = 0; i < vdslPhys.length; i++) {
            // UnManaged port, the card is not fully provisioned
            if (vdslPhys[i] == null) {
                retValue = 1;
                break;
            }
            else {
                // port is not provisioned, the card is not fully provisioned
                if (!vdslPhys[i].isProvisioned()) {
                    retValue = 1;
                    break;
                }
            }
        }
        return retValue;
    }

    /**
     * return the XdslPhyNode associated with this Card
     * specified by port and card type
     */
    public PhyNode getPhyNode(int port, int ifType) {
        return vdslPhys[port - 1];
    }

    public PhyNode getPhyNode(int ifIndex){
        // Searches only vdslPhys, so nodes in the inherited xdslPhys array are not found by
        // ifIndex.
        return CardNode.searchPhyFromList(vdslPhys, ifIndex );
    }
}
