/*
 * Models one card in the configuration tree and keeps its physical-interface children in fixed
 * per-port arrays (5 Ethernet, 24 VDSL), single GPON ONU and GPON port slots, a list for other
 * non-ATM interfaces and a table of relays keyed by relay id. addPhyNode(InterfaceRecord) picks a
 * node class from the record's ifType and, for Ethernet, from the type of the interface stacked
 * above it, then files the node through the matching typed addPhyNode overload. The getPhyNode
 * overloads find children again by port and type or by ifIndex. createData builds the card's data
 * object, and execute reads that data's provision state before visiting relays, so createData has
 * to run first.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1uFamilyCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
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
import com.dorvovan.zms.css.CssTree.physical.GponOnu1UPhyNode;
import com.dorvovan.zms.css.CssTree.physical.GponPort1UPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;
import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MX_1U_X6X_CardNode extends UpLinkCardNode
                                implements 
                                   VdslCard,
                                   NonAtmCard,
                                   GponOnu1UCard,
                                   GponPort1UCard{
    
	  public static final String NODE_NAME = "MX_1U_X6X_CardNode";
	  
	  /**
	   * Indexed by port minus one, so Ethernet ports 1 to 5 fit; any other port number throws
	   * ArrayIndexOutOfBoundsException on add or lookup.
	   */
	  private EtherPhyNode[] ethers = new EtherPhyNode[5];
	  /**
	   * VDSL nodes for ports 1 to 24 at index port minus one; DSL records and getXdslPhy also
	   * resolve through this array.
	   */
	  private VdslPhyNode[] vdslPhys = new VdslPhyNode[24];
	  private DSLPhyNode[] dslPhys = new DSLPhyNode[24];
	  
	  private GponOnu1UPhyNode gponOnu1UPhyNode = null;
	  private GponPort1UPhyNode gponPort1UPhyNode = null;
	  
	  /**
	   * Holds nodes added through addPhyNode(NonAtmPhyNode), in insertion order; both getPhyNode
	   * searches scan it linearly and stop at the first match.
	   */
	  List phyList = new LinkedList();

      public Hashtable relays = new Hashtable();
          

	
	protected MX_1U_X6X_CardNode()
	{
       super(100);
	}
	
	
    public CardNode create()
	{
		return new MX_1U_X6X_CardNode();
	}
	
    /**
     * Keyed by the boxed relayId, so a second relay with the same id replaces the first one in the
     * table.
     */
    public void addChild(CardExternalRelayNode node) {
        node.setParent(this);
        relays.put(new Integer(node.relayId), node);
    }

    public CardExternalRelayNode getRelay(int relayId) {
        return (CardExternalRelayNode) relays.get(new Integer(relayId));
    }

    
    public void addPhyNode(GponOnu1UPhyNode gponOnu1UPhyNode){
    	gponOnu1UPhyNode.setParent(this);
    	this.gponOnu1UPhyNode = gponOnu1UPhyNode;
    }
    
    /**
     * Only one ONU node is kept, so port is ignored and the same node (or null) comes back for
     * every port.
     */
    public GponOnu1UPhyNode getGponOnu1UPhyNode(int port){
    	return gponOnu1UPhyNode;
    }
    
    
    public void addPhyNode(GponPort1UPhyNode gponPort1UPhyNode){
    	gponPort1UPhyNode.setParent(this);
    	this.gponPort1UPhyNode = gponPort1UPhyNode;
    }
    
    public GponPort1UPhyNode getGponPort1UPhyNode(int port){
    	return gponPort1UPhyNode;
    }
    
    
	public void addPhyNode(VdslPhyNode vdsl)
	{
		vdsl.setParent(this);
		// A later VDSL node with the same port overwrites the earlier one in its slot.
		vdslPhys[vdsl.port-1] = vdsl;
	}
    
    public VdslPhyNode getVdslPhyNode(int port) {
        return vdslPhys[port - 1];
    }

	/**
	 * For dsl only
	 * @param phy
	 */
	final public void addPhyNode(DSLPhyNode phy)
	{
		// Creates no node; it merges the DSL attributes into the VDSL node on the same port, so
		// that VDSL node must already be added, and keys present in both take the DSL value.
		vdslPhys[phy.port - 1].attrs.putAll(phy.attrs);
	}

	/**
	 *  For dsl only
	 * @param port
	 * @param ifType
	 * @return
	 */
	public XdslPhyNode getXdslPhy(int port, int ifType)
	{
		// ifType is ignored; the VDSL node at the port is returned for any type.
		return vdslPhys[port - 1];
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
		// Only card type 10300 yields data; every other type leaves data null and returns null.
		switch(cardDorvovanType)
		{
            case 10300:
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
        // 33: rs232, 97: vdsl, 6: ethernet
        if(port == 1 && ifType == 33){
            return rs232;
        }else if(ifType == 97){
            return vdslPhys[port - 1];
        }else if(ifType == 6){
			return ethers[port - 1];
		}
		Iterator it = phyList.iterator();
		while(it.hasNext()){
			PhyNode phy = (PhyNode)it.next();
			// A list entry matches only when port, subPort, ifType and ifTypeExt are all equal;
			// callers of the two shorter overloads pass 0 for the omitted values.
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
		// Only phyList is searched here; the array-held VDSL and Ethernet nodes are left to the
		// superclass lookup.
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
			VdslPhyNode node = new VdslPhyNode();
			PhyNodeFactory.copyFromRecordToNode(record, node);
			addPhyNode(node);

			return;
		}

		
		switch(ifType){
        	case 6:
        		// an ethernet port stacked under a link aggregation group
        		try {
        			// Asks the device for the interface layered above this port and looks up its
        			// type; type 161 means the port is a member of a link aggregation group.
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
			// A null type from getObjectType means the record matches no known interface, and it
			// is dropped without adding any node.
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

        action.execute(vdslPhys);
        action.execute(dslPhys);
        
        if (gponOnu1UPhyNode != null)
        {
        	action.execute(gponOnu1UPhyNode);
        }
     if(gponPort1UPhyNode != null){
		  
		  	 // Finds the non-ATM node sharing the GPON port's ifIndex and copies its bridge list
		  	 // before running the action; that node must exist in phyList, otherwise the cast
		  	 // result is null and getBridgeList throws.
		  	 NonAtmPhyNode nonAtmPhy = (NonAtmPhyNode)getPhyNode(gponPort1UPhyNode.ifIndex);
		  	 gponPort1UPhyNode.setBridgeList(nonAtmPhy.getBridgeList());
    		  gponPort1UPhyNode.execute(action);
      }
      
       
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
		
		// relays only for a provisioned card
		if (((CSCardData)data).getCardProvisionState().getCurrentValue() == 2 &&
		        relays != null) {
		    action.execute(relays);
		}
	}	
   
}
