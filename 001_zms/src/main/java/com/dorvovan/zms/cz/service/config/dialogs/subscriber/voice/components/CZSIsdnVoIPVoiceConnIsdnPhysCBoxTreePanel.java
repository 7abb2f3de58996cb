/*
 * Builds a checkbox tree of a device's ISDN-capable cards and their ISDN BRI ports, and marks each
 * port's D, B1 and B2 channel availability from an ISDN VoIP voice card map.
 * handleCardListReceived keeps the applicable cards and adds them as nodes under the root, or on a
 * ZEdge device makes the single card the root. getPhysicalsFromCards then requests the
 * IsdnBri_Physical children of the cards, and handlePhysicalListRetrieved turns such a list into
 * port nodes. Both steps read the "VoiceCardMap" entry of the parent panel container. refresh
 * fetches the map again, and processVoiceCardMap reapplies it to the port nodes already in the
 * tree.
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
import com.dorvovan.zms.cs.CsData.CSIsdnVoIPVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnVoIPPortInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnVoIPVoiceCardInfo;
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
import com.dorvovan.zms.cz.service.config.utils.CZSIsdnVoIPVoiceCardMapRetriever;

import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

public class CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel extends CZFWPhysicalCheckBoxTreePanel {

    private CZFWCheckBoxNodeListener externalListener;
    /**
     * Attached to every card and port node created here and told of each card's initial unselected
     * state; it may be null, in which case nodes get no listener.
     */
    private CZFWCheckBoxNodeListener internalListener;

    public CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel(CZFWComponentContainer panelContainer, CZFWBaseDevice device) {
	this(panelContainer, device, null);
    }

    public CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel(CZFWComponentContainer panelContainer, CZFWBaseDevice device,
	    CZFWCheckBoxNodeListener listener) {
	super(panelContainer, "AvailableIsdnPhysicals", true);
	externalListener = listener;
	internalListener = listener;
	// The device's data must be a CSDeviceData or this cast fails.
	setDeviceData((CSDeviceData) device.getData());
    }

    @Override
    public void setMinDimension(Dimension dim) {
	// The passed dimension is ignored and the minimum is always 400 by 300; setPrefDimension below
	// does the same.
	super.setMinDimension(new Dimension(400, 300));
    }

    @Override
    public void setPrefDimension(Dimension dim) {
	super.setPrefDimension(new Dimension(400, 300));
    }

    @Override
    public void initComplete() {
	super.initComplete();

	// A JTree only starts editing when it is editable, so this is needed for the ISDN cell editor
	// installed below to be used.
	tree.getJTree().setEditable(true);
	CZSIsdnTreeNodeRenderer renderer = new CZSIsdnTreeNodeRenderer();

	tree.getCheckBoxTree().setCellRenderer(renderer);
	tree.getJTree().setCellEditor(
		new CZSIsdnTreeNodeCellEditor(tree.getJTree(), renderer, new CZSIsdnTreeNodeAbstractCellEditor()));
	tree.getCheckBoxTree().setMouseHandler(new CZSIsdnTreeMouseHandler(tree.getJTree()));
    }

    @Override
    protected boolean isApplicable(BaseData data) {
	String objName = null;
	boolean valid = false;
	BaseHandle handle = data.getHandle();
	objName = handle.getTypeAsString();

	// The same test filters both card lists and physical lists: Ulc_Card always passes,
	// MalcUlcs_Card passes only when TypeUtils reports it as an ISDN card, and IsdnBri_Physical
	// passes.
	valid = objName.equals("Ulc_Card") || (objName.equals("MalcUlcs_Card") && TypeUtils.isUlcsIsdnCard((CSCardData) data))
		|| objName.equals("IsdnBri_Physical");

	return valid;
    }

    /**
     * Retrieves the voice card map of the device and updates the channel
     * availability of the port nodes from it.
     */

    @Override
    public void refresh() {

	// The listener hands the retrieved object to processVoiceCardMap, which casts it to
	// CSIsdnVoIPVoiceCardMapData.
	CZSIsdnVoIPVoiceCardMapRetriever mapRetriever = new CZSIsdnVoIPVoiceCardMapRetriever(
		(EntityHandle) this.getDeviceData().getHandle(), getContainer(), new CZFWNotifyListener() {

		    public void notify(Object obj) {
			processVoiceCardMap((CSIsdnVoIPVoiceCardMapData) obj);

		    }
		});
	mapRetriever.retrieveVoiceCardMap();
    }

    protected void processVoiceCardMap(CSIsdnVoIPVoiceCardMapData voiceMap) {

	CZFWHierarchy hierarchy = getHierarchy();

	Vector cardlist = hierarchy.getChildren(getRootNode());

	// On a ZEdge device the root is itself the single card node, as set in handleCardListReceived,
	// so the root alone is walked as the card list instead of its children.
	if (CZFWModelUtils.isZEdge(device)) {
	    cardlist = new Vector<CZFWCheckBoxNode>();
	    cardlist.add(getRootNode());
	}

	if (cardlist != null) {
	    for (int i = 0; i < cardlist.size(); i++) {
		CZSIsdnTreeNode cardNode = (CZSIsdnTreeNode) cardlist.get(i);

		// Get the slot number for this card so that we can get the
		// matching voiceCardData
		int slotId = ((CZFWCard) cardNode.getData()).getSlotId();

		Vector portList = hierarchy.getChildren(cardNode);

		if (portList != null) {
		    for (int j = 0; j < portList.size(); j++) {

			// from the voiceCardDAta, obtain isdn voip port info
			CZSIsdnTreeNode portNode = (CZSIsdnTreeNode) portList.get(j);
			// The port's line group id is its key inside the slot's card info.
			int lgId = ((CSIsdnBriPhysicalData) ((CZFWPhysical) portNode.getData()).getData())
				.getLineGroupId().getCurrentValue();
			// The map is expected to hold an entry for each slot and line group in the tree, since
			// neither lookup result is checked before use.
			IsdnVoIPVoiceCardInfo cardInfo = voiceMap.getIsdnVoIPVoiceCardInfo(slotId);
			IsdnVoIPPortInfo portInfo = cardInfo.getIsdnVoIPPortInfo(lgId);

			// Update the IsdnTreeNode with the channel availability
			updatePortNodeFromInfo(portNode, portInfo);
		    }
		}
	    }
	}
    }

    private void updatePortNodeFromInfo(CZSIsdnTreeNode portNode, IsdnVoIPPortInfo portInfo) {

	// A channel that is set in the map is shown as unavailable; for example, D set with B1 and B2
	// clear gives D unavailable and both B channels available.
	portNode.setDAvailable(!portInfo.isDChannelSet());
	portNode.setB1Available(!portInfo.isB1ChannelSet());
	portNode.setB2Available(!portInfo.isB2ChannelSet());
    }

    protected void handleCardListReceived(List list) {

	CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);

	CZFWCardContainer container = new CZFWCardContainer(devObj);

	int count = list.size();
	Vector results = new Vector(count);

	for (int i = 0; i < count; i++) {

	    BaseData data = (BaseData) list.get(i);

	    if (isApplicable(data)) {

		BaseHandle handle = data.getHandle();
		CZFWCard zmsPhy = null;

		// Wraps the card data in a CZFWCard whose parent is the device object built above, keyed
		// by the handle id.
		zmsPhy = (CZFWCard) container.createInstance(data, handle.getHandleId());

		CZSIsdnTreeNode node = new CZSIsdnTreeNode(zmsPhy.getName(), zmsPhy);
		node.setAsCardNode(true);
		node.setCheckboxNodeListener(internalListener);

		CZFWPanelContainer parentContainer = (CZFWPanelContainer) getContainer();

		// The card node is selectable unless no voice port is available
		// on it.
		node.setEnabled(true);

		// With a voice card map that reports no free port for the card's slot index, the card is
		// disabled, loses its listener and shows the No_more_VCs error; without a map the card
		// stays enabled.
		if (parentContainer.getDataForKey("VoiceCardMap") != null) {
		    CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parentContainer.getDataForKey("VoiceCardMap");
		    if (!voiceMap.isPortAvailable(((CSCardData) data).getSlotIndex().getCurrentValue())) {
			node.setEnabled(false);
			node.setCheckboxNodeListener(null);
			node.setHasError(true);
			node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
				"properties.subscriber", "No_more_VCs"));
		    }
		}
		// Every card starts unselected, and the listener is told so that its own state matches the
		// tree.
		node.setSelected(false);
		if (internalListener != null)
		    internalListener.nodeUnselected(zmsPhy.getName(), zmsPhy);

		// On a ZEdge device each applicable card replaces everything under the hierarchy root and
		// becomes rootNode, enabled and selected even if the map check disabled it; with several
		// applicable cards only the last one remains.
		if (CZFWModelUtils.isZEdge(devObj.getData())) {
		    node.setEnabled(true);
		    node.setSelected(true);
		    hierarchy.removeChildren(CZFWHierarchy.root);
		    hierarchy.addChild(CZFWHierarchy.root, node);
		    rootNode = node;
		} else
		    hierarchy.addChild(rootNode, node);

	    }
	}
    }

    /**
       * Creates selected nodes for the ISDN BRI physicals of the card and
       * marks their channel availability from the voice card map.
       */

    @Override
    protected void handlePhysicalListRetrieved(List list) {

	// The parent card and the container are resolved from the first applicable physical only, and
	// every later port in the list goes under that same card, so one list is expected to hold the
	// ports of one card.
	CZFWCheckBoxNode parent = null;
	CZFWPhysicalContainer container = null;

	int count = list.size();
	Vector portList = new Vector(count);

	for (int i = 0; i < count; i++) {
	    BaseData data = (BaseData) list.get(i);
	    if (isApplicable(data)) {
		PhysicalHandle handle = (PhysicalHandle) data.getHandle();

		if (null == parent) {

		    if (CZFWModelUtils.isZEdge(device)) {
			Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
			parent = (CZFWCheckBoxNode) vec.get(0);
		    } else {
			Vector cardList = hierarchy.getChildren(rootNode);
			// On other devices the parent is picked from the card nodes under rootNode by using
			// the physical's handle.
			parent = getParentNode(cardList, handle);
		    }

		    CZFWCard card = (CZFWCard) parent.getData();
		    CZFWModelFactory factory = new CZFWModelFactory();
		    container = (CZFWPhysicalContainer) factory.createContainer(handle.getTypeAsString(), card);
		    // Falls back to a plain physical container when the factory has none for this physical
		    // type.
		    if (null == container)
			container = new CZFWPhysicalContainer(card);
		}
		portList.addElement(data);
	    }
	}

	// The map is read once and then used for every port, so it must be set in the container before
	// ports arrive.
	CSIsdnVoIPVoiceCardMapData voiceMap = (CSIsdnVoIPVoiceCardMapData) ((CZFWPanelContainer) getContainer())
		.getDataForKey("VoiceCardMap");
	if (container != null) {
	    // The raw data entries are replaced by CZFWPhysical instances, which the loop below casts
	    // each element to.
	    portList = container.getNewInstances(portList);
	    container.updateChildInstanceTypeCount(portList);

	    int size = portList.size();

	    for (int i = 0; i < size; i++) {
		CZFWPhysical phys = (CZFWPhysical) portList.elementAt(i);
		String physName = CZRResBundle.getString("properties.framework", phys.getType());
		int ifTypeId = ((CSPhysicalData) phys.getData()).getIfTypePortId().getCurrentValue();
		// The port number is padded to two digits: an ifTypePortId of 3 gives the type name
		// followed by " 03", and 12 gives it followed by " 12".
		if (ifTypeId < 10)
		    physName = new StringBuffer().append(physName).append(" 0").append(ifTypeId).toString();
		else
		    physName = new StringBuffer().append(physName).append(" ").append(ifTypeId).toString();
		phys.setName(physName);

		CZSIsdnTreeNode node = new CZSIsdnTreeNode(phys.getName(), phys);
		node.setCheckboxNodeListener(internalListener);

		// Set the state of the physicalCheckBoxNode here.
		// Get the LineGroup Id of the current physical
		int lgId = ((CSIsdnBriPhysicalData) phys.getData()).getLineGroupId().getCurrentValue();
		// The slot comes from the physical's parent card, not from the parent tree node.
		int slotId = ((CZFWCard) phys.getParentInstance("Card")).getSlotId();
		IsdnVoIPVoiceCardInfo cardInfo = voiceMap.getIsdnVoIPVoiceCardInfo(slotId);
		IsdnVoIPPortInfo portInfo = cardInfo.getIsdnVoIPPortInfo(lgId);
		updatePortNodeFromInfo(node, portInfo);

		// A port is editable only while its card node is selected, but every port starts selected.
		node.setEnabled(parent.isSelected());
		node.setSelected(true);
		hierarchy.addChild(parent, node);
	    }
	}
    }

    @Override
    protected boolean isAValidPort(CZFWCheckBoxNode node) {

	// Every port node counts as valid here.
	return true;
    }

    @Override
    protected void getPhysicalsFromCards() {

	// finished becomes true only when no list request was issued, and initComplete is then called
	// here directly.
	boolean finished = false;
	int enabledCards = 0;

	if (CZFWModelUtils.isZEdge(device)) { // The single card node sits directly under the root
	    Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
	    CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) vec.get(0);

	    // increaseCounter is called once for each list request issued.
	    increaseCounter();
	    BaseData data = (((CZFWCard) cardNode.getData()).getData());
	    BaseFilter filter = new BaseFilter("IsdnBri_Physical");
	    // On a ZEdge device the single card is always queried, whether or not its node is enabled,
	    // and finished stays false.
	    list(data.getHandle(), filter);

	} else {
	    Vector cardList = hierarchy.getChildren(rootNode);
	    if (cardList != null) {
		int count = cardList.size();
		BaseFilter filter = new BaseFilter("IsdnBri_Physical");

		for (int i = 0; i < count; i++) {
		    CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);

		    // Disabled cards, such as those without a free voice port, are not queried for
		    // physicals.
		    if (cardNode.isEnabled()) {
			enabledCards++;
			// Get all Physical nodes from the current card
			increaseCounter();
			BaseData data = (((CZFWCard) cardNode.getData()).getData());
			list(data.getHandle(), filter);
		    }
		}
		// If there are no cards that can be enabled, done checking
		// the physical nodes
		if (enabledCards < 1) {
		    finished = true;
		}
	    } else {
		finished = true;
	    }
	}
	// If there are no more cards with enabled physical nodes, call
	// initComplete
	if (finished) {
	    initComplete();

	}
    }
}
