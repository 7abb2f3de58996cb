/*
 * Abstract base for the MXK device classes here, adding a lookup of the device's master agent
 * card. The lookup lists the device's Card children filtered by slotIndex, first for slot 30 and
 * then for slot 31, reusing one filter, and returns the first card that passes the state checks.
 * Listing errors and the case where neither slot qualifies both surface as ZMSException.
 */
package com.dorvovan.zms.cs.CsOper.mxk;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSMALCDeviceBL;

public abstract class CSMxKDeviceBL extends CSMALCDeviceBL {

    /*
     * Returns the master agent card: the card in slot 30 if it is provisioned, up and has a
     * running software version, otherwise the card in slot 31 if it is provisioned and up.
     */
    public CSCardData getMasterAgentCard(CSDeviceData dev) throws ZMSException {
        BaseFilter filter = new BaseFilter("Card");
        CSCardData cardData = null;

        // 20 + 10 gives 30; the same filter is reused below, where this slotIndex value is
        // replaced by 31.
        filter.setQueryElement("slotIndex", String.valueOf(20 + 10), "\t");
        CommonResponse rsp = listChildren(dev, filter);

        // A failed listing aborts with the response's status instead of falling through to the
        // other slot.
        if (!CSBLOperUtil.isOk(rsp))
            throw new ZMSException(rsp.getOverallStatus());

        if (rsp.size() > 0) {
            // Only the first returned child is examined, even if the listing holds more.
            cardData = (CSCardData) rsp.getCommonResponseElement(0)
                    .getData();

            if ((cardData.getCardProvisionState().getCurrentValue() == 2)
                    && (cardData.getAdminStatus().getCurrentValue() == 1)
                    && (!cardData.getSwRunningVersion().getCurrentValue().equals("")))

                return cardData;
        }

        // Reached when slot 30 has no card or its card fails any of the three checks.
        filter.setQueryElement("slotIndex", String.valueOf(20 + 11), "\t");
        rsp = listChildren(dev, filter);

        if (!CSBLOperUtil.isOk(rsp))
            throw new ZMSException(rsp.getOverallStatus());

        if (rsp.size() > 0) {
            cardData = (CSCardData) rsp.getCommonResponseElement(0)
                    .getData();

            if ((cardData.getCardProvisionState().getCurrentValue() == 2)
                    && (cardData.getAdminStatus().getCurrentValue() == 1))

                return cardData;
        }

        // Thrown when neither slot yields a qualifying card, including when both listings come
        // back empty.
        throw new ZMSException(new OperationStatus(OperationStatus.FAILURE, "CS_DS_LIST_FAILURE"));
    }
}
