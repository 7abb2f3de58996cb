/*
 * Builds a wizard dialog that adds dynamic OMCI CPE connections to the device in selection 0,
 * laying out an ONU selection step, a GTP step and, except on zEdge devices, a bridge-template and
 * CPE connection panel. createSteps creates the two step panels, and createAdvancedCenterPanel
 * arranges them, wrapped in titled borders, beside the extra panel. On an ADD request,
 * getConfigServerRequest takes one data object per connection gathered by the ONU selection panel.
 * setSpecialForPanels copies every panel's values into each object before it becomes a request
 * element. isSuccessful then reports the server response in the progress panel and a notification
 * box.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeConnectionHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.components.CZFWTemplateTreeSelectionDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeConnectionAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeConnectionGTPPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeConnectionOnuSelectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
  * ********************************************************************
  * Add wizard dialog for dynamic OMCI CPE connections.
  * <p>
  * Builds the ONU selection, GTP and CPE connection panels and creates
  * one request element per selected CPE connection.
  * <p>
  *********************************************************************
  */
public class CZSDynOmciCpeConnectionAddWizardDialog extends CZBaseWizardDialog
{
    /**
     * Ends up holding the ONU selection step; it supplies the data objects for the ADD request and
     * is released in dispose.
     */
    private CZSDynOmciCpeConnectionOnuSelectionPanel endPtPanel;
    /**
     * Stays null when the device is zEdge, because only createPanelForDynOmciCpeConnectionInfo
     * assigns it; validateAttrs and setSpecialForPanels skip it then.
     */
    private CZSDynOmciCpeConnectionAddPanel cpeConnPanel;

    /**
     * Replaced on each getAdvancedTemplatePanel call; its display text becomes the bridge template
     * name.
     */
    private CZFWTemplateTreeSelectionDialog templateTreeDialog;

    /**
     * Constructor
     *
     * @param context of dialog
     * @param parent of dialog
     * @param modal of dialog
     *
     */
    public CZSDynOmciCpeConnectionAddWizardDialog(CZFWContext context, JDialog parent, boolean modal)
    {
        // Unlike the JFrame constructor, this one does not call makeAtmPortMapRequest before
        // packing.
        super(context, parent, "properties.dynOmci", modal);
        pack();
    }

    /**
     * Sets size of dialog
     *
     * @param width of dialog
     * @param height of dialog
     *
     */
    public void setSize(int width, int height) {
        // Every setSize call on this dialog goes through here, so a request for 400 by 300 yields
        // 450 by 350.
        super.setSize(width + 50, height + 50);
    }

    /**
     * Constructor
     *
     * @param context of dialog
     * @param parent of dialog
     * @param modal of dialog
     *
     */
    public CZSDynOmciCpeConnectionAddWizardDialog(CZFWContext context, JFrame parent, boolean modal)
    {
        super(context, parent, "properties.dynOmci", modal);
        // Runs after the superclass constructor and before pack.
        makeAtmPortMapRequest();
        pack();
    }

    /**
     * returns the advanced center panel for the CPE connection dialog
     *
     * @return an instance of java.swing.JComponent which represents the center advanced mode
     * panel for a <code>CPE connection</code> dialog.
     *
     */
    protected JComponent createAdvancedCenterPanel()
    {
        // The returned component is the scroll pane; addPanel is its view and gets all the
        // sections.
        JPanel addPanel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(addPanel);

        // May be null; a null value counts as not zEdge below, so the CPE connection panel is then
        // shown.
        BaseData deviceData = getContext().getSelection(0).getInstance("Device").getData();

        addPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(5, 5, 0, 5);
        gbc.gridheight = 1;

        // Index 0 and index 1 are the panels createSteps adds in that order, the ONU selection
        // panel then the GTP panel.
        List panelList = getPanelHierarchy().getPanels();
        CZFWBasePanel pnl = ((CZFWBasePanel)panelList.get(0));
        // The wrapper carries the titled border so that the inner panel can keep its own empty
        // padding border.
        JPanel blank = new JPanel();
        blank.add(pnl);
        pnl.setBorder(new EmptyBorder(4, 4, 4, 4));
        blank.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
        getDisplayString("SelectPhysical")));
        addPanel.add(blank, gbc);

        // The GTP section goes in column 0, row 1, under the ONU selection section.
        gbc.gridy++;
        gbc.gridheight = 1;
        pnl = ((CZFWBasePanel)panelList.get(1));
        blank = new JPanel();
        blank.add(pnl);
        pnl.setBorder(new EmptyBorder(5,5,5,5));
        blank.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
        getDisplayString("GTPInfo")));
        addPanel.add(blank, gbc);

        //Add cpeConnection panel only if device is not zEdge
        gbc.gridheight = 2;
        // The CPE connection section goes in column 1 and spans both rows of column 0.
        gbc.gridx++;
        gbc.gridy = 0;

        // The short-circuit keeps isZEdge from being called with null data.
        boolean boolIsZEdge = ((deviceData != null) && CZFWModelUtils.isZEdge(deviceData));
        if (!boolIsZEdge)
        {
            JPanel cpeConnPanel = createPanelForDynOmciCpeConnectionInfo();
            cpeConnPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
            getDisplayString("DynOmciCpeConnection")));
            addPanel.add(cpeConnPanel, gbc);
        }

        return scrollPane;
    }

    /**
     * Passed to the template tree dialog so that it lists bridge logical templates.
     */
    protected String getTemplateTypeString()
    {
        return "Bridge_LogicalTemplate";
    }

   /**
    * Returns the title bar string for the <code>CPE connection</code> add
    * dialog.
    *
    * @return a <code>String</code> representing the title for the <code>CPE connection</code>
    * add dialog.
    *
    */
    protected String getTitleString()
    {
        // The title reads prefix, connection label, "on device" label and the device name, each
        // separated by one space.
        String deviceCliName = getContext().getSelection(0).getInstance("Device").getName();

        return new StringBuffer()
        .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix"))
        .append(" ").append(getDisplayString("DynOmciCpeConnection"))
        .append(" ").append(getDisplayString("onDevice"))
        .append(" ").append(deviceCliName)
        .toString();
    }

   /**
    * Returns the title bar string for the <code>CPE connection</code> 'Add in ...'
    * status dialog.
    *
    * @return a <code>String</code> representing the title for the <code>CPE connection</code>
    * 'Add in ...' status dialog.
    *
    */
    protected String getAdvancedModeStatusDlgTitle()
    {
        String deviceCliName = getContext().getSelection(0).getInstance("Device").getName();
        return new StringBuffer()
        .append(getDisplayString("DynOmciCpeConnection"))
        .append(" ").append(getDisplayString("onDevice"))
        .append(" ").append(deviceCliName)
        .toString();
    }

    /**
     * Create the framework of these steps that the Add Wizard dialog follows.
     *
     *
     */
    protected CZFWHierarchy createSteps(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // The GTP panel is built first because the ONU selection panel takes it as a constructor
        // argument.
        CZSDynOmciCpeConnectionGTPPanel gtpPanel = new CZSDynOmciCpeConnectionGTPPanel(attrList, getDialogType(), this
            , (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"));

        endPtPanel = new CZSDynOmciCpeConnectionOnuSelectionPanel(attrList, getDialogType(), this
        , (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"), gtpPanel);

        // Both step panels are direct children of the root, so getPanels yields them for the
        // layout in createAdvancedCenterPanel.
        h.addChild(CZFWHierarchy.root, endPtPanel);

        h.addChild(CZFWHierarchy.root, gtpPanel);

        return h;
    }

    protected String getInitialProgressPanelString()
    {
        return getDisplayString("CreatingDynOmciCpeConnections");
    }

  /**
   * Checks whether the data object can be considered <i>valid.</i>
   * Always valid for this dialog.
   *
   * @return true
   */
    protected boolean isDataValid(BaseData newData)
    {
        return true;
    }

    public BaseData createFakeData()
    {
        // Same as createDataObject, so the handle may be null here as well.
        return new CSDynOmciCpeConnectionData((DynOmciCpeConnectionHandle)createHandle());
    }

    protected String getModelFactoryType()
    {
        return "DynOmciCpeConnection";
    }

    protected BaseData createDataObject()
    {
        return new CSDynOmciCpeConnectionData((DynOmciCpeConnectionHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        BaseHandle h;
        DeviceHandle dh = null;
        DynOmciCpeConnectionHandle ch = null;

        // Outside add mode, or when the selected device instance has no DeviceHandle, ch stays
        // null and the data objects built from it get a null handle.
        if (isAdd())
        {
            // Parent is the device on which this object is being created.
            h = getContext().getSelection(0).getInstance("Device").getHandle();

            if (h instanceof DeviceHandle)
            {
                //Create a new CPE connection handle, else parent is not a device hence return null
                dh = (DeviceHandle)h;
                // The new handle takes the device handle, that device's group and 0.
                ch = new DynOmciCpeConnectionHandle(dh, dh.getGroup(), 0);
            }
        }

        return ch;
    }

    protected String getHelpID()
    {
        return "ConfigAddDynOmciCpeConnection";
    }

    protected String getFormattedAddMessage(CSEntityData data)
    {
        String status;
        CSDynOmciCpeConnectionData cd = (CSDynOmciCpeConnectionData)data;

        status = new StringBuffer()
            .append(getDisplayString("DynOmciCpeConnection"))
            .append(" ").append(cd.getCliName())
            .append(" ").append(getDisplayString("AddSuccess"))
            .toString();

        return status;
    }

    protected String getFormattedDeleteMessage(CSEntityData data)
    {
        String status;
        CSDynOmciCpeConnectionData cd = (CSDynOmciCpeConnectionData)data;

        status = new StringBuffer()
            .append(getDisplayString("DynOmciCpeConnection"))
            .append(" ").append(cd.getCliName())
            .append(" ").append(getDisplayString("DeleteSuccess"))
            .toString();

        return status;
    }

    protected CZSServiceRequest getConfigServerRequest(byte requestType)
    {
    	CZFWLog.level2Trace("CZSDynOmciCpeConnectionAddWizardDialog - getConfigServerRequest(..)");
    	
        // Only ADD requests are built here; every other request type goes to the base dialog.
        if (!(requestType == ZMSRequestTypes.ADD))
        {
            return super.getConfigServerRequest(requestType);
        }
        else
        {
            CZSServiceRequest request = new CZSServiceRequest();

            request.setRequestType(requestType);

            // Each element is one connection to create; an empty vector yields a request with no
            // elements.
            Vector cpeConnDataVector = endPtPanel.getDynOmciCpeConnectionData();

            
            // endPtPanel must still be set, so this runs only after createSteps and before
            // dispose.
            for (Enumeration enumer = cpeConnDataVector.elements(); enumer.hasMoreElements();)
            {
                CSDynOmciCpeConnectionData data = (CSDynOmciCpeConnectionData)enumer.nextElement();
            	
                // Panel values are applied to each data object before it is wrapped, so every
                // element carries the full form state.
                setSpecialForPanels(data);
                // All elements share the same composite data objects from the base dialog.
                CZSServiceRequestElement requestElement = new CZSServiceRequestElement(data, this.getCompositeDataObjects());
                request.add(requestElement);
            }
            return request;
        }
    }

    public void dispose()
    {
        // Each released part's field is set to null, so a second dispose skips it; super.dispose
        // runs last.
        if(endPtPanel != null)
        {
            endPtPanel.dispose();
            endPtPanel = null;
        }
        
        if(cpeConnPanel != null)
        {
            cpeConnPanel.dispose();
            cpeConnPanel = null;
        }
        
        if(templateTreeDialog != null)
        {
            templateTreeDialog.dispose();
            templateTreeDialog = null;
        }
        
        super.dispose();
    }
    
    protected JPanel createPanelForDynOmciCpeConnectionInfo()
    {

        JPanel brPanel = new JPanel();

        JPanel panel = new JPanel();

        panel.setLayout(new BorderLayout());

        brPanel.setLayout(new BorderLayout());

        CZFWBasePanel tmplPanel = getAdvancedTemplatePanel();

        // Gives the first template tree dialog's text field 15 columns; break stops at that first
        // match.
        for(int i=0; i<tmplPanel.getComponentCount(); i++)
        {
            if (tmplPanel.getComponent(i) instanceof CZFWTemplateTreeSelectionDialog)
            {
                CZFWTextField tf = ((CZFWTemplateTreeSelectionDialog)tmplPanel.getComponent(i)).getDisplayTextField();
                tf.setColumns(15);
                break;
            }
        }

        panel.add(tmplPanel, BorderLayout.CENTER);

        brPanel.add(panel, BorderLayout.NORTH);

        // The card panel has one card, named "1", which holds the scrolled CPE connection panel.
        CardLayout clayout = new CardLayout();

        JPanel clPanel = new JPanel(clayout);

        getContext().getSelection(0).getInstance("Device").getData();

        // Assigning the field here is what lets validateAttrs and setSpecialForPanels reach this
        // panel.
        cpeConnPanel = new CZSDynOmciCpeConnectionAddPanel(getAttrList(), getDialogType(), this);
        cpeConnPanel.setErrorListener(this);

        JScrollPane blsp = new JScrollPane(cpeConnPanel);

        blsp.setAutoscrolls(true);

        clPanel.add(blsp, "1");

        clPanel.setBorder(LineBorder.createGrayLineBorder());

        brPanel.add(clPanel, BorderLayout.CENTER);

        return brPanel;
    }

    protected boolean validateAttrs()
    {
        int elemCount = 0;
        boolean valid = true;

        // The result is false if either the base check or the CPE connection panel check fails; a
        // panel failure also fires its error.
        valid = super.validateAttrs();

        // The CPE connection panel is not a step panel, so the base class does not validate it.
        if (cpeConnPanel != null && !cpeConnPanel.validateAttrs())
        {
            valid = false;
            cpeConnPanel.fireValidationError();
        }

        return valid;
    }

    public CZSDynOmciCpeConnectionOnuSelectionPanel getCpeConnectionInterfacePanel()
    {
        return endPtPanel;
    }

    protected CZFWBasePanel getAdvancedTemplatePanel(CZTTreeSelectionFilter filter)
    {
        CZFWBasePanel panel = new CZFWBasePanel();
        // Each call replaces the field, so later reads use the most recent dialog.
        templateTreeDialog = new CZFWTemplateTreeSelectionDialog(
            this, getTemplateTypeString(), getContext(), this, filter);

        panel.setLayout(new GridBagLayout());

        JLabel label = new JLabel("Select Bridge Template");
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0; gbc.gridy = 0; gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0,0,0,5);
        panel.add(label, gbc);

        gbc.gridx++;
        panel.add(templateTreeDialog, gbc);

        // The preferred width is the dialog width plus the label width plus 10, for example 200 +
        // 120 + 10 = 330. The height is the dialog height only.
        panel.setPreferredSize(new Dimension(templateTreeDialog.getPreferredSize().width +

            label.getPreferredSize().width + 10, templateTreeDialog.getPreferredSize().height));

        return panel;
    }

    protected void setSpecialAttributeValues(BaseData dataObject)
    {
        //Nothing to do here - values are set in setSpecialForPanels
    }

    protected void setSpecialForPanels(BaseData data)
    {
        // Step panels go first, then the template name, then the CPE connection panel, so a later
        // source overwrites a value set by an earlier one.
        for(int i=0; i<panelHierarchy.getPanels().size(); i++)
        {
            CZFWBasePanel panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);

            panel.setSpecialAttributeValues(data);
        }

        //Set the template name from the display field unless it holds the "???" placeholder
        String bridgeTemplate = (templateTreeDialog != null) ? templateTreeDialog.getDisplayTextField().getText() : null;
        // The cast means data must be a CSDynOmciCpeConnectionData.
        if (bridgeTemplate != null && !bridgeTemplate.equals("???"))
        {
            ((CSDynOmciCpeConnectionData)data).setBridgeTemplate(bridgeTemplate);
        }

        // Null on zEdge devices, where the panel was never built.
        if (cpeConnPanel != null)
        {
            cpeConnPanel.setSpecialAttributeValues(data);
        }
    }

    public boolean isSuccessful(CZSServiceResponse response)
    {
        // Reads the type from the first response element, so the response must hold at least one
        // element.
        String objType = (((CSEntityData)response.getResponse().getResponseElement(0).getObject()).getTypeAsString());

        CZFWServiceResponseValidator responseValidator = new CZFWServiceResponseValidator();

        // On failure the progress panel gets the error between two separator lines, and a
        // type-specific error notice is shown.
        CZFWStatus status = responseValidator.validate(this, response);

        if (!status.isValid())
        {
            updateProgressPanel("____________________________________");
            updateProgressPanel(("\n" + getDisplayString(getErrorDetailsKey())));
            updateProgressPanel(status.getErrorMessage());
            updateProgressPanel("____________________________________");

            CZFWOptionDialog.showInfo(this, getDisplayString(getCreateErrorNotificationKey(objType)));
        }
        else
        {
            CZFWOptionDialog.showInfo(this, getDisplayString(getAllSuccessfulNotificationKey(objType)));
        }

        // Stores the outcome for the base dialog and stops the status dialog's wait cursor in
        // advanced mode.
        statusOfAdd = status.isValid();
        if (advancedMode && statusDlg != null)
        {
            statusDlg.setWaitCursor(false);
        }

        return status.isValid();
    }

    /**
     * Resource key built by appending to the type string; type "X" gives "XErrorNotification".
     */
    private String getCreateErrorNotificationKey(String objType)
    {
        return new StringBuffer()
                .append(objType)
                .append("ErrorNotification")
                .toString();
    }

    /**
     * Type "X" gives "XSuccessfulNotification".
     */
    protected String getAllSuccessfulNotificationKey(String objType)
    {
        return new StringBuffer()
                .append(objType)
                .append("SuccessfulNotification")
                .toString();
    }

    /**
     * All six flags are true, while the config dialog's set has the fourth flag false.
     */
    protected static final CZBaseConfigDialog.Preferences WIZARD_PREFERENCES = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);
};
