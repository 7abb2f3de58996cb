package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * This class is responsible for creating ATM physical check box tree component.
 */
public class CZFWAtmPhysicalCheckBoxTreePanel extends CZFWPhysicalCheckBoxTreePanel {
	// types of physicals to filter out, can be used by either dsl or ces physicals
	public static final int NONE = 0;
	public static final int TRUNK = 1;
	public static final int LINE = 2;
	public static final int CES_ONLY = 3;
	public static final int ALL_BUT_CES = 4;

	// types of devices we have to worry about
	public static final int MALC = 1;
	public static final int BAN = 2;
	public static final int RAPTOR = 3;
	public static final int ZEDGE = 4;
	public static final int ZEDGE6200 = 5;
	public static final int ZRG = 6;
	public static final int ETHERXTEND = 7;
	public static final int MX_1U = 8;

	/**
	 * This constructor uses <code>NONE</code> to initialize the mode.
	 *
	 * @param container
	 *            - parent container
	 * @param device
	 *            - the device
	 */
	public CZFWAtmPhysicalCheckBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device) {
		this(container, device, NONE); // do not filter any ports
	}

	/**
	 * The constructor.
	 *
	 * @param container
	 *            - container
	 * @param device
	 *            - the device
	 * @param filterType
	 *            - how to filter, trunk, line, ces.
	 */
	public CZFWAtmPhysicalCheckBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device,
			int filterType) {
		// The resource key is fixed; only the device and filter mode vary between instances.
		super(container, "AvailablePotsPhysicals");
		setDeviceData((CSDeviceData) device.getData());

		// Stored before the device type, which is independent of it; both are read later by
		// isCardApplicable.
		mode = filterType;

		// First match wins, so the more specific checks must stay ahead of broader ones; any type
		// matched by none of them is treated as BAN.
		String handleType = device.getHandle().getTypeAsString();
		if (TypeUtils.isMALC(handleType)) {
			deviceType = MALC;
		} else if (TypeUtils.isZEdge(handleType)) {
			deviceType = ZEDGE;
		} else if (TypeUtils.isZEdge6200(handleType)) {
			deviceType = ZEDGE6200;
		} else if (TypeUtils.isZRG(handleType)) {
			deviceType = ZRG;
		} else if (TypeUtils.isEtherXtend(handleType)) {
			deviceType = ETHERXTEND;
		} else if (TypeUtils.isMx1U(handleType)) {
			deviceType = MX_1U;
		} else {
			deviceType = BAN;
		}
	}

	/**
	 * This method is used to return the list of card nodes. handle the case where CPE/1U product.
	 *
	 * @return Vector vector of card nodes
	 */
	public Vector getCardList() {
		// CPE and 1U products have a single card, which handleCardListReceived makes the root
		// node, so the root itself is the only card.
		if ((TypeUtils.isCPE(device)) || (TypeUtils.is1UProduct(device)) ) {
			Vector cardList = new Vector(1);
			cardList.add(rootNode);

			return cardList;
		}

		return hierarchy.getChildren(rootNode);
	}

	/**
	 * This method is responsible to return a card filter to retrieve cards.
	 */
	protected BaseFilter getFilter() {
		BaseFilter filter = null;

		if (BAN == mode) {
			filter = new CustomQueryFilter("Card", "LineXCCapable");
		} else if (MALC == mode) {
			filter = new CustomQueryFilter("Card", "TrunkXCCapable");
		} else {
			filter = new BaseFilter("Card");
		}

		return filter;
	}

	/**
	 * Determines if the physical data is applicable.
	 *
	 * @param data
	 *            - physical data
	 * @return boolean - yes, applicable
	 */
	protected boolean isApplicable(BaseData data) {
		boolean valid = false;

		BaseHandle handle = data.getHandle();

		// Ether cards qualify only when active; the proxy check below can still reject an
		// ATM-capable physical.
		if (TypeUtils.isAtmCapablePhysical(data) || TypeUtils.isActiveEtherCard(data)) {
			valid = true;
			// for proxy ports only the "Aal2Proxy" type is applicable
			if (TypeUtils.isProxyPort(handle.getTypeAsString())) {
				// Among proxy ports only Aal2Proxy_Physical is kept; every other proxy type is
				// rejected.
				if ( handle.getTypeAsString().equals("Aal2Proxy_Physical")) {
					valid = true;
				}
				else {
					valid = false;
				}
			}
		}

		// filter out physicals that have no ifindex or an ifindex set to 0.
		if (handle.getSuperType().equals("Physical")) {
			ZInteger zIfIndex = ((CSPhysicalData) data).getIfIndex();
			// In DB-only mode the ifIndex is not checked, so physicals with a missing or zero
			// ifIndex stay applicable.
			if (!CZAAppController.IS_DB_ONLY && (zIfIndex == null || zIfIndex.getCurrentValue() == 0)) {
				valid = false;
			}
		}

		return valid;
	}

	/**
	 * Adds a check box node for each applicable card in the received list.
	 *
	 * @param list
	 *            - list of card data
	 */
    protected void handleCardListReceived(List list) {
    	CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
		CZFWCardContainer container = new CZFWCardContainer(devObj);
		CZFWCard card = null;
		CZFWCheckBoxNode node = null;

		for (int i = 0, count = list.size(); i < count; i++) {
			BaseData data = (BaseData) list.get(i);
			BaseHandle handle = data.getHandle();

			// only keep cards applicable for this device and mode
			if (isCardApplicable(handle.getTypeAsString())) {
				// The card container is created once per call and reused for every card in the
				// list.
				card = (CZFWCard) container.createInstance(data, handle.getHandleId());
				node = new CZFWCheckBoxNode(card.getName(), card);
				node.setSelected(false);
				node.setEnabled(true);

				// On CPE and 1U products each applicable card replaces the root's children and
				// becomes rootNode, so the last applicable card in the list is the one kept, and
				// it starts selected.
				if ((TypeUtils.isCPE(device)) || (TypeUtils.is1UProduct(device))) {
					node.setEnabled(true);
					node.setSelected(true);
					hierarchy.removeChildren(CZFWHierarchy.root);
					hierarchy.addChild(CZFWHierarchy.root, node);
					rootNode = node;
				} else {
					// Other devices get one unselected but enabled node per card under the
					// existing root.
					hierarchy.addChild(rootNode, node);
				}
			}
		}
    }

	/**
	 * Assesses whether the card is appropriate for the physical type.
	 *
	 * @param type
	 *            - card type
	 * @return boolean - yes, applicable
	 */
	public boolean isCardApplicable(String type) {
		boolean valid = false;

		// Every device type other than BAN uses the MALC card test.
		if (BAN == deviceType) {
			valid = TypeUtils.isAtmCapableBanCard(type);
		} else {
			valid = TypeUtils.isAtmCapableMalcCard(type);
		}

		if (valid) {
			// CES_ONLY keeps only cards capable of CES cross-connects, while ALL_BUT_CES drops any
			// CES-capable card, which is the broader test. NONE, TRUNK and LINE do not filter
			// here.
			boolean hasCES = TypeUtils.isCESCrossConnectCapable(type);
			if (CES_ONLY == mode && !hasCES) {
				valid = false;
			} else if (ALL_BUT_CES == mode && TypeUtils.isCESCapable(type)) {
				valid = false;
			}
		}

		return valid;
	}

	/**
	 * This method validates the port mapping against the vpi/vci combination to find out if the vpi/vci
	 * combination can be created for all selected ports. Invalid ports are errored out, and unchecked
	 * when no error message is shown.
	 *
	 * @param portMap
	 *            - an instance of CSAtmPortMapData
	 * @param vpi
	 *            - to validate
	 * @param vci
	 *            - to validate
	 * @param showError
	 *            whether to show the error message
	 * @return boolean - the validation is success or not (true for success)
	 */
	public boolean validate(CSAtmPortMapData portMap, int vpi, int vci, boolean showError) {
		DefaultMutableTreeNode root = tree.getRootNode();
		DefaultMutableTreeNode cardNode;
		CZFWCheckBoxNode cardCheckBoxNode;
		CZFWCheckBoxNode phyCheckBoxNode;
		CZFWCard cardObj;
		DefaultMutableTreeNode phyNode;
		CSPhysicalData phyData;
		boolean selectedPortsValid = true; // assuming that all selected port selections are valid
		boolean atLeastOne = false; // did the user select a port in the first place
		Long lgkey;

		// For CPE and 1U products the root node is the card, so its children are the ports.
		for (int i = 0; i < root.getChildCount(); i++, cardObj = null) {
			if ((TypeUtils.isCPE(device)) || (TypeUtils.is1UProduct(device))) {
				cardNode = root;
			} else {
				cardNode = (DefaultMutableTreeNode) root.getChildAt(i);
			}
			cardCheckBoxNode = (CZFWCheckBoxNode) cardNode.getUserObject();
			cardObj = (CZFWCard) cardCheckBoxNode.getData();

			// Keys are looked up by the port's Long line group key; presence means the vpi/vci
			// pair can be created on that port.
			Hashtable validLgKeys = portMap.getValidLgkeysOnCard(cardObj.getSlotId(), vpi, vci);

			for (int j = 0; j < cardNode.getChildCount(); j++, phyData = null) {
				phyNode = (DefaultMutableTreeNode) cardNode.getChildAt(j);
				phyCheckBoxNode = (CZFWCheckBoxNode) phyNode.getUserObject();
				phyData = (CSPhysicalData) ((CZFWBaseObject) phyCheckBoxNode.getData()).getData();

				// Only enabled ports count as selected; a checked port under a disabled card is
				// ignored.
				if (phyCheckBoxNode.isSelected() && phyCheckBoxNode.isEnabled()) {
					// user has selected at least one port
					atLeastOne = true;
				}
				lgkey = (Long) phyData.getLineGroupKey().getCurrentVal();

				// Non-ATM physicals are never marked as errored, whatever the port map says.
				if ((validLgKeys.get(lgkey) == null) && !TypeUtils.isNonATMPhysical(phyData)) {
					if (phyCheckBoxNode.isSelected() && phyCheckBoxNode.isEnabled()) {
						// port selection is invalid
						selectedPortsValid = false;
					}
					phyCheckBoxNode.setHasErrorOnly(true);
					// Errored ports stay toggleable so the user can still uncheck them.
					phyCheckBoxNode.allowToggleOnErroredNode(true);
					phyCheckBoxNode.setErrorString(getPortErrorStr(portMap, lgkey.longValue(), vpi, vci));

					// When no dialog is shown, invalid ports are unchecked silently instead.
					if (!showError)
						phyCheckBoxNode.setSelected(false); // unselect this port
				} else {
					phyCheckBoxNode.setHasError(false);
					phyCheckBoxNode.setErrorString(null);
					// A valid port is re-enabled only under a selected card; otherwise its enabled
					// state is left unchanged.
					if (cardCheckBoxNode.isSelected())
						// re-enable the port only if its card is selected
						phyCheckBoxNode.setEnabled(true);
				}

				((DefaultTreeModel) tree.getJTree().getModel()).nodeChanged(phyNode);
			} // end of for phyNodes
		} // end of for cardNodes

		// The "no ports selected" message takes priority over the invalid-selection message.
		if (showError) {
			if (!atLeastOne)
				CZFWOptionDialog.showInfo(getContainer().getParentComponent(), getString("No_Ports_Selected"));
			else if (!selectedPortsValid)
				CZFWOptionDialog.showInfo(getContainer().getParentComponent(), getString("Vpi_Vci_Invalid_Port_Selection"));
			else
				CZFWOptionDialog.showInfo(getContainer().getParentComponent(), getString("Vpi_Vci_Port_Selection_Valid"));
		}

		// Returns true when nothing is selected, since only selected, enabled ports can fail.
		return selectedPortsValid;
	}

	/**
	 * construct the error string for this vpi vc combination and return it
	 *
	 * @param portMap
	 *            : the AtmPortMap data
	 * @param lgKey
	 *            : the lgKey of the port we are checking
	 * @param vpi
	 *            : the supplied vpi
	 * @param vci
	 *            : the supplied vci
	 * @return String the error String
	 */
	public String getPortErrorStr(CSAtmPortMapData portMap, long lgKey, int vpi, int vci) {
		// All five strings are loaded together, so checking vpiStr alone is enough to know they
		// are loaded.
		if (null == vpiStr) {
			// load these strings once
			vpiStr = getString("vpi");
			vciStr = getString("vci");
			notAvailable = getString("Not_Available");
			missingVpi = getString("Vpi_Missing_VPI");
			vciUsed = getString("Vpi_Vci_Used");
		}

		StringBuffer buf = new StringBuffer(80);

		// For vpi 0 and vci 35 this builds "<vpi>(0) / <vci>(35) ", followed by the reason.
		buf.append(vpiStr).append("(").append(vpi);
		buf.append(") / ").append(vciStr).append("(");
		buf.append(vci).append(") ");

		// we need to find out why this port is not available
		boolean berr = portMap.isMissingVpiProfile(lgKey, 0, vpi);
		if (berr) {
			buf.append(missingVpi);
		} else if (portMap.isVciInUse(lgKey, 0, vpi, vci)) {
			buf.append(vciUsed);
		} else {
			buf.append(notAvailable);
		}

		return buf.toString();
	}

	/**
	 * Reads physicals based on the selected cards.
	 */
	protected void getPhysicalsFromCards() {
		boolean finished = false;
		if ((TypeUtils.isCPE(device)) || (TypeUtils.is1UProduct(device))) {
			// Assumes the CPE or 1U root has one card child, added by handleCardListReceived.
			Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
			CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) vec.get(0);
			// The counter is raised once for each list request issued, before that request is
			// sent.
			increaseCounter();
			BaseData data = ((CZFWCard) cardNode.getData()).getData();
			BaseFilter filter = getPhysicalFilter(data);
			list(data.getHandle(), filter);
		} else {
			Vector cardList = hierarchy.getChildren(rootNode);
			if (null != cardList) {
				int count = cardList.size();
				CZFWCheckBoxNode cardNode;
				int i;
				int enabledCards = 0;
				for (i = 0; i < count; i++) {
					cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
					if (cardNode.isEnabled()) {
						++enabledCards;
						increaseCounter();

						BaseData data = ((CZFWCard) cardNode.getData()).getData();
						BaseFilter filter = getPhysicalFilter(data);
						list(data.getHandle(), filter);
					}
				}

				// If no request was issued, no reply will follow, so initialization is completed
				// here.
				if (enabledCards < 1)
					finished = true;
			} else {
				finished = true;
			}
		} // else

		if (finished)
			initComplete();
	}

	/**
	 * Unchecks the selected ports on which the vpi/vci combination is not available.
	 *
	 * @param portMap
	 *            - port map data
	 * @param vpi
	 *            - the vpi value
	 * @param vci
	 *            - the vci
	 */
	public void uncheckUnavailable(CSAtmPortMapData portMap, int vpi, int vci) {
		DefaultMutableTreeNode root = tree.getRootNode();
		DefaultMutableTreeNode cardNode;
		CZFWCheckBoxNode cardCheckBoxNode;
		CZFWCheckBoxNode phyCheckBoxNode;
		CZFWCard cardObj;
		DefaultMutableTreeNode phyNode;
		CSPhysicalData phyData;

		for (int i = 0; i < root.getChildCount(); i++, cardObj = null) {
			if ((TypeUtils.isCPE(device)) || (TypeUtils.is1UProduct(device))) {
				cardNode = root;
			} else {
				cardNode = (DefaultMutableTreeNode) root.getChildAt(i);
			}
			cardCheckBoxNode = (CZFWCheckBoxNode) cardNode.getUserObject();
			cardObj = (CZFWCard) cardCheckBoxNode.getData();

			Hashtable validLgKeys = portMap.getValidLgkeysOnCard(cardObj.getSlotId(), vpi, vci);

			for (int j = 0; j < cardNode.getChildCount(); j++) {
				phyNode = (DefaultMutableTreeNode) cardNode.getChildAt(j);
				phyCheckBoxNode = (CZFWCheckBoxNode) phyNode.getUserObject();
				phyData = (CSPhysicalData) ((CZFWBaseObject) phyCheckBoxNode.getData()).getData();
				// A port is unchecked when the table, its data or its line group key is missing,
				// or when its key is absent from the table.
				if ((null != validLgKeys) && (null != phyData) && (null != phyData.getLineGroupKey()) && validLgKeys.get(phyData.getLineGroupKey().getCurrentVal()) != null) {
					// this VPI/VCI is available on this port
				} else {
					if (phyCheckBoxNode.isSelected())
						phyCheckBoxNode.setSelected(false); // uncheck
				}
				((DefaultTreeModel) tree.getJTree().getModel()).nodeChanged(phyNode);
			} // end of for phyNodes
		} // end of for cardNodes
	}


	/**
	 * Retrieves the text message from the resource bundle properties file.
	 *
	 * @param key
	 *            - property key
	 * @return String - value
	 */
	protected String getString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn", key);
	}

	/** mode is passed in constructor */
	int mode = NONE;
	/**
	 * Starts as NONE, which is 0, but the constructor always replaces it with a device constant.
	 */
	protected int deviceType = NONE;
	/** string used in the error string for the port */
	String vpiStr = null;
	String vciStr = null;
	String notAvailable = null;
	String vciUsed = null;
	String missingVpi = null;
}
