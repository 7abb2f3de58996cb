/*
 * Builds a check-box tree of a device's cards and the ports that can carry VLAN bridges, loading
 * GPON ONUs only when their OLT node is first expanded. Card and port filters narrow what is
 * listed. Listing replies reach handlePhysicalListRetrieved. It adds OLT nodes with a
 * "retrieving..." placeholder child, hangs ONUs under their OLT in both the hierarchy and the
 * Swing tree model, and passes every other record to the base class one at a time. The will-expand
 * listener, registered in initComplete, uses the inherited expandedOLTs set so each OLT's ONUs are
 * requested only on its first expansion.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWAtmPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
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
 * This is a specialized implementation of the AtmPhysicalCheckBoxTree
 * panel. ONUs are loaded lazily, only when their OLT node is expanded.
 * 
 */
public class CZSVlanBridgePhyCheckBoxTree extends CZFWAtmPhysicalCheckBoxTreePanel implements TreeWillExpandListener {
    /**
     * Set in the constructor and read by both GPON filter methods, which check this device's type
     * and running software version for dynamic GEM port support.
     */
    CZFWBaseDevice deviceObj;

    public CZSVlanBridgePhyCheckBoxTree(CZFWComponentContainer container, CZFWBaseDevice device) {
        super(container, device, CZFWAtmPhysicalCheckBoxTreePanel.NONE);
        // save this
        this.deviceObj = device;
    }

    public void initComplete() {
        super.initComplete();
        JTree tree = getScrollableTree().getCheckBoxTree().getJTree();
        // Registers this panel on the JTree reached through the scrollable tree, so treeWillExpand
        // runs before any of its nodes opens.
        tree.addTreeWillExpandListener(this);
    }

    protected boolean isApplicable(BaseData f) {
        // A record is accepted only if TypeUtils calls it VLAN-bridge-capable and it is not a
        // proxy port. A record whose super type is Physical is also rejected when its ifIndex is
        // null or 0, unless DB-only mode is on. For example, a bridge-capable port with ifIndex 0
        // is shown only in DB-only mode.
        boolean valid = false;
        BaseHandle handle = f.getHandle();
        if (TypeUtils.isVlanBridgeCapablePhysical(f)) {
            valid = true;

            // Make proxy ports unreachable
            if (TypeUtils.isProxyPort(handle.getTypeAsString())) {
                valid = false;
            }
        }

        // Physical ports need an ifIndex other than 0
        if (handle.getSuperType().equals("Physical")) {
            // Records with super type Physical are cast to CSPhysicalData to read the ifIndex.
            ZInteger zIfIndex = ((CSPhysicalData) f).getIfIndex();
            // In DB-only mode the ifIndex test is skipped, so the record keeps the result of the
            // capability and proxy checks.
            if (!CZAAppController.IS_DB_ONLY) {
                if (zIfIndex == null || zIfIndex.getCurrentValue() == 0) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    public boolean isCardApplicable(String cardType) {
        boolean valid = false;

        // deviceType is inherited from the base panel; type 2 uses the BAN card test and every
        // other type uses the general VLAN bridge card test.
        if (2 == deviceType) {
            valid = TypeUtils.isVlanBridgeCapableBanCard(cardType);
        } else {
            valid = TypeUtils.isVlanBridgeCapableCard(cardType);
        }

        return valid;
    }

    protected BaseFilter getPhysicalFilter(BaseData data) {
        BaseFilter filter = null;
        // Chooses what to list under a card. The four GPON OLT card types list GponOlt_Physical
        // records when dynamic GEM ports are supported and GponPort_Physical records otherwise.
        // Mx1uFamily cards query Physical with Type elements for ONU and GPON port types. Every
        // other card uses the base filter.
        String cardType = data.getHandle().getTypeAsString();
        if (cardType.equals("MalcGpon_Card") || cardType.equals("Mx4Gpon_Card") || cardType.equals("Mx4NewGpon_Card")
                || cardType.equals("Mx8Gpon_Card")) {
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

    protected BaseFilter getONUPhysicalFilter(BaseData data) {
        BaseFilter filter = null;
        // The card type comes from the parent handle of the OLT record, so the record's handle
        // must be an EntityHandle.
        String cardType = ((EntityHandle) data.getHandle()).getParentHandle().getTypeAsString();
        // MalcGpon_Card is not in this list, so for it, and for every other card type, null is
        // returned and no ONU request is sent.
        if (cardType.equals("Mx4Gpon_Card") || cardType.equals("Mx4NewGpon_Card") || cardType.equals("Mx8Gpon_Card")
                || cardType.equals("Mx1uFamily_Card")) {
            if (TypeUtils.isGponDynamicGemPortsSupported(deviceObj.getType(), deviceObj.getSwRunningVersion())) {
                filter = new BaseFilter("GponOnu_Physical");
            } else {
                filter = new BaseFilter("GponPort_Physical");
            }
        }
        return filter;
    }

    private void getONUsFromOLTs(BaseData parentData) {
        BaseFilter filter = getONUPhysicalFilter(parentData);
        // send request if needed
        if (filter != null) {
            list(parentData.getHandle(), filter);
            increaseCounter();
        }
    }

    protected CZFWCheckBoxNode getParentNode(Vector cardList, PhysicalHandle handle) {
        CZFWCheckBoxNode node = null;
        PhysicalHandle parentHandle = null;
        int i = 0;
        int count = 0;
        int j = 0;
        int tempCount = 0;
        Vector tempList = null;
        CZFWCheckBoxNode tempNode = null;

        // For an ONU handle, the children of each Mx8, Mx4, Mx4New or Mx1uFamily GPON card node
        // are searched for the node whose physical handle equals the ONU's parent, and the first
        // match is returned. Any other handle, or an ONU with no match, falls back to the base
        // lookup.
        if (handle instanceof GponOnuPhysicalHandle) {
            parentHandle = (PhysicalHandle) handle.getParentHandle();
            count = cardList.size();
            for (i = 0; i < count; i++) {
                node = (CZFWCheckBoxNode) cardList.elementAt(i);
                BaseData data = ((CZFWCard) node.getData()).getData();
                CardHandle cardHandle = (CardHandle) data.getHandle();
                if (cardHandle.getType().getCurrentValue().equals("Mx8Gpon_Card")
                        || cardHandle.getType().getCurrentValue().equals("Mx4Gpon_Card")
                        || cardHandle.getType().getCurrentValue().equals("Mx4NewGpon_Card")
                        || cardHandle.getType().getCurrentValue().equals("Mx1uFamily_Card")) {
                    tempList = hierarchy.getChildren(node);
                    tempCount = tempList.size();
                    for (j = 0; j < tempCount; j++) {
                        tempNode = (CZFWCheckBoxNode) tempList.elementAt(j);
                        data = ((CZFWPhysical) tempNode.getData()).getData();
                        PhysicalHandle h = (PhysicalHandle) data.getHandle();
                        if (h.equals(parentHandle)) {
                            node = tempNode;
                            return node;
                        }
                    }
                }
            }
        }
        node = super.getParentNode(cardList, handle);
        return node;
    }

    protected void handlePhysicalListRetrieved(List ports) {
        int i = 0;
        int count = 0;
        Vector vec = null;
        CZFWBaseObject phys = null;
        BaseData data = null;
        PhysicalHandle handle = null;
        CZFWCheckBoxNode parent = null;
        CZFWCheckBoxNode node = null;
        CZFWModelFactory factory = null;
        DefaultTreeModel treeModel = null;
        DefaultMutableTreeNode treeNode = null;
        CZFWCard card = null;
        CZFWPhysical physicalObj = null;
        CZFWPhysicalContainer container = null;
        // Each record is handled by its type string: OLTs become new nodes under their card, ONUs
        // are attached under their OLT node, and everything else goes to the base class.
        count = ports.size();
        for (i = 0; i < count; i++) {
            data = (BaseData) ports.get(i);
            // Special case to handle retrieving of OLTs and ONUs.
            if (data.getTypeAsString().equals("GponOlt_Physical")) {
                handle = (PhysicalHandle) data.getHandle();
                // On CPE and 1U products, the first child of the hierarchy root is taken as the
                // card without searching. Other devices search the root node's children with
                // getParentNode.
                if (TypeUtils.isCPE(this.device) || TypeUtils.is1UProduct(this.device)) {
                    vec = hierarchy.getChildren(CZFWHierarchy.root);
                    parent = (CZFWCheckBoxNode) vec.get(0);
                } else {
                    vec = hierarchy.getChildren(rootNode);
                    parent = getParentNode(vec, handle);
                }
                // The parent must hold a CZFWCard. If the factory returns no container for the OLT
                // type, a plain physical container is built on the card instead.
                card = (CZFWCard) parent.getData();
                factory = new CZFWModelFactory();
                container = (CZFWPhysicalContainer) factory.createContainer(handle.getTypeAsString(), card);
                if (null == container) {
                    container = new CZFWPhysicalContainer(card);
                }
                phys = container.createInstance(data);
                // New OLT nodes start unchecked, are flagged with an error when isAValidPort
                // rejects them, and are enabled only if the card node is selected.
                node = new CZFWCheckBoxNode(phys.getName(), phys);
                // set initial state of checkbox to be unchecked
                node.setSelected(false);
                // determin if we should make the checkbox disable
                node.setHasError(!isAValidPort(node));
                // set in parent's state
                node.setEnabled(parent.isSelected());
                hierarchy.addChild(parent, node);
                // dummy node
                dummyNode.setSelected(false);
                // The shared placeholder is added under the OLT, disabled and unchecked, so the
                // OLT has a child before its ONUs are loaded and the placeholder cannot be picked.
                dummyNode.setEnabled(false);
                hierarchy.addChild(node, dummyNode);
            } else if (data.getTypeAsString().equals("GponOnu_Physical")) {
                data = (BaseData) ports.get(i);
                handle = (PhysicalHandle) data.getHandle();
                // ONUs always go under the OLT node found by getParentNode, on every device kind.
                if (TypeUtils.isCPE(this.device) || TypeUtils.is1UProduct(this.device)) {
                    vec = hierarchy.getChildren(CZFWHierarchy.root);
                    parent = getParentNode(vec, handle);
                } else {
                    vec = hierarchy.getChildren(rootNode);
                    parent = getParentNode(vec, handle);
                }
                // The parent here is the OLT node, so its data is a CZFWPhysical, which serves as
                // the container for the ONU instance.
                physicalObj = (CZFWPhysical) parent.getData();
                treeModel = (DefaultTreeModel) getScrollableTree().getCheckBoxTree().getJTree().getModel();
                // Searches from the model root for the Swing node whose check-box data has the
                // same handle as the OLT record.
                treeNode = getTreeNode((DefaultMutableTreeNode) treeModel.getRoot(),
                                ((CZFWBaseObject) parent.getData()).getData());
                container = new CZFWPhysicalContainer(physicalObj);
                if (container != null) {
                    phys = container.createInstance(data);
                    node = new CZFWCheckBoxNode(phys.getName(), phys);
                    // set initial state of checkbox to be unchecked
                    node.setSelected(false);
                    // determin if we should make the checkbox disable
                    node.setHasError(!isAValidPort(node));
                    // set in parent's state
                    node.setEnabled(parent.isSelected());
                    hierarchy.addChild(parent, node);
                    // insertNodeInto notifies the model's listeners, so the displayed tree shows
                    // the ONU at once. The first ONU under an OLT that holds only the placeholder
                    // goes in at index 1. The placeholder at index 0 is then removed.
                    treeModel.insertNodeInto(new DefaultMutableTreeNode(node, false), treeNode,
                                    treeNode.getChildCount());

                    // notify that the tree is complete
                    if (initCompleteListener != null) {
                        // When a listener is set, it is notified after each ONU is added, not just
                        // once per list.
                        initCompleteListener.notify(new Boolean(true));
                    }

                    // Remove the "retrieving..." child node if one exists.
                    DefaultMutableTreeNode dummyTreeNode = (DefaultMutableTreeNode) treeNode.getChildAt(0);
                    // Only child 0 is compared with the placeholder. Once it has been removed from
                    // both the model and the hierarchy, later ONUs find an ONU at index 0 and
                    // leave the tree alone.
                    if (dummyTreeNode.getUserObject().equals(dummyNode)) {
                        treeModel.removeNodeFromParent(dummyTreeNode);
                        hierarchy.removeChild(parent, dummyNode);
                    }
                }
            } else {

                // ------------------------------------------------------------
                // Call to the base class to save big amount of code duplication.
                // We pass the superclass a small list containing this data packet
                // so that it can process it normally.
                // ------------------------------------------------------------
                data = (BaseData) ports.get(i);
                ArrayList m = new ArrayList();
                m.add(data);
                super.handlePhysicalListRetrieved(m);
            }
        }
    }

    public DefaultMutableTreeNode getTreeNode(DefaultMutableTreeNode node, BaseData data) {
        // Depth-first search that returns the first node, parent before children, whose check-box
        // data has the same handle as data. It returns null when nothing matches or a node holds
        // no check-box object.
        CZFWCheckBoxNode cbNode = (CZFWCheckBoxNode) node.getUserObject();
        if (cbNode != null) {
            Object cbData = cbNode.getData();
            if (cbData != null && handlesMatch(cbData, data)) {
                return node;
            }
            Enumeration childNodes = node.children();
            while (childNodes.hasMoreElements()) {
                DefaultMutableTreeNode matchedNode = getTreeNode((DefaultMutableTreeNode) childNodes.nextElement(),
                                data);
                if (matchedNode != null) {
                    return matchedNode;
                }
            }
        }
        return null;
    }

    private boolean handlesMatch(Object lhsData, BaseData rhsData) {
        BaseHandle lhs = null;
        // The left side may be a model object or raw BaseData. Both are reduced to a handle and
        // compared with equals against the right side's handle.
        if (lhsData instanceof CZFWBaseObject) {
            lhs = ((CZFWBaseObject) lhsData).getHandle();
        } else {
            lhs = ((BaseData) lhsData).getHandle();
        }
        if (lhs.equals(rhsData.getHandle())) {
            return true;
        }
        return false;
    }

    public void treeWillExpand(TreeExpansionEvent event) {
        // get the node being expanded
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
        // Each expanded node must wrap a CZFWCheckBoxNode holding a CZFWInstance. Only OLT data
        // starts a load.
        CZFWCheckBoxNode checkboxNode = (CZFWCheckBoxNode) node.getUserObject();
        // get data
        CZFWInstance dataObj = (CZFWInstance) checkboxNode.getData();
        // see if this is a GPON OLT
        if (dataObj.getData() instanceof CSGponOltPhysicalData) {
            // check if we need to retrieve
            if (!expandedOLTs.contains(dataObj.getData())) {
                // retrive and update the UI
                getONUsFromOLTs(dataObj.getData());
                // The OLT is recorded after the request is sent, so later expansions of it send
                // nothing. This listener never vetoes an expansion.
                expandedOLTs.add(dataObj.getData());
            }
        }
    }

    /**
     * Collapsing keeps the loaded ONUs and leaves expandedOLTs unchanged, so reopening an OLT does
     * not fetch again.
     */
    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
        // do nothing
    }

    /**
     * A single placeholder labelled "retrieving..." is shared by every OLT node and is recognised
     * with equals when ONUs arrive.
     */
    private CZFWCheckBoxNode dummyNode = new CZFWCheckBoxNode("retrieving...");
}
