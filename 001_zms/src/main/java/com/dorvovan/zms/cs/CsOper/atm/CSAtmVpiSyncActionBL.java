package com.dorvovan.zms.cs.CsOper.atm;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiSyncActionData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmEndPointAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmVpiAdapter;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class CSAtmVpiSyncActionBL extends CSBLOper {

    protected void getOper() throws ZMSException {
        // No get available.
        OperationStatus os = new OperationStatus(
            OperationStatus.FAILURE,
            "CS_GET_ERROR");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void listOper() throws ZMSException {
        // No list available.
        OperationStatus os = new OperationStatus(
            OperationStatus.FAILURE,
            "CS_LIST_ERROR");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void validateDeleteRequest() throws ZMSException {
        OperationStatus os = new OperationStatus(
            OperationStatus.FAILURE,
            "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void defaultValidateForAdd() throws ZMSException {
    }

    protected void defaultValidateForModify() throws ZMSException {
    }

    protected void defaultAddOper() throws ZMSException {
        updateVpiState();
    }

    protected void defaultModifyOper() throws ZMSException {
        updateVpiState();
    }


    public void updateVpiState() throws ZMSException {
        // Get the data block for request processing.
        Integer key = new Integer(0);
        CommonRequestElement currElem = request.getCommonRequestElement(key);
        CSAtmVpiSyncActionData data = (CSAtmVpiSyncActionData)currElem.getData();

        // Get the Parent device data from ds.
        DeviceHandle devHandle = (DeviceHandle)(data.getEntityHandle().getParentHandle());
        // The device is read before the slot check because both the card lookup and the SNMP walk
        // need its DB entry, IP address and community name.
        device = (CSDeviceData)getCSEntityFromDs(devHandle);
        slot = data.getSlotId();

        // A slot of zero or less skips the card lookup and the map, so the completion check below
        // never runs and the card state is left as it is.
        if (slot > 0) {
            // Get the card data from the ZMS DB.
            retrieveCard();

            // Build the map of vpis
            buildVpiMap();
        }

        // With no slot, vpiMap is still null here, and addVpisToDatabase builds it before
        // comparing.
        if (data.getSyncDevice()) {
            // Sync the ZMS DB vpis with the device's vpis
            syncVpis(data);
        }

        // Now, check the vpi map for a vpi with
        // a lower max VCI than is required for this card
        if ((slot > 0) && isDeviceVpiUpdateComplete()) {
            // this card is done
            Debug.trace("ConfigService", 3,
                "  Vpi updating is complete for slot: " + slot);
            updateCardState();
        }

        return;
    }

    /**
     * Retrieve the card entity from the ZMS DB for the specified slot.
     */
    public void retrieveCard() throws ZMSException {
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, session);
        BaseFilter filter = new BaseFilter("Card");
        filter.setQueryElement("Card_Id_1", Integer.toString(slot));

        req.addCommonRequestElement(
            new FilterRequestElement(device, filter));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
        OperationStatus os = rsp.getOverallStatus();

        if (os.getStatus() == OperationStatus.SUCCESS) {
            CommonResponseElement elem =
                rsp.getCommonResponseElement(new Integer(0));
            card = (CSCardData)(elem.getData());
        } else {
            // Should NOT have occurred
            Debug.trace("ConfigService", 1,
                "No card found in ZMS DB in slot:" + slot);
            throw new ZMSException(CSBLOperUtil.getFirstRealOperationStatus(rsp));
        }
        return;
    }

    /**
     * Build a map of all the vpis in the database for this device
     * load them into a hashmap which is indexed by the logicalIfIndex
     * concated with a period followed by the vpi value (e.g. 6.0)
     */
    public void buildVpiMap() {
        Debug.trace("ConfigService", 3,
           "  Retrieving all atmVpis from the database");
        // Get "all" the vpis of the device from the database.
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, session);
        req.setOffline(true);
        BaseFilter filter = new BaseFilter("AtmVpi");
        req.addCommonRequestElement(
            new FilterRequestElement(device, filter));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);

        Debug.trace("ConfigService", 3,
           "  Building key map from vpi response");
        // The capacity is the response size plus a little slack and the load factor is 1.0, so the
        // map holds every vpi from the response without rehashing.
        vpiMap = new HashMap(rsp.size() + 3, 1.0f);
        CommonResponseElement elem = null;
        CSAtmVpiData vpi = null;
        Integer key = null ;
        StringBuffer buf = null;
        Iterator iter = rsp.getKeys();
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            elem = rsp.getCommonResponseElement(key);
            vpi = (CSAtmVpiData) elem.getData();
            // key should be logicalIfIndex.vpi
            buf = new StringBuffer();
            // Keys are "ifIndex.vpi" as plain decimal text, e.g. ifIndex 6 and vpi 0 give "6.0".
            // addVpisToDatabase and isDeviceVpiUpdateComplete look entries up with the same
            // format, so all three must stay in step.
            buf.append(vpi.getLogicalIfIndex().getCurrentValue());
            buf.append(".").append(vpi.getVpi().getCurrentValue());
            vpiMap.put(buf.toString(), vpi);
        }
        return;
    }

    /**
     * Read vpis from device and send an autocreate request to add
     * any vpis that aren't in the database
     */
    public void syncVpis(CSAtmVpiSyncActionData data) throws ZMSException {
        Debug.trace("ConfigService", 3,
            "CSAtmVpiSyncActionBL.syncVpis() begin");
        // Get "all" the vpis off of the device.
        Vector vpiList = readVpiTable();
        // A walk that returns no entries adds nothing to the database.
        if (vpiList.size() > 0) {
            addVpisToDatabase(vpiList);
        }
        Debug.trace("ConfigService", 3,
                    "CSAtmVpiSyncActionBL.syncVpis() end");
    }

    /**
     * Walks the device's vpi table and returns all the atmvpi entries found.
     */
    public Vector readVpiTable() throws ZMSException {
        Debug.trace("ConfigService", 3,
                    "CSAtmVpiSyncActionBL.readVpiTable() begin");
        Vector vpiList = new Vector();
        ZIPAddress ipAddr = device.getDeviceIP();
        ZString pass = device.getPrefCommName();
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
        NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
        boolean stillWalking = true;
        String nextOid = null;
        String instanceOid = null;
        String[] arglist = new String[] {
            "dorvovanAtmVpiMaxVci",
            "dorvovanAtmVpiSwitched"};
        int count = arglist.length;
        String[] instarglist = new String[count];
        String lastOidName = null;
        String nextOidName;
        int index;

        // This is a get-next walk over two columns in lockstep. Each pass asks for the entry after
        // the last instance found, and the walk ends on a null reply, on a change of column name,
        // or on a parse failure.
        while (stillWalking) {
            // A new protocol object is made on every pass so that replies from earlier passes are
            // not read again.
            snmp = new NWSSnmpProtocol(deviceInfo);
            for (int i = 0; i < count; i++) {
                StringBuffer buf = new StringBuffer();
                buf.append(arglist[i]);
                // On the first pass the request is "dorvovanAtmVpiMaxVci." with no instance, so the
                // walk starts at the head of the column.
                if (null != instanceOid) {
                    buf.append(instanceOid).append(".");
                } else {
                    buf.append(".");
                }
                snmp.addToDeviceRep(buf.toString(), null);
                instarglist[i] = buf.toString();
            }
            snmp.sendToDevice(NWSProtocol.GET_NEXT);
            // Only the first column's next OID drives the walk, and the second column is assumed
            // to return the same instance.
            nextOid = snmp.extractNextFromDeviceRep(instarglist[0]);
            if (nextOid == null) {
                Debug.trace("ConfigService", 3,
                    "Found null OID.");
                stillWalking = false;
            } else {
                // An OID such as "dorvovanAtmVpiMaxVci.6.0" splits at its first dot into the name
                // "dorvovanAtmVpiMaxVci" and the instance ".6.0".
                index = nextOid.indexOf(".");
                instanceOid = nextOid.substring(index);
                nextOidName = nextOid.substring(0, index);
                // The first name seen becomes the column being walked, and a different name later
                // means the walk has moved past that column.
                if (lastOidName != null) {
                    if (!lastOidName.equals(nextOidName)) {
                        stillWalking = false;
                    }
                } else {
                    // If the first reply falls outside the dorvovanAtmVpi columns, the table is empty
                    // on this device.
                    if (nextOidName.startsWith("dorvovanAtmVpi")) {
                        lastOidName = nextOidName;
                    } else {
                        // Didn't find a single vpi entry on this device
                        Debug.trace("ConfigService", 3,
                            "No vpis on the device");
                    		stillWalking = false;
                    }
                }
            }

            if (stillWalking) {
                // create a data object for this entity
                CSAtmVpiData vpi = new CSAtmVpiData();
                // Create default attributes.
                vpi.createAllAttributes();
                
                // Parse the instance, ie: .1.3 string into ifIndex and vpi
                StringTokenizer tok = 
                    new StringTokenizer(instanceOid.substring(1), ".");
                // A missing token or a non-numeric value ends the walk quietly. Entries already
                // collected are still returned, and no exception is thrown to the caller.
                try {
                    String inst1 = (String)tok.nextElement();
                    String inst2 = (String)tok.nextElement();
                    vpi.setLogicalIfIndex(Integer.parseInt(inst1));
                    vpi.setVpi(Integer.parseInt(inst2));
                    // Now get the attrs
                    String value = snmp.extractFromDeviceRep(instarglist[0]);
                    vpi.setMaxVci(Integer.parseInt(value));
                    value = snmp.extractFromDeviceRep(instarglist[1]);
                    vpi.setSwitchType(Integer.parseInt(value));
                    vpiList.addElement(vpi);
                } catch (Exception e) {
                    Debug.trace("ConfigService", 2,
                        "Error during snmp processing - "
                            + "must not be any vpis on the device");
                    stillWalking = false;
                }  
            }
        } // while

        Debug.trace("ConfigService", 3,
                    "CSAtmVpiSyncActionBL.readVpiTable() end");
        return vpiList;
    }

    /**
     * Compare the device's list of vpis with the ZMS DB, and
     * add any new vpis found on the device to the ZMS DB
     */
    public void addVpisToDatabase(Vector vpiList)
        throws ZMSException {
        // vpiMap is filled on demand here because callers with no slot reach this method without
        // it.
        if (null == vpiMap) {
            // Should have been built prior to this method being called
            buildVpiMap();
        }
        // build map of ATMLogical parent entities
        HashMap ifIndexMap = new HashMap();
        ATMLogicalHandle phandle = null;
        String ifIndex = null;
        Debug.trace("ConfigService", 3,
            "  Comparing device and database vpi lists");
        CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD,
                                              session);
        CSAtmVpiData vpi = null;
        AtmVpiHandle handle = null;
        StringBuffer buf = null;
        int count = vpiList.size();

        for (int i = 0; i < count; i++) {
            vpi = (CSAtmVpiData)vpiList.elementAt(i);
            buf = new StringBuffer();
            ifIndex = vpi.getLogicalIfIndex().getCurrentValueAsString();
            buf.append(ifIndex);
            buf.append(".").append(vpi.getVpi().getCurrentValue());
            // Only vpis whose "ifIndex.vpi" key is absent from the database map are sent for
            // creation.
            if (!vpiMap.containsKey(buf.toString())) {
                // need to add this vpi
                phandle = (ATMLogicalHandle)ifIndexMap.get(ifIndex);
                if (null != phandle) {
                    // got a parent handle, just add this vpi to the req obj
                    
                    handle = (AtmVpiHandle)vpi.getHandle();
                    handle.setParentHandle(phandle);
                    // The new vpi takes its group from the parent ATMLogical.
                    handle.setGroupId(phandle.getGroup());
                    req.addCommonRequestElement(
                        new CommonRequestElement((vpi)));
                    vpiMap.put(buf.toString(), vpi);
                } else {
                    // no parent handle found in local cache,
                    // need to do a get for the atmLogical
                    phandle = getParentHandle(ifIndex);
                    // A vpi whose parent ATMLogical cannot be found is logged and left out of the
                    // request, and the remaining vpis still go ahead.
                    if (null != phandle) {
                        ifIndexMap.put(ifIndex, phandle);
                        handle = (AtmVpiHandle)vpi.getHandle();
                        handle.setParentHandle(phandle);
                        handle.setGroupId(phandle.getGroup());
                        req.addCommonRequestElement(
                            new CommonRequestElement((vpi)));
                        vpiMap.put(buf.toString(), vpi);
                    } else {
                        // Problem - we couldn't find the parent IF
                        Debug.trace("ConfigService",
                            1,
                            "Error: can't add vpi - missing ATMLogical"
                            + " with index: " + ifIndex);
                    }
                }
            }
        }// for

        // Every new vpi is sent in one batched add request, and nothing is sent when there is
        // nothing new.
        if (req.size() > 0) {
            Debug.trace("ConfigService", 3,
                "  Adding new vpis to database" + req.toString());
            CommonResponse rsp = sendToDs(req, ZMSRequestTypes.ADD);
            Debug.trace("ConfigService", 3,
                "  Response from vpi autocreate update: "
                + rsp.getOverallStatus());

            // Notify the rest of the world, if needed.
            CSBaseOper.notifyEvent(session, rsp, ZMSRequestTypes.ADD);
        } else {
            Debug.trace("ConfigService", 3,
               "No Vpis to add");
        }
        return;
    }

    /**
     * Look up the ATMLogical parent handle with the given ifIndex in the db
     */
    public ATMLogicalHandle getParentHandle(String ifIndex) {
        ATMLogicalHandle handle = null;

        // do the getFilter - looking for the atmLogical
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("ifIndex", ifIndex);
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, session);
        req.setOffline(true);
        req.addCommonRequestElement(new FilterRequestElement(device, filter));
        try {
            // The query element is the ifIndex as text, the same string taken from the vpi's
            // current value.
            CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
            OperationStatus os = rsp.getOverallStatus();
            if (OperationStatus.SUCCESS == os.getStatus()) {
                CommonResponseElement elem =
                    rsp.getCommonResponseElement(new Integer(0));
                handle = (ATMLogicalHandle)elem.getHandle();
            }
        } catch (Exception e) {
            Debug.trace("ConfigService", 1,
                        "Failed to find vpi's parent ATMLogical:");
            Debug.katch("ConfigService", e);
        }
        return handle;
    }

    /**
     * Look for vpis that are less than the required VCI
     */
    public boolean isDeviceVpiUpdateComplete() throws ZMSException {
        // The result is true only when the card has vpis, the required set is non-null, and every
        // required key has a DB vpi whose maxVci is at least the required value. No vpis or a null
        // required set gives false.
        boolean done = false;
        int id = device.getHandle().getHandleId();

        // Check to see if this card has any vpis
        int vpiCount = CSAtmVpiAdapter.getVpiCountOnCard(id, slot, transId);
        Debug.trace("ConfigService", 3,
            "  # vpis on card: " + vpiCount);
        // An empty required set also leaves the result false, because done is only set inside the
        // loop.
        if (vpiCount > 0) {
            // get all the required vpis from the endpoints
            HashMap ht = CSAtmEndPointAdapter.getRequiredVpis(slot, id, transId);
            if (ht != null) {
                Iterator iter = ht.keySet().iterator();
                while (iter.hasNext()) {
                    // key should be logicalIfIndex.vpi
                    String key = (String)iter.next();
                    // got the key value, now compare it to the vpi map
                    CSAtmVpiData reqData = (CSAtmVpiData)ht.get(key);
                    CSAtmVpiData data = (CSAtmVpiData)vpiMap.get(key);
                    if (data != null) {
                        int currMax = data.getMaxVci().getCurrentValue();
                        int reqMax = reqData.getMaxVci().getCurrentValue();
                        // For example, a current maxVci of 511 against a required 255 passes,
                        // while 255 against 511 stops the scan with false.
                        if (currMax >= reqMax) {
                            done = true;
                        } else {
                            StringBuffer buf = new StringBuffer(80);
                            buf.append(" Current maxVci value: ").append(currMax);
                            buf.append(" is less than required value: ").append(reqMax);
                            Debug.trace(
                                "ConfigService", 1,
                                buf.toString());
                            done = false;
                            break;
                        }
                    } else {
                        Debug.trace(
                            "ConfigService", 1,
                            "This card is missing a required vpi: " +
                            reqData.toString());
                        done = false;
                        break;
                    }
                }
            }
        }
        return done;
    }

    /**
     * Update the CS DB's platform card's state from
     * AUTOPROVISION to provisioned
     * and also check for redundant card and update that card's state too
     */
    public void updateCardState() throws ZMSException {
        // One request object is reused: it is cleared and its type is reset before each send.
        CommonRequest req = new CommonRequest(ZMSRequestTypes.MODIFY, session);
        CommonResponse rsp = null;
        OperationStatus os = null;
        int vpiState = card.getVpiState().getCurrentValue();

        // Only a card in vpiState 2 is moved to 3. A card already in any other state is not
        // modified.
        if (2 == vpiState) {
            // modify the card state to provisioned
            card.setVpiState(3);
            req.setReqType(ZMSRequestTypes.MODIFY);
            req.clear();
            req.addCommonRequestElement(new CommonRequestElement(card));
            rsp = sendToDs(req, ZMSRequestTypes.MODIFY);
            os = rsp.getOverallStatus();
            Debug.trace("ConfigService", 3,
                "  Card vpiState Modify result: " + os.toString());
        }
        // ok, also if the card is redundant, update that
        // card's state also
        if (1 == card.getIsRedundant().getCurrentValue()) {
            // need to get the redundant card
            req.clear();
            req.setReqType(ZMSRequestTypes.LIST);
            BaseFilter filter = new BaseFilter("Card");
            // only care if the card is in our same group
            String cgkey =
                card.getCardGroupKey().getCurrentValueAsString();
            filter.setQueryElement("cardGroupKey", cgkey);
            filter.setQueryElement("Card_Id_1",
                Integer.toString(slot),
                "\u0011");
            req.addCommonRequestElement(
                new FilterRequestElement(device, filter));
            rsp = sendToDs(req, ZMSRequestTypes.LIST);
            os = rsp.getOverallStatus();
            // If the lookup fails or returns nothing, the primary card's update still stands and
            // no error is raised.
            if (os.getStatus() == OperationStatus.SUCCESS && rsp.size() > 0) {
                // found the redundant card, now
                // update the state
                CommonResponseElement elem =
                    rsp.getCommonResponseElement(new Integer(0));
                // After this, the card field refers to the redundant card, not the one that was
                // retrieved by slot.
                card = (CSCardData)(elem.getData());
                vpiState = card.getVpiState().getCurrentValue();
                if (2 == vpiState) {
                    // modify the card state to provisioned
                    card.setVpiState(3);
                    req.setReqType(ZMSRequestTypes.MODIFY);
                    req.clear();
                    req.addCommonRequestElement(new CommonRequestElement(card));
                    rsp = sendToDs(req, ZMSRequestTypes.MODIFY);
                    os = rsp.getOverallStatus();
                    Debug.trace("ConfigService", 3,
                        " red. Card vpiState Modify result: " + os.toString());
                }
            }
        }

        return;
    }

     /**
     * current card slot as listed on the device
     */
    protected int slot = -1;

    /**
     * The ZMS.CSCardData object
     */
    protected CSCardData card = null;

    /**
     * The ZMS.CSDeviceData object
     */
    protected CSDeviceData device = null;

    /**
     * Map of all vpis on the card for comparison
     */
    protected HashMap vpiMap = null;

}
