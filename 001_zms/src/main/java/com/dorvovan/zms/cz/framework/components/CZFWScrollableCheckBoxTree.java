package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCheckUncheckButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWSetResetButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * A scrollable tree of check boxes, optionally with buttons to check or
 * uncheck all nodes and to reset them.
 */
public class CZFWScrollableCheckBoxTree extends JPanel implements ActionListener{
    /**
     * Creates the scrollable check box tree.
     *
     * @param buttonPanel CZFWComponentContainer
     * @param includeButtons boolean
     */
    public CZFWScrollableCheckBoxTree(CZFWComponentContainer buttonPanel,
                                      boolean includeButtons) {
        this.includeButtons = includeButtons;
        init();
    }

    /**
      * Creates the scrollable check box tree.
      *
      * @param buttonPanel CZFWComponentContainer
      */
    public CZFWScrollableCheckBoxTree(CZFWComponentContainer buttonPanel) {
        this(buttonPanel, false);
    }

    /**
     * Creates the scrollable check box tree.
     *
     * @param hier CZFWHierarchy
     * @param root Object
     */
    public CZFWScrollableCheckBoxTree(CZFWHierarchy hier, Object root) {
        // Building from a hierarchy with this constructor always includes the check and reset
        // buttons.
        this(null, true);
        createTree(hier, root);
    }

    /**
     * Creates the scrollable check box tree.
     *
     * @param hier CZFWHierarchy
     * @param root Object
     * @param includeButtons boolean
     */
    public CZFWScrollableCheckBoxTree(CZFWHierarchy hier, Object root,
                                      boolean includeButtons) {
        this(null, includeButtons);

        createTree(hier, root);
    }

    /**
     * Adds an action listener for this component, which is notified of
     * the button actions.
     *
     * @param listener an ActionListener to add.
     */
    public void addActionListener(ActionListener listener) {
        // Only one listener is kept. A later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * Checks or unchecks every enabled node and refreshes the display of
     * all nodes.
     */
    private void updateStateOfNodes(boolean check) {
        // Before createTree is called there is no tree, so this does nothing.
        if(tree == null) {
            return;
        }

        Enumeration nodes = ((DefaultMutableTreeNode)tree.getJTree().
                                         getModel().getRoot()).
                                         breadthFirstEnumeration();
        if(nodes == null) {
            return;
        }
        DefaultMutableTreeNode treeNode;
        CZFWCheckBoxNode checkBoxNode;

        while(nodes.hasMoreElements()) {

            treeNode = (DefaultMutableTreeNode)nodes.nextElement();
            // Every node's user object must be a CZFWCheckBoxNode, or this cast throws.
            checkBoxNode = (CZFWCheckBoxNode)treeNode.getUserObject();
            // Disabled nodes keep their state, but every node is redrawn so the display matches
            // the model.
            if(checkBoxNode.isEnabled()) {
                checkBoxNode.setSelected(check);
            }
            ((DefaultTreeModel)tree.getJTree().getModel()).nodeChanged(
                treeNode);
        }
    }

    /**
     * Saves the selected state of every node in the tree.
     */
    public void saveCheckBoxNodeState () {
        if(tree == null) {
            return;
        }

        Enumeration nodes = ((DefaultMutableTreeNode)tree.getJTree().
                                         getModel().getRoot()).
                                         breadthFirstEnumeration();
        if(nodes == null) {
            return;
        }
        DefaultMutableTreeNode treeNode;
        CZFWCheckBoxNode checkBoxNode;

        while(nodes.hasMoreElements()) {

            treeNode = (DefaultMutableTreeNode)nodes.nextElement();
            checkBoxNode = (CZFWCheckBoxNode)treeNode.getUserObject();
            checkBoxNode.saveSelectedState();
        }
    }


    /**
     * This method is called to inform the widget that all items should be checked
     */
    protected void checkAllWasChosen() {
        // This asks the user first, and nothing changes unless they answer yes. The change is not
        // applied until Apply is clicked elsewhere.
        if(CZFWOptionDialog.showYesNo(this,
                                      "All selected rows will have all statistics enabled.\n" +
                                      "Do you wish to continue? (If yes, you must still click Apply when complete.)")) {
            updateStateOfNodes(true);
        }
    }

    /**
     * This method is called to inform the widget that all items should be unchecked
     */
    protected void uncheckAllWasChosen() {
        if(CZFWOptionDialog.showYesNo(this,
            "All selected rows will have all statistics disabled.\n" +
            "Do you wish to continue? (If yes, you must still click Apply when complete.)")) {
            updateStateOfNodes(false);
        }
    }

    /**
     * This is called by buttons on this component.
     *
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        String str = e.getActionCommand();
        // The outside listener is told about every button action, including check-all after the
        // user answered no.
        if(str.compareTo("CZFWStdBtn-CheckAll") == 0) {
            this.checkAllWasChosen();
        }
        else if(str.compareTo("CZFWStdBtn-UncheckAll") == 0) {
            this.uncheckAllWasChosen();
        }
        if (listener != null){
            listener.actionPerformed(e);
        }
    }

    /**
     * Initialize the class.
     */
    protected void init() {
        setLayout(new GridBagLayout());

        // Setup the tree to be placed on the left
        scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(0,0,0,0);
        c.weightx=.5;
        c.weighty=.5;
        c.fill =GridBagConstraints.BOTH;
        add(scrollPane, c);

        // The button row shares cell (0,0) with the scroll pane as its starting gridx. The inner
        // panel is then placed at row 1, anchored bottom right, below the tree.
        if(includeButtons) {
            c.weightx=0;
            c.weighty=0;
            c.gridx=0;
            c.gridy=0;
            c.fill =GridBagConstraints.NONE;
            c.insets = new Insets(0,0,0,5);
            JPanel panel = new JPanel();
            panel.setLayout(new GridBagLayout());

            CZFWButtonPanel buttonPanel = new CZFWButtonPanel(
                getCheckUncheckButtonSet());
            panel.add(buttonPanel, c);
            c.gridx++;
            buttonPanel = new CZFWButtonPanel(getSetResetButtonSet());
            panel.add(buttonPanel, c);
            c.gridx=0;
            c.gridy=1;
            c.anchor = GridBagConstraints.SOUTHEAST;
            c.insets = new Insets(0,0,0,0);
            add(panel, c);
        }
    }

    /**
     * Returns the button set for check/uncheck checkboxes.
     *
     * @return CZFWStandardButtonSet
     */
    protected CZFWStandardButtonSet getCheckUncheckButtonSet() {
        return new CZFWCheckUncheckButtonSet(this);
    }

    /**
     * Returns the button set for Set/Reset of the check box tree, without
     * the Set button.
     *
     * @return CZFWStandardButtonSet
     */
    protected CZFWStandardButtonSet getSetResetButtonSet() {
        CZFWStandardButtonSet set = new CZFWSetResetButtonSet(this);
        // Only the Reset button is kept from this set.
        set.removeButton("CZFWStdBtn-Set");
        return set;
    }

    /**
     * Returns the minimum dimension for the component
     *
     * @return Dimension
     */
    public Dimension getMinDimension() {
        return minDim;

    }

    /**
     * Sets the minimum dimension for the component
     *
     * @param dim Dimension
     */
    public void setMinDimension(Dimension dim) {
        minDim = dim;
    }

    /**
     * Returns the preferred dimension for the component
     *
     * @return Dimension
     */
    public Dimension getPrefDimension() {
        return prefDim;

    }

    /**
     * Sets the preferred dimension for the component
     *
     * @param dim Dimension
     */
    public void setPrefDimension(Dimension dim) {
        prefDim = dim;
    }


    /**
     * Passes the child unselect setting on to the tree, if there is one.
     *
     * @param unselect boolean
     */
    public void setChildUnselect(boolean unselect){
        if(tree != null){
            tree.setChildUnselect(unselect);
        }
    }


    /**
     * Creates the tree to be shown
     *
     * @param hierarchy CZFWHierarchy
     * @param root Object
     */
    public void createTree(CZFWHierarchy hierarchy, Object root) {
        tree = new CZFWCheckBoxTree(hierarchy, root);
        // The JTree becomes the viewport's view. Calling this again adds a new tree without
        // disposing the old one.
        scrollPane.getViewport().add(tree.getJTree());

        // minDim is null unless setMinDimension was called first, which leaves the minimum size to
        // be computed.
        setMinimumSize(minDim);
        ((DefaultTreeModel)tree.getJTree().getModel()).reload();
    }

    /**
     * Gets the underlying JTree object
     */
    public JTree getJTree() {
        // This throws NullPointerException if called before createTree.
        return tree.getJTree();
    }

    /**
     * Gets the underlying CZFWCheckBoxTree
     */
    public CZFWCheckBoxTree getCheckBoxTree() {
        return tree;
    }

    /**
     * This method is used set the readOnly way for this component
     * @param readOnly
     */
    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;

        // This only ever turns read-only on for the tree. Passing false updates the flag but
        // leaves the tree read-only.
        if(tree != null && readOnly) {
            tree.setReadOnly(true);
        }
    }

    /**
     * This method is used to get readonly status of this component
     *
     * @return boolean
     */
    public boolean isReadOnly() {
        return isReadOnly;
    }

    /**
     * Returns a vector of CZFWCheckBoxNode objects for those nodes that are
     * both selected and enabled.
     *
     * @return Vector of CZFWCheckBoxNode objects.
     */
    public Vector getSelectedChoices() {
        if(tree == null) {
            return new Vector(0);
        }

        Enumeration nodes = ((DefaultMutableTreeNode)tree.getJTree().
                                         getModel().getRoot()).
                                         breadthFirstEnumeration();
        if(nodes == null) {
            return new Vector(0);
        }

        Vector list = new Vector();

        DefaultMutableTreeNode treeNode;
        CZFWCheckBoxNode checkBoxNode;

        while(nodes.hasMoreElements()) {
            treeNode = (DefaultMutableTreeNode)nodes.nextElement();
            checkBoxNode = (CZFWCheckBoxNode)treeNode.getUserObject();
            // Selected but disabled nodes are left out, so the result matches what check-all and
            // uncheck-all can change.
            if(checkBoxNode.isSelected() && checkBoxNode.isEnabled()) {
                list.add(checkBoxNode);
            }
        }
        return list;
    }

    /**
     * Returns the root node of the tree, or null if there is no tree.
     */
    public DefaultMutableTreeNode getRootNode() {
        if(tree == null) {
            return null;
        }
        return (DefaultMutableTreeNode)tree.getJTree().getModel().getRoot();
    }

    /**
     * Provides for memory cleanup and related allocated object disposal.
     */
    public void dispose() {
        if(tree != null) {
            tree.dispose();
            tree = null;
        }
        if(scrollPane != null) {
            scrollPane.removeAll();
            scrollPane = null;
        }
        if (listener != null){
            listener = null;
        }
    }

    /** State of the component - readOnly or not? */
    private boolean isReadOnly = false;

    /** The tree shown by the component. */
    private CZFWCheckBoxTree tree = null;

    /** The minimum dimension size for the component. */
    protected Dimension minDim = null;

    /** The preferred dimension size for the component normally. */
    protected Dimension prefDim = null;

    /**
     * This is true if we include the extra buttons and false if not.
     */
    private boolean includeButtons;

    /**
     * The scroll pane on which to display the checkbox tree.
     */
    private JScrollPane scrollPane;

    /**
     * This is the listener of the scrollableCheckBoxTree
     */
    private ActionListener listener;

}
