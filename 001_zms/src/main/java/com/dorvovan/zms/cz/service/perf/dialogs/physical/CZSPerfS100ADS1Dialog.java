package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.s100a.CZSPerfDS1IntervalNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.s100a.CZSPerfDS1NearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.s100a.CZSPerfDS1TotalChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * Perf dialog for the DS1 (T1) physical port of an S100A card.
 * Extends CZSPerfReportsDialog to provide collapsable tree panes
 * for all of the performance stats for the T1 port.<br><br>
 * Tree pane selections are as follows: <br>
 * .near End.Status ().*<br>
 * .near End ().*<br>
 */
public class CZSPerfS100ADS1Dialog extends CZSPerfReportsDialog {
	
    /**
     * Shares the "properties.ds1Port" bundle with the T1/E1 dialog, so label keys must stay in
     * step between the two.
     */
    public CZSPerfS100ADS1Dialog(CZFWContext context, JFrame parentFrame, int dialogType) {
        super(context, parentFrame, "properties.ds1Port", dialogType);
    }
    
    /**
     * Override supportsIntervalStats to return TRUE. The S100A card supports
     * interval statistics collection and reporting.
     * @return Returns TRUE.
     */
    public boolean supportsIntervalStats() {
        return true;
    }
    
    /**
     * Override supportsTotalStats to return TRUE. The S100A card supports
     * total statistics collection and reporting.
     * @return Returns TRUE.
     */    
    public boolean supportsTotalStats() {
        return true;
    }    

    /**
     * getTreeContainers() creates a vector for all the tree container pools
     * for the dialog (one for each collapsable tree pane).<br><br>
     * See CZSBasePerfDialog.getTreeContainers().<br><br>
     * For the CZSPerfS100ADS1Dialog, there is only one container. Since
     * there's only one container, only one container is added to the vector.
     * @return Returns the vector of container pools for the dialog.
     */
    protected Vector getTreeContainers() {
        // Capacity of two is only an initial size; a single near-end container is added.
        Vector v = new Vector(2);

        //add only one container/container pool
        v.add(new CZSPerfDS1NearEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;
    
    }
    
    /**
     * getIntervalTreeContainers() creates a vector of containers whose
     * stats are only interval collected. 
     * @return Returns the Interval Tree Panes
     */     
    protected Vector getIntervalTreeContainers() {
        // Interval-only panes; populated only when supportsIntervalStats returns true.
        Vector v = new Vector(2);
        v.add(new CZSPerfDS1IntervalNearEndChoiceContainer(this, createHandle(), 
        								getResBundlePath(), getResBundleName()));
        return v;    	
    }
    
    
    /**
     * getTotalTreeContainers creates a vector of containers whose
     * stats are collected on a total and interval basis. 
     * @return Returns the Total Tree Panes
     */     
    protected Vector getTotalTreeContainers() {
        // Total panes; populated only when supportsTotalStats returns true.
        Vector v = new Vector(1);
        v.add(new CZSPerfDS1TotalChoiceContainer(this, createHandle(), 
        								getResBundlePath(), getResBundleName()));
        return v;    	
    }
    

    /**
     * Builds a CZSPerfT1E1Dialog, not this class, so running it does not open the S100A dialog.
     */
    public static void main(String[] args) {
        CZSPerfT1E1Dialog dialog = new CZSPerfT1E1Dialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }

    public void fakeServerRequest() {
        // nothing -- this implementation is for testing only

    }

    protected BaseHandle getFakeHandle() {
        return new T1PhysicalHandle();
    }

    protected String getTitleString() {
        // The card type string doubles as a resource key, so every type this handle can report
        // needs an entry in properties.framework.
        String cardType = createHandle().getTypeAsString();
        // Title reads prefix, dialog type, card type, then the dialog's own title, each separated
        // by one space; a missing key shows up directly in the title.
        StringBuffer buf = new StringBuffer().append(
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
                .append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                                getDialogTypeKey())).append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", cardType)).append(
                        " ").append(getDisplayString(getDialogTitleKey()));
        return buf.toString();
    }

}
