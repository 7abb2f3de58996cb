package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VclAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSAal2VclAtmEndPointBL extends CSVclAtmEndPointBL
{
	Hashtable multiReqList = null;
	Hashtable updateCids = null;

	/**
	 * VPI parameters are not checked for AAL2 PVCs.
	 * 
	 * @param data
	 *            Data object for the ATM Aal2Vcl to process.
	 * @throws ZMSException
	 */
	protected void verifyVpiParams(CSAtmEndPointData data, Integer elementKey) throws ZMSException
	{
	}

	/**
	 * This method validates transmit and receive traffic descriptors.
	 * 
	 * @param data
	 * @param reqKey
	 * @throws ZMSException
	 */
	protected void validateTDs(CSAtmEndPointData data, Integer reqKey) throws ZMSException
	{
		ZInteger zrx = data.getRxTrafficDescrIndex();
		ZInteger ztx = data.getTxTrafficDescrIndex();

		// Both transmit and receive descriptors must be present. The error status is recorded on
		// this element before the throw.
		if (zrx == null || ztx == null)
		{
			// TD is mandatory for AAL2 PVCs
			OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_TD");
			response.setStatus(opstat, reqKey);
			throw new ZMSException(opstat);
		}

		// query the DS for the matching traffic descriptors
		CommonRequest req = request.createCopy();
		req.setReqType(ZMSRequestTypes.LIST);

		// set up the filter
		BaseFilter filter = new BaseFilter("ATMTrafficDesc");
		// we only care about the index value
		filter.addAttrElement("trafficDescrIndex");
		// and the service category
		filter.addAttrElement("serviceCategory");
		// look only for descriptors with service category 6
		filter.setQueryElement("serviceCategory", Integer.toString(6));

		// now we need the actual index values
		int rxval = zrx.getCurrentValue();
		int txval = ztx.getCurrentValue();

		// When both directions use the same index, a single query value is enough. Otherwise both
		// indices are added with a tab separator so the filter matches either one.
		if (rxval == txval)
		{
			filter.setQueryElement("trafficDescrIndex", Integer.toString(rxval));
		}
		else
		{
			filter.setQueryElement("trafficDescrIndex", Integer.toString(rxval), "\t");
			filter.setQueryElement("trafficDescrIndex", Integer.toString(txval), "\t");
		}

		// now for the device handle
		DeviceHandle devhand = (DeviceHandle) data.getEntityHandle().getHandle("Device");

		if (devhand != null)
		{
			CSDeviceData dev = null;

			try
			{
				dev = (CSDeviceData) ZMSDataFactory.createDataByHandle(devhand);
			}
			catch (Exception e)
			{
				Debug.trace("ConfigService", 1, "Error getting device data via Aal2 request data's handle:");
				Debug.katch("ConfigService", e);
				OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_DEV_DATA_NULL");
				response.setStatus(opstat, reqKey);
				// The detailed status sits on the element. The thrown exception carries only the
				// generic failure name.
				throw new ZMSException("COMMON_FAILURE");
			}

			if (dev != null)
			{
				// FilterRequestElement is perfect for this - no bulk id, no
				// request key
				FilterRequestElement filtreq = new FilterRequestElement(dev, filter);
				req.addCommonRequestElement(filtreq);

				// send to DS
				CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);

				if (!CSBLOperUtil.isOk(rsp))
				{
					throw new ZMSException(CSBLOperUtil.getFirstRealErrorName(rsp));
				}
				else
				{
					// Any row returned means one of the given indices names a service category 6
					// descriptor, which an AAL2 PVC does not accept. An empty result passes.
					if (rsp.size() > 0)
					{
						// a match means an unsupported TD type
						OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_AAL2_TD_TYPE");
						Debug.trace("ConfigService", 1, opstat);
						response.setStatus(opstat, reqKey);
						throw new ZMSException(opstat);
					}
				}
			}
			else
			{
				generateNullDeviceError(reqKey);
			}
		}
		else
		{
			generateNullDeviceError(reqKey);
		}
	}

	/**
	 * This method always throws. Callers rely on it to end validation when no device data can be
	 * found.
	 */
	protected void generateNullDeviceError(Integer reqKey) throws ZMSException
	{
		Debug.trace("ConfigService", 1, "Error getting device data via Aal2 request data's handle");
		OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_DEV_DATA_NULL");
		response.setStatus(opstat, reqKey);
		throw new ZMSException("COMMON_FAILURE");
	}

	/**
	 * Validate the added AAL2 PVC. <br>
	 * Validation includes verifying the input CID params, but does not actually
	 * create the CIDs.
	 * 
	 * @param data
	 * @param reqKey
	 * @throws ZMSException
	 * @see com.dorvovan.zms.cs.CsOper.CSVclAtmEndPointBL#pvcValidate(com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData,
	 *      java.lang.Integer)
	 */
	protected void pvcValidate(CSVclAtmEndPointData data, Integer reqKey) throws ZMSException
	{
		super.pvcValidate(data, reqKey);

		CSAal2VclAtmEndPointData adata = (CSAal2VclAtmEndPointData) data;

		// based on the given identifier, check the CID range
		String typestr = adata.getEntityHandle().getTypeString();
		ZInteger zapid = adata.getAtmVccAal2AppId();
		int app_id = -1;

		if (zapid != null)
		{
			boolean malc = false;

			// The MALC test here reads the entity handle's type string. Cases 13 and 255 below
			// read getHandle() instead.
			if (typestr.indexOf("MALC") >= 0)
			{
				malc = true;
			}

			app_id = zapid.getCurrentValue();

			// Only 10, 13 and 255 get past this check, and on a MALC only 10 and 255 do.
			if ((app_id != 10) && app_id != 13 && app_id != 255)
			{
				// valid values only are 10, 13 and 255
				throw new ZMSException("CS_UNSUPPORTED_APPID");
			}
			else
			{
				// we have a valid identifier, but a MALC only allows 10 and 255
				if (malc && app_id != 10 && app_id != 255)
				{
					throw new ZMSException("CS_UNSUPPORTED_APPID");
				}
			}
		}

		ZInteger minCid = adata.getMinCid();
		ZInteger maxCid = adata.getMaxCid();

		if (minCid != null && maxCid != null)
		{
			// CIDs are given, so verify them
			int mincid = minCid.getCurrentValue();
			int maxcid = maxCid.getCurrentValue();

			// set up default value set
			int defmin = 16;
			int defmax = 223;

			// verify them against the appid
			switch (app_id)
			{
				case 10:
					defmin = 16;
					defmax = 127;

					// have to check the VclTrunk type for this id
					ZInteger trunkType = adata.getAal2VclTrunkType();

					if (trunkType != null)
					{
						int type = trunkType.getCurrentValue();
						if (type == 1)
						{
							throw new ZMSException("CS_INVALID_TRUNKTYPE");
						}

					}

					break;
				case 13:
					defmin = 128;
					defmax = 223;

					// need to force set the trunk type to 1
					adata.setAal2VclTrunkType(1);

					// however this is an invalid id for the S100AT1...
					typestr = adata.getHandle().getTypeString();
					if (typestr.indexOf("S100AT1") > -1)
					{
						throw new ZMSException("CS_INVALID_APPID");
					}

					break;
				case 255:
					// only valid for MALC
					typestr = adata.getHandle().getTypeString();
					if (typestr.indexOf("MALC") == -1)
					{
						throw new ZMSException("CS_UNSUPPORTED_APPID");
					}
					// the audio profile id must be 9
					ZInteger zapi = adata.getAal2VclAudioProfileIdentifier();
					int api = zapi.getCurrentValue();

					// App id 255 also requires SSCS type 3 and CAS turned off. The CID range
					// becomes 1..254.
					if (api != 9)
					{
						OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_AAL2_APID_VAL");
						opstat.addDescriptionTag(new Integer(9));
						throw new ZMSException(opstat);
					}

					// set up the range values
					defmin = 1;
					defmax = 254;

					// validate the SSCS value
					ZInteger zsscs = adata.getAal2VclSscsDefaultType();
					int sscs = zsscs.getCurrentValue();
					if (sscs != 3)
					{
						throw new ZMSException("CS_INVALID_AAL2_SSCS_TYPE");
					}

					// verify CAS is not enabled
					ZInteger zcas = adata.getCas();
					int cas = zcas.getCurrentValue();
					if (cas == 1)
					{
						throw new ZMSException("CS_AAL2_PVC_CAS_INCORRECT_ENABLE");
					}
					break;
				default:
					// keep the default range
					break;
			}
			// we should now have a valid value VS range
			if (mincid < defmin || maxcid <= defmin || maxcid > defmax || maxcid < mincid)
			{
				OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_CID_OUTSIDE_AAL2_RANGE");
				opstat.addDescriptionTag(new Integer(defmin));
				opstat.addDescriptionTag(new Integer(defmax));
				Debug.trace("ConfigService", 3, opstat);
				response.setStatus(opstat, reqKey);
				throw new ZMSException(opstat);
			}
		}
		// else no CIDs yet
	}

	protected void modifyValidate() throws ZMSException
	{
		super.modifyValidate();

		Integer elementKey = null;
		CommonRequestElement reqElement = null;
		CSAal2VclAtmEndPointData data = null;
		BaseFilter filter = null;

		// This is declared outside the loop. An element without an app id keeps the value left by
		// the previous element.
		int untrunk = -1;

		Iterator reqIter = request.getKeys();
		while (reqIter.hasNext())
		{
			elementKey = (Integer) reqIter.next();
			reqElement = request.getCommonRequestElement(elementKey);
			data = (CSAal2VclAtmEndPointData) reqElement.getData();

			ZInteger zappid = data.getAtmVccAal2AppId();

			// The app id is locked once any ATMCid child exists. Delete the CIDs first to change
			// it.
			if (zappid != null && zappid.hasChanged())
			{
				// Aal2 application id cannot be changed if a CID exists
				filter = new BaseFilter("ATMCid");
				int count = getCount(data, filter);
				if (count > 0)
				{
					Debug.trace("ConfigService", 1, "Aal2 AppId cannot be modified - valid CIDs exist on this Aal2Vcl");
					throw new ZMSException("CS_AAL2_APPID_MODIFY_DISALLOWED");
				}
			}

			// for application id 255 the audio profile id must be 9
			if (zappid != null)
			{
				untrunk = data.getAtmVccAal2AppId().getCurrentValue();
			}

			if (untrunk == 255)
			{
				ZInteger zapi = data.getAal2VclAudioProfileIdentifier();
				int api = zapi.getCurrentValue();

				if (api != 9)
				{
					OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_AAL2_APID_VAL");
					opstat.addDescriptionTag(new Integer(9));
					throw new ZMSException(opstat);
				}
			}
			ZInteger zPcm = data.getAal2VclPCMEncoding();
			if (zPcm != null && zPcm.hasChanged())
			{
				if (null == updateCids)
				{
					// Elements whose PCM encoding changed are kept until processModifyRelatives,
					// which pushes the new encoding down to their CIDs.
					updateCids = new Hashtable(3);
				}
				updateCids.put(elementKey, data);
			}
		}
	}

	protected void deleteValidate() throws ZMSException
	{
		//if offline delete has been set, there is no information flowing
		//to the devices, so return now
		if(offline)
		{
			return;
		}
		
		Integer elementKey = null;
		CommonRequestElement reqElement = null;
		CSAal2VclAtmEndPointData data = null;
		BaseFilter filter = null;

		Iterator reqIter = request.getKeys();
		while (reqIter.hasNext())
		{
			elementKey = (Integer) reqIter.next();
			reqElement = request.getCommonRequestElement(elementKey);
			data = (CSAal2VclAtmEndPointData) reqElement.getData();

			filter = new BaseFilter("ATMCid");
			int count = getCount(data, filter);
			// Each PVC may be deleted only after all of its CIDs are gone. The first element that
			// still has one fails the whole request.
			if (count > 0)
			{
				Debug.trace("ConfigService", 1, "A CID still exists on this Vcl.");
				OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_MUST_DELETE_CHILD");
				response.setStatus(status, elementKey);
				throw new ZMSException("COMMON_FAILURE");
			}
		}
	}

	protected void getNextIndex() throws ZMSException
	{
		/*
		 * It is possible that this attribute does not exist. By fetching the atm logical data for
		 * the aal2 data's parent we can determine its value directly.
		 */

		CommonRequestElement reqElement = null;
		CommonResponseElement dataElement = null;
		CSAal2VclAtmEndPointData pvcdata = null;

		Iterator reqIter = request.getKeys();
		while (reqIter.hasNext())
		{
			Integer elementKey = (Integer) reqIter.next();
			reqElement = request.getCommonRequestElement(elementKey);

			try
			{
				pvcdata = (CSAal2VclAtmEndPointData) reqElement.getData();

				// create a new filter-request
				CommonRequest dsreq = request.createCopy();
				dsreq.setReqType(ZMSRequestTypes.GET);
				BaseFilter filter = new BaseFilter("Vcl_AtmEndPoint");

				// create the specific parent handle - I want an ATMLogical
				VclAtmEndPointHandle vhand = (VclAtmEndPointHandle) pvcdata.getHandle();
				// The parent handle is cast straight to ATMLogicalHandle, so the PVC's parent must
				// be an ATM logical entry.
				ATMLogicalHandle ahand = (ATMLogicalHandle) vhand.getParentHandle();

				CSATMLogicalData ldata = new CSATMLogicalData(ahand);

				FilterRequestElement dsReqElement = new FilterRequestElement(ldata, filter);
				dsreq.addCommonRequestElement(dsReqElement);

				// send off to ds
				CommonResponse dsresp = (CommonResponse) ds.get(dsreq, transId);

				dataElement = dsresp.getCommonResponseElement(0);
			}
			catch (Exception e)
			{
				Debug.katch("ConfigService", e);
				String errstr = "Error getting ATMLogical data from DS: " + e;
				dataElement = CSBLOperUtil.createProcessFailure((CSEntityData) pvcdata, errstr);
				response.addCommonResponseElement(elementKey, dataElement);
				throw new ZMSException(dataElement.getStatus());
			}

			// Status 1 marks success. Anything else, including a missing element, fails the whole
			// request.
			if (dataElement != null && dataElement.getStatus().getStatus() == OperationStatus.SUCCESS)
			{
				CSATMLogicalData logdata = (CSATMLogicalData) dataElement.getData();
				int index = logdata.getLogicalIfIndex().getCurrentValue();

				Debug.trace("ConfigService", 2, " nwsPreprocessAddOper::logicalIndex = " + index);

				// The logicalIfIndex is copied from the parent, because the attribute may be
				// missing from the incoming data.
				pvcdata.setLogicalIfIndex(index);
			}
			else
			{
				Debug.trace("ConfigService", 2, "nwsPreprocessAddOper() retrieve ATMLogical failure");
				dataElement = CSBLOperUtil.createProcessFailure(pvcdata, "Could not set ATM logicalIfIndex");
				response.addCommonResponseElement(elementKey, dataElement);
				throw new ZMSException(dataElement.getStatus());
			}

		} // end while
	}

	protected void nwsPreprocessAddOper() throws ZMSException
	{
		Debug.trace("CommonService", 3, "CSAal2VclAtmEndPointBL.nwsPreprocessAddOper() begin");
		// get the device IP
		ZIPAddress devIP = getIPAddress();

		// a null address means the error is already in the response
		if (devIP == null)
		{
			throw new ZMSException(response.getOverallStatus());
		}

		ZString devcomm = getPrefCommString();

		// two requests per element - one for the PVC data and one for its
		// aug data
		multiReqList = new Hashtable(request.size() + 1, (float) 1);
		NWSRequest[] nwsReqList = null;

		CommonRequestElement nwsElement1 = null;
		CommonRequestElement nwsElement2 = null;
		CSAal2VclAtmEndPointData data = null;
		CSAal2VclAtmEndPointData augdata = null;

		Hashtable reqHash = null;
		Hashtable augHash = null;

		String cardVersion = null;

		Iterator reqIter = request.getKeys();
		while (reqIter.hasNext())
		{
			Integer elementKey = (Integer) reqIter.next();

			nwsElement1 = request.getCommonRequestElement(elementKey);
			data = (CSAal2VclAtmEndPointData) nwsElement1.getData();

			// two requests
			nwsReqList = new NWSRequest[2];

			// Index 0 carries the PVC attributes and index 1 the augmented attributes.
			// defaultAddMultiNS sends them in that order.
			nwsReqList[0] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(devIP, devcomm, devcomm));

			nwsReqList[1] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(devIP, devcomm, devcomm));

			// now we need to separate the aug data from the normal pvc data
			augdata = data.separateAugData();

			// Row status is set after the aug data is split off, so only the main PVC request
			// carries it.
			data.setRowStatus(4);

			augHash = augdata.makeDataAttrList();
			reqHash = data.makeDataAttrList();
			createNwsAttrList(reqHash, data, true); // populates the data's
			// attrlist
			createNwsAttrList(augHash, augdata, true); // populates the
			// augData's
			// attrlist

			// for some reason this is showing up on both lists...
			Vector wow = data.getNwsAttrList();
			// These fault attributes are sent only with the aug request, so they are dropped from
			// the main list.
			if (wow != null)
			{
				wow.remove("faultDetectionType");
				wow.remove("oamF5Ping");
			}
			// check the fault stuff
			checkFaultType(data, elementKey);

			nwsElement1 = new CommonRequestElement(data);
			nwsReqList[0].addCommonRequestElement(elementKey, nwsElement1);

			DeviceHandle devHand = (DeviceHandle) data.getEntityHandle().getHandle("Device");

			// check for support of aug data attrs
			Vector house = augdata.getNwsAttrList();
			if (house != null)
			{
				// these guys are trouble
				house.remove("cellloss");
				house.remove("congestion");
			}

			if (ZMSObjectTypes.isS100ADevice(devHand))
			{
				// The card version is read once per call and reused for every later element in the
				// request.
				if (null == cardVersion)
				{
					cardVersion = getDeviceVersionFromDB((DeviceHandle)data.getEntityHandle().getHandle("Device"));
					cardVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);
					Debug.trace("CommonService", 3, "S100 swversion = " + cardVersion);
				}
				if (CSBLOperUtil.cardVersionGE(cardVersion, "1.6.3"))
				{
					CSAal2VclAtmEndPointData alarmData = null;
					ZInteger zloss = augdata.getThreshCellLoss();
					if (zloss != null && zloss.hasChanged())
					{
						// have to create and populate the other request for
						// this alone
						initExtraRequest();
						// A clone carries only the changed threshold attributes, so the extra
						// request leaves the aug data's own list untouched.
						alarmData = (CSAal2VclAtmEndPointData) augdata.clone();
						house = new Vector(2);
						house.addElement("cellloss");
						ZInteger zcong = alarmData.getThreshCongestion();
						if ( zcong != null && zcong.hasChanged())
						{
							house.addElement("congestion");
						}
						alarmData.setNwsAttrList(house);
						extraRequest.addCommonRequestElement(new CommonRequestElement(alarmData));
					}
					else
					{
						// alarmdata may not need to passed to the extra request 
						ZInteger zcong = augdata.getThreshCongestion();
						if ( zcong != null && zcong.hasChanged())
						{
							initExtraRequest();
							alarmData = (CSAal2VclAtmEndPointData) augdata.clone();
							house = new Vector(1);
							house.addElement("congestion");
							alarmData.setNwsAttrList(house);
							extraRequest.addCommonRequestElement(new CommonRequestElement(alarmData));
						}
					}
				}
			}

			// and now repeat for request2
			nwsElement2 = new CommonRequestElement(augdata);
			nwsReqList[1].addCommonRequestElement(elementKey, nwsElement2);

			multiReqList.put(elementKey, nwsReqList);

		}// end while
		Debug.trace("CommonService", 3, "CSAal2VclAtmEndPointBL.nwsPreprocessAddOper() end");
	}

	/**
	 * Send the current NWS add command to the NWS via the sendToNwS method.
	 * 
	 * @throws ZMSException
	 */
	public void sendAddToNws() throws ZMSException
	{
		NWSRequest[] nwsReqList = null;

		// Hashtable order is unspecified, so elements may reach the NWS in any order.
		Enumeration reqs = multiReqList.elements();
		while (reqs.hasMoreElements())
		{
			nwsReqList = (NWSRequest[]) reqs.nextElement();
			defaultAddMultiNS(nwsReqList);
		}

		// The extra and admin requests run only after every PVC and aug add has succeeded. A
		// failure there throws after the adds have been made.
		if (extraRequest != null)
		{
			CommonResponse nresp = sendToNwS(extraRequest, true);
			if (!CSBLOperUtil.isOk(nresp))
			{
				throw new ZMSException(nresp.getOverallStatus());
			}
		}

		if (adminRequest != null)
		{
			CommonResponse aresp = sendToNwS(adminRequest, true);
			if (!CSBLOperUtil.isOk(aresp))
			{
				throw new ZMSException(aresp.getOverallStatus());
			}
			// switch the admin status on a successful add

			Integer elementKey = null;
			CommonResponseElement response1 = null;
			CSAal2VclAtmEndPointData data = null;

			Iterator respIter = adminRequest.getKeys();
			while (respIter.hasNext())
			{
				elementKey = (Integer) respIter.next();
				response1 = response.getCommonResponseElement(elementKey);
				data = (CSAal2VclAtmEndPointData) response1.getData();

				// Admin status is set to 1 in the response data only after the admin request
				// succeeds.
				data.setAdminStatus(1);
			}
		}
	}

	public void defaultAddMultiNS(NWSRequest[] reqList) throws ZMSException
	{
		Debug.trace("CommonService", 3, "CSAal2VclAtmEndPointBL.defaultAddMultiNSDS() begin");

		if (reqList == null)
		{
			Debug.trace("CommonService", 1, "NS request list is null - cannot procede");
			OperationStatus opstat = response.getOverallStatus();
			opstat.setStatus(OperationStatus.FAILURE);
			opstat.setErrorName("COMMON_FAILURE");
			throw new ZMSException(opstat);

		}
		// The PVC must be added before its aug data. Each response is checked and copied into the
		// overall response before the next send.
		CommonResponse resp1 = sendToNwS(reqList[0]);

		processNwsResponse(resp1);
		CommonResponse resp2 = sendToNwS(reqList[1]);
		processNwsResponse(resp2);

		// now merge the two sets of responses into a single one
		mergeTwoResponse(response, resp2);
	}

	private void mergeTwoResponse(CommonResponse response1, CommonResponse response2)
	{
		
		CommonResponseElement elem1 = null;
		CommonResponseElement elem2 = null;

		Iterator iter = response2.getKeys();

		while (iter.hasNext())
		{
			// Every key in response2 is assumed to have a matching element in response1.
			Integer ival = (Integer) iter.next();
			elem1 = response1.getCommonResponseElement(ival);
			CSEntityData data1 = (CSEntityData) elem1.getData();

			elem2 = response2.getCommonResponseElement(ival);
			CSEntityData data2 = (CSEntityData) elem2.getData();

			Hashtable attrlist = data2.makeDataAttrList();

			// inject the extra data into the first
			data1.extractFromAttrList(attrlist, false);
		}
	}

	/**
	 * Process the NWS response
	 * 
	 * @param rsp
	 *            The NWS response from the NWS system.
	 * @throws ZMSException
	 */
	protected void processNwsResponse(CommonResponse rsp) throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSAal2VclAtmEndPointBL.processNwsResponse() begin");
		if (rsp == null)
		{
			OperationStatus opstat = new OperationStatus(OperationStatus.FAILURE, "CS_NWS_NULL_RESPONSE");
			response.setOverallStatus(opstat);
			throw new ZMSException(opstat);
		}

		OperationStatus opStat = rsp.getOverallStatus();

		// this check is only to see if any values need to be passed into the
		// final response before it is rolled up
		if (!CSBLOperUtil.isOk(opStat))
		{
			// something failed
			Debug.trace("ConfigService", 1, " NWS reports non successful status: " + opStat);

			// A resource error from the NWS is reported to the caller as a bandwidth overrun on
			// the PVC.
			if (opStat.getErrorName().equals("NWS_RESOURCE_ERROR"))
			{
				opStat = new OperationStatus(OperationStatus.FAILURE, "CS_ATM_PVC_EXCEEDS_BANDWIDTH");
			}

			response.setOverallStatus(opStat);
			throw new ZMSException(opStat);
		}

		Iterator iter = rsp.getKeys();
		while (iter.hasNext())
		{
			Integer ival = (Integer) iter.next();
			CommonResponseElement elem = rsp.getCommonResponseElement(ival);
			// The result of this call is not used.
			response.getCommonResponseElement(ival);

			opStat = elem.getStatus();
			if (opStat.getErrorName().equals("NWS_RESOURCE_ERROR"))
			{
				// configure the error
				opStat.setStatus(OperationStatus.FAILURE);
				opStat.setErrorName("CS_ATM_PVC_EXCEEDS_BANDWIDTH");
				// update the response here, too
				CSBLOperUtil.updateOverallResponseElement(ival, elem, response);
				response.setOverallStatus(opStat);
				throw new ZMSException(opStat);
			}
			else
			{
				CSBLOperUtil.updateOverallResponseElement(ival, elem, response);
			}
		}
		// Roll-up happens only after every element status has been copied into the overall
		// response.
		rsp.rollupStatus();
		Debug.trace("ConfigService", 3, "CSAal2VclAtmEndPointBL.processNwsResponse() end");
	}

	protected void nwsPreprocessModifyOper() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSAal2VclAtmEndPointBL.nwsPreprocessModifyOper() begin");

		CommonRequestElement elementList = null;
		CSVclAtmEndPointData data = null;

		Hashtable modHash = null;
		Hashtable pingList = null;
		
		Iterator reqIter = request.getKeys();
		while (reqIter.hasNext())
		{
			Integer nextKey = (Integer) reqIter.next();

			// ok - it's a pvc modify
			elementList = request.getCommonRequestElement(nextKey);
			data = (CSVclAtmEndPointData) elementList.getData();
			// use the changed list - should be no need for aug data in the
			// modify
			modHash = data.makeModifiedAttrList();
			// rowstatus is not sent in the modify
			modHash.remove("rowStatus");
			createNwsAttrList(modHash, data, true); // populates the
			// data's
			// attrlist

			Vector house = data.getNwsAttrList();
			// oamF5Ping is split out only when other attributes are changing too. If it is the
			// only change, it stays in the normal modify.
			if (house != null && house.size() > 1)
			{
				// send the f5ping attribute by itself
				int spot = house.indexOf("oamF5Ping");
				if (spot > -1)
				{
					house.removeElementAt(spot);
					// must create a new element
					CSVclAtmEndPointData liteData = (CSVclAtmEndPointData) data.clone();
					Vector mini = new Vector(1);
					mini.add("oamF5Ping");
					liteData.setNwsAttrList(mini);

					if (null == pingList)
					{
						pingList = new Hashtable();
					}
					pingList.put(nextKey, liteData);
				}
			}
		}// end while
		
		// The F5 ping changes are sent before the main modify. Failures are copied into the
		// element statuses but do not throw here.
		if (pingList != null)
		{
			//do another send here
			Integer pingKey = null;
			CommonRequest pingReq = new CommonRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, session);
			Enumeration pen = pingList.keys();
			while (pen.hasMoreElements())
			{
				pingKey = (Integer) pen.nextElement();
				data = (CSVclAtmEndPointData) pingList.get(pingKey);
				pingReq.addCommonRequestElement(pingKey, new CommonRequestElement(data));
			}
			NWSRequest nws = createNwsRequest(pingReq);
			CommonResponse pingRsp = sendToNwS(nws, false);
			if (!CSBLOperUtil.isOk(pingRsp))
			{
				// copy the element statuses into the response
				Iterator peniter = pingRsp.getKeys();
				while (peniter.hasNext())
				{
					pingKey = (Integer) peniter.next();
					CommonResponseElement elem = pingRsp.getCommonResponseElement(pingKey);
					CSBLOperUtil.updateOverallResponseElement(pingKey, elem, response);
				}
			}
		}
		Debug.trace("ConfigService", 3, "CSAal2VclAtmEndPointBL.nwsPreprocessModifyOper() end");
	}
	
	protected void processModifyRelatives() throws ZMSException
	{
		//update children CIDs with new encoding law,
		//the last modify operation to take place
		Debug.trace("ConfigService", 3, "CSAal2VclAtmEndPointBL.processModifyRelatives() begin");
		// Any failure while updating CIDs is logged and swallowed, so the PVC modify itself still
		// reports its own result.
		try 
		{
			if(updateCids != null)
			{
				CSAal2VclAtmEndPointData vdata = null;
				BaseFilter filter = new BaseFilter("ATMCid");
				CommonResponse rsp = null;
				CommonResponseElement relem = null;
				Integer rid = null;
				Integer eid = null;
				Vector found = null;
				CSATMCidData cdata = null;
				
				//get cids and change that encoding setting
				Enumeration vfiles = updateCids.keys();
				while(vfiles.hasMoreElements())
				{
					eid = (Integer)vfiles.nextElement();
					vdata = (CSAal2VclAtmEndPointData)updateCids.get(eid);
					int pcm = vdata.getAal2VclPCMEncoding().getCurrentValue();
					rsp = listChildren(vdata, filter);
					// The encoding is copied onto every child CID that was found and applied in
					// one modify per PVC.
					if(CSBLOperUtil.isOk(rsp) && rsp.size() > 0)
					{
			            found = new Vector(rsp.size());
			            Iterator riter = rsp.getKeys();
			            while (riter.hasNext())
			            {
			            	rid = (Integer) riter.next();
		                	relem = rsp.getCommonResponseElement(rid);
		                	cdata = (CSATMCidData) relem.getData();
		                	//change the PCM encoding
		                	cdata.setPcmEncoding(pcm);
		                	found.add(cdata);
			            }
			            if(found.size() > 0)
			            {
			            	updateCids(found, eid);
			            }
					}
				}
			}
		}
		catch(Exception e)
		{
			Debug.trace("ConfigService", 1, "Error modifying related CIDs:");
			Debug.katch("ConfigService", e);
		}
		Debug.trace("ConfigService", 3, "CSAal2VclAtmEndPointBL.processModifyRelatives() end");
	}
	
	protected void updateCids(Vector cids, Integer reqId)
	{
		CommonRequest req = request.createCopy();
		req.setReqType(ZMSRequestTypes.MODIFY);
		for(int i = 0; i < cids.size(); ++i)
		{
			req.addCommonRequestElement(new CommonRequestElement((CSATMCidData)cids.elementAt(i)));
		}
		
		CSATMCidBL bl = new CSATMCidBL();
		// Validation is skipped because only the PCM encoding copied from the parent changes. A
		// failed CID modify is only traced.
		bl.setSkipValidation(true);
		CommonResponse rsp = bl.modify(req);
		if(!CSBLOperUtil.isOk(rsp))
		{
			Debug.trace("ConfigService", 1, "Error updating related CIDs: " + CSBLOperUtil.getFirstRealErrorName(rsp));
		}
	}

	protected void finalize()
	{
		super.finalize();
		// Both tables are cleared so per-request state does not outlive the object.
		multiReqList = null;
		updateCids = null;
	}
	
	
}// end class
