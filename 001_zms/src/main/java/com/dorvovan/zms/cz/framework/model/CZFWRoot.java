package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.ImageIcon;

/**
 * Class that containes all Regions.
 *
 */

public class CZFWRoot extends CZFWInstance
{
	/**
	 * The group id is copied once at construction, so a later change of the current group is not
	 * seen by this handle.
	 */
	private RootHandle rootHandle = new RootHandle();

	/**
	 * Constructor
	 */
	public CZFWRoot()
	{
		// The root has no data and no parent, so both are passed as null.
		super(null,null);

		// the root handle carries the current user's group
        this.rootHandle.setGroupId(CZUser.instance.getCurrentGroup());

	}

	/**
	 * Returns String representation of this object.
	 *
	 * @return the String representation of this object
	 */
	public String createName()
	{
		// Fixed name; the root is not localized and carries no data to name it from.
		return "Root";
	}

	public String getObjectType()
	{
		return "Root";
	}


	public ImageIcon getMyDisplayIcon()
	{
		return null;
	}

	public BaseHandle getHandle()
	{
		return rootHandle;
	}

	/**
	 * The root cannot be modified, deleted, viewed, refreshed or asked for stats; every such
	 * action is turned off below.
	 */
	public boolean isModifyApplicable()
	{
		return false;
	}

	public boolean isDeleteApplicable()
	{
		return false;
	}


	public boolean isViewApplicable()
	{
		return false;
	}

	public boolean areStatsApplicable()
	{
		return false;
	}


	public boolean areVoiceStatsApplicable()
	{
		return false;

	}

	public boolean isRefreshSelfApplicable()
	{
		return false;
	}


	protected void initGraphics()
	{
	}


	/**
	 * Empty so the root adds nothing to the path strings built from its descendants.
	 */
	protected String getNameForPath()
	{
		return "";
	}


    protected ImageIcon initIcon()
    { // no icon for the root
        return null;
    }
}
