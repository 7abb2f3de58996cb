/*
 * Builds a wizard that adds CPE VOIP subscribers on a device and sends one subscriber per selected
 * ONU in a single add request. createSteps places an ONU selection panel and a
 * CZSDynOmciCpeVoipSubscriberPanel under the root, in that order, and the center layout reads them
 * back by position. The subscriber handle is built from the first selection's Device handle in add
 * mode. getConfigServerRequest replaces the ADD request with one element per selected ONU data
 * object. Titles and messages combine display strings with the device name from the context's
 * first entry.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipSubscriberOnuSelectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipSubscriberPanel;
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

public class CZSDynOmciCpeVoipSubscriberWizardDialog extends CZBaseWizardDialog {

    /**
     * Set by createSteps. Layout reaches the panel through the hierarchy, not through this field.
     */
    private CZSDynOmciCpeVoipSubscriberPanel voipSubPanel;
    /**
     * Must be set by createSteps before getConfigServerRequest runs, since ADD requests read the
     * selected ONUs from it.
     */
    private CZSDynOmciCpeVoipSubscriberOnuSelectionPanel onuSelectionPanel;

    public CZSDynOmciCpeVoipSubscriberWizardDialog( CZFWContext context, JDialog parent, boolean mode ) {
        super(context, parent, "properties.dynOmci", mode);
        this.setSize(this.getWidth()+50, this.getHeight());
        pack();
    }

    public CZSDynOmciCpeVoipSubscriberWizardDialog( CZFWContext context, JFrame parent, boolean mode ) {
        super(context, parent, "properties.dynOmci", mode);
        this.setSize(this.getWidth()+50, this.getHeight());
        pack();
    }


    protected JComponent createAdvancedCenterPanel() {
        JPanel panel = new JPanel();
        // Scrollbars appear only when the two columns exceed the visible area.
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);

        getContext().getFirst().getInstance("Device").getData();

        panel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridheight = 2;
        // Position 0 is the ONU selection panel and position 1 the subscriber panel, as added in
        // createSteps. The titled borders assume that order.
        List list = getPanelHierarchy().getPanels();
        CZFWBasePanel p = (CZFWBasePanel)list.get(0);
        JPanel p1 = new JPanel();
        p1.add(p);
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Select ONU Physical"));

        panel.add(p1, c);

        // Second column of the same row, so the panels sit next to each other, each two grid rows
        // tall.
        c.gridx++;
        c.gridheight = 2;
        p = (CZFWBasePanel)list.get(1);
        p1 = new JPanel();
        p1.add(p);
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "CPE VOIP Subscriber"));

        panel.add(p1, c);


        return scrollPane;

    }

    protected String getModelFactoryType() {
        return "DynOmciCpeVoipSubscriber";
    }


    protected String getTemplateTypeString() {
        return null;
    }


    /**
     * With prefix P, display name S and device D1 this yields "P S on Device  D1". There are two
     * spaces before the device name because a lone space follows " on Device ".
     */
    protected String getTitleString() {
        String device = getContext().getFirst().getInstance("Device").getName();
        return new StringBuffer().
                append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")).
                append(" ").
                append(getDisplayString("DynOmciCpeVoipSubscriber")).
                append(" on Device ").
                append(" ").
                append(device).
                toString();
    }


    /**
     * Display name S and device D1 produce "S on Device D1", with no prefix.
     */
    protected String getAdvancedModeStatusDlgTitle() {
        String device = getContext().getFirst().getInstance("Device").getName();
        return new StringBuffer().
                append(getDisplayString("DynOmciCpeVoipSubscriber")).
                append(" on Device ").
                append(device).
                toString();
    }

    /**
     * - populate this tree with panels according to any logic needed.
     * This example uses a static tree
     */
    protected CZFWHierarchy createSteps(Map attrList)
    {
        // The ONU selection panel is given the Device instance from the context's first selection.
        // Both panels are direct children of the root.
        CZFWHierarchy h = new CZFWHierarchy();
        this.onuSelectionPanel = new CZSDynOmciCpeVoipSubscriberOnuSelectionPanel(attrList,
                getDialogType(), this, (CZFWBaseDevice)this.getContext().getFirst().getInstance("Device"));
        voipSubPanel = new CZSDynOmciCpeVoipSubscriberPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, onuSelectionPanel);
        h.addChild(CZFWHierarchy.root, voipSubPanel);
        return h;
    }

    protected String getInitialProgressPanelString() {
        return "Creating CPE VOIP Subscribers";
    }

    /**
     * Every data object passes, so validation is left to the panels and the base dialog.
     */
    protected boolean isDataValid(BaseData newData) {
        return true;
    }

    /**
     * The handle may be null outside add mode or when the device handle is not a DeviceHandle.
     */
    public  BaseData createFakeData() {
        return new CSDynOmciCpeVoipSubscriberData((DynOmciCpeVoipSubscriberHandle) createHandle());
    }

    protected  BaseData createDataObject() {
        return new CSDynOmciCpeVoipSubscriberData((DynOmciCpeVoipSubscriberHandle) createHandle());
    }

    /**
     * Returns a handle built from the device's group and the device itself only when in add mode
     * and the first selection's Device handle is a DeviceHandle. All other cases return null.
     */
    protected  BaseHandle createHandle() {
        DeviceHandle handle = null;
        DynOmciCpeVoipSubscriberHandle voipSubHandle = null;
        if (isAdd()) {
            BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();
            if (h instanceof DeviceHandle) {
                handle = (DeviceHandle) h;
                voipSubHandle = new DynOmciCpeVoipSubscriberHandle(handle.getGroup(), handle);
            }
        }
        return voipSubHandle;
    }

    protected String getHelpID() {
        return "DynOmciCpeVoipSubscribersWizard";
    }

    /**
     * For user name alice the message is "CPE VOIP Subscriber alice " plus the AddSuccess display
     * string. No CLI name is included.
     */
    protected String getFormattedAddMessage(CSEntityData data) {
        CSDynOmciCpeVoipSubscriberData cpeVoipSubData = (CSDynOmciCpeVoipSubscriberData) data;
        return new StringBuffer().
                append("CPE VOIP Subscriber ").
                append(cpeVoipSubData.getUserName().getCurrentValue()).
                append(" ").
                append(getDisplayString("AddSuccess")).
                toString();
    }

    /**
     * Same shape as the add message, using the DeleteSuccess display string.
     */
    protected String getFormattedDeleteMessage(CSEntityData data) {
        CSDynOmciCpeVoipSubscriberData cpeVoipSubData = (CSDynOmciCpeVoipSubscriberData) data;
        return new StringBuffer().
                append("CPE VOIP Subscriber ").
                append(cpeVoipSubData.getUserName().getCurrentValue()).
                append(" ").
                append(getDisplayString("DeleteSuccess")).
                toString();
    }

    //
    //  Override to build a request to handle multiple CPE VOIP Subscriber's in one request
    //
    protected CZSServiceRequest getConfigServerRequest(byte requestType)
    {
        CZFWLog.level2Trace("CZSDynOmciCpeVoipSubscriberWizardDialog - getConfigServerRequest(..)");

        // Non-ADD request types fall through to the base dialog unchanged.
        if ( requestType == ZMSRequestTypes.ADD )
        {
            CZSServiceRequest request = new CZSServiceRequest();

            request.setRequestType(requestType);
            // Elements are cast to CSDynOmciCpeVoipSubscriberData, so the panel must supply only
            // those. With no ONUs selected, the request carries no elements.
            Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();

            // For each ONU in the Vector of selected onu's add a new CZSServiceRequestElement
            Enumeration enumer = onuDataVector.elements();
            while (enumer.hasMoreElements()) {
                CSDynOmciCpeVoipSubscriberData voipSubData = (CSDynOmciCpeVoipSubscriberData)enumer.nextElement();

                // setSpecialForPanels is applied to each ONU's data before wrapping. Every element
                // shares the same composite data objects.
                setSpecialForPanels(voipSubData);
                CZSServiceRequestElement requestElement =
                        new CZSServiceRequestElement(voipSubData, getCompositeDataObjects());

                request.add((requestElement));
            }
            return request;
        }

        return super.getConfigServerRequest(requestType);
    }


    /**
     * All six preference flags are true.
     */
    protected final static CZBaseConfigDialog.Preferences WIZARD_PREFERENCES = new CZBaseConfigDialog.Preferences(true,
            true, true, true, true, true);

}
