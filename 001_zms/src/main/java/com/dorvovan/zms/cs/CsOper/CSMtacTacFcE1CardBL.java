/*
 * Checks an E1 MTAC card against the other cards on its parent device and supplies the physical
 * port types the card carries. matchMTACUplinkCards goes from the card's entity handle to the
 * parent device handle, builds the device data through ZMSDataFactory, then queries that device
 * for cards by Card_Id_1 and cardLineType. Any match is reported as a warning on the response
 * field inherited from CSMtacCardBL. A failed handle lookup or data build is logged and rethrown
 * as ZMSException CS_INVALID_DATA, so the card query never runs without parent data.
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

public class CSMtacTacFcE1CardBL extends CSMtacCardBL
{
    
    public CSMtacTacFcE1CardBL()
    {
        super();
    }
    
    
    protected String[] getPortList()
    {
        // Two port kinds in fixed order: the E1 physical port first, then the RS232 port.
        String[] list = { "E1_Physical", "RS232_Physical" };
        return list;
    }
    
    
    protected void matchMTACUplinkCards(CSMtacCardData data, final Integer key)
            throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSMtacTacFcE1CardBL."
                + "matchMTACUplinkCards() begin");
        DeviceHandle parentHandle = null;
        CommonResponse rsp = null;
        CSMALCDeviceData parentData;
        try
        {
            // A null entity handle or a Device entry that is not a DeviceHandle throws here and
            // ends in the catch below.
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
        
        // Card_Id_1 is given the values 1 and 2, and cardLineType the values 4, 2 and 6, each
        // passed with a tab as the last argument.
        BaseFilter filter = new BaseFilter("Card");
        // get cards
        filter.setQueryElement("Card_Id_1", "1", "\t");
        filter.setQueryElement("Card_Id_1", "2", "\t");
        filter.setQueryElement("cardLineType", Integer.toString(
                4), "\t");
        filter.setQueryElement("cardLineType", Integer
                .toString(2), "\t");
        filter.setQueryElement("cardLineType", Integer.toString(
                6), "\t");
        rsp = getViaFilter(parentData, filter);
        // Only the count is used. One matching card gives size 1, which is above 0 and raises
        // CS_E1MTAC. Zero matches leave the response as it was.
        if (rsp.size() > 0)
        {
            OperationStatus os = new OperationStatus(
                    OperationStatus.WARNING,
                    "CS_E1MTAC");
            Debug.trace("ConfigService", 1,"Warning: " + os);
            // The warning is stored under the caller's key and also as the overall status.
            response.setStatus(os, key);
            response.setOverallStatus(os);
        }
        rsp = null;
        parentData = null;
        Debug.trace("ConfigService", 3, "CSMtacTacFcE1CardBL."
                + "matchMTACUplinkCards() end");
    }
}
