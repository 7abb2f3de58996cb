/*
 * Card adapter whose behaviour hinges on line type 29. Such a card is marked as needing two slots,
 * gets a placeholder card generated after insert, and has that placeholder removed after delete.
 * Cards of every line type get the ADSL port block.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSReachDslCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * ReachDsl card adapter
 * 
 */
public class CSReachDslCardAdapter extends CSCardAdapter
{
	public  CSReachDslCardAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("ReachDsl_Card"));
	}
	
    public CSReachDslCardAdapter (String m_name) throws Exception
    {
        super(m_name);
    }
    
    protected void setDataAttrs(BaseData data, long transId)
    {   
        super.setDataAttrs(data, transId);
        
        CSReachDslCardData m_data = (CSReachDslCardData)data;
        
        // line type 29 takes two slots
        if(m_data.getCardLineType().getCurrentValue() == 29) {
        	// For other line types the slot count stays as the inherited setDataAttrs left it.
        	m_data.setSlotsRequired(2);
        }
     }

    public void postInsert(Connection dbConn, BaseData data, long transId) 
        throws Exception
    {
    	//
    	// create children
    	//
        CSPhysicalAdapter adapter = 
        	(CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        CSReachDslCardData m_data = (CSReachDslCardData)data;

        // Runs for every line type, before the type 29 check, so the ports come ahead of any
        // placeholder.
        adapter.autoGenerate(dbConn, data, transId, 
        	"Adsl_PhysicalTemplate", "Adsl Physical Default", 24);
        
        if(m_data.getCardLineType().getCurrentValue() == 29)
        {
        	BaseAdapter ba = DSMetaOper.getAdapter("PlaceHolderCardAdapter");
        	
        	ba.autoGenerate(dbConn, data, transId,  "PlaceHolder_CardTemplate", "Place Holder Card Default", 1);
        }
    }
    
    protected void postDelete(Connection dbConn, BaseData data, long transId) 
    throws Exception
	{	
    	// The inherited delete runs first. Then the placeholder tied to this primary card is
    	// removed, matching the placeholder that postInsert creates for the same line type.
    	super.postDelete(dbConn, data, transId);
    	
    	CSReachDslCardData m_data = (CSReachDslCardData)data;
    	int cardType = m_data.getCardLineType().getCurrentValue();
    	
    	if(cardType == 29)
		{
			CSPlaceHolderCardAdapter placeHolder = (CSPlaceHolderCardAdapter)DSMetaOper.getAdapter("PlaceHolderCardAdapter");
			placeHolder.deleteFromPrimaryCard(dbConn, data, transId);
		}
	}
}
