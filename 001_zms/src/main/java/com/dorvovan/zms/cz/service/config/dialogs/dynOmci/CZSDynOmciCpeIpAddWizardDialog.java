/*
 * Drives a two-step wizard that adds CPE IP entries to the selected device's ONUs, with one step
 * to pick ONU physicals and one for the CPE IP settings. createSteps builds both panels and keeps
 * references to them. createAdvancedCenterPanel lays the same two panels side by side inside a
 * scroll pane. On ADD, getConfigServerRequest reads the data objects the ONU panel collected and
 * sends one request element for each. Handles and data objects are built from the "Device"
 * instance in the context selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeIpAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeIpOnuSelectionPanel;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSDynOmciCpeIpAddWizardDialog extends CZBaseWizardDialog
{
    /**
     * Created in createSteps and read later by getConfigServerRequest, so a request built before
     * createSteps has run would fail on a null panel.
     */
    private CZSDynOmciCpeIpAddPanel ipPanel;
    private CZSDynOmciCpeIpOnuSelectionPanel onuSelectionPanel;
    
    public CZSDynOmciCpeIpAddWizardDialog( CZFWContext context, JDialog parent, boolean isAdvancedMode)
    {
        super( context, parent, "properties.dynOmci", isAdvancedMode);
        setSize(getWidth() + 50, getHeight());
		pack();
    }

    public CZSDynOmciCpeIpAddWizardDialog( CZFWContext context, JFrame parent, boolean isAdvancedMode)
    {
        super( context, parent, "properties.dynOmci", isAdvancedMode);
        setSize(getWidth() + 50, getHeight());
        pack();
    }
    
    /**
     * Shows every step at once in a single scrolling view, instead of stepping through the panels,
     * for the advanced mode.
     */
    protected JComponent createAdvancedCenterPanel()
    {
        JPanel panelToDisplay = new JPanel();
        JScrollPane jsp = new JScrollPane( ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jsp.getViewport().add( panelToDisplay);
        getContext().getFirst().getInstance( "Device").getData();

        panelToDisplay.setLayout( new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill   = GridBagConstraints.BOTH;
        c.gridx  = 0;
        c.gridy  = 0;
        c.insets  = new Insets( 5, 5, 0, 5);
        // Both cells span two grid rows and share gridy 0, so the two panels sit in one row, side
        // by side.
        c.gridheight = 2;
        
        List list = getPanelHierarchy().getPanels();
        // Index 0 is titled as the ONU selection panel and index 1 as the CPE IP panel, which
        // matches the order createSteps adds them. If either order changes, the other must change
        // with it.
        CZFWBasePanel panel = (CZFWBasePanel)list.get(0);
        JPanel p = new JPanel();
        // Each step panel is wrapped in its own JPanel, so the titled border frames the panel plus
        // its five-pixel empty margin.
        p.add(panel);
        panel.setBorder(new EmptyBorder(5,5,5,5));
        p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Select ONU Physical"));
        panelToDisplay.add( p, c);
        
        // Moves to the next column in the same row. The gridheight of 2 is set again for symmetry,
        // although it is unchanged.
        c.gridx++;
        c.gridheight = 2;
        panel = (CZFWBasePanel)list.get(1);
        p = new JPanel();
        p.add(panel);
        panel.setBorder(new EmptyBorder(5,5,5,5));
        p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "CPE IP"));
        panelToDisplay.add( p, c);

        return( (JComponent) jsp);
    }

    protected String getModelFactoryType()
    {
        return( "DynOmciCpeIp");
    }

    protected String getTemplateTypeString()
    {
        // Null tells the base wizard that this entity has no template type.
        return( null);
    }

    /**
     * Example: for device "pon1" the title is the framework prefix, a space, the display name, "
     * on Device ", another space and "pon1", which leaves two spaces before the device name.
     */
    protected String getTitleString()
    {
    	String device = getContext().getFirst().getInstance("Device").getName();

		return(new StringBuffer()
			.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
				.append(" ").append(getDisplayString("DynOmciCpeIp"))
		        .append(" on Device ").append(" ").append(device).toString());        
    }

    protected String getAdvancedModeStatusDlgTitle()
    {
    	String device = getContext().getFirst().getInstance("Device").getName();

        return( new StringBuffer().append( getDisplayString( "DynOmciCpeIp")).append(
            " on Device ").append( device).toString());
    }

    protected CZFWHierarchy createSteps( Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        onuSelectionPanel = new CZSDynOmciCpeIpOnuSelectionPanel( attrList, getDialogType(), this, 
        		(CZFWBaseDevice) (getContext()).getFirst().getInstance( "Device")); 
               
        ipPanel = new CZSDynOmciCpeIpAddPanel( attrList, getDialogType(), this);
        
        h.addChild(CZFWHierarchy.root, onuSelectionPanel);
        h.addChild(CZFWHierarchy.root, ipPanel);

        return h;
    }

    protected String getInitialProgressPanelString()
    {
        return( "Creating CPE IPs");
    }

    /**
     * Accepts every data object without checking it, so any validation must happen elsewhere.
     */
    protected boolean isDataValid( BaseData newData)
    {
        return true; 
    }

    public BaseData createFakeData()
    {
        // Built the same way as createDataObject, so it also carries a null handle whenever
        // createHandle returns null.
        return( new CSDynOmciCpeIpData( (DynOmciCpeIpHandle)createHandle()));
    }

    protected BaseData createDataObject()
    {
        return( new CSDynOmciCpeIpData( (DynOmciCpeIpHandle)createHandle()));
    }

    /**
     * Returns a new handle that uses the device's group and the device handle only in add mode,
     * and only when the selection's "Device" instance holds a DeviceHandle. Otherwise it returns
     * null. Its parent is replaced per ONU in getConfigServerRequest.
     */
    protected BaseHandle createHandle()
    {
    	DeviceHandle ponHandle = null;
        DynOmciCpeIpHandle handle = null;

        if( isAdd())
        {
            BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();
            if (h instanceof DeviceHandle) {
            	ponHandle = (DeviceHandle)h;
            	handle = new DynOmciCpeIpHandle(ponHandle.getGroup(), ponHandle);
            }
        }

        return( handle);
    }
    
    protected String getHelpID() {
        return "DynOmciCpeIpWizard";
    }

    protected String getFormattedAddMessage(CSEntityData addedData) {
    	CSDynOmciCpeIpData d = (CSDynOmciCpeIpData) addedData;
        return( new StringBuffer().append( "CPE IP ").
            append( d.getCliName()).append( " "). 
            append( getDisplayString( "AddSuccess")).toString());
    }

    protected String getFormattedDeleteMessage(CSEntityData deletedData) {
    	CSDynOmciCpeIpData d = (CSDynOmciCpeIpData) deletedData;
        return( new StringBuffer().append( "CPE IP ").
            append( d.getCliName()).append( " ").
            append( getDisplayString( "DeleteSuccess")).toString());
    }
    
    /**
     * Every request type except ADD is left to the base class.
     */
    protected CZSServiceRequest getConfigServerRequest(byte requestType) 
    {
    	CZFWLog.level2Trace("CZSDynOmciCpeIpAddWizardDialog - getConfigServerRequest(..)");
    	
    	if( requestType != ZMSRequestTypes.ADD)
    		return super.getConfigServerRequest(requestType);

    	CZSServiceRequest request = new CZSServiceRequest();
        request.setRequestType(requestType);
        CSEntityData elementData;
        DynOmciCpeIpHandle elementHandle;
        CZSServiceRequestElement requestElement;        
        // The vector holds CSDynOmciCpeIpData objects, one for each selected ONU, and each one
        // carries its ONU physical. If nothing is selected, the request goes out with no elements.
        Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();

        // one request element per selected ONU, parented to that ONU's physical
        Enumeration enumer = onuDataVector.elements();
        while(enumer.hasMoreElements())
        {
        	CSDynOmciCpeIpData ipData = (CSDynOmciCpeIpData) enumer.nextElement();
        	// Runs before the handle is reparented, so the panel-specific values are applied to
        	// each per-ONU data object before it is sent.
        	setSpecialForPanels(ipData);
            elementHandle = (DynOmciCpeIpHandle) ipData.getHandle();
            // Moves the handle from the device onto this ONU physical. For example, with ONUs A
            // and B selected, the request gets two elements, parented to A's and B's physical
            // handles.
            elementHandle.setParentHandle((EntityHandle) ipData.getPhysical().getHandle());

            // Copies the physical's current ifIndex into the CPE IP data, so each element points
            // at its own ONU interface.
            ipData.setIfIndex(ipData.getPhysical().getIfIndex().getCurrentValue());
                
            elementData = ipData;
            requestElement = new CZSServiceRequestElement(elementData , getCompositeDataObjects());
            request.add(requestElement);
        }

        return(request);
    }
    
    /**
     * Gives callers outside the subclass chain a public way to run the inherited postAddProcess.
     */
    public void superPostAddProcess() {    	
    	super.postAddProcess();
    }

}
