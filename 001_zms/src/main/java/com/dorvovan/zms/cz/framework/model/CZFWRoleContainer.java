/*
 * Container of type "Role" under the Admin service. It wraps each role in a CZFWRole child. Its
 * display name comes from the framework resource bundle and its small and large icons from the
 * shared image folder.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWRoleContainer  extends CZFWContainer {

	public CZFWRoleContainer(CZFWBaseObject parent)
	{
        super("Role", parent);
	}

    /**
     * Every data object becomes a CZFWRole child, with no type filtering.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWRole(data, this);
    }
    
    public String getPermissionKey()
    {
        return("Role");
    }

	public String getServiceType(){
		return("Admin");
	}

	protected ImageIcon initSmallIcon()
	{
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "role.gif");
	}

	protected ImageIcon initLargeIcon()
	{
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "role32.gif");
	}

    public String createName()
    {
        // The label is looked up in the "properties.framework" bundle under "Roles".
        return CZRResBundle.getString("properties.framework", "Roles");
    }

    // no template support
    public String getTemplateType()
    {
        return null;
    }
	
}
