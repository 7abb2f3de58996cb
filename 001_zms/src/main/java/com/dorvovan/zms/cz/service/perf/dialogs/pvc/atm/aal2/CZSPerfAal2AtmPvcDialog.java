/*
 * A performance-report dialog for an AAL2 ATM PVC, with labels from "properties.atmAal2Pvc". Which
 * statistics it offers depends on the "Device" ancestor of the first selected object. MALC and BAN
 * device types, and ZRG8xx and ZRG6xx subtypes, get total statistics only; every other device gets
 * current statistics only. The current tree comes from CZSPerfAtmAal2ChoiceContainer and the total
 * tree from the shared CZSPerfPvcChoiceContainer. getDataObjects turns the config panel's
 * selections into PSPvcTotalsData records.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigPanel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.containers.CZSPerfAtmAal2ChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.common.container.CZSPerfPvcChoiceContainer;
import com.dorvovan.zms.ps.PsData.PSPvcTotalsData;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfAal2AtmPvcDialog extends CZSPerfReportsDialog {

    public CZSPerfAal2AtmPvcDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, "properties.atmAal2Pvc", dialogType);
    }

    /**
     * Calculated values are shown exactly when total statistics are, so this follows the same
     * device check.
     */
    public boolean displayCalculatedValues() {
        return supportsTotalStats();
    }

    /**
     * Rates are never shown for this dialog.
     */
    public boolean displayRates() {
        return false;
    }

    /**
     * One container built from the handle that createHandle() returns; it is used for current
     * statistics.
     */
    protected Vector getTreeContainers() {
        Vector containers = new Vector(1);
        containers.add(new CZSPerfAtmAal2ChoiceContainer(this, createHandle(), getResBundlePath(),
                                                        getResBundleName()));

        return containers;
    }

    public boolean supportsTotalStats() {
        // MALCs, Bans and ZRG6xx/8xx devices support cumulative stats
        CZFWBaseObject deviceObj = context.getSelection(0).getParentInstance("Device");
        // With no Device ancestor, the method falls through to false.
        if (deviceObj != null) {
            String type = deviceObj.getHandle().getTypeAsString();
            // Casts the device data to CSDeviceData, so any other data type would throw
            // ClassCastException.
            String devSubType = ((CSDeviceData) deviceObj.getData()).getDeviceSubType().
                                                                       getCurrentValue();

            // Any one match is enough; for example, a MALC type returns true whatever its subtype.
            if (CZFWModelUtils.isMALC(type) ||
                CZFWModelUtils.isBAN(type) ||
                TypeUtils.isZRG8xx(devSubType) ||
                TypeUtils.isZRG6xx(devSubType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same four tests as supportsTotalStats with the result inverted, so for a given
     * selection exactly one of current and total is supported; with no Device ancestor, current is
     * true and total is false.
     */
    public boolean supportsCurrentStats() {
        // MALCs and Bans do not support current stats
        CZFWBaseObject deviceObj = context.getSelection(0).getParentInstance("Device");
        if (deviceObj != null) {
            String type = deviceObj.getHandle().getTypeAsString();
            String devSubType = ((CSDeviceData) deviceObj.getData()).getDeviceSubType().
                                                                getCurrentValue();

            if (CZFWModelUtils.isMALC(type) ||
                CZFWModelUtils.isBAN(type) ||
                TypeUtils.isZRG8xx(devSubType) ||
                TypeUtils.isZRG6xx(devSubType)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Total statistics use the generic PVC container rather than the AAL2 one.
     */
    protected Vector getTotalTreeContainers() {
        Vector containers = new Vector(1);
        containers.add(new CZSPerfPvcChoiceContainer(this, createHandle(), getResBundlePath(),
                                                     getResBundleName()));

        return containers;
    }

    /**
     * Empty, so the fake-request hook does nothing.
     */
    public void fakeServerRequest() {
    }

    /**
     * Returns a new Aal2VclAtmEndPointHandle for the fake-handle path.
     */
    protected BaseHandle getFakeHandle() {
        return new Aal2VclAtmEndPointHandle();
    }

    /**
     * Builds one PSPvcTotalsData per selected entry, keeping the panel's order; an empty selection
     * yields an empty vector.
     */
    protected Vector getDataObjects() {
        Vector attrList = new Vector();

        // statsConfigPanel must be a CZSBasePerfConfigPanel, and each of its data objects must be
        // a BaseData.
        Vector selectedAttrs = ((CZSBasePerfConfigPanel) (statsConfigPanel)).getDataObjects();
        for (int i = 0; i < selectedAttrs.size(); i++) {
            BaseData baseData = (BaseData) (selectedAttrs.get(i));
            // Each handle must be an EntityHandle; its attribute list comes from makeAttrList() on
            // the selected data.
            PSPvcTotalsData pvcData = new PSPvcTotalsData((EntityHandle) (baseData.getHandle()),
                                                          baseData.makeAttrList());

            attrList.add(pvcData);
        }

        // Only drops the local reference; neither the panel's vector nor the returned list
        // changes.
        selectedAttrs = null;

        return attrList;
    }

    ////////////////////// Main Test Code //////////////////////
    public static void main(String[] args) {
        // Runs with a null context and the VIEW dialog type, and keeps no reference to the dialog.
        new CZSPerfAal2AtmPvcDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}
