package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class handles changes to multicast map record data.
 */
public class CSMulticastMapBL extends CSBLOper
{

	/**
	 * Gets the next available atmVclToMulticastMapIndexNext for this ATM line
	 */
	protected void getNextIndex() throws ZMSException
	{
		CommonRequestElement reqElem = null;
		CSMulticastMapData data = null;
		Hashtable changedHT = null;

		// Handle one request element at a time
		Iterator iter = request.getKeys();
		Integer next = null;
		while (iter.hasNext())
		{
			next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			try
			{
				data = (CSMulticastMapData) reqElem.getData();
			}
			catch (Exception e)
			{
				OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
				throw new ZMSException(os);
			}

			// Prepare a next index pseudo object
			CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
			Vector<String> nwsAttrList = new Vector<String>();
			// -1 marks the index as not yet read, so a value below 1 afterwards means NWS gave no
			// usable index.
			pseudoData.setNextMulticastMapIndex(-1);
			nwsAttrList.add("multicastMapIndexNext");
			pseudoData.setNwsAttrList(nwsAttrList);
			CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

			// Get next index from NWS
			ZIPAddress addr = getIPAddress();
			// getIPAddress is expected to have set the overall status before returning null, which
			// is why that status is thrown.
			if (addr == null)
				throw new ZMSException(response.getOverallStatus());
			// Send the request to Nws
			pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
			if (pseudoData == null)
			{
				Debug.trace("ConfigService", 3, "failure to get atmVclToMulticastMapIndexNext from nws");
				formulateNextIndexRequestError("atmVclToMulticastMapIndexNext", next);
				throw new ZMSException(response.getOverallStatus());
			}
			int index = pseudoData.getNextMulticastMapIndex().getCurrentValue();
			// Indexes start at 1; zero or negative is reported as a next-index request error for
			// this element.
			if (index < 1)
			{
				formulateNextIndexRequestError("atmVclToMulticastMapIndexNext", next);
				throw new ZMSException(response.getOverallStatus());
			}
			data.setMulticastMapIndex(index);
		}
	}

	/**
	 * Deletes the specified multicast map.
	 */
	protected void deleteMulticastMap(CSMulticastMapData data, Integer next) throws Exception
	{
		// The network element is updated first; the database row is only marked for deletion once
		// that succeeds, then the transaction is committed.
		Debug.trace("ConfigService", 3, "CSMulticastMapBL.deleteMulticastMap() begin");

		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

		// Delete multicast map from network element
		CommonResponseElement rspElem = sendToDs(data, ZMSRequestTypes.DELETE);
		// The element's response is recorded before checking it, so a failure still shows in the
		// response.
		response.addCommonResponseElement(next, rspElem);

		// Check response
		if (!CSBLOperUtil.isOk(rspElem))
		{
			// The error text names the multicast address, the ATM logical (or its ifIndex), vpi
			// and vci.
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_MULTICAST_MAP_DELETE_FAILED_ERROR");
			os.addDescriptionTag(data.getMulticastAddress().getCurrentValue());
			os.addDescriptionTag(getATMLogicalName(data));
			os.addDescriptionTag(data.getVpi().getCurrentValueAsString());
			os.addDescriptionTag(data.getVci().getCurrentValueAsString());
			os.addDetailsPlus(rspElem.getStatus().getDescription());
			throw new ZMSException(os);
		}

		// Delete multicast map from database
		if (!offline)
		{
			// Set this entity to be deleted
			data.setRowStatus(6);
			// Build the list of the properties
			Vector<String> nwsAttrList = new Vector<String>(1);
			nwsAttrList.addElement("rowStatus");
			data.setNwsAttrList(nwsAttrList);
			// Send the changes to NWS
			sendToNws(data);
		}

		// Commit changes to Data Server
		ds.commitChanges(transId);

		Debug.trace("ConfigService", 3, "CSMulticastMapBL.deleteMulticastMap() end");
	}

	/**
	 * Deletes the VCL mapped to the given multicast map.
	 */
	protected void deleteMappedVcl(CSMulticastMapData data, Integer next) throws Exception
	{
		// Only the first VCL matching the map's ifIndex, vpi and vci is deleted; no match is not
		// an error.
		Debug.trace("ConfigService", 3, "CSMulticastMapBL.deleteMappedVcl() begin");

		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

		// find an associated vcl
		BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPoint");
		filter.setQueryElement("logicalIfIndex", data.getIfIndex().getCurrentValueAsString());
		filter.setQueryElement("vpi", data.getVpi().getCurrentValueAsString());
		filter.setQueryElement("vci", data.getVci().getCurrentValueAsString());
		CSRootData root = new CSRootData();
		root.setHandle(data.getEntityHandle().getParentHandle());
		CommonResponse listResponse = listChildren(root, filter);

		// Check response
		if (!CSBLOperUtil.isOk(listResponse))
		{
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_LIST_ERROR");
			throw new ZMSException(os);
		}

		// Delete if there is an associated vcl
		if (listResponse.size() > 0)
		{
			// get the first other vcl at atm endpoint returned from list
			CSOtherVclAtmEndPointData vclData = (CSOtherVclAtmEndPointData) listResponse.getCommonResponseElement(0)
				.getData();
			// create the corresponding business logic
			CSBLOper vclBL = CSEntityDataUtil.createBL(vclData);
			initBL(vclBL);
			// delete the vcl thru its business logic
			CommonRequest deleteRequest = request.createCopy();
			deleteRequest.addCommonRequestElement(new CommonRequestElement(vclData));
			CommonResponse deleteResponse = vclBL.delete(deleteRequest);
			// Check response
			if (!CSBLOperUtil.isOk(deleteResponse))
			{
				os.setStatus(OperationStatus.FAILURE);
				os.setErrorName("CS_MULTICAST_MAP_VCL_DELETE_FAILED_ERROR");
				CSEntityData logicalData = (CSEntityData) getEntityFromDs(vclData.getEntityHandle().getParentHandle());
				os.addDescriptionTag(logicalData.getName().getCurrentValue());
				os.addDescriptionTag(vclData.getVpi().getCurrentValueAsString());
				os.addDescriptionTag(vclData.getVci().getCurrentValueAsString());
				os.addDetailsPlus(deleteResponse.getOverallStatus().getDescription());
				throw new ZMSException(os);
			}

			// commit in DS and publish event
			ds.commitChanges(transId);
			// send event to notify any listening OAMs
			vclPublisher.sendEvent(session, deleteResponse, request.getReqType());
		}

		Debug.trace("ConfigService", 3, "CSMulticastMapBL.deleteMappedVcl() end");
	}

	/**
	 * Deletes the specified VCL.
	 */
	protected void deleteVcl(CSOtherVclAtmEndPointData vclData)
	{
		// Unlike deleteMappedVcl, this builds a fresh request, does not commit or publish, and
		// only logs failures instead of throwing them.
		Debug.trace("ConfigService", 3, "CSMulticastMapBL.deleteVcl() begin");

		try
		{
			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

			// create the corresponding business logic
			CSBLOper vclBL = CSEntityDataUtil.createBL(vclData);
			initBL(vclBL);
			// delete the vcl thru its business logic
			CommonRequest deleteRequest = new CommonRequest(ZMSRequestTypes.DELETE, false, session);
			deleteRequest.addCommonRequestElement(new CommonRequestElement(vclData));
			CommonResponse deleteResponse = vclBL.delete(deleteRequest);
			// Check response
			if (!CSBLOperUtil.isOk(deleteResponse))
			{
				os.setStatus(OperationStatus.FAILURE);
				os.setErrorName("CS_MULTICAST_MAP_VCL_DELETE_FAILED_ERROR");
				CSEntityData logicalData = (CSEntityData) getEntityFromDs(vclData.getEntityHandle().getParentHandle());
				os.addDescriptionTag(logicalData.getName().getCurrentValue());
				os.addDescriptionTag(vclData.getVpi().getCurrentValueAsString());
				os.addDescriptionTag(vclData.getVci().getCurrentValueAsString());
				os.addDetailsPlus(deleteResponse.getOverallStatus().getDescription());
				throw new ZMSException(os);
			}
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
		}

		Debug.trace("ConfigService", 3, "CSMulticastMapBL.deleteVcl() end");
	}

	/**
	 * From the multicast map data, retrieve the logical to which the map is
	 * associated
	 */
	protected CSATMLogicalData getATMLogicalData(CSMulticastMapData data) throws ZMSException
	{
		// from mmap get the line group id (i.e., the logical)
		// use the line group id to find the associated logical
		// return the logical data object
		BaseFilter filter = new BaseFilter("ATM_Logical");
		filter.setQueryElement("lineGroupId", data.getLgId().getCurrentValueAsString());
		filter.addAttrElement("ifIndex");
		filter.addAttrElement("lineGroupKey");
		filter.addAttrElement("name");
		CSRootData root = new CSRootData();
		root.setHandle(data.getEntityHandle().getParentHandle());
		CommonResponse listResponse = listChildren(root, filter);

		// Check response
		if (!CSBLOperUtil.isOk(listResponse))
		{
			throw new ZMSException(listResponse.getOverallStatus());
		}

		// bail out, if we can't find the logical
		if (listResponse.size() == 0)
		{
			// OperationStatus
			OperationStatus os = new OperationStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_VIDEO_ATM_LOGICAL_NOT_FOUND_ERROR");
			os.addDescriptionTag(data.getLgId().getCurrentValueAsString());
			throw new ZMSException(os);
		}

		// get the atm logical
		return (CSATMLogicalData) listResponse.getCommonResponseElement(0).getData();
	}

	/**
	 * From the multicast map data, retrieve the name of the logical to which
	 * the map is associated
	 */
	protected String getATMLogicalName(CSMulticastMapData data)
	{
		// from mmap use the if index to find the associated logical
		// return the name
		String name = data.getIfIndex().getCurrentValueAsString();

		try
		{
			BaseFilter filter = new BaseFilter("ATM_Logical");
			filter.setQueryElement("ifIndex", data.getIfIndex().getCurrentValueAsString());
			CSRootData root = new CSRootData();
			root.setHandle(data.getEntityHandle().getParentHandle());
			CommonResponse listResponse = listChildren(root, filter);

			// check response
			if (CSBLOperUtil.isOk(listResponse) && listResponse.size() > 0)
			{
				CSEntityData logicalData = (CSEntityData) listResponse.getCommonResponseElement(0).getData();
				name = logicalData.getName().getCurrentValue();
			}
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
		}

		return name;
	}

	/**
	 * From the multicast map data, retrieve the logical to which the map is
	 * associated
	 */
	protected CSIpLogicalData getIPLogicalData(CSMulticastMapData data) throws ZMSException
	{
		// from mmap get the line group id (i.e., the logical)
		// use the line group id to find the associated logical
		// return the logical data object
		BaseFilter filter = new BaseFilter("Ip_Logical");
		filter.setQueryElement("lineGroupId", data.getLgId().getCurrentValueAsString());
		filter.addAttrElement("ifIndex");
		filter.addAttrElement("lineGroupKey");
		filter.addAttrElement("name");
		CSRootData root = new CSRootData();
		root.setHandle(data.getEntityHandle().getParentHandle());
		CommonResponse listResponse = listChildren(root, filter);

		// Check response
		if (!CSBLOperUtil.isOk(listResponse))
		{
			throw new ZMSException(listResponse.getOverallStatus());
		}

		// bail out, if we can't find the logical
		if (listResponse.size() == 0)
		{
			// OperationStatus
			OperationStatus os = new OperationStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_VIDEO_IP_LOGICAL_NOT_FOUND_ERROR");
			os.addDescriptionTag(data.getLgId().getCurrentValueAsString());
			throw new ZMSException(os);
		}

		// get the ip logical
		return (CSIpLogicalData) listResponse.getCommonResponseElement(0).getData();
	}

	/**
	 * Gets the array of default video channel IP addresses on the given system.
	 */
	protected String[] getDefaultChannels(EntityHandle deviceHandle)
	{
		// Stays null when the list fails, is empty or throws; checkIfVideoCrossConnExists treats
		// null as nothing to check.
		String[] defaultChannels = null;

		try
		{
			BaseFilter filter = new BaseFilter("VideoSystemConfig");
			CSRootData root = new CSRootData();
			root.setHandle(deviceHandle);
			CommonResponse listResponse = listChildren(root, filter);

			// check response
			if (CSBLOperUtil.isOk(listResponse) && listResponse.size() > 0)
			{
				// One entry per VideoSystemConfig child, in list order.
				defaultChannels = new String[listResponse.size()];

				CSVideoSystemConfigData videoData = null;
				for (int i = 0; i < listResponse.size(); i++)
				{
					// get item from list
					videoData = (CSVideoSystemConfigData) listResponse.getCommonResponseElement(i).getData();
					// store data
					defaultChannels[i] = new String(videoData.getDefaultChannelAddress().getCurrentValue());
				}
			}
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
		}

		return defaultChannels;
	}

	/**
	 * Checks to see if there is a cross connection on the given default channel
	 * IP address
	 */
	protected void checkIfVideoCrossConnExists(CSMulticastMapData data, String[] defaultChannels, Integer next)
		throws ZMSException
	{
		// When the map's address is a default channel, its VCL must exist and have no cross
		// connection; otherwise the check throws. Non-default addresses pass.
		if (defaultChannels == null)
		{
			return;
		}

		for (int i = 0; i < defaultChannels.length; i++)
		{
			if (defaultChannels[i].equals(data.getMulticastAddress().getCurrentValue()))
			{
				OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
				// find the VCL on the map's vpi/vci
				BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPoint");
				filter.setQueryElement("logicalIfIndex", data.getIfIndex().getCurrentValueAsString());
				filter.setQueryElement("vpi", data.getVpi().getCurrentValueAsString());
				filter.setQueryElement("vci", data.getVci().getCurrentValueAsString());
				filter.addAttrElement("crossConnId");

				CSRootData root = new CSRootData();
				root.setHandle(data.getEntityHandle().getParentHandle());
				CommonResponse listResponse = listChildren(root, filter);

				// check response
				if (CSBLOperUtil.isOk(listResponse) && listResponse.size() != 0)
				{
					// get the vcl data
					CSOtherVclAtmEndPointData vclData = (CSOtherVclAtmEndPointData) listResponse
						.getCommonResponseElement(0).getData();
					int id = vclData.getCrossConnId().getCurrentValue();
					// A crossConnId above zero means the VCL is already cross connected.
					if (id > 0)
					{
						os.setStatus(OperationStatus.FAILURE);
						os.setErrorName("CS_VIDEO_CC_EXIST_ON_DEFAULT_CHANNEL_ERROR");
						os.addDescriptionTag(data.getMulticastAddress().getCurrentValue());
						os.addDescriptionTag(getATMLogicalName(data));
						os.addDescriptionTag(data.getVpi().getCurrentValueAsString());
						os.addDescriptionTag(data.getVci().getCurrentValueAsString());
						throw new ZMSException(os);
					}
					// The first matching default channel settles the check.
					return;
				}
				else
				{
					// bail out if we couldn't find the VCL corresponding to a
					// default channel
					os.setStatus(OperationStatus.FAILURE);
					os.setErrorName("CS_DEFAULT_CHANNEL_VCL_NOT_FOUND_ERROR");
					os.addDescriptionTag(data.getMulticastAddress().getCurrentValue());
					os.addDescriptionTag(getATMLogicalName(data));
					os.addDescriptionTag(data.getVpi().getCurrentValueAsString());
					os.addDescriptionTag(data.getVci().getCurrentValueAsString());
					throw new ZMSException(os);
				}
			}
		}

	}

	/**
	 * Create the VCL for multicasting
	 */
	protected CommonResponse createVcl(CSMulticastMapData data, CSATMLogicalData logicalData) throws ZMSException
	{
		// The VCL is taken from the first category 0 OtherVcl template; the template list must
		// succeed and be non-empty for otherVclData to be set.
		CommonResponse vclResponse = null;
		CSOtherVclAtmEndPointData otherVclData = null;

		// Attempt to get the other VCL from the template
		BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPointTemplate");
		filter.setQueryElement("templateCategory", "0");
		CommonResponse tmplRsp = listChildren(new CSRootData(), filter);
		if (tmplRsp != null && tmplRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && tmplRsp.size() > 0)
		{
			CSTemplateData templateData = (CSTemplateData) tmplRsp.getCommonResponseElement(0).getData();
			otherVclData = (CSOtherVclAtmEndPointData) templateData.getEntityData();
		}

		CSBLOper otherVclBL = CSEntityDataUtil.createBL(otherVclData);
		initBL(otherVclBL);

		EntityHandle logicalHandle = logicalData.getEntityHandle();
		// set handle for entity to be added
		otherVclData.getHandle().setHandleId(0);
		otherVclData.getHandle().setGroupId(logicalHandle.getGroup());
		otherVclData.setLineGroupId(data.getLgId().getCurrentValue());
		otherVclData.setLineGroupKey(logicalData.getLineGroupKey().getCurrentValue());
		otherVclData.setLogicalIfIndex(logicalData.getLogicalIfIndex().getCurrentValue());
		otherVclData.setVpi(data.getVpi().getCurrentValue());
		otherVclData.setVci(data.getVci().getCurrentValue());
		// Traffic descriptors, vpi and vci come from the map so the VCL carries the map's traffic.
		otherVclData.setTxTrafficDescrIndex(data.getTxTrafficDescIndex());
		otherVclData.setRxTrafficDescrIndex(data.getRxTrafficDescIndex());
		otherVclData.setAdminStatus(1);
		otherVclData.setDefaultName();
		otherVclData.setInstanceKey(0L);
		otherVclData.getEntityHandle().setParentHandle(logicalHandle);

		// Add via VCL Business logic
		CommonRequest vclRequest = request.createCopy();
		vclRequest.addCommonRequestElement(new CommonRequestElement(otherVclData));
		vclResponse = otherVclBL.add(vclRequest);

		// Check response
		if (!CSBLOperUtil.isOk(vclResponse))
		{
			String errorName = vclResponse.getOverallStatus().getErrorName();
			if (!errorName.equals("NWS_TIMEOUT_ERROR") && errorName.equals("NWS_UNDO_ERROR"))
			{
			}
			// Any failure from the VCL add is thrown with its own overall status, whatever its
			// error name.
			throw new ZMSException(vclResponse.getOverallStatus());
		}

		return vclResponse;
	}

	protected EventPublisher mmapPublisher = null;
	protected EventPublisher vclPublisher = null;
}
