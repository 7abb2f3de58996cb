/*
 * Builds a wizard that adds CPE VOIP subscribers on a device and sends one subscriber per selected
 * ONU in a single add request. createSteps places an ONU selection panel and a subscriber
 * attribute panel under the hierarchy root, in that order. createAdvancedCenterPanel then fetches
 * them by position and shows them side by side. The handle comes from the Device instance in the
 * context's first selection. On ADD, getConfigServerRequest turns each data object the ONU panel
 * returns into its own request element. Titles, help id, progress text and result messages are
 * built from the device name and display strings.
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
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipSubscriberAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipSubscriberOnuSelectionPanel;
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

public class CZSDynOmciCpeVoipSubscriberAddWizardDialog extends CZBaseWizardDialog {

    /**
     * Set by createSteps. The field is used only for layout order, through the panel hierarchy.
     */
    private CZSDynOmciCpeVoipSubscriberAddPanel voipSubPanel;
    /**
     * Set by createSteps and read by getConfigServerRequest, so createSteps must run before an ADD
     * request is built.
     */
    private CZSDynOmciCpeVoipSubscriberOnuSelectionPanel onuSelectionPanel;

    public CZSDynOmciCpeVoipSubscriberAddWizardDialog( CZFWContext context, JDialog parent, boolean mode ) {
        super(context, parent, "properties.dynOmci", mode);
        this.setSize(this.getWidth()+50, this.getHeight());
        pack();
    }

    public CZSDynOmciCpeVoipSubscriberAddWizardDialog( CZFWContext context, JFrame parent, boolean mode ) {
        super(context, parent, "properties.dynOmci", mode);
        this.setSize(this.getWidth()+50, this.getHeight());
        pack();
    }


    protected JComponent createAdvancedCenterPanel() {
        JPanel panel = new JPanel();
        // Scrollbars appear only when the side-by-side panels outgrow the viewport.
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
        // Index 0 is the ONU selection panel and index 1 the subscriber panel, matching the
        // addChild order in createSteps. Reordering there swaps which panel gets which titled
        // border.
        List list = getPanelHierarchy().getPanels();
        CZFWBasePanel p = (CZFWBasePanel)list.get(0);
        JPanel p1 = new JPanel();
        p1.add(p);
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Select ONU Physical"));

        panel.add(p1, c);

        // Moves to the next column in the same row, so the two panels sit side by side, each
        // spanning two grid rows.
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
     * For a prefix P, display name S and device D1, the result is "P S on Device  D1", with two
     * spaces before D1 because a separate space is appended after " on Device ".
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
     * Same device lookup as the title but without the prefix. Display name S on device D1 gives "S
     * on Device D1".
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
        // Both panels hang directly from the root. The ONU panel also receives the Device instance
        // from the context's first selection, the same one used for the titles.
        CZFWHierarchy h = new CZFWHierarchy();
        this.onuSelectionPanel = new CZSDynOmciCpeVoipSubscriberOnuSelectionPanel(attrList,
                getDialogType(), this, (CZFWBaseDevice)this.getContext().getFirst().getInstance("Device"));
        voipSubPanel = new CZSDynOmciCpeVoipSubscriberAddPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, onuSelectionPanel);
        h.addChild(CZFWHierarchy.root, voipSubPanel);
        return h;
    }

    protected String getInitialProgressPanelString() {
        return "Creating CPE VOIP Subscribers";
    }

    /**
     * Accepts every data object, so no wizard-level check blocks the request.
     */
    protected boolean isDataValid(BaseData newData) {
        return true;
    }

    /**
     * Wraps whatever createHandle returns, which is null outside add mode or when the selection
     * has no DeviceHandle.
     */
    public  BaseData createFakeData() {
        return new CSDynOmciCpeVoipSubscriberData((DynOmciCpeVoipSubscriberHandle) createHandle());
    }

    protected  BaseData createDataObject() {
        return new CSDynOmciCpeVoipSubscriberData((DynOmciCpeVoipSubscriberHandle) createHandle());
    }

    /**
     * Only in add mode, and only when the first selection's Device handle is a DeviceHandle, is a
     * subscriber handle built from that device and its group. Otherwise null is returned.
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
     * For user name alice and CLI name N, the message is "CPE VOIP Subscriber alice at N "
     * followed by the AddSuccess display string.
     */
    protected String getFormattedAddMessage(CSEntityData data) {
        CSDynOmciCpeVoipSubscriberData cpeVoipSubData = (CSDynOmciCpeVoipSubscriberData) data;
        return new StringBuffer().
                append("CPE VOIP Subscriber ").
                append(cpeVoipSubData.getUserName().getCurrentValue()).
                append(" at ").
                append(cpeVoipSubData.getCliName()).
                append(" ").
                append(getDisplayString("AddSuccess")).
                toString();
    }

    /**
     * Unlike the add message, this one leaves out the CLI name.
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
        CZFWLog.level2Trace("CZSDynOmciCpeVoipSubscriberAddWizardDialog - getConfigServerRequest(..)");

        // Only ADD is rebuilt here. Every other request type goes to the base dialog's request
        // unchanged.
        if ( requestType == ZMSRequestTypes.ADD )
        {
            CZSServiceRequest request = new CZSServiceRequest();

            request.setRequestType(requestType);
            // Each element is cast to CSDynOmciCpeVoipSubscriberData, so the selection panel must
            // fill the vector with those objects. An empty vector yields a request with no
            // elements.
            Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();

            // For each ONU in the Vector of selected onu's add a new CZSServiceRequestElement
            Enumeration enumer = onuDataVector.elements();
            while (enumer.hasMoreElements()) {
                CSDynOmciCpeVoipSubscriberData voipSubData = (CSDynOmciCpeVoipSubscriberData)enumer.nextElement();

                // Runs setSpecialForPanels on this ONU's data before it is wrapped. The same
                // getCompositeDataObjects result is attached to every element.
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
     * All six preference flags are set to true.
     */
    protected final static CZBaseConfigDialog.Preferences WIZARD_PREFERENCES = new CZBaseConfigDialog.Preferences(true,
            true, true, true, true, true);

}
