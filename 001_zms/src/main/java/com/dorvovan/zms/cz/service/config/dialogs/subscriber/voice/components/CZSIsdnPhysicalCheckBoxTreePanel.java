/*
 * A check-box tree panel that lists a device's ISDN cards and their ISDN BRI ports. The tree is
 * built in phases through superclass callbacks. handleCardListReceived adds one node for each
 * applicable card. getPhysicalsFromCards asks for the ports of each enabled card, or of the single
 * card on a ZEdge device. handlePhysicalListRetrieved then adds port nodes that carry D, B1 and B2
 * availability and AAL2 identifiers from the container's "VoiceCardMap" data. refresh fetches a
 * new ISDN AAL2 voice card map and reapplies it to the existing port nodes. The inner listener
 * turns card and port selection changes into card-level events for the caller's listener.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIsdnAal2VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2VoiceCardInfo;
import com.dorvovan.zms.cz.framework.components.CZFWPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSIsdnAal2VoiceCardMapRetriever;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class CZSIsdnPhysicalCheckBoxTreePanel extends CZFWPhysicalCheckBoxTreePanel {

	/**
	 * Supplied by the caller, and null when the two-argument constructor is used; it only ever
	 * receives card-level events.
	 */
	private CZFWCheckBoxNodeListener externalListener;
	/**
	 * Attached to every card node that is not in error and to every port node.
	 */
	private CZFWCheckBoxNodeListener internalListener;
	
	public CZSIsdnPhysicalCheckBoxTreePanel(CZFWComponentContainer cont, CZFWBaseDevice dev) {
		this(cont, dev, null);
	}
	
	public CZSIsdnPhysicalCheckBoxTreePanel(CZFWComponentContainer cont, CZFWBaseDevice dev, CZFWCheckBoxNodeListener listener) {
		super(cont, "AvailableIsdnPhysicals", true);
		externalListener = listener;
		internalListener = new IsdnNodeSelectionListener();
		this.setDeviceData((CSDeviceData)dev.getData());
	}
	
	/**
	 * The requested size is ignored; the panel always asks for 400 by 300.
	 */
	public void setMinDimension(Dimension d) {
		super.setMinDimension(new Dimension(400,300));
	}
	
	public void setPrefDimension(Dimension d) {
		super.setPrefDimension(new Dimension(400,300));
	}
	
	/**
	 * Runs after the superclass setup, then makes the tree editable. It installs an ISDN renderer,
	 * an editor that shares that renderer, and a mouse handler under which only card nodes react
	 * to single clicks.
	 */
	public void initComplete() {
		super.initComplete();
		tree.getJTree().setEditable(true);
    	CZSIsdnTreeNodeRenderer renderer = new CZSIsdnTreeNodeRenderer();
		tree.getCheckBoxTree().setCellRenderer(renderer);
		tree.getJTree().setCellEditor(new CZSIsdnTreeNodeCellEditor(tree.getJTree(), renderer, new CZSIsdnTreeNodeAbstractCellEditor()));
		tree.getCheckBoxTree().setMouseHandler(new CZSIsdnTreeMouseHandler(tree.getJTree()));
	}
	
	/**
	 * Used for both the card list and the port list. MalcUlcs cards count only when TypeUtils
	 * calls them ISDN cards, and the CSCardData cast is reached only for that type because of
	 * short-circuit evaluation.
	 */
	protected boolean isApplicable(BaseData data) {
		boolean valid = false;
		String objName = data.getHandle().getTypeAsString();
		
		valid = objName.equals("Ulc_Card") ||
				(objName.equals("MalcUlcs_Card") && TypeUtils.isUlcsIsdnCard((CSCardData) data)) ||
				objName.equals("IsdnBri_Physical") ||
				objName.equals("ZEdgeBH2A_Card");
		
		return valid;
	}

	/**
	 * Returns false only when the voice map is in one-VCL-per-card mode and the slot's VCL count
	 * is above MAX_ALLOWED_VCLS_PER_CARD; in that case the card is put in error. If there is no
	 * VoiceCardMap data, the card passes and no node is touched.
	 */
	public boolean cardVCLPassesStateCheck(CSCardData data) {
		boolean passes = true;
		CZFWPanelContainer parent = (CZFWPanelContainer)getContainer();
        if (null != parent.getDataForKey("VoiceCardMap")) {
            CSVoiceCardMapData voiceMap = (CSVoiceCardMapData)parent.getDataForKey("VoiceCardMap");
            if (voiceMap.oneVCLPerCardMode()) {
                Integer num = voiceMap.getNumberVCLsOnCard(data.getSlotIndex().getCurrentValue());
                // A null count means the map has no VCL count for this slot, so the card passes
                // and its node stays as it was.
                if (num == null) 
                    return true;

                else if (num.intValue() > CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                    exceededMaxAllowedVCLs(data);
                    passes = false;
                }   

                else if (num.intValue() <= CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                    // the card is within the allowed number of VCLs
                    numberVCLsNoMatter(data);
                }
            } else 
                numberVCLsNoMatter(data);
        } // end null != parent.getDataForKey("VoiceCardMap")
		return passes;	
	}

	/**
	 * Puts the card node in error, tells the tree model so the node is repainted, then disables
	 * the card's ports; ports already in error are left as they are.
	 */
	private void exceededMaxAllowedVCLs(CSCardData data) {
		DefaultMutableTreeNode treeNode = findTreeNode(data);
		CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
		exceededVCLs(node);
		((DefaultTreeModel)getScrollableTree().getJTree().getModel()).nodeChanged(treeNode);
		
     // disable all the children of the card that are not in error
        Vector portList = getPortChildren(data);
        for (int i=0; i<portList.size(); i++) {
            CZFWCheckBoxNode port = (CZFWCheckBoxNode)portList.get(i);
            if (!port.hasError()) 
            	port.setEnabled(false);                
        }
	}
	
	/**
	 * Disables the node and sets the ">1_VCL_on_Card" message from the resource bundle.
	 */
	private void exceededVCLs (CZFWCheckBoxNode node) {
		// disable the node and put it in error state
		node.setEnabled(false);
		node.setHasError(true);
		node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", ">1_VCL_on_Card"));
	}
	
	/**
	 * Changes nothing unless the map reports a free port for the card's slot. In that case it
	 * clears the error, enables the card and, only if the card is selected, re-enables its ports
	 * that are not in error. Its callers reach it only after confirming that VoiceCardMap data
	 * exists.
	 */
	private void numberVCLsNoMatter(CSCardData data) {
		CZFWPanelContainer parent = (CZFWPanelContainer)getContainer();
        CSVoiceCardMapData voiceMap = (CSVoiceCardMapData)parent.getDataForKey("VoiceCardMap");
		DefaultMutableTreeNode treeNode = findTreeNode(data);
		CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
		if (voiceMap.isPortAvailable(data.getSlotIndex().getCurrentValue())) {
			node.setHasError(false);
			node.setEnabled(true);
			((DefaultTreeModel)getScrollableTree().getJTree().getModel()).nodeChanged(treeNode);
    		if (node.isSelected()) {
    			Vector portList = getPortChildren(data);
    			for (int i = 0; i < portList.size(); i++) {
    				CZFWCheckBoxNode port = (CZFWCheckBoxNode)portList.get(i);
    				if (!port.hasError()) 
    					port.setEnabled(true);
    			}
    		}
		}
	}
	
	/**
	 * Starts the retrieval of the ISDN AAL2 voice card map; the result
	 * updates the port nodes.
	 */
	public void refresh() {
		// The retriever hands the map back through the notify callback, which passes it to
		// processVoiceCardMap.
		CZSIsdnAal2VoiceCardMapRetriever mapRetriever = new CZSIsdnAal2VoiceCardMapRetriever((EntityHandle)getDeviceData().getHandle(), getContainer(), new CZFWNotifyListener() {
			public void notify(Object object) {
				processVoiceCardMap((CSIsdnAal2VoiceCardMapData)object);
			} //end notify
		}); //end new notify listener
		mapRetriever.retrieveVoiceCardMap();
		
	}
	
	/**
	 * On a ZEdge device the root node is itself the single card node (see handleCardListReceived),
	 * so the card list becomes just the root. Each port's data is found by the card's slot id and
	 * then the port's line group id, so the map must hold an entry for every slot and line group
	 * shown.
	 */
	protected void processVoiceCardMap (CSIsdnAal2VoiceCardMapData voiceMap) {
		CZFWHierarchy hierarchy = getHierarchy();
		Vector cardlist = hierarchy.getChildren(getRootNode());
		if (CZFWModelUtils.isZEdge(device)) {
			cardlist = new Vector();
			cardlist.add(getRootNode());
		}
		
		if (cardlist != null) {
		for (int i = 0; i < cardlist.size(); i++) {
			CZSIsdnTreeNode cardNode = (CZSIsdnTreeNode) cardlist.get(i);
			int slotId = ((CZFWCard)cardNode.getData()).getSlotId();
			Vector portList = hierarchy.getChildren(cardNode);
			for (int j=0; j<portList.size(); j++) {
				CZSIsdnTreeNode portNode = (CZSIsdnTreeNode)portList.get(j);
				int lgId = ((CSIsdnBriPhysicalData)((CZFWPhysical)portNode.getData()).getData()).getLineGroupId().getCurrentValue();
				IsdnAal2VoiceCardInfo cardInfo = voiceMap.getIsdnAal2VoiceCardInfo(slotId);
				IsdnAal2PortInfo portInfo = cardInfo.getIsdnAal2PortInfo(lgId);
				updatePortNodeFromInfo(portNode, portInfo);
			} // end for all port children
		} // end for all card children
		} // end if cardlist exists
	} // end processVoiceCardMap
	
	/**
	 * Each availability flag is the opposite of the map's set flag; for example, a D channel
	 * already set makes D unavailable on this port.
	 */
	private void updatePortNodeFromInfo(CZSIsdnTreeNode portNode, IsdnAal2PortInfo portInfo) {
		portNode.setDAvailable(!portInfo.isDChannelSet());
		portNode.setB1Available(!portInfo.isB1ChannelSet());
		portNode.setB2Available(!portInfo.isB2ChannelSet());
				
		// to remember what we have received
		portNode.setDCid(portInfo.getDCid());
		portNode.setAal2LgId(portInfo.getAal2LgId());
		portNode.setAal2Vpi(portInfo.getAal2Vpi());
		portNode.setAal2Vci(portInfo.getAal2Vci());		
	}
	
	/**
	 * Cards whose slot has no free port in VoiceCardMap are disabled, lose their listener and show
	 * "No_more_VCs". Every card starts unselected, and this is reported through the internal
	 * listener, which forwards it to the caller's listener.
	 */
	protected void handleCardListReceived(List list) {
		CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
		CZFWCardContainer container = new CZFWCardContainer(devObj);
		int count = list.size();
		Vector cardList = new Vector(count);
		for (int i = 0; i < count; i++) {
			BaseData data = (BaseData)list.get(i);
			if (isApplicable(data)) {
				BaseHandle handle = data.getHandle();
				CZFWCard card = (CZFWCard) container.createInstance(data, handle.getHandleId());
				CZSIsdnTreeNode node = new CZSIsdnTreeNode(card.getName(),card);
				node.setAsCardNode(true);
				node.setCheckboxNodeListener(internalListener);
				// put the card node in error state if it has no more ports available
				boolean hasAvailablePorts = true;
				CZFWPanelContainer parent = (CZFWPanelContainer)getContainer();
				node.setEnabled(true);
				if (null != parent.getDataForKey("VoiceCardMap")) {
                    CSVoiceCardMapData voiceMap = (CSVoiceCardMapData)parent.getDataForKey("VoiceCardMap");
                    if (!voiceMap.isPortAvailable(((CSCardData)data).getSlotIndex().getCurrentValue())) {
    					hasAvailablePorts = false;
    					node.setEnabled(false);
    					node.setCheckboxNodeListener(null);
    					node.setHasError(true);
    					node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "No_more_VCs"));
                    } // end ports available test
				} // end if VoiceCardMap data exists
				node.setSelected(false);
				if (internalListener != null) {
					internalListener.nodeUnselected(card.getName(), card);
				} // end if listener exists
				
				// On a ZEdge device the card is forced enabled and selected, replaces every child
				// of the hierarchy root, and becomes rootNode; if several cards apply, the last
				// one remains.
				if (CZFWModelUtils.isZEdge(devObj.getData())) {
					node.setEnabled(true);
					node.setSelected(true);
					hierarchy.removeChildren(CZFWHierarchy.root);
					hierarchy.addChild(CZFWHierarchy.root, node);
					rootNode = node;
				} else
				hierarchy.addChild(rootNode, node);
			} //end isApplicable
		} // end for i
	} //end handleCardListReceived
	
	/**
	 * All applicable entries in one list are treated as ports of a single card. The parent card
	 * and the physical container are resolved from the first applicable entry only, and the model
	 * factory's container is replaced by a generic one when the factory returns null.
	 */
	protected void handlePhysicalListRetrieved(List list) {
		CZFWCheckBoxNode parent = null;
		CZFWPhysicalContainer container = null;
        int count = list.size();
		Vector portList = new Vector(count);
		for (int i = 0; i < count; i++) {
			BaseData data = (BaseData)list.get(i);
			if (isApplicable(data)) {
				PhysicalHandle handle = (PhysicalHandle)data.getHandle();
				if (null == parent) {
					if (CZFWModelUtils.isZEdge(device)) {
						Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
						parent = (CZFWCheckBoxNode)vec.get(0);
					} else {
						Vector cardList = hierarchy.getChildren(rootNode);
						parent = getParentNode(cardList, handle);
					}
					CZFWCard card = (CZFWCard)parent.getData();
					CZFWModelFactory factory = new CZFWModelFactory();
					container = (CZFWPhysicalContainer) factory.createContainer(handle.getTypeAsString(), card);;
					if (null == container)
						container = new CZFWPhysicalContainer(card);
				}
				portList.addElement(data);
			} //end isApplicable
		} // end for

        // Port channel data is read from this map for every new port, so it must be present
        // whenever applicable ports arrive.
        CSIsdnAal2VoiceCardMapData voiceMap = (CSIsdnAal2VoiceCardMapData)((CZFWPanelContainer)getContainer()).getDataForKey("VoiceCardMap");
		if (container != null) {
		portList = container.getNewInstances(portList);
		container.updateChildInstanceTypeCount(portList);
		int size = portList.size();
		for (int i=0; i<size; i++) {
			CZFWPhysical phys = (CZFWPhysical) portList.elementAt(i);
			String physName = CZRResBundle.getString("properties.framework", phys.getType());
			int ifTypeId = ((CSPhysicalData)phys.getData()).getIfTypePortId().getCurrentValue();
			// Port numbers are padded to two digits: port 7 gives a name ending in " 07", and port
			// 12 gives one ending in " 12".
			if (ifTypeId < 10){
				physName = physName + " 0" + ifTypeId;
			} else {
				physName = physName + " " + ifTypeId;
			}
			phys.setName(physName);
			phys.setName(physName);
			CZSIsdnTreeNode node = new CZSIsdnTreeNode (phys.getName(),phys);
			node.setCheckboxNodeListener(internalListener);
	        // need to add the info from the voiceCardMap
			int lgId = ((CSIsdnBriPhysicalData)(phys.getData())).getLineGroupId().getCurrentValue();
			int slotId = ((CZFWCard)phys.getParentInstance("Card")).getSlotId();
			IsdnAal2VoiceCardInfo cardInfo = voiceMap.getIsdnAal2VoiceCardInfo(slotId);
			IsdnAal2PortInfo portInfo = cardInfo.getIsdnAal2PortInfo(lgId);
			updatePortNodeFromInfo(node, portInfo);
			// A port starts selected but is enabled only when its card is selected.
			node.setEnabled(parent.isSelected());
			node.setSelected(true);
			hierarchy.addChild(parent, node);
		} //end for
		} // end if CZFWPhysicalContainer exists for this card type
	} //end handlePhysicalListRetrieved
	
	/**
	 * Every port counts as valid here.
	 */
	protected boolean isAValidPort(CZFWCheckBoxNode port) {
		return true;
	}
	
    /**
     * The counter is raised once for each port listing request. When no request goes out, because
     * there is no card list or no enabled card, initComplete is called here directly. On a ZEdge
     * device the single card under the root is listed whatever its enabled state.
     */
    protected void getPhysicalsFromCards() {
		boolean finished = false;
		if (CZFWModelUtils.isZEdge(device)) {
			Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
			CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)vec.get(0);
			increaseCounter();
			BaseData data = ((CZFWCard)cardNode.getData()).getData();
			BaseFilter filter = new BaseFilter("IsdnBri_Physical");
			list(data.getHandle(), filter);
		} else {
		Vector cardList = hierarchy.getChildren(rootNode);
		if (cardList != null) {
			int count = cardList.size();
			BaseFilter filter = new BaseFilter("IsdnBri_Physical");
			int enabledCards = 0;
			for (int i = 0; i < count; i++) {
				CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
				if (cardNode.isEnabled()) {
					enabledCards++;
					increaseCounter();
					BaseData data = ((CZFWCard)cardNode.getData()).getData();
					list(data.getHandle(), filter);
				}
			}
			if (enabledCards < 1) {
				finished = true;
			}
		} else
			finished = true;
		}
		if (finished) {
			initComplete();
		}
    } //end getPhysicalsFromCards

	/**
	 * For a card, a selection is forwarded only when some node under it has an available, selected
	 * D channel, and any exception during that search is dropped. Selecting a port always forwards
	 * its parent card as selected. Unselecting a card is forwarded directly, while unselecting a
	 * port forwards its card only when no available, selected D channel remains under that card.
	 */
	private class IsdnNodeSelectionListener implements CZFWCheckBoxNodeListener {
		public IsdnNodeSelectionListener() {	}

		public void nodeSelected(String name, Object data) {
			boolean parentSelected = false;
			if (data instanceof CZFWCard) {
				CZFWCard card = (CZFWCard) data;
				try {
				DefaultMutableTreeNode cardNode = findTreeNode(card.getData());
				// The depth-first walk includes the card node itself, so every node's user object
				// is cast to CZSIsdnTreeNode.
				Enumeration e = cardNode.depthFirstEnumeration();
				while (e.hasMoreElements()) {
					DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.nextElement();
					CZSIsdnTreeNode physNode = (CZSIsdnTreeNode) treeNode.getUserObject();
					if (physNode.isDAvailable() && physNode.isDChannelSelected()) {
						parentSelected = true;
						break;
					}
				}
				if (parentSelected) {
					externalListener.nodeSelected(card.getName(), card);
				}
			} catch (Exception ex) { }
			} else {
				CZFWCard parent = (CZFWCard) ((CZFWPhysical)data).getParentInstance("Card");
				externalListener.nodeSelected(parent.getName(), parent);
			}
		}
		
		public void nodeUnselected(String name, Object data) {
			boolean parentSelected = false;
			if (data instanceof CZFWCard) {
				externalListener.nodeUnselected(name, data);
			} else {
				CZFWCard parent = (CZFWCard) ((CZFWPhysical)data).getParentInstance("Card");
				DefaultMutableTreeNode cardNode = findTreeNode(parent.getData());
				Enumeration e = cardNode.depthFirstEnumeration();
				while (e.hasMoreElements()) {
					DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.nextElement();
					CZSIsdnTreeNode physNode = (CZSIsdnTreeNode) treeNode.getUserObject();
					if (physNode.isDAvailable() && physNode.isDChannelSelected()) {
						parentSelected = true;
						break;
					}
				}
				if (!parentSelected) {
					externalListener.nodeUnselected(parent.getName(), parent);
				}
			}
		}
		
	}
}
