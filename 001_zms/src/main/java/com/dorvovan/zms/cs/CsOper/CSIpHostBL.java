/*
 * Provisions IP hosts by choosing, for each request element, a provisioning handler that fits the
 * underlying physical port and running it. The default add finds or attaches the physical, adds a
 * GPON port when the device supports dynamic GEM ports and none is stored, and sets the SSP
 * string. It then validates and executes the handler and records its response element. A GPON port
 * added this way is deleted again if the handler fails or throws. Successful ATM hosts adjust the
 * port's reserve state, and successful CES hosts also get a CES config, which may first switch the
 * DS1 port's line type.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.AddIpOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DynIpHostHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DynIpHostOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.DynIpHostOnGponHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.IpHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.StaticIpHostHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.StaticIpHostOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.handler.StaticIpHostOnGponHandler;

import java.util.Iterator;
import java.util.Vector;

public class CSIpHostBL extends CSLogicalBL {

	protected void init(CommonRequest req) throws ZMSException {
		super.init(req);
		// Clearing after base init leaves the response empty until defaultAddOper adds one element
		// per request key.
		response.clear();
	}

	/**
	 * Left empty; each handler's validate() inside defaultAddOper does the checking.
	 */
	protected void defaultValidateForAdd() throws ZMSException {
	}

	protected void defaultAddOper() throws ZMSException {

		boolean gponPortWasCreated  = false;
		IpHandler handler          = null;
		CSIpHostData ipHost        = null;
		Integer key = null;
		CSPhysicalData phyData 		= null;

		// The device handle comes from the first element's parent, and one TransactionOper built
		// from it is shared by every element in the loop.
		ipHost = (CSIpHostData)request.getCommonRequestElement(0).getData();
		DeviceHandle devH   = (DeviceHandle) ipHost.getEntityHandle().getParentHandle();
		
        TransactionOper transOper = new TransactionOper(offline, session, transId, devH);

		try {
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				boolean isAtm = false;
				// Reset for each element so a GPON port added for an earlier element is not
				// deleted when a later element fails.
				gponPortWasCreated = false;
				key = (Integer)iter.next();
				ipHost = (CSIpHostData)request.getCommonRequestElement(key).getData();
				
				// A host with no physical gets the one getPhysical finds from its near-end IP; a
				// failed lookup throws.
				if (ipHost.getPhysical()==null){
			  		phyData = getPhysical(ipHost.getNearEndIp());
				    ipHost.setPhyPort(phyData);
				}
				phyData = ipHost.getPhysical();          		
	          	BaseHandle phyH = phyData.getHandle();
	
	     		// With dynamic GEM ports and a GPON physical, the stored port is fetched; if none
	     		// exists it is added and flagged for removal on failure. The possibly replaced
	     		// physical is set back on the host either way.
	     		if(TypeUtils.isGponDynamicGemPortsSupported(devH.getTypeAsString(), getDeviceVersion(ipHost)))
	      		{
					if (phyData.getHandle().getTypeAsString().equals("GponPort_Physical"))
	         		{
	               		phyData = getGponPortData((GponPortPhysicalHandle)phyData.getEntityHandle());
	               		if(phyData == null)
	               		{
	               			phyData = addGponPort((CSGponPortPhysicalData)ipHost.getPhysical());
	                  		gponPortWasCreated = true;
	               		}
	            	}
					ipHost.setPhyPort(phyData);
	            }
	      		
	      		try
	         	{
					// On line-redundancy ports the SSP string is built from the physical's
					// ifIndex, otherwise from its line group id.
					if(isLineRedundancySupported(ipHost.getPhysical()))	
					{
						   ipHost.setSSP(getSSPString(ipHost.getPhysical().getIfIndex().getCurrentValue()));
					}
					else
					{				
						ipHost.setSSP(getSSPString(ipHost.getPhysical().getLineGroupId().getCurrentValue()));
					}
				
					// dynamic IP host
					if (ipHost.getType() == 2)
					{
						if (isLineRedundancySupported(phyData))
						{
							handler = new  DynIpHostOnGponHandler(transOper, ipHost);
						}
						else 
						{
			        	   if(TypeUtils.isNonATMPhysical((EntityHandle)phyH))
			        	   {
				            	handler = new DynIpHostOetherHandler(transOper, ipHost);
			        	   }
	            		   else
				            {
			        		   isAtm = true;
				        		   handler = new DynIpHostHandler(transOper, ipHost);
				            }
						}
					}
					else
					{
						if (isLineRedundancySupported(phyData))
						{
						    handler =  new StaticIpHostOnGponHandler(transOper, ipHost);
						}
						else if(TypeUtils.isNonATMPhysical((EntityHandle)phyH))
						{
							handler =  new StaticIpHostOetherHandler(transOper, ipHost);
						}
						else
						{
							isAtm = true;
							handler =  new StaticIpHostHandler(transOper, ipHost);
						}
					}
					
		        	handler.validate();
		        	// On an ADSL-fallback physical, the handler is cast to AddIpOetherHandler and
		        	// given the VPI and VCI from the host's ATM VCL before execute.
		        	if(TypeUtils.isAdslFallbackPhysical(phyData.getEntityHandle()))
		        	{
		         		AddIpOetherHandler vdslHandler = (AddIpOetherHandler) handler; 
		    	    	vdslHandler.setVdslVpi(ipHost.getAtmVcl().getVpi().getCurrentValue()); 
		        		vdslHandler.setVdslVci(ipHost.getAtmVcl().getVci().getCurrentValue()); 
		        	}
					handler.execute();

					//
					// delete gpon port we created if the operation fails
					//
					if(gponPortWasCreated && !handler.getResponseElement().getStatus().isSuccess())
					{
						deleteDynamicGponPort((CSGponPortPhysicalData)phyData, handler.getResponseElement());
					}
	
					// The reserve state is adjusted, passing 3, only for ATM handlers that
					// succeeded.
					if (isAtm && handler.getResponseElement().getStatus().isSuccess()) {
						adjustReserveState(ipHost.getPhysical(), 3);
					}
		
					// The response element is added even when the handler failed. CES config is
					// then created only when the handler succeeded.
					response.addCommonResponseElement(key,handler.getResponseElement()); 		
					if (ipHost.isCesIp() && handler.getResponseElement().getStatus().isSuccess()) {
						createCesConfig(ipHost);
					}
	         	}
	         	catch(Exception e)
	         	{
	         		// If the exception is thrown before a handler is built, handler is null here
	         		// and a new element takes any rollback error.
	         		if(gponPortWasCreated)
	         		{
	         			deleteDynamicGponPort((CSGponPortPhysicalData)phyData, handler == null ? new CommonResponseElement() : handler.getResponseElement());
	         		}
	         		// The original exception is rethrown after cleanup and mapped by the outer
	         		// catches.
	         		throw e;
	         	}
			}
		} catch (CommandException cExp) {
			// Every failure is reported against key 0. A CommandException keeps its error name, a
			// ZMSException is recorded and rethrown unchanged, and any other exception becomes
			// CS_OPER_ERROR with its message.
			throw new ZMSException(expHandler(cExp, new Integer(0), cExp.getErrorName(), cExp.getMessage()));
		} catch (ZMSException zExp) {
			expHandler(new Integer(0), zExp);
			throw zExp;
		} catch (Exception e) {
			throw new ZMSException(expHandler(e, new Integer(0), "CS_OPER_ERROR", e.getMessage()));
		} 
	}

	/**
	 * Builds a CES config under the ATM logical of the host's physical, after first bringing the
	 * DS1 line type in line with the host's service. The config name joins the ATM logical name,
	 * VPI, VCI and line group id with dashes; for example, name atm1, VPI 0, VCI 35 and lgId 4
	 * give atm1-0-35-4.
	 */
	protected void createCesConfig(CSIpHostData ipHost) throws ZMSException {
		int lgId = ipHost.getPhysical().getLineGroupId().getCurrentValue();
		Debug.trace("ConfigService", 3, "CSIpHostBL.createCesConfig() begin, lgid="+lgId);
		updatePortLineType(ipHost);

	      CSATMLogicalData atmLogical = getATMLogical(ipHost.getPhysical());
	      ATMLogicalHandle atmLogicalHandle = (ATMLogicalHandle)atmLogical.getHandle(); 
	   	  CesConfigHandle myHandle = new CesConfigHandle(atmLogicalHandle.getGroup(),0,atmLogicalHandle);
	      CSCesConfigData data = new CSCesConfigData(myHandle);
		  data.setIfAdminStatus(1);
		  data.setIfType(82);
		  data.setIfTypeExtension(0);
	      data.setName(atmLogical.getName().getCurrentValueAsString()+"-"+ipHost.getAtmVcl().getVpi().getCurrentValue()+
	            "-"+(ipHost.getAtmVcl().getVci().getCurrentValue())+"-"+(lgId));		    
	      data.setAtmIndex(atmLogical.getIfIndex().getCurrentValue());
	      data.setVpi(ipHost.getAtmVcl().getVpi().getCurrentValue());
		  data.setVci(ipHost.getAtmVcl().getVci().getCurrentValue());
	      data.setLineGroupId(lgId);
	      data.setSrcIp(ipHost.getSrcIp());
		  data.setSrcPort(ipHost.getSrcPort());
	      data.setDstIp(ipHost.getDstIp());
	      data.setDstPort(ipHost.getDstPort());
	      data.setDs0BundleWithRange(ipHost.getDs0Bundle());
			
	     // The config is added through its own BL, initialised from this one, using a copy of this
	     // request to which the new data element is added. A response that is not OK throws its
	     // overall status.
	     CSBLOper cesBL = CSEntityDataUtil.createBL(data);
	      initBL(cesBL);
	      CommonRequest cesRequest = request.createCopy();
	      cesRequest.addCommonRequestElement(new CommonRequestElement(data));
	      CommonResponse cesResponse;
	      cesResponse = cesBL.add(cesRequest);
	      if(!CSBLOperUtil.isOk(cesResponse))
	      {
	         Debug.trace("ConfigService", 3, "CSIpHostBL.createCesConfig() add not OK"); 
	         throw new ZMSException(cesResponse.getOverallStatus());
	      }
	      Debug.trace("ConfigService", 3, "CSIpHostBL.createCesConfig() end");
	}

	/**
	 * Finds the DS1 port by the host's line group id and matches its line type to the service.
	 * Service 1 with a line type other than 9 or 10 gets 9 on E1ATM_Physical ports and 10
	 * otherwise. Service 2 with line type 9 or 10 gets 7 or 2 in the same way; for example,
	 * service 2 on a DS1 port at 10 becomes 2. Any other case changes nothing, and nothing is
	 * sent.
	 */
	protected void updatePortLineType(CSIpHostData ipHost) throws ZMSException  {
	   	 OperationStatus os;
	   	 int lgId = ipHost.getPhysical().getLineGroupId().getCurrentValue();
	   	 Debug.trace("ConfigService", 3, "CSIpHostBL.updatePortLineType() begin"+", lgid="+lgId+", service="+ipHost.getService());
	   	 CSDS1PhysicalData ds1Port = getDs1PhysicalByLgId(lgId);
	   	 int lineType = ds1Port.getLineType().getCurrentValue();
	   	 String portType = ds1Port.getHandle().getTypeAsString();
	   	 boolean modify = false;
	   	 int service = ipHost.getService();
	        
		 // switch the port line type to match the host's service
		 if (service == 1 && lineType != 9 && lineType != 10) {
		     if (portType.equals("E1ATM_Physical"))
		         ds1Port.setLineType(9);
		     else
		         ds1Port.setLineType(10);
		     modify = true;
		 } 
		 else if (service == 2 && (lineType == 9 || lineType == 10)) {
			 if (portType.equals("E1ATM_Physical"))
				 ds1Port.setLineType(7);
		     else
		         ds1Port.setLineType(2);
		     modify = true;
		 }

		 if (modify) {
		      try {
		         // Only lineType is listed, so the NWS gets just that attribute before the port is
		         // passed to sendToDs as a MODIFY.
		         Vector nwsAttrList = new Vector();
		         nwsAttrList.add("lineType");
		         ds1Port.setNwsAttrList(nwsAttrList);
		         sendToNws(ds1Port);
		         sendToDs(ds1Port, ZMSRequestTypes.MODIFY); 
		      } catch (ZMSException e) {
				 // A ZMSException passes through as it is; any other exception becomes a
				 // COMMON_FAILURE carrying its message.
				 throw e;
		      } catch (Exception e) {
		         os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
		         os.setDetails(e.getMessage());
		         throw new ZMSException(os);
		     } // end of catch
		 }
	     Debug.trace("ConfigService", 3, "CSIpHostBL.updatePortLineType() end");
	}
	
	/**
	 * Lists the device's DS1_Physical children with a matching lineGroupId and returns the first
	 * one. genMissingATMError is called with the id when the list fails, is empty, or its first
	 * element has no data.
	 */
	protected CSDS1PhysicalData getDs1PhysicalByLgId(int lgId)
   			throws ZMSException {
			String fName = "CSIpHostBL.getDs1PhysicalByLgId()";
			Debug.trace("ConfigService", 3, fName+" lgId: "+lgId+",with deviceData="+getDeviceData()); 
			CSDS1PhysicalData phy = null;
			
			BaseFilter filter = new BaseFilter("DS1_Physical");
			filter.setQueryElement("lineGroupId", Integer.toString(lgId));
			CommonResponse resp = listChildren(getDeviceData(), filter);
	
			if(!CSBLOperUtil.isOk(resp))
			{
				genMissingATMError(lgId); 
			}
			Iterator iter = resp.getKeys();
			if (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				CommonResponseElement respElem = resp.getCommonResponseElement(next);
				phy = (CSDS1PhysicalData)respElem.getData();
				if (phy == null) {
					genMissingATMError(lgId); 
				}
			} 
			else
			{
				genMissingATMError(lgId); 
			}
			Debug.trace("ConfigService", 3, "CSIpHostBL.getDs1LogicalByLgId() exit");
			return phy;
	}
   
	/**
	 * On line-redundancy devices, a GPON port whose ifIndex equals the IP's lower ifIndex is
	 * returned when exactly one matches. Otherwise, the first Physical with the IP's line group id
	 * is returned. No match or a failed list throws a ZMSException.
	 */
	protected CSPhysicalData getPhysical(CSIpLogicalData ip) throws ZMSException {

		if(isLineRedundancySupported()) 
        {  
			BaseFilter filter = new BaseFilter("GponPort_Physical");
			filter.setQueryElement("ifIndex", ip.getLowerIfIndex().getCurrentValue());
			CommonResponse resp = listChildren(getDeviceData(), filter);
			if(CSBLOperUtil.isOk(resp) && resp.size() == 1)
			{
				return (CSPhysicalData)(CSGponPortPhysicalData)resp.getCommonResponseElement(0).getData();
			}
		}

		BaseFilter filter = new  BaseFilter("Physical");
		filter.setQueryElement("lineGroupId", ip.getLineGroupId().getCurrentValue());
		CommonResponse resp = listChildren(getDeviceData(), filter);
	    if (CSBLOperUtil.isOk(resp) && resp.size() != 0) {	
	        return (CSPhysicalData)resp.getCommonResponseElement(0).getData();
	    } 
        else
        {
            // raise exception, internal error
            Debug.trace("ConfigService",
                        1,
                        "Could not locate physical that IP host is stacked on.\n" +
                        "IP = " + ip);

            throw new ZMSException("Could not locate physical that IP host is stacked on." );            
        }
	 }
}
