package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.UlcCardHandle;
import com.dorvovan.zms.cs.CsData.CSUlcCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
	* This class provides functionality to translate
	* Ulc_Card records to CSUlcCard objects.
**/

public class CSSUlcCardTR extends CSSCardTR
{

  /**
   *@param update This holds the information received from the xml file.
   */
  protected CSSUlcCardTR (CSSActiveUpdateData update) throws CSSException
  {
    // Passes an identifier and the record name "Ulc_Card" to CSSCardTR.
    super (update, 5025, "Ulc_Card");
  }

  // ------------------
  // Protected methods


  protected BaseData createData (BaseHandle parentHandle) throws CSSException
  {
    Debug.trace ("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " +  slotStr);
		// The parent handle must be a ShelfHandle or the cast fails; the card is placed by groupId
		// and slot.
		UlcCardHandle cardHandle = new UlcCardHandle ((ShelfHandle)parentHandle, groupId, slot);
		return new CSUlcCardData (cardHandle);
	}

}
