package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;

import java.util.List;

/**
 * Utility class for storing a list of CSGr303LineMapData objects.
 */

public class CZSLineMapList
{
   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Public Methods.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   /**
    * Create a new instance of this class.
    * <br>
    * @param lineMaps   The List of CSGr303LineMapData objects.
   */
   public CZSLineMapList(List lineMaps)
   {
      // The list is stored as given, so later changes to it show through this object.
      this.lineMaps = lineMaps;
   } // constructor

   //-------------------------------------------------------------------------------------------------

   /**
    * Returns the CSGr303LineMapData object at the given index
    * in the receiver's List of mappings.
    * <br>
    * @param idx    The index of the mapping.
    */
   public CSGr303LineMapData get(int idx)
   {
      return (CSGr303LineMapData)lineMaps.get(idx);
   } // get

   //-------------------------------------------------------------------------------------------------

   /**
    * Checks the receiver's list of possible mappings for one to the
    * given Line Group/Channel combination and returns a Mapping
    * representing whether a mapping exists for the combination
    * and, if so, the IG mapped to.
    * <br>
    * @param lgId         The line group id for the mapping.
    * @param chanNumber   The channel number for the mapping.
    */
   public Mapping isMapped(int lgId, int chanNumber)
   {
      // This is a linear scan that returns the first match, so a duplicate lgId and channel pair
      // makes any later entries unreachable.
      for (int lmIdx = 0; lmIdx < lineMaps.size(); lmIdx++)
      {
         CSGr303LineMapData lm = (CSGr303LineMapData)lineMaps.get(lmIdx);
         if (
               (lm.getDsnLgId().getCurrentValue() == lgId) &&
                   (lm.getDs1ChannelNumber().getCurrentValue() == chanNumber))
            return new Mapping(lm);
      } // for
      // When there is no match, an unmapped Mapping is returned, never null.
      return new Mapping();
   } // isMapped

   //-------------------------------------------------------------------------------------------------

   /**
    * Returns the int count of Line Maps in the receiver.
    */
   public int size()
   {
      return lineMaps.size();
   } // size


   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Mapping Class.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   /**
    * Simple class to represent a Line Map. A line map is
    * basically a Line Group Id/Channel Number pairing,
    * but a mapping also needs to describe the associated
    * Ig, if any. The Ig name specified in the lineMap object
    * is a String, never a reference to the actual Ig.
    */
   public class Mapping
   {
      /**
       * Creates a new unmapped mapping.
       */
      public Mapping()
      {
         this(null);
      } // constructor

      //-------------------------------------------------------------------------------------------------

      /**
       * Creates a new mapping based on the given CSGr303LineMapData object.
       * <br>
       * @param lineMap    The CSGr303LineMapData owned by the mapped IG.
       */
      public Mapping(CSGr303LineMapData lineMap)
      {
         this.lineMap = lineMap;
      } // constructor

      //-------------------------------------------------------------------------------------------------

      /**
       * Returns the CSGr303LineMapData object represented
       * by the receiver.
       */
      public CSGr303LineMapData getLineMap()
      {
         return lineMap;
      } // getLineMap

      //-------------------------------------------------------------------------------------------------

      /**
       * Returns the name of the Ig associated with this Mapping,
       * or an empty String if unmapped.
       */
      public String getIgName()
      {
         if (!isMapped())
            return "";
         // The IG name is the string held in the line map, not a reference to an IG.
         return getLineMap().getIgName().getCurrentValue();
      } // getIgName

      //-------------------------------------------------------------------------------------------------

      /**
       * Returns whether the receiver represents a real mapping.
       * <br>
       * @return true if the underlying CSGr303LineMapData exists;<br>
       *         false if not.
       */
      public boolean isMapped()
      {
         return (getLineMap() != null);
      } // isMapped

      //-------------------------------------------------------------------------------------------------

      /**
       * Returns whether the receiver is mapped to the Ig with the
       * given name.
       * <br>
       * @param igName     The name of the IG to check against.
       */
      public boolean isMappedTo(String igName)
      {
         // Unmapped entries never match any name, even an empty one.
         return (isMapped() && (getIgName().equals(igName)));
      } // isMappedTo

      //-------------------------------------------------------------------------------------------------



      /////////////////////////////////////////////////////////////////////////////////////
      //
      // Member Vars.
      //
      /////////////////////////////////////////////////////////////////////////////////////

      private CSGr303LineMapData lineMap;
   } // class Mapping



   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Member Vars.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   private List lineMaps;
} // class CZSLineMapList
