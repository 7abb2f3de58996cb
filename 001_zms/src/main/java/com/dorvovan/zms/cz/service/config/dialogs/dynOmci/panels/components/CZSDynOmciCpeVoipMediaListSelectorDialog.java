/*
 * Shows a modal-style pick list of the device's CPE VOIP media entries as a checkbox tree and
 * writes the picked media indices back into the owning list field. The constructor asks a list
 * delegate for "DynOmciCpeVoipMedia" objects under the device handle. The listener registered in
 * initDelegates hands the result to listReceived, which builds the tree, pre-ticks the indices
 * already in the field, and only then shows the dialog. OK turns the ticked nodes into a
 * space-separated index string in the field; Cancel only hides the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipMediaData;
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
import javax.swing.tree.DefaultTreeModel;

public class CZSDynOmciCpeVoipMediaListSelectorDialog extends CZFWSimpleDlg implements ActionListener {
    /**
     * Also used as the label of the tree's root node.
     */
    private static final String title = "CPE VOIP Media";

    private CZFWComponentContainer container;
    private JScrollPane scrollPane;
    /**
     * Built once in initDelegates; its listener is the only path by which fetched data reaches
     * listReceived.
     */
    private CZSListDelegate listDelegate;

    /*--------------------------------------------------------------------------
    * Constructor
    *-------------------------------------------------------------------------*/
    public CZSDynOmciCpeVoipMediaListSelectorDialog(JDialog parent,
            CZFWComponentContainer container, CZFWBaseDevice device,
            CZSDynOmciCpeVoipMediaListField field) {
        super(parent, title, true, null);

        this.container = container;
        // Assigned after super() returns, because the "= null" initializers on these fields run
        // right after super and would wipe any earlier value.
        this.device = device;
        this.selectField = field;

        // Must run before listDelegate.list() and after device is set, since it reads
        // device.getData().getHandle().
        initDelegates();
        listDelegate.list();

        // Placeholder size only; createSelectionTree calls pack() once the tree exists.
        setSize(140,50);
    }

    /*--------------------------------------------------------------------------
     * actionPerformed
     *-------------------------------------------------------------------------*/
    public void actionPerformed(ActionEvent e) {
        String str = e.getActionCommand();

        // These command strings come from the OK/Cancel button set; any other command is ignored.
        if (str.compareTo("CZFWStdBtn-Ok") == 0) {
            okWasChosen();
        }
        else if (str.compareTo("CZFWStdBtn-Cancel") == 0) {
            cancelWasChosen();
        }
    }

    /*-------------------------------------------------------------------------
     * getButtonSet:
     *
     * Crate an OK Cancel button set.
     *
     * Return value:
     * CZFWStandardButtonSet
     *-----------------------------------------------------------------------*/
    protected CZFWStandardButtonSet getButtonSet() {
        CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
        // Leaves only OK and Cancel, the two commands actionPerformed handles.
        buttonSet.removeHelpButton();
        return buttonSet;
    }

    /*-------------------------------------------------------------------------
     * createContextPanel:
     *
     * Create the context panel for the simple dialog
     *
     * Return value:
     * JPanel
     *-----------------------------------------------------------------------*/
    protected JPanel createContextPanel() {
        JPanel contextPanel = new JPanel();
        contextPanel.setLayout(new BorderLayout());

        Box contextPanelBox = Box.createHorizontalBox();
        contextPanel.add(contextPanelBox, BorderLayout.CENTER);

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
        treePanel.add(Box.createVerticalStrut(4));
        treePanel.add(Box.createVerticalStrut(4));

        // Kept in a field so createSelectionTree can later put the tree into its viewport.
        scrollPane = new JScrollPane(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        treePanel.add(scrollPane);

        contextPanelBox.add(treePanel);

        return contextPanel;
    }

    private void list(BaseHandle parent, String objType) {
        container.sentPanelRequest();
        listDelegate.setParent(parent);
        listDelegate.setObjectType(objType);
        listDelegate.list();
    }

    /**
     * A null list builds no tree, so the dialog is never made visible for that request.
     */
    protected void listReceived(List list) {
        if (list != null) {
            createSelectionTree(list);
        }
    }

    private void createSelectionTree(List list) {
        // Create Root node.
        CZFWCheckBoxNode root = new CZFWCheckBoxNode(title);
        // Create hierarchy and insert Root to Hierarchy
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        hierarchy.addChild(CZFWHierarchy.root, root);

        CSDynOmciCpeVoipMediaData voipMediaData = null;
        CZFWCheckBoxNode choice = null;
        // Rebuilt on every list, keyed by the media index string, so lookups in
        // updateSelectionTree and processSelections see only the latest entries.
        voipMediaList= new HashMap();
        String label = "";

        for(int i=0; i<list.size(); i++) {
            voipMediaData = (CSDynOmciCpeVoipMediaData)list.get(i);
            // The same index string serves as node label and map key.
            label = voipMediaData.getMediaIndex().getCurrentValueAsString();
            choice = new CZFWCheckBoxNode(label, voipMediaData);
            choice.setSelected(false);
            hierarchy.addChild(root, choice);
            // If two entries share an index, the later node replaces the earlier one in the map,
            // so only the later one can be pre-ticked or reported.
            voipMediaList.put(voipMediaData.getMediaIndex().getCurrentValueAsString(), choice);
        }

        // Pre-ticks what the field already holds unless it shows the clear-text marker.
        String curValue = selectField.getText();
        if (curValue != null) {
            if (!curValue.equals(CZFWCommonConstants.CLEAR_TEXT)) {
                updateSelectionTree(curValue);
            }
        }

        CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
        scrollPane.getViewport().add(tree.getJTree());
        ((DefaultTreeModel)tree.getJTree().getModel()).reload();
        pack();
        setVisible(true);
    }

    private void updateSelectionTree(String curValue) {
        CZFWCheckBoxNode choice = null;
        // Splits on whitespace, matching the space-joined format processSelections writes, e.g. "1
        // 3" gives tokens "1" and "3".
        StringTokenizer strTok = new StringTokenizer(curValue);

        while (strTok.hasMoreElements()) {
            // Tokens with no matching media entry, such as a "0" written for an empty pick, are
            // skipped.
            choice = (CZFWCheckBoxNode)voipMediaList.get(strTok.nextElement());
            if (choice != null) {
                choice.setSelected(true);
            }
        }
    }

    private void processSelections() {
        // Starts with a space and is trimmed later; with indices 2 and 5 ticked it becomes " 2 5 "
        // and then "2 5".
        StringBuffer selectValue = new StringBuffer(" ");
        CZFWCheckBoxNode choice = null;
        // Walks HashMap values, so indices appear in hash order, not in the order the list
        // arrived.
        Iterator choices = voipMediaList.values().iterator();
        while (choices.hasNext()) {
            choice = (CZFWCheckBoxNode)choices.next();
            if (choice.isSelected()) {
                selectValue.append(((CSDynOmciCpeVoipMediaData)choice.getData())
                        .getMediaIndex().getCurrentValueAsString() );
                selectValue.append(" ");
            }
        }
        // Nothing ticked leaves " ", which trims to empty, so the field gets "0" instead.
        if (!selectValue.toString().trim().equalsIgnoreCase("")) {
            selectField.setText(selectValue.toString().trim());
        }
        else {
            // nothing selected
            selectField.setText("0");
        }
    }

    private void initDelegates() {
        listDelegate = new CZSListDelegate(device.getData().getHandle(),
                                            "DynOmciCpeVoipMedia");
        // The parent window is given to the delegate, which is set to notify on errors.
        listDelegate.setComponent(getParent());
        listDelegate.setNotifyOnError(true);
        listDelegate.setObjectType("DynOmciCpeVoipMedia");
        listDelegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object list) {
                listReceived((List)list);
            }
        });
    }

    /*--------------------------------------------------------------------------
    * okWasChosen
    *-------------------------------------------------------------------------*/
    private void okWasChosen() {
        // The field is updated before the dialog hides, so its text is current when control
        // returns.
        processSelections();

        this.setVisible(false);
    }

    /*--------------------------------------------------------------------------
    * cancelWasChosen
    *-------------------------------------------------------------------------*/
    private void cancelWasChosen() {
        // Cancel leaves the field text as it was.
        this.setVisible(false);
    }

    /*-------------------------------------------------------------------------
     * Members
     *-----------------------------------------------------------------------*/
    private CZFWBaseDevice device = null;
    /**
     * The field whose text seeds the pre-ticked nodes and receives the result.
     */
    private CZSDynOmciCpeVoipMediaListField selectField = null;
    /**
     * Maps index string to tree node; null until the first list arrives.
     */
    private HashMap voipMediaList = null;

}
