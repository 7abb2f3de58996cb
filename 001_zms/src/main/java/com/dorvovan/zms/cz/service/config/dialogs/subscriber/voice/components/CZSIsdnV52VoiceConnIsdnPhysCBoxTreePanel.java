/*
 * Builds a check-box tree of ISDN BRI ports for a V5.2 voice connection, with card nodes under the
 * root and port nodes under each card. handleCardListReceived adds the card nodes and disables any
 * card the container's voice card map reports as full. getPhysicalsFromCards then issues one
 * physical list request per enabled card, and handlePhysicalListRetrieved attaches the returned
 * ports to their card. Each port node carries D, B1 and B2 channel availability read from the
 * voice card map, and refresh re-fetches that map and rewrites the port nodes in place. On a
 * Z-Edge device the single card node replaces the root, so every later lookup treats the root as
 * the only card.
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
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnV52VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnV52PortInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnV52VoiceCardInfo;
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
import com.dorvovan.zms.cz.service.config.utils.CZSIsdnV52VoiceCardMapRetriever;

import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

public class CZSIsdnV52VoiceConnIsdnPhysCBoxTreePanel 
extends CZFWPhysicalCheckBoxTreePanel
{
	
	private CZFWCheckBoxNodeListener externalListener;
	/**
	 * Attached to every card and port node, and told of each card's initial unselection; when
	 * null, nodes get no listener and no notification is sent.
	 */
	private CZFWCheckBoxNodeListener internalListener;
	
	public CZSIsdnV52VoiceConnIsdnPhysCBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device) {
		this(container, device, null);
	}
	
	public CZSIsdnV52VoiceConnIsdnPhysCBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device,
			CZFWCheckBoxNodeListener listener) {
		super(container, "AvailableIsdnPhysicals", true);
		// Both listener fields refer to the same object.
		internalListener = externalListener = listener;
		setDeviceData((CSDeviceData)device.getData());
	}
	
	public void setMinDimension(Dimension dim) {
		// The requested size is ignored; the minimum is always 400 by 300.
		super.setMinDimension(new Dimension(400, 300));
	}

	public void setPrefDimension(Dimension dim) {
		// The requested size is ignored here too; the preferred size is always 400 by 300.
		super.setPrefDimension(new Dimension(400, 300));
	}
	
	public void initComplete() {
		super.initComplete();
		
		// Swing only invokes the cell editor installed below when the JTree is editable.
		tree.getJTree().setEditable(true);
		
		CZSIsdnTreeNodeRenderer renderer = new CZSIsdnTreeNodeRenderer();
		tree.getCheckBoxTree().setCellRenderer(renderer);
	    tree.getJTree().setCellEditor(new CZSIsdnTreeNodeCellEditor(tree.getJTree(), renderer, new CZSIsdnTreeNodeAbstractCellEditor()));
	    
	    // custom mouse handler for the ISDN BRI node editor
	    tree.getCheckBoxTree().setMouseHandler(new CZSIsdnTreeMouseHandler(tree.getJTree()));
	    
	}
	
	protected boolean isApplicable(BaseData data) {
		boolean valid = false;

		String objName = data.getHandle().getTypeAsString();
		// Accepted entries are ULC cards, MALC ULCS cards that TypeUtils reports as ISDN cards,
		// and ISDN BRI physicals.
		valid = objName.equals("Ulc_Card") || 
				(objName.equals("MalcUlcs_Card") && TypeUtils.isUlcsIsdnCard((CSCardData) data)) || 
				objName.equals("IsdnBri_Physical");
		
		return valid;
	}
	
	public void refresh(){
		// The map is fetched through a retriever, and processVoiceCardMap runs from its notify
		// callback rather than when this method returns.
		CZSIsdnV52VoiceCardMapRetriever mapRetriever = 
			new CZSIsdnV52VoiceCardMapRetriever((EntityHandle)getDeviceData().getHandle(), getContainer(),
				new CZFWNotifyListener(){
					public void notify(Object obj) {
						processVoiceCardMap((CSIsdnV52VoiceCardMapData)obj);
					}
				});

		mapRetriever.retrieveVoiceCardMap();
	}
	
	protected void processVoiceCardMap(CSIsdnV52VoiceCardMapData voiceMap) {
		// update the port nodes with the latest information from the received voice card map
		CZFWHierarchy hierarchy = getHierarchy();
	    // Direct children of the root are the card nodes.
	    Vector cardlist = hierarchy.getChildren(getRootNode());
	    
	    // for Z-Edge
	    if (CZFWModelUtils.isZEdge(device)) {
	    	cardlist = new Vector();
	    	cardlist.add(getRootNode());
	    }
	    
	    if (null != cardlist) {
	    	for (int i = 0; i < cardlist.size(); i++) {
	    		CZSIsdnTreeNode cardNode = (CZSIsdnTreeNode) cardlist.get(i);
	    		int slotId = ((CZFWCard) cardNode.getData()).getSlotId();
	    		Vector portList = hierarchy.getChildren(cardNode);
	    		for (int j = 0; j < portList.size(); j++) {
	    			CZSIsdnTreeNode portNode = (CZSIsdnTreeNode) portList.get(j);
	    			// The card's slot id and the port's line group id together select the map
	    			// entry; for example, slot 3 with line group 5 reads the port info for line
	    			// group 5 of the card in slot 3.
	    			int lgId = ((CSIsdnBriPhysicalData) ((CZFWPhysical) portNode.getData()).getData()).getLineGroupId().getCurrentValue();
	    			IsdnV52VoiceCardInfo cardInfo = voiceMap.getIsdnV52VoiceCardInfo(slotId);
	    			IsdnV52PortInfo portInfo = cardInfo.getIsdnV52PortInfo(lgId);
	    			updatePortNodeFromInfo(portNode, portInfo);
	    		}
	    	}
		}
	}
	
	private void updatePortNodeFromInfo(CZSIsdnTreeNode portNode, IsdnV52PortInfo portInfo) {
		// A channel already set in the map is shown as unavailable, so each availability flag is
		// the negation of the map's set flag.
		portNode.setDAvailable(!portInfo.isDChannelSet());
		portNode.setB1Available(!portInfo.isB1ChannelSet());
		portNode.setB2Available(!portInfo.isB2ChannelSet());
		portNode.setUserport(portInfo.getUserport());
		portNode.setIGName(portInfo.getIgName());
		portNode.setSubPortHandleId(portInfo.getSubPortHandleId());
	}
	
	protected void handleCardListReceived(List list) {
		CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
		CZFWCardContainer container = new CZFWCardContainer(devObj);
		int count = list.size();
		Vector childList = new Vector(count);
		for (int i = 0; i < count; i++) {
			// get the instances, create the nodes, then insert them into the working hierarchy
			BaseData data = (BaseData) list.get(i);
			// Entries that isApplicable rejects get no node.
			if (isApplicable(data)) {
				BaseHandle handle = data.getHandle();
				CZFWCard card = (CZFWCard)container.createInstance(data, handle.getHandleId());
				CZSIsdnTreeNode node = new CZSIsdnTreeNode(card.getName(), card);
				node.setAsCardNode(true);
				node.setCheckboxNodeListener(internalListener);
				boolean hasAvailablePorts = true;
				
				CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
				node.setEnabled(true);

				// check available channels on the card
		        if (null != parent.getDataForKey("VoiceCardMap")){
		            CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");
		            if ( !voiceMap.isPortAvailable(((CSCardData)data).getSlotIndex().getCurrentValue())) {
		            	hasAvailablePorts = false;
		            	node.setEnabled(false);
		            	node.setCheckboxNodeListener(null);
		            	node.setHasError(true);
		            	node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "No_more_VCs"));
		            }
		        }
		        
				// Every card starts unselected, and the listener is told so explicitly for each
				// card added.
				node.setSelected(false);
		        
		        if (null!=internalListener) {
		        	internalListener.nodeUnselected(card.getName(), card);
		        }
		        
		        // for Z-Edge
		        if (CZFWModelUtils.isZEdge(devObj.getData())) {
		        	node.setEnabled(true);
		        	node.setSelected(true);
		        	hierarchy.removeChildren(CZFWHierarchy.root);
		        	hierarchy.addChild(CZFWHierarchy.root, node);
		        	rootNode = node;
		        } else {
					hierarchy.addChild(rootNode, node);
		        }
			}
		}
	}
	
	// creates the nodes for Ports and adds it to the tree
	protected void handlePhysicalListRetrieved(List list) {
		CZFWCheckBoxNode parent = null;
		CZFWPhysicalContainer container = null;
		int count = list.size();  
		Vector portList = new Vector(count);
		for (int i = 0; i < count; i++) {
			BaseData data = (BaseData) list.get(i);
			if (isApplicable(data)) {
				PhysicalHandle handle = (PhysicalHandle) data.getHandle();
				// The parent card and the physical container are resolved from the first
				// applicable entry only, so every port in one list goes under that card;
				// getPhysicalsFromCards issues one list request per card.
				if (null == parent) {
				    if (CZFWModelUtils.isZEdge(device)) {
				    	Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
				    	parent = (CZFWCheckBoxNode) vec.get(0);
				    } else {
				    	Vector cardList = hierarchy.getChildren(rootNode);
				    	parent = getParentNode(cardList, handle);
				    }
					CZFWCard card = (CZFWCard) parent.getData();
					CZFWModelFactory factory = new CZFWModelFactory();
					// A type-specific container from the factory is used when available; otherwise
					// a generic physical container for the card is used.
					container = (CZFWPhysicalContainer) factory.createContainer(handle.getTypeAsString(), card);
					if (null==container) {
						container = new CZFWPhysicalContainer(card);
					}
				}
				portList.addElement(data);
			}
		}
		// The map is read once from the panel container and consulted for each port below.
		CSIsdnV52VoiceCardMapData voiceMap = (CSIsdnV52VoiceCardMapData)((CZFWPanelContainer) getContainer()).getDataForKey("VoiceCardMap");
		if (null != container) {
			// The raw data list is replaced by the model instances that getNewInstances builds
			// from it.
			portList = container.getNewInstances(portList);
			container.updateChildInstanceTypeCount(portList);
			int size = portList.size();
			for (int i = 0; i < size; i++) {
				CZFWPhysical phys = (CZFWPhysical) portList.elementAt(i);
				
				// construct port name from phys node
				String physName = CZRResBundle.getString("properties.framework", phys.getType());
				int ifTypeId = ((CSPhysicalData)phys.getData()).getIfTypePortId().getCurrentValue();
				// Port numbers below 10 are zero-padded to two digits: ifTypePortId 7 gives the
				// type name followed by 07, while 12 gives the name followed by 12.
				if ( ifTypeId < 10)
					physName = physName + " 0" + ifTypeId;
				else
					physName = physName + " " + ifTypeId;
				phys.setName(physName);

				// create node based on constructed name and phys node
				CZSIsdnTreeNode node = new CZSIsdnTreeNode(phys.getName(), phys);
				node.setCheckboxNodeListener(internalListener);
				
				// Channel state is looked up by slot id and line group id, the same way
				// processVoiceCardMap does it.
				int lgId = ((CSIsdnBriPhysicalData) phys.getData()).getLineGroupId().getCurrentValue();
				int slotId = ((CZFWCard) phys.getParentInstance("Card")).getSlotId();
				IsdnV52VoiceCardInfo cardInfo = voiceMap.getIsdnV52VoiceCardInfo(slotId);
				IsdnV52PortInfo portInfo = cardInfo.getIsdnV52PortInfo(lgId);
				updatePortNodeFromInfo(node, portInfo);
				
				
				// A port is editable only while its card is selected, and it is itself marked
				// selected when created.
				node.setEnabled(parent.isSelected());
				
				node.setSelected(true);
				hierarchy.addChild(parent, node);
			}
		}
	}

	/**
	 * Accepts every node regardless of its state.
	 */
	protected boolean isAValidPort(CZFWCheckBoxNode node) {
		return true;
	}

	protected void getPhysicalsFromCards() {
		boolean finished = false;
		if (CZFWModelUtils.isZEdge(device)) {
	    	Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
		    CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) vec.get(0);
	    	// The counter is raised once for each list request issued, here for the single Z-Edge
	    	// card.
	    	increaseCounter();
			BaseData data = ((CZFWCard)cardNode.getData()).getData();
			BaseFilter filter = new BaseFilter("IsdnBri_Physical");
			list(data.getHandle(), filter);	    		
	    } else {
			Vector cardList = hierarchy.getChildren(rootNode);
			if (null != cardList) {
				int count = cardList.size();
				BaseFilter filter = new BaseFilter("IsdnBri_Physical");
				int enabledCards = 0;
				for (int i = 0; i < count; i++) {
					CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
					// Cards disabled for lack of free ports get no physical request and are not
					// counted.
					if (cardNode.isEnabled()) {
						enabledCards ++;
						increaseCounter();
						BaseData data = ((CZFWCard)cardNode.getData()).getData();
						list(data.getHandle(), filter);
					}
				}
		    	if (enabledCards < 1){
		    		finished = true;
		    	}
			} else {
				finished = true;
			}
	    }
		// When no request was issued, because there are no card nodes or none is enabled,
		// initComplete runs here at once; the Z-Edge branch never sets finished.
		if (finished){
			initComplete();
		}
	}
	
}
