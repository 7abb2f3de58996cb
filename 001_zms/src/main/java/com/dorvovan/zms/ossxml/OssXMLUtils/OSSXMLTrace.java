/*
 * Writes readable dumps of ZMS requests and responses, filters and OSSXML requests to the Debug
 * trace under the "OSSXML" category. Each public method traces a begin banner, walks the keyed
 * elements or name/value arrays, and prints one line per attribute with the name padded to 30
 * characters by convertLength. For each data object the attribute table comes from makeAttrList
 * when its handle is valid and from makeDataAttrList otherwise. The private helpers printData and
 * traceFilter are called from response and request tracing. No fields are kept, so the static
 * methods share no state and need no call order.
 */
package com.dorvovan.zms.ossxml.OssXMLUtils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.CompositeRequestElement;
import com.dorvovan.zms.common.messages.CompositeResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequest;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class
OSSXMLTrace
{

public OSSXMLTrace()
{
}

/**
 * Dumps every element of a ZMS request, keyed by Integer, in the order the request's key iterator
 * returns them. requestList is the prefix of each attribute line, and a null prefix becomes empty
 * so the line does not read "null".
 */
public static void traceZMSRequest(CommonRequest zmsRequest, String requestList)
{
    // Both try levels print the stack trace and swallow the exception, so a failure part way
    // through still lets the closing banner be traced.
    try
    {
        Debug.trace("OSSXML", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ZMS REQUEST - Begin <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        try
        {
            // A non-null label is echoed once before the elements; a null one is replaced by ""
            // and not echoed.
            if(requestList == null)
                requestList = "";
            else
            {
                Debug.trace("OSSXML", 3, "Tracing the ZMS request");
                Debug.trace("OSSXML", 3, requestList);
            }
            // A null request skips the element walk and traces the label followed by "- Request is
            // NULL..." instead.
            if(zmsRequest != null)
            {
                Iterator intHash = zmsRequest.getKeys();
                if(intHash == null)
                    Debug.trace("OSSXML", 3, "Request list is null");
                for(; intHash.hasNext();)
                {
                    // Each key is cast to Integer before it is used to look up the element, and
                    // its int value appears in the element banner.
                    Integer reqKey = (Integer)intHash.next();
                    CommonRequestElement zRequestElement = zmsRequest.getCommonRequestElement(reqKey);
                    // Missing elements and elements without data are reported and skipped with
                    // continue, so none of the attribute, child or filter output below runs for
                    // them.
                    if(zRequestElement == null)
                    {
                        Debug.trace("OSSXML", 3, "Request element is null");
                        continue;
                    }
                    BaseData zData = zRequestElement.getData();
                    if(zData == null)
                    {
                        Debug.trace("OSSXML", 3, "REQUEST DATA is NULL...");
                        continue;
                    }
                    Debug.trace("OSSXML", 3, new StringBuffer().append("REQUEST OBJECT NAME------").append(zData.getObjectName()).toString());
                    Hashtable reqAttr = null;
                    // When the data has no valid handle, makeDataAttrList supplies the attributes,
                    // otherwise makeAttrList; every data object traced in this class makes the
                    // same choice. Table values are cast to ZAnyType and printed through
                    // getCurrentVal.
                    if(!zData.isHandleValid())
                    {
                        Debug.trace("OSSXML", 3, "------- REQUEST INVALID HANDLE PASSED---------");
                        reqAttr = zData.makeDataAttrList();
                    } else
                    {
                        reqAttr = zData.makeAttrList();
                    }
                    Debug.trace("OSSXML", 3, new StringBuffer().append("**************** ZMS REQUEST ELEMENT - KEY ").append(reqKey.intValue()).append("  ****************").toString());
                    Debug.trace("OSSXML", 3, new StringBuffer().append("Requesting Service Type --->").append(zRequestElement.getRequestingServiceType()).append("<---").toString());
                    Debug.trace("OSSXML", 3, new StringBuffer().append("Requested Service Type --->").append(zRequestElement.getRequestedServiceType()).append("<---").toString());
                    // Hashtable enumeration order is not insertion order, so attributes may come
                    // out in a different order from one trace to the next.
                    for(Enumeration reqEnum = reqAttr.keys(); reqEnum.hasMoreElements();)
                    {
                        String eVal = "Unknown";
                        String element = reqEnum.nextElement().toString();
                        if(element != null)
                        {
                            ZAnyType eAny = (ZAnyType)reqAttr.get(element);
                            eVal = eAny.getCurrentVal().toString();
                        }
                        // With label "ADD" and key "Name" the line reads "ADD ---> " then "Name"
                        // followed by 26 spaces, then "----------- = " and the current value.
                        Debug.trace("OSSXML", 3, new StringBuffer().append(requestList).append(" ---> ").append(convertLength(element.toString(), 30)).append("----------- = ").append(eVal).toString());
                    }

                    // For composite elements each child BaseData from index 0 to numberOfChild()-1
                    // is dumped with the same table choice under its own banner; null children are
                    // reported rather than skipped silently.
                    if(zRequestElement instanceof CompositeRequestElement)
                    {
                        // The element is fetched again by key instead of reusing zRequestElement;
                        // the cast relies on the instanceof check just above.
                        CompositeRequestElement reqComRequestElement = (CompositeRequestElement)zmsRequest.getCommonRequestElement(reqKey);
                        for(int j = 0; j < reqComRequestElement.numberOfChild(); j++)
                        {
                            BaseData reqData = reqComRequestElement.getChild(j);
                            if(reqData != null)
                            {
                                Hashtable comHash = null;
                                if(reqData.isHandleValid())
                                    comHash = reqData.makeAttrList();
                                else
                                    comHash = reqData.makeDataAttrList();
                                Debug.trace("OSSXML", 3, "***************** COMPOSITE REQUEST DATA *****************");
                                for(Enumeration enComHash = comHash.keys(); enComHash.hasMoreElements();)
                                {
                                    Object comKey = enComHash.nextElement();
                                    Debug.trace("OSSXML", 3, new StringBuffer().append(requestList).append(" ---> ").append(convertLength(comKey.toString(), 30)).append("----------- = ").append(((ZAnyType)comHash.get(comKey)).getCurrentVal().toString()).toString());
                                }
                            } else
                            {
                                Debug.trace("OSSXML", 3, "Composite Response Data is null...");
                            }
                        }

                    }
                    // The variable is already declared as CommonRequestElement, so this check
                    // holds for every element that reaches it. Its children from numberOfChild and
                    // getChild are then dumped under the "COMMON REQUEST CHILD DATA" heading.
                    if(zRequestElement instanceof CommonRequestElement)
                    {
                        CommonRequestElement reqComRest = zmsRequest.getCommonRequestElement(reqKey);
                        for(int j = 0; j < reqComRest.numberOfChild(); j++)
                        {
                            BaseData reqData = reqComRest.getChild(j);
                            if(reqData != null)
                            {
                                Hashtable comHash = null;
                                if(reqData.isHandleValid())
                                    comHash = reqData.makeAttrList();
                                else
                                    comHash = reqData.makeDataAttrList();
                                Debug.trace("OSSXML", 3, "***************** COMMON REQUEST CHILD DATA *****************");
                                for(Enumeration enComHash = comHash.keys(); enComHash.hasMoreElements();)
                                {
                                    Object comKey = enComHash.nextElement();
                                    Debug.trace("OSSXML", 3, new StringBuffer().append(requestList).append(" ---> ").append(convertLength(comKey.toString(), 30)).append("----------- = ").append(((ZAnyType)comHash.get(comKey)).getCurrentVal().toString()).toString());
                                }
                            } else
                            {
                                Debug.trace("OSSXML", 3, "Common Request Child Data is zero...");
                            }
                        }

                    }
                    // Filter elements carry a BaseFilter rather than attribute children; it is
                    // handed to traceFilter, which prints the type, the retrieved attributes and
                    // the query pairs.
                    if(zRequestElement instanceof FilterRequestElement)
                    {
                        FilterRequestElement fRequestElement = (FilterRequestElement)zmsRequest.getCommonRequestElement(reqKey);
                        if(fRequestElement != null)
                        {
                            BaseFilter zFilter = fRequestElement.getFilter();
                            if(zFilter != null)
                                traceFilter(zFilter);
                            else
                                Debug.trace("OSSXML", 3, "FILTER IS NULL - UNKNOWN TYPE...");
                        } else
                        {
                            Debug.trace("OSSXML", 3, "FILTER REQUEST ELEMENT IS NULL...");
                        }
                    }
                }

            } else
            {
                Debug.trace("OSSXML", 3, new StringBuffer().append(requestList).append(" - Request is NULL...").toString());
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    Debug.trace("OSSXML", 3, ">>>>>>>>>>>>>>>>>>>>>>>>> ZMS REQUEST - End <<<<<<<<<<<<<<<<<<<<<<<<<");
}

/**
 * Dumps a ZMS response: the overall status first, then each keyed response element with its own
 * status, its data attributes, its composite children and its child list. The parameter named
 * zRequest is the response being traced; message prefixes each attribute line and becomes "" when
 * null.
 */
public static void traceZMSResponse(CommonResponse zRequest, String message)
{
    Debug.trace("OSSXML", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  ZMS RESPONSE - Begin <<<<<<<<<<<<<<<<<<<<<<<<<<");
    try
    {
        try
        {
            if(message == null)
                message = "";
            else
                Debug.trace("OSSXML", 3, new StringBuffer().append("Tracing the ZMS Response with the message : ").append(message).toString());
            if(zRequest != null)
            {
                // Only OperationStatus.SUCCESS counts as success. Any other status value takes the
                // else branch and is printed alongside the failure text. Success details go out at
                // level 2, the rest at level 1.
                if(zRequest.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
                {
                    Debug.trace("OSSXML", 3, "Status - Operation Success...");
                    Debug.trace("OSSXML", 2, new StringBuffer().append("Overall Status Name: ").append(zRequest.getOverallStatus().getErrorName()).toString());
                    Debug.trace("OSSXML", 2, new StringBuffer().append("Overall Description : ").append(zRequest.getOverallStatus().getDescription()).toString());
                    Debug.trace("OSSXML", 2, new StringBuffer().append("Overall Details : ").append(zRequest.getOverallStatus().getDetails()).toString());
                } else
                {
                    Debug.trace("OSSXML", 1, new StringBuffer().append("Staus - Operation Failure or something else...").append(zRequest.getOverallStatus().getStatus()).toString());
                    Debug.trace("OSSXML", 1, new StringBuffer().append("Overall Status Name: ").append(zRequest.getOverallStatus().getErrorName()).toString());
                    Debug.trace("OSSXML", 1, new StringBuffer().append("Overall Description : ").append(zRequest.getOverallStatus().getDescription()).toString());
                    Debug.trace("OSSXML", 1, new StringBuffer().append("Overall Details : ").append(zRequest.getOverallStatus().getDetails()).toString());
                }
                Iterator intHash = zRequest.getKeys();
                if(intHash == null)
                    Debug.trace("OSSXML", 3, "LIST is null");
                for(; intHash.hasNext();)
                {
                    Integer key = (Integer)intHash.next();
                    // The element banner is traced before the null check, so an element that turns
                    // out to be missing still shows its key.
                    Debug.trace("OSSXML", 3, new StringBuffer().append("**************** ZMS RESPONSE ELEMENT - KEY ").append(key.intValue()).append("  ****************").toString());
                    CommonResponseElement zResponseElement = zRequest.getCommonResponseElement(key);
                    if(zResponseElement == null)
                    {
                        Debug.trace("OSSXML", 3, "Response element is null");
                        continue;
                    }
                    OperationStatus zStatus = zResponseElement.getStatus();
                    // Per element, a non-success status traces name, description and details at
                    // level 1; a success traces name and description at level 2 and details at
                    // level 3.
                    if(zStatus.getStatus() != OperationStatus.SUCCESS)
                    {
                        Debug.trace("OSSXML", 1, new StringBuffer().append("Status - Element Operation not successful...").append(zStatus.getStatus()).toString());
                        Debug.trace("OSSXML", 1, new StringBuffer().append("Name: ").append(zStatus.getErrorName()).toString());
                        Debug.trace("OSSXML", 1, new StringBuffer().append("Description : ").append(zStatus.getDescription()).toString());
                        Debug.trace("OSSXML", 1, new StringBuffer().append("Details : ").append(zStatus.getDetails()).toString());
                    } else
                    {
                        Debug.trace("OSSXML", 3, "Status - Element Operation Successful...");
                        Debug.trace("OSSXML", 2, new StringBuffer().append("Name: ").append(zStatus.getErrorName()).toString());
                        Debug.trace("OSSXML", 2, new StringBuffer().append("Description : ").append(zStatus.getDescription()).toString());
                        Debug.trace("OSSXML", 3, new StringBuffer().append("Details : ").append(zStatus.getDetails()).toString());
                    }
                    // Elements without data skip the attribute, composite and child-list output
                    // and end with the "DATA is NULL" trace instead.
                    BaseData zData = zResponseElement.getData();
                    if(zData != null)
                    {
                        Debug.trace("OSSXML", 3, new StringBuffer().append("**************** Response Data: ").append(zData.getObjectName()).toString());
                        Hashtable kRespHash = null;
                        if(zData.isHandleValid())
                            kRespHash = zData.makeAttrList();
                        else
                            kRespHash = zData.makeDataAttrList();
                        // This inner try stops a failure while printing one element's own
                        // attributes from cutting off the composite and child-list tracing of that
                        // same element.
                        try
                        {
                            for(Enumeration e = kRespHash.keys(); e.hasMoreElements();)
                            {
                                String eVal = "Unknown";
                                String element = e.nextElement().toString();
                                if(element != null)
                                {
                                    ZAnyType eAny = (ZAnyType)kRespHash.get(element);
                                    eVal = eAny.getCurrentVal().toString();
                                }
                                Debug.trace("OSSXML", 3, new StringBuffer().append(message).append(" ---> ").append(convertLength(element.toString(), 30)).append("----------- = ").append(eVal).toString());
                            }

                        }
                        catch(Exception wse)
                        {
                            wse.printStackTrace();
                        }
                        // The element is looked up by key again for each check. Composites trace
                        // their child count first, then each child's attributes in index order.
                        if(zRequest.getCommonResponseElement(key) instanceof CompositeResponseElement)
                        {
                            CompositeResponseElement resCompRest = (CompositeResponseElement)zRequest.getCommonResponseElement(key);
                            Debug.trace("OSSXML", 3, new StringBuffer().append("Number of composite response elements...").append(resCompRest.numberOfChild()).toString());
                            int j = 0;
                            while(j < resCompRest.numberOfChild()) 
                            {
                                BaseData resData = resCompRest.getChild(j);
                                if(resData != null)
                                {
                                    Hashtable comHash = null;
                                    if(resData.isHandleValid())
                                        comHash = resData.makeAttrList();
                                    else
                                        comHash = resData.makeDataAttrList();
                                    Debug.trace("OSSXML", 3, "-***************** COMPOSITE RESPONSE DATA *****************");
                                    for(Enumeration enComHash = comHash.keys(); enComHash.hasMoreElements();)
                                    {
                                        Object comKey = enComHash.nextElement();
                                        Debug.trace("OSSXML", 3, new StringBuffer().append(message).append(" ---> ").append(convertLength(comKey.toString(), 30)).append("----------- = ").append(((ZAnyType)comHash.get(comKey)).getCurrentVal().toString()).toString());
                                    }
                                } else
                                {
                                    Debug.trace("OSSXML", 3, "Composite Response Data is NULL...");
                                }
                                j++;
                            }
                        } else
                        {
                            Debug.trace("OSSXML", 3, "Not and instance of CompositeResponseElement...");
                        }
                        // getChildList is read for every element that has data, composite or not;
                        // each entry is cast to BaseData and printed by printData under the "CHILD
                        // RESPONSE DATA" heading.
                        Vector childList = zRequest.getCommonResponseElement(key).getChildList();
                        if(childList != null)
                        {
                            for(int i = 0; i < childList.size(); i++)
                            {
                                printData("CHILD RESPONSE DATA", (BaseData)childList.elementAt(i), message);
                            }

                        }
                        // Skips the "DATA is NULL" trace that follows, which is reached only by
                        // elements whose data was null.
                        continue;
                    }
                    Debug.trace("OSSXML", 3, "DATA is NULL...");
                }

            } else
            {
                Debug.trace("OSSXML", 3, new StringBuffer().append(message).append(" - RESPONSE is NULL...").toString());
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    catch(ClassCastException ce)
    {
        ce.printStackTrace();
    }
    catch(NullPointerException ne)
    {
        ne.printStackTrace();
    }
    Debug.trace("OSSXML", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ZMS RESPONSE - End <<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
}

// Pads the string with trailing spaces up to the given length.
public static String convertLength(String str, int length)
{
    // A null string pads to pure spaces, so convertLength(null, 30) gives 30 spaces. Longer
    // strings are returned unchanged, not cut: convertLength("abcdef", 3) is "abcdef".
    if(str == null)
        str = "";
    StringBuffer strBuff = new StringBuffer(str);
    if(str.length() < length)
    {
        // The loop bound uses str, which never changes inside the loop, so "Name" with length 30
        // gets exactly 26 spaces appended.
        for(int j = 0; j < length - str.length(); j++)
            strBuff.append(" ");

    }
    return strBuff.toString();
}

/**
 * Prints one data object's attributes under a heading built from traceStr, with message as the
 * prefix of each line. Null data prints nothing, not even the heading.
 */
private static void printData(String traceStr, BaseData data, String message)
{
    if(data != null)
    {
        Hashtable hash = null;
        if(data.isHandleValid())
            hash = data.makeAttrList();
        else
            hash = data.makeDataAttrList();
        Debug.trace("OSSXML", 3, new StringBuffer().append(traceStr).append(" *****************").toString());
        for(Enumeration enDataHash = hash.keys(); enDataHash.hasMoreElements();)
        {
            Object dataKey = enDataHash.nextElement();
            Debug.trace("OSSXML", 3, new StringBuffer().append(message).append(" ---> ").append(convertLength(dataKey.toString(), 30)).append("----------- = ").append(((ZAnyType)hash.get(dataKey)).getCurrentVal().toString()).toString());
        }
    }
}

/**
 * Prints a filter's type, then each retrieved attribute in list order, then each query map entry
 * as name=value. A null attribute list or query map just skips that section.
 */
private static void traceFilter(BaseFilter zFilter)
{
    if(zFilter == null)
    {
        Debug.trace("OSSXML", 3, "FILTER REQUEST ELEMENT's FILTER IS NULL...");
        return;
    }
    Debug.trace("OSSXML", 3, new StringBuffer().append("REQUEST FILTER TYPE...").append(zFilter.getType()).toString());
    Vector attrList = zFilter.getAttrList();
    if(attrList != null)
    {
        int i = 0;
        while(i < attrList.size()) 
        {
            Debug.trace("OSSXML", 3, new StringBuffer().append("FILTER RETRIEVE - ").append(attrList.elementAt(i)).toString());
            i++;
        }
    }
    HashMap queryMap = zFilter.getQueryMap();
    if(queryMap != null)
    {
        Object key;
        // The trace sits in the loop's update clause, so it runs after the body assigns key =
        // keys.next(). Each entry is printed once, in HashMap iteration order, which is
        // unspecified.
        for(Iterator keys = queryMap.keySet().iterator(); keys.hasNext(); Debug.trace("OSSXML", 3, new StringBuffer().append("FILTER QUERY ELEMENT: NAME-VALUE PAIR - ").append(key).append("=").append(queryMap.get(key)).toString()))
            key = keys.next();

    }
}

/**
 * Traces request-level attributes and element name/value pairs passed separately rather than as
 * one OSSXMLRequest. Either argument may be null; that is reported, and the other argument is
 * still traced.
 */
public static void traceOSSXMLRequest(HashMap metaRequestAttrs, OSSXMLRequestElement requestElements[])
{
    Debug.trace("OSSXML", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  BEGIN OSSXML REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");
    if(metaRequestAttrs != null)
    {
        String reqAttrName;
        String reqAttrValue;
        // As in the filter loop, the trace in the update clause runs after the body sets the name
        // and value, so each pair is printed once. Keys and values are cast to String, and a
        // non-String entry throws ClassCastException, which this method does not catch.
        for(Iterator itr = metaRequestAttrs.keySet().iterator(); itr.hasNext(); Debug.trace("OSSXML", 3, new StringBuffer().append("OSSXML Request Attr Name: ").append(convertLength(reqAttrName, 30)).append("Attr Value: ").append(reqAttrValue).toString()))
        {
            reqAttrName = (String)itr.next();
            reqAttrValue = (String)metaRequestAttrs.get(reqAttrName);
        }

    } else
    {
        Debug.trace("OSSXML", 3, "OSSXML Request: Trace OSS request attrs failed...Null OSSXML request passed for tracing.");
    }
    if(requestElements != null)
    {
        for(int i = 0; i < requestElements.length; i++)
        {
            OSSXMLRequestElement ele = requestElements[i];
            Debug.trace("OSSXML", 3, "-------- OSSXML Request Element --------");
            NameValue data[] = ele.getData();
            // Each element's NameValue array is walked in index order, with names padded to 30
            // characters so the values line up.
            for(int j = 0; j < data.length; j++)
            {
                NameValue nameValue = data[j];
                Debug.trace("OSSXML", 3, new StringBuffer().append("OSSXML Request Element Attr Name: ").append(convertLength(data[j].getName(), 30)).append(" Attr Value: ").append(data[j].getValue()).toString());
            }

        }

    } else
    {
        Debug.trace("OSSXML", 3, "OSSXMLRequest: Trace OSS request elements failed...Null request elements passed for tracing.");
    }
    Debug.trace("OSSXML", 3, ">>>>>>>>>>>>>>>>>>>>>>>>>>  END OSSXML REQUEST <<<<<<<<<<<<<<<<<<<<<<<<<<");
    Debug.trace("OSSXML", 3, "");
}

/**
 * Traces a complete OSSXMLRequest: its meta attributes from getData, then the name/value pairs of
 * each element from getElement. A null request is reported, and the method returns before either
 * list.
 */
public static void traceOSSXMLRequest(OSSXMLRequest ossRequest)
{
    Debug.trace("OSSXML", 3, "\n==================================== \n=== Logging Complete OSSXML Request ===\n====================================\n");
    if(ossRequest == null)
    {
        Debug.trace("OSSXML", 3, "OSSXMLRequest: Trace OSSXML request failed...Null request passed for tracing.");
        return;
    }
    Debug.trace("OSSXML", 3, "\nOSSXMLRequest: List of Meta Request Attributes...\n");
    NameValue metaData[] = ossRequest.getData();
    for(int elementLength = 0; elementLength < metaData.length; elementLength++)
    {
        // The RequestType attribute, matched ignoring case, is traced at level 2 and wrapped in
        // *** markers so it stands out; every other meta attribute gets a plain line.
        if(metaData[elementLength].getName().equalsIgnoreCase("RequestType"))
        {
            Debug.trace("OSSXML", 2, new StringBuffer().append("\n***").append(convertLength(metaData[elementLength].getName(), 30)).append(" => ").append(metaData[elementLength].getValue()).append("***\n").toString());
        } else
        {
            Debug.trace("OSS", 3, new StringBuffer().append("\n").append(convertLength(metaData[elementLength].getName(), 30)).append(" => ").append(metaData[elementLength].getValue()).append("\n").toString());
        }
    }

    // Elements are traced only after all meta attributes, each element's pairs in array order,
    // with no separator line between elements.
    OSSXMLRequestElement ossElement[] = ossRequest.getElement();
    Debug.trace("OSSXML", 3, "\nOSSXMLRequest: List of Request Parameters...\n");
    for(int elementLength = 0; elementLength < ossElement.length; elementLength++)
    {
        NameValue elementData[] = ossElement[elementLength].getData();
        for(int j = 0; j < elementData.length; j++)
        {
            NameValue data = elementData[j];
            // Handle_Id, Handle_Type and Filter_Type, matched ignoring case, get the same level 2,
            // ***-marked treatment; all other parameters are traced at level 3.
            if(data.getName().equalsIgnoreCase("Handle_Id") || data.getName().equalsIgnoreCase("Handle_Type") || data.getName().equalsIgnoreCase("Filter_Type"))
            {
                Debug.trace("OSSXML", 2, new StringBuffer().append("\n***").append(convertLength(elementData[j].getName(), 30)).append(" => ").append(elementData[j].getValue()).append("***\n").toString());
            } else
            {
                Debug.trace("OSSXML", 3, new StringBuffer().append("\n").append(convertLength(elementData[j].getName(), 30)).append(" => ").append(elementData[j].getValue()).append("\n").toString());
            }
        }

    }

    Debug.trace("OSSXML", 3, "\n=============================================== \n=== End of OSSXML Request Logging. ===\n===============================================\n");
    Debug.trace("OSSXML", 3, "");
}
}
