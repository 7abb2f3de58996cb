package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * This master abstract class is the base class for all CS ATM EndPoint-like
 * business logic operations.  Some CS operations are custom.  Some are not, but
 * we have a set of utility methods that can be called from all operations.
 * CSOtherVccAtmEndPointBL will issue calls to various utility methods, some of
 * which are overridden by each subclass of this class.
 * 
 *
 */
public abstract class CSVclAtmEndPointBL extends CSAtmEndPointBL
{
    /** Class name for logging */
    public static final String CLASSNAME = "CSOtherVclAtmEndPointBL";
    
    /*
     * Lowest VCI and VPI accepted for VCL ATM endpoints.
     */
    private final int LOWVCI = 32;
    /**
     * LOWVPI is never read; testPvcRanges uses a literal 0 as the VPI floor, so changing this
     * constant has no effect on validation.
     */
    private final int LOWVPI = 0;
    /**
     * This is the VPI validation method for VCL ATM Endpoints.
     * 
     * This method gets the vpi, vci off the payload and validates it.
     * 
     * @param epdata  -  datablock containing transport paramadata
     * @param next  -  the request/response map key we are concerned with
     * 
     * 
     */
    protected void verifyVpiModeAtmIndicies(CSAtmEndPointData epdata, Integer next) throws ZMSException
    {
        
        // The cast requires every endpoint passed here to be VCL data; any other CSAtmEndPointData
        // subtype fails with ClassCastException before validation starts.
        CSVclAtmEndPointData data = (CSVclAtmEndPointData )epdata;
        ZInteger vpiI = data.getVpi();
        ZInteger vciI = data.getVci();
        
        // Validation runs only when both VPI and VCI are present; if either is missing, only a
        // request of type 90 is rejected.
        if (vpiI != null && vciI != null)
        {
            int vpi = vpiI.getCurrentValue();
            int vci = vciI.getCurrentValue();
            // The pair 0/0 is rejected on its own, before the range test, so it reports
            // CS_PVC_NOT0 rather than a VCI range error.
            if (vpi == 0 && vci == 0) {
                if (3 <= debugLevel) {
                    Debug.trace("ConfigService", 3, "vpi: " + vpi + ", vci: " + vci);
                }
                // The status is stored on the response element for this key before throwing, so
                // the caller sees the error per request as well as in the exception.
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_PVC_NOT0");
                response.setStatus(os, next); 
                throw new ZMSException(os);
            }
                
                
            // Ranges use the card-wide maximums: VPI must be 0..MAXCARDVPI and VCI must be LOWVCI
            // (32)..MAXCARDVCI.
            testPvcRanges(next, vpi, MAXCARDVPI, vci, MAXCARDVCI);
        }
        else
        {
            // Missing VPI/VCI is an error only for request type 90; other request types may omit
            // them and pass.
            if (request.getReqType()==ZMSRequestTypes.ADD)
            {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                		"CS_MISSING_VPIVCI");
        	    response.setStatus(os,next);
        		  	throw new ZMSException(os);
            }
        }
    }
    
    /**
     * This is the VPI validation method for VCL ATM Endpoints.
     * 
     * This method gets the vpi, vci off the payload and validates it.
     * 
     * @param epdata  -  datablock containing transport paramadata
     * @param next  -  the request/response map key we are concerned with
     * 
     * 
     */
    protected void verifyAtmIndicies(CSAtmEndPointData epdata, Integer next) throws ZMSException
    {
        
        // Same checks as verifyVpiModeAtmIndicies; both methods must be kept in step if the rules
        // change.
        CSVclAtmEndPointData data = (CSVclAtmEndPointData )epdata;
        ZInteger vpiI = data.getVpi();
        ZInteger vciI = data.getVci();
        
        if (vpiI != null && vciI != null)
        {
            int vpi = vpiI.getCurrentValue();
            int vci = vciI.getCurrentValue();
            // 0/0 is rejected before the range check so that it reports its own error name.
            if (vpi == 0 && vci == 0) {
                if (3 <= debugLevel) {
                    Debug.trace("ConfigService", 3, "vpi: " + vpi + ", vci: " + vci);
                }
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_PVC_NOT0");
                response.setStatus(os, next); 
                throw new ZMSException(os);
            }
                
                
            // For example, with MAXCARDVCI 65535, a VCI of 31 or 65536 fails and 32 passes.
            testPvcRanges(next, vpi, MAXCARDVPI, vci, MAXCARDVCI);
        }
        else
        {
            // Only request type 90 requires VPI and VCI; for all others, absent values are
            // allowed.
            if (request.getReqType()==ZMSRequestTypes.ADD)
            {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                		"CS_MISSING_VPIVCI");
        	    response.setStatus(os,next);
        		  	throw new ZMSException(os);
            }
        }
    }

    /**
     * This method is called from here.  It validates the values of vpi/vci
     * retrieved from the request object.  
     * 
     * @param next The current request we are validating
     * @param vpi The VPI from the request
     * @param rvpi The max VPI we support (logical vs. physical)
     * @param vci The VCI from the request
     * @param rvci The max VCI we support (logical vs. physical)
     */
    protected void testPvcRanges(Integer next, int vpi, int rvpi, int vci, int rvci) throws ZMSException
    {
        // VPI is checked first, so a request with both values out of range reports only the VPI
        // error.
        if (vpi >= 0 && vpi <= rvpi) {
            // The VCI floor is fixed at LOWVCI (32), not a parameter, so callers can change only
            // the upper bound.
            if (vci < LOWVCI || vci > rvci) {
                throwVciError(next,vci,LOWVCI,rvci);
            }
        } else {
            // The VPI floor passed for the error text is a literal 0, matching the check above.
            throwVpiError(next,vpi,0,rvpi);
        }
    }
    
    /**
     * Raise an exception for vci that is out-of-range 
     * 
     * @param next The current request we are validating
     * @param val The VCI from the request
     * @param min The min VCI we support
     * @param max The max VCI we support
     * 
     */
    protected void throwVciError(Integer next, int val, int min, int max) throws ZMSException
    {
        
        // Description tags are added in the order value, min, max; the message text for
        // CS_VCI_RANGE_ERROR depends on that order.
        OperationStatus status = new OperationStatus(OperationStatus.FAILURE,"CS_VCI_RANGE_ERROR");
        status.addDescriptionTag((new Integer(val)));
        status.addDescriptionTag((new Integer(min)));
        status.addDescriptionTag((new Integer(max)));
        Debug.trace("ConfigService", 1, status);
        CommonResponseElement respElem = response.getCommonResponseElement(next);
     
        // With no response element for this key, the status is carried only by the thrown
        // exception.
        if (respElem != null){
            respElem.setStatus(status);
            // This also flags the "vci" attribute, so the error can be tied to that field.
            respElem.addErrAttr("vci",status);
        }
        
        // This method always throws; callers rely on it to end validation.
        throw new ZMSException(status);
    }
 
    /**
     * In any SetService, we want to validate that the index to any object
     * has not been changed.
     * 
     * @param epdata The TRANSPORT data block
     * @param next The current request we are validating
     */
    protected void verifyInstanceNotChanged(CSAtmEndPointData epdata, Integer next) throws ZMSException
    {
        CSVclAtmEndPointData data = (CSVclAtmEndPointData )epdata;
        ZInteger index = data.getLogicalIfIndex();
        ZInteger vpi = data.getVpi();
        ZInteger vci = data.getVci();        
        // The check is skipped unless all three index fields are present; a request that leaves
        // one out can still change the others.
        if (index != null && vpi != null && vci != null) {
            boolean ifIdx = index.hasChanged();
            boolean vpiIdx = vpi.hasChanged();
            boolean vciIdx = vci.hasChanged();
            // A change to any part of the key (ifIndex, VPI or VCI) is rejected, because these
            // three values identify the endpoint.
            if (ifIdx || vpiIdx || vciIdx) {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_NO_INDEX_MOD");
                response.setStatus(os,next);
                throw new ZMSException(os);
                        
            }
        }
    }  
    
     /**
     * Validate switch type and max VCIs
     * 
     * @param vpi
     * @param data  The transport data block (must be VPL/VCL)
     * @param next
     * @throws ZMSException
     */
    protected void verifyVpi(CSAtmVpiData vpi, CSAtmEndPointData data, Integer next) throws ZMSException
    {
        if (vpi != null)
        {
            // getSwitchType and getMaxVci are read without null checks, so a VPI record lacking
            // them fails with NullPointerException.
            int type = vpi.getSwitchType().getCurrentValue();
            // maxVci is a count, so the highest valid VCI is one less; for example, maxVci 512
            // allows VCIs up to 511.
            int max = vpi.getMaxVci().getCurrentValue() - 1;
            
            // verify switch type and max VCIs per VP
            if (2 != type && vpi.getMaxVciPerVp().getCurrentValue() == 0)
            {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_WRONG_ATM_EP_TYPE");
                response.setStatus(os, next);            
                throw new ZMSException(os);                
            }
            
            // verify that the VCI value is within proper range
            if (max < ((CSVclAtmEndPointData)data).getVci().getCurrentValue())
            {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_VCI_OUT_OF_RANGE");                
                os.addDescriptionTag(new Integer(max));
                response.setStatus(os, next);
                // Unlike the other checks, this failure is also set as the overall status.
                response.setOverallStatus(os);
                throw new ZMSException(os);                
            }            
        }
    }

    /**
     * Override post processing so that we can reserver the Xdsl card.
     */
    protected void postProcessAddOper() throws ZMSException
    {
        // call parent
        super.postProcessAddOper();
        
        // get response objects
        CommonResponseElement rspElem = null;
        CSVclAtmEndPointData data = null;
        
        // iterate over responses
        Integer next = null;
        // Every endpoint in the response marks its xDSL line with reserve state 3; the cast
        // requires VCL data on each response element.
        for (Iterator iter = response.getKeys(); iter.hasNext(); )
        {
            next = (Integer) iter.next();
            rspElem = response.getCommonResponseElement(next);
            data = (CSVclAtmEndPointData) rspElem.getData();
            adjustReserveState(data, 3);            
        }
    }
    
    /**
     * After delete, the xDSL line's reservation is released, but only when its ATM logical has no
     * endpoints left.
     */
    protected void postProcessDeleteOper() throws ZMSException
    {
        // call parent
        super.postProcessDeleteOper();
        
        // get request objects
        CommonRequestElement reqElem = null;
        CSVclAtmEndPointData data = null;
        int count;
        CSATMLogicalData logical = null;       
        BaseFilter filter;
        CommonRequest req;
        
        // create hashtable for storing atm logicals
        Hashtable ht = new Hashtable(request.size(), 1f);
        
        // iterate over requests
        Integer next = null;
        for (Iterator iter = request.getKeys(); iter.hasNext(); )
        {
            next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSVclAtmEndPointData) reqElem.getData();            
            
            try
            {
                // get atm logical device
                ATMLogicalHandle atmH = (ATMLogicalHandle)data.getEntityHandle().getParentHandle();
                Integer atmI = new Integer(atmH.getHandleId());                
                logical = (CSATMLogicalData) ht.get(atmI);
                
                if (null == logical)
                {
                    // create logical object
                    logical = new CSATMLogicalData(atmH);
                    ht.put(atmI, logical);
                    
                    // count endpoints
                    filter = filter = new BaseFilter("AtmEndPoint");
                    // The count query copies the request and changes only its type and element,
                    // leaving the original request unchanged.
                    req = request.createCopy();
                    req.setReqType(ZMSRequestTypes.GET);
                    req.addCommonRequestElement(new FilterRequestElement(logical, filter));
                    count = ds.getCount(req, transId);
                    if (3 == debugLevel)
                    {
                        StringBuffer buf = new StringBuffer(35);
                        buf.append(count).append(" AtmEndPoints on this logical");
                        Debug.trace("ConfigService", 3, buf.toString()); 
                    }
                    
                    // The state is reset only when nothing remains; a logical that still holds
                    // endpoints keeps the line reserved.
                    if (0 == count)
                    {
                        // no endpoints remain on this logical, reset the xdsl reserve state
                        adjustReserveState(data, 1);
                    }
                }
            }
            catch(Exception e)
            {
                Debug.trace("ConfigService", 1, 
                        "Error retrieving AtmEndPoint count: " + e);
                Debug.katch("ConfigService", e);
            }
        }        
    }
    
    /**
     * This finds the xDSL physical line by the endpoint's line group key and writes the given
     * reserve state; if no line is found or the lookup is not OK, nothing happens.
     */
    protected void adjustReserveState(CSVclAtmEndPointData data, int state) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("Xdsl_Physical");
        CommonResponseElement elem;
        CommonResponse rsp;
        
        filter.setQueryElement("lineGroupKey", data.getLineGroupKey().getCurrentValueAsString());            
        rsp = getViaFilter(filter);
        CSXdslPhysicalData xDSL;                            
        if (rsp.size() > 0 && CSBLOperUtil.isOk(rsp))
        {
            // Only the first matching line is updated, even if the filter returns more than one.
            elem = rsp.getCommonResponseElement(new Integer(0));
            xDSL = (CSXdslPhysicalData) elem.getData();
            if (xDSL != null)
            {
                xDSL.setReserveState(state);                        
                // Setting the old value to -1 makes the reserve state appear changed, so the store
                // writes it.
                xDSL.getReserveState().setOldValue(-1);
                
                // trace
                if (3 == debugLevel)
                {
                    StringBuffer buf = new StringBuffer(35);
                    buf.append("updating xDsl reserved state to: ");
                    buf.append(state);
                    Debug.trace("ConfigService", 3, buf.toString());
                }                        
                
                // save
                super.sendToDs(xDSL, ZMSRequestTypes.MODIFY);
            }                        
        }            
    } 
    
    public void sendAddToNws() throws ZMSException
    {
        CSAtmEndPointData data = null;
        CommonRequestElement reqElem = null;
        CommonResponse rsp;
        
        //  Iterate over all request elements        
        Integer next = null;
        for (Iterator iter = request.getKeys(); iter.hasNext(); )
        {
            next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSAtmEndPointData) reqElem.getData();            
            
            // remove faultDetectionType from NWS attr list.  
            // This only applies to VPLs
            Vector nwsList = data.getNwsAttrList();
            // The attributes removed here are those the device must not receive in the main add;
            // oamF5Ping is kept only for VPL types.
            if (nwsList != null){
            	nwsList.remove("faultDetectionType");
            	
            	// oltTrafficContainerIndex is excluded here; it is sent
            	// separately below when a container index is set
            	nwsList.remove("oltTrafficContainerIndex");
            	
            	String type = data.getHandle().getObjectName();        			
            	if(!type.startsWith("CSVpl")){
            		nwsList.remove("oamF5Ping");
            	}
            }
            
            // The fault type is checked after the list is trimmed and before the data is sent.
            this.checkFaultType(data, next);

            // send request
            sendDataToDevice(data, next);
            // Get the traffic container index
            CSVclAtmEndPointData vclData = (CSVclAtmEndPointData) reqElem.getData();
            // This assumes every element is VCL data; an unset container index is treated as
            // absent and no second request is sent.
            Integer containerIndex = vclData.getOltTrafficContainerIndex() == null ? null
                    : (Integer) vclData.getOltTrafficContainerIndex().getCurrentVal();
            
            Debug.trace("ConfigService", 3, "CSOtherVclAtmEndPointBL sendAddToNws() containerIndex=" + containerIndex);
              
            // The container index is sent in a second request only when it is positive, after the
            // main add has reached the device.
            if(containerIndex != null && containerIndex.intValue() > 0){
            	this.sendOltTrafficContainerIndexToDevice(data, next);
            }
        }
        
        // process extra
        if (extraRequest != null)
        {
            // send to nws
            rsp = sendToNwS(extraRequest, true);
            
            // A failure of the extra request aborts the add and reports the overall NWS status.
            if (!CSBLOperUtil.isOk(rsp))                
            {
                // throw master status since master (card) failed to respond
                throw new ZMSException(rsp.getOverallStatus());
            }
        }
        
        // send admin status requests
        if (adminRequest != null)
        {
            rsp = sendToNwS(adminRequest, true);
            
            // Admin status is marked up only when the whole admin request succeeded; on failure,
            // none are set.
            if (!CSBLOperUtil.isOk(rsp))
            {
                // throw master status since master (card) failed to respond
                throw new ZMSException(rsp.getOverallStatus());
            } 
            else 
            {
                // get response objects
                CommonResponseElement elem;
                Integer key;
                
                // iterate over responses
                for (Iterator iter = adminRequest.getKeys(); iter.hasNext(); )
                {
                    key = (Integer) iter.next();
                    
                    // set admin value on device, since it did not fail
                    elem = response.getCommonResponseElement(key);
                    // The admin request keys are used to look up the main response, so the two
                    // must share request keys.
                    data = (CSAtmEndPointData) elem.getData();
                    data.setAdminStatus(1);
                }
                        
                // terminate
                return;
            }            
        }
    }
    
    /**
     * A switch case will be needed if/when more than 1 Derived TransBL class
     * needs to use this overridden method. Currently, if
     * 'oltTrafficContainerIndex' attr is included in the derived TransBL's
     * attrList, it must also be sent to Nws and it will be the only attribute
     * in its NwsRequestElement.
     * 
     * @param data
     * @param next
     * @throws ZMSException
     */
    private void sendOltTrafficContainerIndexToDevice(CSAtmEndPointData data, Integer next) throws ZMSException
    {
      	// A clone is sent so that narrowing the attribute list does not alter the caller's data;
      	// the cast requires CSOtherVclAtmEndPointData.
      	CSOtherVclAtmEndPointData dataCopy = (CSOtherVclAtmEndPointData) data.clone();

      	// send only oltTrafficContainerIndex
      	Vector nwsList = new Vector(1);
        nwsList.addElement("oltTrafficContainerIndex");
        dataCopy.setNwsAttrList(nwsList);
        
        // get packaging info
        ZIPAddress addr = this.getIPAddress();
        ZString pcs = this.getPrefCommString();
        
        // create nws request
        NWSRequest oltRequest = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr, pcs, pcs));
        oltRequest.addCommonRequestElement(next,new CommonRequestElement(dataCopy));             

        if(oltRequest != null){
        	CommonResponse rsp = sendToNwS(oltRequest, true);	
            if (!CSBLOperUtil.isOk(rsp))                
            {
                // throw master status since master (card) failed to respond
                 throw new ZMSException(rsp.getOverallStatus());
            }  
        }        
    }
}
