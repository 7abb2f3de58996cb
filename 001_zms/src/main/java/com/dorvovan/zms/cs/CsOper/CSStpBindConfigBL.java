package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;

import java.util.Iterator;

/*
 * DESCRIPTION:  This business logic class handles the spanning tree interface parameter
 * ...........   configuration data.
 * 
 */
public class CSStpBindConfigBL extends CSBLOper
{
   /*
    * No validation is done here.
    */
   protected void basicValidate() throws ZMSException
   {
   }

   protected void nwsPreprocessAddOper() throws ZMSException
   {
   }

   /**
    * Adds only request element 0; any other elements are not written. The database write happens
    * before SNMP, so an SNMP failure leaves the database row in place.
    */
   protected void defaultAddOper() throws ZMSException
   {
 	  try
	  { 
		  CSStpBindConfigData sbcData = (CSStpBindConfigData)request.getCommonRequestElement(0).getData();
		  //Add entry to DB
		  BaseRequest req = ZMSRequestFactory.createRequest(ZMSRequestTypes.ADD, sbcData, request.getSession());
		  sendToDs((CommonRequest)req, ZMSRequestTypes.ADD);
		  
	      // then call SNMP to set the data
		  if(!offline) {
			  // The row index is lineGroupId.instanceId, for example 3.1 gives
			  // stpBindRowStatus.3.1.
			  String sbcInstance  = sbcData.getLineGroupId().getCurrentValue() + "." + 
		          					sbcData.getInstanceId().getCurrentValue();
			  
			  // set rowStatus to createAndGo first
			  String oidName = "stpBindRowStatus." + sbcInstance;
			  // Row status 4 (createAndGo) must be set before the priority, because the row has to
			  // exist before its columns can be set.
			  performSnmpSet(getDeviceData(), oidName,"4");
			  
		      // then set port priority
			  oidName = "stpBindPortPriority." + sbcInstance;
			  performSnmpSet(getDeviceData(), oidName, sbcData.getPortPriority().getCurrentValueAsString());
		 }
	  } 
	  catch (Exception e) 
	  {
	 	 // Exceptions are logged and swallowed, so the caller sees success even when the add
	 	 // failed.
	 	 Debug.katch("ConfigService",e);
	          Debug.trace("ConfigService",1,
	             "Error while trying to add stpBindEntry in DB"+e);
	  }
   }
   /**
    * Delete StpBindConfig data
    * 
    */
   protected void defaultDeleteOper() throws ZMSException
   {
	   try
	   { 
		   Integer key = null;
		   for(Iterator iter = request.getKeys(); iter.hasNext();)
		   {
		       key =   (Integer)iter.next();
   		       CSStpBindConfigData sbcData = (CSStpBindConfigData)request.getCommonRequestElement(
   					                       key).getData();
   		       
			   //send request to DS to delete entry in DB
			   BaseRequest req = ZMSRequestFactory.createRequest(ZMSRequestTypes.DELETE, sbcData, request.getSession());
			   CommonResponse dsRsp = sendToDs((CommonRequest)req, ZMSRequestTypes.DELETE);
			   if (!CSBLOperUtil.isOk(dsRsp)) throw new ZMSException(dsRsp.getOverallStatus());
		
				if(!offline)
				{
		               String sbcInstance  = sbcData.getLineGroupId().getCurrentValue() + "." + 
		                                    sbcData.getInstanceId().getCurrentValue();
		               // set rowStatus to destroy 
		               String oidName = "stpBindRowStatus." + sbcInstance;
		               // Row status 6 (destroy) removes the agent's row after the database entry
		               // is deleted.
		               performSnmpSet(getDeviceData(), oidName,"6");
		               
				}

		   }
	   } 
	   catch (Exception e) 
	   {
		 // Failures are logged and passed on; elements after the failing one are left unprocessed.
		 Debug.katch("ConfigService",e);
	 	 Debug.trace("ConfigService",1,"Error while trying to delete stpBindEntry in DB"+e);
	 	 if (e instanceof ZMSException) throw (ZMSException) e;
	 	 throw new RuntimeException(e);
	   }
   }
   /**
    * Modify StpBindConfig data.
    * 
    * Only mutable argument portPriority allows modifying.
    * 
    */
   protected void defaultModifyOper() throws ZMSException
   {
  	   // Sends the whole request to the data store first; changed elements are sent again below
  	   // with the same code 91.
  	   sendToDs(ZMSRequestTypes.MODIFY);
  	   
  	   CSStpBindConfigData sbcData = null;
  	   if(!offline)
          sbcData = (CSStpBindConfigData)request.getCommonRequestElement(0).getData();
  	   // then call SNMP to set the data
  	   try
		  { 
	  		   Integer key = null;
  			   for(Iterator iter = request.getKeys(); iter.hasNext();)
			   {
			       key =   (Integer)iter.next();
			       CSStpBindConfigData sbcDataReq = (CSStpBindConfigData)request.getCommonRequestElement(
						   key).getData();
			       ZInteger portPriority = sbcDataReq.getPortPriority();
	
			      // Only portPriority is propagated; an element with no portPriority attribute
			      // is skipped.
			      if(portPriority != null && portPriority.hasChanged()) {
					  //send changed data to DS
					  BaseRequest req = ZMSRequestFactory.createRequest(ZMSRequestTypes.MODIFY, sbcDataReq, request.getSession());
					  sendToDs((CommonRequest)req, ZMSRequestTypes.MODIFY);
		  
					  if (!offline) 
					  {  // continue set port priority if it's not offline
						  String sbcInstance  = sbcDataReq.getLineGroupId().getCurrentValue() + "." + 
							                    sbcDataReq.getInstanceId().getCurrentValue();
						  String oidName = "stpBindPortPriority." + sbcInstance;
						  performSnmpSet(getDeviceData(), oidName, portPriority.getCurrentValueAsString());
					  }
				  }  
			    }
		 } catch (Exception e) 
		   {
			 	 Debug.katch("ConfigService",e);
			 	 Debug.trace("ConfigService", 1,
		             "Error while trying to delete stpBindEntry in DB"+e);
			 	 if (e instanceof ZMSException) throw (ZMSException) e;
			 	 throw new RuntimeException(e);
		 }
   }

}
