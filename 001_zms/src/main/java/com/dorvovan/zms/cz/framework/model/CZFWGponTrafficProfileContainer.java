/*
 * Container node for GPON traffic profiles under the type key GponTrafficProfile: it wraps each
 * data record in a child traffic profile node parented to itself and labels itself from the
 * GponTrafficProfile bundle entry.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGponTrafficProfileContainer extends CZFWContainer {

	public CZFWGponTrafficProfileContainer(CZFWBaseObject parent)
    {
        super("GponTrafficProfile",parent);
    }

	public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWGponTrafficProfile(data, this);
    }

	public String getTemplateType()
    {
        // Null means no template type for this container.
        return null;
    }

	protected ImageIcon initSmallIcon()
    {
        // Both icon sizes come from the same image file in the shared images folder.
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
        // Permission key equals the container type key.
        return "GponTrafficProfile";
    }

	public String createName()
    {
		return CZRResBundle.getString("properties.framework", "GponTrafficProfile");
    }
    
}
