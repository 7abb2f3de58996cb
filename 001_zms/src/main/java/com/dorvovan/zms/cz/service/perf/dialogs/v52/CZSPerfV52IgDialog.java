/*
 * Supplies the performance reports dialog for the V52 IG card. It passes a fixed resource key and
 * the dialog type to the shared reports dialog, and hands it one-element lists of tree containers
 * for current, interval and total statistics. Each container gets this dialog as its parent, a
 * fresh handle from createHandle, and this dialog's resource bundle path and name, so all three
 * take their labels from the same bundle. The dialog reports total statistics as supported and
 * interval statistics as not supported.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.v52;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.v52.containers.CZSPerfV52IgChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.v52.containers.CZSPerfV52IgIntervalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.v52.containers.CZSPerfV52IgTotalChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * This dialog is used to display the performance dialog for the V52 IG Card.
 */

public class CZSPerfV52IgDialog extends CZSPerfReportsDialog {

    /**
     * dialogType is forwarded unchanged together with the "properties.v52Ig" key; main passes
     * CZFWBaseDialog.VIEW.
     */
    public CZSPerfV52IgDialog(final CZFWContext ctx, final JFrame parent, final int dialogType) {
        super(ctx, parent, "properties.v52Ig", dialogType);
    }

    /**
     * Declares interval statistics unsupported for this card, while supportsTotalStats below
     * declares totals supported.
     */
    public boolean supportsIntervalStats() {
        return false;
    }

    public boolean supportsTotalStats() {
        return true;
    }

    /**
     * Each container list is sized for and holds exactly one container, built with a new handle
     * from createHandle rather than a shared one.
     */
    protected Vector getTreeContainers() {
        final Vector containerList = new Vector(1);
        containerList.add(new CZSPerfV52IgChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return containerList;
    }

    protected Vector getIntervalTreeContainers() {
        final Vector containerList = new Vector(1);
        containerList.add(new CZSPerfV52IgIntervalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return containerList;
    }

    protected Vector getTotalTreeContainers() {
        final Vector containerList = new Vector(1);
        containerList.add(new CZSPerfV52IgTotalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return containerList;
    }

    public void fakeServerRequest() {

    }

    /**
     * Builds a new V52IgHandle on every call, so callers never share one instance.
     */
    protected BaseHandle getFakeHandle() {
        return new V52IgHandle();
    }

    /**
     * This will be only for testing the perf dialog
     * 
     */
    public static void main(final String[] args) {
        // Test entry point that constructs the dialog in VIEW mode with a null context and a newly
        // created parent frame.
        new CZSPerfV52IgDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}
