package com.dorvovan.zms.cz.framework.graphics.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDescriptor;

import ilog.views.IlvPoint;

import java.awt.Point;
import java.util.HashMap;

/**
 * Resource descriptor for a chassis. There are a lot of common
 * parameters when describing a chassis -- matrix size, top-left point,
 * chassis width and height, etc.  This class captures the most common
 * things and provides defaults.  Chassis-specific instances will override
 * the ones that are valid for the subclass.
 */
public abstract class CZFWChassisGDescriptor extends CZFWGDescriptor
{
	private static final String CHASSIS_DIR = "chassis/"; //$NON-NLS-1$

	//
	// o Chassis graphics
	//

	private static final String GRAPHIC_F_KEY = "_Chassis_Front_Graphic"; //$NON-NLS-1$
	private static final String GRAPHIC_B_KEY = "_Chassis_Back_Graphic"; //$NON-NLS-1$
	private static final String GRAPHIC_X_KEY = "_Chassis_Graphic_X_Coord"; //$NON-NLS-1$
	private static final String GRAPHIC_Y_KEY = "_Chassis_Graphic_Y_Coord"; //$NON-NLS-1$
	private static final String GRAPHIC_WIDTH_KEY = "_Chassis_Graphic_Width"; //$NON-NLS-1$
	private static final String GRAPHIC_HEIGHT_KEY = "_Chassis_Graphic_Height"; //$NON-NLS-1$

	//
	// o Shelf (slot matrix) layout parameters.
	//

	private static final String NUM_X_SLOTS_KEY = "_Shelf_Number_Of_X_Slots"; //$NON-NLS-1$
	private static final String NUM_Y_SLOTS_KEY = "_Shelf_Number_Of_Y_Slots"; //$NON-NLS-1$
	private static final String SLOT_WIDTH_KEY = "_Shelf_Slot_Width"; //$NON-NLS-1$
	private static final String SHELF_F_LENGTH_KEY = "_Shelf_Front_Length"; //$NON-NLS-1$
	private static final String SHELF_B_LENGTH_KEY = "_Shelf_Back_Length"; //$NON-NLS-1$
	private static final String FIRST_SLOT_IDX_KEY = "_Shelf_First_Slot_Number"; //$NON-NLS-1$
	private static final String INVERT_BACK_SLOTS = "_Shelf_Invert_Back_Slot_Numbering"; //$NON-NLS-1$

	//
	// o Upper-left point of the shelf, relative to the front graphic.
	//

	private static final String ULPT_X_KEY = "_Shelf_Top_Left_X_Coord"; //$NON-NLS-1$
	private static final String ULPT_Y_KEY = "_Shelf_Top_Left_Y_Coord"; //$NON-NLS-1$

	//
	// o LED configs
	//

	private static final String LED_COUNT = "_LED_Count"; //$NON-NLS-1$
	private static final String LED_PFX   = "_LED_"; //$NON-NLS-1$
	private static final String LED_NUM   = "_Number"; //$NON-NLS-1$
	private static final String LED_X_COORD = "_X_Coord"; //$NON-NLS-1$
	private static final String LED_Y_COORD = "_Y_Coord"; //$NON-NLS-1$


	//
	// Layout
	//

	private int numXSlots;
	private int numYSlots;
	private int slotWidth;
	private int frontShelfLength;
	private int backShelfLength;
	private int firstSlotIndex;
	private Point upperLeftPoint;
	private boolean invertBackSlots;
	/**
	 * Field initializers run before the constructor body, so the constructor can use
	 * frontImageParams when it builds upperLeftPoint. The front and back images share the same
	 * position and size keys.
	 */
	private CZFWBgImageParameters frontImageParams = new CZFWBgImageParameters(
		getFilename(GRAPHIC_F_KEY),
		getInt(GRAPHIC_X_KEY),
		getInt(GRAPHIC_Y_KEY),
		getInt(GRAPHIC_WIDTH_KEY),
		getInt(GRAPHIC_HEIGHT_KEY));
	private CZFWBgImageParameters backImageParams = new CZFWBgImageParameters(
		getFilename(GRAPHIC_B_KEY),
		getInt(GRAPHIC_X_KEY),
		getInt(GRAPHIC_Y_KEY),
		getInt(GRAPHIC_WIDTH_KEY),
		getInt(GRAPHIC_HEIGHT_KEY));
	private CZFWLedLocations ledLocations;
	private boolean isVerticalChassis;

	public CZFWChassisGDescriptor()
	{
		this(true);
	}

	/**
	 * getInt and getLedCount are overridable and are called here, while a subclass is still being
	 * built. Overrides must therefore depend only on constants, not on subclass instance fields.
	 */
	public CZFWChassisGDescriptor(boolean verticalChassis)
	{
		numXSlots = getInt(NUM_X_SLOTS_KEY);
		numYSlots = getInt(NUM_Y_SLOTS_KEY);
		slotWidth = getInt(SLOT_WIDTH_KEY);
		frontShelfLength = getInt(SHELF_F_LENGTH_KEY);
		backShelfLength = getInt(SHELF_B_LENGTH_KEY);
		firstSlotIndex = getInt(FIRST_SLOT_IDX_KEY);
		invertBackSlots = getBoolean(INVERT_BACK_SLOTS);
		// The shelf's upper-left offset is relative to the front graphic. For example, a graphic
		// at (10,20) with an offset of (5,5) gives (15,25).
		upperLeftPoint = new Point(
			frontImageParams.getX() + getInt(ULPT_X_KEY),
			frontImageParams.getY() + getInt(ULPT_Y_KEY));
		isVerticalChassis = verticalChassis;
		createLEDLocations();
	}
	
	public boolean isVerticalChassis()
	{
		return isVerticalChassis;
	}

	public int getNumXSlots()
	{
		return numXSlots;
	}

	public int getNumYSlots()
	{
		return numYSlots;
	}

    /**
     * Returns the row of the given slot in the slot matrix. A vertical
     * chassis fills rows of numXSlots slots; otherwise slots fill
     * columns of numYSlots slots.
     * 
     * @param slot
     * @return y-index corresponding to requested slot
     */
    public int getYSlotNumber(int slot)
	{
		int ySlot;

		if(isVerticalChassis())
		{
			int numXSlots = getNumXSlots();

			// Example: with 4 slots per row, slot 9 is in row 2. If numXSlots is 0, this throws
			// ArithmeticException.
			ySlot = slot / numXSlots;	
		}
		else
		{
			int numYSlots = getNumYSlots();
			
			// This is slot % numYSlots. Example: with numYSlots 3, slot 7 gives 1.
			ySlot = slot - ((slot/numYSlots) * numYSlots);	
		}
		
		return ySlot;		
	}

	/**
	 * Returns the column of the slot. It mirrors getYSlotNumber, so vertical gives slot %
	 * numXSlots and horizontal gives slot / numYSlots. Example: with numXSlots 4, slot 9 gives 1;
	 * with numYSlots 3, slot 7 gives 2.
	 */
	public int getXSlotNumber(int slot)
	{
		int xSlot;

		if(isVerticalChassis())
		{
			int numXSlots = getNumXSlots();
		
			xSlot = slot - ((slot/numXSlots) * numXSlots);
		}
	
		else
		{
			int numYSlots = getNumYSlots();
			
			xSlot = slot / numYSlots;
		}

		return xSlot;
	}


	public int getSlotWidth()
	{
		return slotWidth;
	}

	public int getFrontShelfLength()
	{
		return frontShelfLength;
	}

	public int getBackShelfLength()
	{
		return backShelfLength;
	}

	public int getFirstSlotIndex()
	{
		return firstSlotIndex;
	}

	public boolean invertBackSlotNumbering()
	{
		return invertBackSlots;
	}

	public Point getUpperLeftPoint()
	{
		return upperLeftPoint;
	}

	/**
	 * A zero or negative length means the shelf is not drawn.
	 */
	public boolean hasFrontShelf()
	{
		return getFrontShelfLength() > 0;
	}

	public boolean hasBackShelf()
	{
		return getBackShelfLength() > 0;
	}

	public CZFWBgImageParameters getFrontBgImageParameters()
	{
		return frontImageParams;
	}

	public CZFWBgImageParameters getBackBgImageParameters()
	{
		return backImageParams;
	}

	/**
	 * Returns the base resource key.
	 */
	protected String getDescKey()
	{
		return "graphics.descriptors.chassis"; //$NON-NLS-1$ 
	}

	/**
	 * Returns the dir under which chassis graphics are stored.
	 */
	protected String getRelativeDir()
	{
		return CHASSIS_DIR;
	}

	/**
	 * Gets the number of LEDs.
	 */
	public int getLedCount() { return 0; }

	/** Return the location of the specified LED.
	  */
	public IlvPoint  getLedLocation(int i) {
	    // i must be an LED number from 1 to getLedCount(). Any other value makes get return null,
	    // and this line then throws NullPointerException.
	    return new IlvPoint(ledLocations.get(i).x, ledLocations.get(i).y);
	}

	protected void createLEDLocations()
	{
		int ledCount = getLedCount();
		ledLocations = new CZFWLedLocations(ledCount);

		// LEDs are 1-based. For LED 2 the keys are "_LED_2_X_Coord" and "_LED_2_Y_Coord".
		for (int led=1; led<=ledCount; led++)
		{
			String pfx = LED_PFX + led;
			String x   = pfx + LED_X_COORD;
			String y   = pfx + LED_Y_COORD;
			ledLocations.add(led, getInt(x), getInt(y));
		}
	}

	/**
	 * Store the LED locations for quick lookup.
	 */
	class CZFWLedLocations
	{
		/**
		 * Keys are LED numbers and values are Points. Adding the same number again replaces the
		 * earlier point.
		 */
		private HashMap points;

		public CZFWLedLocations(int count)
		{
			points = new HashMap(count);
		}

		public void add(int ledNumber, int x, int y)
		{
			points.put(new Integer(ledNumber), new Point(x, y));
		}

		public Point get(int ledNumber)
		{
			return (Point)points.get(new Integer(ledNumber));
		}
	}
}
