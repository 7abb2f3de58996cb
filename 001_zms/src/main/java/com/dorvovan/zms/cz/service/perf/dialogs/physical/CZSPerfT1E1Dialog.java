package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfT1E1IntervalNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfT1E1NearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfT1E1TotalChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * Perf dialog for the DS1 (T1) physical port.
 * Extends CZSPerfReportsDialog to provide collapsable tree panes
 * for all of the performance stats for the T1 port.<br><br>
 * Tree pane selections are as follows: <br>
 * .near End.Status <>.*<br>
 * .near End <>.*<br>
 */

public class CZSPerfT1E1Dialog extends CZSPerfReportsDialog {

    /**
     * Uses the "properties.ds1Port" bundle, the same one the S100A DS1 dialog uses.
     */
    public CZSPerfT1E1Dialog(CZFWContext context, JFrame parentFrame, int dialogType) {
        super(context, parentFrame, "properties.ds1Port", dialogType);
    }

    
    /**
     * Override supportsTotalStats to return TRUE. The T1/E1 ports
     * collect Total Data, available for current and interval statistics.
     * @return Returns TRUE.
     */    
    public boolean supportsTotalStats() {
        return true;
    }

    /**
     * Override supportsCurrentStats. Current stats are supported
     * from card software version 1.10 on.
     * @return Returns TRUE if the card software version is 1.10 or later.
     */     
    public boolean supportsCurrentStats() {
        // Current stats appear only for card software 1.10 or later; older cards get false.
        if (!CZFWVersion.isCardSwVersion_LessThan_1_10(getSwVersion()))
            return true;
        return false;
    }    
    /**
     * getTreeContainers() creates a vector for all the tree container pools
     * for the dialog (one for each collapsable tree pane).<br><br>
     * See CZSBasePerfDialog.getTreeContainers().<br>
     * @return Returns the vector of container pools for the dialog.
     */
    protected Vector getTreeContainers() {
        Vector v = new Vector(1);
        // Near-end container is the only one in the main tree panes.
        v.add(new CZSPerfT1E1NearEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;
    }
    
    
    /**
     * getIntervalTreeContainers() creates a vector of containers whose
     * stats are only interval collected. 
     * @return Returns the Interval Tree Panes
     */        
    protected Vector getIntervalTreeContainers() {
        Vector v = new Vector(2);
        // Only one container despite the initial capacity of two.
        v.add(new CZSPerfT1E1IntervalNearEndChoiceContainer(this, createHandle(), getResBundlePath(),
                getResBundleName()));
        return v;
    }
    
    /**
     * getTotalTreeContainers creates a vector of containers whose
     * stats are collected on a total and interval basis. 
     * @return Returns the Total Tree Panes
     */     
    protected Vector getTotalTreeContainers() {
        Vector v = new Vector(1);
        // Total-statistics pane; shown because supportsTotalStats returns true.
        v.add(new CZSPerfT1E1TotalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;       
    }

    public void fakeServerRequest() {
        // nothing -- this implementation is for testing only

    }

    protected BaseHandle getFakeHandle() {
        return new T1PhysicalHandle();
    }

    /**
     * getTitleString() is different from BaseItemDialog.getDialogTitle in that
     * the handle's type is first displayed, then the title key. The resource(s)
     * are retrieved from property sets, based on their respective keys.
     * @return Returns the String for the Title display of the dialog.
     */
    protected String getTitleString() {
        // Card type becomes a resource key in properties.framework, so unknown types need an entry
        // to read cleanly in the title.
        String cardType = createHandle().getTypeAsString();
        StringBuffer buf = new StringBuffer().append(
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
                .append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                                getDialogTypeKey())).append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", cardType)).append(
                        " ").append(getDisplayString(getDialogTitleKey()));
        return buf.toString();
    }

    public static void main(String[] args) {
        CZSPerfT1E1Dialog dialog = new CZSPerfT1E1Dialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }


}
