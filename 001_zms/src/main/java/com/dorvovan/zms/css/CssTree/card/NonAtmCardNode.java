package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ActiveEth10CardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.RprFastGigeCardHandle;
import com.dorvovan.zms.common.handles.RprFastGigeNtCardHandle;
import com.dorvovan.zms.common.handles.RprGigECardHandle;
import com.dorvovan.zms.common.handles.RprGigEG2CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP170CardHandle;
import com.dorvovan.zms.cs.CsData.CSActiveEth10CardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeCardData;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeNtCardData;
import com.dorvovan.zms.cs.CsData.CSRprGigECardData;
import com.dorvovan.zms.cs.CsData.CSRprGigEG2CardData;
import com.dorvovan.zms.cs.CsData.xps.CSRaptorXP170CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents a logical representation of a non atm card.
 * 
 * 
 */
public class NonAtmCardNode extends CardNode implements NonAtmCard{
	/**
	 * The no-argument form builds a card with 48 ports; subclasses pass their own count through
	 * the protected constructor.
	 */
	public NonAtmCardNode(){
		this(48);
	}
	
	protected NonAtmCardNode(int numPorts){
		super(numPorts);
	}
	
	/**
	 * invoke action against the NonAtmCard
	 * @param action action to be executed
	 */
	public void execute(NodeAction action) throws CSSException {
		// The card itself is visited first, then every phy node in the list, then the RPR
		// configuration when one is attached.
		super.execute(action);
		action.execute(phyList);
		if(rprConfig != null){
			rprConfig.execute(action);
			}
	}
	/**
	 * create a empty non atm card.
	 * @return the created the card
	 */
	public CardNode create(){
		return new NonAtmCardNode();
	}
	
	/**
	 * create data to be populated into CurrentState for this card
	 * @return the CSEntityData of the CSEntityData for this node.
	 */
	public CSEntityData createData(){
		// The shelf handle is built before the switch because every card type below needs it and
		// its group id.
		ShelfHandle shelfH = createShelfHandle();
		int groupId = shelfH.getGroupId().getCurrentValue();
		
		CardHandle cardH;
		// Only these card types produce data; any other value of cardDorvovanType yields null and
		// nothing is stored in data.
		switch(cardDorvovanType){
		case 5041:
			cardH = new RprGigECardHandle(shelfH,groupId,slot);
			data = new CSRprGigECardData((RprGigECardHandle)cardH);
			break;
		case 5066:
			cardH = new RprGigEG2CardHandle(shelfH,groupId,slot);
			data = new CSRprGigEG2CardData((RprGigEG2CardHandle)cardH);
		    break;
		case 5090:
			cardH = new RprFastGigeCardHandle(shelfH,groupId,slot);
			data = new CSRprFastGigeCardData((RprFastGigeCardHandle)cardH);
		    break;
		case 5091:
			cardH = new RprFastGigeNtCardHandle(shelfH,groupId,slot);
			data = new CSRprFastGigeNtCardData((RprFastGigeNtCardHandle)cardH);
		    break;
		case 5071:
			cardH = new ActiveEth10CardHandle(shelfH,groupId,slot);
			data = new CSActiveEth10CardData((ActiveEth10CardHandle)cardH);
		    break;
		case 5242:
			cardH = new RaptorXP170CardHandle(shelfH,groupId,slot);
			data = new CSRaptorXP170CardData((RaptorXP170CardHandle)cardH);
			break;
		default:
			Debug.trace("ConfigSyncService", 1, 
		                "NonAtmCardNode: createData called before cardDorvovanTypeSet");
			// Callers must handle a null return, which also leaves any earlier value of data in
			// place.
			return null;
		}
		// Attributes are created only after data has been set by one of the cases above.
		data.createAllAttributes();
		return data;
	}
	
	/**
	 * add a phy node to the card. 
	 * @param phyNode a NonAtmPhyNode to be added to the list of phyList linked to the card.
	 */ 
	public void addPhyNode(NonAtmPhyNode phyNode){
		// The parent is set before the node joins the list so that it is already linked when the
		// list is walked.
		phyNode.setParent(this);
		phyList.add(phyNode);
	}
	
	
	/**
	 * create a phy node and add it to the phyNode list of this card.
	 * Nothing is added when the interface type has no matching object type.
	 *
	 * @param phyRec interface record
	 */ 

	public void addPhyNode(InterfaceRecord phyRec)
	{
		// A null name means the interface type and extension have no matching phy node type, and
		// the record is dropped.
		String nodeName = NonAtmPhyNode.getObjectType(phyRec.getIfType(), phyRec.getIfTypeExt());
	
	
		if ( nodeName != null)
		{			
			NonAtmPhyNode phyNode = new NonAtmPhyNode(nodeName);
			PhyNodeFactory.copyFromRecordToNode(phyRec, phyNode);
			addPhyNode(phyNode);
		}
	}
	/**
	 * Only one RPR configuration is kept; a second call replaces the first.
	 */
	public void AddChild(RprConfigNode card){
		card.setParent(this);
		rprConfig = card;
	}
	public RprConfigNode getRprConfig(){
		return rprConfig;
	}
	/**
	 * get the name of the NonAtmCardNode
	 * @return the name of the node
	 */
	public String getNodeName(){		
		// Several card types share this class, so the name reported depends on cardDorvovanType;
		// types not listed here fall back to "NonAtmCardNode".
		switch(cardDorvovanType){
		case 5076:
			return "MalcGponCardNode";
		case 5242:
			return "RaptorXp170CardNode";
		case 10201:
		case 10203:
		case 10205:
			return "MxGponCardNode";
		}
		return "NonAtmCardNode";
	}
	/**
	 * get the physical node represented by a particular interface type and port.
	 * @param port id of the port. port number starts from 1 
	 * @param ifType interface type
	 * @return PhyNode corresponding to the port  
	 */
	
	public PhyNode getPhyNode(int port, int ifType){
		// The shorter forms default the interface type extension and the sub-port to 0, so they
		// match only nodes whose fields are 0.
		return getPhyNode(port,ifType,0,0);
	}
	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt){
		return getPhyNode(port,ifType,ifTypeExt,0);
	}
	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt, int subPort){
		// This is a linear scan that returns the first node matching all four fields; when several
		// match, the one added earliest wins.
		Iterator iter = phyList.iterator();
		PhyNode phy;
		while(iter.hasNext()){
			phy = (PhyNode)iter.next();
			if(phy.port == port && phy.subPort == subPort && phy.ifType == ifType && phy.ifTypeExt == ifTypeExt){
				return phy;
			}
		}
		return null;
	}
	/**
	 * the provision state follows the first phy node: 2 when it is provisioned, otherwise 1
	 */
	public short checkProvisionState(){
		// Only the first phy node decides the state; an empty list or a null first entry reports
		// 1.
		if(phyList.size() > 0){
			PhyNode phy = (PhyNode)phyList.get(0);
			if(phy != null){
				return phy.isProvisioned() ? (short) 2 : (short) 1;
			}
		}
		return 1;
	}
	/**
	 * This returns the first node whose ifIndex matches, or null.
	 */
	public PhyNode getPhyNode(int ifIndex){
		Iterator iter = phyList.iterator();
		PhyNode phy;
		while(iter.hasNext()){
			phy = (PhyNode)iter.next();
			if(phy.ifIndex == ifIndex){
				return phy;
			}
		}
		return null;
	}
	List phyList = new LinkedList();
	
	private RprConfigNode rprConfig;
}
