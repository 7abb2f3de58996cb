/*
 * Holds the record of a completed device update as three typed attributes (device IP, timestamp
 * string and integer update type) on top of an entity handle. The setters each build a fresh typed
 * value and store it under its key in the shared attrList. createAllAttributes fills every key
 * with an empty value from the static name-to-type table. extractFromAttrList copies the known
 * keys in from an incoming table, and makeAttrList merges the handle's list with this object's
 * attributes to send outward.
 */
package com.dorvovan.zms.css.CssData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.CompletedUpdateHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;

import java.util.Enumeration;
import java.util.Hashtable;

public class CSSCompletedUpdateData extends EntityData {

	static final long serialVersionUID = -3666291811150845151L;
/*************************************************************************************************
   * Constants */
   public static final transient String DEVICEIP_ATTR = "deviceIP";
   public static final transient String UPDATETIMESTAMP_ATTR = "updateTimestamp";
   public static final transient String UPDATETYPE_ATTR = "updateType";

   private static int NUM_ATTRIBUTES = 3;

   /*************************************************************************************************
   * Class Data */
   private static Hashtable attrTypeHash = null;

   static {
      // Capacity comes from NUM_ATTRIBUTES with load factor 1, so the three entries put here fit
      // in the initial table.
      attrTypeHash = new Hashtable (NUM_ATTRIBUTES, 1);
      attrTypeHash.put (DEVICEIP_ATTR, "ZIPAddress");
      attrTypeHash.put (UPDATETIMESTAMP_ATTR, "ZString");
      attrTypeHash.put (UPDATETYPE_ATTR, "ZInteger");
   }

   /*************************************************************************************************
   * Constructor */
   public CSSCompletedUpdateData ()
   {
      // The instance table is given ten spare slots beyond the declared attribute count, for
      // entries added from outside the type table.
      super (new CompletedUpdateHandle (), new Hashtable (NUM_ATTRIBUTES + 10, 1));
   }

   public CSSCompletedUpdateData (CSSCompletedUpdateData aCompletedUpdateData)
   {
      super (aCompletedUpdateData);
    }

   /**
    * Each setter replaces the whole attribute object rather than updating the existing one, so a
    * reference taken earlier keeps its old value.
    */
   public void setDeviceIP (String aValue)
   {
      ZIPAddress ipAddr = new ZIPAddress(DEVICEIP_ATTR);
      ipAddr.setCurrentValue(aValue);
      attrList.put(DEVICEIP_ATTR,ipAddr);
   }
   
   public void setTimestamp(String aValue) {
	   ZString timestamp = new ZString(UPDATETIMESTAMP_ATTR);
	   timestamp.setCurrentValue(aValue);
	   attrList.put(UPDATETIMESTAMP_ATTR, timestamp);
   }

   public void setUpdateType(int aValue) {
	   ZInteger type = new ZInteger(UPDATETYPE_ATTR);
	   type.setCurrentValue(aValue);
	   attrList.put(UPDATETYPE_ATTR, type);
   }


   public Hashtable makeAttrList()
   {
      Hashtable ht = null;
      // The handle's attributes come first and putAll follows, so any key present in both tables
      // ends up with this object's value.
      ht = handle.makeAttrList ();
      ht.putAll(attrList);
      return ht;
   }

   protected void init() {

   }

   public void createAllAttributes()
   {
      // init is reached only when the type table is null; the static block has already filled it,
      // so the loop below runs over its three entries.
      if (attrTypeHash == null)
         init();
      if (attrTypeHash != null)
      {
         Enumeration e = attrTypeHash.keys();
         while (e.hasMoreElements())
         {
            String attrName = (String)e.nextElement();
            String attrType = (String)attrTypeHash.get(attrName);
            ZAnyType type = ZSimpleType.makeZAnyType (attrType, attrName);
            attrList.put (attrName, type);
         }
      }
   }

   public void extractFromAttrList (Hashtable aHt)
   {
      // The handle pulls its own keys from the table first; then only the three known keys are
      // copied, and a key absent from aHt leaves the current entry unchanged.
      handle.extractFromAttrList (aHt);
      ZAnyType type = null;

      if ((type = (ZAnyType)aHt.get(DEVICEIP_ATTR)) != null)
         attrList.put(DEVICEIP_ATTR, type);
      if ((type = (ZAnyType)aHt.get(UPDATETYPE_ATTR)) != null)
          attrList.put(UPDATETYPE_ATTR, type);
      if ((type = (ZAnyType)aHt.get(UPDATETIMESTAMP_ATTR)) != null)
          attrList.put(UPDATETIMESTAMP_ATTR, type);
   }

   /**
    * Goes through the copy constructor, so whatever EntityData's copy constructor copies decides
    * how deep the clone is.
    */
   public Object clone() {
	   return new CSSCompletedUpdateData(this);
   }
}
