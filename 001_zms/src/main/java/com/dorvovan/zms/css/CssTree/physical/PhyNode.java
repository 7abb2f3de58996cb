/*
 * Abstract base for physical interface nodes in the configuration tree. execute hands the node
 * itself to the action through the overridable executeAction hook, then its optional CPE child,
 * then its GPON ONU profile child; each child is set by an addChild overload that also links the
 * child's parent. updateAttrs pushes values from the tree into the node's CSPhysicalData: the port
 * description, the line group identity, the CPE identity and, for xDSL data, profile names tied to
 * ifIndex. A subclass that overrides execute, as PotsPhyNode does, replaces this visiting order.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.IfNode;
import com.dorvovan.zms.css.CssTree.device.PhysicalPortDescriptionNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;
import com.dorvovan.zms.css.CssTree.profile.CpeNode;
import com.dorvovan.zms.css.CssTree.profile.GponOnuSpecificProfileNode;
import com.dorvovan.zms.properties.ZMSProperties;

public abstract class PhyNode extends IfNode 
{	
    protected PhyNode() {
    }
    
    public void execute(NodeAction action) throws CSSException 
    {
       // A subclass can override executeAction to change how this node alone is handled and still
       // keep the child visits below.
       executeAction(action);  
        
       // Children go straight to action.execute, so their own execute methods are not called here.
       if (cpeNode != null) {
           action.execute(cpeNode);
       }  
        
       if (specProfileNode != null) {
           action.execute(specProfileNode);
       }
    }
    
    protected void executeAction(NodeAction action) throws CSSException 
    {
       action.execute(this);
    }    

    public void addChild(   CpeNode node )
    {
        node.setParent( this );
        // Only one CPE child is kept; a second call replaces the first.
        cpeNode = node;
    }
    
    // add child from logical back up to physical for gpon_onu
    public void addChild(   GponOnuSpecificProfileNode node )
    {
        node.setParent( this );
        specProfileNode = node;
    }    
    
    /**
     * Return the dorvovanLineType attribute of the supplied PhyNode as an int.
     */
    public static int getDsOneLineType(PhyNode phyNode) {
    	// Throws NumberFormatException when dorvovanLineType is absent or not a decimal integer.
    	return Integer.parseInt( (String)phyNode.attrs.get("dorvovanLineType" )) ;
	}

    public void updateAttrs()
    {
        CSPhysicalData phy;
        
        // Inherited interface attributes are updated first; the cast below needs data to hold a
        // CSPhysicalData.
        setIfAttrs();
        
        phy = (CSPhysicalData)data;

        // The port description is looked up only when its index changed and the CSS
        // useDevicePortDescriptions property, read once when the class loads, equals "true" in any
        // letter case. An index with no description node clears the text to empty.
        if ( phy.getPortDescIdxAttr().hasChanged() && USE_DEVICE_PORT_DESCRIPTIONS.equalsIgnoreCase("true") ) {
        	PhysicalPortDescriptionNode physPortNode = getDeviceNode(this).getPhysicalPortDescriptionNode(phy
					.getPortDescIdxAttr().getCurrentValue());
        	if (physPortNode == null) {
        		phy.setPortDesc("");
        	} else {
				phy.setPortDesc(physPortNode.getPortDescription());
			}
        }

        // A positive lgId ties the port to a line group on the same device; for shelf 1, slot 4,
        // port 12 the description becomes "1-4-12".
        if ( lgId > 0 )
        {                
            LgNode lg;
            long lgKey;
            
            lg = getDeviceNode( this ).getLgNode( lgId );

            lgKey = lg.data.getInstanceKey().getCurrentValue();
            
            phy.setIfTypePortId( port );
            
            phy.setLineGroupId( lgId );
            phy.setLineGroupKey( lgKey );
            phy.setLpDesc( new StringBuffer().append(shelf).append( "-" ).
              append(slot).append("-").append(port).toString());
        }

        if ( cpeNode != null )
        {
            // CPE identity is copied only once the CPE node has its data object.
            if ( cpeNode.data != null )
            {
                CSPseudoDeviceData cpeData;
                
                cpeData = (CSPseudoDeviceData)cpeNode.data;
                        
                phy.setCpeKey( cpeData.getInstanceKey().getCurrentValue() );
                phy.setCpeDescription( cpeData.getCpeIdString() );
	            phy.setCpeObjType( cpeData.getCpeObjType() );                
            }
        }
        
        if (phy instanceof CSXdslPhysicalData) {
        	CSXdslPhysicalData xdslPhy = (CSXdslPhysicalData)phy;
        	// A changed profile name that parses to an int other than ifIndex is replaced by
        	// ifIndex padded to ten digits, so ifIndex 1234 gives "0000001234". A name that does
        	// not parse is caught and left as it is.
        	if (xdslPhy.getConfigProfName() != null && xdslPhy.getConfigProfName().hasChanged()) {
        		try {
        			String configName = xdslPhy.getConfigProfName().getCurrentValue();
        			int configNameValue = Integer.parseInt(configName);
        			if (configNameValue != ifIndex)
        				xdslPhy.setConfigProfName(create10digitString(ifIndex));
        		} catch(Exception e) {}        		
        	}
        	if (xdslPhy.getAlarmProfName()!= null && xdslPhy.getAlarmProfName().hasChanged()) {
        		try {
        			String alarmName = xdslPhy.getAlarmProfName().getCurrentValue();
        			int alarmNameValue = Integer.parseInt(alarmName);
        			if (alarmNameValue != ifIndex)
        				xdslPhy.setAlarmProfName(create10digitString(ifIndex));
        		} catch(Exception e) {}        		
        	}
    	}
    }
    
    /**
     * Pads with zeros on the left to ten characters; a number that is already ten or more
     * characters long comes back unchanged.
     */
    private String create10digitString(int num){
		 String numString = String.valueOf(num);
		 String zeroString = "";
		 for (int i=0; i<(10-numString.length());i++){
			 zeroString = new StringBuffer().append(zeroString).append("0").toString();
		 }
		 return new StringBuffer().append(zeroString).append(numString).toString();		
    }

    public boolean isProvisioned() {
        // A negative ifIndex marks a port that is not yet provisioned; zero counts as provisioned.
        return ifIndex >= 0;
    }

    /** Return the parent's description with ifType and ifTypeExt appended. */
    public String toString()
    {
        StringBuffer buf;
        
        buf = new StringBuffer( super.toString() );

        // The parent's final character is dropped so the two fields land before the closing
        // bracket that is added back.
        buf.deleteCharAt( buf.length() -1 );
        buf.append(", ifType=").append(ifType);
        buf.append(", ifTypeExt=").append(ifTypeExt);
        buf.append( ']' );
        
        return buf.toString();
    }
    
    /**
     * Interface type and extension, copied from the parsed record by PhyNodeFactory.
     */
    public int ifType = 0;
    public int ifTypeExt = 0;
    public CpeNode cpeNode;
    
    private static String USE_DEVICE_PORT_DESCRIPTIONS = ZMSProperties.getProperty("CSS", "useDevicePortDescriptions");

    // store gpon onu profile 
    public GponOnuSpecificProfileNode specProfileNode;
}
