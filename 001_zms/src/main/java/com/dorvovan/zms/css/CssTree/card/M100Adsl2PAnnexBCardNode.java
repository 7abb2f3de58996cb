package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PAnnexBCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC100Adsl2PAnnexBCardData;

/**
 * The card node corresponding to a MALC100 Ethernet Adsl 2/2+ Card
 */
public final class M100Adsl2PAnnexBCardNode extends M100Adsl2PGigeCardNode
{
    public static final String NODE_NAME = "M100Adsl2PAnnexBCardNode";
    
	/**
	 * This is the default constructor for this object.
	 */
    protected M100Adsl2PAnnexBCardNode()
    {
    	// All ports and layout come from the gige Adsl2+ parent; this class changes only the
    	// handle and data types.
    	super();
    	
    }
    
    /**
     * Creates a new M100Adsl2PAnnexBCardNode.
     *
     * @return : a M100Adsl2PAnnexBCardNode.
     */
    public CardNode create()
    {
    	return new M100Adsl2PAnnexBCardNode();
    }
    
    /**
     * This method creates a new CSMALC100Adsl2PAnnexBCardData and initializes the handle to the
     * code System Viewpoint group_id.
     *
     * @return the new data object.
     */
    public CSEntityData createData()
    {
    	CardHandle handle = null;
    	
    	ShelfHandle shelfHandle = this.createShelfHandle();
    	
    	int groupId = shelfHandle.getGroupId().getCurrentValue();
    	
    	// The Annex B handle and data take the place of the parent's versions so the card is
    	// stored under its own type.
    	handle = new MALC100Adsl2PAnnexBCardHandle( shelfHandle, groupId, slot );
    	
    	data = new CSMALC100Adsl2PAnnexBCardData((MALC100Adsl2PAnnexBCardHandle)handle);
    	
    	data.createAllAttributes();
    	
    	// The interface type is set only after the attributes are created.
    	setCardInterfaceType();
    	
    	return data;
    }

    /**
	 *  A String containing the name of the node.
	 */
	public String getNodeName(){ return NODE_NAME; }
}
