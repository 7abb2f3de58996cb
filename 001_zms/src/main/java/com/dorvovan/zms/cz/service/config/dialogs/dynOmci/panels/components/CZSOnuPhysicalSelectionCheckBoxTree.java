package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWAtmPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;

public class CZSOnuPhysicalSelectionCheckBoxTree extends CZFWAtmPhysicalCheckBoxTreePanel implements
		TreeWillExpandListener {
	/**
	 * Constructor
	 * 
	 * @param container
	 *            - the container holding the component
	 * @param device
	 *            - the device that this component represents
	 */
	public CZSOnuPhysicalSelectionCheckBoxTree(CZFWComponentContainer container, CZFWBaseDevice device) {
		super(container, device, CZFWAtmPhysicalCheckBoxTreePanel.NONE);
		deviceObj = device;
	}

	/**
	 * The listener is attached only after superclass initialisation, because the JTree is reached
	 * through the scrollable tree set up there.
	 */
	public void initComplete() {
		super.initComplete();
		JTree tree = getScrollableTree().getCheckBoxTree().getJTree();
		tree.addTreeWillExpandListener(this);
	}

	/**
	 * Only non-proxy GPON physicals are accepted. Any other physical stays rejected whatever its
	 * ifIndex.
	 */
	protected boolean isApplicable(BaseData data) {
		boolean valid = false;
		BaseHandle handle = data.getHandle();

		// only GPON physical is applicable
		if (TypeUtils.isGponPhysical(data.getTypeAsString())) {
			valid = true;
		
			if ( TypeUtils.isProxyPort (handle.getTypeAsString()) )
			     valid = false;
		}

		// only physical that has a valid ifIndex is applicable
		if (handle.getSuperType().equals("Physical")) {
			ZInteger zIfIndex = ((CSPhysicalData) data).getIfIndex();
			// In DB-only mode the ifIndex is not checked. Otherwise a null or zero ifIndex rejects
			// the physical.
			if (CZAAppController.IS_DB_ONLY) {

			} else {
				if (zIfIndex != null) {
					if (zIfIndex.getCurrentValue() != 0) {
					} else {
						valid = false;
					}
				} else {
					valid = false;
				}
			}
		}


		return valid;
	}

	public boolean isCardApplicable(String type) {
		return TypeUtils.isGponCard(type) || TypeUtils.isMx1U(type);
	}

	/**
	 * For GPON card types, the child type requested depends on whether the running software
	 * supports dynamic GEM ports. Other card types use the superclass filter.
	 */
	protected BaseFilter getPhysicalFilter(BaseData data) {
		BaseFilter filter = null;
		String cardType = data.getHandle().getTypeAsString();
		// check if it is a Gpon card
		if (cardType.equals("Mx4Gpon_Card") || cardType.equals("Mx4NewGpon_Card")
				|| cardType.equals("Mx8Gpon_Card") || cardType.equals("Mx1uFamily_Card")) {
			// make a request to get children of this data
			if (TypeUtils.isGponDynamicGemPortsSupported(deviceObj.getType(), deviceObj.getSwRunningVersion())) {
				filter = new BaseFilter("GponOlt_Physical");
			} else {
				filter = new BaseFilter("GponPort_Physical");
			}
		} else if (cardType.equals("Mx1uFamily_Card")) {
			filter = new BaseFilter("Physical");
			filter.setQueryElement("Type", "GponOnu_Physical", "\u0012");
			filter.setQueryElement("Type", "GponPort_Physical", "\u0012");
		} else {
			filter = super.getPhysicalFilter(data);
		}

		return filter;
	}

	/**
	 * The parent card of the OLT picks the filter. Devices with dynamic GEM port support list
	 * GponOnu_Physical, others GponPort_Physical. Other card types get null, and no request is
	 * made.
	 */
	protected BaseFilter getONUPhysicalFilter(BaseData data) {
		BaseFilter filter = null;
		String cardType = ((EntityHandle) data.getHandle()).getParentHandle().getTypeAsString();//pon card
		if (cardType.equals("Mx4Gpon_Card") || cardType.equals("Mx4NewGpon_Card")
				|| cardType.equals("Mx8Gpon_Card") || cardType.equals("Mx1uFamily_Card")) {
			if (TypeUtils.isGponDynamicGemPortsSupported(deviceObj.getType(), deviceObj.getSwRunningVersion())) {
				filter = new BaseFilter("GponOnu_Physical");
			} else {
				filter = new BaseFilter("GponPort_Physical");
			}

		}
		return filter;
	}

	private void getONUsFromOLTs(BaseData data) {
		BaseFilter filter = getONUPhysicalFilter(data);
		if (filter != null) {
			list(data.getHandle(), filter);
			// The counter is bumped only when a request was actually sent. No request is sent when
			// the parent card type yields no filter.
			increaseCounter();
		}
	}

	/**
	 * For GPON ONUs, this searches the GPON-capable cards for the OLT child whose handle equals
	 * the ONU's parent handle. Anything else, or an ONU with no matching OLT, falls back to the
	 * superclass lookup.
	 */
	protected CZFWCheckBoxNode getParentNode(Vector cardList, PhysicalHandle h) {
		CZFWCheckBoxNode cardNode = null;
		PhysicalHandle parentHandle = null;
		CZFWCheckBoxNode oltNode = null;

		if (h instanceof GponOnuPhysicalHandle) {
			parentHandle = (PhysicalHandle) h.getParentHandle();

			int count = cardList.size();
			for (int i = 0; i < count; i++) {
				cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
				BaseData data = ((CZFWCard) cardNode.getData()).getData();
				CardHandle cardHandle = (CardHandle) data.getHandle();
				if (cardHandle.getType().getCurrentValue().equals("Mx8Gpon_Card")
						|| cardHandle.getType().getCurrentValue().equals("Mx4Gpon_Card")
						|| cardHandle.getType().getCurrentValue().equals("Mx4NewGpon_Card")
						|| cardHandle.getType().getCurrentValue().equals("Mx1uFamily_Card")) {

					Vector oltList = hierarchy.getChildren(cardNode);
					int oltCount = oltList.size();
					for (int j = 0; j < oltCount; j++) {
						oltNode = ((CZFWCheckBoxNode) oltList.elementAt(j));
						BaseData oltData = ((CZFWPhysical) oltNode.getData()).getData();
						PhysicalHandle oltHandle = (PhysicalHandle) oltData.getHandle();
						if (oltHandle.equals(parentHandle)) {
							return oltNode;
						}
					}
				}
			}
		}

		return super.getParentNode(cardList, h);
	}

	protected void handlePhysicalListRetrieved(List list) {
		CZFWCheckBoxNode parent = null;
		CZFWPhysicalContainer container = null; // container for the FORM or the
		// physical configuration.
		int count = list.size(); // number of elements in the list
		BaseData data = null;
		
		
		for (int i = 0; i < count; i++) {
			data = (BaseData) list.get(i);
			
			if (data.getTypeAsString().equals("GponOlt_Physical")) {
				// get the ugly physical list
				PhysicalHandle handle = (PhysicalHandle) data.getHandle();
				// find the parent node
				Vector vec;
				// CPE and 1U devices have exactly one card, and that card becomes the only child
				// of the hierarchy root. Index 0 is therefore that card.
				if (TypeUtils.isCPE(device)||TypeUtils.is1UProduct(device)) {
					// Get the card/IDB node of the device to which you want to attach the Physical component 
					// Always get the first node because the CPE and 1U Products have 1 card
					vec = hierarchy.getChildren(CZFWHierarchy.root);
					parent = (CZFWCheckBoxNode) vec.get(0);
				} else {
					vec = hierarchy.getChildren(rootNode);			
					parent = getParentNode(vec, handle);
				}

				CZFWCard card = (CZFWCard) parent.getData();
				// find the container for the FORM of the physical
				CZFWModelFactory factory = new CZFWModelFactory();
				container = (CZFWPhysicalContainer) factory.createContainer(handle.getTypeAsString(), card);
				if (null == container) {
					container = new CZFWPhysicalContainer(card);
				}
				// put it in a form
				CZFWBaseObject phys = container.createInstance(data);
				CZFWCheckBoxNode node = new CZFWCheckBoxNode(phys.getName(), phys);
				node.setSelected(false);
				node.setHasError(!isAValidPort(node));
				// An OLT can be used only when its card is selected.
				node.setEnabled(parent.isSelected());
				hierarchy.addChild(parent, node);

				// A single shared placeholder instance is added under every OLT so the OLT shows
				// as expandable before its ONUs are fetched. It is disabled and unselected so it
				// can never be checked.
				dummyNode.setSelected(false);
				dummyNode.setEnabled(false);

				hierarchy.addChild(node, dummyNode);

			} else if (data.getTypeAsString().equals("GponOnu_Physical")) {
				//get the onu ugly physical list
				data = (BaseData) list.get(i);
				PhysicalHandle handle = (PhysicalHandle) data.getHandle();
				// find the parent node
				Vector vec;
				// Unlike the OLT branch, the ONU parent is always resolved through getParentNode.
				// This yields the OLT node whose handle matches the ONU's parent handle.
				if (TypeUtils.isCPE(device)||TypeUtils.is1UProduct(device)) {
					// Get the card/IDB node of the device to which you want to attach the Physical component 
					// Always get the first node because the CPE and 1U Products have 1 card
					vec = hierarchy.getChildren(CZFWHierarchy.root);
				} else {
					vec = hierarchy.getChildren(rootNode);			
				}
				
				
				parent = getParentNode(vec, handle);
				//get the parent olt node

				CZFWPhysical physical = (CZFWPhysical) parent.getData();
				//Get the tree model for the tree we are trying to put the onu in
				DefaultTreeModel treeModel =
						(DefaultTreeModel) getScrollableTree().getCheckBoxTree().getJTree().getModel();
				//Get the node in the tree for the parent
				DefaultMutableTreeNode parentNode =
						getTreeNode((DefaultMutableTreeNode) treeModel.getRoot(), ((CZFWBaseObject) parent.getData()).getData());

				container = new CZFWPhysicalContainer(physical);
				if (container != null) {
					CZFWBaseObject phys = container.createInstance(data);
					CZFWCheckBoxNode node = new CZFWCheckBoxNode(phys.getName(), phys);
					node.setSelected(false);
					node.setHasError(!isAValidPort(node));

					// enable the node only when the internal ME is valid
					String internalMe = ((CSGponOnuPhysicalData) data).getParentMe().getCurrentValue();
					boolean isInternalMeSet = TypeUtils.isInternalMeName(internalMe);
					node.setEnabled(isInternalMeSet);

					if (!isInternalMeSet) {
						node.setName(node.getName() + "(Internal-ME not set)");
					} else {
						node.setName(node.getName() + "(ME:" + internalMe + ")");
					}

					hierarchy.addChild(parent, node);
					// Each ONU is appended after the existing children, so ONUs appear in the
					// order they were retrieved. The node is created as a leaf because it takes no
					// children.
					treeModel.insertNodeInto(new DefaultMutableTreeNode(node, false),
							parentNode,
							parentNode.getChildCount());

					/*
					 * Alert the listener (monitor the CPE check box tree
					 * component)
					 */
					if (initCompleteListener != null) {
						initCompleteListener.notify(new Boolean(true));
					}

					// The placeholder was the first child added under the OLT, so it sits at index
					// 0. Once a real ONU is inserted, the placeholder is removed from both the
					// Swing model and the hierarchy so the two stay in step. Later ONUs find a
					// real node at index 0 and leave the OLT alone.
					DefaultMutableTreeNode dummyTreeNode = (DefaultMutableTreeNode) parentNode.getChildAt(0);
					if (dummyTreeNode.getUserObject().equals(dummyNode)) {
						treeModel.removeNodeFromParent(dummyTreeNode);
						hierarchy.removeChild(parent, dummyNode);
					}
				}
			} else {
				// Other types go to the superclass one element at a time, each wrapped in a
				// singleton list, so GPON OLT and ONU entries in the same list keep this class's
				// handling.
				data = (BaseData) list.get(i);
				List newList = new ArrayList();
				newList.add(data);
				super.handlePhysicalListRetrieved(newList);
			}
		}
	}

	/**
	 * This is a depth-first search that returns the first node whose data handle equals the handle
	 * of data. It returns null if nothing matches, or if a node on the path has no user object,
	 * because that subtree is not searched.
	 */
	public DefaultMutableTreeNode getTreeNode(DefaultMutableTreeNode treeNode, BaseData data) {
		CZFWCheckBoxNode cbNode = (CZFWCheckBoxNode) (treeNode.getUserObject());

		if (cbNode != null) {
			Object cbData = cbNode.getData();

			if (cbData != null) {
				if (handlesMatch(cbData, data)) {
					// found a match. return this tree node
					return treeNode;
				}
			}

			DefaultMutableTreeNode returnNode = null;
			Enumeration childNodes = treeNode.children();

			while (childNodes.hasMoreElements()) {
				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) childNodes.nextElement();
				returnNode = getTreeNode(childNode, data);

				if (returnNode != null) {
					return returnNode;
				}
			}

			return null;
		}

		return null;
	}

	private boolean handlesMatch(Object cbData, BaseData data) {
		BaseHandle cbHandle = null;

		// Tree nodes may carry either a model object or raw data, so the handle is taken from
		// whichever is present.
		if (cbData instanceof CZFWBaseObject) {
			cbHandle = ((CZFWBaseObject) cbData).getHandle();
		} else {
			cbHandle = ((BaseData) cbData).getHandle();
		}

		if (cbHandle.equals(data.getHandle())) {
			return true;
		}
		return false;
	}

	/**
	 * ONUs are loaded lazily. An OLT's children are requested only the first time it is expanded,
	 * and the results arrive later through handlePhysicalListRetrieved.
	 */
	public void treeWillExpand(TreeExpansionEvent event) {
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
		CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
		CZFWInstance nodeData = (CZFWInstance) node.getData();
		// if the data is an OLT not yet expanded, request its ONUs
		if (nodeData.getData() instanceof CSGponOltPhysicalData) {
			// expandedOLTs records each requested OLT so that collapsing and re-expanding it does
			// not issue a duplicate request and add duplicate ONU nodes.
			if (!expandedOLTs.contains(nodeData.getData())) {
				getONUsFromOLTs(nodeData.getData());
				expandedOLTs.add(nodeData.getData());
			}
		}
	}

	/**
	 * Adds the applicable cards to the tree: only cards that are provisioned
	 * and have an oper state of running; when launched from a card, only
	 * that card.
	 */
	protected void handleCardListReceived(List list) {

		// create the device first
		CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
		// create the container
		CZFWCardContainer container = new CZFWCardContainer(devObj);

		// Get card at selection point if not starting at top level
		CZFWBaseObject launchPointObj =
				((CZBaseWizardDialog) getContainer()).getContext().getSelection(0);

		boolean isCardLevel = false;
    	int launchSlot = 0;
    	int currentSlot = 0;
    	
    	// When the wizard was launched from a card, only the card in the same slot is accepted.
    	if ( launchPointObj instanceof CZFWCard ) {
    		isCardLevel = true;
    		launchSlot = ((CSCardData) launchPointObj.getData()).getSlotIndex().getCurrentValue();
    	}
    	
		int count = list.size(); // number of elements in the list
		BaseData data = null;
		for (int i = 0; i < count; i++) {
			// get the data out of the list
			data = (BaseData) list.get(i);

            BaseHandle handle = data.getHandle();
			if (isCardApplicable(handle.getTypeAsString())) {
				// cast the generic data to real type
				// it is safe to cast since it is responding to
				// a request made by this dialog
				CSCardData cardData = (CSCardData) data;

				// provision state 2: provisioned
				boolean isApplicable = ((cardData.getCardProvisionState().getCurrentValue() == 2) &&
					(cardData.operState.startsWith("Running")));

            	if ( isCardLevel ) {
            		currentSlot = cardData.getSlotIndex().getCurrentValue();
            		if ( currentSlot != launchSlot ) {
            			isApplicable = false;
            		}
            	}

				if (isApplicable) {
					CZFWCard card = (CZFWCard) container.createInstance(data, handle.getHandleId());

					// put it in a form
					CZFWCheckBoxNode node = new CZFWCheckBoxNode(card.getName(), card);
					node.setSelected(false);
					node.setEnabled(true);
					if (TypeUtils.isCPE(device)||TypeUtils.is1UProduct(device)) {
						// Need to remove any existing cards from the tree if
						// this is a CPE
						node.setEnabled(true);
						node.setSelected(true);
						// For CPE and 1U devices, any previously added card is cleared, and the
						// accepted card becomes both the only root child and the new rootNode. It
						// is pre-selected, and later nodes attach under it.
						hierarchy.removeChildren(CZFWHierarchy.root);
						hierarchy.addChild(CZFWHierarchy.root, node);
						rootNode = node;
					} else {
						hierarchy.addChild(rootNode, node);
					}
					
					// At card level, at most one card can match the launch slot, so the scan stops
					// at the first one.
					if ( isCardLevel ) break;
				}
			}
		}
	}

	public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
	}

	private CZFWCheckBoxNode dummyNode = new CZFWCheckBoxNode("retrieving...");
	CZFWBaseDevice deviceObj;
}
