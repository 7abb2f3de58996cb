/*
 * Models an uplink card that combines one OC-12 SONET port, eight DS1 TDM ports and a gigabit
 * Ethernet port on top of the shared uplink-card behavior. The SONET node and gigE are single
 * fields, the DS1 ports sit in an eight-entry array indexed by port minus one, and Ethernet port 1
 * goes into the inherited ether field. Lookups try the superclass first and then these members,
 * and the provisioning check needs every one of them present and provisioned. createSonetPhyData
 * builds SONET physical data under the card handle that createData stored in data, so createData
 * must run first.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SonetOc12PhysicalHandle;
import com.dorvovan.zms.common.handles.T1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.cs.CsData.CSE1Oc12GigEUplinkCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetPhysicalData;
import com.dorvovan.zms.cs.CsData.CST1Oc12GigEUplinkCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.SonetPhyNode;

public class DsOneOc12GigEUpLinkCardNode extends UpLinkCardNode implements SonetCard, DsOneCard {
    /**
     * 12 + 1 = 13 is the count that create hands to the superclass constructor.
     */
    public static final int MAX_PORTS = 12+1;

    public static final String NAME = "DsOneOc12GigEUpLinkCardNode";
    
    private SonetPhyNode oc12 = null;

    /**
     * Eight DS1 slots for ports 1 to 8, allocated at field initialisation so both constructors
     * have them.
     */
    private PhyNode dsOnes[] = new PhyNode[8];

    private EtherPhyNode gigE;

    
    public DsOneOc12GigEUpLinkCardNode() {
        super();
       
    }
    
    protected DsOneOc12GigEUpLinkCardNode( int numLGs ) {
        super( numLGs );
    }
    
    public CardNode create(){
         
        return new DsOneOc12GigEUpLinkCardNode( MAX_PORTS );
    }
         
          
    
    public String getNodeName(){
        return NAME;
    }
    
    public void execute( NodeAction action)throws CSSException{
        super.execute(action);
        // Order is inherited members, then SONET and gigE when present, then the DS1 array.
        if(oc12 != null)
           this.oc12.execute(action);
        
        if(this.gigE != null)
            this.gigE.execute(action);
        
        action.execute(this.dsOnes);
     
    }
    
    public void addPhyNode( SonetPhyNode node ){
        node.setParent( this );
        // Only one SONET node is held, so a second call replaces the first, and getSonetPhyNode
        // ignores its port argument.
        this.oc12 = node;
    }
    
    public SonetPhyNode getSonetPhyNode( int port ){
        return this.oc12;
    }
    
    public AtmPhy getAtmPhyByLgId( int lgId ){
        AtmPhy phy = super.getAtmPhyByLgId(lgId);
        if( phy != null )
            return phy;
        
        if( (aal5Proxy != null) && (aal5Proxy.lgId == lgId)){
            phy = aal5Proxy;
        } else if( this.oc12.lgId == lgId ){
            phy = this.oc12;
        }
        
        return phy;
    }
    
   
   
    
    public CSEntityData createData(){
       
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        
        // card line type 2 is E1, anything else is treated as T1
        if( super.cardLineType == 2){
            E1Oc12GigEUplinkCardHandle handle = new E1Oc12GigEUplinkCardHandle( 
                    shelfHandle, groupId, slot );
            data = new CSE1Oc12GigEUplinkCardData( handle );
        } else {
            T1Oc12GigEUplinkCardHandle handle = new T1Oc12GigEUplinkCardHandle( shelfHandle,
                    groupId, slot );
            data = new CST1Oc12GigEUplinkCardData( handle );
        }
        data.createAllAttributes();       
       
        return data;
    }
    
    public short checkProvisionState(){
        short retValue = super.checkProvisionState();
        // 1 = warning
        if(oc12 != null && gigE != null){
        if( !this.oc12.isProvisioned() || !this.gigE.isProvisioned() )
            retValue = 1;
        } else {
            retValue = 1;
        }
      
      
        for( int i = 0; i < dsOnes.length; i ++ ){
            if( dsOnes[i] == null ){
                retValue = 1;
                break;
            }
            
            if( ! dsOnes[i].isProvisioned() ){
                retValue = 1;
                break;
            }
        }
        
        
        return retValue;
    }   
    

    
    public PhyNode getPhyNode( int port, int ifType, int ifaceNum ){
        PhyNode phy = null;
       
        // ifType 39 is sonet, 18 is ds1, 6 is ethernet
        if(ifType == 39 ){
            phy = this.oc12;
        } else if( ifType == 18 ){
            phy = this.dsOnes[port-1];
        } else if( port == 2 &&  (ifType == 6 )){
            phy = this.gigE;
        } else if(port == 1){
            phy = super.getPhyNode( port, ifType, ifaceNum );
        }
       
        return phy;
    }


    public PhyNode getPhyNode( int ifIndex )
    {
        PhyNode phy = super.getPhyNode( ifIndex ); 
        // Only after the superclass finds nothing are SONET, then gigE, then the DS1 array
        // checked.
        if( phy == null ){
            if( this.oc12.ifIndex == ifIndex )
                phy =  this.oc12;
            else if( this.gigE.ifIndex == ifIndex )
                phy = this.gigE;
            else 
                phy = CardNode.searchPhyFromList( this.dsOnes, ifIndex );
        }

        return phy;
    }
    
    
    public void addPhyNode( DsOnePhyNode dsOne ){
        PhyNode ds1 = (PhyNode)dsOne;
	    ds1.setParent( this );
	    // Port must be 1 to 8; a later node for the same port replaces the earlier one.
	    dsOnes[ds1.port - 1] = ds1;
	}
    
	public DsOnePhyNode createDsOnePhyNode(int port){
		// The port argument does not matter; a TDM DS1 node is returned in every case.
		return new DsOneTdmPhyNode();
	}
	    
	public DsOnePhyNode getDsOnePhyNode( int port, int subPort )
	{
	    return (DsOnePhyNode)dsOnes[port-1];
	}
	public void addPhyNode( EtherPhyNode node ){
        node.setParent(this);
        // Port 1 fills the inherited ether field; any other port number, not only 2, becomes gigE.
        if( node.port == 1 )
            this.ether = node;
        else
            this.gigE = node;
    }
    
    public EtherPhyNode getEtherPhyNode( int port, int ifType){
        EtherPhyNode phy = null;
        
        // The second argument is ignored, and ports other than 1 and 2 give null.
        if( port == 1 )
           phy = this.ether;
        else if( port == 2 )
            phy = this.gigE;
        
        return phy;
    }


    public final CSSonetPhysicalData createSonetPhyData(){
        // Needs data from an earlier createData call; the new SONET handle takes that card's
        // current group id and the card handle as its parent.
        CardHandle cardHandle = (CardHandle)data.getHandle();
        SonetOc12PhysicalHandle handle = new SonetOc12PhysicalHandle();
        handle.setGroupId( cardHandle.getGroupId().getCurrentValue() );
        handle.setParentHandle( cardHandle );
        
        CSSonetPhysicalData phy = new CSSonetOc12PhysicalData( handle );
        phy.createAllAttributes();       
        return phy;
    }


    public int getDsOneLineType()
    {
        // parseInt throws NumberFormatException when the attribute is absent or not numeric.
        return Integer.parseInt( (String)this.attrs.get( 
                "dorvovanSysCardLineType") );
    }	

}
