package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.OC3FUplinkAtmCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOC3FUplinkAtmCardData;

/**
 * Represents a logical representation of OC3 card that has a FiberCap on the uplink.
 * 
 * 
 */
public final class Oc3FUpLinkCardNode extends Oc3UpLinkCardNode
{
	public static final String NAME = "Oc3FUpLinkCardNode";
	
	public Oc3FUpLinkCardNode()
	{
		super();
	}
	
	protected Oc3FUpLinkCardNode(int numLGs)
	{
		super(numLGs);
	}
	
	/**
	 * create a default Oc3FUpLinkCardNode.
	 * @return the created the Oc3FUpLinkCardNode
	 */
	public CardNode create()
	{
		// The created card always has 4 LGs, whatever the count of this instance.
		return new Oc3FUpLinkCardNode(4);
	}
	
	/**
	 * create data to be populated into CurrentState for this card
	 * @return the CSEntityData of the CSEntityData for this node.
	 */
	public CSEntityData createData()
	{
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		// The handle and the data are built fresh on each call, and the result replaces data.
		CardHandle cardHandle = new OC3FUplinkAtmCardHandle(shelfHandle, groupId, slot);
		data = new CSOC3FUplinkAtmCardData((OC3FUplinkAtmCardHandle)cardHandle);
		data.createAllAttributes();
		return data;		
	}
}
