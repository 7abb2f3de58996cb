/*
 * Maps a DS1 voice endpoint to a physical port. Every device gets a channel ID field, and MALC
 * devices outside templates also get a tree-selection field for the line group. When a non-add,
 * non-template MALC response arrives, the line group ID is sent to the list service as a Physical
 * query. The inner retriever's callback then writes the first returned port's shelf/slot/port text
 * into the line group field. The retriever brackets each request with the container's sent and
 * received panel-request calls.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSDsOneSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This panel is Physical port mapping with Endpoint dsOne. 
 * 
 */
public class CZSDsOnePanel extends CZSEndpointPanel{
    
    private static final String PANEL_NAME_KEY = "DsOne_Endpoint";
    /**
     * Parent device; its type decides whether the line group field and the port lookup exist.
     */
    private CZFWBaseDevice device;
    
    private static final String LG_ID_KEY = "Line_Group_ID";
    private BaseData lineGroupData;
    private CZSDsOneSelectionField lineGroup;
    
    private static final String SUB_PORT_CANNOT_BE_SET = "Sub_Port_Cant_Be_Set";
    private static final String RECEIVED_0_PHYSICALS = "Rcvd_0_Physicals";
    private static final String RECVD = "Rcvd";
    private static final String RECVD_PHYSICAL = "Rcvd_Physicals";

    private PortRetriever portRetriever;

    public CZSDsOnePanel(int op, CZFWPanelContainer c,CZFWBaseDevice device){
        super(op, c, PANEL_NAME_KEY, getApplicability(),"SubVoiceDsOneEndPoint Def");
        // Must be stored before addAttributes runs, because that method reads device's type.
        this.device =  device;
        addAttributes();
        
        // The retriever is created only for MALC devices, using the Device handle of the first
        // selection as the list request's parent.
        if (TypeUtils.isMALC(device.getHandle().getTypeAsString()))
        {
        	PortRetriever r = new PortRetriever(((EntityHandle)context.getSelection(0).getHandle()).getHandle("Device"));
        	portRetriever = r;
        }
    }
    
    
    
    public void processServerResponse(Hashtable data, String objType)
    {
    	super.processServerResponse(data, objType);
    	// This branch needs non-template and MALC, the same conditions under which lineGroup and
    	// portRetriever are both created, so both exist whenever it runs.
    	if (!isAdd() && !isTemplate() && TypeUtils.isMALC(device.getHandle().getTypeAsString()))
    	{
    		ZInteger id = (ZInteger) data.get("lineGroupId");
    		// Without a lineGroupId in the data, no request is made and the field keeps its
    		// current text.
    		if (id != null)
    		{
    			portRetriever.retrievePort(id.getCurrentValue());
    		}

    		return;
    	}
    }
    protected void addPanelComponents() {}
    
    protected int computeEndpointNumber() {        
        int endPointNumber = 0;
        // Endpoint types 8 and 16 give endpoint number 2; every other type gives 0.
        if (getEndpointType() == 8
        		|| getEndpointType() == 16) {
        	endPointNumber = 2;
        }
        
        return endPointNumber; 
    }
    
    protected String getEndpointObjectType() {    
    	return "SubVoiceDsOne_EndPoint";
    }

    protected BaseData createTestData() {
        return new CSSubVoiceDsOneEndPointData();
    }

    protected CSTemplateData createTemplateData() {
        return null;
    }


    protected void addAttributes() {

           	
        if (!isTemplate() && TypeUtils.isMALC(device.getHandle().getTypeAsString()))
        {
        	lineGroup = new CZSDsOneSelectionField(getContainer().getParentDialog(), device);
        	lineGroup.setRootVisible(false);
            // The selection is stored as the integer attribute lineGroupId, the same key that
            // processServerResponse reads.
            CZFWTreeSelectionTextAttribute tta = new CZFWTreeSelectionTextAttribute(new ZInteger(
                    "lineGroupId"), lineGroup, getPanelName(), getDisplayString("DS1Port"),
                    4);
            
            addAttribute(tta);
        }
        
        CZFWTextField tf = new CZFWNumericTextField(10);               
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("channelId"), 
                                                    tf, getPanelName(),
                                                    getString("ChannelId"),
                                                    1);
        addAttribute(ta);
        
        addingComplete();
    }
    
    protected CZFWPanelContainer getContainer()
    {
    	return super.getContainer();
    }
    
    /**
     * Keeps the returned port record and shows it as a shelf/slot/port string; the cast requires
     * the list result to be DS1 physical data.
     */
    private void setPort(BaseData port)
    {
    	lineGroupData = port;
    	lineGroup.setDisplayText(CZSServiceUtils.getShelfSlotPortString((CSDS1PhysicalData)port));
    }
    
    private static Hashtable APPLICABILITY;

    /**
     * Built once from a data object with all attributes created, then shared by every instance
     * through the static field.
     */
    private static Hashtable getApplicability() {
        if(APPLICABILITY == null) {
           CSSubVoiceDsOneEndPointData d = new CSSubVoiceDsOneEndPointData();
           d.createAllAttributes();
           APPLICABILITY = d.makeAttrList(); 
        }
        return APPLICABILITY;
    }
    
    protected ArrayList getAdditionalResBundles()
    {
    	ArrayList list = new ArrayList(1);
    	// Adds the voIP properties bundle alongside the panel's own resource path.
    	list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));
    	return list;
    }
    
    private class PortRetriever implements CZSServiceResponseListener
    {
    	private BaseHandle parent;
    	
    	/**
    	 * Remembered by retrievePort so the error text can name the line group that was queried.
    	 */
    	private int lgId;
    	
    	public PortRetriever(BaseHandle parent)
    	{
    		this.parent = parent;
    	}
    	
    	public void retrievePort(int lgId)
    	{
    		this.lgId = lgId;
            BaseFilter filter = new BaseFilter();
            filter.setType("Physical");
            filter.setQueryElement("lineGroupId", lgId + "");
            CZSListServiceRequest listRequest = new CZSListServiceRequest(parent, filter);
            // Requests the response on the main thread, where update changes the field and opens
            // dialogs.
            listRequest.setReturnOnMainThread(true);
            CZSListService.instance().list(listRequest, this);
            // Tells the container a request is pending; update makes the matching
            // receivedPanelResponse call.
            getContainer().sentPanelRequest();

    	}
    	
        public void update(CZSServiceResponse response)
        {
        	// Called before the success check, so the matching notice is given even when the list
        	// fails.
        	getContainer().receivedPanelResponse();
        	
        	if (!getContainer().isListSuccessful(response))
        	{
        		return;
        	}
        	
    	    // Zero ports shows an error. Otherwise only the first returned port is used, even if
    	    // several came back.
    	    if (response.getResponse().size() == 0)
    	    {
    	    	showNoPortsError();
    	    }
    	    else
    	    {
    	    	setPort(response.getData(0));
    	    }
        }
        
        private void showNoPortsError()
        {
        	CZFWOptionDialog.showError(getContainer().getParentComponent(),
                    getDisplayString(RECEIVED_0_PHYSICALS) + lgId + ".\n\n" + 
                        getDisplayString(SUB_PORT_CANNOT_BE_SET));
        }
                
        /**
         * Error text that names the number of ports received and the line group queried.
         */
        private void showMultiplePortsError(int count)
        {
        	CZFWOptionDialog.showError(getContainer().getParentComponent(),
        			getDisplayString(RECVD) + " " + count + " " + 
        			getDisplayString(RECVD_PHYSICAL) + lgId + ".\n\n" + 
        			getDisplayString(SUB_PORT_CANNOT_BE_SET));
        }
    }
    

}
