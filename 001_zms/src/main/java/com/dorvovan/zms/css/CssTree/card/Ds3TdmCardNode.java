/*
 * Card node for a three-port DS3 TDM card that also holds DS1 channels nested under each DS3 port.
 * DS3 ports live in ds3Phys, indexed by port minus one. DS1 channels are not stored on the card;
 * they are handed to the DS3 port node they belong to, so a DS3 port must be added before its
 * channels. execute runs the action on the card and then over the DS3 array, and provisioning
 * state and interface lookups are answered from that same array.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDS3CardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.Ds3PhyNode;
import com.dorvovan.zms.css.CssTree.physical.Ds3TdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneChanNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public final class Ds3TdmCardNode extends CardNode
                           implements Ds3Card, DsOneCard
{
   public static final int MAX_DS3_PORTS = 3;
   
   public static final String NAME = "Ds3TdmCardNode";
   protected Ds3TdmPhyNode[] ds3Phys;
   /**
    * Leaves ds3Phys null, so only nodes built through create() can hold ports.
    */
   public Ds3TdmCardNode() {}
   
   protected Ds3TdmCardNode(int numLGs)
   {
      super(numLGs);
      ds3Phys = new Ds3TdmPhyNode[MAX_DS3_PORTS];
   }

   @Override
   public CardNode create()
   {
      return new Ds3TdmCardNode(MAX_DS3_PORTS);
   }

   @Override
   public String getNodeName()
   {
      return Ds3TdmCardNode.NAME;
   }

   @Override
   public int getDsOneLineType()
   {
      return 3;
   }

   @Override
   public void execute(NodeAction action)
   throws CSSException
   {
      super.execute(action);
      // Runs after the card's own action, so the card is handled before its DS3 ports.
      action.execute(ds3Phys);
   }
   
   public void addPhyNode(Ds3PhyNode ds3)
   {
      ds3.setParent(this);
      // Only Ds3TdmPhyNode instances are accepted; any other Ds3PhyNode throws ClassCastException.
      ds3Phys[ds3.port-1] = (Ds3TdmPhyNode)ds3;
   }

   public Ds3PhyNode getDs3PhyNode(int port)
   {
      return  ds3Phys[port - 1];
   }

   public Ds3PhyNode createDs3PhyNode()
   {
      return new Ds3TdmPhyNode();
   }

   public void addPhyNode(DsOnePhyNode dsOne)
   {
      DsOneChanNode chan = (DsOneChanNode)dsOne;
      chan.setParent(this);
      // The channel's port picks the DS3 node that receives it. If that DS3 port has not been
      // added, its entry is null and this throws NullPointerException.
      ds3Phys[chan.port -1].addDsOneChanNode(chan);
   }

   public DsOnePhyNode getDsOnePhyNode(int port, int subPort)
   {
      return ds3Phys[port-1].getDsOneChanNode(subPort);
   }

   public DsOnePhyNode createDsOnePhyNode(int port)
   {
      // port is not used; every channel is a plain DsOneChanNode.
      return new DsOneChanNode();
   }   


   @Override
   public CSEntityData createData()
   {
     ShelfHandle shelfHandle = createShelfHandle();
     int groupId = shelfHandle.getGroupId().getCurrentValue();

     DS3CardHandle handle = new DS3CardHandle(shelfHandle, groupId, this.slot);
      
      data = new CSDS3CardData(handle);
      data.createAllAttributes();

      return data;
   }
   
   // 2 when every DS3 port is provisioned, otherwise 1
   public short checkProvisionState()
   {
      short retValue = 2;
      for(int i = 0; i < ds3Phys.length; i++)
      {
         // A missing port ends the scan at once. For example, ports 1 and 2 provisioned and port 3
         // never added gives 1.
         if(ds3Phys[i] == null)
         {
            return 1;
         }
         if(!ds3Phys[i].isProvisioned())
         {
            retValue = 1;
            break;
         }
      }
      return retValue;
   }

   public PhyNode getPhyNode(int port, int ifType)
   {
      PhyNode phy = null;
      // Only ifType 30 maps to a DS3 port; any other value returns null.
      if(ifType == 30)
      {
        phy = ds3Phys[(port -1)];
      }

      return phy;           
   }
   
   public PhyNode getPhyNode(int ifIndex)
   {
      // Looks up by ifIndex across the DS3 ports using the shared CardNode search.
      return CardNode.searchPhyFromList(ds3Phys, ifIndex);
   }

   
}
