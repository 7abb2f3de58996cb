/*
 * Container node for ONU general profiles under the type key GponOnuGenProfile: each data record
 * it receives becomes a child profile node parented to this container, while its own label comes
 * from the GenProfiles bundle entry.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGponOnuGenProfileContainer extends CZFWContainer {

	public CZFWGponOnuGenProfileContainer(CZFWBaseObject parent)
    {
        super("GponOnuGenProfile",parent);
    }

	public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWGponOnuGenProfile(data, this);
    }

	public String getTemplateType()
    {
        // No template type is offered.
        return null;
    }

	protected ImageIcon initSmallIcon()
    {
        // Both icon sizes load the same image file.
        ImageIcon icon = CZRImageLoader
                .getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
        return icon;
    }

	protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader
                .getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
        return icon;
    }

	public String getPermissionKey()
    {
        // Permission key matches the container type key.
        return "GponOnuGenProfile";
    }

	public String createName()
    {
		return CZRResBundle.getString("properties.framework", "GenProfiles");
    }
}
