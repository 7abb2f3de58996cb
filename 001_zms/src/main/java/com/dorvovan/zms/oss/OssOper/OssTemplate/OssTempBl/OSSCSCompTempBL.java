/*
 * Converts the platform's response to a composite template operation into the OSS response form,
 * one element per request element. Elements already rejected before dispatch come from the
 * inherited errorResponseElements map, and both they and the platform's elements go into one array
 * by their Integer request index. For each successful element that carries data, the data is
 * flattened into name/value pairs led by the template type, id and group.
 */
package com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 *        This is an extension of base template bl
 */

public class OSSCSCompTempBL extends OSSCSBaseTempBL{

       public OSSCSCompTempBL(HashMap requestAttrs, HashMap serviceHomes){
            super(requestAttrs, serviceHomes);
       }

       
       
       /**
        *  Basically the overall status is already known ,  response has only right now
	   *  responseElements . have to loop and take appropriate values 
        * 
        */
	 protected OSSResponse makeOSSResponse( BaseResponse bresponse)
	 {
			// The overall status starts from the platform's status and error name and is then
			// overridden if any element failed early.
			OSSResponse response = new OSSResponse();
			OperationStatus os =  bresponse.getOverallStatus();
		    OSSTrace.traceZMSResponse((CommonResponse)bresponse , "Composite  Template 3: ZMS->OSS RESPONSE...");
			if (os.getStatus() == OperationStatus.SUCCESS) 
			     response.overallStatus =  "Success";
		    else 
			     response.overallStatus = "Failure";
			response.overallDescription = os.getErrorName();
			
			// A single pre-dispatch error marks the whole response as COMPLETE_FAILURE, even if
			// the platform reported success.
			if (errorResponseElements.size() > 0) {
				response.overallStatus = "Failure";
				response.overallDescription = "COMPLETE_FAILURE";
			}
			
			CommonResponseElement cre = null;
			int elementsCount = 0;
			// The array assumes the two maps' indices together cover 0 to elementsCount-1 with no
			// overlap; for example, 2 platform elements plus 1 early error give slots 0 to 2.
			elementsCount = bresponse.size() + errorResponseElements.size();
			OSSResponseElement [] ossResponseElement = new OSSResponseElement [elementsCount];
			Iterator errors =  errorResponseElements.keySet().iterator();
			while (errors.hasNext())
			{
				Integer errorKey = (Integer)errors.next();
				ossResponseElement[errorKey.intValue()] =  (OSSResponseElement)errorResponseElements.get(errorKey);
			}
												
			// A platform element whose entry is null still fills its slot, with a COMPLETE_FAILURE
			// element.
			int elementIndex = 0;
			Iterator keys =  bresponse.getKeys();
			while(keys.hasNext())
			{
				Integer elementKey  =   (Integer)keys.next();
				elementIndex =  elementKey.intValue();
				cre = (CommonResponseElement)bresponse.getResponseElement(elementKey);
				if (cre != null)
				{
					ossResponseElement[elementIndex] = new  OSSResponseElement(); 
					if (cre.getStatus().getStatus() == OperationStatus.SUCCESS)
					{
						ossResponseElement[elementIndex].status = "Success";
						ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
						/* Build the name/value data directly from the data
						*of the response element
						*/
						BaseData bdata =  cre.getData();
						if(bdata != null)
						{
							int currentElement=0, totalElements = 0;  
							String value=null;
							ZAnyType attr = null;
							BaseData templateData = bdata;
							Hashtable dataAttrs =  templateData.makeDataAttrList();
							BaseHandle handle =  bdata.getHandle();
							// instanceKey is dropped before counting, so it never appears in the
							// returned pairs.
							dataAttrs.remove("instanceKey");
							// The 3 extra slots hold Template_Type, Template_Id and
							// Template_Group, in that order ahead of the data attributes; for
							// example, 5 remaining attributes give an array of 8.
							totalElements = 3 + dataAttrs.size();
							NameValue [] responseData = new NameValue[totalElements];
							
							responseData[currentElement] = new  NameValue();
							responseData[currentElement].name = "Template_Type";
							value =  handle.getType().getCurrentValueAsString();
							// The two ATM physical template types are reported by their plain T1
							// and E1 names; any other type passes through unchanged.
							if (value.equals("T1ATM_PhysicalTemplate"))  {
							    responseData[currentElement++].value = "T1_PhysicalTemplate";
							}
							else if (value.equals("E1ATM_PhysicalTemplate"))  {
							    responseData[currentElement++].value = "E1_PhysicalTemplate";
							}
							else 
							    responseData[currentElement++].value = value;
							responseData[currentElement] = new  NameValue();
							responseData[currentElement].name = "Template_Id";
							attr =      handle.getId();
							// A missing template id is reported as the text "Null" and not left
							// empty.
							if(attr != null) 
							   value = attr.getCurrentValueAsString();
						    else value = "Null";
						    	 responseData[currentElement++].value = value;	
						    	 responseData[currentElement] = new  NameValue();
							 responseData[currentElement].name = "Template_Group";
							 responseData[currentElement++].value =  handle.getGroupId().
							 getCurrentValueAsString();
							 // Attribute pairs follow the table's enumeration order, which is not
							 // defined.
							 Enumeration e = dataAttrs.keys();
							 while ( e.hasMoreElements()){
								 responseData[currentElement] = new NameValue();
								 String name = (String)e.nextElement();
								 attr = (ZAnyType)dataAttrs.get(name);
								 value =  attr.getCurrentValueAsString();
								 responseData[currentElement].name = name;
								 responseData[currentElement].value = value;
								 currentElement++;
							}
							 ossResponseElement[elementIndex].data = responseData;
						 }
						 else
						 {
						 		// A success with no data still returns one pair, with both its
						 		// name and value set to "Null", so callers always get a non-empty
						 		// data array.
						 		NameValue [] responseData = new NameValue[1];
						 		responseData [0] = new  NameValue();
								responseData[0].name = "Null";
								responseData[0].value = "Null";
								ossResponseElement[elementIndex].data = responseData;
						 }
					}
					else
					{
						// A failed element keeps the platform's error name as its description.
						ossResponseElement[elementIndex] = makeOSSResponseElement ("Failure", cre.getStatus().getErrorName());						
					}
				}		
				else{
					ossResponseElement[elementIndex] = makeOSSResponseElement ("Failure", "COMPLETE_FAILURE");	
				}    
			}
			response.responseElements = ossResponseElement;
			return response;
	 }

  
}
