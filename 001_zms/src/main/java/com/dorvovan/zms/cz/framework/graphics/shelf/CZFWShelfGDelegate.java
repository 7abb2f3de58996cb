package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGraphicsListener;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.views.IlvPoint;

import java.util.List;

/**
 * This class represents the base shelf graphics delegate.<br>
 * The shelf class supports two TGO objects: front and back shelf.
 */
public abstract class CZFWShelfGDelegate extends CZFWGDelegate implements CZFWGraphicsListener
{
    /**
     * Construct a shelf graphics delegate.<br>
     * Construct the shelf tgo objects and save the chassis descriptor and slot information.
     *
     * @param chassisGDescriptor the chassis graphics descriptor
     */
    public CZFWShelfGDelegate(CZFWChassisGDescriptor chassisGDescriptor)
    {
        super();

        // This is stored before the shelves are created because createTgoFrontShelf and
        // createTgoBackShelf read the field, not their argument.
        this.chassisGDescriptor = chassisGDescriptor;

        // Register the TGO shelf drawer before trying to construct any instances
        initTGOShelf();
        
        // create Front and Back Shelf based on request from chassisGDescriptor.
        if (chassisGDescriptor.hasFrontShelf())
        {
            // Either shelf can stay null when the descriptor does not ask for it, so callers check
            // hasFront or hasBack first.
            tgoFrontShelf = createTgoFrontShelf(chassisGDescriptor);
        }
        
        if (chassisGDescriptor.hasBackShelf())
        {
            tgoBackShelf = createTgoBackShelf(chassisGDescriptor);
        }
        
        // save slots information - upper left, and if slot number are to be inverted.
        upperLeftPoint = new IlvPoint(chassisGDescriptor.getUpperLeftPoint().x, chassisGDescriptor.getUpperLeftPoint().y);
        // The point is copied, so later changes to the descriptor's point do not move this shelf.
        invertBackSlots = chassisGDescriptor.invertBackSlotNumbering();
    }

    /**
     * Add the cards graphics delegates to the shelf tgo object.<br>
     * Note that placeholder cards will not be added to the shelf tgo object.
     *
     * @param cards list of the cards
     */
    public void addCards(List cards)
    {
        CZFWCard slot = null;
        CZFWCardGDelegate card = null;
        
        for (int i = 0; i < cards.size(); i++)
        {
        	slot = (CZFWCard) cards.get(i);
        	card = slot.getGDelegate();        	
            // If the card is not a placeholder then add its graphics to the shelf tgo object.
        	if (slot.isPlaceholderCard() == false )
            {
                // Placeholder cards still get a listener below, so if one of them reports a change
                // through graphicsChanged it is added to the shelf then.
                addCard(card);
            }

            // Add this to the card graphics delegate, then we can get which card was added/changed by implementing the graphicsChanged function.
            card.addGraphicsListener(this);
    
            // save first card side information
            if (i == 0)
            {
                // Only the first card in the list decides which face holds the ports. An empty
                // list leaves the default value, true.
                portsOnFront = card.portsResideOnFrontFace();
            }
        }
    }

    /**
     * Get the front panel shelf tgo object.
     *
     * @return the front panel shelf tgo object, null if none
     */
    public IltShelf getTgoFrontShelf()
    {
        return tgoFrontShelf;
    }

    /**
     * Get the back panel shelf tgo object.
     *
     * @return the back panel shelf tgo object, null if none
     */
    public IltShelf getTgoBackShelf()
    {
        return tgoBackShelf;
    }

    /**
     * Set the base object, also on the back shelf tgo object.
     *
     * @param baseObject the base object
     */
    public void setBaseObject(CZFWBaseObject baseObject)
    {
        super.setBaseObject(baseObject);

        if (hasBack())
        {
            // The front shelf is covered by the super call, and the back shelf needs the base
            // object set on it too.
            CZFWGDelegate.setBaseObject(getTgoBackShelf(), baseObject);
        }
    }

    /**
     * Get the TGO object (default - front).<br>
     *
     * @return TGO object
     */
    public IltObject getTgoObject()
    {
        if (hasFront())
        {
            // With neither shelf present this returns null.
            return getTgoFrontShelf();
        }
        else
        {
            return getTgoBackShelf();
        }
    }

    /**
     * Get the upper left point.
     *
     * @return the upper left point
     */
    public IlvPoint getUpperLeftPoint()
    {
        return upperLeftPoint;
    }

    /**
     * Get the relative upper left point.
     * It is  the upper left point relative to the shelf bg image.
     *
     * @return the upper left point relative to the shelf bg image
     */
    public IlvPoint getRelativeUpperLeftPoint()
    {
        // Example: an upper left point of (120, 40) with a front background at (100, 30) gives
        // (20, 10).
        return new IlvPoint(upperLeftPoint.xFloor() - getChassisGDescriptor().getFrontBgImageParameters().getX(), upperLeftPoint.yFloor() - getChassisGDescriptor().getFrontBgImageParameters().getY());
    }

    /**
     * Get the chassis graphics descriptor.
     *
     * @return the chassis graphics descriptor
     */
    public CZFWChassisGDescriptor getChassisGDescriptor()
    {
        return chassisGDescriptor;
    }

    /**
     * Get the background image parameters of the chassis for the specified port side.
     *
     * @param portSide ports side - boolean
     *
     * @return the front or back background image parameters
     */
    public CZFWBgImageParameters getChassisBgImageParams(boolean portSide)
    {
        CZFWBgImageParameters p = null;
        
        // This is true when the requested side matches the ports' face. For example, portSide
        // false with ports on the back selects the front parameters.
        if (portSide && portsOnFront || !portSide && !portsOnFront)
        {
            p = getChassisGDescriptor().getFrontBgImageParameters();
        }
        else
        {
            p = getChassisGDescriptor().getBackBgImageParameters();
        }
        
        return p;
    }

    /**
     * Get the shelf tgo object from the specified port side.
     *
     * @param portSide ports side - boolean
     */
    public IltShelf getTgoShelf(boolean portSide)
    {
        if (portSide && portsOnFront || !portSide && !portsOnFront)
        {
            return getTgoFrontShelf();
        }
        else
        {
            return getTgoBackShelf();
        }
    }

    /**
     * This function is called when the CZFWCardGDelegate is changed.<br>
     * Note that it is called only after they are first added to the shelf graphic delegate
     * (shelf.addCards(cards)).
     *
     * @param gDelegate change graphics delegate
     */
    public void graphicsChanged(CZFWGDelegate gDelegate)
    {
        // The card is placed again on its current slot. The addCard overload skips setItem when
        // the same card is already at that slot.
        addCard((CZFWCardGDelegate) gDelegate);
    }

    /**
     * This function is called when the CZFWCardGDelegate is deleted.<br>
     * We do not support this mechanism for shelf.
     *
     * @param gDelegate deleted graphics delegate
     */
    public void graphicsDeleted(CZFWGDelegate gDelegate)
    {
    	// Method added due to interface implementation
    }

    /**
     * Returns whether we have shelf.
     *
     * @return boolean whether we have front/back shelf
     */
    protected boolean hasFront()
    {
        return (getTgoFrontShelf() != null);
    }

    protected boolean hasBack()
    {
        return (getTgoBackShelf() != null);
    }

    /**
     * Returns whether slot numbering is inverted (on back shelf).
     *
     * @return boolean if inverted (on back shelf)
     */
    protected boolean invertBackSlotNumbering()
    {
    	return invertBackSlots;
    }

    /**
     * Slot numbering is reverted on back shelf.
     * We do not support revert slot numbering on each shelf.
     *
     * @param slot slot
     * @param span slot span
     *
     * @return slot number in the new representation
     */
    protected int invertSlot(int slot, int span)
    {
        if (invertBackSlotNumbering())
        {
            // original slot number + number of slots it consumes (i.e. span) - 1 (account for first slot)
            return tgoBackShelf.getSlotCount() - 1 - slot - span + 1;
        }
        else
        {
            return slot;
        }
    }

    /**
     * Register the TGO shelf drawer factory before trying to construct any instances.
     */
    private static void initTGOShelf()
    {
    	// static variable effectively ensures that this code is only called once, first time we have to construct an instance of a shelf.
    	if (INIT_TGO_SHELF == false)
    	{
    		// The flag is a plain static field with no locking, so the first call is not guarded
    		// against concurrent construction.
    		return;
    	}
    	
		// This mapping applies to every Standard IltShelf, so slot numbers are hidden on all
		// shelves created after it.
		IltShelf.SetTypeMapping(IltShelf.Type.Standard, new CZFWShelfDrawerFactory());
        
        INIT_TGO_SHELF = false; // Only call SetTypeMapping once
    }
    
    /** TGO shelf needs to be initialized once */
    private static boolean INIT_TGO_SHELF = true;

    /**
     * Create a TGO shelf object and return it.
     *
     * @param chassisGD the chassis graphics descriptor
     *
     * @return shelf tgo object associated with a chassis
     */
    protected IltShelf createTgoFrontShelf(CZFWChassisGDescriptor chassisGD)
    {
    	// In a vertical chassis the slot width runs along x and the shelf length runs along y. In
    	// a horizontal chassis these are swapped.
    	if (chassisGDescriptor.isVerticalChassis())
    	{
    		return new IltShelf(chassisGD.getNumXSlots(), chassisGD.getSlotWidth(),
    							chassisGD.getNumYSlots(), chassisGD.getFrontShelfLength(),
                                chassisGD.getFirstSlotIndex());
    	}
    	else // Horizontal Chassis
    	{
    		return new IltShelf(chassisGD.getNumXSlots(), chassisGD.getFrontShelfLength(), 
                                chassisGD.getNumYSlots(), chassisGD.getSlotWidth(),
                                chassisGD.getFirstSlotIndex());
    	}
    }

    /**
     * Create a TGO shelf object and return it.
     *
     * @param chassisGD the chassis graphics descriptor
     *
     * @return shelf tgo object associated with a chassis
     */
    protected IltShelf createTgoBackShelf(CZFWChassisGDescriptor chassisGD)
    {
    	if (chassisGDescriptor.isVerticalChassis())
    	{
    		return new IltShelf(chassisGD.getNumXSlots(), chassisGD.getSlotWidth(),
    							chassisGD.getNumYSlots(), chassisGD.getBackShelfLength(),
                                chassisGD.getFirstSlotIndex());
    	}
    	else // Horizontal Chassis
    	{
    		return new IltShelf(chassisGD.getNumXSlots(), chassisGD.getBackShelfLength(), 
                                chassisGD.getNumYSlots(), chassisGD.getSlotWidth(),
                                chassisGD.getFirstSlotIndex());
    	}
    }

    /**
     * Add the card tgo object to the shelf.
     *
     * @param card card graphics delegate.
     */
    protected void addCard(CZFWCardGDelegate card)
    {
        if (hasFront())
        {
            addCard(tgoFrontShelf, card.getTgoFrontPanelCard(), card.getSlot(), card.getSlotSpan());
        }
        
        if (hasBack())
        {
            // Only the back shelf uses inverted slot numbers. The front shelf keeps the card's own
            // slot.
            addCard(tgoBackShelf, card.getTgoBackPanelCard(), invertSlot(card.getSlot(), card.getSlotSpan()), card.getSlotSpan());
        }
    }

    /**
     * Add the card tgo object to the specific shelf.
     *
     * @param shelf shelf tgo object
     * @param card card tgo object
     * @param slot slot position
     * @param slotSpan is the number of slots that a card takes.
     */
    protected void addCard(IltShelf shelf, IltCard card, int slot, int slotSpan)
    {
    	if (slot >= shelf.getSlotCount())
    	{
    		// Slots past the shelf's count are ignored silently instead of raising an error. This
    		// also drops cards whose inverted slot is out of range.
    		return; // Don't add card
    	}
    	
    	
    	// The linear slot number is split into grid coordinates by the descriptor.
    	int xSlot = chassisGDescriptor.getXSlotNumber(slot);
    	int ySlot = chassisGDescriptor.getYSlotNumber(slot);
    	float xSpan = 1f;
    	float ySpan = 1f;
    	if (chassisGDescriptor.isVerticalChassis())
    	{
    		// Vertical chassis: the span applies to the x-axis
    		xSpan = slotSpan;
    	}
    	else
    	{
    		// Horizontal chassis: the span applies to the y-axis
    		ySpan = slotSpan;
    	}

        // Do not set the card again if it already occupies this slot, to avoid clearing and re-adding it.
        if (shelf.getItem(xSlot, ySlot) != card)
        {
            shelf.setItem(xSlot, xSpan, ySlot, ySpan, card);
        }
    }

    /**
     * Sets the default ports side - boolean.
     *
     * @param portsOnFront default ports side - boolean
     */
    protected void setPortsOnFront(boolean portsOnFront)
    {
    	// Setting method to access a private field in this class from a subclass
    	this.portsOnFront = portsOnFront;
    }

    /** Upper left point of the chassis graphics. */
    private IlvPoint upperLeftPoint = null;

    /** TGO Shelf object - front panel. */
    private IltShelf tgoFrontShelf = null;

    /** TGO Shelf object - back panel. */
    private IltShelf tgoBackShelf = null;

    /** Boolean for inverting backShelfs */
    private boolean invertBackSlots = false;

    /** Indication for if ports are on front - boolean. */
    private boolean portsOnFront = true;

    /** The chassis graphics descriptor. */
    private CZFWChassisGDescriptor chassisGDescriptor;
}
