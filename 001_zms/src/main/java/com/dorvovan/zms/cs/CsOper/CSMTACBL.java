package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Iterator;
import java.util.Vector;

/**
 * MTAC test card handler: add and delete are always refused, and a modify starts a test after
 * stopping or clearing any earlier one.
 */
public class CSMTACBL extends CSBLOper 
{
	protected void validateAddRequest() throws ZMSException
	{
		// Status is stored on the response before throwing, so the caller sees the reason even
		// when it only reads the response.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	
	protected void validateDeleteRequest() throws ZMSException
	{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	
	/**
	 * For each element, first clears or stops a test already on the card, then narrows the
	 * attributes sent to the NWS and pins the keys with old value -1 so they are always sent.
	 */
	protected void nwsPreprocessModifyOper() throws ZMSException
	{
		super.nwsPreprocessModifyOper();
		
		CommonRequestElement reqElem = null;
		int count = this.request.size();
		if (count == 0)
		{
			Debug.trace("ConfigService", 1, "Incorrect number of MTAC cards in the modify request: " + count);
			throw new ZMSException("CS_INVALID_DATA");
		}
		// Base attribute set. testId is added only for enhanced cards or MxK devices;
		// param1/param2 and param5 may be appended later in the loop.
		Vector list = new Vector(3);
		list.addElement("interfaceIndex");
		list.addElement("testMode");

		CSDeviceData devData = getDeviceData();
		boolean isMxK = (TypeUtils.isMxK(devData.getTypeAsString()));
		boolean isEnhanced = isMxK || isEnhancedMTACCard();
		
		if (isEnhanced)
			list.addElement("testId");
		
		for (Iterator iter = request.getKeys(); iter.hasNext();)
		{
		
			CSMTACData data = null;
			ZInteger ifIndex = null;
			ZInteger testId = null;
			
			Integer next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSMTACData)reqElem.getData();
			
			try
			{
				data = (CSMTACData)reqElem.getData();
				data.setMtacIndex(1);
				ifIndex = data.getInterfaceIndex();
			}
			catch (Exception exp)
			{
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp, next, "CS_INVALID_DATA", "Request contains invalid CSDeviceData");
				throw new ZMSException(tempOS);
			}	
			testId = data.getTestId();
			boolean isVersionGE_1_16_2 = versionGreaterThan_1_16_2(devData);
			// A pending stop request (test id 3) does not need an earlier test cleared first.
			if (ifIndex != null && testId != null && testId.getCurrentValue() != 3)
			{
				CSMTACData newData = (CSMTACData)data.clone();
				if (!isVersionGE_1_16_2)
					newData.setInterfaceIndex(0); // We don't need this for the NWS, it will be jibberish
			
		
				if (isEnhanced)
				{
					//figure out what the current test status, if a test was running it will be overwritten by this next test
					newData.setTestId(1);
					ZMSException fatalExp = null;
					try
					{
						// Result status 2 means a test is still running. Any parse or device error
						// jumps to the catch below, and the new test then goes ahead without
						// any clearing.
						int oldTestResultStatus = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestResultStatus.1"));
						switch (oldTestResultStatus)
						{
							case 2:
							{
								int testTimeOut = Integer.parseInt(ZMSProperties.getProperty("CS", "mtacTestTimeout"));

								int oldTestId = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestId.1"));
								int oldTestMode = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestMode.1"));
								int oldTestIfIndex = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacInterfaceIndex.1"));
								// Mode 3 with test id 1 on a real interface is treated as an
								// external test; the request is refused instead of stopping it.
								if (oldTestMode == 3 && oldTestId == 1)
								{
									if (oldTestIfIndex > 0)
										throw fatalExp = new ZMSException("There is an external MTAC test running on physical " + oldTestIfIndex + ". You MUST stop that test manually to proceed with the other tests.");
								} 
								else if (oldTestId == 19 && isVersionGE_1_16_2)
									 // this is a server side stop test, so we should base the timeout on
									// when the test exceeded the test duration, not on the timeout 
									testTimeOut = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestParam1.1")) * 1000;
							
	
									
								int timeElapsed = 0;
								// Polls every 500 ms until the status leaves 2. When the timeout
								// passes, a stop (mode 4, id 3) is sent and the loop breaks.
								// A failed status read leaves the status as it was and polling
								// continues; a failed stop is raised.
								do
								{
									try
									{
										try
										{
											oldTestResultStatus = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestResultStatus.1"));
										}
										catch (Exception rex)
										{
											Debug.katch("ConfigService", rex);
										}
										Thread.sleep(500);
										timeElapsed += 500;
										if (timeElapsed > testTimeOut) 
										{
							
										  Debug.trace("ConfigService", 2, "Old MTAC test on ifIndex " + oldTestIfIndex + 
										   " of " + devData.getNameAndIp() + " has exceeded mtacTestTimeOut. Hence, this test will be stopped.");   
										  newData.setTestMode(4);
										  newData.setTestId(3);
										  newData.setNwsAttrList(list);
										  try
										  {
								
												sendToNws(newData);
												break;
										  }
										  catch (Exception exp)
										  {
												Debug.katch("ConfigService", exp);
												expHandler(exp, next, "CS_OPER_ERROR", "unexcepted error occurs during send MTAC Data to nws");
												throw fatalExp = new ZMSException(response.getOverallStatus());
										  }
										  
										}
									}
									catch (Exception ex)
									{
										if (ex == fatalExp)
											throw fatalExp;
									}
								}
								while (oldTestResultStatus == 2);
								Debug.trace("ConfigService", 2, "Old MTAC test on ifIndex " + oldTestIfIndex + 
						 			 				" of " + devData.getNameAndIp() + " has completed successfully.");
								break;
							}
							case 0:
							case 1:
							case 3:
							{
								// The test has ended or is idle; an ended mode-3 test still has to
								// be cleared (mode 4) before the next one, unless it is the
								// external case.
								int oldTestMode = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestMode.1"));
								if (oldTestMode == 3)
								{
									int oldTestId = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestId.1"));
									if (oldTestId == 1)
									{
										int oldTestIfIndex = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacInterfaceIndex.1"));
										if (oldTestIfIndex > 0)
											throw fatalExp = new ZMSException("There is an external MTAC test running on physical " + oldTestIfIndex + ". You MUST stop that test manually to proceed with the other tests.");
									}
									else // any other test ID
									{
										newData.setTestMode(4);
										newData.setNwsAttrList(list);
										sendToNws(newData);
									}
	
								}
								else if (!isVersionGE_1_16_2)
								{
									// 1) this isn't necessary for 1.16.2 Releases as its logic is built into this release
									// 2) so that a basic connect test doesn't override currently passed and completed tests
									newData.setTestMode(4);
									newData.setNwsAttrList(list);
									sendToNws(newData);
								}
								break;
							}
						}
					}
					catch (Exception ex)
					{
						if (ex == fatalExp)
							throw fatalExp;
						// Could be either an old enhanced mtac that doesn't support dorvovanTacTestResultStatus,
						// or it could be a server error
					}
				}
				else
				{ 
					// The old MTAC tests don't properly report back the current status, nor can the tests be stopped, so
					// assume any test that was running is finished
					Debug.trace("ConfigService", 2, "Auto-clearing the old test on non-Enhanced MTAC cards if any are running.");   
					newData.setTestMode(4);
					newData.setNwsAttrList(list);
					try
					{
					
						sendToNws(newData);
					}
					catch (Exception exp)
					{
						Debug.katch("ConfigService", exp);
						expHandler(exp, next, "CS_OPER_ERROR", "unexcepted error occurs during send MTAC Data to nws");
						throw new ZMSException(response.getOverallStatus());
					}
				}
				newData = null;
			}
			
			// The list is shared across elements, so these names stay in it, possibly more than
			// once, for every later element.
			if (isVersionGE_1_16_2 && data.getTestId().getCurrentValue() == 19)
			{
				list.addElement("param1");
				list.addElement("param2");
			}
			
			// param5 should really be put into a separate if statement
			// if it is an old POTS card, it will return an error if dorvovanTacTestParam5 is given
			boolean isPotsPhysical = "Pots_Physical".equals(getPhysicalByIfIndex(devData, ifIndex.getCurrentValue()).getTypeAsString());
			boolean isVersionGE_1_16_3 = false;
			if (isPotsPhysical)
			{
				isVersionGE_1_16_3 = versionGreaterThan_1_16_3(devData);
				if (isVersionGE_1_16_3)
					list.addElement("param5");
			}
			
			data.setNwsAttrList(list);
			// make sure offset to config and ignore all read only attributes
			ifIndex.setOldValue(-1);
			ZInteger zint = data.getTestMode();
			zint.setOldValue(-1);
			
			if (isEnhanced)
			{
				zint = data.getTestId();
				zint.setOldValue(-1);
			}
		}
	}
	
	
	/**
	 * Checks whether the device has an enhanced MTAC card; a positive result is cached.
	 */
	private boolean isEnhancedMTACCard()
	{
		// Only a true result is cached. A false result is worked out again on the next call,
		// because this branch always queries.
		if (isEnhancedMTAC)
			return isEnhancedMTAC;
		else
		{
			CSDeviceData dev = null;
			boolean value = false;
			try
			{
				// Only the first request element is used to find the device.
				CSMTACData data = (CSMTACData)request.getCommonRequestElement(0).getData();
				DeviceHandle devH = (DeviceHandle)data.getEntityHandle().getHandle("Device");
				dev = getDeviceFromDS(new RootHandle(), devH.getHandleId());

				BaseFilter filter = new BaseFilter("Card");
				filter.setQueryElement("cardDorvovanType", Integer.toString(5072));
				CommonResponse rsp = listChildren(dev, filter);
				
				if (CSBLOperUtil.isOk(rsp))
				{
					if (rsp.size() > 0)
					{
						Debug.trace("ConfigService", 3, "Enhanced MTAC Card exists on " + dev.getNameAndIp());
						this.isEnhancedMTAC = true;
						value = true;
						return true;
					}
					else
					{
						filter = new BaseFilter("Card");
						filter.setQueryElement("cardDorvovanType", Integer.toString(5096));		
						rsp = listChildren(dev, filter);
						if (rsp.size() > 0)
						{
							Debug.trace("ConfigService", 3, "MTAC TAC ITM Ring FC Card exists on " + dev.getNameAndIp());
							this.isEnhancedMTAC = true;
							value = true;
							return true;
						}
						else
						{	
							filter = new BaseFilter("Card");
							// The tab separator appears to build one filter that matches any of
							// these interface types.
							filter.setQueryElement("cardInterfaceType", Integer.toString(5083), "\t");
							filter.setQueryElement("cardInterfaceType", Integer.toString(10307), "\t");
							filter.setQueryElement("cardInterfaceType", Integer.toString(10308), "\t");
							filter.setQueryElement("cardInterfaceType", Integer.toString(10403), "\t");
							filter.setQueryElement("cardInterfaceType", Integer.toString(10404), "\t");
							rsp = listChildren(dev, filter);
							if (rsp.size() > 0)
							{
								this.isEnhancedMTAC = true;
								value = true;
								return true;
							}
							else
							{
								filter = new BaseFilter("Card");
								filter.setQueryElement("cardDorvovanType", Integer.toString(10209), "\t");
								filter.setQueryElement("cardDorvovanType", Integer.toString(10222), "\t");
								rsp = listChildren(dev, filter);
								if (rsp.size() > 0)
								{
									this.isEnhancedMTAC = true;
									value = true;
									return true;
								}
								else
								{
									Debug.trace("ConfigService", 3, "No Enhanced MTACs exist on " + dev.getNameAndIp());
								}
							}
						}
					}
				}
				else
					Debug.trace("ConfigService", 1, "An error occurred determining if enhanced MTAC card exists on " + dev.getNameAndIp());
			}
			catch (Exception e)
			{
				if (dev != null)
					Debug.trace("ConfigService", 1, "An error occurred determining if enhanced MTAC card exists on " + dev.getNameAndIp());
				Debug.katch("ConfigService", e);
			}
			
			// Reached only when no card matched or a query failed, so value is always false here.
			this.isEnhancedMTAC = value;
			return value;
		}
	}
	
	/**
	 * Empty on purpose so the inherited post-modify step never runs.
	 */
	protected void postProcessModifyOper() throws ZMSException
	{
		// we are completely overriding this method, do not call super.
	}
	
	/**
	 * Order matters: the data store is written first, and only online devices are then prepared
	 * and sent to the NWS. After that the method waits for the result.
	 */
	protected void defaultModifyOper() throws ZMSException
    	{
    		// Handle the cross connects and overall modify
    		preModifyOper();
    		sendToDs(ZMSRequestTypes.MODIFY);
    		
    		CSMTACData data = (CSMTACData)request.getCommonRequestElement(0).getData();
    		
    		int currentTestIfIndex = data.getInterfaceIndex().getCurrentValue();    		
    		if (!offline)
    		{
	    		nwsPreprocessModifyOper();
			sendToNws();
		}    		
    		
    		// now get the device handle and see what the test tells us
    		DeviceHandle devH = (DeviceHandle)data.getEntityHandle().getHandle("Device");
		CSDeviceData devData = getDeviceFromDS(new RootHandle(), devH.getHandleId());	
			
		int resultStatus = 0;
		int testTimeOut = Integer.parseInt(ZMSProperties.getProperty("CS", "mtacTestTimeout"));
		int currentTestId = data.getTestId().getCurrentValue();
		
		// Test 19 waits for its own duration: a duration of 20 gives 20 000 ms.
		if (currentTestId == 19)
			testTimeOut = data.getDuration().getCurrentValue() * 1000;
		
		int timeElapsed = 0;
		// This waits only when the cached enhanced flag is true. Otherwise it makes one pass with
		// status 0 and exits, so no waiting happens.
		do
		{
		
			try
			{
				if (isEnhancedMTAC)
				{
					try
					{
						resultStatus = Integer.parseInt(CSBLOper.getOIDFromDevice(devData, "dorvovanTacTestResultStatus.1"));
					}
					catch (Exception rex)
					{
						Debug.katch("ConfigService", rex);
					}
					Thread.sleep(500);
					timeElapsed += 500;
      					if (timeElapsed > testTimeOut) 
      					{		
      					  Debug.trace("ConfigService", 2, "Old MTAC test on ifIndex " + currentTestIfIndex + 
       					     " of " + devData.getNameAndIp() + " has exceeded mtacTestTimeOut. Hence, this test will be stopped."); 	  
       					 
       					  data.setTestMode(4);
					  data.setTestId(3);
					  sendToNws(data);
					  break;
      					}
				}
			}
			catch (Exception ex)
			{
				// past the timeout, only the stop request can fail here
				if (timeElapsed > testTimeOut)
				{
					Debug.katch("ConfigService", ex);
					throw new ZMSException("CS_OPER_ERROR");
				}
			}
		}
		while (resultStatus == 2);    
		
		// Status 3 is the only result this method reports as successful completion.
		if (resultStatus == 3) 
		Debug.trace("ConfigService", 2, "MTAC test on ifIndex " + currentTestIfIndex + 
						  " of " + devData.getNameAndIp() + " has completed successfully.");
    	}

	protected void getOper() throws ZMSException
	{
		CommonResponse rsp = sendToDs(request, ZMSRequestTypes.GET);
		processDsResponse(rsp);
	}
	
	private boolean isEnhancedMTAC = false;
}
