/*
 * Upstream VCL selection step of the CES cross-connect wizard. It reuses the quick cross-connect
 * upstream PVC panel with its own resource keys and no border. It picks the port type for the
 * physical selector from the wizard's cross-connect type. Unless it is editing a template, it
 * stores the chosen trunk line group in CSCesConfigData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickCrossConnUpstreamPVCPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.CZSWizardCrossConnectDialog;

import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

public class CZSCesUpstreamVCLPanel extends CZSQuickCrossConnUpstreamPVCPanel {
    public CZSCesUpstreamVCLPanel( Map applicability, int op, CZFWPanelContainer container, CZFWContext context){
        super("SelectUpstreamVCL", "properties.atmVcCrossConn", applicability, op, container, context, null);
    
        // Turn off the border
        this.setBorder( null);
    }
    
    /**
     * The aPortType argument is ignored. The type is 3 when the container is not the cross-connect
     * wizard, 4 for a CES wizard and 5 for any other wizard type.
     */
    protected JPanel createSelectPhysicalPanel( int aPortType)
    {
        int portType = 3;
        if( getContainer() instanceof CZSWizardCrossConnectDialog)
        {
            CZSWizardCrossConnectDialog dialog = (CZSWizardCrossConnectDialog)getContainer();
            if( dialog.getCrossConnectType() == CZSWizardCrossConnectDialog.CES)
            {
                portType = 4;
            }
            else
            {
                portType = 5;
            }
        }
        
        return super.createSelectPhysicalPanel( portType);
    }

    // Intentionally does nothing
    public void preprocessStep() {
    }
    
    public void setSpecialAttributeValues(BaseData dataObject) {
        CSCesConfigData cesConfigData = (CSCesConfigData)dataObject;
        // Templates store no trunk. Otherwise the selected value must be numeric, or parseInt
        // throws, and the same string becomes the only entry of the trunk port list.
        if (!isTemplate()) {
            String trunkLgId = getSelectPhysical().getValue();
            cesConfigData.setLineGroupId(Integer.parseInt(trunkLgId));
            Vector list = new Vector();
            list.add(trunkLgId);
            cesConfigData.setTrunkPortList(list );
        }
    }
	

}
