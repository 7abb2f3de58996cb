/*
 * Builds a wizard step that shows a tree of regions and sub-regions and records the node the user
 * picks, for use as one endpoint of a map link. The panel has no attributes of its own. The
 * constructor calls addAttrs, which builds the tree through createTree and createHierarchy and
 * fixes the panel's size at 300 by 360. The tree's selection listener reports into nodeSelected,
 * which stores the chosen tree node and its user object. validateAttrs fails while nothing is
 * selected, and getSelectedDevice returns data only when the selected object's handle is a
 * DeviceHandle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.maplink.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionToolBar;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeSelectionListenerIfc;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;

public class CZSDeviceSelectionPanel extends CZConfigPanel implements CZFWTreeSelectionListenerIfc {

    private JPanel treePanel;

    private JPanel contextPanel;

    private CZTTree tree;

    private CZFWNotifyListener notifyListener;

    private StringBuffer title;

    private Box contextPanelBox;

    /**
     * Stays null until the first selection; a later selection replaces it.
     */
    private CZFWBaseObject selectedNode;

    private JButton okButton;

    private CZTTreeNode selectedTreeNode;

    private CZTTreeSelectionFilter filter;

    private CZFWTreeSelectionToolBar toolbar;

    private CZFWListRequestDataModel model;

    private boolean showActions = false;

    private boolean multiSelection = false;

    public CZSDeviceSelectionPanel(Map applicability, int op, CZFWPanelContainer container) {
        super("DeviceSelection", "properties.mapLink", applicability, op, container);
        addAttrs();
    }

    protected String getPanelTitle() {
        return getString("SelectNode");
    }

    /**
     * Left empty because addAttrs, called from the constructor, builds the tree instead.
     */
    protected void addAttributes() {
        //There is no attributes for this panel; we add the panel manually in addAttrs
    }

    /**
     * Returning true keeps the panel visible even though it registers no attributes.
     */
    public boolean displayIfNoAttributes() {
        return true;
    }

    protected boolean initializeSize() {
        return false; //Let dialog handle initial sizing
    }

    private JPanel selectDevicePanel() {
        JPanel panel = new JPanel(new BorderLayout());
        tree = createTree();
        // The root is expanded and then hidden, with root handles shown, so its children appear as
        // the top-level, expandable entries.
        tree.getTree().setShowsRootHandles(true);
        tree.getRootNode().expand();
        tree.getTree().setRootVisible(false);
        panel.add(tree);

        return panel;
    }

    protected void addAttrs() {

        setLayout(new BorderLayout(5, 5));

        JPanel selectDev = selectDevicePanel();
        add(selectDev, BorderLayout.CENTER);

        setMinimumSize(new Dimension(300, 360));
        setPreferredSize(new Dimension(300, 360));
    }

    public boolean validateAttrs() {

        boolean valid = true;

        //Check to see if a node is selected
        if (selectedNode == null) {
            valid = false;
            // The message is added to the panel's error list, and the wizard checks are then left
            // to report the result.
            addErrorToList(getDisplayString("selectNodeError"));
        }

        return valid;

    }

    protected CZTTree createTree() {

        // The model is built over the region hierarchy from createHierarchy; the tree below
        // displays that model under a new CZFWRoot.
        model = new CZFWListRequestDataModel(createHierarchy());
        model.subscribeForFaultsAndEvents(false);

        // create tree to display the region hierarchy
        //
        tree = new CZTTree(new CZFWRoot(), model);

        // add listener on tree to check for object selection
        //
        tree.addTreeSelectionListener(new CZFWTreeSelectionListener(this));

        return tree;
    }

    protected CZFWModelHierarchy createHierarchy() {

        CZFWModelHierarchy hier = new CZFWModelHierarchy();
        // Below "Root" sits a region container, which initRegions and initSubRegions then fill in.
        hier.addChildContainer("Root", "region");
        CZFWDefaultHierarchy.initRegions(hier);
        CZFWDefaultHierarchy.initSubRegions(hier);
        return hier;
    }

    public void nodeSelected(TreeNode node) {
        // The casts assume every tree node is a CZTTreeNode whose user object is a CZFWBaseObject.
        selectedTreeNode = (CZTTreeNode) node;
        selectedNode = (CZFWBaseObject) selectedTreeNode.getUserObject();
    }

    public CSDeviceData getSelectedDevice() {
        // Must be called only after a node is selected, because selectedNode is used without a
        // null check. For a region node, this returns null instead of data.
        if (!(selectedNode.getHandle() instanceof DeviceHandle)) {
            return null;
        }
        return (CSDeviceData) selectedNode.getData();
    }

    public void dispose() {
        super.dispose();
        // Only the tree reference is dropped here; the other fields keep their values.
        if (tree != null) {
            tree = null;
        }
    }

}
