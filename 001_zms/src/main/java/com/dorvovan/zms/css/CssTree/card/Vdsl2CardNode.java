package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.Vdsl2CardHandle;
import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2CardHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter600CardHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter900CardHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVdsl2CardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx24PortVdsl2CardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter600CardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter900CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

/**
 * This class represents VDS2 card
 * @class public class Vdsl2CardNode
 * 
 */
public class Vdsl2CardNode extends XdslCardNode implements VdslCard {

    public static final int MAX_PHY_PORTS = 24;
    public static final String NAME = "Vdsl2CardNode";

    public VdslPhyNode vdslPhys[] = null;

    /**
     * Hidden constructor
     */
    protected Vdsl2CardNode() {
        vdslPhys = null;
    }

    protected Vdsl2CardNode(int numPorts) {
        super(numPorts);
        // VDSL2 ports live in vdslPhys, indexed by port minus 1, for ports 1 to 24. This is
        // separate from the inherited xdslPhys array.
        vdslPhys = new VdslPhyNode[MAX_PHY_PORTS];
    }

    public CardNode create() {
        return new Vdsl2CardNode(MAX_PHY_PORTS);
    }

    //////////////// XDSL
    public String getNodeName() {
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
        vdslPhys[phy.port - 1].attrs.putAll(phy.attrs);
    }

    public final VdslPhyNode getVdslPhyNode(int port) {
        return vdslPhys[port - 1];
    }

    public XdslPhyNode getXdslPhy(int port, int ifType) {
        return vdslPhys[port - 1];
    }

    /**
     * Create data related with this Node
     */
    public CSEntityData createData() {
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        CardHandle handle = null;

        // Only card type 10210 makes a device poll for the sub type. Every other type uses the
        // plain VDSL2 handle.
        switch (cardDorvovanType) {
        case 10210:
            // the sub type tells the splitter variants apart
            cardInterfaceType = getCardSubType();
            if (cardInterfaceType == 10221) {
                handle = new MxVdsl2Splitter600CardHandle(shelfHandle,
                    groupId, slot);
                data = new CSMxVdsl2Splitter600CardData(
                    (MxVdsl2Splitter600CardHandle) handle);
            } else if (cardInterfaceType == 10220) {
                handle = new MxVdsl2Splitter900CardHandle(shelfHandle,
                    groupId, slot);
                data = new CSMxVdsl2Splitter900CardData(
                    (MxVdsl2Splitter900CardHandle) handle);
                // For this variant, createAllAttributes runs twice, here and again below.
                data.createAllAttributes();
            } else {
                handle = new Mx24PortVdsl2CardHandle(shelfHandle, groupId,
                    slot);
                data = new CSMx24PortVdsl2CardData(
                    (Mx24PortVdsl2CardHandle) handle);
            }
            break;
        default:
            handle = new Vdsl2CardHandle(shelfHandle, groupId, slot);
            data = new CSVdsl2CardData((Vdsl2CardHandle) handle);
            break;
        }

        data.createAllAttributes();
        return data;
    }

    /*
     * Polls the device for the sub card type of this card.
     * If the device does not allow the poll, the card is treated as a
     * regular Vdsl2 card.
     * @return int
     */
    private int getCardSubType() {
        int subType = 0;
        try {
            // getDeviceNode must give a node whose data is CSDeviceData. A ClassCastException is
            // caught below like a failed poll.
            CSDeviceData dev = (CSDeviceData) getDeviceNode().data;
            subType = NWSUtils.getCardSubType(dev.getDeviceIP().getCurrentValue(), dev.getPrefCommName().getCurrentValue(), 0, shelf, slot);
        } catch (Exception e) {
            // Adding it as a regular Vdsl2 card type.
            Debug.trace("ConfigSyncService", 1,
                    "Device is not allowing ZMS to poll cardSubType for identifying "
                            + "VDSL2 card type. Hence will be added as a regular Vdsl2 card.");
            // 1 matches neither splitter sub type, so the caller builds the 24-port card.
            subType = 1;
        }
        
        return subType;
    }

    /**
     * Return the provision state of current node
     */
    public short checkProvisionState() {
        // Returns 2 only when all 24 ports exist and are provisioned. Otherwise it returns 1.
        short retValue = 2;
        // check card and port data
        for (int i = 0; i < vdslPhys.length; i++) {
            // UnManaged port, the card is not fully provisioned
            if (vdslPhys[i] == null) {
                retValue = 1;
                break;
            } else {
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
     * return the XdslPhyNode associated with this Card specified by port and
     * card type
     */
    public PhyNode getPhyNode(int port, int ifType) {
        return vdslPhys[port - 1];
    }

    public PhyNode getPhyNode(int ifIndex) {
        // ifIndex lookup searches only vdslPhys, not the inherited xdslPhys array.
        return CardNode.searchPhyFromList(vdslPhys, ifIndex);
    }
}
