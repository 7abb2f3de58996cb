/*
 * Singleton chassis descriptor for MALCMX23 with six LEDs, one slot row and range-based columns.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWMalcMx23ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "MALCMX23";

	public int getLedCount()
	{
		return 6;
	}

	public static CZFWMalcMx23ChassisGDescriptor instance()
	{
		return instance;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	/**
	 * Slots below 9 use the base column, slot mod numXSlots. Slots 9 to 28 add two columns to
	 * that. Slots from 29 subtract numXSlots, so slot 29 gives 29 - numXSlots.
	 */
	public int getXSlotNumber(int slot)	
	{
		int xSlot;

		if(slot >= 29)
		{
			int numXSlots = getNumXSlots();

			xSlot = slot - numXSlots;
		}
	
		else if(slot >= 9)
		{
			xSlot = super.getXSlotNumber(slot) + 2;
		}

		else
		{
			xSlot = super.getXSlotNumber(slot);
		}

		return xSlot;
	}

	/**
	 * Every slot sits in row 0.
	 */
	public int getYSlotNumber(int slot)
	{
		return 0;
	}


	private static CZFWMalcMx23ChassisGDescriptor instance = new CZFWMalcMx23ChassisGDescriptor();
}
