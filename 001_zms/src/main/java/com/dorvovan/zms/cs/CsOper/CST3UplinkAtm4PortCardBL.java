/*
 * Overrides the DS3 uplink ATM four-port card hooks. It lists this card's four port types, with
 * the T3 unchannelized physical first, and accepts only ATM configuration values from 9 to 15
 * inclusive.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST3UplinkAtm4PortCardBL extends CSDs3UplinkAtm4PortCardBL 
{
    protected String[] getPortList() 
    {
        String[] list = { "T3Unchannelized_Physical",
                          "Ether_Physical",
                          "RS232_Physical",
                          "Aal5Proxy_Physical" };
        return list;
    }
    
    protected boolean verifyAtmConfigAttrValue(int atmConfig) 
    {
        boolean validValue = false;
        
        // This is one contiguous range, so for example 8 and 16 are both rejected.
        if( atmConfig == 9 ||
            atmConfig == 10 ||
            atmConfig == 11 ||
            atmConfig == 12 ||
            atmConfig == 13 ||
            atmConfig == 14 ||
            atmConfig == 15 )
        {
           validValue  = true;
        }
        
        return validValue;
    }
    
}
