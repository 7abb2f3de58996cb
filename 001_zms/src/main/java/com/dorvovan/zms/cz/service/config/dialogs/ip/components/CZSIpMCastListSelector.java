/*
 * Shows a dialog that fetches a device's multicast control lists and displays them as a check-box
 * tree. The constructor sets up a list delegate and starts the fetch. When the list arrives, the
 * delegate's notification calls listReceived, which builds the tree, checks the ids already in the
 * linked field, packs the dialog and shows it. On OK, the checked control ids are written back to
 * the field as one space-separated string, or "0" when nothing is checked. Cancel only hides the
 * dialog. The id-to-node map built with the tree is read by both the preselection and the OK
 * handling.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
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

public class CZSIpMCastListSelector extends CZFWSimpleDlg implements ActionListener
{
    /**
     * Resource text used only as the label of the tree's root node.
     */
    private String PHYSICAL_KEY = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.", "properties.imaLink",
            "T1E1Physical");
    
    private boolean isReadOnly;
    
    private final static String title = "MutilCast Controller Lists";
    private CZFWComponentContainer container;
    private JScrollPane scrollPane;
    private CZSListDelegate listDelegate;
    private CZFWBaseDevice device = null;
    private CZSIpMCastListField selectFiled = null;
    /**
     * Maps each control id string to its check-box node. It is replaced with a new map each time a
     * tree is built.
     */
    private HashMap mcList = null;

    public CZSIpMCastListSelector(JDialog parent,
                                      CZFWComponentContainer container,
                                      CZFWBaseDevice device,
                                      CZSIpMCastListField field)
    {
        super(parent, title, true, null);
        this.container = container;
        this.device = device;
        this.selectFiled = field;
        // The delegate must exist before list() is called. The fetched list comes back later
        // through the notification listener, not as a return value.
        initDelegates();
        listDelegate.list();
    }

    public void actionPerformed(ActionEvent e)
    {
        String str = e.getActionCommand();

        // Only the exact OK and Cancel command strings are handled; any other command is ignored.
        if (str.compareTo("CZFWStdBtn-Ok") == 0)
            okWasChosen();
        else if (str.compareTo("CZFWStdBtn-Cancel") == 0)
            cancelWasChosen();
    }

    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);

        // With the help button removed, the dialog offers only OK and Cancel.
        buttonSet.removeHelpButton();

        return buttonSet;
    }

    protected JPanel createContextPanel()
    {
        // Panel to hold all components.
        JPanel contextPanel = new JPanel();

        // Use BorderLayout.
        contextPanel.setLayout(new BorderLayout());

        // Use a Box container to place the sub group of components horizontally.
        // The sub group will be centered inside the whole group.
        Box contextPanelBox = Box.createHorizontalBox();

        // Add the horizontaBox container to the central area.
        contextPanel.add(contextPanelBox, BorderLayout.CENTER);

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));

        // The two 4-pixel struts stack, leaving 8 pixels of space above the scroll pane.
        treePanel.add(Box.createVerticalStrut(4));

        treePanel.add(Box.createVerticalStrut(4));

        // Create the scrollpane in which the tree exists.
        scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        treePanel.add(scrollPane);

        contextPanelBox.add(treePanel);

        return contextPanel;
    }

    /**
     * Tells the container a request is outstanding, points the delegate at another parent and
     * object type, and fetches again. The result arrives through the same notification path as the
     * first fetch.
     */
    private void list(BaseHandle parent, String objType)
    {
        container.sentPanelRequest();

        listDelegate.setParent(parent);
        listDelegate.setObjectType(objType);
        listDelegate.list();
    }

    protected void listReceived(List list)
    {
        // With a null list no tree is built, and the dialog is never packed or shown, because that
        // happens only in createSelectionTree.
        if (list != null)
        {
            createSelectionTree(list);
        }
    }

    private void createSelectionTree(List list)
    {
        CZFWCheckBoxNode root = new CZFWCheckBoxNode(PHYSICAL_KEY);
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        hierarchy.addChild(CZFWHierarchy.root, root);
        
        CSMcastControlListsData mclData = null;
        CZFWCheckBoxNode choice = null;
        mcList = new HashMap();
        String label = "";
        for (int i = 0; i < list.size(); i++)
        {
            mclData = (CSMcastControlListsData)list.get(i);
            // The label is the name followed by the id in brackets, so name "Video" with id 5
            // becomes "Video (5)".
            label = new StringBuffer().append(mclData
                                .getName().getCurrentValue())
                                .append(" (")
                                .append(mclData
                                        .getControlId()
                                        .getCurrentValueAsString())
                                .append(")")
                                .toString();
            
            choice = new CZFWCheckBoxNode(label, mclData);
            choice.setSelected(false);
            hierarchy.addChild(root, choice);
            // The key is the same id string that appears in the label and in the field text. If
            // two entries share an id, both appear in the tree, but the map keeps only the later
            // node.
            mcList.put(mclData.getControlId().getCurrentValueAsString(), choice);
                
            
        }

        //For versions from 1_12_1_110 on, add NONE when the list is empty
        if (!CZFWVersion.isCardSwVersion_LessThan_1_12_1_110(CZFWVersion
                .getDeviceVersion(device))
                && list.size()<=0)
        {
            // A synthetic entry with id 0 and the localized "None" name is added only for an empty
            // list on a device whose version is not below the checked one. Its key "0" matches the
            // value processSelections writes when nothing is checked, so reopening the dialog
            // checks None.
            mclData = new CSMcastControlListsData();
            mclData.setControlId(0);
            mclData.setName(CZRResBundle.getString("properties.application",
                    "None"));
            label = new StringBuffer().append(mclData
                    .getName().getCurrentValue())
                    .append(" (")
                    .append(mclData
                            .getControlId()
                            .getCurrentValueAsString())
                    .append(")")
                    .toString();

            choice = new CZFWCheckBoxNode(label, mclData);
            choice.setSelected(false);
            hierarchy.addChild(root, choice);
            mcList.put(mclData.getControlId().getCurrentValueAsString(), 
                    choice);
        }
            
        // The current field text, such as "3 7", decides which nodes start out checked. The
        // clear-text marker is skipped.
        String curValue = selectFiled.getText();
        if (curValue != null
                && !curValue.equals(CZFWCommonConstants.CLEAR_TEXT))
        {
            updateSelectionTree(curValue);
        }

        CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
        tree.setExclusiveBranchModeDisabled();
        // The tree's JTree goes into the scroll pane's viewport. The model is then reloaded so the
        // selection states set above are displayed.
        scrollPane.getViewport().add(tree.getJTree());
        ((DefaultTreeModel) tree.getJTree().getModel()).reload();

        // Packing here sizes the dialog to the filled tree before it becomes visible.
        pack();
        setVisible(true);

    }
    
    private void updateSelectionTree(String curValue)
    {
        CZFWCheckBoxNode choice = null;
        // The default delimiters split on whitespace. Ids with no matching node are ignored, so "3
        // 7" with only id 3 listed checks just that node.
        StringTokenizer strTok = new StringTokenizer(curValue);
        while (strTok.hasMoreElements())
        {
            choice = (CZFWCheckBoxNode)mcList
            .get(strTok.nextElement());
            if (choice != null)
            {
                choice.setSelected(true);
            }
        }
        
    }

    /*
     * This method sets the result(default display) based on the node selection.
     */ 
    private void processSelections()
    {
        // Each checked id is followed by a space and the buffer starts with one. The final trim
        // removes both ends, so checked ids 3 and 7 give "3 7" or "7 3", in the map's iteration
        // order rather than tree order.
        StringBuffer selectValue = new StringBuffer(" ");
        CZFWCheckBoxNode choice = null;
        Iterator choices = mcList.values().iterator();
        while (choices.hasNext())
        {
            choice = (CZFWCheckBoxNode)choices.next();
            if (choice.isSelected())
            {
                selectValue.append(((CSMcastControlListsData) choice.getData())
                        .getControlId().getCurrentValueAsString());
                selectValue.append(" ");
            }
        }
        // When no node is checked, the trimmed text is empty and "0" is written instead.
        if(!selectValue.toString().trim().equalsIgnoreCase(""))
        {
            selectFiled.setText((selectValue.toString()).trim());
        }
        else
        {
            //set no MCL set
            selectFiled.setText("0");
        }
        
    }

    private void initDelegates()
    {
        // The delegate lists objects of this type under the device's handle.
        listDelegate = new CZSListDelegate(
                device.getData().getHandle(),
                "McastControlLists");

        // The parent window is given to the delegate, and errors are set to be reported.
        listDelegate.setComponent(getParent());
        listDelegate.setNotifyOnError(true);

        listDelegate.setObjectType("McastControlLists");

        // Bridges the delegate's untyped notification to listReceived by casting the payload to a
        // List.
        listDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object list)
            {
                listReceived((List) list);
            }
        });

    }

    private void okWasChosen()
    {
        // Selections are copied to the field before the dialog is hidden, so the field is updated
        // by the time the dialog closes.
        processSelections();
        setVisible(false);        
    }

    private void cancelWasChosen()
    {
        // Cancel hides the dialog and leaves the field text unchanged.
        setVisible(false);
    }

}
