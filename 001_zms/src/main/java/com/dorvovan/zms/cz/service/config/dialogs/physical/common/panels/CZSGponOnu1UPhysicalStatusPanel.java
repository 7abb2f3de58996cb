/*
 * Extends the physical status panel so that the ifLastChange field shows the time elapsed since
 * the interface last changed state. When a server response arrives outside bulk-modify and
 * template modes, the ifLastChange value is parsed into lastChange. A SysUptimeRetriever then
 * sends a separate performance-service request for the device's systemUpTime. Its update callback
 * subtracts lastChange from the uptime, writes the difference through
 * CZFWUnitConversion.convertTimeTicks into the ifLastChange field, and relabels that field from
 * ifOperStatus. lastChange is the state that the outer handler and the inner listener share.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSGponOnu1UPhysicalStatusPanel extends CZSPhysicalStatusPanel
{
    /**
     * Constructor for CZSGponOnu1UPhysicalStatusPanel
     *
     */
    public CZSGponOnu1UPhysicalStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container)
    {
        super("properties.gponOnuPhysical",applicability,op,ctxt,container);
    }

    /**
     * Last ifLastChange value parsed from a response and read later by SysUptimeRetriever.update;
     * if parsing fails it keeps its previous value, which starts at 0.
     */
    long lastChange;
    public void processServerResponse(BaseData requestData) {
        super.processServerResponse(requestData);
        // Only a single live object gets the elapsed-time display; bulk-modify and template panels
        // keep what the superclass showed.
        if (!isBulkMod() && !isTemplate()) {

            if (requestData instanceof PSData) {
                PSData psData = (PSData)requestData;

                String lastChangeString = psData.getAttrValue("ifLastChange");
                // When the response has no ifLastChange, no uptime request is made and the field
                // keeps the superclass value.
                if (lastChangeString != null) {
                    try {
                        lastChange = Long.parseLong(lastChangeString);
                    } catch (Exception e) {
                        Debug.katch("ConfigService", e);
                    }
                    // Constructed only for its side effect, since the constructor sends the
                    // request with itself as listener; context.getFirst().getData() must be a
                    // CSPhysicalData or the cast fails.
                    new SysUptimeRetriever((CSPhysicalData)context.getFirst().getData());
                }
            }
        }
    }


    /**
     * Non-static inner class, so update can read the outer lastChange and call the panel's
     * getAttribute.
     */
    private class SysUptimeRetriever implements CZSServiceResponseListener {
        private SysUptimeRetriever(CSPhysicalData selectedPhyData) {
            // systemUpTime is requested on the device that owns the selected physical object,
            // found through the handle's "Device" entry; the request carries one PSData with a
            // single ZLong attribute.
            PhysicalHandle selectedH = (PhysicalHandle)selectedPhyData.getHandle();
            DeviceHandle devH = (DeviceHandle)selectedH.getHandle("Device");
            Hashtable attrList = new Hashtable();
            attrList.put("systemUpTime", new ZLong("systemUpTime"));
            PSData psData = new PSData(devH, attrList);
            Vector psDataList = new Vector(1);
            psDataList.add(psData);
            CZSServiceRequest request = new CZSServiceRequest(psDataList);
            CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);

        }

        public void update(CZSServiceResponse response) {
            PSData psData = (PSData)response.getData(0);
            String value = psData.getAttrValue("systemUpTime");
            if (value != null) {
                // If the value does not parse, sysUpTime stays 0 and the subtraction below still
                // runs.
                long sysUpTime = 0;
                try {
                    sysUpTime = Long.parseLong(value);
                } catch (Exception e) {
                    Debug.katch("ConfigService", e);
                }
                // Example: an uptime of 500000 and a lastChange of 120000 give 380000 elapsed
                // ticks to format.
                long timeSinceChange = sysUpTime - lastChange;
                CZFWBaseAttribute lcAttr = getAttribute("ifLastChange");
                // No ifLastChange attribute on this panel means there is nothing to update.
                if (lcAttr == null) {
                    return;
                }

                String timeSinceChangeDisplayValue = CZFWUnitConversion.convertTimeTicks(timeSinceChange);
                ((CZFWTextField)lcAttr.getEditableComponent()).setText(timeSinceChangeDisplayValue);
                // "upTime" is the default label; it stays when ifOperStatus is absent or its value
                // has no case below, such as 1 or 6.
                lcAttr.getAttributeLabel().setText("upTime");

                CZFWBaseAttribute osAttr = getAttribute("ifOperStatus");
                if (osAttr == null) {
                    return;
                }

                // relabel the elapsed time according to the current operational status
                int operStatus = ((ZInteger)osAttr.getType()).getCurrentValue();
                // For example, status 2 relabels the field "downTime" and status 7 relabels it
                // "lowerLayerDownTime".
                switch (operStatus) {
                    case 2:
                        lcAttr.getAttributeLabel().setText("downTime");
                    break;

                    case 3:
                        lcAttr.getAttributeLabel().setText("testingTime");
                    break;

                    case 4:
                        lcAttr.getAttributeLabel().setText("unknownTime");
                    break;

                    case 5:
                        lcAttr.getAttributeLabel().setText("dormantTime");
                    break;

                    case 7:
                        lcAttr.getAttributeLabel().setText("lowerLayerDownTime");
                    break;

                }
            }
        }
    }
}
