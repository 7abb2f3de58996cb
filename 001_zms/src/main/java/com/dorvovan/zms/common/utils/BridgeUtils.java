package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;

import java.util.StringTokenizer;

/**
 * This is a collection of utility functions for Bridge related operations.
 *
 */
public class BridgeUtils
{
    
    /**
     * Determines if a bridge is over Atm based on its Vpi and Vci.
     */
    public static boolean isOverAtm(CSBridgeLogicalData bridge) {
        // Either identifier above zero is enough to count as ATM.
        return bridge.getVpi().getCurrentValue() > 0 || bridge.getVci().getCurrentValue() > 0;
    }
    
    /**
     * Determines if a bridge is over Ethernet.
     */
    public static boolean isOverEther(CSBridgeLogicalData bridge) {
        // Ethernet needs both identifiers at zero and a positive line group id, so a bridge can be
        // neither ATM nor Ethernet.
        return bridge.getVpi().getCurrentValue() == 0 && bridge.getVci().getCurrentValue() == 0 && bridge.getLineGroupId().getCurrentValue() > 0;
    }
    
    /**
     * Determines if a bridge is UnTagged.
     */
    public static boolean isUnTagged(CSBridgeLogicalData bridge) {
        // Untagged requires a positive vlan id together with stripInsert equal to 1.
        return bridge.getVlanId().getCurrentValue() > 0 && bridge.getStripInsert().getCurrentValue()==1 ;
    }
    
    
    /**
     * The following method are used to check the correctness of input string for OUI and 
     * mac address field.
     */
    public static boolean isValidForbidOUI( String forbidAddress )
    {
        // The forbidAddress string is valid under following conditions:
        // 1. Must be of 8 char length and the format is aa:bb:cc, where aa, bb and cc are two-digit Hex values.
    	// 2. 00:00:00 is not valid OUI
        StringBuffer validCharString = new StringBuffer ("0123456789ABCDEFabcdef");
        // The comparison is exact, so a mixed-case all-zero form is not caught here, though zeros
        // have no case.
        String invalidOUI = "00:00:00";
        
        if (forbidAddress == null || forbidAddress.equals(""))
            return false;
        // A length of 8 with a colon gives "aa:bb:cc", but something like "a:bbb:cc" also passes
        // this test and is only rejected by the per-token checks.
        if( forbidAddress.indexOf(":") <= 0 || forbidAddress.length() !=8)
            return false;
        if( invalidOUI.compareTo(forbidAddress)==0 )
            return false;
        StringTokenizer st = new StringTokenizer( forbidAddress, ":");
        if (st == null)
           return false;
        while (st.hasMoreTokens())
        {
            try
            {
               String token = st.nextToken();
               // The tokenizer skips empty tokens, so "aa::bbcc" is rejected by length only when a
               // token exceeds 2 chars; the token count itself is never checked.
               if ( token == null || token.length() > 2)
                   return false;
               String validStr = validCharString.toString();
               for ( int i = 0 ; i < token.length(); i++) {
                  if( validStr.indexOf(token.charAt(i)) == -1)
                      return false;
               }
            }
            catch (NumberFormatException nfe)
            {
               return false;
            }
        }
        return true;
    }
    
    public static boolean isValidMACAddress( String macAddress )
    {
        // The macAddress string is valid under following conditions:
        // 1. Must be of 17 char length and type is aa:bb:cc:dd:ee:ff, where aa-ff are two-digit Hex values.
        // 2. The string can have '0'-'9', 'a'-'f', 'A'-'F' chars only.
        StringBuffer validCharString = new StringBuffer ("0123456789ABCDEFabcdef");
        
        if (macAddress == null || macAddress.equals(""))
            return false;
        // The length is 17, as in "00:1a:2b:3c:4d:5e"; a single token may hold just one hex digit
        // as long as the total length still matches.
        if( macAddress.indexOf(":") <= 0 || macAddress.length() !=17)
        	return false;
        StringTokenizer st = new StringTokenizer( macAddress, ":");
        if (st == null)
           return false;
        while (st.hasMoreTokens())
        {
            try
            {
               String token = st.nextToken();
               // Each token may be at most 2 characters, and only hex digits are accepted.
               if ( token == null || token.length() > 2)
                  return false;
               String validStr = validCharString.toString();
               for ( int i = 0 ; i < token.length(); i++) {
                  if( validStr.indexOf(token.charAt(i)) == -1)
                     return false;
               }
            }
            catch (NumberFormatException nfe)
            {
               return false;
            }
        }
        return true;
    }
    
}
