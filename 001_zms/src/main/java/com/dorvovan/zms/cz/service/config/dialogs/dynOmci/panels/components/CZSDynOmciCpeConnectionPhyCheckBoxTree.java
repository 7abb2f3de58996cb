/*
 * Builds a check-box tree of cards and ports for one device. Card list results add provisioned,
 * running GPON or 1U cards. Physical list results add OLT nodes, each with a "retrieving..."
 * placeholder child; they add ONU nodes under their OLT and pass any other type to the superclass.
 * Expanding an OLT node sends a single ONU list request, and expandedOLTs records which OLTs have
 * already been requested. For CPE or 1U devices the card node replaces the hierarchy root's
 * children and becomes rootNode, and every later placement relies on that.
 */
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

/**
 * This is the user interface panel that allows the user to specify one/many ports.
 * The panel will display a tree of cards and physicals (ports) to choose from;
 * the ONUs of a GPON OLT are retrieved when the OLT node is expanded.
 */
public class CZSDynOmciCpeConnectionPhyCheckBoxTree extends CZFWAtmPhysicalCheckBoxTreePanel
implements TreeWillExpandListener {


	/**
	 * Model of the device, used by the filter methods to ask for its type and running software
	 * version when deciding between dynamic-GEM-port and plain GPON port queries.
	 */
	CZFWBaseDevice deviceObj;

	public CZSDynOmciCpeConnectionPhyCheckBoxTree(CZFWComponentContainer container, CZFWBaseDevice device) {
		super(container, device, CZFWAtmPhysicalCheckBoxTreePanel.NONE);
		this.deviceObj = device;

	}

	/**
	 * Registers this panel as will-expand listener on the inner JTree once the superclass
	 * initialization has run; treeWillExpand is the only path to getONUsFromOLTs, so without this
	 * call no ONUs are ever requested.
	 */
	public void initComplete(){
		super.initComplete();
		JTree tree = (getScrollableTree().getCheckBoxTree()).getJTree();
		tree.addTreeWillExpandListener(this);
	}

	/**
	 * Return true if port is "applicable", false otherwise.
	 */
	protected boolean isApplicable(BaseData data) {
		// A port starts invalid and becomes valid only when it is VLAN-bridge capable and not a
		// proxy port.
		boolean valid = false;
		BaseHandle handle = data.getHandle();
		if (com.dorvovan.zms.common.utils.TypeUtils.isVlanBridgeCapablePhysical(data)) {		
			valid = true;
			if (com.dorvovan.zms.common.utils.TypeUtils.isProxyPort(handle.getTypeAsString())) {
				valid = false;
			}
		}		
		// For physicals outside DB-only mode, a null or zero ifIndex rejects the port even if it
		// passed the bridge checks; for example, a bridge-capable non-proxy port with ifIndex 0 is
		// rejected normally but accepted in DB-only mode.
		if (handle.getSuperType().equals("Physical")) {
			ZInteger zIfIndex = ((CSPhysicalData) data).getIfIndex();
			if((!CZAAppController.IS_DB_ONLY)&&(zIfIndex == null || zIfIndex
					.getCurrentValue() == 0)) {
				valid = false;
			}				
		}
		return valid;				
	}		

	public boolean isCardApplicable(String type){

		return com.dorvovan.zms.common.utils.TypeUtils.isGponCard(type)
				|| com.dorvovan.zms.common.utils.TypeUtils.isMx1U(type) ;
	}



	protected void handleCardListReceived(List list){
		CZFWCardContainer container = null;		
		CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
		container = new CZFWCardContainer(devObj);
		int count = list.size();
		for (int i = 0; i < count; i++) {		
			BaseData data = (BaseData)list.get(i);				
			BaseHandle handle = data.getHandle();
			if (isCardApplicable(handle.getTypeAsString())) {
				
				CSCardData cardData = (CSCardData)data;			
				
				boolean isApplicable = false;
				
				// A card gets a node only when its provision state value is 2 and its operational
				// state begins with "Running"; every other card is skipped without a node.
				if ((cardData.getCardProvisionState().getCurrentValue() == 2) &&
						cardData.operState.startsWith("Running")) {
					isApplicable = true;
				}
				
				if(isApplicable){
													
					CZFWCard card = (CZFWCard)container.createInstance(data, handle.getHandleId());
					CZFWCheckBoxNode node = new CZFWCheckBoxNode(card.getName(), card);
					// Nodes start unselected; children added later copy their parent's selected
					// state into their enabled state, so an unselected card disables its ports.
					node.setSelected(false);
					node.setEnabled(true);
	
					// With several qualifying cards on a CPE or 1U device, each one clears the
					// root's children, so only the last card remains as the root node.
					if(com.dorvovan.zms.common.utils.TypeUtils.isCPE(device)||com.dorvovan.zms.common.utils.TypeUtils.is1UProduct(device)) {
						/*
						 * CPE or 1U device. Display the card as root node
						 * and make it selected so user can choose ports
						 */				
						node.setEnabled(true);
						node.setSelected(true);
						hierarchy.removeChildren(CZFWHierarchy.root);
						hierarchy.addChild(CZFWHierarchy.root, node);
						rootNode = node;
					} else {
						// On other devices each card is added under the existing rootNode, and the
						// card list is later read back from rootNode's children.
						hierarchy.addChild(rootNode, node);
	
					}					
				}
			}

		}		

	}
	
	/**
	 * For the four GPON card types, OLTs are queried when the device type and version support
	 * dynamic GEM ports, otherwise GPON ports. 1U family cards query Physical restricted to ONU
	 * and GPON port types, and all other cards use the superclass filter.
	 */
	protected BaseFilter getPhysicalFilter(BaseData data) {
		BaseFilter filter = null;
		String cardType = data.getHandle().getTypeAsString();
		if (cardType.equals("MalcGpon_Card")||cardType.equals("Mx4Gpon_Card")||
				cardType.equals("Mx4NewGpon_Card")||cardType.equals("Mx8Gpon_Card")) {
			/*
			 * We need to get all the Gpon Olts
			 */
			if (com.dorvovan.zms.common.utils.TypeUtils.isGponDynamicGemPortsSupported(deviceObj.getType(), deviceObj.getSwRunningVersion())) {
				filter = new BaseFilter("GponOlt_Physical");
			} else {
				filter = new BaseFilter("GponPort_Physical");
			}	
			
		} else if (cardType.equals("Mx1uFamily_Card")) {
			
			filter = new BaseFilter("Physical");	
			filter.setQueryElement("Type", 
					"GponOnu_Physical", "\u0012");
			filter.setQueryElement("Type", 
					"GponPort_Physical", "\u0012");
			
		} else {
			
			filter = super.getPhysicalFilter(data);
		}
		return filter;
	}

	protected BaseFilter getONUPhysicalFilter(BaseData data) {
		BaseFilter filter = null;		
		// The card type comes from the OLT's parent handle; MalcGpon_Card is not listed here, so
		// its OLTs yield a null filter and no ONU request.
		String cardType = ((EntityHandle)data.getHandle()).getParentHandle().getTypeAsString();
		if (cardType.equals("Mx4Gpon_Card")||cardType.equals("Mx4NewGpon_Card")||
				cardType.equals("Mx8Gpon_Card")||cardType.equals("Mx1uFamily_Card")){
			if (com.dorvovan.zms.common.utils.TypeUtils.isGponDynamicGemPortsSupported(deviceObj.getType(), deviceObj.getSwRunningVersion())) {
				filter = new BaseFilter("GponOnu_Physical");
			} else {
				filter = new BaseFilter("GponPort_Physical");
			}	
		}
		return filter;
	}

	/**
	 * Issues the ONU list request under the OLT handle and calls increaseCounter only when a
	 * filter exists.
	 */
	private void getONUsFromOLTs(BaseData data) {
		BaseFilter filter = getONUPhysicalFilter(data);
		if (filter != null) {
			list(data.getHandle(), filter);
			increaseCounter();
		}

	}

	/**
	 * For an ONU handle, searches the children of each GPON or 1U family card node for the OLT
	 * node whose handle equals the ONU's parent handle. A non-ONU handle, or an ONU with no
	 * matching OLT, falls through to the superclass lookup.
	 */
	protected CZFWCheckBoxNode getParentNode(Vector cardList, PhysicalHandle h){
		CZFWCheckBoxNode cardNode = null;
		PhysicalHandle parentHandle = null;
		CZFWCheckBoxNode oltNode = null;
		if(h instanceof GponOnuPhysicalHandle){
			parentHandle = (PhysicalHandle)h.getParentHandle(); //OLT physical Handle
			//So Parent is OLT physical handle, loop thro cardList to find OLT physical node
			int count = cardList.size();

			for (int i = 0; i < count; i++) {
				cardNode = (CZFWCheckBoxNode)cardList.elementAt(i);
				BaseData data = ((CZFWCard)cardNode.getData()).getData();
				CardHandle ch = (CardHandle)data.getHandle();
				if (ch.getType().getCurrentValue().equals("Mx8Gpon_Card")||
						ch.getType().getCurrentValue().equals("Mx4Gpon_Card")||ch.getType().getCurrentValue().equals("Mx4NewGpon_Card")||ch.getType().getCurrentValue().equals("Mx1uFamily_Card")){
					Vector oltList = hierarchy.getChildren(cardNode);
					int oltCount = oltList.size();
					for(int j=0; j < oltCount;j++){
						oltNode = (CZFWCheckBoxNode)oltList.elementAt(j);
						BaseData oltData = ((CZFWPhysical)oltNode.getData()).getData();
						PhysicalHandle oh = (PhysicalHandle)oltData.getHandle();
						if(oh.equals(parentHandle)){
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
		CZFWPhysicalContainer container = null;
		CZFWCard card;
		int count = list.size();
		BaseData data = null;


		for (int i = 0; i < count; i++) {
			data = (BaseData) list.get(i);

			// Dispatches each retrieved item on its type: OLTs and ONUs are placed here, and
			// everything else goes through the superclass.
			if (data.getTypeAsString().equals("GponOlt_Physical")) {

				PhysicalHandle handle = (PhysicalHandle) data.getHandle();

				// On CPE or 1U devices the OLT always goes under the first child of the hierarchy
				// root, which is the card node installed as rootNode by handleCardListReceived.
				if (com.dorvovan.zms.common.utils.TypeUtils.isCPE(device) || com.dorvovan.zms.common.utils.TypeUtils.is1UProduct(device)) {
					Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
					parent = (CZFWCheckBoxNode) vec.get(0);
				} else {
					Vector cardList = hierarchy.getChildren(rootNode);
					parent = getParentNode(cardList, handle);
				}
				card = (CZFWCard) parent.getData();
				CZFWModelFactory factory = new CZFWModelFactory();

				// The factory may return no container for this physical type, in which case a
				// plain physical container owned by the card is used.
				container = (CZFWPhysicalContainer) factory
				.createContainer(handle
						.getTypeAsString(), card);

				if (null == container) {
					container = new CZFWPhysicalContainer(card);
				}
				CZFWBaseObject phys = container.createInstance(data);
				CZFWCheckBoxNode node = new CZFWCheckBoxNode(phys.getName(), phys);
				node.setSelected(false);
				node.setHasError(!isAValidPort(node));
				// If our parent is disabled, we should be as well
				node.setEnabled(parent.isSelected());

				hierarchy.addChild(parent, node);

				// Add the "retrieving..." placeholder
				dummyNode.setSelected(false);
				dummyNode.setEnabled(false);
				hierarchy.addChild(node, dummyNode);

			}			
			else if(data.getTypeAsString().equals("GponOnu_Physical")){	
				data = (BaseData) list.get(i);
				PhysicalHandle handle = (PhysicalHandle) data.getHandle();					

				if (com.dorvovan.zms.common.utils.TypeUtils.isCPE(device) || com.dorvovan.zms.common.utils.TypeUtils.is1UProduct(device)) {
					Vector cardList = hierarchy.getChildren(CZFWHierarchy.root);
					parent = getParentNode(cardList, handle);
				}
				else{
					Vector cardList = hierarchy.getChildren(rootNode);
					parent = getParentNode(cardList, handle);
				}
				// The cast requires getParentNode to have returned an OLT node, so the ONU must
				// match an OLT already in the hierarchy.
				CZFWPhysical physical = (CZFWPhysical)parent.getData();
				/*
				 * Get tree node for the parent
				 */
				DefaultTreeModel treeModel = (DefaultTreeModel)getScrollableTree().getCheckBoxTree().getJTree().getModel();
				// ONUs arrive only after their OLT was expanded, so each one is inserted into the
				// live Swing model directly under the tree node found by handle, as well as into
				// the hierarchy.
				DefaultMutableTreeNode parentNode = getTreeNode((DefaultMutableTreeNode)treeModel.getRoot(),((CZFWBaseObject)parent.getData()).getData());


				container = new CZFWPhysicalContainer(physical);

				if (container != null) {
					CZFWBaseObject phys = container.createInstance(data);
					CZFWCheckBoxNode node = new CZFWCheckBoxNode(phys.getName(), phys);
					node.setSelected(false);
					node.setHasError(!isAValidPort(node));
					// The ONU is enabled only when its parent ME value is recognised as an
					// internal ME name. The label gets a suffix either way: name N becomes
					// "N(ME:value)" when the ME is recognised, or "N(Internal-ME not set)" when it
					// is not.
					String internalMe = ((CSGponOnuPhysicalData)data).getParentMe().getCurrentValue();
					boolean isInternalMeSet = com.dorvovan.zms.common.utils.TypeUtils.isInternalMeName(internalMe);
					node.setEnabled(isInternalMeSet);
					if (isInternalMeSet == false) {
						node.setName(node.getName() + "(Internal-ME not set)"); 
					} else {
						node.setName(node.getName() + "(ME:" + internalMe + ")"); 
					}
					
					hierarchy.addChild(parent, node);
					treeModel.insertNodeInto(new DefaultMutableTreeNode(node,false) ,parentNode , parentNode.getChildCount());
					/*
					 * Notify the init complete listener so it recalculates
					 */
					if (initCompleteListener != null) {
						// The listener is notified once per ONU added, not once per list.
						initCompleteListener.notify(new Boolean(true));
					}

					// After the first ONU is inserted, child 0 of the OLT tree node is still the
					// placeholder, so it is removed from both the Swing model and the hierarchy.
					// For later ONUs child 0 is an ONU and nothing is removed.
					DefaultMutableTreeNode dummyTreeNode = (DefaultMutableTreeNode)parentNode.getChildAt(0);
					if(dummyTreeNode.getUserObject().equals(dummyNode)){
						treeModel.removeNodeFromParent(dummyTreeNode);
						hierarchy.removeChild(parent, dummyNode);
					}			

				}	
				
			}
			else {
				data = (BaseData) list.get(i);
				// Each remaining item is passed to the superclass on its own in a single-element
				// list.
				ArrayList newList = new ArrayList();
				newList.add(data);
				super.handlePhysicalListRetrieved(newList);
			}
		}
	}

	/**
	 * Depth-first, pre-order search for the first tree node whose check-box data has the same
	 * handle as data. A node with a null user object ends the search of its subtree, and null is
	 * returned when nothing matches. Every user object must be a CZFWCheckBoxNode.
	 */
	public DefaultMutableTreeNode getTreeNode(DefaultMutableTreeNode treeNode, BaseData data) {


		CZFWCheckBoxNode cbNode = (CZFWCheckBoxNode) treeNode.getUserObject();
		if (cbNode != null) {
			Object cbData = cbNode.getData();
			if (cbData != null && handlesMatch(cbData, data)) {
				return treeNode;
			}

			Enumeration children = treeNode.children();
			DefaultMutableTreeNode match;
			while (children.hasMoreElements()) {
				match = getTreeNode((DefaultMutableTreeNode) children
						.nextElement(), data);
				if (match != null) {
					return match;
				}
			}
		}

		return null;
	}

	/**
	 * Check-box data may be either a model object or raw BaseData; each case is reduced to its
	 * handle before comparing with equals.
	 */
	private boolean handlesMatch(Object cbData, BaseData data) {
		BaseHandle cbHandle = null;    	
		if (cbData instanceof CZFWBaseObject) {
			cbHandle = ((CZFWBaseObject)cbData).getHandle();
		} else {
			cbHandle = ((BaseData)cbData).getHandle();
		}
		if (cbHandle.equals(data.getHandle())) {
			return true;
		}
		return false;
	}

	/**
	 * Called whenever an item in the tree is about to be expanded.
	 * @param event  the TreeExpansionEvent that caused this method to be called
	 */
	public void treeWillExpand(TreeExpansionEvent event) {
		// Every expanded node must carry a CZFWCheckBoxNode whose data is a CZFWInstance. Only OLT
		// data starts a request, and expandedOLTs keeps it to one request per OLT data object, so
		// later expansions reuse the ONU nodes already added.
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)event.getPath().getLastPathComponent();
		CZFWCheckBoxNode node = (CZFWCheckBoxNode)treeNode.getUserObject();
		CZFWInstance nodeData = (CZFWInstance)node.getData();
		/*
		 * If it is an OLT we need to kick off an retrieve of the ONUs
		 */
		if(nodeData.getData() instanceof CSGponOltPhysicalData){
			if(!expandedOLTs.contains(nodeData.getData())){
				getONUsFromOLTs(nodeData.getData());
				expandedOLTs.add(nodeData.getData());
			}
		}		
	}

	/**
	 * Called whenever an item in the tree is about to collapse.
	 * @param event  the TreeExpansionEvent that caused this method to be called
	 */
	public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {

	}



	/**
	 * Shared "retrieving..." placeholder, detected later by equality on the tree node's user
	 * object.
	 */
	private CZFWCheckBoxNode dummyNode = new CZFWCheckBoxNode("retrieving...");

}
