package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweSubscriberOnuSelectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweSubscriberPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Creates the CZWizardDialog for the CPE PWE Subscriber wizard.  Ths creates the 2-step wizard
 * panels for this Dialog and defines the interaction of the wizard panels.
 */
public class CZSDynOmciCpePweSubscriberWizardDialog extends CZBaseWizardDialog {

    /**
     * The CPE PWE Subscriber panel.
     */
    private CZSDynOmciCpePweSubscriberPanel pweSubPanel;

    /**
     * Handles the selection of an ONT in step 1
     */
    private CZSDynOmciCpePweSubscriberOnuSelectionPanel onuSelectionPanel;

    /** Creates an instance for the Wizard for CPE PWE Subscriber objects.
     * @param context the hierachial context for the object to be
     * operated on.
     * @param parent the parent dialog.
     * @param mode the wizard mode passed to the base dialog.
     */
    public CZSDynOmciCpePweSubscriberWizardDialog(
            CZFWContext context,
            JDialog parent,
            boolean mode) {
        super(context,
                parent,
                "properties.dynOmci",
                mode);
        // The width grows by 50 pixels before pack, and pack then sets the final size from the
        // preferred sizes.
        setSize(getWidth() + 50, getHeight());
        pack();
    }


    /** Creates an instance for the Wizard for CPE PWE Subscriber objects.
     * @param context the hierachial context for the object to be
     * operated on.
     * @param parent the parent frame.
     * @param mode the wizard mode passed to the base dialog.
     */
    public CZSDynOmciCpePweSubscriberWizardDialog(
            CZFWContext context,
            JFrame parent,
            boolean mode) {
        super(context,
                parent,
                "properties.dynOmci",
                mode);
        setSize(getWidth() + 50, getHeight());
        pack();
    }

    protected JComponent createAdvancedCenterPanel() {

        JPanel panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        scrollPane.getViewport().add(panel);

        // The returned data is not used; the call only resolves the device from the first context
        // entry.
        getContext().getFirst().getInstance("Device").getData();

        GridBagLayout gbl = new GridBagLayout();
        panel.setLayout(gbl);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.insets=new Insets(5,5,0,5);
        c.gridheight = 2;

        // Relies on the order set in createSteps: index 0 is the ONU selection panel and index 1
        // is the subscriber panel.
        List list = getPanelHierarchy().getPanels();
        CZFWBasePanel p = (CZFWBasePanel)list.get(0);
        JPanel p1 = new JPanel();
        p1.add(p);

        p.setBorder(new EmptyBorder(5, 5, 5, 5));

        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Select ONU Physical"));
        panel.add(p1, c);

        // The second panel goes in the next column of the same row, so both steps are shown side
        // by side.
        c.gridx++;
        c.gridheight = 2;
        p = (CZFWBasePanel)list.get(1);
        p1 = new JPanel();
        p1.add(p);

        p.setBorder(new EmptyBorder(5, 5, 5, 5));

        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "CPE PWE Subscriber"));
        panel.add(p1, c);

        return scrollPane;
    }

    /**
     * Get the model type.
     * @return the model type.
     */
    protected String getModelFactoryType() {
        return "DynOmciCpePweSubscriber";
    }

    /** Returns the template type string.
     * @return the template type
     * @see CZFWBaseDialog
     */
    protected String getTemplateTypeString() {
        // A null return means this wizard offers no template type.
        return null;
    }
    /** Find the title of the Diaog.
     * @return the title.
     * @see CZFWBaseDialog
     */
    protected String getTitleString() {

        //Find the device name from the context
        String device =
                getContext().getFirst().getInstance("Device").getName();

        // The device name is appended after " on Device " and a further space, so two spaces come
        // before the name.
        return new StringBuffer().
        append(CZRResBundle.getString(
                "com.dorvovan.zms.cz.resources.",
                "properties.framework",
                "Dialog_Title_Prefix")).
                append(" ").
                append(getDisplayString("DynOmciCpePweSubscriber")).
                append(" on Device ").
                append(" ").
                append(device).
                toString();
    }

    /**
     * Get the advanced mode status dialog title according to dialog
     * type and model object.
     * @return status dialog title.
     */
    protected String getAdvancedModeStatusDlgTitle() {

        //Find the device name from the context
        String device =
                getContext().getFirst().getInstance("Device").getName();

        return new StringBuffer()
        .append(getDisplayString("DynOmciCpePweSubscriber"))
        .append(" on Device ")
        .append(device).toString();
    }

    /** Creates the multi-step dialog support based on services supported by device
     * Creates the various Components and associates them with their
     * Attributes.
     * @param attrList list of attributes defined for CPE PWE Subscriber for the selected ONT Physical
     * @return CZFWHierarchy - the multi-Step dialog support that is defined
     * @see "CZFWBasePanel.getHierarchy()"
     */
    protected CZFWHierarchy createSteps(Map attrList) {
        CZFWHierarchy h = new CZFWHierarchy();
        // The ONU selection panel is given the device from the first context entry and lists the
        // ONUs to choose from.
        onuSelectionPanel = new CZSDynOmciCpePweSubscriberOnuSelectionPanel(attrList,
                getDialogType(),
                this,
                (CZFWBaseDevice) getContext().getFirst().getInstance("Device"));
        pweSubPanel = new CZSDynOmciCpePweSubscriberPanel(attrList, getDialogType(), this);
        // The order the panels are added sets the step order and the list indexes read in
        // createAdvancedCenterPanel.
        h.addChild(CZFWHierarchy.root, onuSelectionPanel);
        h.addChild(CZFWHierarchy.root, pweSubPanel);
        return h;

    }

	
	/**
	 * Provides overall label for the Progress Panel.
	 * @return the initial label string for the progress panel.
	 */
	protected String getInitialProgressPanelString() {
		return ("Creating CPE PWE Subscribers");
	}    


    /** Checks to see if the data object that it can be submitted
     * to server.
     * @param newData newly filled CPE PWE Subscriber data object.
     * @return true if the object is valid
     * @see CZConfigDialog
     */
    protected boolean isDataValid(BaseData newData) {
        // Every object is accepted here; any checking is left to the panels and the server.
        return true;
    }


    /**
     *  Method that must be implemented by all subclasses. It should return
     * a new instance of the data object with default settings.
     * @return the new data object.
     */
    public BaseData createFakeData() {
        CSDynOmciCpePweSubscriberData data =
            new CSDynOmciCpePweSubscriberData(
                    (DynOmciCpePweSubscriberHandle) createHandle());

        return data;
    }

    /**
     * Creates a new CPE PWE Subscriber data object.
     * @return new Data Object
     */
    protected BaseData createDataObject() {
        CSDynOmciCpePweSubscriberData data =
            new CSDynOmciCpePweSubscriberData(
                    (DynOmciCpePweSubscriberHandle) createHandle());
        return data;

    }


    /**
     * Creates a new CPE PWE Subscriber handle under the selected device when adding;
     * otherwise returns null.
     * @return DynOmciCpePweSubscriberHandle
     */
    protected BaseHandle createHandle() {
        // Returns null when not adding or when the device handle is not a DeviceHandle, and then
        // the data objects get a null handle.
        DeviceHandle handle = null;
        DynOmciCpePweSubscriberHandle pweSubHandle = null;

        if (isAdd()) {
            BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();

            if (h instanceof DeviceHandle) {
                handle = (DeviceHandle) h;
                // The new handle takes the device's group and the device as its parent.
                pweSubHandle = new DynOmciCpePweSubscriberHandle(handle.getGroup(), handle);
            }
        }
        return pweSubHandle;
    }

	protected String getHelpID() {
		return "DynOmciCpePweSubscribersWizard";
	}

    /**
     * Format the add message.
     * @param data added data object.
     * @return add message string.
     */
    protected String getFormattedAddMessage(CSEntityData data) {
        CSDynOmciCpePweSubscriberData cpePweSubData = (CSDynOmciCpePweSubscriberData)data;
        // For example, an ifIndex of 5 and a port number of 2 give "CPE PWE Subscriber 5/2"
        // followed by the success text.
        return new StringBuffer()
        .append("CPE PWE Subscriber ")
        .append(cpePweSubData.getIfIndex().getCurrentValue())
        .append("/")
        .append(cpePweSubData.getPortNumber().getCurrentValue())
        .append(getDisplayString("AddSuccess"))
        .toString();
    }


    /**
     * Format the delete message.
     * @param data deleted data object.
     * @return delete message string.
     */
    protected String getFormattedDeleteMessage(CSEntityData data) {
        CSDynOmciCpePweSubscriberData cpePweSubData = (CSDynOmciCpePweSubscriberData)data;
        return new StringBuffer()
        .append("CPE PWE Subscriber ")
        .append(cpePweSubData.getIfIndex().getCurrentValue())
        .append("/")
        .append(cpePweSubData.getPortNumber().getCurrentValue())
        .append(getDisplayString("DeleteSuccess"))
        .toString();
    }


    /**
     * Generate a CZSServiceRequest according to the specified request type.
     * For a config submit, one request element is added for each selected ONU;
     * other request types are handled by the superclass.
     *
     * @param requestType Data submit request type
     */
    protected CZSServiceRequest getConfigServerRequest(byte requestType) {
        CZFWLog.level2Trace("CZSDynOmciCpePweSubscriberWizardDialog - getConfigServerRequest(..)");

        // Only request type 90 is built per ONU here; every other type goes to the superclass
        // unchanged.
        if (requestType != ZMSRequestTypes.ADD) {
            return super.getConfigServerRequest(requestType);
        }

        CZSServiceRequest request = new CZSServiceRequest();
        request.setRequestType(requestType);

        // Each element is a subscriber data object prepared by the selection panel, one per chosen
        // ONU; an empty selection gives a request with no elements.
        Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();

        Enumeration enumer = onuDataVector.elements();
        //
        // Add all selected ONUs to a single request.
        //
        while (enumer.hasMoreElements()) {
            CSDynOmciCpePweSubscriberData pweSubData =
                (CSDynOmciCpePweSubscriberData) enumer.nextElement();
            // The shared panel values are copied into each subscriber object before it is wrapped
            // in the request.
            this.setSpecialForPanels(pweSubData);
            
            CZSServiceRequestElement requestElement =
                new CZSServiceRequestElement(pweSubData, getCompositeDataObjects());
            request.add(requestElement);
        }
        return request;
    }

	/**
	 * Exposes the base class post-add step to callers outside this class.
	 */
	public void superPostAddProcess()
	{
	    super.postAddProcess();
	}
}
