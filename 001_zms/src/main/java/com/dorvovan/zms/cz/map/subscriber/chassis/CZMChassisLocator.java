package com.dorvovan.zms.cz.map.subscriber.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;

import ilog.views.IlvPoint;

import java.awt.Dimension;

/**
 * A helper class that locates graphical objects on a subscriber chassis.
 * <p>
 * 
 */
public class CZMChassisLocator
{
	// ---------------------------- CONSTRUCTORS -------------------------------

	/**
	 * Constructs a new, empty chassis locator.
	 * 
	 * @param ip The chassis image parameters.
	 * @param hGap The horizontal gap between the shelves.
	 */
	public CZMChassisLocator(CZFWBgImageParameters ip, int hGap)
	{
		// Save the horizontal gap.
		this.hGap = hGap;
		
		// Initialize the locator.
		x = ip.getX();
		// y marks the bottom edge of the chassis image, so shelves and devices are placed upward
		// from a shared baseline and items of different heights line up at the bottom.
		y = ip.getY() + ip.getBoundingBox().heightFloor();
		
		// Set up the first point.
		nextPoint(ip);
	}

	// ---------------------------- PUBLIC METHODS -----------------------------

	/**
	 * Returns the horizontal gap between the shelves.
	 * @return The horizontal gap between the shelves.
	 */
	public int getHorizontalGap()
	{
		return hGap;
	}
	
	/**
	 * Translates the given bounding (ie. bg image) parameters to the current shelf location.
	 * @param ip The bounding parameters.
	 * @return The translated image parameters.
	 */
	public CZFWBgImageParameters translate(CZFWBgImageParameters ip)
	{
		// The top is y minus the image height, which bottom-aligns the image. For example, y = 300
		// and height 120 give a top of 180.
		return new CZFWBgImageParameters(
			ip.getImageFilename(), x, y - ip.getBoundingBox().heightFloor(), ip.getBoundingBox().widthFloor(), ip.getBoundingBox().heightFloor()
		);
	}

	/**
	 * Translates the given shelf upper left point to the current shelf location.
	 * @param ip The bounding parameters.
	 * @param shelf The shelf.
	 * @return The translated point.
	 */
	public IlvPoint translate(CZFWBgImageParameters ip, CZFWShelfGDelegate shelf)
	{
		// The returned point is shifted in place by translate, so this depends on
		// getRelativeUpperLeftPoint handing back a point the caller may change.
		IlvPoint relPoint = shelf.getRelativeUpperLeftPoint();
		// The vertical offset comes from ip.getY() and not from y, so a shelf's upper-left point
		// follows the given image parameters, not the bottom-aligned baseline.
		relPoint.translate(x, ip.getY());
		return relPoint;
	}

	/**
	 * Returns the location of a graphical object of the given size.
	 * @param size The size of the graphical object to place.
	 * @return The location of the center of the graphical object.
	 */
	public CZFWLocation getLocation(Dimension size)
	{
		// Returns a center point, half the size right of x and half above the baseline. For
		// example, x = 100, y = 300 and a size of 60x40 give (130, 280). Integer division drops
		// any odd pixel.
		return new CZFWLocation(x + (size.width / 2), y - (size.height / 2));
	}

	/**
	 * Sets up up the next shelf point.
	 * @param ip The bounding parameters of the last shelf.
	 */
	public void nextPoint(CZFWBgImageParameters ip)
	{
		// Moves the cursor past the last shelf's width plus the gap. For example, width 200 and
		// gap 40 move x from 100 to 340. The y value never changes, so every item sits in one row.
		x += ip.getBoundingBox().widthFloor() + getHorizontalGap();
	}

	/**
	 * Sets up up the next non-shelf point.
	 * @param size The size of the last non-shelf.
	 */
	public void nextPoint(Dimension size)
	{
		// The same advance is used for non-shelf items, so shelves and devices share one running x
		// position.
		x += size.width + getHorizontalGap();
	}

	// ---------------------------- PRIVATE INSTANCE VARIABLES ------------------------

	/**
	 * The persistent next-available-location x coordinate.
	 */
	private int x;

	/**
	 * The persistent next-available-location y coordinate.
	 */
	private int y;

	/**
	 * The horizontal gap between the shelves.
	 */
	private int hGap;
}
