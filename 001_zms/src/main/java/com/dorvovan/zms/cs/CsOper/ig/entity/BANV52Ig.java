/*
 * Extends V52Ig for BAN devices by creating the IG on the device in a single send.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class BANV52Ig extends V52Ig
{
    public BANV52Ig()
    {
        super(null);
    }

    public BANV52Ig(CSV52IgData entity)
    {
        super(entity);
    }

    /**
     * Create the IG on the device with the attributes of the first PDU
     */
    public CSEntityData addToDevice(CSBLOper oper)
        throws ZMSException,Exception
    {
        // Row status 4 is set and only the attributes of the first PDU are sent; the reply from
        // sendToNws is returned.
        data.setRowStatus(4);
        data.setNwsAttrList(V52Ig.getAttrNamesForFirstPDU());
        return oper.sendToNws(data);
    }

}
