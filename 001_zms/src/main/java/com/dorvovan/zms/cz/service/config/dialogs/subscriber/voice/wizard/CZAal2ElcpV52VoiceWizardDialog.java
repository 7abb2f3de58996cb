/*
 * Builds a wizard for bulk ELCP AAL2 V5.2 subscriber voice connections, in either PSTN or ISDN
 * form. The mode comes from column 6 of the first row in the parent list dialog's current table:
 * "POTS" means PSTN, and any other value means ISDN. createSteps builds the template, admin, ELCP
 * and V5.2 user-port panels, and the advanced layout places those same panels in a scrollable
 * grid. createDataObject picks the data class for the mode. setSpecialAttributeValues fills in the
 * ISDN ELCP port list from the ids the user selected. After the ATM port map is processed, the
 * subscriber's physical port is looked up by line group id, and its line group key refreshes the
 * ELCP panel's VPI values.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2ElcpVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2ElcpPortInfo;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.panel.CZFWPanelComboMgr;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConnectionsListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZElcpSubscriberAAL2EndpointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZV52UserPortPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVoiceConnectionAdminPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSPortRetriever;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class CZAal2ElcpV52VoiceWizardDialog extends
    CZAal2VoiceBaseWizardDialog 
{
    /**
     * Uses advancedMode false, so no default template is fetched and the dialog is not packed
     * here.
     */
    public CZAal2ElcpV52VoiceWizardDialog(CZFWContext context, JDialog parent)
    {
        this(context, parent, false);
    }

    public CZAal2ElcpV52VoiceWizardDialog(CZFWContext context, JFrame parent)
    {
        this(context, parent, false);
    }
    
    public CZAal2ElcpV52VoiceWizardDialog(CZFWContext context,
            JDialog parent, boolean advancedMode)
    {
        super(context, parent, null, advancedMode);

        // Only advanced mode retrieves the default template and then packs the dialog.
        if (advancedMode)
        {
            processAdvancedMode();
        }
    }

    public CZAal2ElcpV52VoiceWizardDialog(CZFWContext context,
            JFrame parent, boolean advancedMode)
    {
        super(context, parent, null, advancedMode);

        if (advancedMode)
        {
            processAdvancedMode();
        }
    }

    public void processTemplateObject(BaseData data, String templateName)
    {
        super.processTemplateObject(data, templateName);
        
        // Requires getParent() to be a CZSSubscriberVoiceConnectionsListDialog whose current table
        // has at least one row.
        CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog)getParent()).getCurrentListPanel();
        Vector firstRowDataVector = (Vector)listPanel.getTable().getDataVector().get(0);
        String userPortType = (String) firstRowDataVector.get(6);
        pstn = userPortType.equals("POTS");
        
        // The template data is loaded into the ELCP panel before its PSTN mode is set from the row
        // just read.
        elcp.processTemplateDataObject(data);
        elcp.setPstnMode(pstn);

    }
    
    protected void processAdvancedMode()
    {
        retrieveDefaultTemplate();
        
        // Packs after the template is retrieved, so the window is sized to the panels' preferred
        // sizes.
        pack();
        
    }
    
    /**
     * Reuses the admin, elcp and endPointPanel fields made in createSteps, so createSteps must
     * have run before this layout is built. Row 0 holds the template panel across two columns, row
     * 1 holds the admin panel, and row 2 holds the ELCP panel beside the endpoint panel.
     */
    protected JComponent createAdvancedCenterPanel()
    {
        panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        // The grid panel sits inside the scroll pane's viewport, so scrollbars appear only when
        // the content is larger than the viewport.
        scrollPane.getViewport().add( panel );
        
        panel.setLayout(new GridBagLayout());
        c = new GridBagConstraints();

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10,10,0,0);
        c.gridwidth = 2;
        panel.add(getAdvancedTemplatePanel(),c);
        
        // The one constraints object is reused; each field change carries over to later add calls
        // unless it is reset.
        c.gridy++;
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        panel.add(admin,c);
        
        
        // From here on, components stretch to fill their cells.
        c.fill = GridBagConstraints.BOTH;
        c.gridy++;
        c.insets = new Insets(0,0,10,0);
        panel.add(elcp,c);
        
        // The next column of the same row, so the endpoint panel sits to the right of the ELCP
        // panel.
        c.gridx++;
        c.insets = new Insets(0,0,10,10);
        panel.add(endPointPanel,c);
        
        return scrollPane;
    }
    protected String getTemplateTypeString()
    {
        CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog)getParent()).getCurrentListPanel();
        // With an empty table there is no row to read, so the generic template name is returned.
        if (listPanel.getTable().getDataVector().size() == 0)
        {
            return "BulkAllElcpAal2V52SubVoiceConnTemplate";
        }
        
        Vector firstRowDataVector = (Vector)listPanel.getTable().getDataVector().get(0);
        String userPortType = (String) firstRowDataVector.get(6);
        boolean isPOTS = userPortType.equals("POTS");
        
        // A first row typed "POTS" gives the PSTN template; any other type gives the ISDN
        // template.
        if (isPOTS)
        {
     
            return "BulkElcpAal2V52PstnSubVoiceConnTemplate";
        }
        else
        {
            return "BulkElcpAal2V52IsdnSubVoiceConnTemplate";
        }
    }
    
    protected void processATMPortMap(CSAtmPortMapData portMap)
    {
        super.processATMPortMap(portMap);

        // Treats the first context item's data as the subscriber port and that item's grandparent
        // as the device.
        CSSubscriberPortData sub = (CSSubscriberPortData) context.getFirst()
                .getData();
        CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParent()
                .getParent();

        {
            CZSPortRetriever portRetriever = new CZSPortRetriever(device
                    .getHandle(), this, new PortListener());
            // Finds the physical port whose line group id matches the subscriber's; the result
            // goes to PortListener.
            portRetriever.retrievePort("lineGroupId",
                    sub.getLgId().getCurrentValue());
        } 
    }
    private class PortListener implements CZFWNotifyListener
    {

        public void notify(Object o)
        {
            Vector vec = (Vector) o;
            // Takes the first port of the result and passes its line group key to the ELCP panel
            // for the VPI update.
            CSPhysicalData sp = (CSPhysicalData) vec.get(0);
            elcp.updateVpiValues((sp.getLineGroupKey().getCurrentValue()));
        }

    }
    
    protected CZFWHierarchy createSteps(Map attrList)
    {
        // Kept so the field holds the attributes used by the panels built below.
        this.attrList = attrList;
        CZFWContext context = getContext();
        // The ELCP panel gets the nearest "Device" ancestor. The endpoint panel instead uses
        // selection 0's grandparent, as createEndpointPanel shows.
        CZFWBaseDevice device = (CZFWBaseDevice)context.getFirst().getParentInstance("Device");
       
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWBasePanel templatePanel = getWizardTemplatePanel();
        templatePanel.setPreferredSize(new Dimension(500,100));
        
        admin = new CZVoiceConnectionAdminPanel(attrList,getDialogType(),
                this,getContext());
        CSSubscriberPortData sub = (CSSubscriberPortData)getContext().getFirst().getData();
        elcp = new CZElcpSubscriberAAL2EndpointPanel(attrList, getDialogType(),
                this,device,sub);
        elcp.setPreferredSize(new Dimension(450,300));
        endPointPanel = (CZV52UserPortPanel)createEndpointPanel();
        // The panels are added as children of the root in this order: template, admin, ELCP,
        // endpoint.
        h.addChild(CZFWHierarchy.root, templatePanel);
        h.addChild(CZFWHierarchy.root, admin);
        h.addChild(CZFWHierarchy.root, elcp);
        h.addChild(CZFWHierarchy.root, endPointPanel);
        return h;
    }

    /**
     * Sets the subscriber port and rereads the PSTN/ISDN mode from the first table row. For ISDN,
     * one per-card entry keyed by Integer 1 gets one port info per ELCP id the user selected. For
     * example, selected ids [3, 5] give two port infos with the same VPI, VCI and lgid. In PSTN
     * mode the list is not touched.
     */
    protected void setSpecialAttributeValues(BaseData data)
    {
        CSBulkAal2SubVoiceConnData v = (CSBulkAal2SubVoiceConnData) data;
        CSSubscriberPortData sub = (CSSubscriberPortData) getContext()
                .getFirst().getData();
        v.setSubscriberPort(sub);
        CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog)getParent()).getCurrentListPanel();
        Vector firstRowDataVector = (Vector)listPanel.getTable().getDataVector().get(0);
        String userPortType = (String) firstRowDataVector.get(6);
        pstn = userPortType.equals("POTS");
        
        
        if (!pstn)
        {
            CSBulkElcpAal2V52IsdnSubVoiceConnData voice = 
                (CSBulkElcpAal2V52IsdnSubVoiceConnData) data;
            Hashtable info = new Hashtable();
            BulkIsdnAal2ElcpVoiceInfoPerCard elcpInfo = 
                new BulkIsdnAal2ElcpVoiceInfoPerCard();
            info.put(new Integer("1"),elcpInfo);
            voice.setElcpPortList(info);
            Vector elcpInfoVec = new Vector();
            elcpInfo.setElcpPortList(elcpInfoVec);
            
            // The VPI, VCI and lgid come from the data object itself, so they must already be set
            // before this runs.
            String vpi = voice.getAal2Pvc().getVpi().getCurrentValueAsString();
            String vci = voice.getAal2Pvc().getVci().getCurrentValueAsString();
            String lgid = voice.getSubscriberPort().getLgId().getCurrentValueAsString();
            
            Vector ids = elcp.getUserSelectedIds();
            for (int i = 0; i < ids.size(); i++)
            {
                IsdnAal2ElcpPortInfo portInfo = new IsdnAal2ElcpPortInfo();
                // Each selected ELCP gets all channels.
                portInfo.setAllChannels();
                portInfo.setElcpId((Integer)ids.get(i));
                portInfo.setAal2Vci(vci);
                portInfo.setAal2Vpi(vpi);
                portInfo.setAal2LgId(lgid);
                elcpInfoVec.add(portInfo);
            }
        }
        // The base class runs last, after the ISDN port list has been attached.
        super.setSpecialAttributeValues(data);      
    }
    protected boolean dialogSetAutoCreateMode()
    {
        return false;
    }
    protected String getDialogTitleKey()
    {
        return "ElcpVoiceWizard";
    }
    
    protected String getDialogTypeKey()
    {
        return "Dialog_Title_Empty";
    }
    /**
     * Method that creates a BaseData object that can be used to populate 
     * another dialog.  The created object will have similar data so the
     * dialog will think that data was already entered
     * 
     * @return a basedata object
     */  
    public BaseData createFakeData()
    {
        // Goes through createDataObject, so the class of the new object follows the current
        // POTS/ISDN reading of the table.
        return createDataObject();
    }
    
    protected Vector getInnerDataObjects(BaseData data)
    {
        // The ISDN data built by createDataObject extends the PSTN data class, so the cast holds
        // for both.
        CSBulkElcpAal2V52PstnSubVoiceConnData voice = 
            (CSBulkElcpAal2V52PstnSubVoiceConnData) data;
        // Order: AAL2 PVC, subscriber port, ELCP, V5.2 user port.
        Vector vec = new Vector();
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getElcp());
        vec.add(voice.getV52UserPort());
        return vec;
    }
    
    protected BaseData createDataObject()
    {
        CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog)getParent()).getCurrentListPanel();
        Vector firstRowDataVector = (Vector)listPanel.getTable().getDataVector().get(0);
        String userPortType = (String) firstRowDataVector.get(6);
        // Recomputed here because the table row may have changed since the mode was last read;
        // this also updates the shared pstn field.
        pstn = userPortType.equals("POTS");
 
        BaseData data = null;
        if (pstn)
        {
            data = new CSBulkElcpAal2V52PstnSubVoiceConnData(
                (BulkSubVoiceConnHandle)createHandle());
        }
        else
        {
            data = new CSBulkElcpAal2V52IsdnSubVoiceConnData(
                (BulkSubVoiceConnHandle)createHandle());
        }
        return data;            
    }
    
    protected BaseHandle createHandle()
    {
        // The grandparent of the first selection must carry a DeviceHandle; the handle uses that
        // device's group.
        DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).
            getParent().getParent().getHandle();
        // The bulk handle is scoped to the device handle and to that device's group.
        return new BulkSubVoiceConnHandle(handle,handle.getGroup());
    }
    
    protected CZConfigPanel createEndpointPanel()
    {
        // Passes selection 0's grandparent as the device, the same node createHandle reads its
        // handle from.
        return new CZV52UserPortPanel(getApplicability(),getDialogType(),this,
                (CZFWBaseDevice)getContext().getSelection(0).getParent().getParent());
    }
    
    protected int getRole()
    {
        return 1;
    }
    

    protected String getHelpID()
    {
        return "ELCPVCWizard";
    }
    
    /**
     * endPointPanel, admin and elcp are set in createSteps and read by the layout and data
     * methods.
     */
    private CZV52UserPortPanel endPointPanel;
    private CZVoiceConnectionAdminPanel admin;
    private CZElcpSubscriberAAL2EndpointPanel elcp;
    private Map attrList;
    private GridBagConstraints c;
  
    private JPanel panel;
    private CZFWPanelComboMgr cardLayoutPanel;
    /**
     * Starts as PSTN and is overwritten each time processTemplateObject, setSpecialAttributeValues
     * or createDataObject reads the table.
     */
    private boolean pstn = true;
}
