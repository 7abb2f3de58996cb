/*
 * Lets the user choose which DS1 ATM ports of a card or device become IMA links of the selected
 * IMA group, then adds and deletes links to match. Two list requests run in sequence: first the
 * ports under the selection's Card (or Device), then the ImaLink objects under the selection
 * itself. Only when both have arrived is the checkbox tree built and the dialog shown. On OK each
 * port choice reports its additions and deletions, which go out as one delete and one add request.
 * The completion callbacks set two flags, and the link list panel is told once both are set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaLinkListPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSDeleteDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultTreeModel;

/**
 * CZSImaLinkSelector.
 */
public class CZSImaLinkSelector extends CZFWSimpleDlg implements ActionListener
{
    /**
     * Constructor for the CZSImaLinkSelector:
     * 
     * @param parent
     *            JDialog -
     * @param container
     *            CZFWComponentContainer -
     * @param context
     *            CZFWContext -
     * @param listPanel
     *            CZSImaLinkListPanel -
     */
    public CZSImaLinkSelector(JDialog parent, CZFWComponentContainer container, CZFWContext context,
        CZSImaLinkListPanel listPanel)
    {
        super(parent, title, true, null);
        this.container = container;
        this.context = context;
        this.listPanel = listPanel;
        // initDelegates must run before list because list uses listDelegate at once. The delegates
        // are given the container's parent dialog as their component.
        initDelegates(container.getParentDialog());
        // The port list is taken from the selection's parent Card, or its Device when there is no
        // Card. The JFrame constructor does the same.
        CZFWBaseObject obj = context.getSelection(0).getParentInstance("Card");

        if (obj == null)
        {
            obj = context.getSelection(0).getParentInstance("Device");
        }
        list(obj.getHandle(), "DS1ATM_Physical");
    }

    /**
     * Constructor for the CZSImaLinkSelector:
     * 
     * @param parent
     *            JFrame -
     * @param container
     *            CZFWComponentContainer -
     * @param context
     *            CZFWContext -
     * @param listPanel
     *            CZSImaLinkListPanel -
     */
    public CZSImaLinkSelector(JFrame parent, CZFWComponentContainer container, CZFWContext context,
        CZSImaLinkListPanel listPanel)
    {
        super(parent, title, true, null);
        this.container = container;
        this.context = context;
        this.listPanel = listPanel;
        initDelegates(container.getParentDialog());
        CZFWBaseObject obj = context.getSelection(0).getParentInstance("Card");

        if (obj == null)
        {
            obj = context.getSelection(0).getParentInstance("Device");
        }
        list(obj.getHandle(), "DS1ATM_Physical");
    }

    /**
     * actionPerformed.
     * 
     * @param event
     *            ActionEvent
     */
    public void actionPerformed(ActionEvent event)
    {
        String command = event.getActionCommand();
        // compareTo returns zero only for identical strings. Any command other than these two is
        // ignored.
        if (command.compareTo("CZFWStdBtn-Ok") == 0)
        {
            okWasChosen();
        }
        else if (command.compareTo("CZFWStdBtn-Cancel") == 0)
        {
            cancelWasChosen();
        }
    }

    /**
     * getButtonSet
     * 
     * @return CZFWStandardButtonSet
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);

        // Removing the help button leaves only OK and Cancel, whose commands actionPerformed
        // handles.
        buttonSet.removeHelpButton();

        return buttonSet;
    }

    /**
     * createContextPanel.
     * 
     * @return JPanel
     */
    protected JPanel createContextPanel()
    {
        JPanel contextPanel = new JPanel();
        contextPanel.setLayout(new BorderLayout());

        Box contextPanelBox = Box.createHorizontalBox();
        contextPanel.add(contextPanelBox, "Center");

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));

        treePanel.add(Box.createVerticalStrut(4));

        treePanel.add(Box.createVerticalStrut(4));

        // scrollPane is kept in a field because the tree is placed in its viewport only later, in
        // createDs1PortChoices, once the lists arrive.
        scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        treePanel.add(scrollPane);

        contextPanelBox.add(treePanel);
        return contextPanel;
    }

    /**
     * list.
     * 
     * @param parent
     *            BaseHandle
     * @param objType
     *            String
     */
    private void list(BaseHandle parent, String objType)
    {
        // Each list request is bracketed by sentPanelRequest here and receivedPanelResponse at the
        // start of listReceived.
        container.sentPanelRequest();
        listDelegate.setParent(parent);
        listDelegate.setObjectType(objType);
        listDelegate.list();
    }

    /**
     * listReceived.
     * 
     * @param objectType
     *            String
     * @param list
     *            List
     */
    protected void listReceived(String objectType, List list)
    {
        // The response is acknowledged before the null check, so a null list still balances the
        // earlier sentPanelRequest. The sequence then ends and no tree is built.
        container.receivedPanelResponse();
        if (list == null)
        {
            return;
        }
        // Any object type other than DS1ATM_Physical is treated as the second response, the
        // ImaLink list.
        if (!objectType.equals("DS1ATM_Physical"))
        {
            CSImaLinkData linkData = null;
            for (int i = 0; i < list.size(); i++)
            {
                linkData = (CSImaLinkData) list.get(i);
                // Links are keyed by the same ifIndex value that ports are looked up by, which
                // pairs each port with its link.
                imaLinks.put(linkData.getIfIndex().getCurrentVal(), linkData);
            }
            createDs1PortChoices();
        }
        else
        {
            // The sorted ports are stored before the ImaLink list is requested, so ports is set
            // when createDs1PortChoices later reads it.
            ports = new CZFWPhysicalDataObjectSorter().sort((Vector) list);
            list(context.getSelection(0).getHandle(), "ImaLink");
        }
    }

    /**
     * createDs1PortChoices.
     */
    private void createDs1PortChoices()
    {
        CZFWCheckBoxNode root = new CZFWCheckBoxNode(PHYSICAL_KEY);
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        hierarchy.addChild(CZFWHierarchy.root, root);

        choices = new Hashtable();
        CZSDs1PortChoice choice = null;
        for (int i = 0; i < ports.size(); i++)
        {
            CSDS1PhysicalData portData = (CSDS1PhysicalData) ports.get(i);
            // A port whose ifIndex matches no link gets null here, which the choice treats as not
            // linked in this group.
            CSImaLinkData linkData = (CSImaLinkData) imaLinks.get(portData.getIfIndex()
                .getCurrentVal());
            choice = new CZSDs1PortChoice(linkData, portData, context);
            // Choices are keyed by ifIndex, so a later port with the same ifIndex replaces the
            // earlier one in choices, although both stay in the tree.
            choices.put(portData.getIfIndex().getCurrentVal(), choice);
            hierarchy.addChild(root, choice);
        }

        CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
        tree.setExclusiveBranchModeDisabled();

        scrollPane.getViewport().add(tree.getJTree());

        ((DefaultTreeModel) tree.getJTree().getModel()).reload();
        // Packing follows the model reload so the size fits the filled tree. The dialog becomes
        // visible only here, after both lists have arrived.
        this.pack();
        setVisible(true);
    }

    /**
     * processImaLinks.
     */
    private void processImaLinks()
    {
        // The flags are reset first. delete and add each set their flag at once when their list is
        // empty; otherwise the delegate callbacks set it.
        completedAdd = false;
        completedDelete = false;

        Vector deleteList = new Vector();
        Vector addList = new Vector();

        Enumeration elements = choices.elements();
        while (elements.hasMoreElements())
        {
            CZSDs1PortChoice choice = (CZSDs1PortChoice) elements.nextElement();
            // For each choice, deletions are taken before additions, so a link created by
            // getAdditions is not passed to getDeletions in the same pass.
            choice.getDeletions(deleteList);
            choice.getAdditions(addList);
        }

        // The delete request is sent before the add request. processingComplete waits for both
        // flags, whichever callback comes first.
        delete(deleteList);

        add(addList);

        // One notice is shown however many links are deleted, and it names the slot of the first
        // one. A Card handle id of 4 gives "Reboot of slot 4 is required ...".
        if (deleteList.size() > 0)
        {
            CSImaLinkData link = (CSImaLinkData) deleteList.get(0);
            int slot = link.getEntityHandle().getHandle("Card").getHandleId();
            CZFWOptionDialog.showInfo(this, new StringBuffer().append(
                "Reboot of slot ").append(slot).append(
                " is required before provisioning link as UNI to take effect").toString());
        }
    }

    /**
     * delete -
     * 
     * @param deleteList
     *            Vector -
     */
    private void delete(Vector deleteList)
    {
        if (deleteList.size() > 0)
        {
            container.sentPanelRequest();
            deleteDelegate.delete(deleteList);
        }
        else
        {
            completedDelete = true;
        }
    }

    /**
     * deleteComplete -
     * 
     * @param list
     *            List -
     */
    private void deleteComplete(List list)
    {
        // Either completion callback may be the last one. Each sets only its own flag and leaves
        // the final decision to processingComplete.
        container.receivedPanelResponse();
        completedDelete = true;
        processingComplete();
    }

    /**
     * add.
     * 
     * @param addList
     *            Vector
     */
    private void add(Vector addList)
    {
        if (addList.size() > 0)
        {
            addDelegate.add(addList);
            container.sentPanelRequest();
        }
        else
        {

            completedAdd = true;
        }

    }

    /**
     * addComplete -
     * 
     * @param list
     *            List -
     */
    private void addComplete(List list)
    {
        container.receivedPanelResponse();
        completedAdd = true;
        processingComplete();
    }

    /**
     * initDelegates.
     * 
     * @param comp
     *            Component
     */
    private void initDelegates(Component comp)
    {
        listDelegate = new CZSListDelegate();
        listDelegate.setComponent(comp);
        listDelegate.setNotifyOnError(true);
        // The listener passes the delegate's current object type, which is the type set by the
        // latest list call; this lets listReceived tell the two responses apart.
        listDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object list)
            {
                listReceived(listDelegate.getObjectType(), (List) list);
            }

        });

        addDelegate = new CZSAddDelegate();
        addDelegate.setComponent(comp);
        addDelegate.setNotifyOnError(true);
        addDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object list)
            {
                addComplete((List) list);
            }

        });

        deleteDelegate = new CZSDeleteDelegate();
        deleteDelegate.setComponent(comp);
        deleteDelegate.setNotifyOnError(true);
        deleteDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object list)
            {
                deleteComplete((List) list);
            }

        });
    }

    /**
     * okWasChosen.
     */
    private void okWasChosen()
    {
        // The dialog hides once the requests have been sent. Results are reported through the
        // delegate callbacks, not here.
        processImaLinks();
        setVisible(false);
    }

    /**
     * cancelWasChosen.
     */
    private void cancelWasChosen()
    {
        setVisible(false);
    }

    /**
     * processingComplete -
     */
    private void processingComplete()
    {
        // The list panel is notified only from the add and delete callbacks. That happens only
        // when at least one request was sent and both flags are set.
        if (completedAdd && completedDelete)
        {
            listPanel.processingComplete();
        }
    }



    private static final String title = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.imaLink", "LinkHeader");

    /**
     * Label of the tree's root node.
     */
    private String PHYSICAL_KEY = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.imaLink", "T1E1Physical");

    /**
     * Sorted DS1ATM_Physical ports, set by the first list response.
     */
    private Vector ports;

    /**
     * ImaLink data keyed by ifIndex value, filled by the second list response.
     */
    private Hashtable imaLinks = new Hashtable();

    /**
     * Port choices keyed by ifIndex value. They are rebuilt in createDs1PortChoices and read when
     * OK is chosen.
     */
    private Hashtable choices = new Hashtable();

    private CZFWContext context;

    private boolean isReadOnly;

    private CZFWComponentContainer container;

    private JScrollPane scrollPane;

    private CZSListDelegate listDelegate;

    private CZSAddDelegate addDelegate;

    private CZSDeleteDelegate deleteDelegate;

    private CZSImaLinkListPanel listPanel;

    private boolean completedAdd = false;

    private boolean completedDelete = false;

}
