package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;

/**
 * CZFWGr303CRV - Framework model object for a GR-303 CRV
 * 
 * 
 */
public class CZFWGr303CRV extends CZFWInstance
{
    /**
     * Default constructor. This should not be used except when creating an
     * object that requires a parameterless constructor.
     */
    public CZFWGr303CRV ()
    {
    }

    /**
     * Construct from BaseData and object parent. For use from factory methods.
     * 
     * @param data BaseData data object.
     * @param parent Object parent.
     */
    public CZFWGr303CRV(BaseData data, CZFWBaseObject parent)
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
        // The data is cast to CSGr303CRVData, so this model object only accepts data of that type
        // and a ClassCastException is raised for anything else.
        CSGr303CRVData data = (CSGr303CRVData) getData();
        StringBuffer name = new StringBuffer(data.getName().getCurrentValueAsString());
        name.append(" - ");
        // The name combines the CRV name and its index, for example "trunk - 12", so CRVs that
        // share a name are still told apart in the tree.
        name.append(data.getCrvIndex().getCurrentValueAsString());
        return (name.toString());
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
     * This is left empty, so no graphics are set up for a CRV instance.
     */
    protected void initGraphics()
    {
    }
    
}
