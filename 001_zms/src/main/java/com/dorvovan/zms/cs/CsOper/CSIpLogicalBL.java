/*
 * Handles add, delete and modify requests for IP logical objects on a device. Add and delete each
 * pick one provisioning handler by testing the IP's kind in a fixed order. They then run it
 * through execute, which applies it to every request element and records one response element per
 * key. Adding an IP that names a GPON port first finds or creates that port and copies its line
 * group values onto the IP; a port created this way is deleted again if the add fails. Validation
 * refuses deletes of IPs still used by multicast maps, and offline name changes rewrite the SSP
 * prefix before a modify.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DeleteHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddFloatingIpHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOatmHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOnBridgeHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOnGponHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddOssIpOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DeleteFloatingIpHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DeleteIpHostHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DeleteIpOatmHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DeleteIpOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DeleteIpOnBridgeHandler;

import java.util.Iterator;

public class CSIpLogicalBL extends CSLogicalBL {

	/**
	 * Picks a delete handler from the first request element's IP. The tests run in this order, so
	 * an IP that is both floating and over Ethernet gets the floating handler. Network interfaces
	 * and over-ATM IPs share the ATM handler, while far-end hosts and unmatched IPs use the
	 * generic one.
	 */
	protected void defaultDeleteOper() throws ZMSException {
		// Get device rep
		Debug.trace("ConfigService", 3,
					"CSIpLogicalBL.defaultDeleteOper() begin");
		CSIpLogicalData ip = (CSIpLogicalData)
							request.getCommonRequestElement(0).getData();
		// The IP's parent handle is its device; both the transaction and the GEM port check below
		// use it.
		DeviceHandle dev = (DeviceHandle)ip.getEntityHandle().getParentHandle();

		TransactionOper transOper = new TransactionOper(this.offline, this.session,
																		this.transId, dev);
		ProvHandler handler = null;
		StringBuffer debugStr = new StringBuffer();
		debugStr.append("CSIpLogicalBL.defaultDeleteOper() data, ip=").
						append(ip.getAddr().getCurrentValueAsString()).
						append(",lowerIf=").append(ip.getLowerIfIndex().getCurrentValue()).
						append(",vpi=").append(ip.getVpi().getCurrentValue()).
						append(",vci=").append(ip.getVci().getCurrentValue());
		Debug.trace("ConfigService", 3, debugStr.toString());
		if (IpUtils.isFloating(ip)) {
			Debug.trace("ConfigService", 3,
						"CSIpLogicalBL.defaultDeleteOper() DeleteFloatingIpHandler");
			handler = new DeleteFloatingIpHandler();
		} else if (isIpOnBridge(ip)) {
			handler = new DeleteIpOnBridgeHandler();

		} else if (IpUtils.isNtwkInterface(ip)) {
			Debug.trace("ConfigService", 3,
						"CSIpLogicalBL.defaultDeleteOper() isNtwkInterface DeleteIpOatmHandler");
			handler = new DeleteIpOatmHandler();

		} else  if (IpUtils.isNearEndHost(ip)) {
			Debug.trace("ConfigService", 3,
						"CSIpLogicalBL.defaultDeleteOper() isNearEndHost DeleteIpHostHandler");
			handler = new DeleteIpHostHandler();

		} else if (IpUtils.isFarEndHost(ip)) {
			Debug.trace("ConfigService", 3,
						"CSIpLogicalBL.defaultDeleteOper() farend DeleteHandler");
			handler = new DeleteHandler();

		} else if (IpUtils.isOverEther(ip)) {
			Debug.trace("ConfigService", 3, "CSIpLogicalBL.defaultDeleteOper() DeleteIpOetherHandler");
			handler = new DeleteIpOetherHandler();
		} else if (IpUtils.isOverAtm(ip)) {
			Debug.trace("ConfigService", 3,
						"CSIpLogicalBL.defaultDeleteOper() isOverAtm DeleteIpOatmHandler");
			handler = new DeleteIpOatmHandler();
		} else {
			Debug.trace("ConfigService", 3,
						"CSIpLogicalBL.defaultDeleteOper() default DeleteHandler");
			handler = new DeleteHandler();
		}
		// Runs the chosen handler on every element of the request, not only on the first one
		// tested above.
		execute(transOper, handler);

		// If the device supports dynamic gem ports, remove the gpon port
		// if it is no longer in use.
		if (TypeUtils.isGponDynamicGemPortsSupported(dev.getTypeAsString(),
											getDeviceVersion(ip)) &&
											handler.getResponseElement().getStatus().isSuccess()) {
			// Runs only after a successful delete, and only for device types and versions with
			// dynamic GEM ports. It is passed the handler's response element, which belongs to the
			// last element processed.
			deleteGponPortIfNecessary(ip, handler.getResponseElement());
		}

	}

	/**
	 * Adds the IP described by the first request element, preparing its GPON port and SSP before
	 * choosing a handler.
	 */
	protected void defaultAddOper() throws ZMSException {
		// Records whether this call created the GPON port, so that only a port created here is
		// deleted on failure.
		boolean gponPortWasCreated = false;
		CSGponPortPhysicalData gponPort = null;

		CSIpLogicalData ip = (CSIpLogicalData)
							request.getCommonRequestElement(0).getData();

		int lgId = ip.getLineGroupId().getCurrentValue();
		CSPhysicalData phyData = null;
		boolean isAdslFallbackPhy = false;
		// A line group id of 0 means none is set, so no physical is looked up and the ADSL
		// fallback flag stays false.
		if (lgId != 0) {
			// get the Physical of the line group on the device
			phyData = getPhysicalByLgId(getDeviceData(), lgId);
			isAdslFallbackPhy = TypeUtils.isAdslFallbackPhysical(phyData.getEntityHandle());
		}

		// Get device rep
		DeviceHandle dev = (DeviceHandle)ip.getEntityHandle().getParentHandle();

		TransactionOper transOper = new TransactionOper(this.offline, this.session,
																		this.transId, dev);

		// If a gpon port is given, make sure that the gpon port exists.
		// If one does not, then we create it.
		if (ip.getGponPortId() != null && ip.getGponPortId().getCurrentValue() > 0) {
			// A port id of 0 or less skips GPON handling entirely; a port already on the device is
			// reused as it is.
			gponPort = getGponPort(ip);
			if (gponPort == null) {
				// Builds the port data from its OLT and adds the port to the device before the IP
				// is attached.
				gponPort = createGponPortData(ip);
				gponPort = addGponPort(gponPort);
				gponPortWasCreated = true;
			}
			// The IP takes the port's line group id and key, overwriting any values sent in the
			// request.
			ip.setLineGroupId( gponPort.getLineGroupId().getCurrentValue());
			ip.setLineGroupKey(gponPort.getLineGroupKey().getCurrentValue());
			// With line redundancy the lower interface is the port's ifIndex; without it, the
			// port's line group id is used, so a port in line group 12 gives a lower ifIndex of
			// 12.
			if (isLineRedundancySupported()) {
				ip.setLowerIfIndex(gponPort.getIfIndex().getCurrentValue());
			} else {
				ip.setLowerIfIndex(gponPort.getLineGroupId().getCurrentValue());

			}
		}

		ProvHandler handler = null;
		// The SSP is derived from the lower ifIndex, so it must be set after the GPON step above
		// may have changed that index.
		try {

			// Set the SSP string of the object before the handler runs.
			ip.setSSP(getSSPString(ip.getLowerIfIndex().getCurrentValue()));

			// The first matching test decides, in this order: floating, GPON with line redundancy,
			// bridge, ATM, Ethernet. An ADSL fallback physical skips the ATM branch, so such an IP
			// can reach the Ethernet handler instead.
			if (IpUtils.isFloating(ip)) {
				handler = new AddFloatingIpHandler();
			} else if (gponPort != null && isLineRedundancySupported()) {
				handler = new AddIpOnGponHandler(transOper, gponPort);
			} else if (isIpOnBridge(ip)) {
				handler = new AddIpOnBridgeHandler();
			} else if (!isAdslFallbackPhy && IpUtils.isOverAtm(ip)) {
				handler = new AddIpOatmHandler();
			} else if (IpUtils.isOverEther(ip)) {
				//Add the phydata to ipdata
				ip.setPhyData(phyData);
				// The Ethernet handler gets the physical found by line group id, which is null
				// when the line group id is 0.
				handler = new AddOssIpOetherHandler();
				if (isAdslFallbackPhy) {
					// Pass the vpi/vci on for the ADSL fallback physical
					AddOssIpOetherHandler vdslHandler = (AddOssIpOetherHandler)handler;
					vdslHandler.setVdslVpi(ip.getVpi().getCurrentValue());
					vdslHandler.setVdslVci(ip.getVci().getCurrentValue());
				}
			}

			// If no branch matched, handler is still null here and this call fails; the catch
			// blocks below then delete a port created above.
			execute(transOper, handler);
			// Now, if we had to create a gpon port in order to attach to, then
			// we must roll it back if the command to attach failed.
			if (gponPortWasCreated && !handler.getResponseElement().getStatus().isSuccess()) {
				// A failure status returned without an exception still rolls back the port created
				// above.
				deleteDynamicGponPort(gponPort, handler.getResponseElement());
			}
		} catch (CommandException cExp) {
			if (gponPortWasCreated) {
				// If no handler was built, the rollback uses response element 0 instead of a
				// handler's element.
				deleteDynamicGponPort(gponPort, handler == null ? response.getCommonResponseElement(new Integer(0)) : handler.getResponseElement());
			}
			// The error is recorded against element 0 and rethrown as a ZMSException.
			throw new ZMSException(expHandler(cExp, new Integer(0), cExp.getErrorName(), cExp.getMessage()));
		} catch (ZMSException zExp) {
			if (gponPortWasCreated) {
				deleteDynamicGponPort(gponPort, handler == null ? response.getCommonResponseElement(new Integer(0)) : handler.getResponseElement());
			}
			// Records the error against element 0 and rethrows the same exception.
			expHandler(new Integer(0), zExp);
			throw(zExp);
		} catch (Exception e) {
			if (gponPortWasCreated) {
				deleteDynamicGponPort(gponPort, handler == null ? response.getCommonResponseElement(new Integer(0)) : handler.getResponseElement());
			}
			// Any other exception is wrapped under the generic CS_OPER_ERROR name.
			throw new ZMSException(expHandler(e, new Integer(0), "CS_OPER_ERROR",e.getMessage()));
		}
	}


	/**
	 * Applies one handler instance to each request element in key order. It initialises the
	 * handler with that element's IP and stores its response element under the same key.
	 * Validation is skipped when the request comes from a parent or in CSS mode. Errors become
	 * ZMSExceptions tagged with the current key, which is still null if the failure comes before
	 * the first key is read. Processing stops at the first failure, so later elements get no
	 * response element.
	 */
	private void execute(TransactionOper transOper, ProvHandler handler)
												throws ZMSException {
		Integer key = null;
		try {
			CSIpLogicalData ip = null;
			Iterator iter = this.request.getKeys();
			while (iter.hasNext()) {
				key = (Integer)iter.next();
				ip = (CSIpLogicalData) 
						request.getCommonRequestElement(key).getData();
				handler.init(transOper, ip);
				handler.setData(ip);
				if (isRequestByParent == false && !cssMode) {
					handler.validate();
				}
				handler.execute();
				response.addCommonResponseElement(key, handler.getResponseElement());
			}
		} catch (CommandException cExp) {
			throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(), cExp.getMessage()));
		} catch (ZMSException zExp) {
			expHandler(key, zExp);
			throw(zExp);
		} catch (Exception e) {
			throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e.getMessage()));
		}
	}


	/**
	 * Reports whether the IP's line group sits on a bridge proxy physical. Missing data, a missing
	 * handle, a missing line group id or no physical for that line group each give false. Only a
	 * physical whose handle type string is exactly IpOnBridgeProxy_Physical gives true.
	 */
	private boolean isIpOnBridge(CSIpLogicalData ipData) throws ZMSException {

		if ((ipData == null) || (ipData.getHandle() == null)
											|| (ipData.getLineGroupId() == null )) {
			return false;
		}

		int lgId = ipData.getLineGroupId().getCurrentValue();
		// Device data built from the IP scopes the physical lookup to the IP's device.
		CSDeviceData device = createEmptyDeviceData(ipData);
		CSPhysicalData phyData = getPhysicalByLgId(device, lgId);

		if (phyData == null) {
			return false;
		}
		String str = phyData.getHandle().getTypeAsString();
		if (str.equals("IpOnBridgeProxy_Physical"))
			return true;
		else
			return false;
	}

	/**
	 * Refuses to delete any IP whose ifIndex is still used by a multicast map on its device.
	 * Elements are checked in key order. The first match gets a CS_DELETE_IP_DISALLOWED status
	 * under its key, and the exception ends validation, so later elements are not checked.
	 */
	protected void deleteValidate() throws ZMSException {
		Debug.trace("ConfigService", 3,
					"CSIpLogicalBL.deleteValidate() begin");

		CommonRequestElement reqElem = null;
		CSIpLogicalData data = null;

		Integer next;
		for(Iterator iter = request.getKeys(); iter.hasNext();)
		{
			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSIpLogicalData)reqElem.getData();
			BaseFilter filter = new BaseFilter("MulticastMap");
			filter.setQueryElement("ifIndex",
										 data.getIfIndex().getCurrentValueAsString());
			CSRootData root = new CSRootData();
			root.setHandle(data.getEntityHandle().getParentHandle());
			// Counts MulticastMap entries under the device whose ifIndex equals this IP's ifIndex;
			// any count above 0 blocks the delete.
			int count = getCount(root, filter);
			if (count > 0) {
				OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
																								 "CS_DELETE_IP_DISALLOWED");
				response.setStatus(os, next);
				throw new ZMSException(os);
			}
		}
		Debug.trace("ConfigService", 3,
					"CSIpLogicalBL.deleteValidate() end");
	}

	/**
	 * Finds the physical with the given line group id on the current device by listing its
	 * children with a Physical filter. Only the first entry in the response is used. A failed
	 * listing, an empty result or a first entry without data each go to
	 * genNonexistantLineGroupIdError.
	 */
	protected CSPhysicalData getPhysicalByLgId(int lgId) throws ZMSException {
		// Construct the CS_Physical object we're going to return
		Debug.trace("ConfigService", 3,
					new StringBuffer().append("CSIpLogicalBL.getPhysicalByLgId() lgId: ").append(lgId).append(",with deviceData=").append(this.getDeviceData()).toString());
		CSPhysicalData phy = null;
		
		// create a basics filter
		BaseFilter filter = new BaseFilter("Physical");
		filter.setQueryElement("lineGroupId",Integer.toString(lgId));

		CommonResponse resp = listChildren(getDeviceData(), filter);
		if (!CSBLOperUtil.isOk(resp)) {
			genNonexistantLineGroupIdError(lgId);
		}

		// Get the Entity data representation
		Iterator iter = resp.getKeys();
		if (iter.hasNext())
		{
			Integer next = (Integer)iter.next();

			// Get the data
			CommonResponseElement respElem = resp.getCommonResponseElement(next);
			phy = (CSPhysicalData)respElem.getData();
			if (phy == null) {
				genNonexistantLineGroupIdError(lgId);
			}
		} else {
			genNonexistantLineGroupIdError(lgId);
		}
		Debug.trace("ConfigService", 3,
					"CSIpLogicalBL.getPhysicalByLgId() exit");
		return phy;
	}


	/**
	 * Check the existence of a GPON port associated with the IP object.
	 * @param   ip    CSIpLogicalObject to be created on GPON
	 * @return  if exists return CSGponPortPhysicalData, otherwise null
	 * @throws  ZMSException if a system error occurs
	 */
	private CSGponPortPhysicalData getGponPort(CSIpLogicalData ip) throws ZMSException
	{
		CSGponPortPhysicalData gponData = null;

		// Must have all the gpon ids
		if (ip.getGponSlotId() == null || ip.getGponOltId() == null || ip.getGponPortId() == null) {
			return gponData;
		}

		// The slot, OLT and port ids map onto Card_Id_1, Physical_Id_1 and Physical_Id_2 of the
		// port's key.
		BaseFilter filter = new BaseFilter("GponPort_Physical");
		filter.setQueryElement("Card_Id_1", ip.getGponSlotId().getCurrentValueAsString());
		filter.setQueryElement("Physical_Id_1", ip.getGponOltId().getCurrentValueAsString());
		filter.setQueryElement("Physical_Id_2", ip.getGponPortId().getCurrentValueAsString());
		CommonResponse gponRsp = listChildren(getDeviceData(), filter);

		// A failed listing is treated like no match, so the caller goes on to create the port.
		if (CSBLOperUtil.isOk(gponRsp)) {
			if (gponRsp.size() > 0) {
				// Only the first matching port is used.
				CommonResponseElement respElem = gponRsp.getCommonResponseElement(0);
				gponData = (CSGponPortPhysicalData)respElem.getData();
			}
		}

		return gponData;
	}

	/**
	 * Create an empty gponData based on the ipData values.
	 * This is done by getting the GponOlt data and using the handle
	 * of this to create the handle of the port.
	 * @param    ip    IP Data object used to create gpon data
	 * @return gpon data object
	 * @throws ZMSException if a system error occurs
	 */
	private CSGponPortPhysicalData createGponPortData(CSIpLogicalData ip) throws ZMSException {

		// Looks up the parent OLT by slot and OLT id. The new port's handle is built from the
		// OLT's handle, its group and the requested port id.
		BaseFilter filter = new BaseFilter("GponOlt_Physical");
		filter.setQueryElement("Card_Id_1", ip.getGponSlotId().getCurrentValueAsString());
		filter.setQueryElement("Physical_Id_1", ip.getGponOltId().getCurrentValueAsString());
		CommonResponse gponRsp = listChildren(getDeviceData(), filter);

		if (CSBLOperUtil.isOk(gponRsp) && gponRsp.size() > 0) {
			BaseHandle parentH = gponRsp.getCommonResponseElement(0).getData().getHandle();
			GponPortPhysicalHandle gponH = new GponPortPhysicalHandle(
						(GponOltPhysicalHandle) parentH, parentH.getGroup(), ip.getGponPortId().getCurrentValue());
			CSGponPortPhysicalData gponData = new CSGponPortPhysicalData(gponH);
			// The traffic profile index and template come from the IP request, because the port
			// does not exist on the device yet.
			gponData.setTrafficProfileIdx(ip.getGponTrafficIdx().getCurrentValue());
			gponData.setTrafficProfileTemplate(ip.getGtpTemplateName().getCurrentValue());
			return gponData;

		} else {
			// A missing OLT or a failed listing aborts the add; the message gives the device, the
			// slot and the OLT id.
			throw new ZMSException("No Gpon OLT exists on " +
								getDeviceData().getNameAndIp() + " at slot " + ip.getGponSlotId().getCurrentValueAsString() +
								" port " + ip.getGponOltId().getCurrentValueAsString());
		}
	}

	/**
	 * Performs no add validation for IP objects.
	 */
	protected void defaultValidateForAdd() throws ZMSException
	{
	}

	/**
	 * Acts only when offline, and only on elements whose name changed. The SSP prefix becomes N2N
	 * when the new name contains n2nbond, or EFM when it contains efmbond. The first three
	 * characters are dropped and the rest kept, so an SSP of ETH-1-2 becomes N2N-1-2. SSPs shorter
	 * than four characters, and names with neither marker, keep their SSP value.
	 */
	protected void preModifyOper() throws ZMSException {
		if(offline) {
			CSIpLogicalData ipLogicalData;
			for (int i=0; i < request.size(); i++)
			{
				ipLogicalData = (CSIpLogicalData)request.getCommonRequestElement(i).getData();

				ZString name = ipLogicalData.getName();

				if (name != null && name.hasChanged()) {
					String nameNewValue = name.getCurrentValue();
					String ssp = ipLogicalData.getSSP().getCurrentValue();
					if (ssp != null && ssp.length() >= "EFM".length() + 1) {
						int n2nIndex = nameNewValue.indexOf("n2nbond");
						int efmIndex = nameNewValue.indexOf("efmbond");
						// The test is greater than 0, so a name that starts with the marker, at
						// index 0, does not count.
						if (n2nIndex > 0) {
							ssp = new StringBuffer().append("N2N").append(ssp.substring("ETH".length())).toString();
						} else if (efmIndex > 0) {
							ssp = new StringBuffer().append("EFM").append(ssp.substring("ETH".length())).toString();
						}
						ipLogicalData.setSSP(ssp);
					}
				}
			}
		}
	}

}
