/*
 * Holds the 13 attributes of a CPE manager group as typed values keyed by name in the inherited
 * attrList. Getters cast the stored value, and setters route raw values through the inherited
 * update helpers. A static table maps each attribute name to its type name. createAllAttributes
 * and extractFromAttrList first run the superclass step and then hand this table to the inherited
 * std helpers, so the base attributes are handled before this class's own. createBL supplies the
 * matching business-logic object, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CpeMgrGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCpeMgrGroupBL;

import java.util.Hashtable;

public class CSCpeMgrGroupData extends CSEntityData {

   /**
    * Passed to the superclass constructors as the size; it matches the 13 entries put into
    * attrTypeHash below, so adding an attribute means changing both.
    */
   public static final transient int NUM_ATTRIBUTES = 13;

   /**
    * Three integer codes; setCpeMgrDnldSecureMode takes any int and does not check it against
    * them.
    */
   public final static class SecureMode {
      public static final int DISABLED = 1;
      public static final int ENABLED = 2;
      public static final int NO_PREFERENCE = 3;
   }
   
   // attributes
   public static final transient String CPEMGR_GROUP = "cpeMgrGroup";
   public static final transient String MANAGED_CPE_TYPE = "managedCpeType";
   public static final transient String REQUIRED_CPE_SW_VERS = "requiredCpeSwVers";
   public static final transient String REQUIRED_CPE_SW_FILE = "requiredCpeSwFile";
   public static final transient String REQUIRED_CPE_WEB_UI_VERS = "requiredCpeWebUIVers";
   public static final transient String REQUIRED_CPE_WEB_UI_FILE = "requiredCpeWebUIFile";
   public static final transient String REQUIRED_CPE_GEN_CFG_FILE = "requiredCpeGenCfgFile";
   public static final transient String CPE_LEASE_TIME_UPDATE = "cpeLeaseTimeUpdate";
   public static final transient String CPE_LEASE_TIME_OPER = "cpeLeaseTimeOper";
   public static final transient String CPEMGR_DNLD_SRVR = "cpeMgrDnldSrvr";
   public static final transient String CPEMGR_DNLD_PATH = "cpeMgrDnldPath";
   public static final transient String CPEMGR_DNLD_SECURE_MODE = "cpeMgrDnldSecureMode";
   public static final transient String CPEMGR_TRAPS_ENABLED = "cpeMgrTrapsEnabled";
   
   // attribute type
   private static Hashtable attrTypeHash = null;

   static {
      // Capacity 13 with load factor 1.0 lets all 13 entries fit in the initial table without a
      // rehash.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

      // main attributes
      attrTypeHash.put(CPEMGR_GROUP, "ZInteger");
      attrTypeHash.put(MANAGED_CPE_TYPE, "ZString");
      attrTypeHash.put(REQUIRED_CPE_SW_VERS, "ZString");
      attrTypeHash.put(REQUIRED_CPE_SW_FILE, "ZString");
      attrTypeHash.put(REQUIRED_CPE_WEB_UI_VERS, "ZString");
      attrTypeHash.put(REQUIRED_CPE_WEB_UI_FILE, "ZString");
      attrTypeHash.put(REQUIRED_CPE_GEN_CFG_FILE, "ZString");
      attrTypeHash.put(CPE_LEASE_TIME_UPDATE, "ZInteger");
      attrTypeHash.put(CPE_LEASE_TIME_OPER, "ZInteger");
      attrTypeHash.put(CPEMGR_DNLD_SRVR, "ZInteger");
      attrTypeHash.put(CPEMGR_DNLD_PATH, "ZString");
      attrTypeHash.put(CPEMGR_DNLD_SECURE_MODE, "ZInteger");
      attrTypeHash.put(CPEMGR_TRAPS_ENABLED, "ZInteger");
   }

   public CSCpeMgrGroupData() {
      super(new CpeMgrGroupHandle(), NUM_ATTRIBUTES);
   }

   public CSCpeMgrGroupData(CpeMgrGroupHandle handle) {
      super(handle, NUM_ATTRIBUTES);
   }

   /**
    * Copy constructor used by clone; it passes no attribute count, leaving sizing and copying to
    * the superclass.
    */
   public CSCpeMgrGroupData(CSCpeMgrGroupData data) {
      super(data);
   }

   protected void init() {
      super.init();
   }

   /**
    * Creates the base attributes first, then one attribute for each entry of attrTypeHash.
    */
   public void createAllAttributes() {
      if (attrTypeHash == null)
         init();
      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }
   
   /**
    * Each getter casts whatever attrList holds under its name; a value of another type under that
    * name would raise ClassCastException.
    */
   public ZInteger getCpeMgrGroup() {
      return (ZInteger) attrList.get(CPEMGR_GROUP);
   }

   public ZString getManagedCpeType() {
      return (ZString) attrList.get(MANAGED_CPE_TYPE);
   }

   public ZString getRequiredCpeSwVers() {
      return (ZString) attrList.get(REQUIRED_CPE_SW_VERS);
   }

   public ZString getRequiredCpeSwFile() {
      return (ZString) attrList.get(REQUIRED_CPE_SW_FILE);
   }

   public ZString getRequiredCpeWebUiVers() {
      return (ZString) attrList.get(REQUIRED_CPE_WEB_UI_VERS);
   }

   public ZString getRequiredCpeWebUiFile() {
      return (ZString) attrList.get(REQUIRED_CPE_WEB_UI_FILE);
   }

   public ZString getRequiredCpeGenCfgFile() {
      return (ZString) attrList.get(REQUIRED_CPE_GEN_CFG_FILE);
   }

   public ZInteger getCpeLeaseTimeUpdate() {
      return (ZInteger) attrList.get(CPE_LEASE_TIME_UPDATE);
   }

   public ZInteger getCpeLeaseTimeOper() {
      return (ZInteger) attrList.get(CPE_LEASE_TIME_OPER);
   }

   /**
    * Reads the download server attribute, the one written by setCpeMgrDnldServer.
    */
   public ZInteger getCpeMgrDnldServer() {
      return (ZInteger) attrList.get(CPEMGR_DNLD_SRVR);
   }

   public ZString getCpeMgrDnldPath() {
      return (ZString) attrList.get(CPEMGR_DNLD_PATH);
   }

   /**
    * Reads the download secure-mode attribute, the one written by setCpeMgrDnldSecureMode.
    */
   public ZInteger getCpeMgrSecureMode() {
      return (ZInteger) attrList.get(CPEMGR_DNLD_SECURE_MODE);
   }

   public ZInteger getCpeMgrTrapsEnabled() {
      return (ZInteger) attrList.get(CPEMGR_TRAPS_ENABLED);
   }

   /**
    * Setters hand the attribute name and the raw int or String to the inherited update helpers;
    * the integer helper is used for names typed ZInteger in attrTypeHash and the string helper for
    * those typed ZString.
    */
   public void setCpeMgrGroup(int value) {
      updateIntegerAttr(CPEMGR_GROUP, value);
   }

   public void setManagedCpeType(String cpeModelType) {
      updateStringAttr(MANAGED_CPE_TYPE, cpeModelType);
   }

   public void setRequiredCpeSwVers(String cpeSwVersion) {
      updateStringAttr(REQUIRED_CPE_SW_VERS, cpeSwVersion);
   }

   public void setRequiredCpeSwFile(String cpeSwFile) {
      updateStringAttr(REQUIRED_CPE_SW_FILE, cpeSwFile);
   }

   public void setRequiredCpeWebUiVers(String cpeWebUiVersion) {
      updateStringAttr(REQUIRED_CPE_WEB_UI_VERS, cpeWebUiVersion);
   }

   public void setRequiredCpeWebUiFile(String cpeWebUiFile) {
      updateStringAttr(REQUIRED_CPE_WEB_UI_FILE, cpeWebUiFile);
   }
   
   public void setRequiredCpeGenCfgFile(String cpeGenCfgFile) {
      updateStringAttr(REQUIRED_CPE_GEN_CFG_FILE, cpeGenCfgFile);
   }

   public void setCpeLeaseTimeUpdate(int value) {
      updateIntegerAttr(CPE_LEASE_TIME_UPDATE, value);
   }

   public void setCpeLeaseTimeOper(int value) {
      updateIntegerAttr(CPE_LEASE_TIME_OPER, value);
   }

   public void setCpeMgrDnldServer(int value) {
      updateIntegerAttr(CPEMGR_DNLD_SRVR, value);
   }

   public void setCpeMgrDnldPath(String path) {
      updateStringAttr(CPEMGR_DNLD_PATH, path);
   }

   public void setCpeMgrDnldSecureMode(int value) {
      updateIntegerAttr(CPEMGR_DNLD_SECURE_MODE, value);
   }

   public void setCpeMgrTrapsEnabled(int value) {
      updateIntegerAttr(CPEMGR_TRAPS_ENABLED, value);
   }

   /**
    * Runs the superclass extraction first, then reads this class's 13 attributes from valueHash
    * using the types in attrTypeHash; clearAttrList is passed only to the superclass step.
    */
   public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
      if (attrTypeHash == null) {
         init();
      }
      super.extractFromAttrList(valueHash, clearAttrList);
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }

   /**
    * Returns a new CSCpeMgrGroupBL on every call.
    */
   protected CSBLOper createBL() {
      return new CSCpeMgrGroupBL();
   }
   
   /**
    * Builds the copy through the copy constructor rather than Object.clone, so no
    * CloneNotSupportedException can arise here.
    */
   public Object clone() {
      return new CSCpeMgrGroupData(this);
   }

}
