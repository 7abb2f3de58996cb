package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPhysicalPortDescriptionData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

/**
 * handles CRUD operations for physical port descriptions
 */
public class CSPhysicalPortDescriptionBL extends CSBLOper {

    public CSPhysicalPortDescriptionBL() {
        super();
    }

    /**
     * @param request
     */
    public CSPhysicalPortDescriptionBL(CommonRequest request) {
        super();
        this.request = request;
    }

    /**
     * Returns a matching existing description, or adds it if none exists
     * @throws ZMSException
     */
    protected void defaultModifyOper() throws ZMSException {
        // Only the first request element is used.
        CSPhysicalPortDescriptionData portDescData = (CSPhysicalPortDescriptionData)this.request.getCommonRequestElement(0).getData();

        // We should check to see whether one already exists
        // First, see if we have a matching entry with this description
        BaseFilter filter = new BaseFilter("PhysicalPortDescription");
        filter.setQueryElement("portDesc", portDescData.getPortDescription().getCurrentValue());

        // The lookup matches the exact description text among the device's children.
        CommonResponse listRsp = listChildren(getDeviceData(), filter);

        // Reference to the description entry we are looking for
        CSPhysicalPortDescriptionData data = null;

        // Return existing values if they match
        if ((listRsp != null) && (listRsp.size() > 0)) {
            // If several entries match, the first one is returned.
            data = (CSPhysicalPortDescriptionData)listRsp.getCommonResponseElement(0).getData();
        }

        // Add the description if one does not exist
        else if (listRsp.size() == 0) {
        	// Goes through the full add flow. The first element of the add response becomes the
        	// result.
        	CommonResponse addResponse = add(this.request);
        	data = (CSPhysicalPortDescriptionData)addResponse.getCommonResponseElement(0).getData();
        }

        // Replace the response contents with the found or added entry
        this.response.clear();
        this.response.addCommonResponseElement(new CommonResponseElement(data));
    }


	/**
	 * Requests from CSS skip the in-use check. An index of 0 or below also skips it.
	 */
	protected void deleteValidate() throws ZMSException {
		if(request.getRequestingServiceType().equals("CSS")){
			return;
		}
		CSPhysicalPortDescriptionData portDescData = (CSPhysicalPortDescriptionData)this.request.getCommonRequestElement(0).getData();

		if(portDescData.getPortDescIndex().getCurrentValue()>0){
			// we should check to make sure that nothing is currently using 
			// this portDescription, and if so, stop the delete
			BaseFilter filter = new BaseFilter("Physical");
			filter.setQueryElement("portDescriptionIndex", portDescData.getPortDescIndex().getCurrentValue());
	
			CommonResponse physicalListRsp = listChildren(getDeviceData(), filter);
	
			// if another Physical has this entry as a description, we should fail
			if (physicalListRsp.size() > 0) {
				throw new ZMSException("Description is being used by other physicals");
			}
		}
	}

    /**
     * Reads the next free description index from the device
     */
    protected void getNextIndex() throws NWSException {
    	
    	
    	// Reads dorvovanIfXDescriptionIndexNext.0 by SNMP, using the preferred community as both the
    	// read and the write community, and stores the value on the first element. A non-numeric
    	// reply throws NumberFormatException.
    	ZIPAddress devIP = this.getIPAddress();
		ZString pass = this.getPrefCommString();
		String oidString = "dorvovanIfXDescriptionIndexNext";
    	// request to device
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devIP, pass, pass);
		String portDescNextIndex = new String(oidString + ".0");

		NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
		snmp.addToDeviceRep(portDescNextIndex, devIP.getCurrentValue());
		snmp.sendToDevice(NWSProtocol.GET);

		int index = Integer.parseInt(snmp.extractFromDeviceRep(portDescNextIndex));
    	
		((CSPhysicalPortDescriptionData) this.request.getCommonRequestElement(0).getData()).setPortDescIndex(index);
    }

    /**
     * Set the value of the handle to the description Index
     */
    protected void preAddOper() throws ZMSException {
        // The handle id is taken from portDescIndex, so the index has to be set before this runs.
        CSPhysicalPortDescriptionData idData = (CSPhysicalPortDescriptionData)this.request.getCommonRequestElement(0).getData();
        if (idData != null) {
            idData.getHandle().setHandleId(idData.getPortDescIndex().getCurrentValue());
        }
    }
}
