package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSATMLogicalAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmVpiAdapter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * BL Object for CS_AtmVpi.
 */
public class CSAtmVpiBL extends CSBLOper {

    // ATM vci value
    public int    MAXVCI      = 8192;  // for Vc we want vci to be 0 - MAXVCI
    public static final int    MINVCIMAX   = 32;    // for Vp we want vci to be 0,32 or higher


    /**
     * Validation routine for add requests.
     * Verify correct AtmType setting.
     * Build update list.
     *
     * @exception ZMSException
     */
    protected void addValidate() throws ZMSException {

        // Not currently valid in CSS
        if ( cssMode ) return;

        // Keys
        Integer key = null;
        
        // Common Request Elements
        CommonRequestElement currElem = null;
        
        // CS_AtmVpi
        CSAtmVpiData data = null;

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.addValidate() begin");

        // Loop through all elements in the request.
        Iterator iter = request.getKeys();
        while(iter.hasNext())
        {
            key = (Integer)iter.next();
            currElem = request.getCommonRequestElement(key);
            data = (CSAtmVpiData)currElem.getData();

            // Throws on a bad switch type or vci range, so later steps run only for valid
            // elements.
            verifyAtmType(key, data);
            // Copies line group fields from the parent logical before the count query in
            // isFirstVpi.
            setLgValues(data);
            // Must follow setLgValues, since the card vpi count query reads the line group values
            // copied onto data.
            isFirstVpi(key, data);
        }

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.addValidate() end");
    }


    /**
     *  Remove unwanted attributes before the NWS add.
     *
     * @exception ZMSException
     */
    protected void nwsPreprocessAddOper() throws ZMSException {

        super.nwsPreprocessAddOper();
        removeUnwantedAttrs();
    }


    /**
     *  Remove unwanted attributes before the NWS delete.
     *
     * @exception ZMSException
     */
    protected void nwsPreprocessDeleteOper() throws ZMSException {

        super.nwsPreprocessDeleteOper();
        removeUnwantedAttrs();
    }

    /**  
     * Remove unwanted fileds from the fieldList for NWS adds and deletes.
     */
    protected void removeUnwantedAttrs() {

        if (request == null) return;

        // Keys
        Integer ival = null;

        // Common Request Elements
        CommonRequestElement reqElem = null;

        Iterator iter = request.getKeys();
        while(iter.hasNext())
        {
            ival = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(ival);
            CSEntityData data = (CSEntityData)reqElem.getData();           

            Vector list = data.getNwsAttrList();
            if((list != null) && (0 < list.size()))
            {
                // oamF4Ping is always dropped from the NWS attribute list for adds and deletes.
                list.removeElement("oamF4Ping");    
            }

            // remove the MaxVciPerVp field for pre 1.12 versions
            if((list != null) && (0 < list.size()))
            {
                // maxVciPerVp is sent only when the version check on the data passes.
                if (!versionGreaterThan_1_11(data)) {
                    list.removeElement("maxVciPerVp");
                }
            }
        }
    }

    ///////////////////////////////
    // Add Methods
    ///////////////////////////////


    /**
     *  Verify that the Atm Switch Type is okay.
     *
     * @param data: the request
     *
     * @exception ZMSException: if element does not exist
     */
    private final void verifyAtmType(Integer next, CSAtmVpiData data) throws ZMSException
    {
        ZInteger ztype = data.getSwitchType();
        
        if (ztype != null) {
            // Found AtmType
            int type = ztype.getCurrentValue();
            if( 1 == type) {
                Debug.trace("ConfigService", 3, "CSAtmVpiBL.verifyAtmType() = Vp");
                // A Vp carries no vci range of its own, so maxVci is forced to 0 before the Vcl
                // check.
                data.setMaxVci(0);
                // Make sure we don't delete out from under an existing Vcl
                // Delete should be for non existing Vcl's
                verifyNonVclDelete(data, 0, next);
            } else {
                Debug.trace("ConfigService", 3, "CSAtmVpiBL.verifyAtmType() = Vc");

                // Get the card on this line group
                CSCardData card = null;
                card = getCardFromVpi(data, next);

                // Check MaxVci range
                ZInteger zmax = data.getMaxVci();
                if(null != zmax) {
                    // MaxVci was set
                    int max = zmax.getCurrentValue();
                    if(null != card){
                        // The card's highest vci plus one becomes the cap; a card reporting 1023
                        // gives 1024, so a requested maxVci of 1024 passes and 1025 fails. The
                        // value is stored on the instance, so it carries over to later elements in
                        // the same request.
                        MAXVCI = card.getMaxVci().getCurrentValue()+1;
                    }

                    if(max > MAXVCI) {
                        // MaxVci exceeds range for mode
                        throwMaxVciError(next, max, MAXVCI);
                    }
                    else {
                        // Make sure we don't delete out from under an existing Vcl
                        // Delete should be for non existing Vcl's
                        verifyNonVclDelete(data, max, next);
                    }
                }
                else {
                    // MaxVci not set; set it to default
                    if(null != card) {
                        MAXVCI = card.getMaxVci().getCurrentValue()+1;
                    }
                    // With no card found the field's starting value of 8192 is used, or whatever
                    // an earlier element left in it.
                    data.setMaxVci(MAXVCI);
                }
               // Verify the port's vpi limits if this is a Vpi on an AdslAC6 card
               if(null != card) verifyPortVpiConstraints(card, data, next);
            }
        }
        else {
            // No AtmType
            // Throw Exception
            OperationStatus os = new OperationStatus( OperationStatus.FAILURE, "CS_INVALID_SWITCH_TYPE");
            response.setStatus(os, next);
            throw new ZMSException(os);
        }
    }



    /**
     *  Verify that the range on current Vpi is being adhered to.
     *
     * @param vpi - current value of vpi
     * @param min - minimum value of vpi
     * @param max - maximum value of vpi
     *
     * @exception ZMSException: if range is invalid
     */
    private final void verifyVpi(int vpi, int min, int max) throws ZMSException 
    {
        // Both bounds are inclusive: with min 0 and max 255, 255 passes and 256 fails.
        if( (vpi < min) || (vpi > max) )
        {
            OperationStatus os = response.getOverallStatus();
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_VPI_RANGE_ERROR");
            os.addDescriptionTag(new Integer(vpi));
            os.addDescriptionTag(new Integer(min));
            os.addDescriptionTag(new Integer(max));
            
            Debug.trace("ConfigService", 1, os);
            throw new ZMSException(os);
        }
    }


    /**
     *  Utility method for throwing maxVci range error
     *
     * @exception ZMSException -  maxVci range error
     */
    private final void throwMaxVciError(Integer next, int val, int max) throws ZMSException 
    {
        OperationStatus os = response.getOverallStatus();
        os.setStatus(OperationStatus.FAILURE);
        os.setErrorName("CS_VCI_RANGE_ERROR");
        os.addDescriptionTag(new Integer(val));
        // The error text always reports MINVCIMAX as the lower bound, whatever the caller checked.
        os.addDescriptionTag(new Integer(MINVCIMAX));
        os.addDescriptionTag(new Integer(max));

        Debug.trace("ConfigService", 1, os);

        CommonResponseElement respElem = response.getCommonResponseElement(next);

        // The status is attached to the element only when a response element exists for this key;
        // the exception is thrown either way.
        if (respElem != null) {
            respElem.setStatus(os);
            respElem.addErrAttr("maxVci", os);
        }

        throw new ZMSException(os);

    }

    
    /**
     *  Verify that there are no associated CS_AtmVcl's on this switch type.
     *  Verify that the maxVci has not been reset to less than the maxVci of
     *  an existing CS_AtmVcl
     *
     * @param data - AtmVpi from current request
     * @param max - new value for maxVci
     * @param key - request index key
     *
     * @exception ZMSException - CS_AtmVcl exists with greater vci
     * @exception ZMSException - existing CS_AtmVcl error
     */
    private final void verifyNonVclDelete(CSAtmVpiData data, int max, Integer key) throws ZMSException 
    {
        // Construct the filter for the query
        BaseFilter filter = new BaseFilter("Vcl_AtmEndPoint");
        ZInteger zvpi = data.getVpi();
        if(null != zvpi) {
            filter.setQueryElement("vpi", zvpi.getCurrentValueAsString());

            // Make ATMLogicalData out of ATMLogicalHandle (for filter)
            CSATMLogicalData atmlogical = new CSATMLogicalData();
            // Vcls are listed under the vpi's parent logical, filtered by this vpi's number.
            atmlogical.setHandle(data.getEntityHandle().getParentHandle());

            // Build the CommonRequest
            CommonResponse rsp = listChildren(atmlogical, filter);
            // Did the query go through?
            if(false == CSBLOperUtil.isOk(rsp)) {
                OperationStatus os = rsp.getOverallStatus();
                response.setStatus(os, key);
                throw new ZMSException(os);
            }

            // The maxVci may not be reset below the vci
            // of an existing CS_AtmVcl on this Vpi
            int maxvci = 0;

            // iterate to find max vci for all vcls associated with this vpi
            CommonResponseElement re = null;
            CSVclAtmEndPointData vcl = null;
            int vci = 0;

            Iterator iter = rsp.getKeys();
            while(iter.hasNext())
            {
                re = rsp.getCommonResponseElement((Integer)iter.next());
                vcl = (CSVclAtmEndPointData)re.getData();

                vci = vcl.getVci().getCurrentValue();
                    // Keeps the largest vci seen; Vcls at vci 40 and 100 give 100.
                    if(maxvci < vci) {
                        maxvci = vci;
                    }
            }

            // A Vp passes max 0, so any existing Vcl on the vpi fails it; a Vc fails only when an
            // existing Vcl's vci exceeds the new maxVci. With no Vcls maxvci stays 0 and nothing
            // is thrown.
            if(max < maxvci) {
                // May not decrease vci on this vpi
                if(max > 0) {
                    // Base error message for Vc on the existence of VCLs with vci > maxvci
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MAXVCI_TOO_LOW");
                    os.addDescriptionTag(new Integer(maxvci));
                    response.setStatus(os, key);
                    throw new ZMSException(os);
                }
                else {
                    // Base error for Vp on existence of VCL
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_EXISTING_VCL_ERROR");
                    response.setStatus(os, key);
                    throw new ZMSException(os);
                }
            }
        }
        else {
            // vpi not set
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_VPI");
            response.setStatus(os, key);
            throw new ZMSException(os);
        }

    }


    /**
     *  Verify that no AtmEndPoints use this vpi.
     *
     * @param data - new AtmVpi CSE
     *
     * @exception ZMSException - AtmEndPoint exists
     */
    private final void verifyNonDelete(Integer key, CSAtmVpiData data) throws ZMSException
    {
        // Construct the filter for the query
        BaseFilter filter = new BaseFilter("AtmEndPoint");
        ZInteger zvpi = data.getVpi();

        if(null != zvpi) {

            filter.setQueryElement("vpi", zvpi.getCurrentValueAsString());

            // Make ATMLogicalData out of ATMLogicalHandle (for filter)
            CSATMLogicalData atmlogical = new CSATMLogicalData();
            atmlogical.setHandle(data.getEntityHandle().getParentHandle());

            // Build the CommonRequest
            CommonRequest req = request.createCopy();
            FilterRequestElement fre = new FilterRequestElement(atmlogical, filter);
            req.addCommonRequestElement(fre);

            int count = 0;
            try {
                count = ds.getCount(req);
                Debug.trace("ConfigService", 3, "  Number of AtmEndPoints using this vpi: " + count);
            } catch (Exception e) 
            {
                Debug.katch("ConfigService", e);
                // A failed count is reported as an existing Vcl, so the change is refused rather
                // than allowed.
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_EXISTING_VCL_ERROR");
                response.setStatus(os, key);
                throw new ZMSException(os);
            }

            if (count > 0) {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_EXISTING_VCL_ERROR");
                response.setStatus(os, key);
                throw new ZMSException(os);
            }
        }
        else {
            // vpi not set
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_VPI");
            response.setStatus(os, key);
            throw new ZMSException(os);
        }
    }


    /**
     *  On an AdslAC6 card, verify that the port does not already
     *  have the maximum number of Vc vpis.
     *
     * @param data - new AtmVpi CSE
     * @param next - request key
     *
     * @exception ZMSException - maximum Vc vpis in use on the port
     */
    private final void verifyPortVpiConstraints(CSCardData card, CSAtmVpiData data, Integer next) throws ZMSException
    {
        String type = card.getHandle().getTypeAsString();
        // Only card types whose name contains "AdslAC6" are limited; all other cards return with
        // no query. The card must not be null here, since its handle is read first.
        if(type.indexOf("AdslAC6") >= 0) {
            // First find out how many AtmVpi's are there on the port
            ATMLogicalHandle handle = (ATMLogicalHandle)data.getEntityHandle().getParentHandle();
            CSATMLogicalData atm = new CSATMLogicalData(handle);
            BaseFilter filter = new BaseFilter("AtmVpi");
            CommonResponse rsp = listChildren(atm, filter);

            // Fewer than twelve children of any type cannot hold twelve of type 2, so the scan is
            // skipped.
            if((rsp != null) && (rsp.size() >= 12)) {
                CommonResponseElement elem = null;
                Integer next2 = null;
                CSAtmVpiData vpiData = null;
                int count = 0;
                Iterator iter = rsp.getKeys();
                while(iter.hasNext()){
                    next2 = (Integer)iter.next();
                    elem = rsp.getCommonResponseElement(next2);
                    vpiData = (CSAtmVpiData)elem.getData();
                    if(2 == vpiData.getSwitchType().getCurrentValue()) {
                        count += 1;
                        // Only switch type 2 entries are counted; the error fires as soon as the
                        // twelfth is seen, so a port that already has twelve rejects the new one.
                        if(count == 12) {
                            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MAX_PORT_VC_VPI_IN_USE");
                            response.setStatus(os, next);
                            throw new ZMSException(os);
                        }
                    }
                }
            }
        }
    }



    /**
     *  Convenience method for copying lineGroup attributes
     *  off of ATM_Logical parent.
     *
     * @param data: request parameter for call
     *
     * @exception ZMSException
     */
    private final void setLgValues(CSAtmVpiData data) throws ZMSException {

        // The parent logical must exist in the DS; its line group fields are read without null
        // checks.
        CSATMLogicalData parent = (CSATMLogicalData)getCSEntityFromDs(data.getEntityHandle().getParentHandle());

        // Hoist LineGroupId and LineGroupKey values up
        data.setLineGroupId(parent.getLineGroupId().getCurrentValue());
        data.setLineGroupKey(parent.getLineGroupKey().getCurrentValue());
    }


    /**
     *  Convenience method for determining whether this is the first vpi
     *  on the card; if so it is queued for a card state update.
     *
     * @param key: request index key
     * @param data: request parameter for call
     *
     * @exception ZMSException
     */
    private final void isFirstVpi(Integer key, CSAtmVpiData data) throws ZMSException {

        int count = CSAtmVpiAdapter.getCardVpiCount(data, transId);
        // Zero vpis on the card means this is the first one, so the card is queued for a state
        // update after the add.
        if(0 == count) {
            // This is the first vpi associated with
            // this card, so we want to update the state
            Debug.trace("ConfigService", 3, "CSAtmVpiBL.isFirstVpi() = true");
            if(null == updateCardList) {
                // Sized to the request since at most one entry per element is added.
                updateCardList = new Hashtable(request.size());
            }
            updateCardList.put(key, data);
        }
        else {
            // This is not the first vpi associated with this card
            Debug.trace("ConfigService", 3, "CSAtmVpiBL.isFirstVpi() = false");
        }
    }


    /**
     *  Retrieve the parent ATMLogical wrapper and
     *  set logicalIfIndex for the vpi.
     *
     * @exception ZMSException
     *                THROW IF Failure to obtain parent ATMLogical
     */
    protected void  getParentInfo() throws ZMSException {

        // Not currently valid in CSS
        if ( cssMode ) return;

        // Common Request Elements
        CommonRequestElement reqElem = null;

        // CS_AtmVpi
        CSAtmVpiData data = null;

        Debug.trace("CommonService", 3, "CSAtmVpiBL.getParentInfo() begin");
        Iterator iter = request.getKeys();
        while(iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);

            // Response
            CommonResponseElement rspElement = null;

            try {
                // Initialize here b/c of Exceptions
                // CS_AtmVpi
                data = (CSAtmVpiData)reqElem.getData();

                // check to see if atmLogicalIfIndex was set
                ZInteger zifIndex = data.getLogicalIfIndex();
                if(zifIndex != null) {
                    int ifIndex = zifIndex.getCurrentValue();
                    // A positive index already set is kept; zero or negative is refetched from the
                    // parent.
                    if(ifIndex > 0) {
                        Debug.trace("ConfigService", 3, "LogicalIfIndex already set to: " + ifIndex);
                        continue;
                    }
                }

                // use custom getChild to obtain unique wrapper
                CommonRequest dsreq = request.createCopy();
                // Request type 93 is used here, as in the card count queries.
                dsreq.setReqType(ZMSRequestTypes.GET);
                BaseFilter filter = new BaseFilter("ATM_Logical");
                ATMLogicalHandle atmHandle = (ATMLogicalHandle)((EntityHandle)data.getHandle()).getParentHandle();
                CSATMLogicalData atmData = new CSATMLogicalData(atmHandle);

                FilterRequestElement dsReqElem = new FilterRequestElement(atmData, filter);
                dsreq.addCommonRequestElement(dsReqElem);
                CommonResponse dsresp = (CommonResponse) ds.get(dsreq, transId);
                // Only the first response element is read, as one parent logical is expected.
                rspElement = dsresp.getCommonResponseElement(0);
            }
            catch(Exception e) {
                Debug.katch("ConfigService", e);
                rspElement = CSBLOperUtil.createProcessFailure(data, "Error getting ATMLogical data from DS: " + e);
                response.addCommonResponseElement(next, rspElement);
                throw new ZMSException(rspElement.getStatus());
            }

            // Check status
            if((rspElement == null) || (rspElement.getStatus().getStatus() != OperationStatus.SUCCESS)) {
                // ATMLogical could not be retrieved
                Debug.trace("ConfigService", 1, "getParent() retrieve ATMLogical failure");
                rspElement = CSBLOperUtil.createProcessFailure(data, "Could not set ATM logicalIfIndex");
                response.addCommonResponseElement(next, rspElement);
                throw new ZMSException(rspElement.getStatus());
            }

            // Retrieve data
            CSATMLogicalData atmData = (CSATMLogicalData)rspElement.getData();
            int logicalIndex = atmData.getLogicalIfIndex().getCurrentValue();
            Debug.trace("ConfigService", 3, " getParentInfo() logicalIndex = " + logicalIndex);
            data.setLogicalIfIndex(logicalIndex);
        }
        Debug.trace("CommonService", 3, "CSAtmVpiBL.getParentInfo() end");
    }


    /**
     *  Override postProcess to update apropos states on Card.
     *  Invoke method on CSCard Object.
     *
     * @exception ZMSException
     */
    protected void postProcessAddOper() throws ZMSException {

        // Not currently valid in CSS
        if ( cssMode || updateCardList == null) return;

        Enumeration e = updateCardList.keys();
        while(e.hasMoreElements()) {
            Integer key = (Integer)e.nextElement();

            // Get this into the right state
            // 1. How many CS_AtmEndPoints on this Card?
            int count = howManyAtmEndPointsAreThere(key);
            // Card state becomes 2 when endpoints exist on the card and 3 when it has none.
            if(count > 0){
                // One or more atmEndPoints exist on the card
                updateCardVpiState(key, 2);
            }
            else {
                // Nothing on the card yet
                updateCardVpiState(key, 3);
            }
        }
    }


    /**
     *  Convenience method for determining the number of ATM EndPoints
     *  on specified card (provided key to corresponding CS_AtmVpi entity).
     *
     * @param key index into request identifying the current CS_AtmVpi
     */
    private int howManyAtmEndPointsAreThere(Integer key) {

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.howManyAtmEndPointsAreThere() begin");

        int count = 0;
        try {
            // The card table is built from updateCardList on first use and reused afterwards.
            if(null == cardList) cardList = buildCardHashtable();

            // Get the card corresponding to this atmvpi
            CSCardData card = null;
            Vector cards = (Vector)cardList.get(key);

            // The first card for the logical is used for the counts.
            if(cards != null) card = (CSCardData)cards.firstElement();

            if(card != null) {
                // Count the Vpls on the card
                CustomQueryFilter filter = new CustomQueryFilter("Vpl_AtmEndPoint", "CountVplsOnCard");

                // Build the CommonRequest
                CommonRequest req = new CommonRequest(ZMSRequestTypes.GET
                                                      , true, session, 1);
                FilterRequestElement fre = new FilterRequestElement(card, filter);
                req.addCommonRequestElement(fre);

                // Query the DS and get all response elements...
                int ep = ds.getCount(req);
                Debug.trace("ConfigService", 3, "  Vpl count: " + ep);
                // Negative counts are ignored, so the total never drops below zero.
                if(ep > 0) count += ep;

                /////////////////////////////
                req.clear();
                /////////////////////////////

                // Count the Vcls on the card
                filter = new CustomQueryFilter("Vcl_AtmEndPoint", "CountVclsOnCard");
                fre = new FilterRequestElement(card, filter);
                req.addCommonRequestElement(fre);

                // Query the DS and get all response elements...
                ep = ds.getCount(req);
                Debug.trace("ConfigService", 3, "  Vcl count: " + ep);
                if(ep > 0) count += ep;
            }
        }
        catch(Exception ex) {
         Debug.katch("ConfigService", ex);
        }

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.howManyAtmEndPointsAreThere() end");

        return count;
    }


    /**
     * Convenience method for updating the vpiState on the cards
     * if necessary.
     *
     * @param state: current value to update on specified card(s)
     *
     * @exception ZMSException
     */
    private void updateCardVpiState(int state) throws ZMSException {
        updateCardVpiState(null, state);
    }

    /**
     * Update the vpiState on the cards queued for the given key, or on all
     * queued cards when the key is null.
     */
    private void updateCardVpiState(Integer onlyKey, int state) throws ZMSException {

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.updateCardVpiState() begin");

        // Not currently valid in CSS
        if(!cssMode && (updateCardList != null)) {

            // Initialize the card hashtable if need be
            if(null == cardList) cardList = buildCardHashtable();

            int count = cardList.size();
            if(count > 0) {
                CommonRequest req = request.createCopy();
                req.setReqType(ZMSRequestTypes.MODIFY);

                Enumeration e = updateCardList.keys();
                while(e.hasMoreElements()) {
                    Integer key = (Integer)e.nextElement();

                    if((onlyKey != null) && !onlyKey.equals(key)) continue;
                    // Get cards from cardList...
                    Vector cards = (Vector)cardList.get(key);
                    // Keys whose cards could not be fetched are skipped.
                    if(cards == null) continue;
                    for(int i=0; i<cards.size(); i++) {
                        CSCardData data = (CSCardData)cards.elementAt(i);

                        ZInteger vpiState = data.getVpiState();
                        if(vpiState != null) {
                            int value = vpiState.getCurrentValue();
                            // Is the card in the right state?
                            if(1 == value) {
                                // Okay update it...
                                data.setVpiState(state);

                                CommonRequestElement elem = new CommonRequestElement(data);
                                req.addCommonRequestElement(elem);
                                // The modify goes through the card's own BL so its validation and
                                // NWS handling run.
                                CSBLOper bl = CSFactory.createBL(elem);

                                if(null != bl) {
                                    initBL(bl);
                                    bl.modify(req);
                                }
                                // Cleared after each card so each modify carries exactly one
                                // element.
                                req.clear();
                            }
                            else {
                                Debug.trace("ConfigService", 3, "card vpiState already updated");
                            }
                        }
                    }
                }    //END while(e.hasMoreElements())
            }    // END if(count > 0)
        }

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.updateCardVpiState() end");
    }   // END updateCardVpiState()


    /**
     * Convenience method for building card hashtable.
     */
    private Hashtable buildCardHashtable() {

        // Initialize the card hashtable if need be
        if(null == cardList) cardList = new Hashtable();

        Enumeration e = updateCardList.keys();
        while(e.hasMoreElements()) {
            Integer key = (Integer)e.nextElement();
            CSAtmVpiData data = (CSAtmVpiData)updateCardList.get(key);

            // Get the CS_ATMLogical corresponding to this Atmvpi
            AtmVpiHandle handle = (AtmVpiHandle)data.getHandle();
            ATMLogicalHandle atm = (ATMLogicalHandle)handle.getParentHandle();

            try {
                CommonResponse rsp = (CommonResponse)CSATMLogicalAdapter.getCardsForLogical(atm, transId);
                if(true == CSBLOperUtil.isOk(rsp)) {
                    Integer next;
                    CSCardData card;
                    CommonResponseElement elem;
                    Vector cards = new Vector(2);

                    Iterator iter = rsp.getKeys();
                    while(iter.hasNext()) {

                        // Build Vector of cards for later loop
                        next = (Integer)iter.next();
                        elem = rsp.getCommonResponseElement(next);
                        card = (CSCardData)elem.getData();
                        cards.addElement(card);
                    }

                        // add to hashtable
                        if(cards.size() > 0) {
                            cardList.put(key, cards);
                        }

                }
                else {
                    Debug.trace("ConfigService", 1
                                , "Error retrieving AtmVpi's associated card: " +rsp.getOverallStatus());
                }
            }
            catch(Exception ex) {
                Debug.trace("ConfigService", 1, "Error retrieving AtmVpi's associated card: ");
                Debug.katch("ConfigService", ex);
            }

        }

        return cardList;

    }   // END buildCardHashtable()

    /**
     * Retrieve the card for the AtmVpi's parent logical, caching the
     * logical's cards in cardList and logicalToCardList.
     *
     * @param data the AtmVpi
     * @param key request index key
     */
    private CSCardData getCardFromVpi(CSAtmVpiData data, Integer key) {
        // Get the card corresponding to this atmvpi
        CSCardData card = null;
        if(null == logicalToCardList) logicalToCardList = new Hashtable();

        // Get the CS_ATMLogical corresponding to this AtmVpi
        AtmVpiHandle handle = (AtmVpiHandle)data.getHandle();
        ATMLogicalHandle atm = (ATMLogicalHandle)handle.getParentHandle();
        int lid = atm.getHandleId();

        // Is this logical already in the logicalToCardList?...
        Vector cards = (Vector)logicalToCardList.get(new Integer(lid));
        if(null != cards) {
            // Yes this logical already exists,  put it in the cardList hashtable also
            if(null == cardList) cardList = new Hashtable();
            cardList.put(key, cards);
            // The cached path returns the last card; the fetch path also returns the last card
            // read from the loop.
            card = (CSCardData)cards.lastElement();
        }
        else {
            // No this logical is not in the logicalToCardList yet
            try {
                CommonResponse rsp = (CommonResponse)CSATMLogicalAdapter.getCardsForLogical(atm, transId);
                if(true == CSBLOperUtil.isOk(rsp)) {
                    Integer next;
                    CommonResponseElement elem;

                    // Initialize the cardList
                    if(null == cardList) cardList = new Hashtable();

                    // Initialize the cards vector
                    cards = new Vector(2);

                    Iterator iter = rsp.getKeys();
                    while(iter.hasNext()) {
                        next = (Integer)iter.next();
                        elem = rsp.getCommonResponseElement(next);
                        card = (CSCardData)elem.getData();

                        cards.addElement(card);
                    }

                    // Put this vector of cards for this logical in the appropriate hashtables
                    if(cards.size() > 0) {
                        // Put this vector of cards in the cardList hash table
                        cardList.put(key, cards);
                        // Put this vector of cards for this logical in the logicalToCardList
                        logicalToCardList.put(new Integer(lid), cards);
                    }

                } else {
                    Debug.trace("ConfigService", 1
                                , "Error retrieving AtmVpi's associated card: " +rsp.getOverallStatus());
                }
            }
            catch(Exception ex) {
                Debug.trace("ConfigService", 1, "Error retrieving AtmVpi's associated card: ");
                Debug.katch("ConfigService", ex);
            }
        }
        return card;
    }


    ///////////////////////////////
    // Modify Methods
    ///////////////////////////////

    /**
     * Validate all CS_AtmVpi modify requests.
     * Verify range of max vci.  Make sure there are not active atmvcls on this vpi
     * 
     * @exception ZMSException
     */
    protected void modifyValidate() throws ZMSException {

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.modifyValidate() begin");

        // Common Request Elements
        CommonRequestElement reqElem = null;

        // CS_AtmVpi
        CSAtmVpiData data = null;

        boolean ok = true;

        // Loop through all elements to validate the modify parameters
        // and to build the update list
        Iterator iter = request.getKeys();
        while(iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);

            // Response
            CommonResponseElement rspElement = null;

            try {

                // CS_AtmVpi
                data = (CSAtmVpiData)reqElem.getData();
            }
            catch(Exception e) {
                Debug.katch("ConfigService", e);
                OperationStatus os = new OperationStatus( OperationStatus.FAILURE, "COMMON_FAILURE");
                response.setStatus(os, next);
                throw new ZMSException(os);
            }

            // verify instance was not changed
            verifyInstanceNotChanged(data, next);

            // Determine whether to add this attribute to UpdateList
            boolean validate = false;

            // Get maxVci, if set
            ZInteger zmaxVci =  data.getMaxVci();
            ZInteger zswitchType =  data.getSwitchType();

            if((null != zmaxVci) && (zmaxVci.hasChanged() == true) ) {
                // Found maxVci
                validate = true;
            }
            if((null != zswitchType) && (zswitchType.hasChanged() == true) ) {
                // SwitchType has been modified
                Debug.trace("ConfigService", 3,
                                "  SwitchType has been modified to: " + zswitchType.getCurrentValue());
                validate = true;
                // The switch type may only change when no AtmEndPoints use this vpi
                verifyNonDelete( next, data);
            }

            if(true == validate) {
                // Make sure there are no active atmvcls on VPI with modified range
                verifyAtmType(next, data);

                if(null == updateCardList) {
                    updateCardList = new Hashtable(3, 1);
                }

                updateCardList.put(next, data);
            }

        }

        Debug.trace("ConfigService", 3, "CSAtmVpiBL.modifyValidate() end");

    }   // END modifyValidate()


    /**
     * Verify that index to request was not changed.  This is being done for
     * parents, since this may not work correctly otherwise.
     *
     * @param data: AtmVpi object to validate
     * @param next: next index into request elements
     *
     * @exception ZMSException
     */
    protected void verifyInstanceNotChanged(CSAtmVpiData data, Integer next) throws ZMSException {

        ZInteger index = data.getLogicalIfIndex();
        ZInteger vpi = data.getVpi();

        // Verify that logicalIfIndex and vpi were not changed...
        if((index != null) && (vpi != null)) {
            if((index.hasChanged() == true) ||  (vpi.hasChanged() == true)) {
                // Throw Exception
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_NO_INDEX_MOD");
                response.setStatus(os, next);
                throw new ZMSException(os);
            }
        }
    }


    /**
     * Override postProcess to update apropos states on Card.
     *
     * @exception ZMSException
     */
    protected void postProcessModifyOper() throws ZMSException {  

        // Every queued card still in state 1 is moved to state 3.
        updateCardVpiState(3);
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //      D E L E T E
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Validate all for delete operations.  Make sure no AtmEndPoints exist on this vpi.
     *
     * @exception ZMSException
     *                THROW IF AtmEndPoints exist on the vpi.
     */
    protected void deleteValidate() throws ZMSException {

        // Offline operations need not be validated
        if ( offline ) return;

        // Keys
        Integer key = null;

        // Common Request Elements
        CommonRequestElement elem = null;

        // CS_ATMVcl
        CSAtmEndPointData endPoint = null;

        // Response for List...
        CommonResponse rsp = null;  

        // Filter for the list
        BaseFilter filter = null;
        
        // Loop through all the CS_ATMVpi instances...
        Iterator iter = request.getKeys();
        while(iter.hasNext()) {

            key = (Integer)iter.next();
            elem = request.getCommonRequestElement(key);

            CSAtmVpiData data = (CSAtmVpiData)elem.getData();

            // Check to see if any AtmEndPoints exist on this vpi...
            //using AtmEndpoint: vcl or vpl types
            filter = new BaseFilter("AtmEndPoint");
            // The vpi is read without a null check; it is required here.
            filter.setQueryElement("vpi", data.getVpi().getCurrentValueAsString());
            ATMLogicalHandle handle = (ATMLogicalHandle)data.getEntityHandle().getParentHandle();
            CSATMLogicalData logical = new CSATMLogicalData(handle);
            rsp = listChildren(logical, filter);

            // A failed listing is not treated as existing endpoints, so the delete goes ahead.
            if(CSBLOperUtil.isOk(rsp) && (rsp.size() > 0)) {
                // Found entry, Throw Exception
                // The user must remove the AtmEndPoints first
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_VPI_MUST_DEL_EPS");
                response.setStatus(os, key);
                throw new ZMSException(os);
            }

            if(null == updateCardList) {
                updateCardList = new Hashtable();
            }

            // Let's add the vpi to the list so postProcessDeleteOper method can 
            // update the card state correctly.
            updateCardList.put(key, data);
        }

    }   // END deleteValidate()   



    /**
     * Update the card vpiState after the vpis were removed.
     *
     * @exception ZMSException
     *                THROW IF Failure to update card state
     */
    protected void postProcessDeleteOper() throws ZMSException {  
        updateCardVpiState(3);
    }


    protected void finalize() { 
        super.finalize();
        // Drops the card caches so they are not kept once this object is finalized.
        updateCardList = null;
        cardList = null;
        logicalToCardList = null;
    }

     /**
     * Variables used to consolidate multiple updates to Card
     */
    Hashtable updateCardList = null;
    
    // Cache of card DS objects for use by subsequent methods
    Hashtable cardList = null;
    // Cards per logical, to avoid multiple trips to DS for cards
    Hashtable logicalToCardList = null;
}
