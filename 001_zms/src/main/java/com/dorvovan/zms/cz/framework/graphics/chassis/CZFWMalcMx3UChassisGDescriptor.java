/*
 * Singleton chassis descriptor for MALCMX3U, created only through its private constructor, that
 * maps slots into two columns.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWMalcMx3UChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "MALCMX3U";

	private CZFWMalcMx3UChassisGDescriptor()
	{
		super(false);
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public int getLedCount()
	{
		return 6;
	}

	public static CZFWMalcMx3UChassisGDescriptor instance()
	{
		return instance;
	}

	/**
	 * Slots 0 to 4 sit in column 0 and slots from 5 in column 2.
	 */
	public int getXSlotNumber(int slot)
	{
		int xSlot = 0;

		if(slot >= 5)
		{
			xSlot = 2;
		}

		return xSlot;		
	}

	/**
	 * Rows step by two, so slot 3 gives row 6. From slot 5 onward numYSlots is subtracted, and
	 * slots 29 and 30 are pinned to rows 4 and 7.
	 */
	public int getYSlotNumber(int slot)
	{
		int numYSlots = getNumYSlots();
		int ySlot = (slot * 2);

		if(slot >= 5)
		{
			ySlot = (slot * 2) - numYSlots;
		}

		if(slot == 29)
		{
			ySlot = 4;
		}

		if(slot == 30)
		{
			ySlot = 7;
		}

		return ySlot;
	}

	private static CZFWMalcMx3UChassisGDescriptor instance = new CZFWMalcMx3UChassisGDescriptor();
}
