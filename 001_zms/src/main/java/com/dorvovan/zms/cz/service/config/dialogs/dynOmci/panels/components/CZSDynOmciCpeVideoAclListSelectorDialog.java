/*
 * Lets the user pick a device's CPE video ACL entries in a checkbox tree and writes the chosen ACL
 * indexes back into the calling field as a space-separated string. The constructor wires a list
 * delegate and asks it for the device's DynOmciCpeVideoAcl objects. The delegate's notification
 * runs listReceived, which builds the tree, checks the indexes already in the field, and only then
 * packs and shows the dialog. OK turns the checked nodes back into text through processSelections;
 * Cancel just hides the dialog. The index-to-node map built with the tree is the state these steps
 * share.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoAclData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultTreeModel;

public class CZSDynOmciCpeVideoAclListSelectorDialog extends CZFWSimpleDlg implements ActionListener {

    /**
     * Used both as the dialog title and as the label of the tree's top node.
     */
    private final static String title = "CPE Video ACL";

    public CZSDynOmciCpeVideoAclListSelectorDialog(JDialog parent, CZFWComponentContainer container, CZFWBaseDevice device, CZSDynOmciCpeVideoAclListField field) {
        super(parent, title, true, null);

        this.container = container;
        this.device = device;
        selectFiled = field;

        // The notification listener must be registered before list() is called, otherwise the
        // result would never reach listReceived; the dialog stays hidden until that notification
        // builds the tree.
        initDelegates();
        listDelegate.list();
    }

    /**
     * Dispatches on the action command string of the OK and Cancel buttons; any other command is
     * ignored.
     */
    public void actionPerformed(ActionEvent e) {
        String str = e.getActionCommand();

        if (str.compareTo("CZFWStdBtn-Ok") == 0) {
            okWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Cancel") == 0) {
            cancelWasChosen();
        }
    }

    /**
     * Supplies only OK and Cancel: the help button is removed from the standard set.
     */
    protected CZFWStandardButtonSet getButtonSet() {
        CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
        buttonSet.removeHelpButton();
        return buttonSet;
    }

    /**
     * Builds an empty scroll pane below two 4-pixel vertical struts. createSelectionTree later
     * puts the tree into this scroll pane's viewport, so the panel must exist before the list
     * arrives.
     */
    protected JPanel createContextPanel() {
        JPanel contextPanel = new JPanel();
        contextPanel.setLayout(new BorderLayout());
        Box contextPanelBox = Box.createHorizontalBox();
        contextPanel.add(contextPanelBox, BorderLayout.CENTER);

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
        treePanel.add(Box.createVerticalStrut(4));
        treePanel.add(Box.createVerticalStrut(4));

        scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        treePanel.add(scrollPane);
        contextPanelBox.add(treePanel);

        return contextPanel;
    }

    /**
     * A null list leaves the tree unbuilt and the dialog never shown.
     */
    protected void listReceived(List list) {
        if (list != null) {
            createSelectionTree(list);
        }
    }

    /**
     * Builds one unchecked node per received entry under a top node, labelled with its ACL index
     * string, and records each node in the map under that same string. That string is what
     * preselection looks up and what OK writes back.
     */
    private void createSelectionTree(List list) {
        CZFWCheckBoxNode root = new CZFWCheckBoxNode(title);

        CZFWHierarchy hierarchy = new CZFWHierarchy();
        hierarchy.addChild(CZFWHierarchy.root, root);
        // Populate tree with CPE video ACL entries, keyed by ACL index
        CSDynOmciCpeVideoAclData pweData = null;
        CZFWCheckBoxNode choice = null;
        videoAclList = new HashMap();

        String label = "";
        for (int i = 0; i < list.size(); i++) {
            pweData = (CSDynOmciCpeVideoAclData) list.get(i);
            label = pweData.getAclIndex().getCurrentValueAsString();

            choice = new CZFWCheckBoxNode(label, pweData);
            choice.setSelected(false);
            hierarchy.addChild(root, choice);
            // A later entry with the same index replaces the earlier node in the map, so only the
            // later node is read back on OK, though both appear in the tree.
            videoAclList.put(pweData.getAclIndex().getCurrentValueAsString(), choice);

        }

        // preselect the entries already listed in the field
        String curValue = selectFiled.getText();
        // Preselection is skipped when the field holds CZFWCommonConstants.CLEAR_TEXT.
        if (null != curValue && !curValue.equals(CZFWCommonConstants.CLEAR_TEXT)) {
            updateSelectionTree(curValue);
        }
        CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
        tree.setExclusiveBranchModeDisabled();
        // The model is reloaded after the tree is placed so the check states set during
        // preselection are displayed.
        scrollPane.getViewport().add(tree.getJTree());
        ((DefaultTreeModel) tree.getJTree().getModel()).reload();

        // Packing sizes the dialog to the filled tree before it is shown.
        this.pack();
        this.setVisible(true);
    }

    /**
     * Splits the field text on whitespace and checks each node whose index matches a token. For
     * example, "3 7 9" checks the nodes for 3 and 7 if no entry has index 9; unmatched tokens are
     * ignored.
     */
    private void updateSelectionTree(String curValue) {
        CZFWCheckBoxNode choice = null;
        StringTokenizer strTok = new StringTokenizer(curValue);
        while (strTok.hasMoreElements()) {
            choice = (CZFWCheckBoxNode) videoAclList.get(strTok.nextElement());
            if (choice != null) {
                choice.setSelected(true);
            }
        }
    }

    /**
     * Joins the indexes of all checked nodes with spaces and trims the result. Checked 3 and 7
     * give " 3 7 ", stored as "3 7"; order follows the HashMap's iteration, not the list order.
     * With nothing checked, the trimmed text is empty and "0" is stored instead.
     */
    private void processSelections() {
        StringBuffer selectValue = new StringBuffer(" ");
        CZFWCheckBoxNode choice = null;
        Iterator choices = videoAclList.values().iterator();
        while (choices.hasNext()) {
            choice = (CZFWCheckBoxNode) choices.next();
            if (choice.isSelected()) {
                selectValue.append(((CSDynOmciCpeVideoAclData) choice.getData()).getAclIndex().getCurrentValueAsString());
                selectValue.append(" ");
            }
        }
        if (!selectValue.toString().trim().equalsIgnoreCase("")) {
            selectFiled.setText(selectValue.toString().trim());
        } else { //clear the field when no selected
            selectFiled.setText("0");
        }
    }

    /**
     * Targets the device's handle and the DynOmciCpeVideoAcl object type; the delegate's result is
     * passed to listReceived as a List.
     */
    private void initDelegates() {
        listDelegate = new CZSListDelegate(device.getData().getHandle(), "DynOmciCpeVideoAcl");
        listDelegate.setComponent(this.getParent());
        listDelegate.setNotifyOnError(true);
        listDelegate.setObjectType("DynOmciCpeVideoAcl");

        listDelegate.addNotificationListener(
                new CZFWNotifyListener() {

                    public void notify(Object list) {
                        listReceived((List) list);
                    }
                });
    }

    /**
     * The field is updated before the dialog is hidden.
     */
    private void okWasChosen() {
        processSelections();
        this.setVisible(false);
    }

    /**
     * Hides the dialog and leaves the field's text unchanged.
     */
    private void cancelWasChosen() {
        this.setVisible(false);
    }
    //*********************************************************** Data Members *
    private CZFWComponentContainer container;
    private JScrollPane scrollPane;
    private CZSListDelegate listDelegate;
    private CZFWBaseDevice device = null;
    /**
     * Read for preselection when the tree is built and written on OK.
     */
    private CZSDynOmciCpeVideoAclListField selectFiled = null;
    /**
     * Maps ACL index strings to their tree nodes; rebuilt on each received list.
     */
    private HashMap videoAclList = null;

}
