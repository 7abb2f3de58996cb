package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxT1E1Pwe24CardHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1Pwe24CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.Enumeration;
import java.util.Hashtable;

public final class MxT1E1Pwe24CardNode extends CardNode implements
        DsOneCard {

    /**
     * Max number of ports on an MX T1/E1 Pseudowire CES card.
     */
    private static final int MX_MAXT1E1PORTS = 24;

    public static final String NAME = "MxT1E1Pwe24CardNode";

    /**
     * Keyed by the port number as an Integer, so a second node on the same port replaces the
     * first; the subPort argument of the lookups is ignored.
     */
    private Hashtable dsOneMap;

    public MxT1E1Pwe24CardNode() {
        this(MX_MAXT1E1PORTS);
    }

    protected MxT1E1Pwe24CardNode(int numPorts) {
        super(numPorts);
        dsOneMap = new Hashtable(MX_MAXT1E1PORTS);
    }

    public CardNode create() {
        return new MxT1E1Pwe24CardNode(MX_MAXT1E1PORTS);
    }

    /**
     * Get the node name of a MxT1E1Pwe24CardNode object.
     */
    public String getNodeName() {
        return NAME;
    }

    /**
     * Execute a NodeAction <code>action</code> on the card and its DS1
     * nodes.
     * 
     * @param action
     *            the action to be implemented by the node.
     * @exception CSSException
     *                exception while executing the action.
     */
    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
        action.execute(dsOneMap);
    }

    /**
     * Attach a DsOne physical interface node onto the card, keyed by its
     * port.
     */
    public void addPhyNode(DsOnePhyNode dsOne) {
        // A DsOnePhyNode that is not a DsOneTdmPhyNode fails this cast with ClassCastException.
        DsOneTdmPhyNode dsOneTdm = (DsOneTdmPhyNode) dsOne;
        dsOneTdm.setParent(this);
        dsOneMap.put(new Integer(dsOneTdm.port), dsOneTdm);
    }

    /**
     * Get the DsOne physical interface node searched.
     */
    public DsOnePhyNode getDsOnePhyNode(int port, int subPort) {
        return (DsOnePhyNode) dsOneMap.get(new Integer(port));
    }

    /**
     * Get the DsOnePhyNode attached to the specific port.
     * 
     * @param port
     *            the port number of the interface to be searched.
     * @return DsOnePhyNode found,or null if not found.
     */
    public DsOnePhyNode getDsOnePhyNode(int port) {
        return (DsOnePhyNode) dsOneMap.get(new Integer(port));
    }

    /**
     * Create a <code>DsOneTdmPhyNode</code>.
     * 
     * @param port
     *            not used,care of any value you want.
     */
    public DsOnePhyNode createDsOnePhyNode(int port) {
        return new DsOneTdmPhyNode();
    }

    /**
     * Get the attribute of dorvovanSysCardLineType.
     */
    public int getDsOneLineType() {
        return Integer.parseInt((String) attrs.get("dorvovanSysCardLineType"));
    }

    public CSEntityData createData() {
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        CardHandle handle = new MxT1E1Pwe24CardHandle(shelfHandle, groupId,
                slot);
        data = new CSMxT1E1Pwe24CardData((MxT1E1Pwe24CardHandle) handle);
        data.createAllAttributes();
        return data;
    }

    public void updateAttrs() {
        // The parent is cast to device data, so this card must sit directly under a device node;
        // the interface type is read from the device before the superclass updates the attributes.
        CSDeviceData devData = (CSDeviceData) parent.data;
        String devIp = devData.getDeviceIP().getCurrentValue();
        String comStr = devData.getPrefCommName().getCurrentValue();
        cardInterfaceType = CardNode.getCardInterfaceTypeFromDevice(devIp,
                comStr, this.cardDorvovanType, slot);
        super.updateAttrs();
    }

    /**
     * Check the provision state of this card.
     * 
     * @return PROVISIONED (2) if every DS1 node is provisioned, otherwise
     *         PRE_PROVISIONED (1).
     */
    public short checkProvisionState() {
        short retValue = 2;

        DsOneTdmPhyNode dsOne = null;
        Enumeration nodes = dsOneMap.elements();

        // With no DS1 nodes attached the loop does nothing and the card reports provisioned (2).
        while (nodes.hasMoreElements()) {
            dsOne = (DsOneTdmPhyNode) nodes.nextElement();

            if (!dsOne.isProvisioned()) {
                retValue = 1;
                break;
            }
        }
        return retValue;
    }

    public PhyNode getPhyNode(int port, int ifType) {
        PhyNode phy = null;
        // ifType is ignored; only DS1 nodes keyed by port are found here.
        phy = (PhyNode) dsOneMap.get(new Integer(port));
        return phy;
    }

    public PhyNode getPhyNode(int ifIndex) {
        return searchPhyFromList(dsOneMap, ifIndex);
    }
}
