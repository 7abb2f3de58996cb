/*
 * GM6400 port adapter for the GM6400Gm10ge10gFac_Port type, stored under the converted type name.
 * After the parent fills in a port's attributes, it names the port from the card location, shelf
 * id and slot id, followed by a label for the port number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gm10ge10gCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm10ge10gFacPortData;

public class CSGM6400Gm10ge10gFacPortAdapter extends CSGM6400PortAdapter 
{
    public CSGM6400Gm10ge10gFacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gm10ge10gFac_Port"));
    }
    
    public CSGM6400Gm10ge10gFacPortAdapter(String objectName) throws Exception
    {
        super(objectName);
        
        String s = ZMSObjectTypes.convertTypeToName("GM6400Gm10ge10gFac_Port");
                
        deleteTableName = s;
        tableName =  s;
        viewName =  s;
    }
    
    
    protected void setDataAttrs(BaseData baseData, long op)
    {
        super.setDataAttrs(baseData, op);
        CSGM6400Gm10ge10gFacPortData portData = (CSGM6400Gm10ge10gFacPortData)baseData;
        // The card handle must be a GM6400Gm10ge10gCardHandle, or the cast throws.
        GM6400Gm10ge10gCardHandle cardHandle = (GM6400Gm10ge10gCardHandle) portData.getEntityHandle().getHandle("Card");
        int location = cardHandle.getLocation();
        int shelf = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slot = cardHandle.getHandleId();
        
        int port = portData.getPortId().getCurrentValue();
        StringBuffer pathName = new StringBuffer();
        // Unlike the Dmm and Fc8g port names, the location number comes first.
        pathName.append(location).append("-");
        pathName.append(shelf).append("-");
        pathName.append(slot).append("-");
        
        // Ports up to 10, including 0 or negatives, are channels. For example, location 1, shelf
        // 2, slot 3 with port 4 gives "1-2-3-Ch4". Ports 11 and 12 both give "1-2-3-Line", and
        // port 13 gives "1-2-3-13".
        if(port <= 10){
        	pathName.append(new StringBuffer().append("Ch").append(port).toString());
        }else if(port == 11 || port == 12){
        	pathName.append("Line");
        }else{
            pathName.append(port);      //default value
        }
        portData.setName(pathName.toString());
    }    

}
