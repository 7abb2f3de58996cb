package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Configuration service DS1 Physical business logic.
 * 
 */
public class CSDS1PhysicalBL extends CSPhysicalBL 
{
	
	/**
	 * Adds the DS1 attributes to the force-modify sync list after the parent's entries. A null
	 * list is left untouched and the parent is not called.
	 */
	protected void addAttrsToSync(Vector nwsAttrList)
	{
		if(null != nwsAttrList)
		{
			super.addAttrsToSync(nwsAttrList);
			
			nwsAttrList.add("transmitClockSource");
			nwsAttrList.add("lineType");
			nwsAttrList.add("lineCoding");
			nwsAttrList.add("sendCode");
			nwsAttrList.add("circuitIdentifier");
			nwsAttrList.add("loopbackConfig");
			nwsAttrList.add("signalMode");
			nwsAttrList.add("fdl");
			nwsAttrList.add("lineLength");
			nwsAttrList.add("lineStatusChangeTrapEnable");
			nwsAttrList.add("channelization");
			nwsAttrList.add("mode");
			nwsAttrList.add("csuLineLength");
			nwsAttrList.add("clockSourceEligibility");
			nwsAttrList.add("timeslotAssignment");
			nwsAttrList.add("clockAdaptiveQuality");
		}
	}
	
	/**
	 * Validate the incoming data for a modify operation.
	 * 
	 */
	protected void modifyValidate() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSDS1PhysicalBL.modifyValidate() begin");
		
		// Only need to validate if this is not a CSS transaction.
		if (!cssMode)
		{
			// Every element's data is cast before any per-element rule runs, so a wrongly typed
			// element fails the request before a rule is checked on an earlier element.
			malcValidate();
			commonValidate();
		}
		
		
		Debug.trace("ConfigService", 3, "CSDS1PhysicalBL.modifyValidate() end");
	}//end modifyValidate
	
	/**
	 * Checks that the data of every request element is DS1 physical data.
	 */
    public void malcValidate() throws ZMSException
    {
    	// Fails with CS_INVALID_DATA on the first element whose data cannot be cast to DS1
    	// physical data; the cast result itself is not used.
    	Debug.trace("ConfigService", 3,	"CSDS1PhysicalBL.malcValidate() begin");
    	CommonRequestElement reqElem = null;
    	CSDS1PhysicalData data = null;
        EntityHandle handle = null;
        Integer next = null;
        boolean isMalc = false;
		// Get the list of keys from the request.
        for (Iterator iter = request.getKeys(); iter.hasNext();)
		{
        	next = (Integer)iter.next();
        	reqElem = request.getCommonRequestElement(next);
        	try 
			{
				// Access data
				data = (CSDS1PhysicalData)reqElem.getData();
	         } 
	    	catch (Exception e) 
		    {
		        // The status built from the caught exception carries the element key, so the
		        // failure is reported against that element.
		        OperationStatus os = expHandler(e, next, "CS_INVALID_DATA", e.toString());
		        throw new ZMSException(os);
		    }
		}	
       	Debug.trace("ConfigService", 3,	"CSDS1PhysicalBL.malcValidate() end");

    } // end malcValidate

	/**
	 * Throws CS_PHYSICAL_LOOPBACK_CONFIG_ERROR only when loopback config was changed in this
	 * request and admin status is not 3. If either value is null, the check passes.
	 */
	protected void loopbackValidate(
		CSDS1PhysicalData data) 
	throws ZMSException
	{
	    // the loopback config change is only valid if the ifAdmin is set
		// to test.
		
		Debug.trace("ConfigService", 3, "CSDS1PhysicalBL.loopbackValidate() begin");
		
		ZInteger lbc = data.getLoopBackConfig();
		ZInteger admin = data.getIfAdminStatus();
		
		if ((lbc != null) && (admin != null) && lbc.hasChanged())
		{
			if(admin.getCurrentValue() != 3)
			{

				
				// throw an error if loopbackConfig
				// was modified and ifAdminStatus is
				// not test.
				ZMSException zmsExp = new ZMSException("CS_PHYSICAL_LOOPBACK_CONFIG_ERROR");
				throw zmsExp;
	
			}//endif
		}
		
		Debug.trace("ConfigService", 3, "CSDS1PhysicalBL.loopbackValidate() end");
	}//end loopbackValidate

	/**
	 * Checks loopback, line type and clock source for each element in key order. Each element's
	 * data is cast again here because this runs on its own path too.
	 */
	protected void commonValidate() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSDS1PhysicalBL.commonValidate() begin");
		
		CommonRequestElement reqElem = null;
    	CSDS1PhysicalData data = null;
        Integer next = null;

		// Get the list of keys from the request.
        for (Iterator iter = request.getKeys(); iter.hasNext();)
		{
	        next = (Integer)iter.next();
	        reqElem = request.getCommonRequestElement(next);
	        try 
		    {
		        // Access data
		        data = (CSDS1PhysicalData)reqElem.getData();
		    } 
		    catch (Exception e) 
		    {
		        OperationStatus os = expHandler(e, next, "CS_INVALID_DATA", e.toString());
		        throw new ZMSException(os);
		    }

			try
			{
				// Validate to determine if changing to test mode is an affect action.
				loopbackValidate(data);
				
				// Validate line type
				lineTypeValidate(data);

				// Validate clock source
                validateClockSource(data);
			}//end try
			catch(ZMSException zmsExp)
			{
				// Records the error against the failing element's key before rethrowing, so later
				// elements are never checked.
				expHandler(next, zmsExp);

				// stop at first error
				throw zmsExp;
			}
		}//end for

		Debug.trace("ConfigService", 3, "CSDS1PhysicalBL.commonValidate() end");
			
	}//end commonValidate
	
	/**
	 * Validates the line type parameters.
	 *
	 * @param data the data to be validated.
	 * @throws ZMSException if there is an exception.
	 */
	protected void lineTypeValidate(CSDS1PhysicalData data) throws ZMSException
	{
		//Do nothing for now.
	}//end lineTypeValidate
	
}//end class CSDS1PhysicalBL
