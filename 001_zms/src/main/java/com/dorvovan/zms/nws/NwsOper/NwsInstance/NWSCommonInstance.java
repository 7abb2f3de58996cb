package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.dgs.DgsData.DGSData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is used more as a catch all for NWSInstances that are non-standard. The
 * instance attribute names associated with the entities are obtained from
 * the entity meta data.
 */
public class NWSCommonInstance extends NWSInstance {

  /**
   * Constructor.
   */
  protected NWSCommonInstance() {
    Debug.trace("NetworkService", 3, "NWSCommonInstance()");
  }

  /**
   * Returns the instance built from the instance fields.
   */
  public String getInstance() {
    Debug.trace("NetworkService", 3, "NWSCommonInstance.getInstance()");

    // Fields are joined in the order they were added, which is the order of the Instance_Attr list
    // in the meta data.
    Enumeration e = instanceFields.elements();
    String instance = null;

    while (e.hasMoreElements()) {
      if (instance != null)
        instance = new StringBuffer(20).append(instance).append(".").append(
            (String) e.nextElement()).toString();
      else
        instance = (String) e.nextElement();
    }

    // The optional index, when set, goes last; with fields "1","5" and index "2" the result is
    // "1.5.2".
    if (dgsIndex != null)
      instance = new StringBuffer(20).append(instance).append(".").append(
          dgsIndex).toString();

    return instance;
  }

  /**
   * Extracts the fields from the entity data necessary to create an instance.
   */
  protected void getInstanceFields() throws NWSException {
    Debug.trace("NetworkService", 3, "NWSCommonInstance.getInstanceFields()");

    String value = null;
    String attrName = null;
    ZAnyType zType = null;
    Hashtable ht = null;

    EntityData dataObj = getEntityData();
    // A diagnostic test's row: the test index follows the instance of the object tested.
    if (entityData instanceof DGSData && ((DGSData) entityData).getDiagIndex().getCurrentValue() > 0)
      dgsIndex = ((DGSData) entityData).getDiagIndex().getCurrentValueAsString();

    if (dataObj != null) {

      // Attribute names are appended to attrNames, so calling this twice on one object duplicates
      // the fields.
      getInstanceAttrs(dataObj);
      ht = dataObj.makeAttrList();

      if (attrNames.size() > 0) {
        // This size check always passes, so only the attrNames check decides which branch runs.
        if (ht.size() >= 0) {
          Enumeration e = attrNames.elements();

          while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();

            if (!ht.containsKey(attrName)) {
              Debug
                  .trace(
                      "NetworkService",
                      1,
                      new StringBuffer(50)
                          .append(
                              "NWS: NWSCommonInstance.getInstanceFields(): expected to find instance attr '")
                          .append(attrName).append("' in data obj").toString());
              // A listed instance attribute missing from the data is an error, not a skip.
              throw new NWSException(attrName, "NWS_NO_INSTANCE_ATTR");
            }
           
            zType = (ZAnyType) ht.get(attrName);

            if (zType instanceof ZString) {
              // String values are turned into their dotted numeric form; for most objects the
              // string length is put in front, as is usual for a string index in SNMP.
              value = NWSUtils.strToULong(zType.getCurrentValueAsString());
              
              String objName = dataObj.getHandle().getObjectName();
              
              // Except for the objects listed here, the string length is
              // prepended to the value.
              if (objName != null && !objName.equals("CommunityName") &&
            	  !objName.equals("DslAlarmProfile") && 
            	  !objName.equals("Hdsl2ConfigProfile") &&
            	  !objName.equals("SdslConfigProfile") &&
            	  !objName.equals("ShdslConfigProfile") &&
            	  !objName.equals("AdslAlarmProfile") && 
            	  !objName.equals("AdslConfigProfile") &&
            	  !objName.equals("ApsGroupConfig") &&
            	  !objName.equals("GM3200SoftwareDownloadFtp")&&
            	  !objName.equals("GM3200SoftwareDownload")){
                value = zType.getCurrentValueAsString().length() + "." + value;
              }
            }
            else
              value = zType.getCurrentValueAsString();
            
            // Skip attributes whose value is unknown.
            if(!value.equals("-1"))
            	instanceFields.addElement(value);
          }
          return; // no need to continue from
        }
      }// if(attrNames.size() > 0)
      else{
    	// No instance attributes defined: use 0.
    	 instanceFields.addElement("0");
      }
    }
    else {
      throw new NWSException("NWS_NO_DATA_ERROR");
    }
  }

  /**
   * Reads the instance attribute names from the entity meta data into the
   * attrNames Vector.
   */
  protected void getInstanceAttrs(EntityData data) {
    if (data != null && data.getHandle() != null) {
      String htName = data.getObjectName();
      // Meta data is stored under the object name with "MD" appended.
      htName = htName + "MD"; // ObjectName + "MD"

      Hashtable mdHT = new DSMetaOper().getMetaData(htName);

      if (mdHT != null) {
        DSMetaData instanceData = (DSMetaData) mdHT.get("Instance_Attr");
        String instanceAttrs = null;

        if (instanceData != null) {
          instanceAttrs = instanceData.getDefaultValue();
          Debug.trace("NetworkService", 3,
              "In NWSCommonInstance.getInstanceAttrs() " + instanceAttrs);
        }

        // The literal "NULL" means the object has no instance attributes, which leaves attrNames
        // empty and yields the instance "0".
        if ((instanceAttrs != null) && !instanceAttrs.equals("NULL")) {
          StringTokenizer st = new StringTokenizer(instanceAttrs, ",");
          while (st.hasMoreTokens()) {
            attrNames.addElement(st.nextToken().trim());
          }
          return;// no need to continue from here.
        }
      }
      else if (data != null && data.getHandle() != null) {
        Debug.trace("NetworkService", 1, "No MDHashtable for "
            + data.getHandle().getObjectName());
      }
    }
    return;
  }

  /**
   * The fields that make up the instance of an entity.
   */
  protected Vector instanceFields = new Vector();

  /**
   * The attribute names to use when creating the instance.
   */
  protected Vector attrNames = new Vector();

  /**
   * Optional index appended to the instance.
   */
  private String dgsIndex = null;

}
