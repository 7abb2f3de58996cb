/*
 * Adds AAL5-specific checks and network-side handling to the VCL ATM end point logic. pvcValidate
 * applies encapsType rules after the parent's validation, and deleteValidate blocks a delete while
 * IP logical children exist. nwsPreprocessModifyOper splits oamF5Ping out of modify requests that
 * change several attributes and sends those pings to NWS in one separate request.
 * getVclCountOnPhysical counts AtmEndPoint entities under a logical. Each failure is written into
 * the shared response at the element's key before a ZMSException is thrown.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSAal5VclAtmEndPointBL extends CSVclAtmEndPointBL
{

	/**
	* Validates the data contained in the CSVclAtmEndPointData.
	* Checks the encapsType.
	*
	* @param data a CSVclAtmEndPointData to validate.
	*
	* @param index The index of the request to validate.
	*
	* @throws ZMSException thrown when an attribute contains invalid param.
	*/
   protected void pvcValidate(CSVclAtmEndPointData data, Integer index)
		   throws ZMSException
   {

	   // Parent checks run first, so if they throw, none of the AAL5 checks below are reached.
	   super.pvcValidate(data, index);

	   CSAal5VclAtmEndPointData aalData = null;

	   try
	   {
		   // A failed cast is only traced: aalData stays null and the method returns below, so
		   // non-AAL5 data passes with the parent checks alone.
		   aalData = (CSAal5VclAtmEndPointData) data;
	   }
	   catch (Exception e)
	   {
		   Debug.trace("ConfigService",1,"ERROR: Couldn't cast Vcl to Aal5Vcl");
	   }

	   if (aalData == null)
	   {
		   return;
	   }
		
	   // Validate encapsType
	   //
	   ZInteger zet = aalData.getEncapsType();
	
	   if (zet != null)
	   {
		   int et = zet.getCurrentValue();
		   // Only 1, 2, 7, 9 and 10 are accepted; for example, 3 is rejected with
		   // CS_AAL5_ENCAPSTYPE_ERROR.
		   if (et != 1 &&
			   et != 2 &&
			   et != 7 &&
			   et != 9 &&
			   et != 10)
		   {
			   // The level is checked first so the message string is built only when level 3
			   // tracing is on.
			   int level = Debug.getLevel( "ConfigService" );
			   if ( 3 <= level )
			   {
				   Debug.trace( "ConfigService", 3,
								"encapsType: " + et );
			   }
			   OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_AAL5_ENCAPSTYPE_ERROR");
			   // The status is set on this element's index before throwing, so the caller can see
			   // which element failed.
			   response.setStatus(os, index);
			   throw new ZMSException(os);
		   }
	
		   // encapsType may not be changed by a local modify request unless in CSS mode
		   if (!cssMode && request.getReqType() == ZMSRequestTypes.MODIFY &&
				   zet.hasChanged())
		   {
			   OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_MOD_ATTR_DISALLOWED");
			   response.setStatus(os, index);
			   throw new ZMSException(os);
		   }

		   // The version check needs the card version from the database, so it is skipped offline.
		   if (!offline)
		   {
			   // disallow EncapType 9 if version is lower than 1.4.
			   if (9 == et)
			   {
				   // apply it to BAN only
				   EntityHandle handle = (EntityHandle) aalData.getHandle();
				   String typeString = handle.getTypeString();
				   // This is a substring match, so any handle type string containing BAN is
				   // subject to the version limit.
				   if (typeString.indexOf("BAN") > -1)
				   {
					   Debug.trace("ConfigService", 3, "Verifying Card version number for EncapsType test");
					   // retrieve sw version from database
					   String swVersionStr = getCardVersionFromDB(aalData);
					   if (swVersionStr != null)
					   {
						   VersionString swVersion = new VersionString(swVersionStr);
						   VersionString limitVersion = new VersionString("1.4");
   
      					   Debug.trace("ConfigService", 3, "Card version number: " + swVersion.toString());
      					   // A result of zero or more means the card version is at or above 1.4 in
      					   // VersionString ordering, and only then is encapsType 9 allowed.
      					   boolean check = (swVersion.compareTo(limitVersion) >= 0) ? true : false;
						   if (!check)
						   {
						         OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
								 "CS_VERSION_INFO_ERROR");

							     // The tags carry the card's version and then the required
							     // minimum, in that order.
							     os.addDescriptionTag(swVersion.toString());
							     os.addDescriptionTag(limitVersion.toString());

								 CommonResponseElement elem = response.getCommonResponseElement(index);
								 elem.setStatus(os);
								 // Marks encapsType as the offending attribute on this element, in
								 // addition to the element status.
								 elem.addErrAttr("encapsType", os);

							     Debug.trace("ConfigService", 1, os);
							     throw new ZMSException(os);
						   }   // encapType = 9 is allowed.     
					}
					else
					{
					   // a null version number allows the encapsType
					   Debug.trace("ConfigService", 3, "Card version number is null");
					}  
						
				  }
			   }   
		   }
	   }
   }

	   /**
	    * Checks that no IP logical interface exists on the Vcls to be deleted.
	    *
	    * @throws ZMSException when we cannot perform this action.
	    */
	   protected void deleteValidate() throws ZMSException
	   {
		   super.deleteValidate();

		   // The IP logical child lookup is done only online; offline, only the parent's delete
		   // checks apply.
		   if(offline)
		   {
			   return;
		   }
		   Integer key = null;
		   CommonRequestElement currElem = null;
		   CSAal5VclAtmEndPointData currPvc = null;
		   CommonResponse listRsp = null;
		   BaseFilter filter = null;
		   try
		   {
			   Iterator iter = request.getKeys();

			   while (iter.hasNext())
			   {
				   key = (Integer) iter.next();

				   currElem = request.
					   getCommonRequestElement(key);
				   // The cast expects every element to be AAL5 end point data; a
				   // ClassCastException ends up as COMMON_FAILURE below.
				   currPvc = (CSAal5VclAtmEndPointData) currElem.getData();

				   // fetch children of type IP Logical
				   filter = new BaseFilter(
						 "Ip_Logical");
				   listRsp = listChildren(currPvc, filter);

				   // If the child listing itself fails, this element is not blocked.
				   if (CSBLOperUtil.isOk(listRsp))
				   {
					   // A single IP logical child is enough to stop the whole delete request.
					   if (listRsp.size() > 0)
					   {
						   Debug.trace("ConfigService", 
										1,
										"An IP logical interface exists on this Vcl.");
						   OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_MUST_DELETE_CHILD");
						   response.setStatus(os, key);
						   throw new ZMSException(os);
					   }
				   }
			   }
		   }
		   catch(ZMSException zmsEx)
		   {
			   // Rethrown unchanged so the specific status already set on the response is kept
			   // rather than replaced by COMMON_FAILURE.
			   throw zmsEx;
		   }
		   catch(Exception ex)
		   {
			   Debug.katch("ConfigService", ex);
			   OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
			   // key is the element being processed when the exception occurred, or null if it
			   // occurred before the first key was read.
			   response.setStatus(os,key);
			   throw new ZMSException(os);
		   }
	   }
	   
	   /**
	    * For each element, the NWS attribute list is built from the changed attributes without
	    * rowStatus. When oamF5Ping is among several attributes, it is removed from the original,
	    * and a clone carrying only oamF5Ping is collected under the same key. All clones are then
	    * sent together as one NWS_CONFIGURE_DEVICE request, and failures are merged back into the
	    * overall response by key.
	    */
	   protected void nwsPreprocessModifyOper() throws ZMSException
	   {
	   	  Debug.trace("ConfigService", 3,
	   			   "CSATMAal5PvcBL.nwsPreprocessModifyOper() begin");
	   
		  CommonRequestElement reqElem = null;
		  CSVclAtmEndPointData data = null;
		  Hashtable changedHT = null;
		  Hashtable pingList = null;
	
	   
		  Iterator iter = request.getKeys();
		  while (iter.hasNext())
		  {
			  Integer next = (Integer) iter.next();
				  
			  reqElem = request.getCommonRequestElement(next);
			  data = (CSVclAtmEndPointData) reqElem.getData();
			  //get the modified attributes
			  changedHT = data.makeModifiedAttrList();
			  // remove rowStatus from list
			  changedHT.remove("rowStatus");
			  createNwsAttrList(changedHT, data, true); 
			  // check for ping oper
			  Vector nwsList = data.getNwsAttrList();                 
			  // A list holding only oamF5Ping (size 1) is left as it is, so the ping stays with
			  // the original request.
			  if (nwsList != null && nwsList.size() > 1) // if contains F5ping and others 
			  {
				  int index = nwsList.indexOf("oamF5Ping");
				  if( index > -1)
				  {
					  // remove the F5ping from original request
					  nwsList.removeElementAt(index); 
					  // store the requests with key and data
					  CSVclAtmEndPointData dataCopy = (CSVclAtmEndPointData) data.clone();
					  Vector onlyOne = new Vector(1);
					  onlyOne.add("oamF5Ping");
					  dataCopy.setNwsAttrList(onlyOne);
					  if(null == pingList)
					  {
						  pingList = new Hashtable();	// create tmp hashtable	  
					  }
					   // Keyed by the original request key, so statuses in the NWS response map
					   // back onto the same elements of the overall response.
					   pingList.put(next, dataCopy);
				  }
			  }
				
		  }
		   
		  //now call nws with pingList
		  if(pingList != null)
		  {
			  	Integer key = null;
				CommonRequest  req = new CommonRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE,session);
				Enumeration e = pingList.keys();
				while(e.hasMoreElements())
				{
					key = (Integer) e.nextElement();
					data = (CSVclAtmEndPointData) pingList.get(key);
					req.addCommonRequestElement(key, new CommonRequestElement(data));
				}
				NWSRequest nwsreq = createNwsRequest(req);
				CommonResponse rsp = sendToNwS(nwsreq, false);
			
				// set status
				if (!CSBLOperUtil.isOk(rsp))
				{
					Iterator iter1 = rsp.getKeys();
					while (iter1.hasNext())
					{

						key = (Integer) iter1.next();
						CommonResponseElement elem1 = rsp.getCommonResponseElement(
							key);
						CSBLOperUtil.updateOverallResponseElement(key, elem1, response);
					}
				}  
		   }
		   Debug.trace("ConfigService", 3,
						"CSATMAal5PvcBL.nwsPreprocessModifyOper() end");
	   }
	   
	   /**
	    * Builds a GET request with an AtmEndPoint filter under the given logical and asks the data
	    * store for the count within the current transaction.
	    */
	   public int getVclCountOnPhysical( CSATMLogicalData logical, int lineGroupId)
	   {
		   int count = 0;
		   
		   try
		   {  
			   CommonRequest req = new CommonRequest();
			   req.setReqType(ZMSRequestTypes.GET);
		  	   BaseFilter filter = new BaseFilter("AtmEndPoint");
		  	   req.addCommonRequestElement(new FilterRequestElement(logical, filter));
		  	   count = getDs().getCount(req, transId);
			   // The count is traced only when debugLevel is exactly 3.
			   if(3 == debugLevel)
			   {
				   StringBuffer buf = new StringBuffer(35);
				   buf.append(count).append(" AtmEndPoints on this logical");
				   Debug.trace("ConfigService", 3, buf.toString());
			   }	     		
		   }
		   catch (Exception ex)
		   {
			   // on failure the count fetched so far is returned
		   }
		   return count;
	   }
}
