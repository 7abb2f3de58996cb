/*
 * Lets the user pick a device's CPE video entries in a checkbox tree and writes the chosen video
 * indexes back into a CZSDynOmciCpeVideoListField as a space-separated string. The constructor
 * sets up a list delegate for DynOmciCpeVideo objects and requests the list. The delegate's
 * notification builds the tree, checks indexes already in the field, then packs and shows the
 * dialog. OK converts the checked nodes back to text and Cancel only hides the dialog; both rely
 * on the index-to-node map filled while the tree is built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoData;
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

public class CZSDynOmciCpeVideoListSelectorDialog extends CZFWSimpleDlg implements ActionListener {

    /**
     * Serves as both the dialog title and the tree's top node label.
     */
    private final static String title = "CPE Video";

    public CZSDynOmciCpeVideoListSelectorDialog(JDialog parent, CZFWComponentContainer container, CZFWBaseDevice device, CZSDynOmciCpeVideoListField field) {
        super(parent, title, true, null);

        this.container = container;
        this.device = device;
        selectFiled = field;

        // The listener is registered before list() so the reply reaches listReceived; the dialog
        // becomes visible only once that reply builds the tree.
        initDelegates();
        listDelegate.list();
    }

    /**
     * Chooses OK or Cancel by the button's action command; other commands do nothing.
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
     * Standard OK/Cancel set with the help button taken out.
     */
    protected CZFWStandardButtonSet getButtonSet() {
        CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
        buttonSet.removeHelpButton();
        return buttonSet;
    }

    /**
     * Creates the scroll pane, below two 4-pixel struts, that createSelectionTree fills later; it
     * has to exist before the list is received.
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
     * With a null list no tree is built and the dialog is never shown.
     */
    protected void listReceived(List list) {
        if (list != null) {
            createSelectionTree(list);
        }
    }

    /**
     * Adds one unchecked node per entry under a top node, labelled by its video index string. Each
     * node is kept in the map under that string for preselection and for reading back on OK.
     */
    private void createSelectionTree(List list) {
        CZFWCheckBoxNode root = new CZFWCheckBoxNode(title);

        CZFWHierarchy hierarchy = new CZFWHierarchy();
        hierarchy.addChild(CZFWHierarchy.root, root);
        // Populate tree with CPE video entries, keyed by video index
        CSDynOmciCpeVideoData pweData = null;
        CZFWCheckBoxNode choice = null;
        videoList = new HashMap();

        String label = "";
        for (int i = 0; i < list.size(); i++) {
            pweData = (CSDynOmciCpeVideoData) list.get(i);
            label = pweData.getVideoIndex().getCurrentValueAsString();

            choice = new CZFWCheckBoxNode(label, pweData);
            choice.setSelected(false);
            hierarchy.addChild(root, choice);
            // Two entries sharing an index both show in the tree, but the map keeps only the later
            // node, and only that node is read on OK.
            videoList.put(pweData.getVideoIndex().getCurrentValueAsString(), choice);

        }

        // preselect the entries already listed in the field
        String curValue = selectFiled.getText();
        // Preselection is skipped when the field holds CZFWCommonConstants.CLEAR_TEXT.
        if (null != curValue && !curValue.equals(CZFWCommonConstants.CLEAR_TEXT)) {
            updateSelectionTree(curValue);
        }
        CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
        tree.setExclusiveBranchModeDisabled();
        // Reloading the model after placing the tree makes the preselected check states visible.
        scrollPane.getViewport().add(tree.getJTree());
        ((DefaultTreeModel) tree.getJTree().getModel()).reload();

        // The dialog is sized to the finished tree before display.
        this.pack();
        this.setVisible(true);
    }

    /**
     * Each whitespace-separated token of the field is looked up as a video index, and the matching
     * node is checked. For example, "2 5" checks nodes 2 and 5. The field's initial "0" checks
     * nothing unless an entry's index string is "0".
     */
    private void updateSelectionTree(String curValue) {
        CZFWCheckBoxNode choice = null;
        StringTokenizer strTok = new StringTokenizer(curValue);
        while (strTok.hasMoreElements()) {
            choice = (CZFWCheckBoxNode) videoList.get(strTok.nextElement());
            if (choice != null) {
                choice.setSelected(true);
            }
        }
    }

    /**
     * Collects the indexes of checked nodes, each followed by a space, after a leading space, then
     * trims. Nodes 2 and 5 give "2 5", in HashMap iteration order. An empty result stores "0", the
     * value the field starts with.
     */
    private void processSelections() {
        StringBuffer selectValue = new StringBuffer(" ");
        CZFWCheckBoxNode choice = null;
        Iterator choices = videoList.values().iterator();
        while (choices.hasNext()) {
            choice = (CZFWCheckBoxNode) choices.next();
            if (choice.isSelected()) {
                selectValue.append(((CSDynOmciCpeVideoData) choice.getData()).getVideoIndex().getCurrentValueAsString());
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
     * Requests DynOmciCpeVideo objects for this device's handle; the delegate's result is
     * forwarded to listReceived as a List.
     */
    private void initDelegates() {
        listDelegate = new CZSListDelegate(device.getData().getHandle(), "DynOmciCpeVideo");
        listDelegate.setComponent(this.getParent());
        listDelegate.setNotifyOnError(true);
        listDelegate.setObjectType("DynOmciCpeVideo");

        listDelegate.addNotificationListener(
                new CZFWNotifyListener() {

                    public void notify(Object list) {
                        listReceived((List) list);
                    }
                });
    }

    /**
     * Writes the selection to the field, then hides the dialog.
     */
    private void okWasChosen() {
        processSelections();
        this.setVisible(false);
    }

    /**
     * Hides without touching the field's text.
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
     * Supplies the text used for preselection and receives the result on OK.
     */
    private CZSDynOmciCpeVideoListField selectFiled = null;
    /**
     * Video index string to tree node; replaced each time a list is received.
     */
    private HashMap videoList = null;

}
