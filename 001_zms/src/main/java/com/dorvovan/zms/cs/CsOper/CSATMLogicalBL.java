package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Iterator;
import java.util.Vector;

/**
 * Config Service ATM logical business logic.
 */
public class CSATMLogicalBL extends CSBLOper
{

	/**
	 * Default constructor
	 */
	public CSATMLogicalBL()
	{
		super();
	}

	/**
	 * This method performs the validations needed prior to 
	 * deleting the object. The delete is only allowed when the
	 * request comes from the parent.
	 */
	 protected void validateDeleteRequest() throws ZMSException {
		// Deletion is refused unless the parent issued the request, and the refusal is recorded in
		// the response before the exception is thrown, so callers that catch the exception still
		// see the status.
		if (!isRequestByParent) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_DELETE_DISALLOWED");
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
	 }	


	public CommonResponse syncATMLogicals(CommonRequest req)
	{
		Debug.trace("ConfigService", 3,"CSATMLogicalBL.syncATMLogicals() begin");

		try
		{
			// Initialize the request, response.
			init(req);

			// Sync ATM logical data from the device only when the
			// incoming request is not offline
			if(	!req.getOffline() )
			{
				// An offline request is marked successful without any device contact.
				processSyncATMLogicals();
			}

			markSuccess();

		} catch (ZMSException e) {
			Debug.trace("ConfigService", 1,  e);
			response.setOverallStatus(new OperationStatus(e) );
		} catch (Exception e) {
			Debug.katch("ConfigService",e);
			formulateMajorError("CS_SYNC_ATM_LOGICALS_FAILED",e.toString());
		}

		Debug.trace("ConfigService", 3,"CSATMLogicalBL.syncATMLogicals() end");

		return response;
	}


	protected void processSyncATMLogicals() throws ZMSException
	{
		Debug.trace("ConfigService", 3,"CSATMLogicalBL.processSyncATMLogicals()...Begin");

		// Note. If the request element size is zero, then it is not needed
		// to proceed further since it is not needed to connect to a remote device
		if( request.size() > 0 )
		{
			try 
			{
				// Every element is overwritten with the values fetched for element 0, so all
				// elements in one request are assumed to share the same device image.
				Integer key = null;
				CommonResponse logiResponse = new CommonResponse();
				CommonRequest modRequest = new CommonRequest(ZMSRequestTypes.MODIFY, true, null);
				CommonRequestElement reqElem = null;
				Vector nwsAttrList = new Vector();
				
				// add the list of attributes needed to sync
				addAttrsToSync(nwsAttrList);

				// Ensure that we have something to sync
				if(nwsAttrList.size() > 0)
				{
					// Fetch the attribute values from the device using the first element
					CSEntityData data = (CSEntityData)request.getCommonRequestElement(0).getData();
					data = this.fetchATMLogicalDataFromDevice(data, nwsAttrList);

					String attrName = null;
					CommonRequestElement logiReqElem = null;
					CSATMLogicalData logiData = null;
					
					// Set the values needed from the returned image
					Iterator iter = request.getKeys();
					while (iter.hasNext())
			        {
						// The attribute list is fixed before the loop, so each element receives
						// exactly the same set of attribute names.
						key = (Integer)iter.next();
						logiReqElem = request.getCommonRequestElement(key);
						logiData = (CSATMLogicalData)logiReqElem.getData();
						
						for(int i = 0; i < nwsAttrList.size(); ++i)
						{
							attrName = (String)nwsAttrList.elementAt(i);
							logiData.setAttrValue(attrName, data.getAttrValue(attrName));
						}
					}

					//set offline=true so that the request will not try to sync from the agent again	
					request.setOffline(true);

					// Send the request to the DS
					CommonResponse dsModRsp = sendToDs(request,ZMSRequestTypes.MODIFY);
					// Offline is set on the request before it goes to the DS, so the modify it
					// triggers does not re-enter a device sync.
					processDsResponse(dsModRsp);
				}
				else
				{
					Debug.trace("ConfigService", 3, "No ATM logicals attributes to sync from the device...");
				}
			}
			catch( ZMSException zmsExp ) 
			{
				// Rethrown unchanged so the status it carries reaches the caller; only other
				// exceptions are replaced by CS_SYNC_ATM_LOGICALS_FAILED.
				throw zmsExp;
			}
			catch( Exception exp )
			{
				Debug.katch("ConfigService", exp);
				throw new ZMSException("CS_SYNC_ATM_LOGICALS_FAILED");
			} 
		}
		Debug.trace("ConfigService", 3,"CSATMLogicalBL.processSyncATMLogicals()...End");
	}

	/**
	 * Fetches the given attributes of the ATM logical from the device through the NWS.
	 * 
	 * @param atmLogicalData the ATM logical to fetch.
	 * @param nwsAttrList the attributes to fetch.
	 * @return CSEntityData the data returned by the NWS.
	 * @throws ZMSException thrown on any error.
	 */
	protected CSEntityData fetchATMLogicalDataFromDevice(CSEntityData atmLogicalData, Vector nwsAttrList) throws ZMSException, Exception
	{
		Debug.trace("ConfigService", 3,"CSATMLogicalBL.fetchATMLogicalDataFromDevice()...Begin");
		
		// Create a copy of the parent request
		CommonRequest oneLogiReq = request.createCopy();
		// The copy may inherit offline from the parent request; it is forced off here so the NWS
		// request actually reaches the device.
		oneLogiReq.setOffline(false);		// Communicate with devices
		// The copy keeps the parent's elements and adds the one below; makeNwsGetRequest later
		// forwards every element it holds.
		oneLogiReq.setReqType(ZMSRequestTypes.GET);
		
		// This sets the attribute list on the caller's object itself, not on a copy, so the list
		// stays attached to the data after this call.
		atmLogicalData.setNwsAttrList(nwsAttrList);
		oneLogiReq.addCommonRequestElement(new CommonRequestElement(atmLogicalData));
	 	
	 	NWSRequest nwsReq = makeNwsGetRequest(oneLogiReq);

		// send the request to the NWS specified
		CommonResponse nwsResponse = sendToNwS(nwsReq);
		
		// Get data from the nws response
		CSEntityData data = (CSEntityData)nwsResponse.getCommonResponseElement(0).getData();
		

		Debug.trace("ConfigService", 3,"CSATMLogicalBL.fetchATMLogicalDataFromDevice()...End");

		// Element 0 of the NWS response is assumed to hold the fetched image; a response with no
		// elements is not handled here.
		return data;
	}

	protected NWSRequest makeNwsGetRequest( CommonRequest req ) throws ZMSException
	{
		Debug.trace("ConfigService", 3,"CSATMLogicalBL.makeNwsGetRequest() begin");

		NWSRequest nwsReq = null;
		
		
		// get Device data
		ZIPAddress addr = getIPAddress();
		ZString pwd = getPrefCommString();
		// With no address or community string this returns null rather than throwing, and callers
		// must handle a null request.
		if(addr == null || pwd == null)
			return nwsReq;
		// The same community string is passed for both strings of the device info.
		nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE,
							req.getSession(), 
							new NWSDeviceInfo( addr, pwd, pwd ) );

		CommonRequestElement reqElem = null;
		BaseData data = null;
		Iterator iter = req.getKeys();
		while(iter.hasNext())
		{
			Integer ival = (Integer)iter.next();
			reqElem = req.getCommonRequestElement(ival);
			data = reqElem.getData();
			// Each element is wrapped in a new element that holds only the data, and keeps its
			// original key.
			reqElem = new CommonRequestElement(data);
			nwsReq.addCommonRequestElement(ival,reqElem);
		}

		Debug.trace("ConfigService", 3,"CSATMLogicalBL.makeNwsGetRequest() end");
		
		return nwsReq;
	}

	/**
	 * Obtains the physical data associated with the given ATM logical.
	 * @param atmData CSATMLogicalData the input
	 * @return CSPhysicalData The associated physical data
	 * @exception ZMSException thrown on any error.
	 */
	protected CSPhysicalData getAssociatedPhysical( CSATMLogicalData atmData ) throws ZMSException
	{
		CSPhysicalData answer = null;
		Debug.trace("ConfigService",3,"CSATMLogicalBL.getAssociatedPhysical(): begin");

		if(atmData != null)
		{
			// Instance keys above 1 are resolved through a PhysicalForLogical filter on the line
			// group; key 1 or lower falls back to the base lookup.
			if(atmData.getInstanceKey().getCurrentValue() > 1)
			{
				//create a filter to list the lines which have the physical this atm logical belongs
				BaseFilter filter = new BaseFilter("PhysicalForLogical");
				filter.setQueryElement("lineGroupKey",atmData.getLineGroupKey().getCurrentValueAsString());
				
				CommonResponse rsp = listChildren(atmData,filter);
				// A failed listing surfaces with the listing's own overall status.
				if(!CSBLOperUtil.isOk(rsp)) throw new ZMSException(rsp.getOverallStatus());
				
				//now traverse the commonResponse from the physical list
				// looking for the one that is "active"
				Iterator iter = rsp.getKeys();
				while(iter.hasNext())
				{
					Integer nextIval = (Integer)iter.next();
					CommonResponseElement rspEle = rsp.getCommonResponseElement(nextIval);
					if(rspEle != null)
					{
						answer = (CSPhysicalData)rspEle.getData();
						// The first active physical wins; if none is active, the last element
						// visited is returned, and null only if the list is empty.
						if(answer.getIsActive().getCurrentValue() == 1)
							break;
					}
				}
			}
			else answer = super.getAssociatedPhysical(atmData);
		}
		Debug.trace("ConfigService",3,"CSATMLogicalBL.getAssociatedPhysical(): end");
		return answer;
	}
	
	protected void addAttrsToSync(Vector nwsAttrList)
	{
		if(nwsAttrList != null)
		{
			// Each attribute is added once, so it is copied once per element
			// during sync.
			nwsAttrList.add("ifMaxVpcs");
			nwsAttrList.add("ifMaxVccs");
			nwsAttrList.add("ifConfVpcs");
			nwsAttrList.add("ifConfVccs");	
			nwsAttrList.add("ifMaxActiveVpiBits");	
			nwsAttrList.add("ifMaxActiveVciBits");
			nwsAttrList.add("ifIlmiVpi");
			nwsAttrList.add("ifIlmiVci");
			nwsAttrList.add("ifMyNeighborIpAddr");
			nwsAttrList.add("ifMyNeighborIfName");
			nwsAttrList.add("ifCurrMaxVpiBits");
			nwsAttrList.add("ifCurrMaxVciBits");
		}
	}
}
