/*
 * Container of type "RemoteSwUpgrade". It wraps each listed entity in a CZFWRemoteSwUpgrade child
 * and has a fixed display name, with no icons and no template type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

import javax.swing.ImageIcon;

public class CZFWRemoteSwUpgradeContainer extends CZFWContainer
{

	public CZFWRemoteSwUpgradeContainer(CZFWBaseObject parent)
	{
		super("RemoteSwUpgrade", parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		// Every data object becomes a child, with no type filtering.
		return new CZFWRemoteSwUpgrade(data, this);
	}


	public String getTemplateType(){
		return null;
	}	
	
	protected ImageIcon initSmallIcon()
	{
		return null;
	}

	protected ImageIcon initLargeIcon(){
		return null;

	}

    public String createName()
    {
        return "Remote Software Upgrade Profiles";
    }
	
    public String getPermissionKey()
    {
        return("RemoteSwUpgrade");
    }	

}
