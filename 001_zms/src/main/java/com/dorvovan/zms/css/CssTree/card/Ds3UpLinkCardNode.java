/*
 * Models an uplink card with four DS3 ATM ports on top of the shared uplink-card behavior, keeping
 * those ports in a fixed array indexed by port minus one. Lookups by logical group id, by ifIndex
 * or by port and type ask the superclass first and then fall back to the DS3 ports. The
 * provisioning check extends the inherited one with the DS3 ports, and createData picks the E3 or
 * T3 handle and data from the card line type.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E3UplinkAtm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T3UplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSE3UplinkAtm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST3UplinkAtm4PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.Ds3AtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.Ds3PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public class Ds3UpLinkCardNode extends UpLinkCardNode implements Ds3Card, AtmCard {
    public static final int MAX_DS3_PORTS = 4;

    public static final String NAME = "Ds3UpLinkCardNode";
    /**
     * One slot per DS3 port, index = port - 1; only the int constructor allocates it, so it is
     * null after the no-argument constructor.
     */
    protected Ds3AtmPhyNode[] ds3Phys;



    public Ds3UpLinkCardNode() {
        super();
    }
    
    protected Ds3UpLinkCardNode( int numPorts ) {
        super( numPorts );
       this.ds3Phys = new Ds3AtmPhyNode[MAX_DS3_PORTS];
    }
    
    public CardNode create(){
        // MAX_DS3_PORTS + 2 = 6 goes to the superclass constructor, while the DS3 array is sized
        // separately at four.
        return new Ds3UpLinkCardNode( MAX_DS3_PORTS+2 );
    }
    
        
    public String getNodeName(){
        return NAME;
    }
    
    public void execute( NodeAction action)throws CSSException{
        super.execute(action);
        // Inherited members are visited first, then the whole DS3 array including empty slots.
        action.execute(this.ds3Phys);
    }
    
    public void addPhyNode( Ds3PhyNode ds3 ){
        ds3.setParent( this );
       // Port must be 1 to 4 and the node a Ds3AtmPhyNode; a second node for the same port
       // replaces the first.
       this.ds3Phys[ ds3.port -1 ] = (Ds3AtmPhyNode)ds3;
    }
    
    public Ds3PhyNode getDs3PhyNode( int port ){
        return this.ds3Phys[ port -1 ];
    }
    
    public Ds3PhyNode createDs3PhyNode(){
        return new Ds3AtmPhyNode();
    }
    
    public AtmPhy getAtmPhyByLgId( int lgId ){
        // Search order is superclass, then the AAL5 proxy, then the DS3 ports; the first match
        // wins and null means none.
        AtmPhy phy = super.getAtmPhyByLgId(lgId);
        if( phy != null )
            return phy;
        
        if( (aal5Proxy != null) && (aal5Proxy.lgId == lgId)){
            phy = aal5Proxy;
        } else {
            phy = searchAtmPhyByLgId( ds3Phys, lgId );
        }
        
        
        return phy;
    }
    
    public CSEntityData createData(){
        CardHandle handle = null;
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        
        // card line type 6 is E3, 7 is T3
        if( cardLineType == 6 ){
            handle = new E3UplinkAtm4PortCardHandle( shelfHandle, groupId, slot );
            data = new CSE3UplinkAtm4PortCardData( (E3UplinkAtm4PortCardHandle)handle);            
        } else if( cardLineType == 7){
            handle = new T3UplinkAtm4PortCardHandle( shelfHandle, groupId, slot );
            data = new CST3UplinkAtm4PortCardData( (T3UplinkAtm4PortCardHandle)handle);
                        
        }
        data.createAllAttributes();
        return data;
    } 
    
    public short checkProvisionState(){
        short retValue = super.checkProvisionState();
        // 2 = fully provisioned, 1 = warning
        if( retValue != 2 )
            return retValue;
        
        // Reached only when the superclass reports 2; for example, ports 1 to 3 provisioned and
        // port 4 empty gives 1.
        for( int i = 0; i < ds3Phys.length; i++ ){
            if( ds3Phys[i] == null ){
                retValue = 1;
                return retValue;
            }
            
            if( ! ds3Phys[i].isProvisioned() ){
                retValue = 1;
                return retValue;
            }
        }
        
        
        return retValue;
    }   

    
    public PhyNode getPhyNode( int port, int ifType, int ifaceNum )
    {
        PhyNode phy = null;
        
        // ifType 30 is ds3
        if (ifType == 30) {
            // For ifType 30 the port picks the DS3 slot directly (port 2 gives ds3Phys[1]); other
            // types go to the superclass only for port 1.
            phy = ds3Phys[port - 1];
        } else if (port == 1) {
            phy = super.getPhyNode(port, ifType, ifaceNum);
        }
        
        return phy;
    }


    public PhyNode getPhyNode(int ifIndex) 
    {
       PhyNode phy = super.getPhyNode( ifIndex );
       
       if( phy == null )
       {
           phy =  CardNode.searchPhyFromList( this.ds3Phys, ifIndex );
       }
       
       return phy;
    }
}
