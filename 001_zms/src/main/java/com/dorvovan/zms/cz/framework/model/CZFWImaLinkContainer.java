package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWImaLinkContainer - Model container for IMA link objects.
 * 
 * 
 */
public class CZFWImaLinkContainer extends CZFWContainer
{
    /**
     * 
     * Constructor.
     * 
     * @param parent Parent for this container.
     */
    public CZFWImaLinkContainer(CZFWBaseObject parent)
    {
        // "ImaLink" is used as the container type and again as the permission key below.
        super("ImaLink", parent);
    }

    /**
     * Get the key that should be used to check permissions for this Node.
     * 
     * @return String key
     */
    public String getPermissionKey()
    {
        return( "ImaLink" );
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
     */
    public String createName()
    {
        String name = CZRResBundle.getString("properties.framework", "ImaLinks");
        return( name );
    }

    /**
     * Instantiates an instance of the model object CZFWImaLink.
     * 
     * @param data BaseData instance for the new instance.
     * @return CZFWBaseObject for new instance.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        CZFWImaLink obj = new CZFWImaLink( data, this );
        return( obj );
    }

    /**
     * IMA links cannot be added from this container.
     */
    public boolean isAddApplicable()
    {
        return false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        // The small and the large icon are both the same ig.gif image.
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
        return( icon );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
        return( icon );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#getTemplateType()
     */
    public String getTemplateType()
    {
        // "ImaLinkTemplate" is the template type used when showing the configuration for links in
        // this container.
        return( "ImaLinkTemplate" );
    }
}
