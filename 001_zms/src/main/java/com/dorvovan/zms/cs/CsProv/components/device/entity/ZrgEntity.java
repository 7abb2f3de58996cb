/*
 * Device entity for ZRG devices; its software version is taken from a card record.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class ZrgEntity extends DeviceEntity {
    public ZrgEntity() {
        super();
    }
    
    public ZrgEntity(TransactionOper oper, CSZRGDeviceData data) {
        super(oper, data);
    } 
    
    protected String loadSwVersion() {
        String version = null;
        CSCardData card = null;
        BaseFilter filter = new BaseFilter("Card");
        BaseData[] cards = listFromDB(filter);
        // Takes the first card from an unfiltered Card query and ignores admin status, so at least
        // one card must be returned.
        card = (CSCardData)cards[0];       
        version = card.getSwRunningVersion().getCurrentValue();
        return version;
    }
}
