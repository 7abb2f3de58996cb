/*
 * Models a VDSL2 splitter card whose VDSL phy nodes sit in a fixed 24-slot array indexed by port
 * minus one. Nodes are placed by port, and a later DSL node merges its attributes into the VDSL
 * node already on its port. The card is provisioned only when every slot is filled and
 * provisioned.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter600CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter600CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

public class MxVdsl2Splitter600CardNode extends XdslCardNode implements
      VdslCard
{
   /**
    * Leaves the array unset; create() builds cards through the sized constructor instead.
    */
   protected MxVdsl2Splitter600CardNode()
   {
      vdslPhys = null;
   }

   /**
    * numPorts reaches only the parent; the array is always MAX_PHY_PORTS long.
    */
   protected MxVdsl2Splitter600CardNode(int numPorts)
   {
      super(numPorts);
      vdslPhys = new VdslPhyNode[MAX_PHY_PORTS];
   }

   @Override
   public CardNode create()
   {
      MxVdsl2Splitter600CardNode mxCard = new MxVdsl2Splitter600CardNode(
            MAX_PHY_PORTS);
      return (CardNode) mxCard;
   }

   @Override
   public String getNodeName()
   {
      return NAME;
   }

   public void execute(NodeAction action) throws CSSException
   {
      super.execute(action);
      // The array is passed whole, empty slots included.
      action.execute(vdslPhys);
   }

   /**
    * Port 5 lands in index 4, and any node already on that port is replaced. A port outside 1 to
    * 24 throws ArrayIndexOutOfBoundsException.
    */
   public final void addPhyNode(VdslPhyNode phy)
   {
      phy.setParent(this);
      vdslPhys[phy.port - 1] = phy;
   }

   /**
    * The VDSL node for the same port must be added first, otherwise the slot is null and this
    * throws NullPointerException.
    */
   public final void addPhyNode(DSLPhyNode phy)
   {
      vdslPhys[phy.port - 1].attrs.putAll(phy.attrs);
   }
   public final VdslPhyNode getVdslPhyNode(int port)
   {
      return vdslPhys[port - 1];
   }

   /**
    * ifType is ignored; the node on that port, or null, comes back.
    */
   public XdslPhyNode getXdslPhy(int port, int ifType)
   {
      return vdslPhys[port - 1];
   }

   @Override
   public CSEntityData createData()
   {
      ShelfHandle shelfHandle = createShelfHandle();
      int groupId = shelfHandle.getGroupId().getCurrentValue();
      MxVdsl2Splitter600CardHandle handle = new MxVdsl2Splitter600CardHandle(
            shelfHandle, groupId, slot);
      data = new CSMxVdsl2Splitter600CardData(
            handle);
      data.createAllAttributes();
      return data;
   }

   /**
    * The first empty or unprovisioned slot stops the loop with 1. So 23 provisioned ports plus one
    * empty slot reports 1.
    */
   @Override
   public short checkProvisionState()
   {
      // 2 = provisioned, 1 = not provisioned
      short retValue = 2;
      for (int i = 0; i < vdslPhys.length; i++)
      {
         if (vdslPhys[i] == null)
         {
            retValue = 1;
            break;
         }
         if (!vdslPhys[i].isProvisioned())
         {
            retValue = 1;
            break;
         }
      }
      return retValue;
   }
   
   public PhyNode getPhyNode(int port, int ifType)
   {
      return vdslPhys[port - 1];
   }
   
   public PhyNode getPhyNode(int ifIndex)
   {
      return super.searchPhyFromList(vdslPhys, ifIndex);
   }
   public final static String NAME = "MxVdsl2Splitter600CardNode";
   public static final int MAX_PHY_PORTS = 24;

   public VdslPhyNode[] vdslPhys;
}
