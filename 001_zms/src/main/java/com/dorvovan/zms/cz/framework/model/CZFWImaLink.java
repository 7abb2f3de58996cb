package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

/**
 * CZFWImaLink - Framework model object for a ima link instance.
 * 
 * 
 */
public class CZFWImaLink extends CZFWInstance
{
    /**
     * Construct from BaseData and object parent. For use from factory methods.
     * 
     * @param data BaseData data object.
     * @param parent Object parent.
     */
    public CZFWImaLink(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }
        
    /**
     * The no-argument constructor is used when the class is instantiated by its name, for example
     * by cloneObject.
     */
    public CZFWImaLink()
    {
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

    public String createName()
    {
        CSImaLinkData d = (CSImaLinkData) getData();
        // This uses getCurrentValue rather than getCurrentValueAsString, so the name is returned
        // as stored with no conversion.
        String name = d.getName().getCurrentValue();
        return( name );
    }
    
    /**
     * IMA links are read-only here: they cannot be deleted, and the next method blocks modifying
     * them too.
     */
    public boolean isDeleteApplicable()
    {
        return false;
    }

    public boolean isModifyApplicable()
    {
        return false;
    }

    /**
     * Returning null means no statistics dialog is opened for an IMA link.
     */
    public CZFWBaseDialog popupStatisticsDlg( CZFWContext context )
    {
        // Return null. We do not want to display this dialog. 
        return null;
    }

    public CZFWBaseDialog popupDiagnosticsDlg( CZFWContext context )
    {
        // Return null. We do not want to display this dialog.
        return null;
    }
    
    /**
     * This is left empty, so no graphics are set up for an IMA link.
     */
    protected void initGraphics()
    {
    }
    
}
