package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegateFactory;

/**
* A Wrapper class around an individual bonded Physical data model.
* @see CZFWBondedPhysicalContainer
*/
public class CZFWBondedPhysical extends CZFWPhysical {
    /**
    * Only used for type lookup purposes.
    */
    public CZFWBondedPhysical() {
    }


    /**
     * Constructs a new CZFWBondedPhysical.  This should never be done by a
     * developer, as only a CZFWBondedPhysicalContainer should ever do this.
     *
     * @param data CSPhysicalData The data representing the bonded physical being created.
     * @param parent CZFWBaseObject The parent object (physical container).
     */
    public CZFWBondedPhysical(BaseData data, CZFWBaseObject parent) {
    		super(data, parent);
    }

    public String getAlarmEventString() {
        return null;
    }

    /**
    * Can DataRate Statistics be performed on this type of interface?
    */
    public boolean areStatsApplicable() {
        return true;
    }

	public boolean isBulkModifyApplicable() {
	   return true;
   }
   
    /**
     * Unlike the base class, this looks only for a "Card" ancestor that is a stand-alone card;
     * without one, no graphics are made.
     */
    protected void initGraphics() {

		// Only when card has graphics, we create graphics delegate for
		// physicals
		CZFWBaseObject cardObj = getParentInstance("Card");
		if(cardObj!=null && cardObj instanceof CZFWStandAloneCard){
				CZFWStandAloneCard card = (CZFWStandAloneCard)cardObj;
				if (card.getCardGDelegate() == null) {
					return;
				}
				gDelegate = CZFWPortGDelegateFactory.instance().create(this,
																   getParentInstance().getFactoryGraphicsType(),
																   getType());
				if (gDelegate == null) {
					return;
				}
				gDelegate.setNumber(getId());
				gDelegate.setLocation(card.getCardGDelegate().getPortLocation(getId()));
				gDelegate.setResidesOnCardFrontFace(card.getCardGDelegate().portsResideOnFrontFace());
				setBaseGDelegate(gDelegate);
		}
	}
}
