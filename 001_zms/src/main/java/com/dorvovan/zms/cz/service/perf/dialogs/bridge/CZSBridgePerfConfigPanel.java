package com.dorvovan.zms.cz.service.perf.dialogs.bridge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigPanel;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The <code>CZSBridgePerfConfigPanel</code> is used to configure a bridge.
 */

public class CZSBridgePerfConfigPanel extends CZSBasePerfConfigPanel
                                              implements CZSServiceResponseListener
{

    private JLabel onDemandStatsLbl;

    private JComboBox onDemandStatsCB;

    private CSBridgeLogicalData bridge;

    /**
     * Constructor.
     */
    public CZSBridgePerfConfigPanel(CZFWNotifyListener listener,
                                    CZFWContext context,
                                    CZFWHashtable supportedReportTypes)
    {
        super(listener, context, supportedReportTypes);
        // Only the first selected object is used, and it must be a bridge logical entity or this
        // cast fails.
        bridge = (CSBridgeLogicalData) context.getSelection(0).getData();
        // Both lookups are sent during construction, so their responses can arrive before
        // createReportPanel has built the combo box that update touches.
        retrievePhysical(bridge);
    }

    /**
     * The method that will constuct all the components on this panel.
     */
    public JPanel createReportPanel()
    {
        
        JPanel rptPanel = super.createReportPanel();
        
        onDemandStatsLbl = new JLabel("On Demand Statistics:");
        onDemandStatsCB = new JComboBox();
        // ENABLED and DISABLED are instance fields declared at the bottom of the class, so they
        // are set before the superclass constructor body runs but after any virtual call it makes.
        onDemandStatsCB.addItem(ENABLED);
        onDemandStatsCB.addItem(DISABLED);

        CZFWAttributeLayout layout = (CZFWAttributeLayout) rptPanel.getLayout();
        layout.addAttribute(onDemandStatsLbl, onDemandStatsCB);

        // Disable this panel by
        // default.
        onDemandStatsLbl.setEnabled(false);
        onDemandStatsLbl.setVisible(false);
        onDemandStatsCB.setEnabled(false);
        onDemandStatsCB.setVisible(false);

        return rptPanel;

    }

    /**
     * Retrieve physical handles for retrieving card type.
     * 
     * @param bridge
     *            the bridge to get the physical port from.
     */
    protected void retrievePhysical(CSBridgeLogicalData bridge)
    {

        CZSListServiceRequest request = null;
        BaseFilter filter = null;
        DeviceHandle devH = (DeviceHandle) bridge.getEntityHandle()
            .getParentHandle();

        // Two queries are sent because the lower interface index may name a line group or a single
        // physical port; whichever matches fills the response.
        filter = new BaseFilter("Physical");
        filter.setQueryElement("lineGroupId", bridge.getLowerIfIndex()
            .getCurrentValueAsString());
        request = new CZSListServiceRequest(devH, filter,
            "PerformanceService");
        // This panel is the listener, so each answer comes back through update and is told apart
        // by the handle's super type.
        CZSListService.instance().list(request, this);

        filter = new BaseFilter("Physical");
        filter.setQueryElement("ifIndex", bridge.getLowerIfIndex()
            .getCurrentValueAsString());
        request = new CZSListServiceRequest(devH, filter,
            "PerformanceService");
        CZSListService.instance().list(request, this);

    }

    /**
     * Handles the responses from retrieving the physical and from modifying
     * the bridge's ingress stats collection status.
     * 
     * @param response
     *            the response from the server.
     * 
     */
    public void update(CZSServiceResponse response)
    {

        CommonResponse rsp = (CommonResponse) response.getResponse();
        // An empty response changes nothing, so the control keeps its previous state.
        if (rsp.size() > 0)
        {
            BaseData data = rsp.getCommonResponseElement(0).getData();
            EntityHandle handle = (EntityHandle) data.getHandle();
            // Every physical response sets visibility, so when both lookups return, whichever
            // arrives last decides whether the control is shown.
            if (handle.getSuperType().equals("Physical"))
            {
                if (TypeUtils.isMxK(handle.getHandle("Device"))
                    && (handle.getTypeAsString().equals("GponPort_Physical") || handle
                        .getTypeAsString().equals("Ether_Physical")))
                {
                    onDemandStatsLbl.setEnabled(true);
                    onDemandStatsLbl.setVisible(true);
                    onDemandStatsCB.setEnabled(true);
                    onDemandStatsCB.setVisible(true);
                    // Ingress stats value 1 means enabled; any other value shows as disabled.
                    if (bridge.getIngressStats().getCurrentValue() == 1)
                    {
                        onDemandStatsCB.setSelectedItem(ENABLED);
                    }
                    else
                    {
                        onDemandStatsCB.setSelectedItem(DISABLED);
                    }
                }
                else
                {
                    onDemandStatsLbl.setEnabled(false);
                    onDemandStatsLbl.setVisible(false);
                    onDemandStatsCB.setEnabled(false);
                    onDemandStatsCB.setVisible(false);
                }
            }
            else if (handle.getTypeAsString()
                .equals("Bridge_Logical"))
            {
                // If the performance service response
                // determines that the performance collection
                // couldn't be started, display an error message
                // to the user.
                if (CSBLOperUtil.isOk(rsp))
                {
                    // The bridge is replaced by the server's copy, and its old value is synced so
                    // a later apply only sends a request when the user changes the choice again.
                    bridge = (CSBridgeLogicalData) data;
                    // Need to set the old value to the current value.
                    bridge.getIngressStats().setOldValue(
                        bridge.getIngressStats().getCurrentValue());

                }
                // The response indicates a failure.
                else
                {
                    JOptionPane.showMessageDialog(
                                                  this,
                                                  "Unable to modify ingress stats collection status.\n\n"
                                                      + rsp.getOverallStatus());
                    // Reset the current ingress stats value to the old value.
                    bridge.setIngressStats(bridge.getIngressStats()
                        .getOldValue());
                    if (bridge.getIngressStats().getCurrentValue() == 1)
                    {
                        onDemandStatsCB.setSelectedItem(ENABLED);
                    }
                    else
                    {
                        onDemandStatsCB.setSelectedItem(DISABLED);
                    }
                }

            }

        }
    }

    /**
     * Applies the panel and sends the on demand statistics setting to the
     * server if it has changed.
     */
    protected void applyWasChosen()
    {

        // The base panel's apply runs first, before the ingress stats request is sent.
        super.applyWasChosen();

        // A hidden control holds no choice of the user's, so the bridge is left as it is.
        if (!onDemandStatsCB.isEnabled())
        {
            return;
        }

        String ingressStatsValue = (String) onDemandStatsCB.getSelectedItem();

        // The combo box text maps to the device codes: Enabled is 1 and anything else is 2.
        if (ingressStatsValue.equals(ENABLED))
        {
            bridge.setIngressStats(1);
        }
        else
        {
            bridge.setIngressStats(2);
        }

        // A request is sent only when the mapped value differs from the old value, so pressing
        // apply again with no change sends nothing.
        if (bridge.getIngressStats().hasChanged())
        {
            Vector dataList = new Vector(1);
            dataList.add(bridge);

            CZSServiceRequest request = new CZSServiceRequest(dataList);
            // Send the request to the server
            CZSConfigService.instance().makeRequest(request, this,
                                                    ZMSRequestTypes.MODIFY);
        }

    }
    
    private final transient String ENABLED = "Enabled";
    private final transient String DISABLED = "Disabled";

}
