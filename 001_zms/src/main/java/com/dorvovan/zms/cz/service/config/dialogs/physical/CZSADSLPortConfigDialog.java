/*
 * Configuration dialog for ADSL physical ports, built on the standard physical port dialog.
 * getHierarchy builds the panel tree from the parent's standard panels, then adds admin, status,
 * alarm and config profile, and by-pass relay panels depending on template mode, bulk modify and
 * device or card type. It also stores the ATU-C alarm panel and both bandwidth panels in fields.
 * The server callbacks and notifyADSLTransmissionModeChange use those fields, so getHierarchy must
 * have run before these callbacks arrive.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEmptyConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucAlarmProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturAlarmProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLByPassRelayPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLPortConfigAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSAdslPortAtucStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSAdslPortAturStatusPanel;

import java.util.ArrayList;
import java.util.Map;

import javax.swing.JFrame;

public class CZSADSLPortConfigDialog extends CZSPhysicalConfigDialog
{

    /**
     * 
     * <code>CZSADSLPortConfigDialog</code> Constructor that initializes the object.
     * @param context
     *            CZFWContext that contains the selected tree context
     */
    public CZSADSLPortConfigDialog(CZFWContext context, JFrame parent, int type)
    {
        super(context, parent, type, "properties.adslPort");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#createFakeData()
     */
    public BaseData createFakeData()
    {
        return new CSAdslPhysicalData();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#processServerResponse(com.dorvovan.zms.common.basics.BaseData)
     */
    public void processServerResponse(BaseData responseData)
    {

        // Only ADSL physical data carries profile names; any other response passes straight to the
        // parent handler.
        if (responseData instanceof CSAdslPhysicalData)
        {

            CSAdslPhysicalData adslData = (CSAdslPhysicalData) responseData;

            ZString alarmProfileName = adslData.getAlarmProfName();
            ZString configProfileName = adslData.getConfigProfName();
            // Each profile name is checked on its own, so one profile can be fetched when the
            // other name is absent.
            if (alarmProfileName != null)
            {

                alarmProfilePanel.setProfileName(alarmProfileName.getCurrentValueAsString());
                // The name is set first so the get request asks the server for the profile this
                // port references.
                alarmProfilePanel.makeGetRequest();
            }

            if (configProfileName != null)
            {
                configProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
                configProfilePanel.makeGetRequest();
            }

        }

        // The parent handler runs for every response, after the profile requests have been issued.
        super.processServerResponse(responseData);

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#processPortObject(com.dorvovan.zms.common.basics.BaseData,
     * java.lang.String)
     */
    public void processPortObject(BaseData attrData, String portName)
    {

        // Same pattern as processServerResponse, but the profile panels get a port list request
        // built from the port data instead of a plain get request.
        if (attrData instanceof CSAdslPhysicalData)
        {
            CSAdslPhysicalData physicalData = (CSAdslPhysicalData) attrData;
            ZString alarmProfileName = physicalData.getAlarmProfName();
            ZString configProfileName = physicalData.getConfigProfName();
            if (alarmProfileName != null)
            {
                alarmProfilePanel.setProfileName(alarmProfileName.getCurrentValueAsString());
                alarmProfilePanel.makePortListRequest(physicalData);
            }

            if (configProfileName != null)
            {
                configProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
                configProfilePanel.makePortListRequest(physicalData);
            }

        }
        // The parent's port processing always runs, whatever the data type.
        super.processPortObject(attrData, portName);
    }

    /**
     * 
     * <code>createDataObject</code> Creates a CSAdslPhysicalData from a newly created AdslPhysicalHandle
     * @return Base data for this dialog
     */
    protected BaseData createDataObject()
    {
        return new CSAdslPhysicalData((AdslPhysicalHandle) createHandle());
    }

    /**
     * 
     * <code>createHandle</code> This is called by createDataObject to create a new Handle to a new version of
     * this object
     * @return Version of the Handle
     */
    protected BaseHandle createHandle()
    {
        // Stays null in ADD mode, so createDataObject then wraps a null handle.
        AdslPhysicalHandle handle = null;

        // Dialog type 1 is the add dialog
        if (dialogType == CZFWBaseDialog.ADD)
        {
            // Only a console message is printed; no exception stops the add flow.
            System.out.println("Add is not supported for physical Ports");
        } else
        {
            // Use the first selection
            handle = (AdslPhysicalHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * 
     * <code>getHierarchy</code> This is called to build the tree
     * @param attrList
     *            Extra static attributes for this panel
     * @return Returns a CZFWHierarchy which initializes the tree
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {

        // Remains null for templates; every later use of deviceType is guarded by a non-template
        // check.
        String deviceType = null;
        if (!isTemplate())
        {
            deviceType = getTargetDeviceType();
        }

        // An identity panel for the config profile will be created with
        // a rootAlarmProfilePanel and a rootConfigProfilePanel

        alarmProfilePanel = new CZSADSLAtucAlarmProfilePanel(getDialogType(), this);
        // The ATU-R alarm panel is built from the ATU-C panel, so both views share one alarm
        // profile source.
        CZSADSLAturAlarmProfilePanel auxAlarmPanel = new CZSADSLAturAlarmProfilePanel(alarmProfilePanel);

        configProfilePanel = new CZSADSLAtucTxBandwidthConfigProfilePanel(getDialogType(), this);
        CZConfigPanel atucSnConfigPanel = new CZSADSLAtucSignalNoiseConfigProfilePanel(configProfilePanel);
        aturTbConfigPanel = new CZSADSLAturTxBandwidthConfigProfilePanel(configProfilePanel);
        CZConfigPanel aturSnConfigPanel = new CZSADSLAturSignalNoiseConfigProfilePanel(configProfilePanel);

        // The identity panels and profile panels are created even when they are never added to the
        // tree (ZRG devices, bulk modify, templates). This keeps the fields non-null for the
        // server callbacks.
        CZSIdentityConfigPanel rootAlarmProfilePanel = new CZSIdentityConfigPanel("properties.adslPort",
                "AlarmProfile", attrList, getDialogType(), this, null, false, 1,
                ALARM_PROFILE_NAME_KEY);

        // Registers the identity panel with the ATU-C alarm panel, so the alarm panel drives it
        // alongside its own content.
        alarmProfilePanel.addAuxiliaryPanel(rootAlarmProfilePanel);

        CZSIdentityConfigPanel rootConfigProfilePanel = new CZSIdentityConfigPanel("properties.adslPort",
                "ConfigProfile", attrList, getDialogType(), this, null, false, 1,
                CONFIG_PROFILE_NAME_KEY);

        configProfilePanel.addAuxiliaryPanel(rootConfigProfilePanel);

        // These empty panels only serve as ATU-C and ATU-R grouping nodes under the config profile
        // identity panel.
        CZEmptyConfigPanel atucRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("AtucConfigProfile"));
        CZEmptyConfigPanel aturRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("AturConfigProfile"));

        // Create the standard panels of the physical port dialog
        CZFWHierarchy h = super.getHierarchy(attrList);

        // For ZRG devices only the standard panels are shown
        if (!isTemplate() && TypeUtils.isZRG(deviceType))
        {
            // ZRG devices get only the parent's standard panels and skip every ADSL-specific panel
            // below.
            return h;
        }

        // Add a admin panel to the hierarchy
        h.addChild(CZFWHierarchy.root, new CZSADSLPortConfigAdminPanel(getDialogType(), attrList, this));

        // Status panels need live port context, so templates never show them.
        if (!isTemplate())
        {
            CZSAdslPortAtucStatusPanel atucStatus = new CZSAdslPortAtucStatusPanel(attrList, getDialogType(),
                    getContext(), this);
            h.addChild(CZFWHierarchy.root, atucStatus);

            // BAN devices get no ATU-R status panel; only the ATU-C status is added.
            if (!TypeUtils.isBAN(deviceType))
            {
                CZSAdslPortAturStatusPanel aturStatus = new CZSAdslPortAturStatusPanel(attrList, getDialogType(),
                        getContext(), this);
                h.addChild(CZFWHierarchy.root, aturStatus);
            }
        }

        // The profile panels are only added when this is neither a bulk
        // modify nor a template dialog.
        if (!isBulkModify() && !isTemplate())
        {
            // Resulting layout: AlarmProfile holds the ATU-C and ATU-R alarm panels; ConfigProfile
            // holds an ATU-C node (bandwidth and signal-noise) and an ATU-R node (bandwidth and
            // signal-noise).
            h.addChild(CZFWHierarchy.root, rootAlarmProfilePanel);
            h.addChild(rootAlarmProfilePanel, alarmProfilePanel);
            h.addChild(rootAlarmProfilePanel, auxAlarmPanel);

            h.addChild(CZFWHierarchy.root, rootConfigProfilePanel);
            h.addChild(rootConfigProfilePanel, atucRootConfigPanel);
            h.addChild(atucRootConfigPanel, configProfilePanel);
            h.addChild(atucRootConfigPanel, atucSnConfigPanel);
            h.addChild(rootConfigProfilePanel, aturRootConfigPanel);
            h.addChild(aturRootConfigPanel, aturTbConfigPanel);
            h.addChild(aturRootConfigPanel, aturSnConfigPanel);
        }

        // Templates always get the by-pass relay panel. Other dialogs get it only when the first
        // selection's parent card type matches one of the two splitter card type strings.
        if (isTemplate())
        {
            h.addChild(CZFWHierarchy.root, new CZSADSLByPassRelayPanel(attrList, getDialogType(), this));
        } else
        {
            // check if the registered card type is Splitter and add the
            // By-pass Relay panel.
            AdslPhysicalHandle handle = (AdslPhysicalHandle) getContext().getSelection(0).getHandle();
            // The parent handle of the first selected port supplies the card type; other
            // selections are not checked.
            String cardType = handle.getParentHandle().getTypeAsString();
            if (cardType.equals("AdslAC6Malc32PortSplt_Card") || cardType.equals("AdslAC6MalcSplt_Card"))
                h.addChild(CZFWHierarchy.root, new CZSADSLByPassRelayPanel(attrList, getDialogType(), this));
        }

        return h;
    }

    /**
     * 
     * <code>notifyADSLTransmissionModeChange</code> Updates the transmit rates of the ATU-C and ATU-R bandwidth
     * panels for the new transmission mode.
     * @param transmissionMode
     */
    public void notifyADSLTransmissionModeChange(int transmissionMode)
    {
        // Templates have no selected device, so no rate update is done.
        if (isTemplate())
        {
            return;
        }

        // The device of the first context item decides the type passed to both panels.
        CZFWBaseObject deviceObj = context.getFirst().getParentInstance("Device");

        if (configProfilePanel != null)
        {
            // Each bandwidth panel gets its own fixed rate together with the new mode and the
            // device type. The null checks cover calls made before getHierarchy assigned the
            // panels.
            configProfilePanel.updateTransmitRate(atucTxRateGlite, transmissionMode, deviceObj.getType());
        }
        if (aturTbConfigPanel != null)
        {
            aturTbConfigPanel.updateTransmitRate(aturTxRateGlite, transmissionMode, deviceObj.getType());
        }
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#supportsMutipleTemplates()
     */
    @Override
    protected boolean supportsMutipleTemplates()
    {
        // Together with getTemplateTypes, this lets the dialog offer the profile template types as
        // well as its own.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getTemplateTypes()
     */
    @Override
    protected ArrayList getTemplateTypes()
    {
        // Appends to the list the parent returns. The two strings match the template types used by
        // the standalone ADSL config and alarm profile dialogs.
        ArrayList templateTypes = super.getTemplateTypes();
        templateTypes.add("AdslConfigProfileTemplate");
        templateTypes.add("AdslAlarmProfileTemplate");
        return templateTypes;
    }

    /**
     * Key passed to the alarm profile identity panel.
     */
    private static final String ALARM_PROFILE_NAME_KEY = "AlarmProfileName";

    /**
     * Key passed to the config profile identity panel.
     */
    private static final String CONFIG_PROFILE_NAME_KEY = "ConfigProfileName";

    /**
     * ATU-C alarm panel; it receives profile names from server responses and backs the ATU-R alarm
     * panel.
     */
    private CZSADSLAtucAlarmProfilePanel alarmProfilePanel;

    /**
     * ATU-C bandwidth panel; the signal-noise and ATU-R config panels are built from it, and it
     * receives config profile names and rate updates.
     */
    private CZSADSLAtucTxBandwidthConfigProfilePanel configProfilePanel;

    /**
     * Kept as a field only so notifyADSLTransmissionModeChange can update its transmit rate.
     */
    private CZSADSLAturTxBandwidthConfigProfilePanel aturTbConfigPanel;

    /**
     * Fixed rate passed as the first argument when updating the ATU-C bandwidth panel.
     */
    private final int atucTxRateGlite = 1536000;

    /**
     * Fixed rate passed as the first argument when updating the ATU-R bandwidth panel.
     */
    private final int aturTxRateGlite = 512000;

}
