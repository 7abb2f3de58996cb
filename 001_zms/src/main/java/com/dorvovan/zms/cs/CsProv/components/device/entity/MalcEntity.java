/*
 * Device entity for MALC devices; its software version is read from the cards in slots 1 and 2.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class MalcEntity extends DeviceEntity {
    public MalcEntity() {
        super();
    }
    
    public MalcEntity(TransactionOper oper, CSMALCDeviceData data) {
        super(oper, data);
    } 
    
    protected String loadSwVersion() {
        String version = null;
        CSCardData card = null;
        BaseFilter filter = new BaseFilter("Card");
        //use slotIndex value 1 and 2 to locate the card
        filter.setQueryElement("slotIndex", "1", "\t");
        // Both slot values go into the same filter as slotIndex query elements, each with a tab as
        // the third argument.
        filter.setQueryElement("slotIndex", "2", "\t");
        BaseData[] cards = listFromDB(filter);
        // The first admin-status-1 card with a non-empty version wins. Otherwise the last admin-up
        // card's value is returned, and null if no card is admin-up.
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
