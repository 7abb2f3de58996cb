/*
 * Checks and prepares DHCP server group requests for a device, then sends their creation through
 * the network service. checkMandatories and validate reject a request whose required attributes,
 * lease time bounds or match strings are missing or inconsistent. getNextIndex asks the device for
 * a free group index and writes it into each element's data. nwsPreprocessAddOper then builds a
 * pair of configure requests for each request element, one for the main data and one for its
 * separated augmented data. It stores the pairs in multiReqList, which sendAddToNws later reads,
 * so preprocessing must run before sending.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDHCPGroupData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSDHCPGroupBL extends CSBLOper
{
    /**
     * Requires index, name and domain, and allows the two match strings as optional. validateAttrs
     * records any problem in the response, and the exception then carries that response's overall
     * status.
     */
    protected void checkMandatories() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSDHCPGroupBL.addValidate() begin");
        String[] manvars =
            new String[] { "index", "name", "domain" };
        String[] optvars =
            new String[] {
            "vendorMatchString",
            "clientMatchString"};

        CSBLOperUtil.validateAttrs(manvars, optvars, request, response); 

        if (!CSBLOperUtil.isOk(response))
        {
            throw new ZMSException(response.getOverallStatus());
        }
        Debug.trace("ConfigService", 3, "CSDHCPGroupBL.addValidate() end");
    }

    protected void addValidate() throws ZMSException{  
        validate(); 
        

    }
    protected void modifyValidate() throws ZMSException{
    	validate();
    	
    }
    /**
     * Shared by add and modify. Each request element is checked in turn, and the first failing
     * element stops the whole request with an exception.
     */
    public void validate() throws ZMSException{

        CSDHCPGroupData data = null;
        CommonRequestElement reqElem = null;
        Integer next = null;


        
        for (Iterator iter = request.getKeys(); iter.hasNext();)
        {
            next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            try
            {
                
                // A data object of another type fails this cast and is reported as COMMON_FAILURE
                // rather than as a cast error.
                data = (CSDHCPGroupData) reqElem.getData();
            }
            catch (Exception e)
            {
                Debug.katch("ConfigService", e);
                throw new ZMSException("COMMON_FAILURE");
            }
            
            ZInteger zlease=data.getDefLeaseTime();
            ZInteger zmin = data.getMinLeaseTime();
            ZInteger zmax = data.getMaxLeaseTime();


            // lease times are only checked when all three are given
            if(zlease!=null&&zmin!=null&&zmax!=null){
                int lease = zlease.getCurrentValue();
                int min = zmin.getCurrentValue();
                int max = zmax.getCurrentValue();
           
                // The bounds are inclusive, so min 600, lease 600, max 600 is accepted. Min 60,
                // lease 30, max 7200 fails because min exceeds lease, and it fails before the
                // match string check is reached.
                if((min>lease)||(lease>max)||(min>max)){
                	throw new ZMSException("CS_INVALID_LEASE");
                }
            }
            
            
            ZAsciiStream vendor = data.getVendorMatchString();
            ZAsciiStream client = data.getClientMatchString();
            
            String str;
            // At least one of the two match strings must be non-empty. An empty vendor string
            // leaves gotSomething false, so the client string is checked next; a non-empty vendor
            // string skips the client check. A null holder or a null value counts as absent.
            boolean gotSomething=false;
            
            if(vendor!=null&&(str=vendor.getCurrentValue())!=null){
            	gotSomething=str.length()>0;
            	
            }
            if(!gotSomething&&client!=null&&(str=client.getCurrentValue())!=null){
            	gotSomething=str.length()>0;
            	
            }
            if(!gotSomething){
            	throw new ZMSException("CS_DHCP_SERVER_GROUP_REQ_MATCH_STR");
            }
           
            
           
         } 
           
    }




    /**
     * Asks the device for the next free group index, once per request element, through a pseudo
     * entity whose only requested attribute is nextGroupIndex. The device address is looked up
     * once before the loop, and a missing address ends the call with the response's overall
     * status.
     */
    protected void getNextIndex()
        throws ZMSException
    {
        CommonRequestElement reqElem = null;
        CommonResponseElement rspElement = null;
        CSDHCPGroupData data = null;
        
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
                
                data = (CSDHCPGroupData) reqElem.getData();

                //Make nws alloc request to get an available index 
                CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();

                Vector nwsAttrList = new Vector(1);

                // The -1 placeholder goes out in the query. Only a returned value of zero or more
                // is accepted as an index.
                pseudoData.setGroupIndex(-1);
                nwsAttrList.add("nextGroupIndex");
                pseudoData.setNwsAttrList(nwsAttrList);
                
                CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

                pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);

                if (pseudoData != null)
                {
                    int index = pseudoData
                    .getGroupIndex()
                    .getCurrentValue();

                    // Index 0 is valid. A negative result or a null reply marks the element's
                    // index attribute in error and aborts the call.
                    if(index >= 0)
                    {
                        Debug.trace("ConfigService", 3, "groupIndex: " + 
                            index);
                        data.setIndex(index);

                    }
                    else 
                    {
                        Debug.trace("ConfigService", 1, 
                        "invalid groupIndex: " + index);
                        formulateNextIndexRequestError(
                            "index",next);
                        throw new ZMSException(response.getOverallStatus());
                    }
                }
                else
                {
                    Debug.trace("ConfigService", 1, 
                    "failure to get groupIndex from nws");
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
     * Builds the pending add requests without sending them. Each call replaces multiReqList.
     */
    protected void nwsPreprocessAddOper() throws ZMSException
    {   
        Debug.trace("ConfigService", 3, "CSDHCPGroupBL.nwsPreprocessAddOper() begin");
        ZIPAddress addr = getIPAddress();
        if (addr == null)
        {
            throw new ZMSException(response.getOverallStatus());
        }

        // A capacity one above the element count, with load factor 1, keeps the table from
        // rehashing while it is filled. For example, three elements give capacity 4 and a
        // threshold of 4.
        multiReqList = new Hashtable(request.size() + 1, 1);

        NWSRequest[] reqList = null;
        CommonRequestElement reqElem = null;
        CommonRequestElement reqElem2 = null;
        CSDHCPGroupData data = null;
        CSDHCPGroupData augData = null;
        
        Hashtable changedHT = null;
        Hashtable augHT = null;
        
        for (Iterator iter = request.getKeys(); iter.hasNext();)
        {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSDHCPGroupData) reqElem.getData();            
            
            //set commstring
            ZString pwd = getPrefCommString();
            // Both requests go to the same device with the same session and community string. Slot
            // 0 carries the main data and slot 1 the augmented part.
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
            // data already carries its row status when this list is built, and augData was split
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

         Debug.trace("ConfigService", 3, "CSDHCPGroupBL.nwsPreprocessAddOper() end");

    }


    /**
     * Sends each stored pair through defaultAddMultiNS. nwsPreprocessAddOper must have filled
     * multiReqList first; otherwise multiReqList is null and the loop throws NullPointerException.
     * Hashtable enumeration order is unspecified, so pairs are not sent in key order.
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
     * Request pairs keyed by request element key, written by nwsPreprocessAddOper and read by
     * sendAddToNws. A repeated key would overwrite the earlier pair.
     */
    Hashtable multiReqList = null;
    
}
