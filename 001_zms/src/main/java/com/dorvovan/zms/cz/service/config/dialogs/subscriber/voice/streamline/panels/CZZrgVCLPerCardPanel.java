/*
 * Shows and fills the VCL details for one ONU card port: it asks a CZSPortRetriever for the
 * "Onu_Physical" port, and the inner listener stores the first result in the port field. The
 * listener then shows that port's line group id in a read-only lgid field and applies the port's
 * VPI/VCI. The port field is shared by getUplinkData, updateWithPortData and autoCreateMode, so
 * all of them see null until retrievePort has been called and a non-empty result has arrived.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.utils.CZSPortRetriever;

import java.util.Map;
import java.util.Vector;

public class CZZrgVCLPerCardPanel extends CZVCLAmongCardsPanel
{
    public CZZrgVCLPerCardPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWBaseDevice device, CSCardData card, CZSPotsEndPointsPanel potsPanel)
    {
        super(applicability, op, container, device,card,potsPanel);
        // Port lookups made through this retriever report their result list to
        // uplinkPortListener.notify.
        retriever = new CZSPortRetriever(device.getHandle(), getContainer(),
                new uplinkPortListener()); 
    }

    /**
     * Null until the listener has stored a port.
     */
    protected CSPhysicalData getUplinkData()
    {
        return port;
    }
    protected boolean OKToClearPhysical()
    {
        return false;
    }
   
    protected void setCardName()
    {
        setPanelName(getString("EnterVCLInformation"));
    }
    
    protected String getStepNameForExistingVCL()
    {
        return getString("ViewVCLInformation");
    }
    
    protected String getPanelTitle()
    {
        return getString("VCLInformationforTheCPE");
    }
    
    public void retrievePort()
    {
        // Only starts the lookup; the port field changes when the listener is notified.
        retriever.retrievePort("Onu_Physical");
    }

    protected BaseFilter getVCLFilter()
    {
        return new BaseFilter("Aal2Vcl_AtmEndPoint");
    }
    private void superFinish()
    {

    }
    private class uplinkPortListener implements CZFWNotifyListener
    {
        public void notify(Object obj)
        {
            Vector list = (Vector) obj;
            // A null or empty result leaves the port and the lgid field as they were.
            if (list == null || list.size() == 0)
            {
                return;
            }
            superFinish();
            // Only the first entry is used; its line group id fills lgid, which is then made
            // read-only.
            port = (CSOnuPhysicalData) list.get(0);
            lgid.setText(port.getLineGroupId().getCurrentValueAsString());
            lgid.setSelectedObject(new CZFWPhysical((BaseData) list.get(0), null));
            lgid.retrieveShelfSlotPort(port.getLineGroupId().getCurrentValueAsString());
            lgid.setReadOnly(true);
            updateWithPortData();
        }

    }

    public void updateWithPortData()
    {
        // The VPI/VCI are applied only when the container holds an "AtmPortMap" entry; without it
        // this returns quietly.
        if (getContainer().getDataForKey("AtmPortMap")==null)
        {
            return;
        }
        processVpiVci(port);
    }
    
    protected void autoCreateMode()
    {
        super.autoCreateMode();
        // The guard covers auto-create mode starting before the port has arrived; in that case the
        // listener's own call to updateWithPortData applies the values later.
        if (port != null)
        {
            updateWithPortData();
        }
    }
    private CSOnuPhysicalData port;
    private CZSPortRetriever retriever;
}
