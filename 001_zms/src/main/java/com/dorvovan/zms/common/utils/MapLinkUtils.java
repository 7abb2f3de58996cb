/*
 * Keeps map-link records between devices and region groupings in step with what devices report
 * about their RPR ring neighbours. setMapLinkIds fills a link record's endpoint device ids and
 * each endpoint's chain of region ids, storing the lower device id as node 1. getMapLinkData
 * filters a list of such records by a pair of endpoints. updateRprLinksFromDevice walks a device's
 * SNMP topology table for one interface. For each neighbour one hop away, it uses
 * getRprMapLinkData to find the stored link, then deletePhysicalLink and addRprPhysicalLink to
 * replace or create it. Codes 66 and 67 choose the ring side and whether the reporting device goes
 * in the right-node or left-node field.
 */
package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MapLinkHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

public class MapLinkUtils {

	/**
	 * SNMP column name prefixes: the interface index and then a row suffix are appended to each,
	 * so the three columns can be walked row by row in parallel.
	 */
	private final static String EAST_HOP = "rprTopoImageRinglet0Hops.";
	private final static String WEST_HOP = "rprTopoImageRinglet1Hops.";
	private final static String INET_ADDR = "rprTopoImageInetAddress.";
	/**
	 * creates maplink and sets parameters
	 * 
	 * @param fromNodeHandle
	 * @param toNodeHandle
	 * @param mapLinkData
	 */
	public static void setMapLinkIds(EntityHandle fromNodeHandle, EntityHandle toNodeHandle,
			CSMapLinkData mapLinkData) {

		// Orders the endpoints by device id so the same pair fills the record the same way
		// whichever order it is passed in; for ids 12 and 5 the handles are swapped, node 1
		// becomes 5 and node 2 becomes 12.
		if (((ZInteger) fromNodeHandle.getId()).getCurrentValue() > ((ZInteger) toNodeHandle.getId())
				.getCurrentValue()) {
			EntityHandle tempHandle = fromNodeHandle;
			fromNodeHandle = toNodeHandle;
			toNodeHandle = tempHandle;
		}

		mapLinkData.setNode1DeviceId(((ZInteger) fromNodeHandle.getId()).getCurrentValue());
		mapLinkData.setNode2DeviceId(((ZInteger) toNodeHandle.getId()).getCurrentValue());

		// The parent's super type tells how deep the node sits. Each deeper level fills its own
		// sub-region id plus every ancestor id up to Region, each looked up with getHandle on the
		// node. A parent of any other super type leaves node 1's region fields unset.
		if (fromNodeHandle.getParentHandle().getSuperType().equals("Region")) {
			mapLinkData.setNode1RegionId(((ZInteger) fromNodeHandle.getHandle("Region").getId()).getCurrentValue());
		} else if (fromNodeHandle.getParentHandle().getSuperType().equals("SubRegionOne")) {
			mapLinkData.setNode1SubRegionId1(((ZInteger) fromNodeHandle.getHandle("SubRegionOne").getId())
					.getCurrentValue());
			mapLinkData.setNode1RegionId(((ZInteger) fromNodeHandle.getHandle("Region").getId()).getCurrentValue());
		} else if (fromNodeHandle.getParentHandle().getSuperType().equals("SubRegionTwo")) {
			mapLinkData.setNode1SubRegionId2(((ZInteger) fromNodeHandle.getHandle("SubRegionTwo").getId())
					.getCurrentValue());
			mapLinkData.setNode1SubRegionId1(((ZInteger) fromNodeHandle.getHandle("SubRegionOne").getId())
					.getCurrentValue());
			mapLinkData.setNode1RegionId(((ZInteger) fromNodeHandle.getHandle("Region").getId()).getCurrentValue());
		} else if (fromNodeHandle.getParentHandle().getSuperType().equals("SubRegionThree")) {
			mapLinkData.setNode1SubRegionId3(((ZInteger) fromNodeHandle.getHandle("SubRegionThree").getId())
					.getCurrentValue());
			mapLinkData.setNode1SubRegionId2(((ZInteger) fromNodeHandle.getHandle("SubRegionTwo").getId())
					.getCurrentValue());
			mapLinkData.setNode1SubRegionId1(((ZInteger) fromNodeHandle.getHandle("SubRegionOne").getId())
					.getCurrentValue());
			mapLinkData.setNode1RegionId(((ZInteger) fromNodeHandle.getHandle("Region").getId()).getCurrentValue());
		}

		// Same derivation for node 2, using the handle that ended up second after the ordering
		// above.
		if (toNodeHandle.getParentHandle().getSuperType().equals("Region")) {
			mapLinkData.setNode2RegionId(((ZInteger) toNodeHandle.getHandle("Region").getId()).getCurrentValue());
		} else if (toNodeHandle.getParentHandle().getSuperType().equals("SubRegionOne")) {
			mapLinkData.setNode2SubRegionId1(((ZInteger) toNodeHandle.getHandle("SubRegionOne").getId())
					.getCurrentValue());
			mapLinkData.setNode2RegionId(((ZInteger) toNodeHandle.getHandle("Region").getId()).getCurrentValue());
		} else if (toNodeHandle.getParentHandle().getSuperType().equals("SubRegionTwo")) {
			mapLinkData.setNode2SubRegionId2(((ZInteger) toNodeHandle.getHandle("SubRegionTwo").getId())
					.getCurrentValue());
			mapLinkData.setNode2SubRegionId1(((ZInteger) toNodeHandle.getHandle("SubRegionOne").getId())
					.getCurrentValue());
			mapLinkData.setNode2RegionId(((ZInteger) toNodeHandle.getHandle("Region").getId()).getCurrentValue());
		} else if (toNodeHandle.getParentHandle().getSuperType().equals("SubRegionThree")) {
			mapLinkData.setNode2SubRegionId3(((ZInteger) toNodeHandle.getHandle("SubRegionThree").getId())
					.getCurrentValue());
			mapLinkData.setNode2SubRegionId2(((ZInteger) toNodeHandle.getHandle("SubRegionTwo").getId())
					.getCurrentValue());
			mapLinkData.setNode2SubRegionId1(((ZInteger) toNodeHandle.getHandle("SubRegionOne").getId())
					.getCurrentValue());
			mapLinkData.setNode2RegionId(((ZInteger) toNodeHandle.getHandle("Region").getId()).getCurrentValue());
		}

	}

	/**
	 * gets the specific mapLinkData between nodes from the map link data list
	 * 
	 * @param fromNodeHandle
	 * @param toNodeHandle
	 * @param mapLinkDataList
	 * @return Vector contains map link data for the specified nodes
	 */
	public static Vector getMapLinkData(EntityHandle fromNodeHandle, EntityHandle toNodeHandle, List mapLinkDataList) {
		// Returns every record in the list that joins the two endpoints in either direction. Each
		// handle's id is compared with the field matching its super type: device ids for Device,
		// and the sub-region id of the same level for SubRegionOne, Two or Three. Only the ten
		// pairings below are checked. Any other pairing, such as a Region or a SubRegionOne with a
		// SubRegionTwo, yields an empty vector, as does an empty list.
		Vector mapLinkDataVec = new Vector();
		CSMapLinkData mapLinkData = null;
		int fromNodeHandleID = ((ZInteger) fromNodeHandle.getId()).getCurrentValue();
		int toNodeHandleID = ((ZInteger) toNodeHandle.getId()).getCurrentValue();
		
		for (int i = 0; i < mapLinkDataList.size(); i++) {
			mapLinkData = (CSMapLinkData) mapLinkDataList.get(i);

			int node1DeviceId = mapLinkData.getNode1DeviceId().getCurrentValue();
			int node2DeviceId = mapLinkData.getNode2DeviceId().getCurrentValue();

			int node1SubRegionId1 = mapLinkData.getNode1SubRegionId1().getCurrentValue();
			int node2SubRegionId1 = mapLinkData.getNode2SubRegionId1().getCurrentValue();

			int node1SubRegionId2 = mapLinkData.getNode1SubRegionId2().getCurrentValue();
			int node2SubRegionId2 = mapLinkData.getNode2SubRegionId2().getCurrentValue();

			int node1SubRegionId3 = mapLinkData.getNode1SubRegionId3().getCurrentValue();
			int node2SubRegionId3 = mapLinkData.getNode2SubRegionId3().getCurrentValue();

			mapLinkData.getLinkType().getCurrentValue();

			if ((fromNodeHandle.getSuperType().equals("Device")) && (toNodeHandle.getSuperType().equals("Device"))) {
				// Example: from id 7 and to id 9 match a record holding node1=9, node2=7 through
				// the second clause.
				if (((fromNodeHandleID == node1DeviceId) && (toNodeHandleID == node2DeviceId))
						|| ((fromNodeHandleID == node2DeviceId) && (toNodeHandleID == node1DeviceId))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("Device"))
					&& (toNodeHandle.getSuperType().equals("SubRegionOne"))) {
				if (((fromNodeHandleID == node1DeviceId) && (toNodeHandleID == node2SubRegionId1))
						|| ((fromNodeHandleID == node2DeviceId) && (toNodeHandleID == node1SubRegionId1))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("SubRegionOne"))
					&& (toNodeHandle.getSuperType().equals("Device"))) {
				if (((fromNodeHandleID == node1SubRegionId1) && (toNodeHandleID == node2DeviceId))
						|| ((fromNodeHandleID == node2SubRegionId1) && (toNodeHandleID == node1DeviceId))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("SubRegionOne"))
					&& (toNodeHandle.getSuperType().equals("SubRegionOne"))) {
				if (((fromNodeHandleID == node1SubRegionId1) && (toNodeHandleID == node2SubRegionId1))
						|| ((fromNodeHandleID == node2SubRegionId1) && (toNodeHandleID == node1SubRegionId1))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("Device"))
					&& (toNodeHandle.getSuperType().equals("SubRegionTwo"))) {
				if (((fromNodeHandleID == node1DeviceId) && (toNodeHandleID == node2SubRegionId2))
						|| ((fromNodeHandleID == node2DeviceId) && (toNodeHandleID == node1SubRegionId2))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("SubRegionTwo"))
					&& (toNodeHandle.getSuperType().equals("Device"))) {
				if (((fromNodeHandleID == node1SubRegionId2) && (toNodeHandleID == node2DeviceId))
						|| ((fromNodeHandleID == node2SubRegionId2) && (toNodeHandleID == node1DeviceId))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("SubRegionTwo"))
					&& (toNodeHandle.getSuperType().equals("SubRegionTwo"))) {
				if (((fromNodeHandleID == node1SubRegionId2) && (toNodeHandleID == node2SubRegionId2))
						|| ((fromNodeHandleID == node2SubRegionId2) && (toNodeHandleID == node1SubRegionId2))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("Device"))
					&& (toNodeHandle.getSuperType().equals("SubRegionThree"))) {
				if (((fromNodeHandleID == node1DeviceId) && (toNodeHandleID == node2SubRegionId3))
						|| ((fromNodeHandleID == node2DeviceId) && (toNodeHandleID == node1SubRegionId3))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("SubRegionThree"))
					&& (toNodeHandle.getSuperType().equals("Device"))) {
				if (((fromNodeHandleID == node1SubRegionId3) && (toNodeHandleID == node2DeviceId))
						|| ((fromNodeHandleID == node2SubRegionId3) && (toNodeHandleID == node1DeviceId))) {
					mapLinkDataVec.add(mapLinkData);
				}
			} else if ((fromNodeHandle.getSuperType().equals("SubRegionThree"))
					&& (toNodeHandle.getSuperType().equals("SubRegionThree"))) {
				if (((fromNodeHandleID == node1SubRegionId3) && (toNodeHandleID == node2SubRegionId3))
						|| ((fromNodeHandleID == node2SubRegionId3) && (toNodeHandleID == node1SubRegionId3))) {
					mapLinkDataVec.add(mapLinkData);
				}
			}
		}

		return mapLinkDataVec;
	}
	
	/**
	 * Retrieve rpr neighbors attached to the specified interface of a device 
	 * and update the map link accordingly
	 * 
	 * @param deviceData
	 * @param ifIndex
	 */
	public static void updateRprLinksFromDevice(CSDeviceData deviceData, int ifIndex) {
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(deviceData.getDeviceIP(),
				deviceData.getPrefCommName(),deviceData.getPrefCommName());
		
		// For ifIndex 3 the walk starts at "rprTopoImageRinglet0Hops.3" and its two sibling
		// columns at the same index.
		String eastHopOid = new StringBuffer().append(EAST_HOP).append(ifIndex).toString();
		String westHopOid = new StringBuffer().append(WEST_HOP).append(ifIndex).toString();
		String hopIPOid = new StringBuffer().append(INET_ADDR).append(ifIndex).toString();
		// The trailing dot keeps rows of another interface out of the walk: rows of ifIndex 30,
		// "...Hops.30.x", do not start with "...Hops.3.".
		String eastRowPrefix = eastHopOid + ".";
		String westRowPrefix = westHopOid + ".";
		String hopIPRowPrefix = hopIPOid + ".";
		String eastHopValue=null, westHopValue=null, hopIPValue=null;
		
		// Record whether a one-hop neighbour was seen on each side; they are read after the walk
		// to drop stored links the device no longer reports.
		boolean eastHopeFound = false, westHopeFound = false;
		
		try {
			CSMapLinkData mapLinkDataInDB=null;
			
			// Walks the three columns together with get-next; the walk ends as soon as any
			// returned OID leaves this interface's rows of its column, so all three must stay
			// aligned row by row.
			while(eastHopOid.startsWith(EAST_HOP) && westHopOid.startsWith(WEST_HOP) && hopIPOid.startsWith(INET_ADDR)){
				// A new protocol object is built for each step, so that one GET_NEXT request
				// carries all three current OIDs.
				NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
				protocol.addToDeviceRep(eastHopOid, null);
				protocol.addToDeviceRep(westHopOid, null);
				protocol.addToDeviceRep(hopIPOid, null);
				protocol.sendToDevice(NWSProtocol.GET_NEXT);
				// Values are read under the requested OIDs before those OIDs are overwritten with
				// the next OIDs the device returned.
				eastHopValue = protocol.extractFromDeviceRep(eastHopOid);
				westHopValue = protocol.extractFromDeviceRep(westHopOid);
				hopIPValue = protocol.extractFromDeviceRep(hopIPOid);
				eastHopOid = protocol.extractNextFromDeviceRep(eastHopOid);
				westHopOid = protocol.extractNextFromDeviceRep(westHopOid);
				hopIPOid = protocol.extractNextFromDeviceRep(hopIPOid);
				// Checked before the values are used: once any column has run past this
				// interface's rows, the values read in this step belong to other rows or columns
				// and are discarded.
				if(!eastHopOid.startsWith(eastRowPrefix) || !westHopOid.startsWith(westRowPrefix)
						|| !hopIPOid.startsWith(hopIPRowPrefix)){
					break;
				}
				// A non-numeric value throws into the outer catch, which ends the walk and also
				// skips the stale-link cleanup below.
				int eastHopInt = Integer.parseInt(eastHopValue);
				int westHopInt = Integer.parseInt(westHopValue);
				
				// The neighbour is resolved by matching its reported address against stored device
				// IPs; a row whose address matches no device is ignored.
				BaseFilter filter = new BaseFilter("Device");
				filter.setQueryElement("deviceIP", hopIPValue);
				CSDeviceData node2 = (CSDeviceData)CSSTRUtils.submitListRequest(new CSRootData(),filter, 0L);
				
				if(node2 != null){
					// East is tested first, so a row with both hop counts equal to 1 only updates
					// the east side.
					if(eastHopInt == 1){
						// Looks up the stored link in which this device is the right node. It is
						// kept if its left node is already this neighbour; otherwise it is deleted
						// and re-added with the new neighbour.
						mapLinkDataInDB = getRprMapLinkData(deviceData.getHandle().getHandleId(),
								66);
						if(mapLinkDataInDB == null){
							addRprPhysicalLink(deviceData, node2,66);
						}else if(mapLinkDataInDB.getLeftNodeId().getCurrentValue() != node2.getHandle().getHandleId()){
							deletePhysicalLink(mapLinkDataInDB);
							addRprPhysicalLink(deviceData, node2,66);
						}
						eastHopeFound = true;
					}else if(westHopInt == 1){
						// Mirror of the east case: code 67, with the neighbour compared against
						// the stored link's right node.
						mapLinkDataInDB = getRprMapLinkData(deviceData.getHandle().getHandleId(),
								67);
						if(mapLinkDataInDB == null){
							addRprPhysicalLink(deviceData, node2,67);
						}else if(mapLinkDataInDB.getRightNodeId().getCurrentValue() != node2.getHandle().getHandleId()){
							deletePhysicalLink(mapLinkDataInDB);
							addRprPhysicalLink(deviceData, node2,67);
						}
						westHopeFound = true;
					}
				}
			}

			// A side with no one-hop neighbour found during the walk loses its stored link, if it
			// has one.
			if(!eastHopeFound){
				mapLinkDataInDB = getRprMapLinkData(deviceData.getHandle().getHandleId(),
						66);
				if(mapLinkDataInDB != null)
					deletePhysicalLink(mapLinkDataInDB);
			}
			if(!westHopeFound){
				mapLinkDataInDB = getRprMapLinkData(deviceData.getHandle().getHandleId(),
						67);
				if(mapLinkDataInDB != null)
					deletePhysicalLink(mapLinkDataInDB);
			}
		} catch (Exception exp) {
			// Any exception, including a CSSException from an add or delete, is logged and ends
			// the update; links already changed before it stay as they are.
			Debug.katch("NetworkService", exp);
		}

	}
	
	/**
	 * Add Rpr Physical link 
	 * 
	 * @param node1
	 * @param node2
	 * @param trapCode
	 * @throws CSSException
	 */
	public static void addRprPhysicalLink(CSDeviceData node1, CSDeviceData node2,int trapCode) 
	throws CSSException{
		// Attributes are created on the fresh record before setMapLinkIds and the setters below
		// fill them.
		CSMapLinkData mapLinkData = new CSMapLinkData(new MapLinkHandle());
		mapLinkData.createAllAttributes();
		setMapLinkIds((EntityHandle) node1.getHandle(), (EntityHandle) node2.getHandle(),mapLinkData);
		mapLinkData.setMapLinkName("RprPhysicalLink");
		// Link type 1 is the value getRprMapLinkData filters on, so links added here are found
		// again by later updates.
		mapLinkData.setLinkType(1);
		// Code 66 makes node1 the right node and node2 the left; 67 reverses this; any other code
		// leaves both unset. Example: device 10 with east neighbour 20 and code 66 gets right=10,
		// left=20, which getRprMapLinkData(10, 66) then matches by mapRightNode=10.
		if(trapCode == 66){
			mapLinkData.setRightNodeId(((ZInteger) ((EntityHandle) node1.getHandle()).getId()).getCurrentValue());
			mapLinkData.setLeftNodeId(((ZInteger) ((EntityHandle) node2.getHandle()).getId()).getCurrentValue());
		}else if(trapCode == 67){
			mapLinkData.setRightNodeId(((ZInteger) ((EntityHandle) node2.getHandle()).getId()).getCurrentValue());
			mapLinkData.setLeftNodeId(((ZInteger) ((EntityHandle) node1.getHandle()).getId()).getCurrentValue());
		}
		
		CommonResponse response = null;
		// A single-element ADD request addressed to the CS service, sent with the session held by
		// CSSStartup.
		CommonRequest request = new CommonRequest(ZMSRequestTypes.ADD,true,
				CSSStartup.session);
		CommonRequestElement elem = new CommonRequestElement(mapLinkData);
		elem.setRequestingServiceType("CS");
		elem.setRequestedServiceType("CS");
		request.addCommonRequestElement(elem);
		try {
			// A RemoteException is logged and reported to the caller as a CSSException.
			response = (CommonResponse) CSSStartup.cs.add(request);
		} catch (RemoteException e) {
			Debug.trace("ConfigService",1,
					new StringBuffer().append(e).append(" occurred adding RprPhysicalLink for ").append(node1.getNameAndIp()).
					append(" - ").append(node2.getNameAndIp()).toString());
			throw new CSSException("CSS_CS_ADD");
		}

		OperationStatus status = response.getOverallStatus();
		if (status.getStatus() == OperationStatus.SUCCESS) {
			Debug.trace("ConfigService",2,
					new StringBuffer().append("Added RprPhysicalLink for ").append(node1.getNameAndIp()).
					append(" - ").append(node2.getNameAndIp()).toString());
		} else {
			// Only element 0 is examined, since the request carries one element. DS_UCV_MAP_LINK
			// is reported as CSS_UPDATE_IN_PROGRESS; any other error is wrapped together with the
			// response.
			CommonResponseElement rspElem = response.getCommonResponseElement(0);
			OperationStatus elemStatus = rspElem.getStatus();
			if (elemStatus.getErrorName().equals("DS_UCV_MAP_LINK")) {
				Debug.trace("ConfigService",1,
						new StringBuffer().append("RprPhysicalLink exists for device:").
						append(node1.getNameAndIp()).append(" - ").append(node2.getNameAndIp()).toString());
				throw new CSSException("CSS_UPDATE_IN_PROGRESS");
			} else {
				Debug.trace("ConfigService",1,
						new StringBuffer().append("Add RprPhysicalLink failed for ").append(node1.getNameAndIp()).
						append(" - ").append(node2.getNameAndIp()).append(" - ").append(status.getErrorName()).
						append("-").append(elemStatus.getErrorName()).toString());
				throw CSSBaseOper.createServiceFailureException("CSS_CS_ADD", response);
			}
		}
	}

	/**
	 * Deletes the specified map link
	 * 
	 * @param mapLinkData
	 * @throws CSSException
	 */
	public static void deletePhysicalLink(CSMapLinkData mapLinkData) throws CSSException{
		CommonResponse response = null;
		// Mirrors the add path with a single-element DELETE request for the record as it was
		// fetched.
		CommonRequest request = new CommonRequest(ZMSRequestTypes.DELETE,true,
				CSSStartup.session);
		CommonRequestElement elem = new CommonRequestElement(mapLinkData);
		elem.setRequestingServiceType("CS");
		elem.setRequestedServiceType("CS");
		request.addCommonRequestElement(elem);
		try {
			// As in the add path, a RemoteException is logged and reported as a CSSException.
			response = (CommonResponse) CSSStartup.cs.delete(request);
		} catch (RemoteException e) {
			Debug.trace("ConfigService",1,
					new StringBuffer().append(e).append(" occurred deleting PhysicalLink for ").toString());
			throw new CSSException("CSS_CS_DELETE");
		}

		OperationStatus status = response.getOverallStatus();
		if (status.getStatus() == OperationStatus.SUCCESS) {
			Debug.trace("ConfigService",2,
					new StringBuffer().append("Deleted PhysicalLink for ").append(mapLinkData.getHandle().getHandleId()).toString());
		} else {
			// Any non-success result is logged with both the overall and the element error names,
			// then thrown as a service failure.
			CommonResponseElement rspElem = response.getCommonResponseElement(0);
			OperationStatus elemStatus = rspElem.getStatus();
			Debug.trace("ConfigService",1,
					new StringBuffer().append("Delete PhysicalLink failed for ").append(mapLinkData.getHandle().getHandleId()).
					append(" - ").append(status.getErrorName()).append("-").append(elemStatus.getErrorName()).toString());
			throw CSSBaseOper.createServiceFailureException("CSS_CS_DELETE", response);
		}
	}

	/**
	 * Queries database to retrieve mapLinkdata from deviceId and trap Code
	 * 
	 * @param deviceId
	 * @param trapCode
	 * @return
	 */
	public static CSMapLinkData getRprMapLinkData(int deviceId,int trapCode) {
		CSMapLinkData mapLinkData = null;
		try {
			// Matches links of type 1 whose right node (code 66) or left node (code 67) is the
			// device; any other code filters by type alone.
			BaseFilter filter = new BaseFilter("MapLink");
			filter.setQueryElement("mapLinkType", Integer.toString(1));
			if(trapCode == 66){
				filter.setQueryElement("mapRightNode", Integer.toString(deviceId));
			}else if(trapCode == 67){
				filter.setQueryElement("mapLeftNode", Integer.toString(deviceId));
			}
			// The list request's result is cast to a single map-link record.
			mapLinkData = (CSMapLinkData)CSSTRUtils.submitListRequest(new CSRootData(),filter, 0L);
		} catch (Exception e) {
			// Errors are logged and null is returned, the same as no match, so callers treat a
			// failed query as a missing link.
			Debug.katch("FaultService", e);
		}

		return mapLinkData;
	}

}
