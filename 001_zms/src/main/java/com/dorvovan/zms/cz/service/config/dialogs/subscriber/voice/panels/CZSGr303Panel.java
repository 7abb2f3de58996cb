/*
 * Provides the GR-303 endpoint panel of a voice connection, with a CRV chosen from a selection
 * tree and an interface group name shown as text. The constructor adds both attributes and, in add
 * mode, creates the composite object straight away. When the server answers for operations 0 or 2,
 * the stored CRV id is turned into a display name through an asynchronous list request handled by
 * the inner retriever. That retriever reports its start and finish to the panel container so the
 * container can track outstanding requests. validateAttrs rejects a missing or non-numeric CRV.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSCRVSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;

public class CZSGr303Panel extends CZSEndpointPanel implements CZFWNotifyListener {

    private final static String PANEL_NAME_KEY = "GR303_Endpoint"; //$NON-NLS-1$
    private final static String IG_KEY = "Interface_Group"; //$NON-NLS-1$
    private final static String CRV_KEY = "CRV"; //$NON-NLS-1$

    /**
     * Attribute applicability table shared by all instances and built lazily by getApplicability.
     */
    private static Hashtable APPLICABILITY;
    private CZFWBaseDevice device;
    private CZSCRVSelectionField crvField;
	private CZFWTextField igTextField;

    public CZSGr303Panel(int op, CZFWPanelContainer container, CZFWBaseDevice device) {
        super(op, container, PANEL_NAME_KEY, getApplicability(), "SubVoiceGr303EndPoint Def"); //$NON-NLS-1$

        this.device = device;
        addPanelAttributes();

        if (isAdd()) {
            createCompositeObject();
        }
     }


	/**
	 * Fills the interface group field with the name of the notified object; any argument that is
	 * not a CZFWBaseObject fails the cast with ClassCastException.
	 */
	public void notify(Object obj) {
    	CZFWBaseObject baseObj = (CZFWBaseObject)obj;
    	
    	igTextField.setText(baseObj.getName());
    }


	/**
	 * After the base class loads the response, operations 0 and 2 start a name lookup if the
	 * response carries an igCrv value. Otherwise the CRV field keeps whatever text it had.
	 */
	public void processServerResponse(Hashtable requestData, String objType) {
		super.processServerResponse(requestData, objType);
		
		if ((getOp() == 0) || (getOp() == 2) ) {
            ZInteger id = (ZInteger)requestData.get("igCrv");
            if(id != null) {
                // do an async request to get the name
                new CRVNameRetriever(device.getHandle(), id.getCurrentValue(), getContainer());
            }
		}
	}

	/**
	 * Text that is empty or not an integer parses as nothing and leaves crv at 0. So "abc" and "0"
	 * both add the Invalid_GR303_EndPt error, while "12" passes. The result also keeps any failure
	 * from the base validation.
	 */
	public boolean validateAttrs() {
		
		boolean valid = super.validateAttrs();

		// Validate CRV
		int crv=0;
		try {
			crv = Integer.parseInt(crvField.getText());
		} catch(NumberFormatException e) {
			// invalid number, treated as no crv
		}
		
		if (crv == 0) {
			valid = false;
			addErrorToList(getString("Invalid_GR303_EndPt"));
		}

		return valid;
	}

    /**
     * Returns 2 for endpoint types 1, 6, 3 and 13, which are exactly the types for which the
     * factory lists the GR-303 endpoint second. Every other type gets 0.
     */
    protected int computeEndpointNumber() {
    	if((getEndpointType() == 1)
			|| (getEndpointType() == 6)
			|| (getEndpointType() == 3)||
			(getEndpointType() == 13)	) {
    		return 2;
    	}
    	return 0;
    }

    protected String getEndpointObjectType() {
        return "SubVoiceGr303_EndPoint";
    }
    
    /**
     * Returning null means no template data is used for this endpoint.
     */
    protected CSTemplateData createTemplateData() {
		// not a template
        return null;
    }

    protected BaseData createTestData() {
        return new CSSubVoiceGr303EndPointData();
    }
    
    protected void addAttributes() {
        // no additional attributes
    }
    
    /**
     * The constructor creates the composite object itself in add mode, so automatic creation is
     * turned off.
     */
    protected boolean autoCreateCompositeObject() {
		return false;
	}

    /**
     * The CRV attribute binds the igCrv integer to the tree selection field, with the tree root
     * hidden. The interface group attribute binds igName to a plain text field and is marked for
     * display in add mode.
     */
    private void addPanelAttributes() {
    crvField = new CZSCRVSelectionField(getContainer().getParentDialog(), device, this);
    crvField.setRootVisible(false);
    CZFWTreeSelectionTextAttribute treeAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("igCrv"),
            crvField, getPanelName(), getDisplayString(CRV_KEY), 4);
    addAttribute(treeAttr);    

        igTextField = new CZFWTextField(15, 32);
    	CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("igName"),
    			igTextField, getPanelName(), getDisplayString(IG_KEY), 1);
    	ta.getDisplayMode().setAdd(true);
    	addAttribute(ta);
    
    }
    

    /*
     * Returns the attribute hash table that describes which attributes
     * this device uses and the mode of that attribute.
     */
    
    private static Hashtable getApplicability() {
        if (APPLICABILITY == null) {
				CSSubVoiceGr303EndPointData d = new CSSubVoiceGr303EndPointData();
				d.createAllAttributes();
				APPLICABILITY = d. makeAttrList();
        }
        return APPLICABILITY;
    }
    
   /**
    * Looks up one GR-303 CRV by index under the device handle and writes its name into the CRV
    * field. The work starts in the constructor, and the answer arrives in update on the main
    * thread.
    */
   private  class CRVNameRetriever implements CZSServiceResponseListener {
        private BaseHandle parent;
        private int crvId;
        private CZFWPanelContainer container;

        public CRVNameRetriever(BaseHandle parent, int crvId, CZFWPanelContainer container) {
            this.parent = parent;
            this.container = container;
            this.crvId = crvId;
            this.container = container;

            // a small filter so just list for the specified id

                BaseFilter filter = new BaseFilter();
                filter.setType("Gr303CRV");
                filter.setQueryElement("crvIndex", Integer
                        .toString(crvId));
            

            CZSListServiceRequest listRequest = new CZSListServiceRequest(parent, filter);
            listRequest.setReturnOnMainThread(true); 
            CZSListService listService = CZSListService.instance();
            listService.list(listRequest, this);
            // Tells the container that a request is now outstanding; update reports the matching
            // response.
            this.container.sentPanelRequest();
        }

        /**
         * The response is reported to the container before any check, so a failed or empty list
         * still balances the earlier sentPanelRequest call.
         */
        public void update(CZSServiceResponse response) {
            // update the name field in overall container
            container.receivedPanelResponse();
            if (!container.isListSuccessful(response)) {
                // error message already handled
                return;
            }

            // expecting only 1 crv name in response
            if (response.getResponse().size() == 0) {
                CZFWLog.level2Trace("CZSGr303Panel:CRVNameRetreiver -" + //$NON-NLS-1$
                        "  could not get CRV name"); //$NON-NLS-1$
            } else if (response.getResponse().size() > 1) {
                CZFWLog.level2Trace("CZSGr303Panel:CRVNameRetreiver -" + //$NON-NLS-1$
                        "  Too many name for the id."); //$NON-NLS-1$
            } else {
                CSGr303CRVData crvData = (CSGr303CRVData) response.getData(0);
                ZString name = crvData.getName();
                crvField.setDisplayText(name.getCurrentValueAsString());
            }
        }
    }
}
