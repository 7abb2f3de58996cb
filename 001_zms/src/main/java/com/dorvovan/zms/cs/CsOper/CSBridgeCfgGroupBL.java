/*
 * Manages bridge configuration groups. On add, unless offline, each request element gets its group
 * index from the device's next-free-index value, read through an NWS pseudo object, and is then
 * written to the store; modify is a plain store write. Delete validation refuses any group whose
 * index is still used by a Bridge_Logical child of its device. Delete opens a device-topic event
 * publisher that preDeleteOper shares through a field. For each group it copies the BridgeCfg
 * children into the response, deletes them and publishes an event, and only then are the groups
 * removed from the store and the publisher closed.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Description:  Bridge configuration group business logic.
 * 
 */
public class CSBridgeCfgGroupBL extends CSBLOper 
{
    public static final String CLASSNAME = "CSBridgeCfgGroupBL";

    /**
     * Loops over every request element and issues one NWS query per element. It stops at the first
     * element that fails, and earlier elements keep the indexes already set on them.
     */
    protected void getNextIndex()
        throws ZMSException
    {
        CommonRequestElement reqElem = null;
        CSBridgeCfgGroupData data = null;
        String failedAttrName = null;
        Integer next = null;
        Iterator keys = request.getKeys();
        while(keys.hasNext() == true) {
            next = (Integer)keys.next();
            reqElem = request.getCommonRequestElement(next);
            // An element whose data is not a CSBridgeCfgGroupData fails the cast and is reported
            // as a generic COMMON_FAILURE.
            try {
                data = (CSBridgeCfgGroupData)reqElem.getData();
            }
            catch(Exception e) {           
                OperationStatus os = new OperationStatus(
                        OperationStatus.FAILURE, "COMMON_FAILURE");
                throw new ZMSException(os);
            }
            
            //Get NWS pseudo key
            CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
            Vector nwsAttrList = new Vector();
            // Only bridgeConfigGroupIndexNext is requested. The -1 preset puts it below the
            // accepted range, so an unchanged value is caught by the index check below.
            pseudoData.setBridgeConfigGroupIndexNext(-1);
            nwsAttrList.add("bridgeConfigGroupIndexNext");

            pseudoData.setNwsAttrList(nwsAttrList);
            reqElem = new CommonRequestElement(pseudoData);

            ZIPAddress addr = getIPAddress();
            // With no device address there is nothing to query, so the call fails with whatever
            // overall status the response already holds.
            if(addr == null) {
                throw new ZMSException(response.getOverallStatus());
            }
                            
            pseudoData = (CSNextIndexPseudoData)getCSEntityDataFromNws(
                    addr, reqElem);
            
            if(pseudoData == null) {
                Debug.trace(
                        "ConfigService", 
                        2, 
                        "failure to get "+
                        "bridgeConfigGroupIndexNext"+" from nws");
                failedAttrName = "bridgeConfigGroupIndexNext";
                // The error is recorded against this element's request key before the overall
                // status is thrown.
                formulateNextIndexRequestError(failedAttrName, next);
                throw new ZMSException(response.getOverallStatus());
            }
            else {
                int index = pseudoData.getBridgeConfigGroupIndexNext().getCurrentValue();
                // A reply below 1 is treated like a missing reply.
                if( index < 1 ){
                    failedAttrName = "bridgeConfigGroupIndexNext";
                    formulateNextIndexRequestError(failedAttrName, next);
                    throw new ZMSException(response.getOverallStatus());                        
                }
                else {
                    // For example, a device reply of 5 sets the group index to 5 before the store
                    // add.
                    data.setGroupIndex(index);
                }
            }
        }
    }    
    
	/**
	 * Rejects the delete if any element's group is still in use, and names the blocking group
	 * index in the failure.
	 */
	protected void defaultValidateForDelete()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForDelete() begin");
		CSBridgeCfgGroupData data = null;
		Iterator keys = request.getKeys();
		while (keys.hasNext() == true) {
			CommonRequestElement reqElem =
				request.getCommonRequestElement((Integer) keys.next());
			data = (CSBridgeCfgGroupData) reqElem.getData();
			
			// The group's parent handle is a device handle, and the device record is loaded from
			// the store so its Bridge_Logical children can be listed.
			DeviceHandle deviceHandle =
				(DeviceHandle) data.getEntityHandle().getParentHandle();
			CSDeviceData deviceData =
				(CSDeviceData) getCSEntityFromDs(deviceHandle);

			int grpIndex = data.getGroupIndex().getCurrentValue();
			
			Debug.trace("ConfigService", 3,
					CLASSNAME + ".defaultValidateForDelete() grpIndex=" + grpIndex);
		
			if (isGroupProvisioned(deviceData, grpIndex)){
				OperationStatus ost =
					new OperationStatus(
							OperationStatus.FAILURE,
							"COMMON_FAILURE");
				// The group index is added as a description tag so the error text can name the
				// group, for example group 7.
				ost.addDescriptionTag(new Integer(grpIndex));
				ost.setErrorName("CS_BRIDGE_CONFIG_GROUP_PROVISIONED");
				throw new ZMSException(ost);
			}
		}
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForDelete() end");
	}
	
	/**
	 * Lists the device's Bridge_Logical children whose groupIndex equals grpIndex, and returns
	 * true if at least one matches. A failed listing throws instead of returning false.
	 */
	protected boolean isGroupProvisioned(
			CSDeviceData deviceData,
			int grpIndex)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".isGroupProvisioned() begin");
		boolean used = false;
		
		BaseFilter filter = new BaseFilter("Bridge_Logical");        
						
		// The filter value is the decimal string of the index, for example "7" for grpIndex 7.
		filter.setQueryElement(
				"groupIndex",
				new String(new Integer(grpIndex).toString()));
		
		CommonResponse nameResponse = listChildren(deviceData, filter);
		
		if (!CSBLOperUtil.isOk(nameResponse)) {
			throw new ZMSException(nameResponse.getOverallStatus());
		}
		else if (nameResponse.size() > 0){
			// The bridge using this group index has not been deleted. 	
			used = true;
		}
				
		return used;
	}
	
	/**
	 * Expects bridgeCfgPublisher to be open, which defaultDeleteOper arranges before calling this
	 * method.
	 */
	protected void preDeleteOper()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".preDeleteOper() begin");		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable attrs = null;
		Integer next = null;		
		
		try {
			Iterator iter = request.getKeys();		
			while(iter.hasNext() == true) {
				next = (Integer) iter.next();				
				reqElem = request.getCommonRequestElement(next);				
				data = (CSEntityData)reqElem.getData();
				attrs = data.makeDataAttrList();
				// An element that carries no attributes, only a handle, is reloaded from the store
				// when online so that its group index is known below. Offline, it is used as it
				// came.
				if (attrs.size() == 0) {					
					if (!offline) {
						data = getCSEntityFromDs((EntityHandle) data.getHandle());
						reqElem.setData(data);
					}
				}

				// save bridge Config data from db to response.
				saveBridgeCfgDataFromDb((CSBridgeCfgGroupData) data);
				
				// delete all bridge Configs child for this group index.				
				deleteChildren(
						data, "BridgeCfg");				
				
				// One event goes out per group, carrying the response as accumulated up to this
				// point.
				bridgeCfgPublisher.sendEvent(
						session, response, ZMSRequestTypes.DELETE);
		
				Debug.trace("ConfigService", 3,
						CLASSNAME + ".preDeleteOper() after deleteChildren()");		
			}
					
		} catch (ZMSException zmsExp) {			
			// A ZMSException is recorded against the current key and rethrown unchanged. Any other
			// exception becomes CS_DS_DELETE_FAILURE.
			expHandler(next, zmsExp);
			throw zmsExp;
		} catch (Exception e) {
			OperationStatus os = expHandler(e, next,
					"CS_DS_DELETE_FAILURE",
					e.toString());
			throw new ZMSException(os);
		}
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".preDeleteOper() end");
	}
	
	/**
	 * Appends every BridgeCfg child of the group with a matching groupIndex to the response with
	 * status 1. When there are no matches, nothing is added.
	 */
	protected void saveBridgeCfgDataFromDb(
			CSBridgeCfgGroupData grpData)
		throws ZMSException
	{		
		BaseFilter filter = new BaseFilter(
				"BridgeCfg");        

		int grpIndex = grpData.getGroupIndex().getCurrentValue();

		filter.setQueryElement(
				"groupIndex",
				new String(new Integer(grpIndex).toString()));
	
		// A failed listing throws before anything is appended.
		CommonResponse listResp = listChildren(grpData, filter);
		
		if (!CSBLOperUtil.isOk(listResp)) {
			throw new ZMSException(listResp.getOverallStatus());
		}
		
		for (int i = 0; i < listResp.size(); i++) {
			CSBridgeCfgData cfgData = (CSBridgeCfgData) listResp.getCommonResponseElement(i).getData();
			CommonResponseElement cre = new CommonResponseElement(cfgData);
			cre.setStatus(1);			
			response.addCommonResponseElement(cre);
		}
	}
	
	/**
	 * The publisher is created for each delete and closed in the finally block, even if
	 * preDeleteOper or the store delete throws. Only the store is updated here, with no NWS send.
	 */
	protected void defaultDeleteOper()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultDeleteOper() begin");
		
		// Create and open event publisher for bridge configuration
    	bridgeCfgPublisher =
    		EMStartup.csEventManager.
				createPublisher(
						EventConstants.CSNotifyTopics.DEVICE,
						EMStartup.csFilter);
							
		try {
			// The children and events are handled first, and then the groups themselves are
			// removed from the store.
			preDeleteOper();					
			sendToDs(ZMSRequestTypes.DELETE);	
		} finally {		
			bridgeCfgPublisher.close();
		}	

		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultDeleteOper() end");
	}
	
	protected void defaultAddOper()
		throws ZMSException
	{	
		// When offline, the device is not asked, and the group index is taken from the request as
		// given.
		if(!offline) {
			getNextIndex();
		}        
		preAddOper();
	
		sendToDs(ZMSRequestTypes.ADD);		
	}
	
	protected void defaultModifyOper()
	    throws ZMSException
	{
		sendToDs( ZMSRequestTypes.MODIFY );            
	}
	
	protected void preAddOper()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".preAddOper() begin");
	
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".preAddOper() end");
	}
	
	protected void defaultPostAddOper()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostAddOper() begin");
	
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostAddOper() end");
	}
	
	protected void validateModifyRequest()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".validateModifyRequest() begin");
	
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".validateModifyRequest() end");
	}
	
	protected void validateDeleteRequest()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".validateDeleteRequest() begin");

		Debug.trace("ConfigService", 3,
				"CSAccessListBL.validateDeleteRequest() end");
	}
	
	protected void defaultValidateForModify()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForModify() begin");
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForModify() end");
	}
	
	protected void defaultValidateForAdd()
		throws ZMSException
	{	
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForAdd() begin");
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForAdd() end");
	} 
	
	protected void defaultPostModifyOper()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostModifyOper() begin");
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostModifyOper() end");
	}
	
	private EventPublisher bridgeCfgPublisher = null;
}
