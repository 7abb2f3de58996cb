/*
 * Provisions bridge logical entities on a device, one request element at a time. The add, modify
 * and delete paths each build one TransactionOper from the parent device of element 0. For each
 * element they choose a provisioning handler by request type and transport, run validate (skipped
 * in cssMode), then execute, and store the handler's response element under that element's key.
 * Side records are kept in step with the bridges: a GPON port is created on demand for add, the
 * RSTP stp bind config entry is kept in the data store and (when online) on the device over SNMP,
 * CPE connections are removed before a delete, and bridge paths are auto-created after an add.
 * Failures are turned into ZMSException through expHandler, carrying the key of the element being
 * processed.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.handles.StpBindConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.BridgeUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgeOatmHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgeOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgeOgponHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.BridgeModifyHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.DeleteBridgeOatmHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.DeleteBridgeOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.ListBridgePathHandler;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Iterator;

public class CSBridgeLogicalBL extends CSBridgeCommonBL {

	/**
	 * Records a FAILURE status named by name on response element respElemNum before throwing, so
	 * the response still reports the error after the caller aborts.
	 */
	protected void generateError(String name, Integer respElemNum) throws ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, name);
		this.response.setStatus(os, respElemNum);
		throw new ZMSException(os);
	}

	/**
	 * Checks run in a fixed order. A GPON port with line redundancy takes the GPON handler
	 * whatever the transport. Otherwise an ADSL fallback physical is handled as Ethernet even when
	 * the bridge data says ATM, and only the remaining ATM bridges get the ATM handler. gponPhy is
	 * null for bridges without a GPON port id and is passed on as is.
	 */
	private ProvHandler createAddHandler(TransactionOper transOper,
			CSBridgeLogicalData data,
			CSGponPortPhysicalData gponPhy, boolean isAdslFallbackPhy) {
		if (isLineRedundancySupported(gponPhy)) { 
			return new AddBridgeOgponHandler(transOper, data, gponPhy);
		} else if (isAdslFallbackPhy || !BridgeUtils.isOverAtm(data)) {
			return new AddBridgeOetherHandler(transOper, data);
		} else {
			return new AddBridgeOatmHandler(transOper, data);
		}
	}
	
	/**
	 * Maps the request type to a handler. Only ADD, MODIFY and DELETE are mapped; for any other
	 * type the result is null.
	 */
	private ProvHandler createHandler(byte reqType, 
			TransactionOper transOper,
			CSBridgeLogicalData data,
			CSGponPortPhysicalData gponPhy, boolean isAdslFallbackPhy) {
		ProvHandler handler = null;
		switch (reqType) {
		case ZMSRequestTypes.ADD:
			handler = createAddHandler(transOper, data, gponPhy, isAdslFallbackPhy);
			break;
		case ZMSRequestTypes.MODIFY:
			handler = createModifyHandler(transOper, data);
			break;
		case ZMSRequestTypes.DELETE:
			handler = createDeleteHandler(transOper, data, isAdslFallbackPhy);
			break;
		
		}
		return handler;
	}
	
	/**
	 * Uses the same Ethernet-versus-ATM choice as the add path, without the GPON line redundancy
	 * branch.
	 */
	private ProvHandler createDeleteHandler(TransactionOper transOper,
			CSBridgeLogicalData data, boolean isAdslFallbackPhy) {
		if (isAdslFallbackPhy || !BridgeUtils.isOverAtm(data)) {
			return new DeleteBridgeOetherHandler(transOper, data);
		} else {
			return new DeleteBridgeOatmHandler(transOper, data);
		}
	}

	private ProvHandler createModifyHandler(TransactionOper transOper,
			CSBridgeLogicalData data) {
		return new BridgeModifyHandler(data, transOper);
	}

	/**
	 * Deletes each bridge in request key order. Before the handler removes a bridge, its CPE
	 * connections are deleted and its stp bind entry is removed if needed. After a successful
	 * delete, the GPON port is removed if necessary. A failure stops the loop, and elements
	 * already executed stay deleted.
	 */
	protected void defaultDeleteOper() throws ZMSException {
		preDeleteOper();
		Integer key = null;
		CSGponPortPhysicalData gponPort = null;
		ProvHandler handler = null;
		CSBridgeLogicalData bridge = null;
	    
	    bridge = (CSBridgeLogicalData) request.getCommonRequestElement(0).getData();
		DeviceHandle dev = (DeviceHandle)bridge.getEntityHandle().getParentHandle();
		// One transaction serves every element and is bound to the device of the first element, so
		// all elements are expected to belong to that device.
		TransactionOper transOper = new TransactionOper(offline, session, transId, dev);		
		
        try
		{
            Iterator iter = request.getKeys();
            
			while( iter.hasNext() ) 
			{
	            key = (Integer)iter.next();
				bridge = (CSBridgeLogicalData) request.getCommonRequestElement(key).getData();
				// The ADSL fallback check uses the physical of each bridge.
				CSPhysicalData phyData = getPhysicalByLgId(getDeviceData(), bridge.getLineGroupId().getCurrentValue());
				boolean isAdslFallbackPhy = TypeUtils.isAdslFallbackPhysical(phyData.getEntityHandle());
		    	// gponPort is never set on this path and stays null; the delete handlers do not
		    	// take it.
		    	handler = createHandler(ZMSRequestTypes.DELETE, 
		    			transOper, bridge, gponPort, isAdslFallbackPhy);
				
				if (!cssMode) {
					handler.validate();
				}
		    	// Runs before execute, so the CPE connections are gone before the bridge they
		    	// reference is removed.
		    	deleteCpeConnectionsOfBridge(bridge);
		    	// Also runs before execute, so the RSTP bridge count in preDeleteOper still
		    	// includes this bridge; that is why it keeps the stp bind entry only when more
		    	// than one RSTP bridge is found.
		    	preDeleteOper(bridge);
				handler.execute();
				
				CommonResponseElement rspElem = handler.getResponseElement();
				
				if (rspElem.getStatus().isSuccess()) {
					// The GPON port is only considered for removal when the bridge delete reported
					// success, so a failed delete leaves its port in place.
					deleteGponPortIfNecessary(bridge,rspElem);
				}
				this.response.addCommonResponseElement( key, rspElem );
			}
        }
        catch(CommandException cExp)
        {
            // key is the element being processed, or null if the failure happens before the first
            // key is read. A CommandException keeps its own error name, a ZMSException is recorded
            // and rethrown unchanged, and anything else is reported as CS_OPER_ERROR.
            throw new ZMSException(
            		this.expHandler(cExp, key, cExp.getErrorName(), 
            				cExp.getMessage()) );
        }
        catch(ZMSException zExp)
        {
            this.expHandler(key, zExp);
            throw(zExp);
        }
        
        catch(Exception e)
        {
            throw new ZMSException(
            		this.expHandler(e, key, "CS_OPER_ERROR", 
            				e.getMessage()) );
        }
	}	
	
	private void deleteCpeConnectionsOfBridge(CSBridgeLogicalData bridgeData) throws ZMSException {
		// A translated VLAN or SLAN id of 0 means no translation, so the plain vlanId or stagId is
		// used instead. Example: vlanXlateId 0, vlanId 100, slanXlateId 200 gives a filter of vlan
		// 100 and slan 200.
		int bridgeVlan = bridgeData.getVlanXlateId().getCurrentValue();
		int bridgeSlan = bridgeData.getSlanXlateId().getCurrentValue();		
				
		if (bridgeVlan == 0) {				
			bridgeVlan = bridgeData.getVlanId().getCurrentValue();
		}
					
		if (bridgeSlan == 0) {
			bridgeSlan = bridgeData.getStagId().getCurrentValue();
		}
					
		BaseFilter cpeConnFilter = new BaseFilter("DynOmciCpeConnection");
		cpeConnFilter.setQueryElement("bridgeIfIndex", bridgeData.getIfIndex().getCurrentValue());
		cpeConnFilter.setQueryElement("vlanXlateId", bridgeVlan);			
		cpeConnFilter.setQueryElement("slanXlateId", bridgeSlan);
		// Matches CPE connections on the device by the bridge ifIndex plus the resolved VLAN and
		// SLAN pair.
		CommonResponse rsp = listChildren(getDeviceData(), cpeConnFilter);					
		Iterator iter = rsp.getKeys();
				
		while( iter.hasNext() ) 
        {
			Integer key = (Integer)iter.next();
			CSDynOmciCpeConnectionData cpeConnData = (CSDynOmciCpeConnectionData)rsp.getCommonResponseElement(key).getData();
			// Each connection is deleted with its own DELETE request, built from a copy of the
			// current request with the same offline flag and requesting service CS.
			CommonRequest delReq = this.request.createCopy();
			delReq.setReqType(ZMSRequestTypes.DELETE);
			delReq.setOffline(this.request.getOffline());
			delReq.setRequestingServiceType("CS");
			CommonRequestElement elem = new CommonRequestElement(cpeConnData);
			delReq.addCommonRequestElement(elem);
			CommonResponse delCpeConnRsp = new CSBaseOper().delete(delReq);
			// The first failed delete throws with that response's overall status; connections
			// deleted before it stay deleted.
			if (!CSBLOperUtil.isOk(delCpeConnRsp)) {
				throw new ZMSException(delCpeConnRsp.getOverallStatus());
			}
        }
	}

	/**
	 * Adds each bridge in key order. For each one it resolves or creates the GPON port and derives
	 * the line group and lower ifIndex. It then sets the SSP and template group indices, forces
	 * PPPoA off on non-ATM physicals, runs the RSTP checks in preAddOper, and executes the
	 * handler. A GPON port created for the bridge is rolled back if the add fails.
	 */
	protected void defaultAddOper() throws ZMSException
	{
		Integer key = null;
		CSGponPortPhysicalData gponPort = null;
		ProvHandler handler = null;
		CSBridgeLogicalData bridge = null;
		int lgId = 0;
		// This flag is reset for each bridge, so it marks only a port created for the current
		// bridge.
		boolean gponPortWasCreated = false;

		bridge = (CSBridgeLogicalData) request.getCommonRequestElement(0)
				.getData();
		DeviceHandle dev = (DeviceHandle) bridge.getEntityHandle()
				.getParentHandle();
		TransactionOper transOper = new TransactionOper(offline, session,
				transId, dev);

		try {
			Iterator iter = request.getKeys();

			while (iter.hasNext()) {
				key = (Integer) iter.next();
				bridge = (CSBridgeLogicalData) request.getCommonRequestElement(
						key).getData();
				// Reset per element so that a port found or created for an earlier bridge is
				// neither passed to this bridge's handler nor rolled back with it.
				gponPort = null;
				gponPortWasCreated = false;
				handler = null;
				
				//setting the lgId, which is used to check if line redundancy is supported or not.
				if (bridge.getGponPortId() != null &&
						bridge.getGponPortId().getCurrentValue() > 0) {
					//create a gpon port if it doesn't exist
					gponPort = getGponPort(bridge);
					if (gponPort == null) {
						gponPort = createGponPortData(bridge);
						gponPort = addGponPort(gponPort);						
						gponPortWasCreated = true;
					}
					lgId = gponPort.getLineGroupId().getCurrentValue();	
					bridge.setLineGroupId(lgId);
					bridge.setLineGroupKey(gponPort.getLineGroupKey().getCurrentValue());
					// If line redundancy is supported, lower if index of the created bridge
					// will be set with gpon port if index.
					if (isLineRedundancySupported()) {
						// With line redundancy the bridge sits on the GPON port's own ifIndex.
						// Example: a port with ifIndex 12345 in line group 7 gives lowerIfIndex
						// 12345 with redundancy and 7 without it.
						bridge.setLowerIfIndex(gponPort.getIfIndex().getCurrentValue());					
					} else {
						// Otherwise the line group id is used as lower if index.
						bridge.setLowerIfIndex(lgId);
					}
				}
				
				try {
					// Must follow the GPON block, because for GPON bridges the lower ifIndex it
					// reads was only just set there.
					bridge.setSSP(getSSPString(bridge.getLowerIfIndex()
							.getCurrentValue()));
					//Explicitly set the group indexes from the template.
					setGroupIndicesFromTemplate(bridge);
					// For non-GPON bridges the line group id comes from the request data itself;
					// for GPON bridges it is the value copied from the port above.
					lgId = bridge.getLineGroupId().getCurrentValue();
					// The physical behind the line group decides both the PPPoA rule and whether
					// the Ethernet or the ATM handler is used.
					CSPhysicalData phyData = getPhysicalByLgId(
							getDeviceData(), lgId);
					String phyType = phyData.getTypeAsString();
					boolean isNonAtmPhysical = TypeUtils
							.isNonATMPhysical(phyType);
					boolean isAdslFallbackPhy = TypeUtils.isAdslFallbackPhysical(phyData.getEntityHandle());
					
					// If the physical type is non-ATM, the PPPoA is only applicable to ATM physicals and should be disabled.
					if (isNonAtmPhysical) {
						ZInteger pppoa = bridge.getIsPPPoA();
						if (pppoa != null) {	
							boolean isPPPoA = (1 == pppoa.getCurrentValue());	
							if (isPPPoA) {
								Debug
										.trace(
												"ConfigService", 3,
												"Even though PPPoA is set for bridge on physicals with lgId "
														+ lgId
														+ ", PPPoA will be disabled as this is not applicable for Non-ATM physicals.");
							}
						}
						// Written for every non-ATM physical whatever the incoming value; as the
						// check above shows, 1 means enabled and 2 disabled, and the trace is only
						// emitted when the request asked for 1.
						bridge.setIsPPPoA(2);
					}

					handler = createHandler(ZMSRequestTypes.ADD, transOper,
							bridge, gponPort, isAdslFallbackPhy);
					// Throws to abort this bridge when its RSTP settings conflict with the
					// interface. It can also add the stp bind entry, so it runs before the bridge
					// itself is executed.
					preAddOper();
					
					if (!cssMode) {
						handler.validate();
					}
					handler.execute();

					CommonResponseElement rspElem = handler.getResponseElement();
					
					// Covers a handler that reports failure without throwing; a port that already
					// existed before this bridge is never removed here.
					if (gponPortWasCreated && 
							!rspElem.getStatus().isSuccess()) {
						deleteDynamicGponPort(gponPort, rspElem);
					}
					this.response.addCommonResponseElement(key, handler
							.getResponseElement());										
				} catch (Exception e) {
					// If the exception comes before the handler is built, handler is still null and
					// this rollback gets no response element.
					if (gponPortWasCreated) {
						// Errors from the rollback are only logged, so the original exception is
						// the one rethrown.
						try {
							deleteDynamicGponPort(gponPort, handler != null ? handler.getResponseElement() : null);
						} catch (Exception ex) {
							Debug.katch("ConfigService", ex);
						}
					}
					// The outer catches map this exception by its type, using the key of the
					// failing element.
					throw e;
				}
			}
		} catch (CommandException cExp) {
			throw new ZMSException(this.expHandler(cExp, key,
					cExp.getErrorName(), cExp.getMessage()));
		} catch (ZMSException zExp) {
			this.expHandler(key, zExp);
			throw (zExp);
		}

		catch (Exception e) {
			throw new ZMSException(this.expHandler(e, key, "CS_OPER_ERROR", e
					.getMessage()));
		}

	}

	/**
	 * No extra add validation is done for bridges.
	 */
	protected void defaultValidateForAdd() throws ZMSException {
	}	
	
	/**
	 * Modifies each bridge in key order. preModifyOper adjusts the SSP of renamed bridges when
	 * offline, and template group indices are reapplied before the handler is built. No GPON port
	 * or ADSL fallback is passed here, since the modify handler takes only the data and
	 * transaction.
	 */
	protected void defaultModifyOper() throws ZMSException {
		this.preModifyOper();
		Integer key = null;
		CSGponPortPhysicalData gponPort = null; 
		ProvHandler handler = null;
		CSBridgeLogicalData bridge = null;
	    
	    bridge = (CSBridgeLogicalData) request.getCommonRequestElement(0).getData();
		DeviceHandle dev = (DeviceHandle)bridge.getEntityHandle().getParentHandle();
		TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
		
        try
		{
            Iterator iter = request.getKeys();
            
			while( iter.hasNext() ) 
			{
	            key = (Integer)iter.next();
				bridge = (CSBridgeLogicalData) request.getCommonRequestElement(key).getData();
				//Explicitly set the group index from the template.
				this.setGroupIndicesFromTemplate(bridge);
		    	handler = createHandler(ZMSRequestTypes.MODIFY, transOper, bridge, gponPort, false);
		    	
		    	//check if pppoa is enabled for bridges without a virtual circuit
		    	int vpi = bridge.getVpi().getCurrentValue();
		    	int vci = bridge.getVci().getCurrentValue();
		    	// A bridge without a virtual circuit (VPI 0 and VCI 0) cannot carry PPPoA. For
		    	// example vpi 0, vci 0, isPPPoA 1 throws before validate or execute, while earlier
		    	// elements keep their changes.
		    	if ((vpi == 0) && (vci == 0) && (bridge.getIsPPPoA().getCurrentValue() == 1)) {		    		
		    		throw new ZMSException("PPPoA cannot be enabled on this bridge " +
		    				bridge.getName().getCurrentValue());
		    	}

				if (!cssMode ) {
					handler.validate();
				}
				handler.execute();
				this.response.addCommonResponseElement( key, handler.getResponseElement() );
			}
        }
        catch(CommandException cExp)
        {
            throw new ZMSException(
            		this.expHandler(cExp, key, cExp.getErrorName(), 
            				cExp.getMessage()) );
        }
        catch(ZMSException zExp)
        {
            this.expHandler(key, zExp);
            throw(zExp);
        }
        
        catch(Exception e)
        {
            throw new ZMSException(
            		this.expHandler(e, key, "CS_OPER_ERROR", 
            				e.getMessage()) );
        }		
	}
	
	/**
	 * Only an element whose ingressStats changed to a value other than 2 queries the device.
	 * Disabling (2) or leaving the value unchanged skips the SNMP round trip; 0 or fewer remaining
	 * rules rejects the modify.
	 */
	protected void modifyValidate() throws ZMSException {
		Integer key = null;
		CSBridgeLogicalData bridge = null;
	    
		Iterator iter = request.getKeys();				
		while( iter.hasNext() ) 
		{
			key = (Integer)iter.next();
			bridge = (CSBridgeLogicalData) request.getCommonRequestElement(key).getData();
			if ((bridge.getIngressStats() != null) &&
					(bridge.getIngressStats().hasChanged()) && 
					(bridge.getIngressStats().getCurrentValue() != 2)) {
				int numRemaining = getNumIngressStatsRemaining(bridge.getIfIndex().
					getCurrentValue());
				if (numRemaining <= 0) {
					throw new ZMSException(
							"The maximum number of ingress statistics are already enabled.");						
				}
			}
		}
	}
	
	/**
	 * Reads the single filter element at index 0 and replaces this.response wholesale with the
	 * handler's response. Errors are reported under key 1, and the transaction is closed in every
	 * case once it has been opened.
	 */
	protected void listBridgePath() throws ZMSException {
		TransactionOper transOper = null;
		FilterRequestElement elem = (FilterRequestElement)request.getCommonRequestElement(0);
		CSBridgeLogicalData bridge = (CSBridgeLogicalData)elem.getData();
		try{
			transOper = new TransactionOper(offline, session, (DeviceHandle)bridge.getEntityHandle().getParentHandle());
			ListBridgePathHandler handler = new ListBridgePathHandler(bridge, elem.getFilter(), transOper);
			handler.execute();
			response = handler.getResponse();			
		}
		catch(CommandException cExp) {
            throw new ZMSException(this.expHandler(cExp, new Integer(1),
            		cExp.getErrorName(), cExp.getMessage()) );
        }
        catch(ZMSException zExp) {
            this.expHandler(new Integer(1), zExp);
            throw(zExp);
        }        
        catch(Exception e) {
            throw new ZMSException(this.expHandler(e, new Integer(1), 
            		"CS_OPER_ERROR", e.getMessage()) );
        }
		finally {
			if (transOper != null) {
				transOper.closeTransaction();
			}
		}
	}
	
	/**
	 * Derives the bridge type from its flags and writes it back, then enforces the RSTP rules,
	 * where rstpEnable 1 means enabled and 2 disabled. For uplink (1) and rlink (8) bridges, all
	 * bridges on one line group must agree on RSTP, and rlink bridges must have RSTP enabled. Any
	 * other bridge type with RSTP enabled is rejected.
	 */
	protected void preAddOper() throws ZMSException
	{
		CSBridgeLogicalData blData = (CSBridgeLogicalData) request.getCommonRequestElement(0).getData();
		int bridgeType = CSBridgeLogicalData.getBridgeTypeUsingFlags(blData);
		blData.setBridgeType(bridgeType);
		int lineGroupId = blData.getLineGroupId().getCurrentValue();
		CSDeviceData devData = getDeviceData();
		int rstpEnabled = blData.getRstpEnable().getCurrentValue();
		/* RSTP settings of uplink/rlink bridges must match the other bridges on the
		 * same interface. Other bridge types cannot have RSTP enabled.
		*/				
		if ((bridgeType == 1) || 
				(bridgeType == 8)) {		
			if (bridgeType == 8 && rstpEnabled == 2) {
				throw new ZMSException("RSTP must be enabled for RLink bridges.");
			}
		CSPhysicalData phyData = getPhysicalByLgId(getDeviceData(), lineGroupId);
												
		// Enabling RSTP fails if any bridge already listed on the same line group has it disabled.
		if (rstpEnabled == 1) {
			BaseFilter filter = new BaseFilter("Bridge_Logical");
			filter.setQueryElement("lineGroupId", lineGroupId);
			FilterRequestElement reqElement = new FilterRequestElement(devData, filter);
	        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, request.getSession());
	        req.addCommonRequestElement(reqElement);
	        CommonResponse bridgeRsp = sendToDs(req, ZMSRequestTypes.LIST);
			int bridgeCount = bridgeRsp.size();
			for (int i = 0; i < bridgeCount; i++) {
				CSBridgeLogicalData existingBlData = (CSBridgeLogicalData)bridgeRsp.getCommonResponseElement(i).getData();
				int rstp	 = existingBlData.getRstpEnable().getCurrentValue();
				if (rstp == 2) {
					throw new ZMSException(
							"Since this interface already has one or more bridges " +
							"with RSTP disabled, no RSTP enabled bridges can be " +
							"created on this interface.");							
				}
			}
			if (!request.getRequestingServiceType().equals(
					"CSS")) {
				// Unless requested by CSS, the interface needs one stp bind entry; if one already
				// exists the add of a new entry is skipped.
				int stpBindCount = getExistingStpBindCount(0);
				if (stpBindCount > 0) {
					Debug.trace("ConfigService", 3,
							"stpBindEntry already exists and hence addition will be skipped for this bridge.");
					return;
				}
				// Devices older than 1.14.2, or physicals that are neither GigE nor 10GigE, get
				// RSTP switched off silently instead of an error.
				if (!versionNotLessThan_1_14_2(blData)) {
					blData.setRstpEnable(2);
					return;
				}
				if (!TypeUtils.isGigePort(phyData) && !TypeUtils.is10GigePort(phyData)) {
					blData.setRstpEnable(2);
					return;
				}
				StpBindConfigHandle sbcHandle = new StpBindConfigHandle();
				sbcHandle.setParentHandle((EntityHandle) blData.getHandle());
				CSStpBindConfigData sbcData = new CSStpBindConfigData();
				sbcData.setHandle(sbcHandle);
				sbcData.setLineGroupId(lineGroupId);
				sbcData.setInstanceId(0);
				sbcData.setInstanceKey(0L);
				// Each new entry gets a port priority one above the current maximum; for example,
				// a maximum of 3 gives the new entry priority 4.
				int stpPriority = getMaxStpBindPriority() + 1;
				sbcData.setPortPriority(stpPriority);
				
				try	{
					BaseRequest stpReq = ZMSRequestFactory.createRequest(ZMSRequestTypes.ADD, sbcData, request.getSession());
					CommonResponse resp = sendToDs((CommonRequest)stpReq, ZMSRequestTypes.ADD);
					if ( !CSBLOperUtil.isOk(resp))
					{
						Debug.trace("ConfigService", 1, "Could not insert STP bind config profile in database. ");
						this.response.setOverallStatus(resp.getOverallStatus());
						throw new ZMSException(resp.getOverallStatus());
					}
					// Online, the row is also created on the device under instance lineGroupId.0,
					// e.g. stpBindRowStatus.5.0 for line group 5. Row status 4 is the SNMP
					// RowStatus createAndGo value, and the priority is set in a second SNMP set.
					if (!offline)	{
						String sbcInstance = new StringBuffer().append(lineGroupId).
							append(".0").toString();

						String oidName = new StringBuffer().append("stpBindRowStatus.").append(sbcInstance).toString();
						CSBLOper.performSnmpSet(getDeviceData(), oidName, "4");

						oidName = new StringBuffer().append("stpBindPortPriority.").append(sbcInstance).toString();
						CSBLOper.performSnmpSet(getDeviceData(), oidName, sbcData.getPortPriority().getCurrentValueAsString());
					}
				} catch (Exception e) {
					// Every failure here, including the data store failure thrown above, is
					// wrapped in a new ZMSException carrying the message; the response overall
					// status has already been set in the data store case.
					Debug.katch("ConfigService", e);
					Debug.trace("ConfigService", 1, 
							"Error while trying to add stpBindEntry in DB. "+ e);
					throw new ZMSException("Error while trying to add stpBindEntry in DB. "+ e);
				}								
			}
		} else if (bridgeType == 1) {
			// Reached for an uplink bridge with RSTP not enabled: it fails if any existing bridge
			// on the line group has RSTP enabled.
			BaseFilter filter = new BaseFilter("Bridge_Logical");
			filter.setQueryElement("lineGroupId", lineGroupId);
			FilterRequestElement reqElement = new FilterRequestElement(devData, filter);
	        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, request.getSession());
	        req.addCommonRequestElement(reqElement);
	        CommonResponse bridgeRsp = sendToDs(req, ZMSRequestTypes.LIST);
			int bridgeCount = bridgeRsp.size();
			for (int i = 0; i < bridgeCount; i++) {
				CSBridgeLogicalData existingBlData = (CSBridgeLogicalData)bridgeRsp.getCommonResponseElement(i).getData();
				int rstp	 = existingBlData.getRstpEnable().getCurrentValue();
				if (rstp == 1) {
					throw new ZMSException(
							"Since this interface already has one or more bridges " +
							"with RSTP enabled, no RSTP disabled bridges can be " +
							"created on this interface.");							
				}
			}
		}
		} else {
			if (rstpEnabled == 1) {
				throw new ZMSException(
				"RSTP bridges cannot be created if they are not of uplink/rlink type.");				
			}
		}
	}

	protected void preDeleteOper(CSBridgeLogicalData blData) throws ZMSException
	{
		// Only RSTP-enabled bridges not deleted on behalf of CSS touch the stp bind entry. It is
		// removed only with the last RSTP bridge on the line group, first from the data store and
		// then (online) from the device.
		int rstpEnabled = blData.getRstpEnable().getCurrentValue();
		if (rstpEnabled == 1 && !request.getRequestingServiceType().equals("CSS")) {
			int lineGroupId = blData.getLineGroupId().getCurrentValue();
			// The stp bind entry is only removed with the last RSTP bridge on the physical.
			int bridgesWithRstp = getNumOfBridgesWithRstpOnSamePhysical(lineGroupId);
			// The count still includes the bridge being deleted, so a value of 1 means it is the
			// last one. A lookup error yields 0, which also removes the entry.
			if (bridgesWithRstp > 1) {
				return;
			}
			StpBindConfigHandle sbcHandle = new StpBindConfigHandle();
			sbcHandle.setParentHandle((EntityHandle) blData.getHandle());
			CSStpBindConfigData sbcData = new CSStpBindConfigData();
			sbcData.setHandle(sbcHandle);
			sbcData.setLineGroupId(lineGroupId);
			sbcData.setInstanceId(0);
			
			try {
				BaseFilter filter = new BaseFilter("StpBindConfig");
				filter.setQueryElement("lineGroupId", Integer.toString(lineGroupId));
				filter.setQueryElement("instanceId", Integer.toString(0));
				FilterRequestElement reqElement = new FilterRequestElement(getDeviceData(), filter);
				CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, request.getSession());
				req.addCommonRequestElement(reqElement);
				CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
				OperationStatus os = rsp.getOverallStatus();
				OperationStatus overallStatus = this.response.getOverallStatus();
				// A failure status is copied into the response only if the response has not
				// already failed, so the first recorded failure is kept.
				if (os.getStatus() == OperationStatus.FAILURE && overallStatus.getStatus() != OperationStatus.FAILURE) {
					Debug.trace("ConfigService", 2, "Could not retrieve stpBindConfig record: " + os);
					this.response.setOverallStatus(os);
					throw new Exception("Could not retrieve stpBindConfig record for lineGroupId=" + lineGroupId);
				}
				// No stored entry means there is nothing to delete, so the bridge delete goes
				// ahead without an error.
				if (rsp.size() == 0) {
					Debug.trace("ConfigService", 2, "Could not locate STP bind config profile to delete ");
					return;
				}
				
				req = new CommonRequest(ZMSRequestTypes.DELETE, request.getSession());
				// Copies the handle id of the stored row onto the new data so that the DELETE
				// targets that exact record.
				sbcHandle.setHandleId(rsp.getCommonResponseElement(0).getData().getHandle().getHandleId());
				reqElement = new FilterRequestElement(sbcData, filter);
				req.addCommonRequestElement(reqElement);
				rsp = sendToDs(req, ZMSRequestTypes.DELETE);
				os = rsp.getOverallStatus();
				overallStatus = this.response.getOverallStatus();
				if (os.getStatus() == OperationStatus.FAILURE && overallStatus.getStatus() != OperationStatus.FAILURE) {
					Debug.trace("ConfigService", 2, "Could not remove stpBindConfig record: " + os);
					this.response.setOverallStatus(os);
					throw new Exception("Could not retrieve stpBindConfig record for lineGroupId = " + lineGroupId);
				}
				
				if (!offline) {
					String oidName = new StringBuffer().append("stpBindRowStatus.").append(lineGroupId).append(".0").toString();
					try {
						// Row status 6 is the SNMP RowStatus destroy value. If this set fails, the
						// transaction is rolled back, because the data store row has already been
						// deleted.
						CSBLOper.performSnmpSet(getDeviceData(), oidName, "6");
					} catch (Exception ex) {
						Debug.trace("ConfigService", 2, "Could not remove stpBindConfig record: " + os);
						this.response.setOverallStatus(os);
						rollbackChanges(getTransId());
						throw new Exception("Could not delete stpBindConfig record on device for lineGroupId=" + lineGroupId);
					}
				}
			} catch (Exception e) {
				// Every failure ends as the same generic ZMSException; the details only reach the
				// trace.
				Debug.katch("ConfigService", e);
				Debug.trace("ConfigService", 1, 
						"Error while trying to add stpBindEntry in DB. " + e);
				throw new ZMSException("Could not delete stpBindConfig record on device.");
			}
		}
	}
	
	/**
	 * Counts the bridges on the line group whose rstpEnable is 1, as stored in the data store. Any
	 * failure, including a failed list status that is recorded in the response, returns 0.
	 */
	private int getNumOfBridgesWithRstpOnSamePhysical(int lineGroupId) {
		int rstpBridgeCount = 0;
		try {
			BaseFilter filter = new BaseFilter("Bridge_Logical");
			filter.setQueryElement("lineGroupId", Integer.toString(lineGroupId));
			filter.setQueryElement("rstpEnable", "1");
			FilterRequestElement reqElement = new FilterRequestElement(getDeviceData(), filter);
			CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, request.getSession());
			req.addCommonRequestElement(reqElement);
			CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
			rstpBridgeCount = rsp.size();
			OperationStatus os = rsp.getOverallStatus();
			OperationStatus overallStatus = this.response.getOverallStatus();
			if (os.getStatus() == OperationStatus.FAILURE && overallStatus.getStatus() != OperationStatus.FAILURE) {
				Debug.trace("ConfigService", 2, "Could not retrieve stpBindConfig record: " + os);
				this.response.setOverallStatus(os);
				throw new Exception("Could not retrieve stpBindConfig record for lineGroupId=" + lineGroupId);
			}
			return rstpBridgeCount;
		} catch (Exception ex) {
			return 0;
		}
	}
	
	/**
	 * Looks up the port by slot (Card_Id_1), OLT (Physical_Id_1) and port (Physical_Id_2), and
	 * returns the first match. It returns null when nothing matches or the listing status is not
	 * OK, which makes the add path create the port.
	 */
	private CSGponPortPhysicalData getGponPort(CSBridgeLogicalData bridge) throws ZMSException {
		BaseFilter filter = new BaseFilter("GponPort_Physical");
		filter.setQueryElement("Card_Id_1", bridge.getGponSlotId().getCurrentValueAsString());
		filter.setQueryElement("Physical_Id_1", bridge.getGponOltId().getCurrentValueAsString());
		filter.setQueryElement("Physical_Id_2", bridge.getGponPortId().getCurrentValueAsString());
		CommonResponse gponRsp = listChildren(getDeviceData(), filter);
		if (CSBLOperUtil.isOk(gponRsp) && gponRsp.size() > 0) {
			return (CSGponPortPhysicalData) gponRsp.getCommonResponseElement(0).getData();
		}
		return null;
	}
	
	/**
	 * Builds, but does not store, a port under the first OLT found at the bridge's slot and OLT
	 * id, reusing the OLT handle's group. Without an explicit ONU id, the id is the port id modulo
	 * 100; for example, port 1207 gives ONU 7. It throws when no OLT exists there.
	 */
	private CSGponPortPhysicalData createGponPortData(CSBridgeLogicalData bridge) throws ZMSException {
		BaseFilter filter = new BaseFilter("GponOlt_Physical");
		filter.setQueryElement("Card_Id_1", bridge.getGponSlotId().getCurrentValueAsString());
		filter.setQueryElement("Physical_Id_1", bridge.getGponOltId().getCurrentValueAsString());
		CommonResponse gponRsp = listChildren(getDeviceData(), filter);
		if (CSBLOperUtil.isOk(gponRsp) && gponRsp.size() > 0) {
			BaseHandle parentH = gponRsp.getCommonResponseElement(0).getData().getHandle();
			int gemPortId = bridge.getGponPortId().getCurrentValue();
			GponPortPhysicalHandle gponH = new GponPortPhysicalHandle((GponOltPhysicalHandle) parentH,
					parentH.getGroup(), gemPortId);
			CSGponPortPhysicalData gponData = new CSGponPortPhysicalData(gponH);
			// Without an explicit ONU id it is derived from the gem port id.
			if (bridge.getGponOnuId() != null) {
				gponData.setOnuId(bridge.getGponOnuId().getCurrentValue());
			} else {
				gponData.setOnuId(gemPortId % 100);
			}
			gponData.setTrafficProfileIdx(bridge.getGponTrafficIdx().getCurrentValue());
			gponData.setTrafficProfileTemplate(bridge.getGtpTemplateName().getCurrentValue());
			return gponData;
		}
		throw new ZMSException("No Gpon OLT exists on " + getDeviceData().getNameAndIp()
				+ " at slot " + bridge.getGponSlotId().getCurrentValueAsString()
				+ " port " + bridge.getGponOltId().getCurrentValueAsString());
	}
	
	/**
	 * Reads the number of remaining ingress statistics rules for the bridge from the device.
	 */
	private int getNumIngressStatsRemaining(int ifIndex) throws ZMSException {
		// Does a single SNMP GET of bridgeOnDemandStatsRulesRemaining.<ifIndex>, e.g.
		// bridgeOnDemandStatsRulesRemaining.305 for ifIndex 305. The preferred community string
		// serves as both communities. A non-numeric reply makes Integer.parseInt throw
		// NumberFormatException rather than ZMSException.
		String mibOidPlusDot = "bridgeOnDemandStatsRulesRemaining.";
		
		ZIPAddress ipAddr = getIPAddress();
		ZString community = getPrefCommString();
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, community, community); 
        NWSSnmpProtocol snmp 	= new NWSSnmpProtocol(deviceInfo);
        StringBuffer oid = new StringBuffer(mibOidPlusDot);
        oid.append(ifIndex);
        snmp.addToDeviceRep(oid.toString(), null);
        snmp.sendToDevice(NWSProtocol.GET);
        String value = snmp.extractFromDeviceRep(oid.toString());
        return Integer.parseInt(value);
	}
	
	/**
	 * After bridges are added, each bridge on a device of the new bridge path style (by device
	 * type and software version) whose type allows it gets a bridge path added through a separate
	 * ADD request.
	 */
	protected void processAddRelatives() throws ZMSException {
		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			CSBridgeLogicalData blData = (CSBridgeLogicalData) request
					.getCommonRequestElement(key).getData();
			DeviceHandle dev = (DeviceHandle) blData.getEntityHandle()
					.getParentHandle();
			
			String devType = dev.getTypeAsString();
			String swVersion = getDeviceVersion(blData);
		  
			boolean needAutoCreateOfBridgePath = 
				TypeUtils.isNewBridgePathStyleDevice(devType,swVersion);
		  
			if (needAutoCreateOfBridgePath)
			{
			 
				int bridgeType = CSBridgeLogicalData.getBridgeTypeUsingFlags(blData);
				int vlan = blData.getVlanId().getCurrentValue();
				int slan = blData.getStagId().getCurrentValue();
			  
				if (CSBridgeLogicalData.isBridgeTypeValidForAutoCreateOfBridgePath(bridgeType)) {
					 CommonRequest addBPReq = this.request.createCopy();
					 addBPReq.setReqType(ZMSRequestTypes.ADD);
					 addBPReq.setOffline(this.request.getOffline());
					 addBPReq.setRequestingServiceType("CS");
					 // Path type depends on bridge type and tagging. Type 1 gives 4 when VLAN and
					 // SLAN are both 0, else 3; type 4 gives 8 untagged, else 7; type 8 gives -1;
					 // type 11 gives 13; any other type keeps 3. Example: type 4 with VLAN 100
					 // gives 7.
					 int addrType = 3;
					 CSBridgePathData bpData = new CSBridgePathData((DeviceHandle)getDeviceData().getHandle());
					 
					 if (bridgeType == 1) {
						if (vlan == 0 && slan == 0) {
							addrType = 4;
						}
	              } else if (bridgeType == 4) {
	              	if (vlan == 0 && slan == 0) {
						addrType = 8;
					 }
					 else {
						addrType = 7;
					 }
	              } 
	              else if (bridgeType == 8) {
	              	addrType = -1;
	              } 
	              else if (bridgeType == 11) {
					 addrType = 13;
	              }
	              
	              bpData.setBridgeIfIndex(blData.getIfIndex().getCurrentValue());
	              bpData.setVlanId(vlan);
				  bpData.setSlanId(slan);
				  bpData.setPathType(addrType);
				  // Fixed defaults are used for every auto-created path: multicast aging 150, flap
				  // control 1, loop prevention 0, unicast aging 3600 and IGMP query interval 120.
				  bpData.setMulticastAging(150);
				  bpData.setFlapControl(1);
				  bpData.setLoopPrevention(0);
				  bpData.setUnicastAging(3600);
				  bpData.setIgmpQueryInterval(120);
			  
				  CommonRequestElement elem = new CommonRequestElement(bpData);
				  addBPReq.addCommonRequestElement(elem);
				  new CSBaseOper().add(addBPReq);
				}
			} 
		}
	}
	
	/**
	 * Runs only offline. For each renamed bridge whose SSP has at least 4 characters, it replaces
	 * the first three SSP characters with N2N when the new name contains n2nbond after position 0,
	 * or with EFM for efmbond. Example: name x-n2nbond with SSP ABC-1-2 becomes N2N-1-2. A name
	 * that starts with the marker is left unchanged.
	 */
	protected void preModifyOper() throws ZMSException {
		if (!offline) {
			return;
		}
		for (int i = 0; i < request.size(); i++) {
			CSBridgeLogicalData blData = (CSBridgeLogicalData)request.getCommonRequestElement(i).getData();
			ZString name = blData.getName();
			if (name != null && name.hasChanged()) {
				String nameNewValue = name.getCurrentValue();
				String ssp = blData.getSSP().getCurrentValue();
				if(ssp != null && ssp.length() >= 4) {
					int n2nIndex = nameNewValue.indexOf("n2nbond");
					int efmIndex = nameNewValue.indexOf("efmbond");
					if(n2nIndex > 0) {
						ssp = new StringBuffer().append("N2N").append(ssp.substring(3)).toString();
					}
					else if(efmIndex > 0) {
						ssp = new StringBuffer().append("EFM").append(ssp.substring(3)).toString();
					}
					// Written back even when neither marker matched, in which case the value is
					// unchanged.
					blData.setSSP(ssp);
				}
			}
		}
	}
}
