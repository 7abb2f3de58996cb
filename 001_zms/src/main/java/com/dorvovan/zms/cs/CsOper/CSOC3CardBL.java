package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.Iterator;

/**
 *
 * This is the CS class for regular OC3 cards. There are special OC3 cards as listed below. Please
 * look at each sub-class for further detail.
 * - OC3 Poly Card
 * - OC3 multi-mode card
 * - OC3 AAL5 multi-mode card
 * - OC3 AAL5 single-mode card
 * - OC3 AAL5-2 multi-mode card
 * - OC3 AAL5-2 single-mode card
 *
 */
public class CSOC3CardBL extends CSCardBL {

	/**
	 * This method is used to init the physical list attribute of the card being handled. This method
	 * should be overridden by derived classes to set the physical list atribute in order to enable
	 * the appropriate ports for their card type.
	 *
	 */
    protected String[] getPortList() {
        // A new array is built on each call, so callers may change the result without affecting
        // later calls.
        String[] list = {"SonetOC3_Physical", "Aal5Proxy_Physical"};
        return list;
    }

    /**
     * This method is used for performing any implementation specific validations for delete requests
     * before the request is handed off to the vendor device.
     * @throws ZMSException Standard CS exception
     */
    protected void deleteValidate() throws ZMSException {
        // Inherited delete checks run first; the subscriber check below only runs if they pass.
        super.deleteValidate();

        // Check whether child devices/lines exists
        Iterator iter = request.getKeys();
        Integer key = null;
        CSCardData cardData = null;
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            cardData = (CSCardData) request.getCommonRequestElement(key).getData();
            // The first card in the request that still has subscribers aborts the whole delete, so
            // no card in the request is deleted.
            if(!isCardFree(cardData)){
                throw new ZMSException("CS_CARD_HAS_SUBSCRIBERS");
            }
        }

    }

    /**
     * Returns true if none of the child physicals of this card has children subscribers.
     * @param card The card in question.
     * @return boolean
     * @throws ZMSException
     */
    protected boolean isCardFree(CSCardData card) throws ZMSException{
        // A card with no physicals counts as free, because the loop never clears retValue.
        boolean retValue = true;
        CSPhysicalData phy = null;
        BaseFilter filter = new BaseFilter("Physical");
        CommonResponse rsp = listChildren(card, filter);
        Iterator iter = rsp.getKeys();
        Integer key = null;
        while(iter.hasNext()){
            key = (Integer) iter.next();
            phy = (CSPhysicalData)rsp.getCommonResponseElement(key).getData();
            if(!isPortFree(phy)){
                retValue=false;
                // One busy port is enough to make the card not free, so the remaining ports are
                // not queried.
                break;
            }
        }
        return retValue;
    }

    /**
     * Returns true if the given port has no children Subscriber Ports.
     *
     * @param phy The Physical we are querying about.
     * @return boolean Whether the given Physical is free of children or not.
     * @throws ZMSException
     */
    protected boolean isPortFree(CSPhysicalData phy) throws ZMSException{
        // The port is busy unless the subscriber port query below comes back empty.
        boolean retValue = false;
        CSDeviceData device = null;

        try {
            // Subscriber ports are children of the device, not of the physical, so the device is
            // loaded first; any load failure is reported as CS_OPER_ERROR.
            device = (CSDeviceData) ZMSDataFactory.createDataByHandle(phy.getEntityHandle().getHandle("Device"));
        }
        catch (Exception exp ) {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_OPER_ERROR");
        }
        BaseFilter filter = new BaseFilter("SubscriberPort");
        // Subscriber ports are matched to the physical by its line group id.
        filter.setQueryElement("lgId", phy.getLineGroupId().getCurrentValueAsString());
        if (listChildren(device,filter).size() == 0){
            retValue = true;
        }
        return retValue;
    }

    /**
     * This method is used to verify the atmConfig attribute values.  Sub classes should override it
     * in order to accommodate for their specific Cards needs.
     * @param atmConfig an atmConfig attribute value for one of the items in the request list
     * @return true if the given atmConfig attribute value is valid, otherwise false
     */
    protected boolean verifyAtmConfigAttrValue(int atmConfig){
        // The base OC3 card accepts only atmConfig 2; subclasses widen this set.
        if(atmConfig == 2){
            return true;
        }
        return false;
    }

    // should return true if manual card grouping is supported for the given
    // card to be grouped
    protected boolean shouldManualCardGrouping(CardHandle cardHandle) {
        return true;
    }

    // get max card allowed to be put in a card group the given card will be placed into
    protected int maxCardsInCardGroup(CardHandle cardHandle) {
        // A card group for this card holds at most two cards.
        return 2;
    }
}
