/*
 * Abstract base for a 24-port DS1 ATM card's data that adds no attributes of its own: its count is
 * zero and its type table stays empty. createAllAttributes and extractFromAttrList do the parent's
 * work and then an std pass over that empty table. Subclasses report their attribute count through
 * the two-argument constructor, and createBL supplies CSDs1Atm24PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Ds1Atm24PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDs1Atm24PortCardBL;

import java.util.Hashtable;

public abstract class CSDs1Atm24PortCardData extends CSCardData
{

   public static final long serialVersionUID = -6120409568876543094L;


   public static final transient int NUM_ATTRIBUTES = 0;


   private static Hashtable attrTypeHash = null;


   static
   {
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0f);

   }


   public CSDs1Atm24PortCardData(Ds1Atm24PortCardHandle handle)
   {
      super (handle, NUM_ATTRIBUTES);
   }

   /**
    * The parent gets this class's zero plus the subclass count, so a subclass passing 5 gives the
    * parent 0 + 5 = 5.
    */
   public CSDs1Atm24PortCardData(Ds1Atm24PortCardHandle handle, int subClassNumAttributes)
   {
      super (handle, NUM_ATTRIBUTES + subClassNumAttributes);
   }


   public CSDs1Atm24PortCardData(CSDs1Atm24PortCardData sourceData)
   {
      super (sourceData);
   }


   protected void init()
   {
      super.init();
   }

   public void createAllAttributes()
   {
      if (attrTypeHash == null)
         init();

      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }


   public void extractFromAttrList(Hashtable valueHash, boolean transitory)
   {
      if (attrTypeHash == null)
         init();

      super.extractFromAttrList(valueHash, transitory);
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }


   protected CSBLOper createBL()
   {
      return new CSDs1Atm24PortCardBL();
   }

}
