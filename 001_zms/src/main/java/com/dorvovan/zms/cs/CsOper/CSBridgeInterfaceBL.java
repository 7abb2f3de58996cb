package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.handles.StpBindConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgeOatmHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgeOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgeOgponHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.BridgeHandler;

import java.util.Iterator;

/**
 * Business logic class to support the Bridge Provisioning Object.
 * 
 */
public class CSBridgeInterfaceBL extends CSBridgeCommonBL {
	/**
	 * Initializes the command by calling the base initialization
	 * and clearing the response.
	 * @param req request that leads to method invocation.
	 * @throws ZMSException if the base initialization fails.
	 */
	protected void init(CommonRequest req) throws ZMSException {
		super.init(req);
		response.clear();
	}

	/**
	 * No additional validation is done here.
	 * 
	 * @see com.dorvovan.zms.cs.CsOper.BasicOper#defaultValidateForAdd
	 * @see com.dorvovan.zms.cs.CsOper.BasicOper#preAddOper
	 */
	protected void defaultValidateForAdd() throws ZMSException {
	}

	/**
    * Performs some special validations about Bridge based
    * on the bridge attributes
    */
	protected void preAddOper() throws ZMSException {
		int reqSize = request.size();
		CSBridgeInterfaceData bIf = (CSBridgeInterfaceData) request
		                                                  .getCommonRequestElement(0).getData();

		DeviceHandle dev = (DeviceHandle) bIf
		                                  .getEntityHandle().getParentHandle();
		TransactionOper transOper = new TransactionOper(offline, session,
				transId, dev);

		// Each element is checked in turn; an element that is a non-uplink/R-Link bridge, on an
		// old version, on a non-GigE port or with an existing STP bind entry skips its remaining
		// checks and the loop moves on to the next element.
		for (int i=0; i<reqSize; i++) {
			bIf = (CSBridgeInterfaceData) request
		                                              .getCommonRequestElement(i).getData();

			createHandler(transOper, bIf);

			CSBridgeLogicalData blData = bIf.getBridge();
			int bridgeType = CSBridgeLogicalData
			                              .getBridgeTypeUsingFlags (blData);
			int rstpEnabled = bIf.getRstpEnable();

			// RSTP enabled on a BridgeLogical is only for uplink/R-Link bridges (types 1 and 8).
			if (bridgeType != 1
			                                                              && bridgeType != 8) {
				if (rstpEnabled == 1) {
					throw new ZMSException("RSTP bridges cannot be created if they " +
					"are not of uplink/rlink type.");
				}
				continue;
			}

			// RLINK bridges must have rstp enabled
			if (bridgeType == 8 &&
					rstpEnabled == 2){
				throw new ZMSException("RSTP must be enabled for RLink bridges.");
			}
			
			CSPhysicalData phyData = bIf.getPhysical();

			// Device data used for the lineGroupId based queries and SNMP sets.
			CSDeviceData devData = this.getDeviceData();

			String deviceVersion = getDeviceVersion(bIf);
			// Only when the device type and version support dynamic GEM ports is the physical
			// swapped for the stored GPON port record, or a new one added if none exists;
			// otherwise the physical from the request is used unchanged.
			if (TypeUtils.isGponDynamicGemPortsSupported(dev.getTypeAsString(), deviceVersion)) {
				phyData = bIf.getPhysical();

				if (phyData.getHandle().getTypeAsString().equals("GponPort_Physical")) {
					// Get the GPON port profile for handling of GEM port EIA-217 mapping.
					phyData = getGponPortData((GponPortPhysicalHandle)phyData.getEntityHandle());
					if (phyData == null) {
						phyData = addGponPort((CSGponPortPhysicalData) bIf.getPhysical());
					}
				}
				bIf.setPhyPort(phyData);
			}

			int phyLgId = phyData.getLineGroupId().getCurrentValue();

			// One interface may hold only RSTP-enabled or only RSTP-disabled bridges; this branch
			// refuses to add an enabled bridge next to any disabled one.
			if (rstpEnabled == 1) {

				// Get all the bridges on the interface on which the bridge is being added.
				BaseFilter filter = new BaseFilter("Bridge_Logical");
				filter.setQueryElement("lineGroupId", phyLgId);
				FilterRequestElement reqElement = new FilterRequestElement(devData, filter);
				CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST,
						request.getSession());
				req.addCommonRequestElement(reqElement);

				CommonResponse bridgeRsp = sendToDs(req, ZMSRequestTypes.LIST);
				int bridgeCount = bridgeRsp.size();
				for (int j=0; j<bridgeCount; j++) {
					CSBridgeLogicalData existingBlData = (CSBridgeLogicalData) bridgeRsp.
					getCommonResponseElement(j).getData();

					int rstp = existingBlData.getRstpEnable().getCurrentValue();
					if (rstp == 2) {
						throw new ZMSException("Since this interface already has one or more " +
						"bridges with RSTP disabled, no RSTP " +
						"enabled bridges can be created on this interface.");
					}

				}

				// On versions below 1.14.2, and below on ports that are neither GigE nor 10GigE,
				// RSTP is turned off on the new bridge rather than rejected, and no STP bind entry
				// is made.
				if (!versionNotLessThan_1_14_2(blData)) {

					blData.setRstpEnable(2);
					continue;
				}

				if (!(TypeUtils.isGigePort(phyData) || TypeUtils.is10GigePort(phyData))) {

					blData.setRstpEnable(2);
					continue;
				}
				// Check if the stp bind entry already exists.
				int stpBindCount = getExistingStpBindCount(i);
				if (stpBindCount > 0) {

					Debug.trace("ConfigService", 3, 
						"stpBindEntry already exists and hence addition will be skipped for this bridge.");
					continue;
				}

				// Build the STP bind config for the bridge.
				StpBindConfigHandle sbcHandle = new StpBindConfigHandle();
				sbcHandle.setParentHandle((EntityHandle) blData.getHandle());

				CSStpBindConfigData sbcData = new CSStpBindConfigData();
				sbcData.setHandle(sbcHandle);

				// Get max of all stp bind entries and increment by 1
				int stpPriority = getMaxStpBindPriority() + 1;
				sbcData.setPortPriority(stpPriority);
				// Setting the lgId.
				sbcData.setLineGroupId(phyLgId);

				// Instance 0 and key 0 match the ".0" suffix of the SNMP instance built below.
				sbcData.setInstanceId(0);
				sbcData.setInstanceKey(0L);

				// Add the profile to the db, but only after checking for the existence.
				try {
					BaseRequest stpReq = ZMSRequestFactory.createRequest(ZMSRequestTypes.ADD,  
							sbcData,  request.getSession());

					// calling sendToDs
					CommonResponse resp = sendToDs((CommonRequest) stpReq, 
							ZMSRequestTypes.ADD);

					if (!CSBLOperUtil.isOk(resp)) {
						Debug.trace("ConfigService", 1, 
								"Could not insert STP bind config profile in database.");
						response.setOverallStatus(resp
								.getOverallStatus()); 
						throw new ZMSException(resp.getOverallStatus());
					} else {
						// Offline requests only update the database; the device is written only
						// when online.
						if (!offline) {
							// The instance index is the line group id followed by ".0", so lgId 12
							// gives "stpBindRowStatus.12.0".
							String sbcInstance = new StringBuffer(10)
							.append(phyLgId)
							.append(".0")
							.toString();
							String oidName = new StringBuffer(50)
							.append("stpBindRowStatus").append(".")
							.append(sbcInstance)
							.toString();

							// The row status is set before the port priority, as the SNMP row must
							// exist before its columns are written.
							CSBLOper.performSnmpSet(devData, oidName,
									"4");

							oidName = new StringBuffer(50)
							.append("stpBindPortPriority")
							.append(".")
							.append(sbcInstance)
							.toString();

							CSBLOper.performSnmpSet(devData, oidName,
									sbcData.getPortPriority()
									.getCurrentValueAsString());
						}
					}
				} catch (Exception e) {
					Debug.katch("ConfigService", e);
					Debug.trace("ConfigService", 1, 
							"Error while trying to add stpBindEntry in DB. " + e);
					throw new ZMSException("Error while trying to add stpBindEntry in DB. " + e);
				}
			} else if (bridgeType == 1) {

				// Get all the bridges on the interface on which the bridge is being added.
				BaseFilter filter = new BaseFilter("Bridge_Logical");
				filter.setQueryElement("lineGroupId", phyLgId);
				FilterRequestElement reqElement = new FilterRequestElement(devData, filter);
				CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST,
						request.getSession());
				req.addCommonRequestElement(reqElement);

				CommonResponse bridgeRsp = sendToDs(req, ZMSRequestTypes.LIST);
				int bridgeCount = bridgeRsp.size();
				for (int j=0; j<bridgeCount; j++) {
					CSBridgeLogicalData existingBlData = (CSBridgeLogicalData) bridgeRsp.
					getCommonResponseElement(j).getData();

					int rstp = existingBlData.getRstpEnable().getCurrentValue();
					if (rstp == 1) {
						throw new ZMSException("Since this interface already has one or more " +
						"bridges with RSTP enabled, no RSTP " +
						"disabled bridges can be created on this interface.");
					}

				}
			}
		}
	}

	/**
	 * Method of performing the actual add operation.  This method
	 * performs the validations (no validation other than in preAddOper and 
	 * defaultValidateForAdd()), creates the ProvHandler object specific to the
	 * Bridge (AddBridgeOatmHandler or AddBridgeOetherHandler or 
	 * AddBridgeOgponHandler), gets the SSP string from the physical. The
	 * method then executes the handler and adds the handlers response to the 
	 * response object.
	 * 
	 * @see com.dorvovan.zms.cs.CsOper.BasicOper#defaultValidateForAdd
	 * @see com.dorvovan.zms.cs.CsOper.BasicOper#preAddOper
	 */
	protected void defaultAddOper() throws ZMSException {
		Integer key = null;
		ProvHandler handler = null;
		CSBridgeInterfaceData bridgeIntf = null;
		boolean gponPortWasCreated = false;
		CSPhysicalData phyData = null;
		int lgId = 0;

		CSBridgeInterfaceData bIf = (CSBridgeInterfaceData) request
		.getCommonRequestElement(0).getData();

		DeviceHandle dev = (DeviceHandle) bIf
		.getEntityHandle().getParentHandle();
		TransactionOper transOper = new TransactionOper(offline, session,
				transId, dev);

		try {
			// Each request element is handled in key order, and its key is kept so errors and
			// responses can be linked to the right element.
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {

				key = (Integer) iter.next();
				bridgeIntf = (CSBridgeInterfaceData) request
				.getCommonRequestElement(key).getData();
				
					// figure out if we have a GPON port and the gemPorts are supported.
					boolean isGPON = false;
					gponPortWasCreated = false;
					phyData = bridgeIntf.getPhysical();
					String phyType = phyData.getTypeAsString();
					String deviceVersion = getDeviceVersion(bridgeIntf);
					if (TypeUtils.isGponDynamicGemPortsSupported(dev.getTypeAsString(),
							deviceVersion)) {

						if (phyType.equals("GponPort_Physical")) {
							isGPON = true;
							// Get the GPON port profile for handling of GEM port EIA-217 mapping.
							phyData = getGponPortData((GponPortPhysicalHandle)
									phyData.getEntityHandle());
							if (phyData == null) {
								phyData = addGponPort((CSGponPortPhysicalData) bridgeIntf.getPhysical());
								// Marks that this call made the GEM port, so it is removed again
								// if the bridge add fails or throws.
								gponPortWasCreated = true;
							}
						}
						// lgId is only set here on GPON-capable devices; otherwise it stays 0
						// unless the bridge itself carries a line group id.
						lgId = phyData.getLineGroupId().getCurrentValue();
						bridgeIntf.setPhyPort(phyData);
					}
				

				try {
					// Set the SSP string
					if (isLineRedundancySupported(bridgeIntf.getPhysical()))
						bridgeIntf.setSSP(getSSPString(
								bridgeIntf.getPhysical().getIfIndex().getCurrentValue()));
					else
						bridgeIntf.setSSP(getSSPString(
								bridgeIntf.getPhysical().getLineGroupId().getCurrentValue()));

					// Create the handler and execute it
					handler = createHandler(transOper, bridgeIntf);
					// preAddOper reads and checks every element of the request again, not only the
					// current one, each time the loop runs.
					preAddOper();
					CSBridgeLogicalData bridge = bridgeIntf.getBridge();

						// A nonzero line group id on the bridge takes precedence over the one from
						// the physical.
						int bridgeLgId = bridge.getLineGroupId().getCurrentValue();
						if (bridgeLgId != 0) {
							lgId = bridgeLgId;
						}

						// Disable PPPoA for GPON ports and bridges without a line group.
						if (isGPON || lgId == 0) {
							ZInteger pppoa = bridge.getIsPPPoA(); 

							if (pppoa != null) {
								boolean isPPPoA = 1 == pppoa.getCurrentValue();
								if (isPPPoA && phyData != null) {
									StringBuffer msg = new StringBuffer("Even though PPPoA is set for bridge on physicals with lgId ");
									msg.append(phyData.getLineGroupId().getCurrentValue());
									msg.append(", PPPoA will be disabled as this is not applicable for Non-ATM physicals.");
									Debug.trace("ConfigService", 3, msg.toString());
								}
							}
							// PPPoA is only meaningful on ATM, so it is forced to 2 (off) here;
							// the trace above only records when a requested PPPoA setting is
							// overridden.
							bridge.setIsPPPoA(2);
						}

					setGroupIndicesFromTemplate(bridge);

					((BridgeHandler) handler).setData(bridge);

					handler.validate();
					
					// ADSL-fallback physicals have their VPI/VCI passed from the ATM VCL to the
					// Ethernet handler; this cast assumes createHandler picked
					// AddBridgeOetherHandler for such physicals.
					if (TypeUtils.isAdslFallbackPhysical(phyData.getEntityHandle())) {
						AddBridgeOetherHandler vdslHandler = (AddBridgeOetherHandler) handler;
						vdslHandler.setVdslVpi(bridgeIntf.getAtmVcl().getVpi().getCurrentValue());
						vdslHandler.setVdslVci(bridgeIntf.getAtmVcl().getVci().getCurrentValue());
					}
					
					bridgeIntf.setBridge((CSBridgeLogicalData) handler.execute());
					
					// Update the reserve state of ATM physicals once the bridge was added.
					if ((phyData != null) && !TypeUtils.isNonATMPhysical(phyData) &&
							handler.getResponseElement().getStatus().isSuccess()) {
						adjustReserveState(phyData, 3);
					}
				
					// Delete dynamic GEM Port if the handler fails
					if (gponPortWasCreated && !handler.getResponseElement().getStatus().isSuccess()) {
						deleteDynamicGponPort((CSGponPortPhysicalData) phyData, handler.getResponseElement());
					}

					response.addCommonResponseElement(key, handler.getResponseElement());
				} catch(Exception e) {
					// Delete dynamic GEM Port if any exception occurs
					if (gponPortWasCreated) {
						deleteDynamicGponPort((CSGponPortPhysicalData) phyData, handler == null ? new CommonResponseElement() : handler.getResponseElement());
					}
					throw e;
				}
			}
		} catch (CommandException cExp) {
			throw new ZMSException(expHandler(cExp, key, cExp
					.getErrorName(), cExp.getMessage()));
		} catch (ZMSException zExp) {
			expHandler(key, zExp);
			throw zExp;
		} catch (Exception e) {
			throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e
					.getMessage()));
		}
	}

	/**
	 * Creates the ProvHandler object.
	 * 
	 * @param transOper a ProvHandler uses the transaction object as the
	 *        parent object.
	 * 
	 * @param bridgeIf, used to get the PhysicalData.
	 * @return ProvHandler
	 */
	private ProvHandler createHandler(TransactionOper transOper,
			CSBridgeInterfaceData bridgeIf) {
		ProvHandler handler = null;
		CSPhysicalData phy = bridgeIf.getPhysical();

		// Line redundancy is checked first and chooses the GPON handler; otherwise a non-ATM
		// physical gets the Ethernet handler, and a null physical falls through to the ATM
		// handler.
		if (isLineRedundancySupported(phy)) {
			handler = new AddBridgeOgponHandler(transOper, bridgeIf);
		} else if (phy != null && TypeUtils.isNonATMPhysical(phy)) {
			handler = new AddBridgeOetherHandler(transOper, bridgeIf);
		} else {
			handler = new AddBridgeOatmHandler(transOper, bridgeIf);
		}

		return handler;
	}

	/**
	 * Invoked when BridgePath provisioning is required as a 
	 * result of new bridge being added in "new bridge path style" devices.
	 */
	protected void processAddRelatives() throws ZMSException {
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			CSBridgeInterfaceData biData = (CSBridgeInterfaceData) request
					.getCommonRequestElement(key).getData();
			DeviceHandle dev = (DeviceHandle) biData
					.getEntityHandle().getParentHandle();
			String devType = dev.getTypeAsString();
			String swVersion = getDeviceVersion(biData);

			boolean needAutoCreateOfBridgePath = TypeUtils.isNewBridgePathStyleDevice(
					devType, swVersion);

			// Bridge paths are created here only on devices of the new bridge path style and only
			// for bridge types that allow automatic creation.
			if (needAutoCreateOfBridgePath) {
				CSBridgeLogicalData blData = biData.getBridge();
				int bridgeType = blData.getBridgeType().getCurrentValue();
				int vlan = blData.getVlanId().getCurrentValue();
				int slan = blData.getStagId().getCurrentValue();

				if (CSBridgeLogicalData
						.isBridgeTypeValidForAutoCreateOfBridgePath(bridgeType)) {

					// Create a new request to add bridge path
					CommonRequest addBPReq = request.createCopy();
					addBPReq.setReqType(ZMSRequestTypes.ADD);
					addBPReq.setOffline(request.getOffline());
					addBPReq.setRequestingServiceType("CS");
					// Fill with values from bridge; the path type depends on the bridge type and VLANs
					int addrType = 3;
					CSBridgePathData bpData = new CSBridgePathData(
							(DeviceHandle) getDeviceData().getHandle());
					if (bridgeType == 1) {
						if (vlan == 0
								&& slan == 0) {
							addrType = 4;
						}
					} else if (bridgeType == 4) {
						if (vlan == 0
								&& slan == 0) {
							addrType = 8;
						} else {
							addrType = 7;
						}
					} else if (bridgeType == 8) {
						addrType = -1;
					} else if (bridgeType == 11) {
						addrType = 13;
						bpData.setStaticBridgeFlags("11");
					}

					bpData.setBridgeIfIndex(blData.getIfIndex().getCurrentValue());
					bpData.setVlanId(vlan);
					bpData.setSlanId(slan);
					bpData.setPathType(addrType);

					// Default values for aging, flap control, loop prevention and IGMP query interval.
					bpData.setMulticastAging(150);
					bpData.setFlapControl(1);
					bpData.setLoopPrevention(0);
					bpData.setUnicastAging(3600);
					bpData.setIgmpQueryInterval(70);

					// Add bridge path data to the request
					CommonRequestElement elem = new CommonRequestElement(bpData);
					addBPReq.addCommonRequestElement(elem);

					// Send request to create bridge path data
					CSBaseOper bo = new CSBaseOper();
					// The path is added through its own operation object and not through this
					// command's response, so its outcome is not added to the bridge response.
					bo.add(addBPReq);
				}
			}
		}

	}
}
