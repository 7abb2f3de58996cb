/*
 * Holds the options for one device configuration backup or restore job as eleven typed attributes
 * in the inherited attrList: filenames, addresses, reboot and restore flags, and a schedule. The
 * static attrTypeHash names each attribute's type, and createAllAttributes and extractFromAttrList
 * pass it to the inherited helpers after the superclass step. Instances are Comparable, so a list
 * can be sorted by IP address or by save-as filename, chosen per instance through setSortBy.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDumpRestoreBL;

import java.util.Hashtable;

/**
 * @brief CORESuite data that represents a set of options for Backup/Restore a device's configuration.
 */
public class CSDumpRestoreData extends CSEntityData implements Comparable
{
  /**
   * Orders by the receiver's sortBy only; compareObj's own sortBy is never consulted. Set the same
   * value on every element before sorting.
   */
  public int compareTo(Object obj) throws ClassCastException
  {
    
    // Stays 0 when sortBy matches neither attribute name, so such elements all compare equal, and
    // a stable sort such as Collections.sort keeps their input order.
    int returnVal = 0;
    try
    {
      CSDumpRestoreData compareObj = (CSDumpRestoreData) obj;
      if (sortBy.equals(IP_ADDRESS_ATTR))
      {
        // Addresses are compared by the long value from getCurrentValueAsLong, not by their text.
        // Each branch re-reads both attributes from attrList.
        if (getIpAddress().getCurrentValueAsLong() == compareObj.getIpAddress().getCurrentValueAsLong())
        {
          returnVal = 0;
        }
        else if (getIpAddress().getCurrentValueAsLong() < compareObj.getIpAddress().getCurrentValueAsLong())
        {
          returnVal = -1;
        }
        else if (getIpAddress().getCurrentValueAsLong() > compareObj.getIpAddress().getCurrentValueAsLong())
        {
          returnVal = 1;
        }
      }
      else if (sortBy.equals(SAVE_AS_FILENAME_ATTR))
      {
        // Case-insensitive, so "Backup.cfg" and "backup.cfg" compare as 0.
        returnVal = this.getSaveAsFilename().getCurrentValueAsString().compareToIgnoreCase(
          compareObj.getSaveAsFilename().getCurrentValueAsString());
      }
      return returnVal;
    }
    catch (ClassCastException e1)
    {
      // A non-CSDumpRestoreData argument surfaces as the declared ClassCastException, rethrown
      // unchanged.
      throw e1;
    }
  }

  static final long serialVersionUID = 2758091735995231895L;

  private int overWriteFlag = 0;

  /**
   * Eleven, matching the eleven puts in the static block below. It is passed to the superclass
   * constructor as the attribute count.
   */
  public static final transient int NUM_ATTRIBUTES = 11;

  public static final transient String FILENAME_ATTR = "filename";

  public static final transient String SAVE_AS_FILENAME_ATTR = "saveAsFilename";

  public static final transient String IP_ADDRESS_ATTR = "ipAddress";
  public static final transient String GATEWAY_IP_ADDRESS_ATTR = "gatewayIpAddress";
  public static final transient String SUBNET_MASK_ATTR = "subnetMask";
  public static final transient String DEVICE_REBOOT_ATTR = "deviceReboot";

  public static final transient String ALT_IP_ADDRESS_ATTR = "altIpAddress";
  public static final transient String ALT_SUBNET_MASK_ATTR = "altSubnetMask";
  
  public static final transient String RESTORE_ZMS_ATTR = "restoreZMS";
  
  /**
   * Stored as a ZTimeStamp built from a long by setSchTime. The week companion below is a plain
   * string.
   */
  public static final transient String SCH_TIME_ATTR = "schTime";
  public static final transient String SCH_WEEK_ATTR = "schWeek";
  
  private static Hashtable attrTypeHash = null;
  static
  {
    if (attrTypeHash == null)
    {
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

      attrTypeHash.put(FILENAME_ATTR, "ZString");
      attrTypeHash.put(SAVE_AS_FILENAME_ATTR, "ZString");
      attrTypeHash.put(IP_ADDRESS_ATTR, "ZIPAddress");
      attrTypeHash.put(GATEWAY_IP_ADDRESS_ATTR, "ZIPAddress");
      attrTypeHash.put(SUBNET_MASK_ATTR, "ZIPAddress");
      attrTypeHash.put(DEVICE_REBOOT_ATTR, "ZBoolean");

      attrTypeHash.put(ALT_IP_ADDRESS_ATTR, "ZIPAddress");
      attrTypeHash.put(ALT_SUBNET_MASK_ATTR, "ZIPAddress");
      attrTypeHash.put(RESTORE_ZMS_ATTR, "ZBoolean");
      attrTypeHash.put(SCH_TIME_ATTR, "ZTimeStamp");
      attrTypeHash.put(SCH_WEEK_ATTR, "ZString");
    }
  }

  /*
   * constructor
   */
  public CSDumpRestoreData()
  {
    super(new DumpRestoreHandle(), NUM_ATTRIBUTES);
  }

  public CSDumpRestoreData(DumpRestoreHandle diHandle)
  {
    super(diHandle, NUM_ATTRIBUTES);
  }

  /**
   * Only the superclass copy runs here. sortBy and overWriteFlag take their field initializers in
   * the new object, so a copy sorts by IP address until setSortBy is called on it.
   */
  public CSDumpRestoreData(CSDumpRestoreData dumpRestoreData)
  {
    super(dumpRestoreData);
  }

  protected void init()
  {
    super.init();
  }
  
  /**
   * The parameter shadows the field, hence this.attrList. Every entry is copied in and overwrites
   * any value with the same key, with no check against attrTypeHash, so the typed getters cast
   * whatever was supplied.
   */
  public void addAttrList(Hashtable attrList)
  {
    this.attrList.putAll(attrList);
  }

  public ZString getFilename()
  {
    return (ZString) attrList.get(FILENAME_ATTR);
  }

  public ZString getSaveAsFilename()
  {
    return (ZString) attrList.get(SAVE_AS_FILENAME_ATTR);
  }

  public ZIPAddress getIpAddress()
  {
    return (ZIPAddress) attrList.get(IP_ADDRESS_ATTR);
  }

  public ZIPAddress getAltIpAddress()
  {
    return (ZIPAddress) attrList.get(ALT_IP_ADDRESS_ATTR);
  }

  public ZIPAddress getGatewayIpAddress()
  {
    return (ZIPAddress) attrList.get(GATEWAY_IP_ADDRESS_ATTR);
  }

  public ZIPAddress getSubnetMask()
  {
    return (ZIPAddress) attrList.get(SUBNET_MASK_ATTR);
  }

  public ZIPAddress getAltSubnetMask()
  {
    return (ZIPAddress) attrList.get(ALT_SUBNET_MASK_ATTR);
  }

  public ZBoolean getDeviceReboot()
  {
    return (ZBoolean) attrList.get(DEVICE_REBOOT_ATTR);
  }
  
  public ZBoolean getRestoreZMS()
  {
    return (ZBoolean) attrList.get(RESTORE_ZMS_ATTR);
  }

  public void setFilename(String filename)
  {
    updateStringAttr(FILENAME_ATTR, filename);
  }

  public void setSaveAsFilename(String saveAsFilename)
  {
    updateStringAttr(SAVE_AS_FILENAME_ATTR, saveAsFilename);
  }

  /**
   * The address arrives as a string and is turned into a ZIPAddress by updateIPAddressAttr.
   */
  public void setIpAddress(String ipAddress)
  {
    updateIPAddressAttr(IP_ADDRESS_ATTR, ipAddress);
  }

  public void setAltIpAddress(String altIpAddress)
  {
    updateIPAddressAttr(ALT_IP_ADDRESS_ATTR, altIpAddress);
  }

  public void setGatewayIpAddress(String gatewayIpAddress)
  {
    updateIPAddressAttr(GATEWAY_IP_ADDRESS_ATTR, gatewayIpAddress);
  }

  public void setSubnetMask(String subnetMask)
  {
    updateIPAddressAttr(SUBNET_MASK_ATTR, subnetMask);
  }

  public void setAltSubnetMask(String altSubnetMask)
  {
    updateIPAddressAttr(ALT_SUBNET_MASK_ATTR, altSubnetMask);
  }

  public void setDeviceReboot(boolean isReboot)
  {
    updateBooleanAttr(DEVICE_REBOOT_ATTR, isReboot);
  }
  
  public void setRestoreZMS(boolean restoreZMS)
  {
    updateBooleanAttr(RESTORE_ZMS_ATTR, restoreZMS);
  }
  
  public ZTimeStamp getSchTime()
  {
    return (ZTimeStamp) attrList.get(SCH_TIME_ATTR);
  }
  public void setSchTime(long schTime)
  {
    updateTimeStampAttr(SCH_TIME_ATTR, schTime);
  }
  
  public ZString getSchWeek()
  {
    return (ZString) attrList.get(SCH_WEEK_ATTR);
  }
  public void setSchWeek(String schWeek)
  {
    updateStringAttr(SCH_WEEK_ATTR, schWeek);
  }

  public void createAllAttributes()
  {
    if (attrTypeHash == null)
    {
      init();
    }
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
  }

  public void extractFromAttrList(Hashtable deep_AttrList, boolean put_AttrList)
  {
    if (attrTypeHash == null)
    {
      init();
    }
    super.extractFromAttrList(deep_AttrList, put_AttrList);
    stdExtractFromAttrList(deep_AttrList, attrTypeHash, false);
  }

  /**
   * Defaults to IP_ADDRESS_ATTR, so compareTo orders by address unless setSortBy changes it.
   */
  private String sortBy = IP_ADDRESS_ATTR;

  /**
   * Accepts any string, but only IP_ADDRESS_ATTR and SAVE_AS_FILENAME_ATTR select an ordering;
   * anything else makes compareTo return 0.
   */
  public void setSortBy(String attributeName)
  {
    sortBy = attributeName;
  }

  protected CSBLOper createBL()
  { 
    return new CSDumpRestoreBL();
  }

  public Object clone()
  { 
    // Delegates to the copy constructor, so the clone's sortBy is reset to IP_ADDRESS_ATTR.
    return new CSDumpRestoreData(this);
  }
}
