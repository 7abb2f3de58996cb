package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.MtacTacRingFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacRingFcT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingFcT1CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;

import java.util.Hashtable;

/**
 * A card with one RS232 node, one DS1 TDM node and a set of external relays keyed by relay ID; the
 * DS1 line type decides between the E1 and T1 data classes.
 */
public final class MtacTacRingFcCardNode
        extends CardNode
        implements RS232Card, DsOneCard {
        

    public static final int MAX_PHY_PORTS = 2;
    public static final String NAME = "MtacTacRingFcCardNode";

    /**
     * RS232PhyNode attached to this card. There is only one such
     * node, although port in it can be more for future expansion.
     */
    public RS232PhyNode rs232 = null;
    /**
     * The DsOnePhyNode of this card.
     */
    public DsOneTdmPhyNode dsOne = null;
    /**
     * Relays of this card.Key is the ID of the relay(an Integer), and
     * value is CardExternalRelayNode corresponding to it.
     */
    public Hashtable relays = new Hashtable();

    /**
     * Public constructor. Use "create()" to construct a bare card node.
     */
    public MtacTacRingFcCardNode() {
    }

    /**
     * Protected constructor.
     * 
     * @param numLGs
     *            the number of linegroups in the card.
     */
    protected MtacTacRingFcCardNode(int numLGs) {
        super(numLGs);
    }

    public CardNode create() {
        // The bare public constructor skips the superclass setup done here, so nodes meant for the
        // tree are built through create(), which passes MAX_PHY_PORTS (2).
        return new MtacTacRingFcCardNode(MAX_PHY_PORTS);
    }

    public String getNodeName() {
        return NAME;
    }

    public void execute(NodeAction action)
            throws CSSException {
        super.execute(action);

        if (rs232 != null) {
            rs232.execute(action);
        }

        if (dsOne != null) {
            dsOne.execute(action);
        }

        // relays are only handled for a provisioned card
        if (((CSCardData)data).getCardProvisionState().getCurrentValue() == 2) {
            action.execute(relays);
        }
    }

    /**
     * Attach the given RS232 physical node directly onto this card.
     */
    public void addPhyNode(RS232PhyNode phy) {
        phy.setParent(this);
        rs232 = phy;
    }

    /**
     * Get the RS232PhyNode attached to the card.
     * 
     * @param port
     *            the given port number.Any one value is ok, since card take
     *            just on RS232 node no matter how many ports it has,
     *            indicated by machine object id.
     * @return the RS232PhyNode attached.It may be null if card doesn't have any
     *         one yet attached.
     */
    public RS232PhyNode getRS232PhyNode(int port) {
        return rs232;
    }

    /**
     * Attach the given DsOnePhyNode to this card, replacing any previous one.
     * 
     * @param dsOne
     *            the DsOnePhyNode to be attached to the card.
     */
    public void addPhyNode(DsOnePhyNode dsOne) {
        // Any DsOnePhyNode that is not a DsOneTdmPhyNode fails the cast with ClassCastException; a
        // second call replaces the earlier node.
        DsOneTdmPhyNode dsOneTdm = (DsOneTdmPhyNode)dsOne;
        dsOneTdm.setParent(this);
        this.dsOne = dsOneTdm;
    }

    /**
     * Install the given external relay into the card.
     */
    public void AddChild(CardExternalRelayNode node) {
        node.setParent(this);
        // A relay with the same ID as one already installed replaces it in the table.
        relays.put(new Integer(node.relayId), node);
    }

    /**
     * Get the external relay with the specified ID.
     * 
     * @param relayId
     *            ID of the relay.
     * @return CardExternalRelayNode the relay required. Or null if not found.
     *         (Not attached onto the card.)
     */
    public CardExternalRelayNode getRelay(int relayId) {
        return (CardExternalRelayNode)relays.get(new Integer(relayId));
    }

    /**
     * Get the DsOnePhyNode attached.
     */
    public DsOnePhyNode getDsOnePhyNode(int port, int subPort) {
        return dsOne;
    }

    /**
     * Get the attribute of dorvovanSysCardLineType.
     */
    public int getDsOneLineType() {
        // Throws NumberFormatException if the attribute is absent or not numeric, since parseInt
        // rejects null.
        return Integer.parseInt((String)attrs.get("dorvovanSysCardLineType"));
    }

    /**
     * Create a <code>DsOneTdmPhyNode</code>.
     */
    public DsOnePhyNode createDsOnePhyNode(int port) {
        return new DsOneTdmPhyNode();
    }

    public CSEntityData createData() {
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        try {
            // For any other card type no new data object is made, so the call below runs on
            // whatever data held before; its exceptions are swallowed and that earlier value is
            // returned.
            if (getCardDorvovanType() == 5098) {
                if (getCardLineType() == 2) {
                    // E1
                    data = new CSMtacTacRingFcE1CardData(new MtacTacRingFcE1CardHandle(shelfHandle, groupId, slot));
                } else {
                    // T1
                    data = new CSMtacTacRingFcT1CardData(new MtacTacRingFcT1CardHandle(shelfHandle, groupId, slot));
                }
            }

            data.createAllAttributes();
        } catch (Exception exp) {
        }

        return data;
    }

    /**
     * To see if the card can be configured.The logic is: (!dsOne == null) &&
     * (!rs232 == null) and both of them provisioned.
     */
    public short checkProvisionState() {
        short retValue = 2;

        // Both nodes must be attached and provisioned for the card to report 2; any missing or
        // unprovisioned node gives 1.
        if (dsOne == null || rs232 == null) {
            retValue = 1;
        }else if ((!dsOne.isProvisioned()) || (!rs232.isProvisioned())) {
            retValue = 1;
        }

        return retValue;
    }

    public PhyNode getPhyNode(int port, int ifType) {
        PhyNode phy = null;

        // Only port 1 carries physical nodes on this card; ifType 33 selects the RS232 node and 18
        // the DS1 node, anything else gives null.
        if (port != 1) {
            return phy;
        }

        if (ifType == 33) {
            phy = rs232;
        } else if (ifType == 18) {
            phy = dsOne;
        }

        return phy;
    }

    public PhyNode getPhyNode(int ifIndex) {

        PhyNode phy = null;

        // The RS232 node is checked first, so if both nodes shared an ifIndex the RS232 node would
        // win.
        if ((rs232 != null) && (rs232.ifIndex == ifIndex)) {
            phy = rs232;
        }else if ((dsOne != null) && (dsOne.ifIndex == ifIndex)) {
            phy = dsOne;
        }

        return phy;
    }
}
