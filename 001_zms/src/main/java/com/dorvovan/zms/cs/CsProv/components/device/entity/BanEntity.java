/*
 * Device entity whose software version comes from the cards returned by the InfoServ_Card filter;
 * DeviceEntity calls loadSwVersion once and parses the result.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class BanEntity extends DeviceEntity {
    public BanEntity() {
        super();
    }
    
    public BanEntity(TransactionOper oper, CSBANDeviceData data) {
        super(oper, data);
    } 
    
    /**
     * Scans every card with no slot restriction. The first admin-status-1 card with a non-empty
     * running version wins. If no admin-up card has one, the last admin-up card's value is
     * returned, and null if no card is admin-up.
     */
    protected String loadSwVersion() {
        String version = null;
        CSCardData card = null;
        BaseFilter filter = new BaseFilter("InfoServ_Card");
        BaseData[] cards = listFromDB(filter);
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
