package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.SubVoiceAal2EndPointHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cs.CsOper.atm.CSBulkVcCrossConnBL;

import java.util.Iterator;
import java.util.Vector;

public abstract class CSBulkAal2SubVoiceConnBL extends CSBulkSubVoiceConnBL {

	//Maximum number of VCLs that can be created on one VPI
	public static final int MAX_VCI_PER_VPI = 224;

	//create the Aal2 PVC data obj
	protected CSAal2VclAtmEndPointData createAal2Pvc(
			CSBulkAal2SubVoiceConnData bulkData,
			CSAal2VclAtmEndPointData inAal2, int useTDTmpl)
			throws ZMSException {

		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2SubVoiceConnBL.createAal2Pvc() begin");

		CSAal2VclAtmEndPointData pvcData = null;

		if (inAal2 == null) {
			throw new ZMSException("CS_INVALID_DATA");
		}
		Debug.trace("ConfigService", 3,
				"Aal2 from Client -->> " + inAal2);

		//save some needed info from the incoming AAL2 PVC
		//and set it on the newly created AAL2 PVC object
		int adminStatus = inAal2.getAdminStatus().getCurrentValue();
		String name = inAal2.getName().getCurrentValue();
		ZInteger aal2PortLgId = inAal2.getLineGroupId();
		int vpi = inAal2.getVpi().getCurrentValue();
		int vci = inAal2.getVci().getCurrentValue();

		// The switching flag is taken from the client VPI before the VPI is reassigned and is
		// stored on the bulk data, so later steps can tell which path was used.
		boolean isVpSwitching = isAal2VpSwitchingOnDevice(vpi);
		bulkData.setVpSwitching(isVpSwitching);

		/* When the VPI is not VP switched on the device, the next free
		 * vpi/vci pair on the VG is used; ISDN connections keep the
		 * vpi and vci from the client.
		 */
		if (!isVpSwitching) {
			String vpiVciRange = getVpiVciRange(inAal2, aal2PortLgId
					.getCurrentValue());
			// The range string has the form "vpi:vci"; the VPI is read as its first character and
			// the VCI as everything after the colon, so this parse holds only while the VPI is a
			// single digit. getVpiVciRange only ever yields VPI 0 or 1. For example, "1:45" gives
			// vpi 1 and vci 45.
			vpi = Integer.parseInt(vpiVciRange.substring(0, 1));
			vci = Integer.parseInt(vpiVciRange.substring(2));
			
			// ISDN bulk connections throw away the computed pair and keep the client's VPI and
			// VCI, but getVpiVciRange has still run and can still throw when both VPIs are full or
			// VP switched.
			if (bulkData instanceof CSBulkAal2IsdnSubVoiceConnData) {
				vpi = inAal2.getVpi().getCurrentValue();
				vci = inAal2.getVci().getCurrentValue();
			}
		}
	
		inAal2.setVpi(vpi);
		inAal2.setVci(vci);

		int faultType = (inAal2.getFaultDetectionType()).getCurrentValue();
		int appId = (inAal2.getAtmVccAal2AppId()).getCurrentValue();
		int encodingLaw = (inAal2.getAal2VclPCMEncoding()).getCurrentValue();

		/*Check if ATM VCC already exists*/
		boolean aal2Existing = false;
		BaseFilter filter = null;
		filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
		filter.setQueryElement("lineGroupId", aal2PortLgId
				.getCurrentValueAsString());
		filter.setQueryElement("vpi", Integer.toString(vpi));
		filter.setQueryElement("vci", Integer.toString(vci));
		CommonResponse listRsp = listChildren(deviceData, filter);
		// An existing VCL is reused only when exactly one match comes back. Zero or several
		// matches fall through to building a new one.
		if ((CSBLOperUtil.isOk(listRsp)) && (listRsp.size() == 1)) {
			Debug.trace("ConfigService", 3,
					"CSBulkAal2SubVoiceConnBL.createAal2Pvc(): Aal2 Vcl is existing.");
			pvcData = (CSAal2VclAtmEndPointData) listRsp
					.getCommonResponseElement(0).getData();
			aal2Existing = true;
		}

		/*if non-existing create a new AAL2 PVC*/
		if (!aal2Existing) {
			Debug.trace("ConfigService", 3,
					"CSBulkAal2SubVoiceConnBL.createAal2Pvc(): Creating a new Aal2 Vcl...");

			/*Retrieve Atm Logical Port for future Handle creation*/
			Debug.trace("ConfigService", 3,
					"Obtaining Atm Logical ...");
			CSATMLogicalData atm = null;
			if (aal2PortLgId == null) {
				throw new ZMSException("CS_INVALID_DATA");
			}
			atm = getAtmLogicalByLgId(aal2PortLgId.getCurrentValue());

			/*set the name of the new AAL2 PVC*/
			StringBuffer baseName = new StringBuffer(64);
			baseName.append(name);
			baseName.append(vpi);
			baseName.append("_");
			baseName.append(vci);

			/*Obtain default Aal2 Pvc Template */
			CSTemplateData pvcTmpl = null;
			filter = new BaseFilter("Aal2Vcl_AtmEndPointTemplate");
			filter.setQueryElement("templateCategory", Integer
					.toString(0));
			CommonResponse resp = getViaFilter(filter);
			if (!CSBLOperUtil.isOk(resp)) {
				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
			}

			/*Use the first template found*/
			CommonResponseElement respElem = null;
			Iterator iter = resp.getKeys();
			if (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				respElem = resp.getCommonResponseElement(next);
			} else {
				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
			}

			/*Create AAL2 PVC Handle*/
			ATMLogicalHandle atmHandle = (ATMLogicalHandle) atm
					.getEntityHandle();
			// The new handle takes its group from the ATM logical port it sits under, with index
			// 0.
			int group = ((atmHandle.getGroupId()).getCurrentValue());
			Aal2VclAtmEndPointHandle pvcHandle = new Aal2VclAtmEndPointHandle(
					atmHandle, group, 0);

			/*create AAL2 PVC*/
			pvcTmpl = (CSTemplateData) respElem.getData();
			pvcData = new CSAal2VclAtmEndPointData(pvcHandle);

			//set some values to traffic desc index based on template
			int txTd = getTDIndex(deviceData,
					inAal2.getTxTrafficDescrIndex(), useTDTmpl);
			int rxTd = getTDIndex(deviceData,
					inAal2.getRxTrafficDescrIndex(), useTDTmpl);

			/**************Set objects using incoming aal2 pvc data********/
			/*Create all attributes*/
			pvcData.createAllAttributes();

			/*First extract data from pvc template data
			 *Note: false flag signifies that only non-null values will be
			 *copied over*/
			pvcData.extractFromAttrList(pvcTmpl.makeDataAttrList());

			/*Extract remaining data from AAL2 PVC to complete initialization*/
			pvcData.extractFromAttrList(inAal2.makeDataAttrList(), false);

			/*clear any tx/rx passed from client and set with more appropriate
			 * indexes*/
			pvcData.setLogicalIfIndex(atm.getIfIndex().getCurrentValue());

			/*AAL2 specific modifications*/
			pvcData.setAdminStatus(adminStatus);
			// The name is the client name followed by vpi_vci. For example, name "vc" with 0/40
			// gives "vc0_40".
			pvcData.setName(baseName.toString());
			pvcData.setTxTrafficDescrIndex(txTd);
			pvcData.setRxTrafficDescrIndex(rxTd);
			pvcData.setVpi(vpi);
			pvcData.setVci(vci);
			pvcData.setAtmVccAal2AppId(appId);
			pvcData.setAal2VclPCMEncoding(encodingLaw);
			pvcData.setFaultDetectionType(faultType);

			Debug.trace("ConfigService", 3,
					"CSBulkAal2SubVoiceConnBL.createAal2Pvc() end");
		}
		// This returns the stored end point when one already exists, which was not built from the
		// client values below.
		return pvcData;
	}

	protected String getVpiVciRange(CSAal2VclAtmEndPointData inAal2,
			int lineGroupId) throws ZMSException {
		BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
		String retStr = null;
		CommonResponse rsp = null;
		CSAal2VclAtmEndPointData vclEndPointData = null;
		int listSize = 0;

		int currentVpi = 0;
		int currentVci = 32;
		int oldVci = currentVci - 1;
		int i = 0;

		try {
			// The VP switching check is made per end point for VPIs 0 and 1 only. VCLs are
			// allocated on VPI 1 only when VPI 0 is VP switched, and nowhere at all when both are.
			boolean isZeroVpSwitching = isAal2VpSwitchingOnVG(inAal2, 0);
			boolean isOneVpSwitching = isAal2VpSwitchingOnVG(inAal2, 1);
			if (isZeroVpSwitching && isOneVpSwitching) {
				Debug.trace("ConfigService", 3,
						"Cannot create any VCLs on VG side as both VPI 0 and VPI 1 are VP switched on VG.");
				throw new ZMSException(
						"Cannot create any VCLs on VG side as both VPI 0 and VPI 1 are VP switched on VG.");
			} else if (isZeroVpSwitching) {
				currentVpi = 1;
			}

			//Read the AAl2 VCL End Points for the Line Group ID on the current VPI,
			//sorted by VCI.
			filter.setQueryElement("lineGroupId", lineGroupId);
			filter.setQueryElement("vpi", currentVpi);
			filter.addSortElement("vci");

			rsp = listChildren(deviceData, filter);
			listSize = rsp.size();
			if (listSize == 0) //no VCLs exist on the current VPI
			{
				// With no VCLs on the chosen VPI, VCI 32 is the first one handed out, matching the
				// starting value of currentVci.
				return currentVpi + ":32";
			} else if (listSize == MAX_VCI_PER_VPI) //All VCIs used on the current VPI
			{
				if (currentVpi == 1) {
					Debug.trace("ConfigService", 3,
							"VPI 0 is VP switched and VPI 1 already has " +
							MAX_VCI_PER_VPI + " VCLs created on VG. No more " +
							"VCLs can be created on VG.");
					throw new ZMSException(
							"VPI 0 is VP switched and VPI 1 already has " +
							MAX_VCI_PER_VPI + " VCLs created on VG. No more " +
							"VCLs can be created on VG.");
				}
					
				currentVpi++;
				filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
				filter.setQueryElement("lineGroupId", lineGroupId);
				filter.setQueryElement("vpi", currentVpi);
				filter.addSortElement("vci");

				rsp = listChildren(deviceData, filter);
				listSize = rsp.size();
				if (listSize == 0) {
					// This return is reached only after VPI 0 was found full, so the VPI is always
					// 1 here.
					return "1:32";
				} else if (listSize == MAX_VCI_PER_VPI) {
					throw new ZMSException(
							"Maximum of number of VCLs (" + 
							MAX_VCI_PER_VPI + ") have been already created on " +
							"both VPI 0 and VPI 1");
				}
			}

			//take the first gap in the VCIs, otherwise the VCI after the last one
			for (i = 0; i < listSize; i++) {
				CommonResponseElement rspElem =
					(CommonResponseElement) rsp.getResponseElement(i);
				vclEndPointData = (CSAal2VclAtmEndPointData) rspElem.getData();
				currentVci = vclEndPointData.getVci().getCurrentValue();
				// The list is sorted by VCI and oldVci starts at 31, so the first gap above 31
				// wins. For example, VCIs 32, 33 and 35 give 34, and VCIs 32, 33 and 34 give 35,
				// the VCI after the last one.
				if (currentVci - oldVci > 1) {
					currentVci = oldVci + 1;
					retStr = currentVpi + ":" + currentVci;
					break;
				}
				oldVci = currentVci;
				currentVci++;
				retStr = currentVpi + ":" + currentVci;
			}
		} catch (ZMSException ex) {
			throw new ZMSException(
					"Could not retrieve next available VPI and VCI values on AAL2 physical with lineGroupId: " +
					lineGroupId);
		}

		// This is null only if the list had entries but the loop set nothing, which the size
		// checks above do not allow.
		return retStr;
	}

	/**
	 * Returns the response element of the AAL2 end point with these values, or null when there is
	 * none.
	 */
	protected CommonResponseElement findAtmEndPoint(int lgId, int vpi, int vci)
			throws ZMSException {
		BaseFilter filter = null;
		filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
		filter.setQueryElement("lineGroupId", Integer.toString(lgId));
		filter.setQueryElement("vpi", Integer.toString(vpi));
		filter.setQueryElement("vci", Integer.toString(vci));
		CommonResponse resp = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk(resp)) {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		}

		// The first element by key; null for an empty answer.
		return resp.getCommonResponseElement(0);
	}

	protected int getVpXConnId(int lgId, int vpi) throws ZMSException {
		int connId = 0;
		BaseFilter filter = null;
		filter = new BaseFilter("Vpl_AtmEndPoint");
		filter.setQueryElement("lineGroupId", Integer.toString(lgId));
		filter.setQueryElement("vpi", Integer.toString(vpi));
		CommonResponse resp = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk(resp)) {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		}

		CommonResponseElement respElem = null;
		Iterator iter = resp.getKeys();
		if (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			respElem = resp.getCommonResponseElement(next);
		} else {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		}
		// This reads element 0 directly, not the element found through the key iterator above.
		CSVplAtmEndPointData pvcData = (CSVplAtmEndPointData) resp
				.getCommonResponseElement(0).getData();
		connId = (pvcData.getCrossConnId()).getCurrentValue();

		return connId;
	}

	protected CSVplAtmEndPointData getVplEndPoint(int connId)
			throws ZMSException {
		BaseFilter filter = null;

		filter = new BaseFilter("Vpl_AtmEndPoint");
		filter.setQueryElement("crossConnId", Integer.toString(connId));
		CommonResponse listRsp = listChildren(deviceData, filter);

		if (!CSBLOperUtil.isOk(listRsp)) {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		}

		CommonResponseElement respElem = null;
		Iterator iter = listRsp.getKeys();
		if (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			respElem = listRsp.getCommonResponseElement(next);
		} else {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		}
		CSVplAtmEndPointData pvcData = (CSVplAtmEndPointData) listRsp
				.getCommonResponseElement(0).getData();

		return pvcData;

	}

	//create the Aal2 PVC data obj
	protected CSAal2VclAtmEndPointData createAal2PvcForVpSwitching(
			CSBulkAal2SubVoiceConnData bulkData,
			CSAal2VclAtmEndPointData inAal2) throws ZMSException {

		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2SubVoiceConnBL.createAal2PvcForVpSwitching() begin");

		CSAal2VclAtmEndPointData pvcData = null;

		if (inAal2 == null) {
			throw new ZMSException("CS_INVALID_DATA");
		}
		Debug.trace("ConfigService", 3,
				"Aal2 from Client -->> " + inAal2);

		//save some needed info from the incoming AAL2 PVC
		//and set it on the newly created AAL2 PVC object
		int adminStatus = inAal2.getAdminStatus().getCurrentValue();
		String name = inAal2.getName().getCurrentValue();
		int vpi = inAal2.getVpi().getCurrentValue();
		int vci = inAal2.getVci().getCurrentValue();

		int faultType = (inAal2.getFaultDetectionType()).getCurrentValue();
		int appId = (inAal2.getAtmVccAal2AppId()).getCurrentValue();
		int encodingLaw = (inAal2.getAal2VclPCMEncoding()).getCurrentValue();

		//Get LG Id info for IG side
		int lgId = (inAal2.getLineGroupId()).getCurrentValue();
		ZInteger igLineGroupId = inAal2.getLineGroupId();

		//Trace back to the VG side based on the Vpi Cross Connection
		int vpXConnId = getVpXConnId(lgId, vpi);
		CSVplAtmEndPointData vgVplEndPoint = getVplEndPoint(vpXConnId);
		// Get info from the VG side
		int vgLgId = vgVplEndPoint.getLineGroupId().getCurrentValue();
		int vgVpi = vgVplEndPoint.getVpi().getCurrentValue();
		int vgVci = vci;
		int vgRxTd = (vgVplEndPoint.getRxTrafficDescrIndex())
				.getCurrentValue();
		int vgTxTd = (vgVplEndPoint.getTxTrafficDescrIndex())
				.getCurrentValue();

		/*Check if ATM VCC already exists*/
		// A missing VG end point makes findAtmEndPoint return null, so a new one is built
		// below; an existing one is taken from its answer.
		CommonResponseElement vclElem = findAtmEndPoint(vgLgId, vgVpi, vgVci);
		boolean aal2Existing = (vclElem != null);
		if (aal2Existing) {
			pvcData = (CSAal2VclAtmEndPointData) vclElem.getData();
		}

		/*if non-existing create a new AAL2 PVC*/
		if (!aal2Existing) {
			Debug.trace("ConfigService", 3,
					"CSBulkAal2SubVoiceConnBL.createAal2PvcForVpSwitching(): Creating a new Aal2 Vcl...");

			/*Retrieve Atm Logical Port for future Handle creation*/
			Debug.trace("ConfigService", 3,
					"CSBulkAal2SubVoiceConnBL.createAal2PvcForVpSwitching(): Obtaining Atm Logical ...");
			CSATMLogicalData atm = getAtmLogicalByLgId(vgLgId);

			/*set the name of the new AAL2 PVC*/
			StringBuffer baseName = new StringBuffer(64);
			baseName.append(name);
			// The name uses the client's IG side vpi and vci, while the end point itself gets the
			// VG side vpi and vci.
			baseName.append(vpi);
			baseName.append("_");
			baseName.append(vci);

			/*Obtain default Aal2 Pvc Template */
			CSTemplateData pvcTmpl = null;
			BaseFilter filter = null;
			filter = new BaseFilter("Aal2Vcl_AtmEndPointTemplate");
			filter.setQueryElement("templateCategory", Integer
					.toString(0));
			CommonResponse resp = getViaFilter(filter);
			if (!CSBLOperUtil.isOk(resp)) {
				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
			}

			/*Use the first template found*/
			CommonResponseElement respElem = null;
			Iterator iter = resp.getKeys();
			if (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				respElem = resp.getCommonResponseElement(next);
			} else {
				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
			}

			pvcTmpl = (CSTemplateData) respElem.getData();

			/*Create AAL2 PVC Handle*/
			ATMLogicalHandle atmHandle = (ATMLogicalHandle) atm
					.getEntityHandle();
			int group = ((atmHandle.getGroupId()).getCurrentValue());
			Aal2VclAtmEndPointHandle pvcHandle = new Aal2VclAtmEndPointHandle(
					atmHandle, group, 0);

			/*create AAL2 PVC*/
			pvcData = new CSAal2VclAtmEndPointData(pvcHandle);

			/**************Set objects using incoming aal2 pvc data********/
			/*Create all attributes*/
			pvcData.createAllAttributes();

			/*First extract data from pvc template data
			 *Note: false flag signifies that only non-null values will be
			 *copied over*/
			pvcData.extractFromAttrList(pvcTmpl.makeDataAttrList());

			/*Extract remaining data from AAL2 PVC to complete initialization*/
			pvcData.extractFromAttrList(inAal2.makeDataAttrList(), false);

			/*clear any tx/rx passed from client and set with the
			 * indices copied from the VG side VPL end point*/
			pvcData.setLogicalIfIndex(atm.getIfIndex().getCurrentValue());

			/*AAL2 specific modifications*/
			pvcData.setAdminStatus(adminStatus);
			pvcData.setName(baseName.toString());
			pvcData.setTxTrafficDescrIndex(vgTxTd);
			pvcData.setRxTrafficDescrIndex(vgRxTd);
			pvcData.setVpi(vgVpi);
			pvcData.setVci(vgVci);
			pvcData.setAtmVccAal2AppId(appId);
			pvcData.setAal2VclPCMEncoding(encodingLaw);
			pvcData.setFaultDetectionType(faultType);
			pvcData.setVccAalType(4);

			Debug.trace("ConfigService", 3,
					"CSBulkAal2SubVoiceConnBL.createAal2PvcForVpSwitching() end");
		}
		return pvcData;
	}

	protected CSAal2VclAtmEndPointData addAal2Pvc(
			CSAal2VclAtmEndPointData aal2Pvc, int autoCreation)
			throws ZMSException {

		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2SubVoiceConnBL.addAal2Pvc() begin");
		CSAal2VclAtmEndPointData aal2 = aal2Pvc;

		// Only autoCreation 1 provisions the VCL. Any other value returns the passed object
		// unchanged and unsaved.
		if (autoCreation == 1) {
			CommonRequest req = request.createCopy();
			req.addCommonRequestElement(new CommonRequestElement(aal2Pvc));
			CSAal2VclAtmEndPointBL pvcBL = new CSAal2VclAtmEndPointBL();
			initBL(pvcBL);
			CommonResponse rsp = pvcBL.add(req);

			if (!CSBLOperUtil.isOk(rsp)) {
				OperationStatus os = CSBLOperUtil
						.getFirstRealOperationStatus(rsp);
				Debug
						.trace("ConfigService", 1,
								"Failed to provision an AAL2 VCL: " + os);
				// A failure records the first real status on the shared response before throwing,
				// so the caller's overall status shows the cause.
				response.setOverallStatus(os);
				throw new ZMSException(os);
			}
			// Successful responses are collected for later notification. Results already added
			// stay there if a later step throws.
			notifyList.add(rsp);
			Debug.trace("ConfigService", 3,
					"CSBulkAal2SubVoiceConnBL.addAal2Pvc() end");
			// The stored copy is returned so callers hold the instance assigned by the add.
			aal2 = (CSAal2VclAtmEndPointData) rsp.getCommonResponseElement(0)
					.getData();
		}
		return aal2;
	}

	protected Vector addCids(Vector cidList) throws ZMSException {

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.addCids() begin");
		Vector newCidList = new Vector();
		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.addCids() adding " + cidList.size() +
				" Cids...");
		for (int i = 0; i < cidList.size(); i++) {
			CommonRequest req = request.createCopy();
			CSATMCidData cidData = (CSATMCidData) cidList.elementAt(i);
			// Each CID is added and stored one at a time. A failure part way through leaves the
			// earlier CIDs provisioned and queued in notifyList.
			newCidList.add(addCid(cidData));
		} //end of for loop

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.addCids() end");

		return newCidList;
	}

	protected CSATMCidData addCid(CSATMCidData cidData) throws ZMSException {

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.addCid() begin");

		CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(cidData));
		CSATMCidBL cidBL = new CSATMCidBL();
		initBL(cidBL);
		CommonResponse rsp = cidBL.add(req);

		if (!CSBLOperUtil.isOk(rsp)) {
			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
			Debug.trace("ConfigService", 1,
					"Failed to provision an ATM Cid: " + os);
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
		notifyList.add(rsp);

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.addCid() end");

		return (CSATMCidData) rsp.getCommonResponseElement(0).getData();
	}

	protected CSATMCidData createCid(CSAal2VclAtmEndPointData aal2Pvc,
			CSATMCidData inCid) throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.createCid() begin");

		if (inCid == null) {
			throw new ZMSException("CS_INVALID_DATA");
		}

		CSATMCidData cidData = null;
		CSTemplateData cidTmpl = null;

		//obtain Atm Cid template
		BaseFilter filter = new BaseFilter("ATMCidTemplate");
		filter.setQueryElement("templateCategory", Integer
				.toString(0));
		CommonResponse resp = getViaFilter(filter);
		if (!CSBLOperUtil.isOk(resp)) {
			throw new ZMSException("CS_MISSING_DEFAULT_CID");
		}

		CommonResponseElement respElem = null;
		Iterator iter = resp.getKeys();
		if (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			respElem = resp.getCommonResponseElement(next);
		} else {
			throw new ZMSException("CS_MISSING_DEFAULT_CID");
		}

		/*Create Cid Handle*/
		Aal2VclAtmEndPointHandle pvcHandle = (Aal2VclAtmEndPointHandle)
		aal2Pvc.getEntityHandle();
		int group = ((pvcHandle.getGroupId()).getCurrentValue());
		// The CID handle is a child of the VCL's handle, so the VCL must carry a handle before
		// this is called.
		ATMCidHandle cidHandle = new ATMCidHandle(pvcHandle, group, 0);

		/*create Cid data*/
		cidTmpl = (CSTemplateData) respElem.getData();
		cidData = new CSATMCidData(cidHandle);

		/**************Set objects using incoming cid data********/
		/*Create all attributes*/
		cidData.createAllAttributes();

		/*First extract data from template data
		 *Note: false flag signifies that only non-null values will be
		 *copied over*/
		cidData.extractFromAttrList(cidTmpl.makeDataAttrList());

		/*Extract data from Incoming Cid Data*/
		if (inCid == null) {
			throw new ZMSException("CS_INVALID_DATA");
		}

		cidData.extractFromAttrList(inCid.makeDataAttrList(), false);

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.createCid() end");

		return cidData;
	}

	protected Vector createCids(CSAal2VclAtmEndPointData aal2Pvc,
			CSATMCidData inCid, Vector cidIds) throws ZMSException {

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.createCids() begin");
		Vector cidList = new Vector();

		//check data	
		if (cidIds == null) {
			throw new ZMSException("CS_INVALID_DATA");
		}

		CSATMCidData cidData = createCid(aal2Pvc, inCid);
		int cidId = 0, i = 0;

		//create additional cids
		for (i = 0; i < cidIds.size(); i++) {
			// Every CID is a clone of one built CID that differs only by index. An empty id list
			// gives an empty vector.
			CSATMCidData tmpCid = (CSATMCidData) cidData.clone();
			cidId = ((Integer) cidIds.elementAt(i)).intValue();
			// Duplicate ids in cidIds produce duplicate CIDs with no check here.
			tmpCid.setIndex(cidId);
			cidList.add(tmpCid);
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.createCids() end");

		return cidList;
	}

	protected CSSubVoiceAal2EndPointData createSubVoiceAal2EndPoint(
			CSSubVoiceConnData subVoiceConn) throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.createSubVoiceAal2EndPoint() begin");

		CSSubVoiceAal2EndPointData aal2EndPt = null;

		//create sub Voice End Point Handle
		SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn
				.getEntityHandle();
		int group = ((subVoiceConnHandle.getGroupId()).getCurrentValue());
		SubVoiceAal2EndPointHandle aal2EndPtHandle = new SubVoiceAal2EndPointHandle(
				subVoiceConnHandle, group, 0);

		//create sub Voice Aal2 End Point from handle
		aal2EndPt = new CSSubVoiceAal2EndPointData(aal2EndPtHandle);
		aal2EndPt.createAllAttributes();

		Debug.trace("ConfigService", 3,
				"CSBulkAal2SubVoiceConnBL.createSubVoiceAal2EndPoint() end");

		return aal2EndPt;
	}

	/*
	 * Builds the Error Message for Aal2 End Pt Objects
	 * Format: <slot_id#>/<port_id>/<vpi>/<vci>/<cid>
	 */

	protected String getAal2EndPtErrMsg(CSSubVoiceAal2EndPointData aal2EndPt)
			throws ZMSException {

		/*Retreive vpi/vci and cid*/
		int lgId = (aal2EndPt.getLineGroupId()).getCurrentValue();
		int vpi = (aal2EndPt.getVPI()).getCurrentValue();
		int vci = (aal2EndPt.getVCI()).getCurrentValue();
		int cid = (aal2EndPt.getCID()).getCurrentValue();

		/*Obtain slot and port id*/
		CSPhysicalData phyData = getPhysicalByIndex(lgId);
		CardHandle cH = (CardHandle) phyData.getEntityHandle()
				.getParentHandle();

		StringBuffer errMsg = new StringBuffer(64);

		/*Add slot and port id to error msg*/
		errMsg.append("Aal2 side (slot/port/vpi/vci/cid): ");
		errMsg.append((cH.getCardId()).getCurrentValueAsString());
		errMsg.append("/");
		errMsg.append((phyData.getIfTypePortId()).getCurrentValueAsString());
		errMsg.append("/" + vpi + "/" + vci + "/" + cid);

		return errMsg.toString();
	}

	/*
	 * Updates Error Message for Aal2 End Pt Objects
	 * Format: <slot_id#>/<port_id>/<vpi>/<vci>/<cid>
	 */

	protected OperationStatus updateAal2EndPtErrMsg(
			CSSubVoiceAal2EndPointData aal2EndPt, OperationStatus os)
			throws ZMSException {

		/*Retreive vpi/vci and cid*/
		int lgId = (aal2EndPt.getLineGroupId()).getCurrentValue();
		int vpi = (aal2EndPt.getVPI()).getCurrentValue();
		int vci = (aal2EndPt.getVCI()).getCurrentValue();
		int cid = (aal2EndPt.getCID()).getCurrentValue();

		/*Obtain slot and port id*/
		CSPhysicalData phyData = getPhysicalByIndex(lgId);
		CardHandle cH = (CardHandle) phyData.getEntityHandle()
				.getParentHandle();

		/*Add slot and port id to error msg*/
		os.addDescriptionTag((cH.getCardId()).getCurrentValueAsString());
		os.addDescriptionTag((phyData.getIfTypePortId()).
							   getCurrentValueAsString());
		os.addDescriptionTag(new Integer(vpi));
		os.addDescriptionTag(new Integer(vci));
		os.addDescriptionTag(new Integer(cid));

		return os;
	}

	/*
	 * Returns the VPI on the VG side for the incoming AAL2 VCL
	 */
	protected int getVpiOnVG(CSAal2VclAtmEndPointData inAal2, int igLgId, boolean useExistingVCLs)
			throws ZMSException {
		int vpi = -1;
		int lgId = -1;

		// With existing VCLs the incoming VPI is taken as it is. Otherwise the VPI is looked up
		// through the VP cross connect, first with the VCL on the high side and then on the low
		// side.
		if (useExistingVCLs) {
			lgId = inAal2.getLineGroupId().getCurrentValue();
			vpi = inAal2.getVpi().getCurrentValue();
		} else {
			CSAtmVpCrossConnData vpXConnData = null;
			BaseFilter filter = new BaseFilter("AtmVpCrossConn");
			filter.setQueryElement("hiLgid", inAal2.getLineGroupId().getCurrentValueAsString());
			filter.setQueryElement("highVpi", inAal2.getVpi().getCurrentValueAsString());
			CommonResponse rsp = listChildren(deviceData, filter);
			if (rsp != null && rsp.size() > 0) {
				vpXConnData = (CSAtmVpCrossConnData) rsp.getCommonResponseElement(0).getData();
				// sanity check
				lgId = vpXConnData.getLowLgid().getCurrentValue();
				// The far end of the cross connect must be the IG line group, or the request is
				// rejected.
				if(lgId !=igLgId){
					throw new ZMSException("CS_VP_IG_MISMATCH_ERROR");
				}
				vpi = vpXConnData.getLowVpi().getCurrentValue();
			} else {
				filter = new BaseFilter("AtmVpCrossConn");
				filter.setQueryElement("lowLgid", inAal2.getLineGroupId().getCurrentValueAsString());
				filter.setQueryElement("lowVpi", inAal2.getVpi().getCurrentValueAsString());
				rsp = listChildren(deviceData, filter);
				if (rsp != null && rsp.size() > 0) {
					vpXConnData = (CSAtmVpCrossConnData) rsp.getCommonResponseElement(0).getData();
					// sanity check
					lgId = vpXConnData.getHiLgid().getCurrentValue();
					if(lgId !=igLgId){
						throw new ZMSException("CS_VP_IG_MISMATCH_ERROR");
					}
					vpi = vpXConnData.getHiVpi().getCurrentValue();
				} 
			}
		}
		Debug.trace("ConfigService", 3, 
		"CSBulkAal2SubVoiceConnBL.getVpiOnVG: incomingLgId = " + lgId + ", igLgId" + igLgId);
		// This returns -1 when neither side of any VP cross connect matches.
		return vpi;
	}

 	protected int getUplinkLgIdOnGR303VG(int incomingLgId, int aal2LgId)
 		throws ZMSException {
 		Debug.trace("ConfigService", 3, 
			"CSBulkAal2SubVoiceConnBL.getUplinkLgIdOnGR303VG(): incomingLgId = " + incomingLgId +
			", aal2LgId" + aal2LgId);
 		
 		//check Gr303LineMap table
		BaseFilter filter=new BaseFilter("Gr303LineMap");
		filter.setQueryElement("dsnLgId",""+incomingLgId);
		CommonResponse rsp = listChildren(deviceData, filter);
		// the dsn Lg id is in the Gr303LineMap table 
   		if ( rsp!=null && rsp.size() > 0 ) {
   			// The DSN line group maps to an uplink only when it appears in the map table. It
   			// resolves through a cross connect on the AAL2 line group, and falls back to the
   			// incoming line group when none is found.
   			int lgId = getLgIdViaXConn(aal2LgId);
   			if(lgId >0){
				return lgId;
   			}
		} 
		//it doesn't have uplink
		return incomingLgId;
 	}
 	
 	protected int getUplinkLgIdOnV52VG(int incomingLgId, int aal2LgId)
 		throws ZMSException {
 		Debug.trace("ConfigService", 3, 
			"CSBulkAal2SubVoiceConnBL.getUplinkLgIdOnV52VG(): incomingLgId = " + incomingLgId);
 
 	//check V52Link table
		BaseFilter filter=new BaseFilter("V52Link");
		filter.setQueryElement("dsnLgId",""+incomingLgId);
		CommonResponse rsp = listChildren(deviceData, filter);
		// the dsn Lg id is in the V52Link table 
   		if ( rsp!=null && rsp.size() > 0 ) {
   			int lgId = getLgIdViaXConn(aal2LgId);
   			if(lgId >0){
				return lgId;
   			}
		} 
		//it doesn't have uplink
		return incomingLgId;
 	}

 	/**
 	 * VP cross connects are searched before VC cross connects, high side before low side, and the
 	 * first element of the first non-empty list wins. The method returns -1 when there is no
 	 * uplink.
 	 */
 	protected int getLgIdViaXConn(int aal2LgId)
 			throws ZMSException {
 		CSAtmVpCrossConnData vpXConnData = null;
 		CSATMVcCrossConnData vcXConnData = null;
 		int lgId = -1;
		BaseFilter filter = new BaseFilter("AtmVpCrossConn");
		filter.setQueryElement("hiLgid", ""+aal2LgId);
		CommonResponse rsp = listChildren(deviceData, filter);
		if (rsp != null && rsp.size() > 0) {
			vpXConnData = (CSAtmVpCrossConnData) rsp.getCommonResponseElement(0).getData();
			lgId = vpXConnData.getLowLgid().getCurrentValue();
			return lgId;
		} else {
			filter = new BaseFilter("AtmVpCrossConn");
			filter.setQueryElement("lowLgid", ""+aal2LgId);
			rsp = listChildren(deviceData, filter);
			if (rsp != null && rsp.size() > 0) {
				vpXConnData = (CSAtmVpCrossConnData) rsp.getCommonResponseElement(0).getData();
				lgId = vpXConnData.getHiLgid().getCurrentValue();
				return lgId;
			} 
		}
		filter = new BaseFilter("ATMVcCrossConn");
		filter.setQueryElement("hiLgid", ""+aal2LgId);
		rsp = listChildren(deviceData, filter);
		if (rsp != null && rsp.size() > 0) {
			vcXConnData = (CSATMVcCrossConnData) rsp.getCommonResponseElement(0).getData();
			lgId = vcXConnData.getLowLgid().getCurrentValue();
			return lgId;
		} else {
			filter = new BaseFilter("ATMVcCrossConn");
			filter.setQueryElement("lowLgid", ""+aal2LgId);
			rsp = listChildren(deviceData, filter);
			if (rsp != null && rsp.size() > 0) {
				vcXConnData = (CSATMVcCrossConnData) rsp.getCommonResponseElement(0).getData();
				lgId = vcXConnData.getHiLgid().getCurrentValue();
				return lgId;
			} 
		}
		//it doesn't have uplink
		return -1;
 		
 	}
  	
	/*
	 * Creates the AAL2 VCL, the Other VCL and the cross connect between them
	 * on the VG card (incoming pvc-->inAal2, outgoing pvc-->igAal2)
	 */
	protected CSAal2VclAtmEndPointData processVG_aal2Pvc(CSBulkAal2SubVoiceConnData bulkSubVoiceConn, int igLgId)
			throws ZMSException {

		CSAal2VclAtmEndPointData inAal2 = bulkSubVoiceConn.getAal2Pvc();
		int autoCreation = (bulkSubVoiceConn.getAutoCreation()).getCurrentValue();

		Debug.trace("ConfigService", 3, 	
		"incoming original LgId=" + inAal2.getLineGroupId().getCurrentValue());
		// The V5.2 lookup is used here even on GR-303 paths, because this method only calls the
		// V5.2 variant.
		int origLgId = getUplinkLgIdOnV52VG(
				  inAal2.getLineGroupId().getCurrentValue(), igLgId);
		Debug.trace("ConfigService", 3, 	
		"desired LgId=" + origLgId);

		// igAal2 for outgoing aal2 PVC
		CSAal2VclAtmEndPointData igAal2 = (CSAal2VclAtmEndPointData) inAal2.clone();
		igAal2.setLineGroupId(igLgId);
		CSAal2VclAtmEndPointData igAal2New = createAal2Pvc(
				bulkSubVoiceConn, igAal2, 1);
		// The type and line group are set again after createAal2Pvc, because a reused existing VCL
		// comes back without the overrides applied.
		igAal2New.setVccAalType(4);
		igAal2New.setLineGroupId(igLgId);
		//Add aal2 VCL End Point on VG card
		CSAal2VclAtmEndPointData aal2Pvc = addAal2Pvc(igAal2New, autoCreation);
		Debug.trace("ConfigService", 3, 
		"---VG card, 1st VCL--- " + aal2Pvc);

		// add additional VCL of Other Type on the uplink
		long key = aal2Pvc.getInstanceKey().getCurrentValue();
		// Clone flag 2 swaps tx and rx so the uplink VCL mirrors the AAL2 direction. Note that
		// createOtherPvc also rewrites inAal2's line group in place.
		CSOtherVclAtmEndPointData otherPvcData = createOtherPvc(inAal2, origLgId, 2);
		// Add VCL end point of other type on VG card
		CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(otherPvcData));
		CSOtherVclAtmEndPointBL otherPvcBL = new CSOtherVclAtmEndPointBL();
		initBL(otherPvcBL);
		CommonResponse rsp = otherPvcBL.add(req);
		if (!CSBLOperUtil.isOk(rsp)) {
			Debug.trace("ConfigService", 1, "Failed to provision an Other VCL.");
			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL  Other VCL created");

		CSOtherVclAtmEndPointData createdOtherPvc = 
			(CSOtherVclAtmEndPointData) rsp.getCommonResponseElement(0).getData();
		Debug.trace("ConfigService", 3, 
		"---VG card, 2nd VCL--- " + createdOtherPvc);

		// create CC between above two VCLs on VG
		//Other VCL data obj on the IG side, used as upstream
		CSOtherVclAtmEndPointData clonePvcData = createOtherPvc(inAal2, igLgId, 1);
		clonePvcData.setVpi(igAal2New.getVpi().getCurrentValue());
		clonePvcData.setVci(igAal2New.getVci().getCurrentValue());

		DeviceHandle dh = (DeviceHandle) deviceData.getHandle();
		/*Obtain group*/
		int group = ((dh.getGroupId()).getCurrentValue());
		BulkCrossConnHandle ccHandle = new BulkCrossConnHandle(dh, group);
		CSBulkVcCrossConnData ccData = new CSBulkVcCrossConnData(ccHandle);
		
		//set up and low vcl in the cross connect.
		ccData.setUpstreamPvc(clonePvcData);
		// The key is set after the PVC is attached, so it relies on the cross connect data holding
		// a reference rather than a copy.
		clonePvcData.setInstanceKey(key);
		ccData.setDownstreamPvc(createdOtherPvc);
		// Autocreation 2 is passed so the cross connect uses the existing end points on both
		// sides.
		ccData.setAutoCreation(2);

		CSSubscriberPortData sub = bulkSubVoiceConn.getSubscriberPort();
		if (sub != null) {
			ccData.setName(sub.getName().getCurrentValue());
		}

		// Add CC on VG card
		req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(ccData));
		CSBulkVcCrossConnBL ccBL = new CSBulkVcCrossConnBL();

		initBL(ccBL);
		rsp = ccBL.add(req);

		if (!CSBLOperUtil.isOk(rsp)) {
			Debug.trace("ConfigService", 1,
					"AAl2->V52: Failed to provision an ATM CC.");
			OperationStatus os = CSBLOperUtil
					.getFirstRealOperationStatus(rsp);
			response.setOverallStatus(os);
			throw new ZMSException(os);
		} 

		Debug.trace("ConfigService", 3, "---VG card, CC--- " + ccData);

		return aal2Pvc;
	}

	protected CSOtherVclAtmEndPointData createOtherPvc(
			CSAal2VclAtmEndPointData inAal2, int otherLgId, int clone) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createOtherPvc() begin");

		CSOtherVclAtmEndPointData pvcData = null;

		if (inAal2 == null) {
			throw new ZMSException("CS_INVALID_DATA");
		}
		Debug.trace("ConfigService", 3, "Aal2 from Client ->> " + inAal2);

		//save some needed info from the incoming AAL2 PVC
		//and set it on the newly created Other PVC object
		int adminStatus = inAal2.getAdminStatus().getCurrentValue();
		String name = "default other:" + inAal2.getName().getCurrentValue();
		int vpi = inAal2.getVpi().getCurrentValue();
		int vci = inAal2.getVci().getCurrentValue();
		int faultType = inAal2.getFaultDetectionType().getCurrentValue();
		// portLgId is the ZInteger held by inAal2 itself, so setting it changes the caller's data.
		// Later callers then see otherLgId.
		ZInteger portLgId = inAal2.getLineGroupId();
		// replace the portLgId with other VCL port LG
		portLgId.setCurrentValue(otherLgId);
		inAal2.setLineGroupId(otherLgId);

		/*Check if OTHER VCC already exists*/
		boolean otherExisting = false;
		BaseFilter filter = null;
		filter = new BaseFilter("OtherVcl_AtmEndPoint");
		filter.setQueryElement("lineGroupId", portLgId.getCurrentValueAsString());
		filter.setQueryElement("vpi", Integer.toString(vpi));
		filter.setQueryElement("vci", Integer.toString(vci));
		CommonResponse listRsp = listChildren(deviceData, filter);
		if ((CSBLOperUtil.isOk(listRsp)) && (listRsp.size() == 1)) {
			Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToV52BL.createOtherPvc(): other Vcl is existing.");
			pvcData = (CSOtherVclAtmEndPointData) listRsp.getCommonResponseElement(0).getData();
			otherExisting = true;
		}

		/*if non-existing create a new Other PVC*/
		if (!otherExisting) {
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createOtherPvc(): Creating a new Vcl...");

			/*Retrieve Atm Logical Port for future Handle creation*/
			Debug.trace("ConfigService", 3, "Obtaining Atm Logical ...");
			CSATMLogicalData atm = null;
			if (portLgId == null) {
				throw new ZMSException("CS_INVALID_DATA");
			}
			atm = getAtmLogicalByLgId(portLgId.getCurrentValue());

			/*set the name of the new Other PVC*/
			StringBuffer baseName = new StringBuffer(64);
			baseName.append(name);
			baseName.append(vpi);
			baseName.append("_");
			baseName.append(vci);

			/*Obtain default Pvc Template */
			CSTemplateData pvcTmpl = null;
			filter = new BaseFilter("OtherVcl_AtmEndPointTemplate");
			filter.setQueryElement("templateCategory", Integer.toString(0));
			CommonResponse resp = getViaFilter(filter);
			if (!CSBLOperUtil.isOk(resp)) {
				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
			}

			/*Use the first template found*/
			CommonResponseElement respElem = null;
			Iterator iter = resp.getKeys();
			if (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				respElem = resp.getCommonResponseElement(next);
			} else {
				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
			}

			/*Create OTHER PVC Handle*/
			ATMLogicalHandle atmHandle = (ATMLogicalHandle) atm
					.getEntityHandle();
			int group = ((atmHandle.getGroupId()).getCurrentValue());
			OtherVclAtmEndPointHandle pvcHandle = new OtherVclAtmEndPointHandle(
					atmHandle, group, 0);

			/*create Other PVC*/
			pvcTmpl = (CSTemplateData) respElem.getData();
			pvcData = new CSOtherVclAtmEndPointData(pvcHandle);

			//set some values to traffic desc index based on template
			int txTd, rxTd;
			// Clone 1 keeps the incoming tx/rx traffic descriptors, and any other value swaps
			// them.
			if (clone == 1) {
				txTd = getTDIndex(
						deviceData, inAal2.getTxTrafficDescrIndex());
				rxTd = getTDIndex(
						deviceData, inAal2.getRxTrafficDescrIndex());
			} else {
				// reverse the tx/rx of the incoming AAL2 PVC
				txTd = getTDIndex(
						deviceData, inAal2.getRxTrafficDescrIndex());
				rxTd = getTDIndex(
						deviceData, inAal2.getTxTrafficDescrIndex());
			}

			/**************Set objects using incoming aal2 pvc data********/
			/*Create all attributes*/
			pvcData.createAllAttributes();

			/*First extract data from pvc template data*/
			pvcData.extractFromAttrList(pvcTmpl.makeDataAttrList());
			pvcData.setLineGroupId(otherLgId);

			/*clear any tx/rx passed from client and set with more appropriate
			 * indexes*/
			pvcData.setLogicalIfIndex(atm.getIfIndex().getCurrentValue());

			/*Other PVC specific modifications*/
			pvcData.setAdminStatus(adminStatus);
			pvcData.setName(baseName.toString());
			pvcData.setTxTrafficDescrIndex(txTd);
			pvcData.setRxTrafficDescrIndex(rxTd);
			pvcData.setVpi(vpi);
			pvcData.setVci(vci);
			pvcData.setFaultDetectionType(faultType);
			// The encapsulation type and the container index are fixed values for every Other VCL
			// built here.
			pvcData.setEncapsType(9);
			pvcData.setOltTrafficContainerIndex(0);

			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createOtherPvc() end");
		}
		return pvcData;
	}

	/**
	 * This maps a V5.2 interface group name to the line group of the AAL2 proxy physical on the
	 * card that holds the group's DSN physical. It returns -1 at any step with no match.
	 */
	protected int getIgLgId(CSV52IgData v52Ig) throws ZMSException {

		String igName = v52Ig.getName().getCurrentValue();
		Debug.trace("ConfigService", 3, 
		"CSBulkAal2ToV52BL.getIgLgId(): processing igName = " + igName);

		//check V52Link table
		BaseFilter filter = new BaseFilter("V52Link");
		CommonResponse resp = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk(resp)) {
			return -1;
		}

		//get v52Link table entry with matched igName
		CommonResponseElement respElem = null;
		Iterator iter = null;
		CSV52LinkData mapData = null;
		if (resp.size() > 0) {
			iter = resp.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement elem = resp
						.getCommonResponseElement(key);
				BaseHandle handle = elem.getHandle();
				mapData = (CSV52LinkData) elem.getData();
				if (igName.equals(mapData.getIgName()
						.getCurrentValueAsString())) {
					break;
				}
				mapData = null; // reset it
			}
		}

		int v52LgId = 0;
		String lgid = null;
		if (mapData != null)
			lgid = mapData.getDsnLgId().getCurrentValueAsString();
		else {
			Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToV52BL.getIgLgId(): get v52Link failed, ig_name = " + igName);
			return -1;
		}
		Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToV52BL.getIgLgId(): DsnLgId = " + lgid + " device=" + deviceData.getName().getCurrentValue());

		//get physical to locate the card
		filter = new BaseFilter("Physical");
		resp = listChildren(deviceData, filter);
		CSPhysicalData phyData = null;
		if (resp.size() > 0) {
			iter = resp.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement elem = resp
						.getCommonResponseElement(key);
				BaseHandle handle = elem.getHandle();
				phyData = (CSPhysicalData) elem.getData();
				if (lgid.equals(phyData.getLineGroupId()
						.getCurrentValueAsString()))
					break;
				phyData = null; // reset it
			}
		}

		BaseHandle cardH = null;
		if (phyData != null) {
			cardH = (BaseHandle) phyData.getEntityHandle().getParentHandle();
			Debug.trace("ConfigService", 3, 
					"CSBulkAal2ToV52BL.getIgLgId(): card hanlde = " + cardH +
					"\n card id" + cardH.getId().getCurrentValueAsString());
		} else {
			Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToV52BL.getIgLgId(): can not find any physical for that DsnLgId ");
			return -1;
		}

		// get all cards and match it out with "cardH"
		filter = new BaseFilter("Card");
		resp = listChildren(deviceData, filter);
		CSCardData cardData = null;
		if (resp.size() > 0) {
			iter = resp.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement elem = resp
						.getCommonResponseElement(key);
				BaseHandle handle = elem.getHandle();
				if (cardH.equals(handle)) {
					cardData = (CSCardData) elem.getData();
					break;
				}
				cardData = null;
			}
		} else {
			Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToV52BL.getIgLgId(): get all cards failed ");
			return -1;
		}

		CSAal2ProxyPhysicalData aal2Data = null;
		// need to check Aal2Phy table 
		if (cardData != null) {
			// May not have this entry
			filter = new BaseFilter("Aal2Proxy_Physical");
			resp = listChildren(cardData, filter);
			if (resp.size() > 0) {
				iter = resp.getKeys();
				while (iter.hasNext()) {
					Integer key = (Integer) iter.next();
					CommonResponseElement elem = resp
							.getCommonResponseElement(key);
					// When a card has several AAL2 proxy physicals, the last one iterated is used.
					aal2Data = (CSAal2ProxyPhysicalData) elem.getData();
				}
			}

			if (aal2Data != null) { // On VG card
				v52LgId = aal2Data.getLineGroupId().getCurrentValue();
			} else {
				// not onVG card
				Debug.trace("ConfigService", 3,"CSBulkAal2ToV52BL.getIgLgId(): not on VG card");
				return -1;
			}

		} else {
			Debug.trace("ConfigService", 3,
					"CSBulkAal2ToV52BL.getIgLgId(): not found Card " + 
					cardH.getId().getCurrentValueAsString());
			return -1;
		}

		return v52LgId;
	}

	/**
	 * This is the GR-303 form of the lookup above. It maps the interface group through the line
	 * map to its DSN physical, then the physical's card, then that card's AAL2 proxy line group,
	 * and returns -1 when nothing matches.
	 */
	protected int getIgLgId(CSGr303CRVData tmpCrv) throws ZMSException {

		String igName = tmpCrv.getIgName().getCurrentValue();
		Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToGr303BL.getIgLgId(): processing igName = " + igName);

		//check Gr303LineMap table
		BaseFilter filter = new BaseFilter("Gr303LineMap");
		CommonResponse resp = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk(resp)) {
			return -1;
		}

		//get gr303LineMap table entry with matched igName
		CommonResponseElement respElem = null;
		Iterator iter = null;
		CSGr303LineMapData mapData = null;
		if (resp.size() > 0) {
			iter = resp.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement elem = resp
						.getCommonResponseElement(key);
				BaseHandle handle = elem.getHandle();
				mapData = (CSGr303LineMapData) elem.getData();
				if (igName.equals(mapData.getIgName()
						.getCurrentValueAsString())) {
					break;
				}
				mapData = null; // reset it
			}
		}

		int gr303LgId = 0;
		String lgid = null;
		if (mapData != null)
			lgid = mapData.getDsnLgId().getCurrentValueAsString();
		else {
			Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToGr303BL.getIgLgId(): get v52Link failed, ig_name = " + igName);
			return -1;
		}
		Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToGr303BL.getIgLgId(): DsnLgId = " + lgid + " device=" +
				deviceData.getName().getCurrentValue());

		//get physical to locate the card
		filter = new BaseFilter("Physical");
		resp = listChildren(deviceData, filter);
		CSPhysicalData phyData = null;
		if (resp.size() > 0) {
			iter = resp.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement elem = resp
						.getCommonResponseElement(key);
				BaseHandle handle = elem.getHandle();
				phyData = (CSPhysicalData) elem.getData();
				if (lgid.equals(phyData.getLineGroupId()
						.getCurrentValueAsString()))
					break;
				phyData = null; // reset it
			}
		}

		BaseHandle cardH = null;
		if (phyData != null) {
			cardH = (BaseHandle) phyData.getEntityHandle().getParentHandle();
			Debug.trace("ConfigService", 3,
					"CSBulkAal2ToGr303BL.getIgLgId(): card hanlde = " + cardH);
		} else {
			Debug.trace("ConfigService", 3, "CSBulkAal2ToGr303BL.getIgLgId(): can not find any physical for that DsnLgId ");
			return -1;
		}

		// get all cards and match it out with "cardH"
		filter = new BaseFilter("Card");
		resp = listChildren(deviceData, filter);
		CSCardData cardData = null;
		if (resp.size() > 0) {
			iter = resp.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement elem = resp
						.getCommonResponseElement(key);
				BaseHandle handle = elem.getHandle();
				if (cardH.equals(handle)) {
					cardData = (CSCardData) elem.getData();
					break;
				}
				cardData = null;
			}
		} else {
			Debug.trace("ConfigService", 3,"CSBulkAal2ToGr303BL.getIgLgId(): get all cards failed ");
			return -1;
		}

		CSAal2ProxyPhysicalData aal2Data = null;
		// need to check Aal2Phy table 
		if (cardData != null) {
			// May not have this entry
			filter = new BaseFilter("Aal2Proxy_Physical");
			resp = listChildren(cardData, filter);
			if (resp.size() > 0) {
				iter = resp.getKeys();
				while (iter.hasNext()) {
					Integer key = (Integer) iter.next();
					CommonResponseElement elem = resp
							.getCommonResponseElement(key);
					aal2Data = (CSAal2ProxyPhysicalData) elem.getData();
				}
			}

			if (aal2Data != null) { // On VG card
				gr303LgId = aal2Data.getLineGroupId().getCurrentValue();
			} else {
				// not onVG card
				Debug.trace("ConfigService", 3,
						"CSBulkAal2ToGr303BL.getIgLgId(): not on VG card");
				return -1;
			}

		} else {
			Debug.trace("ConfigService", 3,
					"CSBulkAal2ToGr303BL.getIgLgId(): not found Card " + 
					cardH.getId().getCurrentValueAsString());
			return -1;
		}

		return gr303LgId;
	}

	/*
	 * Checks whether the given VPI is VP switched under the given end point.
	 */
	protected boolean isAal2VpSwitchingOnVG(
			CSAtmEndPointData inAal2, int vpi) {
		boolean isVpSwitching = false;
		CommonResponse listRsp;
		BaseFilter filter = null;
		filter = new BaseFilter("AtmVpi");
		filter.setQueryElement("vpi", vpi);
		filter.setQueryElement("switchType", 1);
		try {
			listRsp = listChildren(inAal2, filter);
			// Per end point, exactly one matching VP switched VPI entry is required. The
			// device-wide check below accepts one or more.
			if ((CSBLOperUtil.isOk(listRsp)) && (listRsp.size() == 1)) {
				isVpSwitching = true;
			}
		} catch (ZMSException ex) {
			isVpSwitching = false;
		}
		return isVpSwitching;
	}

	protected boolean isAal2VpSwitchingOnDevice(int vpi) {
		boolean isVpSwitching = false;
		CommonResponse listRsp;
		BaseFilter filter = null;
		filter = new BaseFilter("AtmVpi");
		filter.setQueryElement("vpi", vpi);
		filter.setQueryElement("switchType", 1);
		try {
			listRsp = listChildren(deviceData, filter);
			if ((CSBLOperUtil.isOk(listRsp)) && (listRsp.size() >= 1)) {
				isVpSwitching = true;
			}
		} catch (ZMSException ex) {
			isVpSwitching = false;
		}
		return isVpSwitching;
	}

}
