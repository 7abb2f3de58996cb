/*
 * Adapter for the MalcXdsl48Port card type that adds card-specific steps to CSCardAdapter.
 * setDataAttrs marks cards with interface type 5038, 5078 or 5079 as needing two slots. postInsert
 * picks one of two ADSL physical templates from the card and interface types and auto-generates
 * from it. For those same three interface types, postInsert also generates one placeholder card,
 * and postDelete removes it. The three-value check appears in all three methods and must stay in
 * step, or placeholder cards would be created but never deleted.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSMalcXdsl48PortCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcXdsl48PortCardAdapter extends CSCardAdapter 
{

	public CSMalcXdsl48PortCardAdapter() throws Exception 
	{
		// Resolves the object name from the type name through ZMSObjectTypes, then delegates to
		// the named constructor.
		this(ZMSObjectTypes.convertTypeToName("MalcXdsl48Port_Card"));
	}
	public CSMalcXdsl48PortCardAdapter(String objectName) throws Exception 
	{
		super(objectName);		
	}
	
	
	protected void setDataAttrs(BaseData data, long transId) {
		// Base attributes are set first; cards outside the three listed interface types keep
		// whatever slot count the base call left.
		super.setDataAttrs(data, transId);
		
		// The cast requires CSMalcXdsl48PortCardData; any other data type throws
		// ClassCastException.
		CSMalcXdsl48PortCardData newData = (CSMalcXdsl48PortCardData) data;
		int interfaceType = newData.getCardInterfaceType().getCurrentValue();

		// these interface types take up two slots
		if(interfaceType==5038 ||
				interfaceType==5078 ||
				interfaceType==5079){
	        newData.setSlotsRequired(2);
		}
	}
	
	public void postInsert(Connection con_p, BaseData data_p, long transId) throws Exception {
		CSMalcXdsl48PortCardData data = (CSMalcXdsl48PortCardData) data_p;
		int cardType = data.getCardDorvovanType().getCurrentValue();
		int interfaceType = data.getCardInterfaceType().getCurrentValue();
		
		// Example: card type 5073 with interface type 5038 switches to Adsl2B and also gets a
		// placeholder card below.
		String template = "Adsl2A Physical Default";
		// these card and interface types use the Adsl2B template
		if(cardType == 5039 || 
				interfaceType == 5039 
				|| cardType == 5073
				|| cardType == 5081
				|| cardType == 10206){
			template = "Adsl2B Physical Default";
		}
		
		CSPhysicalAdapter phyAdapt = (CSPhysicalAdapter) DSMetaOper.getAdapter("AdslPhysicalAdapter");
		phyAdapt.autoGenerate(con_p, data, transId, "Adsl_PhysicalTemplate", template, 48);

		if( interfaceType==5038 ||
		    interfaceType==5078 ||
		    interfaceType==5079){
			BaseAdapter phArAdapt = DSMetaOper.getAdapter("PlaceHolderCardAdapter");
			phArAdapt.autoGenerate(con_p, data, transId, "PlaceHolder_CardTemplate", 
					"Place Holder Card Default", 1);
		}
	}
	
	/** Post delete tasks
	 * 
	 * @param connection
	 * @param data
	 * @param transId
	 * @throws Exception
	 */
	protected void postDelete(Connection connection, BaseData data, long transId) throws Exception{
		// Base delete work runs before the placeholder card is removed.
		super.postDelete(connection,data, transId);
		
		CSMalcXdsl48PortCardData newData = (CSMalcXdsl48PortCardData) data;
		int interfaceType = newData.getCardInterfaceType().getCurrentValue();

		if(interfaceType==5038 ||
				interfaceType==5078 ||
				interfaceType==5079){
			CSPlaceHolderCardAdapter phArAdapt = (CSPlaceHolderCardAdapter) DSMetaOper.getAdapter("PlaceHolderCardAdapter");
			phArAdapt.deleteFromPrimaryCard(connection, data, transId);
		}
	}
}
