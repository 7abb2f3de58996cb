package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.Pots24Port900CardHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.Pots48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2PotsCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxPots72CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPots24Port900CardData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSPots48PortCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx24PortVdsl2PotsCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxPots72CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;

/**
 * Represents a Pots card which has PotsPhyNodes under it.
 * 
 * 
 */
public final class PotsCardNode extends CardNode implements PotsCard
{
	public static final String NAME = "PotsCardNode";
	/**
	 * create a default PotsCardNode.
	 */
	public PotsCardNode()
	{
		// The no-argument form leaves potsPhys null; only a card built through create() with a
		// port count can hold phys.
		potsPhys = null;
	}
	protected PotsCardNode(int numLGs)
	{
		super(numLGs);
		potsPhys = new PotsPhyNode[numLGs];
		this.numLGs = numLGs;
	}
	
	/**
	 * create the PotsCardNode.
	 * @return the created the card
	 */
	public CardNode create()
	{
		// The new card takes this instance's numLGs, which is 24 unless a sized constructor set
		// it.
		return new PotsCardNode(numLGs);
	}
	
	/**
	 * get the name of the PotsCardNode
	 * @return the name of the node
	 */
	public String getNodeName()
	{
		return NAME;
	}	
	/**
	 * invoke action against the PotsCardNode
	 * @param action action to be executed
	 */
	public void execute(NodeAction action) throws CSSException
	{
		super.execute(action);
		
		action.execute(potsPhys);
	}
	/**
	 * add a PotsPhyNode on the PotsCardNode
	 * @param pots PotsPhyNode to be added on the card 
	 */
	public void addPhyNode(PotsPhyNode pots)
	{
		pots.setParent(this);
		// Ports are numbered from 1, so a port above the array length throws, and a repeated port
		// replaces the earlier node.
		potsPhys[pots.port - 1] = pots;
		
		// The card interface type is worked out again on every add: an array of 48 always gives
		// 5047, otherwise the interface type of the last phy added decides between 5008 and 5002.
		if (potsPhys.length == 48)
			cardInterfaceType = 5047;
		else if(pots.getPotsInterfaceType() == 4)
			cardInterfaceType = 5008;
		else
			cardInterfaceType = 5002;
	}
	/**
	 * get the PotsPhyNode specified by a port. port number starts from 1
	 * @param port port number which starts from 1
	 * @return PotsPhyNode which has the specific port number
	 */
	public PotsPhyNode getPotsPhyNode(int port)
	{
		return potsPhys[port - 1];
	}
	public CSEntityData createData(){
		CardHandle handle = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		switch ( this.cardDorvovanType )
		{ 
			case 5002 :
				// For type 5002, the interface type set by addPhyNode picks between the two
				// 24-port variants, so phys must be added before this runs.
				if(cardInterfaceType == 5008){
					handle = new Pots24Port900CardHandle(shelfHandle, groupId, slot);
					data = new CSPots24Port900CardData((Pots24Port900CardHandle)handle);
				}else{
					//
					// create Pots-24 card
					//
					handle = new Pots24PortCardHandle(shelfHandle, groupId, slot);
					data = new CSPots24PortCardData((Pots24PortCardHandle)handle);
				}
				data.createAllAttributes();
				break;		
				
			case 5047 :
		        handle = new Pots48PortCardHandle(shelfHandle, groupId, slot);
				data = new CSPots48PortCardData((Pots48PortCardHandle)handle);					
				data.createAllAttributes();
				break;		
				
			case 10209 :
				handle = new MxPots72CardHandle(shelfHandle, groupId, slot);
				data = new CSMxPots72CardData((MxPots72CardHandle)handle);					

				data.createAllAttributes();
				break;
				
			case 10222 :
				handle = new Mx24PortVdsl2PotsCardHandle(shelfHandle, groupId, slot);
				data = new CSMx24PortVdsl2PotsCardData((Mx24PortVdsl2PotsCardHandle)handle);
				data.createAllAttributes();
				break;
				
			case 5007:
			case 5008:
			// These and any unlisted types produce null data.
			default:
				data = null;
			    break;		
		}		
		
		return data;
	}
	
	
	public short checkProvisionState(){
		short retValue = 2;
		// The card is 2 only when every slot holds a provisioned phy; a single empty port gives 1.
		for(int i=0;i<potsPhys.length;i++){
			if(potsPhys[i] == null){
				retValue = 1;
				break;
			}else if(!potsPhys[i].isProvisioned()){
				retValue = 1;
				break;
			}
		}
		return retValue;
	}
	
	/**
	 * get the physical node represented by a particular interface type and port.
	 * @param port id of the port. port number starts from 1 
	 * @param ifType interface type
	 * @return PhyNode corresponding to the port  
	 */
	public PhyNode getPhyNode(int port, int ifType){
		PhyNode pnd = null;
		// Only interface type 102 is looked up; the port must lie between 1 and the array length.
		if(ifType == 102){
			pnd = potsPhys[port - 1];
		}
		return pnd;
	}
	
	public PhyNode getPhyNode(int ifIndex){
		return searchPhyFromList(potsPhys,ifIndex);
	}
	
	public void updateAttrs(){
		super.updateAttrs();
		if(getCardDorvovanType() == 5047){
			// The line type is copied only when it is 23, 24 or 1; any other value leaves data
			// unchanged.
			if(getCardLineType() == 23){
				((CSCardData)data).setCardLineType(23);
			}else if(getCardLineType() == 24){
				((CSCardData)data).setCardLineType(24);
			}else if(getCardLineType() == 1){
				((CSCardData)data).setCardLineType(1);
			}
		}
	}
					
	protected int numLGs = 24;
	public PotsPhyNode[] potsPhys = null;
}
