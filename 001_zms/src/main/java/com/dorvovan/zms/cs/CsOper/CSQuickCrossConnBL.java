/*
 * Adds ATM VC crossconnects for each element of a quick-crossconnect request. An element either
 * names two existing VCLs, or gives port numbers, VPI/VCI pairs and traffic descriptors from which
 * two OtherVcl endpoints are built from the default template. In the second case the port's
 * Physical and ATM logical records are looked up, the VPI/VCI pairs are checked as unused, the
 * VCLs are added (and rolled back if that fails), and only then is the crossconnect added over
 * them. Per-element working state (the two VCLs, the crossconnect prototype, the physical records
 * and the VCL add response) lives in instance fields shared by the helper methods, so they must
 * run in the order defaultAddOper calls them. Modify and delete requests are rejected outright.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSQuickCrossConnData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Hashtable;
import java.util.Iterator;

public class CSQuickCrossConnBL extends CSBLOper
{


    /**
     * Performs no checks of its own; the quick add is validated piecewise in createPvcs,
     * checkForPvcs and the crossconnect business logic it delegates to.
     */
    protected void defaultValidateForAdd() throws ZMSException 
    {
    }
    

    /*
     * Adds a crossconnect for each request element, either from the supplied
     * VCLs or from VCLs created out of the default template.
     */    
    protected void defaultAddOper() throws ZMSException 
    {
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.defaultAddOper() begin");
        
        Integer key = null;
        CommonRequestElement reqElem = null;
        CSQuickCrossConnData cconn = null;
        
        // The response is emptied once, before the loop, so error elements added for a key below
        // are the only entries from this operation until a crossconnect add replaces the response.
        response.clear();
        
        // Elements are processed in key order, and the first failure throws COMMON_FAILURE, so
        // elements after a failing one are never attempted.
        Iterator keys = request.getKeys();
        // now create a crossconnect for each
        while (keys.hasNext())
        {
            key = (Integer) keys.next();
            
            try 
            {
                reqElem = request.getCommonRequestElement(key);
                // A data object that is not a CSQuickCrossConnData fails the cast here and ends
                // the whole operation with COMMON_FAILURE.
                cconn = (CSQuickCrossConnData)reqElem.getData(); 
            } 
            
            catch (Exception e) {
                Debug.trace("ConfigService", 1, "VcCrossConn Casting problems:");                
                Debug.katch("ConfigService", e);                            
                throw new ZMSException("COMMON_FAILURE");
            }
            
            DeviceHandle dh = (DeviceHandle)cconn.getHandle();
            // The group id is stored in a field because createPvcs later uses it to build the VCL
            // handles.
            group = dh.getGroupId().getCurrentValue();
            
            // create prototype of XC we need to add. We don't want to add it unless its
            // attach Vcls are also added successfully.
            ATMVcCrossConnHandle handle = new ATMVcCrossConnHandle(dh, group, 0);
                
            // A fresh crossconnect prototype is made per element; its handle id is 0, and the
            // helpers below fill in its name, ifIndexes and VPI/VCI before it is sent.
            ccdata = new CSATMVcCrossConnData(handle);
            ccdata.createAllAttributes();
            
            // set up admin status
            ZInteger zadmin = cconn.getAdminStatus();
            // When the element has no admin status, the value from the adminStatus field is used,
            // which is 2 until an earlier element in this request supplied one.
            if( zadmin != null )
                adminStatus = zadmin.getCurrentValue();
            ccdata.setAdminStatus(adminStatus);
            
            CSVclAtmEndPointData pvc1 = cconn.getUpstreamPvc();
            CSVclAtmEndPointData pvc2 = cconn.getDownstreamPvc();
            // Exactly three cases follow: neither VCL given (build both from the template), both
            // given (use them as is), or only one given (rejected with CS_MISSING_CC_PVCS).
            if(pvc1 == null && pvc2 == null)
            {
                // no pvcs supplied, so create defaults.
                try {
                    ZString zname = cconn.getName();
                    if(zname != null)
                    {
                        String name = zname.getCurrentValue();
                        // The name is set before createPvcs because createPvcs reads it from
                        // ccdata to name the new VCLs.
                        ccdata.setName(name);
                    }
                        
                    // Order matters: createPvcs fills the uppvc, downpvc and physical fields,
                    // addPvcs sends them to the device and replaces them with the added versions,
                    // and addCrossConnect then attaches those as children.
                    createPvcs(cconn);
                    addPvcs(key);
                    addCrossConnect();
                }
                catch(ZMSException e)
                {
                    // setup so response message goes into return vector.
                    OperationStatus os = new OperationStatus(e);
                    // The failed element is reported with the partly built crossconnect data so
                    // the caller can see which element failed and why, while the thrown exception
                    // carries only COMMON_FAILURE.
                    CommonResponseElement elem = new CommonResponseElement( os, ccdata );
                    response.addCommonResponseElement(key, elem);
                    throw new ZMSException("COMMON_FAILURE");
                }
            }
            else if(pvc1 != null && pvc2 != null)
            {
                // use the pvcs to create cc
                try {
                    ZString zname = cconn.getName();
                    if(zname != null)
                    {
                        String name = zname.getCurrentValue();
                        ccdata.setName(name);
                    }
                    
                    addCrossConnect(pvc1, pvc2);
                    // The in-use events are raised only after addCrossConnect returns without
                    // throwing; for template-built VCLs the events come from the VCL add response
                    // instead.
                    generateVCLInUseEvent(pvc1, pvc2);
                }
                catch(ZMSException e)
                {
                    // setup so response message goes into return vector.
                    OperationStatus os = new OperationStatus(e);
                    CommonResponseElement elem = new CommonResponseElement( os, ccdata );
                    response.addCommonResponseElement(key, elem);
                    // rethrow exception
                    throw new ZMSException("COMMON_FAILURE");
                }
            }
            else
            {
                // Only one of the two VCLs was supplied, so no crossconnect can be formed.
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_CC_PVCS");
                CommonResponseElement elem = new CommonResponseElement( os, ccdata );
                response.addCommonResponseElement(key, elem);
                // rethrow exception
                throw new ZMSException("COMMON_FAILURE");
            }
        }
        
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.defaultAddOper() end");
    }


    /**
     * Builds the upstream and downstream OtherVcl data from the default template and the element's
     * port, VPI/VCI and traffic descriptor values, and copies the matching ifIndex and VPI/VCI
     * onto the crossconnect (upstream as the hi side, downstream as the low side). It leaves
     * uppvc, downpvc, upphys, downphys and the rel strings set for addPvcs, and throws a
     * ZMSException naming the first missing or invalid input it meets.
     */
    public void createPvcs(CSQuickCrossConnData cconn) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.createPvcs() begin");   
        // validate device, upphysical & downphysical before using getvia
        DeviceHandle handle = (DeviceHandle)cconn.getEntityHandle();
        if(handle == null)
            throw new ZMSException("COMMON_INVALID_HANDLE");
            
        // validate the port/pvc info is valid
        ZInteger zupport = cconn.getUpstreamPort();
        ZInteger zdownport = cconn.getDownstreamPort();
        if( (zupport == null) || (zdownport == null))
            throw new ZMSException("CS_INVALID_PORT_NUM");
        int upport = zupport.getCurrentValue();
        int downport = zdownport.getCurrentValue();
        // Port numbers must be positive; zero or a negative value is rejected before any lookup.
        if( (upport <= 0) || (downport <= 0) )
            throw new ZMSException("CS_INVALID_PORT_NUM");
        
        // now get the physical info
        upphys = getPhysical(handle, upport);
        downphys = getPhysical(handle, downport);
        
        StringBuffer upbuf=new StringBuffer(64);
        StringBuffer downbuf=new StringBuffer(64);
        // The rel string is the physical entity's type string followed by
        // "-ATMLogical-OtherVclAtmEndPoint", with every ':' turned into '-'; for a type string
        // "A:B" the result is "A-B-ATMLogical-OtherVclAtmEndPoint".
        upbuf.append(upphys.getEntityHandle().getTypeString());
        upbuf.append("-ATMLogical-OtherVclAtmEndPoint");
        downbuf.append(downphys.getEntityHandle().getTypeString());
        downbuf.append("-ATMLogical-OtherVclAtmEndPoint");
        
        upRelString = upbuf.toString().replace(':', '-');
        downRelString = downbuf.toString().replace(':', '-');
        
        // now get ATM logical info
        CSATMLogicalData upatm = getATMLogical(upphys);
        CSATMLogicalData downatm = getATMLogical(downphys);
        
        // get default templates
        createPvcsFromDefaultTemplate();
        OtherVclAtmEndPointHandle otherhandle = 
            new OtherVclAtmEndPointHandle((ATMLogicalHandle)upatm.getHandle(), group, 0);
        
        otherhandle.setRelString(upRelString);
        uppvc.setHandle(otherhandle);
        // assign its iffIndex
        int upindex = upatm.getIfIndex().getCurrentValue();
        // The VCL's logical ifIndex is the ATM logical interface's ifIndex, not the port number
        // passed in.
        uppvc.setLogicalIfIndex(upindex);
        ccdata.setHiIfIndex(upindex);
        
        otherhandle = 
            new OtherVclAtmEndPointHandle((ATMLogicalHandle)downatm.getHandle(), group, 0);
        otherhandle.setRelString(downRelString);
        int downindex = downatm.getIfIndex().getCurrentValue();
        downpvc.setHandle(otherhandle);
        downpvc.setLogicalIfIndex(downindex);
        ccdata.setLowIfIndex(downindex);
        
        uppvc.setAdminStatus(1);
        downpvc.setAdminStatus(1);
        
        // now setup the uppvc vpi,vci, td
        ZInteger zupvpi = cconn.getUpstreamVpi();
        ZInteger zupvci = cconn.getUpstreamVci();
        ZInteger zdownvpi = cconn.getDownstreamVpi();
        ZInteger zdownvci = cconn.getDownstreamVci();
        ZInteger ztxtd = cconn.getTransmitTD();
        ZInteger zrxtd = cconn.getReceiveTD();
        // Traffic descriptors are checked before VPI/VCI, so a request missing both reports
        // CS_MISSING_TD.
        if((ztxtd == null) || (zrxtd == null))
            throw new ZMSException("CS_MISSING_TD");
        if( (zupvpi == null) || (zupvci == null) || (zdownvpi == null) || (zdownvci == null) )
            throw new ZMSException("CS_MISSING_VPIVCI");
        int upvpi = zupvpi.getCurrentValue();
        int upvci = zupvci.getCurrentValue();
        int downvpi = zdownvpi.getCurrentValue();
        int downvci = zdownvci.getCurrentValue();
        int txtd = ztxtd.getCurrentValue();
        int rxtd = zrxtd.getCurrentValue();
        
        // check if pvcs already in use
        checkForPvcs(cconn, upindex, upvpi, upvci, downindex, downvpi, downvci);
        
        uppvc.setTxTrafficDescrIndex(txtd);
        uppvc.setRxTrafficDescrIndex(rxtd);
        
        // The downstream descriptors are crossed over: with transmit TD 3 and receive TD 4, the
        // upstream VCL gets tx 3 / rx 4 and the downstream VCL gets tx 4 / rx 3.
        downpvc.setTxTrafficDescrIndex(rxtd);
        downpvc.setRxTrafficDescrIndex(txtd);
        
        // and now do vpi,vci
        uppvc.setVpi(upvpi);
        ccdata.setHiVpi(upvpi);
        uppvc.setVci(upvci);
        ccdata.setHiVci(upvci);
        
        downpvc.setVpi(downvpi);
        ccdata.setLowVpi(downvpi);
        downpvc.setVci(downvci);
        ccdata.setLowVci(downvci);

        // If the crossconnect name is set and differs from the metadata default,
        // name the VCLs after it.
        String name = ccdata.getName().getCurrentValue();
        Hashtable metaHash = getMetadata("CSATMVcCrossConnMD");
        DSMetaData metaItem = (DSMetaData)metaHash.get("name");
        String defName = metaItem.getDefaultValue();
        // With a crossconnect name "X" that differs from the metadata default, the VCLs are named
        // "Upstream X" and "Downstream X"; an empty name or one equal to the default leaves the
        // template names.
        if(( name != null ) && ( name.length() > 0 ) && (!name.equals(defName)))
        {
            uppvc.setName("Upstream " + name);
            downpvc.setName("Downstream " + name);
        }
        
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.createPvcs() end");
    }

    /**
     * Checks the upstream triple before the downstream one, so when both are taken the error comes
     * from the upstream check.
     */
    protected void checkForPvcs(CSQuickCrossConnData cconn, int upindex, int upvpi, int upvci
        , int downindex, int downvpi, int downvci) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.checkForPvcs() begin");   
        checkForPvcs(cconn, upindex, upvpi, upvci);
        checkForPvcs(cconn, downindex, downvpi, downvci);
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.checkForPvcs() end");
    }
    
    /**
     * Lists OtherVcl endpoints under the device that match the given logicalIfIndex, VPI and VCI,
     * and throws CS_PVCS_INUSE when any are returned.
     */
    protected void checkForPvcs(CSQuickCrossConnData cconn, int index, int vpi, int vci) throws ZMSException
    {
        // A copy of the incoming request is used so the LIST type and filter element do not alter
        // the add request being processed.
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.LIST);
        // now setup a filter to see if OtherVcls already exist
        BaseFilter filter = new BaseFilter();
        filter.setType("OtherVcl_AtmEndPoint");
        filter.setQueryElement("logicalIfIndex", Integer.toString(index));
        filter.setQueryElement("vci", Integer.toString(vci));
        filter.setQueryElement("vpi", Integer.toString(vpi));
        
        boolean tested = true;
        CommonResponse rsp = null;
        try {
            DeviceHandle handle = (DeviceHandle) cconn.getEntityHandle();

            CSDeviceData data = (CSDeviceData) ZMSDataFactory
                    .createDataByHandle(handle);

            req.addCommonRequestElement(new FilterRequestElement(data, filter));
            rsp = sendToDs(req, ZMSRequestTypes.LIST);

        } catch (Exception e) {
            Debug.trace("ConfigService", 1,
                    "Couldn't verify whether Vcls already exist: " + e);
            // If the query itself fails, the check is skipped rather than failed: the error is
            // only traced and the add goes on.
            tested = false;
        }
        if (tested && rsp.size() > 0) 
            throw new ZMSException("CS_PVCS_INUSE");

    }
    
    /**
     * Finds the Physical entity on the device whose ifIndex equals the given port number; it
     * either returns a non-null record or throws CS_MISSING_PORT, since every failure path goes
     * through genMissingPortError.
     */
    protected CSPhysicalData getPhysical(DeviceHandle devhdl, int portIndex) throws ZMSException
    {
        CSPhysicalData physData = null;
        StringBuffer devBuf = new StringBuffer(10);
        devBuf.append("Device");
        devBuf.append("_Id");
                 
        BaseFilter filter = new BaseFilter();
        filter.setType("Physical");
        filter.setQueryElement(devBuf.toString(), Integer.toString(devhdl.getHandleId()));
        filter.setQueryElement("ifIndex", Integer.toString(portIndex));
        
        CSDeviceData deviceData = null;
        
        // try to get device data via handle.
        try
        {
            // A failure to build the device data is traced and leaves deviceData null, which is
            // then reported as a missing port.
            deviceData = (CSDeviceData)ZMSDataFactory.createDataByHandle(devhdl);
        }
        catch(Exception e)
        {
            Debug.trace("ConfigService",1,e.toString());
            Debug.katch("ConfigService", e);
        }

        // if we got the device data, go ahead and do the physical getvia
        if(deviceData != null)
        {
            CommonResponse resp = listChildren(deviceData, filter);
            
            if(!CSBLOperUtil.isOk(resp))
            {
                // the port lookup failed
                genMissingPortError( portIndex );                
            }

            // Make sure that there is physical data in the list
            Iterator iter = resp.getKeys();
            // Only the first element of the response is used; further matches are ignored.
            if(iter.hasNext())
            {
                Integer next = (Integer)iter.next();
                CommonResponseElement respElem = resp.getCommonResponseElement(next);
                physData = (CSPhysicalData)respElem.getData();
                if (physData == null)
                    genMissingPortError( portIndex ); 
            }
            else
                genMissingPortError( portIndex ); 
        }
        else
            genMissingPortError( portIndex ); 
        
        return physData;
    }

    /**
     * Always throws; it returns void only so callers can use it as a statement, and code after a
     * call to it is never reached.
     */
    public void genMissingPortError(int ifIndex) throws ZMSException
    {
        Debug.trace("ConfigService",1,"Could not locate port from ifIndex: "+ifIndex);
        throw new ZMSException("CS_MISSING_PORT");
    }




    /**
     * Finds the ATM logical interface sharing the physical record's lineGroupKey, using the first
     * match; any lookup failure or empty result throws CS_MISSING_ATMLOGICAL, with the physical
     * ifIndex in the trace.
     */
    public CSATMLogicalData getATMLogical(CSPhysicalData data) throws ZMSException
    {
        CSATMLogicalData atm = null;
        
        BaseFilter filter = new BaseFilter();
        filter.setType("ATM_Logical");
        filter.setQueryElement("lineGroupKey", data.getLineGroupKey().getCurrentValueAsString());
       
        CommonResponse resp = getViaFilter(filter);
        
        if(!CSBLOperUtil.isOk(resp))
        {
            // the ATM logical lookup failed
            genMissingATMError( data.getIfIndex().getCurrentValue() );                
        }

        // Make sure that there is ATM logical data in the list
        Iterator iter = resp.getKeys();
        if(iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            atm = (CSATMLogicalData)respElem.getData();
            if (atm == null)
                genMissingATMError( data.getIfIndex().getCurrentValue() ); 
        }
        else
            genMissingATMError( data.getIfIndex().getCurrentValue() ); 
        
        return atm;
    }
    
    /**
     * Loads the template with templateCategory 0 and turns it into two identical OtherVcl data
     * objects, replacing the uppvc and downpvc fields.
     */
    private void createPvcsFromDefaultTemplate() throws ZMSException 
    {
        // only get the default template
        BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPointTemplate");
        filter.setQueryElement("templateCategory", Integer.toString(0)); 
        
        CommonResponse resp = getViaFilter(filter);
        
        if(!CSBLOperUtil.isOk(resp))
            throw new ZMSException("CS_MISSING_DEFAULT_PVC");

        // Make sure that there is template data in the list
        Iterator iter = resp.getKeys();
        if(iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            CSTemplateData atm = (CSTemplateData)respElem.getData();
            if (atm == null)
                throw new ZMSException("CS_MISSING_DEFAULT_PVC"); 

            // got the template, now go ahead and transfer the data from
            // one PVC to another
            downpvc = new CSOtherVclAtmEndPointData();
            downpvc.createAllAttributes();
            // The template's attributes are copied onto an object that already has all attributes
            // created, so attributes the template lacks keep their created values.
            downpvc.extractFromAttrList(atm.makeDataAttrList());

            // copy data to uppvc
            uppvc = (CSOtherVclAtmEndPointData)downpvc.clone();
        }
        else
            throw new ZMSException("CS_MISSING_DEFAULT_PVC");    
    }
    
    /**
     * Always throws CS_MISSING_ATMLOGICAL after tracing the ifIndex; like genMissingPortError it
     * never returns normally.
     */
    public void genMissingATMError(int ifIndex) throws ZMSException
    {
        Debug.trace("ConfigService",1,"Could not locate ATMLogical from ifIndex: "+ifIndex);
        throw new ZMSException("CS_MISSING_ATMLOGICAL");
    }
    
    /**
     * Sends both template-built VCLs to the OtherVcl business logic in one request, under keys 0
     * (upstream) and 1 (downstream).
     */
    private void addPvcs(Integer next) throws ZMSException {
        CommonRequest req = request.createCopy();

        Integer first = new Integer(0);
        Integer second = new Integer(1);

        req.addCommonRequestElement(first, new CommonRequestElement(uppvc));
        req.addCommonRequestElement(second, new CommonRequestElement(downpvc));

        // The physical list uses the same keys as the request elements, so the VCL logic can pair
        // key 0 with the upstream port and key 1 with the downstream port.
        Hashtable ht = new Hashtable(3, 1f); // should only have upstream and
        // downstream physical
        ht.put(first, upphys);
        ht.put(second, downphys);
        CSVclAtmEndPointBL pvcBL = new CSOtherVclAtmEndPointBL();
        // initBL is called before add so the child business logic shares this operation's setup.
        initBL(pvcBL);
        pvcBL.setPhysicalList(ht);
        CommonResponse rsp = pvcBL.add(req);

        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigService", 3,
                    "Error response from vcl Adds: " + rsp.getOverallStatus());

            OperationStatus os = null;

            // find the first element status other than 0 or 1
            Iterator iter = rsp.getKeys();
            // The first element status that is neither SUCCESS nor INITIAL is reported, so one
            // specific error is thrown rather than a summary of all of them.
            while (iter.hasNext()) {
                Integer key = (Integer) iter.next();

                CommonResponseElement elem = rsp.getCommonResponseElement(key);
                OperationStatus status = elem.getStatus();
                if ((OperationStatus.SUCCESS != status.getStatus())
                        && (OperationStatus.INITIAL != status.getStatus())) {
                    os = status;

                    // only want one error at a time
                    break;
                }
            }

            // didn't find an op status in responses, so use the overall status
            if (null == os)
                os = rsp.getOverallStatus();

            // delete vcls that we were successful creating, since something failed.
            deleteVcls(pvcBL);

            // make sure to rethrow the new exception if we couldn't add vcl ok.
            throw new ZMSException(os);
        }

        // The VCL add response is kept so addCrossConnect can raise the add events from it once
        // the crossconnect succeeds.
        pvcAddRsp = rsp;

        // the add may have changed VCL values, so reassign the uppvc & downpvc
        CommonResponseElement rspElem = rsp.getCommonResponseElement(first);
        // The stored VCLs are replaced with the versions in the add response, since the add may
        // have changed their values.
        uppvc = (CSOtherVclAtmEndPointData) rspElem.getData();

        rspElem = rsp.getCommonResponseElement(second);
        downpvc = (CSOtherVclAtmEndPointData) rspElem.getData();

    }


    /**
     * Rolls back the VCL adds done by the given business logic; errors are only traced and never
     * thrown, so the caller's original error is the one reported.
     */
    protected void deleteVcls(CSVclAtmEndPointBL vclBL)
    {
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.deleteVcls() begin");   
        try {
            OperationStatus os = vclBL.addRollback();
            if (!CSBLOperUtil.isOk(os)) {
                Debug.trace("ConfigService", 1,
                        "Error rolling back vcls on device: " + os);
            }
        } catch (ZMSException e) {
            Debug.trace("ConfigService", 1,
                    "Error rolling back vcls on device: " + e);

        }
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL.deleteVcls() end");
    }


    /**
     * Adds the crossconnect with the freshly added VCLs as its two children, upstream first, and
     * replaces this operation's response with the crossconnect add response.
     */
    private void addCrossConnect() throws ZMSException {
        CommonRequest req = request.createCopy();

        CommonRequestElement reqElem = new CommonRequestElement(ccdata);
        req.addCommonRequestElement(reqElem);
        reqElem.addChild(uppvc);
        reqElem.addChild(downpvc);

        // create crossconnect based on the new Vcls, trusting them as added.
        CSATMVcCrossConnBL ccBL = new CSATMVcCrossConnBL();
        initBL(ccBL);
        // The VCLs were just added by this operation, so the crossconnect logic is told to trust
        // them as given.
        ccBL.setTrustPvcs(true);
        response = ccBL.add(req);

        // use the values in the vcl add response to create events.
        if( CSBLOperUtil.isOk(response) )
          CSBaseOper.notifyEvent(session, pvcAddRsp, ZMSRequestTypes.ADD);
    }
    
    /**
     * Adds the crossconnect over two caller-supplied VCLs, taking the hi side from the upstream
     * VCL and the low side from the downstream VCL, and replaces this operation's response with
     * the result.
     */
    private void addCrossConnect(CSVclAtmEndPointData up, CSVclAtmEndPointData down)
    throws ZMSException
    {
        ZInteger zupvpi = up.getVpi();
        ZInteger zupvci = up.getVci();
        ZInteger zupindex = up.getLogicalIfIndex();
        
        ZInteger zdownvpi = down.getVpi();
        ZInteger zdownvci = down.getVci();
        ZInteger zdownindex = down.getLogicalIfIndex();
        
        // All six values are required; a VCL missing any of its VPI, VCI or logical ifIndex fails
        // with CS_MISSING_VPIVCI before anything is sent.
        if((zupvpi == null) || (zupvci == null) || (zupindex == null) || (zdownvpi == null) 
            || (zdownvci == null) || (zdownindex == null) )
            throw new ZMSException("CS_MISSING_VPIVCI");

        // now setup Crossconn
        ccdata.setHiIfIndex(zupindex.getCurrentValue());
        ccdata.setHiVpi(zupvpi.getCurrentValue());
        ccdata.setHiVci(zupvci.getCurrentValue());
        ccdata.setLowVpi(zdownvpi.getCurrentValue());
        ccdata.setLowVci(zdownvci.getCurrentValue());
        ccdata.setLowIfIndex(zdownindex.getCurrentValue());
        
        CommonRequest req = request.createCopy();
        
        CommonRequestElement reqElem = new CommonRequestElement(ccdata);
        req.addCommonRequestElement(reqElem);
        reqElem.addChild(up);
        reqElem.addChild(down);
        
        // create crossconnect from the supplied vcls
        CSATMVcCrossConnBL ccBL = new CSATMVcCrossConnBL();
        initBL(ccBL);
        
        response = ccBL.add(req);
    }
    
    
    /**
     * Raises one vclUsedInCrossConnect event per VCL, with no status, and without publishing on
     * rollback.
     */
    protected void generateVCLInUseEvent(CSVclAtmEndPointData uVcl,
                                         CSVclAtmEndPointData dVcl)
    {
      generateVCLCrossConnUsedEvent(uVcl,
                                    "vclUsedInCrossConnect",
                                    null,
                                    false);
      generateVCLCrossConnUsedEvent(dVcl,
                                    "vclUsedInCrossConnect",
                                    null,
                                    false);

    }


    /**
     * This method creates an event and adds it to the event listener.
     * If the publishOnRollback param is set to true then this
     * event will be published even if the transaction is rolledback
     * if a failure occurs elsewhere.
     */
    protected void generateVCLCrossConnUsedEvent(CSVclAtmEndPointData vclData,
                                                 String eventName,
                                                 String status,
                                                 boolean publishOnRollback)
    {
      Debug.trace("ConfigService",3,
                  "CSQuickCrossConnBL: generateVCLCrossConnUsedEvent() begin");
      Debug.trace("ConfigService",3,
                  "Generating VCL being used in CC event - " + eventName);
      // Generate the event
      try
      {
        // Assign a name and timeOfEvent to the event.
        InfoEventHandle eventHandle = new InfoEventHandle();
        // The event is attached under the VCL's entity handle, so each event refers to the
        // endpoint that is now in use.
        eventHandle.setParentHandle(vclData.getEntityHandle());
        FSInfoEventData fsEventData = new FSInfoEventData(eventHandle);
        fsEventData.createAllAttributes();
        fsEventData.setTimeOfEvent(System.currentTimeMillis());
        fsEventData.setName(eventName);
        fsEventData.setSeverity(5);
        if(status != null)
          fsEventData.setStatus(status);
        CSEventData eventInfoData = new CSEventData( session, fsEventData, publishOnRollback );
        // The event goes to the event listener rather than being published here; with
        // publishOnRollback false it is published only if the transaction is not rolled back.
        eventListener.addEvent(eventInfoData);
      }
      catch(Exception e)
      {
        // Any failure while building the event is traced and swallowed, so a failed event never
        // fails the crossconnect add.
        Debug.katch( "ConfigService", e );
        Debug.trace("ConfigService",1,
                    "Failed to generate " + eventName + " event");
      }
      Debug.trace("ConfigService",3,
                  "CSQuickCrossConnBL: generateVCLCrossConnUsedEvent() end");
    }


    /**
     * Quick crossconnects can only be added; modify requests are always rejected with
     * CS_NOT_SUPPORTED.
     */
    protected void validateModifyRequest() throws ZMSException
    {
       throw new ZMSException("CS_NOT_SUPPORTED");
    }
    
    /**
     * Delete requests are always rejected with CS_DELETE_DISALLOWED.
     */
    protected void validateDeleteRequest() throws ZMSException
    {
       throw new ZMSException("CS_DELETE_DISALLOWED");
    }
    
    protected void finalize()
    {
        // Drops references to the per-operation working data.
        uppvc = null;
        downpvc = null;
        ccdata = null;
        pvcAddRsp = null;        
    }
    
    /**
     * The working VCLs built and added for the current element; addPvcs replaces them with the
     * versions returned by the add.
     */
    private CSOtherVclAtmEndPointData uppvc = null;
    private CSOtherVclAtmEndPointData downpvc = null;
    /**
     * The crossconnect being built for the current element; defaultAddOper makes a new one per
     * element.
     */
    private CSATMVcCrossConnData ccdata = null;
    /**
     * Response from the last successful VCL add, used for the events raised after the crossconnect
     * add.
     */
    private CommonResponse pvcAddRsp = null ;
    /**
     * Group id taken from the current element's device handle and used in every handle built for
     * that element.
     */
    private int group = 0;
    /**
     * Admin status applied to the crossconnect; it starts at 2 and keeps the last value an element
     * supplied.
     */
    private int adminStatus = 2;
    /**
     * Relationship strings set on the upstream and downstream VCL handles, derived from the
     * physical entity type strings.
     */
    private String upRelString = null;
    private String downRelString = null;
    /**
     * Physical records for the upstream and downstream ports, passed to the VCL business logic as
     * its physical list.
     */
    private CSPhysicalData upphys = null;
    private CSPhysicalData downphys = null;

}
