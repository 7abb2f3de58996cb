/*
 * Wizard dialog that collects settings for a VoIP-to-GR303 voice connection and turns them into a
 * CSVoipToGr303CmdData command for the device in the current selection. createSteps registers five
 * step panels: IP logical, admin, VoIP endpoint, connection feature one and PLAR. The constructor
 * then stores an optional GR303 endpoint map as dialog data and appends a CRV map panel at the end
 * of the panel list. In advanced mode, createAdvancedCenterPanel places the panels in two columns
 * by their list index, and addGr303ToLayout puts the CRV panel into the left column, so it depends
 * on leftPanel and leftConstraints already being set. On submit, validateAttrs checks PLAR
 * addressing, and setSpecialAttributeValues builds the feature bit set from the feature and PLAR
 * panels.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipToGr303CmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoipToGr303CmdData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZGR303CrvMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSVoIPIpLogicalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPEndPointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPPLARPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Dimension;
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
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZVoIPGR303VoiceWizardDialog extends CZBaseWizardDialog {

    /**
     * The map is stored under "Gr303EndPtMap" before the CRV panel is built. The CRV panel is
     * inserted at index getPanels().size(), so it comes after the panels from createSteps. Its
     * voice connection type 3 is the same value given to the endpoint, feature and PLAR panels.
     */
    public CZVoIPGR303VoiceWizardDialog(CZFWContext context, JDialog inputFrame,
            CSGr303EndPtMapData gr303MapData, boolean inAdvancedMode) {
        super(context, inputFrame, "properties.voIP", inAdvancedMode);
        
        gr303Map = gr303MapData;
        
        if (gr303Map != null) {
            processGr303Map();
        }
        
        CZGR303CrvMapPanel gr303Panel = new CZGR303CrvMapPanel(
                getApplicability(), getDialogType(), this, gr303Map);
        gr303Panel.setVoiceConnectionType(3);
        
        addPanelToDialog(CZFWHierarchy.root, gr303Panel, getPanelHierarchy()
                .getPanels().size());
        
        if (advancedMode)
            addGr303ToLayout(gr303Panel);
    }

    /**
     * Runs the same steps as the JDialog-owned constructor, with a frame as owner, so the two
     * should be kept in step.
     */
    public CZVoIPGR303VoiceWizardDialog(CZFWContext context, JFrame frame,
            CSGr303EndPtMapData gr303MapData, boolean inAdvancedMode) {
        super(context, frame, "properties.voIP", inAdvancedMode);
        
        gr303Map = gr303MapData;
        
        if (gr303Map != null) {
            processGr303Map();
        }
        
        CZGR303CrvMapPanel gr303Panel = new CZGR303CrvMapPanel(
                getApplicability(), getDialogType(), this, gr303Map);
        gr303Panel.setVoiceConnectionType(3);
        
        addPanelToDialog(CZFWHierarchy.root, gr303Panel, getPanelHierarchy()
                .getPanels().size());
        
        if (advancedMode)
            addGr303ToLayout(gr303Panel);
    }

    /**
     * These convenience constructors pass true for inAdvancedMode, so the CRV panel goes through
     * addGr303ToLayout.
     */
    public CZVoIPGR303VoiceWizardDialog(CZFWContext context, JFrame frame,
            CSGr303EndPtMapData gr303MapData) {
        this(context, frame, gr303MapData, true);
    }

    public CZVoIPGR303VoiceWizardDialog(CZFWContext context, JDialog dialog,
            CSGr303EndPtMapData gr303MapData) {
        this(context, dialog, gr303MapData, true);
    }

    /**
     * Publishes the endpoint map to the base dialog's data under the "Gr303EndPtMap" key; the
     * constructors call it only when the map is non-null.
     */
    protected void processGr303Map() {
        setDataWithKey("Gr303EndPtMap", gr303Map);
    }

    protected String getModelFactoryType() {
        return "SubscriberVoiceConnections";
    }

    protected String getInitialProgressPanelString() {
        return getDisplayString("CreatingVoiceConnections");
    }

    /**
     * Places step panels by their index in createSteps order. Index 0 (IP logical) heads the left
     * column. Indexes 4 (PLAR), 1 (admin) and 2 (VoIP endpoint) stack down the right column. Index
     * 3 (connection feature one) goes to left row 3, which leaves row 2 for the CRV scroll pane.
     * Reordering createSteps changes where each panel lands.
     */
    protected JComponent createAdvancedCenterPanel() {
        panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);

        panel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(4, 2, 4, 2);
        constraints.gridheight = 1;

        List list = getPanelHierarchy().getPanels();

        CZFWBasePanel stepPanel = (CZFWBasePanel) list.get(0);
        leftPanel = new JPanel(new GridBagLayout());
        leftConstraints = new GridBagConstraints();
        leftConstraints.gridx = 0;
        leftConstraints.gridy = 0;
        leftConstraints.anchor = GridBagConstraints.NORTH;
        leftConstraints.fill = GridBagConstraints.BOTH;
        leftConstraints.insets = new Insets(12, 2, 12, 2);
        leftConstraints.gridheight = 1;
        leftPanel.add(stepPanel, leftConstraints);

        // The gridy advance leaves leftConstraints pointing below the first panel, but
        // addGr303ToLayout and the feature panel later set fixed rows 2 and 3 on these shared
        // constraints.
        leftConstraints.gridy += 1;
        leftConstraints.anchor = GridBagConstraints.WEST;
        
        panel.add(leftPanel, constraints);

        constraints.gridx += 1;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.gridheight = 1;
        
        stepPanel = (CZFWBasePanel) list.get(4);
        JPanel rightPanel = new JPanel(new GridBagLayout());
        GridBagConstraints rightConstraints = new GridBagConstraints();
        rightConstraints.gridx = 0;
        rightConstraints.gridy = 0;
        rightConstraints.anchor = GridBagConstraints.NORTH;
        rightConstraints.fill = GridBagConstraints.BOTH;
        rightConstraints.gridheight = 1;
        rightPanel.add(stepPanel, rightConstraints);
        
        rightConstraints.gridy += 1;
        stepPanel =(CZFWBasePanel) list.get(1);
        rightPanel.add(stepPanel, rightConstraints);
       
        stepPanel = (CZFWBasePanel) list.get(2);
        // Titled borders are applied only to the endpoint and feature panels, using display
        // strings looked up at layout time.
        stepPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),getDisplayString("VoIPEndpt")));
        rightConstraints.anchor = GridBagConstraints.WEST;
        rightConstraints.gridy += 1;
        rightPanel.add(stepPanel, rightConstraints);
        
        rightConstraints.gridy += 1;
        stepPanel = (CZFWBasePanel) list.get(3);
        stepPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),getDisplayString("ConnFeatureOne")));
        // The right column is attached before the feature panel is placed because that panel goes
        // into leftPanel, not rightPanel.
        panel.add(rightPanel, constraints);
        
        // Row 3 is fixed so the feature panel sits below row 2, which addGr303ToLayout fills with
        // the CRV pane.
        leftConstraints.gridy = 3;
        leftPanel.add(stepPanel,leftConstraints);
        
        constraints.gridx = 0;
        constraints.gridy += 1;

        return scrollPane;
    }

    protected String getTemplateTypeString() {
        return null;
    }

    protected String getTitleString() {
        return getResourceString("malcVOIPToGR303VCWizard");
    }

    
    /**
     * The order of the addChild calls defines panel indexes 0 to 4, which
     * createAdvancedCenterPanel relies on. The admin, endpoint, feature and PLAR panels are kept
     * in fields for validation and attribute filling. The PLAR panel also receives the endpoint
     * panel instance.
     */
    protected CZFWHierarchy createSteps(Map attrList) {
        CZFWContext context = getContext();
        // The device is the parent instance of the first context object and is given to the IP
        // logical panel.
        CZFWBaseDevice dev = (CZFWBaseDevice) context.getFirst()
                .getParentInstance();

        CZFWHierarchy h = new CZFWHierarchy();
        CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, 
                getDialogType(), this, dev); 
        
        adminPanel = new CZVoIPAdminPanel(attrList,getDialogType(),this,getContext());
       
        h.addChild(CZFWHierarchy.root,ipLogicalPanel);
        h.addChild(CZFWHierarchy.root,adminPanel);
        
        voipEndPtPanel = new CZVoIPEndPointPanel(attrList, 
                getDialogType(), this, 3);
        
        h.addChild(CZFWHierarchy.root, voipEndPtPanel);

        connFeatureOnePanel = new CZSConnFeatureOnePanel(attrList, 
                getDialogType(), this, 3);;
        h.addChild(CZFWHierarchy.root, connFeatureOnePanel);

        plarPanel = new CZVoIPPLARPanel(attrList, getDialogType(), this, 3, voipEndPtPanel);
        h.addChild(CZFWHierarchy.root, plarPanel);
      
        return h;
    }

    protected boolean isDataValid(BaseData newData) {
        return true;
    }

    public BaseData createFakeData() {
        return createDataObject();
    }

    /**
     * Wraps a fresh handle; the cast requires createHandle to return a VoipToGr303CmdHandle.
     */
    protected BaseData createDataObject() {
        CSVoipToGr303CmdData data = new CSVoipToGr303CmdData(
                (VoipToGr303CmdHandle) createHandle());
        return data;
    }

    /**
     * The new handle is built from the first selection's handle and its group, so that selection
     * must carry a DeviceHandle.
     */
    protected BaseHandle createHandle() {
        DeviceHandle handle = (DeviceHandle) getContext().getSelection(0)
                .getHandle();
        VoipToGr303CmdHandle voice = new VoipToGr303CmdHandle(handle, handle
                .getGroup());
        return voice;
    }

    protected String getHelpID() {
        return "malcVOIPToGR303VCWizard";
    }

    public String getFormattedAddMessage(CSEntityData data) {
        return getFormattedMessage(data, hasBeenAdded);
    }

    public String getFormattedDeleteMessage(CSEntityData data) {
        return getFormattedMessage(data, hasBeenDeleted);
    }

    /**
     * The result reads like "<VoiceConn> name1 <hasBeenAdded>". If data is not a
     * CSSubVoiceConnData, the cast throws before anything is written and the result is just the
     * handle's object name. A failure while reading the name instead leaves the prefix in place
     * and appends the object name after it.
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
     * Returns new empty instances of the five data types in this fixed order; the data argument is
     * not read.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        Vector vec = new Vector();

        vec.add(new CSSubVoiceVoipEndPointData());
        vec.add(new CSIpLogicalData());
        vec.add(new CSSubVoiceConnData());
        vec.add(new CSGr303CRVData());
        vec.add(new CSSubVoiceGr303EndPointData());

        return vec;
    }

    /**
     * Drops the endpoint map reference after the base dialog's own cleanup.
     */
    public void dispose() {
        super.dispose();
        gr303Map = null;
    }

    public void nodeSelected(String node, Object obj) {
        
    }
    
    public void nodeUnselected(String node, Object obj) {
        
    }

    /**
     * Extra checks run only when the base validation passes; each failure adds a message and
     * returns false.
     */
    protected boolean validateAttrs() {
        boolean valid = super.validateAttrs();

        if (valid) {
            String plar = plarPanel.getPLARSelectedString();

            CZFWBaseDevice dev = (CZFWBaseDevice) context.getFirst()
                    .getParentInstance("Device");
            // Protocol value 1 is the case treated as isSIP, and only then is the PLAR address
            // required.
            boolean isSIP = ((dev.getVoIPSystemProtocol() == 1));

            // The PLAR string from the panel must be non-null here, and "1" is the selected value
            // that triggers the address check.
            if ((isSIP) && plar.equals("1")) {
                String plarAddr = voipEndPtPanel
                        .getPlarAddr();

                // An empty or null address from the endpoint panel fails validation.
                if ((plarAddr == null) || (plarAddr.length() == 0)) {
                    valid = false;
                    addValidationErrorMsg(getDisplayString("EnterAddr"));
                }
            }
        }

        return valid;
    }

    /**
     * Runs the base attribute filling first, then sets the feature set, protocol and admin status
     * on the command.
     */
    protected void setSpecialAttributeValues(BaseData data) {
        CSVoipToGr303CmdData voice = (CSVoipToGr303CmdData) data;

        super.setSpecialAttributeValues(data);

        String swVersion = CZFWVersion.getDeviceVersion(context.getFirst()
                .getParentInstance("Device"));

        // A null device version is handled the same as a version below 1.11: the feature string
        // gets five zero bits appended and no PLAR bit. From 1.11 on, the PLAR string is placed
        // between the pre- and post-PLAR parts from the feature panel, and a single zero is
        // appended.
        if ((swVersion == null)
                || CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion)) {
            voice.setFeatureSetOne(new ZBitSet(connFeatureOnePanel
                    .getFeatureSelectedString() + "00000", "featureSetOne"));
        } else {
            voice.setFeatureSetOne(new ZBitSet(connFeatureOnePanel.getPrePlarString() +
                    plarPanel.getPLARSelectedString() +	
                    connFeatureOnePanel.getPostPlarString() + "0", "featureSetOne"));
        }

        // The protocol is read again from the "Device" parent instance, as validateAttrs does.
        voice.setProtocol(((CZFWBaseDevice) context.getFirst()
                .getParentInstance("Device"))
                .getVoIPSystemProtocol());
        voice.setAdminStatus(adminPanel.getAdminStatus());
    }

    /**
     * Must run after createAdvancedCenterPanel, which creates leftPanel and leftConstraints. Wraps
     * the CRV panel in a titled scroll pane at left row 2. The pane's width is the panel's
     * preferred width plus 15, and its height is the left column's current preferred height plus
     * 80. The dialog is then sized to 700 by 670.
     */
    private void addGr303ToLayout(CZGR303CrvMapPanel gr303Panel) {
        leftConstraints.fill = GridBagConstraints.BOTH;
        leftConstraints.gridy = 2;
        JScrollPane scrollPane2 = new JScrollPane(gr303Panel);
        scrollPane2.getViewport().add(gr303Panel);
        scrollPane2.setBorder(new TitledBorder(LineBorder
               .createGrayLineBorder(), getResourceString("GR303CRVEndpoint")));
        scrollPane2.setPreferredSize(new Dimension(
                gr303Panel.getPreferredSize().width + 15, leftPanel
                        .getPreferredSize().height + 80));
        scrollPane2.setAutoscrolls(false);
        leftPanel.add(scrollPane2, leftConstraints);
        setSize(700, 670);
    }

    /**
     * Endpoint map supplied at construction; it may be null and is cleared in dispose.
     */
    protected CSGr303EndPtMapData gr303Map;
    protected JScrollPane scrollPane2;

    // the conn feature one panel gets a reference so the feature set can be
    // built from it
    protected CZSConnFeatureOnePanel connFeatureOnePanel;


    protected CZVoIPEndPointPanel voipEndPtPanel;

    private CZVoIPAdminPanel adminPanel;
    private JPanel panel;
    private JPanel leftPanel;
    private GridBagConstraints leftConstraints;
    protected CZVoIPPLARPanel plarPanel;

    /**
     * Message fragments resolved once, when the class loads, and shared by getFormattedMessage.
     */
    private static String voiceConn = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice",
            "VoiceConn");
    private static String hasBeenAdded = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.baseconfigdialog", "hasBeenAdded");
    private static String hasBeenDeleted = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.baseconfigdialog", "hasBeenDeleted");
}
