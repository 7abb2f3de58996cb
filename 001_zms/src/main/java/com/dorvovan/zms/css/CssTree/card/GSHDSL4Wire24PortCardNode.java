/*
 * Card node on top of DSLCardNode that adds only a 24-port factory, its node name and the building
 * of its own card handle and data; action handling is left to the superclass.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.Gshdsl4Wire24PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGshdsl4Wire24PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class GSHDSL4Wire24PortCardNode extends DSLCardNode {
    public static final int MAX_PHY_PORTS = 24;
    public static final String NODE_NAME = "GSHDSL4Wire24PortCardNode";

    
    public GSHDSL4Wire24PortCardNode() {
        super();
    }

    protected GSHDSL4Wire24PortCardNode (int numPorts) {
        super(numPorts);
    }    
    
    public CardNode create(){
        // The port count 24 goes to the DSLCardNode constructor.
        return new GSHDSL4Wire24PortCardNode (MAX_PHY_PORTS);
    }
    
    public String getNodeName(){
        return NODE_NAME;
    }
    
    public void execute( NodeAction action)throws CSSException{
        super.execute(action);
    }
    
    public CSEntityData createData(){
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        
        // The handle is built from the shelf handle, that shelf's current group id and this card's
        // slot, and the data is stored in data before it is returned.
        Gshdsl4Wire24PortCardHandle handle = new Gshdsl4Wire24PortCardHandle( 
        		shelfHandle, groupId, slot );
        data = new CSGshdsl4Wire24PortCardData( handle );
        data.createAllAttributes();       
        
        return data;
    }

}
