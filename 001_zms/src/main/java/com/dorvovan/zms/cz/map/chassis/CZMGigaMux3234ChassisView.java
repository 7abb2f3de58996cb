/*
 * Chassis view chosen for GigaMux subtype 2. It installs its own controller and adds GigaMux LEDs
 * from the 3234 descriptor. Card selections go to the card panel by grid position, and any other
 * selection is passed to both the front and back panels.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMux3234ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWGigaMuxLed;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMGigaMux3234ChassisView extends  CZMMalcChassisView {
	
	/**
	 * Supplies the 3234 controller, which fills this view with cards and LEDs.
	 */
	public CZMAbstractController createController() {
		return new CZMGigaMux3234ChassisViewController(this);
	}

	public void addLeds() {		
		for (int i = 1, n = CZFWGigaMux3234ChassisGDescriptor.instance().getLedCount(); i <= n; i++)
			
		((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWGigaMuxLed(i), CZFWGigaMux3234ChassisGDescriptor.instance().getLedLocation(i));
	}

	public CZMViewType getType() {
		return TYPE;
	}
	
	/**
	 * Turns a card's slot into x and y grid positions through the descriptor. The y position also
	 * depends on the handle id of the card's parent shelf.
	 */
	public void select(CZFWGDelegate object, boolean select) {
		if (object instanceof CZFWCardGDelegate) {
			CZFWCardGDelegate graphicObject = (CZFWCardGDelegate)object;
			int shelfId = ((CZFWCard)graphicObject.getBaseObject()).getParentHandle().getHandleId();
			int xSlot = getChassisDescriptor().getXSlotNumber(graphicObject.getSlot());
			int ySlot = getChassisDescriptor().getYSlotNumber(graphicObject.getSlot());
			
			// Example: a card in shelf 1 whose slot maps to y 2 is still selected at y 1.
			if(shelfId == 1) //cards in the first shelf always use y position 1
				ySlot = 1;
			getCardPanel().select(xSlot, ySlot, select);
		}
		else {
			((CZMAbstractView)getFrontPanel()).select(object, select);
			((CZMAbstractView)getBackPanel()).select(object, select);
		}
	}
	
	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWGigaMux3234ChassisGDescriptor.instance();
	}
	
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
