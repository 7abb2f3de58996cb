package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.oss.OssCommon.OSSAsyncCallbackIfc;
import com.dorvovan.zms.oss.OssData.OSSOperMapData;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssUtils.OSSContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;

/**
 * OSSAsyncOper is the main execution unit for EMS OSS adapter. It loads the
 * required operation handling class depending upon the <tt>OSSRequest</tt> and
 * then executes the operation.
 */

public class OSSAsyncOper
    {

    /**
     * Name under which the Hashtable of request types and service homes is bound in the context.
     */
    private static final String jndiName = "OSSOperMappingTable";

    /**
     * If the local context cannot be obtained, the error is only logged and context stays null.
     */
    public OSSAsyncOper ()
        {
        try
            {
            context = OSSContext.getLocalContext();
            }
        catch (Exception exception)
            {
            Debug.katch("OSS", exception);
            }
        }

    /**
     * This constructor initializes the ZMS context with the one coming from the
     * caller.
     * 
     * @param cntxt The JNDI <tt>Context</tt>.
     */
    
    public OSSAsyncOper (Context cntxt)
        {
        // A null context falls back to the local context rather than failing.
        if (cntxt == null)
            {
            Debug.trace("OSS", 3, "OSSAsyncOper:Error: ZMSContext was null");
            try
                {
                context = OSSContext.getLocalContext();
                }
            catch (Exception exception)
                {
                Debug.katch("OSS", exception);
                }
            }
        else
            context = cntxt;
        }

    /**
     * This method is used by external call to perform an operation. Its
     * functionality solely depends upon the <tt>callOper()</tt> blocking method.
     * 
     * @param cbi The call back interface.
     * @param request OSS request for which operation should be executed.
     * @return The returned OSS response.
     */
    
    public OSSResponse asyncExecute (OSSAsyncCallbackIfc cbi, OSSRequest request)
        {
        // Runs synchronously; the response is returned to the caller and not delivered only
        // through cbi.
        return callOper(cbi, request);
        }

    /**
     * This method is meant for internal use to execute an operation. It utilizes
     * the <tt>OSSLookupTable</tt> to create the relevant parameters required for
     * an operation. These parameters are ServiceName, OperationName, and
     * MethodName that needs to be invoked for the operation.
     * 
     * @param cbi The call back interface.
     * @param request OSS request.
     * @return The OSS response, or null if the operation failed.
     */
    
    private OSSResponse callOper (OSSAsyncCallbackIfc cbi, OSSRequest request)
        {
        NameValue[] requestAttributes = request.requestAttributes;
        OSSRequestElement[] requestElements = request.requestElements;

        // Duplicate attribute names keep the last value given.
        HashMap requestAttrTable = new HashMap(requestAttributes.length, 0.75f);
        HashMap serviceHomes = new HashMap(5, 0.8f);

        for (int i = 0; i < requestAttributes.length; i++)
            {
            requestAttrTable.put(requestAttributes[i].name,
                    requestAttributes[i].value);
            }

        // lookup the OSSLookupTable to get the ServiceName, MethodName, OperationName

        String reqType = (String) requestAttrTable.get("RequestType");
        // If the lookup fails this is null, and the gets below throw NullPointerException outside
        // the try block.
        Hashtable ossMappingTable = lookupTable();
        // The five home entries are copied under fixed keys, so operation classes can find them
        // without the whole table; a missing entry is stored as null.
        serviceHomes.put("AdsHome", ossMappingTable.get("AdsHome"));
        serviceHomes.put("CSHome", ossMappingTable.get("CSHome"));
        serviceHomes.put("DSHome", ossMappingTable.get("DSHome"));
        serviceHomes.put("NWSHome", ossMappingTable.get("NWSHome"));
        serviceHomes.put("PSHome", ossMappingTable.get("PSHome"));
        // An unknown or missing RequestType gives null here; it is logged and null is returned.
        OSSOperMapData ossmd = (OSSOperMapData) ossMappingTable.get(reqType);
        if (ossmd == null)
            {
            Debug.trace("OSS", 2, "OSSAsyncExecute: no mapping for RequestType " + reqType);
            return null;
            }

        String methodName = ossmd.getMethodName();
        String operName = ossmd.getOperName();

        // Now load the operation class
        OSSResponse response = null;
        try
            {
            // This will try to load the class.
            Class operClass = Class.forName(operName);

            // log the message
            Debug.trace("OSS", 3,
                    "OSSAsyncExecute: Oper to load" + operName);

            // The Constructor args will be the CallBackIfc, RequestAttributes,
            // ServiceHomes

            Class cbiClass = Class
                    .forName("com.dorvovan.zms.oss.OssCommon.OSSAsyncCallbackIfc");
            // The constructor is matched on the exact runtime classes HashMap and HashMap, so the
            // operation class must declare a public constructor taking (OSSAsyncCallbackIfc,
            // HashMap, HashMap).
            Class operArg[] = { cbiClass, requestAttrTable.getClass(),
                    serviceHomes.getClass() };
            Class requestArg[] = { requestElements.getClass() };
            Constructor operConstructor = operClass.getConstructor(operArg);

            Object operRequest[] = { cbi, requestAttrTable, serviceHomes };
            Object clientRequestElements[] = { requestElements };
            Object operToLoad = operConstructor.newInstance(operRequest);
            // getDeclaredMethod finds only methods declared on operClass itself, not inherited
            // ones, and invoke needs the method to be accessible.
            Method methodToExecute = operClass.getDeclaredMethod(methodName,
                    requestArg);
            response = (OSSResponse) methodToExecute.invoke(operToLoad,
                    clientRequestElements);

            }
        catch (Exception exception)
            {
            // Log the exception;
            Debug.katch("OSS", exception);
            Debug.trace("OSS AsyncExecute", 2, exception);
            }
        // null whenever loading, construction or invocation threw; the exception is only logged.
        return response;
        }

    /**
     * This method looks up the OSS lookup table form the JNDI context.
     * 
     * @return The lookup table.
     */
    
    private Hashtable lookupTable ()
        {
        Hashtable ossMappingTable = null;

        try
            {
            // Looked up again on every request, so rebinding the table takes effect without a
            // restart.
            ossMappingTable = (Hashtable) context.lookup(jndiName);
            }
        catch (Exception exception)
            {
            Debug.katch("OSS", exception);
            }
        return ossMappingTable;
        }

    // member variables
    private Context context = null;

    }
