/*
 * Card adapter that, after a card row is inserted, generates its ports in a fixed order through
 * adapters looked up by name. The order is an E1 or T1 block chosen by the card's line type, two
 * Ethernet blocks and an RS232 block, then an RPR config for RPR line types only. A running start
 * offset grows by each block's increment, so the blocks sit back to back.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSRprGigECardAdapter extends CSCardAdapter {

	public  CSRprGigECardAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("RprGigE_Card"));
	}
	public CSRprGigECardAdapter (String m_name) throws Exception
	{
		super(m_name);
	}
	
	public void postInsert(Connection dbConn, BaseData data, long transId) 
        throws Exception
    {
    	
		int cardType = ((CSCardData)data).getCardLineType().getCurrentValue();

		int start = 0;
		int increment = 8;
		/*
		 * create the correct physical adapters
		 */
        CSPhysicalAdapter adapter = null;

        // E1 line types get E1 ports, and every other line type, not only T1, takes the T1 branch.
        // Both branches use start 0 and increment 8.
        if (TypeUtils.isLineTypeE1(cardType)) {
            adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("E1PhysicalAdapter");
            adapter.autoGenerate(dbConn, data, transId, 
    		    	"E1_PhysicalTemplate", "E1 Physical Default", start, increment);
        } else {
	    	adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("T1PhysicalAdapter");   	
	        adapter.autoGenerate(dbConn, data, transId, 
	    	"T1_PhysicalTemplate", "T1 Physical Default", start, increment);
        }
    	
        // Offsets traced: E1/T1 at 0 with 8, Ethernet at 8 with 3, RPR Ethernet at 11 with 1,
        // RS232 at 12 with 1.
        start += increment;
    	increment = 3;

    	adapter =  (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"Ether_PhysicalTemplate", "Ether Physical Default", start, increment);

        start += increment;
        increment = 1;
        adapter =  (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"Ether_PhysicalTemplate", "RPR Physical Default", start, increment);

    	start += increment;
    	increment = 1;
    	adapter =
    		(CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
            "RS232_PhysicalTemplate", "RS232 Physical Default", start, increment);
        
        if (TypeUtils.isLineTypeRpr(cardType))
        {
        	//Note that the RPR config item is at the end, which it should be
        	
        	/*
        	 * create the rpr config
        	 */  	
            BaseAdapter ba = DSMetaOper.getAdapter("RprConfigAdapter");
            // Generated after all port blocks and only for RPR line types, so other cards get
            // ports only.
            ba.autoGenerate(dbConn, data, transId, "RprConfigTemplate", "Rpr Config Default", 1);
        }
    }
}
