package com.dorvovan.zms.common.utils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

public class TypeUtils {
    public static final int getGM6400CardTypeAsInt(String sCardType) {
        if (sCardType.equalsIgnoreCase("GM6400Fpmt_Card"))
            return 18;
        else if (sCardType.equalsIgnoreCase("GM6400Gnc_Card"))
            return 1;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr10g_Card"))
            return 28;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcrf10g_Card"))
            return 29;
        else if (sCardType.equalsIgnoreCase("GM6400Gmdcm_Card"))
            return 49;
        else if (sCardType.equalsIgnoreCase("GM6400Gmfti_Card"))
            return 13;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmr2g5_Card"))
            return 16;
        else if (sCardType.equalsIgnoreCase("GM6400Gmbp_Card"))
            return 15;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmd100_Card"))
            return 9;
        else if (sCardType.equalsIgnoreCase("GM6400Gmrb_Card"))
            return 12;
        else if (sCardType.equalsIgnoreCase("GM6400Gmeb_Card"))
            return 10;
        else if (sCardType.equalsIgnoreCase("GM6400Gmer_Card"))
            return 11;
        else if (sCardType.equalsIgnoreCase("GM6400Gmad_Card"))
            return 34;
        else if (sCardType.equalsIgnoreCase("GM6400Gmad100_Card"))
            return 14;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr10gl_Card"))
            return 52;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr2g5_Card"))
            return 27;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr35_Card"))
            return 24;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcrf10gl_Card"))
            return 53;
        else if (sCardType.equalsIgnoreCase("GM6400Gmdm10_Card"))
            return 55;
        else if (sCardType.equalsIgnoreCase("GM6400Gmdpm_Card"))
            return 48;
        else if (sCardType.equalsIgnoreCase("GM6400Gme1c_Card"))
            return 33;
        else if (sCardType.equalsIgnoreCase("GM6400Gmsmx2g5_Card"))
            return 30;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmr4_Card"))
            return 56;
        else if (sCardType.equalsIgnoreCase("GM6400Gmox_Card"))
            return 3;
        else if (sCardType.equalsIgnoreCase("GM6400Gmox2g5_Card"))
            return 26;
        else if (sCardType.equalsIgnoreCase("GM6400Gmtm_Card"))
            return 44;
        else if (sCardType.equalsIgnoreCase("GM6400Gmosc_Card"))
            return 19;
        else if (sCardType.equalsIgnoreCase("GM6400Gmosc100_Card"))
            return 51;
        else if (sCardType.equalsIgnoreCase("GM6400Scf_Card"))
            return 20;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmd_Card"))
            return 6;
        else if (sCardType.equalsIgnoreCase("GM6400Gmoat4_Card"))
            return 5;
        else if (sCardType.equalsIgnoreCase("GM6400Gmoat5_Card"))
            return 5;
        else if (sCardType.equalsIgnoreCase("GM6400Gmoat6_Card"))
            return 5;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr10gl_Card"))
            return 52;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcrf10gl_Card"))
            return 53;
        else if (sCardType.equalsIgnoreCase("GM6400Gmvga_Card"))
            return 57;
        else if (sCardType.equalsIgnoreCase("GM6400Gmroadm_Card"))
            return 60;
        else if (sCardType.equalsIgnoreCase("GM6400Gm10ge10g_Card"))
            return 54;
        else if (sCardType.equalsIgnoreCase("GM6400Gm4ge2g5_Card"))
            return 47;
        else if (sCardType.equalsIgnoreCase("GM6400Gmei80_Card"))
            return 61;
        else if (sCardType.equalsIgnoreCase("GM6400Gmvoa40_Card"))
            return 58;
        else if (sCardType.equalsIgnoreCase("GM6400GnMgntEh_Card"))
            return 2;
        else
            return 0;
    }
            
  public static boolean doesEtherSupportLinkAgg(CSEtherPhysicalData ether) { 
    if((ether  == null) || ( ether.getHandle() == null ) || ( ether.getIfType() == null )
                      || (ether.getIfTypePortId() == null) ) {

      return false;
    }
    
    // ifType must be 6 for us to continue
    if(ether.getIfType().getCurrentValue() != 6) {
      return false;
    }

    // now determine if we have the right type of port, then
    if ( !isGigePort(ether) && 
	 !is10GigePort(ether) ) {

      return false;
    }

    return true;

  }
  
    /**
     * Checks whether statistics can be cleared for the given card interface type.
     */
    public static boolean isClearStatsApplicable(int cardInterfaceType) {
        if (   (cardInterfaceType == 5036)  ||
               (cardInterfaceType == 5039)  ||
               (cardInterfaceType == 5065)  ||
               (cardInterfaceType == 5069)  ||
               (cardInterfaceType == 10202)
        ) {
            return true;
        }
        else {
            return false;            
        }
    }
    
    /**
     * Decides visibility of a column 'Port Description' based on
     * the physical element type.
     * @param physicalType String class physical element type
     * @return boolean boolean value specifying whether or not to render the
     *         column Port Description in client.
     */
    public static boolean isViewPortDescriptionApplicable(String physicalType) {
        if ((physicalType != null) &&
            (physicalType.equals("Adsl_Physical") ||
             physicalType.equals("BondGroup_Physical") ||
             physicalType.equals("BondedDsl_Physical") ||
             physicalType.equals("BondedT1_Physical") ||
             physicalType.equals("BondedE1_Physical") ||
             physicalType.equals("DS1_Physical") ||
             physicalType.equals("DS3Unchannelized_Physical") ||
             physicalType.equals("DSL_Physical") ||
             physicalType.equals("DspProxy_Physical") ||
             physicalType.equals("E1ATM_Physical") ||
             physicalType.equals("E1_Physical") ||
             physicalType.equals("E3_Physical") ||
             physicalType.equals("E3Unchannelized_Physical") ||
             physicalType.equals("EFMBond_Physical") ||
             physicalType.equals("Ebs_Physical") ||
             physicalType.equals("Ether_Physical") ||
             physicalType.equals("GBond_Physical") ||
             physicalType.equals("VdslGBond_Physical") ||
             physicalType.equals("GigE_Physical") ||
             physicalType.equals("GponOlt_Physical") ||
             physicalType.equals("GponPort_Physical") ||
             physicalType.equals("Isdn_Physical") ||
             physicalType.equals("LinkAgg_Physical") ||
             physicalType.equals("N2NBond_Physical") ||
             physicalType.equals("Pots_Physical") ||
             physicalType.equals("SonetOC3_Physical") ||
             physicalType.equals("SonetOc12_Physical") ||
             physicalType.equals("Sonet_Physical") ||
             physicalType.equals("T1E1_Physical") ||
             physicalType.equals("T1_Physical") ||
             physicalType.equals("T3_Physical") ||
             physicalType.equals("T3Unchannelized_Physical") ||
             physicalType.equals("Vdsl_Physical") ||
             physicalType.equals("OltOnu_Physical") ||
             physicalType.equals("Olt_Physical") ||
             physicalType.equals("GponOnu1U_Physical") ||
             physicalType.equals("GponPort1U_Physical"))) {

            return true;
        }
        return false;
    }
    
    /**
     * Decides visibility of a port description field in client based 
     * on its length (>= 17)
     * @param desc String class contains port description
     * @return boolean boolean value specifying whether or not to render the
     *         column Port Description in client.
     */
    public static boolean isPortDescriptionViewable(String desc) {  
        if (desc == null || desc.equals("")) {
            return false;
        }
        if (desc.length() < 17) {
            return false;
        }
        return true;
    }

    /**
     * Format the port description field in client based on its length
     * @param desc String class contains port description
     * @return String formatted port description
     */
    public static String getFormattedPortDescription(String desc) {  
        StringBuffer sb = new StringBuffer();
        sb.append(desc.substring(0, 17));
        sb.append("...");
        return sb.toString();
    }

    /**
     * Validates the user entered description string,
     * decides whether its a valid or not
     */
    public static boolean isValidDescription(String desc) {
      char[] descArray = desc.toCharArray();
      for (short i = 0; i < descArray.length; i++) {
        if (descArray[i] == '"' ||
            descArray[i] == '^') {
          return false;
        }
      }

      return true;
    }
    
    /**
     * Validates if the physical port object is applicable
     * for description fetch & display
     */
    public static final boolean isPhysicalPortDescriptionSupported(String swVersion) {
        // Version check
        if (swVersion == null || 
            CZFWVersion.isCardSwVersion_LessThan_1_16(swVersion)) {
            return false;
        }
        return true;
    }
    
    public static final boolean isMalcT1E1Pwe24Card(String cardType) {
      return "MalcT1E1Pwe24_Card".equals(cardType);
    }
    
    public static final boolean isMalcT1E1Pwe24Card(int cardType) {
      return cardType == 5082;
    }
    
    public static final boolean isMxT1E1Pwe24Card(String cardType) {
      return "MxT1E1Pwe24_Card".equals(cardType);
    }
    
    public static final boolean isT1E1Pwe24Card(String cardType) {
      return ("MxT1E1Pwe24_Card".equals(cardType) 
              || "MalcT1E1Pwe24_Card".equals(cardType));
    }
    
    public static final boolean isMxT1E1Pwe24Card(int cardType) {
      return cardType == 10215;
    }
    
    public static final boolean isT1E1Pwe24Card(int cardType) {
      return (isMalcT1E1Pwe24Card(cardType) || isMxT1E1Pwe24Card(cardType));
    }
    
    /**
     * Checks if the container type is a Region
     */
    public static boolean isRegion(String type) {
      if (type != null && 
          type.equals("Region")) {
        return true;
      } else {
        return false;
      }
    }
    
    /**
     * Checks if the container type is a subregion
     */
    public static boolean isSubRegion(String type) {
      if (type != null && 
          type.startsWith("SubRegion")) {
        return true;
      } else {
        return false;
      }
    }
    
    /**
     * Checks if the given card is of type Broadcam 
     */
    public static final boolean isMxKBroadcamCard(int cardDorvovanType) {
      if (cardDorvovanType == 10202) 
        return true;
      return false;
    }
    
    public static boolean isNewStyleBridgePathDevice(String devType) {
      if (isMxK(devType)) {
        return true;
      } else {
        return false;
      }
    }
    
    public static boolean isNewStyleVdslDevice(String devType) {
      if (isMxK(devType)) {
        return true;
      } else {
        return false;
      }
    }
    
    public static boolean isPhyRSupportedDevice(CSDeviceData devData) {
      if (devData == null) return false;
      String devType = devData.getTypeAsString();
      if (isMxK(devType) ||
          isTrueMALC(devType)) {
        return true;
      } else {
        return false;
      }
    }
    
    public static boolean isPhyRSupportedDeviceVersion(String swRunningVersion) {
      if(CZFWVersion.isCardSwVersion_LessThan_1_16_2(swRunningVersion)) {
        return false;
      }
      return true;
    }
    
    public static boolean isPhyRSupportedCard(CSCardData cardData) {
      if (cardData == null) return false;
      
      int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
      if (cardDorvovanType == 10202 ||
          cardDorvovanType == 10206 ||
          cardDorvovanType == 10210 ||
          cardDorvovanType == 10212 ||
          cardDorvovanType == 10213 ||
          cardDorvovanType == 5080  ||
          cardDorvovanType == 5081) {
        return true;
      } else {
        return false;
      }
    }

  public static boolean isErrorSnrMonStatsApplicable(CSCardData cardData) {
    if (cardData == null)
      return false;

    int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();

    if (cardDorvovanType == 5074 ||
        cardDorvovanType == 5093 ||
        cardDorvovanType == 5092 ||
        cardDorvovanType == 10208 ||
        cardDorvovanType == 5242) {
      return true;
    }

    return false;
  }
  
  public static boolean isSlmsOrMxkUplinkSlotIndex (int slotIndex) {
    if (slotIndex == 1 || 
        slotIndex == 2 ||
        slotIndex == 30 ||
        slotIndex == 31 ) {
      return true;
    } else {
      return false;
    }
  }
  
  public static boolean isSlmsOrMxkUplinkCard(String cardType) {
    if (isMalcUplinkCard(cardType) ||
        isMxkUplinkCard(cardType)) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isSlmsOrMxkDevice(String devType) {
    return (isSLMSDevice(devType) || isMxK(devType));
  }
  
  public static boolean isShdslConfigProfileApplicable(int cardDorvovanType) {
    if ((cardDorvovanType == 5006) ||
        (cardDorvovanType == 5007) ||
        (cardDorvovanType == 5030) ||
        (cardDorvovanType == 5069)) { 
      return true;
    } else {
      return false;
    }
  }

  /**
   * Is this card applicable for Default Single Tagging.
   * @param type card type
   * @return true for Vdsl, Gpon and Active Ether cards
   */
  public static final boolean isDefaultSingleTaggingCardApplicable(String type) {
    boolean valid = false;
    // Observe only Vdsl,Gpon & AE cards.
    if (   isVDSLCard(type)
        || isGponCard(type)
        || isActiveEtherCard(type)) {
      
      valid = true;
    }
    return valid;
  }
  
  /**
   * Is this physical applicable for Default Single Tagging.
   * @param phyType physical type
   * @return true for Vdsl and Gpon physicals
   */
  public static final boolean isDefaultSingleTaggingPhysicalApplicable(String phyType) {
    // Observe only Vdsl & Gpon physicals.
    if (null != phyType
        && (   phyType.equals("Vdsl_Physical")
            || phyType.equals("VdslGBond_Physical")
            || phyType.equals("GponOnu_Physical")
            || phyType.equals("GponOlt_Physical")
            || phyType.equals("GponPort_Physical")
            || phyType.equals("GponPort1U_Physical"))) { 
      return true;
    }
    
    return false;
  }
  
  /**
   * Dorvovan Admin Status
   * unknown       - 0 
   * up            - 1 
   * down          - 2 
   * testing       - 3 
   */
  public static String getDorvovanAdminStatusText(int value) {
    String text = "Unknown";
    if (1 == value)
      text = "Up";
    else if (2 == value)
      text =  "Down";
    else if (3 == value)
      text = "Testing";
    
    return text;
  }

  /**
   * Host IP type for IpServer
   * unknown       - 0 
   * dhcp          - 1 
   * static        - 2 
   */
  public static String getIpServerHostIpText(int hostIPValue) {
    String hostIPText = "Unknown";
    if (1 == hostIPValue)
      hostIPText = "DHCP";
    else if (2 == hostIPValue)
      hostIPText = "Static";
    return hostIPText;
  }
  
  /**
   * DialPlan Format type 
   * unknown         - 0 
   * h248            - 1 
   * nsc             - 2 
   * vendorSpecific  - 3 
   */
  public static String getDialPlanFormatText(int dialPlanFormatValue) {
    String dialPlanFormatText = "Unknown";
    if (1 == dialPlanFormatValue)
      dialPlanFormatText = "H248";
    else if (2 == dialPlanFormatValue)
      dialPlanFormatText = "NSC";
    else if (3 == dialPlanFormatValue)
      dialPlanFormatText = "Vendor Specific";
    return dialPlanFormatText;
  } 
  
  /**
   * ACL Type for Video
   */
  public static String getVideoAclTypeText(int aclTypeValue)
  {
    String aclTypeText = "Unknown";
    if (1 == aclTypeValue)
      aclTypeText = "Normal";
    else if (2 == aclTypeValue)
      aclTypeText =  "Always On";
    else if (3 == aclTypeValue)
      aclTypeText = "Periodic";
    return aclTypeText;
  }
  
  /**
   * Play Detected Announcement for Voip Features
   */
  public static String getVoipFeaturesAnnounceTypeText(int announceValue)
  {
    String announceTypeText = "Unknown";
    if (1 == announceValue)
    announceTypeText = "Silence";
    else if (2 == announceValue)
    announceTypeText =  "Reorder Tone";
    else if (3 == announceValue)
    announceTypeText = "Fast Busy";
    else if (4 == announceValue)
    announceTypeText =  "Voice";
    else if (5 == announceValue)
    announceTypeText = "Not Applicable";
    return announceTypeText;
  }
  /**
  * CID Type forVoip Features  
  */  
  public static String getVoipFeaturesCidText(int announceValue)
  {
    String announceTypeText = "Unknown";
    if (0 == announceValue)
    announceTypeText = "Calling Number";
    else if (1 == announceValue)
    announceTypeText =  "Calling Name";
    else if (2 == announceValue)
    announceTypeText = "CID Blocking";
    else if (3 == announceValue)
    announceTypeText =  "CID Number";
    else if (4 == announceValue)
    announceTypeText = "CID Name";
    else if (5 == announceValue)
      announceTypeText = "Anonymous CID Blocking";
    return announceTypeText;
  }
  
  /**
   * Enabled/Disabled data field values
   */
  public static String getEnabledDisabledText(int value)
  {
    String text = "Unknown";
    if (1 == value)
      text = "Enabled";
    else if (2 == value)
      text =  "Disabled";
    return text;
  }
  


  public static String getPweLineTypeText(int value) {
    String text = "Unknown";
    
    if (1 == value) {
      text = "DS1";
    }
    else if (2 == value) {
      text =  "E1";
    }
    else if (3 == value) {
      text = "Other";
    }
    return text;
  }

  public static String getPweServiceTypeText(int value) {
    String text = "Unknown";
    
    if (1 == value) {
      text = "Unstructured";
    }
    else if (2 == value) {
      text =  "Octet Aligned Unstruct";
    }
    else if (3 == value) {
      text = "Structured";
    }
    return text;
  }

  public static String getEthSubscriberDuplex(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "Auto";
    }
    else  if (2 == value) {
      text = "Full";
    }
    else  if (3 == value) {
      text = "Half";
    }
    
    return text;
  }
  
  public static String getEthSubscriberRate(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "Auto";
    }
    else  if (2 == value) {
      text = "10 Mbps";
    }
    else  if (3 == value) {
      text = "100 Mbps";
    }
    else  if (4 == value) {
      text = "1 Gbps";
    }
    
    return text;
  }

  public static String getEthSubscriberMode(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "Bridged";
    }
    else  if (2 == value) {
      text = "Routed";
    }
    
    return text;
  }

  public static String getEthSubscriberPortType(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "DCE";
    }
    else  if (2 == value) {
      text = "DTE";
    }
    
    return text;
  }

  public static String getIpServiceType(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "VOIP";
    }
    else  if (2 == value) {
      text = "PWE";
    }
    else if (3 == value) {
      text = "WIFI";
    }
    return text;
  }

  public static String getPweSubscriberLoopback(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "No Loop";
    }
    else  if (2 == value) {
      text = "Payload";
    }
    else  if (3 == value) {
      text = "Line";
    }
    else  if (4 == value) {
      text = "PON Side";
    }
    else if (5 == value) {
      text = "CES Side";
    }
    return text;
  }

  public static String getCpeConnectionTpType(int value) {
    String text = "Unknown";
   
    if (1 == value) {
      text = "TP Eth UNI";
    }
    else if (2 == value) {
      text = "Internet VCC TP";
    }
    else if (3 == value) {
      text = "Mapper Service Profile";
    }
    else if (4 == value) {
      text = "IP Host Config Data";
    }
    else if (5 == value) {
      text = "GEM Internet TP";
    }
    else if (6 == value) {
      text = "Multicast GEM Internet TP";
    }
    else if (7 == value) {
      text = "Phy Path TP TX XDSL UNI Part 1";
    }
    else if (8 == value) {
      text = "Phy Path TP TX VDSL UNI";
    }
    else if (9 == value) {
      text = "Eth Flow TP";
    }
    else if (10 == value) {
      text = "Phy Path TP UNI";
    }
    else if (11 == value) {
      text = "Phy Path TP RF Video UNI";
    }
    else if (12 == value) {
      text = "Phy Path TP IPTV UNI";
    }
    else if (13 == value) {
      text = "H248 Voice TP";
    }
    else if (14 == value) {
      text = "SIP Voice TP";
    }
    else if (15 == value) {
      text = "SIP PLAR Voice TP";
    }
    else if (16 == value) {
      text = "PWE TP";
    }

    return text;
  }

  public static String getCpeConnectionTpId(int value) {
    String text = "Unknown";
   
    if (0x8100 == value) {
      text = "0x8100";
    }
    else if (0x88a8 == value) {
      text = "0x88A8";
    }
    else if (0x9100 == value) {
      text = "0x9100";
    }
    else if (0x9200 == value) {
      text = "0x9200";
    }

    return text;
  }
  
  public static int getIntTpIdUsingHex(String hexValue) {
    int intValue = 0;
    if (hexValue == null || hexValue.length() == 0 )
      return intValue;

    if (hexValue.equalsIgnoreCase("0x8100") ) {
      intValue = 0x8100;
    }
    else if (hexValue.equalsIgnoreCase("0x88A8") ) {
      intValue = 0x88a8;
    }
    else if (hexValue.equalsIgnoreCase("0x9100") ) {
      intValue = 0x9100;
    }
    else {
      intValue = 0x9200;
    }
    return intValue;
  }
  
  public static boolean isDynOmciOnuLevelObject(String objType) {
    
    if ( objType == null )
      return false;

    if ( objType.equals("DynOmciCpeVoipSubscriber") || 
	 objType.equals("DynOmciCpeEthSubscriber")  ||
	 objType.equals("DynOmciCpePweSubscriber")  ||
	 objType.equals("DynOmciCpeRfSubscriber")   ||
	 objType.equals("DynOmciCpeIp")             ||
	 objType.equals("DynOmciCpeConnection") )
      return true;
    else
      return false;
    
  }

  public static boolean isInternalMeName(String meName) {
    if ( meName == null || meName.length() < 8 )
      return false;

    if ( meName.startsWith("dorvovan-") ) {
      if ( meName.equals("dorvovan-2510a") || meName.equals("dorvovan-2511") ||
	   meName.equals("dorvovan-2520") || meName.equals("dorvovan-5114") ||
	   meName.equals("dorvovan-5120") || meName.equals("dorvovan-7310") ||
	   meName.equals("dorvovan-8324") || meName.equals("dorvovan-default") ||
	   meName.equals("dorvovan-2501") || meName.equals("dorvovan-2504") ||
	   meName.equals("dorvovan-2510") || meName.equals("dorvovan-2516") ||
	   meName.equals("dorvovan-2517") || meName.equals("dorvovan-8224") ||
	   meName.equals("dorvovan-cig") || meName.equals("dorvovan-2424"))     
	return true;
    }

    return false;

  }

}
