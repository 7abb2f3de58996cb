package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxUplink2Tg8gCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxUplink2Tg8gCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MxUplink2Tg8gCardNode extends UpLinkCardNode implements NonAtmCard {

    public static final String NAME = "MxUplink2Tg8gCardNode";
    
    /**
     * The same 15 ports are passed to the superclass by both constructors and create().
     */
    private static final int NUM_PORTS = 15;

    public MxUplink2Tg8gCardNode() {
        this(NUM_PORTS);
    }

    protected MxUplink2Tg8gCardNode(int numPorts) {
        super(numPorts);
    }

    public CardNode create() {
        return new MxUplink2Tg8gCardNode(NUM_PORTS);
    }

    /**
     * Get the node name of a MxUplink2Tg8gCardNode object.
     */
    public String getNodeName() {
        return NAME;
    }

    /**
     * Create the data object of this card.
     */
    @Override
    public CSEntityData createData() {

        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        MxUplink2Tg8gCardHandle handle = new MxUplink2Tg8gCardHandle(shelfHandle, groupId, slot);
        data = new CSMxUplink2Tg8gCardData(handle);
        data.createAllAttributes();
        return data;
    }

    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
        action.execute(phyList);
    }

    /**
     * Add the given physical node to this card. 
     * 
     * @param phyNode
     *            NonAtmPhyNode to be added onto the card.
     */
    public void addPhyNode(NonAtmPhyNode phyNode) {
        phyNode.setParent(this);
        phyList.add(phyNode);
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
        return getPhyNode(port, ifType, 0, 0);
    }

    /**
     * Get a PhyNode object attached to the card.
     * 
     * @param port
     *            the port number of the physical port to be searched.
     * @param ifType
     *            the interface type of the physical port to b searched.
     * @param ifTypeExt
     *            the extended interface type of the physical port to b
     *            searched.
     * @return the PhyNode found, or null if not found.
     */

    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt) {
        return getPhyNode(port, ifType, ifTypeExt, 0);
    }

    /**
     * Get a PhyNode for the specified port/subport. 
     */
    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt, int subPort) {

        // On port 1, ifType 33 returns the RS232 node and 53 with extension 2 returns the AAL5
        // proxy, both held by the superclass, and the list is not searched.
        if (port == 1) {
            if (ifType == 33) {
                return rs232;
            } else if ((ifType == 53) && (ifTypeExt == 2)) {
                return aal5Proxy; 
            }
        }

        Iterator it = phyList.iterator();
        PhyNode phy;
        while (it.hasNext()) {
            phy = (PhyNode) it.next();
            // All four of port, subPort, ifType and ifTypeExt must match; the shorter overloads
            // search with subPort 0 and ifTypeExt 0.
            if (phy.port == port && phy.subPort == subPort && phy.ifType == ifType && phy.ifTypeExt == ifTypeExt) {
                return phy;
            }
        }
        return null;
    }

    public PhyNode getPhyNode(int ifIndex) {
        Iterator it = phyList.iterator();
        PhyNode phy;
        while (it.hasNext()) {
            phy = (PhyNode) it.next();
            if (phy.ifIndex == ifIndex) {
                return phy;
            }
        }
        // Nodes in the list win over same-ifIndex nodes the superclass holds.
        return super.getPhyNode(ifIndex);
    }

    /**
     * Add a physical node corresponding to the interface record.
     * 
     * @param record
     *            the information of a physical interface .
     */
    public void addPhyNode(InterfaceRecord record) {
        String objType = null;

        switch (record.getIfType()) {
        case 6:
            // an ethernet port under a LinkAgg group becomes a bonded node
            try {
                // An ethernet port whose higher layer is ifType 161 (IEEE 802.3ad link
                // aggregation) is added as a BondedPhyNode; if the lookup throws, the port is
                // added as an ordinary node.
                long hiIfIndex = this.getDeviceNode().getHigherLayer(record.ifIndex);
                IfTranslateRecord ifTran = this.getDeviceNode().getIfTranslate(hiIfIndex);
                if (ifTran != null && ifTran.getIfType() == 161) {
                    objType = "Ether_Physical";
                }
            } catch (SyntaxException e) {
                Debug.trace("ConfigSyncService", 1, "Unable to determine if ethernet port "
                        + record.getIfIndex() + " is in a LinkAgg group.");
            }
            break;
        default:
            break;
        }

        //add all other type's phy nodes using generic phy node type
        if (objType == null) {
            String type = NonAtmPhyNode.getObjectType(record.getIfType(), record.getIfTypeExt());
            // Records whose type and extension have no known object type are dropped without
            // notice.
            if (type != null) {
                NonAtmPhyNode node = new NonAtmPhyNode(type);
                PhyNodeFactory.copyFromRecordToNode(record, node);
                addPhyNode(node);
            }
        } else {
            //add this type as a bonded phy node
            BondedPhyNode node = new BondedPhyNode(objType);
            PhyNodeFactory.copyFromRecordToNode(record, node);
            addPhyNode(node);
        }
    }

    /**
     * Check the provision state of this card from its first physical node.
     * 
     * @return PROVISIONED (2) if the first physical node is provisioned,
     *         otherwise PRE_PROVISIONED (1).
     */
    public short checkProvisionState() {
        short retValue = 2;

        // Only the first node added decides the state; an empty list gives pre-provisioned (1).
        if (phyList.size() > 0) {
            PhyNode phyNode = (PhyNode) phyList.get(0);
            if (!phyNode.isProvisioned()) {
                retValue = 1;
            }
        } else {
            retValue = 1;
        }

        return retValue;
    }

    /**
     * Initialized before the constructor body runs, so it is never null, but it is filled only by
     * addPhyNode and is not shared with the superclass lists.
     */
    List phyList = new LinkedList();

}
