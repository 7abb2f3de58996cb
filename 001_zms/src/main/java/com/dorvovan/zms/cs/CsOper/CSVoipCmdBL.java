/*
 * Adds a VoIP subscriber command by choosing a subscriber handler from the data at request element
 * 0 and running it, with server checks and device-side ATM setup around it. defaultAddOper first
 * checks that the referenced VoIP or IUA server exists under the parent device. For connection
 * type 14 on versions not greater than 1.11, it also builds an AAL5 VCL on the device's DSP proxy.
 * That VCL path clones a default VCL template and a default traffic descriptor template, asks the
 * device for the next descriptor index, stores the descriptor in the data store and on the device,
 * then stores and sends the VCL. The inherited request, transId, ds and response fields are shared
 * by all of these steps.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSDspProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSVoipToEbsCmdData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.DsOneToVoipCmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.HuntGroupCmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.IsdnSigToVoipCmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.IsdnToVoipCmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.PotsToVoipCmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.VoipCmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.VoipToEbsCmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.VoipToGr303CmdHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.VoipToV52CmdHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Extends CSBLOper; every method here reads or writes its inherited request, transaction id, data
 * store or response fields.
 */
public class CSVoipCmdBL extends CSBLOper {

	/**
	 * Left empty; the checks for this command are instead called from defaultAddOper according to
	 * the connection type.
	 */
	protected void defaultValidateForAdd() throws ZMSException {
	}

	/**
	 * Checks that the registration server index on the VoIP endpoint names a VoipServer child of
	 * the parent device, or sets the index to 0 when no server is required.
	 */
	protected void validateVoipServer() throws ZMSException {

		CSVoipCmdData cmdData = (CSVoipCmdData) request
				.getCommonRequestElement(0).getData();
		// if we are in esa mode, do not check if the sub is associated to a
		// voipServer
		if (cmdData.getEsaMode() == true) {
			// ESA mode skips both the lookup and the reset of the registration server.
			return;
		}

		ZBitSet featureSetOne = cmdData.getFeatureSetOne();
		CSSubVoiceVoipEndPointData voipEndPt = cmdData.getVoipEpt();

		// Returns before any check when the version is not greater than 1.11, so those versions
		// keep the registration server value untouched.
		if (!versionGreaterThan_1_11(cmdData))
			return;

		int regServer = voipEndPt.getRegistrationServer().getCurrentValue();
		DeviceHandle dev = (DeviceHandle) cmdData.getEntityHandle()
				.getParentHandle();
		CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(dev);

		// If featureSetOne is null and the command is not a hunt group, the else branch runs and
		// the index becomes 0; a hunt group always gets the lookup whatever bit 3 holds.
		try {
			// The registration server must exist unless bit 3 of feature set
			// one is set and we are not adding a hunt group.
			if ((featureSetOne != null && !featureSetOne
					.getCurrentValueBit(3))
					|| cmdData.isHuntGroup()) {

				isAnyAssociatedVoipServer(deviceData, regServer);

			} else {
				// no registration server is used
				voipEndPt.setRegistrationServer(0);

			}

		} catch (ZMSException zms) {
			// A ZMSException passes through unchanged so its OperationStatus survives; any other
			// exception is wrapped using only its toString text.
			throw zms;
		} catch (Exception ex) {
			throw new ZMSException(ex.toString());
		}
	}

	/**
	 * Lists the device's VoipServer children whose applIndex equals entryIndex and returns
	 * normally if at least one is found.
	 */
	protected void isAnyAssociatedVoipServer(CSDeviceData deviceData,
			int entryIndex) throws Exception {
		BaseFilter filter = new BaseFilter("VoipServer");
		// The index is queried as a decimal string, for example 5 becomes "5".
		filter.setQueryElement("applIndex", new String(new Integer(entryIndex)
				.toString()));
		CommonResponse nameResponse = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk(nameResponse)) {
			// Both failure paths call rollbackChanges on transId before throwing; a failed lookup
			// rethrows the listing's overall status.
			ds.rollbackChanges(transId);
			throw new ZMSException(nameResponse.getOverallStatus());
		} else if (nameResponse.size() == 0) {
			// An empty listing means no server has that index; for example, entryIndex 3 gives
			// CS_NO_VOIPSERVER_ERROR with 3 as its description tag.
			OperationStatus os = new OperationStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_NO_VOIPSERVER_ERROR");
			os.addDescriptionTag(new Integer(entryIndex));
			ds.rollbackChanges(transId);
			throw new ZMSException(os);
		}

	}

	/**
	 * Selects the subscriber handler by hunt group flag and connection type, runs it, and adopts
	 * the handler's response as this operation's response.
	 */
	protected void defaultAddOper() throws ZMSException {

		CSVoipCmdData cmdData = (CSVoipCmdData) request
				.getCommonRequestElement(0).getData();

		// Silently overwrite/modify the port type based on the
		// connection type selected
		int connType = cmdData.getConnectionType();
		// isCSS ends up true only when the requesting service type equals "CSS"; it decides below
		// whether the port type is updated.
		boolean isCSS = true;

		if (request.getRequestingServiceType().equals("CSS")) {
			isCSS = true;
		} else {
			isCSS = false;
		}

		CSIpLogicalData ip = cmdData.getIp();
		CSSubVoiceVoipEndPointData voipEndPt = cmdData.getVoipEpt();
		// Copies the IP interface index onto the VoIP endpoint only when the IP part, the endpoint
		// and the index are all present; otherwise the endpoint keeps its own value.
		if (ip != null && voipEndPt != null
				&& ip.getIfIndex() != null) {
			voipEndPt.setIpIfIndex(ip.getIfIndex()
					.getCurrentValue());

		}

		DeviceHandle dev = (DeviceHandle) cmdData.getEntityHandle()
				.getParentHandle();

		// One TransactionOper, scoped to the parent device and the current transaction, is handed
		// to whichever handler is chosen.
		TransactionOper transOper = new TransactionOper(offline, session,
				transId, dev);

		VoipCmdHandler handler = null;

		try {
			// The hunt group test comes first, so a hunt group uses HuntGroupCmdHandler whatever
			// its connection type. Hunt groups and types 14, 19 and 20 run the VoIP server check
			// before their handler is built, while types 8, 15, 3 and 10 skip it. Any other type
			// fails with CS_NOT_SUPPORTED.
			if (cmdData.isHuntGroup()) {
				validateVoipServer();
				handler = new HuntGroupCmdHandler();
			} else if (connType == 14) {
				validateVoipServer();
				handler = new PotsToVoipCmdHandler();

				// Create & send the PVC only if the version is not greater
				// than 1.11; otherwise it is not sent here.
				if (!versionGreaterThan_1_11(cmdData)) {
					// Slot 1 is passed; getDspProxy also accepts a proxy on an uplink card for
					// slot 1.
					createAal5VclOnDspProxy(dev, 1);
				}

			} else if (connType == 19) {
				validateVoipServer();
				handler = new VoipToEbsCmdHandler();
			} else if (cmdData.getConnectionType() == 8) {
				handler = new DsOneToVoipCmdHandler();
			} else if (cmdData.getConnectionType() == 15) {
				handler = new IsdnSigToVoipCmdHandler();
			} else if (cmdData.getConnectionType() == 3) {
				handler = new VoipToGr303CmdHandler();
			} else if (cmdData.getConnectionType() == 10) {
				handler = new VoipToV52CmdHandler();
			} else if (cmdData.getConnectionType() == 20) {
				validateVoipServer();
				validateIuaServer();
				// Type 20 checks both the VoIP server and the optional IUA server.
				handler = new IsdnToVoipCmdHandler();
			}

			else {
				throw new ZMSException("CS_NOT_SUPPORTED");
			}

			// Called before the handler's command data is read for the port type update, and
			// before validate and execute.
			handler.init(transOper, cmdData);

			if (connType == 14) {

				CSPotsToVoipCmdData potsToVoipCmdData = ((PotsToVoipCmdHandler) handler)
						.getPotsToVoipCmdData();

				Vector potsList = potsToVoipCmdData.getComponents();

				// Update the port type when the request is not from CSS.
				if (potsList.size() > 0 && isCSS == false) {

					// Only the first component's line group id is used to align the port type with
					// the connection type.
					CSPhysicalData port = (CSPhysicalData) potsList.get(0);
					int lgId = port.getLineGroupId().getCurrentValue();
					setUlcConfigPortTypeToMatchConnectionTypeUsingLgId(
							connType, lgId);
				}

			} else if (connType == 19) {

				CSVoipToEbsCmdData voipToEbsCmdData = ((VoipToEbsCmdHandler) handler)
						.getVoipToEbsCmdData();

				Vector ebsList = voipToEbsCmdData.getComponents();

				// Update the port type when the request is not from CSS.
				if (ebsList.size() > 0 && isCSS == false) {

					CSPhysicalData port = (CSPhysicalData) ebsList.get(0);
					int lgId = port.getLineGroupId().getCurrentValue();
					setUlcConfigPortTypeToMatchConnectionTypeUsingLgId(
							connType, lgId);
				}
			}

			// validate runs before execute; a ValidationException or ExecutionException from
			// either is caught below and rethrown after the status is recorded.
			handler.validate();

			handler.execute();

			response = handler.getResponse();
		}

		catch (ValidationException zExp) {
			// expHandler is given element key 0. The overall status is then set on the current
			// response field, because the handler's response is only adopted after execute
			// succeeds.
			expHandler(new Integer(0), zExp);
			response.setOverallStatus(new OperationStatus(zExp));
			throw zExp;
		} catch (ExecutionException xExp) {
			// On execution failure, the handler's response replaces the current one before its
			// overall status is set from the exception.
			response = handler.getResponse();
			response.setOverallStatus(new OperationStatus(xExp));
			throw xExp;
		}

	}

	/**
	 * Lists the device's DspProxy_Physical children and stops at the first whose parent card id
	 * equals slot, or, when slot is 1, the first on a MALC uplink card.
	 */
	protected CSDspProxyPhysicalData getDspProxy(EntityHandle deviceHandle,
			int slot) throws ZMSException {
		BaseFilter filter = new BaseFilter("DspProxy_Physical");
		// A bare CSRootData carrying only the device handle serves as the parent for listChildren.
		CSRootData root = new CSRootData();
		root.setHandle(deviceHandle);
		CommonResponse rsp = listChildren(root, filter);

		CSDspProxyPhysicalData dspProxyData = null;
		for (int i = 0; i < rsp.size(); i++) {

			dspProxyData = (CSDspProxyPhysicalData) rsp
					.getCommonResponseElement(i).getData();
			EntityHandle cardHandle = dspProxyData.getEntityHandle()
					.getParentHandle();
			if ((slot == cardHandle.getHandleId()) || 
				(slot == 1 && TypeUtils.isMalcUplinkCard(cardHandle.getTypeAsString()))){
				break;
			}
		}
		return dspProxyData;

	}

	/**
	 * Does nothing when no DSP proxy is found or when a VCL at VPI 0 and VCI 34 already exists on
	 * its line group; otherwise it creates the descriptor first and then the VCL.
	 */
	public void createAal5VclOnDspProxy(EntityHandle deviceHandle, int slot)
			throws ZMSException {
		CSDspProxyPhysicalData dspProxyData = getDspProxy(deviceHandle, slot);
		if (dspProxyData != null) {

			// Check to see if Aal5Vcl exists already.
			// If yes, do nothing
			if (isAal5VclAvailable(dspProxyData) == false) {

				CSATMLogicalData atmLogical = getAtmLogical(dspProxyData);
				CSAal5VclAtmEndPointData defaultVcl = getDefaultVCLTemplate();

				// The settings below are applied to a clone of the template entity.
				CSAal5VclAtmEndPointData aal5Vcl = (CSAal5VclAtmEndPointData) defaultVcl
						.clone();

				Aal5VclAtmEndPointHandle otherhandle = new Aal5VclAtmEndPointHandle(
						(ATMLogicalHandle) atmLogical.getHandle(), 99999, 0); // need
				// groupId
				aal5Vcl.setHandle(otherhandle);
				aal5Vcl.setLogicalIfIndex(atmLogical.getIfIndex()
						.getCurrentValue());

				// VPI 0 and VCI 34 are the same pair that isAal5VclAvailable queries for when
				// deciding whether to create the VCL.
				aal5Vcl.setVpi(0);
				aal5Vcl.setVci(34);

				aal5Vcl
						.setAdminStatus(1);

				// Create a Traffic Descriptor (TD) with the index returned
				// from the device, add it to the database and the device,
				// then associate the TD index with the Aal5Vcl and
				// add the Aal5Vcl to the DB and the device
				CSATMTrafficDescData aTd = createTD();
				// The same descriptor index is used for both transmit and receive.
				aal5Vcl.setTxTrafficDescrIndex(aTd.getTrafficDescrIndex()
						.getCurrentValue());
				aal5Vcl.setRxTrafficDescrIndex(aTd.getTrafficDescrIndex()
						.getCurrentValue());

				try {
					// The VCL is written to the data store before the device. A failure in either
					// is printed and rewrapped as a ZMSException that keeps only the exception's
					// text.
					sendToDs(aal5Vcl, ZMSRequestTypes.ADD);
					addVclToDevice(aal5Vcl);

				} catch (Exception ex) {
					ex.printStackTrace();
					throw new ZMSException(ex.toString());
				}
			}
		}

	}

	/**
	 * Builds the attribute list from the VCL's data, drops faultDetectionType and oamF5Ping from
	 * it, and sends one configure request to the device.
	 */
	protected CommonResponse addVclToDevice(CSAal5VclAtmEndPointData aVcl)
			throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSVoipCmdBL.addVclToDevice() begin");

		// createAndGo
		aVcl.setRowStatus(4);

		// set Nws attr list
		Hashtable changedHT = aVcl.makeDataAttrList();
		createNwsAttrList(changedHT, aVcl, true);

		Vector nwsList = aVcl.getNwsAttrList();
		// The two attributes are removed only when an attribute list was produced, so they are not
		// sent to the device.
		if (nwsList != null) {
			nwsList.remove("faultDetectionType");
			nwsList.remove("oamF5Ping");
		}

		NWSRequest req = createNwsConfigRequest(aVcl);

		CommonResponse rsp = sendToNwS(req, true);

		Debug.trace("ConfigService", 3,
				"CSVoipCmdBL.addVclToDevice() end");

		return rsp;
	}

	/**
	 * Returns the entity data of the first Aal5Vcl_AtmEndPointTemplate with templateCategory 0, in
	 * the response's key order. A failed lookup, an empty result or a null template each throw
	 * CS_MISSING_DEFAULT_PVC.
	 */
	protected CSAal5VclAtmEndPointData getDefaultVCLTemplate()
			throws ZMSException {

		CSAal5VclAtmEndPointData defaultVcl = null;
		BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPointTemplate");
		filter.setQueryElement("templateCategory", Integer
				.toString(0));
		CommonResponse resp = getViaFilter(filter);
		if (CSBLOperUtil.isOk(resp) == false) {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		} else {
			Iterator iter = resp.getKeys();

			if (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				CommonResponseElement respElem = resp
						.getCommonResponseElement(next);
				CSTemplateData vclTemplate = (CSTemplateData) respElem
						.getData();
				if (vclTemplate != null) {
					defaultVcl = (CSAal5VclAtmEndPointData) vclTemplate
							.getEntityData();
				} else {
					throw new ZMSException(
							"CS_MISSING_DEFAULT_PVC");
				}
			} else {
				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
			}
		}
		return defaultVcl;
	}

	/**
	 * Clones the default template, sets service category 6 and parameter 1 to 350000, takes a
	 * fresh index from the device, reparents the handle to the command's device, and stores the
	 * descriptor in the data store and then on the device. The object returned is the one from the
	 * device response.
	 */
	protected CSATMTrafficDescData createTD() throws ZMSException {

		CSATMTrafficDescData defaultTd = getDefaultTD();
		CSATMTrafficDescData aTd = (CSATMTrafficDescData) defaultTd.clone();
		aTd.setServiceCategory(6);
		aTd.setTrafficDescrParam1(350000);

		// Must run before the descriptor is stored, because it sets the trafficDescrIndex that the
		// descriptor is saved and sent with.
		getTDIndexFromDevice(aTd);
		ATMTrafficDescHandle h = (ATMTrafficDescHandle) aTd.getHandle();
		
		CSVoipCmdData cmdData = (CSVoipCmdData) request
		.getCommonRequestElement(0).getData();
		
		DeviceHandle devh = (DeviceHandle) cmdData
				.getEntityHandle().getParentHandle();

		// Before the data store add, the handle's parent becomes the command's device, its group
		// comes from that device handle, and its id is reset to 0.
		h.setParentHandle(devh);
		h.setGroupId(devh.getGroup());
		h.setHandleId(0);

		// add to DB
		aTd = addTDToDatabase(aTd);

		CommonResponse rsp = addTDToDevice(aTd);

		// use the TD returned by the device request
		aTd = (CSATMTrafficDescData) rsp
				.getCommonResponseElement(new Integer(0)).getData();

		return aTd;
	}

	/**
	 * Wraps the descriptor at key 0 in a copy of the current request as an ADD, and returns the
	 * data store's version from the same key. On failure, the first real operation status is
	 * traced and thrown.
	 */
	protected CSATMTrafficDescData addTDToDatabase(CSATMTrafficDescData td)
			throws ZMSException {

		CSATMTrafficDescData data = null;
		CommonRequest req = request.createCopy();
		req.setReqType(ZMSRequestTypes.ADD);
		Integer key = new Integer(0);
		req.addCommonRequestElement(key, new CommonRequestElement(td));
		CommonResponse rsp = sendToDs(
				req,
				ZMSRequestTypes.ADD);

		if (CSBLOperUtil.isOk(rsp) == false) {
			OperationStatus os = CSBLOperUtil
					.getFirstRealOperationStatus(rsp);
			Debug.trace("ConfigService", 1,
					"DS error adding the TD to the db: " + os);
			throw new ZMSException(os);
		} else {
			data = (CSATMTrafficDescData) rsp.getCommonResponseElement(key)
					.getData();
		}
		return data;
	}

	/**
	 * Reads the ATMTrafficDescTemplate with templateCategory "0" and takes response element 0.
	 * Both a failed lookup and an empty result throw CS_MISSING_DEFAULT_TD.
	 */
	protected CSATMTrafficDescData getDefaultTD() throws ZMSException {

		CSATMTrafficDescData defaultTd = null;

		BaseFilter filter = new BaseFilter("ATMTrafficDescTemplate");
		filter.setQueryElement("templateCategory", "0");
		CommonResponse resp = getViaFilter(filter);

		if (CSBLOperUtil.isOk(resp) == false) {
			throw new ZMSException("CS_MISSING_DEFAULT_TD");
		} else if (resp.size() > 0) {
			CSTemplateData tdTemplate = (CSTemplateData) resp
					.getCommonResponseElement(0).getData();
			defaultTd = (CSATMTrafficDescData) tdTemplate.getEntityData();

		} else {
			throw new ZMSException("CS_MISSING_DEFAULT_TD");
		}

		return defaultTd;
	}

	protected CommonResponse addTDToDevice(CSATMTrafficDescData td)
			throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSVoipCmdBL.addTDToDevice() begin");

		// Only reqList[0], the request built from the base descriptor, is sent to the device.
		NWSRequest[] reqList = prepTDForDevice(td);
		CommonResponse rsp = sendToNwS(reqList[0]);

		Debug.trace("ConfigService", 3,
				"CSVoipCmdBL.addTDToDevice() end");

		return rsp;
	}

	/**
	 * Splits the descriptor into base and augmented parts with separateAugData. It marks the base
	 * row with status 4 and returns two configure requests: index 0 for the base and index 1 for
	 * the augmented part.
	 */
	protected NWSRequest[] prepTDForDevice(CSATMTrafficDescData data)
			throws ZMSException {

		NWSRequest[] reqList = null;
		CSATMTrafficDescData augData = data.separateAugData();

		// createAndGo
		data.setRowStatus(4);

		Hashtable augHT = augData.makeDataAttrList();
		// vclRate is removed from the augmented table before the table feeds createNwsAttrList, so
		// it is left out of the augmented attribute list.
		augHT.remove("vclRate");

		// set Nws attr list
		Hashtable changedHT = data.makeDataAttrList();
		createNwsAttrList(changedHT, data, true);
		createNwsAttrList(augHT, augData, true);

		reqList = new NWSRequest[2];
		reqList[0] = createNwsConfigRequest(data);
		reqList[1] = createNwsConfigRequest(augData);

		return reqList;

	}

	/**
	 * Asks the device for trafficDescrParamIndexNext through a pseudo entity whose only requested
	 * attribute is that one, and stores the returned value as the descriptor's index. Any value of
	 * at least 1 is accepted; a value of 0 or less, or no reply, throws CS_TD_NEXT_INDEX_ERROR.
	 */
	protected void getTDIndexFromDevice(CSATMTrafficDescData td)
			throws ZMSException {

		Debug.trace("ConfigService", 3,
				"CSVoipCmdBL.getTDIndexFromDevice() begin");

		// When no reply arrives, -1 is the value passed to the error trace.
		int index = -1;

		// create the pseudo data fetch for the TD
		CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
		Vector nwsAttrList = new Vector();
		pseudoData.setTrafficDescrParamIndexNext(-1);
		nwsAttrList.add("trafficDescrParamIndexNext");
		pseudoData.setNwsAttrList(nwsAttrList);
		CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

		ZIPAddress addr = getIPAddress();
		// Without a device IP address no query is made and CS_MISSING_DEVIP is thrown.
		if (addr != null) {

			pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr,
					reqElement);

			if (pseudoData != null) {
				index = pseudoData.getTrafficDescrParamIndexNext()
						.getCurrentValue();
				if (index >= 1) {
					td.setTrafficDescrIndex(index);
				} else {
					throwTDNextIndexRequestError(index);
				}
			} else {
				throwTDNextIndexRequestError(index);
			}
		} else {
			throw new ZMSException("CS_MISSING_DEVIP");
		}

		Debug.trace("ConfigService", 3,
				"CSVoipCmdBL.getTDIndexFromDevice() end");
	}

	/**
	 * Traces the bad index at level 1 and then always throws, so callers never continue past it.
	 */
	protected void throwTDNextIndexRequestError(int index) throws ZMSException {
		Debug
				.trace("ConfigService", 1,
						"invalid trafficDescrParamIndexNext from nws: "
								+ index);
		throw new ZMSException("CS_TD_NEXT_INDEX_ERROR");
	}

	/**
	 * Returns true when at least one AtmEndPoint with the port's line group id, VPI 0 and VCI 34
	 * exists. A failed lookup throws CS_LOOKUP_LOGICAL_FROM_PHYSICAL_ERROR rather than returning
	 * false.
	 */
	protected boolean isAal5VclAvailable(CSPhysicalData port)
			throws ZMSException {

		boolean aal5VclAvailable = false;
		String lgId = port.getLineGroupId().getCurrentValueAsString();

		BaseFilter filter = new BaseFilter("AtmEndPoint");

		filter.setQueryElement("lineGroupId", lgId);
		filter.setQueryElement("vpi", Integer
				.toString(0));
		filter.setQueryElement("vci", Integer
				.toString(34));

		CommonResponse rsp = getViaFilter(filter);

		if (CSBLOperUtil.isOk(rsp)) {
			if (rsp.size() > 0) {
				aal5VclAvailable = true;
			}
		} else {
			Debug
					.trace("ConfigService", 1,
							"Error retrieving ATM End Point associated with physical lgId="
									+ lgId);
			OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE,
					"CS_LOOKUP_LOGICAL_FROM_PHYSICAL_ERROR");
			throw new ZMSException(os);
		}

		return aal5VclAvailable;
	}

	/**
	 * Finds the ATM_Logical entity by the port's line group key, not its id, and returns response
	 * element 0. Both a failed lookup and an empty result throw
	 * CS_LOOKUP_LOGICAL_FROM_PHYSICAL_ERROR.
	 */
	protected CSATMLogicalData getAtmLogical(CSPhysicalData port)
			throws ZMSException {

		CSATMLogicalData atm = null;
		String lgkey = port.getLineGroupKey().getCurrentValueAsString();

		BaseFilter filter = new BaseFilter("ATM_Logical");
		filter.setQueryElement("lineGroupKey", lgkey);
		CommonResponse rsp = getViaFilter(filter);

		if (CSBLOperUtil.isOk(rsp)) {
			if (rsp.size() > 0) {
				CommonResponseElement elem = rsp
						.getCommonResponseElement(new Integer(0));
				atm = (CSATMLogicalData) elem.getData();

			} else {
				Debug
						.trace(
								"ConfigService",
								1,
								"Error retrieving ATMLogical associated with physical lgkey: "
										+ lgkey);
				OperationStatus os = new OperationStatus(
						OperationStatus.FAILURE,
						"CS_LOOKUP_LOGICAL_FROM_PHYSICAL_ERROR");
				throw new ZMSException(os);
			}
		} else {
			Debug
					.trace("ConfigService", 1,
							"Error retrieving ATMLogical associated with physical lgkey: "
									+ lgkey);
			OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE,
					"CS_LOOKUP_LOGICAL_FROM_PHYSICAL_ERROR");
			throw new ZMSException(os);
		}
		return atm;
	}

	/**
	 * Builds a single-element configure-device request for the address from getIPAddress, passing
	 * the preferred community string in both string arguments of NWSDeviceInfo.
	 */
	protected NWSRequest createNwsConfigRequest(CSEntityData data) {

		ZString pwd = getPrefCommString();
		NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request
				.getSession(), new NWSDeviceInfo(getIPAddress(), pwd, pwd));

		CommonRequestElement reqElem = new CommonRequestElement(data);
		nwsReq.addCommonRequestElement(reqElem);

		return nwsReq;

	}

	/**
	 * Runs the same lookup as the VoIP server check, but against IuaServer children; a
	 * registration server of 0 skips it.
	 */
	protected void validateIuaServer() throws ZMSException {

		CSVoipCmdData cmdData = (CSVoipCmdData) request
				.getCommonRequestElement(0).getData();
		CSSubVoiceVoipEndPointData voipEndPt = cmdData.getVoipEpt();

		// Since Iua server is optional, just return if not configured
		if (voipEndPt.getRegistrationServer().getCurrentValue() == 0) {
			return;
		}

		int regServer = voipEndPt.getRegistrationServer().getCurrentValue();
		DeviceHandle dev = (DeviceHandle) cmdData.getEntityHandle()
				.getParentHandle();
		CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(dev);

		BaseFilter filter = new BaseFilter("IuaServer");
		filter.setQueryElement("applIndex", new String(new Integer(regServer)
				.toString()));

		try {
			CommonResponse nameResponse = listChildren(deviceData, filter);
			// Both failure paths roll back the transaction's data store changes before throwing.
			if (!CSBLOperUtil.isOk(nameResponse)) {
				ds.rollbackChanges(transId);
				throw new ZMSException(nameResponse.getOverallStatus());
			} else if (nameResponse.size() == 0) {
				// For example, registration server 2 with no IuaServer at applIndex 2 gives
				// CS_NO_IUASERVER_ERROR with 2 as its description tag.
				OperationStatus os = new OperationStatus();
				os.setStatus(OperationStatus.FAILURE);
				os.setErrorName("CS_NO_IUASERVER_ERROR");
				os.addDescriptionTag(new Integer(regServer));
				ds.rollbackChanges(transId);
				throw new ZMSException(os);
			}
		} catch (ZMSException zms) {
			// A ZMSException passes through unchanged; any other exception is wrapped with only
			// its text.
			throw zms;
		} catch (Exception e) {
			throw new ZMSException(e.toString());
		}
	}

}
