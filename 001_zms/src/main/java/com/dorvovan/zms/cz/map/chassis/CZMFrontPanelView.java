/*
 * Front face of a chassis. It takes its background from the descriptor's front image parameters
 * and draws LEDs on the front TGO shelf. It keeps the LEDs in a table keyed by LED number so they
 * can be fetched later.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWLedGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;

import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltShelf;
import ilog.views.IlvPoint;

import java.util.Hashtable;

public class CZMFrontPanelView extends CZMPanelView {
	
	/**
	 * bgImageParams is set before setBackgroundImage, so getBgImageParams already returns the
	 * front parameters during that call.
	 */
	public CZMFrontPanelView(CZFWChassisGDescriptor chassisGDescriptor) {
		bgImageParams = chassisGDescriptor.getFrontBgImageParameters();
		setBackgroundImage();
		ledMap = new Hashtable();
	}

	/**
	 * Returns null for a number that was never added.
	 */
	public CZFWLedGDelegate getLed(int number) {
		return (CZFWLedGDelegate)ledMap.get(new Integer(number));
	}

	/**
	 * Draws the LED at location and stores it under its number, replacing any earlier LED with the
	 * same number. The LED starts switched off.
	 */
	public void addLed(CZFWLedGDelegate led, IlvPoint location) {
		((IltCardItem)led.getTgoLed()).computeGraphic(getTgoGrapher(), location);
		ledMap.put(new Integer(led.getNumber()), led);
		led.turnOff();
	}

	protected CZFWBgImageParameters getBgImageParams() {
		return bgImageParams;
	}

	protected IltShelf getTgoShelf(CZFWShelfGDelegate shelf) {
		return shelf.getTgoFrontShelf();
	}

	private CZFWBgImageParameters bgImageParams;
	private Hashtable ledMap;
}
