package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.Vector;

/**
 * Factory that turns provisioning data into the concrete port, voice connection and end point
 * objects, chosen by device type, connection type or handle sub type.
 */
public class EntityCreator {

	/**
	 * Create a subscriber port for provisioning
	 * 
	 * @param oper
	 *            - Operation object is used to get data from DS
	 * @param entity
	 *            - refer to the object to be provisioned
	 * @return return the concrete SubscriberPort object to operate on
	 * @throws ZMSException
	 *             , Exception
	 */
	public static SubscriberPort createSubscriberPort(CSBLOper oper,
			CSSubscriberPortData entity) throws ZMSException, Exception {

		// The parent handle of a subscriber port is expected to be its device; the cast fails with
		// ClassCastException otherwise.
		DeviceHandle devHandle = (DeviceHandle) entity.getEntityHandle().getParentHandle();
		SubscriberPort subPort = null;
		// Only BAN devices need a lookup in the device; every other supported type maps straight
		// to one class by device type.
		if (TypeUtils.isBAN(devHandle)) {

			CSDeviceData ban = new CSBANDeviceData((BANDeviceHandle) devHandle);
			BaseFilter filter = new BaseFilter("Physical");
			filter.setQueryElement("lineGroupId", entity.getLgId()
					.getCurrentValueAsString());
			// The line group decides the port class, so the Physical child with the entity's lgId
			// is fetched first; an empty or failed list means the lgId does not exist on the
			// device.
			CommonResponse rsp = oper.listChildren(ban, filter);
			CSPhysicalData phy = null;
			if (CSBLOperUtil.isOk(rsp) && rsp.size() > 0) {

				// Only the first match is used; more than one Physical with the same lineGroupId
				// is not treated as an error.
				phy = (CSPhysicalData) (rsp.getCommonResponseElement(0))
						.getData();
			} else {
				Debug.trace("ConfigService", 1,
						"invalid lgId:"
								+ entity.getLgId().getCurrentValueAsString());
				throw new ZMSException("CS_INVALID_DATA");
			}
			// xDSL physical lines get BanSubPort; any other physical kind is treated as a trunk.
			if (phy instanceof CSXdslPhysicalData) {
				subPort = new BanSubPort(entity);
			} else {
				subPort = new BanTrnkSubPort(entity);
			}
		} else if (TypeUtils.isMALC(devHandle)) {

			subPort = new MalcSubPort(entity);
		} else if (TypeUtils.isSechtor(devHandle)) {

			subPort = new S100ASubPort(entity);
		} else if (TypeUtils.isZEdge(devHandle)) {

			subPort = new ZedgeSubPort(entity);
		} else if (TypeUtils.isZRG(devHandle)) {

			subPort = new ZrgSubPort(entity);
		} else {
			// Unknown device types are logged and rejected rather than returning null.
			Debug.trace(
					"ConfigService",
					1,
					"The SUbscriberPort can not be provisioned in this type device: "
							+ devHandle.getType());
			throw new ZMSException("CS_NOT_SUPPORTED");
		}

		return subPort;
	}

	/**
	 * Create subscriber Ports for provisioning, one for each entry of the
	 * given list.
	 * 
	 * @param oper
	 *            - Operation object is used to get data from DS.
	 * @param subData
	 *            - contains objects to be provisioned
	 * @return the list of concrete SubscriberPort objects
	 * @throws Exception
	 */
	public static Vector createSubscriberPorts(CSBLOper oper, Vector subData)
			throws ZMSException, Exception {

		// Output keeps the input order, one port per entry; an empty input gives an empty vector,
		// and the first failing entry aborts the whole call with nothing returned.
		Vector subPorts = new Vector(subData.size());
		CSSubscriberPortData sub = null;
		for (int i = 0; i < subData.size(); i++) {

			sub = (CSSubscriberPortData) subData.get(i);
			subPorts.add(createSubscriberPort(oper, sub));
		}
		return subPorts;
	}

	/**
	 * Create SubVoiceConn objects for provisioning and set its pair of end
	 * points.
	 * <P>
	 * 
	 * @param entity
	 *            - refer to the voice conn to be provisioned
	 * @param points
	 *            - refer the end points, this is in the format of list data
	 * @param pOper
	 *            - Operation object is used to get data from DS
	 * @return return the concrete SubVoiceConn object to operate on
	 * @throws ZMSException
	 *             , Exception
	 */
	public static SubVoiceConn createSubVoiceConn(CSSubVoiceConnData entity,
			Vector points, CSBLOper pOper) throws ZMSException, Exception {

		// Default entity type, overwritten only for connection type 4.
		int lEntityType = 2;
		// Only the first two entries are used; extra entries are ignored, fewer than two is
		// rejected before any object is built.
		if (points.size() < 2) {

			Debug
					.trace("ConfigService", 1,
							"A pair of End Points are required to provision voice a connection");
			throw new ZMSException("CS_INVALID_DATA");
		}

		SubVoiceConn voiceConn = EntityCreator.createSubVoiceConn(entity);

		int type = entity.getConnectionType().getCurrentValue();
		// POTS to AAL2 connections need the entity type of the AAL2 end point
		if (type == 4) {

			// Both end points get the same entity type, taken from whichever of the pair is the
			// Aal2 one, so the pair stays consistent.
			lEntityType = EntityCreator.getEntityTypeForVoiceConn(points, pOper);
			voiceConn.setEndPoint((CSEndPointData) points.get(0), lEntityType);
			voiceConn.setEndPoint((CSEndPointData) points.get(1), lEntityType);
		} else {

			voiceConn.setEndPoint((CSEndPointData) points.get(0));
			voiceConn.setEndPoint((CSEndPointData) points.get(1));
		}
		return voiceConn;
	}

	/**
	 * Use the parameter - entity to determine what kind of VoiceConn will be
	 * created, and create it. The end points are not set.
	 * 
	 * @param entity
	 *            refer to the voice conn to be provisioned
	 * @return return the concrete SubVoiceConn for operator here.
	 * @throws ZMSException
	 *             , Exception
	 */
	public static SubVoiceConn createSubVoiceConn(CSSubVoiceConnData entity)
			throws ZMSException, Exception {

		SubVoiceConn voiceConn = null;
		// Connection type codes map one to one onto SubVoiceConn classes; any code not listed here
		// is rejected, so a new type needs a case here as well.
		int type = entity.getConnectionType().getCurrentValue();
		switch (type) {
		case 4:
			voiceConn = new PotsToAal2(entity);
			break;
		case 7:
			voiceConn = new PotsToV52(entity);
			break;
		case 2:
			voiceConn = new Aal2ToV52(entity);
			break;
		case 11:
			voiceConn = new ElcpAal2ToV52(entity);
			break;
		case 13:
			voiceConn = new EbsToGr303(entity);
			break;
		case 10:
			voiceConn = new VoipToV52(entity);
			break;
		case 19:
			voiceConn = new VoipToEbs(entity);
			break;
		case 5:
			voiceConn = new IsdnToAal2(entity);
			break;
		case 20:
			voiceConn = new IsdnToVoip(entity);
			break;
		case 12:
			voiceConn = new IsdnToV52(entity);
			break;
		case 14:
			voiceConn = new PotsToVoip(entity);
			break;
		case 16:
			voiceConn = new PotsToDsOne(entity);
			break;
		case 6:
			voiceConn = new PotsToGr303(entity);
			break;
		case 3:
			voiceConn = new VoipToGr303(entity);
			break;
		case 1:
			voiceConn = new Aal2ToGr303(entity);
			break;
		default:
			Debug.trace("ConfigService", 1,
					"The type of voice connection is not suported");
			throw new ZMSException("CS_INVALID_DATA");
		}
		return voiceConn;
	}

	/**
	 * Create VoiceEndPt according to the Handler type. CAUTION!!! - Do not set
	 * parent-child relation.
	 * <P>
	 * 
	 * @param entity
	 *            - refer to the end point to be created
	 * @return return the concrete VoiceEndPt object to operate on
	 * @throws ZMSException
	 *             , Exception
	 */
	public static VoiceEndPt createVoiceEndPt(CSEndPointData entity)
			throws ZMSException, Exception {
		VoiceEndPt endPt = null;
		// Sub type is matched by substring in this order, so the first fragment found wins; a sub
		// type containing two of them takes the earlier branch.
		String subType = entity.getHandle().getSubType();
		// An Elcp Aal2 sub type also contains "Aal2" and lands here as a plain Aal2VoiceEndPt; use
		// the overload with an entity type to get ElcpAal2VoiceEndPt.
		if (subType.indexOf("Aal2") > -1) {
			endPt = new Aal2VoiceEndPt((CSSubVoiceAal2EndPointData) entity);
		} else if (subType.indexOf("Gr303") > -1) {
			endPt = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData) entity);
		} else if (subType.indexOf("V52") > -1) {
			endPt = new V52VoiceEndPt((CSSubVoiceV52EndPointData) entity);
		} else if (subType.indexOf("Isdn") > -1) {
			endPt = new IsdnVoiceEndPt((CSSubVoiceIsdnEndPointData) entity);
		} else if (subType.indexOf("Pots") > -1) {
			endPt = new PotsVoiceEndPt((CSSubVoicePotsEndPointData) entity);
		} else if (subType.indexOf("Ebs") > -1) {
			endPt = new EbsVoiceEndPt((CSSubVoiceEbsEndPointData) entity);
		} else if (subType.indexOf("Voip") > -1) {
			// This overload accepts Voip but not DsOne; the entity type overload does the reverse.
			endPt = new VoipVoiceEndPt((CSSubVoiceVoipEndPointData) entity);
		} else {
			throw new ZMSException("CS_NOT_SUPPORTED");
		}
		return endPt;
	}

	/**
	 * Create VoiceEndPt according to the Handler type. CAUTION!!! - Do not set
	 * parent-child relation.
	 * <P>
	 * 
	 * @param entity
	 *            - refer to the end point to be created
	 * @param entityType
	 *            - speficy the instance of VoiceEndPt Object being created.
	 * @return return the concrete VoiceEndPt object to operate on
	 * @throws ZMSException
	 *             , Exception
	 */
	public static VoiceEndPt createVoiceEndPt(CSEndPointData entity,
			int entityType) throws ZMSException, Exception {

		VoiceEndPt endPt = null;
		String subType = entity.getHandle().getSubType();
		if (subType.indexOf("Aal2") > -1) {

			// Entity type 2 and 3 come from getEntityTypeForAal2EndPt; any other value, including
			// -1 or 1, falls back to the plain Aal2 class.
			if (entityType == 2) {

				endPt = new Aal2VoiceEndPtJetStream(
						(CSSubVoiceAal2EndPointData) entity);
			} else if (entityType == 3) {

				// Type 3 requires the data object to be an Elcp Aal2 end point, or the cast fails.
				endPt = new ElcpAal2VoiceEndPt((CSSubVoiceElcpAal2EndPtData) entity);
			} else {

				endPt = new Aal2VoiceEndPt((CSSubVoiceAal2EndPointData) entity);
			}
		} else if (subType.indexOf("Gr303") > -1) {
			endPt = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData) entity);
		} else if (subType.indexOf("V52") > -1) {
			endPt = new V52VoiceEndPt((CSSubVoiceV52EndPointData) entity);
		} else if (subType.indexOf("Isdn") > -1) {
			endPt = new IsdnVoiceEndPt((CSSubVoiceIsdnEndPointData) entity);
		} else if (subType.indexOf("Pots") > -1) {
			endPt = new PotsVoiceEndPt((CSSubVoicePotsEndPointData) entity);
		} else if (subType.indexOf("Ebs") > -1) {
			endPt = new EbsVoiceEndPt((CSSubVoiceEbsEndPointData) entity);
		} else if (subType.indexOf("DsOne") > -1) {
			endPt = new DsOneVoiceEndPt((CSSubVoiceDsOneEndPointData) entity);
		} else {
			throw new ZMSException("CS_NOT_SUPPORTED");
		}
		return endPt;
	}

	/**
	 * Create VoiceEndPt according to the Handler type. CAUTION!!! - Do not set
	 * parent-child relation.
	 * <P>
	 * 
	 * @param entity
	 *            - refer to the end point to be created
	 * @param pOper
	 *            - Operation object is used to get data form DS
	 * @return return the concrete VoiceEndPt object to operate on
	 * @throws ZMSException
	 *             , Exception
	 */
	public static VoiceEndPt createVoiceEndPt(CSEndPointData entity,
			CSBLOper pOper) throws ZMSException, Exception {

		VoiceEndPt endPt = null;
		int lEntityType = -1;
		String subType = entity.getHandle().getSubType();
		// Elcp is tested before Aal2 and both branches do the same lookup; both route through the
		// entity type overload so the device's AAL2 application id picks the class.
		if (subType.indexOf("Elcp") > -1) { 

			lEntityType = EntityCreator
					.getEntityTypeForAal2EndPt(
							(CSSubVoiceAal2EndPointData) entity, pOper);
			endPt = EntityCreator.createVoiceEndPt(entity, lEntityType);
		} else if (subType.indexOf("Aal2") > -1) {

			lEntityType = EntityCreator
					.getEntityTypeForAal2EndPt(
							(CSSubVoiceAal2EndPointData) entity, pOper);
			endPt = EntityCreator.createVoiceEndPt(entity, lEntityType);
		} else {

			endPt = EntityCreator.createVoiceEndPt(entity);
		}
		return endPt;
	}

	/**
	 * Get the Entity Type of the Aal2EndPt when it is a part of the
	 * SubVoiceConn. Note - A pair of end points are contained in pChildList for
	 * a VoiceConn. The first Aal2 end point of the pair is used to determine
	 * the entity type.
	 * 
	 * @param pChildList
	 *            containing a pair of end point
	 * @param pOper
	 *            - Operation object is used to get data form DS
	 * @return entityType
	 * @throws ZMSException
	 */
	public static int getEntityTypeForVoiceConn(Vector pChildList,
			CSBLOper pOper) throws ZMSException {
		CSEndPointData lEndPt = null;
		CSSubVoiceAal2EndPointData lAal2EndPt = null;
		// Only the first two entries are inspected; the first one whose sub type contains "Aal2"
		// is used.
		for (int lIndex = 0; lIndex < 2; lIndex++) {
			lEndPt = (CSEndPointData) pChildList.get(lIndex);
			if (lEndPt.getHandle().getSubType().indexOf("Aal2") > -1) {
				lAal2EndPt = (CSSubVoiceAal2EndPointData) lEndPt;
				break;
			}
		}

		if (lAal2EndPt == null) {
			Debug.trace("ConfigService", 1,
					"Aal2 EndPoint not found in the childList.");
			throw new ZMSException("CS_INVALID_DATA");
		}
		return getEntityTypeForAal2EndPt(lAal2EndPt, pOper);
	}

	/**
	 * Get the Entity Type of the Aal2EndPt. The matching Aal2Vcl_AtmEndPoint
	 * is looked up in the device by vpi, vci and lineGroupId; its
	 * atmVccAal2AppId determines the entityType.
	 * 
	 * @param pAal2EndPt
	 *            - the Aal2 end point
	 * @param pOper
	 *            - Operation object is used to get data form DS
	 * @return entityType
	 * @throws ZMSException
	 */
	public static int getEntityTypeForAal2EndPt(
			CSSubVoiceAal2EndPointData pAal2EndPt, CSBLOper pOper)
			throws ZMSException {
		BaseFilter lFilter = null;
		CommonResponse lRsp = null;
		CSDeviceData lDevice = null;
		EntityHandle lHandle = null;
		int lEntityType = -1;

		// The lookup is done in the device that owns the end point, not in its voice connection.
		lHandle = pAal2EndPt.getEntityHandle().getHandle("Device");
		try {
			lDevice = (CSDeviceData) ZMSDataFactory.createDataByHandle(lHandle);
		} catch (Exception exp) {
			Debug.trace("ConfigService", 1,
					"Aal2VoiceEP contains an invalid parent handle");
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}

		lFilter = new BaseFilter("Aal2Vcl_AtmEndPoint");
		// vpi, vci and lineGroupId together must identify exactly one Aal2Vcl_AtmEndPoint; zero or
		// several matches throw ZMS_DS_LIST_ERROR.
		lFilter.setQueryElement("vpi", Integer.toString(pAal2EndPt.getVPI()
				.getCurrentValue()));
		lFilter.setQueryElement("vci", Integer.toString(pAal2EndPt.getVCI()
				.getCurrentValue()));
		lFilter.setQueryElement("lineGroupId", Integer.toString(pAal2EndPt
				.getLineGroupId().getCurrentValue()));

		lRsp = pOper.listChildren(lDevice, lFilter);

		if (CSBLOperUtil.isOk(lRsp) && lRsp.size() == 1) {
			int lAppId = -1;
			CSAal2VclAtmEndPointData lATMAal2Pvc = null;
			lATMAal2Pvc = (CSAal2VclAtmEndPointData) (lRsp
					.getCommonResponseElement(0)).getData();
			lAppId = lATMAal2Pvc.getAtmVccAal2AppId().getCurrentValue();
			// Application id 255 gives type 2, 0x0c or 0x0e give type 3 and every other value
			// gives type 1; these are the values createVoiceEndPt(entity, entityType) branches on.
			if (lAppId == 255) {

				lEntityType = 2;
			} else if (lAppId == 0x0c || lAppId == 0x0e) {

				lEntityType = 3;
			} else {

				lEntityType = 1;
			}
			return lEntityType;
		} else {
			throw new ZMSException("ZMS_DS_LIST_ERROR");
		}
	}

	/**
	 * Get the Entity Type of the PotsEndPt when it is a part of the
	 * SubVoiceConn. The Aal2 end point of the parent voice connection is
	 * fetched from DS and its entity type is returned.
	 * 
	 * @param pPotsEndPt
	 *            - containing a potsEndPt
	 * @param pOper
	 *            - Operation object is used to get data form DS
	 * @return enityType
	 * @throws ZMSException
	 */
	public static int getEntityTypeForPotsEndPt(
			CSSubVoicePotsEndPointData pPotsEndPt, CSBLOper pOper)
			throws ZMSException {
		CommonResponse lRsp = null;
		CSSubVoiceConnData lSubVoiceConn = null;
		EntityHandle lHandle = null;
		CSSubVoiceAal2EndPointData lAal2EndPt = null;
		// Initial value is never returned; either a looked up type is returned or an exception is
		// thrown.
		int lEntityType = 1;
		lHandle = pPotsEndPt.getEntityHandle().getParentHandle();
		try {
			lSubVoiceConn = (CSSubVoiceConnData) ZMSDataFactory
					.createDataByHandle(lHandle);
		} catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}

		// The parent voice connection must have exactly one Aal2 end point child; otherwise
		// ZMS_DS_LIST_ERROR.
		lRsp = pOper.postListOper(lSubVoiceConn, "SubVoiceAal2_EndPoint");
		if (CSBLOperUtil.isOk(lRsp) && lRsp.size() == 1) {
			lAal2EndPt = (CSSubVoiceAal2EndPointData) (lRsp
					.getCommonResponseElement(0)).getData();
			lEntityType = EntityCreator.getEntityTypeForAal2EndPt(lAal2EndPt,
					pOper);
			return lEntityType;
		} else {
			throw new ZMSException("ZMS_DS_LIST_ERROR");
		}
	}

}
