/*
 * Shows one GR-303 interface group as a framework configurator row: its name, an enable/disable
 * toggle, an optional stats button, an operational-status field and a refresh button. Four inner
 * helpers share the current IG in mIg. The retriever fetches it, the enabler sends admin-status
 * changes, the poller reads operStatus and the monitor listens for traps on the IG. Fetched,
 * modified or trapped IG data all pass through setIg or objectModified, which refresh the row and
 * trigger a status poll. Status changes come back through igStatusChanged and lock actions while
 * the IG is transitioning.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.ig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWConfigurator;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationAdapter;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationManager;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWGR303InterfaceGroupContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSModifyOverwriteItf;
import com.dorvovan.zms.cz.service.config.dialogs.ig.CZSIgConfigDialog;
import com.dorvovan.zms.cz.service.config.notification.CZSCActionNotificationSubscriber;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.perf.dialogs.ig.CZSPerfIgDialog;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * This is the IG Configurator
 */
public class CZSIgConfigurator extends CZFWConfigurator
                               implements CZSIgStatusListener {

    /**
     * The button list is built by a static helper because it must exist before the superclass
     * constructor runs.
     */
    public CZSIgConfigurator(CZFWComponentContainer container) {
        super(IG_ICON, null, 15,
              getButtons(container));
        // mContainer must be set before the helpers are created, since each helper constructor
        // calls getComponentContainer().
        mContainer = container;
        mIGRetriever = new IGRetriever();
        mIGEnabler = new IGEnabler();
        mIGPoller = new IGPoller();
        mIGMonitor = new IGMonitor();
        
        // Runs after mIGPoller exists because the refresh button uses the poller as its action
        // listener.
        createStatusComponents();
    }
    
    /**
     * On the first IG a modify context is created, and later IGs update that same context. It ends
     * by matching the toggle button to the new admin status.
     */
    public void setIg(CSGr303IgData ig) {
        this.mIg = ig;
        if (getModifyContext() == null) {
        	createModifyContext();
        } else {
        	updateModifyContext(ig);
        }
        setOccupied(true);
        setDescription(ig.getName().getCurrentValue());
        toggleEnableButton();
    }

    public CSGr303IgData getIg() {
        return mIg;
    }

    /**
     * Starts the async chain: a fetch by the current IG's handle, then objectModified, then a
     * status poll.
     */
    public void initialize() {
        mIGRetriever.retrieve();
    }
    
    /**
     * The enable/disable toggle is always registered under DISABLE_BTN, whatever its current
     * label, so this hides it in either state.
     */
    public void setViewOnly(boolean viewOnly) {
        super.setViewOnly(viewOnly);
        JButton enableBtn = getButton(DISABLE_BTN);
        enableBtn.setVisible(!viewOnly);
    }
   
    /**
     * Receives the mapped state from CZSIgStatus; raw status 4 or 5 maps to IG_TRANSITIONING,
     * which disables actions until the status moves on.
     */
    public void igStatusChanged(int status) {
        setActionsDisabled(status == IG_TRANSITIONING);
    }
    
    public void addIgStatusListener(CZSIgStatusListener listener) {
        mIgStatus.addIgStatusListener(listener);
    }
    
    protected void add() {
    }

    protected void modify() {
    	CZSIgConfigDialog dlg = new CZSIgConfigDialog(getModifyContext(), getComponentContainer().getParentDialog(), getModifyDialogType());
        dlg.setDialogUpdateListener(getDialogListener());
    }

    protected void delete() {
    }
    
    /**
     * The enable and disable commands reach here through the action command that
     * toggleEnableButton swaps on the shared button.
     */
    protected void action(String cmd) {
        if (cmd.equals(STATS_BTN)) {
            new CZSPerfIgDialog(getModifyContext(), 
                                (JFrame)getComponentContainer().getParentDialog().getOwner(),
                                CZFWBaseDialog.VIEW);
        } else if (cmd.equals(ENABLE_BTN)) {
            mIGEnabler.enable();
        } else if (cmd.equals(DISABLE_BTN)) {
            mIGEnabler.disable();
        }
    }
    
    /**
     * Each fresh IG snapshot also queries operational status, because admin data does not carry
     * operStatus.
     */
    protected void objectModified(BaseData ig) {
        setIg((CSGr303IgData)ig);
        mIGPoller.poll();
    }
    
    protected CZFWContainer getContainer() {
        return new CZFWGR303InterfaceGroupContainer(getComponentContainer().getParentObject());
    }
    
    protected CZFWInstance getObject() {
        return new CZFWInterfaceGroup(getIg(), getContainer());
    }
    
    /**
     * The monitor is disposed first so its trap registration is removed while the helper
     * references still exist.
     */
    public void dispose() {
        mIGMonitor.dispose();
        mIg = null;
        mContainer = null;
        mIgStatus = null;
        mIGRetriever = null;
        mIGEnabler = null;
        mIGPoller = null;
        mIGMonitor = null;
        super.dispose();
    }

    
    private static final String STATS_BTN  = "Stats-Btn";
    private static final String STATS_TIP  = "Stats";
    private static final Icon   STATS_BTN_ICON = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/service/perf/images/", "statsSym.gif");  //NOI18N
    
    private static final String ENABLE_BTN  = "Enable-Btn";
    private static final String DISABLE_BTN = "Disable-Btn";
    private static final String ENABLE_LAB  = "Enable";
    private static final String DISABLE_LAB = "Disable";
    private static final Icon   ENABLE_BTN_ICON = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "enable.gif");  //NOI18N
    private static final Icon   DISABLE_BTN_ICON = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "disable.gif");  //NOI18N
    
    private static final String REFRESH_TIP = "Refresh";
    private static final Icon   REFRESH_BTN_ICON = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "refresh.gif");  //NOI18N
    
    private static final Icon   IG_ICON = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig32.gif");  //NOI18N
    
    private static final String ENABLE_BTN_NAME = "Disable-Btn";
    
    private CZSIgStatus mIgStatus;
    private CZSIgConfigurator.IGRetriever mIGRetriever;
    private CZSIgConfigurator.IGEnabler mIGEnabler;
    private CZSIgConfigurator.IGPoller mIGPoller;
    private CZSIgConfigurator.IGMonitor mIGMonitor;
    
    private CSGr303IgData mIg;
    private CZFWComponentContainer mContainer;
    
    /**
     * Starts from the framework defaults. The stats button is added only when the parent object
     * supports stats, and the toggle button is always added in its Disable form.
     */
    private static ArrayList getButtons(CZFWComponentContainer container) {
        ArrayList btns = CZFWConfigurator.getInitialDefaultButtons(true, false);
        if (container.getParentObject().areStatsApplicable()) {
            btns.add(new CZFWConfigurator.ButtonMapEntry(STATS_BTN, STATS_BTN_ICON, container.getDisplayString(STATS_TIP), false));
        }
        btns.add(new CZFWConfigurator.ButtonMapEntry(DISABLE_BTN, DISABLE_BTN_ICON, container.getDisplayString(DISABLE_LAB), 44));
        return btns;
    }

    /**
     * Lays out status field and refresh button with 5-pixel gaps and trailing glue; refresh is
     * disabled in DB-only mode, where there is nothing live to poll.
     */
    private void createStatusComponents() {
        mIgStatus = new CZSIgStatus();
        mIgStatus.addIgStatusListener(this);
        JButton refreshButton = new JButton(REFRESH_BTN_ICON);
        refreshButton.setMargin(new Insets(0, 0, 0, 0));
        refreshButton.setEnabled(!CZAAppController.IS_DB_ONLY);
        refreshButton.setToolTipText(getComponentContainer().getDisplayString(REFRESH_TIP));
        refreshButton.addActionListener(mIGPoller);
        add(Box.createRigidArea(new Dimension(5, 0)));
        add(mIgStatus);
        add(Box.createRigidArea(new Dimension(5, 0)));
        add(refreshButton);
        add(Box.createHorizontalGlue());
    }

    /**
     * Changes the button only when its label disagrees with the IG's admin status. For example, an
     * enabled IG whose button reads Enable gets the Disable icon, text and command; a matching
     * label leaves it untouched.
     */
    private void toggleEnableButton() {
        JButton enableBtn = getButton(DISABLE_BTN);
        if (isIgEnabled() && enableBtn.getText().equals(ENABLE_LAB)) {
            enableBtn.setIcon(DISABLE_BTN_ICON);
            enableBtn.setText(mContainer.getDisplayString(DISABLE_LAB));
            enableBtn.setActionCommand(DISABLE_BTN);
        } else if (!isIgEnabled() && enableBtn.getText().equals(DISABLE_LAB)) {
            enableBtn.setIcon(ENABLE_BTN_ICON);
            enableBtn.setText(mContainer.getDisplayString(ENABLE_LAB));
            enableBtn.setActionCommand(ENABLE_BTN);
        }
    }

    private CZFWComponentContainer getComponentContainer() {
        return mContainer;
    }

    private CZSIgStatus getIgStatus() {
        return mIgStatus;
    }
    
    /**
     * Admin status 1 means enabled; the enabler writes 1 for enable and 2 for disable.
     */
    private boolean isIgEnabled() {
        return getIg().getAdminStatus().getCurrentValue() == 1;
    }

    
    /**
     * Fetch helper: the delegate calls notify with the fetched IG, which goes through
     * objectModified.
     */
    private class IGRetriever extends CZSGetDelegate 
                              implements CZFWNotifyListener {
        
        public IGRetriever() {
            setComponent(getComponentContainer().getParentDialog());
            setRequestContainer(getComponentContainer());
            addNotificationListener(this);
        }
        
        public void retrieve() {
            // The handle is read on each call, so a retrieve after setIg targets the newer IG.
            setHandle(getIg().getHandle());
            super.get();
        }
        
        public void notify(Object ig) {
            objectModified((CSGr303IgData)ig);
        }
    }
    
    /**
     * Sends admin-status modifies. The two flags record the overwrite choices returned through the
     * overwrite interface set in the constructor.
     */
    private class IGEnabler extends CZSModifyDelegate
                            implements CZFWNotifyListener, CZSModifyOverwriteItf {
        
        private boolean mOverwrite = false;
        private boolean mOverwriteAction = false;
        
        private int mAdminStatus;
        
        public IGEnabler() {
            setComponent(getComponentContainer().getParentDialog());
            setRequestContainer(getComponentContainer());
            addNotificationListener(this);
            setModifyOverwriteItf(this);
        }
        
        /**
         * Both overwrite flags are cleared so a new user request never inherits a previous
         * overwrite choice.
         */
        public void enable() {
            mOverwriteAction = false;
            mOverwrite = false;
            mAdminStatus = 1;
            modifyAdminStatus();
        }
        
        public void disable() {
            mOverwriteAction = false;
            mOverwrite = false;
            mAdminStatus = 2;
            modifyAdminStatus();
        }
        
        /**
         * The delegate returns a list whose first element is the modified IG.
         */
        public void notify(Object list) {
            objectModified((CSGr303IgData)((List) list).get(0));
            toggleEnableButton();
        }
        
        /**
         * The trap monitor is registered before the modify goes out so notifications caused by the
         * change are not missed; register does nothing if already registered.
         */
        private void modifyAdminStatus() {
            mIGMonitor.register();
            getIg().setAdminStatus(mAdminStatus);
            getIg().getAdminStatus().setOldValue(0);
            setOverwrite(mOverwrite);
            if (mOverwriteAction) {
                getIg().setOverWriteFlag(1);
            } else {
                getIg().setOverWriteFlag(0);
            }
            super.modify(getIg());
        }
        
        /**
         * Callback that resends the same pending admin status with the action-overwrite flag set
         * as chosen; mAdminStatus is kept from the enable or disable call.
         */
        public void makeModifyActionRequest(boolean overwrite) {
            mOverwriteAction = overwrite; 
            modifyAdminStatus();
        }
        
        /**
         * Callback that resends the same pending admin status with the delegate's overwrite
         * setting changed.
         */
        public void makeModifyRequest(boolean overwrite) {
            mOverwrite = overwrite;
            modifyAdminStatus();
        }
        
        /**
         * Callback asking for a fresh fetch, for example to show current data instead of
         * overwriting it.
         */
        public void makeGetRequest() {
            mIGRetriever.retrieve();
        }
        
    }
    
    /**
     * Polls operStatus for the IG and pushes the value into the status field. It serves both the
     * refresh button and objectModified.
     */
    private class IGPoller extends CZSGetOperDelegate 
                           implements ActionListener, CZFWNotifyListener {
        
        private Vector mPollData;
        
        public IGPoller() {
            setComponent(getComponentContainer().getParentDialog());
            setRequestContainer(getComponentContainer());
            addNotificationListener(this);
        }
        
        public void poll() {
            get(getPollData());
        }
        
        /**
         * Built once, on first use, from the IG handle current at that moment, and reused by every
         * later poll.
         */
        public Vector getPollData() {
            if (mPollData == null) {
                Hashtable attrList = new  Hashtable(1);
                
                attrList.put("operStatus", 
                             new ZInteger("operStatus"));
                
                mPollData = new Vector(1);
                mPollData.add(new PSData((EntityHandle)getIg().getHandle(),
                                          attrList));
            }
            return mPollData;
        }
        
        /**
         * Passing the value to the status field fires igStatusChanged only when the displayed text
         * actually changes.
         */
        public void setStatus(PSData status) {
            ZInteger os = (ZInteger)status.makeAttrList().get("operStatus");
            getIgStatus().setValue(os.getCurrentValue());
        }
            
        public void notify(Object list) {
            setStatus((PSData)((List) list).get(0));
        }
        
        public void actionPerformed(ActionEvent ae) {
            poll();
        }
        
    }
    
    /**
     * Listens for Gr303IgTrap notifications on the IG. The registration is created on the first
     * admin-status modify and released in dispose.
     */
    private class IGMonitor extends CZFWNotificationAdapter {
        private static final String SUBJECT = "Gr303IgTrap";
        
        private CZFWNotificationManager mNotificationMgr;
        
        public IGMonitor() {
        }
        
        /**
         * Returns early when a manager already exists, so repeated enable/disable clicks register
         * only once.
         */
        public void register() {
            if (mNotificationMgr != null) return;
            mNotificationMgr = 
                new CZFWNotificationManager(new CZSCActionNotificationSubscriber());
            mNotificationMgr.registerForNotification(getIg().getHandle(), SUBJECT, this);
        }
        
        public void dispose() {
            if (mNotificationMgr == null) return;
            mNotificationMgr.unRegisterForNotification();
            mNotificationMgr.dispose();
            mNotificationMgr = null;
        }
    
        /**
         * A notification list may mix config and performance objects: IG data replaces the current
         * IG, PSData updates the status field, and anything else is ignored.
         */
        protected void notification(List data) {
            for (int i = 0; i < data.size(); i++) {
                Object o = data.get(i);
                if (o instanceof CSGr303IgData) {
                    setIg((CSGr303IgData)o);
                } else if (o instanceof PSData) {
                    mIGPoller.setStatus((PSData)o);
                }
            }
        }
    }
}
