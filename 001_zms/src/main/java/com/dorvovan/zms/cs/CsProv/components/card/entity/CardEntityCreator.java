/*
 * Chooses which card entity class wraps a card. It either loads a card by handle and picks the
 * class from its card type code, or builds an empty entity from a type name.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class CardEntityCreator {

    public static CardEntity load(TransactionOper oper, CardHandle handle) {
        CardEntity cardEntity = null;

        // Reads the record of the handle's own type; create then reads its card type, so the
        // record must exist.
        CSCardData cardData = (CSCardData) AbstractEntity.getFromDB(oper, handle, new BaseFilter(
                handle.getTypeAsString()));
        return create(oper, cardData);
    }

    public static CardEntity create(TransactionOper oper, CSCardData card) {
        CardEntity cardEntity = null;
        // These five type codes get the IMA uplink entity; every other code gets a plain
        // CardEntity.
        switch (card.getCardDorvovanType().getCurrentValue()) {
            case 5001:
            case 5014:
            case 5101:
            case 5114:
            case 5201:
                cardEntity = new ImaUplinkCardEntity(oper, card);
                break;
            default:
                cardEntity = new CardEntity(oper, card);
                break;
        }
        return cardEntity;
    }
    
	public static CardEntity create(TransactionOper oper, String type) {
		CardEntity cardEntity = null;
		// Case-insensitive substring test, so "IMA-Uplink" gives the IMA entity. Either entity is
		// built with no data.
		if (type.toLowerCase().indexOf("ima") >= 0) {
			cardEntity = new ImaUplinkCardEntity (oper, null);
		}
		else {
			cardEntity = new CardEntity (oper, null);
		}
		return cardEntity;
	}
}
