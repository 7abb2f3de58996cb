/*
 * Loads a DSL profile into a peer config panel by name, not through a request element built by the
 * base class. The get request element is always null. Instead, when a profile name has been set, a
 * list query filtered by this panel's handle type and that name is sent either to the device or to
 * a given object. An answer with exactly one entry fills the panel. setProfileName must be called
 * before the get step, or nothing is loaded.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Map;

/**
 * All dsl profiles are very similar.  The problem is that the profile id can't be 
 * directly accessed from the context.
 */
public abstract class CZSBaseDSLProfilePanel extends CZPeerConfigPanel {

    /**
     * While null, neither request method sends a query.
     */
    public String profileName;

    public CZSBaseDSLProfilePanel(int op, CZFWPanelContainer container, Map attrList, String panelNameKey,
            String resBundleName) {
        super(panelNameKey, resBundleName, attrList, op, container);
    }
    public CZSBaseDSLProfilePanel(int op, CZFWPanelContainer container, Map attrList, String panelNameKey,
            String resBundleName, boolean addTheAttributes) {
        super(panelNameKey, resBundleName, attrList, op, container, addTheAttributes);
    }
    public void setProfileName(String name) {
    	profileName = name;
    }

    /**
     * Resolved once: an existing handle is kept, otherwise the Device ancestor of the first
     * selection supplies it.
     */
    protected void setPeerHandle(){
		if (peerHandle == null){
			CZFWBaseObject obj = context.getSelection(0);
			peerHandle = obj.getParentInstance("Device").getHandle();
			
		}
    }

    /**
     * Returns null in every case, so no request element is built here; loading happens
     * asynchronously through the list request.
     */
    protected CZSServiceRequestElement createServiceRequestElementForGet() {
    	if (profileName != null) {
    		makeListRequest();
    	}
    	return null;
    }

    /**
     * Request a list of profiles from the parent 
     */
    private void makeListRequest() {
        // The filter type comes from this panel's own handle, so only objects of the same kind as
        // the shown profile match.
        BaseFilter filter = new BaseFilter(getHandle().getTypeAsString());
        filter.setQueryElement("name", profileName);
        // Scoped to whatever getPeerHandle returns, which setPeerHandle fills from the device when
        // it is empty.
        CZSListDelegate delegate = new CZSListDelegate(getPeerHandle(), filter);
        delegate.setRequestContainer(getContainer());
        delegate.setComponent(getContainer().getParentComponent());
        delegate.setNotifyOnError(true);
        delegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object list) {
                listReceived((List) list);
            }
        });
        delegate.list();
    }
    /**
     * Runs the same name query as makeListRequest, but scoped to the given object's handle and
     * answered through updatePanelFromPortObject. A null profile name returns before any request
     * is made.
     */
    public  void makePortListRequest(BaseData objData) {
           
    	if (profileName == null) {
    		return;
    	}

    	BaseFilter filter = new BaseFilter(getHandle().getTypeAsString());
        filter.setQueryElement("name", profileName);
        CZSListDelegate  delegate = new CZSListDelegate(objData.getHandle(), filter);
        delegate.setRequestContainer(getContainer());
        delegate.setComponent(getContainer().getParentComponent());
        delegate.setNotifyOnError(true);
        delegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object list) {
                portListReceived((List) list);
            }
        });
        delegate.list();
    }
    
    /**
     * A null list is ignored. Any size other than one only prints the count and leaves the panel
     * unchanged: for example, two profiles sharing the name print "Got Error  2".
     */
    private void listReceived(List list) {
        if (list == null) {
            return;
        }
        if (list.size() != 1) {
        	System.out.println("Got Error  " + list.size());
            
        } else {
        	updatePanelFromDataObject((CSEntityData) list.get(0));
        }
    }
    /**
     * Uses the same size rule as listReceived, but the single entry goes to
     * updatePanelFromPortObject.
     */
    private void portListReceived(List list) {
        if (list == null) {
            return;
        }
        if (list.size() != 1) {
        	System.out.println("Got Error  " + list.size());
            
        } else {
        	updatePanelFromPortObject((CSEntityData) list.get(0));
        }
    }

}
