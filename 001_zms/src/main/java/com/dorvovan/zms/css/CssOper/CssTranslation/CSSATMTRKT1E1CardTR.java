package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E1Atm24PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Atm24PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE1Atm24PortCardData;
import com.dorvovan.zms.cs.CsData.CST1Atm24PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes ATM T1 or E1 card updates to ZMS.
 */
public class CSSATMTRKT1E1CardTR extends CSSDs1CardTR {

  /**
	 * This constructor invokes the base class cons for a T1 or E1 Card.
	 * 
	 * @param update
	 *            identifies the file name that contains the updates.
	 */
protected CSSATMTRKT1E1CardTR(CSSActiveUpdateData update) throws CSSException  {
    // 17 is the card type for both T1 and E1 ATM cards; the T1 or E1 choice comes from the DS1
    // line type.
    super(update, 17, "Card");
  } 

  /**
   * This method creates a new card object.
   * 
     * @param parentHandle identifies the handle of the parent of the card (the card's
     * shelf). 
	 * 
	 * @return an object containing the card information.
	 */
  protected BaseData createData(BaseHandle parentHandle)  throws CSSException {
    Debug.trace("ConfigSyncService", 2, 
                    "CSS---Add new  card at shelf " + shelfStr +
                    " slot " + slotStr);
    return getCardData(parentHandle);
  }

	/**
	 * This method gets the data object for the T1/E1 card that is added. It uses
     * the shelf handle to create the card handle.
	 * 
     * @param parentHandle identifies the handle of the parent of the card. 
     * 
	 * @return an object containing the card information.
	 */
  private BaseData getCardData(BaseHandle parentHandle)  throws  CSSException {
    BaseData cardData = null;
    
    // Line type 2 builds an E1 card and 3 builds a T1 card; any other value aborts with
    // CSS_UNKNOWN_CARD_TYPE.
    int type = getDs1LineType();
    switch (type) {
      case 2:
        E1Atm24PortCardHandle e1AtmCardHandle = new E1Atm24PortCardHandle((ShelfHandle)parentHandle, groupId, slot); 
        cardData = new CSE1Atm24PortCardData(e1AtmCardHandle);
        break;
      case 3:
        T1Atm24PortCardHandle t1AtmCardHandle = new T1Atm24PortCardHandle((ShelfHandle)parentHandle, groupId, slot);
        cardData = new CST1Atm24PortCardData(t1AtmCardHandle);
        break;
      default:
        throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    }
    
    // cardData is always non-null by this point, since the default case throws.
    if (cardData != null) {
      ((CSCardData)cardData).setCardInterfaceType(17);
      ((CSCardData)cardData).setCardDorvovanType(17);     
    }

    return cardData;
  }

	/**
	 * This method returns the card type string object based on the data that was
     * received. It differentiates between T1 and E1 cards.
	 * 
	 * @return a string that identifies the object type as T1Atm24Port_Card or
     * E1Atm24Port_Card.
	 */
  protected String getCardTypeStr()  throws  CSSException {
    String typeStr = null;
    // This must stay in step with getCardData so the object type string matches the data object
    // created.
    int type = getDs1LineType();
    switch (type) {
      case 2:
        typeStr = "E1Atm24Port_Card";
        break;
      case 3:
        typeStr = "T1Atm24Port_Card";
        break;
      default:
        throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    }
    
    return typeStr;
  }

}
