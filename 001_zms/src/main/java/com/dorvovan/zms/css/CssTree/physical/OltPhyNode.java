package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.OltPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOltPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class OltPhyNode extends PhyNode 
{
   public static final String NODE_NAME = "OltPhyNode";
   public static final String CLASSNAME = "OltPhyNode";
   /**
    * Sub ports 1 through 32 map to array slots 0 through 31.
    */
   public static final int MAX_NUM_OLTONU = 32;
   // -------------------------------------
   // Data section
   // -------------------------------------

   // Node data
   protected OltOnuPhyNode[] oltOnuPhys = new OltOnuPhyNode[MAX_NUM_OLTONU];

   // -------------------------------------
   // Method section
   // -------------------------------------

   /**
    * Get the name of this node type.
    */
   public String getNodeName()
   {
      return NODE_NAME;
   }

   /**
    *Execute the given NodeAction, press this operator to the entire tree
    */
   public void execute(NodeAction action) throws CSSException
   {
      Debug.trace("ConfigSyncService", 3, "OltPhyNode execute(NodeAction action) ");
      action.execute(this);
      // The whole array, null slots included, goes to the action as one call after this node.
      action.execute(oltOnuPhys);

   }

   /**
    * Add an OLT ONU physical node at the slot given by its sub port.
    *@param phy the OLT ONU physical node
    */
   public void addOltOnuNode(OltOnuPhyNode phy)
   {
      phy.setParent(this);
      // subPort is 1-based; a value of 0 or above 32 throws ArrayIndexOutOfBoundsException, and a
      // repeated sub port replaces the earlier node.
      oltOnuPhys[phy.subPort - 1] = phy;
   }

   public OltOnuPhyNode getOltOnuPhyNode(int subPort)
   {
      return oltOnuPhys[subPort - 1];
   }

   public final CSEntityData createData()
   {
      CardHandle cardHandle = (CardHandle)parent.data.getHandle();
      OltPhysicalHandle handle = new OltPhysicalHandle();

      handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
      handle.setParentHandle(cardHandle);
      data = new CSOltPhysicalData(handle);
      data.createAllAttributes();
      return data;
   }

   public OltOnuPhyNode[] getOltOnuPhys()
   {
      return oltOnuPhys;
   }

   /**
    * Provisioned only if this node has an interface index and every
    * OLT ONU slot holds a provisioned node.
    */
   public final boolean isProvisioned()
   {
      boolean retValue = true;
      // Any empty slot or unprovisioned ONU makes the whole OLT unprovisioned, so all 32 slots
      // must be filled.
      for (int i = 0; i < oltOnuPhys.length; i++)
      {
         if (oltOnuPhys[i] == null || !oltOnuPhys[i].isProvisioned())
         {
            retValue = false;
            break;
         }		 
      }
      // A negative ifIndex also counts as unprovisioned.
      return (ifIndex >= 0 && retValue);
   }
}
