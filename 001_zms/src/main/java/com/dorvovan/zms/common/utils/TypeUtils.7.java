package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;
import java.util.Vector;

public class TypeUtils {
  /** this method is to check if octets statistics is supported on this port */
  public static final boolean isOctetsSupportedPort(CSPhysicalData phyData) {
    if (phyData == null)
      return false;

    EntityHandle phyH = phyData.getEntityHandle();
    if (phyH == null)
      return false;

    // The walk up to the owning card decides every later rule here, so a port whose handle has no
    // card ancestor is never counted as supporting octet statistics.
    EntityHandle cardH = (EntityHandle) phyH.getHandle("Card");
    if (cardH == null)
      return false;
    String cardType = cardH.getTypeAsString();
    if (cardType == null)
      return false;

    // Active Ethernet card ports are turned away before the port id is read, so these four card
    // types return false even when their port id is missing.
    if (cardType.equals("ActiveEth10_Card") || cardType.equals("Mx20ActiveEth_Card") || cardType.equals("Mx20ActiveEthSingleWide_Card")
        || cardType.equals("Mx20ActiveEthSscsfp_Card")) {
      // Active Ethernet card ports
      return false;
    }

    if (phyData.getIfTypePortId() == null)
      return false;

    // The port id is read only after the null check above, because some ports carry no ifType port
    // id.
    int portId = phyData.getIfTypePortId().getCurrentValue();

    // On these four uplink card types, any port id above 1 is accepted at once. Ports 0 and 1 are
    // not rejected here; they fall through to the checks below.
    if (cardType.equals("MxUplink2Tg8g_Card") || cardType.equals("MxUplink8g_Card") || cardType.equals("MxUplink4g_Card")
        || cardType.equals("MxUplink4gCopper_Card")) {

      if (portId > 1)
        // Gulliver ports
        return true;
    }

    // remaining uplink ports fall through to the gige / ifType checks
    if (isMalcXP150ACard(cardType) || isRaptorXP150A(cardType) || isRaptorXP170(cardType) || !isATMUplink(cardType)) {

      // A gige port counts as supported without consulting the ifType attribute.
      if (TypeUtils.isGigePort(phyData)) {
        return true;
      }
      // Only these two ifType values pass. The ifType attribute is read without a null check.
      int ifType = phyData.getIfType().getCurrentValue();
      if (ifType == 225 || ifType == 161)
        return true;
    }
    return false;
  }

  /** this method determines if the card can show enhanced ethernet statistic */
  public static final boolean isEnhancedEthernetStatsSupportedPort(CSPhysicalData phyData) {
    if (phyData == null)
      return false;

    EntityHandle phyH = phyData.getEntityHandle();
    if (phyH == null)
      return false;

    // see if MX
    EntityHandle devH = (EntityHandle) phyH.getHandle("Device");
    if (!TypeUtils.isMxK(devH))
      return false;

    // must have card
    EntityHandle cardH = (EntityHandle) phyH.getHandle("Card");
    if (cardH == null)
      return false;

    String cardType = cardH.getTypeAsString();
    if (cardType == null)
      return false;

    // don't support ATM uplinks
    int ifType = phyData.getIfType().getCurrentValue();
    if (ifType != 6 && ifType != 117)
      return false;

    return true;
  }

  /** this method checks if a phy is participating in a bond group */
  public static final boolean isPhysicalInGroup(CSPhysicalData phy) {
    if (phy == null)
      return false;

    // if have no group idx
    ZInteger groupIdx = phy.getBondGroupIdxAttr();
    if (groupIdx == null)
      return false;

    // if idx is 0
    if (groupIdx.getCurrentValue() == 0)
      return false;

    return true;
  }

  public static boolean isConnexantAnnexACard(int cardDorvovanType) {
    boolean result = false;

    // The result depends only on the dorvovan type number. Keep this list in step with the Annex A
    // branches of getAdslType and with isRstpCapableCard, which share 5240 and 5340.
    if (
    // AdslCnxt4PortA_Card
    cardDorvovanType == 5036 ||

        // AdslCnxt24PortA_Card
        cardDorvovanType == 5038 ||

        // MxBondedAdsl_Card
        cardDorvovanType == 5065 ||

        // AdslPotsCnxt4PortA_Card
        cardDorvovanType == 5236 ||

        // MALC100Adsl2PAnnexA_Card
        cardDorvovanType == 5336 ||

        cardDorvovanType == 5340 || cardDorvovanType == 5240 ||

        cardDorvovanType == 5333)
      result = true;

    return result;
  }

  public static boolean isConnexantAnnexBCard(int cardDorvovanType) {
    boolean result = false;

    if (
    // AdslCnxt4PortB_Card
    cardDorvovanType == 5039 ||

        // AdslL256Cnxt24PortB_Card
        cardDorvovanType == 5073)
      result = true;

    return result;
  }

  /** this function tests if the device has rstp */
  public static boolean isRstpDevice(BaseData devData) {
    // A Raptor 100 or 50 device is also a MALC by isMALC, so it is taken out of the MALC flag on
    // the next line. It still gets rstp only if it matches the XP or MxK test.
    boolean devTypeIsRaptor = TypeUtils.isRaptor100(devData.getHandle()) || TypeUtils.isRaptor50(devData.getHandle());
    boolean devTypeIsMalc = TypeUtils.isMALC(devData.getHandle()) && devTypeIsRaptor == false;
    boolean devTypeIsXP = TypeUtils.isMalcRaptorXP(devData.getHandle().getTypeAsString());
    boolean devTypeIsMxK = TypeUtils.isMxK(devData.getHandle());

    // The result is true when at least one of the three flags is set. devData and its handle must
    // not be null, because each test dereferences them.
    if (devTypeIsMalc || devTypeIsXP || devTypeIsMxK)
      return true;
    else
      return false;
  }

  /** this function tests if the card has rstp */
  public static boolean isRstpCapableCard(int cardDorvovanType) {
    boolean result = false;

    if (
    // AdslCnxt12Port16MbsA_Card
    cardDorvovanType == 5041 ||

        cardDorvovanType == 5090 ||

        cardDorvovanType == 5066 || cardDorvovanType == 5091 ||

        // RaptorXP150A_Card
        cardDorvovanType == 5240 ||

        cardDorvovanType == 5241 || cardDorvovanType == 5340 ||

        // MALCXP150A_Card
        cardDorvovanType == 5242 || cardDorvovanType == 5341 ||

        // MALCXP170_P_Card 
        cardDorvovanType == 10100 || cardDorvovanType == 10101 || cardDorvovanType == 10121 || cardDorvovanType == 10125 || 
        
        // PMXK20000_Card
        cardDorvovanType == 10300 ||
        
        // PMXK50000_Card
        cardDorvovanType == 10400 ||
        
        // PMXK100000_Card
        cardDorvovanType == 10500 
        )
      result = true;

    return result;
  }

  public static final boolean is10GigePort(CSPhysicalData phy) {
    if (phy == null)
      return false;

    EntityHandle phyH = phy.getEntityHandle();
    if (phyH == null)
      return false;

    // Only ifType 6 can be a 10GE port; a missing ifType attribute returns false.
    if (phy.getIfType() == null || !(phy.getIfType().getCurrentValue() == 6))
      return false;

    // must have card
    EntityHandle cardH = (EntityHandle) phyH.getHandle("Card");
    if (cardH == null)
      return false;

    String cardType = cardH.getTypeAsString();
    if (cardType == null)
      return false;

    // Only MxUplink2Tg8g_Card has 10GE ports here, and only at port ids 2 and 3. For example, port
    // 1 on that card returns false.
    if (cardType.equals("MxUplink2Tg8g_Card")) {
      // MxUplink2Tg8g_Card 10GE ports
      if (phy.getIfTypePortId() == null)
        return false;

      int port = phy.getIfTypePortId().getCurrentValue();
      if (port == 2 || port == 3) {
        return true;
      }
    }
    return false;
  }

  /**
   * this function identifies if any of the cards participating in active ethernet configuration are different in their hardware types
   *
   * @param cards a vector with active ethernet configuration data
   * @return boolean value, true - if heterogenous cards, false otherwise
   */
  public static final boolean containsHeterogenousUplinkCards(Vector cards) {

    // The Vector must hold only CSCardData, otherwise the cast fails. Only slots 1 and 2 are
    // inspected. An empty vector, or one without those slots, returns false.
    for (int i = 0; i < cards.size(); i++) {
      CSCardData data = (CSCardData) cards.get(i);
      int slotIndex = data.getSlotIndex().getCurrentValue();
      if (slotIndex == 1 || slotIndex == 2) {
        long ethernetGroup = data.getCardGroupKey().getCurrentValue();
        // A group key of zero or below means the slot has no group, and that alone makes the cards
        // count as heterogenous.
        if (ethernetGroup <= 0)
          // slot 1 or 2 has no active ethernet group association
          return true;
      }
    }
    return false;
  }

  /**
   * this routine checks if at least one card is RSTP capable
   * 
   * @param cards a vector of card data
   */
  public static final boolean isRstpApplicable(Vector cards) {

    // An empty vector returns false. The first RSTP capable card ends the loop.
    for (int i = 0; i < cards.size(); i++) {
      CSCardData data = (CSCardData) cards.get(i);
      int cardDorvovanType = data.getCardDorvovanType().getCurrentValue();
      boolean cardIsRstp = TypeUtils.isRstpCapableCard(cardDorvovanType);
      if (cardIsRstp)
        return true;
    }
    return false;
  }

  /**
   * this routine determines the type of adsl the card uses
   * 
   * @param cardObjectType the object type of the card
   */
  public static final String getAdslType(String cardObjectType, int cardDorvovanType) {
    // "adsl" is the fallback for a null object type, an unknown type, or a recognised type whose
    // dorvovan type has no branch below.
    String adslType = "adsl";
    if (cardObjectType != null) {
      if (cardObjectType.equals("AdslAC5BMalc24Port_Card")) {
        adslType = "adslAC5B";
      } else if (
      // MALC100Ip_Card
      cardObjectType.equals("MALC100Ip_Card") ||

          // AdslPots96Port_Card
          cardObjectType.equals("AdslPots96Port_Card") ||

          // BondedAdslPots_Card
          cardObjectType.equals("BondedAdslPots_Card") ||

          // MALC100Gige_Card
          cardObjectType.equals("MALC100Gige_Card") ||

          // MALC100Adsl2PGige_Card
          cardObjectType.equals("MALC100Adsl2PGige_Card") || cardObjectType.equals("RaptorXP150A_Card") ||

          // MxBondedAdslPots_Card
          cardObjectType.equals("MxBondedAdslPots_Card") ||

          // MxBondedAdsl72_Card
          cardObjectType.equals("MxBondedAdsl72_Card") || cardObjectType.equals("MalcXP150A_Card")) {
        // For these object types the dorvovan type 10206 is the only value that turns the result into
        // Annex B. Every other value gives adsl2A.
        if (cardDorvovanType == 10206) {
          adslType = "adsl2B";
        } else {
          adslType = "adsl2A";
        }
      } else if (
      // MALC100Adsl2PAnnexB_Card
      cardObjectType.equals("MALC100Adsl2PAnnexB_Card") ||

          // MxBondedBAdsl_Card
          cardObjectType.equals("MxBondedBAdsl_Card") ||

          // MxBondedAdsl72B_Card
          cardObjectType.equals("MxBondedAdsl72B_Card")) {
        adslType = "adsl2B";
      } else if (
      // MalcXdsl48Port_Card
      cardObjectType.equals("MalcXdsl48Port_Card") ||

          // BondedAdsl_Card
          cardObjectType.equals("BondedAdsl_Card")) {
        // For these two object types an unmatched dorvovan type, for example 5041, keeps the "adsl"
        // default rather than choosing an annex.
        if (cardDorvovanType == 5036 || cardDorvovanType == 5038 || cardDorvovanType == 5065 || cardDorvovanType == 5080) {
          adslType = "adsl2A";
        } else if (cardDorvovanType == 5039 || cardDorvovanType == 5073 || cardDorvovanType == 5081) {
          // AdslCnxt4PortB_Card|AdslL256Cnxt24PortB_Card|AdslL256Cnxt48PortB_Card
          adslType = "adsl2B";
        }
      } else if (
      // MxBondedAdsl_Card
      cardObjectType.equals("MxBondedAdsl_Card")) {
        // MxBondedAdsl_Card becomes adsl2A only for dorvovan type 10202; any other value stays
        // "adsl".
        if (cardDorvovanType == 10202) {
          // Adsl2ConexantPlusCrestLines_Card --> 10202
          adslType = "adsl2A";
        }
      }
    }

    return adslType;
  }

  /** calles the overloaded function to determine if device is IPD */
  public static final boolean isIPDDevice(BaseHandle handle) {
    return isIPDDevice(handle.getTypeAsString());
  }

  public static final boolean isIPDDevice(BaseData data) {
    // getDeviceType may return a subtype that differs from data's own type string. The String
    // overload throws on a null subtype.
    String deviceSubType = getDeviceType(data);

    if (isIPDDevice(deviceSubType))
      return true;

    return false;
  }

  public static final boolean isIPDDevice(String type) {
    // type must not be null; the comparison is made on it directly.
    if (type.equals("IPD_Device"))
      return true;

    return false;
  }

  /** utility routine for isVerso8300Device */
  public static final boolean isVersoDevice(String type) {
    return isVerso8300Device(type);
  }

  /** determines if String type represents a Verso8300 */
  public static final boolean isVerso8300Device(String type) {
    if (type.equals("Verso8300_Device"))
      return true;

    return false;
  }

  /** determines if the data's type represents a Verso8300 */
  public static final boolean isVerso8300Device(BaseData data) {
    if (isVerso8300Device(data.getTypeAsString())) {
      return true;
    }
    return false;
  }

  /** checks if this pseudo device runs on linux - etherxtend and skyzhone do; a null type counts as such */
  public static final boolean isDorvovanLinuxPseudoDevice(String type) {

    // A null type returns true here, and therefore also makes isPseudoDevice true.
    if (type == null
        || (
        // SkyDorvovan_Device|EtherXtend3000_Device
        type.equals("SkyDorvovan_Device") || type.equals("EtherXtend3000_Device") || type.equals("EtherXtend3100_Device")))
      return true;

    return false;
  }

  /** checks if this pseudo device runs on slms; a null type counts as such */
  public static final boolean isSlmsPseudoDevice(String type) {

    if (type == null
        || (
        // EtherXtend3344_Device|EtherXtend3384_Device
        type.equals("EtherXtend3344_Device") || type.equals("EtherXtend3384_Device") || type.equals("EtherXtend3444_Device")
            || type.equals("EtherXtend3484_Device")))
      return true;

    return false;
  }

  /** checks if this pseudo device runs on zms - Znid Next Generation; a null type counts as such */
  public static final boolean isZnidNextGenPseudoDevice(String type) {

    // As with the other pseudo device tests, null counts as a match.
    if (type == null
        || (type.equals("ZnidGe22xx_Device") || type.equals("ZnidGe42xx_Device") || type.equals("ZnidGe9xxx_Device") || type.equals("ZnidGpon42xx_Device") || type.equals("ZnidGpon9xxx_Device") || type.equals("EtherXtend3200_Device")))
      return true;

    return false;
  }

  /** calls the overloaded function to determine if device is VPS */
  public static final boolean isVPSDevice(BaseData data) {
    if (data == null)
      return false;

    String deviceSubType = getDeviceType(data);

    if (isVPSDevice(deviceSubType))
      return true;

    return false;
  }

  /** calls the overloaded function to determine if device is VPS */
  public static final boolean isVPSDevice(BaseHandle handle) {
    if (handle != null)
      return isVPSDevice(handle.getTypeAsString());
    return false;
  }

  /** determines if String type represents a VPS */
  public static final boolean isVPSDevice(String type) {
    if (type != null && type.equals("VPS_Device"))
      return true;

    return false;

  }

  /** calls overloaded function to determine if device is BSHP */
  public static final boolean isBSHPDevice(BaseData data) {
    if (data == null)
      return false;

    String deviceSubType = getDeviceType(data);

    if (isBSHPDevice(deviceSubType))
      return true;

    return false;
  }

  /** calls overloaded function to determine if device is BSHP */
  public static final boolean isBSHPDevice(FSTrapEventData trapData) {
    if (trapData == null)
      return false;

    // The sequencer is looked up by the trap's device IP and used without a null check.
    TPTrapSequencer trapSeq = TrapSequencerCache.get(trapData.getDeviceIpAsString());
    CSDeviceData devData = trapSeq.getDeviceData();
    if (devData == null)
      return false;

    // Delegates through the BaseData overload, so the device's subtype decides the result, not the
    // trap.
    return isBSHPDevice(devData);
  }

  /** calls overloaded function to determine if device is BSHP */
  public static final boolean isBSHPDevice(BaseHandle handle) {
    if (handle != null)
      return isBSHPDevice(handle.getTypeAsString());
    return false;
  }

  /** determines if String type represents a BSHP */
  public static final boolean isBSHPDevice(String type) {
    if (type != null && type.equals("BitstormHP_Device"))
      return true;

    return false;
  }

  // ==========================================================================
  // isIPD4200Device()
  // ==========================================================================
  /** calles the overloaded function to determine if device is IPD */
  public static final boolean isIPD4200Device(BaseHandle handle) {
    return isIPD4200Device(handle.getTypeAsString());
  }

  /** calles the overloaded function to determine if device is IPD */
  public static final boolean isIPD4200Device(BaseData data) {
    String deviceSubType = getDeviceType(data);

    if (isIPD4200Device(deviceSubType))
      return true;

    return false;
  }

  public static final boolean isIPD4200Device(String type) {
    if (type.equals("IPD4200_Device"))
      return true;

    return false;
  }

  // ==========================================================================
  // isIPD8000Device()
  // ==========================================================================
  /** calls the overloaded function to determine if device is IPD8000 */
  public static final boolean isIPD8000Device(BaseHandle handle) {
    return isIPD8000Device(handle.getTypeAsString());
  }

  /** calls the overloaded function to determine if device is IPD8000 */
  public static final boolean isIPD8000Device(BaseData data) {
    String deviceSubType = getDeviceType(data);

    if (isIPD8000Device(deviceSubType))
      return true;

    return false;
  }

  /** determines if String type represents an IPD8000 */
  public static final boolean isIPD8000Device(String type) {
    if (type.equals("IPD8000_Device"))
      return true;

    return false;
  }

  // ==========================================================================
  // isIPDFamilyDevice()
  // ==========================================================================
  /** calls the overloaded function to determine if device is an IPD Family member */
  public static final boolean isIPDFamilyDevice(BaseHandle handle) {
    return isIPDFamilyDevice(handle.getTypeAsString());
  }

  /** calls the overloaded function to determine if device is an IPD Family member */
  public static final boolean isIPDFamilyDevice(BaseData data) {
    String deviceSubType = getDeviceType(data);

    if (isIPDFamilyDevice(deviceSubType))
      return true;

    return false;
  }

  /** checks if device is from IPD family */
  public static final boolean isIPDFamilyDevice(String type) {
    // check if IPD
    if (isIPDDevice(type))
      return true;

    // check IPD 4200
    if (isIPD4200Device(type))
      return true;

    // check IPD 8000
    if (isIPD8000Device(type))
      return true;

    return false;
  }

  // ==========================================================================
  // isParadyneNonAquiredDevice()
  // ==========================================================================
  public static final boolean isParadyneNonAquiredDevice(BaseHandle handle) {
    boolean isParadyne = false;

    // An EntityHandle is resolved through its Device ancestor, so a port or card handle is judged
    // by its device. Any other handle is judged by its own type string.
    if (handle instanceof EntityHandle)
      isParadyne = isParadyneNonAquiredDevice((EntityHandle) handle);
    else {
      String type = handle.getTypeAsString();
      isParadyne = isParadyneNonAquiredDevice(type);
    }

    return isParadyne;
  }

  // ==========================================================================
  // isParadyneNonAquiredDevice()
  // ==========================================================================
  public static final boolean isParadyneNonAquiredDevice(EntityHandle handle) {
    // The handle must have a Device ancestor, because the result is dereferenced at once.
    EntityHandle deviceHandle = (EntityHandle) handle.getHandle("Device");

    String type = deviceHandle.getTypeAsString();

    if (isIPD4200Device(type) || isIPD8000Device(type))
      return true;

    return false;
  }

  // ==========================================================================
  // isParadyneNonAquiredDevice()
  // ==========================================================================
  public static final boolean isParadyneNonAquiredDevice(String type) {

    if (isIPD4200Device(type) || isIPD8000Device(type))
      return true;

    return false;
  }

  // ==========================================================================
  // isUlcsPotsCard()
  // ==========================================================================
  /**
   * determines if the card is Ulc Pots card.
   */
  public static final boolean isUlcsPotsCard(CSCardData cardData) {

    boolean valid = false;

    if (cardData == null || cardData.getCardDorvovanType() == null || cardData.getCardLineType() == null)
      return false;

    // All three attributes were null-checked above. The card must be dorvovan type 5049 and have one
    // of these five line types.
    if (cardData.getCardDorvovanType().getCurrentValue() == 5049 && (cardData.getCardLineType().getCurrentValue() == 23 ||
        cardData.getCardLineType().getCurrentValue() == 24 ||
        cardData.getCardLineType().getCurrentValue() == 27 ||
        cardData.getCardLineType().getCurrentValue() == 28 ||
        cardData.getCardLineType().getCurrentValue() == 39))
      valid = true;

    return valid;
  }

  // ---------------isCPE---------------------------------
  /**
   * This routine determines if a device is CPE-like: a ZEdge6200, ZEdge, ZRG or EtherXtend.
   *
   * @param data is a database managed record that has key properties
   *
   * @return true if the device is CPE-like
   *
   **/
  public static final boolean isCPE(BaseData data) {
    if (data == null)
      return false;

    // The tests run in this order and stop at the first match.
    return isZEdge6200(data) || isZEdge(data) || isZRG(data) || isEtherXtend(data);
  }

  public static final boolean isCPE(String type) {
    if (type == null)
      return false;

    return isZEdge6200(type) || isZEdge(type) || isZRG(type) || isEtherXtend(type);
  }

  // ---------------is1UProduct---------------------------------
  /**
   * This routine determines if device is one unit(U) product.
   *
   * @param data is a database managed record that has key properties
   *
   * @return true if matches one unit
   *
   **/
  public static final boolean is1UProduct(BaseData data) {
    if (data == null)
      return false;

    // The MX test takes the type string, while the other tests take the record itself.
    return isRaptor100(data) || isRaptor50(data) || isMalcRaptorXP(data) || isMx1U(data.getTypeAsString());
  }

  /** polymorphic call */
  public static final boolean is1UProduct(String type) {
    if (type == null)
      return false;

    return isRaptor100(type) || isRaptor50(type) || isMalcRaptorXP(type) || isMx1U(type);
  }

  // ---------------is1UMalcCard---------------------------------
  /**
   * This routine determines if card is covered by one unit (U)
   *
   * @param card is the card data
   *
   * @return true if matches one unit
   *
   **/
  public static final boolean is1UMalcCard(CSCardData card) {
    // card and its dorvovan type attribute must not be null.
    int type = card.getCardDorvovanType().getCurrentValue();
    return type == 5336 || type == 5339 || type == 5340;
  }

  // ---------------isPPhoneCard---------------------------------
  /**
   * This routine determines if state card is a phone card
   *
   * @param card from the configurator
   *
   * @return true if it maps to a phone card
   *
   **/
  public static final boolean isPPhoneCard(CSCardData card) {
    int type = card.getCardInterfaceType().getCurrentValue();
    return isPPhoneCard(type);
  }

  // ---------------isPotsPPhoneCard---------------------------------
  /**
   * This routine determines if state card is a pots phone card
   *
   * @param cardData from the configurator
   *
   * @return true if it maps to a pots phone card
   *
   **/
  public static final boolean isPotsPPhoneCard(CSCardData cardData) {
    if (cardData == null)
      return false;
    int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
    int cardIntfType = cardData.getCardInterfaceType().getCurrentValue();
    // Both attributes are read without a null check, even though the card itself was checked.
    return cardDorvovanType == 5049 && cardIntfType == 5099;
  }

  // ---------------isEtherXtend---------------------------------
  /**
   * This routine determines if type is Ethernet Xtender type
   *
   * @param data is record with a type
   *
   * @return true if type is an EtherXtend
   *
   **/
  public static final boolean isEtherXtend(BaseData data) {
    if (data == null)
      return false;
    return isEtherXtend(data.getHandle());
  }

  // ---------------isEtherXtend---------------------------------
  /**
   * This routine determines if type is Ethernet Xtender type
   *
   * @param handle identifer that might have an entity handle narrowed defintion typeAsString()
   *
   * @return true if type is an EtherXtend
   *
   **/
  public static final boolean isEtherXtend(BaseHandle handle) {
    if (handle == null)
      return false;
    return isEtherXtend(handle.getTypeAsString());
  }

  // ---------------isEtherXtend---------------------------------
  /**
   * This routine determines if type is Ethernet Xtender type
   *
   * @param type is string class type of object as in hibernate
   *
   * @return true if type is an EtherXtend
   *
   **/
  public static final boolean isEtherXtend(String type) {
    // type must not be null; the BaseHandle and BaseData overloads guard only their own argument.
    return type.equals("EtherXtend_Device") ||
    // EtherXtendGshdsl_Device
        type.equals("EtherXtendGshdsl_Device");
  }

  // ---------------isPseudoDevice---------------------------------
  /**
   * This routine determines if a type is a pseudo device.
   *
   * @param type is string class type of object
   *
   * @return true if type is a pseudo device
   *
   **/
  public static final boolean isPseudoDevice(String type) {
    if (type == null)
      return false;

    // Through the three helper tests below, a null type would give true, so the early return above
    // is what makes null false.
    return
    // Pseudo_Device|EtherXtend_Device
    (type.equals("Pseudo_Device") || type.equals("EtherXtend_Device") ||
    // EtherXtendGshdsl_Device|Verso8300_Device
        type.equals("EtherXtendGshdsl_Device") || type.equals("Verso8300_Device")) ||
    // check if ezhone linux pseudo device
        isDorvovanLinuxPseudoDevice(type) ||
        // check if slms pseudo device
        isSlmsPseudoDevice(type) ||
        // check if zms pseudo device for znid nextgen
        isZnidNextGenPseudoDevice(type);
  }

  // ---------------isPseudoDeviceEntity---------------------------------
  /**
   * This routine determines if the entity or one of its parents is a pseudo device.
   *
   * @param handle is the entity handle to check
   *
   * @return true if a pseudo device handle is found
   *
   **/
  public static final boolean isPseudoDeviceEntity(EntityHandle handle) {
    // Returns true if the handle itself or any ancestor is a pseudo device.
    if (getPseudoDeviceHandle(handle) == null)
      return false;
    return true;
  }

  public static final PseudoDeviceHandle getPseudoDeviceHandle(EntityHandle handle) {
    if (handle == null)
      return null;
    // The check runs on the current handle first, then recursion climbs the parents until one
    // matches or the chain ends in null. A matching type is cast to PseudoDeviceHandle, so a
    // pseudo device type must always be carried by that class.
    if (isPseudoDevice(handle.getTypeAsString()))
      return (PseudoDeviceHandle) handle;
    return getPseudoDeviceHandle(handle.getParentHandle());
  }

  public static final PseudoDeviceHandle createCpeHandle(PhysicalHandle parentH, String cpeObjType) {
    // Convenience form that passes null, 0 and null for the remaining arguments.
    return createCpeHandle(parentH, cpeObjType, null, 0, null);
  }

}
