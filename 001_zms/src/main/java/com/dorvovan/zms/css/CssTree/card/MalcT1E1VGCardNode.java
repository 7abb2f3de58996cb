/*
 * Models a card node in the CSS tree that holds up to 32 DS1 TDM physical nodes keyed by port,
 * plus at most one each of AAL5, AAL2 and DSP proxy nodes. The overloaded addPhyNode methods
 * attach children and set this card as their parent. execute passes an action to the base card,
 * then the DS1 map, then each proxy that is present. Children are found by port and interface
 * type, by ifIndex or, for the proxies, by logical group id. createData builds the card's data
 * object from the shelf handle, group id and slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MalcT1E1VGCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1VGCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.Aal2ProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.Aal5ProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DspProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.Enumeration;
import java.util.Hashtable;

public final class MalcT1E1VGCardNode extends CardNode implements
		DsOneCard, AtmCard, Aal2ProxyCard, Aal5ProxyCard, DspProxyCard {
	private static final int MAXT1E1PORTS = 32;

	public static final String NAME = "MalcT1E1VGCardNode";

	/**
	 * Keyed by the Integer port number, so a second node added with the same port replaces the
	 * first; MAXT1E1PORTS is only the initial capacity.
	 */
	private Hashtable dsOneMap = new Hashtable(MAXT1E1PORTS);

	private Aal5ProxyPhyNode aal5Proxy = null;

	private Aal2ProxyPhyNode aal2Proxy = null;

	private DspProxyPhyNode dspProxy = null;

	public MalcT1E1VGCardNode() {
		this(MAXT1E1PORTS);
	}

	protected MalcT1E1VGCardNode(int numPorts) {
		super(numPorts);
	}

	public CardNode create() {
		return new MalcT1E1VGCardNode(MAXT1E1PORTS);
	}

	public String getNodeName() {
		return NAME;
	}

	/**
	 * Executes an operation on the card nodes.
	 * 
	 * @param action
	 *            operation to be executed on the children of the node
	 * @throws CSSException
	 */
	public void execute(NodeAction action) throws CSSException {
		// The base card runs first, then the whole DS1 map goes to the action in one call, then
		// each proxy that has been added; proxies still null are skipped.
		super.execute(action);
		action.execute(dsOneMap);
		if (aal5Proxy != null) {
			aal5Proxy.execute(action);
		}
		if (aal2Proxy != null) {
			aal2Proxy.execute(action);
		}
		if (dspProxy != null) {
			dspProxy.execute(action);
		}
	}

	/**
	 * Adds a physical node to this card; the DSX.
	 * 
	 * @param dsOne
	 *            physical node to be added to this card
	 */
	public void addPhyNode(DsOnePhyNode dsOne) {
		// The cast needs a DsOneTdmPhyNode; any other DsOnePhyNode subtype throws
		// ClassCastException.
		DsOneTdmPhyNode dsOneTdm = (DsOneTdmPhyNode) dsOne;
		dsOneTdm.setParent(this);
		dsOneMap.put(new Integer(dsOneTdm.port), dsOneTdm);
	}

	public DsOnePhyNode getDsOnePhyNode(int port, int subPort) {
		// subPort is not used: the lookup is by port alone and returns null when no node was added
		// for that port.
		return (DsOnePhyNode) dsOneMap.get(new Integer(port));
	}

	public DsOnePhyNode createDsOnePhyNode(int port) {
		return new DsOneTdmPhyNode();
	}

	public AtmPhy getAtmPhyByLgId(int lgId) {
		// The proxies are checked in the order AAL5, AAL2, DSP, so if two share an lgId the
		// earlier one wins; null is returned when none match.
		AtmPhy phy = null;
		// find the correct lg
		if (aal5Proxy != null && aal5Proxy.lgId == lgId) {
			phy = aal5Proxy;
		} else if (aal2Proxy != null && aal2Proxy.lgId == lgId) {
			phy = aal2Proxy;
		} else if (dspProxy != null && dspProxy.lgId == lgId) {
			phy = dspProxy;
		}
		return phy;
	}

	public int getDsOneLineType() {
		// Throws NumberFormatException if the attribute is missing or is not numeric text.
		return Integer.parseInt((String) attrs.get("dorvovanSysCardLineType"));
	}

	/**
	 * creates a card data object
	 * 
	 * @return the CSCardData object encapsulated in CSEntityData
	 */
	public CSEntityData createData() {
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		CardHandle handle = new MalcT1E1VGCardHandle(shelfHandle, groupId, slot);

		data = new CSMalcT1E1VGCardData((MalcT1E1VGCardHandle) handle);
		data.createAllAttributes();
		return data;
	}

	/**
	 * Update the attributes of this card node.
	 */
	public void updateAttrs() {
		CSDeviceData devData = (CSDeviceData) parent.data;
		String devIp = devData.getDeviceIP().getCurrentValue();
		String comStr = devData.getPrefCommName().getCurrentValue();
		// Gets the interface type from the parent device's IP and preferred community name before
		// the base update runs; parent.data must be a CSDeviceData or the cast fails.
		cardInterfaceType = CardNode.getCardInterfaceTypeFromDevice(devIp,
				comStr, cardDorvovanType, slot);
		super.updateAttrs();
	}

	/**
	 * Check the card provision state
	 */
	public short checkProvisionState() {
		// Returns 2 when every DS1 node reports provisioned, which includes an empty map, and
		// returns 1 as soon as one node does not.
		short retValue = 2;
		DsOneTdmPhyNode dsOne = null;
		Enumeration nodes = dsOneMap.elements();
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
		if (ifType == 18) {
			phy = (PhyNode) dsOneMap.get(new Integer(port));
		}
		return phy;
	}

	public PhyNode getPhyNode(int ifIndex) {
		// The CardNode helper searches only the DS1 map, so the proxy nodes are never found by
		// ifIndex here.
		return CardNode.searchPhyFromList(dsOneMap, ifIndex);
	}

	// Aal5ProxyPhyNode methods

	public Aal5ProxyPhyNode getAal5ProxyPhyNode() {
		return aal5Proxy;
	}

	public void addPhyNode(Aal5ProxyPhyNode phy) {
		// add Aal5 proxy
		aal5Proxy = phy;
		aal5Proxy.setParent(this);
	}

	public Aal2ProxyPhyNode getAal2ProxyPhyNode() {
		return aal2Proxy;
	}

	public void addPhyNode(Aal2ProxyPhyNode phy) {
		// add AAL2 proxy
		aal2Proxy = phy;
		aal2Proxy.setParent(this);
	}

	public DspProxyPhyNode getDspProxyPhyNode() {
		return dspProxy;
	}

	public void addPhyNode(DspProxyPhyNode phy) {
		// add DSP proxy
		dspProxy = phy;
		dspProxy.setParent(this);
	}

}
