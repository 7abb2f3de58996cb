/*
 * Checks a T1 MTAC card against the cards already on its parent device and names the port types
 * the card offers. The check runs in a fixed order: read the Device handle from the card's entity
 * handle, turn it into CSMALCDeviceData with ZMSDataFactory, then query the device with a Card
 * filter. A non-empty result adds a CS_T1MTAC warning to the inherited response. Any exception in
 * the first two steps is logged and replaced by ZMSException CS_INVALID_DATA, which stops the
 * method before the query.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsData.CSMtacCardData;

public class CSMtacTacFcT1CardBL extends CSMtacCardBL
{
    
    public CSMtacTacFcT1CardBL()
    {
        super();
    }
    
    
    protected String[] getPortList()
    {
        // The T1 physical port comes first, then the RS232 port.
        String[] list = { "T1_Physical", "RS232_Physical" };
        return list;
    }
    
    
    protected void matchMTACUplinkCards(CSMtacCardData data, final Integer key)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSMtacTacFcT1CardBL."
                + "matchMTACUplinkCards() begin");
        DeviceHandle parentHandle = null;
        CommonResponse rsp = null;
        CSMALCDeviceData parentData;
        try
        {
            // Both a missing entity handle and a handle of the wrong class end in the catch below
            // as CS_INVALID_DATA.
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
        
        // The filter repeats element names. Card_Id_1 takes 1 and 2, and cardLineType takes 5, 3
        // and 6, where the E1 variant uses 4, 2 and 6.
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
        // For example, two matching cards give size 2 and one warning. The count is never
        // otherwise inspected.
        if (rsp.size() > 0)
        {
            OperationStatus os = new OperationStatus(
                    OperationStatus.WARNING,
                    "CS_T1MTAC");
            Debug.trace("ConfigService", 1,"Warning: " + os);
            // The same status object is set for this key and as the overall status.
            response.setStatus(os, key);
            response.setOverallStatus(os);
        }
        rsp = null;
        parentData = null;
        Debug.trace("ConfigService", 3, "CSMtacTacFcT1CardBL."
                + "matchMTACUplinkCards() end");
    }
}
