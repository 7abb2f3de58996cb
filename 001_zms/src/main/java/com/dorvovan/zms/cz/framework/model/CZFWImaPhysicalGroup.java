package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * This is a physical model object for an IMA group. Its super type is reported as "Physical".
 */
public class CZFWImaPhysicalGroup extends CZFWBasePhysical
{    
    /**
     * Construct from BaseData and object parent. For use from factory methods.
     * 
     * @param data BaseData data object.
     * @param parent Object parent.
     */
    public CZFWImaPhysicalGroup(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    public CZFWImaPhysicalGroup()
    {
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName()
    {
        CSImaPhysicalGroupData d = (CSImaPhysicalGroupData) getData();
        String name = null;
        // The software version of the owning Device's card decides how the name is built.
        String swRunningVersion = CZFWVersion.getCardVersion(getParentInstance("Device"));
        // Below version 1.8 the name is the raw group name. From 1.8 on, a localized type label is
        // added in front, for example "Label : grp1".
        if (CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion))
        {
            name = d.getName().getCurrentValue();
        }
        else
        {
            name = CZRResBundle.getString("properties.framework", getType() );
            name = name + " : " + d.getName().getCurrentValue();
        }
        return( name );
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getSuperType()
     */
    public String getSuperType()
    {
        return( "Physical" );
    }
    
    public boolean areStatsApplicable()
    {     
        // When the card is redundant, statistics are shown only while that card is active. If
        // there is no card, or the card is not redundant, statistics always apply.
        CZFWBaseObject cardObj = getParentInstance( "Card" );
        if( cardObj != null )
        {
            if( ((CZFWCard) cardObj).isRedundant() )
            {
                return( ((CZFWCard) cardObj).isActive() );              
            }
        }
        
        return( true );
    }

    /**
     * Returning null means no statistics or diagnostics dialog is opened for an IMA group.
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

}
