/*
 * Drives a wizard that creates one voice connection spanning two devices: a VoipToGr303 command on
 * the device selected in the context, and a PotsToVoip command on a second MALC the user picks in
 * the dialog. The base wizard's panels, built in createSteps, are arranged by
 * createAdvancedCenterPanel into a gateway-side column and a subscriber-side column, and the GR303
 * and feeder IP panels are added into containers that layout created. Picking a MALC triggers a
 * VoIP server listing, a voice card map request and a notification subscription, and the card map
 * fills in the POTS port tree. On add, addWasChosen sends the dialog's own request and, if
 * validation passed, the PotsToVoip request; isSuccessful then tracks both responses through
 * shared flags and a counter.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PotsToVoipCmdHandle;
import com.dorvovan.zms.common.handles.VoipToGr303CmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CSVoipToGr303CmdData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWPotsPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSFindMALCSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZGR303CrvMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSPotsPhysicalCheckBoxMouseListener;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSVoIPIpLogicalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPEndPointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPPLARPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;
import com.dorvovan.zms.cz.service.config.notification.CZSCCommonEventHandler;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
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

public class CZSRPRPOTSGR303VoiceConfigDialog
  extends CZBaseWizardDialog
  implements CZFWCheckBoxNodeListener 
{
    /**
     * The fields gr303Container and subscrPanel are assigned only in createAdvancedCenterPanel, so
     * that method must have run inside the super constructor before processGr303EndPtMap and
     * addFeederMALCIPToLayout use them here.
     */
    public CZSRPRPOTSGR303VoiceConfigDialog(CZFWContext context, JDialog parent, CSGr303EndPtMapData gr303MapData, boolean advancedMode)
    {
        super(context, parent, "properties.voIP", advancedMode);
        this.gr303Map = gr303MapData;
        processGr303EndPtMap();
        addFeederMALCIPToLayout();
    }

    public CZSRPRPOTSGR303VoiceConfigDialog(CZFWContext context, JFrame parent, CSGr303EndPtMapData gr303MapData, boolean advancedMode)
    {
        super(context, parent, "properties.voIP", advancedMode);
        this.gr303Map = gr303MapData;
        processGr303EndPtMap();
        addFeederMALCIPToLayout();
    }
    
    /**
     * Convenience constructor that always opens in advanced mode.
     */
    public CZSRPRPOTSGR303VoiceConfigDialog(CZFWContext context, JFrame parent, CSGr303EndPtMapData gr303MapData)
    {
        this(context, parent, gr303MapData, true);
    }
    
    public CZSRPRPOTSGR303VoiceConfigDialog(CZFWContext context, JDialog parent, CSGr303EndPtMapData gr303MapData)
    {
        this(context, parent, gr303MapData, true);
    }

    /**
     * Builds the GR303 CRV panel from the map passed to the constructor and appends it at the end
     * of the panel hierarchy. It therefore sits after the five panels from createSteps and does
     * not disturb the indices that createAdvancedCenterPanel reads.
     */
    private void processGr303EndPtMap()
    {
        CZGR303CrvMapPanel gr303Panel = new CZGR303CrvMapPanel(getApplicability(), getDialogType(), this, gr303Map);
        // 3 is the connection type value that getFormattedMessage labels VoipToGr303.
        gr303Panel.setVoiceConnectionType(3);
        gr303Panel.getAttribute("crvIndex").getAttributeLabel().setText(getDisplayString("crvIndex"));
        addPanelToDialog(CZFWHierarchy.root, gr303Panel, getPanelHierarchy().getPanels().size());
        addGr303ToLayout(gr303Panel);
    }

    protected String getModelFactoryType()
    {
        return "SubscriberVoiceConnections";
    }

    protected String getInitialProgressPanelString()
    {
        return getDisplayString("CreatingVoiceConnections");
    }

    /**
     * The top row spans both columns and holds the Identity box, which combines the name field and
     * the admin panel. Below it, the left column holds the gateway-end attributes, the VoIP
     * endpoint panel and the GR303 container. The right column holds the subscriber-end
     * attributes, the PLAR panel, the feature panel and the POTS container.
     */
    protected JComponent createAdvancedCenterPanel()
    {
        panel = new JPanel();
        // 20 and 30 are the Swing scroll bar policies for a vertical and a horizontal bar shown
        // only as needed.
        JScrollPane scrollPane = new JScrollPane(20, 30);
        scrollPane.getViewport().add(panel);
        getContext().getFirst().getData();
        // The indices used below follow the order in which createSteps adds children: 0 admin, 1
        // IP logical, 2 VoIP endpoint, 3 feature set one and 4 PLAR. Reordering createSteps would
        // put the wrong panel in each box.
        List list = getPanelHierarchy().getPanels();

        panel.setLayout(new GridBagLayout());
        GridBagConstraints panelConstraints = new GridBagConstraints();
        panelConstraints.gridx = 0;
        panelConstraints.gridy = 0;
        panelConstraints.anchor = GridBagConstraints.NORTHWEST;
        panelConstraints.fill = GridBagConstraints.NONE;

        JPanel leftPanel = new JPanel(new GridBagLayout());
        GridBagConstraints leftConstraints = new GridBagConstraints();
        leftConstraints.gridx = 0;
        leftConstraints.gridy = 0;
        leftConstraints.anchor = GridBagConstraints.WEST;
        leftConstraints.fill = GridBagConstraints.BOTH;
        leftConstraints.insets = new Insets(2, 2, 2, 2);
        leftConstraints.gridheight = 1;

        JPanel vgPanel = new JPanel(new GridBagLayout());
        GridBagConstraints vgConstraints = new GridBagConstraints();
        vgConstraints.gridx = 0;
        vgConstraints.gridy = 0;
        vgConstraints.anchor = GridBagConstraints.WEST;
        vgConstraints.fill = GridBagConstraints.NONE;

        vgPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("VGEndAttrs")));
        vgPanel.add(createFirstMALCPanel(), vgConstraints);
        vgConstraints.gridy++;
        CZFWBasePanel basePanel = (CZFWBasePanel)list.get(1);
        vgPanel.add(basePanel, vgConstraints);
        vgConstraints.gridy++;
        vgPanel.add(createPLARAddressPanel(false), vgConstraints);
        leftPanel.add(vgPanel, leftConstraints);

        leftConstraints.gridy++;
        leftConstraints.anchor = GridBagConstraints.NORTHWEST;
        leftConstraints.fill = GridBagConstraints.NONE;
        leftConstraints.insets = new Insets(0, 2, 0, 2);
        leftConstraints.gridwidth = 2;

        JPanel adminLayoutPanel = new JPanel(new GridBagLayout());
        GridBagConstraints adminConstraints = new GridBagConstraints();
        adminConstraints.gridx = 0;
        adminConstraints.gridy = 0;
        adminConstraints.anchor = GridBagConstraints.NORTHWEST;
        adminConstraints.fill = GridBagConstraints.BOTH;
        adminConstraints.weightx = 0.7;

        adminLayoutPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("Identity")));
        adminLayoutPanel.add(createNAMEPanel(), adminConstraints);
        adminConstraints.anchor = GridBagConstraints.NORTHEAST;
        adminConstraints.fill = GridBagConstraints.NONE;
        adminConstraints.gridx++;
        adminConstraints.weightx = 0.3;
        basePanel = (CZFWBasePanel)list.get(0);
        adminLayoutPanel.add(basePanel, adminConstraints);
        panelConstraints.fill = GridBagConstraints.BOTH;
        panelConstraints.gridwidth = 2;
        // gridwidth 2 makes the Identity box span both the left and the right column beneath it.
        panel.add(adminLayoutPanel, panelConstraints);
        leftConstraints.gridwidth = 1;
        leftConstraints.gridy++;
        leftConstraints.anchor = GridBagConstraints.WEST;
        leftConstraints.fill = GridBagConstraints.BOTH;
        leftConstraints.insets = new Insets(2, 2, 2, 2);
        basePanel = (CZFWBasePanel)list.get(2);
        basePanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("VoIPEndpt")));
        leftPanel.add(basePanel, leftConstraints);
        leftConstraints.gridy++;
        // Left empty here; addGr303ToLayout fills it after the super constructor returns, using
        // the shared gr303Constraints.
        gr303Container = new JPanel(new GridBagLayout());
        gr303Constraints = new GridBagConstraints();
        gr303Constraints.gridx = 0;
        gr303Constraints.gridy = 0;
        gr303Constraints.anchor = GridBagConstraints.NORTH;
        gr303Constraints.fill = GridBagConstraints.BOTH;
        gr303Constraints.insets = new Insets(2, 2, 2, 2);
        gr303Constraints.gridheight = 1;
        leftPanel.add(gr303Container, leftConstraints);
        panelConstraints.fill = GridBagConstraints.NONE;
        panelConstraints.gridy++;
        panelConstraints.gridwidth = 1;
        panel.add(leftPanel, panelConstraints);
        panelConstraints.gridx++;
        panelConstraints.anchor = GridBagConstraints.NORTHEAST;
        JPanel rightPanel = new JPanel(new GridBagLayout());
        GridBagConstraints rightConstraints = new GridBagConstraints();
        rightConstraints.gridx = 0;
        rightConstraints.gridy = 0;
        rightConstraints.anchor = GridBagConstraints.WEST;
        rightConstraints.fill = GridBagConstraints.NONE;
        rightConstraints.insets = new Insets(2, 2, 2, 2);
        rightConstraints.gridheight = 1;
        rightConstraints.weightx = 0.0;
        subscrPanel = new JPanel(new GridBagLayout());
        subscrConstraints = new GridBagConstraints();
        subscrConstraints.gridx = 0;
        subscrConstraints.gridy = 0;
        subscrConstraints.anchor = GridBagConstraints.WEST;
        subscrConstraints.fill = GridBagConstraints.NONE;
        subscrPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("SubscriberEndAttrs")));
        subscrPanel.add(createMALCSelectionPanel(), subscrConstraints);
        // Row 1 is deliberately skipped; addFeederMALCIPToLayout later places the feeder IP
        // logical panel there, between the MALC selector and the PLAR address.
        subscrConstraints.gridy = 2;
        subscrPanel.add(createPLARAddressPanel(true), subscrConstraints);
        rightPanel.add(subscrPanel, rightConstraints);
        rightConstraints.gridy++;
        basePanel = (CZFWBasePanel)list.get(4);
        rightPanel.add(basePanel, rightConstraints);
        rightConstraints.gridy++;
        basePanel = (CZFWBasePanel)list.get(3);
        basePanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("ConnFeatureOne")));
        rightPanel.add(basePanel, rightConstraints);
        rightConstraints.gridy++;
	// Starts empty and is refilled by processVoiceCardMap each time a MALC with VoIP cards is
	// chosen.
	potsContainer = new JPanel(new GridBagLayout());
        potsConstraints = new GridBagConstraints();
        potsConstraints.gridx = 0;
        potsConstraints.gridy = 0;
        potsConstraints.anchor = GridBagConstraints.CENTER;
        potsConstraints.fill = GridBagConstraints.NONE;
        potsConstraints.gridheight = 1;
        rightPanel.add(potsContainer, rightConstraints);
        panel.add(rightPanel, panelConstraints);
        
        return scrollPane;
    }

    protected String getTemplateTypeString()
    {
        return null;
    }

    protected String getTitleString()
    { 
        return getResourceString("malcRPRPOTSGR303VCWizard");
    }

    /**
     * The child order here fixes the list indices that createAdvancedCenterPanel depends on.
     */
    protected CZFWHierarchy createSteps(Map attrList)
    {
        CZFWContext context = getContext();
        CZFWBaseDevice dev = (CZFWBaseDevice)context.getFirst();
        CZFWHierarchy h = new CZFWHierarchy();

        // Built against the device selected in the context, and placed in the gateway-end box. A
        // second instance for the chosen MALC is created in addFeederMALCIPToLayout.
        CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this, dev);
        adminPanel = new CZVoIPAdminPanel(attrList, getDialogType(), this, getContext());
        h.addChild(CZFWHierarchy.root, adminPanel);
        h.addChild(CZFWHierarchy.root, ipLogicalPanel);
        voipEndPtPanel = new CZVoIPEndPointPanel(attrList, getDialogType(), this, 14);
        h.addChild(CZFWHierarchy.root, voipEndPtPanel);
        // The PLAR address is not taken from this panel. setSpecialAttributeValues and
        // getPotsToVoipCmdDataObject read it from the addrtf and subAddrTf text fields, so the
        // attribute is hidden and removed from the attribute list.
        voipEndPtPanel.getAttribute("plarIpAddr").setVisible(false);
        voipEndPtPanel.removeAttributeFromAttrList(voipEndPtPanel.getAttribute("plarIpAddr"));
        connFeatureOnePanel = new CZSConnFeatureOnePanel(attrList, getDialogType(), this, 3);
        h.addChild(CZFWHierarchy.root, connFeatureOnePanel);
        plarPanel = new CZVoIPPLARPanel(attrList, getDialogType(), this, 3, voipEndPtPanel);
        h.addChild(CZFWHierarchy.root, plarPanel);

        return h;
    }

    protected boolean isDataValid(BaseData newData)
    {
        return true;
    }

    public BaseData createFakeData()
    {
        return createDataObject();
    }

    protected BaseData createDataObject()
    {
        return new CSVoipToGr303CmdData((VoipToGr303CmdHandle)createHandle());
    }

    /**
     * The command handle hangs under the device handle of the first context selection and reuses
     * that device's group.
     */
    protected BaseHandle createHandle()
    {
        DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();
        return new VoipToGr303CmdHandle(handle, handle.getGroup());
    }

    protected String getHelpID()
    {
        return "malcRPRPOTSToGR303VCAdd";
    }

    public String getFormattedAddMessage(CSEntityData voice)
    {
        return getFormattedMessage(voice, hasBeenAdded);
    }

    public String getFormattedDeleteMessage(CSEntityData voice)
    {
        return getFormattedMessage(voice, hasBeenDeleted);
    }

    /**
     * Builds text of the form "<VoiceConn> VoipToGr303: name added". For example, a connection of
     * type 3 named "v1" gives voiceConn + " VoipToGr303: v1 " + operationString. Types other than
     * 14 and 3 get no type label. If the cast or an attribute lookup throws, the handle's object
     * name is appended to whatever is already in the buffer. A non-connection entity therefore
     * yields only its object name.
     */
    public static String getFormattedMessage(CSEntityData voice, String operationString)
    {
        StringBuffer buf = new StringBuffer(64);

        // <VoiceConn> <type>: <name> <operation>
	try
	{
	    CSSubVoiceConnData conn = (CSSubVoiceConnData)voice;
	    
	    buf.append(voiceConn + " ");
            if (conn.getConnectionType().getCurrentValue() == 14)
            {
                buf.append("PotsToVoip: ");
            }
            else if (conn.getConnectionType().getCurrentValue() == 3)
            {
                buf.append("VoipToGr303: ");
            }

            buf.append(conn.getName().getCurrentValueAsString());
	    buf.append(" " + operationString);
        }
        catch (Exception e)
        {
            buf.append(voice.getHandle().getObjectName());
        }

        return buf.toString();
    }

    /**
     * Called once per response. count falls by one each time, so after the dialog's own response
     * it is still 1 while the PotsToVoip response is pending. statusOfAdd reflects only the most
     * recent response.
     */
    public boolean isSuccessful(CZSServiceResponse response)
    {
        count--;

        if ((statusDlg != null)&&(count > 0))
        {
            statusDlg.setWaitCursor(false);
        }        
        
        CZFWServiceResponseValidator validator = new CZFWServiceResponseValidator();
        CZFWStatus status = validator.validate(this, response);
        // On failure the details go to the progress panel. secondResponse doubles as an "error
        // already shown" guard, so two failures produce one notification.
        if (!status.isValid())
        {
            updateProgressPanel("____________________________________");
            updateProgressPanel("\n" + getDisplayString(getErrorDetailsKey()));
            updateProgressPanel(status.getErrorMessage());
            updateProgressPanel("____________________________________");

            // show the error notification only once per add
            if (!secondResponse)
            {
                secondResponse = true;
                CZFWOptionDialog.showInfo(this, getDisplayString(getCreateErrorNotificationKey()));
            }
        }
        else
        {
            // success is reported once both responses have arrived
            if (!firstResponse)
            {
                firstResponse = true;
                secondResponse = false;
            }
            else
            {
                secondResponse = true;
            }

            if ((firstResponse)&&(secondResponse))
            {
                CZFWOptionDialog.showInfo(this, getDisplayString(getAllSuccessfulNotificationKey()));
            }
        }
        
        statusOfAdd = status.isValid();
        
        return status.isValid();
    }

    /**
     * Returns fresh, empty instances of the five inner data types the VoipToGr303 command carries,
     * in a fixed order. The incoming data is only cast, which fails for any other type.
     */
    protected Vector getInnerDataObjects(BaseData data)
    {
        CSVoipToGr303CmdData voice = (CSVoipToGr303CmdData)data;
        Vector vec = new Vector();

        vec.add(new CSSubVoiceVoipEndPointData());
        vec.add(new CSIpLogicalData());
        vec.add(new CSSubVoiceConnData());
        vec.add(new CSGr303CRVData());
        vec.add(new CSSubVoiceGr303EndPointData());

        return vec;
    }

    /**
     * Besides clearing references, this drops the notification subscription on the chosen MALC's
     * container so events stop arriving after the dialog closes.
     */
    public void dispose()
    {
        super.dispose();
        device = null;
        gr303Map = null;
	voiceCardMap = null;
	unsubscribeSubMALC();
    }

    /**
     * Both check box callbacks are empty, so selecting ports in the tree has no effect until the
     * tree is read on add.
     */
    public void nodeSelected(String nodeTag, Object nodeData){}
    public void nodeUnselected(String nodeTag, Object nodeData){}

    /**
     * Stores the result in attrIsValid, which addWasChosen reads to decide whether to send the
     * PotsToVoip request. The dialog-specific checks run only when the base checks pass.
     */
    protected boolean validateAttrs()
      {
        attrIsValid = (super.validateAttrs());

        if (attrIsValid)
        {
	    // Returns at once, so with no MALC chosen only this message is reported and the PLAR, IP
	    // and port checks are skipped.
	    if(malcSelectionField.getText().equals(CZFWCommonConstants.CLEAR_TEXT))
	    {
              attrIsValid = false;
              addValidationErrorMsg(getDisplayString("SelectMALCErr"));
	      return attrIsValid;
	    }
	    
	    String plar = plarPanel.getPLARSelectedString();
	    // A PLAR selection of "1" makes both the gateway-end and the subscriber-end PLAR addresses
	    // mandatory.
	    if (plar.equals("1"))
	      {
		
		if ((subAddrTf.getText() == null || subAddrTf.getText().length() == 0)||(addrtf.getText() == null || addrtf.getText().length() == 0))
		  {
		    attrIsValid = false;
		    addValidationErrorMsg(getDisplayString("EnterAddr"));
		  }
	      }
	    
	    if (! feederIpLogicalPanel.validateAttrs())
              {
                attrIsValid = false;
                addValidationErrorMsg(getDisplayString("SelectIpErr"));
              }
	    
	    // potsEndPtPanel exists only after a MALC was chosen and its voice card map reported VoIP
	    // cards; without it no POTS port can have been selected.
	    if ((potsEndPtPanel == null) || !potsEndPtPanel.validateAttrs())
	      {
                attrIsValid = false;
                addValidationErrorMsg(getDisplayString("SelectPhysicalError"));
	      }
	}
	return attrIsValid;
    }
    
    /**
     * Fills in the VoipToGr303 data with values that live outside the standard panels. Feature set
     * one is the string pre + PLAR bit + post + "0": pre "01", PLAR "1" and post "10" give
     * "011100".
     */
    protected void setSpecialAttributeValues(BaseData data)
      {
	
	CSVoipToGr303CmdData voice = (CSVoipToGr303CmdData)data;
	super.setSpecialAttributeValues(data);
	
	voice.getVoipEpt().setPlarIpAddr(addrtf.getText());
	voice.setFeatureSetOne(new ZBitSet(connFeatureOnePanel.getPrePlarString()+
					   plarPanel.getPLARSelectedString() + connFeatureOnePanel.getPostPlarString() + "0", "featureSetOne"));
	
	voice.setProtocol(((CZFWBaseDevice)context.getFirst()).getVoIPSystemProtocol());
	voice.setAdminStatus(adminPanel.getAdminStatus());
	// An empty name field leaves the name as the base processing set it.
	if ((nameTf.getText() != null)&&(nameTf.getText().length() != 0))
	  {
            voice.setName(nameTf.getText());
	  }
	
      }     
    
    /**
     * The flags are reset before the base add runs so responses from an earlier add cannot count
     * toward this one. The first increment accounts for the dialog's own request, and the second
     * for the PotsToVoip request sent only when attrIsValid holds.
     */
    protected void addWasChosen()
      {
	firstResponse = false;
	secondResponse = false;
        // count tracks the number of outstanding responses
        super.addWasChosen();
	count++;
	
        if (attrIsValid)
        {
	    makeServerRequestForSubMALC();
            count++;
        }	
    }

    /*
       Sends a PotsToVoip command to the selected subscriber MALC, built from
       the PotsToVoipCmdData object rather than the dialog's own data object.
    */
    private void makeServerRequestForSubMALC()
    {
	// In simulation mode no request is sent, although addWasChosen has already counted it.
	if (!CZAAppController.SIMULATING)
        {
	    CZFWLog.level2Trace("CZSRPRPOTSGR303VoiceConfigDialog - makeServerRequestForSubMALC(...)");

	    CZSServiceRequest request = getServerRequestForSubMALC();
            
            if (request == null)
            {
                return;
            }
	    
            getService().makeRequest(request, this, ZMSRequestTypes.ADD);
	    // Registering the dialog with the request manager after sending ties this outstanding
	    // request to the dialog, as for its own add.
	    getRequestManager().sentRequest(this);
        }
    }
    
    /**
     * Always returns a request of type ADD; if no element can be built, the request simply holds
     * no elements.
     */
    protected CZSServiceRequest getServerRequestForSubMALC()
    {
        CZFWLog.level2Trace("CZSRPRPOTSGR303VoiceConfigDialog - getServerRequestForSubMALC(..)");

        CZSServiceRequest request = new CZSServiceRequest();
        request.setRequestType(ZMSRequestTypes.ADD);
	
        Vector dataTypes = new Vector();

        CZSServiceRequestElement requestElement = getServiceRequestElementForSubMALC();
        if (requestElement != null)
        {
            request.add(requestElement);
            dataTypes.add(requestElement.getData().getHandle().getTypeAsString());
        }
	
        return request;
    }

    protected CZSServiceRequestElement getServiceRequestElementForSubMALC()
    {
        BaseData reqData = getPotsToVoipCmdDataObject();
	
        if (reqData == null)
        {
            return null;
        }

        return new CZSServiceRequestElement(reqData);
    }

    /**
     * Preconditions: a MALC has been selected in malcSelectionField and potsEndPtPanel exists,
     * both enforced by validateAttrs before addWasChosen sends this. The handle is created under
     * the chosen MALC and takes that MALC's group id.
     */
    private BaseData getPotsToVoipCmdDataObject()
    {
 	CZFWLog.level2Trace("CZSRPRPOTSGR303VoiceConfigDialog - getPotsToVoipCmdDataObject()");
	
 	CZFWBaseDevice dev = (CZFWBaseDevice)malcSelectionField.getSelectedObject();
 	DeviceHandle handle = (DeviceHandle)dev.getHandle();
	
 	PotsToVoipCmdHandle voice = new PotsToVoipCmdHandle(handle, handle.getGroup());
 	CSPotsToVoipCmdData data = new CSPotsToVoipCmdData(voice);
	
 	data.createAllAttributes();
 	data.setHandle(voice);
 	voice.setGroupId((voice.getParentHandle().getGroupId().getCurrentValue()));

	// The endpoint panel's values are applied first, and the next line then overwrites the PLAR
	// address with the subscriber-end field. The two ends of the connection therefore carry
	// different PLAR addresses (addrtf versus subAddrTf).
	voipEndPtPanel.setSpecialAttributeValues(data);
	//the remote sub IP address
 	data.getVoipEpt().setPlarIpAddr(subAddrTf.getText());
	feederIpLogicalPanel.setSpecialAttributeValues(data);
	// Keyed by line group id, so two selected ports with the same id leave only the later one in
	// the table.
	Hashtable physicalTable = new Hashtable();
	
        CZFWPotsPhysicalCheckBoxTreePanel cbtree = potsEndPtPanel.getCheckboxTreePanel();
        CZFWHierarchy hierarchy = cbtree.getHierarchy();
        Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
        // This local count is the number of card nodes and is unrelated to the response counter
        // field of the same name.
        int count = cardlist.size();
	CZFWCheckBoxNode physNode, cardNode = null;

        BaseData card = null;
        CZFWCard czcard = null;

        if ((cardlist != null)&&(cardlist.size() > 0))
        {
	    // The tree has card nodes under the root and port nodes under each card. Only ports that
	    // are both checked and enabled are collected.
	    for (int cardIndex = 0; cardIndex < count; cardIndex++)
            {
                cardNode = (CZFWCheckBoxNode)cardlist.elementAt(cardIndex);

                Vector physicalList = hierarchy.getChildren(cardNode);
                for (int physicalIndex = 0; physicalIndex < physicalList.size(); physicalIndex++)
                {
                    physNode = (CZFWCheckBoxNode)physicalList.elementAt(physicalIndex);
                    BaseData physical = null;
                    if (physNode.isSelected() && physNode.isEnabled())
                    {
                        CZFWBaseObject obj = (CZFWBaseObject)physNode.getData();
                        if (obj instanceof CZFWPhysical)
                        {
                            physical = (CSPotsPhysicalData)obj.getData();
                            physicalTable.put(((CSPotsPhysicalData)physical).getLineGroupId(), physical);
                        }
                        else
                        {
                            // A checked node that is not a CZFWPhysical ends the scan of the
                            // current card only; the outer loop continues with the next card.
                            break;
                        }
                    }
                }
            }
        }
        data.setAdminStatus(adminPanel.getAdminStatus());
        data.setPotsPortList(physicalTable);	
	
        // Uses the same feature string layout as setSpecialAttributeValues, so both commands carry
        // identical feature set one bits.
        data.setFeatureSetOne(new ZBitSet(connFeatureOnePanel.getPrePlarString()+ plarPanel.getPLARSelectedString()
        		+ connFeatureOnePanel.getPostPlarString() + "0", "featureSetOne"));
	
	data.setProtocol(((CZFWBaseDevice)context.getFirst()).getVoIPSystemProtocol());
	if ((nameTf.getText() != null)&&(nameTf.getText().length() != 0))
	{
            data.setName(nameTf.getText());
	}
	
 	return data;
    }
    
    /**
     * Dereferences potsEndPtPanel without a null check, so it must only run after an add that
     * passed validateAttrs.
     */
    protected void postAddProcessPanels()
    {
        super.postAddProcessPanels();

        potsEndPtPanel.processPostAdd();
    }

    private void addGr303ToLayout(CZGR303CrvMapPanel gr303Panel)
    {
	// Pads the panel's preferred size by 40 pixels in each direction, for example 300x200 becomes
	// 340x240, before adding it to the container built during layout.
	gr303Panel.setPreferredSize(new Dimension(gr303Panel.getPreferredSize().width + 40, gr303Panel.getPreferredSize().height + 40));
	gr303Container.add(gr303Panel, gr303Constraints);
	gr303Panel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("GR303CRVEndpoint")));
	// The dialog is given a fixed 765 by 920 size once the GR303 panel is in place.
	setSize(765, 920);
    }
    
    private void addFeederMALCIPToLayout()
    {
	// Starts against the device selected in the context; updatePanelsForMALC later points it at
	// the chosen MALC through setParentHandle.
	feederIpLogicalPanel =  new CZSVoIPIpLogicalPanel(getAttrList(), getDialogType(), this, (CZFWBaseDevice)getContext().getFirst());
	subscrConstraints.gridy = 1;
	subscrPanel.add(feederIpLogicalPanel, subscrConstraints);
    }
    
    private JPanel createMALCSelectionPanel()
    {
	JPanel filterPanel = new JPanel();
	CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(filterPanel);
	filterPanel.setBorder(new EmptyBorder(5, 0, 5, 0));
	// Selection changes are delivered to MALCSelectionListener, which drives all per-MALC setup.
	malcSelectionField = new CZSFindMALCSelectionField(this, new CZFWRoot());
	malcSelectionField.addNotifyListener(new MALCSelectionListener());
	attrLayout.addAttribute(getDisplayString("MALC"), malcSelectionField);	
	
        JPanel filterContainerPanel = new JPanel(new BorderLayout());
        filterContainerPanel.setBorder(new EmptyBorder(4, 4, 4, 4));
	filterContainerPanel.add(filterPanel, BorderLayout.CENTER);

	return filterContainerPanel;
    }
    
    private class MALCSelectionListener
          implements CZFWNotifyListener
      {
        public void notify(Object obj)
	  {
            CZFWBaseObject baseObj = (CZFWBaseObject) obj;
            updatePanelsForMALC(baseObj);
	  }
      }
        
    /**
     * Switches every per-MALC part of the dialog to the newly chosen device. feederMALC is set
     * first because each later call reads it. The old subscription is dropped before the new one
     * is registered, so only one is ever held. Clearing potsContainer and potsEndPtPanel makes
     * validation fail until a card map with VoIP cards rebuilds the port tree.
     */
    private void updatePanelsForMALC(CZFWBaseObject devObj)
      {	 
	feederMALC = (CZFWBaseDevice)devObj;
	//pass feeder MALC handle to get initial values for the addr in IpLogicalPanel.
	feederIpLogicalPanel.setParentHandle(feederMALC.getData().getHandle());
	retrieveRegServerList();
	makeVoiceCardMapRequest();
	unsubscribeSubMALC();
	potsContainer.removeAll();
	potsEndPtPanel = null;
	initSubscriberRegistrationForSubMALC();
      }
    
    protected void makeVoiceCardMapRequest()
      {
	// The callback ignores the object it receives and reads the map back from mapRetriever in
	// processVoiceCardMap.
	mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle) feederMALC.getHandle(), this, new CZFWNotifyListener(){
              public void notify(Object obj)
                {
		  CSVoiceCardMapData cardMap = (CSVoiceCardMapData) obj;
		  processVoiceCardMap();	   
                }
              
            });
	mapRetriever.retrieveVoiceCardMap();     
	
    }
    
    /**
     * Builds a fresh POTS endpoint panel for feederMALC when the retriever reports VoIP cards.
     */
    private void processVoiceCardMap()
      {
	// Without VoIP cards no POTS panel is added, and potsEndPtPanel stays null, as
	// updatePanelsForMALC left it when it cleared potsContainer.
	if(mapRetriever.voIPCardsAvailable())
	{
	    potsEndPtPanel = new CZSPotsEndPointsPanel(getApplicability(), getDialogType(), this, feederMALC, this);

	    // Removes the panel's first two child components, so the panel must contain at least two.
	    Component[] comps = potsEndPtPanel.getComponents();
	    potsEndPtPanel.remove(comps[0]);
	    potsEndPtPanel.remove(comps[1]);
	    
	    voiceCardMap = mapRetriever.getVoiceCardMap();
	    // The map and the "PotsToVoipCmd" dialog type are stored in the dialog's keyed data before
	    // initialize() is called on the check box tree.
	    setDataWithKey("VoiceCardMap", voiceCardMap);
	    setDataWithKey("DialogType", "PotsToVoipCmd");
            potsEndPtPanel.getCheckboxTreePanel().initialize();
	    potsEndPtPanel.setPreferredSize(new Dimension(400, 320));
	    potsEndPtPanel.setMinimumSize(new Dimension(400, 320));
	    potsEndPtPanel.getCheckboxTreePanel().setInitCompleteListener(new TreeInitCompleteListener());
	    addPOTSToLayout(potsEndPtPanel);
	}
      }
    
    /**
     * Lists VoipServer objects under the chosen MALC. The result arrives in RegServerListListener,
     * and setNotifyOnError(true) asks the delegate to notify on errors as well.
     */
    public void retrieveRegServerList()
      {

	BaseHandle parentHandle = feederMALC.getHandle();
	BaseFilter filter = new BaseFilter("VoipServer");

	CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
	delegate.addNotificationListener(new RegServerListListener());
	delegate.setNotifyOnError(true);
	delegate.setRequestContainer(this);
	delegate.list();
	
      }
    
    private class RegServerListListener
          implements CZFWNotifyListener
      {
        public void notify(Object o)
	  {
            Vector voipserver =  (Vector)o;
	    regServerList = new Vector();
            // With no servers (null or empty), the combo box gets the single entry 0. Otherwise it
            // gets each server's appl index in list order: servers with indexes 1 and 2 give [1,
            // 2].
            if ((voipserver == null)||(voipserver.size()==0))
	      {
		regServerList.add(new Integer(0));
	      }
            else
	      {
		for (int i=0; i<voipserver.size(); i++)
		  {
		    CSVoipServerData data =  (CSVoipServerData)voipserver.elementAt(i);
		    regServerList.addElement(data.getApplIndex().getCurrentVal());
		  }
	      }
	    voipEndPtPanel.rebuildRegServerComboBox(regServerList);
	  }
        
      }
    
    /**
     * true builds the subscriber-end address field subAddrTf and false the gateway-end field
     * addrtf. Each call replaces the corresponding field, so each side is created once in
     * createAdvancedCenterPanel.
     */
    private JPanel createPLARAddressPanel(boolean forSubEnd)
      {

	JPanel plarPanel = new JPanel();
	CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(plarPanel);
	plarPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
	if (forSubEnd)
	  {
	    subAddrTf = new CZFWTextField(14, 32);
	    attrLayout.addAttribute(getDisplayString("PLARAddr"), subAddrTf);
	  }
	else
	  {
	    addrtf = new CZFWTextField(14, 32);
	    attrLayout.addAttribute(getDisplayString("PLARAddr"), addrtf);
	  }
	return plarPanel;
      }
    
    /**
     * Shows the name of the first context selection, the device that receives the VoipToGr303
     * command, as read-only text.
     */
    private JPanel createFirstMALCPanel()
      {

	JPanel malcPanel = new JPanel();
	CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(malcPanel);
	malcPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
	CZFWTextField malctf = new CZFWTextField(14, 32);
	attrLayout.addAttribute(getDisplayString("MALC"), malctf);
	malctf.setEditable(false);
	malctf.setText(getContext().getSelection(0).getName());
	return malcPanel;
      }

    /**
     * nameTf is optional: both commands take its text as their name only when it is non-empty.
     */
    private JPanel createNAMEPanel()
      {

	JPanel namePanel = new JPanel();
	CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(namePanel);
	namePanel.setBorder(new EmptyBorder(0, 0, 0, 0));
	nameTf = new CZFWTextField(30, 50);
	attrLayout.addAttribute(getDisplayString("NAME"), nameTf);
	return namePanel;
      }
    
    private void addPOTSToLayout(CZSPotsEndPointsPanel potsPanel)
      {
	
	// repaint is called because the panel is added after the dialog is already visible.
	potsContainer.add(potsPanel, potsConstraints);
	potsContainer.repaint();
      }
    
    /**
     * The mouse handler and the branch mode can only be installed once the tree reports complete
     * initialization, because they operate on the built JTree.
     */
    private class TreeInitCompleteListener
          implements CZFWNotifyListener
      {
        public void notify(Object obj)
	  {
	    boolean isComplete = ((Boolean)obj).booleanValue();

	    if (isComplete)
	    {
      	        potsEndPtPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree().setMouseHandler(new CZSPotsPhysicalCheckBoxMouseListener(
				potsEndPtPanel.getCheckboxTreePanel().getScrollableTree().getJTree()));
	        potsEndPtPanel.getCheckboxTreePanel()
				.getScrollableTree()
				.getCheckBoxTree()
				.setExclusiveBranchModeEnabled(2);
	    }
	  }
        
      }
    
    /**
     * Creates the model container for the chosen MALC with the same factory type as the dialog.
     * The returned subscriber is kept so unsubscribeSubMALC can release it.
     */
    private void initSubscriberRegistrationForSubMALC()
      {
	basePotsToVoipContainer = CZFWModelUtils.createContainer(feederMALC, getModelFactoryType());
	potsToVoipContainerSubscriber = basePotsToVoipContainer.registerForConfigNotification(new CZSCCommonEventHandler(basePotsToVoipContainer, this));	
      }
    
    /**
     * Can be called repeatedly: with no subscription held it only clears the container reference.
     */
    private void unsubscribeSubMALC()
      {
        if (potsToVoipContainerSubscriber != null)
        {
            potsToVoipContainerSubscriber.unsubscribe();
	    potsToVoipContainerSubscriber = null;
        }
	basePotsToVoipContainer = null;

      }

    /**
     * Content of the scroll pane; the whole advanced layout is built inside it.
     */
    private JPanel panel;
    private JPanel gr303Container;
    private JPanel potsContainer;
    private JPanel subscrPanel;
    private CZFWBaseDevice device;
    private CZSConnFeatureOnePanel connFeatureOnePanel;
    private CZVoIPEndPointPanel voipEndPtPanel;
    private CZVoIPAdminPanel adminPanel;
    private CZSFindMALCSelectionField malcSelectionField;
    private CZSVoIPIpLogicalPanel feederIpLogicalPanel;
    /**
     * The MALC chosen in the subscriber-end selector, which receives the PotsToVoip command; it is
     * not the device from the context.
     */
    private CZFWBaseDevice feederMALC;
    private CZFWTextField addrtf;
    private CZFWTextField subAddrTf;
    private CZFWTextField nameTf;
    /**
     * Null until a chosen MALC's card map reports VoIP cards, and reset to null on each new
     * selection.
     */
    private CZSPotsEndPointsPanel potsEndPtPanel;
    private CZSVoiceCardMapRetriever mapRetriever;
    private CSVoiceCardMapData voiceCardMap;
    /**
     * Protected, unlike the other panels; it supplies the PLAR bit for both commands and the
     * validation rule on the address fields.
     */
    protected CZVoIPPLARPanel plarPanel;
    private GridBagConstraints gr303Constraints;
    private GridBagConstraints potsConstraints;
    private GridBagConstraints subscrConstraints;
    private CSGr303EndPtMapData gr303Map;    
    private CZFWContainer basePotsToVoipContainer;
    private CZFWSubscriber potsToVoipContainerSubscriber;

    /**
     * Resource strings loaded once per class and used by the static getFormattedMessage.
     */
    private static String voiceConn = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice", "VoiceConn");
    private static String hasBeenAdded = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "hasBeenAdded");
    private static String hasBeenDeleted = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "hasBeenDeleted");

    /**
     * Result of the last validateAttrs run; it gates the PotsToVoip request.
     */
    private boolean attrIsValid = true;
    /**
     * firstResponse marks the first successful response of the current add. secondResponse marks
     * either the second success or an error notification already shown.
     */
    private boolean firstResponse = false;
    private boolean secondResponse = false;
    
    /**
     * Number of responses still expected for the current add: raised in addWasChosen and lowered
     * in isSuccessful.
     */
    private int count = 0;
    /**
     * Rebuilt by RegServerListListener on each MALC selection and passed to the VoIP endpoint
     * panel's server combo box.
     */
    private Vector  regServerList;
}
