/*
 * Wizard dialog that creates a hunt group on the device in the current selection from two step
 * panels, an IP logical panel and a hunt group configuration panel. createSteps builds the panels
 * and records the parent device. createAdvancedCenterPanel stacks the panels in one column by list
 * index. setSpecialAttributeValues fills the CSHuntGroupCmdData with the connection type given at
 * construction and the admin status from the configuration panel. Progress, error and success
 * messages use hunt-group resource keys.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.HuntGroupCmdHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSHuntGroupCmdData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZHuntGroupConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSVoIPIpLogicalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZVoIPHuntGroupVoiceWizardDialog extends CZBaseWizardDialog{
    
    /**
     * connType is assigned after the super constructor returns, and it is read only in
     * setSpecialAttributeValues.
     */
    public CZVoIPHuntGroupVoiceWizardDialog(CZFWContext context, JDialog dialog,
            boolean inAdvancedMode, int connType) {
        super(context, dialog, "properties.voIP", inAdvancedMode);

        this.connType = connType;
    }

    public CZVoIPHuntGroupVoiceWizardDialog(CZFWContext context, JFrame frame,
            boolean inAdvancedMode, int connType) {
        super(context, frame, "properties.voIP", inAdvancedMode);
        this.connType = connType;
    }

    /**
     * These convenience constructors pass true for inAdvancedMode.
     */
    public CZVoIPHuntGroupVoiceWizardDialog(CZFWContext context, JFrame frame,
            int connType) {
        this(context, frame, true, connType);
    }

    public CZVoIPHuntGroupVoiceWizardDialog(CZFWContext context, JDialog dialog,
            int connType) {
        this(context, dialog, true, connType);
    }

    protected String getModelFactoryType() {
        return "SubscriberVoiceConnections";
    }

    /**
     * Index 0 (IP logical) sits at the top of rightPanel and index 1 (hunt group config) goes
     * below it. rightPanel fills the single cell of the scrolled panel. Changing the order in
     * createSteps changes this layout.
     */
    protected JComponent createAdvancedCenterPanel() {
        JPanel panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);

        getContext().getFirst().getType();
        getContext().getFirst().getData();

        panel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(2, 4, 0, 4);
        constraints.gridheight = 1;

        
        List list = getPanelHierarchy().getPanels();
        
        CZFWBasePanel stepPanel = (CZFWBasePanel)list.get(0);
       
        JPanel rightPanel = new JPanel(new GridBagLayout());
        GridBagConstraints rightConstraints = new GridBagConstraints();
        rightConstraints.gridx = 0;
        rightConstraints.gridy = 0;
       
        rightConstraints.anchor = GridBagConstraints.WEST;
        rightPanel.add(stepPanel, rightConstraints);

        panel.add(rightPanel, constraints);

        
        rightConstraints.gridy += 1;
        rightConstraints.anchor = GridBagConstraints.NORTHWEST;
        stepPanel = (CZFWBasePanel) list.get(1);
        
        rightPanel.add(stepPanel, rightConstraints);
        
        return scrollPane;
    }

    protected String getTemplateTypeString() {
        return null;
    }

    protected String getTitleString() {
        return getResourceString("huntGroupWizard");
    }
    
    /**
     * The order of the addChild calls fixes list indexes 0 and 1 for createAdvancedCenterPanel.
     * The parent device is kept in a field and cleared in dispose.
     */
    protected CZFWHierarchy createSteps(Map attrList) {
        CZFWContext context = getContext();
        device = (CZFWBaseDevice) context.getFirst().getParentInstance();
        
        CZFWHierarchy h = new CZFWHierarchy();
        CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, 
                getDialogType(), this, device); 
        
        hgConfigPanel = new CZHuntGroupConfigPanel(attrList, getDialogType(), this);
       
        h.addChild(CZFWHierarchy.root,ipLogicalPanel);
        h.addChild(CZFWHierarchy.root,hgConfigPanel);

        return h;
    }

    protected boolean isDataValid(BaseData newData) {
        return true;
    }

    public BaseData createFakeData() {
        return createDataObject();
    }

    /**
     * Wraps a fresh handle; the cast requires createHandle to return a HuntGroupCmdHandle.
     */
    protected BaseData createDataObject() {
        CSHuntGroupCmdData data = new CSHuntGroupCmdData(
                (HuntGroupCmdHandle) createHandle());
        return data;
    }

    /**
     * The handle is built from the first selection's DeviceHandle and its group, so that selection
     * must carry a DeviceHandle.
     */
    protected BaseHandle createHandle() {
        DeviceHandle handle = (DeviceHandle) getContext().getSelection(0)
                .getHandle();
        HuntGroupCmdHandle voice = new HuntGroupCmdHandle(handle, handle
                .getGroup());
        return voice;
    }
    protected String getHelpID() {
        return "malcHuntGroupWizard";
    }

    public String getFormattedAddMessage(CSEntityData data) {
        return getFormattedMessage(data, hasBeenAdded);
    }

    public String getFormattedDeleteMessage(CSEntityData data) {
        return getFormattedMessage(data, hasBeenDeleted);
    }

    /**
     * The prefix here is the "HuntGroup" resource string, as in "<HuntGroup> name1
     * <hasBeenDeleted>". Data that is not a CSSubVoiceConnData makes the cast throw, and the
     * result is then only the handle's object name.
     */
    public static String getFormattedMessage(CSEntityData data,
            String operationString) {
        StringBuffer buf = new StringBuffer(64);

        try {
            CSSubVoiceConnData voice = (CSSubVoiceConnData) data;

            buf.append(voiceConn + " ");
            buf.append(voice.getName().getCurrentValueAsString());
            buf.append(" " + operationString);
        } catch (Exception e) {
            buf.append(data.getHandle().getObjectName());
        }

        return buf.toString();
    }

    /**
     * Returns fresh empty endpoint, IP logical and voice connection data objects in that order.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        CSHuntGroupCmdData voice = (CSHuntGroupCmdData) data;
        Vector vec = new Vector();

        vec.add(new CSSubVoiceVoipEndPointData());
        vec.add(new CSIpLogicalData());
        vec.add(new CSSubVoiceConnData());

        return vec;
    }

    public void dispose() {
        super.dispose();
        device = null;
    }

    public void nodeSelected(String node, Object obj) {
        
    }
    
    public void nodeUnselected(String node, Object obj) {
        
    }

    /**
     * Connection type and admin status are set after the base fills the common attributes.
     */
    protected void setSpecialAttributeValues(BaseData data) {
        CSHuntGroupCmdData hgData = (CSHuntGroupCmdData)data;
        
        super.setSpecialAttributeValues(hgData);
        hgData.setConnectionType(connType);
        hgData.setAdminStatus(hgConfigPanel.getAdminStatus());
    }

    /**
     * This method and the three key getters below supply hunt-group resource keys for the
     * progress, error, success and create-error texts.
     */
    protected String getInitialProgressPanelString() {
        return getDisplayString("CreatingHuntGroups");
    }

    protected String getErrorDetailsKey() {
        return "errorDetailsHG";
    }

    protected String getAllSuccessfulNotificationKey() {
        return "allSuccessfulNotificationHG";
    }

    protected String getCreateErrorNotificationKey() {
        return "createErrorNotificationHG";
    }

    /**
     * Connection type passed by the caller and copied into the command data unchanged.
     */
    private int connType;

    /**
     * Resolved once, when the class loads; used as the message prefix in getFormattedMessage.
     */
    private static String voiceConn = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.voIP", "HuntGroup");

    private static String hasBeenAdded = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.baseconfigdialog", "hasBeenAdded");

    private static String hasBeenDeleted = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.baseconfigdialog", "hasBeenDeleted");
   
    private CZHuntGroupConfigPanel hgConfigPanel;
    private CZFWBaseDevice device;
}
