/*
 * Bulk-provisions voice connections that pair an AAL2 CID on an ATM PVC with a GR-303 CRV on a
 * named interface group. performBulkProvisioning takes the bulk data from the first request
 * element, builds the AAL2 PVC, then template data for the subscriber port, the CRVs and the CIDs,
 * and pushes each CID/CRV pair through streamLineGr303VC. That method adds port, CRV, CID and a
 * SubVoiceConn with its two endpoints, then commits the transaction. Responses of added entities
 * gather in the inherited notifyList, which is cleared after every pair. On failure, handleFailure
 * deletes those entities in rollbackOrder rank, rolls back the transaction and records a per-pair
 * status under voiceCounter.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ListOperationStatus;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.Gr303CRVHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceGr303EndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2Gr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSGr303CRVBL;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSBulkAal2ToGr303BL extends CSBulkAal2SubVoiceConnBL {
	/**
	 * Rollback rank per entity type name, read by arrangeOrderForRollback; with AAL2_GR303_RB_NUM
	 * for SubVoiceConn the ranks run 1 to 5, ending with SubscriberPort at 5.
	 */
	private static Hashtable rollbackOrder = new Hashtable();
	private static int AAL2_GR303_RB_NUM = 1;
	static {
		rollbackOrder.put("ATMCid", new Integer(2));
		rollbackOrder.put("Aal2Vcl_AtmEndPoint", new Integer(3));
		rollbackOrder.put("Gr303CRV", new Integer(4));
		rollbackOrder.put("SubscriberPort", new Integer(5));
	}

	protected void performBulkProvisioning() throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.performBulkProvisioning() begin");

		CSBulkAal2Gr303SubVoiceConnData bulkSubVoiceConn = null;
		try {
			// Any failure here, such as a missing element or data of another class, becomes the
			// generic COMMON_FAILURE.
			bulkSubVoiceConn = (CSBulkAal2Gr303SubVoiceConnData) request
					.getCommonRequestElement(0).getData();
		} catch (Exception e) {
			Debug.trace("ConfigService", 1,
					"BulkAal2ToGr303Data Casting problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}

		// load device
		loadDevice(bulkSubVoiceConn);
		if (3 == debugLevel) {
			Debug.trace("ConfigService", 3,
					"bulkdata from client >> " + bulkSubVoiceConn);
		}

		// check attribute createSubPortOnly first
		ZInteger subPortOnly = bulkSubVoiceConn.getCreateSubPortOnly();
		// Defaults to 2, so the full path runs unless the client sets createSubPortOnly to exactly
		// 1.
		int createSubPortOnly = 2;
		if (subPortOnly != null) {
			createSubPortOnly = subPortOnly.getCurrentValue();
		}

		CSSubscriberPortData subPort = null;

		// Aal2Vcl_AtmEndPoints
		// CSSubscriberPortData
		// Gr303CRVs
		// ATMCids
		if (createSubPortOnly != 1) {
			Debug
					.trace("ConfigService", 3,
							"*************************************** Step 1. Aal2.");
			CSAal2VclAtmEndPointData inAal2 = bulkSubVoiceConn.getAal2Pvc();
			CSAal2VclAtmEndPointData aal2Pvc = null;
			int autoCreation = bulkSubVoiceConn.getAutoCreation()
					.getCurrentValue();
			inAal2.getLineGroupId().getCurrentValue();
			CSGr303CRVData tmpCrv = bulkSubVoiceConn.getGr303Crv();

			// On a non-MALC device the PVC is built from the input as given; otherwise the line
			// group comes from the CRV's interface group. If that group id is not positive,
			// aal2Pvc stays null when it reaches createCids.
			if (!CZFWModelUtils.isTrueMALC(deviceData)) {
				CSAal2VclAtmEndPointData aal2New = createAal2Pvc(
						bulkSubVoiceConn, inAal2, 1);
				aal2Pvc = addAal2Pvc(aal2New, autoCreation);
			} else {
				// for switching
				int igLgId = getIgLgId(tmpCrv);
				boolean useExistingVCLs = bulkSubVoiceConn.useExistingVCLs();

				if (igLgId > 0) {
					int vpi = getVpiOnVG(inAal2, igLgId, useExistingVCLs);
					// A negative VPI from getVpiOnVG sends the PVC through the VG switching path;
					// otherwise the input is rewritten with that VPI and line group before
					// creation.
					if (vpi < 0) {
						Debug
								.trace("ConfigService", 3,
										"VG card, GR303/VC switching on "
												+ igLgId);
						aal2Pvc = processVG_aal2Pvc(bulkSubVoiceConn, igLgId);
					} else {
						inAal2.setVpi(vpi);
						inAal2.setLineGroupId(igLgId);
						CSAal2VclAtmEndPointData aal2New = createAal2Pvc(
								bulkSubVoiceConn, inAal2, 1);
						aal2Pvc = addAal2Pvc(aal2New, autoCreation);
					}
				}
			}

			Debug
					.trace("ConfigService", 3,
							"*************************************** Step 2. SubscriberPort.");
			CSSubscriberPortData inSubPort = bulkSubVoiceConn
					.getSubscriberPort();
			// Only built here; it is added once per pair inside streamLineGr303VC.
			CSSubscriberPortData subPortNew = createSubscriberPort(inSubPort);

			Debug
					.trace("ConfigService", 3,
							"*************************************** Step 3. Crvs.");
			Vector crvList2 = bulkSubVoiceConn.getCrvList();
			Vector cidIds2 = bulkSubVoiceConn.getCidIdList();
			CSGr303CRVData inCrv = bulkSubVoiceConn.getGr303Crv();
			Vector newGr303CrvList = createGr303Crvs(deviceData, inCrv, cidIds2,
					crvList2);

			Debug
					.trace("ConfigService", 3,
							"*************************************** Step 4. Cids.");
			CSATMCidData inCid = bulkSubVoiceConn.getCid();
			// Both lists may be regenerated: with cidIds [5,9] and crvList [10,11,12],
			// createGr303Crvs yields CRVs 10,11 (one per CID) and createCids yields CIDs 5,6,7
			// (one per CRV), so the loop below pairs only two.
			Vector newCidList = createCids(aal2Pvc, inCid, cidIds2, crvList2);

			Debug
					.trace("ConfigService", 3,
							"***************************** Step 5. Streamline Aal2ToGr303 VCs");
			int adminStatus = bulkSubVoiceConn.getAdminStatus()
					.getCurrentValue();

			// Only used to stop the loop: the first failed pair skips every later pair, while
			// earlier pairs stay committed.
			boolean success = true;

			// The loop runs over the CID list and indexes the CRV list with the same i. It stops at
			// the end of the shorter of the two lists.
			for (int i = 0; i < newCidList.size() && i < newGr303CrvList.size(); i++) {
				if (3 == debugLevel) {
					StringBuffer buf = new StringBuffer(32);
					buf.append("<<<<<<<<< VC. ").append(i + 1)
							.append(">>>>>");
					Debug.trace("ConfigService", 3, buf
							.toString());
				}

				CSATMCidData cidNew = (CSATMCidData) newCidList.elementAt(i);
				CSGr303CRVData crvNew = (CSGr303CRVData) newGr303CrvList
						.elementAt(i);

				success = streamLineGr303VC(subPortNew, cidNew, crvNew,
						adminStatus);
				if (!success) {
					break;
				}
			}

			Debug
					.trace("ConfigService", 3,
							"*************************************** The End ***************");
		} else {
			Debug.trace("ConfigService", 3,
					"Creating only a SubscriberPort...");
			CSSubscriberPortData inSubPort = bulkSubVoiceConn
					.getSubscriberPort();
			CSSubscriberPortData newSubPort = createSubscriberPort(inSubPort);
			subPort = addSubscriberPort(newSubPort);
			// handleSuccess is called only after the port add returns, since a failed add throws
			// out of this method.
			handleSuccess();
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.performBulkProvisioning() end");
	}

	/*
	 * Creates a list of Gr303 CRVs.
	 */
	protected Vector createGr303Crvs(CSDeviceData device, CSGr303CRVData inCrv,
			Vector cidList, Vector crvList) throws ZMSException {
		// Looks up the interface group by name under the device and requires exactly one match;
		// zero or several matches throw with the list response's overall status even when that
		// status is OK. The result holds one clone of a template CRV per index.
		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2ToGr303BL.createGr303Crvs() begin");

		if (device == null || inCrv == null)
			throw new ZMSException("CS_INVALID_DATA");

		Vector gr303CrvList = new Vector();

		Debug.trace("ConfigService", 3, "  retrieving Ig.");
		CSGr303IgData gr303Ig = null;
		ZString igName = inCrv.getIgName();
		BaseFilter filter = new BaseFilter("Gr303_Ig");
		filter.setQueryElement("name", igName.getCurrentValue());
		CommonResponse listRsp = listChildren(device, filter);

		if (CSBLOperUtil.isOk(listRsp) && listRsp.size() == 1) {
			gr303Ig = (CSGr303IgData) listRsp.getCommonResponseElement(0)
					.getData();
		} else {
			throw new ZMSException(listRsp.getOverallStatus());
		}

		CSGr303CRVData crvData = createGr303Crv(gr303Ig, inCrv);

		// Vector.clone is shallow, so the caller's crvList is left untouched when crvs is cleared
		// below.
		Vector crvs = (Vector) crvList.clone();

		// With more than one CID the given CRVs are ignored except the first, which starts a
		// consecutive run: crvList [10] and cidList [5,6,7] give CRVs 10,11,12. With one or no CID
		// the list is used as given; an empty crvList with several CIDs makes elementAt(0) throw.
		if (cidList.size() > 1) {
			int startCrv = ((Integer) crvList.elementAt(0)).intValue();
			crvs.clear();
			for (int i = 0; i < cidList.size(); i++) {
				Integer Icrv = new Integer(startCrv + i);
				crvs.add(Icrv);
			}
		}

		for (int i = 0; i < crvs.size(); i++) {
			CSGr303CRVData tmpCrv = (CSGr303CRVData) crvData.clone();
			int crvIndex = ((Integer) crvs.elementAt(i)).intValue();
			tmpCrv.setCrvIndex(crvIndex);
			gr303CrvList.add(tmpCrv);
		}

		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2ToGr303BL.createGr303Crvs() end");

		return gr303CrvList;
	}

	/**
	 * Creates a Gr303 CRV under the given Gr303 Interface Group (IG)
	 */
	protected CSGr303CRVData createGr303Crv(CSGr303IgData gr303Ig,
			CSGr303CRVData inCrv) throws ZMSException {
		// Builds CRV data from the first Gr303CRVTemplate of category 0: the handle carries the
		// IG's group and index 0, template attributes are applied, and the IG name, in-use flag,
		// admin state and signal type are copied from the input. createGr303Crvs sets the real
		// index afterwards.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.createGr303Crv() begin");

		CSGr303CRVData crvData = null;
		Gr303IgHandle igHandle = (Gr303IgHandle) gr303Ig.getEntityHandle();

		CSTemplateData crvTmpl = null;
		BaseFilter filter = new BaseFilter("Gr303CRVTemplate");
		filter.setQueryElement("templateCategory", Integer
				.toString(0));
		CommonResponse resp = getViaFilter(filter);
		if (!CSBLOperUtil.isOk(resp)) {
			throw new ZMSException("CS_MISSING_DEFAULT_CR303CRV");
		}
		CommonResponseElement respElem = null;
		// only the first template is used
		for (Iterator iter = resp.getKeys(); iter.hasNext();) {
			Integer next = (Integer) iter.next();
			respElem = resp.getCommonResponseElement(next);
			int group = igHandle.getGroupId().getCurrentValue();
			Gr303CRVHandle crvHandle = new Gr303CRVHandle(group,
					0, igHandle);
			crvTmpl = (CSTemplateData) respElem.getData();

			crvData = new CSGr303CRVData(crvHandle);
			crvData.createAllAttributes();
			crvData.extractFromAttrList(crvTmpl.makeDataAttrList());
			crvData.setIgName(gr303Ig.getName().getCurrentValue());
			crvData.setInUse(inCrv.getInUse().getCurrentValue());
			crvData.setLocalAdminState(inCrv.getLocalAdminState()
					.getCurrentValue());
			crvData.setSignalType(inCrv.getSignalType().getCurrentValue());

			Debug.trace("ConfigService", 3,
					"CSBulkAal2ToGr303BL.createGr303Crv() end");

			return crvData;
		} // end of for()
		throw new ZMSException("CS_MISSING_DEFAULT_CR303CRV");
	}

	/**
	 * Creates a list of SubVoiceConns each with a pair of two segments
	 * (SubVoiceAal2EndPoint and SubVoiceGr303EndPoint).
	 */
	protected Vector createSubVoiceConns(CSSubscriberPortData subPort,
			Vector cidList, Vector gr303CrvList, boolean esaMode)
			throws ZMSException {
		// Builds one request per CRV, each a copy of the incoming request holding a cloned
		// SubVoiceConn whose child list is the AAL2 endpoint then the GR-303 endpoint;
		// streamLineGr303VC reads the children by that order.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.createSubVoiceConns() begin");

		// The mismatch is only logged; if there are more CRVs than CIDs, the last loop's elementAt
		// on the AAL2 list throws.
		if (cidList.size() != gr303CrvList.size()) {
			Debug.trace("ConfigService", 1,
					"ERROR: Cids and Crvs do not match !!");
		}

		Vector reqList = new Vector();

		// Create a User's SubVoiceConn
		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		subVoiceConn.setConnectionType(1);

		CSSubVoiceAal2EndPointData aal2EndPt = createSubVoiceAal2EndPoint(subVoiceConn);
		CSSubVoiceGr303EndPointData gr303EndPt = createSubVoiceGr303EndPoint(subVoiceConn);

		Vector aal2EndPtList = new Vector();

		// Each clone takes CID index, line group, VPI and VCI from its CID, so the endpoint
		// addresses the circuit that was actually provisioned.
		for (int i = 0; i < cidList.size(); i++) {
			CSATMCidData cid = (CSATMCidData) cidList.elementAt(i);
			CSSubVoiceAal2EndPointData tmpAal2EndPt = (CSSubVoiceAal2EndPointData) aal2EndPt
					.clone();
			tmpAal2EndPt.setCID(cid.getIndex().getCurrentValue());
			tmpAal2EndPt.setLineGroupId(cid.getLineGroupId().getCurrentValue());
			tmpAal2EndPt.setVPI(cid.getVpi().getCurrentValue());
			tmpAal2EndPt.setVCI(cid.getVci().getCurrentValue());

			aal2EndPtList.add(tmpAal2EndPt);
		}

		Vector gr303EndPtList = new Vector();

		for (int i = 0; i < gr303CrvList.size(); i++) {
			CSGr303CRVData crv = (CSGr303CRVData) gr303CrvList.elementAt(i);
			CSSubVoiceGr303EndPointData tmpGr303EndPt = (CSSubVoiceGr303EndPointData) gr303EndPt
					.clone();

			tmpGr303EndPt.setIgName(crv.getIgName().getCurrentValue());
			tmpGr303EndPt.setIgCrv(crv.getCrvIndex().getCurrentValue());
			gr303EndPtList.add(tmpGr303EndPt);
		}

		for (int i = 0; i < gr303CrvList.size(); i++) {
			CommonRequest req = request.createCopy();
			CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData) subVoiceConn
					.clone();
			CommonRequestElement reqElem = new CommonRequestElement(
					tmpSubVoiceConn);
			// child elements

			Vector childList = new Vector(2);
			childList.add(aal2EndPtList.elementAt(i));
			childList.add(gr303EndPtList.elementAt(i));
			reqElem.setChildList(childList);

			req.addCommonRequestElement(reqElem);

			reqList.add(req);
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.createSubVoiceConns() end");

		return reqList;
	}

	/**
	 * Creates a SubVoiceGr303EndPoint under the given subscriber voice
	 * connection.
	 */
	protected CSSubVoiceGr303EndPointData createSubVoiceGr303EndPoint(
			CSSubVoiceConnData subVoiceConn) throws ZMSException {
		// The endpoint handle hangs under the connection handle with the connection's group and
		// index 0; all attributes are created empty, and createSubVoiceConns fills the IG name and
		// CRV later.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.createSubVoiceGr303EndPoint() begin");

		CSSubVoiceGr303EndPointData gr303EndPt = null;
		SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn
				.getEntityHandle();

		int group = subVoiceConnHandle.getGroupId().getCurrentValue();
		SubVoiceGr303EndPointHandle gr303EndPtHandle = new SubVoiceGr303EndPointHandle(
				subVoiceConnHandle, group, 0);
		gr303EndPt = new CSSubVoiceGr303EndPointData(gr303EndPtHandle);
		gr303EndPt.createAllAttributes();

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.createSubVoiceGr303EndPoint() end");

		return gr303EndPt;
	}

	/**
	 * Adds a list of Gr303Crvs. In a case of an error, throws ZMSException.
	 */
	protected Vector addGr303Crvs(Vector gr303CrvList) throws ZMSException {
		// Stops at the first failure, because addGr303Crv throws; CRVs added before it stay added
		// and remain in notifyList for rollback.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.addGr303Crvs() begin");

		Vector newGr303CrvList = new Vector();

		for (int i = 0; i < gr303CrvList.size(); i++) {
			CSGr303CRVData crvData = (CSGr303CRVData) gr303CrvList
					.elementAt(i);
			newGr303CrvList.add(addGr303Crv(crvData));
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.addGr303Crvs() end");

		return newGr303CrvList;
	}

	/*
	 * Adds a Gr303 Crv.
	 */
	protected CSGr303CRVData addGr303Crv(CSGr303CRVData crvData)
			throws ZMSException {
		// Delegates the add to a fresh CSGr303CRVBL initialised from this operation. On failure
		// the first real status becomes the overall response status and is thrown; on success the
		// response joins notifyList so rollback can delete the CRV. The returned data is the first
		// element of the add response.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.addGr303Crv() begin");

		CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(crvData));

		CSGr303CRVBL crvBL = new CSGr303CRVBL();
		initBL(crvBL);

		CommonResponse rsp = crvBL.add(req);
		if (!CSBLOperUtil.isOk(rsp)) {
			Debug.trace("ConfigService", 1,
					"Failed to provision a GR303 Crv.");

			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
			response.setOverallStatus(os);
			throw new ZMSException(os);
		} else {
			notifyList.add(rsp);
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.addGr303Crvs() end");

		return (CSGr303CRVData) rsp.getCommonResponseElement(0).getData();
	}

	/*
	 * Creates a list of ATMCids on the given Aal2 PVC.
	 */
	protected Vector createCids(CSAal2VclAtmEndPointData aal2Pvc,
			CSATMCidData inCid, Vector cidIds, Vector crvList)
			throws ZMSException {
		// Mirror of the CRV expansion: with more than one CRV the CIDs become a consecutive run
		// from the first given CID, one per CRV, so cidIds [20] and crvList [10,11,12] give
		// 20,21,22. The superclass then builds the CID data on aal2Pvc.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.createCids() begin");

		Vector cidList = (Vector) cidIds.clone();

		if (crvList.size() > 1) {
			int startCid = ((Integer) cidIds.elementAt(0)).intValue();
			cidList.clear();
			for (int i = 0; i < crvList.size(); i++) {
				Integer Icid = new Integer(startCid + i);
				cidList.add(Icid);
			}
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.createCids() end");

		return super.createCids(aal2Pvc, inCid, cidList);
	}

	/*
	 * Drills down a full path for one Gr303 VC.
	 */
	protected boolean streamLineGr303VC(CSSubscriberPortData subPortNew,
			CSATMCidData cidNew, CSGr303CRVData crvNew, int adminStatus)
			throws ZMSException {
		// Adds port, CRV and CID in that order, builds the single connection request from the
		// added CID and CRV, adds it and commits. Any exception marks the pair failed; only a
		// ZMSException carries its own status into handleFailure.
		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2ToGr303BL.streamLineGr303VC() begin >>>>>>>>>>");

		CommonRequest req = null;
		CSSubVoiceAal2EndPointData aal2EndPt = null;
		CSEndPointData otherEndPt = null;

		ZMSException zmsExp = null;

		boolean retStatus = true;

		try {
			Debug
					.trace("ConfigService", 3,
							">>>>>>>>>>>>>>>>>>>> Provisioning SubscriberPort...");
			CSSubscriberPortData subPort = addSubscriberPort(subPortNew);

			Debug
					.trace("ConfigService", 3,
							">>>>>>>>>>>>>>>>>>>> Provisioning Gr303 Crv...");
			CSGr303CRVData gr303Crv = addGr303Crv(crvNew);

			Debug
					.trace("ConfigService", 3,
							">>>>>>>>>>>>>>>>>>>> Provisioning Atm Cid...");
			CSATMCidData cid = addCid(cidNew);

			Debug
					.trace("ConfigService", 3,
							">>>>>>>>>>>>>>>>>>>> Provisioning Aal2ToGr303 VCs...");
			Vector cidList = new Vector(1);
			cidList.add(cid);
			Vector gr303CrvList = new Vector(1);
			gr303CrvList.add(gr303Crv);

			Vector subVoiceConnReqList = createSubVoiceConns(subPort, cidList,
					gr303CrvList, false);
			// The endpoints are taken before addSubVoiceConns so a failure there can name both
			// sides; if an earlier step fails they stay null and the status gets no endpoint
			// details.
			req = (CommonRequest) subVoiceConnReqList.elementAt(0);
			Vector childList = req.getCommonRequestElement(0).getChildList();
			aal2EndPt = (CSSubVoiceAal2EndPointData) childList.elementAt(0);
			otherEndPt = (CSEndPointData) childList.elementAt(1);

			addSubVoiceConns(subVoiceConnReqList, adminStatus);
			commitChanges(transId);

			handleSuccess();
		} catch (ZMSException e) {
			retStatus = false;
			zmsExp = e;
		} catch (Exception e) {
			retStatus = false;
		}

		if (!retStatus) {
			OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE, "CS_GR303_AAL2_VC_FAILURE");

			if (aal2EndPt != null && otherEndPt != null) {
				os.setErrorName("CS_GR303_AAL2_VC_FAILURE_INFO");
				os = updateOtherEndPtErrMsg(otherEndPt, os);
				os = updateAal2EndPtErrMsg(aal2EndPt, os);
				Debug.trace("ConfigService", 1, os);
			}

			handleFailure(os, req, zmsExp);
		}

		// Cleared on success and failure alike, so the next pair's rollback covers only its own
		// entities.
		notifyList.clear();

		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2ToGr303BL.streamLineGr303VC() end >>>>>>>>>>");

		return retStatus;
	}

	/*
	 * Handles failure.
	 */
	protected void handleFailure(OperationStatus os, CommonRequest req,
			ZMSException zmsExp) throws ZMSException {
		// Collects the given status, the exception's status if any, and the rollback statuses only
		// when rollback did not fully succeed. It then rolls back and commits the transaction,
		// counts the failure and records the list under voiceCounter.
		Debug
				.trace("ConfigService", 3,
						"CSBulkAal2ToGr303BL.handleFailure() begin...");

		ListOperationStatus los = null;

		los = new ListOperationStatus(os);

		// also add the status of the caught ZMSException
		if (zmsExp != null) {
			OperationStatus eos = zmsExp.getStatus();
			if (eos != null) {
				los.addOperationStatus(eos);
			}
		}

		ListOperationStatus rbOperStatusList = rollbackBulkEntities();

		if (rbOperStatusList.getStatus() != OperationStatus.SUCCESS) {
			for (int j = 0; j < rbOperStatusList.size(); j++) {
				los.addOperationStatus(rbOperStatusList.getOperationStatus(j));
			}
		}

		rollbackChanges(getTransId());
		commitChanges(getTransId());
		failure_counter++;

		// req is null when the failure came before the connection request was built; the bulk data
		// is then reported in its place.
		if (req == null) {
			response.addCommonResponseElement(new Integer(voiceCounter),
					new CommonResponseElement(los, request
							.getCommonRequestElement(0).getData()));
		} else {
			response.addCommonResponseElement(new Integer(voiceCounter),
					new CommonResponseElement(los, req
							.getCommonRequestElement(0).getData()));
		}

		voiceCounter++;

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.handleFailure() end...");
	}

	/*
	 * Arranges order for rollback.
	 */
	protected Vector arrangeOrderForRollback(Vector notifyList) {
		// Keys each response by the rank of its entity type and orders them with sortHashKeys. One
		// response is kept per rank, so a later entity of the same type replaces an earlier one. A
		// type missing from rollbackOrder gives a null key, put throws, and the unordered
		// notifyList is returned.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.arrangeOrderForRollback() begin...");

		Hashtable rollbackList = new Hashtable();
		Vector orderedNotifyList = new Vector();
		try {
			if (notifyList != null && notifyList.size() > 0) {
				int count = notifyList.size();
				CSEntityData data;
				CommonResponse rsp;
				for (int i = 0; i < count; i++) {
					rsp = (CommonResponse) notifyList.elementAt(i);
					data = (CSEntityData) rsp.getCommonResponseElement(
							new Integer(0)).getData();
					String objectType = data.getHandle().getType()
							.getCurrentValueAsString();
					if (objectType.equals("SubVoiceConn")) {
						rollbackList.put(new Integer(AAL2_GR303_RB_NUM), rsp);
					} else {
						rollbackList.put(rollbackOrder.get(objectType), rsp);
					}
				}
			}

			Vector sortedKeys = sortHashKeys(rollbackList);
			for (int j = 0; j < sortedKeys.size(); j++) {
				orderedNotifyList.add(rollbackList.get(sortedKeys.elementAt(j)));
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			orderedNotifyList = notifyList;
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.arrangeOrderForRollback() end...");

		return orderedNotifyList;
	}

	/*
	 * Rollback bulk entities.
	 */
	protected ListOperationStatus rollbackBulkEntities() {
		// Deletes each recorded entity through the BL that CSEntityDataUtil builds for its type,
		// reusing one DELETE copy of the request that is cleared before each entity. Each entity's
		// failure is caught on its own, so later entities are still tried; the result is SUCCESS
		// only when nothing failed.
		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.rollbackBulkEntities() begin");

		CommonResponse rsp = null;
		CSEntityData entityData = null;
		CommonRequest req = request.createCopy();
		req.setReqType(ZMSRequestTypes.DELETE);
		ListOperationStatus los = new ListOperationStatus();

		Vector orderedNotifyList = arrangeOrderForRollback(notifyList);

		for (int i = 0; i < orderedNotifyList.size(); i++) {
			try {
				req.clear();
				// The SNMP rollback cache of the transaction is cleaned before every delete, not
				// once per rollback.
				cleanUpSnmpRollbackCache(getTransId());

				entityData = (CSEntityData) ((CommonResponse) orderedNotifyList
						.elementAt(i)).getCommonResponseElement(new Integer(0))
						.getData();
				CSBLOper blOper = CSEntityDataUtil.createBL(entityData);

				if (blOper == null) {
					throw new ZMSException("CS_NO_CREATE_BLOPER");
				}

				initBL(blOper);

				CommonRequestElement reqElem = null;
				reqElem = new CommonRequestElement(entityData);
				req.addCommonRequestElement(reqElem);
				rsp = blOper.delete(req);

				OperationStatus os = rsp.getOverallStatus();

				if (os.getStatus() != OperationStatus.SUCCESS) {
					String errorName = rsp.getOverallStatus().getErrorName();
					// an entity that is already gone is not an error
					if (!errorName.equals("CS_DS_GET_FAILURE")
							&& !errorName.equals("DS_DELETE_GET_ERROR")) {
						throw new ZMSException("CS_DELETE_ERROR");
					}
				}

			} catch (Exception e) {
				Debug.katch("ConfigService", e);
				Debug
						.trace(
								"ConfigService",
								1,
								"Error while attempting to rollback during bulk voice provisioning..."
										+ e);
				OperationStatus os = new OperationStatus(
						OperationStatus.FAILURE,
						"CS_ENTITY_ROLLBACK_FAILED");
				os.addDescriptionTag(entityData.getEntityHandle().getType()
						.getCurrentValueAsString());
				los.addOperationStatus(os);
			}
		}

		if (los.size() == 0) {
			los.setStatus(OperationStatus.SUCCESS);
			los.setErrorName("CS_ROLLBACK_SUCCESS");
		} else {
			los.setStatus(OperationStatus.FAILURE);
			los.setErrorName("CS_ROLLBACK_FAILURE");
		}

		Debug.trace("ConfigService", 3,
				"CSBulkAal2ToGr303BL.rollbackBulkEntities() end");

		return los;
	}

	/**
	 * Builds text of the form "GR303 side (igname/igcrv): name/crv"; the cast throws
	 * ClassCastException unless otherEndPt is a GR-303 endpoint.
	 */
	protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt)
			throws ZMSException {
		CSSubVoiceGr303EndPointData gr303EndPt = (CSSubVoiceGr303EndPointData) otherEndPt;

		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("GR303 side (igname/igcrv): ");
		errMsg.append(gr303EndPt.getIgName().getCurrentValue()).append("/");
		errMsg.append(gr303EndPt.getIgCrv().getCurrentValue());

		return errMsg.toString();

	}

	/**
	 * Appends the IG name and the CRV index as two description tags to the given status and
	 * returns that same object.
	 */
	protected OperationStatus updateOtherEndPtErrMsg(CSEndPointData otherEndPt,
			OperationStatus os) throws ZMSException {
		CSSubVoiceGr303EndPointData gr303EndPt = (CSSubVoiceGr303EndPointData) otherEndPt;

		os.addDescriptionTag(gr303EndPt.getIgName().getCurrentValue());
		os.addDescriptionTag(gr303EndPt.getIgCrv().getCurrentValueAsString());

		return os;
	}
}
