/*
 * Turns OSS requests, each an array of name-value elements, into one ZMS CommonRequest, and turns
 * results back into OSS responses. init reads the session attributes from requestAttrs and builds
 * a fresh request, so it has to run before any makeZMS*Request builder. A builder then sets the
 * request type and converts each element. A failed element does not stop the batch: its error
 * response is parked in errorResponseElements under that element's index. Subclasses supply
 * list-element and add-element construction, the database lookup and the BaseResponse translation.
 * rootData is shared state that Parent_Group, Handle_Group and Handle_Group conditions overwrite
 * while elements are parsed.
 */
package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

/****************************************************************************
 * The OSSBaseOper - parent for all objects that process OSS requests
 ****************************************************************************/


public abstract class OSSBaseOper
{
	public static final String CLASSNAME = "OSSBaseOper";
	/**
	 * Attribute map read by init; the keys looked up are SessionID, operName, RequestMode, Version
	 * and Overwrite, all as String values.
	 */
	protected HashMap requestAttrs;
	protected HashMap serviceHomes;
	/**
	 * Stamped onto every request element built here through setRequestedServiceType.
	 */
	protected String requestedServType = "CS";
	protected String requestingServType = "CS";
	/**
	 * Replaced by init when the required attributes are present, so any elements added before init
	 * runs are discarded.
	 */
	protected CommonRequest request = new CommonRequest();
	protected SessionData sd;
	/**
	 * Used as the root of get-filter elements. Add parsing resets it for each element, while the
	 * Handle_Group paths in get, delete, modify and createFilter overwrite it, so their value
	 * carries over to later elements of a batch.
	 */
	protected CSRootData rootData = new CSRootData();

	// error response elements, keyed by the index of the failed request element
	
	protected HashMap errorResponseElements = new HashMap(10,1);
	
	
	/**
	 * Stores both maps as given; nothing is read from them until init runs.
	 */
	public OSSBaseOper( HashMap requestAttrs, HashMap serviceHomes )
	{
		this.requestAttrs = requestAttrs;
		this.serviceHomes = serviceHomes;
	}

//////////////////////////////////////////////////////////////////////////////////////////////

	protected void init() throws OSSErrorException
	{
		// Collects every missing required attribute, so one exception can report all of them
		// together.
		HashMap missingAttr = new HashMap();
		
		String sid = (String)requestAttrs.get("SessionID");
		String operName = (String)requestAttrs.get("operName");
		String mode = (String)requestAttrs.get("RequestMode");
		String version = (String)requestAttrs.get("Version");
		String overWrite = (String)requestAttrs.get("Overwrite");
		
		// SessionID, operName and Version are required; RequestMode and Overwrite are optional.
		if ((sid  != null) && (operName != null) && (version != null))
		{
			request = new CommonRequest();	
			// A SessionID that is not numeric throws NumberFormatException here, outside the
			// missing-attribute reporting.
			double sessionID = Double.parseDouble( sid );
			this.sd = new SessionData( sessionID, operName );
			request.setSession( sd );
			
			// The match is case-sensitive, so only the exact value "offline" selects offline mode;
			// anything else, or no value, gives online.
			if ( (mode != null) && (mode.equals("offline")) )
				request.setOffline( true );
			else 
				request.setOffline( false );
				
			// Only a case-insensitive "true" sets overwrite to 1; otherwise the method returns and
			// overwrite keeps whatever CommonRequest defaults to.
			if (overWrite != null && overWrite.equalsIgnoreCase("true"))
				request.setOverwrite( (short) 1 );
			else 
				return;
		}		
		else
		{
			if(sid  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Null " + "SessionID" + " in Request");
				missingAttr.put("SessionID","Missing");		
			}
			if(operName  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Null " + "operName" + " in Request");
				missingAttr.put("operName","Missing");		
			}
			if(version  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Invalid " + "Version" + " in Request");
				missingAttr.put("Version","Missing");		
			}
			// Reached when at least one required attribute is null; the map holds each missing
			// name mapped to "Missing".
			throw new OSSErrorException(
				"Error occured while processing Request attributes ","Failure",
				"MISSING_REQUIRED_ATTRS",missingAttr);				
				
		}
	}
	

	/**
	* gathers same type request elements and creates 
	* one common request object for list for all of them
	*/
	protected void makeZMSListRequest(OSSRequestElement[] reqElements)
	{
		// The type is set on the shared request before any element is added, so all elements of
		// one call share LIST.
		this.request.setReqType( ZMSRequestTypes.LIST );

		NameValue[] data = null;
		CommonRequestElement commRequestElement = null; 
		for (int i = 0; i < reqElements.length; i++)
		{
			data = reqElements[i].data;
			try 
			{
				// The subclass turns one element's pairs into a request element; an
				// OSSErrorException from it records that element's failure and the loop continues.
				commRequestElement = makeZMSListRequestElement(data);
				this.request.addCommonRequestElement( commRequestElement );
			} 
			catch(OSSErrorException e)
			{
				// store the OSS Response element ..
				errorResponseElements.put(new Integer(i),e.getOSSResponseElement() );
			}
		}
	}


	/**
	* gathers same type request elements and creates 
	* one common request object for add for all of them
	*/
	protected void makeZMSAddRequest(OSSRequestElement[] reqElements)
	{
		this.request.setReqType( ZMSRequestTypes.ADD );
		NameValue[] data = null;
		CommonRequestElement commRequestElement = null; 
		for (int i = 0; i < reqElements.length; i++)
		{
			data = reqElements[i].data;
			try 
			{
				// Each element is parsed independently by makeZMSAddRequestElement; only the ones
				// that parse are added, in input order.
				commRequestElement = makeZMSAddRequestElement(data);
				this.request.addCommonRequestElement( commRequestElement );
			} 
			catch(OSSErrorException e)
			{
				// store the OSS Response element ..
				errorResponseElements.put(new Integer(i),e.getOSSResponseElement() );
			}
		}
	}


	/**
	* gathers same type request elements and creates 
	* one common request object for modify for all of them
	*/
	protected void makeZMSModifyRequest(OSSRequestElement[] reqElements)
	{
		this.request.setReqType( ZMSRequestTypes.MODIFY );
		NameValue[] data = null;
		CommonRequestElement commRequestElement = null; 
		for (int i = 0; i < reqElements.length; i++)
		{
			data = reqElements[i].data;
			try 
			{
				// Modify elements are loaded from the database and patched by
				// makeZMSModifyRequestElement before they are added.
				commRequestElement = makeZMSModifyRequestElement(data);
				this.request.addCommonRequestElement( commRequestElement );
			} 
			catch(OSSErrorException e)
			{
				// store the OSS Response element ..
				errorResponseElements.put(new Integer(i),e.getOSSResponseElement() );
			}
		}
	}


	/**
	* gathers same type request elements and creates 
	* one common request object for delete for all of them
	*/
	protected void makeZMSDeleteRequest(OSSRequestElement[] reqElements)
	{
		this.request.setReqType( ZMSRequestTypes.DELETE );
		NameValue[] data = null;
		CommonRequestElement commRequestElement = null; 
		for (int i = 0; i < reqElements.length; i++)
		{
			data = reqElements[i].data;
			try 
			{
				// Each delete element becomes a FilterRequestElement wrapping the stored object;
				// objects that are not found are reported by index instead.
				commRequestElement = makeZMSDeleteRequestElement(data);
				this.request.addCommonRequestElement( commRequestElement );
			} 
			catch(OSSErrorException e)
			{
				// store the OSS Response element ..
				errorResponseElements.put(new Integer(i),e.getOSSResponseElement() );
			}
		}
	}


	/////////////////////////////////////////////////////////////////////////

	protected abstract CommonRequestElement makeZMSListRequestElement( NameValue[] data )
		throws OSSErrorException;

	/**
	 * Matches pair names case-insensitively; for a repeated name the last value wins. Parent_Id,
	 * Parent_Type and Handle_Type are required, Handle_Group and Parent_Group are optional, and
	 * every other pair is passed to the subclass in addAttrList.
	 */
	protected CommonRequestElement makeZMSAddRequestElement(NameValue[] data) 
		throws OSSErrorException
	{
		String parentType = null;
		String parentId = null;
		String dataToAddType = null;
		String dataToAddGroupId = null;

		boolean addToRoot = false;
		// Reset for every element, so a root set by Parent_Group in one element never reaches the
		// next element of the batch.
		rootData = new CSRootData();
		Hashtable addAttrList = new Hashtable(10,1);

		CommonRequestElement dataToAddCommonRequestElement = null;

		HashMap missingAttr = new HashMap(10,1);
		Debug.trace("OSS", 3, 
				"OSSBaseOper makeZMSAddRequestElement(): entering..." );

		//----------------------------------------------------------------
		for (int i = 0; i < data.length; i++)
		{
			if ( data[i].name.equalsIgnoreCase("Parent_Id") )
			{
				parentId = data[i].value;
			}
			else if ( data[i].name.equalsIgnoreCase("Parent_Type") )
			{
				parentType = ZMSObjectTypes.convertTypeToName(data[i].value);
				// The parent type is checked as soon as it is read, so an unknown type fails with
				// INVALID_PARENT_TYPE even when other required pairs are missing.
				if(!OSSStartupOper.zmsObjectList.containsKey(parentType)) 
				{
					Debug.trace("OSS", 1, "invalid parent type received ...");	
					throw new OSSErrorException(
						"Error occured while processing inidividual request element for ADD...","Failure",
						"INVALID_PARENT_TYPE",null);				
				}
				// Only the converted name "Root" marks the add as targeting the root; the flag is
				// passed on to makeDataToAddCommonRequestElement.
				if ( parentType.equals("Root") )
				{
					addToRoot = true;
				}
			}
			else if ( data[i].name.equalsIgnoreCase("Handle_Type") )
			{
				dataToAddType =ZMSObjectTypes.convertTypeToName(data[i].value);
				// Throws INVALID_HANDLE_TYPE for an unknown type, except for names ending in
				// "Card".
				checkForValidValue(dataToAddType);
			}
			else if ( data[i].name.equalsIgnoreCase("Handle_Group") )
			{
				dataToAddGroupId = data[i].value;
			}
			else if ( data[i].name.equalsIgnoreCase("Parent_Group"))
			{
				// This sets the root for this element only, so a Parent_Group given in one element
				// does not carry over to later elements of the same batch that leave it out.
				rootData = this.getRootData(data[i].value);
			}
			else 
			{
				// Store all additional name value pair
				addAttrList.put( data[i].name, data[i].value );
			}

		}
		//----------------------------------------------------------------
		
		if ((parentId != null) && (parentType != null) && (dataToAddType != null))
		{
			Debug.trace("OSS", 3, 
				"OSSBaseOper makeZMSAddRequestElement(): to call makeDataToAddCommonRequestElement()");
			// dataToAddGroupId may still be null here, because Handle_Group is optional.
			dataToAddCommonRequestElement = makeDataToAddCommonRequestElement(addToRoot,
					rootData,
					parentType, parentId,
					dataToAddType, dataToAddGroupId,
					addAttrList);
			return dataToAddCommonRequestElement;
		}
		else
		{
			Debug.trace("OSS", 3,"OSSBaseOper:Invalid paramters in Add request.");
			
			if(parentId  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Null " + "Parent Id" + " in Add Request");
				missingAttr.put("Parent_Id","Missing");		
			}
			if(parentType  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Null " + "Parent Type" + " in Add Request");
				missingAttr.put("Parent_Type","Missing");		
			}
			if(dataToAddType  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Null " + "Object Type" + " in Add Request");
				missingAttr.put("Handle_Type","Missing");		
			}
			// The map names each absent required pair, for example {Parent_Id=Missing} when only
			// the parent id was left out.
			throw new OSSErrorException(
				"Error occured while processing inidividual request element for ADD...","Failure",
				"MISSING_REQUIRED_ATTRS",missingAttr);				

		}
	}

	/**
	 * Builds the add element from already validated parts; rootData is the per-element root, a
	 * fresh CSRootData unless Parent_Group was given.
	 */
	protected abstract CommonRequestElement makeDataToAddCommonRequestElement( 
		boolean addToRoot, BaseData rootData, String parentType, String parentId,
		String dataToAddType, String dataToAddGroupId, Hashtable addAttrList)
		throws OSSErrorException;


	/**
	 * Needs Handle_Id and Handle_Type. The element sent on is built from the object loaded by
	 * getDataFromDB, and its filter argument is null.
	 */
	protected CommonRequestElement makeZMSDeleteRequestElement(NameValue[] data) throws OSSErrorException
	{
		HashMap attrList = new HashMap(4,0.75f);
		BaseFilter filter = new BaseFilter();
		BaseData dataToDelete = null;
		FilterRequestElement dataToDeleteFilterRequestElement = null; 
		HashMap missingAttr = new HashMap(10,1);
		String handleType = null;
		String handleId = null;

		for (int i = 0; i < data.length; i++)
		{
			if ( data[i].name.equalsIgnoreCase("Handle_Id") )
			{
				handleId = data[i].value;
				filter.setQueryElement( "instanceKey", handleId ); 
			}
			else if ( data[i].name.equalsIgnoreCase("Handle_Type") )
			{
				// The converted type is validated before use; an invalid type aborts this element
				// with INVALID_HANDLE_TYPE.
				handleType =ZMSObjectTypes.convertTypeToName( data[i].value );
				checkForValidValue(handleType);
				filter.setType( handleType ); 
			}
			else if ( data[i].name.equalsIgnoreCase("Handle_Group") )
			{
				// Writes the shared field, so the group remains in rootData for later elements and
				// operations.
				this.rootData = this.getRootData(data[i].value);
			}
			
		}
		if ((handleId != null) && (handleType != null))	
		{			
			// Loading the object first lets a missing object fail here with OBJECT_DOES_NOT_EXISTS
			// instead of failing later in the request.
			dataToDelete = this.getDataFromDB( handleType, handleId );
			if ( dataToDelete == null )
			{
				Debug.trace("OSS", 1, 
							"OSSBaseOper: the specified object may not exist");
				throw new OSSErrorException(
					"Error occured while processing inidividual request element for DELETE...",
					"Failure","OBJECT_DOES_NOT_EXISTS", null );
			}
			dataToDeleteFilterRequestElement = new FilterRequestElement( dataToDelete, null );
			dataToDeleteFilterRequestElement.setRequestedServiceType(this.requestedServType);
			return dataToDeleteFilterRequestElement;
		}
		else
		{
			if(handleId  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Null " + "Handle Id" + " in Delete Request");
				missingAttr.put("Handle_Id","Missing");		
			}
			if(handleType  == null)
			{
				Debug.trace("OSS", 1,
							"OSSBaseOper: Null " + "Handle type" + " in Delete Request");
				missingAttr.put("Handle_Type","Missing");		
			}
			Debug.trace("OSS", 2,"OSSBaseOper:Invalid Filter Type is null in delete request.");

			throw new OSSErrorException(
				"Error occured while processing inidividual request element for DELETE...",
				"Failure","MISSING_REQUIRED_ATTRS",missingAttr);				
		}
	}

	/**
	 * Builds a filtered query element rooted at this.rootData. Handle_Id becomes the instanceKey
	 * condition, Filter_Condition adds more conditions, and Filter_Retrieve names the attributes
	 * to return.
	 */
	protected CommonRequestElement makeGetRequestElement(int requestIndex,NameValue[] data) 
		throws OSSErrorException
	{
		BaseFilter filter = new BaseFilter();
		FilterRequestElement filterRequestElement = null;
		HashMap missingAttr = new HashMap(10,1);
		String handleType = null;
		String handleId = null;
		boolean ikAdded = false;

		for (int i = 0; i < data.length; i++)
		{
			if ( data[i].name.equalsIgnoreCase("Handle_Id") )
			{
				handleId = data[i].value;
				filter.setQueryElement( "instanceKey", handleId ); 
			}
			else if ( data[i].name.equalsIgnoreCase("Handle_Type") )
			{
				handleType =  ZMSObjectTypes.convertTypeToName(data[i].value);
				checkForValidValue(handleType);
			}
			else if ( data[i].name.equalsIgnoreCase("Handle_Group") )
			{
				this.rootData = this.getRootData(data[i].value);
			}
			else if ( data[i].name.equalsIgnoreCase("Filter_Condition") )
			{
				//set the filter query elements
				String str = data[i].value;
				// The value is split on '=' into key and value; for example "speed=100" adds the
				// condition speed=100. A value with no '=' makes the second nextToken throw
				// NoSuchElementException.
				StringTokenizer st = new StringTokenizer(str, "=");			
				filter.setQueryElement(st.nextToken(),st.nextToken());						
			}
			else if ( data[i].name.equalsIgnoreCase( "Filter_Retrieve" ) )
			{
				filter.addAttrElement( data[i].value );
				// instanceKey is appended once, right after the first retrieved attribute, so
				// returned rows can be matched back to handles.
				if (! ikAdded )
				{
					filter.addAttrElement( "instanceKey" );
					ikAdded = true;
				}
			}
			
		}
		if ((handleId != null) && (handleType != null))	
		{
			// The type is resolved before it is set on the filter, so T1Physical and E1Physical
			// queries use the stored object's actual type.
			handleType = getRealHandleType(handleType, handleId);
			
			filter.setType( handleType );
			// Uses whatever rootData holds at this point, which may come from a Handle_Group in
			// this element or in an earlier one.
			filterRequestElement = new FilterRequestElement( this.rootData, filter );
			filterRequestElement.setRequestedServiceType(this.requestedServType);
			return filterRequestElement;
			
		}
		else
		{
			if(handleId  == null)
			{
				Debug.trace("OSS", 1, 
						"OSSBaseOper: Null " + "Handle Id" + " in Get Request");
				missingAttr.put("Handle_Id","Missing");		
			}
			if(handleType  == null)
			{
				Debug.trace("OSS", 1, 
						"OSSBaseOper: Null " + "Filter Type" + " in Get Request");
				missingAttr.put("Handle_Type","Missing");		
			}

			throw new OSSErrorException(
				"Error occured while processing inidividual request element for GET...","Failure",
				"MISSING_REQUIRED_ATTRS",missingAttr);				
		}
	}

	/**
	* This method creates the ZMS Request for Modify
	* w.r.t the received OSS Request for Modify
	*/
	protected CommonRequestElement makeZMSModifyRequestElement(NameValue[] data) 
			throws OSSErrorException
	{
		// Loads the stored object, applies the requested attribute values to it and returns it as
		// a request element. Handle_Id and Handle_Type are required; Handle_Group sets rootData,
		// and every other pair is a value to apply.
		HashMap attrList = new HashMap(4,0.75f);

		BaseFilter filter = new BaseFilter();
		
		BaseData dataToModify = null;
		Hashtable modifyAttrList = new Hashtable(10,1);
	
		CommonRequestElement dataToModifyCommonRequestElement = null; 

		FilterRequestElement filterRequestElement = null;
		HashMap missingAttr = new HashMap(10,1);
		String handleType = null;
		String handleId = null;

		for (int i = 0; i < data.length; i++)
		{
			if ( data[i].name.equalsIgnoreCase("Handle_Id") )
			{
				handleId = data[i].value;
				filter.setQueryElement( "instanceKey", handleId ); 
			}
			else if ( data[i].name.equalsIgnoreCase("Handle_Type") )
			{
				handleType =  ZMSObjectTypes.convertTypeToName(data[i].value);
				checkForValidValue(handleType);
			}
			
			else if ( data[i].name.equalsIgnoreCase("Handle_Group") )
			{
				filter.setQueryElement( data[i].name.substring("Handle_Group".length(),data[i].name.length()), data[i].value );
				this.rootData = getRootData(data[i].value);
			} 
			else 
			{
				// Every remaining pair, including bondGroupIdx, redundancyParam1 and precedence,
				// is also applied later as an attribute value.
				modifyAttrList.put( data[i].name, data[i].value );
			}
		}
	
		if ((handleId != null) && (handleType != null))	
		{
			// T1Physical and E1Physical are swapped for the stored type before the load, so
			// getDataFromDB is asked for the concrete type.
			handleType = getRealHandleType(handleType, handleId);
			
			dataToModify =  this.getDataFromDB( handleType, handleId );

			if (dataToModify == null) {
				Debug.trace("OSS", 1, 
					"OSSBaseOper: the specified object may not exist");
				throw new OSSErrorException( "Error occured while processing inidividual request element for MODIFY...", "Failure", "OBJECT_DOES_NOT_EXISTS", null);
			}

			// Both flags come from substring tests on the stored type value; a type containing
			// both "Bonded" and "Physical" sets both flags, and then isBondedPhysical.
			boolean isBonded = dataToModify.getHandle().getType().getCurrentValue().indexOf("Bonded") > -1;
			boolean isPhysical = dataToModify.getHandle().getType().getCurrentValue().indexOf("Physical") > -1;
			boolean isBondedPhysical = (isPhysical && isBonded);

			// A non-empty redundancyParam1 on any physical type sets the line-redundancy action;
			// an empty or absent value leaves the action unchanged.
			if (isPhysical) {
				String string = (String)modifyAttrList.get("redundancyParam1");

				if (string != null && string.length() > 0) {
					CSPhysicalData dataPhysical = (CSPhysicalData) dataToModify;
					dataPhysical.setActionProvisionLineRedundancy(true);
				}
			}

			if (isBondedPhysical) {
				BondedPhysicalData bondPhysicalData = (BondedPhysicalData) dataToModify;

				// Absent means links are not reassigned. A non-numeric value throws
				// NumberFormatException, which this method does not turn into an OSS error.
				String ossRequestBondGroupIdx = (String) modifyAttrList.get("bondGroupIdx");

				if (ossRequestBondGroupIdx == null) {
					bondPhysicalData.setActionIsAssignLinks(false);
				}
				else {
					// links are reassigned only when the requested bond group differs from the stored one
					int isDatabaseBondGroupIfIdxValid = bondPhysicalData.getBondGroupIdx();
					int requestBondGroupIdx = Integer.parseInt(ossRequestBondGroupIdx);

					// For example, stored 2 and requested "3" sets assign-links to true; equal
					// values leave the flag as loaded.
					if (isDatabaseBondGroupIfIdxValid !=  requestBondGroupIdx) {
						bondPhysicalData.setActionIsAssignLinks(true);
					}
				}
			}
			else if ( dataToModify.getTypeAsString().equals( "McastControlList"  ) ) {
				CSMcastControlListData mcastControlData = (CSMcastControlListData )  dataToModify;
				String newPrecedence = (String) modifyAttrList.get("precedence");
				if ( newPrecedence != null ) {
					String currentPrecedence = mcastControlData.getPrecedence().getCurrentValueAsString();
					// Sending the current precedence again is accepted; only a different value is
					// rejected with ERROR_IN_REQUEST_ELEMENTS.
					if ( ! currentPrecedence.equals( newPrecedence ) ) {
						HashMap incorrectModifyAttrList  = new HashMap();
						incorrectModifyAttrList.put("precedence","precedence");
						String errorMsg = "Precedence attribute is a read-create attribute.You need to delete and readd the McastControlList entry with the new precedence.";

						Debug.trace("OSS", 1,"OSSBaseOper: Invalid attr received in modify McastControlList request - precedence");
						Debug.trace("OSS", 1,new StringBuffer().append("OSSBaseOper: Invalid attr received in modify McastControlList request - ").append(errorMsg).toString());
						throw new OSSErrorException("","Failure", "ERROR_IN_REQUEST_ELEMENTS", incorrectModifyAttrList);
					}
				}
			}



			// Maps attribute names to the object's ZAnyType values; setting a value on one of
			// these changes dataToModify itself.
			Hashtable dataAttrs = dataToModify.makeDataAttrList();
			
			String attrName = null; 

			// Snapshot of the attribute names for the case-insensitive fallback below.
			Object[] keyDataAttrs = dataAttrs.keySet().toArray();

			try { 
				for (Enumeration e = modifyAttrList.keys(); e.hasMoreElements(); ) { 
					 attrName = (String) e.nextElement(); 
					 ZAnyType attrToModify = (ZAnyType) dataAttrs.get( attrName ); 

					if ( attrToModify != null ) {
						// An exact name match is tried first; for example "AdminStatus" with
						// stored key "adminStatus" misses here and is found by the fallback loop.
						attrToModify.setCurrentValue((String) modifyAttrList.get( attrName )); 
					} else  { 
						// fall back to a case-insensitive match of the attribute name
						boolean diffCaseAttrib = false; 
						for (int i =0 ; i < keyDataAttrs.length; i++)  { 
							if (attrName.equalsIgnoreCase( keyDataAttrs[i].toString() )) { 
								diffCaseAttrib = true; 
								attrToModify = (ZAnyType) dataAttrs.get( keyDataAttrs[i].toString() ); 
								attrToModify.setCurrentValue((String) modifyAttrList.get( attrName )); 
								break; 
							} 
						} 
						// Names that match no attribute in either case are only traced and
						// skipped, and the element still succeeds.
						if ( ! diffCaseAttrib )  {
							Debug.trace("OSS", 1, new StringBuffer() .append("OSSBaseOper: Invalid attr received in request - ").append(attrName).toString() ); 
						} 
					} 
				}
			} catch (Exception e) {
				String value = null;
				if ( ( attrName != null ) &&
					( (value = (String)modifyAttrList.get( attrName )) != null )){
					missingAttr.put(attrName, value);
						}
				throw new OSSErrorException("Error occured while processing inidividual request element attribute name-value pairs during MODIFY...", "Failure", "INVALID_ATTRIBUTE_VALUE",missingAttr);
			}
			dataToModifyCommonRequestElement = new CommonRequestElement( dataToModify );
			dataToModifyCommonRequestElement.setRequestedServiceType(this.requestedServType);
			return dataToModifyCommonRequestElement;
		}
		else
		{
			Debug.trace("OSS", 1,"OSSBaseOper:Invalid Filter Type in modify request.");

			if(handleId  == null)
			{
				Debug.trace("OSS", 1, 
							"OSSBaseOper: Null " + "Handle Id" + " in Modify Request");
				missingAttr.put("Handle_Id","Missing");		
			}
			if(handleType  == null)
			{
				Debug.trace("OSS", 1, 
							"OSSBaseOper: Null " + "Filter Type" + " in Modify Request");
				missingAttr.put("Handle_Type","Missing");		
			}

			throw new OSSErrorException(
				"Error occured while processing inidividual request element for MODIFY...","Failure",
				"MISSING_REQUIRED_ATTRS",missingAttr);				
		}
	}

	/**
	 * Each key must be an index in 0..size-1, because the array is sized by the map. For example,
	 * keys {0,1,2} fill a three-slot array, while a key of 5 in a one-entry map throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected OSSResponse makeOSSResponse(String overallStatus, String overallDescription,
	HashMap ossResponseElements)
	{
		OSSResponse response = new OSSResponse();
		response.overallStatus = overallStatus;
		response.overallDescription = overallDescription;
		Integer errorKey;
		response.responseElements = new OSSResponseElement[ossResponseElements.size()];
	    for (Iterator e = ossResponseElements.keySet().iterator(); e.hasNext(); ) {
			errorKey = (Integer)e.next();
			response.responseElements[errorKey.intValue()] = 
				(OSSResponseElement)ossResponseElements.get(errorKey);
		}
		
		return response;
	}

	/**
	 * Builds a one-element response whose single element repeats the overall status and
	 * description.
	 */
	protected OSSResponse makeOSSResponse(String status, String description)
	{
		OSSResponseElement ossRespElem = makeOSSResponseElement(status, description);
		return makeOSSResponse(0, status, description, ossRespElem);
	}

	/**
	 * Wraps one element at the given index. The index must be 0, because the array it goes into
	 * has exactly one slot.
	 */
	protected OSSResponse makeOSSResponse(int index, String overallStatus,
	String overallDescription, OSSResponseElement ossResponseElement)
	{
		HashMap respElements = new HashMap(10, 1);
		
		respElements.put( new Integer(index), ossResponseElement );

		return makeOSSResponse(overallStatus, overallDescription, respElements);
	}


	/**
	* Create a OSS response element for the Status and Description of the request
	* Sets the name value pair with Null as the name and the value
	*/
	protected OSSResponseElement makeOSSResponseElement(String overallStatus,
				String overallDescription ) 
	{
			OSSResponseElement respElement = new OSSResponseElement();
			
			respElement.status = overallStatus;
			respElement.description = overallDescription;

			// The data array is never empty: when there is nothing to report it holds one pair
			// with the literal name and value "Null".
			NameValue[] responseData = new NameValue[1];
			responseData[0] = new NameValue();
			responseData[0].name = "Null";
			responseData[0].value = "Null";
			respElement.data = responseData;
			
			return respElement;
	}
	protected OSSResponseElement makeOSSResponseElement(String overallStatus,
				String overallDescription, HashMap errAttrList, BaseData bdata) 
	{
			OSSResponseElement respElement = new OSSResponseElement();
			
			respElement.status = overallStatus;
			respElement.description = overallDescription;

		NameValue[] responseData;
		// Each error attribute becomes one pair holding the object's current value for that name,
		// or the text "Null" when there is no such attribute or its value is null.
		int errSize = errAttrList != null ? errAttrList.size() : 0;
		if(errAttrList != null && errSize > 0)
		{
			responseData = new NameValue[errSize];
			int errIndex = 0;
			OperationStatus attrErrOS = null;
			ZAnyType attr = null;
			String attrName = null;

			// bdata is required whenever errAttrList is non-empty; an object with no attribute
			// list is treated as an empty one, so every value becomes "Null".
			Hashtable dataAttrs = bdata.makeDataAttrList();
			if(dataAttrs == null)
				dataAttrs = new Hashtable(1);
			for (Iterator iter = errAttrList.keySet().iterator(); iter.hasNext(); )
			{
				attrName = (String)iter.next();
				attrErrOS = (OperationStatus)errAttrList.get(attrName);
				responseData[errIndex] = new NameValue();
				responseData[errIndex].name = attrName;
				attr =  (ZAnyType)dataAttrs.get(attrName);
				String value = attr != null ? attr.getCurrentValueAsString() : null;
				if(attr != null && value != null)
					responseData[errIndex].value = value;
				else
					responseData[errIndex].value = "Null";
				errIndex++;
			}
		}
		else 
		{
			responseData = new NameValue[1];
			responseData[0] = new NameValue();
			responseData[0].name = "Null";
			responseData[0].value = "Null";
		}
			respElement.data = responseData;
			
			return respElement;
	}
	
	/**
	* this method sets the response status to be FAILURE
	* with Internal error
	*/
	protected OSSResponse makeInternalErrorOSSResponse()
	{
		OSSResponseElement ossRespElem;
		OSSResponse response;

		// The element and the overall response both carry Failure and INTERNAL_ERROR, with the
		// element placed at index 0.
		ossRespElem = makeOSSResponseElement("Failure", "INTERNAL_ERROR");
		response = makeOSSResponse(0, "Failure", "INTERNAL_ERROR", ossRespElem);
		return response;
	}

	/**
	 * Subclasses turn a ZMS BaseResponse into the OSS form, and may use the response helpers
	 * above.
	 */
	protected abstract OSSResponse makeOSSResponse(
			BaseResponse baseResponse );


	/**
	* this method takes the list of attributes to retrieve 
	* and creates a filter with this type and attributes
	*/
	protected BaseFilter createFilter( String filterType, List retrieve, List conditions )
	{
		BaseFilter filter  = new BaseFilter(filterType);
		// instanceKey is added first whenever any attribute is requested, so every returned row
		// carries its handle key; an empty or null list adds no attributes.
		if ( (retrieve != null) && (retrieve.size()>0))
		{
			filter.addAttrElement("instanceKey");
			String attr = null;
			for ( ListIterator li = retrieve.listIterator(); li.hasNext(); )
			{
				attr = (String) li.next();
				filter.addAttrElement( attr );
			}
		}
		if(conditions != null && conditions.size() > 0)
		{
			String attrKey = null;
			String attrVal = null;
			StringTokenizer st = null;
			for ( ListIterator li = conditions.listIterator(); li.hasNext(); )
			{
				st = new StringTokenizer((String) li.next(),"=");
				attrKey = st.nextToken().trim();
				attrVal = st.nextToken().trim();
				// A comma after the first character of a value, as in "a,b", sends it through the
				// three-argument setQueryElement with a tab argument. The Handle_Group and GroupId
				// handling below is then skipped for that condition.
				if(attrVal.indexOf(",") > 0)
					filter.setQueryElement(attrKey, attrVal, "\t");
				else {
					if (attrKey.equals("Handle_Group") ) {
						// Handle_Group changes the shared root used by later requests and adds no
						// query element.
						rootData = this.getRootData(attrVal);
						continue;
					} 
					if ( attrKey.equals("GroupId")) attrKey = "Group_Id";
					filter.setQueryElement(attrKey, attrVal);
				}
			}
		}
		return filter;
	}
	
	/**
	 * T1Physical and E1Physical are looked up as DS1_Physical under the same id and replaced by
	 * the stored object's type string. Every other type is returned as given.
	 */
	protected String getRealHandleType(String handleType, String handleId) throws OSSErrorException
	{
		if(handleType.equals("T1Physical") || handleType.equals("E1Physical")) {
			BaseData physicalData = getDataFromDB("DS1_Physical", handleId);
			handleType = physicalData.getHandle().getType().getCurrentValueAsString();
		} 
		return handleType;
	} 
	
	/**
	 * Any type name ending in "Card" passes without a lookup; any other name must be a key in
	 * OSSStartupOper.zmsObjectList.
	 */
	protected void checkForValidValue(String handleType) throws OSSErrorException 
	{
		if(handleType.endsWith("Card"))
			return;
		if(!OSSStartupOper.zmsObjectList.containsKey(handleType)) 
		{
			throw new OSSErrorException(
				"Error occured while processing inidividual request element for LIST...","Failure",
				"INVALID_HANDLE_TYPE",null);				
		}
	}
	
	/**
	 * The root id is always 0. The group comes from the decimal string, or is -1 when the string
	 * is null, and a non-numeric group throws NumberFormatException.
	 */
	protected CSRootData getRootData(String handleGroup)
	{
		RootHandle rootHandle = new RootHandle();
		rootHandle.setRootId( 0 );
		if (handleGroup != null) {
			rootHandle.setGroupId( Integer.parseInt(handleGroup) );
		} else {
			rootHandle.setGroupId( -1 );
		}	
		return new CSRootData(rootHandle);
	}
	
	
	/*
		Checks if the calling object is a child
		of a device and can be provisioned only 
		from the device
	*/ 
	public boolean isDeviceOnlyOmciObject(String handleType)
	{
		// The prefix test is case-sensitive, so only names that start with "Omci" return true.
		if(handleType.startsWith("Omci"))
			return true;
		return false;
	}

	/**
	 * A null return is treated as a missing object: delete and modify both fail the element with
	 * OBJECT_DOES_NOT_EXISTS.
	 */
	protected abstract BaseData getDataFromDB( String handleType, String instanceKey )
   	throws OSSErrorException;
	
	
}
