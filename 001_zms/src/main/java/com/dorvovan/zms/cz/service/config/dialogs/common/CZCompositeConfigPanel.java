package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;
import java.util.Vector;

public abstract class CZCompositeConfigPanel extends CZAbstractObjectConfigPanel {
    
    private ObjectCreator objectCreator = new ObjectCreator();
    private String templateName;
	
	/** Creates a new instance of CZCompositeConfigPanel */
	public CZCompositeConfigPanel(String  panelNameKey, String resBundleName, Map applicabilityMap, int op, CZFWPanelContainer container) {
		super(panelNameKey, resBundleName, applicabilityMap, op, container);
	}

	/**
		method called by panel client to create composite object
	*/
    public void createCompositeObject() {
        objectCreator.create();
    }
    
    /**
		method called by panel client to set composite object to be viewed or overwritten
	*/
    public void setCompositeObject(BaseData object) {
        updatePanelFromDataObject(object);
    }
    
	/**
		method called by panel client to get composite object to be sent to MR 
	*/
	public CZSServiceRequestElement getServiceRequestElement(byte Action) {
		// this is done different than normal panels
		// see prepareCompositeData instead
		return null;
	}
	
	/**
		method called by panel client to set composite data
	*/
	public void setCompositeData(CZFWPositionalList compositeData) {
	    // iterate through list until a valid data object for this panel
	    // found (based on handles)
	    for (int i=0; i < compositeData.size(); i++) {
	        BaseData data = (BaseData)compositeData.get(i);
	        if (isAValidPanelData(data)) {
	            setCompositeObject(data);
	            break;
	        }
	    }
	}
	
	/**
		method called by panel client to prepare composite data objects to be sent in request to MR
	*/
	public void prepareCompositeData(CZFWPositionalList compositeData, byte action) {
		// this is done different than normal panels
		BaseData object = getDataObject();
		// With no data object there is nothing to send, and nothing is added to the list.
		if (object == null) {
			return;
		}
        // The object is refreshed from the panel and its hidden attributes set before insertion,
        // so the list holds the edited values.
        updateDataObjectFromPanel(object);
        setHiddenAttributes(object);
        // set object in composite data in the right spot
        compositeData.add(getCompositeIndex(), object);
	}

    /**
     * Position of this panel's object in the composite request list; subclasses override it to
     * keep objects in the required order.
     */
    protected int getCompositeIndex() {
        return 0;
    }
    
    protected abstract CSTemplateData createTemplateData();
    
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    
    public String getTemplateName() {
        return this.templateName;
    }
    
    protected BaseHandle createHandle() {
		// Reuses the handle of the current data object, or null when there is none yet.
		return (getDataObject() == null) ? null : getDataObject().getHandle();
    }
    
	protected TemplateHandle createTemplateHandle() {
		// Template handles are scoped to the current user's group.
		return new TemplateHandle(CZUser.instance.getCurrentGroup(), 0);
	}
	    
    /**
     * Drives creation of the composite object by first fetching a template, then the object built
     * from it; state records which response is expected next.
     */
    protected class ObjectCreator implements CZSServiceResponseListener {
        
        private static final int GETTING_TEMPLATE=0;
        private static final int GETTING_OBJECT=1;
        
        private int state;
        
        public void create() {
            state = GETTING_TEMPLATE;
            getTemplate();
        }
        
        public void update(CZSServiceResponse event) {
            // first check if the response was received because the MTO
			// was successful
    		if (!getContainer().isSuccessful(event)) {
                getContainer().receivedPanelResponse();
                //TODO deal with error
                return;
            }
            
            // then extract response data from the event
    		BaseResponseElement element = event.getResponse().getResponseElement(0);
    		BaseData object = (BaseData)element.getObject();
            // Two-step exchange: the first response carries the template, which is then sent back
            // as the request for the object itself; the second response fills the panel.
            switch (state) {
                case GETTING_TEMPLATE:
                    state = GETTING_OBJECT;
                    getObject(object);
                    break;
                case GETTING_OBJECT:
	        		updatePanelFromDataObject(object);
                    // The invoking request's client data is cast to Byte, so whoever issues the
                    // request must attach a Byte action code.
                    fireDialogUpdated(object, (Byte)event.getInvokingRequest().getClientData());
                    getContainer().receivedPanelResponse();
                    break;
            }
        }
        
        private void getTemplate() {
            
            // In simulation mode, and when createTemplateData returns null, no request is sent and
            // the panel is filled from createTestData instead, so sentPanelRequest is not called
            // either.
            if (CZAAppController.SIMULATING) {
                createObject();
                return;
            }
                
            BaseData data = createTemplateData();
            if (data == null) {
                createObject();
                return;
            }
            data.setHandle(createTemplateHandle());
            Vector<BaseData> dataVec = new Vector<BaseData>();
            dataVec.add(data);
            CZSConfigService.instance().view(new CZSServiceRequest(dataVec), this);
            // Only the template request is counted with sentPanelRequest; the follow-up object
            // request in getObject is not, so one receivedPanelResponse per create balances it.
            getContainer().sentPanelRequest();
        }
        
        private void getObject(BaseData template) {
            Vector<BaseData> dataVec = new Vector<BaseData>();
            dataVec.add(template);
            CZSConfigService.instance().view(new CZSServiceRequest(dataVec), this);
        }
        
        private void createObject() {
            updatePanelFromDataObject(createTestData());
        }
    }

}
