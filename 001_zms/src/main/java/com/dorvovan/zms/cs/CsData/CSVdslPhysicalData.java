/*
 * Holds the VDSL-specific physical-port attributes on top of those of CSXdslPhysicalData, each
 * kept as a typed object in the inherited attrList under a name constant. The static attrTypeHash
 * maps each of the five names to its type name. createAllAttributes and extractFromAttrList first
 * let the superclass handle its own attributes, then pass this table to the shared std helpers, so
 * one table drives both creating and extracting. Getters cast the stored object back to ZInteger
 * and setters go through updateIntegerAttr. The bonding accessors work on bondGroupIdx and
 * bondGroupLgIdx by literal name, and isBondingSupported decides from the owning device's type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVdslPhysicalBL;

import java.util.Hashtable;

public class CSVdslPhysicalData extends CSXdslPhysicalData implements BondedPhysicalData {
   static final long serialVersionUID = 8018492390481779027L;

   // number of this class' attributes
   public static final transient int NUM_ATTRIBUTES = 5;

   // name constants, VDSL
   public static final transient String SELT_CMD = "seltCmd";
   public static final transient String SELT_DURATION = "seltDuration";
   public static final transient String DELT_CMD = "deltCmd";
   public static final transient String SELT_GAUGE_EXPECTED = "seltGaugeExpected";
   public static final transient String SELT_CABLE = "seltCable";
   // END VDSL specific attributes

   // used to store all *this classes* attribute's names & data type names
   private static Hashtable attrTypeHash = null;

   // init class attributes
   static {
      // A capacity equal to the entry count with load factor 1.0 lets all five entries fit without
      // a rehash.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

      attrTypeHash.put(SELT_CMD, "ZInteger");
      attrTypeHash.put(SELT_DURATION, "ZInteger");
      attrTypeHash.put(DELT_CMD, "ZInteger");
      attrTypeHash.put(SELT_GAUGE_EXPECTED, "ZInteger");
      attrTypeHash.put(SELT_CABLE, "ZInteger");
   }

   /**
    * Plain instance flag kept outside attrList, so attribute creation and extraction never touch
    * it; only its setter changes it.
    */
   private boolean isActionAssignLink = false;

   public CSVdslPhysicalData() {
      super(new VdslPhysicalHandle(), NUM_ATTRIBUTES);
   }

   public CSVdslPhysicalData(VdslPhysicalHandle CSVdslPhysicalHandle) {
      super(CSVdslPhysicalHandle, NUM_ATTRIBUTES);
   }

   public CSVdslPhysicalData(CSVdslPhysicalData CSVdslPhysicalData) {
      super(CSVdslPhysicalData);
   }

   protected void init() {
      super.init();
   }

   public ZInteger getSeltCmd() {
      return (ZInteger) attrList.get(SELT_CMD);
   }

   public ZInteger getSeltDuration() {
      return (ZInteger) attrList.get(SELT_DURATION);
   }

   public ZInteger getDeltCmd() {
      return (ZInteger) attrList.get(DELT_CMD);
   }

   public ZInteger getSeltGaugeExpected() {
      return (ZInteger) attrList.get(SELT_GAUGE_EXPECTED);
   }

   public ZInteger getSeltCable() {
      return (ZInteger) attrList.get(SELT_CABLE);
   }

   public void setSeltCmd(int seltCmd) {
      updateIntegerAttr(SELT_CMD, seltCmd);
   }

   public void setSeltDuration(int seltDuration) {
      updateIntegerAttr(SELT_DURATION, seltDuration);
   }

   public void setDeltCmd(int deltCmd) {
      updateIntegerAttr(DELT_CMD, deltCmd);
   }

   public void setSeltGaugeExpected(int seltGaugeExpected) {
      updateIntegerAttr(SELT_GAUGE_EXPECTED, seltGaugeExpected);
   }

   public void setSeltCable(int seltCable) {
      updateIntegerAttr(SELT_CABLE, seltCable);
   }

   public void createAllAttributes() {

      // The static block fills attrTypeHash when the class loads, so init() runs here only while
      // the table is null; after that, the superclass attributes are created before the five VDSL
      // ones.
      if (attrTypeHash == null) {
         init();
      }

      // first, let our superclass create its set of attributes
      super.createAllAttributes();

      // then add our stuff
      stdCreateAllAttributes(attrTypeHash);
   }

   public void extractFromAttrList(Hashtable attrValHash, boolean savePrevData) {
      if (attrTypeHash == null) {
         init();
      }

      // extract stuff from our superclass as well!!
      super.extractFromAttrList(attrValHash, savePrevData);

      // Reads this class's five values from attrValHash after the superclass has extracted its
      // own; savePrevData goes only to the superclass call, and this call passes false.
      stdExtractFromAttrList(attrValHash, attrTypeHash, false);
   }

   protected CSBLOper createBL() {
      return new CSVdslPhysicalBL();
   }

   public Object clone() {
      return new CSVdslPhysicalData(this);
   }

   public boolean isActionAssignLinks() {
      
      return isActionAssignLink;
   }

   public void setActionIsAssignLinks(boolean value) {
      this.isActionAssignLink = value;
   }
   
   public int getBondGroupIdx()
   {
      // bondGroupIdx is not in this class's attrTypeHash, so it is looked up by literal name and
      // may be absent; when it is absent the method returns 0 rather than null.
      ZInteger zInt = (ZInteger) attrList.get("bondGroupIdx");

      if (zInt != null)
      {
         return zInt.getCurrentValue();
      }
      else
      {
         return 0;
      }
   }

   public int getBondGroupLgIdx()
   {
      // Same lookup as getBondGroupIdx, returning 0 when no bondGroupLgIdx attribute is held.
      ZInteger zInt = (ZInteger) attrList.get("bondGroupLgIdx");

      if (zInt != null)
      {
         return zInt.getCurrentValue();
      }
      else
      {
         return 0;
      }
   }

   public void setBondGroupIdx(int attrValue)
   {
      updateIntegerAttr("bondGroupIdx", attrValue);
   }

   public void setBondGroupLgIdx(int attrValue)
   {
      updateIntegerAttr("bondGroupLgIdx", attrValue);
   }

   public boolean isBondingSupported()
   {
      // Gets the Device handle from this port's entity handle; bonding counts as supported when
      // either type check passes, and the type string is fetched only when isMxK returns false.
      EntityHandle devH = getEntityHandle().getHandle("Device");

      if (TypeUtils.isMxK(devH) || TypeUtils.isMx1U(devH.getTypeAsString()))
      {
         return true;
      }
      else
      {
         return false;
      }
   }

}
