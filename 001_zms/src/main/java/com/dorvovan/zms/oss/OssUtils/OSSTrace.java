/*
 * Formats OSS and ZMS request and response objects, entity handles and filters as readable text
 * for diagnostics. The trace methods write through Debug.trace under the "OSS" tag, and the print
 * methods write mostly to standard output. Each method opens with a begin banner and then walks
 * the message from the outside in: top-level attributes or status first, then each element, then
 * each element's name-value data or attribute table, and last any composite, child or filter data.
 * Names pass through convertLength, which pads them to 30 characters so that values line up in
 * columns. The class has no fields and every method is static, so calls share no state and may
 * come in any order.
 */
package com.dorvovan.zms.oss.OssUtils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.CompositeRequestElement;
import com.dorvovan.zms.common.messages.CompositeResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Only static helpers live here, so callers use them without an instance and nothing carries over
 * from one call to the next.
 */
public class OSSTrace {
    
    /*==================================================
     * Write to Trace functions
     *==================================================*/
    public static void traceOSSResponse(com.dorvovan.zms.oss.OssIDL.OSSResponse response) {
        // The begin banner is written before the null check, so a null response produces the
        // banner and a failure line but no END banner, because the method returns early.
        Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  BEGIN OSS RESPONSE <<<<<<<<<<<<<<<<<<<<<<<<<<");
        if (response == null)  {
            Debug.trace("OSS", 3, "OSSResponse: Trace OSS response failed...Null response passed for tracing...");
            return;
        }
                
        //Trace the overall Status and description
        Debug.trace("OSS", 3, "OSS Response: Overall Status - " + response.overallStatus);
        Debug.trace("OSS", 3, "OSS Response: Overall Description - " + response.overallDescription);
        
        //Traverse the list of ResponseElement objects in OSSResponse object to get to each individual response element 
        OSSResponseElement responseElementList [] = response.responseElements;
        // A null element array also ends tracing without the END banner. An empty array is only
        // reported; the loop below then runs zero times and the END banner still follows.
        if (responseElementList == null) {
            Debug.trace("OSS", 3, "OSSResponse: Trace OSS response failed...Null responseElementList passed for tracing...");
            return;
        }
        else if (responseElementList.length == 0) {
            Debug.trace("OSS", 3, "OSSResponse: Trace OSS response failed...Zero (0) responseElementList passed for tracing...");
        }
        
        // Elements are traced in array order. Status and description are joined by string
        // concatenation, so a null field shows as the text "null".
        for (int i = 0; i < responseElementList.length; i++) {
        	OSSResponseElement responseElement = responseElementList[i] ; 		
        	Debug.trace("OSS", 3, "---------- OSS Response Element -----------");
        	
        	//Trace the status information for each individual OSSResponseElement 
        	Debug.trace("OSS", 3, "OSS Response Element Status: " + responseElement.status);
        	Debug.trace("OSS", 3, "OSS Response Element Description: " + responseElement.description);

        	//For each response element, get the data portion of the response element. 
        	//The data portion is of NameValue[] 
        	NameValue data[] = responseElement.data;
        	// Null entries in the data array are skipped. Each name is padded to 30 columns, so a
        	// 4-character name gets 26 trailing spaces before " Value: ".
        	for (int j = 0; j < data.length; j++) {
                //Trace individual name value pairs
        	    if (data[j] != null)
        	        Debug.trace("OSS", 3, "OSS Name: " + OSSTrace.convertLength(data[j].name,30) + " Value: " + data[j].value);
        	}
        }
        Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  END ZMS RESPONSE <<<<<<<<<<<<<<<<<<<<<<<<<<");
        Debug.trace("OSS", 3, "");
    }
    
    /**
     * Traces a request given as a loose attribute map plus an element array instead of a whole
     * OSSRequest. Each part is optional: a null part is reported with its own line and the other
     * part is still traced.
     */
    public static void traceOSSRequest(HashMap reqAttrs, OSSRequestElement[] requestElements) {
        Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  BEGIN OSS REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");
        
        if (reqAttrs != null) {
            // Keys and values are cast to String, so the map must hold only strings or a
            // ClassCastException is thrown. HashMap has no defined iteration order, so the
            // attributes can come out in any order.
            Iterator e = reqAttrs.keySet().iterator();
            while (e.hasNext()) {
                String reqName = (String) e.next();
                String reqValue = (String) reqAttrs.get(reqName);
                Debug.trace("OSS", 3, "OSS Request Attr Name: " + OSSTrace.convertLength(reqName,30) + "Attr Value: " + reqValue);
            }
        }
        else {
            Debug.trace("OSS", 3, "OSSResponse: Trace OSS request attrs failed...Null OSS request passed for tracing.");
        }
        
        if (requestElements != null) {
            // Each element gets a separator line, then one line per name-value pair with the name
            // padded to 30 columns.
            for (int i = 0; i < requestElements.length; i++) {
                OSSRequestElement requestElement = requestElements[i];
                Debug.trace("OSS", 3, "-------- OSS Request Element --------");
                
                NameValue responseData[] = requestElement.data;
                for (int j = 0; j < responseData.length; j++) {
                    NameValue data = responseData[j];
                    Debug.trace("OSS", 3, "OSS Request Element Attr Name: " + OSSTrace.convertLength(responseData[j].name,30) + " Attr Value: " + responseData[j].value);
                }
            }
        }
        else {
            Debug.trace("OSS", 3, "OSSResponse: Trace OSS request elements failed...Null request elements passed for tracing.");
        }
        
        Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  END OSS REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");
        Debug.trace("OSS", 3, "");
    }

    /**
     * Traces a whole OSSRequest. The meta attributes come first, then every element's parameters,
     * each written as "name => value" on its own line with the name padded to 30 columns.
     */
    public static void traceOSSRequest(OSSRequest request) {
        Debug.trace("OSS", 3,"\n====================================" +
                                                     " \n=== Logging Complete OSS Request ===\n" +
                                                     "====================================\n");        
        
        // The check comes after the opening banner, so a null request leaves that banner and one
        // failure line and returns without the closing banner.
        if (request == null) {
            Debug.trace("OSS",3, "OSSResponse: Trace OSS request failed...Null request passed for tracing.");
            return;
        }

        Debug.trace("OSS", 3, "\nOSSRequest: List of Meta Request Attributes...\n");
        for (int i=0; i<request.requestAttributes.length; i++) {
            // RequestType is matched ignoring case, so "requesttype" also qualifies. A matching
            // line is wrapped in *** and passed to Debug.trace with 2 instead of 3; every other
            // attribute uses 3.
            if (request.requestAttributes[i].name.equalsIgnoreCase("RequestType"))
                Debug.trace("OSS", 2, "\n***" + OSSTrace.convertLength(request.requestAttributes[i].name, 30) + " => " + request.requestAttributes[i].value + "***\n");
            else
                Debug.trace("OSS", 3, "\n" + OSSTrace.convertLength(request.requestAttributes[i].name, 30) + " => " + request.requestAttributes[i].value + "\n");
        }
        
    	OSSRequestElement requestElementList [] = request.requestElements;
    	
        Debug.trace("OSS", 3, "\nOSSRequest: List of Request Parameters...\n");
    	
    	// Elements and their data pairs are visited in array order, and all parameters of all
    	// elements go under the single "List of Request Parameters" header.
    	for (int i = 0; i < requestElementList.length; i++) {
    		OSSRequestElement requestElement = requestElementList[i] ;
    		
    	   	NameValue responseData [] = requestElement.data;
        	for (int j = 0; j < responseData.length; j++) {
        	    NameValue data = responseData [j];
        	    // The three names are compared ignoring case, so "handle_type" matches. Matches
        	    // get the *** markers and 2 as the second Debug.trace argument, in the same way as
        	    // RequestType above. For example "Handle_Id" with value 7 becomes "***Handle_Id"
        	    // padded to 30 characters, then " => 7***".
        	    if(data.name.equalsIgnoreCase("Handle_Id")||data.name.equalsIgnoreCase("Handle_Type")||data.name.equalsIgnoreCase("Filter_Type"))
                    Debug.trace("OSS", 2, "\n***" + OSSTrace.convertLength(data.name, 30) + " => " + data.value + "***\n");
        	    else
                    Debug.trace("OSS", 3, "\n" + OSSTrace.convertLength(data.name, 30) + " => " + data.value + "\n");
        	}
    	}        
        Debug.trace("OSS", 3,"\n=============================================== " +
                                                     "\n=== End of OSS Request Logging. ===\n" +
                                                     "===============================================\n");
        Debug.trace("OSS", 3, "");
    }

    /**
     * Traces an internal request element by element, in the key order that getKeys gives. For each
     * element it writes the requesting and requested service types, its data attributes, its
     * composite children, its common children and its filter. mesg, when given, is written once at
     * the start and then put in front of every attribute line.
     */
    public static void traceZMSRequest(com.dorvovan.zms.common.messages.CommonRequest request, String mesg) {
    	// Both nested try blocks catch Exception and print the stack trace. A failure stops the
    	// rest of this request's trace but never reaches the caller, and the end banner at the
    	// bottom is still written.
    	try {
    	    Debug.trace("OSS", 3, "");
    	    Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ZMS REQUEST - Begin <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

    		try {
    			// A null mesg becomes an empty string, so later concatenations give " ---> name"
    			// rather than "null ---> name". A non-null message is traced once here.
    			if(mesg == null) mesg = ""; else Debug.trace("OSS", 3, mesg);

    			if(request != null) {
    				// Each key is cast to Integer and used to fetch its element back from the
    				// request.
    				Iterator list = request.getKeys();

    				if(list == null) Debug.trace("OSS",3,"Request list is null"); 

    				while(list.hasNext()) {
    					Integer ival = (Integer)list.next();

    					CommonRequestElement reqEle = request.getCommonRequestElement(ival);

    					// A null element is reported and skipped, and the remaining keys are still
    					// processed.
    					if(reqEle == null) {
    						Debug.trace("OSS",3,"Request element is null");
    						continue;
    					}

    					BaseData reqData = reqEle.getData(); 
    					Debug.trace("OSS", 3, "REQUEST OBJECT NAME------" + reqData.getObjectName());
    					if (reqData != null) {
    						Hashtable hh;
    						// When the data's handle is valid, makeAttrList supplies the table.
    						// Otherwise an invalid-handle line is traced and makeDataAttrList
    						// supplies it. Either result is read below as a Hashtable whose values
    						// are ZAnyType.
    						if (reqData.isHandleValid())
    							hh = reqData.makeAttrList();
    						else {
    							Debug.trace("OSS", 3, "------- REQUEST INVALID HANDLE PASSED---------");
    							hh = reqData.makeDataAttrList();
    						}
    						Debug.trace("OSS", 3, "**************** ZMS REQUEST ELEMENT - KEY " + ival.intValue() + "  ****************");
    						Debug.trace("OSS", 3, "Requesting Service Type --->" + reqEle.getRequestingServiceType() + "<---");
    						Debug.trace("OSS", 3, "Requested Service Type --->" + reqEle.getRequestedServiceType() + "<---");
    						// Hashtable key enumeration has no defined order, so attribute lines
    						// appear in no fixed sequence. Each value is cast to ZAnyType and its
    						// current value turned into a string. A value of another type, or a
    						// null current value, throws, and the catch below then ends the trace
    						// for the whole request.
    						Enumeration e = hh.keys();
    						while (e.hasMoreElements()) {
    						    Object temp = e.nextElement().toString();
    						    String value = "Unknown";
    						    if (temp != null) {
    						        value = ((com.dorvovan.zms.common.types.ZAnyType)hh.get(temp)).getCurrentVal().toString();
    						    }
    							Debug.trace("OSS", 3, 
    						            mesg + " ---> " + OSSTrace.convertLength(temp.toString(), 30) + "----------- = " + value);
    						}
    						//print all the composite data if any in the request 
    						if(reqEle instanceof CompositeRequestElement) {
    							CompositeRequestElement compRespEle = (CompositeRequestElement)request.getCommonRequestElement(ival);
    							for (int i = 0; i < compRespEle.numberOfChild(); i++) {
    								BaseData respData = compRespEle.getChild(i);
    								if (respData != null) {
    									if (respData.isHandleValid())
    										hh = respData.makeAttrList();
    									else
    										hh = respData.makeDataAttrList();
    									Debug.trace("OSS", 3, "***************** COMPOSITE REQUEST DATA *****************");
    									Enumeration e2 = hh.keys();
    									while (e2.hasMoreElements()) {
    										Object temp2 = e2.nextElement();
    										Debug.trace("OSS", 3, mesg + " ---> " + OSSTrace.convertLength(temp2.toString(), 30) 
    												+ "----------- = " + ((com.dorvovan.zms.common.types.ZAnyType)hh.get(temp2)).getCurrentVal().toString());
    									}

    								}
    								else {
    									Debug.trace("OSS",3,"Composite Response Data is null...");
    								}
    							}
    						}
    						// reqEle is declared as CommonRequestElement and has already been
    						// checked for null, so this test passes for every element that gets
    						// here, composite ones included. Every element's children are
    						// therefore also traced under the COMMON REQUEST CHILD DATA header.
    						if(reqEle instanceof CommonRequestElement) {
    							CommonRequestElement commReqElem = request.getCommonRequestElement(ival);
    							for (int i = 0; i < commReqElem.numberOfChild(); i++) {
    								BaseData respData = commReqElem.getChild(i);
    								if (respData != null) {
    									if (respData.isHandleValid())
    										hh = respData.makeAttrList();
    									else
    										hh = respData.makeDataAttrList();
    									Debug.trace("OSS", 3, "***************** COMMON REQUEST CHILD DATA *****************");
    									Enumeration e2 = hh.keys();
    									while (e2.hasMoreElements()) {
    										Object temp2 = e2.nextElement();
    										Debug.trace("OSS", 3, mesg + " ---> " + OSSTrace.convertLength(temp2.toString(), 30) 
    												+ "----------- = " + ((com.dorvovan.zms.common.types.ZAnyType)hh.get(temp2)).getCurrentVal().toString());
    									}

    								}
    								else {
    									Debug.trace("OSS",3,"Common Request Child Data is zero...");
    								}
    							}
    						}

    						//Print filter specified in the request, if any 
    						if (reqEle instanceof FilterRequestElement) {
    							FilterRequestElement filterReqEle = (FilterRequestElement)request.getCommonRequestElement(ival);
    							if (filterReqEle != null) {
    								BaseFilter filter = filterReqEle.getFilter();
    								if (filter != null) {
    									traceFilter(filter);
    								} else
    									Debug.trace("OSS",3,"FILTER IS NULL - UNKNOWN TYPE...");
    							}
    							else {
    								Debug.trace("OSS",3,"FILTER REQUEST ELEMENT IS NULL...");
    							}
    						}
    					}
    					else {
    						Debug.trace("OSS",3,"REQUEST DATA is NULL...");
    					}
    				}

    			} else {
    				Debug.trace("OSS",3,"OSS-" + mesg + " - Request is NULL...");
    			}
    		} catch(Exception e){
    			e.printStackTrace();
    		}
    	} catch(Exception e){
    		e.printStackTrace();
    	}
    	// The end banner is reached both after a full trace and after a caught exception, so every
    	// trace of this kind ends with its closing lines.
    	Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>> ZMS REQUEST - End <<<<<<<<<<<<<<<<<<<<<<<<<");
    	Debug.trace("OSS", 3, "");
        Debug.trace("OSS", 3, "");
    }    
    
    /**
     * Traces an internal response. It writes the overall status first, then, for each key, the
     * element's status, its data attributes, its composite children and its child list. Failure
     * status lines pass 1 to Debug.trace, while success lines pass 2 or 3.
     */
    public static void traceZMSResponse(CommonResponse locResp, String mesg) {
        Debug.trace("OSS", 3, "");
        Debug.trace("OSS", 3, "");
        Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  ZMS RESPONSE - Begin <<<<<<<<<<<<<<<<<<<<<<<<<<");
        try {
        	try {
        		if(mesg == null) mesg = ""; else Debug.trace("OSS", 3, mesg);
        		if(locResp != null) {
        			// Only OperationStatus.SUCCESS counts as success. Any other status, known or
        			// not, takes the failure branch, which adds the raw status to its first line.
        			if(locResp.getOverallStatus().getStatus() == OperationStatus.SUCCESS){
                        Debug.trace("OSS", 3, "Status - Operation Success...");
        				Debug.trace("OSS", 2, "Overall Status Name: " + locResp.getOverallStatus().getErrorName());
        				Debug.trace("OSS", 2, "Overall Description : " + locResp.getOverallStatus().getDescription());
        				Debug.trace("OSS", 2, "Overall Details : " + locResp.getOverallStatus().getDetails());
        			} else {
        				Debug.trace("OSS", 1, "Staus - Operation Failure or something else..." + locResp.getOverallStatus().getStatus());
        				Debug.trace("OSS", 1, "Overall Status Name: " + locResp.getOverallStatus().getErrorName());
        				Debug.trace("OSS", 1, "Overall Description : " + locResp.getOverallStatus().getDescription());
        				Debug.trace("OSS", 1, "Overall Details : " + locResp.getOverallStatus().getDetails());
        			}
        			// Keys are cast to Integer, and each element is fetched again by key both here
        			// and in the composite and child-list steps below.
        			Iterator list = locResp.getKeys();
        			if(list == null) Debug.trace("OSS",3,"LIST is null"); 
        			while(list.hasNext()) {
        				Integer ival = (Integer)list.next();
        			    Debug.trace("OSS", 3, "**************** ZMS RESPONSE ELEMENT - KEY " + ival.intValue() + "  ****************");

        				CommonResponseElement respEle = locResp.getCommonResponseElement(ival);

        				if(respEle == null) {
    						Debug.trace("OSS",3,"Response element is null");
    						continue;
    					}
        				
        				// On success the first line and the details pass 3 while the name and
        				// description pass 2. On failure all four lines pass 1.
        				OperationStatus respEleStatus = respEle.getStatus();
        				if(respEleStatus.getStatus() != OperationStatus.SUCCESS){
        				    Debug.trace("OSS", 1, "Status - Element Operation not successful..." + respEleStatus.getStatus());
                            Debug.trace("OSS", 1, "Name: " + respEleStatus.getErrorName());
                            Debug.trace("OSS", 1, "Description : " + respEleStatus.getDescription());
                            Debug.trace("OSS", 1, "Details : " + respEleStatus.getDetails());
        				}
        				else {
                            Debug.trace("OSS", 3, "Status - Element Operation Successful...");
                            Debug.trace("OSS", 2, "Name: " + respEleStatus.getErrorName());
                            Debug.trace("OSS", 2, "Description : " + respEleStatus.getDescription());
                            Debug.trace("OSS", 3, "Details : " + respEleStatus.getDetails());
        				}

        				BaseData respData = respEle.getData();
        				if (respData != null) {
        				    Debug.trace("OSS", 3, "**************** Response Data: " + respData.getObjectName());
        					Hashtable hh;
        					if (respData.isHandleValid()) {
        						hh = respData.makeAttrList();
        					}
        					else {
        						hh = respData.makeDataAttrList();
        					}
        					// This inner try limits a failure while reading one attribute to that
        					// element's attribute list. The composite and child-list tracing that
        					// follows still runs for the same element.
        					try {
	        					Enumeration e = hh.keys();
	        					while (e.hasMoreElements()) {
	        					    Object temp = e.nextElement().toString();
	                                String value = "Unknown";
	                                if (temp != null) {
	                                    value = ((com.dorvovan.zms.common.types.ZAnyType)hh.get(temp)).getCurrentVal().toString();
	                                }
	        						Debug.trace("OSS",3, 
	        						        mesg + " ---> " + OSSTrace.convertLength(temp.toString(), 30) + "----------- = " + value);
	        					}
        					} catch (Exception e) {
        					    e.printStackTrace();
        					}
        					// print all the composite data if any in the response 
        					if (locResp.getCommonResponseElement(ival) instanceof CompositeResponseElement) {
        						CompositeResponseElement compRespEle = (CompositeResponseElement)locResp.getCommonResponseElement(ival);
        						Debug.trace("OSS",3,"Number of composite response elements..." + compRespEle.numberOfChild());
        						for (int i = 0; i < compRespEle.numberOfChild(); i++) {
        							respData = compRespEle.getChild(i);
        							if (respData != null) {
        								if (respData.isHandleValid()) {
        									hh = respData.makeAttrList();
        								}
        								else {
        									hh = respData.makeDataAttrList();
        								}
        								Debug.trace("OSS",3, "CommonService-***************** COMPOSITE RESPONSE DATA *****************");
        								Enumeration e2 = hh.keys();
        								while (e2.hasMoreElements()) {
        									Object temp2 = e2.nextElement();
        									Debug.trace("OSS",3, mesg + " ---> " + OSSTrace.convertLength(temp2.toString(), 30) 
        											 + "----------- = " + ((com.dorvovan.zms.common.types.ZAnyType)hh.get(temp2)).getCurrentVal().toString());
        								}

        							} else {
        								Debug.trace("OSS",3,"Composite Response Data is NULL...");
        							}
        						}
        					}
        					else {
        						Debug.trace("OSS",3,"Not and instance of CompositeResponseElement...");
        					}
        					// The child list comes from the element itself. Each entry is cast to
        					// BaseData and handed to printData under the "CHILD RESPONSE DATA"
        					// header. A null list skips this step.
        					Vector childList = locResp.getCommonResponseElement(ival).getChildList();
        					if (childList != null) {
            					for (int p = 0; p < childList.size(); p++) {
            					    printData("CHILD RESPONSE DATA", (BaseData)childList.elementAt(p), mesg);
                                }
        					}
        				}
        				else {
						Debug.trace("OSS",3,"DATA is NULL...");
        				}
        			}
        		} else {
				Debug.trace("OSS",3,"OSS-" + mesg + " - RESPONSE is NULL...");
    			}
        	} catch (Exception e){
        	    e.printStackTrace();
        	}
        
        } catch (java.lang.ClassCastException e) {
            e.printStackTrace();
        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        }
		// The end banner is written whether or not an exception was caught above.
		Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ZMS RESPONSE - End <<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        Debug.trace("OSS", 3, "");
        Debug.trace("OSS", 3, "");
    }
    
	//Helper that traces the attributes of a BaseData object
    private static void printData(String mesgPrefix, BaseData respData, String mesg){
		// Null data produces no output at all, not even the header line.
		if (respData != null) {
			Hashtable hh;
			// The same rule as in the trace methods: a valid handle uses makeAttrList and an
			// invalid one uses makeDataAttrList, and every value is read as a ZAnyType.
			if (respData.isHandleValid()) {
				hh = respData.makeAttrList();
			}
			else {
				hh = respData.makeDataAttrList();
			}
			Debug.trace("OSS", 3, "CommonService-***************** " + mesgPrefix + " *****************");
			Enumeration e = hh.keys();
			while (e.hasMoreElements())
			{
			    Object temp = e.nextElement();
		        Debug.trace("OSS", 3, mesg + " ---> " + 
								OSSTrace.convertLength(temp.toString(), 30) + 
								"----------- = " + ((com.dorvovan.zms.common.types.ZAnyType)hh.get(temp)).getCurrentVal().toString());
			}
		}
    }                
    
    /* Pads str with spaces up to the given length so that
     * traced names of variable length line up
     */
    public static String convertLength(String str,int length){
        // A null input is treated as empty, so the result is just length spaces, for example 30
        // spaces when length is 30.
        if (str == null) str = "";
        StringBuffer equiStr = new StringBuffer(str);
        
        // Padding only ever adds characters; nothing is cut off. For example "Handle_Id" (9
        // characters) with length 30 gets 21 spaces and becomes 30 characters long, while a
        // 35-character name comes back unchanged. A length of zero or less also returns the input
        // as it is.
        if(str.length() < length) {
            for(int i=0;i< length - str.length();i++)
                equiStr.append(" ");
        }        
        return equiStr.toString();
    }
    
    /**
     * Traces a handle and all of its ancestors, one line per handle showing id, type and group id.
     * It starts with the given handle and follows getParentHandle until that returns null.
     */
    public static void traceHandle(EntityHandle handle) {
        if (handle == null) {
            Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>> HANDLE IS NULL - NOTHING TO TRACE <<<<<<<<<<<<<<<<<<<<<<<<");
            return;
        }
        
        Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>> START ZMS HANDLE <<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        EntityHandle eh = handle;
        // th holds the parent fetched in each loop test. eh then moves up to it, so the next test
        // asks that parent for its own parent.
        EntityHandle th = null;
        Debug.trace("OSS", 3, "REQUEST HANDLE INFO..." + "Id - " + eh.getId().getCurrentValueAsString() + "  Type - " + eh.getTypeAsString() + "  GroupID - " + eh.getGroupId().getCurrentValue());
        while ((th = eh.getParentHandle()) != null) {
            Debug.trace("OSS", 3, "REQUEST HANDLE INFO..." + "Id - " + th.getId().getCurrentValueAsString() 
                     + "  Type - " + th.getTypeAsString() + "  GroupID - " + th.getGroupId().getCurrentValue());
            eh = th;
        }
        Debug.trace("OSS", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>> END ZMS HANDLE <<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    }    
    
    /**
     * Writes a filter's type, then each entry of its retrieve list, then each query name-value
     * pair. A null filter gives a single line.
     */
    private static void traceFilter(BaseFilter filter){
        if (filter == null) {
            Debug.trace("OSS",3,"FILTER REQUEST ELEMENT's FILTER IS NULL...");
            return;
        }
        Debug.trace("OSS", 3,"REQUEST FILTER TYPE..." + filter.getType());
        // Retrieve entries are written in Vector order through string concatenation. Query pairs
        // follow the HashMap's iteration order, which is not defined.
        Vector filterRet = filter.getAttrList();
        //Trace the attributes to retrieve, if any
        if (filterRet != null) {
            for (int i = 0; i < filterRet.size(); i++) {
                Debug.trace("OSS", 3,"FILTER RETRIEVE - " + filterRet.elementAt(i));
            }
        }
        //Retrieve query elements
        HashMap filterQueryElements = filter.getQueryMap();
        if (filterQueryElements != null) {
            Iterator it = filterQueryElements.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                Debug.trace("OSS", 3,"FILTER QUERY ELEMENT: NAME-VALUE PAIR - " + key + "=" + filterQueryElements.get(key));
            }
        }
    }
    
    /**
     * The standard-output counterpart of traceOSSRequest for an attribute map and an element
     * array, with the same casts to String and the same handling of null parts.
     */
    public static void printOSSRequest(HashMap reqAttrs, OSSRequestElement[] requestElements) {
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  BEGIN OSS REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");
        
        if (reqAttrs != null) {
            Iterator e = reqAttrs.keySet().iterator();
            while (e.hasNext()) {
                String reqName = (String) e.next();
                String reqValue = (String) reqAttrs.get(reqName);
                System.out.println("OSS Request Attr Name: " + OSSTrace.convertLength(reqName,30) + "Attr Value: " + reqValue);
            }
        }
        else {
            System.out.println("OSSResponse: Trace OSS request attrs failed ...Null OSS request passed for tracing.");
        }
        
        if (requestElements != null) {
            for (int i = 0; i < requestElements.length; i++) {
                OSSRequestElement requestElement = requestElements[i];
                System.out.println("-------- OSS Request Element --------");
                
                NameValue responseData[] = requestElement.data;
                for (int j = 0; j < responseData.length; j++) {
                    NameValue data = responseData[j];
                    System.out.println("OSS Request Element Attr Name: " + OSSTrace.convertLength(responseData[j].name,30) + " Attr Value: " + responseData[j].value);
                }
            }
        }
        else {
            System.out.println("OSSResponse: Trace OSS request elements failed...Null request elements passed for tracing.");
        }
        
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  END OSS REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");
        System.out.println();
    }    
    
    /**
     * Writes a whole OSSRequest to standard output. Unlike the traced version, it marks no special
     * names, writes each element after a separator line, and on a null request still writes the
     * END banner.
     */
    public static void printOSSRequest(OSSRequest request) {
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  BEGIN OSS REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");        
        
        //for every request, write the request attributes to the trace
        if (request != null) {
            for (int i=0; i<request.requestAttributes.length; i++) {
                System.out.println("OSS Request Attr Name: " + OSSTrace.convertLength(request.requestAttributes[i].name,30) + " Attr Value: " + request.requestAttributes[i].value);
            }
            
            //Print each request element
            OSSRequestElement requestElementList [] = request.requestElements;
            
            for (int i = 0; i < requestElementList.length; i++) {
                OSSRequestElement requestElement = requestElementList[i] ;
                System.out.println("-------- OSS Request Element -----------");
                
                NameValue responseData [] = requestElement.data;
                for (int j = 0; j < responseData.length; j++) {
                    NameValue data = responseData [j];
                    System.out.println("OSS Request Element Attr Name: " + OSSTrace.convertLength(data.name,30) + " Attr Value: " + data.value);
                }
            }
        }
        else {
            System.out.println("OSSResponse: Trace OSS request failed...Null request passed for tracing.");
        }
        
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  END OSS REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");
        System.out.println();
        
    }
    
    /**
     * The standard-output counterpart of traceOSSResponse. It has the same early returns, without
     * an END banner, for a null response or a null element array.
     */
    public static void printOSSResponse(OSSResponse response) {
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  BEGIN OSS RESPONSE <<<<<<<<<<<<<<<<<<<<<<<<<<");
        
        if (response == null)  {
            System.out.println("OSSResponse: Trace OSS response failed...Null response passed for tracing...");
            return;
        }
                
        //Trace the overall Status and description
        System.out.println("OSS Response: Overall Status - " + response.overallStatus);
        System.out.println("OSS Response: Overall Description - " + response.overallDescription);
        
        //Traverse the list of ResponseElement objects in OSSResponse object to get to each individual response element 
        OSSResponseElement responseElementList [] = response.responseElements;
        if (responseElementList == null) {
            System.out.println("OSSResponse: Trace OSS response failed...Null responseElementList passed for tracing...");
            return;
        }
        else if (responseElementList.length == 0) {
            System.out.println("OSSResponse: Trace OSS response failed...Zero (0) responseElementList passed for tracing...");
        }
        
        for (int i = 0; i < responseElementList.length; i++) {
        	OSSResponseElement responseElement = responseElementList[i] ; 		
        	System.out.println("---------- OSS Response Element -----------");
        	
        	//Trace the status information for each individual OSSResponseElement 
        	System.out.println("OSS Response Element Status: " + responseElement.status);
        	System.out.println("OSS Response Element Description: " + responseElement.description);

        	//For each response element, get the data portion of the response element. 
        	//The data portion is of NameValue[] 
        	NameValue data[] = responseElement.data;
        	for (int j = 0; j < data.length; j++) {
                //Trace individual name value pairs
        	    NameValue dt = data[j];
        	    System.out.println("OSS Name: " + OSSTrace.convertLength(data[j].name,30) + " Value: " + data[j].value);
        	}
        }
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  END ZMS RESPONSE <<<<<<<<<<<<<<<<<<<<<<<<<<");
        System.out.println();
    }
    /**
     * Writes a table of ZAnyType values with mesg in front of each line. The banners go to
     * System.out, while each entry line goes through Debug.trace under the "OSS" tag.
     */
    public static void printHashTable(Hashtable hh, String mesg) {
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  BEGIN ZMS HASHTABLE<<<<<<<<<<<<<<<<<<<<<<<<<<");
        Enumeration e = hh.keys();
        while (e.hasMoreElements()) {
            Object temp = e.nextElement().toString();
            String value = "Unknown";
            if (temp != null) {
                value = ((com.dorvovan.zms.common.types.ZAnyType)hh.get(temp)).getCurrentVal().toString();
            }
            Debug.trace("OSS", 3, 
                    mesg + " ---> " + OSSTrace.convertLength(temp.toString(), 30) + "----------- = " + value);
        }
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>  END ZMS HASHTABLE <<<<<<<<<<<<<<<<<<<<<<<<<<");
        System.out.println();        
    }
}
