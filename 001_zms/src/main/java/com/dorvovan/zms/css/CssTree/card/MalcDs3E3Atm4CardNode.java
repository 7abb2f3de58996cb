package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MalcE3Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.MalcT3Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcE3Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSMalcT3Atm4PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.CellRelayProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.Ds3AtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.Ds3PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

/**
 * Card node for four ATM DS3/E3 ports plus an optional cell relay proxy.
 */
public class MalcDs3E3Atm4CardNode extends CardNode
                                   implements 
                                   Ds3Card, AtmCard
{	
    
    public static final int MAX_DS3_PORTS = 4;
    
    protected Ds3AtmPhyNode[] ds3Phys;
    protected CellRelayProxyPhyNode proxy;
    
    /**
     * Constructs a <code>MalcDs3E3Atm4CardNode</code>.
     */
    public MalcDs3E3Atm4CardNode()
    {       
    }
    
    /**
     * Protected constructor used by derived classes.
     */
    protected MalcDs3E3Atm4CardNode(int numPorts)
    {
        super(numPorts);
        ds3Phys = new Ds3AtmPhyNode[MAX_DS3_PORTS];
    }

    /**
     * Returns a new instance of this <code>CardNode</code>.
     *
     * @return <code>CardNode</code>
     */
    public CardNode create()
    {
        return new MalcDs3E3Atm4CardNode(MAX_DS3_PORTS);
    }
     
    /**
     *  Get MalcDs3E3Atm4CardNode node name
     * @return MalcDs3E3Atm4CardNode node name
     */
    public String getNodeName(){
        return "MalcDs3E3Atm4CardNode";
    }
    
    /**
     * Execute an action.
     * 
     * @param action
     * @throws CSSException
     */
    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
        action.execute(ds3Phys);  
        if( proxy != null ) proxy.execute(action);
    }
    
    /**
     * Adds the specified <code>Ds3PhyNode</code> to
     * this card at the port it carries.
     *
     * @param ds3
     */
    public void addPhyNode(Ds3PhyNode ds3)
    {
        ds3.setParent(this);
        // The cast requires an ATM DS3 node; a plain Ds3PhyNode throws ClassCastException. Ports
        // must be 1..4.
        ds3Phys[ds3.port-1] = (Ds3AtmPhyNode)ds3;
    }
    
    /**
     * Returns the <code>Ds3PhyNode</code> that matches
     * the specified port number.
     *
     * @param port
     * @return <code>Ds3PhyNode</code>
     */
    public Ds3PhyNode getDs3PhyNode(int port) {
        return ds3Phys[port - 1];
    }
    
    public Ds3PhyNode createDs3PhyNode(){
    	return new Ds3AtmPhyNode();
    }

    public CellRelayProxyPhyNode getCellRelayProxyPhyNode() {
    	return proxy;
    }
    
    public void addPhyNode(CellRelayProxyPhyNode phy) {
    	proxy = phy;
    	proxy.setParent(this);
    }

    public AtmPhy getAtmPhyByLgId(int lgId) {
		if( proxy != null && proxy.lgId == lgId ){
			return proxy;
		}else{
			// The proxy is checked before the DS3 ports, so it wins if both share the lgId.
			return CardNode.searchAtmPhyByLgId(ds3Phys, lgId);
		}
    }
    
    /**
     * Create a CSMalcE3Atm4PortCardData or CSMalcT3Atm4PortCardData
     * instance, depending on the card line type, and its subobjects.
     * 
     * @return the card data
     *          
     */
    public CSEntityData createData()
    {
        CardHandle handle = null;
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId  = shelfHandle.getGroupId().getCurrentValue();
        // get GroupHandle subclass
        if(cardLineType==6)
        {
            // make MalcE3Atm4PortCardHandle
            handle = new MalcE3Atm4PortCardHandle(shelfHandle, groupId, slot);
            data = new CSMalcE3Atm4PortCardData((MalcE3Atm4PortCardHandle)handle);
        }
        else if(cardLineType==7)
        {
            // make MalcT3Atm4PortCardHandle
            handle = new MalcT3Atm4PortCardHandle(shelfHandle, groupId, slot);
            data = new CSMalcT3Atm4PortCardData((MalcT3Atm4PortCardHandle)handle);
        }
        data.createAllAttributes();
        return data;
    }
    
    public short checkProvisionState(){
    	// 2: provisioned, 1: partially provisioned
    	short retValue = 2;
		// The card counts as fully provisioned only if all four ports exist and report
		// provisioned; the first gap gives 1.
		for( int i = 0; i < ds3Phys.length; i++ ){
			if( ds3Phys[i] == null ){
				retValue = 1;
				break;
			}
			if( ds3Phys[i].isProvisioned() == false ){
				retValue = 1;
				break;
			}
		}
    	return retValue;
    }
    
    public PhyNode getPhyNode(int port, int ifType){
    	PhyNode phy = null;
    	
    	// 30: ds3, 1: other (cell relay proxy)
    	if( ifType == 30 ){
    		phy = ds3Phys[port - 1];
    	}else if( ifType == 1 && port == 4 ){
    		phy = proxy;
    	}
    	
    	return phy;
    }
    
    public PhyNode getPhyNode(int ifIndex){
		if( proxy != null && proxy.ifIndex == ifIndex ){
			return proxy;
		}else{
			return CardNode.searchPhyFromList(ds3Phys, ifIndex);
		}
    }
    
}
