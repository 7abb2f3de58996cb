/*
 * Device entity for MxK devices; its software version is read from the cards in slots 30 and 31.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class MxKEntity extends DeviceEntity {
    public MxKEntity() {
        super();
    }
    
    public MxKEntity(TransactionOper oper, CSMxKDeviceData data) {
        super(oper, data);
    } 
    
    protected String loadSwVersion() {
        String version = null;
        CSCardData card = null;
        BaseFilter filter = new BaseFilter("Card");
        //use slotIndex value 30 and 31 to locate the card
        filter.setQueryElement("slotIndex", String.valueOf(30), "\t");
        // Both slot numbers go into one filter as slotIndex query elements, each with a tab as the
        // third argument.
        filter.setQueryElement("slotIndex", String.valueOf(31), "\t");
        BaseData[] cards = listFromDB(filter);
        // Example: if the first admin-up card has an empty version and a later admin-up card has
        // text, the later value is returned. With no admin-up card, null is returned.
        for (int i = 0; i < cards.length; i++) {
            card = (CSCardData)cards[i];       
            if (card.getAdminStatus().getCurrentValue() == 1) {
                version = card.getSwRunningVersion().getCurrentValue();
                if ((version != null) && (version.length() > 0)) {
                    break;
                }
            }                                  
        }
        return version;
    }
}
