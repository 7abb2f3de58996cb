package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickCrossConnDownstreamPVCPanel;

import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Panel used to create the downstream side of the logical CES connection.
 */
public class CZSCesDownstreamVCLPanel
extends CZSQuickCrossConnDownstreamPVCPanel
{

    /**
     * Constructor.
     */
    public CZSCesDownstreamVCLPanel(Map unusedAttrList, int componentMode, CZFWPanelContainer container, CZFWContext context)
    {
        super("SelectDownstreamVCL", "properties.atmVcCrossConn", unusedAttrList, componentMode, container, context);
        setBorder(null);
    }

    /**
     * The caller's selection mode is replaced, so every caller gets the mode-3 physical selection
     * panel.
     */
    protected JPanel createSelectPhysicalPanel(int selectMode)
    {
        // the requested mode is ignored; this panel always uses mode 3
        int mode = 3;
        return super.createSelectPhysicalPanel(mode);
    }

    public void preprocessStep()
    {
        // nothing to preprocess for this panel
    }

    /**
     * Update the values added to the data object.
     * @param dataObject the data object to add information to
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSCesConfigData data = (CSCesConfigData)dataObject;

        // hook up the special attribute data if we are creating
        if (!isTemplate())
        {
            // Values are copied only when creating a real entry; templates keep none of the PVC,
            // port or VPI/VCI data.
            data.setDownstreamPvc( getSelectPVCPanel().getPVCData());
           
            data.getDownstreamPvc();
            Vector list = getSelectedPhysicalLgIds();
            if(list != null && list.size()> 0)
            {
            	data.setLinePortList(list);
            }
            
            // This runs even if the list was null or empty and would then throw; it relies on
            // validateAttrs having required exactly one port first.
            data.setLineGroupId((Integer)list.get(0));
            
            // VPI and VCI are parsed as integers; a non-numeric value throws
            // NumberFormatException.
            int vpi = Integer.parseInt(getVpiAttr().getValue());
        	int vci = Integer.parseInt(getVciAttr().getValue());
			data.setVpi(vpi);
        	data.setVci(vci);
        }
    }

    /**
     * Make sure the attributes on this panel are valid.
     * 
     * @return are the attributes on this panel valid.
     */
    public boolean validateAttrs()
    {
        boolean valid = true;

        if (isTemplate())
        {
            valid = super.validateAttrs();
        }
        else
        {
        	Vector list = getSelectedPhysicalLgIds();
        	
        	// Exactly one physical line must be selected; zero or two or more are both rejected.
        	if (list == null || list.size() == 0 || list.size() > 1)
   	        {
   	            valid = false;
   	            addErrorToList(this.getString("SelectLinePhysicalError"));
   	        }
        	else if (!checkPortAvailablity(false))
            {
                valid = false;
                addErrorToList(this.getString("Vpi_Vci_Invalid_Port_Selection"));
            }
        	else if(!checkTraffContainerExist())
        	{
        		valid = false;
                addErrorToList(this.getString("TC_Not_Selected"));
        	}
            

        }
       
        return valid;

    }
}
