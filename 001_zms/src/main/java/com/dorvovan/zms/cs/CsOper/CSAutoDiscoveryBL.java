package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.Executable;
import com.dorvovan.zms.common.async.ExecutableTask;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.UnknownDeviceTypeHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAutoDiscoveryData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSUnknownDeviceTypeData;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Date;
import java.util.StringTokenizer;

/**
 * A utility class used to discover devices for the purpose of automatically
 * adding them to the ConfigService tree.
 * @see com.dorvovan.zms.cs.CsData.CSAutoDiscoveryData
 */
public class CSAutoDiscoveryBL extends CSBLOper 
{
	/** Class Name **/
	public static final String CLASSNAME = "CSAutoDiscoveryBL";	

	/**
	 * Set by nothing in this class; when true, each matched device gets its chassis type written
	 * as the device subtype.
	 */
	boolean isGigaMux = false;

	/**
	 *  Used internally to validate the Add request.
	 * @throws ZMSException
	 */ 
	protected void defaultValidateForAdd() throws ZMSException
	{
		CSAutoDiscoveryData data = null;
		Debug.trace("ConfigService", 3,
		"CSAutoDiscoveryBL.defaultValidateForAdd() begin");

		// Exactly one element is accepted; every later step reads element 0 only.
		if (request.size() == 0 || request.size() > 1)
		{
			Debug.trace("ConfigService", 1,
			"Incorrect number of elements in the add request...");
			throw new ZMSException("CS_INVALID_REQUEST");
		}

		data = (CSAutoDiscoveryData) request.getCommonRequestElement(0).getData();

		// Checked before the range and field checks, so an offline request fails with
		// CS_INVALID_USE whatever its data.
		if (offline)
		{
			// auto discovery is not supported in offline mode
			Debug.trace("ConfigService", 1,
			"Cannot handle offline mode.");
			throw new ZMSException("CS_INVALID_USE");			
		}

		//If the Start and End nodes are the same, then we can consider this as a single IP address
		if (IpUtils.getNumOfAddr(data.getStartRange().getCurrentValue(), data.getEndRange().getCurrentValue()) < 1)
		{
			throw new ZMSException("CS_INVALID_RANGE_ERROR");
		}
		if (data.getDeviceIP() == null) {
			throw new ZMSException("CS_IP_ADDRESS_ERROR");
		}
		if (data.getPrefCommName() == null) {
			throw new ZMSException("CS_COMM_NAME_ERROR");
		}
		if (data.getDeviceType() == null) {
			throw new ZMSException("CS_UNSUPPORTED_DEVICE_TYPE");
		}
		// Resolved here rather than during discovery so a missing region fails the add up front;
		// this may also create the region as a side effect.
		defaultRegionData = getDefaultRegionData();

		if (defaultRegionData == null) {
			throw new ZMSException("CS_MISSING_DEFAULT_REGION");
		}
	}

	/** Adds the devices in the CSAutoDiscoveryData if they do not exist. */
	protected void defaultAddOper() throws ZMSException
	{
		CSAutoDiscoveryData data = (CSAutoDiscoveryData)
		request.getCommonRequestElement(0).getData();
		Date curTime = new Date();

		// Only a time more than 60000 ms (one minute) ahead is scheduled; a zero, past or near
		// time runs discovery at once.
		if ( data.getSchTime().getCurrentValue() >
			(curTime.getTime() + 60000L) )
		{
			/*
			 * If a scheduled time is set and it is more than a minute away then
			 * schedule the discovery.
			 */
			scheduleAutoDiscovery(data);
		}
		else
		{
			// Send off via subprocess unless already in subproc
			if (! request.isRequestFromTaskExecuter())
			{
				/*
				 * There is no scheduled time OR the time is now or expired.
				 * Discovery needs to be kicked off now
				 */
				sendToTaskExecuter(data);
				response.getOverallStatus().setStatus(OperationStatus.SUCCESS);
			}
			else // We are in subprocess already
				performAutoDiscovery();
		}
	}

	/** Queries every address in the range and adds the matching devices under the default region. */
	private void performAutoDiscovery() throws ZMSException
	{
		final String sysObjectID = "sysObjectID.0";
		final String sysName     = "sysName.0";

		CSBaseOper blOper = new CSBaseOper();
		CSUnknownDeviceTypeBL unknownDeviceTypeBL = new CSUnknownDeviceTypeBL();
		initBL(unknownDeviceTypeBL);

		CSAutoDiscoveryData data = (CSAutoDiscoveryData)
		request.getCommonRequestElement(0).getData();

		long sAddr = ZIPAddress.ipv4StringToLong(data.getStartRange().getCurrentValue());
		long eAddr = ZIPAddress.ipv4StringToLong(data.getEndRange().getCurrentValue());

		for (; (sAddr <= eAddr); sAddr++)
		{
			// Each address works on its own clone so the device IP, name and sysObjectID set below
			// never leak into the shared request data or the next address.
			CSAutoDiscoveryData discoveryData = (CSAutoDiscoveryData) data.clone();
			discoveryData.setDeviceIP(ZIPAddress.ipv4IntToString((int)sAddr));

			// Skip devices that are already known
			if (TrapSequencerCache.doesDeviceExist(discoveryData.getDeviceIP().getCurrentValueAsString()))
			{
				continue;
			}

			// Any failure for one address, including an unreachable host or a failed add, is
			// dropped so the scan carries on with the next address.
			try
			{
				NWSDeviceInfo deviceInfo = new NWSDeviceInfo(discoveryData.getDeviceIP(),
				discoveryData.getPrefCommName(),
				discoveryData.getPrefCommName());

				// The per-request timeout bounds how long each silent address holds up the loop.
				deviceInfo.setTimeout(discoveryData.getSNMPTimeout().getCurrentValue());

				NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
				protocol.addToDeviceRep(sysObjectID, null);
				protocol.addToDeviceRep(sysName, null);

				// The values can only be read back after this send.
				protocol.sendToDevice(NWSProtocol.GET);

				String sysObjectIDValue = protocol.extractFromDeviceRep(sysObjectID);
				String sysNameValue     = protocol.extractFromDeviceRep(sysName);

				discoveryData.setSysObjectID(sysObjectIDValue);
				discoveryData.setName(sysNameValue);

				// Now we know ipAddress, pref comm name and
				// sysObjectID, enough to get device.
				CSDeviceData realDeviceData = getDeviceDataObject(discoveryData, unknownDeviceTypeBL);

				// Devices whose type is not in the requested list are left out without being
				// added.
				if (filterDeviceDataObject(realDeviceData, discoveryData.getDeviceType().getCurrentValue()))
				{
					EntityHandle realDeviceHandle = (EntityHandle)realDeviceData.getHandle();
					// Every discovered device is put under the default region and takes its group.
					realDeviceHandle.setParentHandle(defaultRegionData.getEntityHandle());
					realDeviceHandle.setGroupId(defaultRegionData.getEntityHandle().getGroup());
					realDeviceData.setDeviceIP(discoveryData.getDeviceIP().getCurrentValue());
					realDeviceData.setPrefCommName(discoveryData.getPrefCommName().getCurrentValue());
					realDeviceData.setSysObjectID(discoveryData.getSysObjectID().getCurrentValue());

					// if it is a giga mux, convert chassis type to string and set.
					if (isGigaMux)
					{
						realDeviceData.setDeviceSubType(Short.toString(getGigaMuxChassisType(realDeviceData)));
					}

					realDeviceData.setName(sysNameValue);

					//Log in the History tree
					String logMsg = new StringBuffer().append("Discovered ")
					.append(realDeviceData.getDeviceIP().getCurrentValue())
					.append(" of type ")
					.append(realDeviceData.getHandle().getTypeAsString()).append(" from range ")
					.append(discoveryData.getStartRange().getCurrentValue())
					.append(" - ")
					.append(discoveryData.getEndRange().getCurrentValue()).toString();

					ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(Executable.AUTO_DISCOVER_TASK),
					ExecutableTask.taskInfo,
					ExecutableTask.taskSuccess,
					logMsg);

					// A separate copy of the request per device, so the add does not reuse the
					// discovery element.
					CommonRequest req = request.createCopy();
					req.setReqType(ZMSRequestTypes.ADD);
					req.setRequestingServiceType("CS");
					req.addCommonRequestElement(new CommonRequestElement(realDeviceData));

					blOper.add(req);
				}
			}
			catch (Exception ex)
			{
				// device not reachable or not usable; go on with the next address
				continue;
			}
		}
	}


	/** Send the Request back to TaskExecuter as a Task */
	private void sendToTaskExecuter(BaseData data) throws ZMSException
	{
		// Task ids start at 0 and go up by one on each DUPLICATE_TASK until the queue takes one;
		// any other error ends the loop with an exception.
		boolean notRunning = true;
		int taskId = 0;

		while (notRunning)
		{
			try
			{
				TaskExecuter.getInstance().queueTask(
				28, String.valueOf(taskId), data);
				notRunning = false;
			}
			catch (AsyncException ae)
			{
				String error = ae.getErrorName();
				// If the ids are the same increment task id by 1 and try again
				if ( error.equals("DUPLICATE_TASK") )
				{
					++taskId;
					notRunning = true;
				}
				else
				{
					notRunning = false;
					throw new ZMSException("CS_DISCOVERY_INTERNAL_ERROR");
				}
			}
		}
	}


	/** Send the Request back to TaskExecuter as a scheduled Task */
	private void scheduleAutoDiscovery(CSAutoDiscoveryData data) throws ZMSException
	{
		// Same id retry as sendToTaskExecuter, with a past schedule date reported as its own
		// error.
		boolean notRunning = true;
		int     taskId     = 0;
		Date    schTime    = new Date(data.getSchTime().getCurrentValue());

		while (notRunning)
		{
			try
			{
				TaskScheduler.getInstance().scheduleOneTimeExecution(28,
				String.valueOf(taskId), data, schTime);
				notRunning = false;
			}
			catch (AsyncException ae)
			{
				String error = ae.getErrorName();
				// If the ids are the same then there is a duplicate task.
				// Increment task id to avoid conflict.
				if ( error.equals("DUPLICATE_TASK") )
				{
					++taskId;
					notRunning = true;
				}

				// If the date is in the past then set the exception
				else if ( error.equals("DATE_IN_PAST"))
				{
					notRunning = false;
					throw new ZMSException("CS_DISCOVERY_DATE_PASTN");
				}
				else
				{
					notRunning = false;
					throw new ZMSException("CS_DISCOVERY_INTERNAL_ERROR");
				}
			}
		}
	}

	/**
	 * Extracts the IP and preferred community string from the CSAutoDiscoveryData
	 * object.
	 */
	public final void getIPAndPassword()
	{
		CommonRequestElement cre = request.getCommonRequestElement(0);
		CSAutoDiscoveryData deviceData = (CSAutoDiscoveryData)cre.getData();

		setIPAddress(deviceData.getDeviceIP());
		setPrefCommString(deviceData.getPrefCommName());
	}

	/**
	 * return the default region data object for use by auto discovery
	 */
	public CSRegionData getDefaultRegionData()
	{
		CSRegionData defaultRegionData = null;
		CSBaseOper blOper =  null;
		try
		{
			BaseFilter filter = new BaseFilter("Region");
			filter.setQueryElement("name", "DefaultRegion");
			CommonResponse rsp = listChildren(new CSRootData(), filter);

			// The first region named DefaultRegion under the root is used; only when none exists
			// is one created below.
			if (rsp.size() > 0)
							  {
								  defaultRegionData =(CSRegionData)rsp.getCommonResponseElement(0).getData();
							  }
			// no default region the normal way, so create one with the default values
			else
			{
				RegionHandle regionHandle = new RegionHandle();
				regionHandle.setParentHandle(new RootHandle());
				// A fixed group id is given to the created default region; discovered devices
				// inherit it.
				regionHandle.setGroupId(99999);
				CSRegionData regionData = new CSRegionData(regionHandle);
	
				regionData.setRegionName("DefaultRegion");
				regionData.setMapName("world.ivl");
				regionData.setCenter("");
				regionData.setRegionalZoomFactor(0.0090047);
				regionData.setBgColor(-13007956);
				regionData.setUnitConversionFactor(45000.0);
				regionData.setGlobalZoomFactor(0.0);
				regionData.setProjectionName("EquidistantCylindricalProjection");
				regionData.setEllipsoid(0);
				regionData.setRegionalFocusY(189);

				regionData.setRegionalFocusX(229);

				regionData.setPolygonPoints("58D38.24sN 74D37.12sE:54D12.N 58D11.17sE:49D18.43sN 89D16.48sE");
	
				regionData.setGlobalFocusY(0);
				regionData.setGlobalFocusX(0);
	
				CommonRequest req = request.createCopy();
				req.setReqType(ZMSRequestTypes.ADD);
				req.setRequestingServiceType("CS");
				req.addCommonRequestElement(new CommonRequestElement(regionData));
	
				blOper = new CSBaseOper();
				// Only the first element of the add response is read as the new region.
				rsp = blOper.add(req);
				defaultRegionData = (CSRegionData) rsp.getCommonResponseElement(0).getData();
			}
			
		}
		catch(Exception ex)
		{
			// a null region is returned on failure
		}
		
		return defaultRegionData;
	}


	/** returns whether this device is of a type specified for discovery;
	 * the types are given as a comma separated list, or "ALL".
	 **/
	private boolean filterDeviceDataObject(CSDeviceData realDeviceData, String deviceTypes)
	{
		// stops at the first matching type
		boolean foundIt = false;

		StringTokenizer stringTokenizer = null;
		String deviceType = null;

		// "ALL" matches every device; otherwise each comma separated token is compared ignoring
		// case, and unknown tokens never match.
		if (deviceTypes.equalsIgnoreCase("ALL"))
		{
			return true;
		}
		stringTokenizer = new StringTokenizer(deviceTypes, ",");
		// Stops at the first token that matches this device.
		while (stringTokenizer.hasMoreTokens() && (foundIt == false))
		{
			deviceType = stringTokenizer.nextToken();

			if (deviceType.equalsIgnoreCase("CPE"))
							  {
								  foundIt = TypeUtils.isCPE(realDeviceData);
							  }

			else if (deviceType.equalsIgnoreCase("Fault Management Devices"))
						 {
							 foundIt = TypeUtils.isFMOnlyDevice(realDeviceData);
						 }

			else if(deviceType.equalsIgnoreCase("GigaMux 1600/3200"))
						  {
							  foundIt = TypeUtils.isGigaMuxDevice(realDeviceData);
						  }

			else if(deviceType.equalsIgnoreCase("GigaMux 6400"))
						  {
							  // Unlike the other checks, this one goes by the handle's type string
							  // rather than the data object.
							  foundIt = TypeUtils.isGM6400Device( realDeviceData.getHandle().getTypeAsString() );
						  }

			else if(deviceType.equalsIgnoreCase("MALCs/MXKs"))
						  {
							  foundIt = TypeUtils.isMalcOrMxkButNot1UProduct(realDeviceData);
						  }

			else if(deviceType.equalsIgnoreCase("1U Products"))
						  {
							  foundIt = TypeUtils.is1UProduct(realDeviceData);
						  }

			else if(deviceType.equalsIgnoreCase("Raptors"))
						  {
							  foundIt = (TypeUtils.isRaptor7(realDeviceData)) || (TypeUtils.isRaptor3(realDeviceData));
						  }

			else if(deviceType.equalsIgnoreCase("Sechtor 100s"))
						  {
							  foundIt = TypeUtils.isSechtor(realDeviceData);
						  }

		} // end while loop

		return foundIt;
	}

	private CSDeviceData getDeviceDataObject(CSAutoDiscoveryData autoDiscoveryData,
	CSUnknownDeviceTypeBL unknownDeviceTypeBL)
	throws ZMSException
	{
		CSDeviceData deviceData = null;
		// A placeholder unknown-type entry under the default region carries IP, community and
		// sysObjectID so the unknown device type BL can pick the real device class.
		UnknownDeviceTypeHandle unkH = new UnknownDeviceTypeHandle(
		(RegionHandle)defaultRegionData.getHandle());
		CSUnknownDeviceTypeData unknownData = new CSUnknownDeviceTypeData(unkH);
		unknownData.createAllAttributes();
		unknownData.setDeviceIP(autoDiscoveryData.getDeviceIP().getCurrentValue());
		unknownData.setPrefCommName(autoDiscoveryData.getPrefCommName().getCurrentValue());
		unknownData.setSysObjectID(autoDiscoveryData.getSysObjectID().getCurrentValue());

		deviceData = unknownDeviceTypeBL.getDeviceDataObject(unknownData);

		return deviceData;
	}
	
	

	/**
	 * Not called within this class; reports reachable only when the ping process exits with status
	 * 0.
	 */
	public boolean pingMe (String IPAddress)
	{
		boolean foundIt = false;
		try
		{
			// Windows ping stops after 4 echoes by itself; elsewhere the same count is given.
			String countOpt = System.getProperty("os.name").toLowerCase().startsWith("windows") ? "" : "-c 4 ";
			Process p = Runtime.getRuntime().exec("ping " + countOpt + IPAddress);

			int i = p.waitFor();
			System.out.println(IPAddress + " is " + ((i == 0) ? "alive" : "dead"));
			foundIt = (i == 0 ? true : false);

			//exit status is 0 if reachable
		}
		catch (Exception e) {
			foundIt = false;
		}
		return foundIt;
		}

	/**
	 * return whether or not we should send a response
	 */
	public boolean shouldNotifyOnAdd()
	{
		// Adds through this class never send a notification.
		return false;
	}

	/** finalize */
	protected void finalize()
	{
		super.finalize();
	}

	CSRegionData defaultRegionData;

}
