/*
 * Uplink card node with IMA support whose factory builds it with sizes 3 and 8. createData chooses
 * the E1 or T1 handle and data from the card's line type and fills all attributes. It then records
 * how many IMA groups the card holds.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1ImaF8PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1ImaF8PortCardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDs1ImaF8PortCardData;
import com.dorvovan.zms.cs.CsData.CSE1ImaF8PortCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1ImaF8PortCardData;

public class ImaFUpLinkCardNode extends ImaUpLinkCardNode {
    public static final String NODE_NAME = "ImaFUpLinkCardNode";

    public ImaFUpLinkCardNode() {
        super();
    }

    public ImaFUpLinkCardNode(int numLGs, int numDsOnes) {
        super(numLGs, numDsOnes);
    }

    public CardNode create() {
        return new ImaFUpLinkCardNode(3, 8);
    }

    public CSEntityData createData(){
    	CardHandle handle = null;
    	ShelfHandle shelfHandle = createShelfHandle();
    	int groupId = shelfHandle.getGroupId().getCurrentValue();	
		if(TypeUtils.isE1Mode(cardLineType)) {
			handle = new E1ImaF8PortCardHandle(shelfHandle, groupId, slot);
	    	data = new CSE1ImaF8PortCardData((E1ImaF8PortCardHandle)handle);
        }else {
			handle = new T1ImaF8PortCardHandle(shelfHandle, groupId, slot);
	    	data = new CST1ImaF8PortCardData((T1ImaF8PortCardHandle)handle);
		}
		data.createAllAttributes();
        ((CSDs1ImaF8PortCardData)data).setNumImaGroups(ima.getNumOfImaGroups());
		return data;
    }
}
