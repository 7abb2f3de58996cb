/*
 * SONET physical port node that owns a single ATM node and routes IP and bridge operations through
 * it. addAtmNode must run before addIpNode, addBridgeNode or either lookup, because they all call
 * the ATM node directly. createData picks OC-12 or OC-3 physical data from the path width
 * attribute.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.common.handles.SonetOc12PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public class SonetPhyNode extends PhyNode implements AtmPhy
{
    public String getNodeName() 
    {
        return NODE_NAME;
    }
    
    public final int getSonetMediumLineType(){    	
    	// Throws NumberFormatException when sonetMediumLineType is absent or not numeric.
    	String mediumLineType = (String)attrs.get(MEDIUM_LINE_TYPE_OID);
    	return Integer.parseInt(mediumLineType);
    }

    /** Create OC-12 physical data when the path width is 3, otherwise OC-3,
     * with a handle under the parent card's handle.
     */
    public final CSEntityData createData()
    {               
    	CardHandle cardHandle = (CardHandle)parent.data.getHandle();
    	
    	// A path width of 3 selects OC-12 data, and any other number, such as 1, selects OC-3. A
    	// missing or non-numeric width throws before any data is built.
    	if(getPathCurrentWidth() == 3) {
    		SonetOc12PhysicalHandle handle = new SonetOc12PhysicalHandle();
	        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
	        handle.setParentHandle( cardHandle );
	        data = new CSSonetOc12PhysicalData( handle );
    	}
    	else {
    		SonetOC3PhysicalHandle handle = new SonetOC3PhysicalHandle();
	        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
	        handle.setParentHandle( cardHandle );
	        data = new CSSonetOC3PhysicalData( handle );
    	}
        // Either branch leaves data set, so attributes are created for whichever type was chosen.
        data.createAllAttributes();
        return data;
    }

    public AtmNode getAtmNode() 
    {
        return atm;
    }
        
    public void addAtmNode( AtmNode atm )
    {
        atm.setParent( this );
        // A later call replaces the ATM child.
        this.atm = atm;
    }
    
    public void addIpNode( IpNode ip ) throws CSSException
    {
        atm.addIpNode( ip );
    }

    public void addBridgeNode( BridgeNode bridge ) throws CSSException
    {
        atm.addBridgeNode( bridge );
    }    
    
    public IpNode getIpNode( int vpi, int vci )
    {
        return atm.getIpNode( vpi, vci );
    }
    
    public BridgeNode getBridgeNode( int vpi, int vci )
    {
        return atm.getBridgeNode( vpi, vci );
    }
    
    public void execute(NodeAction action) throws CSSException   
    {    
        action.execute(this);
        
        // The ATM child runs its own execute, so whatever it visits comes after this node.
        if (atm != null) {
            atm.execute(action);
        }
    }

    public int getPathCurrentWidth() {
    	// Reads the width as a string attribute and parses it; createData depends on this value.
    	return Integer.parseInt((String)attrs.get(PATH_WIDTH_OID));
    }
    
    public static final String MEDIUM_LINE_TYPE_OID = "sonetMediumLineType";
    public static final String PATH_WIDTH_OID="sonetPathCurrentWidth";
    public static final String NODE_NAME = "SonetPhyNode";
    public AtmNode atm = null;
}
