package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Double-width card that takes two slots and carries both SHDSL and POTS ports; the second slot is
 * held by a placeholder card.
 */
public class CSGshdslLifelinePotsCardAdapter extends CSCardAdapter
{
    public CSGshdslLifelinePotsCardAdapter()
        throws Exception
    {
    	this(ZMSObjectTypes.convertTypeToName("GshdslLifelinePots_Card"));
    }

    public CSGshdslLifelinePotsCardAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

	protected void setDataAttrs(BaseData data, long key)
	{
		// Set the standard attributes
		super.setDataAttrs(data, key);

		// Set the slots required
		((CSCardData)data).setSlotsRequired(2);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception
	{
		// The POTS ports start where the SHDSL ports end, so their handle ids do not clash: SHDSL
		// ports get 1-24 and POTS ports get 25-48.
		int offset = 0;
		int count = 24;

		// Add SHDSL ports
		CSPhysicalAdapter adapter =
			(CSPhysicalAdapter) DSMetaOper.getAdapter("DSLPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "DSL_PhysicalTemplate", "SHDSL Physical Default", offset, count);
		offset += count;

		// Add POTS ports
		count = 24;		
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("PotsPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Pots_PhysicalTemplate", "Pots Physical Default", offset, count);

		// Add the PlaceHolder card that will occupy the backup slot
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("PlaceHolderCardAdapter");
		// The placeholder card fills the backup slot counted in slotsRequired 2.
		baseAdapter.autoGenerate(conn, data, transId, "PlaceHolder_CardTemplate", "Place Holder Card Default", 1);
	}

    /**
     * Removing the card also removes the placeholder card, after the base delete has run.
     */
    protected void postDelete(Connection conn, BaseData data, long transId)
        throws Exception
    {
    	// Let the parent handle the config data delete first
    	super.postDelete(conn, data, transId);

    	// Have the PlaceHolderCardAdapter delete the card in the primary slot
    	CSPlaceHolderCardAdapter adapter =
    		(CSPlaceHolderCardAdapter) DSMetaOper.getAdapter("PlaceHolderCardAdapter");
    	adapter.deleteFromPrimaryCard(conn, data, transId);
    }
}
