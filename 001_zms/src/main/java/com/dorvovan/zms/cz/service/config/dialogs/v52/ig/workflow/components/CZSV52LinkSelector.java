package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSDeleteDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog for picking E1 ports as links; on Ok it sends adds, modifies and deletes, then
 * tells the list panel once all three steps finish.
 */
public class CZSV52LinkSelector extends
		CZFWSimpleDlg implements ActionListener {

	private boolean isReadOnly;

	/**
	 * @param container The component container to use
	 * @param context The context to use
	 * @param listPanel The parent listPanel
	 * @param linkList The link list
	 */
	public CZSV52LinkSelector(
									CZFWComponentContainer container,
									CZFWContext context,
									CZSLinksListPanel listPanel,
									Vector linkList,
									Hashtable lgIdMap) {

		// Create base dialog
		super(container.getParentDialog(), title, true, null);
		this.container =container;
		
		this.context = context;
		this.listPanel = listPanel;
		this.linksList=linkList;
		this.lgIdMap=lgIdMap;
		// Components are built before the delegates and before setVisible, because a modal dialog
		// blocks in setVisible(true) until closed.
		addComponents();
        initDelegates(container.getParentDialog());
		setSize(400, 550);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		String actionCommand = e.getActionCommand();
		if (actionCommand.compareTo("CZFWStdBtn-Ok") == 0) {
			okWasChosen();
		} else if (actionCommand.compareTo("CZFWStdBtn-Cancel") == 0) {
			cancelWasChosen();
		}
	}

	protected CZFWStandardButtonSet getButtonSet() {
		CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		buttonSet.removeHelpButton();
		return buttonSet;
	}

	protected JPanel createContextPanel() {
        mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        return mainPanel;
	}

	private void addComponents() {
		JLabel label;
        JPanel headBox = new JPanel();
        headBox.setLayout(new BoxLayout(headBox, BoxLayout.X_AXIS));
        label=new JLabel(getString("SelectPhysical")+" : ");
        headBox.add(label);
        headBox.add(Box.createHorizontalGlue());
        
        
        linkPanel = new CZSV52EditableListPanel(context, container, 1, lgIdMap);
        treePanel=new CZSE1PortTreePanel(container.getParentDialog(),(CZFWBaseDevice) context.getSelection(0).getParentInstance("Device"),linksList);
        // The tree panel notifies the link table directly, so selecting a port in the tree adds or
        // removes its row.
        treePanel.setLinkAddNotificationListener(linkPanel);
        JPanel linkBox = new JPanel();
        linkBox.setLayout(new BoxLayout(linkBox, BoxLayout.X_AXIS));
        linkBox.add(new JLabel(getString("EditLinks")));
        linkBox.add(Box.createHorizontalGlue());
        
        mainPanel.add(headBox);
	    mainPanel.add(treePanel);
	    mainPanel.add(Box.createVerticalStrut(4));
	    mainPanel.add(Box.createVerticalStrut(4));
        mainPanel.add(linkBox);
	    mainPanel.add(linkPanel);
	}
    /**
     * This method performs the list chain for the object and the given parent
     *
     * @param parent The handle to the parent
     * @param objectType The object type to retrieve
     */
    private void list(BaseHandle parent, String objectType) {
        container.sentPanelRequest();
        listDelegate.setParent(parent);
        listDelegate.setObjectType(objectType);
        listDelegate.list();
    }
    
    /**
     * This method sends a delete request for the given objects, or marks the
     * delete step complete if there is nothing to delete
     *
     * @param v The delete Vector
     */
    private void delete(Vector v) {
        if (v.size() > 0) {
            container.sentPanelRequest();
            deleteDelegate.delete(v);
        } else {
            // An empty batch counts as done at once, since no response will arrive to set the
            // flag.
            completedDelete = true;
        }
        // processingComplete is checked after every step, so listPanel is told only when add,
        // modify and delete flags are all true.
        processingComplete();
    }
    
    /**
     * This method sets the delete complete flag and checks whether all
     * processing is complete
     *
     * @param responseList The list of responses
     */
    private void deleteComplete(List responseList) {
        container.receivedPanelResponse();
        completedDelete = true;
        processingComplete();
    }
    
    /**
     * This method handles the modify complete event by setting the
     * modify complete flag. After setting the flag the process complete
     * method is called.
     *
     * @param responseList The list of responses
     */
    private void modifyComplete(List responseList) {
        container.receivedPanelResponse();
        completedModify = true;
        processingComplete();
    }
    
    /**
     * This method adds each item in the provided newObjectList
     *
     * @param newObjectList The list of objects to add
     */
    private void add(Vector newObjectList) {
        if (newObjectList.size() > 0) {
            addDelegate.add(newObjectList);
            // Here the request is sent before sentPanelRequest is recorded, while delete records
            // it first; the count is balanced only if the response handler runs later.
            container.sentPanelRequest();
        } else {
            completedAdd = true;
        }
        processingComplete();
    }
    
    /**
     * This method sends a modify request for the provided list of modified
     * objects, or marks the modify step complete if there are none.
     */
    private void modify(Vector modifyObjectList) {
        if (modifyObjectList.size() > 0) {
            modifyDelegate.modify(modifyObjectList);
            container.sentPanelRequest();
        } else {
            completedModify = true;
        }
        processingComplete();
    }
    
    /**
     * This method uses the resource bundle to get the requested string using
     * the provided key.
     *
     * @param key The resource key
     */
    private String getString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                "properties.v52Ig", key);
    }

    private void addComplete(List responseList) {
        container.receivedPanelResponse();
        completedAdd = true;
        processingComplete();
    }
    
    private void initDelegates(Component comp) {
        listDelegate = new CZSListDelegate();
        listDelegate.setComponent(comp);
        listDelegate.setNotifyOnError(true);
        // List responses are ignored.
        listDelegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
            }
        });
        addDelegate = new CZSAddDelegate();
        addDelegate.setComponent(comp);
        addDelegate.setNotifyOnError(true);
        addDelegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
                addComplete((List) obj);
            }
        });
        deleteDelegate = new CZSDeleteDelegate();
        deleteDelegate.setComponent(comp);
        deleteDelegate.setNotifyOnError(true);
        deleteDelegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
                deleteComplete((List) obj);
            }
        });
        modifyDelegate = new CZSModifyDelegate();
        modifyDelegate.setComponent(comp);
        modifyDelegate.setNotifyOnError(true);
        modifyDelegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
                modifyComplete((List) obj);
            }
        });
    }

    private void okWasChosen(){
    	// The dialog is hidden first, then the three batches are sent; the completion flags are
    	// never reset, so each dialog serves one Ok.
    	this.setVisible(false);
    	add(linkPanel.getNewObjects());
        modify(linkPanel.getModifiedObjects());
        delete(treePanel.getDeletions());
        
    }
    private void cancelWasChosen(){
    	this.setVisible(false);
    }

    private void processingComplete() {
        // The list panel's processingComplete runs only once all three flags are set, whatever
        // order the responses arrive in.
        if (completedAdd && completedDelete && completedModify) {
            listPanel.processingComplete();
        }
    }
	private static final String title = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.v52Ig", "LinkSelectHeader");

	
	private Vector ports;
	private Hashtable imaLinks = new Hashtable();
	private Hashtable choices = new Hashtable();	
	private CZFWContext context;
	private CZFWComponentContainer container;
	private JScrollPane scrollPane;
	private CZSListDelegate listDelegate;
private CZSAddDelegate addDelegate;
    private CZSDeleteDelegate deleteDelegate;
private CZSModifyDelegate modifyDelegate;
    private CZSLinksListPanel listPanel;
    private boolean completedAdd = false;
    private boolean completedDelete = false;
    private boolean completedModify = false;

	private Box contextPanelBox;
	private JPanel mainPanel;
    private CZSV52EditableListPanel linkPanel;
    CZSE1PortTreePanel treePanel;
    private Vector linksList;
	private Hashtable lgIdMap;


}
