/*
 * A performance-report dialog for an ISDN BRI port, whose labels come from the
 * "properties.zedgeIsdnBriPort" bundle. It reports that total and previous statistics are
 * supported, and it supplies one checkbox-tree container for each of the current, previous and
 * total modes. Each container is built from the handle that createHandle() returns, together with
 * the dialog's bundle path and name. The title is assembled from framework bundle strings and the
 * handle's card type.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.zedge.containers.CZSPerfIsdnBriChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.zedge.containers.CZSPerfIsdnBriPreviousChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.zedge.containers.CZSPerfIsdnBriTotalChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * Adds only the ISDN BRI specifics; dialog layout and the choice of which container getter to call
 * belong to CZSPerfReportsDialog.
 */
public class CZSPerfIsdnBriDialog extends CZSPerfReportsDialog {

    /**
     * The bundle name passed here is what getResBundleName() later hands to every container.
     */
    public CZSPerfIsdnBriDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, "properties.zedgeIsdnBriPort", dialogType);
    }

    /**
     * Declares total counters available, matched by the container that getTotalTreeContainers
     * supplies.
     */
    public boolean supportsTotalStats() {
        return true;
    }

    /**
     * Declares previous-interval counters available, matched by the container that
     * getPreviousTreeContainers supplies.
     */
    public boolean supportsPreviousStats() {
        return true;
    }

    /**
     * Each call builds a new container, so nothing is shared between repeated calls or between the
     * three modes.
     */
    protected Vector getTreeContainers() {
        // Capacity 1 because exactly one container is added.
        Vector containers = new Vector(1);

        containers.add(new CZSPerfIsdnBriChoiceContainer(this, createHandle(), getResBundlePath(),
                                                         getResBundleName()));

        return containers;
    }

    protected Vector getPreviousTreeContainers() {
        Vector containers = new Vector(1);

        containers.add(new CZSPerfIsdnBriPreviousChoiceContainer(this, createHandle(),
                                                                 getResBundlePath(),
                                                                 getResBundleName()));

        return containers;
    }

    protected Vector getTotalTreeContainers() {
        Vector containers = new Vector(1);

        containers.add(new CZSPerfIsdnBriTotalChoiceContainer(this, createHandle(),
                                                              getResBundlePath(),
                                                              getResBundleName()));

        return containers;
    }

    /**
     * Intentionally empty, so the fake-request hook sends nothing.
     */
    public void fakeServerRequest() {
    }

    /**
     * Returns a new IsdnBriPhysicalHandle for the fake-handle path.
     */
    protected BaseHandle getFakeHandle() {
        return new IsdnBriPhysicalHandle();
    }

    protected String getTitleString() {
        // The handle's type string is used directly as a lookup key in the framework bundle.
        String cardType = createHandle().getTypeAsString();

        // Joins four parts with single spaces: prefix, dialog-type text, card-type text and the
        // dialog's own title string, for example "Prefix View CardName Title".
        return new StringBuffer().
            append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                                          "Dialog_Title_Prefix")).
            append(" ").
            append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                                          getDialogTypeKey())).
            append(" ").
            append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                                          cardType)).
            append(" ").
            append(getDisplayString(getDialogTitleKey())).toString();
    }

    ////////////////////// Main Test Code //////////////////////
    public static void main(String[] args) {
        // Runs with a null context and the VIEW dialog type, and keeps no reference to the dialog.
        new CZSPerfIsdnBriDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}
