/*
 * Wizard dialog that adds a CES configuration on a device. createSteps builds the ordered step
 * panels, and in advanced mode createAdvancedCenterPanel lays those same panels out by index in
 * one scrolling grid. When the wizard finishes, createDataObject builds a CSCesConfigData whose
 * handle comes from the selected device, and setSpecialAttributeValues copies the traffic
 * descriptor choices into it. A listener on the upstream panel switches the CES panel between
 * CES-capable and other uplinks.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSCESPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSTrafficDescriptorPanel;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateListViewConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

public class CZSCesHostAddDialog extends CZBaseWizardDialog
{

	/**
	 * These panel fields are set in createSteps, read by the port listener and
	 * setSpecialAttributeValues, and cleared in dispose.
	 */
	CZSTrafficDescriptorPanel tdPanel;
	CZSCESPanel cesPanel;
	CZSCesUpstreamVCLPanel ustream;
	CZSCesDownstreamVCLPanel dstream;
	CZSCesIpPanel cesIp;
	
	/**
     * Constructor.
     * 
     * @param context
	 * @param parent
     * @param advancedMode
     */
	public CZSCesHostAddDialog(CZFWContext context, JDialog parent, boolean advancedMode)
	{
		super(context, parent,"properties.atmVcCrossConn", advancedMode);
		// initWizard is overridden to do nothing, so the wizard steps are built here through
		// initWizardCesHost, after the base constructor has returned.
		initWizardCesHost();
		
		
		if (advancedMode)
		{
		    // The default template is fetched only in advanced mode, where the template panel sits
		    // at the top of the single page.
		    retrieveDefaultTemplate();
		}
	}
	
	/**
     * Constructor.
     * 
     * @param context
	 * @param parent
     * @param advancedMode
     */
	public CZSCesHostAddDialog(CZFWContext context, JFrame parent, boolean advancedMode)
	{
		super(context, parent,"properties.atmVcCrossConn", advancedMode);
		initWizardCesHost();
		
		if (advancedMode)
		{
		    retrieveDefaultTemplate();
		}
	}
	
	/**
	 * The grid places the advanced template panel on row 0, hierarchy panels 1 and 3 on row 1, 2
	 * and 4 on row 2, and 5 on row 3. These indices follow the order of addChild calls in
	 * createSteps (admin, upstream, traffic descriptor, downstream, CES IP), so reordering there
	 * changes this layout.
	 */
	protected JComponent createAdvancedCenterPanel()
    {
        JPanel panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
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
        CZFWBasePanel p;
        List list = getPanelHierarchy().getPanels();

        p = (CZFWBasePanel) list.get(1);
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
        p.setPreferredSize(new Dimension(480, 200));
        // gridheight is not reset afterwards, so the panel placed at index 5 also gets REMAINDER.
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridx++;
        p = (CZFWBasePanel) list.get(4);
        panel.add(p, c);
        p.setBorder();
        c.gridy++;
        c.gridx = 0;
        p = (CZFWBasePanel) list.get(5);
        panel.add(p, c);
        p.setBorder();
        return scrollPane;
    }

	protected void initWizardCesHost()
	{
		super.initWizard();
	}
	
	/**
	 * Left empty on purpose; see initWizardCesHost for where the base wizard setup runs.
	 */
	protected void initWizard()
	{
		
	}
	
	protected String getModelFactoryType()
	{
		return "CesConfig";
	}
	
    protected String getTemplateTypeString()
    {
        return "CesConfigTemplate";
    }
    
	protected String getTitleString()
	{
		// The device name comes from the parent of the first context selection, so the context
		// must hold at least one selection.
		String device = getContext().getFirst().getParent().getName();
		return "Ces Host Add on Device "+device;
	}
	
	protected String getAdvancedModeStatusDlgTitle()
    {
		String device = getContext().getFirst().getParent().getName();
        return "Ces Host Add on Device "+device;
    }
	
	protected CZFWHierarchy createSteps(Map attrList)
	{
		CZFWHierarchy h = new CZFWHierarchy();
		JPanel templatePanel = getWizardTemplatePanel();
        CZSAdminPanel admin = new CZSAdminPanel(attrList, 1, getContext(), this);
        dstream = new CZSCesDownstreamVCLPanel(attrList,1,this, getContext());
        tdPanel = new CZSTrafficDescriptorPanel(attrList, 1, this, getContext(), null);
        ustream = new CZSCesUpstreamVCLPanel(attrList,1,this, getContext());
        cesIp = new CZSCesIpPanel(attrList, 1, this, null);
        
        
        // The order of these addChild calls fixes the step order and the list indices read in
        // createAdvancedCenterPanel.
        h.addChild(h.root, templatePanel);
        h.addChild(h.root, admin);
        h.addChild(h.root, ustream);
        h.addChild(h.root, tdPanel);
        h.addChild(h.root, dstream);
        h.addChild(h.root, cesIp);
        
        
        cesPanel = new CZSCESPanel(attrList, 1, this, getContext());
        h.addChild(h.root, cesPanel);
        
        
        // Only physical objects are checked: the CES capability of the selected port's parent
        // decides the CES panel's uplink mode, and any other object is ignored.
        ustream.addPortSelectedListener(new CZFWNotifyListener()
				{
					public void notify(Object obj)
					{
						if(obj instanceof CZFWBasePhysical)
						{
								boolean isCES = TypeUtils.isCESCapable(((CZFWBasePhysical)obj).getParentHandle());
								
								if(isCES)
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
        
       
        return h;
	}
	
	protected CZFWBasePanel getWizardTemplatePanel()
    {
		LocalTemplateListViewConfigPanel templatePanel = new LocalTemplateListViewConfigPanel(this, this, getTemplateTypeString(), getContext(), this);
        templatePanel.setPanelName(getDisplayString("SelectTemplate"));
        templatePanel.setBorder(BorderFactory.createCompoundBorder(LineBorder.createGrayLineBorder(), BorderFactory.createEmptyBorder(10, 10,
                10, 10)));
        return templatePanel;
    }
	
	protected String getInitialProgressPanelString()
	{
		return "Creating Ces Config ";
	}
	
	public void updateSkippedPanels()
	{
		
	}
	
	/**
	 * The three traffic descriptor attributes are parsed as integers, so a non-numeric value
	 * throws NumberFormatException. The CES IP flag is always set to true.
	 */
	public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSCesConfigData data = (CSCesConfigData)dataObject;
		CZFWTreeSelectionTextAttribute tx_tdAttr = (CZFWTreeSelectionTextAttribute) tdPanel.getAttribute("trunkTXTD");
		CZFWTreeSelectionTextAttribute rx_tdAttr = (CZFWTreeSelectionTextAttribute) tdPanel.getAttribute("trunkRXTD");
		CZFWRadioButtonGroupAttribute useTmpl = (CZFWRadioButtonGroupAttribute)tdPanel.getAttribute("useTDTmpl");
		
		data.setTXTD(Integer.parseInt(tx_tdAttr.getValue()));
		data.setRXTD(Integer.parseInt(rx_tdAttr.getValue()));
		data.setUseTdTmpl(Integer.parseInt(useTmpl.getValue()));
		data.setCesIp(true);	
		
	}
	
	protected boolean isDataValid(BaseData newData)
    {
        return true;
    }
	
	public BaseData createFakeData()
    {
        return new CSCesConfigData((CesConfigHandle) createHandle());
    }
	
	protected BaseData createDataObject()
	{
		return new CSCesConfigData((CesConfigHandle) createHandle());
	}
	
	/**
	 * A handle is built only in add mode; otherwise null is returned. If the first selection is a
	 * device, a logical ATM handle with index 0 is created under it, and the CES handle is built
	 * from the device group, index 0 and that parent.
	 */
	protected BaseHandle createHandle()
	{
		DeviceHandle handle = null;
	    CesConfigHandle myHandle = null;

        if (isAdd())
        {
            BaseHandle h = getContext().getSelection(0).getHandle();

            if (h instanceof DeviceHandle)
            {
                handle = (DeviceHandle) h;
                ATMLogicalHandle parentHandle = new ATMLogicalHandle(handle, handle.getGroup(), 0);
                myHandle = new CesConfigHandle(handle.getGroup(), 0, parentHandle);
            }
            else
            {
                myHandle = new CesConfigHandle();
            }
        }
        return myHandle;
	}
	
	 /**
	  * Advanced mode and the step-by-step wizard use different help IDs.
	  */
	 protected String getHelpID()
	 {
		 if (advancedMode)
	     {
	         return "CESHostCreation";
	     }
		 else
		 {
			 return "CESHostWizard";
		 }
	 }
	
	protected String getFormattedAddMessage(CSEntityData data)
	{
		 return "CES Config Added";
	}
	protected String getFormattedDeleteMessage(CSEntityData data)
	{
		return "CES Config Deleted";
	}
    
    /**
     * Gives outside callers access to the base class postAddProcess.
     */
    public void superPostAddProcess()
    {
    	super.postAddProcess();
    }
    
    /**
     * Local classes used to pre-filter template components (combo boxes,
     * list views, etc.) with custom tree filters.
     */
    class LocalTemplateTreeFilter extends CZTTreeSelectionFilter
    {
        /**
         * The base type check runs first and the data check only if it passes. validateObject
         * accepts everything, so the result equals the base check.
         */
        public boolean isAValidType(CZFWBaseObject obj)
        {
            boolean valid = super.isAValidType(obj);
            
            if (valid)
            {
                valid = validateObject(obj.getData());
            }
            
            return valid;
        }

        public boolean validateObject(Object obj)
        {
            return true;
        }
    }
    
    /**
     * Although this class is static, it needs the dialog instance to create the inner
     * LocalTemplateTreeFilter, which is done with dialog.new.
     */
    static class LocalTemplateListViewConfigPanel extends CZSTemplateListViewConfigPanel
    {

        LocalTemplateTreeFilter treeFilter;
        private final CZSCesHostAddDialog dialog;

        public LocalTemplateListViewConfigPanel(CZSCesHostAddDialog dialog, CZFWComponentContainer componentContainer, String dataType, 
                CZFWContext context, CZSTemplateListIfc templateListener)
        {
            super(componentContainer, dataType, context, templateListener);
            this.dialog = dialog;
            treeFilter = this.dialog.new LocalTemplateTreeFilter();
        }

        /**
         * Templates are filtered through validateObject, keeping their order, before the base
         * class receives the list.
         */
        protected void listReceived(Vector dataList)
        {
            Vector newDataList = new Vector();
            Enumeration enumer = dataList.elements();
            
            while(enumer.hasMoreElements())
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
     * The panel references are dropped before the base dispose runs.
     */
    public void dispose()
    {
    	tdPanel = null;
    	cesPanel = null;
    	ustream = null;
    	dstream = null;
    	cesIp = null;
    	
    	super.dispose();
    }
	
}
