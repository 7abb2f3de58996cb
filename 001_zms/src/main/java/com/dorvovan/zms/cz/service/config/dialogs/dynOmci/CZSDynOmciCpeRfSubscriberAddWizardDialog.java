package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeRfSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeRfSubscriberAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeRfSubscriberOnuSelectionPanel;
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
 * Creates the CZWizardDialog for the CPE Rf Subscriber wizard.  Ths creates the 2-step wizard
 * panels for this Dialog and defines the interaction of the wizard panels.
 */
public class CZSDynOmciCpeRfSubscriberAddWizardDialog extends CZBaseWizardDialog {

    /**
     * The CPE RF Subscriber panel.
     */
	private CZSDynOmciCpeRfSubscriberAddPanel rfSubPanel;

    /**
     * Handles the selection of an ONT in step 1
     */
    private CZSDynOmciCpeRfSubscriberOnuSelectionPanel onuSelectionPanel;

    /** Creates an instance for the Wizard for CPE Rf Subscriber objects.
     * @param context the hierachial context for the object to be
     * operated on.
     * @param parent the parent dialog.
     * @param mode the wizard mode passed to the base dialog.
     */
    public CZSDynOmciCpeRfSubscriberAddWizardDialog(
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


    /** Creates an instance for the Wizard for CPE Rf Subscriber objects.
     * @param context the hierachial context for the object to be
     * operated on.
     * @param parent the parent frame.
     * @param mode the wizard mode passed to the base dialog.
     */
    public CZSDynOmciCpeRfSubscriberAddWizardDialog(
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
        // is the RF subscriber panel.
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

        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "CPE RF Subscriber"));
        panel.add(p1, c);

        return scrollPane;
    }

    /**
     * Get the model type.
     * @return the model type.
     */
    protected String getModelFactoryType() {
        return "DynOmciCpeRfSubscriber";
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
                append(getDisplayString("DynOmciCpeRfSubscriber")).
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
        .append(getDisplayString("DynOmciCpeRfSubscriber"))
        .append(" on Device ")
        .append(device).toString();
    }

    /** Creates the multi-step dialog support based on services supported by device
     * Creates the various Components and associates them with their
     * Attributes.
     * @param attrList list of attributes defined for CPE Rf Subscriber for the selected ONT Physical
     * @return CZFWHierarchy - the multi-Step dialog support that is defined
     * @see "CZFWBasePanel.getHierarchy()"
     */
    protected CZFWHierarchy createSteps(Map attrList) {
        CZFWHierarchy h = new CZFWHierarchy();
		// The ONU selection panel is given the device from the first context entry and lists the
		// ONUs to choose from.
		onuSelectionPanel = new CZSDynOmciCpeRfSubscriberOnuSelectionPanel(attrList,
                getDialogType(),
                this,
                (CZFWBaseDevice) getContext().getFirst().getInstance("Device"));                
        rfSubPanel = new CZSDynOmciCpeRfSubscriberAddPanel(attrList, getDialogType(), this);
        // The order the panels are added sets the step order and the list indexes read in
        // createAdvancedCenterPanel.
        h.addChild(CZFWHierarchy.root, onuSelectionPanel);
        h.addChild(CZFWHierarchy.root, rfSubPanel);
        return h;
    }
	
	/**
	 * Provides overall label for the Progress Panel.
	 * @return the initial label string for the progress panel.
	 */
	protected String getInitialProgressPanelString() {
		return ("Creating CPE RF Subscribers");
	}    
    
    /** Checks to see if the data object that it can be submitted
     * to server.
     * @param newData newly filled CPE RF Subscriber data object.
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
        CSDynOmciCpeRfSubscriberData data =
            new CSDynOmciCpeRfSubscriberData(
                    (DynOmciCpeRfSubscriberHandle) createHandle());

        return data;
    }

    /**
     * Creates a new CPE RF Subscriber data object.
     * @return new Data Object
     */
    protected BaseData createDataObject() {
        CSDynOmciCpeRfSubscriberData data =
            new CSDynOmciCpeRfSubscriberData(
                    (DynOmciCpeRfSubscriberHandle) createHandle());
        return data;
    }


    /**
     * Creates a new CPE RF Subscriber handle under the selected device when adding;
     * otherwise returns null.
     * @return DynOmciCpeRfSubscriberHandle
     */
    protected BaseHandle createHandle() {
        // Returns null when not adding or when the device handle is not a DeviceHandle, so the
        // handle is first set under the device and replaced per ONU at submit.
        DeviceHandle handle = null;
        DynOmciCpeRfSubscriberHandle rfSubHandle = null;

        if (isAdd()) {
            BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();

            if (h instanceof DeviceHandle) {
                handle = (DeviceHandle) h;
                // The handle starts with the device as its parent; getConfigServerRequest later
                // moves it under the chosen ONU Physical.
                rfSubHandle = new DynOmciCpeRfSubscriberHandle(handle.getGroup(), handle);
            }
        }
        return rfSubHandle;
    }

	protected String getHelpID() {
		return "DynOmciCpeRfSubscribersWizard";
	}

    /**
     * Format the add message.
     * @param data added data object.
     * @return add message string.
     */
    protected String getFormattedAddMessage(CSEntityData data) {
    	CSDynOmciCpeRfSubscriberData cpeRfSubData = (CSDynOmciCpeRfSubscriberData)data;
        // The message uses the CLI name, which for RF subscribers stands in for the ifIndex/port
        // pair used by PWE subscribers.
        return new StringBuffer()
        .append("CPE RF Subscriber ")
        .append(cpeRfSubData.getCliName())
        .append(" ")
        .append(getDisplayString("AddSuccess"))
        .toString();
    }


    /**
     * Format the delete message.
     * @param data deleted data object.
     * @return delete message string.
     */
    protected String getFormattedDeleteMessage(CSEntityData data) {
    	CSDynOmciCpeRfSubscriberData cpeRfSubData = (CSDynOmciCpeRfSubscriberData)data;
        return new StringBuffer()
        .append("CPE RF Subscriber ")
        .append(cpeRfSubData.getCliName())
        .append(" ")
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
        CZFWLog.level2Trace("CZSDynOmciCpeRfSubscriberAddWizardDialog - getConfigServerRequest(..)");

        // Only request type 90 is built per ONU here; every other type goes to the superclass
        // unchanged.
        if (requestType != ZMSRequestTypes.ADD) {
            return super.getConfigServerRequest(requestType);
        }

        CZSServiceRequest request = new CZSServiceRequest();
		request.setRequestType(requestType);

        // Each element is an RF subscriber data object, one per chosen ONU; an empty selection
        // gives a request with no elements.
        Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();

        Enumeration enumer = onuDataVector.elements();
        //
        // Add all selected ONUs to a single request.
        //
        while (enumer.hasMoreElements()) {
            CSDynOmciCpeRfSubscriberData rfSubData =
                (CSDynOmciCpeRfSubscriberData) enumer.nextElement();
            // Panel values are applied first; the parent and ifIndex set next then override
            // anything the panels put there.
            this.setSpecialForPanels(rfSubData);
            // the subscriber's parent and interface index come from the selected ONU physical
            ((DynOmciCpeRfSubscriberHandle)rfSubData.getHandle()).setParentHandle( (EntityHandle)rfSubData.getPhysical().getHandle() );
            rfSubData.setIfIndex( rfSubData.getPhysical().getIfIndex().getCurrentValue() );

            CZSServiceRequestElement requestElement =
                new CZSServiceRequestElement(rfSubData, getCompositeDataObjects());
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
