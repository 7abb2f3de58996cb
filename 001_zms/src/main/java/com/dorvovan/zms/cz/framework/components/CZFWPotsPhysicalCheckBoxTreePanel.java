/*
 * Builds a check box tree of the device's POTS-capable cards and their POTS physical ports,
 * enabling, disabling or flagging each node from a "VoiceCardMap" and a "DialogType" read from the
 * panel container. handleCardListReceived filters incoming cards through isApplicable and places
 * them in the inherited hierarchy. getPhysicalsFromCards then issues one Pots_Physical list
 * request per card it keeps. refresh re-lists the device's ports, and refreshList updates the
 * matching existing nodes in place. cardVCLPassesStateCheck re-evaluates a card's VCL count and
 * enables or disables the card node and its port children to match.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Class that displays UI component (widget) for a check box tree of
 * POTS cards and their POTS physical ports.
 */
public class CZFWPotsPhysicalCheckBoxTreePanel
    extends CZFWPhysicalCheckBoxTreePanel
{
    /**
     * Given to every card node created in handleCardListReceived and told each card is unselected
     * at creation; may be null, in which case nodes get no listener and no notification is sent.
     */
    private CZFWCheckBoxNodeListener listener;
    /**
     * Model wrapper of the device, read by isApplicable for the device software version and the
     * MXP type check.
     */
    private CZFWBaseDevice baseDevice;


    //******************************************************************************************
    // CONSTRUCTORS
    //******************************************************************************************

    /**
     * This creates an instance of the CZFWPotsPhysicalCheckBoxTreePanel
     * with no listener. 
     *
     * @param container      the top of container hierarchy
     * @param device        the top of device hierarchy
     */
    public CZFWPotsPhysicalCheckBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device) {
        // Delegates with a null listener, so card selection is not reported to anyone.
        this(container, device, null);
    }

    /**
     * This creates an instance of the CZFWPotsPhysicalCheckBoxTreePanel.
     *
     * @param container      the top of container hierarchy
     * @param device        the top of device hierarchy
     * @param listener      listener notified about card node selection, may be null
     */
    public CZFWPotsPhysicalCheckBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device, CZFWCheckBoxNodeListener listener) {
        super(container, "AvailablePotsPhysicals", true);
        this.listener = listener;
        // The device's data must be a CSDeviceData, otherwise this cast throws ClassCastException.
        setDeviceData((CSDeviceData) device.getData());
        baseDevice = device;
    }                                                                            

    // ********************************************************************************************
    //                                 Layout Methods
    // ********************************************************************************************


    //******************************************************************************************
    // setMinDimension()
    //******************************************************************************************
    public void setMinDimension(Dimension dim) {
        // The argument is ignored; the minimum size is always 400 by 300.
        super.setMinDimension(new Dimension(400, 300));
    }

    //******************************************************************************************
    // setPrefDimension()
    //******************************************************************************************
    public void setPrefDimension(Dimension dim) {
        // The argument is ignored; the preferred size is always 400 by 300, the same as the
        // minimum.
        super.setPrefDimension(new Dimension(400, 300));
    }

    /**
     * POTS cards start valid, become invalid if a voice map exists but has no voice card info for
     * their slot, and in a PotsToVoipCmd dialog on a device at version 1.11 or later the result is
     * replaced by packet-voice capability alone. For example, a slot without voice card info gives
     * false, yet a packet-voice card in that dialog gives true. Ports, pseudo cards, the named
     * card types, and anything on an MXP device are accepted.
     */
    protected boolean isApplicable(BaseData data) {

        boolean valid = false;
        String objName = data.getHandle().getTypeAsString();

        // The ULCS test casts data to CSCardData only after isMalcUlcsCard passes, because &&
        // stops at the first false operand.
        if (CZFWModelUtils.isPotsCard(objName) ||
            TypeUtils.isMxKPotsCard(objName) ||
            (TypeUtils.isMalcUlcsCard(objName) && TypeUtils.isUlcsPotsCard((CSCardData) data)) ) {
            valid = true;
            CSVoiceCardMapData voiceMap = (CSVoiceCardMapData)
                ((CZFWPanelContainer)getContainer()).getDataForKey("VoiceCardMap");
            if (voiceMap != null) {
                valid = (voiceMap.getVoiceCardInfo(((CSCardData) data).
                                                   getSlotIndex().getCurrentValue()) != null);
            }

            String swVersion = CZFWVersion.getDeviceVersion(baseDevice);
            // A null software version skips this override, leaving the voice-map result in place.
            if(swVersion!=null && !(CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))
               && ((CZFWPanelContainer)getContainer()).getDataForKey("DialogType")!=null
               && ((CZFWPanelContainer)getContainer()).getDataForKey("DialogType").equals("PotsToVoipCmd") ) {
                CSCardData cardData = (CSCardData) data;
                if (TypeUtils.isPacketVoiceCapableCard(cardData))
                    valid = true;
                else
                    valid = false;
            }
            
        } else if (objName.equals("Pots_Physical") ||
            TypeUtils.isZEdgePseudoCard(objName) ||
                   TypeUtils.isZRGPseudoCard(objName) || 
            objName.equals("ZEdge6200_Card") ||
            objName.equals("MALC100Adsl2PGige_Card") || 
        	objName.equals("MALC100Adsl2PAnnexB_Card") || 
            objName.equals("MalcXP150A_Card")) {
            // Port objects, pseudo cards and the listed card types are accepted without any voice
            // map check.
            valid = true;
        } else if(TypeUtils.isMxp(baseDevice.getType())) { // MXP shows all the ports
        valid = true;
    }
        return valid;
    }

    /**
     * Protected so a subclass can change which object type refresh asks for.
     */
    protected BaseFilter getFilterForRefresh() {
        return new BaseFilter("Pots_Physical");
    }

    /**
     * Retrieve the list of pots ports
     */
    public void refresh() {
        // Lists Pots_Physical objects under the device handle; the results go to the notification
        // listener, which hands them to refreshList.
        CZSListDelegate listDelegate = new CZSListDelegate();
        listDelegate.setParent(device.getHandle());
        BaseFilter filter = getFilterForRefresh();
        listDelegate.setFilter(filter);
        listDelegate.setRequestContainer(getContainer());
        listDelegate.addNotificationListener(new CZFWNotifyListener() {
                public void notify(Object list) {
                    refreshList((List) list);
                }
            });
        listDelegate.list();
    }

    /**
     * For each received port, a preorder walk of the tree looks for the node whose model object
     * has the same handle, stopping at the first match. Ports with no matching node are ignored.
     * Every tree node's user object must be a CZFWCheckBoxNode, or the cast throws.
     */
    protected  void refreshList(List ports) {
        int count = ports.size();
        for (int j = 0; j < count; j++) {
            boolean found = false;
            BaseData data = (BaseData) ports.get(j);
            //Look for the tree node holding this port
            Enumeration enumer = tree.getRootNode().preorderEnumeration();
            while (enumer.hasMoreElements() && found == false) {
                DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) enumer.nextElement();
                CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();

                if (node.getData() instanceof CZFWBaseObject &&
                    ((CZFWBaseObject)node.getData()).getData().getHandle().equals(data.getHandle())) {
                	
                    found = true;
                    CZFWBaseObject obj = (CZFWBaseObject) node.getData();
                    // Replaces the node's stored data with the fresh port data so later validity
                    // checks see current values.
                    obj.setData(data);
                    // isAValidPort also sets the error string when the port is in use, so the flag
                    // and its message stay in step.
                    node.setHasError(!isAValidPort(node));
                    // A port that became invalid is deselected so it cannot stay chosen.
                    if (node.isSelected() == true && isAValidPort(node) == false) {
                        node.setSelected(false);
                    }
                    ((DefaultTreeModel)tree.getJTree().getModel()).nodeChanged(treeNode);
                }
            }
        }
    }

    
    /**
     * True when the voice map reports a port available on the card's slot; getPhysicalsFromCards
     * uses this to list ports of cards whose node is disabled. Requires the container to hold a
     * "VoiceCardMap", since the map is dereferenced without a null check.
     */
    protected boolean forceListOfPhysicals(CZFWCard card){
    	boolean force = false;
    	CSCardData data = (CSCardData) card.getData();
    	CZFWPanelContainer parent = (CZFWPanelContainer)getContainer();
        CSVoiceCardMapData voiceMap = (CSVoiceCardMapData)
            parent.getDataForKey("VoiceCardMap");

        if(voiceMap.isPortAvailable(data.getSlotIndex().
			               getCurrentValue())){
			force = true;
        }
        return force;
    }

    /**
     * Runs only when the slot has an available port: it then clears the card node's error, enables
     * it and repaints it, and if the card is selected re-enables each port child that has no
     * error. Otherwise no node changes. Requires the voice map and a tree node for the card.
     */
    private void numberVCLsNoMatter(CSCardData data) {
        CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
        CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");
        DefaultMutableTreeNode treeNode = findTreeNode(data);
        CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
        if (voiceMap.isPortAvailable(data.getSlotIndex().getCurrentValue())) {
            node.setHasError(false);
            node.setEnabled(true);
            ((DefaultTreeModel) getScrollableTree().getJTree().getModel()).nodeChanged(treeNode);

            if (node.isSelected()) {
                Vector portList = getPortChildren(data);
                for (int i = 0; i < portList.size(); i++) {
                    CZFWCheckBoxNode port = (CZFWCheckBoxNode) portList.get(i);
                    if (!port.hasError()) {
                        port.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Disables the card node with the too-many-VCLs error, then disables each port child without
     * an error; ports already in error keep their state.
     */
    private void exceededMaxAllowedVCLs(CSCardData data) {
        DefaultMutableTreeNode treeNode = findTreeNode(data);
        CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
        exceededVCLs(node);
        ((DefaultTreeModel) getScrollableTree().getJTree().getModel()).nodeChanged(treeNode);
        Vector portList = getPortChildren(data);
        for (int i = 0; i < portList.size(); i++) {
            CZFWCheckBoxNode port = (CZFWCheckBoxNode) portList.get(i);
            if (!port.hasError()) {
                port.setEnabled(false);
            }
        }
    }

    /**
     * Shared marking used both when cards are first built and when their state is re-checked
     * later.
     */
    private void exceededVCLs(CZFWCheckBoxNode node) {
        node.setEnabled(false);
        node.setHasError(true);
        node.setErrorString(CZRResBundle.getString(
                                                   "com.dorvovan.zms.cz.service.config.", "properties.subscriber", ">1_VCL_on_Card"));
    }

    /**
     * Returns false only in one-VCL-per-card mode when the slot's VCL count exceeds
     * MAX_ALLOWED_VCLS_PER_CARD, after disabling the card and its ports. Without a voice map, or
     * with no count for the slot, it returns true and leaves the nodes alone. Any other case
     * re-enables the card through numberVCLsNoMatter.
     */
    public boolean cardVCLPassesStateCheck(CSCardData data) {
        boolean passes = true;
        CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
        if (parent.getDataForKey("VoiceCardMap") != null) {
            CSVoiceCardMapData voiceMap = (CSVoiceCardMapData)
                parent.getDataForKey("VoiceCardMap");
            if (voiceMap.oneVCLPerCardMode()) {
            	
            	Integer num = voiceMap.getNumberVCLsOnCard(data.getSlotIndex().getCurrentValue());
            	// A missing count means no VCL data for this slot, so the check passes without
            	// touching any node.
            	if(num == null){
            		return true;
            	}
                if (num.intValue() > CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                	
                    exceededMaxAllowedVCLs(data);
                    passes = false;
                } else if (num.intValue()
                           <= CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                    numberVCLsNoMatter(data);
                }
            } else {
                numberVCLsNoMatter(data);
            }
        }
        return passes;
    }

    protected void handleCardListReceived(List list) {
        //Here we turn the BaseData objects into CZFWCard objects that
        //handle all the functionality specific to the card

        //Create a card container to handle instantiation of specific card objects
        CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
        CZFWCardContainer container = new CZFWCardContainer(devObj);
        int count = list.size();
        for (int i = 0; i < count; i++) {
            BaseData data = (BaseData) list.get(i);
            //If it is an applicable card
            if (isApplicable(data)) {
                BaseHandle handle = data.getHandle();
                // The container builds the card model from the data and handle id; the result must
                // be a CZFWCard.
                CZFWCard card = (CZFWCard) container.createInstance(data, handle.getHandleId());
                CZFWCheckBoxNode node = new CZFWCheckBoxNode(card.getName(), card);
                node.setCheckboxNodeListener(listener);

                //Disable nodes if data does not allow for voice cards
                CZFWPanelContainer parent = (CZFWPanelContainer)getContainer();
                if (parent.getDataForKey("VoiceCardMap") != null) {
                    CSVoiceCardMapData voiceMap = (CSVoiceCardMapData)
                        parent.getDataForKey("VoiceCardMap");
                    // A slot without an available port gets a disabled node with no listener and
                    // the "No_more_VCs" error.
                    if (voiceMap.isPortAvailable(((CSCardData) data).getSlotIndex().getCurrentValue()) == false) {
                        node.setEnabled(false);
                        node.setCheckboxNodeListener(null);
                        node.setHasError(true);
                        node.setErrorString(CZRResBundle.getString(
                                                                   "com.dorvovan.zms.cz.service.config.", "properties.subscriber", "No_more_VCs"));
                    }
                    //Disable node if card already has a VCL on it
                    if (voiceMap.oneVCLPerCardMode()) {
                        Integer num = voiceMap.getNumberVCLsOnCard(((CSCardData) data).getSlotIndex().
                                                                   getCurrentValue());
                        if ((num != null) && (num.intValue()
                                              > CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD)) {
                            exceededVCLs(node);
                        }
                    }
                }
                // Every new card starts unselected, and the listener hears this so its own state
                // starts clear.
                node.setSelected(false);
                if (listener != null) {
                    listener.nodeUnselected(card.getName(), card);
                }

                //Single card devices: the card becomes the selected root node
				if (CZFWModelUtils.isZEdge(devObj.getData())
					|| TypeUtils.isZRG(devObj.getData()) 
					|| TypeUtils.isZEdge6200(devObj.getData()) 
				    || TypeUtils.isMalcRaptorXP(devObj.getData()) 
				    || TypeUtils.isMxp(devObj.getType())){ // MXP should also be treated ZEdge type for UI display.
					
                    // On single-card devices the node is force-enabled and selected even if the
                    // voice checks disabled it, although its error flag remains. Root's children
                    // are cleared first, so only the last applicable card stays and becomes
                    // rootNode.
                    node.setEnabled(true);
                    node.setSelected(true);
                    hierarchy.removeChildren(CZFWHierarchy.root);
                    hierarchy.addChild(CZFWHierarchy.root, node);
                    rootNode = node;
                } else {
                    // On other devices each card is added as a child of the current rootNode.
                    hierarchy.addChild(rootNode, node);
                }
            }
        }
    }

    /**
     * A port is invalid when the node or its port data is null, or when IsUsedInVc is 1, in which
     * case the in-use error string is also set. Any other value counts as valid. The node's data
     * must be a CZFWPhysical.
     */
    protected boolean isAValidPort(CZFWCheckBoxNode node) {
    	if(node == null) return false;
        CSPotsPhysicalData portData = (CSPotsPhysicalData) ((CZFWPhysical) node.getData()).getData();
		if(portData == null) return false;
        boolean valid = (portData.getIsUsedInVc().getCurrentValue() == 1) ? false : true;
    	
        if (valid == false) {
            node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "PotsPortInUse"));
        }
    	return valid;
	}

    /**
     * Each list request is preceded by one increaseCounter call. initComplete is called here only
     * when no request was sent: no card list, or no enabled or forced card.
     */
    protected void getPhysicalsFromCards() {
        boolean finished = false;

        //Handle single element list here...
        if (CZFWModelUtils.isZEdge(device) || TypeUtils.isZRG(device) || 
            TypeUtils.isZEdge6200(device) || TypeUtils.isMalcRaptorXP(device) || TypeUtils.isMxp(device.getTypeAsString())) {

            Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
            // Takes the first child of root, the single card that handleCardListReceived placed
            // there; an empty root makes this call throw.
            CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) vec.get(0);
            increaseCounter();
            BaseData data = ((CZFWCard) cardNode.getData()).getData();
            BaseFilter filter = new BaseFilter("Pots_Physical");
            list(data.getHandle(), filter);

        } else {
            Vector cardList = hierarchy.getChildren(rootNode);
            if (cardList != null) {
                int count = cardList.size();
                BaseFilter filter = new BaseFilter("Pots_Physical");
                int enabledCards = 0;
                for (int i = 0; i < count; i++) {
                    CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
                    // Disabled cards are still listed when their slot has an available port, which
                    // requires a voice map in the container.
                    if (cardNode.isEnabled()||forceListOfPhysicals((CZFWCard)cardNode.getData())) {
                        enabledCards++;
                        increaseCounter();
                        BaseData data = ((CZFWCard) cardNode.getData()).getData();
                        list(data.getHandle(), filter);
                    }
                }
                if (enabledCards < 1) {
                    finished = true;
                }
            } else {
                finished = true;
            }
        }
        if (finished == true) {
            initComplete();
        }
    }	
}
