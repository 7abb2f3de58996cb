/*
 * Turns parsed card configuration records into card tree nodes for config sync. A static table,
 * built once when the class loads, maps each numeric card type to a prototype node. createCardNode
 * looks up that prototype, asks it for a fresh instance through create(), and copies the record's
 * shelf, slot, action, attributes, line type, card type and group id into the new node. For a
 * fixed set of card types it first polls the device over SNMP for a card subtype, and that subtype
 * decides the node's interface type. The other factory methods build relay, card-group,
 * card-group-entry and RPR config nodes straight from their inputs, without the table.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.CSSExceptionHandler;
import com.dorvovan.zms.css.CssParser.card.CardExternalRelayRecord;
import com.dorvovan.zms.css.CssParser.card.CardRecord;
import com.dorvovan.zms.css.CssParser.card.RprConfigRecord;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.Hashtable;

public class CardNodeFactory
{
   /**
    * Private and only read, through get in createCardNode. The prototypes it holds are never
    * handed out; they are only used to make new instances, so one prototype serves every record of
    * its type.
    */
   private static final Hashtable CARD_TYPE_MAPPING = initCardDorvovanTypeMapping();

   /**
    * Initialize the mapping between dorvovan defined card type value and
    * proper CardNode type that needs to be created.
    *
    */
   public static final Hashtable initCardDorvovanTypeMapping()
   {
      // Each call builds a new table, and only the call from the static field initializer fills
      // CARD_TYPE_MAPPING. Keys are the values of CardRecord.getCardDorvovanType(), boxed as
      // Integer because Hashtable needs object keys. Several numbers can share one node class; for
      // example 8, 15 and 16 all map to AtmTrnkCardNode.
      Hashtable cards = new Hashtable();
      
      cards.put(new Integer(11),
                            new AdslCardNode(24));
      
      cards.put(new Integer(8),
            new AtmTrnkCardNode());

      cards.put(new Integer(15),
            new AtmTrnkCardNode());

      cards.put(new Integer(16),
            new AtmTrnkCardNode());

      cards.put(new Integer(17),
            new DsOneAtmCardNode());

      cards.put(new Integer(9),
            new EtherCardNode());

      // Whether a prototype's constructor argument reaches the created node depends on that
      // class's create(). DSLCardNode.create(), for one, ignores its prototype and always builds
      // 48 ports.
      cards.put(new Integer(10),
      		new DSLCardNode());
      
      cards.put(new Integer(3),
                            new InfoServCardNode());
      
      cards.put(new Integer(5004),
            new AdslCardNode(24));

      cards.put(new Integer(5010),
            new AdslCardNode(24));
      
      cards.put(new Integer(5013),
            new AdslCardNode(24));

      cards.put(new Integer(5005),
            new AdslPotsCardNode(24));

      cards.put(new Integer(5020),
            new AdslCardNode(32));

      cards.put(new Integer(5022),
            new AdslCardNode(32));
      
      cards.put(new Integer(5021),
            new AdslPotsCardNode(32));
      
      cards.put(new Integer(5023),
            new AdslCardNode(32));

      cards.put(new Integer(5015),
            new AdslCardNode(32));

      cards.put(new Integer(5016),
            new AdslPotsCardNode(32));
      
      cards.put(new Integer(5017),
              new AdslCardNode(32));
      
      cards.put(new Integer(5009),
            new Ds3UpLinkCardNode());

      cards.put(new Integer(5109),
            new Ds3FUpLinkCardNode());

      cards.put(new Integer(5006),
      		new GSHDSLCardNode());
      
      cards.put(new Integer(5030),
            new GSHDSL4Wire24PortCardNode());
      
      cards.put(new Integer(5003),
            new MtacCardNode());

      cards.put(new Integer(5011),
            new Oc3UpLinkCardNode());

      cards.put(new Integer(5111),
            new Oc3FUpLinkCardNode());

      cards.put(new Integer(5002),
            new PotsCardNode(24));
      cards.put(new Integer(5008),
                            new PotsCardNode(24));
      cards.put(new Integer(5047),
			new PotsCardNode(48));
      cards.put(new Integer(5012),
            new MtacCardNode());

      cards.put(new Integer(6),
            new Ds3TdmCardNode());

      cards.put(new Integer(1001),
            new S100ACardNode());

      cards.put(new Integer(5),
            new VASPCardNode());

      cards.put(new Integer(18),
            new DsOneTdmCardNode());
      cards.put(new Integer(5201),
                            new ImaMalc100CardNode());
      cards.put(new Integer(5202),
                            new GshdslMalc100CardNode());
      cards.put(new Integer(5233),
    		  new IpMalc100CardNode());
      cards.put(new Integer(5236),
    		  new GigeMalc100CardNode());
      cards.put(new Integer(5336),
              new M100Adsl2PGigeCardNode());
      cards.put(new Integer(5339),
      	      new M100Adsl2PAnnexBCardNode());
      
      cards.put(new Integer(5025), 
                                          new UlcCardNode());
      
      cards.put(new Integer(8002), 
                                          new Zrg300CardNode());
      cards.put(new Integer(8001), 
              new Zrg500CardNode());
      cards.put(new Integer(8003), 
              new Zrg600CardNode());
      cards.put(new Integer(2003), 
              new Zrg700CardNode());
      cards.put(new Integer(8004), 
              new Zrg800CardNode());
      
      cards.put(new Integer(5026),
    		   new VdslCardNode());

      cards.put(new Integer(5029),
              new DsOneOc12GigEUpLinkCardNode());

      cards.put(new Integer(5035),
              new DsOneOc12GigEUpLinkCardNode());

      cards.put(new Integer(5041),
              new RprGigECardNode());
      
      // Key 5066 is put here and again further down. Hashtable.put replaces the earlier value, so
      // the later RprGigECardNode prototype is the one kept.
      cards.put(new Integer(5066),
    		  new RprGigECardNode());
    		  
      cards.put(new Integer(5090),
    		  new RprGigECardNode());

      cards.put(new Integer(5091),
    		  new RprGigECardNode());

      cards.put(new Integer(5031),
              new OltCardNode());

      cards.put(new Integer(5032),
    		  new MalcDsOneAtmCardNode());
      
      cards.put(new Integer(5231),
    		  new GshdslRaptor50CardNode());
      
      cards.put(new Integer(5036),
 		  new AdslPotsCardNode(48));
        
      cards.put(new Integer(5039),
		  new AdslPotsCardNode(48));
      
      cards.put(new Integer(5038),
 		  new AdslPotsCardNode(48));
     
      cards.put(new Integer(5065),
     		  new AdslPotsCardNode(48));
        
      cards.put(new Integer(5073),
           	  new AdslPotsCardNode(48));

	  cards.put(new Integer(5080),
            new AdslPotsCardNode(48));

	  cards.put(new Integer(5081),
			new AdslPotsCardNode(48));

      cards.put(new Integer(5034), 
                                            new MalcT1E1Ces12CardNode());
	  
      cards.put(new Integer(7001), 
		new ZEdge6200DsOneCardNode());
      
      cards.put(new Integer(7002), 
    		                          new ZEdge6200PotsCardNode());
      
      cards.put(new Integer(7003),
              new ZEdge6200PotsCardNode());

      
      cards.put(new Integer(5040),
    		  new MalcT1E1VGCardNode(32));
    		  
      cards.put(new Integer(5069),
		  new MalcGshdsl48PortCardNode(48));

      cards.put(new Integer(5049),
    		  new MalcUlcsCardNode());
      
      cards.put(new Integer(5066),
              new RprGigECardNode());
      
      cards.put(new Integer(5001),
              new ImaUpLinkCardNode());
      cards.put(new Integer(5101),
              new ImaFUpLinkCardNode());
      
      cards.put(new Integer(5014),
              new TdmImaUpLinkCardNode());
      cards.put(new Integer(5114),
              new TdmImaUpLinkCardNode());
      
      cards.put(new Integer(5064),
              new ReachDslCardNode(24));

      cards.put(new Integer(5070),
              new MalcDs3E3Atm4CardNode(4));
      
      cards.put(new Integer(5071),
    		  new NonAtmCardNode());

      cards.put(new Integer(5072),
              new MtacCardNode());
      
      cards.put(new Integer(5096),
              new MtacCardNode());
      
      cards.put(new Integer(5098),
              new MtacCardNode());
      
      cards.put(new Integer(5363),
              new MtacCardNode());
      cards.put(new Integer(5364),
              new MtacCardNode());
      cards.put(new Integer(5097),
              new MtacCardNode());
      
      cards.put(new Integer(5067), new Vdsl2CardNode());
      cards.put(new Integer(10210), new Mx24PortVdsl2PotsCardNode());
      cards.put(new Integer(10222), new Mx24PortVdsl2PotsCardNode());
      cards.put(new Integer(10220), new Mx24PortVdsl2PotsCardNode());
      cards.put(new Integer(10221), new Mx24PortVdsl2PotsCardNode());
      
      cards.put(new Integer(5077),new Xdsl17aCardNode());
      cards.put(new Integer(5068), new BondedCardNode(24));
      cards.put(new Integer(10214), new BondedCardNode(24));
      cards.put(new Integer(5074), new BondedCardNode(24));
      
      cards.put(new Integer(5076), new GponCardNode(1));

      cards.put(new Integer(10100), new MxUplink2Tg8gCardNode());
      cards.put(new Integer(10101), new MxUplink8gCardNode());
      cards.put(new Integer(10125), new MxUplink4gCardNode());
      cards.put(new Integer(10121), new MxUplink4gCopperCardNode());

      // BondedCardNode is also built with 24 elsewhere, so one class can back several types with
      // different prototype arguments.
      cards.put(new Integer(10200), new BondedCardNode());
      cards.put(new Integer(10207), new BondedCardNode());
      cards.put(new Integer(10201), new GponCardNode(4));
	  cards.put(new Integer(10205), new GponCardNode(4));

      cards.put(new Integer(10203), new GponCardNode(8));
      
      cards.put(new Integer(10202), new AdslPotsCardNode(48));
      cards.put(new Integer(10206), new AdslPotsCardNode(48));
      
      cards.put(new Integer(10208), new BondedCardNode(24));
      cards.put(new Integer(5240), new GigeMalc100CardNode());
      cards.put(new Integer(5340), new M100Adsl2PGigeCardNode());
      
      cards.put(new Integer(5242), new BondedCardNode());
      
      cards.put(new Integer(10300), new MX_1U_CardNode());
      cards.put(new Integer(10400), new MX_1U_CardNode());
      cards.put(new Integer(10500), new MX_1U_CardNode());
      cards.put(new Integer(5082), new MalcT1E1Pwe24CardNode());
      cards.put(new Integer(10215), new MxT1E1Pwe24CardNode());
      
      cards.put(new Integer(10216), new BondedCardNode());
      
      cards.put(new Integer(10212), new AdslPotsCardNode(72));
      cards.put(new Integer(10225), new AdslPotsCardNode(72));
      
      cards.put(new Integer(10209), new PotsCardNode(72));
      
      return cards;
   }

   /**
    * creates specific (subclass) instance of CardNode which is
    * based on config-card - card-type value passed inthe arguments
    *
    *
    * @param cso
    * @param record instance of card
    * @return the new CardNode
    */
   public static final CardNode createCardNode(ActionOper cso,
                                               CardRecord record)
      throws CSSException
   {
      CardNode node = null;
      int cardSubType = 1;

      // Only these card types have their interface type read from the device. Every other type
      // keeps cardSubType at 1, which later means "use the card type itself". The poll runs before
      // the table lookup, so a listed type with no table entry still costs one SNMP request before
      // it is rejected.
      if (record.getCardDorvovanType() == 5040
            || record.getCardDorvovanType() == 5049
            || record.getCardDorvovanType() == 5064
            || record.getCardDorvovanType() == 5074
            || record.getCardDorvovanType() == 10208
            || record.getCardDorvovanType() == 7101
            || record.getCardDorvovanType() == 10300
            || record.getCardDorvovanType() == 10400
            || record.getCardDorvovanType() == 10500)
      {  
         cardSubType = getCardSubType(cso, record);
      }

      // get returns the shared prototype, or null for a type with no entry.
      node = (CardNode) CARD_TYPE_MAPPING.get(new Integer(record
            .getCardDorvovanType()));

      // An unmapped card type is traced and its record is dropped as invalid.
      if (node == null)
      {
         Debug.trace("ConfigSyncService", 1, 
               "-------card type "
                     + record.getCardDorvovanType()
                     + " is not supported in this version of ZMS");
         throw CSSExceptionHandler.createInvalidException(record);
      }
      
      // create a new instance copy from the frame work
      node = node.create();
      // Every field is set on the fresh instance, so nothing done here changes the prototype held
      // in the table.
      node.shelf = record.getShelf();
      node.slot = record.getSlot();
      node.action = record.getAction();
      node.attrs = record.getAttrs();
      node.cardLineType = record.getCardLineType();
      node.cardDorvovanType = record.getCardDorvovanType();
      node.cgId = record.getCgId();
      // 1 is both the default and what getCardSubType returns on any failure, so that value falls
      // back to the card type. For example, type 5040 with a poll answering 3 gets interface type
      // 3, while a failed poll or an answer of 1 gives 5040.
      if (cardSubType == 1) 
      {
         node.cardInterfaceType = node.cardDorvovanType;
      } else 
      {
         node.cardInterfaceType = cardSubType;
      }
      // Matched by name string rather than by class, so only nodes whose getNodeName() returns
      // exactly this text take this path. The cast assumes every such node is an AdslPotsCardNode,
      // and the value it returns replaces any interface type chosen above.
      if (node.getNodeName().equals("AdslPotsCardNode")) {
          AdslPotsCardNode adslPotsNode = (AdslPotsCardNode)node;
          node.cardInterfaceType = adslPotsNode.getCardSubType();
      }

      return node;
   }

   /**
    * creates specific (subclass) instance of CardExternalRelayNode
    * @param record - card-external-relay record
    * @return CardExternalRelayNode
    */
   public static final CardExternalRelayNode createCardExternalRelayNode(CardExternalRelayRecord record)
   {
      // No type table is used here; every relay record yields a plain CardExternalRelayNode
      // carrying the record's shelf, slot, relay id, action and attributes.
      CardExternalRelayNode node = null;

      // create a new instance copy from the frame work
      node = new CardExternalRelayNode();
      node.shelf = record.getShelf();
      node.slot = record.getSlot();
      node.setRelayId(record.getRelayId());
      node.action = record.getAction();
      node.attrs = record.getAttrs();

      return node;
  	}

   /**
    * creates CardGroupNode (for RPR cards)
    * @param cgId
    * @return CardGroupNode
    */
   public static final CardGroupNode createCardGroupNode(int cgId)
   {
      // Group nodes are always ADD with no attributes, so only the group id tells them apart.
      CardGroupNode node = null;

      // create a new instance copy from the frame work
      node = new CardGroupNode();
      node.cgId = cgId;
      node.action = ZMSRequestTypes.ADD;
      node.attrs = null;

      return node;
  	}

   /**
    * creates CardGroupEntryNode (for RPR cards)
    * @param cNode
    * @return CardGroupEntryNode
    */
   public static final CardGroupEntryNode createCardGroupEntryNode(CardNode cNode)
   {
	   // Ties a card to its group by copying slot, shelf, group id and attributes from the card
	   // node, but always uses ADD whatever action the card node carries.
	   CardGroupEntryNode node = null;

	      // create a new instance copy from the frame work
	      node = new CardGroupEntryNode();
	      node.slot = cNode.slot;
	      node.shelf = cNode.shelf;
	      node.action = ZMSRequestTypes.ADD;
	      node.cgId = cNode.cgId;
	      node.attrs = cNode.attrs;

	      return node;
   }
   
   /**
    * creates RprConfigNode 
    * @param record - RPR config-record
    * @return RprConfigNode
    */
   public static final RprConfigNode createRprConfigNode(RprConfigRecord record)
   {
	   // Keyed by shelf, slot and ifIndex from the record; action and attributes are taken as
	   // given.
	   RprConfigNode node = null;

	      // create a new instance copy from the frame work
	      node = new RprConfigNode();
	      node.shelf = record.getShelf(); 
	      node.slot = record.getSlot();
	      node.ifIndex = record.getIfIndex();
	      node.action = record.getAction();
	      node.attrs = record.getAttrs();

	      return node;
   }
   
   /**
    * Reads the card's subtype with a single SNMPv1 get and returns 1 unless a value arrives
    * without error. Every failure path returns 1 and is traced: a null reply, a nonzero error
    * code, or any exception such as a missing MIB node, an unreachable device or a reply that is
    * not an SnmpInt.
    */
   public static int getCardSubType(ActionOper cso, CardRecord record) 
   {  
      int cardSubType = 1;
      String cardInterfaceTypeOID = null;
      try {
         MibOperations mibOper = MibCache.getMibs();

         // The OID is the numbered OID of the cardSubType MIB node followed by .1 and the slot;
         // slot 4, for example, gives that OID plus .1.4. The record's shelf is not part of it.
         cardInterfaceTypeOID = mibOper.getMibNode("cardSubType")
                         .getNumberedOIDString() + ".1." + record.getSlot();

         // Host and community come from the device data of the update reached through cso. If any
         // link in that chain is null, the exception is caught below and 1 is returned.
         CSDeviceData deviceData = cso.getBaseOper().getUpdate().getDeviceData();

         //create a new SnmpTarget
         SnmpTarget mgmt = new SnmpTarget();

         // Set the required Standard SNMPv1 Session Parameters
         mgmt.setTargetHost(deviceData.getDeviceIP().getCurrentValue());
         mgmt.setCommunity(deviceData.getPrefCommName().getCurrentValue());
         // Standard SNMP agent port.
         mgmt.setTargetPort(161);

         mgmt.addObjectID(cardInterfaceTypeOID);
         SnmpInt value = (SnmpInt)mgmt.snmpGetVariable();

         if (value != null) 
         {
            // An error code of 0 means the agent returned the value. Any other code leaves
            // cardSubType at 1.
            if(((SnmpVar)value).getError() == 0) {
               cardSubType = value.intValue();
               Debug.trace("ConfigSyncService",
                               2,
                               deviceData.getDeviceIP().getCurrentValue()
                               + ": get cardSubType.1." + record.getSlot() 
                               + " = " + cardSubType);
                   } else 
                   {
                Debug.trace("ConfigSyncService",
                         2,
                         ": get cardSubType.1." + record.getSlot() 
                         + " = " + "Error code ("
                         + ((SnmpVar)value).getError() + ") returned.");
                   }
         } else 
         {
            Debug.trace("ConfigSyncService",
                   2,
                   "get: cardSubType.1." + record.getSlot() 
                   + " = NULL");
         }
      } catch (Exception e) 
      {
         Debug.trace("ConfigSyncService",
                             2,
                             e + " occurred in CardNodeFactory.getCardSubType while polling cardSubType.1." 
                             + record.getSlot());
      }
      return cardSubType;
   }

}
