/*
 * Shows a device and its child objects as a checkbox tree. The constructor connects a list
 * delegate, whose notifications go to listReceived, and creates the scrollable tree. initialize
 * calls buildHierarchy, which puts a root node for the device into a new hierarchy and asks the
 * delegate for the device's children, filtered by getFilter. Each list that arrives goes to the
 * abstract handleListReceived. initComplete then builds the tree from the hierarchy and root node,
 * adds it and notifies the init-complete listener. setDeviceData must be called before initialize,
 * because createRootNode and buildHierarchy both read device.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public abstract class CZFWCheckBoxTreePanel extends CZFWPanel {

    public CZFWCheckBoxTreePanel(CZFWComponentContainer container, String title, boolean addBorder) {

        super(container, title, addBorder);
        setupListDelegate();
        setLayout(new BorderLayout());
        tree = new CZFWScrollableCheckBoxTree(getContainer());

        // These two calls must come after the tree is created, since both setters pass the size on
        // to tree before storing it.
        setMinDimension(new Dimension(300, 150));
        setPrefDimension(new Dimension(400, 200));
    }

    public void setupListDelegate() {
        listDelegate = new CZSListDelegate();
        listDelegate.setRequestContainer(getContainer());
        CZFWNotifyListener nl1 = new CZFWNotifyListener() {
            public void notify(Object o) {
                // The type passed on is whatever setObjectType last stored; the filter-based list
                // call does not change it, so it may be null or stale.
                listReceived(listDelegate.getObjectType(), (List) o);
            }
        };
        listDelegate.addNotificationListener(nl1);
    }

    public void initialize() {
        buildHierarchy();
    }

    public void initComplete() {
        // rootNode exists only after buildHierarchy has run createRootNode, so initialize must
        // come first.
        tree.createTree(hierarchy, rootNode);
        add(tree, BorderLayout.CENTER);
        setMinimumSize(minDim);
        setPreferredSize(prefDim);
        repaint();
        if (initCompleteListener != null) {
            initCompleteListener.notify(new Boolean(true));
        }
    }

    public void setInitCompleteListener(CZFWNotifyListener listener) {
        initCompleteListener = listener;
    }

    public CSDeviceData getDeviceData() {
        return device;
    }

    public void setDeviceData(CSDeviceData data) {
        device = data;
    }

    public void setViewOnly(boolean set) {
        super.setViewOnly(set);
        // Besides the panel's own view-only handling, the tree's read-only state is set to the
        // same value.
        tree.setReadOnly(set);
    }

    public Dimension getMinDimension() {
        return minDim;
    }

    public void setMinDimension(Dimension dim) {
        tree.setMinDimension(dim);
        minDim = dim;
    }

    public Dimension getPrefDimension() {
        return prefDim;
    }

    public void setPrefDimension(Dimension dim) {
        tree.setPrefDimension(dim);
        prefDim = dim;
    }

    public CZFWHierarchy getHierarchy() {
        return hierarchy;
    }

    public CZFWHierarchy buildHierarchy() {
        hierarchy = new CZFWHierarchy();
        // The root node hangs under the hierarchy's static root, and buildHierarchy replaces any
        // earlier hierarchy.
        hierarchy.addChild(CZFWHierarchy.root, createRootNode());
        // No list comes back from this call; the children arrive later through the notification
        // listener set up in setupListDelegate.
        list(device.getHandle(), getFilter());
        return hierarchy;
    }

    protected CZFWCheckBoxNode createRootNode() {
        // The node is labelled with the device handle's object name and carries the device as its
        // data.
        rootNode = new CZFWCheckBoxNode(device.getHandle().getObjectName(), device);
        rootNode.setSelected(false);
        return rootNode;
    }

    public CZFWCheckBoxNode getRootNode() {
        return rootNode;
    }

    protected BaseFilter getFilter() {
        return new BaseFilter(getFilterType());
    }

    protected String getFilterType() {
        return "Card";
    }

    public Vector getSelectedObjects() {
        Vector list = new Vector();
        for (Enumeration e = hierarchy.getElements(); e.hasMoreElements();) {
            CZFWCheckBoxNode node = (CZFWCheckBoxNode) e.nextElement();
            // A checked node that is disabled is left out. The result follows the order of the
            // hierarchy's enumeration, and it is empty when nothing is checked.
            if (node.isSelected() && node.isEnabled()) {
                list.addElement(node.getData());
            }
        }
        return list;
    }

    protected void list(BaseHandle parent, String objectType) {
        listDelegate.setParent(parent);
        listDelegate.setObjectType(objectType);
        listDelegate.list();
    }

    protected void list(BaseHandle parent, BaseFilter filter) {
        listDelegate.setParent(parent);
        listDelegate.setFilter(filter);
        listDelegate.list();
    }

    public void refresh() {
    // do nothing
    }

    protected void listReceived(String objType, List list) {
        // Lists that arrive after dispose has cleared hierarchy are dropped, and so are null
        // lists.
        if (hierarchy != null && list != null) {
            handleListReceived(objType, list);
        }
    }

    protected abstract void handleListReceived(String objType, List list);

    protected boolean isApplicable(BaseData data) {
        return true;
    }

    public CZFWScrollableCheckBoxTree getScrollableTree() {
        return tree;
    }

    public void dispose() {
        // Once this runs, tree and hierarchy are null, so any list delivered afterwards is ignored
        // by listReceived.
        super.dispose();

        if (tree != null) {
            tree.dispose();
            tree = null;
        }

        if (listDelegate != null) {
            listDelegate.dispose();
            listDelegate = null;
        }

        if (hierarchy != null) {
            hierarchy.remove(null);
            hierarchy = null;
        }

        device = null;
        rootNode = null;
        minDim = null;
        prefDim = null;
    }

    protected CZFWScrollableCheckBoxTree tree = null;
    protected CSDeviceData device = null;
    protected CZSListDelegate listDelegate = null;
    protected CZFWHierarchy hierarchy = null;
    protected CZFWCheckBoxNode rootNode = null;
    protected Dimension minDim = null;
    protected Dimension prefDim = null;
    protected CZFWNotifyListener initCompleteListener;
}
