/*
 * Device entity that DeviceEntityCreator builds for CPE and 1U products; its software version is
 * read from a card record.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class IntegralCardEntity extends DeviceEntity {
    public IntegralCardEntity() {
        super();
    }
    
    public IntegralCardEntity(TransactionOper oper, CSDeviceData data) {
        super(oper, data);
    }
    
    protected String loadSwVersion() {
        String version = null;
        CSCardData card = null;
        BaseFilter filter = new BaseFilter("Card");
        BaseData[] cards = listFromDB(filter);
        // Uses the first card returned and ignores admin status, so the query must return at least
        // one card.
        card = (CSCardData)cards[0];
        version = card.getSwRunningVersion().getCurrentValue();
        return version;
    }
}
