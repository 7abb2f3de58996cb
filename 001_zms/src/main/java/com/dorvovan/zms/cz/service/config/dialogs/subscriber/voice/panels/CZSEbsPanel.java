/*
 * Edits an EBS subscriber voice endpoint through a single line-group ID attribute backed by a POTS
 * tree selection field. When an existing endpoint is loaded, the line-group ID from the server
 * response is used to list matching POTS physical ports under the selected device. If exactly one
 * port is found, its name becomes the field's display text; zero or several ports produce an error
 * dialog instead. Validation rejects a line-group ID that is zero or not a number. The
 * applicability list is built once and shared by all instances.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSPotsSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.util.Hashtable;

public class
CZSEbsPanel extends CZSEndpointPanel {

    private static final String PANEL_NAME_KEY =
        "EBS_Endpoint";
    private static final String LG_ID_KEY =
        "Line_Group_ID";

    private CZFWBaseDevice device;
    private CZSPotsSelectionField lineGroup;

    private static final String SUB_PORT_CANNOT_BE_SET = "Sub_Port_Cant_Be_Set";
    private static final String RECEIVED_0_PHYSICALS = "Rcvd_0_Physicals";
    private static final String RECVD = "Rcvd";
    private static final String RECVD_PHYSICAL = "Rcvd_Physicals";
    
    /**
     * Each retrievePort call sends one list request, which is bracketed by sentPanelRequest when
     * sent and receivedPanelResponse on reply. lgId is stored so the error messages can name it.
     */
    private class PortRetriever implements CZSServiceResponseListener {
		private BaseHandle parent;
		private int lgId;
		public PortRetriever(BaseHandle parent) {
			this.parent = parent;
		}
    	public void
    	retrievePort(int lgId) {
    		this.lgId = lgId;
    		BaseFilter filter = new BaseFilter();
    		filter.setType("Pots_Physical");
    		// Only POTS physicals whose lineGroupId equals lgId are listed, under the parent
    		// handle given at construction.
    		filter.setQueryElement("lineGroupId", "" + lgId);
			CZSListServiceRequest listRequest = new CZSListServiceRequest(
				this.parent, filter);
			// The reply is requested on the main thread, where update changes the field and opens
			// dialogs.
			listRequest.setReturnOnMainThread(true);
			CZSListService.instance().list(listRequest, this);
			getContainer().sentPanelRequest();
    	}
    	public void
    	update(CZSServiceResponse response) {
			// The reply is marked as received before any early return, so failed or rejected lists
			// are also counted.
			getContainer().receivedPanelResponse();
			if( !getContainer().isListSuccessful(response) ) {
				    return;
			}
			// Exactly one port is required. For line group 7, zero results show the no-ports error
			// and three results show an error containing the count 3. In both cases the field text
			// stays unchanged.
			if( response.getResponse().size() == 0 ) {
			    this.showNoPortsError();
		        return;
		    }
		    if( response.getResponse().size() > 1) {
			    this.showMultiplePortsError(response.getResponse().size());
			    return;
		    }
		    setPort(response.getData(0));
	    }
	    private void
	    showNoPortsError() {
		    CZFWOptionDialog.showError( 
			    getContainer().getParentComponent(), 
			    	CZSEbsPanel.this.getDisplayString(RECEIVED_0_PHYSICALS)
			    	+ lgId + ".\n\n" 
			    	+ CZSEbsPanel.this.getDisplayString(SUB_PORT_CANNOT_BE_SET));
    	}
	
	    private void
	    showMultiplePortsError(int cnt) {
		    CZFWOptionDialog.showError( 
			    getContainer().getParentComponent(), 
			    	CZSEbsPanel.this.getDisplayString(RECVD)  + " " 
			    	+ cnt + " " 
			    	+ CZSEbsPanel.this.getDisplayString(RECVD_PHYSICAL) 
			    	+ lgId + ".\n\n" 
			    	+ CZSEbsPanel.this.getDisplayString(SUB_PORT_CANNOT_BE_SET));
    	}
    }
    private PortRetriever portRetriever;


    public
    CZSEbsPanel(int op, CZFWPanelContainer container, CZFWBaseDevice device) {
        super(op, container, CZSEbsPanel.PANEL_NAME_KEY, 
            getApplicability(), "SubVoiceEbsEndPoint Def");
		this.device = device;
        this.addAttributes();
        // The retriever is created after addAttributes and targets the Device handle of the first
        // selected entity, so the context must hold a selection when the panel is built.
        this.portRetriever = new PortRetriever(
        	((EntityHandle)this.context.getSelection(0).getHandle()).getHandle("Device")
        );
      }

	public boolean
	validateAttrs() {
		// Base validation runs first and its result is kept. Unparsable input such as "abc" or an
		// empty field leaves ebsId at 0 and fails like an explicit 0; any nonzero integer passes
		// this check.
		boolean valid = super.validateAttrs();
		int ebsId = 0;
		try {
		    ebsId = Integer.parseInt(this.lineGroup.getText());
		} catch( NumberFormatException e ) {
		}
		if( ebsId == 0 ) {
			valid = false;
			this.addErrorToList(this.getString("Invalid_EBS_EndPt"));
		}
		return valid;
	}

	public void processServerResponse(Hashtable hash, String oper) {
		super.processServerResponse(hash, oper);
		// The port lookup runs only when existing data is loaded, not on add, and only if the
		// response carries lineGroupId.
		if( this.isAdd() ) {
			return;
		}
		ZInteger id = (ZInteger)hash.get("lineGroupId");
		if( id != null ) {
			this.portRetriever.retrievePort(id.getCurrentValue());
		}
	}

	protected void addPanelComponents() {
	}
	protected int computeEndpointNumber() {
		// Endpoint type 13 makes this the first endpoint and 19 the second. Any other type gives
		// 0, which marks the panel as not applicable.
		if( this.getEndpointType() == 13 ) {
			return 1;
		}
		if( this.getEndpointType() == 19 ) {
			return 2;
		}
		return 0;
	}
	protected String getEndpointObjectType() {return "SubVoiceEbs_EndPoint";}
	
    protected CSTemplateData createTemplateData() {
    	return null;
    }
    
	protected BaseData
	createTestData() {
		CSSubVoiceEbsEndPointData endPoint = new CSSubVoiceEbsEndPointData();
		endPoint.setLineGroupId(10);
		return endPoint;
	}
	
	protected void
	addAttributes() {
		// The tree field needs the parent dialog and the device, so device must be assigned before
		// addAttributes runs in the constructor.
		this.lineGroup = new CZSPotsSelectionField(this.getContainer().getParentDialog(), this.device);
		lineGroup.setRootVisible(false);
		CZFWTreeSelectionTextAttribute tta = new CZFWTreeSelectionTextAttribute(
			new ZInteger("lineGroupId"), lineGroup, this.getPanelName(), 
			this.getDisplayString(LG_ID_KEY),
			4);
		this.addAttribute(tta);
		this.addingComplete();
		
	}
	protected CZFWPanelContainer
	getContainer() {
		return super.getContainer();
	}
	protected String
	getDisplayString(String key) {
		return super.getDisplayString(key);
	}
	private void
	setPort(BaseData port) {
		// The first five characters of the port's shelf/slot/port string are replaced with "Ebs ".
		// The string must be at least five characters long, or substring throws.
		String portName = CZSServiceUtils.getShelfSlotPortString((CSPotsPhysicalData)port);
		portName = "Ebs " + portName.substring(5);
		this.lineGroup.setDisplayText(portName);
	}

	private static Hashtable APPLICABILITY;
	/**
	 * Built lazily on the first constructor call from an endpoint with every attribute created,
	 * then reused by every later instance.
	 */
	private static Hashtable getApplicability() {
		if( APPLICABILITY == null ) {
			CSSubVoiceEbsEndPointData endPoint = new CSSubVoiceEbsEndPointData();
			endPoint.createAllAttributes();
			APPLICABILITY = endPoint.makeAttrList();
		}
		return APPLICABILITY;
	}
    
}
