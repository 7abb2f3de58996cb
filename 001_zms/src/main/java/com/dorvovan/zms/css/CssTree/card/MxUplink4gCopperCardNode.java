/*
 * Models a copper uplink card whose non-ATM physical interface nodes live in one list. The list is
 * filled from interface records, searched by port or ifIndex, passed to actions after the card,
 * and read for the provisioning state. An ifType 6 record becomes a bonded node when its
 * higher-layer entry on the device has ifType 161. Any other record becomes a plain node, or is
 * dropped when no object type exists for it. Port 1 lookups may instead return the serial or AAL5
 * proxy nodes kept by the parent class.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxUplink4gCopperCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxUplink4gCopperCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MxUplink4gCopperCardNode extends UpLinkCardNode implements NonAtmCard
{
   public MxUplink4gCopperCardNode()
   {
      this(NUM_PORTS);
   }

   protected MxUplink4gCopperCardNode(int numPorts)
   {
      super(numPorts);
   }

   /**
    * Returns a new empty card of this type sized to NUM_PORTS; nothing is copied from this
    * instance.
    */
   public CardNode create()
   {
      MxUplink4gCopperCardNode node = new MxUplink4gCopperCardNode(NUM_PORTS);
      return (CardNode) node;
   }

   public String getNodeName()
   {
      return NAME;
   }

   /**
    * The handle combines the shelf handle, that shelf's current group id and the inherited slot.
    * The data object is kept in the inherited data field and has its attributes created before it
    * is returned.
    */
   public CSEntityData createData()
   {
      ShelfHandle shelfHandle = createShelfHandle();
      int groupId = shelfHandle.getGroupId().getCurrentValue();
      MxUplink4gCopperCardHandle handle = new MxUplink4gCopperCardHandle(shelfHandle,
            groupId, slot);
      data = new CSMxUplink4gCopperCardData(handle);
      data.createAllAttributes();
      return data;
   }

   /**
    * The card handles the action before its phy list does.
    */
   public void execute(NodeAction action) throws CSSException
   {
      super.execute(action);
      action.execute(phyList);
   }
   
   /**
    * Sets the parent link, then appends without checking for duplicates. The first node appended
    * is the one checkProvisionState inspects.
    */
   public void addPhyNode(NonAtmPhyNode phyNode)
   {
      phyNode.setParent(this);
      phyList.add(phyNode);
   }

   public PhyNode getPhyNode(int port, int ifType)
   {
      return getPhyNode(port, ifType, 0, 0);
   }

   /**
    * Defaults subPort to 0, so only nodes without a subport can be found this way.
    */
   public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
   {
      return getPhyNode(port, ifType, ifTypeExt, 0);
   }
   
   public PhyNode getPhyNode(int port, int ifType, int ifTypeExt, int subPort)
   {
      // port 1 also carries the serial interface and the AAL5 proxy
      if (port == 1)
      {
         if (ifType == 33)
         {
            return rs232;
         }
         else if (ifType == 53
               && ifTypeExt == 2)
         {
            return aal5Proxy;
         }
      }
      // Covers ports other than 1, and port 1 for any other type, e.g. ifType 53 with ifTypeExt 1.
      // All four keys must match; the first match in insertion order wins, or null is returned.
      Iterator it = phyList.iterator();
      while (it.hasNext())
      {
         PhyNode phy = (PhyNode) it.next();
         if (phy.port == port && phy.subPort == subPort && phy.ifType == ifType
               && phy.ifTypeExt == ifTypeExt)
         {
            return phy;
         }
      }
      return null;
   }
   
   /**
    * The local list is searched first; the parent class is only a fallback.
    */
   public PhyNode getPhyNode(int ifIndex)
   {
      Iterator it = phyList.iterator();
      while(it.hasNext())
      {
         PhyNode phy = (PhyNode)it.next();
         if(phy.ifIndex == ifIndex)
         {
            return phy;
         }
      }
      return super.getPhyNode(ifIndex);
   }
   
   public void addPhyNode(InterfaceRecord record)
   {    
      // Stays null unless the bonded check below succeeds, which routes the record to the plain
      // path.
      String objType = null;
      switch(record.getIfType())
      {
      case 6:
         try
         {
            // an ethernet port under a link aggregation interface is bonded
            long hiIfIndex = getDeviceNode().getHigherLayer(record.ifIndex);
            IfTranslateRecord ifTran = getDeviceNode().getIfTranslate(hiIfIndex);
            if(ifTran != null)
            {
               if(ifTran.getIfType() == 161)
               {
                  objType = "Ether_Physical";
               }
            }
         }
         catch(SyntaxException e)
         {
            /*
             * This is not a critical issue as we will just treat the card as 
             * a standard ethernet card.
             */
            Debug.trace("ConfigSyncService", 1, "Unable to determine if ethernet port " + record.getIfIndex() + " is in a LinkAgg group.");
         }
      }
      if(objType == null)
      {
         objType = NonAtmPhyNode.getObjectType(record.getIfType(), 
                  record.getIfTypeExt());
         // A null object type means the record is skipped entirely.
         if (objType != null)
         {
            NonAtmPhyNode phyNode = new NonAtmPhyNode(objType);
            PhyNodeFactory.copyFromRecordToNode(record, phyNode);
            addPhyNode(phyNode);
         }
      }
      else
      {
         // A BondedPhyNode goes through the NonAtmPhyNode overload, getting the same parent link
         // and list position.
         BondedPhyNode phyNode = new BondedPhyNode(objType);
         PhyNodeFactory.copyFromRecordToNode(record, phyNode);
         addPhyNode(phyNode);
      }
   }

   /**
    * Reads only the first listed node: 2 when it is provisioned, otherwise 1. An empty list also
    * yields 1.
    */
   public short checkProvisionState()
   {
      // 2 = provisioned, 1 = not provisioned
      short retValue = 2;
      if (phyList.size() > 0)
      {
         PhyNode phyNode = (PhyNode) phyList.get(0);
         retValue = phyNode.isProvisioned() ? (short) 2 : (short) 1;
      }
      else
      {
         retValue = 1;
      }
      return retValue;
   }
   /**
    * Handed to the parent constructor by both the default constructor and create().
    */
   private final static int NUM_PORTS = 13;
   public final static String NAME = "MxUplink4gCopperCardNode";
   /**
    * Backs every add, lookup, execute and provisioning call; a new card always starts with it
    * empty.
    */
   List phyList = new LinkedList();
}
