package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class OSSMetaDataOper
{
    /**
     * Session Data Object
     */
    private SessionData    sd;
    
    /**
     * The Request Object
     */
    private CommonRequest   request;
    
    /**
     * Response structures for errors
     */
    private HashMap            errorResponseElements;
 
    /**
     * The following Attributes are required for OSS Oper. These attributes are of
     * two type mandatory and nonmandatory. The management object needs to check if
     * the mandatory attributes are available and throw an exception if not.
     * 
     */
    private HashMap             requestAttrs;
    

    public OSSMetaDataOper(HashMap requestAttrs, HashMap serviceHomes){
    
        this.requestAttrs = requestAttrs;
        // create a place holder for the response elements for keeping error information
        errorResponseElements = new HashMap(10,1);
        
    } // End constructor

    /**
     * This method generates an OSSResponse for the get CS Attributes request that is initiated .
     * @param requestElements OSSRequestElement.
     * @return OSSResponse
     *
     */
	public OSSResponse getAttributes(OSSRequestElement[] requestElements)
    {
		String service ="CS";
        return getMetaData(requestElements, service);
    }
	/**
     * This method generates OSSResponse for the getMetaData request operation.
     * @see OSSResponse
     * @param requestElements OSSRequestElement.

     * @return OSSResponse
     */
	public OSSResponse getStatsAttrs(OSSRequestElement[] requestElements)
    {
		String service ="PS";
        return getMetaData(requestElements, service);
    }
    

	/**
     * This method generates OSSResponse for the getMetaData request operation.
     * @see OSSResponse
     * @param requestElements OSSRequestElement.
     * @param service String.
     * @return OSSResponse
     */
    private OSSResponse getMetaData(OSSRequestElement[] requestElements, String service )
    {
        boolean                     retState = false;
        OSSResponse                 response = new OSSResponse();
        Vector                 objReq = new Vector(1);
        String                      zmsMetaObj = null;
        
        // Perform Initialization for the Management Object Operation
        try
        {
            // The request attributes from the constructor are read on every call, and the session
            // and request fields are rebuilt each time.
            init(requestAttrs);
            retState = true;
            
        }
        catch (OSSErrorException e)
        {
        	Debug.trace("OSS",1,"OSS getMetaData request setup failed..."+e.getMessage());
        	Debug.katch("OSS",e);
            // On setup failure the response holds a single error element at index 0, and no
            // metadata is fetched.
            response = makeOSSResponse(0, "Failure", "REQUEST_INIT_FAILED", 
            							e.getOSSResponseElement());
        }
        
        if(retState)
        {
        	DSMetaOper  dsOper = new DSMetaOper();
            try
            {
            	objReq = makeMetaDataRequest(requestElements); 
            	int numObjects = objReq.size();
            	// There is one response element per request element, in the same order.
            	response.responseElements = new OSSResponseElement[numObjects];
            	//Until and unless all the objects are successfully got ,
            	//we wont return success else send an exception.
            	response.overallStatus ="Success";
            	response.overallDescription = "COMPLETE_SUCCESS";
            	Hashtable bresponse;
            	for (int i = 0; i < numObjects; i++)
            	{
            		// Builds the metadata object name from the service prefix, the converted
            		// object name and an "MD" suffix. For an object name X under getAttributes
            		// this gives "CSXMD", under getStatsAttrs "PSXMD".
            		zmsMetaObj = service +(String)objReq.get(i) +"MD";
            		bresponse = dsOper.getMetaData(zmsMetaObj);
            		// Any service other than "CS" gets the PS formatting, which lists only min and
            		// max.
            		if(service.equals("CS"))
            			response.responseElements[i] = makeOSSCSMDResponseElement(bresponse);
            		else
            			response.responseElements[i] = makeOSSPSMDResponseElement(bresponse);
            		
            	}
            	 

            }
            catch (OSSErrorException e)
            {
            	Debug.trace("OSS",1,"OSS getAttributes request failed..."+e.getMessage());
                Debug.katch("OSS",e);
                // The replacement response has a single element at index 0, whatever element
                // actually failed.
                response = makeOSSResponse(0, "Failure", "REQUEST_INIT_FAILED", 
                							e.getOSSResponseElement());
            }
        	 
        }           
		
    	return response;
	} //end get MetaData

	private void init(HashMap requestAttrs) throws OSSErrorException
    {
        HashMap missingAttr = new HashMap(10,1);

        String   sid           = (String) requestAttrs.get("SessionID");
        String   operName      = (String) requestAttrs.get("operName");
        String   version       = (String) requestAttrs.get("Version");
     
        // All three attributes are checked before throwing, so the error lists every missing one
        // at once rather than only the first.
        if (sid == null || operName == null || version == null)
        {
            if (sid == null)
            {
                Debug.trace("OSS",1,
                    "OSSMetaDataOper: Null SessionID in Request");
                missingAttr.put("SessionID", "Missing");
            }
            if (operName == null)
            {
                Debug.trace("OSS",1,
                    "OSSMetaDataOper: Null operName in Request");
                missingAttr.put("operName", "Missing");
            }
            if (version == null)
            {
                Debug.trace("OSS",1,
                    "OSSMetaDataOper: Invalid Version in Request");
                missingAttr.put("Version", "Missing");
            }
            
            String description = "Error occured while processing Request attributes ";
            throw new OSSErrorException (description, "Failure", "MISSING_REQUIRED_ATTRS", 
                    missingAttr);
        }
        else
        {
            request = new CommonRequest();
            // The session id arrives as text. A non-numeric value throws NumberFormatException,
            // which is not an OSSErrorException, so getMetaData does not catch it.
            double     sessionID  = Double.parseDouble(sid);
            
            sd = createSessionData(sessionID, operName);
            
            request.setSession(sd);
        }
              
    }
    /**
     * This method returns a Vector of zms object names converted from the handle types of the request elements.
     * @return Vector.
     * @param reqElements OSSRequestElement[]
     * @throws OSSErrorException
     */
	private Vector makeMetaDataRequest (OSSRequestElement[] reqElements)
					throws OSSErrorException
	{
		HashMap missingAttr = new HashMap(10,1);
		NameValue[] data = new NameValue[1];
		Vector  myObj = new Vector();
		String objectName = null;
		for (int j=0;j<reqElements.length;j++)
		{
			
		
			// handle type
				data = reqElements[j].data;
				// Only the first name/value pair of each element is examined, and it must be
				// Handle_Type, compared without regard to case. An element with an empty data
				// array throws ArrayIndexOutOfBoundsException, not OSSErrorException.
				if(!data[0].name.equalsIgnoreCase("Handle_Type"))
				{
					Debug.trace("OSS",1,
		                    "OSSMetaDataOper: no object in Request");
					missingAttr.put("Handle_Type", "Missing");
					String description = "Error occured while processing Request attributes ";
					throw new OSSErrorException (description, "Failure", "MISSING_REQUIRED_ATTRS", 
		                    missingAttr);
					
				}
				objectName = ZMSObjectTypes.convertTypeToName(data[0].value);
				// The converted name must be in the startup object list. The first element that
				// fails aborts the whole request, and no partial list is returned.
				if ( !OSSStartupOper.zmsObjectList.containsKey(objectName) )
        		{
            		throw new OSSErrorException( "Error occured while processing element for Metadata request...", "Failure", 
            									"INVALID_HANDLE_TYPE", null );
        		}
				else
				{
					// The output keeps request order, so index i of the result matches request
					// element i and response element i.
					myObj.addElement(objectName);
				}

		}//ends for 
		
		return myObj;
	}//ends makeMetaDataRequest
    


    /**
	 * This method generates the actual response for the getStatsAttrs request 
	 * @param bresponse Hashtable of metadata keyed by attribute name.
     * @return OSSResponseElement
	 */
	private OSSResponseElement makeOSSPSMDResponseElement(Hashtable bresponse)
	{
    	//Everything is fine so make a response and send back.
    	OSSResponseElement	ossResponseElement = new OSSResponseElement();
        int 						totalElements = 0;
        int 						currentElement = 0;

        //Make the Response Element ready 
       
       
  
        if((bresponse.isEmpty()))
        {	
        	NameValue responseData[] = new NameValue[1];
            responseData[currentElement] = new NameValue();
            String name = "Null";
		    String value = "Null";
		   
            responseData[currentElement].name = name;
            responseData[currentElement].value = value;
            ossResponseElement.data = responseData;
            ossResponseElement.status = "Failure";
        	ossResponseElement.description = "DATA_NOT_AVAILABLE";   
        	return ossResponseElement;
        	 
        }
    	else
    	{
    		totalElements = bresponse.size();
        	NameValue responseData[] = new NameValue[totalElements];
        	
        	Enumeration e = bresponse.keys();
		 	String name = null;
		 	String value = null;
		 	DSMetaData myMetaData = null;
		       //Step thro all the Elements in the list and process
		    while( e.hasMoreElements()) 
		    {
		    	 responseData[currentElement] = new NameValue();
                 name = (String)e.nextElement();
                 myMetaData = (DSMetaData)bresponse.get(name);
                 // The formatting is the same as constructDataValue but without default and
                 // access, and the value keeps a leading space.
                 value = " min:"+myMetaData.getMinValue()+ ", max:"+ myMetaData.getMaxValue();
                 responseData[currentElement].name = name;
                 responseData[currentElement].value = value;
                 currentElement++;
            }//end while
		    ossResponseElement.data = responseData;
            ossResponseElement.status = "Success";
        	ossResponseElement.description = "COMPLETE_SUCCESS";
            
            return ossResponseElement;

        }
	}//end make OSSPSMDResponseElement
    
	/**
	 * This method generates the actual response for the getAttributes request 
	 * @param bresponse Hashtable of metadata keyed by attribute name.
     * @return OSSResponseElement
	 */
	private OSSResponseElement makeOSSCSMDResponseElement(Hashtable bresponse)
    {
    	//Everything is fine so make a response and send back.
    	OSSResponseElement	ossResponseElement = new OSSResponseElement();
        int 						totalElements = 0;
        int 						currentElement = 0;

        //Make the Response Element ready 
        
      
        	if(!bresponse.isEmpty())
        	{	//chck if no null 
        	
        		Enumeration en = bresponse.keys();
                String name = null;
 
                DSMetaData myMetaData= null;
        		while( en.hasMoreElements())
                {
                    name = (String)en.nextElement();
                    myMetaData = (DSMetaData)bresponse.get(name);
                    // Only attributes whose service scope is 3 are returned; all others are
                    // removed from the map in place, so the caller's Hashtable loses them.
                    // Removing the current key while enumerating keys() is relied on here to keep
                    // visiting the remaining keys.
                    if(myMetaData.getServiceScope() == DSMetaData.MULTISERVICE)
                    	totalElements++;
                    else 
                         // Not to be displayed.
                    	bresponse.remove(name);
                }
        		// Sized from the scope-3 count taken in the first pass. If every entry was
        		// removed, this is a zero-length array and the element still reports Success, not
        		// DATA_NOT_AVAILABLE.
        		NameValue responseData[] = new NameValue[totalElements];
        		Enumeration e = bresponse.keys();
		 		String value = null;
		     
		       //Step thro all the Elements in the list and process
		       while( e.hasMoreElements()) 
		       {
		    	   responseData[currentElement] = new NameValue();
		    	   name = (String)e.nextElement();
		    	   myMetaData = (DSMetaData)bresponse.get(name);
		    	   value = constructDataValue(myMetaData);
		    	   responseData[currentElement].name = name;
		    	   responseData[currentElement].value = value;
		    	   currentElement++;
		       }//end while
		    
		       ossResponseElement.data = responseData;
		       ossResponseElement.status = "Success";
		       ossResponseElement.description = "COMPLETE_SUCCESS";
            
		       return ossResponseElement;

        	}
        	else
        	{
        		// This mirrors the PS empty case. It is reached only when the map was empty on
        		// entry, not when filtering removed every entry.
        		NameValue responseData[] = new NameValue[1];
        		responseData[currentElement] = new NameValue();
                String name = "Null";
		        String value = "Null";
		   
                responseData[currentElement].name = name;
                responseData[currentElement].value = value;
                ossResponseElement.data = responseData;
                ossResponseElement.status = "Failure";
               	ossResponseElement.description = "DATA_NOT_AVAILABLE";
               	return ossResponseElement;
           	}
    }//end make OSSCSMDResponseElement
	/**
	 * This method construc and return the value in the desired form 
	 * @param dataVal A  DSMetaData.
     * @return String
	 */

	private String constructDataValue(DSMetaData dataVal)
	{
		String retVal = null;
		String[] accessType = {"Read-Only","Read-Write","Read-Create",
						     "Init-Only","Sync-Only","Not-Accessible",
						     "Server-Modify-Only"};
		
		retVal = " min:"+dataVal.getMinValue()+
	             ", max:"+ dataVal.getMaxValue()+
	             ", default:" + dataVal.getDefaultValue()+
	             ", access:" + accessType[dataVal.getAccessType()-1];
		return retVal;
	}//end construct data value
    
    /**
     * This method construct an the OSS response object using the objects in the given HashMap and 
     * returns the OSS response object to the calling method. This method should be used for
     * construction with batched requests.
     * @param overallStatus String representing the overall status of the request.
     * @param overallDescription String representing the overall description of the request.
     * @param ossResponseElements HashMap containing the error structures for the failed requests.
     * 
     * @return OSSResponse With the appropriate processing information
     */
    private OSSResponse makeOSSResponse(String overallStatus, 
                                        String overallDescription, 
                                        HashMap ossResponseElements)
    {
        
        OSSResponse response = new OSSResponse(); 
        response.overallStatus = overallStatus;
        response.overallDescription = overallDescription;
        
        // Keys are used directly as array indexes, so they must be Integers running from 0 to
        // size-1 with no gaps. Otherwise the store below throws or leaves null slots.
        response.responseElements = new OSSResponseElement[ossResponseElements.size()];
       
        Iterator e = ossResponseElements.keySet().iterator();
        
        while ( e.hasNext())
        {
            Integer errorKey = (Integer)e.next();
            response.responseElements[errorKey.intValue()] = (OSSResponseElement)ossResponseElements.get(errorKey);
            
        }//end while
        
       
        return response;
    }// end make OSSResponse Function  
    
    /**
     * This method generates an OSSResponse  with the specified OSSResponseElement datails that is passed to it.
     * @param overallStatus String representing the overall status of the request.
     * @param overallDescription String representing the overall description of the request.
     * @param ossResponseElement
     * 
     * @return OSSResponse With the appropriate processing information
     */
    private OSSResponse makeOSSResponse(int index, 
            							String overallStatus, 
            							String overallDescription, 
            							OSSResponseElement ossResponseElement)
    {
        HashMap respElements = new HashMap(10,1);
        // Index 0 gives a response with exactly one element, which satisfies the gap-free key rule
        // of the HashMap overload.
        respElements.put(new Integer(index),ossResponseElement);
        
        return makeOSSResponse(overallStatus, overallDescription, respElements);
    }    
        
    /**
     * This method creates and returns an OSS Response Element using the parameters that are passed to it.
     * THIS IS TO BE USED BY THE MANGEMENT OBJECT FUNCTIONS and SHOULD NOT BE EXPOSED TO  
     * THE REQUEST PROCESSOR
     * @param overallStatus String representing the status for the request.
     * @param overallDescription String representing the description for the request.
     * 
     * @return OSSResponseElement With the appropriate processing information
     * 
     */
    private OSSResponseElement makeOSSResponseElement(String overallStatus, String overallDescription)
    {
        OSSResponseElement respElement = new OSSResponseElement();
        
        respElement.status = overallStatus;
        respElement.description = overallDescription;
 
        // The data array always holds one placeholder pair, so it is never empty.
        NameValue responseData[] = new NameValue[1];
        
        responseData[0] = new NameValue();
        responseData[0].name = "Null";
        responseData[0].value = "Null";
        
        respElement.data = responseData;
   
        return respElement;
    }
    
    /** This method creates a skeleton session data and returns the same */
    private SessionData createSessionData(double sessionID, String operName)
    {
        return new SessionData(sessionID, operName);
    }
    
    /**
     * This method is used to create a OSSResponseElement for unpropagated error condition
     * and places the element in the corresponding location in the response array.
     * @param errorIndex integer index value of the request element.
     * @param status String representing the status of the request element.
     * @param description String representing the description for the request element
     * @param errorAttrs HashMap containing all the mandatory request elements in the request
     * 
     */
    private void createErrorResponseElement(int errorIndex, String status, 
                                                            String description, HashMap errorAttrs)
    {
        OSSResponseElement ossResponseElement = new OSSResponseElement();
        
        if (status != null)
        {
            ossResponseElement.status = status;
        }
        else
        {
            ossResponseElement.status = "Unknown Error";
        }
        
        if (description != null)
        {
            ossResponseElement.description = description;
        }
        else
        {
            ossResponseElement.description = "UNKNOWN_DESCRIPTION";
        }
        
        int currentElement = 0;
        
        // The array is sized from the map, so an empty map produces an element with no data pairs.
        NameValue responseData[] = new NameValue[errorAttrs.size()];
        
        String errorAttrKey = null;
        
        Iterator e = errorAttrs.keySet().iterator();
        
        while ( e.hasNext())
        {
            responseData[currentElement] = new NameValue();
            errorAttrKey = (String)e.next();
            responseData[currentElement].name = errorAttrKey;
            responseData[currentElement].value = (String)errorAttrs.get(errorAttrKey);
            currentElement++;
            
        }//end while
        
        ossResponseElement.data = responseData;
        
        // The element is stored keyed by request index for a later makeOSSResponse call. A second
        // error at the same index replaces the first.
        this.errorResponseElements.put(new Integer(errorIndex), ossResponseElement);
    }
    
    
    /**
     * This method is used to create a OSSResponseElement for unpropagated error condition
     * @return OSSResponse object holding a single internal error response element.
     */
    private OSSResponse makeInternalErrorOSSResponse()
    {
        OSSResponseElement ossRespElem = makeOSSResponseElement("Failure", "INTERNAL_ERROR");
        return makeOSSResponse(0, "Failure", "INTERNAL_ERROR", ossRespElem);
    }


}//ends class
