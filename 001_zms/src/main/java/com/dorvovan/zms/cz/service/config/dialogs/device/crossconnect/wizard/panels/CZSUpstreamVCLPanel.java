package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels;

import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickCrossConnUpstreamPVCPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.CZSWizardCrossConnectDialog;

import java.util.Map;

import javax.swing.JPanel;

/**
 * Class CZSUpstreamVCLPanel is for selecting VCL(s).
 **/

public class CZSUpstreamVCLPanel extends CZSQuickCrossConnUpstreamPVCPanel
{
   /**
    * CZSUpstreamVCLPanel Constructor method for displaying template for edit/new data.
    * 
    * @param applicability Applied applicable attributes (type get from Dialog) 
    * @param operation CZCommonConstants.EDIT/NEW 
    * @param container container for this panel (Dialog) 
    * @param context Object stored this context (Dialog)
    * 
    * @category CONSTRUCTOR
    */
    public CZSUpstreamVCLPanel(Map applicability, int operation, CZFWPanelContainer container, CZFWContext context)
    {
        super("SelectUpstreamVCL", "properties.atmVcCrossConn", applicability, operation, container, context, null);
        
        // The border is removed so the panel sits flat inside the wizard page.
        setBorder(null);
        
    }

    /**
     * This method create Physical Connector Panel for wizard dialog.
     * @param aPortType ignored; the port type is chosen from the wizard's cross connect type
     * @return the physical connector panel
     */
    protected JPanel createSelectPhysicalPanel(int aPortType)
    {
        // The argument is ignored: type 3 applies outside the wizard dialog, and inside it type 4
        // when the cross connect type is 1, otherwise 5.
        int portType = 3;
        if ( getContainer() instanceof CZSWizardCrossConnectDialog)
        {
            CZSWizardCrossConnectDialog dialog = (CZSWizardCrossConnectDialog)getContainer();
            if ( dialog.getCrossConnectType() == CZSWizardCrossConnectDialog.CES)
            {
                portType = 4;
            }
            else
            {
                portType = 5;
            }
        }
        return super.createSelectPhysicalPanel(portType);
    }
    
    /**
     * PVCs are generated automatically only when auto creation is 1; with no data or no auto
     * creation value nothing is changed.
     */
    public void preprocessStep()
    {
        CSBulkVcCrossConnData ccData = (CSBulkVcCrossConnData)getDataObject();
        if( null != ccData && null != ccData.getAutoCreation())
        {
            // 1: auto creation is on
            autoGeneratePVCs(ccData.getAutoCreation().getCurrentValue() == 1);
        }
    }
}
