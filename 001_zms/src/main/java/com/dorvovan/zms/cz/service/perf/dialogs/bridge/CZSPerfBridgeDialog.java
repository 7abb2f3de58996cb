package com.dorvovan.zms.cz.service.perf.dialogs.bridge;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigPanel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * <code>CZSPerfBridgeDialog</code> is the dialog to allow a user to
 * configure their choice of bridge performance attributes.
 */
public class CZSPerfBridgeDialog extends CZSBasePerfDialog
{

    private CSBridgeLogicalData bridge = null;

    /**
     * This public constructor creates the dialog object and sets all of the
     * initial values to the class variables.
     * 
     * @param context
     *            the test context
     * @param parent
     *            the parent frame
     */
    public CZSPerfBridgeDialog(CZFWContext context,
                               JFrame parent,
                               int dialogType)
    {

        super(context, parent, "properties.bridge", dialogType);
        // The bridge is taken from the context's first entry, while the handle and device type
        // come from selection 0.
        bridge = (CSBridgeLogicalData) getContext().getFirst().getData();
    }

    protected BaseHandle createHandle()
    {

        return context.getSelection(0).getHandle();
    }

    /**
     * The method to be implemented by concrete subclasses. It is invoked during
     * initialize to get the Container objects this dialog will display.
     */
    protected Vector getTreeContainers()
    {

        Vector containers = new Vector(1);

        String devVersion = CZFWVersion.getDeviceVersion(getParentObject());
        String devType = context.getSelection(0).getParentInstance("Device")
            .getData().getTypeAsString();
        // Because && binds tighter than ||, Mx1U always uses the bridge container; MALC and MxK
        // use it only at version 1.16 or later, and every other case falls back to the ifX table
        // container.
        if (TypeUtils.isMx1U(devType) || (TypeUtils.isMALC(devType) || TypeUtils.isMxK(devType))
            && !CZFWVersion.isCardSwVersion_LessThan_1_16(devVersion))
        {
            containers.add(new CZSPerfBridgeChoiceContainer(this,
                createHandle(), getResBundlePath(), getResBundleName()));
        }
        else
        {
            containers.add(new CZSPerfBridgeIfXTableChoiceContainer(this,
                createHandle(), getResBundlePath(), getResBundleName()));
        }
        return containers;
    }

    /**
     * No fake server request is needed for bridges.
     */
    public void fakeServerRequest()
    {

    }

    protected BaseHandle getFakeHandle()
    {

        return new BridgeLogicalHandle();
    }

    protected CZSBasePerfConfigPanel createConfigPanel()
    {

        return new CZSBridgePerfConfigPanel(this, getContext(),
            getSupportedReportTypes());
    }

    // the bridge that the performance dialog is being
    // brought up on.
    public CSBridgeLogicalData getBridge()
    {

        return bridge;
    }
}
