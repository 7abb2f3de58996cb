/*
 * Creates and names card data for trunk cards of dorvovan type 16. getCardType picks the family: 7
 * gives a T3 four-port card, 12 gives an E3 four-port card, and 13 gives an OC3 card. For an OC3
 * card, oc3InterfaceType picks the mode, with 14 meaning multi-mode and anything else single-mode.
 * createData builds the matching handle and data under the shelf handle, and getCardTypeStr
 * returns the record type name for the same choice. A new card type needs a case in both switches.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E3Aal52Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal52MultiModeCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal52SingleModeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T3Aal52Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE3Aal52Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal52MultiModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal52SingleModeCardData;
import com.dorvovan.zms.cs.CsData.CST3Aal52Atm4PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 *This class handles Trunk Card
 */
public class CSSATMTRKAal5Aal2CardTR extends CSSATMTRKCardTR
{
	/**
	 * Constructor 
	 * @throws CSSException 
	 */
	protected CSSATMTRKAal5Aal2CardTR(CSSActiveUpdateData update)
	throws CSSException
	{
		// Cards are handled with dorvovan type 16 under the "Card" record name.
		super(update, 16, "Card");
	}
	
	/**
	 * @throws CSSException
	 */
	protected BaseData createData(BaseHandle parentHandle)
	throws CSSException
	{
		// The handle itself is built from groupId and slot, not from these strings.
		Debug.trace("ConfigSyncService",2, "CSS---Add new card at shelf "+shelfStr+" slot "+slotStr);
		return getCardData(parentHandle);
	}
	
	private BaseData getCardData(BaseHandle parentHandle)
	throws CSSException
	{
		BaseData cardData = null;
		
		int type = getCardType();
		// An unknown type falls into the empty default and returns null here. getCardTypeStr
		// throws CSS_UNKNOWN_CARD_TYPE for the same value.
		switch(type )
		{
			case 7 :
		    {
		    	//create a card handle
		       	T3Aal52Atm4PortCardHandle t3Handle = 
				new T3Aal52Atm4PortCardHandle(
					(ShelfHandle)parentHandle, 
					groupId,
					slot);
	        	// cardData is declared as BaseData, so it is cast to CSCardData for the two
	        	// setters. The parent must be a ShelfHandle, or the earlier cast throws
	        	// ClassCastException.
	        	cardData =  new CST3Aal52Atm4PortCardData(t3Handle);
		       	((CSCardData)cardData).setCardInterfaceType( 7 );
       			((CSCardData)cardData).setCardDorvovanType( 16 );
				break;
		    }
			case 12 :
		    {
		    	//create a card handle
		       	E3Aal52Atm4PortCardHandle e3Handle = 
				new E3Aal52Atm4PortCardHandle(
					(ShelfHandle)parentHandle, 
					groupId,
					slot);
	        	cardData =  new CSE3Aal52Atm4PortCardData(e3Handle);
		       	((CSCardData)cardData).setCardInterfaceType( 12 );
       			((CSCardData)cardData).setCardDorvovanType( 16 );
				break;
		    }
			case 13 :
		    {
		    	// The OC3 case has its own helper because the data class depends on
		    	// oc3InterfaceType as well as the card type.
		    	cardData = getOC3Aal5Aal2CardData(parentHandle);
				break;
		    }
			default:
		    {
		    }
		}
		return cardData;
	}
	
	private CSCardData getOC3Aal5Aal2CardData(BaseHandle parentHandle)
	{
		CSCardData cardData = null;
		// For example, oc3InterfaceType 14 gives multi-mode data with interface type 14. A value
		// of 13, or any other value, gives single-mode data with interface type 13.
		if( oc3InterfaceType == 14 )
        {
        	OC3Aal52MultiModeCardHandle handle = 
    		new OC3Aal52MultiModeCardHandle(
    				(ShelfHandle)parentHandle, 
    				groupId,
					slot);
        	cardData =  new CSOC3Aal52MultiModeCardData(handle);
        	cardData.setCardInterfaceType( 14 );
        }
        else
        {
        	OC3Aal52SingleModeCardHandle handle = 
    		new OC3Aal52SingleModeCardHandle(
    				(ShelfHandle)parentHandle, 
    				groupId,
					slot);
        	cardData =  new CSOC3Aal52SingleModeCardData(handle);
        	cardData.setCardInterfaceType( 13 );
        }
        		
    	// Set once after both branches, because both modes share dorvovan type 16.
    	cardData.setCardDorvovanType( 16 );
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
	        	typeStr =  "T3Aal52Atm4Port_Card";
				break;
		    }
			case 12 :
		    {
	        	typeStr =  "E3Aal52Atm4Port_Card";
				break;
		    }
			case 13 :
		    {
		    	// This test must match the one in getOC3Aal5Aal2CardData, so the returned name
		    	// fits the data that was built.
		    	if( oc3InterfaceType == 14 ) {
		    		typeStr =  "OC3Aal52MultiMode_Card";
		    	}
		        else {
		        	typeStr = "OC3Aal52SingleMode_Card";
		        }
				break;	
		    }
			// The exception stops processing of a card whose type has no name here.
			default :
			{
				//Throw an exception
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
			}
		}
		return typeStr;		
	}
}
