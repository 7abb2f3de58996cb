/*
 * Singleton chassis descriptor for MALCMX19 that puts every slot in row 0 and shifts columns by
 * slot range.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWMalcMx19ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "MALCMX19";

	public int getLedCount()
	{
		return 6;
	}

	/**
	 * Slots below 7 use the base column, slot mod numXSlots. Slots 7 to 28 add two columns to
	 * that. Slots from 29 subtract numXSlots + 6, so slot 29 gives 23 - numXSlots.
	 */
	public int getXSlotNumber(int slot)
	{
		int xSlot;

		if(slot >= 29)
		{
			int numXSlots = getNumXSlots();

			xSlot = slot - (numXSlots + 6);
		}
	
		else if(slot >= 7)
		{
			xSlot = super.getXSlotNumber(slot) + 2;
		}

		else
		{
			xSlot = super.getXSlotNumber(slot);
		}

		return xSlot;
	}

	public int getYSlotNumber(int slot)
	{
		return 0;
	}

	public static CZFWMalcMx19ChassisGDescriptor instance()
	{
		return instance;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	private static CZFWMalcMx19ChassisGDescriptor instance = new CZFWMalcMx19ChassisGDescriptor();
}
