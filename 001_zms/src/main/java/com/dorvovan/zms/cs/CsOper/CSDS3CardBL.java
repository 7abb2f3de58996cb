package com.dorvovan.zms.cs.CsOper;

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
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.card.entity.CardEntity;

import java.util.Iterator;

/**
 * DS3 card business logic with manual card grouping of
 * 2 redundant physical cards.
 *
 */
public class CSDS3CardBL extends CSCardBL
{
    /**
     * Category: all
     *
     * 
     * @return The port entity names on this card.
     */
    protected String[] getPortList()
    {
        // The only port entity this card creates and lists is T3_Physical.
        String[] list = {"T3_Physical"};
        return (list);
    }

    /**
     * Category: addRelatives
     *
     * Determine if manual card grouping should be done
     * when this card is added into system.
     *
     * 
     * @param    cardHandle the handle to this physical card.
     * @return boolean - true if manual card grouping should be.
     */
    protected boolean shouldManualCardGrouping(CardHandle cardHandle)
    {
        return true;
    }

    /**
     * Category: addRelatives
     *
     * Determine the maximum number of physical cards in a card group
     * when this card is added into system.
     *
     * 
     * @param    cardHandle the handle to this physical card.
     * @return int - maximum physical cards in one card group.
     */
    protected int maxCardsInCardGroup(CardHandle cardHandle)
    {
        return 2;
    }
    /**
     * method to do the port add on the current card
     * @param card
     * @param key
     * @return OperationStatus
     * @throws ZMSException
     */
    protected OperationStatus handlePorts(
        CSCardData card,
        Integer key) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSDS3CardBL.handlePorts() begin");
        // Starts out as success so that a later step can overwrite it; only the port add path
        // replaces it.
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        CommonResponse listRsp =
            postListOper(card, "T3_Physical");

        if (CSBLOperUtil.isOk(listRsp))
        {
            // This runs only inside the success branch, so here it only catches an empty list.
            // Element 0 is read right below, so an empty list has to be rejected first.
            if (!CSBLOperUtil.isOk(listRsp) || listRsp.size() == 0)
            {

                Debug.trace("ConfigService", 1, "physical port list failed");
                throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
            }

            CSEntityData data =
                (CSEntityData)listRsp.getCommonResponseElement(0).getData();

            CST3PhysicalBL portBL = new CST3PhysicalBL();
            initBL(portBL);

            // The copy of the incoming request is switched to request type 90 and offline before
            // it is handed to the port logic. Each listed port's data becomes one element of it.
            CommonRequest req = request.createCopy();
            req.setReqType(ZMSRequestTypes.ADD);
            req.setOffline(true);

            CommonRequestElement elem = null;
            CommonResponseElement rspElem = null;
            CommonResponse rsp = null;

            for (Iterator iter = listRsp.getKeys(); iter.hasNext();)
            {
                Integer key2 = (Integer)iter.next();
                rspElem = listRsp.getCommonResponseElement(key2);
                elem = new CommonRequestElement(rspElem.getData());
                req.addCommonRequestElement(elem);
            }

            // Now send the request to the phy.
            try
            {
                // The DS1 handling flag is set only when no provisioned redundant peer card
                // exists.
                portBL.setHandleDsOne(!isRedundantPeerProvsioned(card));
                // Passes on the transaction context, which may have been created just above inside
                // the peer check.
                portBL.setTransOper(transOper); 
                rsp = portBL.portAdd(req);
                os = rsp.getOverallStatus();

            }
            catch (Exception e)
            {
                // Any exception from the port add becomes a failure status of 2, which the check
                // below turns into a ZMSException.
                Debug.katch("ConfigService", e);
                os.setStatus(OperationStatus.FAILURE);
                os.setErrorName("COMMON_FAILURE");
            }

            // if we failed, then bail.
            if (!CSBLOperUtil.isOk(os))
            {
                 throw new ZMSException(os);
            }

            Debug.trace(
                "ConfigService",
                3,
                "Verifying the physical/logical port info on the card....");
            // Runs only after the port add succeeded. Any status other than 1 aborts before the
            // interfaces are synced.
            os = verifyPorts(card);

            if (os.getStatus() != OperationStatus.SUCCESS)
            {
                Debug.trace(
                    "ConfigService",
                    3,
                    "Physicals/Logicals are not fully configured on the card.");
                throw new ZMSException(os);
            }

            os = syncInterfaces(card, key);
        }
        else
        {
            Debug.trace("ConfigService", 1, "physical port list failed");
            throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
        }

        Debug.trace("ConfigService", 3, "CSCardBL.handlePorts() end");

        return os;
    } // end handlePorts
    
    /**
     * Checks whether the redundant peer card is provisioned.
     * @param card
     * @return boolean - false if there is no peer card or it is not provisioned.
     */
    private boolean isRedundantPeerProvsioned(CSCardData card)
    {
        // Creates the transaction context lazily from the card's device handle and keeps it in the
        // field for reuse.
        if (transOper == null){
            DeviceHandle dev =
                       (DeviceHandle)card.getEntityHandle().getHandle("Device");
             transOper =
                new TransactionOper (offline, session, transId,dev);
        }
        CardEntity ent = new CardEntity(transOper,card);
     
        // Returns false when there is no peer card, so a lone card counts as having no provisioned
        // peer.
        return (ent.getPeerCard() == null) ? false : ent.getPeerCard().isCardProvisioned();
    }
    
    private TransactionOper transOper=null;

}//end class CSDS3CardBL
