package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSImaCardData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.card.entity.ImaUplinkCardEntity;
import com.dorvovan.zms.cs.CsProv.components.ima.handler.ImaSync;

import java.util.Iterator;

/**
 * Base logic for 8-port DS1 IMA uplink cards: validates the slot, provisions the physical ports
 * listed by getPortList, syncs IMA groups and then checks that every created entity got a nonzero
 * ifIndex.
 */
public abstract class CSDs1Ima8PortCardBL extends CSCardBL {
    // Implements function specific to ATM uplinks
    TransactionOper transOper = null;

    /* Custom validation for ATM uplinks
     */
    @Override
	protected void addValidate()
            throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.addValidate() begin");
        CSCardData cardData = null;
        int slotIndex = 0;
        Integer key = null;
        CommonRequestElement reqElement = null;
        ZMSException zms = null;

        // perform super class validation first
        super.addValidate();

        try {
            // Every element is checked; a bad slot on one element does not stop the loop, and only
            // the last error found is thrown after the loop ends.
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                key = (Integer)iter.next();
                reqElement = request.getCommonRequestElement(key);

                // get a hold of card data
                cardData = (CSCardData)reqElement.getData();

                //Check for invalid slot index (0 is supposed to be invalid)
                slotIndex = cardData.getSlotIndex().getCurrentValue();
                // Only slots 1 and 2 are accepted, so 0 and any value above 2 both give
                // CS_IMA_SLOT_ERROR.
                if (slotIndex != 1 && slotIndex != 2) {
                    zms = new ZMSException("CS_IMA_SLOT_ERROR");
                }

                // set nubmer of ima groups on the card (will be used to prov ports)
                 ((CSImaCardData)cardData).setNumImaGroups (getNumberOfImaPhy(cardData));
            }
        } catch (Exception e) {
            // Any exception in the loop, for example a ClassCastException when the data is not
            // CSImaCardData, replaces an earlier slot error with CS_INVALID_DATA.
            Debug.trace("ConfigService", 1, "ERROR checking slotIndex:");
            Debug.katch("ConfigService", e);
            zms = new ZMSException("CS_INVALID_DATA");
        }
        // The exception is thrown outside the try so that it cannot be caught by the generic
        // handler above.
        if (zms != null) {
            throw zms;
        }

        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.addValidate() end");
    }

    // Process relatives for add and modify messages

    @Override
	protected void processAddRelatives() throws ZMSException {
        super.processAddRelatives();
    }

    @Override
	protected void processModifyRelatives() throws ZMSException {
    	super.processModifyRelatives();
    }

    /** Returns the IMA physical type of the concrete card. **/
    protected abstract String getImaPhysicalType();

    /** This function is used to create the ima group per port specified by the user. */
    protected OperationStatus handlePorts(CSCardData card, Integer key)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.handlePorts()...begin");
        CommonResponse rsp = null;
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        // get the device
        DeviceHandle dev = (DeviceHandle) card.getEntityHandle().getHandle("Device");
        // The transaction is kept in a field because updateImaGroupInfo, called later in this
        // method, builds its ImaSync entity from it.
        transOper = new TransactionOper(offline, session, transId, dev);

        String[] portList = getPortList();

        // A card with no port list skips provisioning, the IMA sync and both verifications and
        // returns success at once.
        if (portList == null) {
            return os;
        }

        // now go through list of Physicals
        for (int i = 0; i < portList.length; i++) {
            Debug.trace("ConfigService", 3, "Handle " + portList[i] + " ......");
            // Aal5Proxy ports are handled by their own routine instead of the list-and-copy path
            // below.
            if (portList[i].equals("Aal5Proxy_Physical")) {
                // Called up to handle all Aal5Proxy ports
                rsp = handleAal5ProxyPhy(card);
            } else if (portList[i].equals("DspProxy_Physical")) {
                rsp = handleDspProxyPhy(card);
            } else {
                CommonResponse listRsp = postListOper(card, portList[i]);
                // The inner isOk test is always true here, so only an empty list raises the error
                // inside this branch.
                if (CSBLOperUtil.isOk(listRsp)) {
                     if (!CSBLOperUtil.isOk(listRsp) || listRsp.size() == 0) {
                        Debug.trace("ConfigService", 1, "physical port list failed");
                        // couldn't list physical ports
                        throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
                    }

                    // create the request by iterating through the physical entities and copying
                    CommonResponseElement rspElem = listRsp.getCommonResponseElement(0);
                    // The first listed entity only chooses the port business logic class; all
                    // listed entities are added below.
                    CSEntityData data = (CSEntityData)rspElem.getData();
                    CSPhysicalBL portBL = (CSPhysicalBL)CSEntityDataUtil.createBL(data);
                    if (portBL == null) {
                        throw new ZMSException("CS_NO_CREATE_BLOPER");
                    }
                    initBL(portBL);

                    // update add request
                    CommonRequest req = request.createCopy();
                    // The copied request is switched to type 90 and offline mode, so the ports are
                    // added through the port business logic rather than as a new card add.
                    req.setReqType(ZMSRequestTypes.ADD);
                    req.setOffline(true);    // set offline mode
                    CommonRequestElement elem = null;
                    Integer key2 = null;
                    Iterator iter = listRsp.getKeys();
                    while (iter.hasNext()) {
                        key2 = (Integer)iter.next();
                        rspElem = listRsp.getCommonResponseElement(key2);
                        elem = new CommonRequestElement(rspElem.getData());
                        req.addCommonRequestElement(elem);
                    }
                    try {
                        rsp = portBL.portAdd(req);
                        os = rsp.getOverallStatus();
                    } catch (Exception e) {
                        Debug.katch("ConfigService",e);
                        // An exception from portAdd is turned into a failure status so that the
                        // check below throws it as a ZMSException.
                        os.setStatus(OperationStatus.FAILURE);
                        os.setErrorName("COMMON_FAILURE");
                    }

                    // if we didn't complete successfully, return
                    if (!CSBLOperUtil.isOk(os)) {
                        throw new ZMSException(os);
                    }
                } else {
                    Debug.trace("ConfigService", 1, "physical port list failed");
                    // couldn't list physical ports
                    throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
                }
            }
        }

        //Update ImaPhysicalGroup from DS to LC.
        updateImaGroupInfo(card, key);

        // Verify the physical/logical info are correct on the card.
        Debug.trace("ConfigService", 3, "Verifying the physical/logical port info on the card....");
        // A non-success status from either check aborts the operation before syncInterfaces runs.
        os = verifyPorts(card);

        // if we didn't find the correct Physical/Logical , return
        if (os.getStatus() != OperationStatus.SUCCESS) {
            Debug.trace("ConfigService", 3, "Physicals/Logicals are not fully configured on the card.");
            throw new ZMSException(os);
        }

        // Verify the ima physical group info is correct on the card.
        Debug.trace("ConfigService", 3, "Verifying the Ima physical group info on the card....");
        os = verifyImaPhysicalGroups(card);

        // if we didn't find the correct ImaPhysicalGroup, return
        if (os.getStatus() != OperationStatus.SUCCESS) {
            Debug.trace("ConfigService", 3, "ImaPhysicalGroup is not fully configured on the card.");
            throw new ZMSException(os);
        }

        // sync the card's interfaces
        os = syncInterfaces(card, key);

        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.handlePorts()...end");
        return os;
    }

    /**
     * This method is used to verify the Physical/Logical created on the card, The
     * check is ifIndex > 0 for every port specified by the user.
     */

    protected OperationStatus verifyPorts(CSCardData card) throws ZMSException
    {
        // Returns success when every listed physical has ifIndex > 0 (and LgId > 0 for
        // Ether_Physical) and its logicals pass; a list failure throws.
        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.verifyPorts() Begin");
        Debug.trace("ConfigService", 3, "Verifying port info for card type..."+card.getEntityHandle().getTypeAsString());

        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        String[] portList = getPortList();

        if (portList == null) {
            return os;
        }

        boolean allPortsOK = true;
        boolean allLogicalsOK = true;

        // now go through list of Physicals and verify their ifIndex and LgId parameters
        for (int i = 0; i < portList.length; i++) {
            CommonResponse listRsp = postListOper(card, portList[i]);
            if (CSBLOperUtil.isOk(listRsp)) {
                // process list response and verify interface, lgId...
                // check all physical/logicals, not just the 1st returned
                Integer key = null;
                CommonResponseElement rspElem = null;
                CSPhysicalData data = null;
                Iterator iter = listRsp.getKeys();
                while (iter.hasNext()) {
                    key = (Integer)iter.next();
                    rspElem = listRsp.getCommonResponseElement(key);
                    data = (CSPhysicalData)rspElem.getData();
                    // Ethernet physicals also need a line group id, while other physicals need
                    // only an ifIndex.
                    if (portList[i].equals("Ether_Physical")) {
                        //Ethernet Physical instead requires ifIndex and LgId
                        if (data.getIfIndex().getCurrentValue() <= 0 || data.getLineGroupId().getCurrentValue() <= 0) {
                            allPortsOK = false;
                            break;
                        }
                    } else {
                        //Every other Physical requires ifIndex alone
                        if (data.getIfIndex().getCurrentValue() <= 0) {
                            allPortsOK = false;
                            break;
                        }
                    }

                    os = verifyLogicals(data);
                    // Only status 2 counts as a logical failure; that status is returned as it is.
                    if (os.getStatus() == OperationStatus.FAILURE) {
                        allLogicalsOK = false;
                        break;
                    }
                }

                // stop checking as soon as a physical or logical failed
                if (!allPortsOK) {
                    //Break out of main loop
                    Debug.trace("ConfigService", 3, "Not all ifIndices/lgids are ok in the card's physical...");
                    // A physical failure replaces the status with CS_CARD_PORTS_FAILURE,
                    // overriding any status from verifyLogicals.
                    os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_PORTS_FAILURE");
                    break;
                } else if (!allLogicalsOK) {
                    //Break out of main loop
                    Debug.trace("ConfigService", 3, "ATMLogicals under the given card's physical have 0 ifIndices.");
                    // The first failure stops the check of every remaining port type.
                    break;
                }
            } //End of if isOk(listRsp)
            else {
                Debug.trace("ConfigService", 1, "physical port list failed");
                // couldn't list physical ports
                throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
            }
        }

        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.verifyPorts() End");
        return os;
    }

    /* This method is used to verify the ImaPhysicalGroups created on the card, it
     * checks that the ifIndex and lgid parameters are > 0. */
    protected OperationStatus verifyImaPhysicalGroups(CSCardData card)
            throws ZMSException
    {
        // Returns CS_IMA_GROUP_INVALID_DATA when any group has ifIndex <= 0 or LgId <= 0; an empty
        // or failed list throws.
        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.verifyImaPhysicalGroups() Begin");
        Debug.trace("ConfigService", 3, "Verifying ImaPhysicalGroup info for card type..."+card.getEntityHandle().getTypeAsString());

        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        boolean allPortsOK = true;
        boolean allLogicalsOK = true;

        CommonResponse listRsp = postListOper(card,"Ima_PhysicalGroup");

        if (CSBLOperUtil.isOk(listRsp)) {
            // Only listRsp.size() == 0 can be true here, because the enclosing branch already
            // requires isOk.
            if (!CSBLOperUtil.isOk(listRsp) || listRsp.size() == 0) {
                Debug.trace("ConfigService", 1, "Ima physical group port list failed");
                // couldn't list physical ports
                throw new ZMSException("CS_LIST_IMA_GROUP_PHYSICAL_FAILED");
            }

            // process list response and verify interface, lgId...
            Integer key = null;
            CommonResponseElement rspElem = null;
            CSImaPhysicalGroupData data = null;
            Iterator iter = listRsp.getKeys();
            while (iter.hasNext()) {
                key = (Integer)iter.next();
                rspElem = listRsp.getCommonResponseElement(key);
                data = (CSImaPhysicalGroupData)rspElem.getData();
                if (data.getIfIndex().getCurrentValue() <= 0 || data.getLineGroupId().getCurrentValue() <= 0) {
                    allPortsOK = false;
                    break;
                }
            }
            if (!allPortsOK) {
                Debug.trace("ConfigService", 3, "The ifIndex/LgId in the card's ImaGroupPhysical is incorrect");
                os = new OperationStatus(OperationStatus.FAILURE, "CS_IMA_GROUP_INVALID_DATA");
            }

        } else {
            Debug.trace("ConfigService", 1, "Ima physical group port list failed");
            // couldn't list physical ports
            throw new ZMSException("CS_LIST_IMA_GROUP_PHYSICAL_FAILED");
        }

        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.verifyImaPhysicalGroups() End");
        return os;
    }

    // Updates the ImaGroup of the card in DS. Called from handlePorts.
    protected void updateImaGroupInfo(CSCardData cardData, Integer key) throws ZMSException{
    	// get curent and old values
    	ZInteger cardInsertStatus = (ZInteger)cardInsertedList.get(key);
    	// Both lists must hold an entry for this key, or the dereferences below throw
    	// NullPointerException.
    	ZShort cardProvisionState = (ZShort)cardProvisionStateList.get(key);

    	// sync only when the insert status went from 2 to 1 and the provision state is not 2
    	if ((cardInsertStatus.getOldValue() == 2) &&
    			  (cardInsertStatus.getCurrentValue() ==  1) &&
    			  (cardProvisionState.getCurrentValue() != 2)) {

    		// Depends on transOper being set by handlePorts beforehand.
    		try {
    			ImaSync imaSync = new ImaSync(new ImaUplinkCardEntity(transOper, cardData));
				imaSync.doExecute();
    		}catch (Exception e) {
 			   // Any sync exception is logged and rethrown as CS_IMA_GROUP_ERROR, which aborts
 			   // handlePorts.
 			   Debug.trace("ConfigService", 1, "ERROR updating ATM logical in DS:");
			   Debug.katch("ConfigService", e);
			   throw new ZMSException("CS_IMA_GROUP_ERROR");
    		}
    	}
        Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.updateImaGroupInfo() end");
    }

    @Override
	protected boolean shouldForceIntoCardGroup(CSCardData card) throws ZMSException
    {
        // NOTE: true means that logic to enforce card group rules got executed
        return (!isHeteroUplinkMode(card));    // basically, always true...unless hetero mode is selected
    }

    @Override
	protected int maxCardsInCardGroup(CardHandle cardHandle)
    {
        // A card group holds at most two of these cards.
        return 2;
    }

    // Returns the number of ima physical groups to add on the card; called from addValidate
    protected int getNumberOfImaPhy(CSCardData card) throws Exception {
        // The default is 4 groups; in a card group the device's existing Ima_PhysicalGroup count
        // is used, so a count of 0 gives 0 groups.
        int numPort = 4;
          // in a card group, use the count of existing Ima_PhysicalGroup entries of the device
          if (card.getCardGroupKey().getCurrentValue() > 0) {
               BaseFilter filter = new BaseFilter("Ima_PhysicalGroup");
               final DeviceHandle devHandle = ((DeviceHandle)card.getEntityHandle().getHandle("Device"));
	           numPort = getCount(devHandle.createData(), filter);
          }
        return numPort;
    }

}
