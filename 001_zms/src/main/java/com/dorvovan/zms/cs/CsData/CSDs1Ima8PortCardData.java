package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Ds1Ima8PortCardHandle;

import java.util.Hashtable;

// the ima group count is a plain field, not an attribute.
public abstract class CSDs1Ima8PortCardData extends CSCardData implements CSImaCardData
{
   public static final long serialVersionUID = 7587310163247680674L;


   public static final transient int NUM_ATTRIBUTES = 0;


   private static Hashtable attrTypeHash = null;
   /**
    * Starts at 1 from the non-copy constructors; the copy constructor takes the source's value.
    */
   private int numImaGroup;


   public CSDs1Ima8PortCardData()
   {
      super (new Ds1Ima8PortCardHandle(), NUM_ATTRIBUTES);
      numImaGroup = 1;
   }

   public CSDs1Ima8PortCardData(Ds1Ima8PortCardHandle handle)
   {
      super (handle, NUM_ATTRIBUTES);
      numImaGroup = 1;
   }


   public CSDs1Ima8PortCardData(Ds1Ima8PortCardHandle handle, int subClassNumAttributes)
   {
      // Like the other constructors, this one starts numImaGroup at 1.
      super (handle, NUM_ATTRIBUTES + subClassNumAttributes);
      numImaGroup = 1;
   }


   public CSDs1Ima8PortCardData(CSDs1Ima8PortCardData sourceData)
   {
      // The copy constructor copies numImaGroup from the source.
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
    * No range check is made; any int is stored, including zero or a negative value.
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
