package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * IMN routing timers, mode and maximum metric for a GigaMux, in a plain configuration panel with
 * no handle of its own.
 */
public class CZSGigaMuxRoutingParametersPanel extends CZConfigPanel
{
    /** URI key for the panel name resource */
    private static final String PANEL_NAME_KEY = "RoutingParams";

    /**
     * Creates a new <code>CZSGigaMuxRoutingParametersPanel</code> object.
     * @param applicability this panel is applicable in one mode or more
     * @param op this panel is applied to add or edit
     * @param container storage container for the panel
     * @param context given panel context
     */
    public CZSGigaMuxRoutingParametersPanel(Map applicability, int op, CZFWPanelContainer
                                            container, CZFWContext context)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container, context);
    }

    /**
     * Creates a new <code>CZSGigaMuxRoutingParametersPanel</code> object.
     * @param applicability this panel is applicable in one mode or more
     * @param op this panel is applied to add or edit
     * @param container storage container for the panel
     */
    public CZSGigaMuxRoutingParametersPanel(Map applicability, int op, 
                                            CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);    
    }

    /**
     * Creates a new <code>CZSGigaMuxRoutingParametersPanel</code> object.
     * @param auxiliaryPanelTo auxiliaryPanelTo
     */
    public CZSGigaMuxRoutingParametersPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);    
    }

    protected void addAttributes()
    {
        // Route Update Timer
        CZFWNumericTextField numTf = new CZFWNumericTextField(3, 5);
        CZFWTextAttribute ta = 
            new CZFWTextAttribute(
                    new ZString("imnRouteUpdateTimer"),
                    numTf,
                    getPanelName(),
                    getString("RouteUpdateTimer"));
            
        addAttribute(ta);

        // Route KeepAlive Timer        
        numTf = new CZFWNumericTextField(3, 5);
        ta = new CZFWTextAttribute(
                new ZString("imnRouteKeepAliveTimer"),
                numTf,
                getPanelName(),
                getString("RouteKeepAliveTimer"));
            
        addAttribute(ta);
        
        // Route UnReachable Timer        
        numTf = new CZFWNumericTextField(3, 5);
        ta = new CZFWTextAttribute(
                new ZString("imnRouteUnReachableTimer"),
                numTf,
                getPanelName(),
                getString("RouteUnreachableTimer"));
            
        addAttribute(ta);
        
//      IMN Route Mode (1 = Disabled, 2 = Enabled)         
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        CZFWComboBox cb = new CZFWComboBox(hmap);

        // Route mode uses a ZInteger key while the timers use ZString; the stored values are 1 for
        // Disabled and 2 for Enabled.
        CZFWComboBoxAttribute cba = 
            new CZFWComboBoxAttribute(
                    new ZInteger("imnRouteMode"),
                    cb, 
                    getPanelName(), 
                    getString("RouteMode"));
        addAttribute(cba);

        // Route Max Metric        
        numTf = new CZFWNumericTextField(5, 15);
        // The resource key is spelled RouteMaxMeric and must match the resource bundle entry
        // exactly.
        ta = new CZFWTextAttribute(
                new ZString("imnRouteMaxMetric"),
                numTf,
                getPanelName(),
                getString("RouteMaxMeric"));
            
        addAttribute(ta);
       
    }
}
