package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VdslPhysicalStatusHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVdslPhysicalStatusBL;

import java.util.Hashtable;

/**
 * Status data for a VDSL physical port. All sixteen names map to ZInteger attributes held in the
 * shared attribute list.
 */
public class CSVdslPhysicalStatusData extends CSEntityData
{
   static final long serialVersionUID = 8471691188424025598L;

   private static final transient int NUM_ATTRIBUTES = 6;

   /**
    * The DS_US names are shared keys; each appears only once in the type table below.
    */
   public final static transient String IFINDEX_ATTR = "ifIndex";
   public final static transient String PHY_SIDE_ATTR = "dorvovanVdslPhysSide";
   public final static transient String DS_US_LINE_RATE_ATTR = "currLineRate";
   public final static transient String DS_US_ATTAIN_RATE_ATTR = "currAttainableRate";
   public final static transient String DS_US_SERIAL_NUM_ATTR = "serialNumber";
   public final static transient String DS_US_VENDOR_ID_ATTR = "vendorID";
   public final static transient String DS_US_VERSION_NUM_ATTR = "versionNumber";
   public final static transient String DS_US_CURR_SNR_MARGIN_ATTR = "currSnrMargin";
   public final static transient String DS_US_CURR_ATN_ATTR = "currAtn";
   public final static transient String DS_US_CURR_STATUS_ATTR = "currStatus";
   public final static transient String DS_US_CURR_OUTPUT_POWER_ATTR = "currOutputPwr";  
   public final static transient String DS_US_CHAN_INTERLEAVE_DELAY_ATTR = "chanInterleaveDelay";
   public final static transient String DS_US_CHAN_CRC_BLOCK_LENGTH_ATTR = "chanCrcBlockLength";
   public final static transient String DS_US_CHAN_CURR_TX_RATE_ATTR = "chanCurrTxRate";
   public final static transient String DS_US_CHAN_CURR_TX_SLOW_BURST_PROTECT_ATTR = "chanCurrTxSlowBurstProtect";
   public final static transient String DS_US_CHAN_CURR_TX_FAST_FEC_ATTR = "chanCurrTxFastFec";



   // used to store all *this classes* attribute's names & data type names
   private static Hashtable attrTypeHash = null;
   // init class attributes

   static
   {
      // Each put registers a name and type, which createAllAttributes and extractFromAttrList then
      // use.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
      attrTypeHash.put(IFINDEX_ATTR, "ZInteger");
      attrTypeHash.put(PHY_SIDE_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_LINE_RATE_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_ATTAIN_RATE_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_SERIAL_NUM_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_VENDOR_ID_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_VERSION_NUM_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_CURR_SNR_MARGIN_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_CURR_ATN_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_CURR_STATUS_ATTR, "ZInteger");
      attrTypeHash.put(DS_US_CURR_OUTPUT_POWER_ATTR, "ZInteger");    
      attrTypeHash.put(DS_US_CHAN_INTERLEAVE_DELAY_ATTR, "ZInteger"); 
      attrTypeHash.put(DS_US_CHAN_CRC_BLOCK_LENGTH_ATTR, "ZInteger"); 
      attrTypeHash.put(DS_US_CHAN_CURR_TX_RATE_ATTR, "ZInteger"); 
      attrTypeHash.put(DS_US_CHAN_CURR_TX_SLOW_BURST_PROTECT_ATTR, "ZInteger"); 
      attrTypeHash.put(DS_US_CHAN_CURR_TX_FAST_FEC_ATTR, "ZInteger"); 

   }

   /**
    * Constructor for <code>CSVdslPhysicalStatusData</code>
    */
   public CSVdslPhysicalStatusData()
   {
      // The default constructor supplies a fresh handle, while the handle overload lets the caller
      // tie the data to an existing entity.
      super(new VdslPhysicalStatusHandle(), NUM_ATTRIBUTES);
   }

   /**
    * Constructor for <code>CSVdslPhysicalStatusData</code> with a given handle
    */
   public CSVdslPhysicalStatusData(VdslPhysicalStatusHandle CSVdslPhysicalStatusHandle)
   {
      super(CSVdslPhysicalStatusHandle, NUM_ATTRIBUTES);
   }

   /**
    * Constructor for <code>CSVdslPhysicalStatusData</code> with an instance of <code>CSVdslPhysicalStatusData
    * </code>
    * @param CSVdslPhysicalStatusData -
    *           instance of <code>CSVdslPhysicalStatusData</code>
    */
   public CSVdslPhysicalStatusData(CSVdslPhysicalStatusData CSVdslPhysicalStatusData)
   {
      super(CSVdslPhysicalStatusData);
   }

   // standard method defined in all Data classes
   public Object clone()
   {
      return new CSVdslPhysicalStatusData(this);
   }

   /**
    * <code>createBL</code> method
    * @return - instance of <code>CSBLOper</code>
    */
   protected CSBLOper createBL()
   {
      return new CSVdslPhysicalStatusBL();
   }

   /**
    * <code>init</code> method
    */
   protected void init()
   {
      super.init();
   }

   /**
    * standard method defined in all Data classes
    */
   public void createAllAttributes()
   {

      if (attrTypeHash == null)
      {
         init();
      }

      // The superclass set is created first, then this class's status attributes are added to it.
      super.createAllAttributes();

      // then add our stuff
      stdCreateAllAttributes(attrTypeHash);
   }

   /**
    * Standard method extracts data from the attribute list
    */
   public void extractFromAttrList(Hashtable attrValHash, boolean savePrevData)
   {
      // The superclass fields are extracted before the status attributes, from the same table.
      if (attrTypeHash == null)
      {
         init();
      }

      // extract stuff from our superclass as well!!
      super.extractFromAttrList(attrValHash,savePrevData);

      // The saved-previous-data flag is not passed on here; this class's attributes are always
      // extracted with false.
      stdExtractFromAttrList(attrValHash, attrTypeHash, false);

   }

   /**
    * Returns the interface index
    */
   public ZInteger getIfIndex()
   {
      return (ZInteger) attrList.get(IFINDEX_ATTR);
   }

   /**
    * Sets the interface index
    */
   public void setIfIndex(int ifindex)
   {
      updateIntegerAttr(IFINDEX_ATTR, ifindex);
   }

   /**
    * Returns the physical side
    */
   public ZInteger getPhySide()
   {
      return (ZInteger) attrList.get(PHY_SIDE_ATTR);
   }

   /**
    * Sets the physical side
    */
   public void setPhySide(int index)
   {
      updateIntegerAttr(PHY_SIDE_ATTR, index);
   }

   /**
    * Set the name of the vdsl port (interface)
    * 
    * @param name
    *           - the vdsl port name
    */
   public void setName(String name)
   {
      // A null name is ignored and leaves any current name in place.
      if (name != null)
      {
         if (name.length() > 64)
         {
            updateStringAttr("name", name.substring(0, 63));
         }
         else
         {
            updateStringAttr("name", name);
         }

      }
   }

}
