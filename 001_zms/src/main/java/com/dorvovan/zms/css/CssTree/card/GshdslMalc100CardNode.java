/*
 * Integral card node with 4 GSHDSL ports and 16 ADSL ports. createData builds its handle from the
 * shelf handle, group id and slot, wraps the handle in card data and fills all attributes. It then
 * sets the card interface type.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MALC100GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC100GshdslCardData;

public final class GshdslMalc100CardNode 
            extends GshdslIntegralCardNode {
    public static final String NODE_NAME = "MALC100GshdslCardNode";

    protected GshdslMalc100CardNode() {
        // Gives the base a first count of 4 + 16 + 1 = 21.
        super(4, 16);
    }

    public CardNode create() {
        return new GshdslMalc100CardNode();
    }
    
    public CSEntityData createData(){
    	CardHandle handle = null;
    	ShelfHandle shelfHandle = createShelfHandle();
    	int groupId = shelfHandle.getGroupId().getCurrentValue();	
                handle = new MALC100GshdslCardHandle(shelfHandle, groupId, slot);
                data = new CSMALC100GshdslCardData((MALC100GshdslCardHandle)handle);
                data.createAllAttributes();
        setCardInterfaceType();
        return data;
    }    

    public String getNodeName() {
        return NODE_NAME;
    }    
}
