/*
 * Models a bonded or non-ATM line card in the sync tree and turns its interface records and card
 * type into config-sync data objects. getNodeName and createData both branch on cardDorvovanType,
 * which must hold one of the eight recognised codes before createData runs, or it returns null.
 * addPhyNode classifies each interface record by ifType and either builds a BondedPhyNode with a
 * physical object type or hands the record to the parent class. createData depends on
 * createShelfHandle, so the parent device node's data must already exist when it is called.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcGshdslBondedCardHandle;
import com.dorvovan.zms.common.handles.MalcT1E1BondedCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthCardHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthSingleWideCardHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthSscsfpCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedGshdslCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxT1E1BondedCardHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP170CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcGshdslBondedCardData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1BondedCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthSingleWideCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthSscsfpCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedGshdslCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1BondedCardData;
import com.dorvovan.zms.cs.CsData.xps.CSRaptorXP170CardData;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;

/**
 * The card node, this is bonded card.
 * 
 */
public class BondedCardNode extends NonAtmCardNode
{
	/**
	 * Port capacity that the no-argument constructor, and so create(), passes to the parent
	 * constructor.
	 */
	private static final int NUM_PORTS = 48;
    
    public BondedCardNode()
    {
        this(NUM_PORTS);
    }
          
    /**
     * Lets subclasses choose their own port capacity instead of the 48 default.
     */
    protected BondedCardNode(int numPorts)
    {
        super(numPorts);
    }
         
	/**
	 * Factory for a fresh node of this class; it always uses the 48-port default, so a subclass
	 * that needs another size must override it.
	 */
	public CardNode create()
	{
		return new BondedCardNode();
	}

	public String getNodeName()
	{
		// Maps the card type code to a node name; any code not listed, including the value 1 left
		// by CardNode.init, falls through to NonAtmCardNode.
		switch(cardDorvovanType){
			case 5074:	
                return "MalcGshdslBondedCardNode";
			case 5068:	
                return "MalcT1E1BondedCardNode";
			case 10208:	
                return "MxBondedGshdslCardNode";
			case 10214:	
                return "MxT1E1BondedCardNode";
			case 5242:	
                return "RaptorXp170CardNode";
            case 10200     :
                return "MxActiveEth20CardNode";
            case 10216 :
                return "MxActiveEth20SscsfpCardNode";
            case 10207     :
                return "MxActiveEth20SingleWideCardNode";
			}
		
		return "NonAtmCardNode";
	}

	public void addPhyNode(InterfaceRecord record)
	{
		// Stays null unless a case below picks a bonded object type; null sends the record to the
		// parent's handling.
		String objType=null;
        int ifType = record.getIfType();
        switch(ifType)
        {
            // Ethernet port: it gets the Ether_Physical type only when the interface one layer up
            // is a LAG (ifType 161); a standalone port or a failed lookup leaves objType null and
            // goes to the parent.
            case 6:
                try
                {
                    // Check if the port is in a LAG
                    long hiIfIndex = getDeviceNode().getHigherLayer( record.ifIndex );
                    IfTranslateRecord ifTran = getDeviceNode().getIfTranslate(hiIfIndex);
                    if( ifTran != null && ifTran.getIfType() == 161 )
                        objType = "Ether_Physical";
                }
                catch( SyntaxException e )
                {
                    Debug.trace("ConfigSyncService", 1, "Unable to determine if ethernet port "+record.getIfIndex()+" is in a LinkAgg group." );
                }
            break;

            // T1/E1 port: the card's line type attribute decides the framing, with the string "2"
            // giving E1 and any other value T1.
            case 18:
            // Throws NullPointerException if the dorvovanSysCardLineType attribute was never set
            // before this port is added.
            String lineTypeStr = (String)attrs.get("dorvovanSysCardLineType");
			if (lineTypeStr.equals(String.valueOf(2)))
                objType = "BondedE1_Physical";
            else
                objType = "BondedT1_Physical";
            break;

            // Bonded DSL port, mapped straight to its object type with no extra lookup.
            case 169:
                objType = "BondedDsl_Physical";
            break;

            default: 
                break;
        }
       
        if( objType == null )
        {
            super.addPhyNode( record );
        }
        else
        {
            // Builds the bonded node, copies the record's fields into it through PhyNodeFactory,
            // then passes it to the node-taking addPhyNode overload to be stored.
            BondedPhyNode node = new BondedPhyNode(objType);
		    PhyNodeFactory.copyFromRecordToNode(record,node);
		    addPhyNode(node);
        }
    }
    

	/**
 	 * creates CSEntityData object for this card.
	 * @return CSEntityData for this card.
	 */	
	public CSEntityData createData()
	{
        // first create the shelf handle
       
        ShelfHandle shelfH=createShelfHandle();
        // The group id comes from the shelf handle, which copies it from the device handle, so
        // every card handle shares the device's group.
        int groupId = shelfH.getGroupId().getCurrentValue();
			
		// Picks the handle and data classes that match the card type; each handle is built from
		// the same shelf handle, group id and slot.
		switch(cardDorvovanType){
			case 5074:	
		        MalcGshdslBondedCardHandle handle1 = new MalcGshdslBondedCardHandle(shelfH,groupId,slot);	
				data = new CSMalcGshdslBondedCardData(handle1);
				break;
			case 5068:	
		        MalcT1E1BondedCardHandle handle2 = new MalcT1E1BondedCardHandle(shelfH,groupId,slot);	
				data = new CSMalcT1E1BondedCardData(handle2);
				break;

			case 10208:	
		        MxBondedGshdslCardHandle handle3 = new MxBondedGshdslCardHandle(shelfH,groupId,slot);
				data = new CSMxBondedGshdslCardData(handle3);
				break;

			case 10214:	
		        MxT1E1BondedCardHandle handle4 = new MxT1E1BondedCardHandle(shelfH,groupId,slot);
				data = new CSMxT1E1BondedCardData(handle4);
				break;

			case 5242:	
		        RaptorXP170CardHandle hRX170 = new RaptorXP170CardHandle(shelfH,groupId,slot);
				data = new CSRaptorXP170CardData(hRX170);
				break;
            case 10200     :
			        Mx20ActiveEthCardHandle handle5 = new Mx20ActiveEthCardHandle(shelfH,groupId,slot);	
					data = new CSMx20ActiveEthCardData(handle5);
				break;

            case 10216     :
			        Mx20ActiveEthSscsfpCardHandle handle6 = new Mx20ActiveEthSscsfpCardHandle(shelfH,groupId,slot);	
					data = new CSMx20ActiveEthSscsfpCardData(handle6);
				break;

            case 10207     :
			        Mx20ActiveEthSingleWideCardHandle handle7 = new Mx20ActiveEthSingleWideCardHandle(shelfH,groupId,slot);	
					data = new CSMx20ActiveEthSingleWideCardData(handle7);
				break;
			default:
		        // Unrecognised type: returns null and leaves the data field unchanged, so callers
		        // must check for null before using the result.
		        Debug.trace("ConfigSyncService", 1, "NonAtmCardNode: createData called before cardDorvovanTypeSet");
				return null;
        }
        // Attributes are created only after a known type was matched, since the default branch has
        // already returned.
        data.createAllAttributes();
		return data;
	}

};
