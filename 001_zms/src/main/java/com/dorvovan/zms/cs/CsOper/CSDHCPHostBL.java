/*
 * Checks and prepares DHCP host requests for a device, then sends their creation through the
 * network service. checkMandatories requires the domain, and validate checks the lease time bounds
 * when all three are given. getNextIndex fills each element's index from the device's next free
 * host index. nwsPreprocessAddOper builds a pair of configure requests for each element, one for
 * the main data and one for the separated augmented data. It keeps the pairs in multiReqList for
 * sendAddToNws, so the two must be called in that order.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDHCPHostData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSDHCPHostBL extends CSBLOper
{
    /**
     * domain is mandatory, and hardwareAddr and clientId are optional. Any problem that
     * validateAttrs records in the response makes the call throw with that response's overall
     * status.
     */
    protected void checkMandatories() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSDHCPHostBL.addValidate() begin");
        String[] manvars =
            new String[] { "domain" };
        String[] optvars =
            new String[] { "hardwareAddr", "clientId"};

        CSBLOperUtil.validateAttrs(manvars, optvars, request, response); 

        if (!CSBLOperUtil.isOk(response))
        {
            throw new ZMSException(response.getOverallStatus());
        }
        Debug.trace("ConfigService", 3, "CSDHCPHostBL.addValidate() end");
    }

    protected void addValidate() throws ZMSException{  
    	 validate();

    }
    protected void modifyValidate() throws ZMSException{
	   validate();
    	
    }
    /**
     * Shared by add and modify. There is no match string rule here, and an element missing any of
     * the three lease times is skipped.
     */
    public void validate() throws ZMSException{
    	
    	 CSDHCPHostData data = null;
    	 CommonRequestElement reqElem = null;
         Integer next = null;


         
         for (Iterator iter = request.getKeys(); iter.hasNext();)
         {
             next = (Integer) iter.next();
             reqElem = request.getCommonRequestElement(next);
             try
             {
                 
                 // A data object of another type fails the cast and is reported as COMMON_FAILURE.
                 data = (CSDHCPHostData) reqElem.getData();
             }
             catch (Exception e)
             {
                 Debug.katch("ConfigService", e);
                 throw new ZMSException("COMMON_FAILURE");
             }
             
             ZInteger zlease=data.getDefLeaseTime();
             ZInteger zmin = data.getMinLeaseTime();
             ZInteger zmax = data.getMaxLeaseTime();
             
             if(zlease==null||zmin==null||zmax==null){
             	continue;
             }

             int lease = zlease.getCurrentValue();
             int min = zmin.getCurrentValue();
             int max = zmax.getCurrentValue();
            
             // The bounds are inclusive, so min 300, lease 3600, max 3600 passes. Min 300, lease
             // 7200, max 3600 fails because lease exceeds max.
             if((min>lease)||(lease>max)||(min>max)){
             	throw new ZMSException("CS_INVALID_LEASE");
             }
            
          } 
    }


    /**
     * Asks the device for the next free host index, once per request element, through a pseudo
     * entity whose only requested attribute is nextHostIndex, and stores the result as the
     * element's index. A missing device address ends the call before any query.
     */
    protected void getNextIndex()
        throws ZMSException
    {
        CommonRequestElement reqElem = null;
        CommonResponseElement rspElement = null;
        CSDHCPHostData data = null;
        
        ZIPAddress addr = getIPAddress();
        if (addr == null)
        {
            throw new ZMSException(response.getOverallStatus());
        }

        
        for (Iterator iter = request.getKeys(); iter.hasNext();)
        {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            try
            {
                
                data = (CSDHCPHostData) reqElem.getData();

                //Make nws alloc request to get an available index 
                CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();

                Vector nwsAttrList = new Vector(1);

                // The -1 placeholder goes out in the query. Only a reply of zero or more is taken
                // as an index.
                pseudoData.setHostIndex(-1);
                nwsAttrList.add("nextHostIndex");
                pseudoData.setNwsAttrList(nwsAttrList);
                
                CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

                pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);

                if (pseudoData != null)
                {
                    int index = pseudoData
                    .getHostIndex()
                    .getCurrentValue();

                    // Index 0 is valid. A negative value or a null reply marks the element's index
                    // attribute in error and stops the call.
                    if(index >= 0)
                    {
                        Debug.trace("ConfigService", 3, "hostIndex: " + 
                            index);
                        data.setIndex(index);

                    }
                    else 
                    {
                        Debug.trace("ConfigService", 1, 
                        "invalid hostIndex: " + index);
                        formulateNextIndexRequestError(
                            "index",next);
                        throw new ZMSException(response.getOverallStatus());
                    }
                }
                else
                {
                    Debug.trace("ConfigService", 3, 
                    "failure to get hostIndex from nws");
                    formulateNextIndexRequestError(
                        "index",next);
                    throw new ZMSException(response.getOverallStatus());
                }
               
            }
            catch (Exception e)
            {
                // Any Exception raised in the try, such as a failed cast, is logged and replaced
                // by a COMMON_FAILURE exception.
                Debug.katch("ConfigService", e);
                throw new ZMSException("COMMON_FAILURE");
            }
         }
         
     }



    /**
     * Builds the add requests but does not send them. Each call replaces multiReqList.
     */
    protected void nwsPreprocessAddOper() throws ZMSException
    {   
        Debug.trace("ConfigService", 3, "CSDHCPHostBL.nwsPreprocessAddOper() begin");
        ZIPAddress addr = getIPAddress();
        if (addr == null)
        {
            throw new ZMSException(response.getOverallStatus());
        }

        // A capacity one above the element count, with load factor 1, avoids rehashing while the
        // table is filled. For example, five elements give capacity 6 and a threshold of 6.
        multiReqList = new Hashtable(request.size() + 1, 1);

        NWSRequest[] reqList = null;
        CommonRequestElement reqElem = null;
        CommonRequestElement reqElem2 = null;
        CSDHCPHostData data = null;
        CSDHCPHostData augData = null;
        
        Hashtable changedHT = null;
        Hashtable augHT = null;
        
        for (Iterator iter = request.getKeys(); iter.hasNext();)
        {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSDHCPHostData) reqElem.getData();            
            
            //set commstring
            ZString pwd = getPrefCommString();
            // Both requests target the same device, session and community string. Slot 0 carries
            // the main data and slot 1 the augmented part.
            reqList = 
                new NWSRequest[2];
                
            reqList[0] = 
                new NWSRequest(
                        ZMSRequestTypes.NWS_CONFIGURE_DEVICE, 
                        request.getSession(),
                        new NWSDeviceInfo(addr,pwd,pwd));
                        
            reqList[1] =
                new NWSRequest(
                        ZMSRequestTypes.NWS_CONFIGURE_DEVICE, 
                        request.getSession(),
                        new NWSDeviceInfo(addr,pwd,pwd));

            //separate augmented data to send in separate nws create request

            augData = data.separateAugData();
            //set rowstatus to create to the cs data to send to nws
            data.setRowStatus(4);

            //convert the attribute values of the existing cs data and 
            //augmented data to send in the create request
            augHT = augData.makeDataAttrList();
            // The row status is set before this list is built, and the augmented part was split
            // off beforehand, so each list is built from its own object.
            changedHT = data.makeDataAttrList();
            createNwsAttrList(changedHT,data,true);
            createNwsAttrList(augHT,augData,true);

            //add to request list holding original request element
            reqElem = new CommonRequestElement(data);
            // Both requests of the pair use the original element key.
            reqList[0].addCommonRequestElement(next,reqElem);
            
            reqElem2 = new CommonRequestElement(augData);
            reqList[1].addCommonRequestElement(next,reqElem2);
 
            //add to hashtable request list
            multiReqList.put(next,reqList);

            
            
          }

         Debug.trace("ConfigService", 3, "CSDHCPHostBL.nwsPreprocessAddOper() end");

    }


    /**
     * Sends each stored pair through defaultAddMultiNS. nwsPreprocessAddOper must run first,
     * because multiReqList starts null. Hashtable enumeration gives no key order.
     */
    public void sendAddToNws()
        throws ZMSException
    {
        //get each request set from hashtable
        //and send its nws requests
        
        NWSRequest[] reqList = null;

       
        for (Enumeration e = multiReqList.elements();
                 e.hasMoreElements();)
        {
            reqList = (NWSRequest[])e.nextElement();
            defaultAddMultiNS(reqList);
        }
        
    }

    /**
     * Request pairs keyed by element key, filled by nwsPreprocessAddOper and read by sendAddToNws.
     * A repeated key replaces the earlier pair.
     */
    Hashtable multiReqList = null;
    
}
