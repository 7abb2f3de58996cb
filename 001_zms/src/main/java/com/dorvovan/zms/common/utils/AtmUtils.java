/*
 * Picks default maximum VPI and VCI values for an ATM port and checks whether a port has a usable
 * VPI/VCI. The two getDefMax methods follow parallel chains. Raptor returns early, MALC first
 * tests exact card types and then substrings of the lower-cased port type, and BAN, Sechtor, ZEdge
 * and ZRG each get their own values. For the listed ADSL-family cards at running version 1.13 or
 * later in range mode 3, VPI drops from 15 to 7 and VCI rises from 63 to 127. The two doesPort
 * methods look up a port map by the physical port's line-group key.
 */
package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

/**
 * This is a collection of utility functions for Atm related operations.
 *
 */
public class AtmUtils
{

    
    /**
     * This method determines the default max vpi value based on devType, cardType and portType.
     * New devices and card types must be added here if they don't share defaults with existing one.
     */
    public static final int getDefMaxVpiFromPortType(String devType, CSCardData card, String portType) {
        // A value of 255 is returned only when devType matches none of the device tests below.
        int maxVpi = 255;
        // Substring tests use this lower-cased copy, but the Raptor test below compares the
        // original portType with exact case.
        String type = portType.toLowerCase();
        // cardType may be null; the MALC branch guards every card test against null.
        String cardType = card.getHandle().getTypeAsString();
       // Raptor
        if ( TypeUtils.isRaptor100(devType) || TypeUtils.isRaptor50(devType)) {
            if (portType.equals("Adsl_Physical")) {
                maxVpi = 15;
            } else {
                maxVpi = 7;
            }
            // Returning here keeps a Raptor device out of the device chain below.
            return maxVpi;
        }
        // MALC
        if (TypeUtils.isMALC(devType)) {
            // Card-type tests come before the port-type substring tests, so a listed card decides
            // the value whatever its port type is.
            if ((cardType != null) && (cardType.equals("MALCOlt_Card"))) {
                maxVpi = 32;
            } else if ((cardType != null) && (cardType.equals("MalcDs1Atm32Port_Card"))) {
                maxVpi = 7;
            } else if ((cardType != null) && (cardType.equals("MalcXdsl48Port_Card")
                    || cardType.equals("AdslPots96Port_Card")
                    || cardType.equals("BondedAdsl_Card")
                    || cardType.equals("BondedAdslPots_Card")
                    || cardType.equals("MxBondedAdsl_Card")
                    || cardType.equals("MxBondedAdslPots_Card")
                    || cardType.equals("MxBondedAdsl72_Card")
                    || cardType.equals("MxBondedAdsl72B_Card")
                    || cardType.equals("MxBondedBAdsl_Card")
                    || cardType.equals("MalcGshdsl48Port_Card")   
                    )) {
                maxVpi = 15;            
                String cardVersion = card.getSwRunningVersion().getCurrentValueAsString();
                // Cards at version 1.13 or later in vpi/vci range mode 3
                if (cardVersion != null && !cardVersion.equals("")) {
                    String numVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);
                    // The running version is normalised first and then compared as at least 1.13;
                    // an empty or null version skips this and keeps 15.
                    if (CSBLOperUtil.cardVersionGE(numVersion, ZMSDeviceVersions.VERSION_1_13.toString())) {
                        int cardVpiVciRange = card.getVpiVciRange().getCurrentValue();  
                        // Only range mode 3 narrows the VPI; any other mode keeps 15. For example,
                        // a card at version 1.13 in mode 3 gets a VPI of 7 here and a VCI of 127
                        // in the VCI method.
                        if(cardVpiVciRange == 3) {
                            maxVpi = 7;
                        }
                    }
                }
            } else if ((cardType != null) && (cardType.equals("MalcT1E1Ces12Port_Card"))) {
                maxVpi = 1;
            } else if (type.indexOf("dsl") > -1) {
                maxVpi = 1;
            } else if ((type.indexOf("sonet") > -1) || (type.indexOf("oc3") > -1)
                    || (type.indexOf("oc12") > -1)) {
                maxVpi = 7;
            } else if ((type.indexOf("ds3") > -1) || (type.indexOf("t3") > -1)
                    || (type.indexOf("e3") > -1)) {
                maxVpi = 3;
            } else if ((type.indexOf("t1") > -1) || (type.indexOf("e1") > -1)
                    || (type.indexOf("ima") > -1) || (type.indexOf("roxy") > 0)) {
                maxVpi = 3;
            } else {
                // A MALC port type that matches no substring falls back to 7, not to the initial
                // 255.
                maxVpi = 7;
            }
        }
        // BAN
        else if (TypeUtils.isBAN(devType)) {
            // For BAN, every port type other than dsl and t1/e1 ends at 3, because the last two
            // branches give the same value.
            if (type.indexOf("dsl") > -1) {
                maxVpi = 1;
            } else if ((type.indexOf("t1") > -1) || (type.indexOf("e1") > -1)) {
                maxVpi = 1;
            } else if ((type.indexOf("ds3") > -1) || (type.indexOf("t3") > -1)
                    || (type.indexOf("e3") > -1) || (type.indexOf("sonet") > -1)
                    || (type.indexOf("oc3") > -1)) {
                maxVpi = 3;
            } else {
                maxVpi = 3;
            }
        }
        // Sechtor
        else if (TypeUtils.isSechtor(devType)) {
            maxVpi = 7;
        }
        // ZEdge
        else if( TypeUtils.isZEdge(devType)) {
            maxVpi = 15;
        }
        // ZRG
        else if (TypeUtils.isZRG(devType)) {
            // ZRG800 cards get 32; every other ZRG card gets 7.
            if(cardType.equals("ZRG800_Card"))
                maxVpi = 32;
            else
                maxVpi = 7;
        }
        return maxVpi;
    }

    /**
     * This method determines the default max vci value based on devType, cardType and portType.
     * New device and card type must be added here if they don't share defaults with existing one.
     */
    public static final int getDefMaxVciFromPortType(String devType, CSCardData card, String portType) {
        // Here 255 stays for a MALC or BAN port type that matches none of the tests, since those
        // chains have no final else, and for unmatched devices.
        int maxVci = 255;
        String type = portType.toLowerCase();
        String cardType = card.getHandle().getTypeAsString();
        // Raptor
        if ( TypeUtils.isRaptor100(devType) || TypeUtils.isRaptor50(devType)) {
            // Raptor ADSL ports get 40 for the two named card types and 63 for any other card;
            // non-ADSL Raptor ports get 255.
            if (portType.equals("Adsl_Physical")) {
                if(cardType!=null &&
                  (cardType.equals("MALC100T1Ima_Card") || cardType.equals("MALC100Ip_Card")))
                    maxVci = 40;
                else
                    maxVci = 63;
            }
            else {
                maxVci = 255; 
            }
            return maxVci;
        }
        // MALC
        if (TypeUtils.isMALC(devType)) {
            if ((cardType != null) && (cardType.equals("MalcDs1Atm32Port_Card"))) {
                maxVci = 63;
            } else if ((cardType != null) && (cardType.equals("MalcT1E1Ces12Port_Card"))) {
                maxVci = 255;
            } else if ((cardType != null) && (cardType.equals("MalcXdsl48Port_Card")
                    || cardType.equals("AdslPots96Port_Card")
                    || cardType.equals("BondedAdsl_Card")
                    || cardType.equals("BondedAdslPots_Card")
                    || cardType.equals("MxBondedAdsl_Card")
                    || cardType.equals("MxBondedAdslPots_Card")
                    || cardType.equals("MxBondedAdsl72_Card")
                    || cardType.equals("MxBondedAdsl72B_Card")
                    || cardType.equals("MxBondedBAdsl_Card")
                    || cardType.equals("MalcGshdsl48Port_Card")
                      )) {
                // The VCI moves in the opposite direction to the VPI: 63 by default, 127 in range
                // mode 3 at version 1.13 or later.
                maxVci = 63; 
                // The default range depends on the card's running version and vpi/vci range mode
                String cardVersion = card.getSwRunningVersion().getCurrentValueAsString();
                if (cardVersion != null && !cardVersion.equals("")) {
                    String numVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);
                    if (CSBLOperUtil.cardVersionGE(numVersion, ZMSDeviceVersions.VERSION_1_13.toString())) {
                        int cardVpiVciRange = card.getVpiVciRange().getCurrentValue();
                        if(cardVpiVciRange == 3) {
                            maxVci = 127;
                        }
                    }    
                }
            } 
            else if (type.indexOf("dsl") > -1) {
                // A dsl port keeps 255, the same as the initial value.
                maxVci = 255;
            } else if ((type.indexOf("sonet") > -1) || (type.indexOf("oc3") > -1)
                    || (type.indexOf("oc12") > -1)) {
                maxVci = 1023;
            } else if ((type.indexOf("ds3") > -1) || (type.indexOf("t3") > -1)
                    || (type.indexOf("e3") > -1)) {
                maxVci = 1023;
            } else if ((type.indexOf("t1") > -1) || (type.indexOf("e1") > -1)
                    || (type.indexOf("ima") > -1) || (type.indexOf("roxy") > 0)) {
                // T1, E1, IMA and "roxy" ports get 511, while sonet and ds3-family ports get 1023.
                maxVci = 511;
            }
        }
        // BAN
        else if (TypeUtils.isBAN(devType)) {
            if (type.indexOf("dsl") > -1) {
                maxVci = 255;
            } else if ((type.indexOf("t1") > -1) || (type.indexOf("e1") > -1)) {
                maxVci = 255;
            } else if ((type.indexOf("ds3") > -1) || (type.indexOf("t3") > -1)
                    || (type.indexOf("e3") > -1) || (type.indexOf("sonet") > -1)
                    || (type.indexOf("oc3") > -1)) {
                // For BAN, any port type matching none of these keeps 255.
                maxVci = 1023;
            }
        }
        // Sechtor
        else if (TypeUtils.isSechtor(devType)) {
            maxVci = 4095;
        }
        // ZEdge
        else if( TypeUtils.isZEdge(devType)) {
            maxVci = 4095;
        }
        // ZRG
        else if (TypeUtils.isZRG(devType)) {
            // ZRG800 gets 4095 and every other ZRG card gets 127.
            if(cardType.equals("ZRG800_Card"))
                maxVci = 4095;
            else
                maxVci = 127;
        }
        return maxVci;
    }
    
    /**
     * This method determines if a port has any valid vpi/vci value.
     *  
     */
    public static final boolean doesPortHaveValidVC(CSAtmPortMapData portMap, CSPhysicalData phyData) {
        // A null port map returns true without any lookup.
        if (portMap == null) {
            return true;
        }
        if (phyData == null) {
            return false;
        }
        // Without physical data or its line-group key there is no key to look up, so the result is
        // false.
        if (phyData.getLineGroupKey() == null) {
            return false;
        }

        long lgKey = phyData.getLineGroupKey().getCurrentValue();
        // Returns -1 when no VPI is found; the VCI range is requested before that is checked.
        int validVpi = portMap.getMinimumValidVpi(lgKey, 0, 2);
        String vciRange = portMap.getValidVciRange(lgKey, 0, validVpi);
        // Both a VPI and a VCI range must be found for the port to count.
        boolean noVpiVci = (validVpi == -1) || vciRange == null;
        if (noVpiVci) {
            return false;
        }
        return true;
    }
    
    
    /**
     * Determines if a port has any valid vpi for service category 1 or 2.
     *  
     */
    public static final boolean doesPortHaveValidVPVC(CSAtmPortMapData portMap, CSPhysicalData phyData) {
        if (portMap == null) {
            return true;
        }
        if (phyData == null) {
            return false;
        }
        if (phyData.getLineGroupKey() == null) {
            return false;
        }
        long lgKey = phyData.getLineGroupKey().getCurrentValue();
        // Tries the value 1 and then 2 in the last argument, and returns true on the first
        // non-negative VPI; unlike doesPortHaveValidVC, it does not look up a VCI range.
        int validVpi = portMap.getMinimumValidVpi(lgKey, 0, 1);
        if (validVpi >= 0) {
            return true;
        }
        
        validVpi = portMap.getMinimumValidVpi(lgKey, 0, 2);
        if (validVpi >= 0) {
            return true;
        }
        
        return false;
    }
    
    //Checks whether the card type supports a VpiVciRange setting.
    public static final boolean supportVpiVciRangeOnCard(String cardType) {
        // cardType must be non-null, because equals is called on it. This list is not the ADSL
        // list in the getDefMax methods: it adds ReachDsl_Card and leaves out MxBondedAdsl_Card,
        // MxBondedAdslPots_Card, MxBondedBAdsl_Card and MalcGshdsl48Port_Card.
        if(cardType.equals("MalcXdsl48Port_Card") || cardType.equals("AdslPots96Port_Card") ||
                cardType.equals("BondedAdsl_Card") || cardType.equals("BondedAdslPots_Card") ||
                cardType.equals("MxBondedAdsl72_Card") || cardType.equals("MxBondedAdsl72B_Card") ||
                cardType.equals("ReachDsl_Card"))
            return true;
        return false;
    }
    
}
