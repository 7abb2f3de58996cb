/*
 * Abstract base for an IMA F8 port card's data that adds no attributes to attrList: its count is
 * zero and its type table is empty. createAllAttributes and extractFromAttrList therefore do only
 * the parent's work plus an empty std pass. Alongside the attributes it keeps an IMA group
 * counter. The std helpers never touch this counter; only the copy constructor and getNumImaGroups
 * and setNumImaGroups read or write it.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Ds1ImaF8PortCardHandle;

import java.util.Hashtable;

// the ima group count is a plain field, not an attribute.
public abstract class CSDs1ImaF8PortCardData extends CSCardData implements CSImaCardData
{
   public static final long serialVersionUID = 167606654196094515L;


   public static final transient int NUM_ATTRIBUTES = 0;


   private static Hashtable attrTypeHash = null;
   /**
    * The field initializer runs in every constructor, so each new object starts at 1; the copy
    * constructor then takes the source value.
    */
   private int numImaGroup = 1;


   public CSDs1ImaF8PortCardData()
   {
      super (new Ds1ImaF8PortCardHandle(), NUM_ATTRIBUTES);
   }

   public CSDs1ImaF8PortCardData(Ds1ImaF8PortCardHandle handle)
   {
      super (handle, NUM_ATTRIBUTES);
   }


   /**
    * Subclasses pass their own attribute count, which is added to this class's zero, so passing 3
    * gives the parent 3.
    */
   public CSDs1ImaF8PortCardData(Ds1ImaF8PortCardHandle handle, int subClassNumAttributes)
   {
      super (handle, NUM_ATTRIBUTES + subClassNumAttributes);
   }


   /**
    * The counter is copied after super returns; the parent copy constructor does not reach it
    * because it is not an attribute.
    */
   public CSDs1ImaF8PortCardData(CSDs1ImaF8PortCardData sourceData)
   {
      super (sourceData);
      numImaGroup = sourceData.numImaGroup;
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


   /**
    * Any int is stored as given, with no range check.
    */
   public void setNumImaGroups (int num)
   {
      this.numImaGroup = num;
   }

   public int getNumImaGroups ()
   {
      return this.numImaGroup;
   }



}
