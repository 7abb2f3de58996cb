/*
 * Builds a per-interface-group map of free V5.2 user port addresses and spare capacity for one
 * device, in answer to get and list requests, and refuses add, modify and delete. The first
 * request element carries the map data and a handle whose parent is the device; the device's
 * V52_Ig children are listed, then each group's V52UserPort children. Used addresses are removed
 * from each group's PSTN and ISDN address ranges. BAN devices get capacity per group from that
 * group's own ports. MALC and Sechtor devices add up port counts across all groups in two instance
 * fields and then give every group the same capacity.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.V52InfoPerIg;

import java.util.Iterator;

public class CSV52EndPtMapBL extends CSBLOper 
{
	/**
	 * Reloaded from the device handle by both getV52IgList and getUserPortList, so it holds the
	 * device of the most recent listing.
	 */
	protected CSDeviceData device;

	/**
	 * Get and list share one path, so both return the same freshly computed map.
	 */
	protected void getOper() throws ZMSException
	{
		createMap();
	}

	protected void listOper() throws ZMSException
	{		
		createMap();
	}
	
	protected void createMap() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSV52EndPtMapBL.createMap() begin");
		
		//Create the userport sharing map
		createUserPortMap();
		
		Debug.trace("ConfigService", 3, "CSV52EndPtMapBL.createMap() end");
	}
	
	protected void createUserPortMap() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSV52EndPtMapBL.createUserPortMap() begin");
		
		
		// Only the element at key 0 is read; the response uses the same key and is added before
		// the map entries are filled in.
		Integer key = new Integer(0);
		CommonRequestElement currElem = request.getCommonRequestElement(key);
		CSV52EndPtMapData v52EndPtMapData = (CSV52EndPtMapData)currElem.getData();
		response.addCommonResponseElement(key, new CommonResponseElement(v52EndPtMapData));					
	
		V52EndPtMapHandle handle = (V52EndPtMapHandle) v52EndPtMapData.getHandle();
		// The map handle's parent must be a DeviceHandle, or this cast throws ClassCastException.
		DeviceHandle devHandle = (DeviceHandle) handle.getParentHandle();		
		CommonResponse v52IgRsp = getV52IgList(devHandle);
		String deviceType = devHandle.getTypeAsString();
		
		
		// A device matching none of the three type checks gets no map entries but still receives a
		// success status below.
		if (TypeUtils.isBAN(devHandle))
		{
			processBanV52UserPortData(v52IgRsp, devHandle, v52EndPtMapData);
		}
		else if (TypeUtils.isMALC(devHandle))
		{			
			processMalcV52UserPortData(v52IgRsp, devHandle, v52EndPtMapData);
		}
		else if (TypeUtils.isSechtor(devHandle))
		{			
			processSechtorV52UserPortData(v52IgRsp, devHandle, v52EndPtMapData);
		}
		
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		response.setOverallStatus(os); 
		Debug.trace("ConfigService", 3, "CSV52EndPtMapBL.createUserPortMap() end:\n");
	}
	

	/**
	 * Each group's capacity comes only from its own ports, so no running totals are kept across
	 * groups.
	 */
	public void processBanV52UserPortData (CommonResponse v52IgRsp, DeviceHandle devHandle, 
		CSV52EndPtMapData v52EndPtMapData) throws ZMSException
	{	
		Integer key = new Integer(0);
		
		//First get userport data for each Ig and then calculate the usage data for each Ig
		for (Iterator iter = v52IgRsp.getKeys(); iter.hasNext();)
		{
			key = (Integer)iter.next();
			CommonResponseElement elem = v52IgRsp.getCommonResponseElement(key);
			CSV52IgData v52IgData = (CSV52IgData)elem.getData();			
			CommonResponse v52UserPortRsp = getUserPortList(devHandle, v52IgData);

			// These start addresses set where each group's PSTN and ISDN address ranges begin.
			int startingPstnAddr = v52IgData.getPstnLayer3StartAddr().getCurrentValue();
			int startingIsdnAddr = v52IgData.getIsdnEnvFuncStartAddr().getCurrentValue();
			setBanV52UserPortMapData(v52IgData, v52UserPortRsp, v52EndPtMapData,
				startingPstnAddr, startingIsdnAddr);
		}		
	}
	

	/**
	 * Uses limits of 4800 PSTN and 1600 ISDN addresses per group; capacity is set only after every
	 * group's ports have been counted.
	 */
	public void processMalcV52UserPortData (CommonResponse v52IgRsp, DeviceHandle devHandle, 
		CSV52EndPtMapData v52EndPtMapData) throws ZMSException
	{	
		Integer key = new Integer(0);
		
		//First get userport data for each Ig and then calculate the usage data for each Ig
		for (Iterator iter = v52IgRsp.getKeys(); iter.hasNext();)
		{
			key = (Integer)iter.next();
			CommonResponseElement elem = v52IgRsp.getCommonResponseElement(key);
			CSV52IgData v52IgData = (CSV52IgData)elem.getData();			
			CommonResponse v52UserPortRsp = getUserPortList(devHandle, v52IgData);

			int startingPstnAddr = v52IgData.getPstnLayer3StartAddr().getCurrentValue();
			int startingIsdnAddr = v52IgData.getIsdnEnvFuncStartAddr().getCurrentValue();
			setV52UserPortMapData(v52IgData, v52UserPortRsp, v52EndPtMapData,
				startingPstnAddr, startingIsdnAddr, 4800,
				1600);
		}
		// Must run after the loop, because it reads the port totals the loop built up and looks up
		// entries the loop created.
		calculateAndSetAvailCapacity(v52IgRsp, v52EndPtMapData, 4800,
			1600);

	}
		
	/**
	 * Same flow as the MALC path, but with limits of 3000 PSTN and 1000 ISDN addresses.
	 */
	public void processSechtorV52UserPortData (CommonResponse v52IgRsp, DeviceHandle devHandle, 
		CSV52EndPtMapData v52EndPtMapData) throws ZMSException
	{	
		Integer key = new Integer(0);
		
		//First get userport data for each Ig and then calculate the usage data for each Ig
		for (Iterator iter = v52IgRsp.getKeys(); iter.hasNext();)
		{
			key = (Integer)iter.next();
			CommonResponseElement elem = v52IgRsp.getCommonResponseElement(key);
			CSV52IgData v52IgData = (CSV52IgData)elem.getData();			
			CommonResponse v52UserPortRsp = getUserPortList(devHandle, v52IgData);

			int startingPstnAddr = v52IgData.getPstnLayer3StartAddr().getCurrentValue();
			int startingIsdnAddr = v52IgData.getIsdnEnvFuncStartAddr().getCurrentValue();
			setV52UserPortMapData(v52IgData, v52UserPortRsp, v52EndPtMapData,
				startingPstnAddr, startingIsdnAddr, 3000,
				1000);
		}
		calculateAndSetAvailCapacity(v52IgRsp, v52EndPtMapData, 3000,
			1000);
	}	


	public CommonResponse getV52IgList(DeviceHandle handle) throws ZMSException
	{
		CommonResponse rsp = null;			
		try
		{
			// A factory failure of any kind is reported as CS_INVALID_DATA, with the cause logged.
			device = (CSDeviceData)ZMSDataFactory.createDataByHandle(handle);
		}
		catch(Exception e)
		{
			Debug.katch("ConfigService", e);
			ZMSException zms = new ZMSException("CS_INVALID_DATA");
			throw zms;
		}
	
		BaseFilter filter = new BaseFilter("V52_Ig");
		rsp = listChildren(device, filter);
		return rsp;	
	}
	
	
	/**
	 * Lists one group's user ports by filtering the device's V52UserPort children on the group's
	 * name.
	 */
	public CommonResponse getUserPortList(DeviceHandle handle, 
		CSV52IgData v52Data) throws ZMSException
	{
		CommonResponse rsp = null;
		try
		{
			device = (CSDeviceData)ZMSDataFactory.createDataByHandle(handle);
		}
		catch(Exception e)
		{
			Debug.katch("ConfigService", e);
			ZMSException zms = new ZMSException("CS_INVALID_DATA");
			throw zms;
		}

		BaseFilter filter = new BaseFilter("V52UserPort");
		filter.setQueryElement("igName", v52Data.getName().getCurrentValueAsString());
		rsp = listChildren(device, filter);
		return rsp;	
	}
	
	public void setBanV52UserPortMapData(CSV52IgData v52IgData, CommonResponse userPortListResp, 
		CSV52EndPtMapData v52EndPtMapData, int startingPstnAddr, int startingIsdnAddr) throws ZMSException
	{

		CommonResponseElement elem = null;
		BaseHandle handle = null;				
		CSV52UserPortData userPortData = null;
		Iterator iter = userPortListResp.getKeys();
		int numOfPstnPorts = 0, numOfIsdnPorts = 0;
		int pstnAvailCapacity = 0, isdnAvailCapacity = 0;
		int pstnMaxCapacity = 0, isdnMaxCapacity = 0;		

		// With a start of 1 the PSTN range runs from 1 to 4800, and the ISDN range from 1 to 1600.
		pstnMaxCapacity = startingPstnAddr + 4800 - 1;
		isdnMaxCapacity = startingIsdnAddr + 1600 - 1;						
		String pstnUserPortRange = StringRangeParser.createRange(startingPstnAddr, pstnMaxCapacity); 
		String isdnUserPortRange = StringRangeParser.createRange(startingIsdnAddr, isdnMaxCapacity); 
		
		while(iter.hasNext())
		{
			Integer key = (Integer)iter.next();
			elem = userPortListResp.getCommonResponseElement(key);
			handle = elem.getHandle();				
			userPortData = (CSV52UserPortData)elem.getData();
			
			// Type 2 is counted as PSTN and type 3 as ISDN; each port's address is removed from
			// that type's free range, and any other type is only logged.
			if(userPortData.getType().getCurrentValue() == 2)
			{
				pstnUserPortRange = StringRangeParser.removeValueFromRange(userPortData.getAddress().getCurrentValue(), 
					pstnUserPortRange);				
				numOfPstnPorts++;
			}
			else if(userPortData.getType().getCurrentValue() == 3)
			{
				isdnUserPortRange = StringRangeParser.removeValueFromRange(userPortData.getAddress().getCurrentValue(), 
					isdnUserPortRange);
				numOfIsdnPorts++;
			}
			else
			{
				Debug.trace("ConfigService", 1, 
					"CSV52EndPointMapBL.setBanV52UserPortMapData()  - Invalid Userport type received..." + 
					userPortData.getType().getCurrentValue());
			}
		}		
		
		// One ISDN port uses three PSTN-sized units; with 10 PSTN and 5 ISDN ports, 4800 - (10 +
		// 15) = 4775.
		pstnAvailCapacity = 4800 - (numOfPstnPorts+3*numOfIsdnPorts);
		// The same remainder in ISDN units, using integer division: 4775 / 3 = 1591.
		isdnAvailCapacity = (4800 - (3*numOfIsdnPorts + numOfPstnPorts))/3;

		V52InfoPerIg infoPerIg = new V52InfoPerIg();
		infoPerIg.setAvailCapacityForPstnMode(pstnAvailCapacity);
		infoPerIg.setPstnRange(pstnUserPortRange);		
		infoPerIg.setAvailCapacityForIsdnMode(isdnAvailCapacity);
		infoPerIg.setIsdnRange(isdnUserPortRange);
		
		v52EndPtMapData.putUserPortMapEntry(v52IgData, infoPerIg);		
	}


	/**
	 * Builds only the free ranges for one group, while adding its ports to the shared totals;
	 * capacity is filled in later by calculateAndSetAvailCapacity.
	 */
	public void setV52UserPortMapData(CSV52IgData v52IgData, 
		CommonResponse userPortListResp, 
		CSV52EndPtMapData v52EndPtMapData, 
		int startingPstnAddr, int startingIsdnAddr,
		int maxPstn, int maxIsdn ) throws ZMSException
	{
		CommonResponseElement elem = null;
		BaseHandle handle = null;				
		CSV52UserPortData userPortData = null;
		Iterator iter = userPortListResp.getKeys();
		int pstnMaxCapacity = 0, isdnMaxCapacity = 0;		

		//Get the maximum capacity for PSTN and ISDN mode
		pstnMaxCapacity = startingPstnAddr + maxPstn - 1;
		isdnMaxCapacity = startingIsdnAddr + maxIsdn - 1;						
		String pstnUserPortRange = StringRangeParser.createRange(startingPstnAddr, pstnMaxCapacity); 
		String isdnUserPortRange = StringRangeParser.createRange(startingIsdnAddr, isdnMaxCapacity); 
		
		while(iter.hasNext())
		{
			Integer key = (Integer)iter.next();
			elem = userPortListResp.getCommonResponseElement(key);
			handle = elem.getHandle();				
			userPortData = (CSV52UserPortData)elem.getData();
			ZInteger userPortType = userPortData.getType();

			// A port with no type is skipped entirely, so its address stays in both free ranges
			// and it adds to neither total.
			if (userPortType == null)
			{
				continue;
			}
			
			if(userPortType.getCurrentValue() == 2)
			{
				pstnUserPortRange = StringRangeParser.removeValueFromRange(userPortData.getAddress().getCurrentValue(), 
					pstnUserPortRange);				
				// These counters are instance fields, so they add up across every group handled in
				// this request.
				totalNumOfPstnPorts ++;
			}
			else if(userPortType.getCurrentValue() == 3)
			{
				isdnUserPortRange = StringRangeParser.removeValueFromRange(userPortData.getAddress().getCurrentValue(), 
					isdnUserPortRange);
				totalNumOfIsdnPorts ++;
			}
			else
			{
				Debug.trace("ConfigService", 1, 
					"CSV52EndPointMapBL.setV52UserPortMapData()  - Invalid Userport type received..." + 
					userPortType.getCurrentValue());
			}
		}		
		
		V52InfoPerIg infoPerIg = new V52InfoPerIg();

		infoPerIg.setPstnRange(pstnUserPortRange);		
		infoPerIg.setIsdnRange(isdnUserPortRange);
		
		v52EndPtMapData.putUserPortMapEntry(v52IgData, infoPerIg);
	}
	
	/**
	 * Gives every listed group the same device-wide capacity, based on the summed ports, and
	 * updates the entries stored earlier by setV52UserPortMapData.
	 */
	protected void calculateAndSetAvailCapacity(CommonResponse v52IgRsp, 
			CSV52EndPtMapData v52EndPtMapData, int maxPstn, int maxIsdn)
	{
		Integer key = new Integer(0);
		int pstnAvailCapacity = 0, isdnAvailCapacity = 0; 

		Iterator iter = v52IgRsp.getKeys();
		
		// Both values are based on maxPstn; for MALC with 100 PSTN and 20 ISDN ports in total,
		// 4800 - (100 + 60) = 4640 PSTN, and 4640 / 3 = 1546 ISDN.
		pstnAvailCapacity = maxPstn - (totalNumOfPstnPorts+3*totalNumOfIsdnPorts);
		isdnAvailCapacity = (maxPstn - (totalNumOfPstnPorts+3*totalNumOfIsdnPorts))/3;

		while(iter.hasNext())
		{
			key = (Integer)iter.next();
			CommonResponseElement elem = v52IgRsp.getCommonResponseElement(key);
			CSV52IgData v52IgData = (CSV52IgData)elem.getData();
			// A group that has no entry in the map makes this return value null, and the setter
			// call below then throws.
			V52InfoPerIg infoPerIg = v52EndPtMapData.getUserPortMapEntry(v52IgData);
			infoPerIg.setAvailCapacityForPstnMode(pstnAvailCapacity);
			infoPerIg.setAvailCapacityForIsdnMode(isdnAvailCapacity);		
		}		
	}
	
	/**
	 * Each of the three validate methods records a failure status in the response before throwing,
	 * so the map is read-only.
	 */
	protected void validateAddRequest() throws ZMSException
	{
		//Add operation is not allowed.
		OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE,
					"CS_ADD_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	
	protected void validateModifyRequest() throws ZMSException
	{
		//Modify operation is not allowed.
		OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE,
					"CS_MODIFY_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	
	protected void validateDeleteRequest() throws ZMSException
	{
		//Delete operation is not allowed.
		OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE,
					"CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
		
	/**
	 * Running totals used by the MALC and Sechtor paths; they start at zero when the object is
	 * created and are not reset by any method.
	 */
	private int totalNumOfPstnPorts = 0;
	private int totalNumOfIsdnPorts = 0;
}
