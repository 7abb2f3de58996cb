package com.dorvovan.zms.css.CssNonSLMS.entry;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Base entry built from one trap record: attributes set through setAttrValue are written into
 * csData and their names are recorded in configSyncAttrs, which later drives the merge, the MCM
 * timing split and toString.
 */
public class CssBaseEntry implements CssEntry{

  /****************************************************************************
   * Constructors
   ****************************************************************************
   */

  public CssBaseEntry(CSEntityData csData) {
    // The constructor dereferences csData immediately, so a null argument throws here instead of
    // at first use.
    this.csData = csData;
    // All attributes are created up front so later setAttrValue and getAttrValue calls find them
    // present.
    csData.createAllAttributes();
  }

  /****************************************************************************
   * Public methods
   ****************************************************************************
   */
  
  /**
   * Returns the action for this data entry
   **/
  public String getAction() {
    return action;
  }

  /**
   * Sets the action for this data entry
   **/
  public void setAction(String action) {
    this.action = action;
  }
  
  /**
   * Returns the CSEntityData for this instance
   **/
  public CSEntityData getCsData() {
    return csData;
  }

  /**
   * Sets the CSEntityData for this instance
   **/
  public void setCsData(CSEntityData csData) {
    this.csData = csData;
  }

  /*
   * Sets attribute value based on metadata from XML file.
   * Param: oidName String - oid name from snmp trap
   * Param: value String - value found in snmp trap
   * Param: oidMetaDataMap HashMap - map of metadata objects built from XML file
   */
  public void setAttrValue(String oidName, String value, HashMap oidMetaDataMap) {
    // The action pseudo-OID is kept on the entry and is not recorded as a config-synced attribute.
    if (oidName.equals(this.CSS_ACTION)){
      action = value;
      return;
    }

    String attrName = null;
    DSMetaData mdRecord = null;

    try {
      // A missing OID gives a null record, and the NullPointerException on the next line is caught
      // below and logged as "no metadata"; the trap value is then dropped without error.
      mdRecord = (DSMetaData) oidMetaDataMap.get(oidName);
      attrName = mdRecord.getAttributeOID();
      csData.setAttrValue(attrName, value);
      // The name is recorded only after the set succeeds, so a rejected value is never merged or
      // written later; a repeated OID adds a duplicate name to the list.
      configSyncAttrs.add(attrName);
    } catch (RuntimeException e) {
      if (mdRecord == null) {
        Debug.trace("ConfigService", 1, "Unable to find metadata for mib oid=" + oidName);
      } else {
        Debug.trace("ConfigService", 1, "Invalid type/format value => Tried to set " + value + " for attrName=" + attrName + " and attrName is of type " + mdRecord.getZAnyObjectType());
      }
    }
  }

  /*
   * Sets attribute values based on metadata from the XML file and a hashmap
   * Param: attrNames List - list of oids found in the snmp trap
   * Param: attrValues List - list of values found in the snmp trap
   * Param: oidMetaDataMap HashMap - map of metadata objects built from XML file
   */
  public void setAttrValues(List attrNames, List attrValues, HashMap oidMetaDataMap) {
    // attrValues must be at least as long as attrNames; a shorter list throws
    // IndexOutOfBoundsException partway, leaving earlier attributes already set.
    int numAttrs = attrNames.size();
    for (int i=0; i<numAttrs; i++){
      setAttrValue((String) attrNames.get(i), (String) attrValues.get(i), oidMetaDataMap);
    }
  }

  /*
   * Adds a new non-configsync object in ZMS
   * Param: updateData CSSActiveUpdateData - object
   * Throws UpdateException
   */
  public void addToZMS(CSSActiveUpdateData updateData) throws UpdateException {

    //Save record to DS
    CommonResponse rsp = null;
    // The add request code is both passed to the constructor and set again with setReqType.
    CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
    req.setRequestingServiceType("CSS");
    req.setReqType(ZMSRequestTypes.ADD);
    req.addCommonRequestElement(new CommonRequestElement(csData));

    // Special logic for MCM card
    if (csData instanceof CSMcmCardData) {
      // The comma-separated timingPriority value is split into at most six individual priorities
      // before the add; tokens past the sixth are ignored, and fewer tokens leave the remaining
      // slots untouched.
      Iterator itr = configSyncAttrs.iterator();
      while (itr.hasNext()) {
        String attrName = (String)itr.next();
        if (attrName.equals("timingPriority")) {
          CSMcmCardData mcmCSData = (CSMcmCardData)csData;
          StringTokenizer st = new StringTokenizer(mcmCSData.getTimingPriority().getCurrentValue(), ",");
          int i = 1;
          while (i<=6 && st.hasMoreTokens()) {
            mcmCSData.setIndividualTimingPriority(i, st.nextToken());
            i++;
          }
        }
      }
    }
    //End of special logic for MCM card

    try {
      rsp = (CommonResponse) CSSStartup.ds.add(req, updateData.getTransactionId());
    } catch (java.rmi.RemoteException rExp) {
      Debug.katch("ConfigSyncService", rExp);
      throw (new UpdateException("Failed to add " + csData.getObjectName()));
    }
    // A response that comes back but is not OK is also turned into UpdateException, so callers see
    // one failure type for both transport and data-store errors.
    if (!CSBLOperUtil.isOk(rsp)) {
      Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());
      throw (new UpdateException("Failed to add " + csData.getObjectName()));
    }
  }

  /*
   * Deletes object from ZMS
   * Param: updateData CSSActiveUpdateData - object
   * Throws UpdateException
   */
  public void deleteFromZMS(CSSActiveUpdateData updateData) throws UpdateException {

    //Save record to DS
    CommonResponse rsp = null;
    CommonRequest req = new CommonRequest(ZMSRequestTypes.DELETE, true, CSSStartup.session);
    req.setRequestingServiceType("CSS");
    req.addCommonRequestElement(new CommonRequestElement(csData));
    try {
      rsp = (CommonResponse) CSSStartup.ds.delete(req, updateData.getTransactionId());
    } catch (java.rmi.RemoteException rExp) {
      Debug.katch("ConfigSyncService", rExp);
      throw (new UpdateException("Failed to delete " + csData.getObjectName()));
    }
    if (!CSBLOperUtil.isOk(rsp)) {
      Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());
      throw (new UpdateException("Failed to delete " + csData.getObjectName()));
    }
  }

  /*
   * Updates an object (that has associated config synced data) in ZMS
   * Param: existingRecord CSEntityData - object the new values are merged into
   * Param: updateData CSSActiveUpdateData - information about the update
   * Returns false if there was nothing to update
   * Throws UpdateException
   */
  public boolean updateInZMS(CSEntityData existingRecord, CSSActiveUpdateData updateData) throws UpdateException {

    //Save record to DS
    CommonResponse rsp = null;
    // Request code 91 is used for modify, beside 90 for add and 92 for delete.
    CommonRequest req = new CommonRequest(ZMSRequestTypes.MODIFY, true, CSSStartup.session);
    req.setRequestingServiceType("CSS");
    CSEntityData mergedData = mergeData(existingRecord);
    // Null from mergeData means no tracked attribute differed, so no modify is sent and the caller
    // gets false.
    if (mergedData == null) return false;
    req.addCommonRequestElement(new CommonRequestElement(mergedData));
    try {
      rsp = (CommonResponse) CSSStartup.ds.modify(req, updateData.getTransactionId());
    } catch (java.rmi.RemoteException rExp) {
      Debug.katch("ConfigSyncService", rExp);
      throw (new UpdateException("Failed to update " + csData.getObjectName()));
    }
    if (!CSBLOperUtil.isOk(rsp)) {
      Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());
      throw (new UpdateException("Failed to update " + csData.getObjectName()));
    }
    return true;
  }

  /*
   * Merges new config attributes for an object with existing attribute values.
   * Param: previousData CSEntityData - object with attributes to preserve 
   * Returns CSEntityData - returns null if there are no changes
   */
  protected CSEntityData mergeData(CSEntityData previousData) {
    String attrName, previousValue, csValue = null;
    Iterator configSyncIt;
    boolean changed = false;

    configSyncIt = configSyncAttrs.iterator();
    while (configSyncIt.hasNext()) {
      attrName = (String) configSyncIt.next();

      // If the record's name is not set, or set to a blank value,
      // re-set it to the previousData value, which we assume to be correct
      if (attrName.equals("name")) {
          String name = csData.getAttrValue("name");
          if ((name == null) || (name.length() == 0)) {
              csData.setAttrValue("name", previousData.getAttrValue(attrName));
          }
      }
      
      csValue = csData.getAttrValue(attrName);
      previousValue = previousData.getAttrValue(attrName);
      // csValue is dereferenced here, so a tracked attribute whose new value is null throws
      // NullPointerException; an absent previous value always counts as a change.
      if ((previousValue == null) || (csValue.equals(previousValue) == false)) {
        // Special logic for MCM card
        if (csData instanceof CSMcmCardData && attrName.equals("timingPriority")) {
          CSMcmCardData mcmCSData = (CSMcmCardData)csData;
          StringTokenizer st = new StringTokenizer(mcmCSData.getTimingPriority().getCurrentValue(), ",");
          int i = 1;
          while (i<=6 && st.hasMoreTokens()) {
              ((CSMcmCardData)previousData).setIndividualTimingPriority(i, st.nextToken());
              i++;
          }
        }

        // the new value wins: copy it into previousData
        previousData.setAttrValue(attrName, csData.getAttrValue(attrName));
        changed = true;
      }
    }

    // if no change, don't add/merge entry
    if (changed)
        return previousData;
    else
        return null;
  }

  /**
   * Overridden method to display the class
   * @return human-readable string
   */
  public String toString() {

        StringBuffer buf = new StringBuffer(300);
        buf.append(this.getClass().getName());
        buf.append(" : \n\tdata class = ");
        buf.append(this.csData.getClass().getName());
        buf.append(":\nAttributes = \n");
        String attrName = null;
        Iterator itr = configSyncAttrs.iterator();
        while(itr.hasNext()) {
            attrName = (String)itr.next();
            buf.append("\t");
            buf.append(attrName);
            buf.append("=");
            buf.append(csData.getAttrValue(attrName));
            buf.append("\n");
        }
        return buf.toString();
  }

  /**
   * Gets the list of config-synced attributes
   * @return List
   **/
  public List getConfigSyncAttrs() {
    // Returns the live list, not a copy, so callers' changes affect merging and output.
    return configSyncAttrs;
  }

  /**
   * Sets the list of config-synced attributes
   * @param List
   **/
  public void setConfigSyncAttrs(List configSyncAttrs) {
    this.configSyncAttrs = configSyncAttrs;
  }

  /**
   * Adds to the list of config-synced attributes
   * @param List
   **/
  public void addConfigSyncAttrs(List configSyncAttrs) {
    // Appends without removing duplicates.
    this.configSyncAttrs.addAll(configSyncAttrs);
  }

  /****************************************************************************
   * Member Variables
   ****************************************************************************
   */
  public static String CSS_ACTION = "Action";
  /**
   * Stays in insertion order, so attributes are merged and printed in the order the trap supplied
   * them.
   */
  protected List configSyncAttrs = new ArrayList();
  protected CSEntityData csData = null;
  /**
   * Defaults to "Add" when the trap carries no Action OID.
   */
  protected String action = "Add";
}
