package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IsdnSigToVoipCmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnSigEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSHuntGroupsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSIsdnSigEndPointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSVoIPIpLogicalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPEndPointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPPLARPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Component;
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

/**
 * Wizard that builds ISDN signaling to VoIP voice connections (connection type 15) from the IP
 * logical, ISDN signaling end point, VoIP end point, connection feature, PLAR and, for SIP,
 * hunt group panels.
 */
public class CZIsdnSigVoIPVoiceWizardDialog extends CZBaseWizardDialog {

    private static final int CONN_TYPE = 15;

    public CZIsdnSigVoIPVoiceWizardDialog(CZFWContext context, JDialog parent) {
        super(context, parent, "properties.voIP", true);
    }

    public CZIsdnSigVoIPVoiceWizardDialog(CZFWContext context, JFrame parent) {
        super(context, parent, "properties.voIP", true);
    }

    protected String getModelFactoryType() {
        return "SubscriberVoiceConnections";
    }

    protected String getInitialProgressPanelString() {
        return getDisplayString("CreatingVoiceConnections");
    }

    /**
     * All steps in one column, in the order createSteps adds them.
     */
    protected JComponent createAdvancedCenterPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets = new Insets(2, 4, 0, 4);

        List list = getPanelHierarchy().getPanels();
        for (int i = 0; i < list.size(); i++) {
            panel.add((Component) list.get(i), constraints);
            constraints.gridy++;
        }
        return scrollPane;
    }

    protected String getTemplateTypeString() {
        return null;
    }

    protected String getTitleString() {
        return getResourceString("isdnSigVoIPWizard");
    }

    protected CZFWHierarchy createSteps(Map attrList) {
        CZFWBaseDevice dev = (CZFWBaseDevice) getContext().getFirst().getParentInstance();
        CZFWHierarchy h = new CZFWHierarchy();

        h.addChild(CZFWHierarchy.root, new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this, dev));
        endPointPanel = new CZSIsdnSigEndPointPanel(attrList, getDialogType(), this, dev);
        h.addChild(CZFWHierarchy.root, endPointPanel);
        voipEndPtPanel = new CZVoIPEndPointPanel(attrList, getDialogType(), this, CONN_TYPE);
        h.addChild(CZFWHierarchy.root, voipEndPtPanel);
        connFeatureOnePanel = new CZSConnFeatureOnePanel(attrList, getDialogType(), this, CONN_TYPE);
        h.addChild(CZFWHierarchy.root, connFeatureOnePanel);
        // The PLAR panel is given the VoIP endpoint panel, so that panel must be created first.
        plarPanel = new CZVoIPPLARPanel(attrList, getDialogType(), this, CONN_TYPE, voipEndPtPanel);
        h.addChild(CZFWHierarchy.root, plarPanel);

        // 1 = SIP
        if (dev.getVoIPSystemProtocol() == 1) {
            h.addChild(CZFWHierarchy.root, new CZSHuntGroupsPanel(attrList, getDialogType(), this, dev, CONN_TYPE));
        }
        return h;
    }

    protected boolean isDataValid(BaseData newData) {
        return true;
    }

    public BaseData createFakeData() {
        return createDataObject();
    }

    protected BaseData createDataObject() {
        return new CSIsdnSigToVoipCmdData((IsdnSigToVoipCmdHandle) createHandle());
    }

    /**
     * The command handle is derived from the first selected device's handle and group.
     */
    protected BaseHandle createHandle() {
        DeviceHandle handle = (DeviceHandle) getContext().getSelection(0).getHandle();
        return new IsdnSigToVoipCmdHandle(handle, handle.getGroup());
    }

    protected String getHelpID() {
        return "malcIsdnSigToVoIPVCWizard";
    }

    public String getFormattedAddMessage(CSEntityData data) {
        return getFormattedMessage(data, hasBeenAdded);
    }

    public String getFormattedDeleteMessage(CSEntityData data) {
        return getFormattedMessage(data, hasBeenDeleted);
    }

    /**
     * A connection is named by its name; other data falls back to the handle's object name.
     */
    public static String getFormattedMessage(CSEntityData data, String operationString) {
        StringBuffer buf = new StringBuffer(64);

        try {
            CSSubVoiceConnData voice = (CSSubVoiceConnData) data;
            buf.append(voiceConn + " ");
            buf.append(voice.getName().getCurrentValueAsString());
            buf.append(" " + operationString);
        } catch (Exception exc) {
            buf.append(data.getHandle().getObjectName());
        }
        return buf.toString();
    }

    /**
     * The inner data types the command covers: VoIP endpoint, IP logical, connection and
     * ISDN signaling endpoint.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        Vector vec = new Vector();
        vec.add(new CSSubVoiceVoipEndPointData());
        vec.add(new CSIpLogicalData());
        vec.add(new CSSubVoiceConnData());
        vec.add(new CSSubVoiceIsdnSigEndPointData());
        return vec;
    }

    public void dispose() {
        super.dispose();
        endPointPanel = null;
    }

    public void nodeSelected(String node, Object obj) {
    }

    public void nodeUnselected(String node, Object obj) {
    }

    /**
     * Admin status, the feature bits (the PLAR bit between the pre- and post-PLAR features from
     * 1.11 on) and the device's VoIP protocol are set after the panels filled in their values.
     */
    protected void setSpecialAttributeValues(BaseData baseData) {
        CSIsdnSigToVoipCmdData voice = (CSIsdnSigToVoipCmdData) baseData;
        super.setSpecialAttributeValues(baseData);

        voice.setAdminStatus(endPointPanel.getAdminStatus());

        CZFWBaseDevice dev = (CZFWBaseDevice) getContext().getFirst().getParentInstance();
        String swVersion = CZFWVersion.getDeviceVersion(dev);
        if ((swVersion == null) || (CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))) {
            voice.setFeatureSetOne(new ZBitSet(connFeatureOnePanel.getFeatureSelectedString() + "00000", "featureSetOne"));
        } else {
            voice.setFeatureSetOne(new ZBitSet(connFeatureOnePanel.getPrePlarString()
                    + plarPanel.getPLARSelectedString() + connFeatureOnePanel.getPostPlarString() + "0", "featureSetOne"));
        }
        voice.setProtocol(dev.getVoIPSystemProtocol());
    }

    private CZSIsdnSigEndPointPanel endPointPanel;
    private CZVoIPEndPointPanel voipEndPtPanel;
    private CZSConnFeatureOnePanel connFeatureOnePanel;
    private CZVoIPPLARPanel plarPanel;

    private static String voiceConn = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.streamlineVoice", "VoiceConn");

    private static String hasBeenAdded = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.baseconfigdialog", "hasBeenAdded");

    private static String hasBeenDeleted = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.baseconfigdialog", "hasBeenDeleted");
}
