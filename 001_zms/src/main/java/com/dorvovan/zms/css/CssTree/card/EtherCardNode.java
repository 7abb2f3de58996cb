/*
 * Models an Ethernet card whose physical nodes are kept in an array indexed by port minus one.
 * Adding ports, looking them up by port or ifIndex, running actions and checking provisioning all
 * work on that array. createData builds one Ethernet card handle and its data under the shelf.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public final class EtherCardNode extends CardNode implements EtherCard {
    public static final int MAX_ETHER_PORTS = 4;

    public static final String NODE_NAME = "EtherCardNode";
    /**
     * The int constructor allocates MAX_ETHER_PORTS - 1 = 3 slots, so ports 1 to 3 can be stored;
     * the field stays null after the no-argument constructor.
     */
    public EtherPhyNode [] ethers = null;


    protected EtherCardNode() {
        super();
    }

    protected EtherCardNode( int numLGs ) {
        super( numLGs );
        this.ethers = new EtherPhyNode[MAX_ETHER_PORTS-1];
    }
    
    public CardNode create(){
        // 4 goes to the superclass constructor, while the array is sized separately.
        return new EtherCardNode( MAX_ETHER_PORTS );
    }
    
    public void addPhyNode( EtherPhyNode ether ){
        ether.setParent(this);
        // A node for a port that is already filled replaces the earlier one.
        this.ethers[ ether.port -1 ] = ether;
    }
    
    public EtherPhyNode getEtherPhyNode( int port, int ifType){
        // ifType is ignored here, unlike in getPhyNode(port, ifType).
        return this.ethers[port-1];
    }
        
    public String getNodeName(){
        return NODE_NAME;
    }
    
    public void execute( NodeAction action)throws CSSException{
        super.execute(action);
        action.execute(this.ethers);
    }
    
    
    public CSEntityData createData(){
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        
        EtherCardHandle handle = new EtherCardHandle( shelfHandle, groupId, slot);
        data = new CSEtherCardData( handle );
        data.createAllAttributes();       
       
        return data;
    }
    
    public short checkProvisionState(){
        // 2 = fully provisioned, 1 = warning
        short retValue = 2;
        
        // Result is 2 only when all three slots hold provisioned nodes.
        for( int i = 0; i < this.ethers.length; i++ ){
            if( this.ethers[i] == null ){
                retValue = 1;
                break;
            }
            
            if( ! this.ethers[i].isProvisioned() ){
                retValue = 1;
                break;
            }
        }
        
        
        return retValue;
    }

    public PhyNode getPhyNode( int port, int ifType ){
        PhyNode phy = null;
        // ifType 6 is ethernet
        if(ifType == 6)
            phy = (PhyNode) this.ethers[port-1];
        
        return phy;
    }
    public PhyNode getPhyNode( int ifIndex ){
        return CardNode.searchPhyFromList( this.ethers, ifIndex );
    }

}
