/*
 * Integral card node with 2 GSHDSL ports and 8 ADSL ports. createData builds its handle from the
 * shelf handle, group id and slot, wraps the handle in card data and fills all attributes.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.R50GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSR50GshdslCardData;

public final class GshdslRaptor50CardNode 
            extends GshdslIntegralCardNode {
    public static final String NODE_NAME = "Raptor50GshdslCardNode";

    protected GshdslRaptor50CardNode() {
        super(2, 8);
    }

    public CardNode create() {
        return new GshdslRaptor50CardNode();
    }
    
    /**
     * Unlike the MALC100 variant, this createData does not call setCardInterfaceType after
     * building the data.
     */
    public CSEntityData createData(){
    	CardHandle handle = null;
    	ShelfHandle shelfHandle = createShelfHandle();
    	int groupId = shelfHandle.getGroupId().getCurrentValue();	
                handle = new R50GshdslCardHandle(shelfHandle, groupId, slot);
                data = new CSR50GshdslCardData((R50GshdslCardHandle)handle);
                data.createAllAttributes();

        return data;
    }    

    public String getNodeName() {
        return NODE_NAME;
    }    
}
