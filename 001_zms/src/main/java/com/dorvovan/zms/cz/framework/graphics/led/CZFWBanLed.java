/*
 * LED delegate whose LED type and image come from the shared BAN descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWBanLed extends CZFWLedGDelegate {

	public CZFWBanLed(int number) {
		super(number, CZFWBanLedGDescriptor.instance());
	}
}
