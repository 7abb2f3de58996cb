/*
 * Adds modify-time checks for a BAN V5.2 IG's portAlignmentReq and provVariantReq. Each check
 * returns an empty string when the change is allowed and an error message otherwise. A change is
 * refused while the IG's admin status is 2 or when the requested value is 1. In every other case
 * the matching action number is turned on in the IG data.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSV52IgData;

public class BANNonBlockingV52Ig extends BANV52Ig
{
    public BANNonBlockingV52Ig()
    {
        super(null);
    }

    public BANNonBlockingV52Ig(CSV52IgData entity)
    {
        super(entity);
    }

    /**
     * Verify portAlignmentReq can be modified to a certain value
     */
    protected String verifyPortAlignmentReq(ZInteger port)
                   throws ZMSException,Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52IgData v52Ig = (CSV52IgData)data;

        //2 = outOfService
        if(v52Ig.getAdminStatus().getCurrentValue() == 2)
        {
            stBuf.append("Modifying portAlignmentReq is disallowed ");
            stBuf.append("when igAdminStatus is outOfService\n");
        }
        //1 = noRequest
        else if(port.getCurrentValue() == 1)
        { 
            stBuf.append("Modifying portAlignmentReq to noRequest");
            stBuf.append(" is disallowed\n");
        }
        else
           v52Ig.turnOnAction(4);
        return stBuf.toString();
    }

    /**
     * Verify provVariantReq can be modified to a certain value
     */
    protected String verifyProvVariantReq(ZInteger prov)
                   throws ZMSException,Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52IgData v52Ig = (CSV52IgData)data;

        //2 = outOfService
        if(v52Ig.getAdminStatus().getCurrentValue() == 2)
        {
            stBuf.append("Modifying provVariantReq is disallowed ");
            stBuf.append("when igAdminStatus is outOfService\n");
        }
        //1 = noRequest
        else if(prov.getCurrentValue() == 1)
        {
            stBuf.append("Modifying provVariantReq to noRequest");
            stBuf.append(" is disallowed\n");
        }
        else
           v52Ig.turnOnAction(2);

        return stBuf.toString();
    }

}
