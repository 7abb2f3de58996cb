/*
 * Performance dialog for a VDSL port. It reports total and current stats as always supported and
 * supplies one tree container plus one total-stats container. It builds its title from resource
 * bundle strings and sends a clear-stats request only when the card software version is not below
 * 2.1.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfDsLTotalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfVdslChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * CZSPerfVDSLDialog.java
 * Perf dialog for a VDSL port.
 */

public class CZSPerfVDSLDialog extends CZSPerfReportsDialog {

    public CZSPerfVDSLDialog(CZFWContext context, JFrame parentFrame, int dialogType) {
        super(context, parentFrame, "properties.dsLPort", dialogType);
    }
    

    public boolean supportsTotalStats() {
        return true;
    }    

    /**
     * This is unconditionally true, unlike the T1/E1 dialog, which enables current stats only from
     * card software 1.10.
     */
    public boolean supportsCurrentStats() {
        return true;
    }

    protected Vector getTreeContainers() {
        Vector v = new Vector(1);
        v.add(new CZSPerfVdslChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;
    }
    
    protected Vector getTotalTreeContainers() {
        Vector v = new Vector(1);
        // Each container call makes its own handle through createHandle(), so the tree and total
        // panes do not share one handle instance.
        v.add(new CZSPerfDsLTotalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;
    }    

    public void fakeServerRequest() {
        // nothing -- this implementation is for testing only

    }

    protected BaseHandle getFakeHandle() {
        // This prints a trace line to standard output each time the fake handle is requested.
        System.out.println("CZSPerfVDSLDialog.getFakeHandle()");
        
        return new VdslPhysicalHandle();
    }

    protected String getTitleString() {
        String cardType = createHandle().getTypeAsString();
        // The title is four bundle strings joined by single spaces: the framework prefix, the
        // dialog-type text, the text keyed by the handle's type string, and the dialog's title
        // text. For example, "P", "T", "C" and "X" give "P T C X".
        StringBuffer buf = new StringBuffer().append(
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
                .append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                                getDialogTypeKey())).append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", cardType)).append(
                        " ").append(getDisplayString(getDialogTitleKey()));
        return buf.toString();
    }

    public void makeClearRequest() {
        // the clear request (0x70) is only sent to card software 2.1 and later
        if (!CZFWVersion.isCardSwVersion_LessThan_2_1(getSwVersion())){
            // This dialog is passed as the second argument to makeServerRequest. On older card
            // software the method returns without sending anything or raising an error.
            makeServerRequest(ZMSRequestTypes.PS_CLEAR_STATS, this);
        }        
    }


}
