/*
 * Performance dialog for an RS-232 port. The constructor hands the "properties.rs232Port" bundle
 * name to the base perf dialog. The dialog then supplies a single tree container built on a fresh
 * handle, and an RS232PhysicalHandle as its fake handle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RS232PhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfRS232ChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * CZSPerfRS232Dialog.java Performance Dialog for the RS-232 Port
 */
public class CZSPerfRS232Dialog extends CZSBasePerfDialog {
    public CZSPerfRS232Dialog(CZFWContext context, JFrame parentFrame, int dialogType) {
        super(context, parentFrame, "properties.rs232Port", dialogType);
    }

    protected Vector getTreeContainers() {
        Vector v = new Vector(1);
        // There is exactly one tree pane. Its container gets this dialog, a new handle from
        // createHandle(), and the dialog's own resource bundle path and name.
        v.add(new CZSPerfRS232ChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;
    }

    /**
     * This method is left empty, so nothing is sent when a fake server request is made.
     */
    public void fakeServerRequest() {
    }

    protected BaseHandle getFakeHandle() {
        return new RS232PhysicalHandle();
    }

    public static void main(String[] args) {
        // Builds the dialog in VIEW mode with a null context and a new frame, then discards the
        // reference.
        CZSPerfRS232Dialog dialog = new CZSPerfRS232Dialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}
