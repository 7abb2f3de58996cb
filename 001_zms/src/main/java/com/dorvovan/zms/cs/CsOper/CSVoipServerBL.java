package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.components.device.handler.AddVoipServerHandler;

import java.util.Hashtable;
import java.util.Iterator;

public class CSVoipServerBL extends CSBLOper
{
	protected void defaultValidateForModify() throws ZMSException
	{
		
	}

	protected void defaultValidateForDelete() throws ZMSException
	{
			
		CSVoipServerData data = (CSVoipServerData)request.getCommonRequestElement(0).getData();
		// Only devices newer than 1.11 are checked for dial plans still referring to this entry;
		// older devices delete without this check.
		if(true != versionGreaterThan_1_11(data)){
			return;
		}
		
		int applIndex = data.getApplIndex().getCurrentValue();

		//
		// Obtain the DeviceData object. We have to do this
		// because the data object in the request only contains
		// this object's "id." Fully populating data objects
		// requires an additional request of the database.
		DeviceHandle dev = (DeviceHandle)data.getEntityHandle().getParentHandle();
		CSDeviceData deviceData = (CSDeviceData)getCSEntityFromDs(dev);
		try
		{
			// Throws when a SIP dial plan still points at this server entry, after rolling back
			// the transaction.
			isAnyAssociatedDialPlan(deviceData, applIndex);

		}
		catch (ZMSException zms)
		{
			throw zms;
		}
		catch (Exception ex)
		{
			// Anything other than a ZMSException is wrapped so callers only see ZMSException.
			throw new ZMSException(ex.toString());
		}

	}


	/**
	 * Lists SipDialPlan children of the device whose voipServerEntryIndex equals applIndex; any
	 * match, or a failed query, rolls back the transaction and throws.
	 */
	protected void isAnyAssociatedDialPlan(CSDeviceData deviceData, int applIndex)
		throws Exception
	{

		BaseFilter filter = new BaseFilter("SipDialPlan");
		filter.setQueryElement("voipServerEntryIndex", new String(new Integer(applIndex).toString()));
		CommonResponse nameResponse = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk(nameResponse))
		{
			// The rollback happens before the throw so no partial changes stay in the transaction.
			ds.rollbackChanges(transId);
			throw new ZMSException(nameResponse.getOverallStatus());
		}
		if (nameResponse.size() > 0)
		{
			//
			// A SIP dial plan still refers to this VoipServerEntry
			// Rollback the transaction
			OperationStatus os = new OperationStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_DELETE_VOIPSERVER_ERROR");
			ds.rollbackChanges(transId);
			// Throw an exception
			throw new ZMSException(os);
		}

	}
	
	

	/**
	 * Rejects an add when the device already has a VoipServer with the same applIndex and
	 * serverIndex pair.
	 */
	protected void defaultValidateForAdd() throws ZMSException
	{
		CSVoipServerData data = (CSVoipServerData)request.getCommonRequestElement(0).getData();
		int applIndex = data.getApplIndex().getCurrentValue();
		int serverIndex = data.getServerIndex().getCurrentValue();
		//
		// Obtain the DeviceData object. We have to do this
		// because the data object in the request only contains
		// this object's "id." Fully populating data objects
		// requires an additional request of the database.
		DeviceHandle dev = (DeviceHandle)data.getEntityHandle().getParentHandle();
		CSDeviceData deviceData = (CSDeviceData)getCSEntityFromDs(dev);
		try
		{
			isServerEntryUnique(deviceData, applIndex, serverIndex);

		}
		catch (ZMSException zms)
		{
			throw zms;
		}
		catch (Exception ex)
		{
			throw new ZMSException(ex.toString());
		}

	}


	/**
	 * Uniqueness is by the pair, so applIndex 1 with serverIndex 2 does not clash with applIndex 1
	 * with serverIndex 3.
	 */
	protected void isServerEntryUnique(CSDeviceData deviceData, int applIndex, int serverIndex)
		throws Exception
	{

		BaseFilter filter = new BaseFilter("VoipServer");
		filter.setQueryElement("applIndex", new String(new Integer(applIndex).toString()));
		filter.setQueryElement("serverIndex", new String(new Integer(serverIndex).toString()));
		CommonResponse nameResponse = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk(nameResponse))
		{
			ds.rollbackChanges(transId);
			throw new ZMSException(nameResponse.getOverallStatus());
		}
		if (nameResponse.size() > 0)
		{
			//
			// A VoipServerEntry with these indices already exists
			// Rollback the transaction
			OperationStatus os = new OperationStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_VOIPSERVERENTRY_NOT_UNIQUE_ERROR");
			// The two indices are passed as description tags so the error can name the clashing
			// pair.
			os.addDescriptionTag(new Integer(applIndex));
			os.addDescriptionTag(new Integer(serverIndex));
			ds.rollbackChanges(transId);
			// Throw an exception
			throw new ZMSException(os);
		}

	}

	protected void defaultDeleteOper() throws ZMSException 
	{
		// Request type 92 is used for delete here and in the other business logic classes; 91 is
		// used for modify.
		execute(DefaultHandler.createHandler(ZMSRequestTypes.DELETE, offline, null, null));
	}

	protected void defaultAddOper() throws ZMSException
	{
		CSVoipServerData data = (CSVoipServerData)request.getCommonRequestElement(0).getData();
		AddVoipServerHandler hndlr = new AddVoipServerHandler(usesEnhancedVoipServer(data));
		if(!versionGreaterThan_1_11_4_209(data)) {
			hndlr.setSupportsSIPTimers(false);
		}
		execute(hndlr);
	}

	protected void defaultModifyOper() throws ZMSException
	{
		execute(DefaultHandler.createHandler(ZMSRequestTypes.MODIFY, offline, null, null));
	}

	
	/**
	 * Runs one shared handler over every request element in key order, re-initialising it per
	 * element; the first failure stops the loop and later elements are not run.
	 */
	private void execute(ProvHandler handler) throws ZMSException 
	{
		Integer key = null;
		// The parent device of element 0 is used for the whole transaction, so all elements are
		// assumed to sit on the same device.
		CSVoipServerData data = (CSVoipServerData)request.getCommonRequestElement(0).getData();
		DeviceHandle dev = (DeviceHandle)data.getEntityHandle().getParentHandle();
		TransactionOper transOper = new TransactionOper(offline, session, transId, dev);;
		try
		{			
			Iterator iter = request.getKeys();
			while (iter.hasNext()) 
			{
				key = (Integer)iter.next();
				data = (CSVoipServerData)request.getCommonRequestElement(key).getData();
				handler.init(transOper, data);
				handler.validate();
				handler.execute();
				response.addCommonResponseElement(key, handler.getResponseElement());
			}
		}
		catch (CommandException cExp)
		{
			// key holds the element being processed when the failure happened, or null if it came
			// before the loop.
			throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(), cExp.getMessage()));
		}
		catch (ZMSException zExp)
		{
			expHandler(key, zExp);
			throw zExp;
		}
		catch (Exception e)
		{
			throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e.getMessage()));
		}
	}
	
	
	private boolean usesEnhancedVoipServer(CSEntityData data) {
		//
		// Our decision to use the old VoipServer or 
		// the enhanced version is based on the device's
		// version (1.11.2.210 or later), or on whether it's a ZRG.
		
		if (versionGreaterThan_1_11_2_210(data) || TypeUtils.isZRG(data.getEntityHandle().getHandle("Device"))) {
			return true;
		} else {
			return false;
		}
	}
	
	
    private boolean versionGreaterThan_1_11_2_210(CSEntityData data) {
        boolean greater = false;

        DeviceHandle dh = null;
        // The device may be the direct parent or the grandparent of the entity.
        if (data.getEntityHandle().getParentHandle() instanceof DeviceHandle) {
            dh = (DeviceHandle) data.getEntityHandle().getParentHandle();
        } else {
            dh = (DeviceHandle) data.getEntityHandle().getParentHandle().getParentHandle();
        }
        //
        // get the version of AOS. 
        // Return the default value set above if there was an error.
        //
        String cardVersion = null;
        try {
            // A lookup failure is ignored and leaves the result false, so the device is treated as
            // older.
            cardVersion = getDeviceVersionFromDB(dh);
        } catch (ZMSException ex) {
        }
        Debug.trace("ConfigService",3,
            "CSBLOper.versionGreaterThan_1_11() cardVersion="+cardVersion);
        if ( cardVersion != null && !cardVersion.equals("") ) {
            cardVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);
            // A version that has no numeric form counts as the newest, so "99999" passes every
            // cardVersionGE check.
            if ( null == cardVersion ) {
                // This is probably simulation code, which can be treated as the most recent version.
                cardVersion = "99999";
            }
            greater =  CSBLOperUtil.cardVersionGE(cardVersion,
                    ZMSDeviceVersions.VERSION_1_11_2_210.toString());
        }
        return greater;
    }
    
	
	private boolean versionGreaterThan_1_11_4_209(CSEntityData data) {
		boolean greater = false;

		DeviceHandle dh = null;
		if (data.getEntityHandle().getParentHandle() instanceof DeviceHandle) {
			dh = (DeviceHandle) data.getEntityHandle().getParentHandle();
		} else {
			dh = (DeviceHandle) data.getEntityHandle().getParentHandle().getParentHandle();
		}
		//
		// get the version of AOS. 
		// Return the default value set above if there was an error.
		//
		String cardVersion = null;
		try {
			cardVersion = getDeviceVersionFromDB(dh);
		} catch (ZMSException ex) {
		}
		Debug.trace("ConfigService",
				3,
				"CSBLOper.versionGreaterThan_1_11_4_209() cardVersion=" + cardVersion);
		if (cardVersion != null && !cardVersion.equals("")) {
			cardVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);
			if (null == cardVersion) {
				// This is probably simulation code, which can be treated as the most recent version.
				cardVersion = "99999";
			}
			greater = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_11_4_209.toString());
		}
		return greater;
	}
	
	/**
	 * This method compares the Device versions.
	 * @param - data: CSEntityData: has the device handle.
	 * @return - boolean: true:  device version is >= 1.12,
	 *                    false: device version is < 1.12  
	 */
	private boolean versionGreaterThanOrEqualTo_1_12(CSEntityData data) 
	{
		boolean greater = false;
		DeviceHandle dh = null;
		//		
		//Get the device version from the database:
		// Return the default value set above if there was an error.
		//
		if(data.getEntityHandle().getParentHandle() instanceof DeviceHandle) 
		{
			dh = (DeviceHandle) data.getEntityHandle().getParentHandle();
		} else {
			dh = (DeviceHandle) data.getEntityHandle().getParentHandle().getParentHandle();
		}

		//
		// get the version of the device. 
		// Return the default value set above if there was an error.
		//
		String devVersion = null;
		try {
			devVersion = getDeviceVersionFromDB(dh);
		} catch (ZMSException ex) {
			// Just return the default value.
		}
		Debug.trace("ConfigService",
				3,
				"CSVopServerBL.versionGreaterThanOrEqualTo_1_12() devVersion=" + devVersion);
		if (devVersion != null && !devVersion.equals("")) {
			devVersion = CSBLOperUtil.getNumericCardVersion(devVersion);
			if (null == devVersion) {
				// This is probably simulation code, which can be treated as the most recent version.
				devVersion = "99999";
			}
			greater = CSBLOperUtil.cardVersionGE(devVersion, ZMSDeviceVersions.VERSION_1_12.toString());
		}
		return greater;
	}
	


	/**
	 * Pre-process and validate the request before sending to NWS
	 * 
	 * @throws ZMSException
	 */
	protected void nwsPreprocessAddOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSVoipServerBL.nwsPreprocessAddOper() begin");

		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable changedHT = null;

		try {
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				Integer next = (Integer) iter.next();

				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();

				//
				// Set the row status before building the NWS attribute list
				data.setRowStatus(4);

				changedHT = data.makeDataAttrList();
				
				//
				// Devices older than 1.12 don't get the dtmfMode attribute.
				//
				if (!versionGreaterThanOrEqualTo_1_12(data)) {
					// dtmfMode is removed only for devices below 1.12; if the version is unknown,
					// the attribute is removed as well.
					changedHT.remove("dtmfMode");
				}
				//
				// Format these attributes into an attribute list the
				// way NWS likes them.
				//
				createNwsAttrList(changedHT, data, true);

			}
		} catch (ZMSException zms) {
			throw zms;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			// Unexpected errors are recorded on the response as CS_NWS_ADD_FAILURE, and the
			// exception carries that overall status.
			formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		Debug.trace("ConfigService", 3, "CSVoipServerBL.nwsPreprocessAddOper() end");
	}

}
