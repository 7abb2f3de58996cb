package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSHdsl2ConfigProfileData;

/**
 * This is the model object for an HDSL2 configuration profile, and it is named after its profile
 * name.
 */
public class CZFWHdsl2ConfigProfile extends CZFWInstance
{
    /**
     * Default constructor. This should not be used except when creating an
     * object that requires a parameterless constructor.
     */
    public CZFWHdsl2ConfigProfile ()
    {
    }

    /**
     * Construct from BaseData and object parent. For use from factory methods.
     * 
     * @param data BaseData data object.
     * @param parent Object parent.
     */
    public CZFWHdsl2ConfigProfile(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName()
    {
        // The data must be CSHdsl2ConfigProfileData or the cast will fail.
        CSHdsl2ConfigProfileData data = (CSHdsl2ConfigProfileData) getData();
        String name = data.getProfileName().getCurrentValueAsString();
        return (name);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getServiceType()
     */
    public String getServiceType()
    {
        return ("Config");
    }

    /**
     * This is left empty, so no graphics are set up for a profile instance.
     */
    protected void initGraphics()
    {
    }
}
