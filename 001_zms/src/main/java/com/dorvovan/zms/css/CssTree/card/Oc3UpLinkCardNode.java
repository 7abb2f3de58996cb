package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.OC3UplinkAtm2PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOC3UplinkAtm2PortCardData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.SonetPhyNode;

/**
 * Represents a logical representation of OC3/STM1 card which carries 
 * all the OC3/STM1 uplinks.
 * 
 * A Oc3UpLinkCardNode has up to MAX_OC3_PORTS OC3/STM1 PhyNodes under it.
 * 
 */
public class Oc3UpLinkCardNode extends UpLinkCardNode implements SonetCard 
{	
	public static final int	MAX_OC3_PORTS = 2;
	public static final String NAME = "Oc3UpLinkCardNode";
	
	public Oc3UpLinkCardNode()
	{
	}
	
	/**
	 * The port array is allocated only here, so a card from the no-argument constructor has a null
	 * oc3Phys, and adding or looking up a port fails on it.
	 */
	protected Oc3UpLinkCardNode(int numLGs)
	{
		super(numLGs);
		oc3Phys = new SonetPhyNode[MAX_OC3_PORTS];
	}
	
	/**
	 * create a default Oc3UpLinkCardNode.
	 * @return the created Oc3UpLinkCardNode
	 */
	public CardNode create()
	{
		return new Oc3UpLinkCardNode(4);
	}
		
	public String getNodeName(){return NAME;}
	
	/**
	 * invoke execute method in super class, and then invoke action against oc3Phys
	 * @param action action to be executed
	 */
	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		action.execute(oc3Phys);
	}
	
	/**
	 * add a physical node for the specific SONET (OC3) port
	 * @param oc3 SonetPhyNode to be added
	 */  
	public void addPhyNode(SonetPhyNode oc3){
		oc3.setParent(this);
		// Ports are numbered from 1 and stored at port-1, so only ports 1 and 2 fit; anything else
		// throws ArrayIndexOutOfBoundsException, and a repeated port replaces the earlier node.
		oc3Phys[oc3.port-1] = oc3;
	}
	public SonetPhyNode getSonetPhyNode(int port){
		return oc3Phys[port - 1];
	}
	/**
	 * get the physical node represented by a particular lgId.
	 * @param lgId unique id for a physical node 
	 * @return AtmPhy corresponding to the lgId  
	 */
	public AtmPhy getAtmPhyByLgId(int lgId)
	{
		// The LGs held by the superclass are searched first, then the AAL5 proxy, then the OC3
		// phys.
		AtmPhy pNode = super.getAtmPhyByLgId(lgId);
		if(pNode != null){
			return pNode;
		}			
		if (aal5Proxy != null && aal5Proxy.lgId == lgId){
			pNode = aal5Proxy;
		}
		else {
			pNode = searchAtmPhyByLgId(oc3Phys, lgId);
		}			
		return pNode;
	}
	
	/**
	 * create data to be populated into CurrentState for this card
	 * @return the CSEntityData of the CSEntityData for this node.
	 */
	public CSEntityData createData()
	{
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		CardHandle cardHandle = new OC3UplinkAtm2PortCardHandle(shelfHandle, groupId, slot);		
		data = new CSOC3UplinkAtm2PortCardData((OC3UplinkAtm2PortCardHandle)cardHandle);	
		data.createAllAttributes();
		return data;
	}
	/**
	 * check whether the corresponding entity is provisioned or not
	 * @return short type. which can be one of 3 types: unknown, provisioned, unprovisioned  
	 */
	public short checkProvisionState(){
		// A provisioned card (2) is lowered to 1 when any OC3 port is empty or unprovisioned, so
		// both ports must be present for a state of 2.
		short retValue = super.checkProvisionState();
		if(retValue == 2){
			for(int i=0;i<oc3Phys.length;i++){
				if(oc3Phys[i] == null){
					retValue = 1;
					break;
				}else if(!oc3Phys[i].isProvisioned()){
					retValue = 1;
					break;
				}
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
	
	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt){
		PhyNode api = null;
		// Interface type 39 is read straight from the port array, so the port must be 1 or 2.
		if(ifType == 39){
			api = oc3Phys[port - 1];
		}else if(port == 1){
			// other interface types are only looked up on port 1
			api = super.getPhyNode(port,ifType,ifTypeExt);
		}
		return api;
	}
	
	public PhyNode getPhyNode(int ifIndex){
		PhyNode pNode = super.getPhyNode(ifIndex);
		if(pNode == null){
			// The OC3 phys are searched only when the superclass finds no match.
			pNode = searchPhyFromList(oc3Phys,ifIndex);
		}
		return pNode;
	}
	public final CSSonetPhysicalData createSonetPhyData(){
		// This relies on createData having run first; otherwise data is null.
		CardHandle cardHandle = (CardHandle)data.getHandle();
		SonetOC3PhysicalHandle phyHandle = new SonetOC3PhysicalHandle();
		// The phy handle takes the card's group id and the card as its parent, so it must be built
		// after the card handle exists.
		phyHandle.setGroupId(cardHandle.getGroupId().getCurrentValue()); // groupId
		phyHandle.setParentHandle(cardHandle);
		CSSonetPhysicalData phyData = new CSSonetOC3PhysicalData(phyHandle);
		phyData.createAllAttributes();
		return phyData; 
	}
	protected SonetPhyNode[] oc3Phys = null;
}
