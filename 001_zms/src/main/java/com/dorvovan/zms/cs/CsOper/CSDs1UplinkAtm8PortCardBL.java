package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.util.Iterator;

/**
 * Base logic for 8-port DS1 ATM uplinks: slot validation and card group rules, with no port
 * provisioning.
 */
public abstract class CSDs1UplinkAtm8PortCardBL extends CSCardBL {
    // Implements function specific to ATM uplinks

    /* Custom validation for ATM uplinks
     */
    @Override
	protected void addValidate()
            throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSDs1UplinkAtm8PortCardBL.addValidate() begin");
        CSCardData cardData = null;
        int slotIndex = 0;
        Integer key = null;
        CommonRequestElement reqElement = null;
        ZMSException zms = null;

        // perform super class validation first
        super.addValidate();

        // All elements are checked, and only the last error found is thrown after the loop.
        try {
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                key = (Integer)iter.next();
                reqElement = request.getCommonRequestElement(key);

                // get a hold of card data
                cardData = (CSCardData)reqElement.getData();

                //Check for invalid slot index (0 is supposed to be invalid)
                slotIndex = cardData.getSlotIndex().getCurrentValue();
                // Only slots 1 and 2 are valid.
                if (slotIndex != 1 && slotIndex != 2) {
                    Debug.trace("ConfigService", 1, "Invalid slot: " + slotIndex);
                    zms = new ZMSException("CS_UPLINK_SLOT_ERROR");
                }
            }
        } catch (Exception e) {
            Debug.trace("ConfigService", 1, "ERROR checking slotIndex:");
            Debug.katch("ConfigService", e);
            zms = new ZMSException("CS_INVALID_DATA");
        }
        if (zms != null) {
            throw zms;
        }

        Debug.trace("ConfigService", 3, "CSDs1UplinkAtm8PortCardBL.addValidate() end");
    }

    /**
     * Returning null makes CSCardBL port provisioning return early if it checks for null the same
     * way the IMA handlePorts does.
     */
    protected String[] getPortList() {
        // Used to create a number of physicals and logicals on uplink cards
        return null;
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
}
