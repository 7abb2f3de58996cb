package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * A V5.2 link whose check-id and block changes are only validated and flagged on the IG; each
 * verifier returns "" on success or newline-terminated error text.
 */
public class NonBlockingV52Link extends V52Link
{
    public NonBlockingV52Link()
    {
        super(null);
    }

    public NonBlockingV52Link(CSV52LinkData entity)
    {
        super(entity);
    }
    
    public NonBlockingV52Link(CSV52LinkData entity, CSV52IgData ig)
    {
        super(entity, ig);
    }    
    
    protected String verifyCheckId(ZInteger checkId, CSBLOper oper) throws ZMSException, Exception
    {
        StringBuffer stBuf  = new StringBuffer(200);
        CSV52LinkData link = (CSV52LinkData)data;
        // during block operation (igAdminStatus == outOfService), 
        // we don't allow to modify linkCheckId
        if (ig.getAdminStatus().getCurrentValue() == 2)
        {
            stBuf.append("Modifying linkCheckId is disallowed ");
            stBuf.append("when igAdminStatus is outOfService\n");
        }
        // we only ALLOW to do 
        // a. noAction to active (block/release)
        // b. active to active (it doing nothing)
        else 
        if (checkId.getCurrentValue() != 1)
        {
            stBuf.append("Modifying linkCheckId from ACTIVE to noActive");
            stBuf.append(" is disallowed\n");
        }       
        else
        {
            stBuf.append(verifyLinkOperable(oper));
        }           
        // only turn on CHECK_ACTION when there are no errors
        if ((stBuf.length() == 0) && 
            (checkId.getCurrentValue() == 1))
        {
            ig.turnOnAction(8);
        }                                    
        return stBuf.toString();      
    }         

    protected String verifyBlock(ZInteger block, CSBLOper oper) throws ZMSException, Exception
    {
        StringBuffer stBuf  = new StringBuffer(200);
        CSV52LinkData link = (CSV52LinkData)data;
        // during block operation (igAdminStatus == outOfService), 
        // we don't allow to modify linkBlock
        if (ig.getAdminStatus().getCurrentValue() == 2)
        {
            stBuf.append("Modifying linkBlock is disallowed ");
            stBuf.append("when igAdminStatus is outOfService\n");
        }
        else
        {
            stBuf.append(verifyLinkOperable(oper));
            // only turn on BLOCK action when there are no errors            
            if (stBuf.length() == 0)
            {
                ig.turnOnAction(16);                        
            }       
            
        }           
        return stBuf.toString();
    }
}
