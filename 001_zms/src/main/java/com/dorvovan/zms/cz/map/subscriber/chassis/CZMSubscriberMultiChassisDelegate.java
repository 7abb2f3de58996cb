package com.dorvovan.zms.cz.map.subscriber.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;

import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltShelf;

import java.awt.Dimension;

/**
 * A multi chassis delegate that lays out subscriber chassis side by side.
 * <p>
 */
public class CZMSubscriberMultiChassisDelegate
{
	// ---------------------------- CONSTRUCTORS -------------------------------

	/**
	 * Constructs a new, empty multi chassis delegate.
	 * 
	 * @param chassisGDescriptor The chassis graphic descriptor.
	 * @param chassisSeparation The horizontal separation between the chassis.
	 * @param showingLinks True to show network links.
	 */
	public CZMSubscriberMultiChassisDelegate(CZFWChassisGDescriptor chassisGDescriptor, int chassisSeparation, boolean showingLinks)
	{
		// Save state.
		this.showingLinks = showingLinks;

		// Initialize the locator.
		locator = new CZMChassisLocator(chassisGDescriptor.getBackBgImageParameters(), chassisSeparation);
	}

	// ---------------------------- PUBLIC METHODS -----------------------------

	/**
	 * Returns the chassis image parameters for the given shelf.
	 * @param shelf The shelf whose chassis image parameters are desired.
	 * @return The chassis image parameters for the given shelf.
	 */
	public CZFWBgImageParameters getChassisImageParams(CZFWShelfGDelegate shelf)
	{
		// Each call translates to the current cursor, so it has to be called before add advances
		// the locator for this shelf.
		return getLocator().translate(shelf.getChassisBgImageParams(showingLinks));
	}

	/**
	 * Adds the given shelf delegate to this multi chassis delegate.
	 * @param bip The chassis image parameters.
	 * @param shelf The shelf delegate whose graphic is added to the chassis.
	 */
	public void add(CZFWBgImageParameters bip, CZFWShelfGDelegate shelf)
	{
		// Add the shelf (ie. populated chassis) to the chassis.
		IltShelf tgoShelf = shelf.getTgoShelf(showingLinks);
		// A shelf with no graphic for this link setting is skipped, but it still takes up space
		// because the locator advances anyway.
		if (tgoShelf != null)
		{
			// Uses the translated upper-left point, not the background parameters, for the shelf
			// graphic's origin.
			tgoShelf.computeGraphic(getTgoGrapher(), getLocator().translate(bip, shelf));
		}
		
		// update the locator
		getLocator().nextPoint(bip);
	}

	/**
	 * Adds a network element of the given size to the chassis.
	 * @param ne The network element to add.
	 * @param size The size of the network element.
	 */
	public void add(IltNetworkElement ne, Dimension size)
	{
		// getLocation gives the center of the element at the current x, and the cursor then moves
		// past its width and the gap.
		ne.computeGraphic(getTgoGrapher(), getLocator().getLocation(size).toPoint());
		getLocator().nextPoint(size);
	}

	/**
	 * Sets the tgo grapher.
	 * @param tgoGrapher The tgo grapher.
	 */
	public void setTgoGrapher(IltCompositeGrapher tgoGrapher)
	{
		this.tgoGrapher = tgoGrapher;
	}

	/**
	 * Returns the tgo grapher.
	 * @return The tgo grapher.
	 */
	public IltCompositeGrapher getTgoGrapher()
	{
		return tgoGrapher;
	}

	// ---------------------------- PRIVATE METHODS ----------------------------

	/**
	 * Returns the chassis locator.  The locator localizes the next available chassis location.
	 * @return The chassis locator.
	 */
	private CZMChassisLocator getLocator()
	{
		return locator;
	}

	// ---------------------------- PRIVATE INSTANCE VARIABLES ------------------------

	/**
	 * The tgo grapher.
	 */
	private IltCompositeGrapher tgoGrapher;

	/**
	 * The chassis locator.  The locator localizes the next available chassis location.
	 */
	private CZMChassisLocator locator;

	/**
	 * True to show network links.
	 */
	private boolean showingLinks;
}
