/*
 * Business logic for RS232 physical ports, layered on the generic physical logic. It adds five
 * RS232 attributes to the sync list and keeps input and output speed equal on modify. Outside CSS
 * mode it also rejects any change to ifAdminStatus. After an add it reads each new port back from
 * the network and writes that data to the DS with a MODIFY, failing with CS_RS232_PHYSICAL_ERROR.
 * It reports no line-group capacity and accepts only a small fixed set of speeds, narrower for
 * Raptor 100.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSRS232PhysicalData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Iterator;
import java.util.Vector;

public class CSRS232PhysicalBL extends CSPhysicalBL
{
    /**
     * Add the RS232 attrs to sync on top of the parent's list.
     */
    protected void addAttrsToSync(Vector nwsAttrList) 
    {
        // A null list is left alone, and the parent's attributes are not added either.
        if(nwsAttrList != null)
        {
            super.addAttrsToSync(nwsAttrList);
            
			nwsAttrList.add("inFlowType");
			nwsAttrList.add("inSpeed");
			nwsAttrList.add("outFlowType");
			nwsAttrList.add("outSpeed");
			nwsAttrList.add("portType");
        }
    }

	protected void preModifyOper() 
		throws ZMSException 
    {
		Debug.trace( "ConfigService", 3,
					"CSRS232PhysicalBL.preModifyOper() begin");
		
		CommonRequestElement 	reqElem 	= null;
		CSRS232PhysicalData		data 		= null;
		ZLong					inSpeed 	= null;
		ZLong					outSpeed 	= null;
		EntityHandle			deviceHandle = null;
		Iterator 				iter 		= request.getKeys();
						
		while (iter.hasNext())
		{
			reqElem = request.getCommonRequestElement( 
							(Integer)iter.next());
			
			data = (CSRS232PhysicalData)reqElem.getData();
			
			if( data != null)
			{
				deviceHandle = data.getEntityHandle().getHandle( 
									"Device");
				
				inSpeed = data.getInSpeed();
				outSpeed = data.getOutSpeed();
				
				long	currValue = 0;
				
				// Speeds are kept symmetric: a changed inSpeed wins and is copied to outSpeed, and
				// only when inSpeed is absent or unchanged is a changed outSpeed copied to
				// inSpeed. Example: inSpeed changed to 57600 with no outSpeed sent, so outSpeed is
				// created as 57600 with old value 57600.
				if( inSpeed != null && inSpeed.hasChanged())
				{
					currValue = inSpeed.getCurrentValue();
					
					if( outSpeed == null)
					{
						data.setOutSpeed( currValue);
						outSpeed = data.getOutSpeed();
						// On the copied side both current and old value equal the new speed, so
						// the copy carries no old-versus-current difference of its own.
						outSpeed.setOldValue( currValue);
					}
					else
					{
						outSpeed.setCurrentValue( currValue);
						outSpeed.setOldValue( currValue);
					}					
				}
				else if( outSpeed != null && outSpeed.hasChanged())
				{
					currValue = outSpeed.getCurrentValue();
					
					if( inSpeed == null)
					{
						data.setInSpeed( currValue);
						inSpeed = data.getInSpeed();
						inSpeed.setOldValue( currValue);
					}
					else
					{
						inSpeed.setCurrentValue( currValue);
						inSpeed.setOldValue( currValue);
					}
				}
			}
		}

		Debug.trace( "ConfigService", 3,
						"CSRS232PhysicalBL: preModifyOper() end");
	}
	
	protected void validateModifyRequest() 
		throws ZMSException
	{
		Debug.trace( "ConfigService", 3,
				 "CSRS232PhysicalBL.validataModifyRequest() begin");
		
		CommonRequestElement 	reqElem = null;
		CSRS232PhysicalData		data = null;
		String					cardType = null;
		ZInteger				ifAdminStatus = null;

		// Parent checks run first; if they throw, the RS232 check never runs.
		super.validateModifyRequest();
		
		// In CSS mode the ifAdminStatus check is skipped entirely.
		if( !cssMode)
		{
			Iterator iter = request.getKeys();			
			while (iter.hasNext())
			{
				reqElem = request.getCommonRequestElement((Integer)iter.next());
				
				data = (CSRS232PhysicalData)reqElem.getData();			
				if( data != null)
				{
					ifAdminStatus = data.getIfAdminStatus();
					// One changed ifAdminStatus in any element rejects the whole request; only the
					// exception carries the error.
					if( (ifAdminStatus != null) && ifAdminStatus.hasChanged())
					{
						Debug.trace("ConfigService",1, 
							"modify ifAdminStatus is prohibited");
				        throw (new ZMSException("CS_MODIFY_DISALLOWED"));
					}
				}
			}
		}
		Debug.trace( "ConfigService", 3,
					 "CSRS232PhysicalBL: validataModifyRequest() end");
	}

    /**
     * Read the added physicals back from the network and update
     * them in the DS.
     * 
	 * @see CSPhysicalBL#postProcessAddOper()
     */
	protected void postProcessAddOper() 
		throws ZMSException 
	{
		Debug.trace( "ConfigService", 3,
			"CSRS232PhysicalBL.postProcessAddOper() begin");
						   	
		CommonRequestElement 	reqElem 	= null;
		CSRS232PhysicalData		data 		= null;
		OperationStatus 		status 		= null;
		CommonRequest			dsModReq 	= null;
		CommonResponse 			dsModRsp 	= null;
		CommonNWSOper 			nwsOper 	= new CommonNWSOper();
		CommonResponse			nwsResponse = null;               
		Iterator 				iter 		= request.getKeys();
		
        // Walks the request elements, where the async-config logic walks the response.
        while (iter.hasNext())
		{
            int ifIndex = 0;
            
			reqElem = request.getCommonRequestElement(
				(Integer)iter.next());
						
			data = (CSRS232PhysicalData)reqElem.getData();
			
			if (data != null)
			{
                ZInteger entityId = data.getIfIndex();
                if (entityId != null)
                    ifIndex = entityId.getCurrentValue();
			}
			
			Debug.trace( "ConfigService", 3,
				"CSRS232Physical ifIndex" + ifIndex);
			
			if( ifIndex > 0)
			{
			    // data is non-null here because the positive index came from it.
			    Vector nwsList = createNwsAttrList(data.makeDataAttrList(), data, false);
				
				if( nwsList != null && 0 < nwsList.size())
				{
					// The emptiness check above runs before these two names are removed.
					nwsList.remove("lineGroupId");
					nwsList.remove("lpDesc");
					
					try
					{
					    NWSRequest nwsRequest = nwsOper.makeNWSGetReq(data);
						nwsResponse = sendToNwS(nwsRequest);
					}
					catch (Exception e)
					{
						Debug.katch("ConfigService",e);
						throw (new ZMSException("CS_RS232_PHYSICAL_ERROR"));
					}						
				}
			}
											
			// update RS232 physical in the DS with the network data
			if (nwsResponse != null) 
			{
				dsModReq = new CommonRequest( ZMSRequestTypes.MODIFY,
											  false,
											  session,
											  1);
				
	            try	
				{
				    // Only element 0 of the network response is used; a missing element or wrong
				    // data type ends up in the catch.
				    data = (CSRS232PhysicalData)nwsResponse.getCommonResponseElement(0).getData();
					dsModReq.addCommonRequestElement(new CommonRequestElement(data));
	            }
	            catch(Exception e) 
				{
	            	Debug.katch("ConfigService",e);
					throw (new ZMSException("CS_RS232_PHYSICAL_ERROR"));
	            }
	        
	            try	
				{
	            	dsModRsp = (CommonResponse) ds.modify(dsModReq, transId);
	            }
	            catch(Exception e) 
				{
	                Debug.trace("ConfigService",1, "ERROR updating RS232 physicals in DS:");
	            	Debug.katch("ConfigService",e);
					throw (new ZMSException("CS_RS232_PHYSICAL_ERROR"));
	            }
			
				status = dsModRsp.getOverallStatus();
				
	            // The DS's own failure status is rethrown instead of CS_RS232_PHYSICAL_ERROR.
	            if (status.getStatus() != OperationStatus.SUCCESS) 
				{
					throw (new ZMSException(status));
				}
            }
        }

		Debug.trace( "ConfigService", 3,
					"CSRS232PhysicalBL.postProcessAddOper() end");
    }

    /*
     * rs232 cards no line groups
     * @see com.dorvovan.zms.cs.CsOper.CSPhysicalBL#maxPhysicalsInLineGroup(com.dorvovan.zms.common.handles.PhysicalHandle)
     */
    protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
        // The handle is ignored; the answer is 0 for every port.
        return 0;
    }
	/**
	 * Make sure speed is valid
	 */
	protected void checkSpeed(boolean isRaptor100, long speed)
		throws ZMSException
	{
		// 9600 and 57600 pass on every device; 19200 and 38400 pass only when isRaptor100 is
		// false. Example: 19200 with isRaptor100 true stays invalid and throws
		// CS_ANY_SPEED_DISALLOWED.
		boolean	valid = false;		
		if( speed == 9600L || 
			speed == 57600L)
			valid = true;
		else if (!isRaptor100 && (speed == 19200L || 
					speed == 38400L))
			valid = true;
		if (!valid) {
			// The response status is not set here; the failure travels only in the exception.
			OperationStatus	os = new OperationStatus(OperationStatus.FAILURE, 
				"CS_ANY_SPEED_DISALLOWED");
			throw (new ZMSException(os));
		}
	}
}
