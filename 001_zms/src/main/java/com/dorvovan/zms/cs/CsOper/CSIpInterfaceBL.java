/*
 * Adds an IP interface by choosing a provisioning handler that fits its physical port, then
 * validating and executing it. Only the first request element is provisioned. When the device
 * supports dynamic GEM ports and the physical is a GPON port that is not yet stored, the port is
 * added first and deleted again if the handler fails or throws. A successful ATM handler adjusts
 * the physical's reserve state.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOatmHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOnBridgeHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOnGponHandler;

public class CSIpInterfaceBL extends CSLogicalBL {
    
	protected void init(CommonRequest req) throws ZMSException {
		super.init(req);
		response.clear();		
	}

	protected void defaultValidateForAdd() throws ZMSException {
	}

	protected void defaultAddOper() throws ZMSException {

		boolean gponPortWasCreated  = false;
		ProvHandler handler         = null;
		CSPhysicalData phyData = null;

		CSIpInterfaceData ipInterface = (CSIpInterfaceData)request.getCommonRequestElement(0).getData();
		
		DeviceHandle dev    = (DeviceHandle)ipInterface.getEntityHandle().getParentHandle();
        TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
		phyData = ipInterface.getPhysical();
		
		// An empty type when there is no physical keeps the GPON check below false without a null
		// check.
		String phyType = "";
		if(phyData != null)
		{
			phyType = phyData.getTypeAsString();
		}

		try {
			boolean onAtm = false;
			if(TypeUtils.isGponDynamicGemPortsSupported(dev.getTypeAsString(), getDeviceVersion(ipInterface)))
			{
	    		if (phyType.equals("GponPort_Physical"))
	    		{
	               	phyData = getGponPortData((GponPortPhysicalHandle)ipInterface.getPhysical().getEntityHandle());
	               		if(phyData == null)
	               		{
	               			phyData = addGponPort((CSGponPortPhysicalData)ipInterface.getPhysical());
	                  		gponPortWasCreated = true;
	               		}
	            }
				// Set back even when unchanged, so later steps see the stored or newly added GPON
				// port.
				ipInterface.setPhyPort(phyData);
	        }

			try
			{
				// With no physical and no line redundancy, no SSP string is set.
				if(isLineRedundancySupported(ipInterface.getPhysical()))	
				{
					   ipInterface.setSSP(getSSPString(ipInterface.getPhysical().getIfIndex().getCurrentValue()));
				}
				else if(ipInterface.getPhysical() != null)
				{				
					ipInterface.setSSP(getSSPString(ipInterface.getPhysical().getLineGroupId().getCurrentValue()));
				}
				
				// An IpOnBridgeProxy physical is checked first, then line redundancy for the GPON
				// handler, then a non-null non-ATM physical for the Oether handler. Anything else
				// gets the ATM handler, which also marks onAtm.
				if(phyData != null && phyData.getTypeAsString().equals("IpOnBridgeProxy_Physical"))
				{
					handler = new AddIpOnBridgeHandler(transOper, ipInterface);
				}
				else
				{
					if(isLineRedundancySupported(phyData))
					{
						handler = new AddIpOnGponHandler(transOper, ipInterface, (CSGponPortPhysicalData)phyData);
					}
					else if(phyData != null && TypeUtils.isNonATMPhysical(phyData))
					{
						handler = new AddIpOetherHandler(transOper, ipInterface);
					}
					else
					{
						handler = new AddIpOatmHandler(transOper, ipInterface);
						onAtm = true;
					}
				}
				handler.validate();
				// phyData is null here when there is no physical; the ADSL-fallback case relies on an
				// Oether handler having been chosen.
				if(phyData != null && TypeUtils.isAdslFallbackPhysical(phyData.getEntityHandle()))
				 {
		         	AddIpOetherHandler vdslHandler = (AddIpOetherHandler) handler; 
		       	   	vdslHandler.setVdslVpi(ipInterface.getAtmVcl().getVpi().getCurrentValue()); 
		        	vdslHandler.setVdslVci(ipInterface.getAtmVcl().getVci().getCurrentValue());
				 }	
		        handler.execute();

				//
	            // delete gpon port we created if the operation fails
	            //
				if(gponPortWasCreated && !handler.getResponseElement().getStatus().isSuccess())
				{
					deleteDynamicGponPort((CSGponPortPhysicalData)phyData, handler.getResponseElement());
	            }
	
				if (onAtm && handler.getResponseElement().getStatus().isSuccess()) {
					adjustReserveState(phyData, 3);
				}
			} 
			catch(Exception e)
			{
	            if(gponPortWasCreated)
	            {
	                	// A failure before a handler was built has no handler element (and this BL's
	                	// response holds none), so a new element takes any rollback error.
	                	deleteDynamicGponPort((CSGponPortPhysicalData)phyData, handler == null ? new CommonResponseElement() : handler.getResponseElement());
	            }
				throw e;
            }
				
		} catch (CommandException cExp) {
			// All failures go against key 0: a CommandException keeps its error name, a
			// ZMSException is recorded and rethrown as it is, and anything else becomes
			// CS_OPER_ERROR.
			throw new ZMSException(expHandler(cExp, new Integer(0), cExp.getErrorName(), cExp.getMessage()));
		} catch (ZMSException zExp) {
			expHandler(new Integer(0), zExp);
			throw zExp;
		} catch (Exception e) {
			throw new ZMSException(expHandler(e, new Integer(0), "CS_OPER_ERROR", e.getMessage()));
		} 
    }
}
