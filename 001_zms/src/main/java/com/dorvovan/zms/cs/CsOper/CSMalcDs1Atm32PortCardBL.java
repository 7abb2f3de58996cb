/*
 * Provisions the ports of a 32-port DS1 ATM card. It picks the physical types to handle from the
 * card's line type, lists the existing physicals of each type and re-adds them offline through
 * their own BL. It then checks that every port and IMA group has valid indices and syncs
 * interfaces. getPortList caches its answer in portList. handlePorts sets transOper, which
 * updateImaGroupInfo later hands to the IMA sync, so handlePorts must run first on that path. IMA
 * group handling is switched on by versionGreaterThan_1_12 or by line types 4 and 5, and
 * createLineGroups adds line groups only for physicals that have none.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.card.entity.MalcDsOneAtmCardEntity;
import com.dorvovan.zms.cs.CsProv.components.ima.handler.ImaSync;

import java.util.Hashtable;
import java.util.Iterator;

public class CSMalcDs1Atm32PortCardBL extends CSCardBL {
  /**
   * Builds the list once and caches it in portList, so later calls ignore any change in the
   * request. Example: line type 5 gives T1ATM_Physical, and since type 5 has IMA groups the list
   * is {Ima_PhysicalGroup, T1ATM_Physical}. Line type 2, on a card where versionGreaterThan_1_12
   * is false, gives just {E1ATM_Physical}.
   */
  protected String[] getPortList() {
    
    if(portList == null){
      // The card is taken from the data of the request's first element.
      CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();
      String ds1Type = null;
      if(card.getCardLineType().getCurrentValue() == 5 ||
         card.getCardLineType().getCurrentValue() == 3) {
        ds1Type = "T1ATM_Physical";
      } else {
        ds1Type = "E1ATM_Physical";
      }
      
      // Handle IMA groups
      if(imaGroupsExist(card))
      {
        // Putting Ima_PhysicalGroup first makes handlePorts add the groups before the DS1 ATM
        // physicals.
        portList = new String[2];
        portList[0] = "Ima_PhysicalGroup";
        portList[1] = ds1Type;
      }
      else
      {
        portList = new String[1];
        portList[0] = ds1Type;	
      }
   }
   return portList;
  }
  
  
  /**
   * Each card forms a card group of its own.
   */
  protected int maxCardsInCardGroup(CardHandle cardHandle) {
    return 1;
  }
  
  
  /**
   * Fixed at 16 whatever the card data.
   */
  protected int getNumberOfImaPhy(CSCardData card) throws Exception{
    return 16;
  }
  
  /**
   * For each port type, lists the existing physicals and sends them back as one offline ADD
   * through a BL built from the first listed entry. After that, the IMA sync, the port checks, the
   * IMA group checks and the interface sync run in that order. Any failure throws ZMSException
   * rather than returning a failed status, and the status returned is the one from syncInterfaces.
   */
  protected OperationStatus handlePorts(CSCardData card, Integer instKey)
                           throws ZMSException {
                           
    Debug.trace("ConfigService",3 , "CSMalcDs1Atm32PortCardBL.handlePorts()...begin");
    CommonResponse rsp = null;
    OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    DeviceHandle dev = (DeviceHandle)card.getEntityHandle().getHandle("Device");
    // Kept in the field so updateImaGroupInfo can pass it to the IMA card entity.
    this.transOper = new TransactionOper(offline, session, transId, dev);
    String[] portList = getPortList();
    
    for(int i=0;i<portList.length;i++) {
      Debug.trace("ConfigService", 3 , "Handle " + portList[i]+ " ......");
      rsp = postListOper(card, portList[i]);
          
      // An empty list counts as failure here, unlike in verifyPorts, because the BL below is built
      // from element 0.
      if(!CSBLOperUtil.isOk(rsp) ||
           (CSBLOperUtil.isOk(rsp) && rsp.size() == 0)) {
         Debug.trace("ConfigService",1 ,"physical port list failed");   
         throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
      }

      CommonResponseElement rspElem = rsp.getCommonResponseElement(0);
      CSEntityData data = (CSEntityData)rspElem.getData();

      // The BL is chosen from the first entry's data and then handles every entry of this port
      // type.
      CSPhysicalBL portBL = (CSPhysicalBL) CSEntityDataUtil.createBL(data);
      
      // Possible for bl to be null
      if (portBL == null) {
        throw new ZMSException("CS_NO_CREATE_BLOPER");
      }

      initBL(portBL);

      // A copy of the incoming request is marked ADD and offline and then carries every listed
      // physical of this type.
      CommonRequest req = request.createCopy();
      req.setReqType(ZMSRequestTypes.ADD);
      req.setOffline(true);
          
      boolean isAtmPhysical = false;
      if(portList[i].equals("T1ATM_Physical") || portList[i].equals("E1ATM_Physical"))
        isAtmPhysical = true;
          
      CommonRequestElement elem = null;
      
      for (Iterator iter = rsp.getKeys() ; iter.hasNext() ; ) {
        Integer key = (Integer) iter.next();
        CommonResponseElement rspElem2 = rsp.getCommonResponseElement(key);
        CSPhysicalData data2 = (CSPhysicalData)rspElem2.getData();
        
        if(isAtmPhysical) {
          // Line types 2 and 3 mark the DS1 ATM ports as UNI and all others as not UNI. For
          // example, type 3 gives T1ATM with isUni true, type 5 gives T1ATM with isUni false, and
          // type 4 gives E1ATM with isUni false.
          if(card.getCardLineType().getCurrentValue() == 2 ||
             card.getCardLineType().getCurrentValue() == 3) {
                ((CSDS1ATMPhysicalData) data2).setIsUni(true);
          }else{
                ((CSDS1ATMPhysicalData) data2).setIsUni(false);
          }
        }
        elem = new CommonRequestElement(data2);
        req.addCommonRequestElement(elem);
      }
          
      // An exception from portAdd becomes a COMMON_FAILURE status, which the check below turns
      // into a throw.
      try {
        rsp = portBL.portAdd(req);
        os = rsp.getOverallStatus();
      } catch(Exception e) {
        Debug.katch("ConfigService", e);
        os.setStatus(OperationStatus.FAILURE);
        os.setErrorName("COMMON_FAILURE");
      }
      if(!CSBLOperUtil.isOk(os)) {
        throw new ZMSException(os);
      }
    }
    //do auto_sync
    if(imaGroupsExist(card))
      updateImaGroupInfo(card, instKey);
      
    //verify the physical info    
    Debug.trace("ConfigService", 3 , "Verifying the physical/logical port info on the card....");
    // Checked only after every port type has been added.
    os = verifyPorts(card);
    if(os.getStatus() != OperationStatus.SUCCESS) {
      Debug.trace("ConfigService", 3 , "Physicals/Logicals are not fully configured on the card.");
      throw new ZMSException(os);
    }
    
    //Handle IMA
    //verify Ima group physical info
    if(imaGroupsExist(card))
    {
      Debug.trace("ConfigService", 3 , "Verifying the Ima physical group info on the card....");
      // Runs only on cards where imaGroupsExist holds, after the port check has passed.
      os = verifyImaPhysicalGroups(card);
      if(os.getStatus() != OperationStatus.SUCCESS) {
        Debug.trace("ConfigService", 3 , "ImaPhysicalGroup is not fully configured on the card.");
        throw new ZMSException(os);
      }
    }
    //Sync cs with ds
    os = syncInterfaces(card, instKey);
    
    Debug.trace("ConfigService", 3 , "CSMalcDs1Atm32PortCardBL.handlePorts()...end");
    return(os);
  }
  
  /**
   * Lists each port type again and requires a positive ifIndex on every physical, plus a positive
   * line group id for Ether_Physical, then calls verifyLogicals on each one. The first bad
   * physical stops the scan and returns CS_CARD_PORTS_FAILURE. The first FAILURE from
   * verifyLogicals stops it and returns that status. An empty list passes.
   */
  protected OperationStatus verifyPorts(CSCardData card)
                           throws ZMSException {
  
    Debug.trace("ConfigService",3 , "CSMalcDs1Atm32PortCardBL.verifyPorts() Begin");
    Debug.trace("ConfigService", 3 , "Verifying port info for card type..." 
                      + card.getEntityHandle().getTypeAsString());
    OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    String[] portList = getPortList();                    
    
    if(portList == null) {
      throw new ZMSException("CS_INVALID_LINE_TYPE");
    }
    
    boolean allPortsOK = true;
    boolean allLogicalsOK = true;
    
    for(int i=0;i<portList.length;i++) {
      CommonResponse rsp = postListOper(card, portList[i]);
      
      if(!CSBLOperUtil.isOk(rsp)) {
        Debug.trace("ConfigService", 1, "physical port list failed");
        throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
      }
        
      for (Iterator iter = rsp.getKeys() ; iter.hasNext() ; ) {
        Integer key = (Integer) iter.next();
        CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
        CSPhysicalData data = (CSPhysicalData) rspElem.getData();
        if(portList[i].equals("Ether_Physical")) {
          if(data.getIfIndex().getCurrentValue() <= 0 ||
             data.getLineGroupId().getCurrentValue() <= 0) {
              allPortsOK = false;
              break;
          }
        } else {
          if(data.getIfIndex().getCurrentValue() <= 0) {
            allPortsOK = false;
            break;
          }
        }
        // Logicals are checked only for physicals whose indices passed.
        os = verifyLogicals(data);
        if(os.getStatus() == OperationStatus.FAILURE) {
          allLogicalsOK = false;
          break;
        }
      }
      
      if(!allPortsOK) {
        Debug.trace("ConfigService", 3, "Not all ifIndices/lgids are ok in the card's physical...");
        os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_PORTS_FAILURE");
        break;
      }else if(!allLogicalsOK) {
        Debug.trace("ConfigService", 3, "ATMLogicals under the given card's physical have 0 ifIndices.");
        break;
      }
    }
   
    Debug.trace("ConfigService", 3 , "CSMalcDs1Atm32PortCardBL.verifyPorts() End");
    return(os);
  }
  
  /**
   * True when versionGreaterThan_1_12 holds for the card or its line type is 4 or 5. getPortList,
   * handlePorts and the IMA checks all depend on this answer.
   */
  private boolean imaGroupsExist(CSCardData card) {
    if(versionGreaterThan_1_12(card) ||
       card.getCardLineType().getCurrentValue() == 4 ||
       card.getCardLineType().getCurrentValue() == 5)
      return true;
    else
      return false;
  }

  /**
   * Unlike verifyPorts, an empty group list throws CS_LIST_IMA_GROUP_PHYSICAL_FAILED, and
   * verifyLogicals is not called. Any group with an ifIndex or line group id of 0 or less yields a
   * FAILURE status named CS_IMA_GROUP_INVALID_DATA.
   */
  protected OperationStatus verifyImaPhysicalGroups(CSCardData card) throws ZMSException {
  
    Debug.trace("ConfigService",3 , "CSMalcDs1Atm32PortCardBL.verifyImaPhysicalGroups() Begin");
    Debug.trace("ConfigService", 3 , "Verifying ImaPhysicalGroup info for card type..." 
                      + card.getEntityHandle().getTypeAsString());
    OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    boolean allPortsOK = true;
    boolean allLogicalsOK = true;
    CommonResponse rsp = postListOper(card, "Ima_PhysicalGroup");
      
    if(!CSBLOperUtil.isOk(rsp) ||
       (CSBLOperUtil.isOk(rsp) && rsp.size() == 0)) {
     Debug.trace("ConfigService",1 ,"Ima physical group port list failed");   
     throw new ZMSException("CS_LIST_IMA_GROUP_PHYSICAL_FAILED");
    }
    else
    {
      int size = rsp.size();

      //check effective ifIndex
      for (Iterator iter = rsp.getKeys() ; iter.hasNext() ; ) {
        Integer key = (Integer) iter.next();
        CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
        CSImaPhysicalGroupData data = (CSImaPhysicalGroupData) rspElem.getData();
        if(data.getIfIndex().getCurrentValue() <= 0 ||
           data.getLineGroupId().getCurrentValue() <= 0) {
              allPortsOK = false;
              break;
        }
      }
      if(!allPortsOK) {
        Debug.trace("ConfigService", 3, "The ifIndex/LgId in the card's ImaGroupPhysical is incorrect");
        os = new OperationStatus(OperationStatus.FAILURE, "CS_IMA_GROUP_INVALID_DATA");
      }
    } 

    Debug.trace("ConfigService",3 , "CSMalcDs1Atm32PortCardBL.verifyImaPhysicalGroups() End");
    return(os);
  }
  
  /**
   * Both values are looked up by the card's instance key in cardInsertedList and
   * cardProvisionStateList. The sync runs only when the insert status moved from 2 to 1 and the
   * provision state is not 2. For example, old 2, current 1 and state 0 runs it, while old 1 and
   * current 1 do nothing. Any exception from the sync becomes CS_IMA_GROUP_ERROR.
   */
  protected void updateImaGroupInfo(CSCardData cardData, Integer instKey)throws ZMSException{
    ZInteger cardInsertStatus = (ZInteger)cardInsertedList.get(instKey);
    ZShort cardProvisionState = (ZShort)cardProvisionStateList.get(instKey);
    if(cardInsertStatus.getOldValue()== 2 && 
       cardInsertStatus.getCurrentValue() == 1 &&
       cardProvisionState.getCurrentValue() != 2)
    {
      try
      {
        // Uses the transOper set in handlePorts.
        ImaSync imaSync = new ImaSync(new MalcDsOneAtmCardEntity(transOper,cardData));
        imaSync.doExecute();
      }
      catch(Exception e){
        Debug.trace("ConfigService",1 ,"ERROR updating ATM logical in DS:");
        Debug.katch("ConfigService", e);
        throw new ZMSException("CS_IMA_GROUP_ERROR");
      } 
    }
    Debug.trace("ConfigService",3 , "CSMalcDs1Atm32PortCardBL.updateImaGroupInfo() end");
  }

  /**
   * Lists the card's physicals and, for each one, the device's LineGroupEntry children whose
   * physicalKey matches the physical's instance key. Only physicals with no entry that are not DS1
   * ATM ports on an IMA line type are queued in lgList. All queued groups are added in one
   * performAdditions call at the end, so a failed list aborts before anything is added.
   */
  protected void createLineGroups(CSCardData card) throws ZMSException {
    Debug.trace("ConfigService", 3, "CSMalcDs1Atm32PortCardBL.createLineGroups() begin");
    LineGroupList lgList = new LineGroupList(this);
    BaseFilter filter = new BaseFilter("Physical");
    CardHandle cardHandle = (CardHandle) card.getHandle();
    DeviceHandle deviceHandle = (DeviceHandle) cardHandle.getHandle("Device");
    CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);
    CommonResponse rsp = listChildren(card, filter);
    if(!CSBLOperUtil.isOk(rsp)) {
      throw new ZMSException(rsp.getOverallStatus());
    }

    // physical BLs cached by physical type
    Hashtable blList = new Hashtable();
    for (Iterator phyIter = rsp.getKeys() ; phyIter.hasNext() ; ) {
      CSPhysicalData currPhy = (CSPhysicalData) rsp.getCommonResponseElement((Integer) phyIter.next()).getData();
      filter = new BaseFilter("LineGroupEntry");
      filter.setQueryElement("physicalKey", currPhy.getInstanceKey().getCurrentValueAsString());
      CommonResponse lgeRsp = listChildren(device, filter);
      if(!CSBLOperUtil.isOk(lgeRsp)) {
        throw new ZMSException(lgeRsp.getOverallStatus());
      }

      // only physicals without a line group entry
      if(lgeRsp.size() <= 0) {
        PhysicalHandle currPhyHandle = (PhysicalHandle) currPhy.getHandle();
        String currPhyType = currPhyHandle.getTypeAsString();
        // One BL is created per physical type and kept in blList for later physicals of that type.
        CSPhysicalBL currPhyBl = (CSPhysicalBL) blList.get(currPhyType);
        if(currPhyBl == null) {
          currPhyBl = (CSPhysicalBL) CSEntityDataUtil.createBL(currPhy);
          blList.put(currPhyType, currPhyBl);
        }
        // Line types 9 and 11 count here, though imaGroupsExist does not test them.
        if(!isDsOneOnImaCard(card, currPhyHandle)) {
          lgList.add(null, currPhy);
        }
      }
    }
    blList.clear();
    lgList.performAdditions();
    Debug.trace("ConfigService", 3, "CSMalcDs1Atm32PortCardBL.createLineGroups() end");
  }

  // true for T1/E1 ATM physicals on card line types 4, 5, 9 and 11
  private boolean isDsOneOnImaCard(CSCardData card, PhysicalHandle phy) {
    int lineType = card.getCardLineType().getCurrentValue();
    String phyType = phy.getTypeAsString();
    return (lineType == 4 || lineType == 5 || lineType == 11 || lineType == 9) &&
           (phyType.equals("T1ATM_Physical") || phyType.equals("E1ATM_Physical"));
  }

  /**
   * Set by handlePorts and null until then.
   */
  TransactionOper transOper = null;
  /**
   * Cache for getPortList, filled on its first call.
   */
  private String[] portList = null;
}
