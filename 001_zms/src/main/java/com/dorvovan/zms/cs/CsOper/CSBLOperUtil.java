/*
 * Static helpers for config-service operations on CommonRequest and CommonResponse messages. They
 * build a response that mirrors a request key by key, copy successful response elements back into
 * a request, judge statuses, compare card software versions, build interface lookup requests for
 * the NWS, and validate attributes against mandatory lists and metadata ranges. Integer keys tie a
 * request element to its response element, and the helpers that move data between the two messages
 * keep that key. The validators record per-attribute failures on a CommonResponseElement with
 * addErrAttr and set its status to FAILURE with COMMON_FAILURE, which callers can then read
 * through isOk, isNwsResponseOk or getFirstRealOperationStatus.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.Boundary;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSInterfacePseudoData;
import com.dorvovan.zms.cs.CsData.CSInterfaceTypeExtPseudoData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Has no fields and only static methods, so each method works only on its arguments and callers
 * never need an instance.
 */
public class CSBLOperUtil
{

    /**
     * Builds a response whose overall status and every element status is the given status, with
     * one element per request key carrying that request element's data, so one outcome can be
     * reported for a whole request; an empty request gives a response holding only the overall
     * status.
     */
    public static final CommonResponse createResponse(CommonRequest req,
            OperationStatus status)
    {
        CommonResponse rsp = new CommonResponse(status);
        Iterator iter = req.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement reqElement = req
                    .getCommonRequestElement(key);
            CommonResponseElement rspElement = new CommonResponseElement(
                    status, reqElement.getData());
            // The request key is reused so each response element lines up with the request element
            // it came from.
            rsp.addCommonResponseElement(key, rspElement);
        }
        return rsp;
    }


    /**
     * Adds to req one element per response element whose status is exactly SUCCESS, under the same
     * key and with that element's data; any other status is left out, so the request gains only
     * what succeeded. Every response element must carry a non-null status, since
     * getStatus().getStatus() is called on each.
     */
    public static final void fillRequest(CommonRequest req,
            CommonResponse rsp)
    {
        Iterator iter = rsp.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonResponseElement rspElement = rsp
                    .getCommonResponseElement(key);
            if (rspElement.getStatus().getStatus() == OperationStatus.SUCCESS) {
                CommonRequestElement reqElement = new CommonRequestElement(
                        rspElement.getData());
                req.addCommonRequestElement(key, reqElement);
            }
        }
    }


    /**
     * A null response is not ok; otherwise the verdict comes from its overall status through the
     * OperationStatus overload.
     */
    public static final boolean isOk(BaseResponse rsp) {
        boolean ok = false;
        if (rsp == null) {
            ok = false;
        } else {
            ok = isOk(rsp.getOverallStatus());
        }
        return ok;
    }

    
    /**
     * Same rule as the BaseResponse overload, applied to a single element's own status.
     */
    public static final boolean isOk(BaseResponseElement rsp) {
        boolean ok = false;
        if (rsp == null) {
            ok = false;
        } else {
            ok = isOk(rsp.getStatus());
        }

        return ok;
    }

    
    /**
     * Classifies by exclusion: a null status, or a status code of 2 or 3, is not ok, and every
     * other code is ok. isNwsResponseOk instead compares against OperationStatus.SUCCESS and
     * rejects anything else.
     */
    public static final boolean isOk(OperationStatus os) {
        boolean ok = false;
        if (os == null) {
            ok = false;
        } else {
            int status = os.getStatus();
            if (status == 2 || 
                status == 3) {
                ok = false;
            } else {
                ok = true;
            }
        }
        
        return ok;
    }


    /**
     * Picks the numeric part out of a free-form version string by splitting on whitespace and
     * keeping the last token that begins with a digit. For "Rel 2.1.0 build 7" both 2.1.0 and 7
     * start with digits, and 7 is returned because each later match overwrites the earlier one. A
     * null input, an empty one, or one with no digit-led token yields the fixed string "99999".
     */
    public static String getNumericCardVersion(String swVers)
    {
        String realVers = null;
        if (swVers != null)
        {
            StringTokenizer tok = new StringTokenizer(swVers);
            String current = null;
            while(tok.hasMoreTokens())
            {
                current = tok.nextToken();
                // Default StringTokenizer delimiters never produce an empty token, so charAt(0)
                // always has a character to read.
                if (Character.isDigit(current.charAt(0)))
                {
                    realVers = current;
                }   // end if
            }   // end while
        }   // end if
        if (realVers == null)
        {
            realVers = "99999";
        }   // end if
        
        return realVers;
    }   // end getNumericCardVersion


    /**
     * Returns true when swVers is the same as or later than checkVers, comparing dot-separated
     * numeric fields left to right after getTokenizedSwVersion has widened any three-field version
     * to four fields. The first unequal field decides, while equal fields keep the answer true and
     * move on. Comparison stops when either version runs out of fields, so extra trailing fields
     * on either side are ignored: "1.2" against "1.2.5" is true. A null argument, a version with
     * no fields, or any field that is not an integer gives false.
     */
    public static boolean cardVersionGE (String swVers, String checkVers)
    {
        boolean greater = false;
        if (swVers != null && checkVers != null)
        {
            StringTokenizer swTok = getTokenizedSwVersion (swVers);
            StringTokenizer checkTok = getTokenizedSwVersion (checkVers);
            String swNum = null;
            String checkNum = null;
            int sw;
            int check;
            try {
                while (swTok.hasMoreTokens() && checkTok.hasMoreTokens()) {
                    swNum = swTok.nextToken();
                    checkNum = checkTok.nextToken();
                    sw = (Integer.parseInt(swNum));
                    check = (Integer.parseInt(checkNum));
                    if (sw> check) { 
                        greater = true; 
                        break; 
                    } else if (check != sw) { 
                        greater = false; 
                        break; 
                    } else { 
                        greater = true; 
                    }
                } // end while
            } catch (Exception e) {
                // A NumberFormatException from a field such as "1a" lands here. It is logged and
                // forces false, even if earlier fields already matched.
                Debug.katch("ConfigService", e);
                greater = false;
            } // end catch
         } // end if ok to check
        
         return greater;
    }   // end cardVersionGE


    /**
     * Splits a version on dots. Only when there are exactly three fields does it insert a zero as
     * the third field, so "a.b.c" is compared as "a.b.0.c". Versions with any other field count
     * are returned split as they are, which keeps three-field and four-field versions aligned in
     * cardVersionGE.
     */
    private static StringTokenizer getTokenizedSwVersion (
            String swVersion)
    {
        StringTokenizer swTok = new StringTokenizer(swVersion, ".");
        if (swTok.countTokens() == 3)
        {
            String str = new StringBuffer(swTok.nextToken())
            .append(".").append(swTok.nextToken()).append((".0.")).
            append(swTok.nextToken()).toString();
            // A fresh tokenizer is needed because the three nextToken calls above have already
            // drained the first one.
            swTok = new StringTokenizer (str, ".");
        }   // end if
        
        return swTok;
    }   // end getTokenizedSwVersion


    /**
     * Is the response from the NWS ok.
     * If true, we can iterate through the nws response elements and process the
     * results in a generic way.
     * 
     * @param rsp Response and response elements from the NWS call to check.
     * @param problemElements  A hashmap of the items that had a problem. The
     *  key to the hashmap is the new Integer(i) where i is the response 
     *  element's number from the CommonResponse.
     *  
     * @return Is the response ok to parse through.
     */
    public static final boolean isNwsResponseOk(BaseResponse rsp, HashMap problemElements)
    {
        boolean ok = true;
        CommonResponseElement respElem;
        OperationStatus opStat;
        HashMap errAttrList;

        // A null response skips both checks below and returns false without touching
        // problemElements.
        if (rsp == null) {
            ok = false;
        }
        
        // First check the overall NWS status
        if (ok && (opStat = rsp.getOverallStatus()) != null) {
            // An overall status other than SUCCESS fails the whole response before any element is
            // looked at, so problemElements stays untouched. A null overall status is not a
            // failure and leaves the verdict to the elements.
            if (opStat.getStatus() != OperationStatus.SUCCESS) {
                ok = false;
            }
        }
        if(ok) {
            // Every element must be ok
            for (int x = 0; x < rsp.size(); x++) {
                // Elements are fetched by position from 0 to size()-1, not through getKeys, and a
                // null element at a position is skipped without counting against the response.
                if ((respElem = (CommonResponseElement)rsp.getResponseElement(x)) == null) {
                    continue;
                }
                boolean elemOk = true;
                // An element with no status counts as ok. One with SUCCESS still fails if it
                // carries any error attributes.
                if ((opStat = respElem.getStatus()) != null) {
                    if (opStat.getStatus() != OperationStatus.SUCCESS) {
                        elemOk = false;
                    } else {
                        if ((errAttrList = respElem.getErrAttrList()) != null &&
                                !errAttrList.isEmpty()) {
                            elemOk = false;
                        }
                    }
                }
                ok = ok && elemOk;
                // Once ok goes false it stays false, but only elements that failed are put into
                // problemElements.
                if (!elemOk && problemElements != null) {
                    // The loop keeps going after a failure, so every failing position is recorded,
                    // not just the first.
                    problemElements.put(new Integer(x), respElem);
                    Debug.trace("ConfigService", 2, new StringBuffer
                            (" error found in response from NWS - iteration ").
                            append(x).toString());
                }
            }
        }
        return ok;
    }
    
    /**
     * Method to update or add the passed CommonResponseElement to a 
     * CommonResponse, keeping one response element per data.
     * @param key index of key in request that corresponds to the response
     * @param rspElement Response element that we want add into the response
     * @param response A commonresponse that will get appened with the response
     *  element.
     */
    public static final void updateOverallResponseElement(Integer key, 
                                                CommonResponseElement rspElement,
                                                CommonResponse response)
    {
        // Check if we already have an element for this data
        CommonResponseElement elem = response.getCommonResponseElement(key);
        // rspElement and response must both be non-null, since each is dereferenced before any
        // check.
        OperationStatus os = rspElement.getStatus();
        
        // An existing element keeps its own data and takes only the passed element's status and
        // error attribute list, through its setters.
        if (elem != null) {
            // Update elem
            elem.setStatus(os);
            elem.setErrAttrList(rspElement.getErrAttrList());
            
        } else {
            // No element for this key yet: add the passed one
            BaseData nwsData = rspElement.getData();
            // copyCurrentAttrValuesToOld is called only when the element is new, never on an
            // update; the passed element's data must be non-null here.
            nwsData.copyCurrentAttrValuesToOld();
            response.addCommonResponseElement(key, rspElement);
        }
    } // end updateOverallResponseElement
    
    /**
     * helper method to pick out the first actual operationStatus error from
     * 
     * @param rsp error reponse that we got form the transaction
     * 
     * @return String the errorName of the operationStatus
     */
    public static final String getFirstRealErrorName(CommonResponse rsp)
    {
        // Returns the error name of whichever status getFirstRealOperationStatus picks, so rsp and
        // its overall status must be non-null.
        return getFirstRealOperationStatus(rsp).getErrorName();
    }
    
    
    /**
     * helper method to pick out the first actual operationStatus error from
     * 
     * @param rsp error reponse that we got form the transaction
     * 
     * @return OperationStatus of from the rsp element
     */
    public static final OperationStatus getFirstRealOperationStatus(CommonResponse rsp)
    {
        // Starts from the overall status and looks deeper only when that status fails isOk, the
        // response has elements, and its error name is COMMON_FAILURE, COMMON_PARTIAL or
        // COMMON_WARNING. It then returns the first element status, in getKeys order, whose name
        // is none of those three nor COMMON_SUCCESS, and falls back to the overall status when
        // there is none. Example: overall COMMON_FAILURE with elements COMMON_SUCCESS then
        // CS_INVALID_RANGE yields the CS_INVALID_RANGE status.
        OperationStatus os = rsp.getOverallStatus();
        String str =  os.getErrorName();
        OperationStatus retOS =  os;
        if (! isOk(os)  &&
            (rsp.size() > 0) &&
            ("COMMON_FAILURE".equals(str) ||
            "COMMON_PARTIAL".equals(str) ||
            "COMMON_WARNING".equals(str) )) {
           String errName = null;
            Iterator iter = rsp.getKeys();
            while (iter.hasNext()) {
                Integer key = (Integer)iter.next();
                CommonResponseElement elem = 
                                            rsp.getCommonResponseElement(key);
                OperationStatus eos = elem.getStatus();
                errName = eos.getErrorName();
                // An element whose error name is null also passes this test, because equals on a
                // literal returns false for null, so that element's status is returned.
                if (!"COMMON_FAILURE".equals(errName) &&
                    !"COMMON_SUCCESS".equals(errName) &&
                    !"COMMON_PARTIAL".equals(errName) && 
                    !"COMMON_WARNING".equals(errName) ) {
                    retOS = eos;
                    break;
                }
            }
        }
        return retOS;
    }

    /**
     * True when str2 occurs anywhere inside str1, by String.indexOf; str1 must be non-null. The
     * match is by substring, not by version fields, so "1.2.15" and "11.2.1" both contain "1.2.1".
     */
    public static final boolean isPartOf (String str1, String str2){
        boolean result = false;
        int index = str1.indexOf (str2);
        if (index >= 0){
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    
    /**
     * method to make a CommonRequestElement for an interface metadata search
     * in the NWS. Based on the device, different types of psuedoData objects
     * are created.
     * @param physicalData CSPhysicalData object to make the request from
     * @param isSubPort true if the data is a subport false if its not
     * @param version software version of the device
     * 
     * @return CommonRequestElement to send to the NWS
     */
    public static final CommonRequestElement makeInterfaceReqElement (
            CSPhysicalData physicalData,
            boolean isSubPort, String version)
    {
        CommonRequestElement reqElem = null;
        // Both pseudo data forms get the same shelf, slot, port and subport indices, and only the
        // new form also carries ifType and ifTypeExtension. The device type and version tested
        // below decide which form goes into the request.
        CSInterfacePseudoData pseudoData_old = new CSInterfacePseudoData();
        CSInterfaceTypeExtPseudoData pseudoData_new = 
                                    new CSInterfaceTypeExtPseudoData ();
        // The handle chain must run physical, card, shelf upward, with one extra physical level
        // for a subport, or the casts below throw ClassCastException.
        DeviceHandle deviceHandle = (DeviceHandle)
                                physicalData.getEntityHandle().getHandle(
                                                            "Device");
        PhysicalHandle phyHandle = 
                (PhysicalHandle)physicalData.getEntityHandle();
        // For a port, the subport index is 0 with its old value set to -1 in both forms, and the
        // physical handle stays on the port itself.
        if (!isSubPort) {
            pseudoData_old.setSubPortIndex(0);
            pseudoData_new.setSubPortIndex(0);
            // clear the old value
            pseudoData_old.getSubPortIndex().setOldValue(-1);
            pseudoData_new.getSubPortIndex().setOldValue(-1);
        } else {
            // For a subport, the handle's own physical id is the subport index. The handle then
            // moves up to the parent port, so the port, card and shelf indices below come from the
            // right levels.
            int subPortIndex = phyHandle.getPhysicalId().
                                    getCurrentValue();
            pseudoData_old.setSubPortIndex(subPortIndex);
            pseudoData_new.setSubPortIndex(subPortIndex);
            phyHandle = (PhysicalHandle)phyHandle.getParentHandle();
        }           
        
        // Both forms take the port index from the handle chain here; some device branches below
        // overwrite it in the new form.
        pseudoData_old.setPortIndex(phyHandle.getPhysicalId().getCurrentValue());
        pseudoData_new.setPortIndex(phyHandle.getPhysicalId().getCurrentValue());
        CardHandle cardHandle = (CardHandle)phyHandle.getParentHandle();
        pseudoData_old.setSlotIndex(
                        cardHandle.getCardId().getCurrentValue());
        pseudoData_new.setSlotIndex(
                        cardHandle.getCardId().getCurrentValue());
        ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getParentHandle();
        pseudoData_old.setShelfIndex (
                shelfHandle.getShelfId().getCurrentValue());
        pseudoData_new.setShelfIndex (
                shelfHandle.getShelfId().getCurrentValue());
        pseudoData_new.setIfType(physicalData.
                                    getIfType().getCurrentValue());
        pseudoData_new.setIfTypeExtension (physicalData.getIfTypeExtension().getCurrentValue());        
        // Both forms ask the NWS only for ifIndex, starting from ifIndex -1, and the same Vector
        // object is passed to both setters.
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("ifIndex");
        pseudoData_old.setNwsAttrList(nwsAttrList);
        pseudoData_old.setIfIndex(-1);
        pseudoData_new.setNwsAttrList(nwsAttrList);
        pseudoData_new.setIfIndex(-1);
        // The branches are tried in order and the first device match wins. This branch and the BAN
        // branch replace the handle-derived port index with the data's ifTypePortId.
        if (TypeUtils.isMALC(deviceHandle) || TypeUtils.isMxK(deviceHandle) ||
            TypeUtils.isRaptor(deviceHandle)) {
            // MALC, MxK and Raptor take the port index from the ifType port id
            Debug.trace ("ConfigService", 3,
                            new StringBuffer
                            ("MALC with version-->").append(version).toString());
            pseudoData_new.setPortIndex(physicalData.getIfTypePortId().
                                           getCurrentValue());
            reqElem = new CommonRequestElement(pseudoData_new);
        }
        else if (ZMSObjectTypes.isS100ADevice (deviceHandle))
        {
            // S100A versions 1.2.1 and 1.2.2 use the old pseudo data
            Debug.trace ("ConfigService", 3,
                    new StringBuffer
                    ("S100A with version-->").append(version).toString());
            // version must be non-null for this branch and the ZEdge branch, since isPartOf calls
            // indexOf on it. Example: "1.2.2" picks the old form, while "1.3.0" picks the new one
            // with the handle-derived port index.
            if (isPartOf (version, "1.2.1") || isPartOf (version, "1.2.2"))
            {
                reqElem = new CommonRequestElement(pseudoData_old);
            } else {
                reqElem = new CommonRequestElement(pseudoData_new);
            }   // end inner else
        }   // end else if S100A
        else if (ZMSObjectTypes.isBANDevice (deviceHandle))
        {
            Debug.trace ("ConfigService", 3,
                    new StringBuffer
                    ("BAN with version-->").append(version).toString());
                       
            pseudoData_new.setPortIndex(physicalData.
                    getIfTypePortId().getCurrentValue());
            reqElem = new CommonRequestElement(pseudoData_new);
        }   // end else if BAN
        else if (ZMSObjectTypes.isZEdgeDevice (deviceHandle))
        {            
            Debug.trace ("ConfigService", 3,
                    new StringBuffer
                    ("ZEdge with version-->").append(version).toString());
            // ZEdge 1.3.x versions use the old pseudo data
            if (isPartOf (version, "1.3."))
            {
                // Any version containing "1.3." takes the old form, so "1.3.4" uses pseudoData_old
                // while "2.0.1" uses pseudoData_new; both keep the handle-derived port index.
                reqElem = new CommonRequestElement (pseudoData_old);
            } else {
                reqElem = new CommonRequestElement (pseudoData_new);
            }   // end else
        }   // end ZEdge 
        else {
            // Devices matching none of the checks above get the new form, with the port index
            // taken from the handle chain.
            reqElem = new CommonRequestElement(pseudoData_new);
        }   // end else
        return reqElem;
    }   // end makeInterfaceReqElement

    
    /**
     * Get the ifIndex from the NWS search if response
     * @param rsp The responne from an NWS metadata search for interface data.
     * 
     * @return hashtable of keys for the phyid and the ifindes (ex. 2.2.1 , 12345)
     */
    public static final Hashtable getIfIndex(CommonResponse rsp) 
            throws ZMSException
    {
        // Maps each element's physical id, turned into a string by getCurrentValueAsString, to the
        // ifIndex in that element's data. Every element's data must be a CSPhysicalData whose
        // handle is a PhysicalHandle.
        Iterator iter = rsp.getKeys();
        Integer key = null;
        CommonResponseElement rspElement = null;
        CSPhysicalData phyData = null;
        PhysicalHandle phyHandle = null;
        // Make the hashtable 1 element greater than the # of elements
        Hashtable indexHT = new Hashtable (rsp.size() + 1, 1.0f);
        try {
            while (iter.hasNext())
            {
                key = (Integer) iter.next();
                rspElement = rsp.getCommonResponseElement(key);
                phyData = (CSPhysicalData) rspElement.getData();
                phyHandle = (PhysicalHandle) phyData.getHandle();
                // Two elements with the same physical id string leave only the later one's
                // ifIndex. Hashtable throws NullPointerException on a null key or value, and the
                // catch below turns that into a ZMSException.
                indexHT.put (phyHandle.getPhysicalId().getCurrentValueAsString(),
                        phyData.getIfIndex()); 
            }
        } catch (Exception e) {
            // Any failure, including a bad cast, ends the whole call with no partial table, and
            // the new ZMSException carries only the original message.
            throw new ZMSException (e.getMessage());
        }
        return indexHT;
    }   // end getIfIndex()
    
    /*
     * create a CommonResponseElement that contains a failure for the 
     * specified entity
     */
    public static final CommonResponseElement createProcessFailure(
            CSEntityData data, String msg)
    {
        // Logs msg at trace level 1 and wraps data in an element with FAILURE and COMMON_FAILURE,
        // ready for the caller to add to a response under its own key.
        Debug.trace("ConfigService", 1, msg);
        OperationStatus status = new OperationStatus(
                OperationStatus.FAILURE,
                "COMMON_FAILURE");
        return new CommonResponseElement(status, data);
    }
    
    
    /*
     * validate the mandatory attributes for the data elements in the
     * given request.  If mandatory attributes are missing, then add an
     * element to the response.  Data elements with missing attributes
     * are moved from the request to the response.
     */
    public static final void validateAttrs(
            String[] manvars,
            String[] optvars,
            CommonRequest req,
            CommonResponse resp)
    {
        // ensure that we have non-null input params
        if ((req == null) || (resp == null))
        {
            // Returning here leaves every request element in place and the response status
            // unchanged.
            return;
        }

        CommonRequestElement reqElement = null;
        CommonResponseElement respElement = null;
        Integer key = null;
        CSEntityData data = null;
        Hashtable table = null;
        OperationStatus status = null;
        OperationStatus attrstat = null;
        boolean errors = false;
        boolean found = false;

        // walk through each data element, looking for missing attrs
        Iterator iter = req.getKeys();
        while (iter.hasNext())
        {
            // get the next data from the request
            key = (Integer)iter.next();
            reqElement = req.getCommonRequestElement(key);
            try {
                // A data object that is not a CSEntityData is logged and skipped, and it stays in
                // the request as if it had passed.
                data = (CSEntityData)reqElement.getData();
            } catch (Exception e) {
                Debug.trace("ConfigService", 1,
                    new StringBuffer("Error getting data from request: ")
                        .append(e).toString());
                continue;
            }

            // init a response element
            respElement = null;

            // get the attrs in the given data
            table = data.makeDataAttrList();

            // ensure the mandatory attrs are present
            int count = manvars.length;
            // manvars must be non-null, and an empty array means no mandatory attrs. An attr
            // counts as present if its name is a key in the table from makeDataAttrList.
            for (int i = 0; i < count; i++)
            {
                if (!table.containsKey(manvars[i]))
                {
                    errors = true;
                    // One response element per data element is created on the first problem and
                    // shared by all later problems of that data, with the code CS_MISSING_ATTR.
                    // Example: manvars {"a","b","c"} with only "a" present gives one element
                    // holding err attrs b and c, each CS_MANDATORY_MISSING.
                    if (respElement == null)
                    {
                        status = new OperationStatus(
                               OperationStatus.FAILURE,
                               "CS_MISSING_ATTR");
                        respElement = new CommonResponseElement(status, data);
                    }

                    // for each missing attr, add it to the response for this data
                    attrstat = new OperationStatus(
                            OperationStatus.FAILURE,
                            "CS_MANDATORY_MISSING");
                    respElement.addErrAttr(manvars[i], attrstat);
                    Debug.trace("ConfigService", 1,
                            new StringBuffer("Missing mandatory attr: ")
                            .append(manvars[i]).toString());
                }
            }

            // need at least one optional present
            if (optvars != null)
            {
                // A null optvars skips this check, while a non-null empty array finds nothing and
                // so counts as missing.
                count = optvars.length;
                found = false;
                for (int i = 0; i < count; i++)
                {
                    if (table.containsKey(optvars[i]))
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    errors = true;
                    if (respElement == null)
                    {
                        status = new OperationStatus(
                               OperationStatus.FAILURE,
                               "CS_MISSING_ATTR");
                        respElement = new CommonResponseElement(status, data);
                    }

                    // list the missing optional attrs in the status details
                    attrstat = new OperationStatus(
                            OperationStatus.FAILURE,
                            "CS_OPTIONAL_MISSING");
                    for (int i = 0; i < count; i++)
                    {
                        // Details list every optional name joined by ", ", so three names x, y, z
                        // become "x, y, z", with no separator after the last.
                        attrstat.addDetails(optvars[i]);
                        if (i < (count - 1))
                        {
                            attrstat.addDetails(", ");
                        }
                    }
                    Debug.trace("ConfigService", 1,
                            new StringBuffer("Missing optional attr: ")
                            .append(attrstat.getDetails()).toString());
                }
            }

            // if there are any error elements for this data, add it to the resp
            if (respElement != null)
            {
                // Iterator.remove is the only way to drop an entry while iterating, and the
                // response element is then added under the same key the request used.
                iter.remove();
                resp.addCommonResponseElement(key, respElement);
            }
        }

        if (errors)
        {
            // rollupStatus runs only when some data failed, so a fully valid request leaves the
            // response's overall status as it was.
            resp.rollupStatus();
        }
    }



    /**
     * Checks each attribute of the request element's data against its metaHash entry, keyed by
     * attribute name, and returns a new response element. The element starts as SUCCESS with
     * COMMON_SUCCESS and switches to FAILURE with COMMON_FAILURE on any problem; nothing switches
     * it back. Every problem is kept as an err attr under the attr's name, so callers see all of
     * them, not just the first.
     */
    public static CommonResponseElement mdValidateRange (
            CommonRequestElement req, 
            Hashtable metaHash,
            SessionData sessionId, 
            boolean offline,
            byte reqType)
    {
        Debug.trace("ConfigService", 3,
                    "CSBLOperUtil.mdValidateRange begin");

        BaseData data = req.getData();
        CommonResponseElement resp = new CommonResponseElement(data);
        OperationStatus os = resp.getStatus();
        os.setStatus(OperationStatus.SUCCESS);
        os.setErrorName("COMMON_SUCCESS");
        Hashtable attrList = data.makeDataAttrList();

        String attrName = null;
        ZAnyType reqItem = null;
        DSMetaData metaItem = null;

        Enumeration reqEnum = attrList.keys();
        while(reqEnum.hasMoreElements()) 
        {
            attrName = (String)reqEnum.nextElement();

            reqItem = (ZAnyType) attrList.get(attrName);

            metaItem = (DSMetaData)metaHash.get(attrName);

            boolean checkRange = false;

            if (metaItem != null)
            {
                int access = metaItem.getAccessType();
                // Only access types 2 and 3 are range checked, and any other access type is logged
                // and skipped. On MODIFY an attr whose hasChanged is false is skipped as well, so
                // only values the request changes are checked.
                if (2 != access && 3 != access)
                {
                    Debug.trace ("ConfigService", 3, 
                                new StringBuffer("Not range validating: ").
                                append(attrName).toString());
                } else {
                    checkRange = true;
                    if (reqType == ZMSRequestTypes.MODIFY
                        && !reqItem.hasChanged())
                    {
                        checkRange = false; 
                    }
                }
            } else  {
                // Attrs without metadata are reported unless their names start with one of these
                // prefixes; this is a prefix match, so any name beginning with them is exempt, not
                // only exact names.
                if (!attrName.startsWith("template") &&
                    !attrName.startsWith("bond") &&
                    !attrName.startsWith("ima") &&
                    !attrName.startsWith("pseudoDev") &&
                    !attrName.startsWith("cpe") &&
                    !attrName.startsWith("etherOamProfileId"))
                {
                    // BondGroupAlarmConfig data and "name" attrs are not
                    // reported as missing metadata
                    String dataType="";
                    if(data != null)
                        dataType=data.getTypeAsString();
                    
                    // This overload also exempts every attr of BondGroupAlarmConfig data and any
                    // attr named exactly "name".
                    if(dataType.equals("BondGroupAlarmConfig") || attrName.equals("name"))
                        {
                            //Ignore it
                        }
                    else
                        {
                            OperationStatus status = new OperationStatus(
                                    OperationStatus.FAILURE,
                                    "CS_ATTR_MISSING_METADATA");
                            status.addDescriptionTag(attrName);
                            Debug.trace ("ConfigService", 1, status);
                            resp.addErrAttr(attrName, status);
                            os.setStatus(OperationStatus.FAILURE);
                            os.setErrorName("COMMON_FAILURE");
                        }
                }
            }

            if (checkRange)
            {
                // check the range of the attr
                String minValue = metaItem.getMinValue();
                String maxValue = metaItem.getMaxValue();
                // metaItem is non-null here, because checkRange is only set in the metadata
                // branch. Any Boundary state other than 0 is a CS_INVALID_RANGE failure, described
                // by name, current value, min and max in that order.
                Boundary valid = reqItem.validateRange (minValue, maxValue); 
                int state = valid.getState();
                if (0 != state)
                {
                    OperationStatus status = new OperationStatus(
                            OperationStatus.FAILURE,
                            "CS_INVALID_RANGE");
                    status.addDescriptionTag(attrName);
                    status.addDescriptionTag(reqItem.getCurrentValueAsString());
                    status.addDescriptionTag(minValue);
                    status.addDescriptionTag(maxValue);
                    Debug.trace ("ConfigService", 1, status);
                    resp.addErrAttr(attrName, status);
                    os.setStatus(OperationStatus.FAILURE);
                    os.setErrorName("COMMON_FAILURE");
                }
            }
        }
        Debug.trace ("ConfigService", 3,
                     "CSBLOperUtil.mdValidateRange end");
        return resp;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Range validation of a request element that also rejects changes to
    // read-create attributes on a set
    ////////////////////////////////////////////////////////////////////////////

    public static CommonResponseElement mdValidateRange (
            CommonRequestElement req, 
            Hashtable metaHash,
            SessionData sessionId, 
            boolean offline,
            byte reqType,
            boolean checkIfReadCreatesAreModified)
    {
        // Follows the same steps as the first overload with two differences. On MODIFY, a changed
        // attr with access type 3 is rejected with CS_MOD_ATTR_DISALLOWED, and an attr named
        // "name" is not exempt from the missing-metadata report.
        Debug.trace("ConfigService", 3,
                    "CSBLOperUtil.mdValidateRange begin");

        BaseData data = req.getData();
        CommonResponseElement resp = new CommonResponseElement(data);
        OperationStatus os = resp.getStatus();
        os.setStatus(OperationStatus.SUCCESS);
        os.setErrorName("COMMON_SUCCESS");
        Hashtable attrList = data.makeDataAttrList();

        String attrName = null;
        ZAnyType reqItem = null;
        DSMetaData metaItem = null;

        Enumeration reqEnum = attrList.keys();
        while(reqEnum.hasMoreElements()) 
        {
            attrName = (String)reqEnum.nextElement();

            reqItem = (ZAnyType) attrList.get(attrName);

            metaItem = (DSMetaData)metaHash.get(attrName);

            boolean checkRange = false;

            if (metaItem != null)
            {
                int access = metaItem.getAccessType();
                if (reqType == ZMSRequestTypes.MODIFY && 
                     3 == access && reqItem.hasChanged())
                {
                    OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
                                                                 "CS_MOD_ATTR_DISALLOWED");
                    status.addDescriptionTag(attrName);
                    Debug.trace ("ConfigService", 1, status);
                    resp.addErrAttr(attrName, status);
                    os.setStatus(OperationStatus.FAILURE);
                    os.setErrorName("COMMON_FAILURE");
                    // For access type 3 the block just below sets checkRange true again when the
                    // value has changed, so such an attr is still range checked as well.
                    checkRange = false;
                }
                if (2 != access && 3 != access)
                {
                    Debug.trace ("ConfigService", 3, 
                                new StringBuffer("Not range validating: ").
                                append(attrName).toString());
                } else {
                    checkRange = true;
                    if (reqType == ZMSRequestTypes.MODIFY
                        && !reqItem.hasChanged())
                    {
                        checkRange = false; 
                    }
                }
            } else  {
                // BondGroupAlarmConfig data is not reported as missing metadata
                if (!attrName.startsWith("template") &&
                    !attrName.startsWith("bond") &&
                    !attrName.startsWith("ima") &&
                    !attrName.startsWith("pseudoDev") &&
                    !attrName.startsWith("cpe") &&
                    !attrName.startsWith("etherOamProfileId") &&
                    (data == null || !data.getTypeAsString().equals("BondGroupAlarmConfig")))
                {
                            OperationStatus status = new OperationStatus(
                                    OperationStatus.FAILURE,
                                    "CS_ATTR_MISSING_METADATA");
                            status.addDescriptionTag(attrName);
                            Debug.trace ("ConfigService", 1, status);
                            resp.addErrAttr(attrName, status);
                            os.setStatus(OperationStatus.FAILURE);
                            os.setErrorName("COMMON_FAILURE");
                }
            }

            if (checkRange)
            {
                // check the range of the attr
                String minValue = metaItem.getMinValue();
                String maxValue = metaItem.getMaxValue();
                Boundary valid = reqItem.validateRange (minValue, maxValue); 
                int state = valid.getState();
                if (0 != state)
                {
                    OperationStatus status = new OperationStatus(
                            OperationStatus.FAILURE,
                            "CS_INVALID_RANGE");
                    status.addDescriptionTag(attrName);
                    status.addDescriptionTag(reqItem.getCurrentValueAsString());
                    status.addDescriptionTag(minValue);
                    status.addDescriptionTag(maxValue);
                    Debug.trace ("ConfigService", 1, status);
                    resp.addErrAttr(attrName, status);
                    os.setStatus(OperationStatus.FAILURE);
                    os.setErrorName("COMMON_FAILURE");
                }
            }
        }
        Debug.trace ("ConfigService", 3,
                     "CSBLOperUtil.mdValidateRange end");
        return resp;
    }


    ////////////////////////////////////////////////////////////////////////////
    // This method can be used to do range validation against a response element   
    ////////////////////////////////////////////////////////////////////////////

    public static CommonResponseElement mdValidateRange (
            CommonResponseElement resp, 
            BaseData data, 
            String service, 
            Hashtable metaHash,
            SessionData sessionId, 
            boolean offline,
            byte reqType)
    {
        // Writes into the response element the caller passes in rather than a new one. It first
        // resets that element's status to SUCCESS with COMMON_SUCCESS, so any earlier status value
        // on it is overwritten before checking begins.
        Debug.trace("ConfigService", 3,
                    "CSBLOperUtil.mdValidateRange begin");

        OperationStatus os = resp.getStatus();
        os.setStatus(OperationStatus.SUCCESS);
        os.setErrorName("COMMON_SUCCESS");
        Hashtable attrList = data.makeDataAttrList();

        String attrName = null;
        ZAnyType reqItem = null;
        DSMetaData metaItem = null;
        // An attr named "name" is exempt from the missing-metadata report only for data whose type
        // TypeUtils.isDynOmciObject accepts. In this overload, BondGroupAlarmConfig data gets no
        // special case.
        boolean on = TypeUtils.isDynOmciObject(data.getTypeAsString());
        
        Enumeration reqEnum = attrList.keys();
        while(reqEnum.hasMoreElements()) 
        {
            attrName = (String)reqEnum.nextElement();

            reqItem = (ZAnyType) attrList.get(attrName);

            metaItem = (DSMetaData)metaHash.get(attrName);

            boolean checkRange = false;

            if (metaItem != null)
            {
                int access = metaItem.getAccessType();
                if (2 != access && 3 != access)
                {
                    Debug.trace ("ConfigService", 3, 
                                new StringBuffer("Not range validating: ").
                                append(attrName).toString());
                } else {
                    checkRange = true;
                    if (reqType == ZMSRequestTypes.MODIFY
                        && !reqItem.hasChanged())
                    {
                        checkRange = false; 
                    }
                }
            } else  
            {
                // the "name" attr of dynamic OMCI objects has no metadata
                if ( !(on && attrName.equals("name")) &&
                     !attrName.startsWith("template") &&
                    !attrName.startsWith("bond") &&
                    !attrName.startsWith("ima") &&
                    !attrName.startsWith("pseudoDev") &&
                    !attrName.startsWith("cpe") &&
                    !attrName.startsWith("etherOamProfileId"))
                {
                    OperationStatus status = new OperationStatus(
                            OperationStatus.FAILURE,
                            "CS_ATTR_MISSING_METADATA");
                    status.addDescriptionTag(attrName);
                    Debug.trace ("ConfigService", 1, status);
                    resp.addErrAttr(attrName, status);
                            os.setStatus(OperationStatus.FAILURE);
                            os.setErrorName("COMMON_FAILURE");
                } // if

            }

            if (checkRange)
            {
                // check the range of the attr
                String minValue = metaItem.getMinValue();
                String maxValue = metaItem.getMaxValue();
                Boundary valid = reqItem.validateRange (minValue, maxValue); 
                int state = valid.getState();
                // Same rule as the other overloads: any nonzero Boundary state fails the attr and
                // the whole element.
                if (0 != state)
                {
                    OperationStatus status = new OperationStatus(
                            OperationStatus.FAILURE,
                            "CS_INVALID_RANGE");
                    status.addDescriptionTag(attrName);
                    status.addDescriptionTag(reqItem.getCurrentValueAsString());
                    status.addDescriptionTag(minValue);
                    status.addDescriptionTag(maxValue);
                    Debug.trace ("ConfigService", 1, status);
                    resp.addErrAttr(attrName, status);
                    os.setStatus(OperationStatus.FAILURE);
                    os.setErrorName("COMMON_FAILURE");
                }
            }
        }
        Debug.trace ("ConfigService", 3,
                     "CSBLOperUtil.mdValidateRange end");
        return resp;
    } // end mdValidateRange

    // Checks if a CommonRequest has a CommonRequestElement with a data
    // of type "parent" 
    public static boolean checkForParent (CommonRequest req, String parent)
    {
        // Returns true at the first element whose handle type string contains parent, stopping the
        // scan there; an empty request returns false.
        boolean found = false;
        CommonRequestElement elem = null;
        Integer key =  null;
        Iterator list = req.getKeys();
        while (list.hasNext()) {
            key = (Integer)list.next();
            elem = req.getCommonRequestElement(key);
            found = checkForParent (elem, parent);
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Substring test on the handle's getTypeString, so a parent of "Card" matches any type string
     * containing "Card" anywhere. The element's handle must be an EntityHandle, and parent must be
     * non-null.
     */
    public static boolean checkForParent (CommonRequestElement elem,
                                                 String parent)
    {
        boolean found = false;
        EntityHandle handle = (EntityHandle) elem.getHandle();
        String hdl = handle.getTypeString();
        int index = hdl.indexOf(parent);
        if (index >= 0) {
            found = true;
        }
        return found;
    }
}
