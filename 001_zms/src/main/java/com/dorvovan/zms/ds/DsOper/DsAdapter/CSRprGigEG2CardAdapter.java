/*
 * Card adapter that generates the CSRprGigECardAdapter port sequence without the E1/T1 block: an
 * Ethernet block, an RPR Ethernet block and an RS232 block, then an RPR config for RPR line types
 * only. The line type is read only for that RPR test.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSRprGigEG2CardAdapter extends CSCardAdapter {

	public  CSRprGigEG2CardAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("RprGigEG2_Card"));
	}

	public CSRprGigEG2CardAdapter(String m_name) throws Exception {
		super(m_name);
	}
	
    public void postInsert(Connection dbConn, BaseData data, long transId) 
        throws Exception
    {
    	
		int cardType = ((CSCardData)data).getCardLineType().getCurrentValue();

		int start = 0;
		int increment = 0;
		/*
		 * create the correct physical adapters
		 */
        CSPhysicalAdapter adapter = null;
    	
        // Because increment starts at 0, start stays 0, so the Ethernet block begins at the offset
        // the E1/T1 block uses in CSRprGigECardAdapter.
        start += increment;
    	increment = 3;

    	adapter =  (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(dbConn, data, transId, 
        	"Ether_PhysicalTemplate", "Ether Physical Default", start, increment);

        // Offsets traced: Ethernet at 0 with 3, RPR Ethernet at 3 with 1, RS232 at 4 with 1.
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
            // Comes after every port block and is skipped for non-RPR line types.
            ba.autoGenerate(dbConn, data, transId, "RprConfigTemplate", "Rpr Config Default", 1);
        }
    }
}
