package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpNetToMediaHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpNetToMediaBL;

import java.util.Hashtable;

/**
 * Data holder for one IP net-to-media entry, keyed by the six CS attribute names below and typed
 * through attrTypeHash.
 */
public class CSIpNetToMediaData extends CSEntityData
{
   /**
    * Standard Serial ID - auto
    */
   static final long serialVersionUID = -1380505215063730208L;

   /* Number of attributes in this entity type - manual */
   public static final transient int NUM_ATTRIBUTES = 6;

   /* List of CS names for attributes of this entity type */
   public static final transient String IFINDEX_ATTR = "ifIndex";
   public static final transient String NETADDRESS_ATTR = "netAddress";
   public static final transient String PHYSADDRESS_ATTR = "physAddress";
   public static final transient String MAPPINGTYPE_ATTR = "mappingType";

   /*
    * LineGroup ID attribute
    */
   public static final transient String LINEGROUPID_ATTR = "lineGroupId";

   /**
    * Stored as a ZLong, unlike lineGroupId, so getLineGroupKey casts to ZLong and setLineGroupKey
    * takes a long.
    */
   public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";

   /* For normal construction - manual */
   public CSIpNetToMediaData()
   {
      super(new IpNetToMediaHandle(), NUM_ATTRIBUTES);
   }

   /*
    * For construction when don't need to have a new handle - manual
    */
   public CSIpNetToMediaData(IpNetToMediaHandle aHandle)
   {
      super(aHandle, NUM_ATTRIBUTES);
   }

   /* Copy constructor (partial deep) - manual */
   public CSIpNetToMediaData(CSIpNetToMediaData entityData)
   {
      super(entityData);
   }

   /* Static attrTypeHash initialized here - auto */
   private static Hashtable attrTypeHash = null;
   static
   {
      int numAttributes = NUM_ATTRIBUTES;
      double loadFactor = 1; // build with room (1) or time (0.5)

      // Capacity 6 with load factor 1 holds all six entries without a rehash.
      attrTypeHash = new Hashtable(numAttributes, (float) loadFactor);
      attrTypeHash.put(IFINDEX_ATTR, "ZInteger");
      attrTypeHash.put(NETADDRESS_ATTR, "ZIPAddress");
      // The only ZPhysAddress attribute here. Its setter takes a String and passes it to
      // updatePhysAddressAttr.
      attrTypeHash.put(PHYSADDRESS_ATTR, "ZPhysAddress");
      attrTypeHash.put(MAPPINGTYPE_ATTR, "ZInteger");
      attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
      attrTypeHash.put(LINEGROUP_KEY_ATTR, "ZLong");

   } /* End static constructor */

   /*
    * Overloaded init for this class only - only delegates to the parent, but
    * do not remove - manual
    */
   protected void init()
   {
      super.init();
   }

   /* Begin get convenience methods (type safe) - auto */
   public ZInteger getIfIndex()
   {
      return (ZInteger) attrList.get(IFINDEX_ATTR);
   }

   public ZIPAddress getNetAddress()
   {
      return (ZIPAddress) attrList.get(NETADDRESS_ATTR);
   }

   public ZPhysAddress getPhysAddress()
   {
      return (ZPhysAddress) attrList.get(PHYSADDRESS_ATTR);
   }

   public ZInteger getMappingType()
   {
      return (ZInteger) attrList.get(MAPPINGTYPE_ATTR);
   }

   public ZInteger getLineGroupId()
   {
      return (ZInteger) attrList.get(LINEGROUPID_ATTR);
   }

   public ZLong getLineGroupKey()
   {
      return (ZLong) attrList.get(LINEGROUP_KEY_ATTR);
   }

   /* End get convenience methods (type safe) - auto */

   /**
    * Attribute set methods (type safe). Only non-Z* values are passed in, so
    * if the cs attribute type changes, the matching setter has to change too.
    */
   public void setIfIndex(int ifIndex)
   {
      updateIntegerAttr(IFINDEX_ATTR, ifIndex);
   }

   public void setNetAddress(String netAddress)
   {
      updateIPAddressAttr(NETADDRESS_ATTR, netAddress);
   }

   public void setPhysAddress(String physAddress)
   {
      updatePhysAddressAttr(PHYSADDRESS_ATTR, physAddress);
   }

   public void setMappingType(int mappingType)
   {
      updateIntegerAttr(MAPPINGTYPE_ATTR, mappingType);
   }

   public void setLineGroupId(int lineGoupId)
   {
      updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
   }

   public void setLineGroupKey(long lineGoupKey)
   {
      updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
   }

   /* End set methods (type safe) - auto */

   /**
    * Creates all attributes for this entity with a null value - auto
    */
   public void createAllAttributes()
   {
      // attrTypeHash is assigned in the static block, so this branch only calls init() and never
      // fills the table.
      if (attrTypeHash == null)
      {
         init();
      }

      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }

   /**
    * Extract (remove) from attrList put in to format like attrTypeHash and put
    * back in the attrList for receive method from CS
    */
   public void extractFromAttrList(Hashtable unusedAttrList, boolean combineUsedAndUnused)
   {
      if (attrTypeHash == null)
      {
         init();
      }

      // The parent extracts its own attributes before this type's six attributes are taken from
      // what remains.
      super.extractFromAttrList(unusedAttrList, combineUsedAndUnused);
      stdExtractFromAttrList(unusedAttrList, attrTypeHash, false);
   }

   /**
    * Instantiates the class that will handle specific business logic
    */
   protected CSBLOper createBL()
   {
      return new CSIpNetToMediaBL();
   }

   /**
    * Returns a copy of this entity
    */
   public Object clone()
   {
      // Copies through the partial deep copy constructor.
      return new CSIpNetToMediaData(this);
   }
} /* End class CSIpNetToMediaData */
