package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.MALCOltCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALCOltCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.OltPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

/* 
 * Represents a logical representation of MALCOLT card (MALC optical line terminator).
 * 
 * An MALCOLT card has 1 OLT PhyNode under. 
 * 
 */
public final class OltCardNode extends CardNode implements AtmCard
{
	/** A string descriptor for this node */
	public static final String NAME = "OltCardNode";
	
	/**
	 * Constructor of OltCardNode class
	 */	
	public OltCardNode() { }
	
	/**
	 * Constructor of OltCardNode class
	 * @param numLGs total AtmLGs which will be attached on this card
	 */
	protected OltCardNode(int numLGs)
	{
		super(numLGs);
	}
	
	/**
	 * Create the node of this type, and returns a reference to it.
	 * NodeFactory.createNode() uses this.
	 * @return OltCardNode The newly create OltCardNode
	 */	
	public CardNode create()
	{
		// An OLT card always carries exactly one LG.
		return new OltCardNode(1);
	}
   
	/**
	 * Get the name of this node
	 * @return String The name of this node
	 */
	public String getNodeName()
	{
		return OltCardNode.NAME;
	}
	
	/**
	 * Execute the Action against this OltCardNode
	 * @param action The action to be applied to this node
	 */		
	public void execute(NodeAction action) throws CSSException
	{
		super.execute(action);

		// The OLT phy is optional here.
		if (oltPhy != null) {
			oltPhy.execute(action);
		}
	}
	
	/**
	 * Add the specified PhyNode to this OltCardNode
	 * @param phy The PhyNode to be added to this OltCardNode
	 */	
	public void addPhyNode(OltPhyNode phy)
	{
		phy.setParent(this);
		// Only one OLT phy is kept; adding another replaces it.
		oltPhy = phy;
	}
	public OltPhyNode getOltPhyNode()
	{
		return oltPhy;
	}
	
	/**
	 * Retrieve and return the AtmPhy node with the specified lgId, if it exists on this OltCardNode; 
	 *  otherwise, return null.  
	 * @param lgId The lgId of the AtmPhy intended to retrieve.
	 * @return AtmPhy The AtmPhy containing the specified lgId, if it exists on this OltCardNode; 
	 */
	public AtmPhy getAtmPhyByLgId(int lgId)
	{
		AtmPhy atmPhy = null;
		
		// The search covers only the ONU phys under the OLT phy, not the OLT phy itself.
		atmPhy = oltPhy == null ? null : searchAtmPhyByLgId(oltPhy.getOltOnuPhys(), lgId);

		return atmPhy;
	}
	
	/**
	 * create data to be populated into CurrentState for this card
	 * @return the CSEntityData of the CSEntityData for this node.
	 */ 
	public CSEntityData createData(){
		MALCOltCardHandle handle = null;

		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		handle = new MALCOltCardHandle(shelfHandle, groupId, slot);
		data = new CSMALCOltCardData(handle);

		data.createAllAttributes();
		return data;
	}
	/**
	 * check whether the corresponding entity is provisioned or not
	 * @return short type. which can be one of 3 types: unknown, provisioned, unprovisioned  
	 */ 
	public short checkProvisionState(){
		short retValue = 2;
		// A missing OLT phy counts as unprovisioned.
		if(oltPhy == null || !oltPhy.isProvisioned()){
			retValue = 1;
		}
		return retValue;
	}
	/**
	 * get the physical node represented by a specific interface type and port.
	 * @param port id of the port. port number starts from 1 
	 * @param ifType interface type
	 * @return PhyNode corresponding to the port  
	 */ 
	public PhyNode getPhyNode(int port, int ifType){
		// The port is ignored; interface type 208 always returns the single OLT phy, and every
		// other type returns null.
		return ifType == 208 ? oltPhy : null;
	}
	
	public PhyNode getPhyNode(int ifIndex){
		PhyNode pNode = null;
		// The OLT phy itself is checked before the ONU phys beneath it.
		if(oltPhy != null && oltPhy.ifIndex == ifIndex){
			pNode = oltPhy;
		}else if(oltPhy != null){
			pNode = searchPhyFromList(oltPhy.getOltOnuPhys(),ifIndex);
		}
		return pNode;
	}
	
	protected OltPhyNode oltPhy = null;
}
