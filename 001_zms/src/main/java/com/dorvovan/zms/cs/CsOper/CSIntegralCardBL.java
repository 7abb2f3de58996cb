package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;

/**
 * Contains business logic for CSH(IntegralCard Entity)
 */
public class CSIntegralCardBL extends CSCardBL
{
    /**
     * Integral cards add no relatives.
     */
    protected void processAddRelatives() {}


    /**
     * Called after the DS has added a Device.
     *
     * @param integralDevice CSDeviceData
     * @exception ZMSException thrown for low level causes
     */
    void deviceWasAdded(CSDeviceData integralDevice) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSIntegralCardBL.deviceWasAdded(): begin");
        if (request == null)
        {
            // A default request is made when none was set up, because the card is added to it
            // below.
            request = new CommonRequest(ZMSRequestTypes.ADD, offline, session);
        }

        BaseFilter filter = new BaseFilter("Integral_Card");
        CommonResponse rsp = listChildren(integralDevice, filter);

        if (!CSBLOperUtil.isOk(rsp))
        {
            throw new ZMSException(rsp.getOverallStatus());
        }

        // The device must have exactly one integral card; both zero and more than one are treated
        // as invalid data.
        if (rsp.size() == 1)
        {
            CSIntegralCardData card = (CSIntegralCardData) rsp
                    .getCommonResponseElement(0).getData();

            // put the card into the request if it is still empty
            if (request.size() <= 0)
            {
                request.addCommonRequestElement(new CommonRequestElement(card));
            }
            createLineGroups(card);
        }
        else
        {
            Debug.trace("ConfigService", 1, "expected to find exactly 1 IntegralCard, found " + rsp.size());
            throw new ZMSException("CS_INVALID_DATA");            
        }

        Debug.trace("ConfigService", 3, "CSIntegralCardBL.deviceWasAdded(): end");
    }

}
