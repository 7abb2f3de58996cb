/*
 * Abstract base for sub-region containers: subclasses pass only their object type, and this class
 * supplies the rest. Records accepted by validate become CZFWSubRegion children through
 * createInstance, which initialises each child's graphics before returning it. The container
 * expands automatically, uses the Region permission key and region icons, and has no template
 * type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.ImageIcon;

/**
 * Sub-Regions hold sub-regions
 */
public abstract class CZFWSubRegionContainer extends CZFWContainer {

    public CZFWSubRegionContainer(String zmsObjectType, CZFWBaseObject parent) {

        super(zmsObjectType, parent);
    }

    /**
     * Overridden only to return the inherited default filter unchanged.
     */
    public BaseFilter createDefaultFilter() {

        return super.createDefaultFilter();
    }
    
    public boolean autoExpandMe() {
    	return true;
    }
    
    /**
     * A record is kept only if the inherited check passes and the current user may see it; the &&
     * skips the visibility check when the inherited one already fails.
     */
    public boolean validate(BaseData data) {
    	return super.validate(data) && CZUser.instance.canBeSeen(data);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
     */
    public String getPermissionKey() {
        return "Region";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
     */
    public String createName() {
        return CZRResBundle.getString("properties.framework", "SubRegions"); 
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
     */
    protected ImageIcon initSmallIcon() {

        ImageIcon icon = CZRImageLoader.getImageIcon(
            "com/dorvovan/zms/cz/resources/images/", "region.gif");
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon() {

        ImageIcon icon = CZRImageLoader.getImageIcon(
            "com/dorvovan/zms/cz/resources/images/", "region32.gif");
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getTemplateType()
     */
    public String getTemplateType() {
        
        return null;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
     */
    public CZFWBaseObject createInstance(BaseData data) {

        CZFWSubRegion instance = new CZFWSubRegion(data, this);
        // Graphics are initialised before the instance is returned, so the caller receives a child
        // ready to draw.
        instance.graphicsInit();
        return instance;
    }
}
