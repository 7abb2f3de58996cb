package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.E3PhysicalHandle;
import com.dorvovan.zms.common.handles.E3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfTableUpdateListener;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfT3E3IntervalNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfT3E3TotalChoiceContainer;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * CZSPerfT3E3Dialog extends CZSPerfReportsDialog to provide collapsable tree panes
 * for all of the performance stats for the T3 and E3 ports.<br><br>
 * Tree pane selections are as follows: <br>
 * .near End.Status().*<br>
 * .far End.Status.*<br>
 * .near End ().*<br>
 * .far End.*<br>
 */

public class CZSPerfT3E3Dialog extends CZSPerfReportsDialog {

    // listens for line and loopback status updates while the table view is shown
    private CZSPerfTableUpdateListener perfTableListener;

    public CZSPerfT3E3Dialog(CZFWContext context, JFrame parentFrame, int dialogType) {
        // Default bundle for channelized ports; subclasses pass their own through the
        // four-argument constructor.
        super(context, parentFrame, "properties.ds3Port", dialogType);
    }

    /**
     * Lets a subclass supply a different resource bundle while keeping all T3/E3 behaviour.
     */
    public CZSPerfT3E3Dialog(CZFWContext context, JFrame parentFrame, String resBundleName, int dialogType) {
        super(context, parentFrame, resBundleName, dialogType);
    }

    /**
     * Override supportsTotalStats to return TRUE. The T3/E3 ports
     * collect Total Data, available for current and interval statistics.
     * @return Returns TRUE.
     */    
    public boolean supportsTotalStats() {
        return true;
    }
    
    /**
     * getTreeContainers() creates a vector for all the tree container pools
     * for the dialog (one for each collapsable tree pane).<br><br>
     * See CZSBasePerfDialog.getTreeContainers().<br>
     * @return Returns the vector of container pools for the dialog.
     */
    protected Vector getTreeContainers() {
        Vector v = new Vector(1);
        // Uses the shared physical choice container rather than a T3/E3-specific one.
        v.add(new CZSPerfPhysicalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;
    }
    
    /**
     * getIntervalTreeContainers() creates a vector of containers whose
     * stats are only interval collected. 
     * @return Returns the Interval Tree Panes
     */        
    protected Vector getIntervalTreeContainers() {
        Vector v = new Vector(2);
        v.add(new CZSPerfT3E3IntervalNearEndChoiceContainer(this, createHandle(), getResBundlePath(),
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
        v.add(new CZSPerfT3E3TotalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return v;       
    }
    
    public void fakeServerRequest() {
        // nothing -- this implementation is for testing only

    }

    protected BaseHandle getFakeHandle() {
        return new T3PhysicalHandle();
    }
    
    /*
     * adds the ATM interface data objects to the base data objects
     */
    protected Vector getDataObjects() {
        Vector v = super.getDataObjects();
        
        // ATM interface data objects are added after the base objects, onto the same vector the
        // base class returned.
        addATMIfDataObjects(v);
        
        return v;
    }
    
    /**
     * getTitleString() is different from BaseItemDialog.getDialogTitle in that
     * the handle's type is first displayed, then the title key. The resource(s)
     * are retrieved from property sets, based on their respective keys.
     * @return Returns the String for the Title display of the dialog.
     */
    protected String getTitleString() {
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

    protected JComponent createTablePane() {      
        // Line speed is chosen from the selected handle's class, so the first selection must be
        // the port itself.
        BaseHandle phyHandle = context.getSelection(0).getHandle();
        int speed = 0;
        if (phyHandle instanceof E3PhysicalHandle || 
                phyHandle instanceof E3UnchannelizedPhysicalHandle) {
            // E3 line rate in bits per second: 34.368 Mbit/s gives 34368000.
            speed = 34368000; // 34.368 * 1000 * 1000    
        } else {
            // Any handle that is not an E3 type, including unrecognised ones, gets the T3 rate of
            // 44.736 Mbit/s, i.e. 44736000.
            speed = 44736000;
        }
                
        // The listener must exist before the base class builds the table, since
        // addTableViewListeners registers it only if non-null.
        perfTableListener = 
            new CZSPerfTableUpdateListener(this, "lineStatus", "loopbackStatus", speed);                                  
               
        return super.createTablePane();   
    }

    protected void addTableViewListeners() {
        super.addTableViewListeners();

        // Null until createTablePane has run, and again after dispose.
        if (perfTableListener != null) {
            getNotifyManager().addNotifyListener(perfTableListener);
        }
    }

    protected void removeTableViewListeners() {
        super.removeTableViewListeners();

        // Mirrors the add, so the listener is detached whenever the table view is torn down.
        if (perfTableListener != null) {
            getNotifyManager().removeNotifyListener(perfTableListener);
        }
    }

    public void dispose() {
        super.dispose();

        // Cleared after the base dispose so a later remove finds nothing to unregister.
        perfTableListener = null;
    }

    // restarts the poll when the response reports an error status
    public void onEvent(Object rsp) {
        
        // NOTE rsp is a CommonResponse not a NotifyEvent
        CommonResponse response = (CommonResponse)rsp;
        // Any overall status other than 1 counts as an error and restarts polling instead of
        // passing the response to the base handler.
        if (response != null && response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
            CZFWLog.level2Trace("CZSPerfT3E3Dialog - onEvent(): Errors were seen. Stopping and Starting poll. ");
            state.restart(this);
        } else {
            super.onEvent(rsp);
        }
    }
    
    public static void main(String[] args) {
        CZSPerfT3E3Dialog dialog = new CZSPerfT3E3Dialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}
