/*
 * Builds a checkbox tree of a device's ISDN-capable cards and their IsdnBri_Physical ports, and
 * keeps each node's enabled, error and selected state in line with the "VoiceCardMap" data held by
 * the panel container. handleCardListReceived filters the received items with isApplicable and
 * adds one node per card to the inherited hierarchy. getPhysicalsFromCards then issues one port
 * list request per eligible card. refreshList later updates existing nodes in place when refresh
 * returns new port data. cardVCLPassesStateCheck re-evaluates one card node against the voice
 * map's VCL count, and the optional listener is attached to every card node and told when a card
 * starts unselected.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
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

public class CZSIsdnVoIPPhysicalCheckBoxTreePanel extends CZFWPhysicalCheckBoxTreePanel {
    /**
     * May be null when the two-argument constructor is used; it is attached to each card node and
     * removed again from cards whose slot has no port available.
     */
    private CZFWCheckBoxNodeListener listener;

    private CZFWBaseDevice baseDevice;

    public CZSIsdnVoIPPhysicalCheckBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device) {
        this(container, device, null);
    }

    public CZSIsdnVoIPPhysicalCheckBoxTreePanel(CZFWComponentContainer container, CZFWBaseDevice device,
            CZFWCheckBoxNodeListener listener) {
        // device.getData() must be a CSDeviceData, or the cast throws before baseDevice is stored.
        super(container, "AvailableIsdnPhysicals", true);
        this.listener = listener;
        setDeviceData((CSDeviceData)device.getData());
        baseDevice = device;
    }

    /**
     * The argument is ignored, so the minimum is always 400 by 300; setPrefDimension below does
     * the same for the preferred size.
     */
    public void setMinDimension(Dimension dim) {
        super.setMinDimension(new Dimension(400, 300));
    }

    public void setPrefDimension(Dimension dim) {
        super.setPrefDimension(new Dimension(400, 300));
    }

    /**
     * Because && binds tighter than ||, this accepts any Ulc_Card, a MalcUlcs_Card only when it is
     * an ISDN card, or any IsdnBri_Physical; the CSCardData cast runs only for MalcUlcs_Card
     * items.
     */
    protected boolean isApplicable(BaseData data) {
        boolean valid = false;
        String objName = data.getHandle().getTypeAsString();
        valid = objName.equals("Ulc_Card") || 
        objName.equals("MalcUlcs_Card") && TypeUtils.isUlcsIsdnCard((CSCardData) data) ||
                objName.equals("IsdnBri_Physical");

        return valid;
    }

    protected BaseFilter getFilterForRefresh() {
        return new BaseFilter("IsdnBri_Physical");
    }

    /**
     * Lists the device's children filtered to IsdnBri_Physical, and the resulting list reaches
     * refreshList through the notify listener registered below.
     */
    public void refresh() {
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
     * For each received port, the tree is walked in preorder until a node wrapping an object with
     * an equal handle is found; only that first match takes the new data, and ports with no
     * matching node are ignored.
     */
    protected void refreshList(List ports) {
        int count = ports.size();
        for (int j = 0; j < count; j++) {
            boolean found = false;
            BaseData data = (BaseData) ports.get(j);
            for (Enumeration enumer = tree.getRootNode().preorderEnumeration(); enumer.hasMoreElements()
                    && !found;) {
                DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) enumer.nextElement();
                CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
                // Nodes whose data is not a CZFWBaseObject are skipped, so they cannot match a
                // port.
                if (node.getData() instanceof CZFWBaseObject) {
                    if (((CZFWBaseObject) node.getData()).getData().getHandle().equals(data.getHandle())) {
                        found = true;
                        CZFWBaseObject obj = (CZFWBaseObject) node.getData();
                        obj.setData(data);
                        // isAValidPort returns true in this class, so here the error flag is
                        // cleared and the deselect below never fires unless an override returns
                        // false.
                        node.setHasError(!isAValidPort(node));
                        // deselect a selected port that the refresh made invalid
                        if (node.isSelected() && !isAValidPort(node)) {
                            node.setSelected(false);
                        }
                        ((DefaultTreeModel) tree.getJTree().getModel()).nodeChanged(treeNode);
                    }
                }
            }
        }

    }

    /**
     * Lets a card's ports be listed even when its node is disabled, as long as the voice map still
     * reports a port available for the card's slot. Unlike the other lookups, it reads
     * "VoiceCardMap" without checking for null.
     */
    protected boolean forceListOfPhysicals(CZFWCard card) {
        boolean force = false;
        CSCardData data = (CSCardData) card.getData();
        CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
        CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");

        if (voiceMap.isPortAvailable(data.getSlotIndex().getCurrentValue())) {
            force = true;
        }
        return force;
    }

    /**
     * When the card's slot has a port available, this clears the card's error and enables it. If
     * the card is also selected, its error-free port children are enabled too. When no port is
     * available, nothing is changed.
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
     * Marks the card node as over its VCL limit and disables every port child that has no error of
     * its own, whether or not the card is selected.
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

    private void exceededVCLs(CZFWCheckBoxNode node) {
        node.setEnabled(false);
        node.setHasError(true);
        // This error string replaces any earlier one, such as the "No_more_VCs" text set in
        // handleCardListReceived.
        node.setErrorString(CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.subscriber",
                ">1_VCL_on_Card"));
    }

    /**
     * Returns false only in one-VCL-per-card mode when the card's count exceeds the maximum. For
     * example, a count one above MAX_ALLOWED_VCLS_PER_CARD disables the card and its ports. A
     * missing voice map, or a null count, returns true and leaves the nodes unchanged.
     */
    public boolean cardVCLPassesStateCheck(CSCardData data) {
        boolean passes = true;
        CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
        if (parent.getDataForKey("VoiceCardMap") != null) {
            CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");

            if (voiceMap.oneVCLPerCardMode()) {
                Integer num = voiceMap.getNumberVCLsOnCard(data.getSlotIndex().getCurrentValue());
                if (num == null)
                    return true;

                if (num.intValue() > CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                    exceededMaxAllowedVCLs(data);
                    passes = false;
                }

                else if (num.intValue() <= CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                    numberVCLsNoMatter(data);
                }
            }

            else {
                numberVCLsNoMatter(data);
            }
        }

        return passes;
    }

    /**
     * Each applicable item becomes a card node. A slot with no port available leaves the node
     * disabled, without a listener, and showing "No_more_VCs". In one-VCL-per-card mode, a count
     * above the maximum then sets the over-limit error as well.
     */
    protected void handleCardListReceived(List list) {
        CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
        CZFWCardContainer container = new CZFWCardContainer(devObj);
        int count = list.size();
        for (int i = 0; i < count; i++) {
            BaseData data = (BaseData) list.get(i);
            if (isApplicable(data)) {
                BaseHandle handle = data.getHandle();
                CZFWCard card = (CZFWCard) container.createInstance(data, handle.getHandleId());
                CZFWCheckBoxNode node = new CZFWCheckBoxNode(card.getName(), card);
                node.setCheckboxNodeListener(listener);
                CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
                if (parent.getDataForKey("VoiceCardMap") != null) {
                    CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");

                    if (!voiceMap.isPortAvailable(((CSCardData) data).getSlotIndex().getCurrentValue())) {
                        node.setEnabled(false);
                        node.setCheckboxNodeListener(null);
                        node.setHasError(true);
                        node.setErrorString(CZRResBundle.getString(
                                "com.dorvovan.zms.cz.service.config.",
                                "properties.subscriber",
                                "No_more_VCs"));
                    }

                    if (voiceMap.oneVCLPerCardMode()) {
                        Integer num = voiceMap.getNumberVCLsOnCard(((CSCardData) data).getSlotIndex().getCurrentValue());
                        if (num != null) {
                            if (num.intValue() > CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                                exceededVCLs(node);
                            }
                        }
                    }
                }
                // Every card starts unselected, and any listener is told so with the card's name
                // and object.
                node.setSelected(false);

                // the panel using this does not always supply a listener
                if (listener != null) {
                    listener.nodeUnselected(card.getName(), card);
                }
                // For these device kinds only one card is kept. Each applicable card clears the
                // root's children and becomes the new rootNode, so the last applicable card wins
                // and is forced enabled and selected.
                if ( CZFWModelUtils.isZEdge(devObj.getData()) ||
                        TypeUtils.isZRG(devObj.getData()) || TypeUtils.isZEdge6200(devObj.getData()) || TypeUtils.isMalcRaptorXP(devObj.getData())) {
                    node.setEnabled(true);
                    node.setSelected(true);
                    hierarchy.removeChildren(CZFWHierarchy.root);
                    hierarchy.addChild(CZFWHierarchy.root,node);
                    rootNode = node;
                }
                else{
                    // For other devices, cards are added as children of the current rootNode.
                    hierarchy.addChild(rootNode, node);
                }
            }
        }

    }

    /**
     * Accepts every port here, and being protected it can be overridden to flag ports as invalid
     * in refreshList.
     */
    protected boolean isAValidPort(CZFWCheckBoxNode node) {
        return true;
    }

    /**
     * Requests the IsdnBri_Physical list for each card whose ports should be shown, raising the
     * counter once before each request.
     */
    protected void getPhysicalsFromCards() {
        boolean finished = false;
        if (CZFWModelUtils.isZEdge(device) || TypeUtils.isZRG(device) || TypeUtils.isZEdge6200(device)
                || TypeUtils.isMalcRaptorXP(device)) {
            Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
            // The single-card devices keep exactly one node under the root, and get(0) throws if
            // handleCardListReceived added none.
            CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) vec.get(0);
            increaseCounter();
            BaseData data = ((CZFWCard) cardNode.getData()).getData();
            BaseFilter filter = new BaseFilter("IsdnBri_Physical");
            list(data.getHandle(), filter);
        }

        else {
            Vector cardList = hierarchy.getChildren(rootNode);
            if (cardList != null) {
                int count = cardList.size();
                BaseFilter filter = new BaseFilter("IsdnBri_Physical");
                int enabledCards = 0;
                for (int i = 0; i < count; i++) {
                    CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
                    // A disabled card is still listed when forceListOfPhysicals reports a port
                    // available for its slot.
                    if (cardNode.isEnabled() || forceListOfPhysicals((CZFWCard) cardNode.getData())) {
                        enabledCards++;
                        increaseCounter();
                        BaseData data = ((CZFWCard) cardNode.getData()).getData();
                        list(data.getHandle(), filter);
                    }
                }
                // No list request was issued, so initComplete is called directly here. The same
                // happens when the root has no child list.
                if (enabledCards < 1)
                    finished = true;
            }

            else {
                finished = true;
            }
        }

        if (finished) {
            initComplete();

        }

    }
}
