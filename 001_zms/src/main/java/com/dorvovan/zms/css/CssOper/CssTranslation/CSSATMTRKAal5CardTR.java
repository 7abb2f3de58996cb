/*
 * Creates and names card data for trunk cards of dorvovan type 15. getCardType selects the family:
 * 7 gives a T3 four-port card, 12 gives an E3 four-port card, and 13 gives an OC3 card. For an OC3
 * card, oc3InterfaceType 14 gives multi-mode and anything else gives single-mode. createData
 * builds the matching handle and data under the shelf handle, and getCardTypeStr gives the record
 * type name for the same choice. Both switches carry one mapping, so a new type needs a case in
 * each.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E3Aal5Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal5MultiModeCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal5SingleModeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T3Aal5Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE3Aal5Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal5MultiModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal5SingleModeCardData;
import com.dorvovan.zms.cs.CsData.CST3Aal5Atm4PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 *This class handles Trunk Card
 */
public class CSSATMTRKAal5CardTR extends CSSATMTRKCardTR
{
	/**
	 * Constructor 
	 * @throws CSSException 
	 */
	protected CSSATMTRKAal5CardTR(CSSActiveUpdateData update)
	throws CSSException
	{
		// Same as the AAL5/AAL2 class, but with dorvovan type 15.
		super(update, 15, "Card");
	}
	
	/**
	 * @throws CSSException
	 */
	protected BaseData createData(BaseHandle parentHandle)
	throws CSSException
	{
		// groupId and slot build the handle; shelfStr and slotStr appear only in this trace.
		Debug.trace("ConfigSyncService",2, "CSS---Add new card at shelf "+shelfStr+" slot "+slotStr);
		return getCardData(parentHandle);
	}
	
	private BaseData getCardData(BaseHandle parentHandle)
	throws CSSException
	{
		BaseData cardData = null;
		
		int type = getCardType();
		// An unknown type hits the empty default and returns null. getCardTypeStr throws
		// CSS_UNKNOWN_CARD_TYPE for that same value.
		switch(type )
		{
			case 7 :
		    {
		    	//create a card handle
		       	T3Aal5Atm4PortCardHandle t3Handle = 
				new T3Aal5Atm4PortCardHandle(
					(ShelfHandle)parentHandle, 
					groupId,
					slot);
	        	// cardData is typed as BaseData, so it is cast to CSCardData to set the interface
	        	// and dorvovan types. A parent that is not a ShelfHandle makes the cast above
	        	// throw ClassCastException.
	        	cardData =  new CST3Aal5Atm4PortCardData(t3Handle);
		       	((CSCardData)cardData).setCardInterfaceType( 7 );
       			((CSCardData)cardData).setCardDorvovanType( 15 );
				break;
		    }
			case 12 :
		    {
		    	//create a card handle
		       	E3Aal5Atm4PortCardHandle e3Handle = 
				new E3Aal5Atm4PortCardHandle(
					(ShelfHandle)parentHandle, 
					groupId,
					slot);
	        	cardData =  new CSE3Aal5Atm4PortCardData(e3Handle);
		       	((CSCardData)cardData).setCardInterfaceType( 12 );
       			((CSCardData)cardData).setCardDorvovanType( 15 );
				break;
		    }
			case 13 :
		    {
		    	// The OC3 data class depends on oc3InterfaceType, so that case goes through its
		    	// own helper.
		    	cardData = getOC3Aal5CardData(parentHandle);
				break;
		    }
			default:
		    {
		    }
		}
		return cardData;
	}
	
	private CSCardData getOC3Aal5CardData(BaseHandle parentHandle)
	{
		CSCardData cardData = null;
		// For example, oc3InterfaceType 14 gives CSOC3Aal5MultiModeCardData with interface type
		// 14. Any other value gives the single-mode data with interface type 13.
		if( oc3InterfaceType == 14 )
        {
        	OC3Aal5MultiModeCardHandle handle = 
    		new OC3Aal5MultiModeCardHandle(
    				(ShelfHandle)parentHandle, 
    				groupId,
					slot);
        	cardData =  new CSOC3Aal5MultiModeCardData(handle);
        	cardData.setCardInterfaceType( 14 );
        }
        else
        {
        	OC3Aal5SingleModeCardHandle handle = 
    		new OC3Aal5SingleModeCardHandle(
    				(ShelfHandle)parentHandle, 
    				groupId,
					slot);
        	cardData =  new CSOC3Aal5SingleModeCardData(handle);
        	cardData.setCardInterfaceType( 13 );
        }
        		
    	// Applied after the branch, because both modes carry dorvovan type 15.
    	cardData.setCardDorvovanType( 15 );
		return cardData;
	}
	
	protected String getCardTypeStr()
	throws CSSException
	{
		String typeStr = null;
		int type = getCardType();
		switch(type )
		{
			case 7 :
		    {
	        	typeStr =  "T3Aal5Atm4Port_Card";
				break;
		    }
			case 12 :
		    {
	        	typeStr =  "E3Aal5Atm4Port_Card";
				break;
		    }
			case 13 :
		    {
		    	// Must use the same test as getOC3Aal5CardData, or the name would not match the
		    	// data built.
		    	if( oc3InterfaceType == 14 ) {
		    		typeStr =  "OC3Aal5MultiMode_Card";
		    	}
		        else {
		        	typeStr = "OC3Aal5SingleMode_Card";
		        }
				break;	
		    }
			// Unlike getCardData, this method throws for a type it does not know.
			default :
			{
				//Throw an exception
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
			}
		}
		return typeStr;		
	}
}
