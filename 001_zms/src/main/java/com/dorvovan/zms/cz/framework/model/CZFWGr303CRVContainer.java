package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWGr303CRVContainer - Model container for GR-303 CRV objects
 * 
 * 
 */
public class CZFWGr303CRVContainer extends CZFWContainer
{
    /**
     * 
     * Constructor.
     * 
     * @param parent Parent for this container.
     */
    public CZFWGr303CRVContainer(CZFWBaseObject parent)
    {
        // "Gr303CRV" is the container type, and it matches the permission key that
        // getPermissionKey returns.
        super("Gr303CRV", parent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        CZFWGr303CRV crv = new CZFWGr303CRV(data, this);
        return (crv);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType()
    {
        return ("Gr303CRVTemplate");
    }

    /**
     * Return the attribute to use for sorting newly added children to the
     * container.
     * 
     * @return - The name of the attribute.
     */
    public String getSortAttr()
    {
        // New children are sorted by crvIndex, the same index that appears in each CRV's display
        // name.
        return ("crvIndex");
    }

    /**
     * Adding is allowed only when the superclass allows it and the parent's super type is "Ig".
     * Under any other parent the add action is hidden.
     */
    public boolean isAddApplicable()
    {
        boolean retVal = super.isAddApplicable();
        CZFWBaseObject parent = getParent();
        // This assumes the parent is never null. A container with no parent would throw a
        // NullPointerException here.
        if (retVal && parent.getSuperType().equals("Ig"))
        {
            retVal = true;
        }
        else
        {
            retVal = false;
        }
        return retVal;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        // The container reuses the interface group icons rather than having its own.
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
        return (icon);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig32.gif");
        return (icon);
    }

    /**
     * Get the key that should be used to check permissions for this Node.
     * 
     * @return String key
     */
    public String getPermissionKey()
    {
        return ("Gr303CRV");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
     */
    public String createName()
    {
        return (CZRResBundle.getString("properties.framework", "Gr303CRVs"));
    }

    /**
     * Get the type to use when creating a model for a container of model
     * objects.
     * 
     * @return The model factory type.
     */
    public String getModelFactoryType()
    {
        // The model factory type "GR303CRV" differs in case from the container type "Gr303CRV".
        // Any lookup that compares them must match this exact string.
        return ("GR303CRV");
    }    

}
