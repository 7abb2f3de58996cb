/*
 * Supplies the ITM ring T1 MTAC card's port list, a check that warns when matching cards already
 * sit on its parent device, and the filter used to find its card group. The check reads the Device
 * handle, builds CSMALCDeviceData through ZMSDataFactory and runs a Card query with getViaFilter.
 * A non-empty result sets a CS_T1MTAC warning on the inherited response. Exceptions while
 * resolving the device are logged and rethrown as CS_INVALID_DATA. getCardGroupFilter builds a
 * CardGroup filter from the card's own type plus four fixed T1 card types.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsData.CSMtacCardData;

public class CSMtacTacItmRingFcT1CardBL extends CSMtacCardBL
{
    
    public CSMtacTacItmRingFcT1CardBL()
    {
        super();
    }
    
    
    protected String[] getPortList()
    {
        // T1 physical first, RS232 second.
        String[] list = { "T1_Physical", "RS232_Physical" };
        return list;
    }
    
    
    /**
     * Writes nothing to the response unless the query finds at least one card.
     */
    protected void matchMTACUplinkCards(CSMtacCardData data, final Integer key)
            throws ZMSException
    {
        Debug.trace("ConfigService",3,
                "CSMtacTacItmRingFcT1CardBL.matchMTACUplinkCards() begin");
        DeviceHandle parentHandle = null;
        CommonResponse rsp = null;
        CSMALCDeviceData parentData;
        try
        {
            // A null entity handle or a non-DeviceHandle value fails here and is turned into
            // CS_INVALID_DATA below.
            parentHandle = (DeviceHandle) data.getEntityHandle().
                    getHandle("Device");
            parentData = null;
        }
        catch (Exception exp)
        {
            Debug.katch("ConfigService",exp);
            throw new ZMSException("CS_INVALID_DATA");
        }
        
        try
        {
            parentData = (CSMALCDeviceData) ZMSDataFactory
                    .createDataByHandle(parentHandle);
        }
        catch (Exception exp)
        {
            Debug.trace("CommonService", 1,
                "Internal error: ZMSDataFactory.createDataByHandle failed");
            Debug.katch("CommonService",exp);
            throw new ZMSException("CS_INVALID_DATA");
        }
        
        // Card_Id_1 gets 1 and 2, and cardLineType gets 5, 3 and 6, in the same shape as the T1
        // checks of the other card classes here.
        BaseFilter filter = new BaseFilter("Card");
        // get cards
        filter.setQueryElement("Card_Id_1", "1", "\t");
        filter.setQueryElement("Card_Id_1", "2", "\t");
        filter.setQueryElement("cardLineType", Integer.toString(
                5), "\t");
        filter.setQueryElement("cardLineType", Integer
                .toString(3), "\t");
        filter.setQueryElement("cardLineType", Integer.toString(
                6), "\t");
        rsp = getViaFilter(parentData, filter);
        // One or more matches, such as size 3, give a single warning. Size 0 gives none.
        if (rsp.size() > 0)
        {
            OperationStatus os = new OperationStatus(
                    OperationStatus.WARNING,
                    "CS_T1MTAC");
            Debug.trace("ConfigService",1,"Warning: " + os);
            // The warning goes both to this key's status and to the overall status.
            response.setStatus(os, key);
            response.setOverallStatus(os);
        }
        rsp = null;
        parentData = null;
        Debug.trace("ConfigService",3,
                "CSMtacTacItmRingFcT1CardBL.matchMTACUplinkCards() end");
    }
    
    
    /**
     * The card's own type leads the list. It can repeat a fixed name, for example when cardH is an
     * MtacTacItmRingFcT1_Card. A null cardH is not guarded and throws a NullPointerException.
     */
    protected BaseFilter getCardGroupFilter(CardHandle cardH)
    {
        // go for TAC ring card group
        BaseFilter filter = new BaseFilter("CardGroup");
        filter.setQueryElement("cardType", 
                cardH.getTypeAsString(), "\t");
        filter.setQueryElement("cardType", 
                "MtacEnhT1_Card", "\t");
        filter.setQueryElement("cardType", 
                "MtacTacItmRingFcT1_Card", "\t");
        filter.setQueryElement("cardType", 
                "MtacTacRingT1_Card", "\t");
        filter.setQueryElement("cardType", 
                "MtacTacRingFcT1_Card", "\t");
        return filter;
    }

}
