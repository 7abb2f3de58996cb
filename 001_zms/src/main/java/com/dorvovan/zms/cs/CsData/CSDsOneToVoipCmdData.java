package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DsOneToVoipCmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipCmdBL;

import java.util.Hashtable;
import java.util.Vector;

/**
 * the DS1 VoipCmd data.
 */
public final class CSDsOneToVoipCmdData extends CSVoipCmdData
{
   private Vector channels = null;
   private int huntGroupIndex1;
   private int huntGroupIndex2;
   private int huntGroupIndex3;

   /**
    * Package-private, so other classes in this package can read or set it directly.
    */
   CSDS1PhysicalData dsOne = null;



   public CSDsOneToVoipCmdData()
   {
      // The superclass is given one attribute.
      super (new DsOneToVoipCmdHandle(), 1);
      init();
   }

   public CSDsOneToVoipCmdData(DsOneToVoipCmdHandle handle)
   {
      super (handle, 1);
      init();
   }

   public CSDsOneToVoipCmdData(DsOneToVoipCmdHandle handle, int attrs)
   {
      super (handle, attrs);
      init();
   }

   public CSDsOneToVoipCmdData(CSDsOneToVoipCmdData sourceData)
   {
      super (sourceData);
      // connType, the hunt group indexes, the channels and the DS1 physical reference are taken
      // from the source.
      connType = sourceData.connType;
      huntGroupIndex1 = sourceData.huntGroupIndex1;
      huntGroupIndex2 = sourceData.huntGroupIndex2;
      huntGroupIndex3 = sourceData.huntGroupIndex3;
      channels = (sourceData.channels == null) ? null : new Vector(sourceData.channels);
      dsOne = sourceData.dsOne;
   }

   protected void init()
   {
      super.init();
      // New instances get connType 8 through init(); the copy constructor takes it from the source.
      connType = 8;
      huntGroupIndex1 = 0;
      huntGroupIndex2 = 0;
      huntGroupIndex3 = 0;
   }


   public void setComponents(Vector list)
   {
      channels = list;
   }

   /**
    * Never returns null; when no channels are set, a new empty Vector is returned that is not
    * stored in this object.
    */
   public Vector getComponents()
   {
      if (channels != null)
         return channels;
      else
        return new Vector();
   }


   public void setDsOnePhysical(CSDS1PhysicalData arg)
   {
      dsOne = arg;
   }


   public CSDS1PhysicalData getDsOnePhysical()
   {
      return dsOne;
   }


   /**
    * @return an array of the channels in this command, or null if there are none
    */
   public Integer[] getChannelList()
   {
      Integer[] chans = null;
      // Returns null, not an empty array, when the list is missing or empty; the cast throws
      // unless every element is an Integer.
      if (channels != null && channels.size() > 0)
      {
         chans = new Integer[channels.size()];
         chans = (Integer[])channels.toArray(chans);
      }

      return chans;
   }


   /**
    * convenience method to set the channels vector with the values from a hashtable
    */
   public void setChannelList(Hashtable list)
   {
      // Replaces the whole list with the table's values, in the table's own order; the keys are
      // dropped.
      channels = new Vector();
      channels.addAll(list.values());
   }

   protected CSBLOper createBL()
   {
      return new CSVoipCmdBL();
   }


   public Object clone()
   {
      // The clone keeps the hunt group indexes, connType, channels and DS1 physical reference of
      // this object.
      return new CSDsOneToVoipCmdData(this);
   }


   public int getHuntGroupIndex1()
   {
      return huntGroupIndex1;
   }


   public void setHuntGroupIndex1(int arg)
   {
      huntGroupIndex1 = arg;
   }


   public int getHuntGroupIndex2()
   {
      return huntGroupIndex2;
   }


   public void setHuntGroupIndex2(int arg)
   {
      huntGroupIndex2 = arg;
   }


   public int getHuntGroupIndex3()
   {
      return huntGroupIndex3;
   }


   public void setHuntGroupIndex3(int arg)
   {
      huntGroupIndex3 = arg;
   }
}
