package com.dorvovan.zms.cz.nv.views.allDevices;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.event.CZFWAddListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWManageListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeListener;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.framework.utils.CZFWUtils;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.nv.app.NVMainController;
import com.dorvovan.zms.cz.nv.framework.components.NVFWDeviceNodeContainerView;
import com.dorvovan.zms.cz.nv.framework.event.NVFWMouseListenerIfc;
import com.dorvovan.zms.cz.nv.framework.model.NVDeviceContainer;
import com.dorvovan.zms.cz.nv.user.hierarchy.NVUserHierarchy;
import com.dorvovan.zms.cz.nv.views.managedDevice.NVManagedDeviceMainController;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.utils.CZSPerformDelegate;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Controller for the Network View left side.
 *
 */
public class NVAllDevicesViewController extends CZAViewController
        implements CZFWModelChangeListener, CZFWAddListener,
            CZFWDeleteListener, NVFWMouseListenerIfc, CZFWManageListener {
    
    /**
     * Instance of a node container view.
     */
    private NVFWDeviceNodeContainerView view;
    
    /**
     * Indicates whether a region has expanded. once a region is expanded ,
     * this flag will let us know we don't need to expand again.
     */
    private boolean regionExpanded = false;
    
    /**
     * Controller of the currently managed device.
     */
    private NVManagedDeviceMainController managedDeviceController;
    
    /**
     * The main controller of the Network View.
     */
    private NVMainController mainCtrlr;
    
    /**
     * Constructor.
     * @param mainCtlr the main controller of the Network View.
     * @param controller the container controller under which we are running.
     */
    public NVAllDevicesViewController(NVMainController mainCtlr,
    									  CZAViewContainer controller) {
        super(controller);
        
        this.mainCtrlr = mainCtlr;
    }
    
    /**
     * Allows handling of an un-targetable action.
     */
    public boolean handleAction(String action) {
        // Any action other than "NVExit" or "DeviceForwardAction" is ignored, yet still reported
        // as handled.
        if (action.equals("NVExit")) {
          	boolean exit = 
          		CZFWOptionDialog.showYesNo(CZFWParentFrame.getFrame(),
                "Do you want exit ZMS LT?");
          		
            if (!exit) {
           		// Declining the exit still returns true, so the action counts as consumed and
           		// nothing else handles it.
           		return true;
            }

            //If there is a managed device, unmanage it before logging out.
            CZFWBaseObject currentManagedDeviceNode = getCurrentManagedDeviceNode();
            
            if (currentManagedDeviceNode != null) {
           		// Logout is deferred to UnManageDeviceNotifyListener, which logs out once the
           		// unmanage reply arrives, so the server never keeps a device managed by a departed
           		// client.
           		makeUnManageRequestToServer(currentManagedDeviceNode,
           		    null, null, true);
            } else {
           		CZSAdminService.instance().logOut();
            }
            
        } else if (action.equals("DeviceForwardAction")) {
            if (managedDeviceController != null) {
           		CZFWUtils.swapFrames(getMainController().getAppFrame(),
           			managedDeviceController.getAppFrame());
            } else {
                // With no controller yet, a managed device is refreshed and its frame is built; no
                // config sync is suggested because nothing changed on the server.
                CZFWBaseObject currentManagedDeviceNode = getCurrentManagedDeviceNode();
                if (currentManagedDeviceNode != null) {
		            refreshAndManage(currentManagedDeviceNode, false);
		        }                      
            }
        }

        return true;
    }
    
    /**
     * Handle a single click event
     */
    public void singleClick(Object node) {
        // The context object is created and dropped at once; only the menu validation below has an
        // effect.
        new CZFWContext();

        CZFWBaseObject obj = (CZFWBaseObject)node;
        this.validateMenus(obj);
    }
    
    /**
     * Handle a double click event
     */
    public void doubleClick(Object node) {
        // Obtain the device node.
        CZFWBaseObject device = (CZFWBaseObject)node;
        manage(device);
    }
    
    /**
     * Handle a right mouse click event.
     */
    public void rightMouseClick(Object node, MouseEvent evt) {
        CZFWContext context = new CZFWContext();
        CZFWBaseObject obj = (CZFWBaseObject)node;
        
        context.addSelection(obj);
        this.getContainer().getContextMgr().fireContextRightSelected(
            context, this);
            
        CZFWPopupMenu popup = this.getContainer().getMenuBar().getPopup();
        if (popup.getComponentCount() > 0) {
            popup.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }
    
    /**
     * Creates the node container view.
     */
    public JComponent getView() {
        // Every call builds a fresh node container view and replaces the field, so add, delete and
        // lookups use only the most recently returned view.
        view = new NVFWDeviceNodeContainerView(this);
        
        return view;
    }

    /**
     * Context changes are ignored.
     */
    public void contextChanged(CZFWContextEvent e) {
    }
    
    /**
     * Initialize the controller with a new context.
     * @param context the new context.
     */
    public void setRootContext(CZFWContext context) {
    	// Order matters: the hierarchy and root node must be set on the data manager, and this
    	// controller registered as listener, before expand() triggers model-change events.
    	CZMAbstractView.init();
        
        CZAppDataMgr.instance.setHierarchy(new NVUserHierarchy());
        
        //get root node.
        CZFWRoot rootApp = new CZFWRoot();
        CZAppDataMgr.instance.setRootNode(rootApp);
        rootApp.setListRequestMgr(CZAppDataMgr.instance);
        
        //listen to model change.
        CZAppDataMgr.instance.addModelChangeListener(this);
        //expand the root.
        rootApp.expand();
        
        // If the root has no children, regionContainer stays null and the expand below throws
        // NullPointerException.
        CZFWBaseObject regionContainer = null;
    	//take the first child of the root as the region container.
    	Vector vec = rootApp.getChildren();
    	for (int i = 0; i < vec.size(); ++i) {
    	    // Always reads index 0, so every pass assigns the same first child.
    	    regionContainer = (CZFWBaseObject)vec.get(0);
    	}
    	
       	//expand the region container to get all regions.
        regionContainer.expand();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.event.CZFWAddListener#add(com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent)
     */
    public synchronized void add(CZFWModelChangeEvent e) {
        Vector vec = e.getList();
        // Only event types 4 and 0 add nodes; other add events are ignored.
        if (e.getType() == CZFWModelChangeEvent.INTERNAL_ADD_REQUEST
            || e.getType() == CZFWModelChangeEvent.LIST_REQUEST) {
            for (int i = 0; i < vec.size(); ++i) {
                CZFWBaseObject base = (CZFWBaseObject)vec.get(i);
                // Each added device is wired for delete and manage events before it appears in the
                // view.
                base.addDeleteListener(this);
                
                //Listen to manage events.
                base.addManageListener(this);
                
                //add to table.
                view.addNode(base);
                
                //If no other object is selected, select this node.
                if (!isAnyNodeSelected()) {
                    // Only the first node added while nothing is selected gets selected, so an
                    // existing user selection is never overridden.
                    view.setSelected(base);
                    validateMenus(base);
                }
            }
        }
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener#delete(com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent)
     */
    public synchronized void delete(CZFWModelChangeEvent e) {
        Vector vec = e.getList();
        // Only event types 6 and 3 remove nodes.
        if (e.getType() == CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST
            || e.getType() == CZFWModelChangeEvent.DIALOG_DELETE_REQUEST) {
            //remove from table.
            setWaitCursor(true);    
            for (int i = 0; i < vec.size(); ++i) {
                CZFWBaseObject base = (CZFWBaseObject)vec.get(i);
                view.deleteNode(base);
                // Menus are revalidated against the parent because the deleted node can no longer
                // be the context.
                validateMenus(base.getParent());   
                if (managedDeviceController != null) {
                    CZFWBaseObject cardContainer = 
                        (CZFWBaseObject)managedDeviceController.getClientData();
                    // Deleting the device that owns the managed card container also disposes its
                    // controller, so no frame stays open for a removed device.
                    if (cardContainer.getParent() == base) {
	                    managedDeviceController.dispose();
	                    managedDeviceController = null;
	                }
                }   		            
            }
            setWaitCursor(false);
        }
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeListener#modelChange(com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent)
     */
    public synchronized void modelChange(CZFWModelChangeEvent e) {
        Vector vec = e.getList();
        if (e.getType() == CZFWModelChangeEvent.INTERNAL_ADD_REQUEST
            || e.getType() == CZFWModelChangeEvent.LIST_REQUEST) {
            for (int i = 0; i < vec.size(); ++i) {
                CZFWBaseObject base = (CZFWBaseObject)vec.get(i);
                
                // Only the first region seen is expanded and its name cleared; later regions are
                // left as they are.
                if ((base instanceof CZFWRegion) && (!regionExpanded)) {
                    //expand the first region.
                    regionExpanded = true;
                    base.expand();
                    ((CZFWInstance)base).setName("");
                } else if (base instanceof NVDeviceContainer) {
                    CZFWContext addContext = new CZFWContext(base);
                    // The device container becomes the fixed context for "Add", so adds always
                    // target it whatever is selected.
                    this.getContainer().getMenuBar().setFixedContext(
                        "Add", addContext);
                    base.addAddListener(this);
                    
                    //keep the copy of the controller.
                    ((NVDeviceContainer)base).setNVAllDevicesViewController(this);
                    base.expand();
                } else if ((base instanceof CZFWBaseDevice)
                    && (((CZFWBaseDevice)base).isManaged())) {
                    validateMenus(base);
           		} 
            }
        }
    }
    
    /**
     * Returns main controller.
     */
    public NVMainController getMainController() {
        return mainCtrlr;
    }
    
    /**
     * Show an add dialog to add nodes to network view container.
     */
    public void popupAddDlg(CZFWContext deviceContext) {
        // ok is never read.
        boolean ok = true;
        //If another device is managed, it has to be unmanaged first.
        if (isAnotherNodeManaged()) {
            CZFWBaseObject currentManagedDeviceNode = getCurrentManagedDeviceNode();
            
            boolean answer = confirmationRequired(currentManagedDeviceNode);
            if (answer) {
           		makeUnManageRequestToServer(currentManagedDeviceNode,
           		    null, deviceContext, false);           		    
            }
        } else {
            // Building the request manager is what opens the add dialog; the reference itself is
            // not used.
            CZSCAddRequestMgr addReqMgr = new CZSCAddRequestMgr(deviceContext);
        }
    }
    
    /**
     * Helper method to make request to manage the specified device node.
     * @param device the device node to manage.
     */
    private void makeManageRequestToServer(CZFWBaseObject device)  
    {
        setWaitCursor(true);
        CZSPerformDelegate perform = new CZSPerformDelegate();
        perform.setNotifyOnError(true);
        perform.addNotificationListener(new managedDeviceNotifyListener(device));
        // Request code 27 manages a device; the reply arrives asynchronously in
        // managedDeviceNotifyListener, which clears the wait cursor.
        perform.perform(ZMSRequestTypes.LT_MANAGE, device.getData());
    }


    /**
     * Helper method to make request to unmanage the specified device node.
     * @param alreadyManagedDeviceNode the device node to unmanage.
     */
    private void makeUnManageRequestToServer(CZFWBaseObject alreadyManagedDeviceNode,
        CZFWBaseObject toBeManagedDeviceNode, CZFWContext toBeAddedDeviceContext,
        boolean exitOnResponse) {
        if (alreadyManagedDeviceNode != null) {
            setWaitCursor(true);
        	CZSPerformDelegate perform = new CZSPerformDelegate();
            perform.setNotifyOnError(true);
            // Errors are not shown by the delegate; the listener receives null and shows its own
            // message or exit prompt.
            perform.setPopupErrors(false); //No need to show an error if any.
            perform.addNotificationListener(new UnManageDeviceNotifyListener(
                alreadyManagedDeviceNode,
                toBeManagedDeviceNode,
                toBeAddedDeviceContext,
                exitOnResponse
            ));
            // Request code 28 unmanages a device; a null node sends nothing and leaves the cursor
            // unchanged.
            perform.perform(ZMSRequestTypes.LT_UNMANAGE, alreadyManagedDeviceNode.getData());
        }
    }
    
    /**
     * A helping method to show a confirmation dialog, asking user
     * if unmanage of previously managed device is required or not.
     */
    private boolean confirmationRequired(CZFWBaseObject obj) {
        // The initial value is always overwritten; the argument obj is not used.
        boolean answer = true;
        answer = CZFWOptionDialog.showYesNo(CZFWParentFrame.getFrame(),
            CZRResBundle.getString("properties.framework-errors", "manageDeviceCaution"));

        return answer;
    }
    
    /**
     * Validate the menu bar for the new context.
     */
    private void validateMenus(CZFWBaseObject obj) {
        this.getContainer().getContextMgr().fireContextChanged(new CZFWContext(obj), this);
    }
    
    /**
     * Helping method to set a wait cursor on client area.
     */
    private void setWaitCursor(boolean on) {
        mainCtrlr.getAppFrame().setWaitCursor(on);
    }
    
    /**
     * Helping method to request card container containing the cards.
     */
    private void refreshAndManage(CZFWBaseObject obj, boolean suggestConfigSync) {
        setWaitCursor(true);  
        // If the card container is not loaded yet, the device is expanded first; a device with no
        // "Card" child after that causes NullPointerException below.
        CZFWBaseObject cardContainer = obj.getChild("Card");
        if (cardContainer == null) {
            obj.expand();
            cardContainer = (CZFWCardContainer)obj.getChild("Card");
        }
        
        //Listen to data-loaded of the card.
        cardContainer.addDataLoadedListener(
            new refreshAndManageListener(suggestConfigSync));
            
        // Managing completes in refreshAndManageListener once the card data has loaded.
        cardContainer.expand();
   	}

   	/**
   	 * Post manage setup for the specified node that needs to be managed.
   	 */
   	public void manage(CZFWBaseObject deviceNodeToBeManaged) {
        // Order matters: a device already managed is only refreshed, another managed device must
        // be unmanaged first after confirmation, and otherwise a manage request is sent.
        if (isSameNodeAlreadyManaged(deviceNodeToBeManaged)) {
            refreshAndManage(deviceNodeToBeManaged, false);
        } else if (isAnotherNodeManaged()) {
            boolean answer = confirmationRequired(deviceNodeToBeManaged);
            if (answer) {  
                CZFWBaseObject alreadyManagedDeviceNode = getCurrentManagedDeviceNode();
	           	makeUnManageRequestToServer(alreadyManagedDeviceNode,
	           		deviceNodeToBeManaged, null, false);
	        }
        } else {
            makeManageRequestToServer(deviceNodeToBeManaged);
        }
   	}

    /**
     * Checks whether node being managed is already managed.
     */
    private boolean isSameNodeAlreadyManaged(CZFWBaseObject alreadyManagedNode) {
        Vector nodeList = view.getNodeList();
   		boolean alreadyManaged = false;
   		for (int i = 0; i < nodeList.size(); ++i) {
   		    CZFWBaseObject otherObj = (CZFWBaseObject)nodeList.elementAt(i);
   		    // Identity comparison, so the node must be the same instance held by the view.
   		    if (otherObj.isManaged() && (otherObj == alreadyManagedNode)) {
   		        alreadyManaged = true;
   		        break;
   		    }
   		} 
   		
   		return alreadyManaged;
    }

    /**
     * Checks if there is another node that is already managed.
     */
    private boolean isAnotherNodeManaged() {
        Vector nodeList = view.getNodeList();
   		boolean anotherNodeManaged = false;
   		for (int i = 0; i < nodeList.size(); ++i) {
   		    CZFWBaseObject otherObj = (CZFWBaseObject)nodeList.elementAt(i);
   		    if (otherObj.isManaged()) {
   		        anotherNodeManaged = true;
   		        break;
   		    }
   		} 

		return anotherNodeManaged;
    }
    
    /**
     * Checks whether a node is selected or not.
     */
    private boolean isAnyNodeSelected() {
        Vector nodeList = view.getNodeList();
   		boolean nodeSelected = false;
   		for (int i = 0; i < nodeList.size(); ++i) {
   		    CZFWBaseObject otherObj = (CZFWBaseObject)nodeList.elementAt(i);
   		    if (view.isSelected(otherObj)) {
   		        nodeSelected = true;
   		        break;
   		    }
   		} 

		return nodeSelected;    
    }
    
    /**
     * Returns currently managed device node, or null if none is managed.
     */
    private CZFWBaseObject getCurrentManagedDeviceNode() {    
        // Returns the first managed node in view order; the checks above assume at most one
        // exists.
        Vector nodeList = view.getNodeList();
   		CZFWBaseObject otherObj = null;
   		for (int i = 0; i < nodeList.size(); ++i) {
   		    otherObj = (CZFWBaseObject)nodeList.elementAt(i);
   		    if (otherObj.isManaged()) {
   		        return otherObj;
   		    }
   		} 

		return null;
    }
	
	/**
	 * Device node is being managed. Get card container from it so that
	 * we come to know when refresh is finished on the parent.
	 */
    private class managedDeviceNotifyListener implements CZFWNotifyListener {
        private CZFWBaseObject device;
        public managedDeviceNotifyListener(CZFWBaseObject device) {
            this.device = device;
        }
        
        public void notify(Object obj) {
            if (obj == null) {
                setWaitCursor(false);    
				CZFWOptionDialog.showError(CZFWParentFrame.getFrame(),
					CZRResBundle.getString("properties.framework-errors", "manageRequestError"));		
            } else if (obj instanceof Vector) {
                Vector vec = (Vector)obj;
                // A non-null reply is expected to be a Vector whose first element holds the
                // device's updated data; an empty Vector throws.
                BaseData data = (BaseData)vec.get(0);
                device.setData(data);
                //Fire a modify event on device.
                device.fireModifyEvent();
                
	            if (managedDeviceController != null){
	           	    // A controller left from a different device is disposed, so refreshAndManage
	           	    // creates one for this device.
	           	    if (!isSameNodeAlreadyManaged(device)) {
	           		    managedDeviceController.dispose();
	           		    managedDeviceController = null;
	           		}	
	            } 
	            	           		    
         	    // Passing true asks the new managed view to suggest a config sync after a fresh
         	    // manage.
         	    refreshAndManage(device, true);
            }
        }
    }   

	/**
	 * Device node is being unmanaged. Once done, manages the next node,
	 * opens the add dialog or logs out, as requested.
	 */
    private class UnManageDeviceNotifyListener implements CZFWNotifyListener {
        private CZFWBaseObject alreadyManagedDeviceNode;
        private CZFWBaseObject toBeManagedDeviceNode;
        private CZFWContext toBeAddedDeviceContext;
        private boolean exitOnResponse;
        
        public UnManageDeviceNotifyListener(CZFWBaseObject alreadyManagedDeviceNode,
                                            CZFWBaseObject toBeManagedDeviceNode,
                                            CZFWContext toBeAddedDeviceContext,
                                            boolean exitOnResponse) {
            this.alreadyManagedDeviceNode = alreadyManagedDeviceNode;
            this.toBeManagedDeviceNode = toBeManagedDeviceNode;
            this.toBeAddedDeviceContext = toBeAddedDeviceContext;
            this.exitOnResponse = exitOnResponse;
        }
        
        public void notify(Object obj) {
            if (obj == null) {
                setWaitCursor(false);    
                if (exitOnResponse) {
                    // On failure during exit, the user decides whether to log out anyway; the
                    // answer overwrites exitOnResponse and controls the logout below.
                    exitOnResponse = CZFWOptionDialog.showYesNo(CZFWParentFrame.getFrame(),
					    CZRResBundle.getString("properties.framework-errors", "unmanageRequestError_ExitConfirm"));                
                } else {                 
				    CZFWOptionDialog.showError(CZFWParentFrame.getFrame(),
					    CZRResBundle.getString("properties.framework-errors", "unmanageRequestError"));		
				}
            } else if (obj instanceof Vector) {
                Vector vec = (Vector)obj;
                BaseData data = (BaseData)vec.get(0);
                alreadyManagedDeviceNode.setData(data);
                alreadyManagedDeviceNode.fireModifyEvent();
                // The old device's controller is disposed once the server confirms the unmanage,
                // before the next device is managed.
                if (managedDeviceController != null) {
	                managedDeviceController.dispose();
	           		managedDeviceController = null;	           		    
	            } 
	            
                /* Check to make sure that there is some node that
                 * needs to be managed. */
			    if (toBeManagedDeviceNode != null) {
		            setWaitCursor(true);	
		            
           		    makeManageRequestToServer(toBeManagedDeviceNode);
    		    } 
    		    
    		    /* Check if add request needs to be sent. */
                if (toBeAddedDeviceContext != null) {
                    // The cursor is cleared before the add dialog opens, since no server reply is
                    // awaited for it.
                    setWaitCursor(false);
                    CZSCAddRequestMgr addReqMgr = 
                        new CZSCAddRequestMgr(toBeAddedDeviceContext);                
                }
            }
            
            // Logout happens after the success handling or the failure prompt, so the managed
            // device is released or the user has accepted the failure.
            if (exitOnResponse) {
   		        CZSAdminService.instance().logOut();
                setWaitCursor(false);
            }
        }
    }   
    
    /**
	 * Refresh and manage request is being managed. Get card container
	 * from object containing it so that we come to know when refresh
	 * is finished on the parent.
	 */
    private class refreshAndManageListener implements CZFWDataLoadedListener {
        private boolean suggestConfigSync;
        public refreshAndManageListener(boolean suggestConfigSync) {
            this.suggestConfigSync = suggestConfigSync;
        }
        
        public void dataLoaded(CZFWBaseObject cardContainer) {
            //get Device to which this card container belongs and make it managed.
            CZFWBaseObject device = cardContainer.getParent();
            // The listener removes itself so that later card reloads do not swap frames again.
            cardContainer.removeDataLoadedListener(this);               
	        
	        view.setManaged(device);
   			validateMenus(device);
   			
	        if (managedDeviceController == null) {
	            setWaitCursor(true);	
  				// The managed-device controller is built from the card container, which must be a
  				// CZFWCardContainer.
  				managedDeviceController = new NVManagedDeviceMainController(getMainController(),
						(CZFWCardContainer)cardContainer);
					    
				setWaitCursor(false);
				CZFWUtils.swapFrames(getMainController().getAppFrame(),
					managedDeviceController.getAppFrame());
					
				if (suggestConfigSync) {
					managedDeviceController.requestConfigSync();
			    }
	        } else {
	            // An existing controller is reused and its frame is brought forward instead of
	            // building a new one.
	            setWaitCursor(false);	
				CZFWUtils.swapFrames(getMainController().getAppFrame(),
					managedDeviceController.getAppFrame());
					
				if (suggestConfigSync) {
					managedDeviceController.requestConfigSync();
			    }
	        }
        }
    }
}
