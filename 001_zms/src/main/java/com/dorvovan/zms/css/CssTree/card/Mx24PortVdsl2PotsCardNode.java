package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.Vdsl2CardHandle;
import com.dorvovan.zms.common.handles.VdslCardHandle;
import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2CardHandle;
import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2PotsCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter600CardHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter900CardHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVdsl2CardData;
import com.dorvovan.zms.cs.CsData.CSVdslCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx24PortVdsl2CardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx24PortVdsl2PotsCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter600CardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter900CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents Mx24Port VDSL2 POTS card
 */

public class Mx24PortVdsl2PotsCardNode extends XdslCardNode implements
        VdslCard, PotsCard, NonAtmCard {

    public static final int MAX_PHY_PORTS = 24;

    public static final String NAME = "Mx24PortVdsl2PotsCardNode";

    /**
     * Both arrays are indexed by port - 1, so ports run from 1 to MAX_PHY_PORTS (24); a port
     * outside that range throws ArrayIndexOutOfBoundsException.
     */
    public VdslPhyNode vdslPhys[];

    public PotsPhyNode potsPhys[];

    public List gbondList;

    /**
     * Leaves both port arrays null, so execute and the port lookups can only be used on nodes
     * built through create().
     */
    protected Mx24PortVdsl2PotsCardNode() {
        vdslPhys = null;
        potsPhys = null;
        gbondList = new LinkedList();
    }

    protected Mx24PortVdsl2PotsCardNode(int numPorts) {
        super(numPorts);
        vdslPhys = new VdslPhyNode[MAX_PHY_PORTS];
        potsPhys = new PotsPhyNode[MAX_PHY_PORTS];
        gbondList = new LinkedList();
    }

    public CardNode create() {
        Mx24PortVdsl2PotsCardNode node = new Mx24PortVdsl2PotsCardNode(
                MAX_PHY_PORTS);
        return node;
    }

    /**
     * Get the node name of a CardeNode object.
     */
    public String getNodeName() {
        return NAME;
    }

    /**
     * Execute a NodeAction <code>action</code>.
     * 
     * @param action
     *            the action to be implemented by the node.
     * @exception CSSException
     *                exception while executing the action.
     */
    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
        // Array slots for ports with no node stay null and are passed to the action along with the
        // rest.
        action.execute(vdslPhys);
        action.execute(potsPhys);
        action.execute(gbondList);

    }

    /**
     * Attach a VdslPhyNode onto this card.
     */
    public final void addPhyNode(VdslPhyNode phy) {
        phy.setParent(this);
        vdslPhys[phy.port - 1] = phy;
    }

    /**
     * Attach a PotsPhyNode onto this card.
     */
    public void addPhyNode(PotsPhyNode pots) {
        pots.setParent(this);
        potsPhys[pots.port - 1] = pots;
    }

    /**
     * Add the given GBonding physical node to this card.
     * 
     * @param gbond
     *            the GBonding physical node to be attached to the
     *            card.
     */
    public void addPhyNode(NonAtmPhyNode gbond) {
        gbond.setParent(this);
        gbondList.add(gbond);
    }

    /**
     * Add a non-ATM physical node built from the given interface record,
     * if its type is known.
     * 
     * @param record
     *            the information of a physical interface.
     */
    public void addPhyNode(InterfaceRecord record) {
        String type = NonAtmPhyNode.getObjectType(record.getIfType(), record
                .getIfTypeExt());
        if (type != null) {
            NonAtmPhyNode node = new NonAtmPhyNode(type);
            PhyNodeFactory.copyFromRecordToNode(record, node);
            addPhyNode(node);
        }
    }

    /**
     * Add a DSL physical node to this card. The attributes of
     * <code>phy</code> are merged into the VdslPhyNode of the same port.
     */
    public final void addPhyNode(DSLPhyNode phy) {
        // The VDSL node for this port must already be attached, otherwise this throws
        // NullPointerException; the DSL node itself is not kept and only its attributes are
        // merged, overwriting keys that already exist.
        vdslPhys[phy.port - 1].attrs.putAll(phy.attrs);
    }

    /**
     * Get the VdslPhyNode corresponding to the given port number.
     * 
     * @param port
     *            the port number of the VDSL port.
     * @return the VdslPhyNode of the given port, or null if none.
     */
    public final VdslPhyNode getVdslPhyNode(int port) {
        return vdslPhys[port - 1];
    }

    /**
     * Get the XdslPhyNode corresponding to the given port number.
     * 
     * @param port
     *            the port number of the interface to be searched.
     * @param ifType
     *            not used.
     * @return matched physical node,null if none.
     * @see XdslPhyNode
     */
    public XdslPhyNode getXdslPhy(int port, int ifType) {
        return vdslPhys[port - 1];
    }

    /**
     * Get the PotsPhyNode corresponding to the given port number.
     * 
     * @param port
     *            the port number of an internal POTS port.
     * @return if exists ,the POTS phynode corresponding to the given port
     *         number.Otherwise , null is returned.
     */
    public PotsPhyNode getPotsPhyNode(int port) {
        return potsPhys[port - 1];
    }

    public CSEntityData createData() {

        CardHandle cardH = null;
        ShelfHandle shelfH = createShelfHandle();
        int groupId = shelfH.getGroupId().getCurrentValue();
        // An unlisted card type leaves data unchanged, so createAllAttributes runs on the previous
        // data object, or throws NullPointerException if there is none.
        switch (cardDorvovanType) {
        case 5026:
            cardH = new VdslCardHandle(shelfH, groupId, slot);
            data = new CSVdslCardData((VdslCardHandle) cardH);
            break;
        case 5067:
            cardH = new Vdsl2CardHandle(shelfH, groupId, slot);
            data = new CSVdsl2CardData((Vdsl2CardHandle) cardH);
            break;
        case 10210:
            // the card sub type tells the splitter variants apart
            cardInterfaceType = this.getCardSubType();

            if (cardInterfaceType == 10221) {
                cardH = new MxVdsl2Splitter600CardHandle(shelfH, groupId, slot);
                data = new CSMxVdsl2Splitter600CardData(
                        (MxVdsl2Splitter600CardHandle) cardH);
            } else if (cardInterfaceType == 10220) {
                cardH = new MxVdsl2Splitter900CardHandle(shelfH, groupId, slot);
                data = new CSMxVdsl2Splitter900CardData(
                        (MxVdsl2Splitter900CardHandle) cardH);
            } else {
                cardH = new Mx24PortVdsl2CardHandle(shelfH, groupId, slot);
                data = new CSMx24PortVdsl2CardData((Mx24PortVdsl2CardHandle) cardH);
            }
            break;
        case 10220:
            cardH = new MxVdsl2Splitter900CardHandle(shelfH, groupId, slot);
            data = new CSMxVdsl2Splitter900CardData(
                    (MxVdsl2Splitter900CardHandle) cardH);
            break;

        case 10221:
            cardH = new MxVdsl2Splitter600CardHandle(shelfH, groupId, slot);
            data = new CSMxVdsl2Splitter600CardData(
                    (MxVdsl2Splitter600CardHandle) cardH);
            break;

        case 10222:
            cardH = new Mx24PortVdsl2PotsCardHandle(shelfH, groupId, slot);
            data = new CSMx24PortVdsl2PotsCardData(
                    (Mx24PortVdsl2PotsCardHandle) cardH);
            break;
        }
        data.createAllAttributes();
        return data;
    }

    /**
     * Check the line provision state of this card.
     */
    public short checkProvisionState() {
        PhyNode phy;

        /*
         * The card counts as provisioned only if the first VDSL port exists
         * and is provisioned; otherwise it is pre-provisioned.
         */
        
        if (vdslPhys[0] != null) {
        	// Only port 1 decides the state; the other VDSL and POTS ports are not looked at.
        	phy = vdslPhys[0];
            if ((phy != null) && phy.isProvisioned()) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Get a PhyNode object attached to the card.
     * 
     * @param port
     *            the port number of the physical port to be searched.
     * @param ifType
     *            the interface type of the physical port to b searched.
     * @return the PhyNode found, or null if not found.
     */
    public PhyNode getPhyNode(int port, int ifType) {
        // ifType 97 maps to the VDSL array and 1 to the GBonding list; every other ifType,
        // including unknown ones, is looked up in the POTS array.
        if (ifType == 97) {
            return vdslPhys[port - 1];
        }
        if (ifType == 1) {
            PhyNode phy;
            Iterator it = gbondList.iterator();
            while (it.hasNext()) {
                phy = (PhyNode) it.next();
                if (phy.port == port) {
                    return phy;
                }
            }
            return null;
        } else {
            return potsPhys[port - 1];
        }
    }

    /**
     * Get the physical node with the given ifIndex, searching the VDSL,
     * POTS and GBonding nodes in that order.
     * 
     * @param ifIndex
     *            the ifIndex of the physical node to be searched.
     * @return the PhyNode found, or null if not found.
     */
    public PhyNode getPhyNode(int ifIndex) {
        PhyNode phy = searchPhyFromList(vdslPhys, ifIndex);
        if (phy == null) {
            phy = searchPhyFromList(potsPhys, ifIndex);
            if (phy == null) {
                phy = searchPhyFromList(gbondList, ifIndex);
            }
        }
        return phy;
    }

    /*
     * Polls the device for the card sub type. Returns 1 if the device
     * does not answer.
     */
    private int getCardSubType() {
        // Any failure while reading the device data or polling, including a missing device node,
        // is logged and turned into the fallback value 1.
        try {
            CSDeviceData dev = (CSDeviceData)getDeviceNode().data;
            return NWSUtils.getCardSubType(dev.getDeviceIP()
                    .getCurrentValue(), dev.getPrefCommName()
                    .getCurrentValue(), 0, shelf, slot);
        } catch (Exception e) {
            Debug.trace("ConfigSyncService", 1,
                    "Device is not allowing ZMS to poll cardSubType for identifying VDSL2 card type. "
                            + "Hence will be added as a regular Vdsl2 card.");
        }
        return 1;
    }
}
