package com.dorvovan.zms.cz.app.view;

import com.dorvovan.zms.cz.map.control.CZMMapController;
import com.dorvovan.zms.cz.tree.CZTTreeController;

import javax.swing.JComponent;

/**
 * View with a tree controller on the left side and a map controller on the right side.
 */
public class CZAView extends CZAbstractView
{
	/**
	 * The tree controller fills the left side and the map controller fills the right side, so
	 * getTreeView and getMapView return the left and right views.
	 */
	public CZAView(CZAViewContainer container)
	{
		super(container);
	}

	protected CZAViewController createLeftSideController(CZAViewContainer container)
	{
		return new CZTTreeController(container);
	}

	protected CZAViewController createRightSideController(CZAViewContainer container)
	{
		return new CZMMapController(container);
	}

	public JComponent getTreeView()
	{
		return getLeftController().getView();
	}

	public CZAViewController getTreeController()
	{
		return this.getLeftController();
	}

	public JComponent getMapView()
	{
		return getRightController().getView();
	}
}
