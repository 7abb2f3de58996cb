package com.dorvovan.zms.oss.OssOper.OssTemplate;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssOper.OSSCSOper;
import com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl.OSSCSBaseTempBL;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * OSS Template Processor Class. This class receives request/response 
 * elements and forwards to the appropriate business logic class for 
 * further processing. 
 *
 */
public class OSSCSTemplateOper extends OSSCSOper{
	
	/**
	 * Class constructor, calls super class constructor to initialize 
	 * the request attributes and the service EJB Homes attributes. 
	 * 
	 * @param requestAttrs Attributes contained in the OSS Request
	 * @param serviceHomes Maps to OSS syntactic domains
	 */
   public OSSCSTemplateOper(HashMap requestAttrs, HashMap serviceHomes) {
      super(requestAttrs, serviceHomes);
      this.templateTypeClassMap = new HashMap();
      // Both V52 voice template types use the same class. They are still cached separately under
      // their own type key, so each one gets its own instance.
      this.templateTypeClassMap.put("BulkVcCrossConnTemplate", "com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl.OSSCSBulkVcCrossConnTempBL");
	  this.templateTypeClassMap.put("BulkElcpAal2ToV52PstnSubVoiceConnTemplate", "com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl.OSSCSBulkV52VoiceConnTempBL");
	  this.templateTypeClassMap.put("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate", "com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl.OSSCSBulkV52VoiceConnTempBL");
	  this.compTemplateBLMap = new HashMap();
	}

   /**
    * List template request processor, that executes the listTemplate() method of the 
    * template business logic class. 
    *  
    * @param requestElements Request elements
    * @return Response elements
    */
   public OSSResponse listTemplate(OSSRequestElement[] requestElements) {
	  return processListRequest(LIST_TEMPLATE,requestElements);   
   }

   /**
    * Template get request processor, that executes the getTemplate() method of the 
    * template business logic class.    
    * 
    * @param requestElements Request elements
    * @return Response elements
    */
   public OSSResponse getTemplate(OSSRequestElement[] requestElements) {
	  return processRequest(GET_TEMPLATE, requestElements);   
      }

   /**
    * AddusingTemplate() request processor, that executes the matching method on the 
    * business logic class.
    * 
    * @param requestElements Request elements
    * @return Response elements
    */
   public OSSResponse addUsingTemplate(OSSRequestElement[] requestElements) {

      return processRequest(ADD_USING_TEMPLATE, requestElements);
   }

   /**
    * Processes Template requests for OSS template operations like get/addUsingTemplate.
    * Locates the template type in the incoming OSS request elements and forwards each
    * request element to the appropriate business logic template class for further processing.    
    * 
    * @param requestType
    * @param ossReqElems
    * @return
    */
   protected OSSResponse processRequest(String requestType, OSSRequestElement[] ossReqElems){
	  OSSResponse response = null;
	  try {
		   NameValue[] data = null;
	          
		   //Initialize local variables.  
		   OSSResponse[] responseList = new OSSResponse[ossReqElems.length]; //Holds responses from various template request elements
		   //Iterate through the Request Elements to get template type from individual Request Elements. 
		   String templateType = null;
		   for(int i=0; i < ossReqElems.length; i++){
			  data = ossReqElems[i].data;
			  templateType = getTemplateType(data);//If an individual request element does not specify a type, its response shows as "INVALID_TEMPLATE_TYPE"
			  if(templateType!=null){
				  //Calls the templates classes to handle particular request element. 
				  responseList[i] = handleTempRequest(ossReqElems[i], templateType,requestType);// Stores the individual responses received
			  }
			  else{
				  //If template type cannot be determined, set response to failure.
				  responseList[i] = makeOSSResponse("Failure", "INVALID_TEMPLATE_TYPE");
			  }
		   }//End for loop
		   //Responses from individual request elements are consolidated. 
		   response = consolidateOSSResponse(responseList);
	   }
	   catch (OSSErrorException e) {
	      response = makeOSSResponse(
			   		0, "Failure", "INTERNAL_ERROR", e.getOSSResponseElement()
			      );
	   } catch (Exception e) {
	      Debug.katch("OSS", e);
	      Debug.trace("OSS", 1, CLASSNAME+".processListRequest(): unable to process template get/addUsingTemplate request...");
	      response = makeOSSResponse(0, "Failure", "INTERNAL_ERROR", null);
	   }

	   return response;  
   }
   
   /**
    * Processes Template relates request for OSS List Template operation. 
    * Initially the filter type is figured out if not found then invalid filter response is prepared and returned.
    * Otherwise appropriate template business logic is identified and further processing is forwarded to the 
    * identified business logic class. 
    * 
    * @param requestType String
    * @param ossReqElems OSSRequestElement[]
    * @return OSSResponse 
    */
   protected OSSResponse processListRequest(String requestType, OSSRequestElement[] ossReqElems){
	  OSSResponse response = null;
	  try {
		  NameValue[] data = null;
	          
		   //Initialize local variables.  
		   OSSResponse[] responseList = new OSSResponse[ossReqElems.length]; //Holds responses from various template request elements
		   String filterType = null; 
		   
		   //Only one filter type is specified, calls the templates classes to handle
		   if(ossReqElems.length > 0){
			   data = ossReqElems[0].data;
			   filterType = getFilterType(data);
			   if(filterType!=null){
				  response = responseList[0] = handleTempRequest(ossReqElems[0], filterType, requestType);// Stores the individual responses received
			   }
			   else{
				  //Invalid Filter Type
				  response = responseList[0] = makeOSSResponse("Failure", "INVALID_FILTER_TYPE");
			   }
		   }
	   }
	   catch (OSSErrorException e) {
	      response = makeOSSResponse(
				0, "Failure", "INTERNAL_ERROR", e.getOSSResponseElement()
			);
		} 
		catch (Exception e) {
	      Debug.katch("OSS", e);
	      Debug.trace("OSS", 1, CLASSNAME+".processListRequest(): unable to process template list request...");
	      response = makeOSSResponse(0, "Failure", "INTERNAL_ERROR", null);
		}

	   return response;  
   }   
   /**
    * Consolidates OSS responses output from various template BLs that are stored in an array 
    * into a single OSS response. Also corrects consolidated response status and description accordingly. 
    * 
    * @param responseList OSSResponse[]
    * @return OSSResponse
    */
   protected OSSResponse consolidateOSSResponse(OSSResponse[] responseList) {
      OSSResponse response = new OSSResponse();
      OSSResponse tempResp = null;
      //Getting total number of response elements.
      int respSize = 0;
      int emptyCount = 0;
      for(int j=0; j<responseList.length;j++){
      	// An input whose responseElements is null throws here. An input with an empty array is
      	// counted separately, so that room is left for the placeholder the loop below writes.
      	respSize = respSize + responseList[j].responseElements.length;	
      	if(responseList[j].responseElements.length==0){
      		emptyCount++;
      	}
      }
      //Default all overall values to success unless some error occurs. 
      //If there are no response elements,
      //set overall response to complete failure.
      if(respSize!=0){
		  response.responseElements = new OSSResponseElement[respSize + emptyCount];
		  String consStatus = "Success";
		  String consDescp = "COMPLETE_SUCCESS";
		  int m = 0;
		  //consolidating responses from those returned by various template BLs.  
		  for(int i=0; i<responseList.length; i++){
			  OSSTrace.traceOSSResponse(responseList[i]);
			  tempResp = responseList[i];
			  if(tempResp.responseElements!=null && tempResp.responseElements.length>0){
				  for(int k=0; k<tempResp.responseElements.length; k++){
				  	response.responseElements[m++] = tempResp.responseElements[k];
				  }
			  }
			  else{
			  		//There are no response elements. Set this internal error Response element
			  	    response.responseElements[m++] = makeOSSResponseElement("Failure", "INTERNAL_ERROR");
			  }
			  
			  //Check for Failure
			  if(consStatus.equals("Success")){
				  // The first input that is not "Success" downgrades the result to partial
				  // failure. This is never reported as complete failure, even when every input
				  // failed.
				  if(!tempResp.overallStatus.equals("Success")){
					  consStatus = "Partial Failure";
					  consDescp = "PARTIAL_FAILURE";
				  }
			  }
		  }//End for responseList 
	  
		  response.overallStatus = consStatus;
		  response.overallDescription = consDescp;
      }
      else{
      	//Size is Zero
      	response.responseElements = new OSSResponseElement[1];
	    response.responseElements[0] = makeOSSResponseElement("Failure", "INTERNAL_ERROR");
		response.overallStatus = "Failure";
		response.overallDescription = "COMPLETE_FAILURE";
      }
	  OSSTrace.traceOSSResponse(response);
      return response;
   }      
   
   /**
    * Gets the template type from a request element data field.
    * @param data
    * @return 
    */
   protected String getTemplateType(NameValue[] data) {
	  String templateType = null;
	  if (data != null && data.length > 0) {
	  	for (int i=0; i < data.length; i++) {
		   // The name match ignores case, and the first match wins. A null name in any element
		   // scanned before the match throws.
		   if (data[i].name.equalsIgnoreCase("Template_Type")) {
		   		templateType = data[i].value;
		   		break;
		   }
		}
	  }
	  
	  return templateType;
   }
   
   /**
    * Gets the filter type from a request element data field.
    * @param data
    * @return 
    */
   protected String getFilterType(NameValue[] data) {
	  String filterType = null;
	  if (data != null && data.length > 0) {
	  	for (int i=0; i < data.length; i++) {
		   if (data[i].name.equalsIgnoreCase("Filter_Type")) {
		   		filterType = data[i].value;
		   		break;
		   }
		}
	  }
	  
	  return filterType;
   }   

   /**
    * Forwards an individual request element to the template BL matching its type.
    * 
    * @param ossReqElem the individual ReqElem
    * @param templateType
    * @param requestType
    * @return
    */
   protected OSSResponse handleTempRequest(OSSRequestElement ossReqElem, String templateType, String requestType) throws OSSErrorException {
	  String tempBlName = (String)templateTypeClassMap.get(templateType);//Gets TempBL
	  OSSResponse ossResponse = null;
	  try{
		  // A type without a mapped class is treated as a simple template, so unknown types go to
		  // the simple template BL rather than failing here.
		  if(tempBlName==null){
			  //This is the case of simple templates.. Makes sure that only one simp TempBL is created. 
			  if(simpTempBL == null){
					tempBlName = "com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl.OSSCSSimpTempBL";
					simpTempBL = createTemplateBL(tempBlName);
			  }
				ossResponse = invokeBL(simpTempBL, requestType, ossReqElem);
		  }
		  else{
		  		OSSCSBaseTempBL compTempBL = (OSSCSBaseTempBL)compTemplateBLMap.get(templateType);
		  		if(compTempBL==null){
					compTempBL = createTemplateBL(tempBlName);
					compTemplateBLMap.put(templateType, compTempBL);
		  		}
		  		ossResponse = invokeBL(compTempBL, requestType, ossReqElem);//Gets and invokes individual Req Element requests.
		  }
	  }
	  catch(OSSErrorException ossExp){
	  	 // Rethrown unchanged so that its own response element reaches processRequest. All other
	  	 // exceptions are wrapped as INTERNAL_ERROR.
	  	 throw ossExp;
	  }
	  catch (Exception e) {
	      Debug.katch("OSS", e);
	      Debug.trace("OSS", 1, CLASSNAME+".handleTempRequest(): unable to process template request...");
	      throw new OSSErrorException ("Error occured while processing individual template related request elements...", 
	      							"Failure", "INTERNAL_ERROR", null);
	   }
	   return ossResponse;
   }//End handleTempRequest
   
   /**
    * Invokes the method named by the request type on the given template BL.
    * 
    * @param tempBL
    * @param requestType
    * @param ossReqElem
    * @return
    * @throws Exception
    */
   protected OSSResponse invokeBL(OSSCSBaseTempBL tempBL, String requestType, OSSRequestElement ossReqElem) throws Exception{
	  OSSResponse ossResponse = null;
	     
	  Class templateClass = tempBL.getClass();
	  OSSRequestElement[] ossReqList = new OSSRequestElement[1];
	  ossReqList[0] = ossReqElem;
	  Object[]  clientTemplateData = { ossReqList };
	  // The method is looked up by exact signature: a public method named requestType that takes a
	  // single OSSRequestElement[]. Each element is wrapped in a one-item array.
	  Class[] requestArg = { ossReqList.getClass() };
	  Method methodToExecute = templateClass.getMethod(requestType, requestArg);
	  try {
		  ossResponse = (OSSResponse)methodToExecute.invoke(tempBL, clientTemplateData);
	  } catch (InvocationTargetException ite) {
		  if (ite.getTargetException() instanceof OSSErrorException) {
			  throw (OSSErrorException)ite.getTargetException();
		  }
		  throw ite;
	  }
	  
	  return ossResponse;
   }
   /**
    * Creates the template BL classes that are used for further processing of the
    * request elements received. Returns exception down the line.  
    * 
    * @param fullClassName
    * @return
    */
   protected OSSCSBaseTempBL createTemplateBL (String fullClassName) throws OSSErrorException {
	  OSSCSBaseTempBL templateToLoad = null;
      try {      
          Class templateClass = Class.forName(fullClassName);
          // The constructor is matched on the runtime classes of the two maps, so the BL must
          // declare a public constructor with those exact parameter types.
          Class[] templateArg = {requestAttrs.getClass(), serviceHomes.getClass()};//Prepares the request
	      Constructor templateConstructor = templateClass.getConstructor(templateArg );
	      Object[] templateRequest = {requestAttrs, serviceHomes};
	      templateToLoad = (OSSCSBaseTempBL)templateConstructor.newInstance(templateRequest);//Instantiating the template class
	  }catch(Exception e){
	      Debug.katch("OSS", e);
	      Debug.trace(CLASSNAME+":createTemplateBL() cannot create template BL...", 2, e);
	      // Any failure to load or construct the class is reported as INVALID_TEMPLATE_TYPE.
	      throw new OSSErrorException (new StringBuffer("Error occured while laodingtemplate class...").append(fullClassName).toString(), "Failure", "INVALID_TEMPLATE_TYPE", null);
	  }
	  return templateToLoad;
   }// End createTemplateBL()  
      
   private HashMap templateTypeClassMap = null;//TODO Check HashMap Type. Synchronized? 
   private HashMap compTemplateBLMap = null;//TODO Check HashMap Type. Synchronized?
   
   private static final String GET_TEMPLATE = "getTemplate";
   private static final String LIST_TEMPLATE = "listTemplate";
   private static final String ADD_USING_TEMPLATE = "addUsingTemplate";
   public static final String CLASSNAME = "OSSCSTemplateOper";
   private OSSCSBaseTempBL simpTempBL = null;//Class that handles Simple Templates.
}
