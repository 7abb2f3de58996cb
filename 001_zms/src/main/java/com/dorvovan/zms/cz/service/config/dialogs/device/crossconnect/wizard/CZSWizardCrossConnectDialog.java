package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSCESPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSDownstreamVCLPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSTrafficDescriptorPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSUpstreamVCLPanel;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateListViewConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;

/**
 * Wizard dialog for creating VC or CES cross connects on a device.
 */
public class CZSWizardCrossConnectDialog extends CZBaseWizardDialog
{
    public static final int VC = 0;
    public static final int CES = 1;
    private int crsType;
    CSAtmPortMapData portMap;
    CZSTrafficDescriptorPanel tdPanel;
    CZSCESPanel cesPanel;
    CZSUpstreamVCLPanel ustream;
    CZSDownstreamVCLPanel dstream;

    /**
     * Creates the cross connect wizard with a parent dialog.
     * 
     * @param context
     *            The context holding the selection.
     * @param parent
     *            The parent dialog.
     * @param mode
     *            Indicates if this is Basic or Advanced.
     * @param type
     *            The cross connect type, VC or CES.
     */
    public CZSWizardCrossConnectDialog(CZFWContext context, JDialog parent, boolean mode, int type)
    {
        super(context, parent, "properties.atmVcCrossConn", mode);
        crsType = type;
        initWizardCrossConnect();
        // The port map is requested after the steps exist, since the panels it feeds are created
        // in initWizardCrossConnect.
        makeAtmPortMapRequest();
        if (mode)
        {
            retrieveDefaultTemplate();
        }
    }

    /**
     * Creates the cross connect wizard with a parent frame.
     * 
     * @param context
     *            The context holding the selection.
     * @param parent
     *            The parent frame.
     * @param mode
     *            Indicates if this is Basic or Advanced.
     * @param type
     *            The cross connect type, VC or CES.
     */
    public CZSWizardCrossConnectDialog(CZFWContext context, JFrame parent, boolean mode, int type)
    {
        // This constructor tests advancedMode where the other tests mode; both decide whether the
        // default template is fetched.
        super(context, parent, "properties.atmVcCrossConn", mode);
        crsType = type;
        initWizardCrossConnect();
        makeAtmPortMapRequest();
        if (advancedMode)
        {
            retrieveDefaultTemplate();
        }
    }

    /**
     * Lays out the template panel and the wizard step panels on a single
     * scrollable panel for the advanced mode.
     * 
     * @return JComponent containing the advanced dialog content.
     */
    protected JComponent createAdvancedCenterPanel()
    {
        JPanel panel = new JPanel();

        JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        scrollPane.getViewport().add(panel);
        panel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.insets = new Insets(15, 8, 15, 8);
        CZTTreeSelectionFilter filter = new LocalTemplateTreeFilter();
        panel.add(getAdvancedTemplatePanel(filter), c);
        c.gridy++;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(8, 8, 0, 8);

        List list = getPanelHierarchy().getPanels();
        // The panel list follows the order added in createSteps: 0 template, 1 admin, 2 upstream
        // VCL, 3 traffic descriptor, 4 downstream VCL, 5 CES (CES type only); reordering
        // createSteps breaks these indexes.
        CZFWBasePanel p = (CZFWBasePanel) list.get(1);
        panel.add(p, c);
        p.setBorder();
        c.gridx++;
        p = (CZFWBasePanel) list.get(3);
        panel.add(p, c);
        p.setBorder();
        c.gridx = 0;
        c.gridy++;
        p = (CZFWBasePanel) list.get(2);
        panel.add(p, c);
        p.setBorder();
        // Fixed preferred size for the upstream VCL panel, 480 by 200 pixels.
        p.setPreferredSize(new Dimension(480, 200));
        c.gridy++;
        if (crsType == CES)
        {
            c.gridy++;
            // Index 5 exists only when createSteps added the CES panel, so this lookup must stay
            // inside the CES check.
            p = (CZFWBasePanel) list.get(5);
            p.setBorder();
            panel.add(p, c);
        }
        // For CES the downstream panel is given a gridheight of 0 (REMAINDER), so it spans down
        // beside both the upstream and CES rows.
        if (crsType == CES) c.gridheight = 0;
        c.gridx++;
        // The downstream panel sits in column 1, row 2, beside the upstream VCL panel; gridy is
        // reset because the CES branch advanced it.
        c.gridy = 2;
        p = (CZFWBasePanel) list.get(4);
        panel.add(p, c);
        p.setBorder();

        return scrollPane;
    }

    /**
     * The base constructor is given no chance to build the steps; this dialog calls the real
     * initWizard itself after super(), once crsType is set, because createSteps reads crsType.
     */
    protected void initWizardCrossConnect()
    {
        super.initWizard();
    }

    /**
     * Left empty on purpose so a base-class call to initWizard does nothing;
     * initWizardCrossConnect does the work once crsType is known.
     */
    protected void initWizard()
    {
    }

    /**
     * Returns the model factory type of the objects created by this wizard.
     * 
     * @return String The type of object used to create them.
     */
    protected String getModelFactoryType()
    {
        return "AtmPvcCrossConnect";
    }

    /**
     * Returns a string which holds the template type.
     * 
     * @return String the template name.
     */
    protected String getTemplateTypeString()
    {
        return "BulkVcCrossConnTemplate";
    }

    /**
     * Constructs the dialog title based on the device name.
     * 
     * @return The dialog title.
     */
    protected String getTitleString()
    {
        String device = getContext().getFirst().getParent().getName();
        // The literal 1 is the CES constant; any other type gets the VC title.
        if (CES == crsType)
        {
            return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")).append(" ").append(getDisplayString("CESCrossConnectWizard")).append(" ").append(
                    getDisplayString("onDevice")).append(" ").append(device).toString();
        }
        else
            return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")).append(" ").append(getDisplayString("VCCrossConnectWizard")).append(" ").append(
                    getDisplayString("onDevice")).append(" ").append(device).toString();

    }

    protected String getAdvancedModeStatusDlgTitle()
    {
        String device = getContext().getFirst().getParent().getName();
        if (CES == crsType)
        {
            return new StringBuffer().append(getDisplayString("CESCrossConnectWizard")).append(" ").append(getDisplayString("onDevice")).append(" ").append(device).toString();
        }
        else
            return new StringBuffer().append(getDisplayString("VCCrossConnectWizard")).append(" ").append(getDisplayString("onDevice")).append(" ")
                    .append(device).toString();

    }

    /**
     * Creates the wizard steps: template, admin, upstream VCL, traffic
     * descriptor, downstream VCL and, for CES cross connects, the CES panel.
     * 
     * @param attrList
     *            The attribute list.
     * 
     * @return CZFWHierarchy The hierarchy of step panels.
     */
    protected CZFWHierarchy createSteps(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();

        JPanel templatePanel = getWizardTemplatePanel();
        CZSAdminPanel admin = new CZSAdminPanel(attrList, 1, getContext(), this);

        dstream = new CZSDownstreamVCLPanel(attrList, 1, this, getContext());

        // The traffic descriptor panel receives the downstream panel, so dstream must be created
        // first.
        tdPanel = new CZSTrafficDescriptorPanel(attrList, 1, this, getContext(), dstream);

        ustream = new CZSUpstreamVCLPanel(attrList, 1, this, getContext());
        h.addChild(CZFWHierarchy.root, templatePanel);
        h.addChild(CZFWHierarchy.root, admin);
        h.addChild(CZFWHierarchy.root, ustream);
        h.addChild(CZFWHierarchy.root, tdPanel);
        h.addChild(CZFWHierarchy.root, dstream);
        if (crsType == CES)
        {
            cesPanel = new CZSCESPanel(attrList, 1, this, getContext());
            h.addChild(CZFWHierarchy.root, cesPanel);
            // Register a notify listener to signal when a port has been
            // selected.
            ustream.addPortSelectedListener(new CZFWNotifyListener()
            {
                public void notify(Object obj)
                {
                    // Selections that are not physical objects are ignored and leave the CES panel
                    // as it was.
                    if (obj instanceof CZFWBasePhysical)
                    {
                        boolean isCES = TypeUtils.isCESCapable(((CZFWBasePhysical) obj).getParentHandle());
                        if (isCES)
                        {
                            cesPanel.cesUplinkSelected(true);
                        }
                        else
                        {
                            cesPanel.cesUplinkSelected(false);
                        }
                    }
                }
            });

        }
        return h;
    }

    protected CZFWBasePanel getWizardTemplatePanel()
    {
        CZFWBasePanel templatePanel = new LocalTemplateListViewConfigPanel(this, this, getTemplateTypeString(), getContext(), this);
        ((CZSTemplateListViewConfigPanel) templatePanel).setPanelName(getDisplayString("SelectTemplate"));
        ((CZSTemplateListViewConfigPanel) templatePanel).setBorder(BorderFactory.createCompoundBorder(LineBorder.createGrayLineBorder(), BorderFactory
                .createEmptyBorder(10, 10, 10, 10)));
        return templatePanel;
    }

    protected String getInitialProgressPanelString()
    {
        return getDisplayString("CreatingCrossConnects");
    }

    /**
     * Override of base class method.
     * 
     */
    public void updateSkippedPanels()
    {
        CSBulkVcCrossConnData data = (CSBulkVcCrossConnData) getDialogData();
        if (data != null)
        {
            ZInteger zauto = data.getAutoCreation();
            if (zauto != null)
            {
                int val = zauto.getCurrentValue();
                // Auto creation value 2 skips the traffic descriptor step; any other value puts it
                // back. A null dialog data or null auto creation value changes nothing.
                if (val == 2)
                {
                    String name = tdPanel.getPanelName();
                    HashMap map = getSkipPanelList();
                    if (map != null)
                    {
                        // The name is added only once; when no skip list exists yet it is added
                        // directly.
                        if (!map.containsKey(name)) addSkipPanel(name);
                    }
                    else
                    {
                        addSkipPanel(name);
                    }
                }
                else
                {
                    String name = tdPanel.getPanelName();
                    HashMap map = getSkipPanelList();
                    if (map != null && map.containsKey(name))
                    {
                        removeSkipPanel(name);
                    }
                }
            }
        }
    }

    /**
     * Override of base class method.
     * 
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSBulkVcCrossConnData data = (CSBulkVcCrossConnData) dataObject;
        int autocreate = data.getAutoCreation().getCurrentValue();
        // With auto creation 2 the trunk and line traffic descriptors come from the upstream and
        // downstream VCLs, and the line port list holds only the downstream line group.
        if (autocreate == 2)
        {
            CSVclAtmEndPointData upVcl = data.getUpstreamPvc();
            CSVclAtmEndPointData downVcl = data.getDownstreamPvc();
            data.setTrunkRXTD(upVcl.getRxTrafficDescrIndex().getCurrentValue());
            data.setTrunkTXTD(upVcl.getTxTrafficDescrIndex().getCurrentValue());
            data.setLineRXTD(downVcl.getRxTrafficDescrIndex().getCurrentValue());
            data.setLineTXTD(downVcl.getTxTrafficDescrIndex().getCurrentValue());
            //
            // Set the linePort list.
            //
            Vector list = new Vector(1);
            list.addElement(downVcl.getLineGroupId().getCurrentVal());
            data.setLinePortList(list);
        }
        else
        {
            // Otherwise the line side mirrors the trunk: line receive takes trunk transmit and
            // line transmit takes trunk receive, e.g. trunk RX 3 and TX 5 give line RX 5 and TX 3.
            data.setLineRXTD(data.getTrunkTXTD().getCurrentValue());
            data.setLineTXTD(data.getTrunkRXTD().getCurrentValue());
        }
    }

    /**
     * Checks that the object name of the handle of <code>newData</code> is
     * one of the cross connect types handled by this dialog.
     * 
     * @param newData
     *            The <code>BaseData</code> object used to test if it is
     *            valid.
     * @return boolean <code>true</code> for a valid object, and
     *         <code>false</code> for an invalid object.
     */
    protected boolean isDataValid(BaseData newData)
    {
        boolean valid = true;

        if (newData != null)
        {
            String oname = newData.getHandle().getObjectName();
            // Only these three object names are accepted; null data is also accepted.
            if (!oname.equals("ATMVcCrossConn") && !oname.equals("BulkVcCrossConn") && !oname.equals("BulkVcCrossConnTemplate"))
            {
                valid = false;
            }
        }
        else
        { // null data is accepted.
            valid = true;
        }

        return valid;
    }

    /**
     * Creates a fake data object for an add or edit operation
     * 
     * @return the new <code>BaseData</code> data object that was created.
     */
    public BaseData createFakeData()
    {
        return new CSBulkVcCrossConnData((BulkCrossConnHandle) createHandle());
    }

    /**
     * Creates a data object for an add operation.
     * 
     * @return the new <code>BaseData</code> data object that was created.
     */
    protected BaseData createDataObject()
    {
        return new CSBulkVcCrossConnData((BulkCrossConnHandle) createHandle());
    }

    /**
     * Gets the handle associated with the object to be added.
     * 
     * @return the new <code>BaseHandle</code> data object that was created.
     */
    protected BaseHandle createHandle()
    {
        DeviceHandle handle = null;
        BulkCrossConnHandle crossConn = null;
        // Outside add mode no handle is built and null is returned, so the data creators get a
        // null handle.
        if (isAdd())
        {
            BaseHandle h = getContext().getSelection(0).getHandle();
            if (h instanceof DeviceHandle)
            {
                handle = (DeviceHandle) h;
                // The new cross connect handle is bound to the selected device and its group; any
                // other selection yields an unbound handle.
                crossConn = new BulkCrossConnHandle(handle, handle.getGroup());
            }
            else
            {
                crossConn = new BulkCrossConnHandle();
            }
        }
        return crossConn;
    }

    /**
     * Returns the help id corresponding to this dialog.
     * 
     * @return the help id to be used.
     */
    protected String getHelpID()
    {

        if (crsType == CES)
        {
            // Only CES has separate help for advanced and basic mode; VC uses one id for both.
            if (advancedMode)
            {
                return "CESCrossConnectCreation";
            }
            else
            {
                return "CESCrossConnectWizard";
            }
        }
        return "crossConnectWizard";
    }

    /**
     * Returns a formatted String of the add message.
     * 
     * @param data
     *            The CSEntityData used to get the data used by the formatter.
     * @return String a formatted String containing the add message.
     */
    protected String getFormattedAddMessage(CSEntityData data)
    {
        return CZSCrossConnListPanel.getFormattedAddMessage(data);
    }

    /**
     * Returns a formatted String of the delete message.
     * 
     * @param data
     *            The CSEntityData used to get the data used by the formatter.
     * @return String a formatted String containing the delete message.
     */
    protected String getFormattedDeleteMessage(CSEntityData data)
    {
        return CZSCrossConnListPanel.getFormattedDeleteMessage(data);
    }

    /**
     * Runs the base class process that is required after the add has occured.
     * 
     */
    public void superPostAddProcess()
    {
        super.postAddProcess();
    }

    protected void postAddProcess()
    {
        // The add is completed only after a fresh ATM port map arrives, so the base post-add step
        // sees the current map stored under "AtmPortMap".
        mapRetriever.setListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                CSAtmPortMapData portMap = (CSAtmPortMapData) obj;
                // The qualified super call reaches the dialog's base method from inside the
                // anonymous listener.
                CZSWizardCrossConnectDialog.super.setDataWithKey("AtmPortMap", portMap);
                // The base post-add step cannot be reached as super from the anonymous class,
                // hence this public bridge method.
                superPostAddProcess();
            }
        });
        mapRetriever.retrieveAtmMap();
    }

    public int getCrossConnectType()
    {
        return crsType;
    }

    class LocalTemplateTreeFilter extends CZTTreeSelectionFilter
    {
        public boolean isAValidType(CZFWBaseObject obj)
        {
            boolean valid = super.isAValidType(obj);
            if (valid)
            {
                valid = validateObject(obj.getData());
            }
            return (valid);
        }

        public boolean validateObject(Object obj)
        {
            Object data = obj;
            // Tree nodes wrap the template data in a CZFWTemplate, while list entries may be the
            // template data itself, so both are unwrapped here.
            if (obj instanceof CZFWTemplate)
            {
                obj = ((CZFWTemplate) obj).getData();
            }
            if (obj instanceof CSTemplateData)
            {
                CSTemplateData templateData = (CSTemplateData) obj;

                // Templates whose entity is not bulk VC cross connect data pass without the
                // service check.
                if (templateData.getEntityData() instanceof CSBulkVcCrossConnData)
                {
                    //
                    // CES wizards accept only templates with a non-zero
                    // service, VC wizards only those with service 0.
                    //
                    CSBulkVcCrossConnData crossConnData = (CSBulkVcCrossConnData) templateData.getEntityData();
                    if (crsType == CES)
                    {
                        if (crossConnData.getService().getCurrentValue() == 0) return false;
                    }
                    else
                    {
                        if (crossConnData.getService().getCurrentValue() != 0) return false;
                    }
                }
                return true;
            }
            // Anything that is not template data is rejected.
            return (false);
        }
    }

    /**
     * Template list panel that shows only the templates accepted by the
     * template filter of this dialog.
     */
    static class LocalTemplateListViewConfigPanel extends CZSTemplateListViewConfigPanel
    {
        LocalTemplateTreeFilter treeFilter;
        final private CZSWizardCrossConnectDialog dialog; // used to create the
                                                            // inner filter class.

        public LocalTemplateListViewConfigPanel(CZSWizardCrossConnectDialog dialog, CZFWComponentContainer componentContainer, String templateType,
                CZFWContext context, CZSTemplateListIfc templateListener)
        {
            super(componentContainer, templateType, context, templateListener);
            this.dialog = dialog;
            // The filter is an inner class of the dialog, so it needs the dialog instance to be
            // created and to read crsType.
            treeFilter = this.dialog.new LocalTemplateTreeFilter();
        }

        /**
         * Received templates are filtered before the base panel lists them, so the list shows the
         * same templates the tree filter allows.
         */
        protected void listReceived(Vector dataList)
        {
            // filter the list...
            Vector newDataList = new Vector();
            Enumeration enumer = dataList.elements();
            while (enumer.hasMoreElements())
            {
                Object dataObj = enumer.nextElement();
                if (treeFilter.validateObject(dataObj))
                {
                    newDataList.add(dataObj);
                }
            }
            super.listReceived(newDataList);
        }
    }

    /**
     * <code>dispose</code> method.
     */
    public void dispose()
    {
        // References to the step panels and port map are cleared after the base dispose.
        super.dispose();
        portMap = null;
        tdPanel = null;
        cesPanel = null;
        ustream = null;
        dstream = null;
    } // End of dispose()
}
