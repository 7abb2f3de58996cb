/*
 * Card node for the four-port DS3 uplink variant, whose data object is E3 or T3 depending on the
 * card's line type.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E3FUplinkAtm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T3FUplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSE3FUplinkAtm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST3FUplinkAtm4PortCardData;

public class Ds3FUpLinkCardNode extends Ds3UpLinkCardNode
{
   public final static int MAX_DS3_PORTS = 4;

   public final static String NAME = "Ds3FUpLinkCardNode";
   
   public Ds3FUpLinkCardNode() {}

   public String getNodeName()
   {
      return NAME;
   }

   protected Ds3FUpLinkCardNode(int numPhys)
   {
      super(numPhys);
   }

   public CardNode create()
   {
      // The number handed to the superclass is MAX_DS3_PORTS + 2, that is 6.
      return new Ds3FUpLinkCardNode(MAX_DS3_PORTS + 2);
   }
   
   public CSEntityData createData()
   {
     CardHandle handle = null;

     ShelfHandle shelfHandle = createShelfHandle();
     // The group id is read from the shelf handle's current value, so the card handle takes the
     // shelf's group.
     int groupId = shelfHandle.getGroupId().getCurrentValue();

      // line type 6 is E3, 7 is T3
      if(cardLineType == 6)
      {
        handle = new E3FUplinkAtm4PortCardHandle(shelfHandle,
                                             groupId, slot);
        data = new CSE3FUplinkAtm4PortCardData((E3FUplinkAtm4PortCardHandle)handle);
      }
      else if(cardLineType == 7)
      {
         handle = new T3FUplinkAtm4PortCardHandle(shelfHandle,
            groupId, slot);
    			data = new CST3FUplinkAtm4PortCardData((T3FUplinkAtm4PortCardHandle)handle);
      }
      // For any other line type neither branch runs, so data keeps whatever it held before and
      // createAllAttributes is called on that.
      data.createAllAttributes();

      return data;
   }
}
