/*
 * Holds the shared business logic for ATM endpoint (PVC) requests: it validates adds and modifies
 * against the parent ATM logical port and its card, pushes endpoints to the device through NWS
 * requests, and undoes device adds on rollback. addValidate looks up the parent logical and active
 * card for each element and stores them in the atmLogical, card, MAXCARDVPI and MAXCARDVCI fields,
 * which helpers such as verifyVpiParams and verifyVpiUsage then read instead of taking parameters.
 * During an add, checkFaultType queues follow-up work in extraRequest and adminRequest, and
 * sendAddToNws sends the endpoints first, then fault detection, then admin-up.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.filters.VersioningFilter;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmEndPointHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSATMLogicalAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmVpiAdapter;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Subclasses supply the per-type checks through the abstract methods verifyInstanceNotChanged,
 * verifyAtmIndicies, verifyVpiModeAtmIndicies and verifyVpi. This class drives them from
 * addValidate and modifyValidate and handles the shared card, VPI and device-side steps.
 */
public abstract class CSAtmEndPointBL extends CSBLOper{

    /**
     * Validates each request element in key order and stops at the first failure, which is
     * recorded on the response under that element's key and then thrown. In CSS mode nothing is
     * checked. The fields atmLogical, card, MAXCARDVPI and MAXCARDVCI are overwritten for each
     * element, so helpers called later in the same iteration see that element's parent values.
     */
    protected void addValidate() throws ZMSException { 
        if (cssMode) return;
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.addValidate() begin");
        CommonRequestElement reqElem = null;
        CSAtmEndPointData data = null ;
        // Maps an ATM logical parent handle to a Vector of its looked-up data, so several
        // endpoints on the same logical port cost one DS and card lookup. The cache lives only for
        // this call.
        Hashtable parentCache = new Hashtable(request.size(), 1);
        ATMLogicalHandle atmHandle = null;
        
        Iterator iter = request.getKeys();
        while (iter.hasNext()){
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);
  
            try{
                // A request element whose data is not a CSAtmEndPointData fails the cast and is
                // reported as COMMON_FAILURE under its key.
                data = (CSAtmEndPointData) reqElem.getData();
            }catch (Exception e){
                Debug.katch("ConfigService", e);
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                response.setStatus(os, next);
                throw new ZMSException(os);
            }             
            // The handle's type string selects the path: a name containing BAN, MALC or Raptor
            // anywhere takes the per-VPI branch, and any other type gets only the plain card index
            // checks.
            String typeStr = data.getHandle().getTypeString();
            int ban = typeStr.indexOf("BAN");
            int malc = typeStr.indexOf("MALC"); 
            int raptor = typeStr.indexOf("Raptor");            
            if (ban < 0 && malc < 0 && raptor < 0){

                // Retrieve and cache parent info
                atmHandle = (ATMLogicalHandle) data.getEntityHandle().getParentHandle();
                // atmLogical must be assigned before getAssociatedCard runs, because that method
                // reads the field to find the cards of the logical port. The cached layout in this
                // branch is [atmLogical, card].
                if (!parentCache.containsKey(atmHandle)){
                    atmLogical = (CSATMLogicalData) getCSEntityFromDs(atmHandle);
                    card = getAssociatedCard(data);
                    Vector list = new Vector(2);
                    list.addElement(atmLogical);
                    list.addElement(card);
                    parentCache.put(atmHandle, list);
                }else{
                    Vector list = (Vector) parentCache.get(atmHandle);
                    atmLogical = (CSATMLogicalData)list.elementAt(0);
                    card = (CSCardData)list.elementAt(1);
                }

                // The card's limits replace the 255/8191 defaults held in the fields, so any index
                // check that runs after this point sees this card's values.
                MAXCARDVPI = card.getMaxVpi().getCurrentValue();
                MAXCARDVCI = card.getMaxVci().getCurrentValue();

                // verify vpi/vci indicies 
                verifyAtmIndicies(data, next);
            }else{
                // per-vpi handling
              
                // Retrieve and cache parent info
                atmHandle = (ATMLogicalHandle) data.getEntityHandle().getParentHandle();
                int count = 0;
                // In this branch the cache layout is [atmLogical, Integer vpiCount, card].
                // getAtmVpiCount runs after atmLogical is assigned, so it reuses that object
                // instead of reading it again.
                if (!parentCache.containsKey(atmHandle)){
                    atmLogical = (CSATMLogicalData) getCSEntityFromDs(atmHandle);
                    count = getAtmVpiCount(data, next);
                    Debug.trace("ConfigService",3,"# of vpis on card: " + count);                
                    card = getAssociatedCard(data);
                    Vector list = new Vector(3);
                    list.addElement(atmLogical);
                    list.addElement(new Integer(count));
                    list.addElement(card);
                    parentCache.put(atmHandle, list);
                }else{
                    Vector list = (Vector) parentCache.get(atmHandle);
                    atmLogical = (CSATMLogicalData)list.elementAt(0);
                    count = ((Integer)list.elementAt(1)).intValue();
                    card = (CSCardData)list.elementAt(2);
                }

                MAXCARDVPI = card.getMaxVpi().getCurrentValue();
                MAXCARDVCI = card.getMaxVci().getCurrentValue();
                
                // A positive count of AtmVpi rows on the card's line group means VPI switching. In
                // that case the card must report vpiState 1, the endpoint's VPI must exist as an
                // AtmVpi under the logical port, and the VPI-mode index rules apply.
                if (count > 0){  
                      // VPI switching is in effect
                      vpiSwitching = true;
                      verifyCardVpiState(card, next);
                      verifyVpiParams(data, next);
                      verifyVpiModeAtmIndicies(data, next);
                }else{
                    if (raptor >= 0){
                        // For these Raptor device types the limits come from AtmUtils, based on
                        // the device type, the card and the port type of the associated physical.
                        // They override the card values set just above.
                        if ((typeStr.indexOf("Raptor100Device") > 0) ||
                            (typeStr.indexOf("Raptor50Device")  > 0) ||
                            (typeStr.indexOf("MalcRaptorXPDevice") > 0)){
                            CSPhysicalData phyData = getAssociatedPhysical(data);   
                            String portType = phyData.getHandle().getTypeAsString();
                            phyData.getEntityHandle().getHandle("Card").getTypeAsString();
                            String devType = phyData.getEntityHandle().getHandle("Device").getTypeAsString();
                            // limits depend on the device and port type
                            MAXCARDVPI=AtmUtils.getDefMaxVpiFromPortType(devType, card, portType);
                            MAXCARDVCI=AtmUtils.getDefMaxVciFromPortType(devType, card, portType);
                        }
                    }
                    // Make sure vpi/vci index does not rollover
                    verifyAtmIndicies(data, next);
        
                    // verify port vpi usage
                    verifyVpiUsage(card, data, next);
                }
                
                
                // verify card VCL/VPL atm resources - done for PVCs with and/or VPIs
                verifyResources(card, data, next);
            }
            // verify TD's present
            validateTDs(data, next);
            
            // validate connkind for VCLs only
            validateConnKind(data, next);
            
            // verify PVC-specific data, if applicable
            pvcValidate(data, next);
        }        
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.addValidate() end");
    }

    /**
     * Counts the AtmVpi rows for the device and line group of the endpoint's ATM logical port.
     * When atmLogical is still null it is loaded from DS first, which also leaves the field set
     * for later callers.
     */
    protected int getAtmVpiCount(CSAtmEndPointData data, Integer index) throws ZMSException{
        int count = 0;
        if (null == atmLogical){
          ATMLogicalHandle atmHandle = (ATMLogicalHandle) data.getEntityHandle().getParentHandle();
          atmLogical = (CSATMLogicalData) getCSEntityFromDs(atmHandle);
          
        }
        // The device id is the id of the logical handle's parent handle. Together with the line
        // group id, it scopes the count to one group under the current transaction.
        int devId = atmLogical.getEntityHandle().getParentHandle().getHandleId();
        int lgId = atmLogical.getLineGroupId().getCurrentValue();
        count = CSAtmVpiAdapter.getCardVpiCount(devId, lgId, transId);
        Debug.trace("ConfigService", 3,"  cardVpiCount: " + count);
        return (count);
        
    }
    
    /**
     * A missing vpiState attribute passes. Any present value other than 1 fails with
     * CS_REBOOT_REQUIRED, which is recorded under key before the throw.
     */
    protected void verifyCardVpiState(CSCardData cdata, Integer key) throws ZMSException{
        ZInteger zvpiState = cdata.getVpiState(); 
        if(zvpiState !=null){
            int vpiState = zvpiState.getCurrentValue();
            if(1 != vpiState ){
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_REBOOT_REQUIRED");
                response.setStatus(os, key);
                throw new ZMSException(os);
            }
        }
    }
    
    /**
     * Returns the card serving the current atmLogical, which must already be set. A non-redundant
     * card counts as active at once; for a redundant card the state is read from CardService via
     * getFromMs, and the loop stops at the first card reporting "Active". If none does, the last
     * card in the response is returned; if the lookup is not successful, null is returned.
     */
    protected CSCardData getAssociatedCard(CSAtmEndPointData data) throws ZMSException{
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.getAssociatedCard() begin");
        CSCardData card = null;
        ATMLogicalHandle handle = (ATMLogicalHandle) atmLogical.getHandle();
        CommonResponse rsp = (CommonResponse)CSATMLogicalAdapter.getCardsForLogical(handle, transId);
        if (OperationStatus.SUCCESS == rsp.getOverallStatus().getStatus()){
            Iterator iter = rsp.getKeys();
            while(iter.hasNext()){
                Integer key = (Integer)iter.next();
                CommonResponseElement elem = rsp.getCommonResponseElement(key);
                card = (CSCardData)elem.getData();
                String active="Active";
                if(card.getIsRedundant().getCurrentValue() == 1)
                {
                    active= getFromMs(card.getEntityHandle(),"CardService");
                    
                }
                if (active.equals("Active")) 
                    break;
            }
        }
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.getAssociatedCard() end");
        return card;
    }
    
    /**
     * Rejects the add when the existing VPLs plus VCLs on the card reach the card's
     * maxAtmConnections. For example, with a maximum of 1024, 600 VPLs and 424 VCLs give a total
     * of 1024, which is >= the maximum, so the result is CS_MAX_ATMENDPOINTS. A count query that
     * throws is only logged and adds nothing to the total.
     */
    protected void verifyResources(CSCardData card, CSAtmEndPointData data, Integer next) throws ZMSException{
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.verifyResources() begin");
        int maxConnections = card.getMaxAtmConnections().getCurrentValue();
        int total = 0;
        CustomQueryFilter filter = new CustomQueryFilter("Vpl_AtmEndPoint","CountVplsOnCard");
        // One GET request is reused for both counts. req.clear() empties it before the VCL filter
        // is added, so the second count is not mixed with the VPL filter.
        CommonRequest req = new CommonRequest(ZMSRequestTypes.GET, true, this.session, 1);
        req.addCommonRequestElement(new FilterRequestElement(card, filter));
        int count = 0;
        try{
            count = ds.getCount(req);
            Debug.trace("ConfigService",3, "  Vpl count: " + count);
        }catch (Exception e){
            Debug.trace("ConfigService",1,"  Error determining VPL count on card");
            Debug.katch("ConfigService",e);
        }
        // The VPL count is checked on its own first, so an overfull card fails without running the
        // second query.
        if (count > 0){
            total += count;
            if (total >= maxConnections){
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MAX_ATMENDPOINTS");
                response.setStatus(os, next);
                throw new ZMSException(os);
            }
        }
        req.clear();
        filter = new CustomQueryFilter("Vcl_AtmEndPoint","CountVclsOnCard");
        req.addCommonRequestElement(new FilterRequestElement(card, filter));
        try{
           // Resetting count before the query keeps the VPL count from being added a second time
           // if the VCL query throws.
           count = 0;
          count = ds.getCount(req);
          Debug.trace("ConfigService",3, "  Vcl count: " + count);          
        }catch ( Exception e){
           Debug.trace("ConfigService",1,"  Error determining VCL count on card");
            Debug.katch("ConfigService",e);
        }
        if (count > 0){
           total += count;
           if (total >= maxConnections){
               OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MAX_ATMENDPOINTS");
               response.setStatus(os, next);
               throw new ZMSException(os);
            }
        }
        
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.verifyResources() end");
    }
                            
    /**
     * Applies only to card types whose name contains AdslAC6. Once the logical port reports 12 or
     * more VPIs in use, a new endpoint must reuse one of them. For example, with VPIs 0 to 11 in
     * use, VPI 5 passes and VPI 20 fails with CS_MAX_PORT_VPI_IN_USE.
     */
    protected void verifyVpiUsage(CSCardData card, CSAtmEndPointData data, Integer next) throws ZMSException{
        String type = card.getHandle().getTypeAsString();
        if (type.indexOf("AdslAC6") >= 0){
            ATMLogicalHandle handle = (ATMLogicalHandle) atmLogical.getHandle();
            Vector list = CSATMLogicalAdapter.getEndPointVpisInUse(handle, transId);
            if (list == null || list.size() < 12){
                return; // allow
            }else{
                // 12 vpis in use - make sure theirs doesn't match any of those
                boolean found = false;
                int count = list.size();
                for (int i = 0; i < count; i++){
                     // The in-use list holds strings, so the endpoint's VPI is compared in its
                     // string form.
                     String str = (String)list.elementAt(i);
                     String vpi = data.getVpi().getCurrentValueAsString();
                     if (str.equals(vpi)){
                         found = true;
                         break;
                     }     
                }
                if (!found){
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MAX_PORT_VPI_IN_USE");
                    response.setStatus(os, next);
                    throw new ZMSException(os);
                }
            }
        }
    }
    
    /**
     * Checks each element of a modify request in key order and throws at the first failure. Unlike
     * addValidate, it also runs in CSS mode and skips only the admin-status checks there.
     */
    protected void modifyValidate() throws ZMSException{
        CommonRequestElement reqElem = null;
        CSAtmEndPointData data = null ;
  
        Iterator iter = request.getKeys();
        while (iter.hasNext()){
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);

            try{
                data = (CSAtmEndPointData) reqElem.getData();
            }catch (Exception e){
                Debug.katch("ConfigService", e);
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                response.setStatus(os, next);
                throw new ZMSException(os);
            }             

            // protect against instanced id change
            if (cssMode || !request.getOffline())verifyInstanceNotChanged(data, next);
            
            if ( !cssMode){
                ZInteger faultDetection = null;
                faultDetection = data.getFaultDetectionType();
                // Changing the fault detection type or either traffic descriptor index is allowed
                // only while the endpoint is administratively down. Otherwise verifyAdminStatus
                // throws with the specific error name.
                if (faultDetection != null && faultDetection.hasChanged()){
                    Debug.trace("ConfigService", 3,"non-CSS fault status change");
                    verifyAdminStatus(next, data, "CS_MODIFY_FAULT_DETECTION_TYPE_DISALLOWED");
                }

                ZInteger ztx = data.getTxTrafficDescrIndex();
                ZInteger zrx = data.getRxTrafficDescrIndex();
                if ((ztx != null && ztx.hasChanged()) ||( zrx != null && zrx.hasChanged())){
                    verifyAdminStatus(next, data, "CS_MODIFY_TRAFFIC_DESC_DISALLOWED");
                }
            }
            
            // verify valid casttype is present
            validateCastType(data, next); 
            
            // validate connkind for VCLs only
            validateConnKind(data, next);
            
            // verify PVC-specific data, if applicable
            pvcValidate(data, next);
            
        }  
       
        
    } 
    
    /**
     * An add needs both the receive and the transmit traffic descriptor index; if either one is
     * null, the result is CS_MISSING_TD.
     */
    protected void validateTDs(CSAtmEndPointData data, Integer index) throws ZMSException{
        ZInteger rxi = data.getRxTrafficDescrIndex();
        ZInteger txi = data.getTxTrafficDescrIndex();
        if (rxi == null || txi == null){
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_TD");
            response.setStatus(os, index);
            throw new ZMSException(os);
        }
    }
    
    /**
     * An empty hook called from modifyValidate, which a subclass can override to check the cast
     * type.
     */
    protected void validateCastType(CSAtmEndPointData data, Integer index) throws ZMSException{
      
    }
    
    /**
     * An absent connKind passes. A present value other than 1 fails with CS_PVC_VCLCONNKIND_ERROR.
     */
    protected void validateConnKind(CSAtmEndPointData data, Integer index) throws ZMSException{
        ZInteger cki = data.getConnKind();
        if (cki != null){
          int ck = cki.getCurrentValue();
          if (ck != 1){
             // debugLevel guards only the trace, so the message string is not built at lower
             // levels.
             if (3 <= debugLevel){
                 Debug.trace("ConfigService", 3,"connKind: " + ck);
             }
             OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_PVC_VCLCONNKIND_ERROR");
             response.setStatus(os, index);
             throw new ZMSException(os);
          }
        }
    }
   
    
    /**
     * An empty hook that runs at the end of both addValidate and modifyValidate for PVC-specific
     * rules.
     */
    protected void pvcValidate(CSAtmEndPointData data, Integer index) throws ZMSException{
         
    }
    
    /**
     * Called from modifyValidate in CSS mode or for online requests.
     */
    abstract protected void verifyInstanceNotChanged(CSAtmEndPointData data, Integer index) throws ZMSException;
    
    /**
     * Called on the paths of addValidate without VPI switching, after MAXCARDVPI and MAXCARDVCI
     * have been set for the element's card.
     */
    abstract protected void verifyAtmIndicies(CSAtmEndPointData data, Integer index) throws ZMSException;
    
    /**
     * Called only when the card has AtmVpi rows, after verifyCardVpiState and verifyVpiParams have
     * passed.
     */
    abstract protected void verifyVpiModeAtmIndicies(CSAtmEndPointData data, Integer index) throws ZMSException;
    
    /**
     * Always throws CS_VPI_RANGE_ERROR, with the offending value, the minimum and the maximum as
     * description tags in that order; for example, val 300, min 0 and max 255 give the tags 300,
     * 0, 255. If a response element exists for next, it also gets the status and a "vpi" error
     * attribute.
     */
    protected void throwVpiError(Integer next,  int val,  int min,  int max) throws ZMSException{
        OperationStatus status = null;
        status = new OperationStatus(OperationStatus.FAILURE,"CS_VPI_RANGE_ERROR");
        status.addDescriptionTag(new Integer(val));
        status.addDescriptionTag(new Integer(min));
        status.addDescriptionTag(new Integer(max));
        Debug.trace("ConfigService", 1, status);
        CommonResponseElement respElem = response.getCommonResponseElement(next);
        if (respElem != null){
            respElem.setStatus(status);
            respElem.addErrAttr("vpi", status);
        }
        throw new ZMSException(status);
    }
    
    
    /**
     * Runs the same check with CS_ADMIN_DOWN as the error name.
     */
    protected boolean verifyAdminStatus(Integer next, CSAtmEndPointData data)throws ZMSException{
        return verifyAdminStatus(next, data, "CS_ADMIN_DOWN");
    }

    /**
     * Passes only when adminStatus is 2, which the traces treat as down. If the request omits
     * adminStatus, the stored value is read from DS instead; if that is also absent, the check
     * passes. On failure the status is set on the response under next and a ZMSException with the
     * error name is thrown, so callers only ever see a true return.
     */
    protected boolean verifyAdminStatus(Integer next, CSAtmEndPointData data, String error)throws ZMSException{
        boolean ok = true;
        ZInteger admin = data.getAdminStatus();
        if (admin != null){
            int status = admin.getCurrentValue();
            if (status != 2){
                ok = false;
                Debug.trace("ConfigService", 3,"AdminStatus not down");
            }
        }else{
            // get actual data from DS since it can be optional 
            data = (CSAtmEndPointData) getCSEntityFromDs((EntityHandle) data.getHandle());
            admin = data.getAdminStatus();
            if (admin != null){
                int status = admin.getCurrentValue();
                if (status != 2){
                    ok = false;
                    Debug.trace("ConfigService", 3,"AdminStatus not down");
                }
            }
        }
        if (!ok){
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, error);
            response.setStatus(os,next);
            throw new ZMSException(error);
        }
        return ok;
    }
    
    /**
     * Fills logicalIfIndex on each endpoint from its parent ATM logical row in DS, skipping
     * elements that already carry a positive value. Nothing is done in CSS mode.
     */
    protected void getParentInfo() throws ZMSException{
        if (cssMode) return;
        
        Debug.trace("CommonService",3,"CSAtmEndPointBL.getParentInfo() begin");
        CommonRequestElement reqElem = null;
        CSAtmEndPointData data =  null;
        Iterator iter = request.getKeys();
        while (iter.hasNext()){
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);
                                         
            CommonResponseElement rspElement = null;
            try { 
                data = (CSAtmEndPointData)reqElem.getData();
                ZInteger zifIndex = data.getLogicalIfIndex();
                if (zifIndex != null){
                    int ifIndex = zifIndex.getCurrentValue();
                    if (ifIndex > 0){
                        continue; // already within request
                    }
                }
                // A copy of the request, retyped as GET, carries the single ATM_Logical filter
                // element. The parent of the endpoint handle names the logical row.
                CommonRequest dsreq = request.createCopy();
                dsreq.setReqType(ZMSRequestTypes.GET); 
                BaseFilter filter = new BaseFilter("ATM_Logical");
                AtmEndPointHandle pvcHandle = (AtmEndPointHandle) data.getHandle();
                // have to create logical handle from pvc handle
                ATMLogicalHandle atmHandle = (ATMLogicalHandle) pvcHandle.getParentHandle();
                // set the handle of a new data object
                CSATMLogicalData atmData = new CSATMLogicalData(atmHandle);
                FilterRequestElement dsReqElem = new FilterRequestElement(atmData, filter);
                dsreq.addCommonRequestElement(dsReqElem);
                CommonResponse dsresp = (CommonResponse)ds.get(dsreq, this.transId);
                // Only the element at key 0 is read, since the filter targets exactly one logical
                // row.
                rspElement = dsresp.getCommonResponseElement(0);
            }catch (Exception e){
                Debug.katch("ConfigService", e);
                rspElement = CSBLOperUtil.createProcessFailure(data, "Error getting ATMLogical data from DS: " + e);
                response.addCommonResponseElement(next, rspElement);
                throw new ZMSException(rspElement.getStatus());
            }
            // A null element or a non-success status is reported as a process failure, added to
            // the response under this key and then thrown.
            if (rspElement == null || rspElement.getStatus().getStatus() != OperationStatus.SUCCESS){
                Debug.trace("ConfigService", 1,"getParent() retrieve ATMLogical failure");
                rspElement = CSBLOperUtil.createProcessFailure(data, "Could not set ATM logicalIfIndex");
                response.addCommonResponseElement(next, rspElement);
                throw new ZMSException(rspElement.getStatus());
            }
            CSATMLogicalData atmData = (CSATMLogicalData)rspElement.getData();
            int logicalIndex = atmData.getLogicalIfIndex().getCurrentValue();
            Debug.trace("ConfigService",3," getParentInfo::logicalIndex = "+logicalIndex);
            data.setLogicalIfIndex(logicalIndex);
        }
        Debug.trace("CommonService",3,"CSAtmEndPointBL.getParentInfo() end");
    }
    
    
   /**
    * Sends each endpoint to the device, then the fault-detection request, and last the admin-up
    * request, both built by checkFaultType. The order matters: endpoints with fault detection set
    * are created admin down, get faultDetectionType in the second request, and only then are
    * brought up.
    */
   protected void sendAddToNws() throws ZMSException{
       CSAtmEndPointData data = null;
       CommonRequestElement reqElem = null;
       Integer next = null;
       // send faultDetectionType
       Iterator iter = request.getKeys();
       while (iter.hasNext()){
           next = (Integer)iter.next();            
           reqElem = request.getCommonRequestElement(next);                 
           data = (CSAtmEndPointData)reqElem.getData(); 
           Vector nwsList = data.getNwsAttrList(); 
           if (nwsList != null){
               // faultDetectionType is removed from the main send because checkFaultType queues it
               // separately in extraRequest.
               nwsList.remove("faultDetectionType"); 
               // Only allow oamF5Ping for vpls
               String type = data.getHandle().getObjectName();             
               // oamF5Ping is kept only for object names starting with CSVpl; all others drop it
               // from this send.
               if (!type.startsWith("CSVpl")){ 
                   nwsList.remove("oamF5Ping");               
               }
           }
           checkFaultType(data, next);
           sendDataToDevice(data, next);
       }   
       
       if (extraRequest != null){ 
           CommonResponse resp = sendToNwS(extraRequest, true);
           if (!CSBLOperUtil.isOk(resp)){
               throw new ZMSException(resp.getOverallStatus());
           }
       }
        
       // send admin down, if necessary 
       if (adminRequest != null){
           CommonResponse resp = sendToNwS(adminRequest, true);
           if (!CSBLOperUtil.isOk(resp)){
               throw new ZMSException(resp.getOverallStatus());
           }
           
           // mark the admin entries as up in the response data
           Iterator iter1 = adminRequest.getKeys();
           while (iter1.hasNext()){
               Integer key = (Integer)iter1.next();
               CommonResponseElement elem = response.getCommonResponseElement(key);
               data = (CSAtmEndPointData)elem.getData();
               data.setAdminStatus(1);            
           }     
       }
   }
   
    /**
     * Queues the extra device steps for one endpoint when faultDetectionType applies to its
     * version and is set, meaning it either changed or holds any value other than 1. The endpoint
     * itself is switched to adminStatus 2 before it is sent. If it requested some other admin
     * value, a clone with adminStatus 1 is queued in adminRequest under the same key. A second
     * clone carrying only faultDetectionType is queued in extraRequest.
     */
    protected void checkFaultType(CSAtmEndPointData data, Integer next){
        boolean fdAppl = VersioningFilter.isAttrApplicable(data.getEntityHandle(), "faultDetectionType");            
         ZInteger zfault = data.getFaultDetectionType();        
         if (fdAppl && zfault != null && (zfault.hasChanged()  || zfault.getCurrentValue() != 1)){
             Debug.trace("CommonService",3,"  faultDetectionType enabled");   
             ZIPAddress addr = getIPAddress();
             ZString pcs = getPrefCommString();
             
             ZInteger zadmin = data.getAdminStatus();
             if (zadmin != null){
                int admin = zadmin.getCurrentValue();
                // An endpoint already requested as admin down needs no later admin-up.
                if (2 != admin){
                    data.setAdminStatus(2);                 
                    
                    // adminRequest is created once and shared by all endpoints of the operation;
                    // it is addressed with the device IP and the preferred community string.
                    if (null == adminRequest){
                        adminRequest = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, 
                                                      request.getSession(), 
                                                      new NWSDeviceInfo(addr, pcs, pcs)); 
                    }
                    
                    CSAtmEndPointData adminData = (CSAtmEndPointData)data.clone();
                    adminData.setAdminStatus(1);           
                    Vector nwsList = new Vector(1);
                    nwsList.addElement("adminStatus");
                    adminData.setNwsAttrList(nwsList);                    
                    adminRequest.addCommonRequestElement(next,new CommonRequestElement(adminData));                 
                }  
             }else{ 
                 // With no adminStatus in the request, the endpoint is still created down, but no
                 // admin-up entry is queued for it.
                 data.setAdminStatus(2);  
             }
             
             // The clone is taken after adminStatus is set, and its attribute list is cut to
             // faultDetectionType, so only that attribute goes out in the second step.
             CSAtmEndPointData data2 = (CSAtmEndPointData)data.clone(); 
             Vector nwsList = new Vector(1);
             nwsList.addElement("faultDetectionType");
             data2.setNwsAttrList(nwsList);  
             
              initExtraRequest(addr, pcs);
              extraRequest.addCommonRequestElement(next, new CommonRequestElement(data2));
         }
    }
    
    /**
     * A convenience overload that reads the device address and community string itself.
     */
    protected void initExtraRequest(){
        ZIPAddress addr = getIPAddress();
        ZString pcs = getPrefCommString();
        initExtraRequest(addr, pcs);
    }
    
    /**
     * Creates the shared extraRequest only on first use, so later calls keep adding to the same
     * request.
     */
    protected void initExtraRequest(ZIPAddress addr, ZString pcs){
        if (null == extraRequest){
            extraRequest = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, 
                                          request.getSession(), 
                                          new NWSDeviceInfo(addr, pcs, pcs));
        }
    }
    
    /**
     * Sends one endpoint's configured attributes and turns a failure into a specific error. The
     * card is checked first, so a card that is down gives CS_CARD_STATUS_DOWN_ERROR. After that,
     * NWS_RESOURCE_ERROR and NWS_INCONSISTENT_VALUE_ERROR map to the bandwidth and SCR
     * oversubscription errors, and any other failure is passed through unchanged, each set on the
     * response under key.
     */
    protected void sendDataToDevice(CSAtmEndPointData data, Integer key) throws ZMSException{
        NWSRequest nwsReq = createNwsPvcRequest(data);
        CommonResponse resp = sendToNwS(nwsReq,true);
        OperationStatus opStat = resp.getOverallStatus();
        if (!CSBLOperUtil.isOk(resp)){
                        
            // Verify card is up
            verifyCardOperational(opStat, key);
            
            // check for NWS_RESOURCE_ERROR
            if (opStat.getErrorName().equals("NWS_RESOURCE_ERROR")) {
                OperationStatus status =
                    new OperationStatus(
                        OperationStatus.FAILURE,
                        "CS_ATM_PVC_EXCEEDS_BANDWIDTH");
                response.setStatus(status, key);
                response.setOverallStatus(status);
                throw new ZMSException(status);
            }

            // check for NWS_INCONSISTENT_VALUE_ERROR
            if (opStat.getErrorName().equals("NWS_INCONSISTENT_VALUE_ERROR")) {
                OperationStatus status =
                    new OperationStatus(
                        OperationStatus.FAILURE,
                        "CS_ATM_PVC_SCR_RATE_OVERSUBSCRIBED_ERROR");
                response.setStatus(status, key);
                response.setOverallStatus(status);
                throw new ZMSException(status);
            }

            OperationStatus status = resp.getOverallStatus();
            response.setStatus(status,key);
            throw new ZMSException(status);
            
        }
    }
    
    /**
     * Builds a one-element configure request for the NWS attribute list of data, using the
     * preferred community string for both community fields. Returns null when the list is null or
     * empty.
     */
    protected final NWSRequest createNwsPvcRequest(CSEntityData data){
        NWSRequest nwsReq = null;
        Vector list = data.getNwsAttrList();
        if (list != null && 0 < list.size()){
            ZIPAddress addr = getIPAddress();
            ZString pwd = getPrefCommString();
            nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE,
                                    request.getSession(),
                                    new NWSDeviceInfo(addr,pwd, pwd));
            nwsReq.addCommonRequestElement(new CommonRequestElement(data));
        }
        return nwsReq;
    }
    
    /**
     * Reads the card's adminStatus from the device to tell a card fault from an endpoint fault.
     * The physical for key comes from physicalList, which setPhysicalList must have filled. If the
     * query cannot be built or sent, this is only logged, and the caller goes on with its own
     * error.
     */
    protected void verifyCardOperational(OperationStatus opStatus, Integer key) throws ZMSException{
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.verifyCardOperational() begin");
        if (physicalList != null){
            CommonResponse rsp = null;
            int cardSlot = 0;
            CSPhysicalData phyData = (CSPhysicalData)physicalList.get(key);
            if (phyData != null){
                CardHandle chandle = (CardHandle) phyData.getEntityHandle().getHandle("Card");
                if (chandle != null){
                    cardSlot = chandle.getCardId().getCurrentValue();
                    CSCardData cardData = null;
                    try{
                        // The card data class is found by name: the package prefix plus CS, the
                        // card handle's object name and Data, then created by reflection.
                        StringBuffer buf = new StringBuffer(32);
                        buf.append("com.dorvovan.zms.cs.CsData.CS");
                        buf.append(chandle.getObjectName()).append("Data");
                        cardData = (CSCardData) Class.forName(buf.toString()).newInstance();
                        cardData.setHandle(chandle);
                        cardData.setAdminStatus(1);
                        Vector nwsList = new Vector(1);
                        nwsList.add("adminStatus");
                        cardData.setNwsAttrList(nwsList);
                        NWSRequest req = createNwsPvcRequest(cardData);
                        // The configure request is switched to a get, so the device is read and
                        // not written.
                        req.setReqType(ZMSRequestTypes.NWS_GET_FROM_DEVICE);
                        rsp = super.sendToNwS(req, false);
                    }catch (Exception e){
                        Debug.trace("ConfigService", 1,"Can't verify Card status: " + e);
                        Debug.katch("ConfigService", e);
                    }
                }else{
                    Debug.trace("ConfigService",1,"Can't verify Card status - card handle is null");
                }
            }
      
            if (rsp != null){
                OperationStatus status = rsp.getOverallStatus();
                // The NWS status object itself is rewritten to CS_CARD_STATUS_DOWN_ERROR with the
                // card slot id as its tag, then set on the response both for key and as the
                // overall status.
                if (!CSBLOperUtil.isOk(status)){
                    Debug.trace("ConfigService",1,"CSAtmEndPointBL.verifyCardOperational() NWS failure " + status);
                    status.setStatus(OperationStatus.FAILURE);
                    status.setErrorName("CS_CARD_STATUS_DOWN_ERROR");
                    status.addDescriptionTag(new Integer(cardSlot));
                    response.setStatus(status,key);
                    response.setOverallStatus(status);
                    throw new ZMSException(status);
                }
            }
        }else{
            Debug.trace("ConfigService", 1,"Can't verify Card status - physicalList is null");
        }
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.verifyCardOperational() end");
    }
    
    
    /**
     * Sends the NWS request built by createNwsRequest and maps selected NWS errors to config
     * errors before processNwsResponse handles the rest. An empty request, or one that yields no
     * elements, sends nothing.
     */
    protected void sendToNws() throws ZMSException{
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.sendToNws() begin");
        if (request.size() > 0){
           NWSRequest req = createNwsRequest();
           if (req != null && 0 < req.size()){
               CommonResponse nwsRsp = sendToNwS(req);
               if(!CSBLOperUtil.isOk(nwsRsp)){
                   OperationStatus opStat = nwsRsp.getOverallStatus();
                    Debug.trace("ConfigService",1," NWS reports non successful status: " + opStat);
                    
                    // check for NWS_RESOURCE_ERROR
                    if (opStat.getErrorName().equals("NWS_RESOURCE_ERROR")) {
                        OperationStatus status =
                            new OperationStatus(
                                OperationStatus.FAILURE,
                                "CS_ATM_PVC_EXCEEDS_BANDWIDTH");
                        response.setOverallStatus(status);
                        throw new ZMSException(status);
                    }

                   // check for NWS_UNDO_ERROR
                   if (opStat.getErrorName().equals("NWS_UNDO_ERROR")) {
                        
                        if(nwsRsp != null && nwsRsp.size() > 0)
                        {
                        CSVclAtmEndPointData data = null;
                        // The element at key 0 is read as VCL endpoint data to reach its oamF5Ping
                        // attribute.
                        data = (CSVclAtmEndPointData)nwsRsp.getCommonResponseElement(new Integer(0)).getData();
                        if(data != null)
                        {
                            if(data.getOamF5Ping().hasChanged())
                            {
                                   OperationStatus status =
                                       new OperationStatus(
                                           OperationStatus.FAILURE,
                                           "CS_OAM_F5_PING_ERROR");
                                   response.setOverallStatus(status);
                                   throw new ZMSException(status);
                               } 
                        }
                        }
                           
                   }
                   else  if (opStat.getErrorName().equals("NWS_WRONG_VALUE_ERROR")) {
                       if(nwsRsp != null && nwsRsp.size() > 0)
                       {
                       CSVclAtmEndPointData data = null;
                       data = (CSVclAtmEndPointData)nwsRsp.getCommonResponseElement(new Integer(0)).getData();
                       if(data != null)
                       {
                           if(data.getOamF5Ping().hasChanged())
                           {
                               OperationStatus status =
                                   new OperationStatus(
                                       OperationStatus.FAILURE,
                                       "CS_OAM_F5_PING_UNSUPPORTED");
                               response.setOverallStatus(status);
                               throw new ZMSException(status);
                           } 
                       }
                       }
                   }
                   
                   processNwsResponse(nwsRsp);
                    
               }else{
                 processNwsResponse(nwsRsp);                  
               }               
           }else{
               Debug.trace("ConfigService",3,"NwS req is null, or has no elements");
           }
        }
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.sendToNws() end");
    }
    
    
    /**
     * Loads the ATM logical row through the Logical handle of the endpoint handle. A missing
     * handle gives CS_OPER_ERROR, and a missing DS row gives CS_DS_GET_FAILURE.
     */
    protected CSATMLogicalData getAssociatedAtm(CSAtmEndPointData pvc) throws ZMSException{
        
        Debug.trace("ConfigService", 3, "CSAtmEndPointBL.getAssociatedAtm(): begin");
        
        AtmEndPointHandle pvcHandle;
        if ( (pvcHandle = (AtmEndPointHandle)pvc.getHandle() ) == null) {
            
            throw new ZMSException("CS_OPER_ERROR");
        }
        
        ATMLogicalHandle atmHandle;
        if ( (atmHandle = (ATMLogicalHandle)pvcHandle.getHandle("Logical") ) == null) {
            
            throw new ZMSException("CS_OPER_ERROR");
        }
        
        
        CSATMLogicalData atm;
        if ( (atm = (CSATMLogicalData)getCSEntityFromDs(atmHandle)) == null) {
            
            throw new ZMSException("CS_DS_GET_FAILURE");
        }
        
        Debug.trace("ConfigService", 3, "CSAtmEndPointBL.getAssociatedAtm(): end");
        return atm;
    }
    
    /**
     * For requests other than ADD, the physical rows under the endpoint for its lineGroupKey are
     * listed, and the first with isActive 1 is chosen; if none is active, the last one listed is
     * returned. ADD requests use the superclass lookup, and null data returns null.
     */
    protected CSPhysicalData getAssociatedPhysical(CSAtmEndPointData pvcData) throws ZMSException{
        
        CSPhysicalData answer = null;
        
        // for atm endpoints with a line group, pick the active physical of the group
        
        Debug.trace("ConfigService", 3, "CSAtmEndPointBL.getAssociatedPhysical(): begin");
        
        if(pvcData!=null)
        {
            if(request.getReqType()!=ZMSRequestTypes.ADD)
            {
                BaseFilter filter = new BaseFilter("PhysicalForPvc");
            
                filter.setQueryElement("lineGroupKey", 
                pvcData.getLineGroupKey().getCurrentValueAsString());
                
                CommonResponse rsp;
                rsp = listChildren(pvcData, filter);
            
                // A failed listing throws with its overall status.
                if (!CSBLOperUtil.isOk(rsp)) {
                    throw new ZMSException(rsp.getOverallStatus());
                }
                
                CommonResponseElement rspEle;
                Iterator iter = rsp.getKeys();
                while (iter.hasNext()) {
                    
                    rspEle = rsp.getCommonResponseElement((Integer) iter
                .next());
                    
                    if (rspEle != null) {
                        answer = (CSPhysicalData) rspEle.getData();
                        if(answer.getIsActive().getCurrentValue() == 1)
                            break;
                    }
                    
                }
            }
            else
            {
                answer= super.getAssociatedPhysical(pvcData);
            } 
        }

        Debug.trace("ConfigService", 3, "CSAtmEndPointBL.getAssociatedPhysical(): end");        
        return answer;
    }    
    
    
    /**
     * Supplies the map, keyed by request key, from which verifyCardOperational gets each
     * endpoint's physical.
     */
    public void setPhysicalList(Hashtable ht){
        physicalList = ht;
    }
    
    /**
     * Before deletion, each endpoint that has no adminStatus, or one other than 2, is sent to the
     * device as admin down. Then the inherited delete preprocessing runs. A ZMSException passes
     * through unchanged; any other exception becomes CS_ADMIN_DOWN.
     */
    public  void nwsPreprocessDeleteOper() throws ZMSException{
        
       CommonRequestElement reqElem = null;
       CSAtmEndPointData data = null;
       Iterator iter = request.getKeys();
       while (iter.hasNext()){
           Integer next = (Integer)iter.next();
           reqElem = request.getCommonRequestElement(next);
           data = (CSAtmEndPointData)reqElem.getData(); 
           
           boolean sendModify = false;
           ZInteger admin = data.getAdminStatus();
           if (admin != null){
               int status = admin.getCurrentValue();
               if (status != 2){
                  sendModify = true;
                  Debug.trace("ConfigService", 3,"AdminStatus not down");
               }
           }else{
               sendModify = true;
           }
           
           if (sendModify){
              data.setAdminStatus(2);
              
              Vector nwsList = new Vector(1);
              nwsList.addElement("adminStatus");
              // Replacing the attribute list makes the send carry only adminStatus.
              data.setNwsAttrList(nwsList);
           
           
              try{
                  sendToNws(data);
              }catch (ZMSException e){
                  throw e;
              }catch (Exception e){
                  Debug.katch("ConfigService",e);
                  throw new ZMSException("CS_ADMIN_DOWN");
              }
           } 
           
       }
       super.nwsPreprocessDeleteOper();
    }
                    
    /**verify VPI params
     * @param data
     * @param next
     * @throws ZMSException
     */
    
    protected void verifyVpiParams(CSAtmEndPointData data, Integer next)throws ZMSException
    {
        // Looks up the AtmVpi child of atmLogical with this endpoint's VPI, so atmLogical must
        // already be set, as addValidate does. Only the element at key 0 goes to verifyVpi; if
        // nothing is found, the result is CS_MISSING_ATM_VPI.
        BaseFilter filter = new BaseFilter("AtmVpi");
        String vpi = data.getVpi().getCurrentValueAsString();
        filter.setQueryElement("vpi", vpi);
        CommonResponse rsp=listChildren(atmLogical, filter);
        if(rsp.size()> 0)
        {
            CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
            CSAtmVpiData vpidata = (CSAtmVpiData)elem.getData();            
            verifyVpi(vpidata, data, next);
        }else
        {
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_ATM_VPI");   
            response.setStatus(os, next);
            throw new ZMSException(os);
        }
    }
    
    /**
     * A subclass rule that compares an endpoint with its VPI row; it is called only from
     * verifyVpiParams.
     */
    abstract void verifyVpi(CSAtmVpiData vpiData, CSAtmEndPointData data, Integer next) throws ZMSException;
    
    /**
     * Undoes device-side adds from the rollback list, newest request first. Only elements whose
     * attribute list included rowStatus are kept. Each kept element is first set admin down and,
     * if that send succeeds, is sent again with rowStatus 6, which the code marks as destroy. The
     * first failing NWS status is kept in the result and later ones are only logged, so rollback
     * goes on through all requests.
     */
    protected OperationStatus addRollback() throws ZMSException
    {
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.addRollback() begin");
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        LinkedList list = getRollbackList();
        if(list!=null)
        {
            while(!list.isEmpty())
            {
                NWSRequest req = (NWSRequest)list.removeLast();
                
                Integer next = null;
                CommonRequestElement reqElem = null;
                CSAtmEndPointData data = null;
                Iterator iter = req.getKeys();
                while (iter.hasNext()){
                    next = (Integer)iter.next();
                    reqElem = req.getCommonRequestElement(next);
                    data = (CSAtmEndPointData)reqElem.getData();
                    Vector nwsList = data.getNwsAttrList();                    
                    boolean send = false;
                    int count = nwsList.size();
                    for (int i = 0; i < count; i++){                        
                        String str = (String)nwsList.elementAt(i);
                        // Only rows that sent rowStatus are undone, and their attribute list is
                        // rewritten in place to adminStatus alone.
                        if (str.equals("rowStatus")){
                            send = true;
                            data.setAdminStatus(2);
                            nwsList.clear();
                            nwsList.addElement("adminStatus");                            
                            break;
                        }
                    }
                    if (!send){
                        Debug.trace("ConfigService", 3,"No rowStatus, removing: " + next);
                        // Removing through the iterator drops the element from req itself, so the
                        // later size check sees only the rows to undo.
                        iter.remove();
                    }
                }
                if (req.size() > 0){                    
                    CommonResponse resp = sendToNwS(req, false);
                    OperationStatus os2 = resp.getOverallStatus();
                    // If the admin-down send fails, the destroy step is not sent for this request.
                    if(!CSBLOperUtil.isOk(os2))
                    {
                        Debug.trace("ConfigService",1,"response from nws: " + os2);
                        // Only the first failure is recorded; os stays SUCCESS until then.
                        if (os.getStatus() == OperationStatus.SUCCESS){
                            os.setStatus(os2.getStatus());
                            os.setErrorName(os2.getErrorName());
                        }
                    }else
                    {
                        Debug.trace("ConfigService",3,"response from nws: " + os2);
                        
                        //Set up destroy request
                        iter = req.getKeys();
                        while (iter.hasNext()){
                            next = (Integer)iter.next();
                            reqElem = req.getCommonRequestElement(next);
                            data = (CSAtmEndPointData)reqElem.getData();
                            data.setRowStatus(6);
                            Vector nwsList = data.getNwsAttrList();                            
                                nwsList.clear();
                                nwsList.addElement("rowStatus");
                            
                        }
                        resp = sendToNwS(req, false);
                        os2 = resp.getOverallStatus();
                        if(!CSBLOperUtil.isOk(os2))
                        {
                            Debug.trace("ConfigService",1,"response from nws: " + os2);
                            if (os.getStatus() == OperationStatus.SUCCESS){
                                os.setStatus(os2.getStatus());
                                os.setErrorName(os2.getErrorName());                        
                            }
                        }
                            
                    }
                    
                    
                }else{
                    Debug.trace("ConfigService", 3,"Nothing to send, not sending req: " + next);
                }
                
            }
        }else
        {
            Debug.trace("ConfigService",3,"Rollback list is null");
            
            
            
        }
        Debug.trace("ConfigService",3,"CSAtmEndPointBL.addRollback() end");
        return os;
    }
    
    /**
     * Moves OAM F4 ping changes to the VPI level. The VPIs of elements whose oamF4Ping changed are
     * collected, and if a modify request with elements results, it is run through a CSAtmVpiBL;
     * otherwise the inherited modify runs. The parent handle is taken from the first element, and
     * the ping value used is that of the last element read.
     */
    protected void defaultModifyOper() throws ZMSException
    {
        Debug.trace("ConfigService", 3,"CSVAtmEndPointBL.defaultModifyOper() - begin");
        CommonRequestElement reqElem = null;
        CSAtmEndPointData data = null; 
        Vector vpiList = new Vector();
        ATMLogicalHandle atmHandle = null;
        ZInteger f4Ping = null;
        Iterator iter = request.getKeys();
        while (iter.hasNext()){
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);
        
            try{
                data = (CSAtmEndPointData) reqElem.getData();
            }catch (Exception e){
                Debug.katch("ConfigService", e);
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                this.response.setStatus(os, next);
                throw new ZMSException(os);
            }             

            if(atmHandle==null)
                atmHandle = (ATMLogicalHandle) data.getEntityHandle().getParentHandle();
            
            f4Ping = data.getOamF4Ping();
            if(f4Ping.hasChanged())
            {
                Debug.trace("ConfigService",3,"------------ F4 Ping ------------");
                
                Integer vpival=new Integer(data.getVpi().getCurrentValue());
                
               
                // Each VPI is listed once, so several endpoints on one VPI give a single entry.
                // For example, endpoints on VPIs 0, 0 and 8 give the list [0, 8].
                if(!vpiList.contains(vpival))
                    vpiList.add(vpival);
            }
         }
        
        CommonRequest modRequest = createModRequest(atmHandle, vpiList, f4Ping);
        
        if(modRequest!=null&&modRequest.size()>0)
        {
            CSAtmVpiBL vpiBL = new CSAtmVpiBL();
            initBL(vpiBL);
            vpiBL.modify(modRequest);
        }else
        {
            super.defaultModifyOper();
        }
        Debug.trace("ConfigService", 3,"CSAtmEndPointBL.defaultModifyOper() - end");
    }
    
    /**
     * Returns null when no VPI was collected or there is no parent handle. Otherwise it returns a
     * copy of the request and adds one element for each AtmVpi row listed under the parent logical
     * for the collected VPIs. A failed or empty listing adds nothing.
     */
    protected CommonRequest createModRequest(ATMLogicalHandle atmHandle, Vector vpiList, ZInteger f4Ping) throws ZMSException
    {
        Debug.trace("ConfigService", 3,"CSAtmEndPointBL.createModRequest() - begin");
        CommonRequest modRequest= null;
        
        if(vpiList!=null&&vpiList.size()>0&&atmHandle!=null)
        {
            modRequest = request.createCopy();
            
            CSATMLogicalData atmData = (CSATMLogicalData)getCSEntityFromDs(atmHandle);
            //get the vpis for the atm            
            BaseFilter filter = new BaseFilter("AtmVpi");
            // Every collected VPI is fed into the one 'vpi' query element, with a tab as the third
            // argument, and a single listChildren call then serves them all.
            for(int i =0; i<vpiList.size();i++)
            {
                Integer vpi = (Integer)vpiList.elementAt(i);
                filter.setQueryElement("vpi",
                                       vpi.toString(),"\t");
            }
            CommonResponse rsp = listChildren(atmData,filter);
            
            if(CSBLOperUtil.isOk(rsp)&&rsp.size()>0)
            {
                Integer key = null;
                CommonResponseElement rspElem = null;
                CSAtmVpiData vpiData = null;
                Iterator iter = rsp.getKeys();
                while(iter.hasNext())
                {
                    key = (Integer)iter.next();
                    rspElem = rsp.getCommonResponseElement(key);
                    vpiData = (CSAtmVpiData)rspElem.getData();
                    // Each VPI row gets the ping value held by f4Ping, with its old value first
                    // forced to -1.
                    vpiData.getOamF4Ping().setOldValue(-1);
                    vpiData.setOamF4Ping(f4Ping.getCurrentValue());
                    CommonRequestElement reqElem = new CommonRequestElement(vpiData);
                    modRequest.addCommonRequestElement(reqElem);
                }
            }
        }
        Debug.trace("ConfigService", 3,"CSAtmEndPointBL.createModRequest() - end");
        return modRequest;
    }
    
    
    /**
     * Drops the references to the cached physical map, card and logical data.
     */
    protected void finalize() {
        physicalList = null;
        card = null;
        atmLogical = null;
    }
    
    /**
     * Created lazily by initExtraRequest and filled by checkFaultType with one
     * faultDetectionType-only clone per key; sendAddToNws sends it after all endpoints.
     */
    protected NWSRequest extraRequest = null;
    /**
     * Filled by checkFaultType with clones carrying adminStatus 1, keyed like the request, and
     * sent last by sendAddToNws.
     */
    protected NWSRequest adminRequest = null;
    /**
     * Maps request keys to physical data and is read by verifyCardOperational.
     */
    protected Hashtable physicalList = null;
    /**
     * Set to true by addValidate when the card has VPI rows; this class never clears it.
     */
    protected boolean vpiSwitching = false;
    /**
     * The last parent card and logical looked up by addValidate. Several helpers read these fields
     * instead of taking arguments.
     */
    protected CSCardData card = null; 
    protected CSATMLogicalData atmLogical = null;
    /**
     * Defaults that addValidate replaces for each element with the card's limits or the limits for
     * the port type.
     */
    protected int MAXCARDVPI = 255; 
    protected int MAXCARDVCI = 8191;
}
