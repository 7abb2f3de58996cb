/*
 * Models a card whose physical children are almost all Ethernet nodes, held in a 29-slot array
 * indexed by port minus one, plus a list of other non-ATM interfaces. addPhyNode(InterfaceRecord)
 * turns interface records into typed nodes: VDSL-typed records (97) also become Ethernet nodes,
 * Ethernet ports under a link aggregation group become bonded nodes, and the rest go by
 * NonAtmPhyNode.getObjectType. The getPhyNode overloads find children by port and type or by
 * ifIndex. createData builds the card data only for card type 10400, and execute runs an action
 * over the card, the arrays and the aggregation entries of the list.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1uFamilyCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uFamilyCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;
import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MX_1U_X8X_CardNode extends UpLinkCardNode
                                implements 
                                   EtherCard,
                                   NonAtmCard{
    
	  public static final String NODE_NAME = "MX_1U_X8X_CardNode";
	  
	  /**
	   * Ports 1 to 29 map to index port minus one; Ethernet records and VDSL-typed records both
	   * land here, so a later node on the same port overwrites the earlier one.
	   */
	  private EtherPhyNode[] ethers = new EtherPhyNode[29];

	  private DSLPhyNode[] dslPhys = new DSLPhyNode[24];

	  
	  /**
	   * Holds nodes added through addPhyNode(NonAtmPhyNode) in insertion order; the getPhyNode
	   * searches scan it linearly and return the first match.
	   */
	  List phyList = new LinkedList();
	
	protected MX_1U_X8X_CardNode()
	{
       super(100);
	}
	
	
    public CardNode create()
	{
		return new MX_1U_X8X_CardNode();
	}


	public EtherPhyNode getEtherPhyNode(int port) {
		return ethers[port - 1];
	}
     

	/**
	 * For dsl only
	 * @param phy
	 */
	final public void addPhyNode(DSLPhyNode phy)
	{
		// Creates no node; the DSL attributes are merged into the Ethernet node already on that
		// port, so that node must be added first, and keys present in both take the DSL value.
		ethers[phy.port - 1].attrs.putAll(phy.attrs);
	}

	
    public PhyNode getPhy(int port, int ifType)
    {
        // ifType is ignored; any type returns the Ethernet node on the port.
        return (ethers[port - 1]);
    }
    
    public void addPhyNode(EtherPhyNode ether){
        ether.setParent(this);
        ethers[ether.port - 1] = ether; 
    }
	
	/**
	 * Create a CSMx1uFamilyCardData instance 
	 * and its subobjects.
	 * 
	 * @return CSMx1uFamilyCardData, or null for an unknown card type
	 *          
	 */
	public CSEntityData createData()
	{
		CardHandle handle = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId  = shelfHandle.getGroupId().getCurrentValue();		
		// Only card type 10400 yields data; any other type leaves data null and returns null.
		switch(cardDorvovanType)
		{
            case 10400:
                handle = new Mx1uFamilyCardHandle(shelfHandle, groupId, slot);
                data = new CSMx1uFamilyCardData((Mx1uFamilyCardHandle)handle);
                data.createAllAttributes();
                break;

            default:
                // illegal type
                data = null;
                break;
		}
		
		return data;
	}

   /**
   *  Returns node name of this node
   * @return
   */
   public String getNodeName()
   {
       return NODE_NAME;
   }
   
   /**
    * Always reports provisioned (2), without looking at any child node.
    */
   public short checkProvisionState() {
       // provisioned
       return 2;
   } 
   
	public void addPhyNode(NonAtmPhyNode phyNode){
		phyNode.setParent(this);
		phyList.add(phyNode);
	}
	
	public PhyNode getPhyNode(int port, int ifType){
		return getPhyNode(port, ifType, 0, 0);
	}
	
	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt){
		return getPhyNode(port, ifType, ifTypeExt, 0);
	}
	
	/**
	 * Return a physical interface descendent node according
	 * to port, type and extType
	 * 
	 * @param port
	 * @param ifType
	 * @param ifTypeExt
	 * @param subPort
	 * @return PhyNode
	 */
	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt, int subPort){
        // 33: rs232, 6: ethernet
        if(port == 1 && ifType == 33){
            return rs232;
        }else if(ifType == 6){
			return ethers[port - 1];
		}
		Iterator it = phyList.iterator();
		while(it.hasNext()){
			PhyNode phy = (PhyNode)it.next();
			if( phy.port == port && phy.subPort == subPort &&
			    phy.ifType == ifType && phy.ifTypeExt == ifTypeExt ){
				return phy;
			}
		}
		return null;
	}
	
	/**
	 * Return a physical interface descendent node according
	 * to its ifIndex
	 * 
	 * @param ifIndex
	 * @return PhyNode
	 */
	public PhyNode getPhyNode(int ifIndex){
		// Only phyList is searched here; lookups that miss fall back to the superclass, which
		// covers nodes not held in the list.
		Iterator it = phyList.iterator();
		while(it.hasNext()){
			PhyNode phy = (PhyNode)it.next();
			if( phy.ifIndex == ifIndex ){
				return phy;
			}
		}
		return super.getPhyNode(ifIndex);
	}
	
	/**
	 * Add a child physical interface node
	 * according to info of a record
	 * 
	 * @param record
	 */
   public void addPhyNode(InterfaceRecord record){
		int ifType = record.getIfType();
		String objType = null;

		// vdsl
		if(ifType==97)
		{
			EtherPhyNode node = new EtherPhyNode();
			PhyNodeFactory.copyFromRecordToNode(record, node);
			addPhyNode(node);

			return;
		}

		
		switch(ifType){
        	case 6:
        		// an ethernet port stacked under a link aggregation group
        		try {
        			// The interface stacked above this port is looked up on the device; a type of
        			// 161 marks the port as a link aggregation member.
        			long hiIfIndex = getDeviceNode().getHigherLayer(record.ifIndex);
        			IfTranslateRecord ifTran = getDeviceNode().getIfTranslate(hiIfIndex);
        			if( ifTran != null && ifTran.getIfType() == 161 ){
        				objType = "Ether_Physical";
        			}
        		} catch (SyntaxException e) {
        			Debug.trace("ConfigSyncService", 1, "Unable to determine if ethernet port "+
                            record.getIfIndex() + " is in a LinkAgg group.");
        		}
                break;
            default:
                break;
		}
		
		// objType is still null unless the Ethernet port sits under an aggregation group; in that
		// case it becomes a BondedPhyNode instead of a plain Ethernet node.
		if( objType == null ){
			objType = NonAtmPhyNode.getObjectType(ifType, record.getIfTypeExt());
			// A null type from getObjectType means the record matches no known interface, so no
			// node is added for it.
			if( objType != null ){
				if( objType.equals("Ether_Physical") ){
					EtherPhyNode ethPhyNode = new EtherPhyNode();
					PhyNodeFactory.copyFromRecordToNode(record, ethPhyNode);
					addPhyNode( ethPhyNode );
				}else if( objType.equals("RS232_Physical") ){
					RS232PhyNode rs232PhyNode = new RS232PhyNode();
					PhyNodeFactory.copyFromRecordToNode(record, rs232PhyNode);
					addPhyNode( rs232PhyNode );
				}else{
					NonAtmPhyNode node = new NonAtmPhyNode(objType);
					PhyNodeFactory.copyFromRecordToNode(record, node);
					addPhyNode( node );
				}
			}
		}else{
			BondedPhyNode node = new BondedPhyNode(objType);
			PhyNodeFactory.copyFromRecordToNode(record, node);
			addPhyNode( node );
		}
	}	
	
	
    public void execute(NodeAction action) throws CSSException {
        super.execute(action);

        action.execute(ethers);
        action.execute(dslPhys);
                
       
        if (phyList != null) {
            for (Iterator it = phyList.iterator(); it.hasNext();) {
                PhyNode phy = (PhyNode)it.next();
                // link aggregation
                if(phy.ifType == 161) {
                    NonAtmPhyNode nonAtmPhy = (NonAtmPhyNode)phy;
                    nonAtmPhy.execute(action);
                }
            }
		}
        
        if (ethers[0] != null) ethers[0].execute(action);
        if (ethers[1] != null) ethers[1].execute(action);
        if (ethers[2] != null) ethers[2].execute(action);
        if (ethers[3] != null) ethers[3].execute(action);
        if (ethers[4] != null) ethers[4].execute(action);
	}	
   
}
