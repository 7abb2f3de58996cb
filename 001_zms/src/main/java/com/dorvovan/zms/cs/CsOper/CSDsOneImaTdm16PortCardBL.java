/*
 * Provisions and checks the ports of an IMA uplink card, on top of the uplink slot and delete
 * rules it extends. handlePorts walks the types from getPortList: the two proxy physicals go to
 * their own handlers, and every other type is listed from the store and re-added offline through
 * the matching physical business logic. It then syncs IMA groups, verifies ifIndex and line group
 * values on physicals, logicals and IMA physical groups, and ends with syncInterfaces. The
 * transOper field is set by handlePorts and read by updateImaGroupInfo, so that sync depends on
 * handlePorts having run first. preAddOper sets the IMA group count on each card before it is
 * added.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSImaCardData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.card.entity.ImaUplinkCardEntity;
import com.dorvovan.zms.cs.CsProv.components.ima.handler.ImaSync;

import java.util.Iterator;

/**
 *  Class supports Ima cards.  
 */
public abstract class CSDsOneImaTdm16PortCardBL extends CSDsOneAtmTdm16PortCardBL
{

   /**
    * Transaction context bound to the card's device; handlePorts creates it and updateImaGroupInfo
    * hands it to the IMA sync, so it is null until handlePorts has run.
    */
   TransactionOper transOper = null;


	/**
	 * Each step either passes or throws a ZMSException, so a returned status always comes from
	 * syncInterfaces after every port type, the IMA group update and both verifications have
	 * passed.
	 */
	protected OperationStatus handlePorts(CSCardData card, Integer key)throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.handlePorts()...begin");
		CommonResponse  rsp = null;
		OperationStatus os  = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		// Just add default physicals by default on the card.
		DeviceHandle dev = (DeviceHandle) card.getEntityHandle().getHandle("Device");
		// Uses this operation's offline flag, session and transaction id, so all port work below
		// joins the same transaction on the card's device.
		transOper = new TransactionOper(offline, session, transId, dev);

		String portList[] = getPortList();
		for (int i = 0; i < portList.length; i++)
		{
			Debug.trace("ConfigService", 3, "Handle " + portList[i] + " ......");
			if (portList[i].equals("Aal5Proxy_Physical"))
			{
				// The response from the proxy handler is kept, so an Aal5Proxy entry skips the
				// generic list and re-add path.
				rsp = handleAal5ProxyPhy(card);
			}
         else if (portList[i].equals("DspProxy_Physical"))
            rsp = handleDspProxyPhy(card);
			else
			{
				//this will check if she had it in the list
				rsp  = postListOper(card, portList[i]);
				// An empty list is treated like a failed one, because the first listed entry is
				// needed below to choose the business logic class.
				if (!CSBLOperUtil.isOk(rsp) || (CSBLOperUtil.isOk(rsp) && rsp.size() == 0))
				{
					Debug.trace("ConfigService", 1, "physical port list failed");
					throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
				}
				else // have at least 1 in the list
				{
					//-- Get the first one of the list for default.
					CommonResponseElement rspElem = rsp.getCommonResponseElement(0);
					CSEntityData data = (CSEntityData) rspElem.getData();
					// The data type of the first entry picks the CSPhysicalBL subclass, and that
					// single instance then adds every listed entry of this port type.
					CSPhysicalBL portBL = (CSPhysicalBL)CSEntityDataUtil.createBL(data);
					if(portBL == null) 
					{ 
						throw new ZMSException("CS_NO_CREATE_BLOPER");
					}
					initBL(portBL); 
					//-- Now recreate the physicals.
					CommonRequest req = request.createCopy(); 
					req.setReqType(ZMSRequestTypes.ADD);
					req.setOffline(true);
					CommonRequestElement elem = null;
					for (Iterator iter = rsp.getKeys(); iter.hasNext();)
					{
						Integer key2 = (Integer)iter.next();
						rspElem = rsp.getCommonResponseElement(key2);
						elem = new CommonRequestElement(rspElem.getData());
						req.addCommonRequestElement(elem);
					}
					// An exception from portAdd is turned into a FAILURE status, so the check
					// below throws a ZMSException whether portAdd failed by status or by
					// exception.
					try { rsp = portBL.portAdd(req);  os = rsp.getOverallStatus();}
					catch (Exception e)
					{
						Debug.katch("ConfigService", e);
						os.setStatus(OperationStatus.FAILURE);
						os.setErrorName("COMMON_FAILURE");
					}
					if (!CSBLOperUtil.isOk(os)) throw new ZMSException(os);
				}   // physical list had someting.
			} // else other physicals
		} // for each port in the list of physicals.

		// Runs after all physicals exist and before verification, so any IMA group sync it
		// triggers is in place when the groups are checked.
		updateImaGroupInfo(card,key);

      Debug.trace("ConfigService", 3, "Verifying the physical/logical port info on the card....");
		// Physicals and logicals are checked before IMA physical groups; a status other than
		// SUCCESS from either check aborts with that status.
		os = verifyPorts(card);
		if (os.getStatus() != OperationStatus.SUCCESS)
		{
			Debug.trace("ConfigService", 1, "Physicals/Logicals are not fully configured on the card.");
			throw new ZMSException(os);
		}

      Debug.trace("ConfigService", 3, "Verifying the Ima physical group info on the card....");
		os = verifyImaPhysicalGroups(card);
		if (os.getStatus() != OperationStatus.SUCCESS)
		{
			Debug.trace("ConfigService", 1, "ImaPhysicalGroup is not fully configured on the card.");
			throw new ZMSException(os);
		}

		// Reached only when every earlier step passed; its status becomes the result of
		// handlePorts.
		os = syncInterfaces(card,key);

		Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.handlePorts() end");
		return os;
	}


   /**
    * Lists each port type again and checks stored values. Ether, T1 and E1 physicals need both
    * ifIndex and line group id above zero, other types only ifIndex; for example, a T1 physical
    * with ifIndex 5 and line group 0 fails. Each passing physical then has its logicals checked by
    * verifyLogicals. The first bad physical ends the check: a bad ifIndex or group id returns
    * CS_CARD_PORTS_FAILURE, a logical failure returns the status from verifyLogicals. A port type
    * with no entries is skipped here.
    */
   protected OperationStatus verifyPorts(CSCardData card)
            throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.verifyPorts() Begin");
      Debug.trace("ConfigService", 3, "Verifying port info for card type..." + card.getEntityHandle().getTypeAsString());
      CommonResponse rsp = null;
      CommonResponseElement rspElem = null;
      OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
      String portList[] = getPortList();
      boolean allPortsOK = true;
      boolean allLogicalsOK = true;
      for (int i = 0; i < portList.length; i++)
      {
         rsp = postListOper(card, portList[i]);
         if (!CSBLOperUtil.isOk(rsp))
         {
            Debug.trace("ConfigService", 1, "physical port list failed");
            throw new ZMSException("CS_LIST_PHYSICAL_FAILED");
         } else if (rsp.size() != 0)
         {
            int size = rsp.size();
            for (Iterator iter = rsp.getKeys(); iter.hasNext();)
            {
               Integer key = (Integer) iter.next();
               rspElem = rsp.getCommonResponseElement(key);
               CSPhysicalData data = (CSPhysicalData) rspElem.getData();
               if (portList[i].equals("Ether_Physical") ||
                        portList[i].equals("T1_Physical") ||
						portList[i].equals("E1_Physical")) 
               {
                  if (data.getIfIndex().getCurrentValue() <= 0 || data.getLineGroupId().getCurrentValue() <= 0)
                  {
                     allPortsOK = false;
                     break;
                  }
               } else if (data.getIfIndex().getCurrentValue() <= 0)
               {
                  allPortsOK = false;
                  break;
               }

               // Lets go down 1 level and check the logicals
               // atm is the most likely lower logical
               os =  verifyLogicals(data);
               if(os.getStatus() == OperationStatus.FAILURE)
               {
                  allLogicalsOK = false;
                  break;
               }
            } // for each physical under this card
            if (!allPortsOK)
            {
               Debug.trace("ConfigService", 3, "Not all ifIndices/lgids are ok in the card's physical...");
               os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_PORTS_FAILURE");
               break;
            }
            if(!allLogicalsOK)
            {
               Debug.trace("ConfigService", 3, "ATMLogicals under the given card's physical have 0 ifIndices.");
               break;
            }
         }
      } // for each port type for the card
      Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.verifyPorts() End");
      return os;
   }

   /**
    * The card must have at least one Ima_PhysicalGroup; a failed or empty list throws
    * CS_LIST_IMA_GROUP_PHYSICAL_FAILED. A group whose ifIndex or line group id is zero or below is
    * reported as a FAILURE status with CS_IMA_GROUP_INVALID_DATA rather than thrown.
    */
   protected OperationStatus verifyImaPhysicalGroups(CSCardData card)
            throws ZMSException
   {
      Debug.trace("ConfigService", 3, "Verifying ImaPhysicalGroup info for card type..." + card.getEntityHandle().getTypeAsString());
      CommonResponse rsp = null;
      CommonResponseElement rspElem = null;
      OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
      boolean allPortsOK = true;
      boolean allLogicalsOK = true;

      rsp = postListOper(card, "Ima_PhysicalGroup");
      if (!CSBLOperUtil.isOk(rsp) || (CSBLOperUtil.isOk(rsp) && rsp.size() == 0)) 
      {
         Debug.trace("ConfigService", 1, "Ima physical group port list failed");
         throw new ZMSException("CS_LIST_IMA_GROUP_PHYSICAL_FAILED");
      } else
      {
         int size = rsp.size();

         for (Iterator iter = rsp.getKeys(); iter.hasNext();)
         {
            Integer key = (Integer) iter.next();
            rspElem = rsp.getCommonResponseElement(key);
            CSImaPhysicalGroupData data = (CSImaPhysicalGroupData) rspElem.getData();
            int ifIndex = data.getIfIndex().getCurrentValue();
            int groupId = data.getLineGroupId().getCurrentValue();

            if (ifIndex<=0 || groupId <=0)
            {
               allPortsOK = false;
               break;
            }
         }

         if (!allPortsOK)
         {
            Debug.trace("ConfigService", 1, "The ifIndex/LgId in the card's ImaGroupPhysical is incorrect...");
            os = new OperationStatus(OperationStatus.FAILURE, "CS_IMA_GROUP_INVALID_DATA");
         }
      }

      Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.verifyImaPhysicalGroups() End");
      return os;
   }   
   
   /**
    * Reads the insert status and provisioning state stored for this request key; both lists must
    * hold an entry for key. The IMA sync runs only when the insert status moves from an old value
    * of 2 to a current value of 1 and the provisioning state is not 2; in every other case nothing
    * is changed.
    */
   protected void updateImaGroupInfo(CSCardData cardData, Integer key) throws ZMSException
   {
      ZInteger cardInsertStatus = (ZInteger) cardInsertedList.get(key);
      ZShort cardProvisionState = (ZShort) cardProvisionStateList.get(key);
      if (3 == debugLevel)
      {
         StringBuffer  buf = new StringBuffer(80);
         buf.append("cardInserted ");
         buf.append(cardInsertStatus.getCurrentValue());
         buf.append(" cardProvisionState ");
         buf.append(cardProvisionState.getCurrentValue());
         Debug.trace("ConfigService", 3, buf.toString());
      }
      if (cardInsertStatus.getOldValue() == 2 && cardInsertStatus.getCurrentValue() == 1
         && cardProvisionState.getCurrentValue() != 2)
      {
               try
               {
            // The sync works through transOper, which handlePorts set for this card's device; any
            // sync failure is rethrown as CS_IMA_GROUP_ERROR.
            ImaSync imaSync = new ImaSync(new ImaUplinkCardEntity(transOper, cardData));
            imaSync.doExecute();
               } catch (Exception e)
               {
                  Debug.trace("ConfigService", 1, "ERROR updating ATM logical in DS:");
                 Debug.katch("ConfigService", e);
                  throw new ZMSException("CS_IMA_GROUP_ERROR");
               }
      }
      Debug.trace("ConfigService", 3, "CSDs1Ima8PortCardBL.updateImaGroupInfo() end");
   }
   /**
    * Forces the card into a card group unless the uplink mode is heterogeneous.
    */
   protected boolean shouldForceIntoCardGroup(CSCardData card) throws ZMSException
   {
      return ! isHeteroUplinkMode(card);
   }

   /**
    * The max ATM cards in a card group is == total number of 1st gen uplinks
    */
   protected int maxCardsInCardGroup(CardHandle cardHandle)
   {
      return 2; 
   }

   /**
    * Each concrete card class supplies the name of its IMA physical type.
    */
   protected abstract String getImaPhysicalType();

   // get number of IMA physical groups for this card.  if the card is
   // in a card group, use the count of groups already on the device
   protected int getNumberOfImaPhy(CSCardData card) throws Exception
   {
       // A card outside a card group gets 4; when the card group key is above zero the count is
       // the number of Ima_PhysicalGroup entries already on the whole device, so 8 existing groups
       // give 8.
       int numPort = 4;

       if (card.getCardGroupKey().getCurrentValue() > 0)
       {
           BaseFilter filter = new BaseFilter("Ima_PhysicalGroup");
           DeviceHandle devHandle = (DeviceHandle)card.getEntityHandle().getHandle("Device");
           numPort = getCount(devHandle.createData(), filter);
       }
       return numPort;
   }
   
   /**
	 * This method does pre-processing before the add operation.  In this
	 * case we would have to figure out how many imaGroups users are requesting
	 * this card to handle.
	 * 
	 * @throws ZMSException
	 */
   protected void preAddOper() throws ZMSException
   {
       Integer    key  = null;
       CSCardData cardData = null;
       int        slotIndex = 0;

       try
       {
           for (Iterator iter = request.getKeys(); iter.hasNext();)
           {
               key = (Integer) iter.next();
               cardData = (CSCardData) request.getCommonRequestElement(key).getData();
               // in case user is adding in redundancy mode,
               // we will set the number of IMA physical group correctly.
               ((CSImaCardData)cardData).setNumImaGroups(getNumberOfImaPhy(cardData));
           }
       }
       catch (Exception exp)
       {
           Debug.katch("ConfigService", exp);
           // Any failure in the loop, including card data that is not CSImaCardData or a failed
           // group count, becomes CS_INVALID_DATA and stops the remaining elements.
           throw new ZMSException("CS_INVALID_DATA");
       }
   }   
}
