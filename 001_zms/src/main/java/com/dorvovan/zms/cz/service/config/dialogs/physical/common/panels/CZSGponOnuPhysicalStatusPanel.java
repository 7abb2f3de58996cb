/*
 * Extends the physical status panel so that the ifLastChange field shows how long the port has
 * been in its current state instead of the raw value. After the base class handles a response,
 * processServerResponse stores ifLastChange in lastChange and starts an asynchronous request for
 * the parent device's systemUpTime. When the reply arrives, SysUptimeRetriever.update subtracts
 * lastChange from the uptime and writes the converted duration into the ifLastChange text field.
 * It then relabels that field according to the ifOperStatus code.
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

public class CZSGponOnuPhysicalStatusPanel extends CZSPhysicalStatusPanel
{
    /**
     * Last-change tick count from the most recent response. It is shared with SysUptimeRetriever,
     * which reads it only when the uptime reply arrives. The value is 0 until one parses, and a
     * failed parse keeps the previous value.
     */
    long lastChange;

    public CZSGponOnuPhysicalStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container) {
        super("properties.gponOnuPhysical", applicability, op, ctxt, container);
    }

    /**
     * Bulk-modify and template panels are skipped. Only PSData responses that carry ifLastChange
     * lead to an uptime request, and each such response starts a new one.
     */
    public void processServerResponse(BaseData requestData)
    {
        super.processServerResponse(requestData);
        if (!(isBulkMod()||isTemplate()) && requestData instanceof PSData) {
            PSData psData = (PSData)requestData;
            String lastChangeString = psData.getAttrValue("ifLastChange");
            if (lastChangeString!=null) {
                try {
                    lastChange = Long.parseLong(lastChangeString);
                } catch (Exception e) {
                    Debug.katch("ConfigService",e);
                }
                // context.getFirst() must hold CSPhysicalData, because its handle is used to
                // locate the owning device.
                new SysUptimeRetriever((CSPhysicalData)context.getFirst().getData());
            }
        }
    }

    /**
     * Requests the device's system uptime and shows the time since the last
     * state change, labelled after the current operational status.
     */
    private class SysUptimeRetriever implements CZSServiceResponseListener
    {
        /**
         * Builds a one-element PSData request for systemUpTime on the Device handle above the
         * selected physical handle. It sends the request through the performance service with this
         * object as the listener, so creating the object is enough to start the request.
         */
        private SysUptimeRetriever(CSPhysicalData selectedPhyData)
        {
            PhysicalHandle selectedH = (PhysicalHandle)selectedPhyData.getHandle();
            DeviceHandle devH = (DeviceHandle)selectedH.getHandle("Device");
            Hashtable attrList = new Hashtable();
            attrList.put("systemUpTime", new ZLong("systemUpTime"));
            PSData psData = new PSData(devH, attrList);
            Vector psDataList = new Vector(1);
            psDataList.add(psData);
            CZSServiceRequest request = new CZSServiceRequest(psDataList);
            CZSPerfService.instance().makeRequest(request,this, ZMSRequestTypes.PS_GET_OPER_INFO);
        }

        /**
         * Reads only the first data item of the response. A systemUpTime that fails to parse is
         * logged, left at 0 and still used. For example, an uptime of 500000 and a lastChange of
         * 200000 give 300000 ticks for convertTimeTicks. Nothing changes when ifLastChange is
         * absent. When ifOperStatus is absent, the label stays upTime.
         */
        public void update(CZSServiceResponse response) {
            PSData psData = (PSData)response.getData(0);
            String value = psData.getAttrValue("systemUpTime");
            if (value!=null) {
                long sysUpTime = 0;
                try {
                    sysUpTime= Long.parseLong(value);
                } catch(Exception e) {
                    Debug.katch("ConfigService",e);
                }
                long timeSinceChange = sysUpTime - lastChange;

                CZFWBaseAttribute lcAttr = getAttribute("ifLastChange");
                if (lcAttr==null)
                    return;

                String timeSinceChangeDisplayValue = CZFWUnitConversion.convertTimeTicks(timeSinceChange);
                ((CZFWTextField)lcAttr.getEditableComponent()).setText(timeSinceChangeDisplayValue);
                lcAttr.getAttributeLabel().setText("upTime");

                CZFWBaseAttribute osAttr = getAttribute("ifOperStatus");
                if (osAttr==null)
                    return;
                int operStatus = ((ZInteger)osAttr.getType()).getCurrentValue();
                // Codes 2, 3, 4, 5 and 7 replace the label; code 1, code 6 and any unlisted code
                // keep upTime.
                switch (operStatus) {
                    case 2: lcAttr.getAttributeLabel().setText("downTime"); break;
                    case 3: lcAttr.getAttributeLabel().setText("testingTime"); break;
                    case 4: lcAttr.getAttributeLabel().setText("unknownTime"); break;
                    case 5: lcAttr.getAttributeLabel().setText("dormantTime"); break;
                    case 7: lcAttr.getAttributeLabel().setText("lowerLayerDownTime"); break;
                }
            }
        }
    }

}
