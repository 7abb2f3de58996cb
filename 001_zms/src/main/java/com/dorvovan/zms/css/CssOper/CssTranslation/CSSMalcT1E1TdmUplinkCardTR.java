package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E1V52Ima16PortCardHandle;
import com.dorvovan.zms.common.handles.E1V52Uni16PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Gr303Ima16PortCardHandle;
import com.dorvovan.zms.common.handles.T1Gr303Uni16PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE1V52Ima16PortCardData;
import com.dorvovan.zms.cs.CsData.CSE1V52Uni16PortCardData;
import com.dorvovan.zms.cs.CsData.CST1Gr303Ima16PortCardData;
import com.dorvovan.zms.cs.CsData.CST1Gr303Uni16PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes T1E1 TDM uplink card active updates.
 * 
 * 
 */
public class CSSMalcT1E1TdmUplinkCardTR extends CSSDs1CardTR {

	/**
	 * Constructor. Passes the active update request to the parent class.
	 * 
	 * @param update
	 *            CS layer Request
	 * @throws CSSException
	 */
	protected CSSMalcT1E1TdmUplinkCardTR( CSSActiveUpdateData update )
			throws CSSException {
		// 5014 and the UNI name are only defaults; the created data and the reported type string
		// both depend on the DS1 line type read later.
		super( update, 5014, "T1Gr303Uni16Port_Card" );
	}

	/**
	 * This method creates a T1E1 uplink card inside of the parent and returns
	 * the card. It uses the shelf and slot information to create the proper card.
	 * 
	 * @param parentHandle
	 *            Highest level parent handle in the active update steam
	 * @return CardData T1E1 card created from the parent
	 * @throws CSSException
	 */
	protected BaseData createData( BaseHandle parentHandle )
			throws CSSException {

		Debug.trace( "ConfigSyncService", 2,
				"CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );		

		// Card selection is deferred to getCardData so that one update type can yield four
		// different card classes.
		return getCardData( parentHandle );
	}

	private BaseData getCardData( BaseHandle parentHandle ) throws CSSException {
		
		BaseData cardData = null ;
		
		// Line type 8 and any unrecognised value both fall to the default branch, so this method
		// never throws for an unknown type.
		int type = getDs1LineType() ;

		switch ( type ) {
		// Default is listed first but only runs when no case matches; values 9, 10 and 11 still
		// reach their own branches.
		default:
			// T1 GR303 UNI and any other line type
			T1Gr303Uni16PortCardHandle t1UplinkCardHandle = new T1Gr303Uni16PortCardHandle( 
					( ShelfHandle ) parentHandle, groupId, slot );
			cardData = new CST1Gr303Uni16PortCardData( t1UplinkCardHandle );
			break;
		case 9: // T1 GR303 IMA
			T1Gr303Ima16PortCardHandle  t1ImaCardHandle= new T1Gr303Ima16PortCardHandle( 
					( ShelfHandle ) parentHandle, groupId, slot );
			cardData = new CST1Gr303Ima16PortCardData( t1ImaCardHandle );
			break;
		case 10: // E1 V5.2 UNI
			E1V52Uni16PortCardHandle e1UplinkCardHandle = new E1V52Uni16PortCardHandle( 
					( ShelfHandle ) parentHandle, groupId, slot );
			cardData = new CSE1V52Uni16PortCardData( e1UplinkCardHandle );
			break;
		case 11: // E1 V5.2 IMA
			E1V52Ima16PortCardHandle  e1ImaCardHandle= new E1V52Ima16PortCardHandle( 
					( ShelfHandle ) parentHandle, groupId, slot );
			cardData = new CSE1V52Ima16PortCardData( e1ImaCardHandle );
			break;
		}
		
		// cardData is set on every path, so this check always passes. All four card classes are
		// stamped 5014 so they share one interface and card type whatever the line type.
		if( cardData != null ) {
		    ((CSCardData)cardData).setCardInterfaceType(5014);
		    ((CSCardData)cardData).setCardDorvovanType(5014);
		}
		return cardData ;
	}
	
	/**
	 * Must stay in step with getCardData: 8 and unknown values map to the UNI name, and 9, 10 and
	 * 11 map to the same cards built there.
	 */
	protected String getCardTypeStr() throws CSSException {
		
		String typeStr = null ;
		int type = getDs1LineType() ;
		
		switch ( type ) {
		case 8:
			typeStr = "T1Gr303Uni16Port_Card" ;
			break;
		case 9:
			typeStr = "T1Gr303Ima16Port_Card" ;
			break;
		case 10:
			typeStr = "E1V52Uni16Port_Card" ;
			break;
		case 11:
			typeStr = "E1V52Ima16Port_Card" ;
			break;
		default:
			typeStr = "T1Gr303Uni16Port_Card" ;
		}
		return typeStr;
	}
}
