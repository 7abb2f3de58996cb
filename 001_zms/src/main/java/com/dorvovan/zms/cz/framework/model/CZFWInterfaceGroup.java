package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSIgData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

/**
 * CZFWInterfaceGroup - Framework model object for a Interface Group
 */
public class CZFWInterfaceGroup extends CZFWInstance
{
    /**
     * Construct from BaseData and object parent. For use from factory methods.
     * 
     * @param data CSInterfaceGroupData
     * @param parent Object parent
     */
    public CZFWInterfaceGroup(final BaseData data, final CZFWBaseObject parent)
    {
        super(data, parent);
    }

    public CZFWInterfaceGroup()
    {
    }

    public boolean areStatsApplicable()
    {
        // This assumes a Device ancestor always exists. A missing one would throw a
        // NullPointerException.
        final CZFWBaseObject device = getParentInstance("Device");

        // On a Sechtor device, statistics depend on the Ig being in service only for V5.2 from
        // card version 1.4 on, and for GR-303 from 1.5 on. Every other case returns true.
        if( CZFWModelUtils.isSechtor(device.getObjectType()) )
        {
            // if the card is Sechtor implemented statistics only if Ig is in service.
            if (getData() instanceof CSV52IgData && !CZFWVersion.isCardSwVersion_LessThan_1_4(CZFWVersion.getCardVersion(device)))
            {
                return( isIgInService() );
            }
            else if(getData() instanceof CSGr303IgData && !CZFWVersion.isCardSwVersion_LessThan_1_5(CZFWVersion.getCardVersion(device)) )
            {
                // GR-303 statistics are shown only while the Ig is in service.
                return( isIgInService() );
            }
        } 
        else if( CZFWModelUtils.isBAN(device.getObjectType()) )
        {
            // On a BAN device, any Ig that is out of service shows no statistics.
            if( !isIgInService() )
                return( false );
        }        
        //other configurations for applying stats on ig, irrespective of inservice or outofservice.
        return( true );
    }

    /**
     * createName - Updates the cache. This method can be called externally to
     * force an update to the name cache. It will update and return to to the
     * new name.
     * 
     * @return String The name of this object.
     */
    public String createName()
    {
        final CSEntityData data = (CSEntityData)getData();
        // An empty name is replaced with a fixed placeholder string, so the tree never shows a
        // blank label.
        if(data.getName().getCurrentValueAsString().equals(""))
        {
            return "data.getNameId() returning empty string";
        }
        return data.getName().getCurrentValueAsString();
    }

    /**
     * getServiceType - Get the ZMS service this object belongs to.
     * 
     * @return String The service name.
     */
    public String getServiceType()
    {
        return ("Config");
    }

    /**
     * Returning null means no statistics dialog is opened for an Ig.
     */
    public CZFWBaseDialog popupStatisticsDlg( CZFWContext context )
    {
        // Return null. We do not want to display this dialog. 
        return null;
    }

    protected void initGraphics()
    {
        // Do nothing
    }

    /**
     * To check the Ig is in Out of Service or not. Checking only when the Ig is
     * V52/Gr303
     * 
     * @return boolean
     */
    private boolean isIgInService()
    {
        // The data must be CSIgData. Only the V5.2 and GR-303 subtypes can be reported as out of
        // service.
        final CSIgData igData = (CSIgData)getData();

        // An admin status other than 1 counts as out of service. Null data and other Ig types are
        // always treated as in service.
        if( igData != null && ( ( (igData instanceof CSV52IgData) && (igData.getAdminStatus().getCurrentValue() != 1) ) || (igData instanceof CSGr303IgData)
                && (igData.getAdminStatus().getCurrentValue() != 1) ) )
        {
            //Ig is in OutOfService. So we cannot show any stats data in this case.
            return( false );
        }
        return( true );
    }
}
