/*
 * Adds a device whose type is not yet known by asking the device itself what it is. The request is
 * validated first. defaultAddOper then queries the device over the network service for its
 * sysObjectID and name. getDeviceDataObject maps that ID to a stored default template and returns
 * a clone of the template's device data, which is filled with the request's IP, community name and
 * server IP and placed in response element 0. For some chassis families, the template name is
 * built from card attributes read through a placeholder card handle. Duplicate device names and,
 * for SLMS/MXK devices, high CPU load are added to the overall status on top of that result.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAnyCardData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSUnknownDeviceTypeData;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPseudoDeviceBL;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Iterator;
import java.util.Vector;

/**
 * Relies on the request, response and offline fields inherited from CSBLOper, and on its helpers
 * listChildren, getCSEntityDataFromNws and getOIDFromDevice.
 */
public class CSUnknownDeviceTypeBL extends CSBLOper
{

	public static final String CLASSNAME = "CSUnknownDeviceTypeBL";

	/**
	 * Always answers false for this device type.
	 */
	public boolean shouldNotifyOnAdd()
	{
		return false;
	}

	/**
	 * Validates an add request for a device of unknown type: the request must
	 * hold exactly one element, offline mode is not supported, a device IP
	 * must be given and not be used by another device, and a community name
	 * must be given.
	 */
	protected void defaultValidateForAdd() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSUnknownDeviceTypeBL.defaultValidateForAdd() begin");

		CommonRequestElement reqElem = null;
		// Both an empty request and one with several elements are rejected, so the checks below
		// always deal with exactly one device.
		if ((request.size() == 0) || (request.size() > 1))
		{
			Debug.trace("ConfigService", 1, "Incorrect number of elements in the add request...");
			throw new ZMSException("CS_INVALID_REQUEST");
		}
		else
		{
			// With exactly one element, the first key from the iterator is the only key, so no
			// hasNext check is needed.
			Iterator iter = request.getKeys();
			Integer next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			CSUnknownDeviceTypeData data = (CSUnknownDeviceTypeData) reqElem.getData();
			// Offline mode is refused before any lookup is made.
			if (offline == true)
			{
				Debug.trace("ConfigService", 1, "Cannot handle offline mode.");
				throw new ZMSException("CS_INVALID_USE");
			}

			// Check if device IP is specified.
			if (data.getDeviceIP() == null)
			{
				throw new ZMSException("CS_IP_ADDRESS_ERROR");
			}

			// Check if another device with same IP exists
			BaseFilter filter = new BaseFilter("Device");
			// The filter matches Device entities whose deviceIP equals the requested current
			// value, and the search starts at the root data object. Any match at all rejects the
			// add.
			filter.setQueryElement("deviceIP", data.getDeviceIP().getCurrentValue());

			CommonResponse rsp = listChildren(new CSRootData(), filter);

			if (rsp.size() > 0)
			{
				throw new ZMSException("CS_DEVICE_ALREADY_EXISTS");
			}
			
			//Verify Comm Name is specified
			if(data.getPrefCommName() == null)
			{
				throw new ZMSException("CS_COMM_NAME_ERROR");
			}
		}

	}

	/**
	 * Finds every Device under the root with the given name and returns their IPs, each preceded
	 * by two spaces. For example, two devices at addresses A and B give "  A  B". With no match
	 * the loop never runs. The caller passes the name with its single quotes already doubled.
	 */
	protected String verifyDuplicateDeviceName(String deviceName) throws ZMSException
	{

		BaseFilter filter = new BaseFilter("Device");
		filter.setQueryElement("name", deviceName);
		CommonResponse rsp = listChildren(new CSRootData(), filter);
		String ipList = "";

		CommonResponseElement respE = null;
		CSDeviceData deviceData = null;
		Iterator iter = rsp.getKeys();
		Integer key = null;
		while (iter.hasNext())
		{
			key = (Integer) iter.next();
			respE = rsp.getCommonResponseElement(key);
			deviceData = (CSDeviceData) respE.getData();
			ipList = ipList + "  " + deviceData.getDeviceIP().getCurrentValue();
		}
		return ipList;
	}

	/**
	 * Copies the device IP, preferred community string and server IP from request element 0 into
	 * inherited fields. defaultAddOper later reads the IP back through getIPAddress, so that value
	 * must be set before it runs.
	 */
	public final void getIPAndPassword()
	{
		CommonRequestElement cre = request.getCommonRequestElement(0);
		CSUnknownDeviceTypeData deviceData = (CSUnknownDeviceTypeData) cre.getData();

		this.setIPAddress(deviceData.getDeviceIP());
		this.setPrefCommString(deviceData.getPrefCommName());
		this.setZmsIPAddress(deviceData.getZmsServerIP());
	}

	/**
	 * Set to true only by the GigaMux branch of getDeviceDataObject, and read by defaultAddOper
	 * right after that call to decide whether to fill in a chassis subtype.
	 */
	boolean isGigaMux = false;
	
	protected void defaultAddOper() throws ZMSException
	{
		CommonRequestElement reqElem = request.getCommonRequestElement(0);
		boolean isSLMSDevice = false;
		CSUnknownDeviceTypeData tmpDev = (CSUnknownDeviceTypeData) reqElem.getData().clone();

		// The network query is limited to sysObjectID, which chooses the template, and name, which
		// becomes the device name.
		Vector nwsList = new Vector(1);
		nwsList.addElement("sysObjectID");
		nwsList.addElement("name");

		tmpDev.setNwsAttrList(nwsList);

		// The clone from above is wrapped as a request element and sent to the network service at
		// the IP given in the request.
		CommonRequestElement nwsReqElem = new CommonRequestElement(tmpDev);
		CSUnknownDeviceTypeData nwsDeviceData = (CSUnknownDeviceTypeData) getCSEntityDataFromNws(tmpDev.getDeviceIP(),
				nwsReqElem);

		// A null reply means the device could not be read, so the add fails with an identity error
		// before any template lookup.
		if (nwsDeviceData == null)
		{
			StringBuffer buf = new StringBuffer(256);
			buf.append("Error while trying to fetch sysObjectId");
			buf.append(" from the device.");

			Debug.trace("ConfigService", 1, buf.toString());
			ZMSException zms = new ZMSException("CS_VERIFY_DEVICE_IDENTITY_FAILED");
			throw zms;
		}
		else
		{
			// The IP held in the inherited field is written onto the reply before the template
			// choice, because some template-name helpers query card data at the reply's IP.
			nwsDeviceData.setDeviceIP(this.getIPAddress().getCurrentValueAsString());
			CSDeviceData realDeviceData = getDeviceDataObject(nwsDeviceData);
			EntityHandle realDeviceHandle = (EntityHandle) realDeviceData.getHandle();
			EntityHandle tmpDeviceHandle = (EntityHandle) tmpDev.getHandle();
			
			
			//set the parent handle & group ID to map the device to the correct group and location.
			realDeviceHandle.setParentHandle(tmpDeviceHandle.getParentHandle());

			// The group is read from the request's parent handle, so the request must carry a
			// parent handle.
			realDeviceHandle.setGroupId(tmpDeviceHandle.getParentHandle().getGroup());
			
			// These four values come from the device reply and overwrite the template clone's own
			// values.
			realDeviceData.setDeviceIP(nwsDeviceData.getDeviceIP().getCurrentValue());
			realDeviceData.setPrefCommName(nwsDeviceData.getPrefCommName().getCurrentValue());
			realDeviceData.setZmsIPAddress(nwsDeviceData.getZmsServerIP().getCurrentValue());
			realDeviceData.setSysObjectID(nwsDeviceData.getSysObjectID().getCurrentValue());
			
			// For the GigaMux family, the subtype is the chassis type, a short, written as a
			// string.
			if (isGigaMux)
			{
				realDeviceData.setDeviceSubType(Short.toString(getGigaMuxChassisType(realDeviceData)));
			}
			String deviceName = nwsDeviceData.getName().getCurrentValue();			
			realDeviceData.setName(deviceName);

			// The device data becomes response element 0 before the duplicate and CPU checks, so
			// those checks only add details or tags to the overall status.
			response.getCommonResponseElement(new Integer(0)).setData(realDeviceData);

			// Single quotes are doubled before the name query, e.g. a'b becomes a''b.
			String newDeviceName = replaceSingleQuotesWithTwoSingleQuotes(deviceName);
			String ipList = verifyDuplicateDeviceName(newDeviceName);

			// A non-empty list means other devices already carry this name; their IPs are reported
			// as status details rather than as an error.
			if (ipList != null && ipList != "")
			{
				response.getOverallStatus().setDetails(ipList);
			}
			
			// check for SLMS cpu threshold.
			// First, we get the cpuThresholdPercentage.
			// Then we get active slot and then call a nws call to get the cpu usage.
			isSLMSDevice = TypeUtils.isSlmsOrMxkDevice(realDeviceData.getTypeAsString());
			if(isSLMSDevice)
			{					
				int cpuThreshold = 0;
				try
				{
					// A missing or non-numeric CpuThresholdPercentage property leaves the
					// threshold at 0, which turns the CPU check off.
					cpuThreshold = Integer.parseInt(ZMSProperties.getProperty("CSS","CpuThresholdPercentage"));
				}
				catch(Exception ex)
				{
					cpuThreshold = 0;
				}
				//only if the threshold percentage is between 1 and 99 then compare.
				if ((cpuThreshold>0) && (cpuThreshold<100))
				{
					String activeServiceSlotOID = "activeServiceSlot.12.0";
					//default to slot 1; only true non-pizza MALC devices are queried for the active slot
					String activeSlot = "1";
					String devType = realDeviceData.getTypeAsString();								
					if (TypeUtils.isTrueNonPizzaMalc(devType))
					{
						// activeSlot becomes whatever text the device returns for this OID.
						activeSlot = CSBLOper.getOIDFromDevice(realDeviceData, activeServiceSlotOID);
					}					
					try
					{
						// The usage OID ends in the active slot, e.g. cardProcessorUsage.1.1 for
						// the default slot. A reply that is not a number is dropped by the catch
						// below.
						int cpuProcessorUsage = Integer.parseInt(CSBLOper.getOIDFromDevice(realDeviceData, "cardProcessorUsage.1." + activeSlot));
						// Only usage strictly above the threshold is reported. With a threshold of
						// 80, a usage of 80 adds nothing, while 85 adds the tags 80 then 85.
						if (cpuProcessorUsage > cpuThreshold)
						{
							OperationStatus opStatus = response.getOverallStatus();											
							opStatus.addDescriptionTag(new Integer(cpuThreshold));
							opStatus.addDescriptionTag(new Integer(cpuProcessorUsage));
						}
					}
					catch(NumberFormatException ex)
					{
						//nop
					}
				}
			}
		}
	}

	/**
	 * Maps the sysObjectID to a template class (templateType) and, for some models, a template
	 * name. It then returns a clone of the entity data of the first matching template. Branches
	 * are tested in order, so the first that matches wins. It throws for a null ID, a
	 * pseudo-device ID, an ID no branch accepts, or a template that is not stored.
	 */
	public CSDeviceData getDeviceDataObject(CSUnknownDeviceTypeData nwsDeviceData) throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSUnknownDeviceTypeBL.getDeviceDataObject() begin");

		ZMSException zms = null;
		CSDeviceData deviceData = null;
		String devSysObjectID = nwsDeviceData.getSysObjectID().getCurrentValue();
		String templateType = null;
		String templateName = null;

		if (devSysObjectID == null)
		{
			Debug.trace("ConfigService", 1, "The device returned null sysObjectID...");
			zms = new ZMSException("CS_VERIFY_DEVICE_IDENTITY_FAILED");
			throw zms;
		}

		// Pseudo-device IDs are refused before the table, so none of them can select a template.
		if (CSPseudoDeviceBL.isPsuedoDevSysObjectId(devSysObjectID))
		{
			Debug.trace("ConfigService", 1,
					"CSUnknownDeviceTypeBL.getDeviceDataObject():SysObjectId is a PseudoDevice");

			throw new ZMSException("CS_ADD_PSEUDO_DEVICE_TYPE");
		}
		else
		{
			// Branches that set only templateType leave templateName null, so the query below
			// matches on type and category alone.
			if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.1.1"))
			{
				templateType = "BAN_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.1"))
			{
				templateType = "MALC19_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.2"))
			{
				templateType = "MALC23_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.1"))
			{
				templateType = "Mx19_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.2"))
			{
				templateType = "Mx23_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.3"))
			{
				templateType = "Mx3U_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.1.1.1"))
			{
				templateType = "Mx1u160_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.1.1.2"))
			{
				templateType = "Mx1u161_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.1.1.3"))
			{
				templateType = "Mx1u162_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.1.2.1"))
			{
				templateType = "Mx1u260_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.1.2.2"))
			{
				templateType = "Mx1u261_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.1.2.3"))
			{
				templateType = "Mx1u262_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.2.1"))
			{
				templateType = "Mx1u180_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.2.2"))
			{
				templateType = "Mx1u280_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.1.1.1"))
			{
				templateType = "Mxp160_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.1.1.2"))
			{
				templateType = "Mxp161_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.1.1.3"))
			{
				templateType = "Mxp162_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.1.2.1"))
			{
				templateType = "Mxp260_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.1.2.2"))
			{
				templateType = "Mxp261_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.1.2.3"))
			{
				templateType = "Mxp262_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.2.1"))
			{
				templateType = "Mxp180_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.5.2.2"))
			{
				templateType = "Mxp280_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.1"))
			{
				// From here on, some branches also set templateName, which narrows the query to
				// that exact template.
				templateName = "Mx1u194_DeviceTemplate";
				templateType = "Mx1u194_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.3"))
			{
				templateName = "Mx1u19410g_DeviceTemplate";
				templateType = "Mx1u19410g_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.5"))
			{
				templateName = "Mx1u194Top_DeviceTemplate";
				templateType = "Mx1u194Top_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.7"))
			{
				templateName = "Mx1u19410gTop_DeviceTemplate";
				templateType = "Mx1u19410gTop_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.2"))
			{
				templateName = "Mx1u198_DeviceTemplate";
				templateType = "Mx1u198_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.4"))
			{
				templateName = "Mx1u19810g_DeviceTemplate";
				templateType = "Mx1u19810g_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.6"))
			{
				templateName = "Mx1u198Top_DeviceTemplate";
				templateType = "Mx1u198Top_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.7.4.3.8"))
			{
				templateName = "Mx1u19810gTop_DeviceTemplate";
				templateType = "Mx1u19810gTop_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.3"))
			{
				templateType = "MALC319_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.8"))
			{
				// Two IDs can share one templateType and differ only in templateName, as the a and
				// i chassis here do.
				templateName = "Raptor 723a Chassis";
				templateType = "Raptor723_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.6"))
			{
				templateName = "Raptor 719a Chassis";
				templateType = "Raptor719_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.4"))
			{
				templateName = "Raptor 319a Chassis";
				templateType = "Raptor319_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.9"))
			{
				templateName = "Raptor 723i Chassis";
				templateType = "Raptor723_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.7"))
			{
				templateName = "Raptor 719i Chassis";
				templateType = "Raptor719_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.5"))
			{
				templateName = "Raptor 319i Chassis";
				templateType = "Raptor319_DeviceTemplate";				
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.10"))
			{
				// For this family, the name is built from card attributes read from the device;
				// getRaptor100TemplateName handles the six IDs of this branch and the next.
				templateName = getRaptor100TemplateName(nwsDeviceData, devSysObjectID);
				templateType = "Raptor100_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.11")
					|| devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.12")
					|| devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.15.4")
					|| devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.15.1")
					|| devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.16.1.1")
					|| devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.16.1.3"))
			{
				templateName = getRaptor100TemplateName(nwsDeviceData, devSysObjectID);
				templateType = "Raptor100_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.6.13"))
			{
				templateName = getRaptor50TemplateName(nwsDeviceData);
				templateType = "Raptor50_DeviceTemplate";
			}
			else if (devSysObjectID.startsWith(".1.3.6.1.4.1.5504.1.6.19")
					|| devSysObjectID.startsWith(".1.3.6.1.4.1.5504.1.6.20"))
			{
				// These IDs are matched by prefix, so any ID under either root reaches the XP
				// helper, which builds a model name only for the IDs it lists.
				templateName = getMalcRaptorXPTemplateName(nwsDeviceData, devSysObjectID);
				templateType = "MalcRaptorXP_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.4.1.2"))
			{
				templateType = "S100AE1_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.4.1.1"))
			{
				templateType = "S100AT1_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.1.2"))
			{
				templateType = "ZEdgeBH2A_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.1.1"))
			{
				templateType = "ZEdgeH2A_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.3.1"))
			{
				templateName = "ZRG 300";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.3.2"))
			{
				templateName = "ZRG 350";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.4.1"))
			{
				templateName = "ZRG 500";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.4.2"))
			{
				templateName = "ZRG 550";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.6.1"))
			{
				templateName = "ZRG 600 IDU";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.6.2"))
			{
				templateName = "ZRG 600 ODU";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.5.1"))
			{
				templateName = "ZRG 700";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.5.2"))
			{
				templateName = "ZRG 750";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.7.1"))
			{
				templateName = "ZRG 800 IDU";
				templateType = "ZRG_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.7.2"))
			{
				templateName = "ZRG 800 ODU";
				templateType = "ZRG_DeviceTemplate";				
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.2.1"))
			{
				templateName = "ZEdge 6200 DS1";
				templateType = "ZEdge6200_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.2.2"))
			{
				templateName = "ZEdge 6200 EM";
				templateType = "ZEdge6200_DeviceTemplate";
			}			
			else if (devSysObjectID.equals(".1.3.6.1.4.1.5504.1.2.2.3"))
			{
				templateName = "ZEdge 6200 FXS";
				templateType = "ZEdge6200_DeviceTemplate";
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.4253.1.1"))
			{
				templateName = "GigaMux 1600/3200";
				templateType = "GigaMux_DeviceTemplate";
				// This is the only place isGigaMux is set, and defaultAddOper reads it after this
				// method returns.
				isGigaMux =  true;
			}
			else if (devSysObjectID.equals(".1.3.6.1.4.1.2522.1.102"))
			{
				templateName = "GM 6400";
				templateType = "GM6400_DeviceTemplate";
			}
			else if (devSysObjectID.startsWith(".1.3.6.1.4.1.8059.1.4.1.1"))
			{
				templateName = "IPD 12000/4000";
				templateType = "IPD_DeviceTemplate";
			}
			else if (devSysObjectID.startsWith(".1.3.6.1.4.1.1795.1.14.1"))
			{
				templateName = "BLC 4200";
				templateType = "IPD4200_DeviceTemplate";
			}
			else if (devSysObjectID.startsWith(".1.3.6.1.4.1.1795.1.14.9.14.5"))
			{
				templateName = "BLC 8000";
				templateType = "IPD8000_DeviceTemplate";
			}
			else if (devSysObjectID.startsWith(".1.3.6.1.4.1.13858"))
			{
				templateName = "Valere Power System";
				templateType = "FmOnly_DeviceTemplate";
			}
			else if (devSysObjectID.startsWith(".1.3.6.1.4.1.5504.18"))
			{
				templateName = "Bitstorm HP";
				templateType = "FmOnly_DeviceTemplate";
			}
		}

		// No branch matched, so the ID is reported as unsupported.
		if (templateType == null)
		{
			Debug.trace("ConfigService", 3, "CSUnknownDeviceTypeBL.getDeviceDataObject():"
					+ "Unsupported SysObjectId is " + devSysObjectID);
			zms = new ZMSException("CS_UNSUPPORTED_DEVICE_TYPE");
			throw zms;
		}

		BaseFilter filter = new BaseFilter(templateType);
		// Templates are filtered by category "0", and an empty result is reported as a missing
		// default template.
		filter.setQueryElement("templateCategory", "0");
		if (templateName != null)
		{
			filter.setQueryElement("templateName", templateName);
		}

		CommonResponse rsp = listChildren(new CSRootData(), filter);

		if (rsp.size() == 0)
		{
			throw new ZMSException("CS_MISSING_DEFAULT_DEVICE_TMPL");
		}
		else
		{
			// When several templates match, only the first response element is used.
			CSTemplateData template = (CSTemplateData) ((CommonResponseElement) rsp.getResponseElement(0)).getData();

			// defaultAddOper writes the device's own values onto the returned clone.
			deviceData = (CSDeviceData) template.getEntityData().clone();
		}

		Debug.trace("ConfigService", 3, "CSUnknownDeviceTypeBL.getDeviceDataObject() end");

		return deviceData;
	}

	/**
	 * Reads card attributes through a placeholder card, then builds the name from the ID suffix,
	 * the interface type, and the card and line type, in that order. For example, an ID ending in
	 * 6.10 with interface 5205 and card type 5202 gives "Raptor 100a Splitter Gshdsl Chassis".
	 */
	private String getRaptor100TemplateName(CSUnknownDeviceTypeData nwsDevData, String sysObjectId)
	{
		AnyCardHandle handle = new AnyCardHandle(new ShelfHandle(99999, 1,
				null), 99999, 1);

		// Make a shell object
		CSAnyCardData card = new CSAnyCardData(handle);
		card.createAllAttributes();

		Vector nwsList = new Vector(2);
		nwsList.addElement("cardDorvovanType");
		nwsList.addElement("cardLineType");

		card.setNwsAttrList(nwsList);

		// make a request element.
		CommonRequestElement nwsReqElem = new CommonRequestElement(card);

		// The first query asks for card and line type. Its reply is reused as the object for a
		// second query that asks for interface type, and all three values below are read from that
		// second reply.
		card = (CSAnyCardData) getCSEntityDataFromNws(nwsDevData.getDeviceIP(), nwsReqElem);

		nwsList = new Vector(1);
		nwsList.addElement("cardInterfaceType"); // for splitter detection
		card.setNwsAttrList(nwsList);

		// make a request element.
		nwsReqElem = new CommonRequestElement(card);

		card = (CSAnyCardData) getCSEntityDataFromNws(nwsDevData.getDeviceIP(), nwsReqElem);

		int cardType = card.getCardDorvovanType().getCurrentValue();
		int interfaceType = card.getCardInterfaceType().getCurrentValue();
		int lineType = card.getCardLineType().getCurrentValue();

		Debug.trace("ConfigService", 3, "MALC100 Card Type: " + cardType + ", Interface Type: " + interfaceType
				+ ", Line Type: " + lineType);
		StringBuffer templateName = new StringBuffer();
		templateName.append("Raptor 100");

		if (sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.10"))
		{
			templateName.append("a ");
		}
		else if (sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.11"))
		{
			templateName.append("i ");
		}
		else if (sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.12"))
		{
			templateName.append("lp ");
		}
		else if (sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.15.1"))
		{
			templateName.append("Ip ");
		}
		else if (sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.15.4"))
		{
			templateName.append(" Adsl2 Gige");
		}
		// the M100 variants use a name of their own instead of the Raptor 100 prefix
		else if (sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.16.1.1"))
		{
			templateName.replace(0, templateName.length(), "M100 Adsl2P Gige");
		}
		else if (sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.16.1.3"))
		{
			templateName.replace(0, templateName.length(), "M100 Adsl2P Annex B");
		}

		// The interface type adds a part before the card part: 5205 gives "Splitter ", 5206 gives
		// "48V ", 5207 gives "Splitter 48V ", and other values add nothing.
		if (interfaceType == 5205)
		{
			templateName.append("Splitter ");
		}
		else if (interfaceType == 5206)
		{
			templateName.append("48V ");
		}
		else if (interfaceType == 5207)
		{
			templateName.append("Splitter 48V ");
		}

		// Card type 5202 ends the name with "Gshdsl Chassis". Card types not tested here leave the
		// name without a chassis suffix.
		if (cardType == 5202)
		{
			templateName.append("Gshdsl Chassis");
		}
		else if (cardType == 5201
				|| cardType == 5233)
		{
			// For card types 5201 and 5233, the line type chooses the suffix: 2 gives E1 Uni, 4
			// gives E1 Ima, 3 gives T1 Uni and 5 gives T1 Ima. Any other line type adds no suffix.
			if (lineType == 2)
			{
				templateName.append("E1 Uni Chassis");
			}
			else if (lineType == 4)
			{
				templateName.append("E1 Ima Chassis");
			}
			else if (lineType == 3)
			{
				templateName.append("T1 Uni Chassis");
			}
			else if (lineType == 5)
			{
				templateName.append("T1 Ima Chassis");
			}
		}

		return templateName.toString();
	}

	/**
	 * Makes a single query for the card profile. Only interface type 5232 changes the name, giving
	 * "Raptor 50 SPLT"; any other value keeps "Raptor 50".
	 */
	private String getRaptor50TemplateName(CSUnknownDeviceTypeData nwsDevData)
	{
		CSCardData card = getCardProfileFromDevice(nwsDevData);
		int interfaceType = card.getCardInterfaceType().getCurrentValue();
		String name = "Raptor 50";

		if (interfaceType == 5232)
		{
			name = name + " SPLT";
		}

		return name;
	}

	/**
	 * Uses the same two-step card query as the Raptor 100 helper, but the name comes from the full
	 * sysObjectID, and only interface 5205 adds " Splitter". For example, an ID ending in 20.1.1
	 * with interface 5205 gives "Malc XP 150A ISP Splitter". The card and line type are only
	 * traced.
	 */
	private String getMalcRaptorXPTemplateName(CSUnknownDeviceTypeData nwsDevData, String sysObjectId)
	{
		AnyCardHandle handle = new AnyCardHandle(new ShelfHandle(99999, 1,
				null), 99999, 1);

		// Make a shell object
		CSAnyCardData card = new CSAnyCardData(handle);
		card.createAllAttributes();

		Vector nwsList = new Vector(2);
		nwsList.addElement("cardDorvovanType");
		nwsList.addElement("cardLineType");

		card.setNwsAttrList(nwsList);

		// make a request element.
		CommonRequestElement nwsReqElem = new CommonRequestElement(card);

		card = (CSAnyCardData) getCSEntityDataFromNws(nwsDevData.getDeviceIP(), nwsReqElem);

		nwsList = new Vector(1);
		nwsList.addElement("cardInterfaceType"); // for splitter detection
		card.setNwsAttrList(nwsList);

		// make a request element.
		nwsReqElem = new CommonRequestElement(card);

		card = (CSAnyCardData) getCSEntityDataFromNws(nwsDevData.getDeviceIP(), nwsReqElem);

		int cardType = card.getCardDorvovanType().getCurrentValue();
		int interfaceType = card.getCardInterfaceType().getCurrentValue();
		int lineType = card.getCardLineType().getCurrentValue();

		Debug.trace("ConfigService", 3, "MALCRatorXP Card Type: " + cardType + ", Interface Type: " + interfaceType
				+ ", Line Type: " + lineType);
		StringBuffer templateName = new StringBuffer();
		
		// These are exact matches, so an ID accepted by prefix upstream but not listed here gets
		// no model part.
		if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.19.1"))
		{
			templateName.append("Raptor XP 150A");
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.19.1.1"))
		{
			templateName.append("Raptor XP 150A ISP");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.19.1.2"))
		{
			templateName.append("Raptor XP 150A OSP");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.20.1"))
		{
			templateName.append("Malc XP 150A");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.20.1.1"))
		{
			templateName.append("Malc XP 150A ISP");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.20.1.2"))
		{
			templateName.append("Malc XP 150A OSP");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.19.4.3.1"))
		{
			templateName.append("Raptor XP 170 ISP with Line Power");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.19.4.4.1"))
		{
			templateName.append("Raptor XP 170 ISP with Line Power and Selt/Delt");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.19.4.1.1"))
		{
			templateName.append("Raptor XP 170 ISP with Wetting Current");			
		}
		else if(sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.19.4.2.1"))
		{
			templateName.append("Raptor XP 170 ISP with Wetting Current and Selt/Delt");			
		}
		
		if (interfaceType == 5205)
		{
			templateName.append(" Splitter");
		}

		return templateName.toString();
	}

	/**
	 * Returns the device's reply for the placeholder card, cast to CSCardData; in this class only
	 * getRaptor50TemplateName calls it.
	 */
	private CSCardData getCardProfileFromDevice(CSUnknownDeviceTypeData nwsDevData)
	{
		// 99999 is used as the shelf and slot number of a placeholder card
		// handle, so the device can be queried for its card type.
		AnyCardHandle handle = new AnyCardHandle(new ShelfHandle(99999, 1,
				null), 99999, 1);

		// Make a shell object
		CSAnyCardData card = new CSAnyCardData(handle);
		card.createAllAttributes();

		// All three card attributes are requested in one query here, unlike the two-step queries
		// of the helpers above.
		Vector nwsList = new Vector(3);
		nwsList.addElement("cardDorvovanType");
		nwsList.addElement("cardLineType");
		nwsList.addElement("cardInterfaceType");

		card.setNwsAttrList(nwsList);

		// make a request element.
		CommonRequestElement nwsReqElem = new CommonRequestElement(card);

		return (CSCardData) getCSEntityDataFromNws(nwsDevData.getDeviceIP(), nwsReqElem);
	}

	protected void finalize()
	{
		// Adds nothing to the superclass finalizer.
		super.finalize();
	}

	// When a device is added that has a single quote in the device name, this
	// method is
	// replacing the single quote with two single quotes
	String replaceSingleQuotesWithTwoSingleQuotes(String deviceName)
	{
		// Each quote is appended once inside the if and again below it, so "it's" becomes "it''s";
		// the buffer starts at the input length and grows as needed. A null name throws a
		// NullPointerException here.
		int len = deviceName.length();
		StringBuffer newDeviceName = new StringBuffer(len);

		for (int i = 0; i < len; i++)
		{
			char c = deviceName.charAt(i);
			
			if (c == '\'')
			{
				newDeviceName.append(c);
			}
			
			newDeviceName.append(c);
		}

		return newDeviceName.toString();
	}
}
