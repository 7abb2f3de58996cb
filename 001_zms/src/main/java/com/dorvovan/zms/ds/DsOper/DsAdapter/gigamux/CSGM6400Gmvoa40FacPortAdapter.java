/*
 * Gives a port record of this card type a name built from where it sits. The constructors bind one
 * object type's table, view and delete table. setDataAttrs lets the port base class fill its
 * attributes before joining the frame, shelf, card and port numbers with dashes.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmvoa40CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmvoa40FacPortData;

public class CSGM6400Gmvoa40FacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400Gmvoa40FacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmvoa40Fac_Port"));
	}

	public CSGM6400Gmvoa40FacPortAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmvoa40Fac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}

  protected void setDataAttrs(BaseData dataObj, long transId)
  {
    super.setDataAttrs(dataObj, transId);

    CSGM6400Gmvoa40FacPortData cardPortData = (CSGM6400Gmvoa40FacPortData)dataObj;
    
    // A "Card" handle of another type makes this cast throw ClassCastException.
    GM6400Gmvoa40CardHandle cardHandle = (GM6400Gmvoa40CardHandle)cardPortData.getEntityHandle().getHandle("Card");
    
    // Get frame, shelf and card
    int frameId = cardHandle.getLocation();
    int shelfId = cardPortData.getEntityHandle().getHandle("Shelf").getHandleId();     
    int cardId = cardHandle.getHandleId();
    
    // Get the port id
    int portId = cardPortData.getPortId().getCurrentValue();

    StringBuffer name = new StringBuffer();

    // Set the port name
    name.append(frameId).append("-");
    name.append(shelfId).append("-");
    name.append(cardId).append("-");
    // With location 1, shelf 2, card 3 and port 4, the name is "1-2-3-4".
    name.append(portId);

    cardPortData.setName(name.toString());
  }
  
}
