/*
 * Fills GM6400 entity data from trap OIDs and adds it to ZMS, creating the card's parent bay and
 * shelf first when the device has not recorded them yet. Attribute setting follows the base entry:
 * the Action OID sets the action, and any other OID is mapped through metadata into csData and
 * recorded as config-synced. For a GM6400 card, addToZMS uses the device's update data and its bay
 * and shelf bookkeeping, so it needs the two-argument constructor. Every request in one add shares
 * the update's transaction id.
 */
package com.dorvovan.zms.css.CssNonSLMS.entry.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLocationData;
import com.dorvovan.zms.cs.CsData.CSShelfData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssNonSLMS.device.CssGM6400Device;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssBaseEntry;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.HashMap;

public class CssGM6400Entry
extends CssBaseEntry {

  /**
   * Supplies the device handle and the bay and shelf records that the card path of addToZMS uses;
   * it stays null when the one-argument constructor is used.
   */
  protected CssGM6400Device cssDevice;

  /****************************************************************************
   * Constructors
   ****************************************************************************
   */

  public CssGM6400Entry(CSEntityData csData) {
    super(csData);
  }

  public CssGM6400Entry(CssDevice cssDevice, CSEntityData csData) {
    super(csData);
    // A CssDevice that is not a CssGM6400Device fails here with ClassCastException.
    this.cssDevice = (CssGM6400Device) cssDevice;
  }

  /****************************************************************************
   * Public methods
   ****************************************************************************
   */
  
  /**
   * Sets attribute value based on metadata from XML file.
   **/
  public void setAttrValue(String oidName, String value, HashMap oidMetaDataMap) {
    // The Action pseudo-OID only chooses the operation and is never stored as an attribute.
    if (oidName.equals(CssBaseEntry.CSS_ACTION)){
      action = value;
      return;
    }

    String attrName = null;
    DSMetaData mdRecord = null;

    try {
      // A missing OID gives a null record, so the next line throws and the catch logs the missing
      // metadata.
      mdRecord = (DSMetaData) oidMetaDataMap.get(oidName);
      attrName = mdRecord.getAttributeOID();
      csData.setAttrValue(attrName, value);
      // Added only after setAttrValue succeeds, so a rejected value never joins the config-synced
      // list that update merges compare.
      configSyncAttrs.add(attrName);
    } catch (RuntimeException e) {
      if (mdRecord == null) {
        Debug.trace("ConfigService", 1, "Unable to find metadata for mib oid=" + oidName);
      } else {
        Debug.trace("ConfigService", 1, "Tried to set " + value + " for attrName=" + attrName + " and attrName is of type " + mdRecord.getZAnyObjectType());
      }
    }
  }

  /**
   * Adds a new non-configsync object in ZMS
   **/
  public void addToZMS(CSSActiveUpdateData updateData) throws UpdateException {

    //Save record to DS
    CommonResponse rsp = null;
    // The card's own request is built first but sent last, after any bay and shelf it needs.
    CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
    req.setRequestingServiceType("CSS");
    req.setReqType(ZMSRequestTypes.ADD);
    req.addCommonRequestElement(new CommonRequestElement(csData));

    // Get the type of entity we're trying to add
    String objectType = csData.getHandle().getTypeAsString();

    // if it's a 6400 card, its parent bay and shelf are added first
    // when they are not present yet
    try {
       // Only GM6400 card types go through the bay and shelf steps; any other type goes straight
       // to the add at the end.
       if (TypeUtils.isGM6400Card(objectType)) {

        // if it's a card, typecast the CSData
        // then we get the associated device data
        CSGM6400CardData cardData = (CSGM6400CardData) csData;
        // The device's entity handle becomes the parent of the bay handle.
        CSDeviceData devData
            = cssDevice.getUpdateData().getDeviceData();
        DeviceHandle devHandle
            = (DeviceHandle) devData.getEntityHandle();

        // Now save the Bay data
        String bayId = Integer.toString(cardData.getLocation());
        // The bay id is the card's location number as text, so location 3 gives bay "3".
        LocationHandle bayHandle
            = new LocationHandle(bayId, devHandle);
        String cardType = cardData.getHandle().getTypeAsString();
        // The numeric card type is derived from the handle's type string and set on the card
        // before it is sent.
        cardData.setCardDorvovanType(TypeUtils.getGM6400CardTypeAsInt(cardType));
        // When addBay returns true the bay is sent to ZMS; when it returns false no bay request is
        // made.
        boolean bayWasNotPresent = cssDevice.addBay(bayId);
        // if the bay wasn't already installed, save it to ZMS
        if(bayWasNotPresent) {
          CSLocationData bayData = new CSLocationData(bayHandle);
          bayData.createAllAttributes();
          CommonRequest req2 = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
          req2.setRequestingServiceType("CSS");
          req2.setReqType(ZMSRequestTypes.ADD);
          req2.addCommonRequestElement(new CommonRequestElement(bayData));

          // finally, send the bayData off...
          rsp = (CommonResponse) CSSStartup.ds.add(req2, updateData.getTransactionId());
        }

        // Now, save the Shelf data
        String shelfId = Integer.toString(cardData.getShelf());
        // Shelves are keyed by bay and shelf together, so bay 3 shelf 2 is "3.2" and shelf 2 in
        // another bay is tracked separately.
        boolean shelfWasNotPresent = cssDevice.addShelf(bayId + "." + shelfId);
        // create a shelf in ZMS
        // if the shelf was not already present
        if(shelfWasNotPresent) {
          // hook the ShelfData to the bay
          ShelfHandle shelfHandle = new ShelfHandle(bayHandle, shelfId);
          // The shelf is parented on the bay handle whether or not the bay was sent in this call.
          CSShelfData shelfData = new CSShelfData(shelfHandle);
          shelfData.createAllAttributes();
          CommonRequest req3 = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
          req3.setRequestingServiceType("CSS");
          req3.setReqType(ZMSRequestTypes.ADD);
          req3.addCommonRequestElement(new CommonRequestElement(shelfData));

          // finally, send the shelfData off...
          rsp = (CommonResponse) CSSStartup.ds.add(req3, updateData.getTransactionId());
        }
      }
      // Sent after the bay and shelf, so the card's parents are added before the card.
      rsp = (CommonResponse) CSSStartup.ds.add(req, updateData.getTransactionId());

    } catch (java.rmi.RemoteException rExp) {
      // A RemoteException from any of the adds ends the method; a bay or shelf sent before it
      // stays added and recorded on the device.
      Debug.katch("ConfigSyncService", rExp);
      throw (new UpdateException("Failed to add " + csData.getObjectName()));
    }
    if (!CSBLOperUtil.isOk(rsp)) {
      Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());
      throw (new UpdateException("Failed to add " + csData.getObjectName()));
    }
  }
}
