/*
 * Shows the cross connects of the selected device in a tabbed dialog. The VC tab is always built,
 * while the VP, VP/VC and CES VC tabs are added only when the device subtype, device type, card
 * software version and installed cards allow them. Each tab panel sends its first list request as
 * soon as createPanel creates it. The filter panel collects a name, an admin status and VPI/VCI
 * bounds. applyFilter merges these into the current filter of the VC panel and of each optional
 * panel that exists, then lists again, and the VP tab gets keys renamed by
 * createVpCrossConnectFilter and getVpAttrName.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSVpCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.panels.CZSVpVcCrossConnListPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * The optional panel fields stay null when their tab is not created. This matters to applyFilter,
 * which checks the VP and CES panels for null before using them.
 */
public class CZSCrossConnListDialog  extends CZFWBaseListPanelDialog
{

    /**
     * Static preference flags shared by every instance and passed to the base dialog by the
     * constructor.
     */
    protected static final CZBaseConfigDialog.Preferences CrossConnectPrefs =
        new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);

    /**
     * Always assigned in createPanel. applyFilter uses it without a null check, so createPanel
     * must run before any filter is applied.
     */
    private CZSCrossConnListPanel vcPanel;
    
    /**
     * Null unless createPanel decided the device supports the VP tab.
     */
    private CZSVpCrossConnListPanel vpPanel;
    
    /**
     * Null unless the device has a T3 or E3 ATM 4-port card and also an ATM capable uplink card.
     */
    private CZSVpVcCrossConnListPanel vpVcPanel;
    
    /**
     * Null unless the CES conditions in createPanel all hold. It reuses the VC list panel class
     * with a different name.
     */
    private CZSCrossConnListPanel cesVCPanel;
    
    public CZSCrossConnListDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.atmVcCrossConn", dialogType,
            CrossConnectPrefs);
    }

    protected int getDialogHeight()
    {
        return 650;
    }


    protected CZListConfigPanel getListConfigPanel()
    {
        return null;
    }

    /**
     * Builds the tab set, creating each tab's panel and requesting its list at once. Which tabs
     * appear depends on the first selection's Device instance, its type and subtype, and the card
     * software version.
     */
    protected CZFWBasePanel createPanel(Map attrList)
    {
        CZFWBasePanel panel = new CZFWBasePanel("");
        panel.setLayout(new BorderLayout());
   
        JTabbedPane tabs = new JTabbedPane();
        
        vcPanel = new CZSCrossConnListPanel("VcCrossConnects", getDialogType(), 
        		getContext(), this);
        tabs.addTab(getResourceString("VcCrossConnects"), vcPanel);
        
        // Requests the list immediately, so the tab is filled before any filter is applied.
        vcPanel.makeListRequest();
        
        //if device is raptorXP170 don't create VpCrossConnects panel
        CZFWBaseDevice device = (CZFWBaseDevice)context.getSelection(0).getInstance("Device");
        String deviceType = context.getSelection(0).getType();
        CSDeviceData devData = (CSDeviceData)device.getData();
        String devSubType = devData.getDeviceSubType().getCurrentValue();
        // The VP tab is skipped for XP170 subtypes, and for Raptor 100 devices whose card software
        // is below 1.9. For example, a Raptor 100 at 1.8 gets no VP tab, while a Raptor 100 at 1.9
        // gets one. Any other device type also gets one, unless its subtype is XP170.
        if (!TypeUtils.isRaptorXP170(devSubType) && 
        ((!TypeUtils.isRaptor100(deviceType) || 
        !(CZFWVersion.isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(device))))))
        {        	 
        	vpPanel = new CZSVpCrossConnListPanel(getDialogType(),
        			getContext(),this);
        	tabs.addTab(getResourceString("VpCrossConnects"), vpPanel);
        
        	vpPanel.makeListRequest();
        }
        
        // Either 4-port ATM card is enough, but the ATM capable uplink check must also pass.
        if ((device.hasCardOfType("MalcT3Atm4Port_Card") || device.hasCardOfType("MalcE3Atm4Port_Card"))
        		&& device.isAtmCapableUplinkCard())
        {
        	vpVcPanel = new CZSVpVcCrossConnListPanel(getDialogType(),
        			getContext(), this);
        	tabs.addTab(getResourceString("VpVcCrossConnects"), vpVcPanel);
        
        	vpVcPanel.makeListRequest();
        }
        
        //check the version and device types for "Circuit Emulation Services" tab.
        if(!CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getCardVersion(device)) &&
        		TypeUtils.isMALC(deviceType) && 
        		!TypeUtils.isRaptor100(deviceType) && 
        		!TypeUtils.isRaptor50(deviceType))
        {         
	        if(device.hasCardOfType("MalcT1E1Ces12Port_Card"))
	        {
		        cesVCPanel = new CZSCrossConnListPanel("CESVcCrossConnects",
		        		getDialogType(), getContext(), this);
		        tabs.addTab(getResourceString("CESVcCrossConnects"), cesVCPanel);		        
		        cesVCPanel.makeListRequest();
	        }
        }
        
        // With BorderLayout, adding without a constraint places the tabs in the center, so they
        // fill the panel.
        panel.add(tabs);
        return panel;
    }

    
    /**
     * Each panel's current filter is updated with the user's query map, and the list is then
     * requested again. putAll overwrites matching keys and keeps the rest. For example, a user map
     * of {name: "x"} replaces only the name entry already in the panel's filter.
     */
    public void applyFilter(BaseFilter vcUserFilter)
    {
        BaseFilter vcUpdatedFilter = vcPanel.getFilter();
        vcUpdatedFilter.getQueryMap().putAll(vcUserFilter.getQueryMap());
        vcPanel.makeListRequest(vcUpdatedFilter);
        
        // The VP panel gets renamed keys. The high and low VCI entries have no VP counterpart, so
        // they are dropped for this tab.
        if(vpPanel != null)
        {
	        BaseFilter vpUpdatedFilter = vpPanel.getFilter();
	        vpUpdatedFilter.getQueryMap().putAll(
	        	createVpCrossConnectFilter(vcUserFilter).getQueryMap());
	        vpPanel.makeListRequest(vpUpdatedFilter);
        }
        
        // The CES panel takes the VC keys unchanged, because it uses the same list panel class as
        // the VC tab.
        if(cesVCPanel != null)
        {
	        BaseFilter cesVCUpdatedFilter = cesVCPanel.getFilter();
	        cesVCUpdatedFilter.getQueryMap().putAll(vcUserFilter.getQueryMap());
	        cesVCPanel.makeListRequest(cesVCUpdatedFilter);
        }
    }
    
    protected CZFWBaseObject getActualParent()
    {
        return getContext().getSelection(0);
    }    

    
    /**
     * Lays out two columns of filter fields. Each attribute is keyed by the query-map name that
     * applyFilter later merges, and that getVpAttrName translates for the VP tab.
     */
    protected void initializeFilterPanel(CZFWBaseFilterPanel panel)
    {
        CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);

        CZFWTextField    name  = new CZFWTextField(24, 50);
        CZFWTextAttribute   ta = new CZFWTextAttribute(new ZString("name"), name, "",
            getResourceString("Name"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("Name"), false), name, 3);
        panel.addFilterAttribute(ta);

        // The combo box offers the resource strings for 1 and 2, plus an entry with an empty label
        // under key 1000.
        Hashtable status = new Hashtable();
        status.put(new Integer(1), getResourceString("Up"));
        status.put(new Integer(2), getResourceString("Down"));
        status.put(new Integer(1000), "");
        CZFWComboBox fabricAtt = new CZFWComboBox(status);
        CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(
            new ZInteger("vcCrossConnAdminStatus"), fabricAtt, "", null);
        nlayout.addAttribute(new CZFWLabel(getResourceString("AdminStatus"),
            false), fabricAtt, 3);
        panel.addFilterAttribute(cbAttr);


        CZFWNumericTextField num  = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("vcCrossConnHighVpi"), num, "",
            "");
        nlayout.addAttribute(new CZFWLabel(getResourceString("HighVPI"), false), num);
        panel.addFilterAttribute(ta);
        // Empties the numeric field after it is bound, so the filter starts with no value in it.
        num.setText("");

        num  = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("vcCrossConnHighVci"), num, "",
            getResourceString("HighVCI"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("HighVCI"), false), num);
        panel.addFilterAttribute(ta);
        num.setText("");

        // Second Column
        nlayout.nextColumn();

        num  = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("vcCrossConnLowVpi"), num, "",
            getResourceString("LowVPI"));
        nlayout.addAttribute(ta.getAttributeLabel(), num);
        panel.addFilterAttribute(ta);
        num.setText("");

        num  = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("vcCrossConnLowVci"), num, "",
            getResourceString("LowVCI"));
        nlayout.addAttribute(ta.getAttributeLabel(), num);
        panel.addFilterAttribute(ta);
        num.setText("");

        // The filter button goes after the last field in the second column.
        nlayout.addComponent(panel.getFilterButton(), 5, 3);
        // A minimum width of 0 lets the panel shrink horizontally while its height stays at 130.
        panel.setMinimumSize(new Dimension(0,130));
        panel.setPreferredSize(new Dimension(500,130));
    }

    protected String getTitleString()
    {
        return getResourceString("ConfigureCrossConnects");
    }

    protected String getHelpID()
    {
        return "ConfigConfigATMVcCrossConn";
    }


    /**
     * Method provided simply as a means of testing graphics
     */
    public static void main(String[] args)
    {
        CZSCrossConnListDialog dlg = new CZSCrossConnListDialog(null, new JFrame(), CZFWBaseDialog.ADD);
    }
    
    /**
     * Builds a VP Cross Connect filter from a vcCrossConnectFilter.
     */
    private BaseFilter createVpCrossConnectFilter(BaseFilter vcFilter)
    {
    	BaseFilter vpFilter = new BaseFilter(vcFilter.getType());
    	Map map = vcFilter.getQueryMap();
    	Iterator i = map.entrySet().iterator();
    	while(i.hasNext())
    	{
    		Map.Entry entry = (Map.Entry)i.next();
    		// Keys are compared through toString(), so a null key would throw here.
    		String vpAttrName = getVpAttrName(entry.getKey().toString());
    		if(vpAttrName != null)
    		{
    			vpFilter.getQueryMap().put(vpAttrName, entry.getValue());
    		}
    	}
    	
    	return vpFilter;
    }
    
    /**
     * Maps a VC cross connect filter attribute to its VP counterpart, or null if there is none.
     */
    private String getVpAttrName(String vcAttrName)
    {
    	String vpAttrName = null;

    	if(vcAttrName.equals("name"))
    	{
    		vpAttrName = "name";
    	}
    	else if(vcAttrName.equals("vcCrossConnAdminStatus"))
    	{
    		vpAttrName = "adminStatus";
    	}
    	else if(vcAttrName.equals("vcCrossConnHighVpi"))
    	{
    		vpAttrName = "highVpi";
    	}
    	else if(vcAttrName.equals("vcCrossConnLowVpi"))
    	{
    		vpAttrName = "lowVpi";
    	}

    	return vpAttrName;
    }
    
    
    
    /**
     * Stores the given Vector reference itself, so later changes by the caller show through the
     * getter.
     */
    public void setCellReplayProxyCCs(Vector vec)
    {
    	cellrelayProxyCCs = vec;
    }
    
    /**
     * Returns null until the setter has been called.
     */
    public Vector getCellReplayProxyCCs()
    {
    	return cellrelayProxyCCs;
    }
    
    private Vector cellrelayProxyCCs = null;
    
}
