package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MALC100IpCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC100IpCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.ImaPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents the ipMALC100 card.
 * 
 */
public final class IpMalc100CardNode extends MalcIntegralCardNode implements ImaCard, AtmCard {

    /**
     * The ipMALC100 node name.
     */
    public static final String NODE_NAME = "IpMalc100CardNode";

    private EtherPhyNode ether2;

    public ImaGroupImpl ima;

    /**
     * This is the ds1 list.
     */
    protected List ds1List;

    /**
     * Creates a new ipmalc100Card object.
     */
    protected IpMalc100CardNode() {

        // Passes the fixed sizes this card is built with to the integral card base; the meaning of
        // each number is defined there.
        super(34, 24);
        this.ether2 = null; // optional second ethernet interface is null by default
        this.ds1List = new ArrayList();
        cardLineType = 3;
        // This card's ima helper is created with a size of 8, double the 4 used by the ima
        // MALC100.
        ima = new ImaGroupImpl(this, 8);
    }

    /**
     * This method will create a new instance of this class and return it.
     * 
     * @return A new instance of a CardNode-derived class.
     */
    public CardNode create() {

        return new IpMalc100CardNode();
    }

    /**
     * This method adds a DsOnePhyNode for this card. Adds the node to the list
     */
    public void addPhyNode(DsOnePhyNode dsOne) {

        String imaIdx = ((PhyNode)dsOne).getAttrValue("dorvovanImaGroupIndex");
        // ds1 in ima group
        if (TypeUtils.isDs1InImaGroup(imaIdx, getCardLineType()))
            ima.addPhyNode((DsOneAtmPhyNode)dsOne);
        else {
            ((PhyNode)dsOne).setParent(this);
            ds1List.add(dsOne);
        }
    }

    /**
     * This method returns a DsOnePhyNode from this card with the specified port and subport.
     * 
     * @param port The port of the DsOnePhyNode to return.
     * @param subPort The subport of the DsOnePhyNode to return.
     * @return The DsOnePhyNode with the specified port and subport, NULL if it cannot be found.
     */
    public final DsOnePhyNode getDsOnePhyNode(int port, int subPort) {

        PhyNode ds1Node;
        for (Iterator i = ds1List.iterator(); i.hasNext();) {
            ds1Node = (PhyNode)i.next();
            if (ds1Node.port == port && ds1Node.subPort == subPort) {
                return (DsOnePhyNode)ds1Node;
            }
        }

        return null;
    }

    /**
     * This method creates a new DsOnePhyNode with the specified port.
     * 
     * @param port The port number of the new DsOnePhyNode.
     * @return The newly-created DsOnePhyNode.
     */
    public final DsOnePhyNode createDsOnePhyNode(int port) {

        return new DsOneAtmPhyNode();
    }

    /**
     * This method gets the type of lines for the Ds1 nodes.
     * 
     * @return The line type of the Ds1 node.
     */
    public int getDsOneLineType() {

        return getCardLineType();
    }

    /**
     * This method returns the AtmPhy node in the card node for the AtmPhy nodes for this card.
     * 
     * @return The AtmPhy node.
     */
    public AtmPhy getAtmPhyByLgId(int lgId) {

        AtmPhy phy = null;
        // search if it is ima phy nodes
        phy = CardNode.searchAtmPhyByLgId(ima.getImaPhyNodes(), lgId);
        // search if it is ds1 phy
        if (phy == null) {
            phy = CardNode.searchAtmPhyByLgId(getDsOnePhyNodes(), lgId);
        }

        if (phy == null) {
            phy = super.getAtmPhyByLgId(lgId);
        }
        return phy;
    }

    /**
     * This method copies the attributes of the phy node onto the matching adsl port.
     * 
     * @param phy The phy node.
     */
    public final void addPhyNode(DSLPhyNode phy) {

        adsls[phy.port - 1].attrs.putAll(phy.attrs);
    }

    /**
     * This method returns an Xdsl physical port with the specified port number.
     * 
     * @param port The port number of the Xdsl phy to return.
     */
    public XdslPhyNode getXdslPhy(int port) {

        return adsls[port - 1];
    }

    /**
     * This method adds an ethernet phy node; port 1 is the main ethernet, port 2 the second one.
     * 
     * @param ether The ethernet phy node.
     */
    public void addPhyNode(EtherPhyNode ether) {

        ether.setParent(this);
        // Ethernet phys on ports other than 1 or 2 are parented to this card but not stored.
        if (ether.port == 1) {
            this.ether = ether;
        } else if (ether.port == 2) {
            ether2 = ether;
        }
    }

    public EtherPhyNode getEtherPhyNode(int port, int ifType) {

        // Any port other than 1 returns the second ethernet, which may be null.
        return port == 1 ? ether : ether2;
    }

    /**
     * This method creates a new CSMALC100IpCardData and initializes the handle to the
     * code System ViewPoint group_id.
     * 
     * @return the new data object.
     */
    public CSEntityData createData() {

        CardHandle handle = null;
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        handle = new MALC100IpCardHandle(shelfHandle, groupId, slot);
        data = new CSMALC100IpCardData((MALC100IpCardHandle)handle);
        data.createAllAttributes();
        ((CSMALC100IpCardData)data).setNumImaGroups(ima.getNumOfImaGroups());
        setCardInterfaceType();
        return data;
    }

    /**
     * This method returns a String that contains the name of the card node.
     * 
     * @return The name of this card node.
     */
    public String getNodeName() {

        return NODE_NAME;
    }

    /**
     * Performs the execution of the NodeAction action for this node and all its children.
     * 
     * @param action This is the NodeAction to execute.
     * 
     * @exception CSSException If an error occurs.
     */
    public void execute(NodeAction action) throws CSSException {

        super.execute(action);
        // Adsl ports are visited before the second ethernet, the ds1s and the ima nodes.
        action.execute(adsls);
        if (ether2 != null) ether2.execute(action);
        action.execute(ds1List);

        action.execute(ima.getImaPhyNodes());
        action.execute(ima.getImaGroupNodes());
    }

    public short checkProvisionState() {

        short retValue = super.checkProvisionState();

        if (retValue == 2) {
            // Only the optional second ethernet is checked beyond the base; ds1 and ima
            // provisioning do not affect the result.
            if (ether2 != null && !ether2.isProvisioned()) retValue = 1;
        }

        return retValue;
    }

    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt) {

        PhyNode phy = null;
        // This test comes first, so ethernet port 2 never reaches the base lookup.
        if (ifType == 6 && port == 2) {
            phy = ether2;
        } else if (ifType == 18) phy = (PhyNode)getDsOnePhyNode(port, 0);
        else if (ifType == 107) phy = ima.getImaPhyNode(port);
        else phy = super.getPhyNode(port, ifType, ifTypeExt);
        return phy;
    }

    public PhyNode getPhyNode(int ifIndex) {

        PhyNode phy = super.getPhyNode(ifIndex);

        if (phy == null) {
            // The second ethernet is checked before the ima and ds1 lists.
            if (ether2 != null && ether2.ifIndex == ifIndex) phy = ether2;
            else {
                phy = CardNode.searchPhyFromList(ima.getImaPhyNodes(), ifIndex);
                if (phy == null) phy = CardNode.searchPhyFromList(ds1List, ifIndex);
            }
        }

        return phy;
    }

    public void addPhyNode(ImaPhyNode ima) {

        this.ima.addPhyNode(ima);
    }

    public ImaPhyNode getImaNode(int port) {

        return ima.getImaPhyNode(port);
    }

    public ImaGroupNode getImaGroupNode(int groupIndex) {

        return ima.getImaGroupNode(groupIndex);
    }

    public void addImaGroupNode(ImaGroupNode node) {

        ima.addImaGroupNode(node);
    }

    public XdslPhyNode getXdslPhy(int port, int ifType) {

        // Only ifType 94 maps to an adsl port; for that type the port is 1-based.
        return ifType == 94 ? adsls[port - 1] : null;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getDsOnePhyNodes() {

        return ds1List;
    }
}
