package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * S100 V5.2 user port that weights ISDN ports when counting IG capacity.
 */
public class S100V52UserPort extends V52UserPort
{
    // constructs
    public S100V52UserPort()
    {
        super(null);
    }
    
    public S100V52UserPort(CSV52UserPortData entity)
    {
        super(entity);
    }
    
    public S100V52UserPort(CSV52UserPortData entity, CSV52IgData ig)
    {
        super(entity, ig);
    }
    
    /** 
     * This method loads and sets the IG. Note that IG is pointed by <code>ig</code>
     * @param oper The CSBLOper
     * @throws ZMSException 
     * @throws Exception
     */
    public void loadIg(CSBLOper oper) throws ZMSException, Exception
    {
        // Called first so ig is loaded before the ports are counted under it.
        super.loadIg(oper);
        CSDeviceData devData = createDeviceData();
        BaseFilter filter = new BaseFilter("V52UserPort");
        // query those having pstn layer3
        filter.setQueryElement("userPortType", 
                        Integer.toString(2));    
        // The same filter is reused; the second setQueryElement replaces userPortType 2 with 3
        // before counting.
        int pstnPorts = oper.getCount(devData, filter);
        // query those having isdn env-func
        filter.setQueryElement("userPortType", 
                        Integer.toString(3));    
        int isdnPorts = oper.getCount(devData, filter);                
        // set the count; each isdn port counts as three
        totUserPort = pstnPorts + 3*isdnPorts;        
    }
        
    
    /**
     * This method checks that the user-port address is within the valid range for its type
     * @return The error statement. If successful, return a "" (empty) string
     */
    public String checkAddress() throws ZMSException, Exception
    {
        
        CSV52UserPortData userPort = (CSV52UserPortData)data;        
        StringBuffer stBuf = new StringBuffer(200);
        
        int type = userPort.getType().getCurrentValue();                
        int minAddr = 0;
        int maxAddr = 0;
        int curAddr = userPort.getAddress().getCurrentValue();
        
        // ISDN (3) allows 1000 addresses from its start, PSTN (2) 3000; any other type keeps 0..0,
        // so every address fails.
        if (type == 3)
        {            
            minAddr = ((CSV52IgData)ig).getIsdnEnvFuncStartAddr().getCurrentValue();
            maxAddr = minAddr + 1000;                        
        }
        else
        if (type == 2)
        {
            minAddr = (((CSV52IgData)ig).getPstnLayer3StartAddr().getCurrentValue());
            maxAddr = minAddr + 3000;
        }
        // check also if the address is within the valid range
        if ((minAddr > curAddr) || (curAddr >= maxAddr))
        {
            stBuf.append("Invalid address: " + curAddr);
            stBuf.append("\nvalid address range is: " + minAddr + " to " + maxAddr);
        }
        return stBuf.toString();
        
    }
    
    /**
     * This method checks that user-port does not exceeds the maximum allowed regardless its protocol 
     * @return The error statement. If successful, return a "" (empty) string
     */
    public String checkTotUserPorts() throws ZMSException, Exception
    {
        String retValue = "";                
        // Uses the weighted count from loadIg, so loadIg must run first; reaching exactly 3000
        // already counts as full.
        if (totUserPort >= 3000)
        {
            retValue = "Capacity is full (max 3000 users per IG)";
        }        
        return retValue;        
    }
        
}
