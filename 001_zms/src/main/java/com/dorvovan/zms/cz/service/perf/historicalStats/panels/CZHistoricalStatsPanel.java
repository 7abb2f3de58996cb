/*
 * Shows historical bulk statistics for one node of the selected device: a filter area on top
 * (collection status text, node picker, time range, Apply and Reset) above a split pane with a
 * statistics checkbox tree on the left and a graph on the right. Construction lays out the
 * components and then fetches the device's bulk stats configuration, whose callback sets the
 * status text, keeps the FTP directory path, or disables both buttons. Apply builds
 * PSHistoricalBulkData requests from the chosen node and time range and sends them to the
 * performance service. update receives the reply, rebuilds the tree from the returned value map
 * and redraws the graph. Checking or unchecking a tree node sets the enabled value of the matching
 * key in that same map to 1 or 2 and redraws the graph.
 */
package com.dorvovan.zms.cz.service.perf.historicalStats.panels;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BulkStatsConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSBulkStatsConfigData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.historicalStats.CZHistoricalStatsDialog;
import com.dorvovan.zms.cz.service.perf.historicalStats.CZStatsTreeSelectionField;
import com.dorvovan.zms.ps.PsData.PSHistoricalBulkData;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class CZHistoricalStatsPanel extends CZFWBasePanel implements CZFWCheckBoxNodeListener, CZSServiceResponseListener
{
    public CZHistoricalStatsPanel(CZFWContext context, CZHistoricalStatsDialog container)
    {
        this.context = context;
        this.container = container;

        // Layout must come first, because the configuration callback writes to collectionLabel,
        // applyBtn and resetBtn, which the layout creates.
        layoutComponents();
        retrieveHistoricalStatsConfig();
    }
    private void processCollectionLabel(CSBulkStatsConfigData data)
    {
    	// A value of 1 means collection is on. With any other value ftpDirPath stays null, so
    	// later requests carry a null path, and both buttons are disabled.
    	int collection = data.getCollectionEnabled().getCurrentValue(); 
    	if(collection == 1)
        {
    		collectionLabel.setText("Historical Stats Collection is enabled at the Device.");
    		ftpDirPath = data.getFtpDirPath().getCurrentValue();
    	}
    	else
    	{
    		collectionLabel.setText("Bulk Stats Collection is disabled on the device and the Historical statistics shown here will be collected " +
			"when Bulk Stats Collection is enabled. \nTo enable Bulk Stats Collection, invoke the device modify dialog and " +
			"edit the Bulk Stats Configuration panel.");
    		applyBtn.setEnabled(false);
    		resetBtn.setEnabled(false);
    	}
    	
    }
    private void retrieveHistoricalStatsConfig(){
    	// Assumes the first selection's handle is a DeviceHandle; any other handle type makes the
    	// cast throw.
    	DeviceHandle h = (DeviceHandle) context.getSelection(0).getHandle();
    	CZSGetDelegate getDelegate = new CZSGetDelegate(new BulkStatsConfigHandle(h, h.getGroup(), 1));
    	
    	
        getDelegate.addNotificationListener(new CZFWNotifyListener()
            {
                // Called with the fetched configuration object, which must be
                // CSBulkStatsConfigData for the cast to succeed.
                public void notify(Object obj)
                {
                	CSBulkStatsConfigData data = (CSBulkStatsConfigData) obj;
                    processCollectionLabel(data);
                }
            });

        
        getDelegate.setRequestContainer(container);
        getDelegate.get();
       
    }
    protected void layoutComponents()
    {
        setLayout(new BorderLayout());

        JPanel topPanel = createStatsFilterPanel();
        topPanel.setBorder(new EtchedBorder());
        bottomPanel = new JPanel();
        bottomPanel.setBorder(new EtchedBorder());
        bottomPanel.setLayout(new BorderLayout());
        treeCheckBoxPanel = new JPanel();
        treeCheckBoxPanel.setLayout(new CardLayout());
        
        // The tree starts empty (root only) until a response arrives; update later swaps in a new
        // panel under the same card name.
        currentCheckboxTree =
    		new CZHistoricalStatsCheckboxTreePanel(new HashMap(), this);
        // The CardLayout holds one card named "currentCheckboxTree"; update removes the old panel
        // before adding its replacement so only one card exists.
        treeCheckBoxPanel.add("currentCheckboxTree", currentCheckboxTree);

        graphPanel = new JPanel();
        graphPanel.setLayout(new CardLayout());
        
        graphView = new CZSHistoricalPerfGraphView();
        graphPanel.add("graphView",graphView);
		

        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,
        		treeCheckBoxPanel, graphPanel);
        splitPane.setOneTouchExpandable(true);
        // Gives the tree side an initial width of 280 pixels; one-touch arrows let the user
        // collapse either side.
        splitPane.setDividerLocation(280);


        splitPane.setDividerSize(9);
        bottomPanel.add(splitPane, BorderLayout.CENTER);

        add(topPanel, BorderLayout.NORTH);
        add(bottomPanel, BorderLayout.CENTER);
    }

    protected JPanel createStatsFilterPanel()
    {
        JPanel mainPanel = new JPanel();
        // Three equal rows: the collection status text, the node picker, and the time range with
        // the buttons.
        mainPanel.setLayout(new GridLayout(3,1,0,0));
        mainPanel.setBorder(BorderFactory.createTitledBorder("Historical Stats"));

        JPanel topPanel = new JPanel(new BorderLayout());
        JPanel contentPanel = new JPanel();
        collectionLabel = new CZFWMultiLineLabel();
        contentPanel.add(collectionLabel);
        topPanel.add(contentPanel,BorderLayout.CENTER);

        JPanel centerPanel = new JPanel(new BorderLayout());
        JPanel portPanel = new JPanel();
        		portPanel.add(new JLabel("Please select a node:"));
        // The picker is built for the context's first object, which must be a CZFWBaseDevice, and
        // it is shown read-only so the node can only be chosen through the picker.
        statsSelectionField = new CZStatsTreeSelectionField((CZHistoricalStatsDialog)container, (CZFWBaseDevice) context.getFirst());
        (statsSelectionField.getTextField()).setEditable(false);
        portPanel.add(statsSelectionField);
        centerPanel.add(portPanel, BorderLayout.WEST);

        JPanel bottomPanel = new JPanel(new BorderLayout());

        JPanel timePanel = new JPanel();
        timePanel.add(new JLabel("Time:(YYYY.MM.DD.HH.MM) From:"));
        // Both time fields are parsed by expectedFormatter, matching the label's
        // year.month.day.hour.minute pattern.
        fromTimeTF = new JTextField();
        timePanel.add(fromTimeTF);
        fromTimeTF.setColumns(15);
        timePanel.add(new JLabel("To:"));
        toTimeTF = new JTextField();
        timePanel.add(toTimeTF);
        toTimeTF.setColumns(15);

        JPanel applyPanel = new JPanel();
        applyBtn = new JButton("Apply");
        applyBtn.addActionListener(new ApplyBtnHandler());
        applyPanel.add(applyBtn);
        resetBtn = new JButton("Reset");
        resetBtn.addActionListener(new ResetBtnHandler());
        applyPanel.add(resetBtn);

        bottomPanel.add(timePanel,BorderLayout.WEST);
        bottomPanel.add(applyPanel,BorderLayout.EAST);

        mainPanel.add(topPanel);
        mainPanel.add(centerPanel);
        mainPanel.add(bottomPanel);
        return mainPanel;
    }
    public void getHistoricalStatsData(){
    	
    	Vector psDataList = new Vector();
    	CZSServiceRequest request = null;

    	// Only the first selected object is used, and its data must be a CSEntityData.
    	Vector selStatsList = statsSelectionField.getSelectedObjects();
    	// With no selection nothing is sent.
    	if(selStatsList != null)
    	{
	    	CSEntityData nodeData = (CSEntityData)((CZFWBaseObject)selStatsList.elementAt(0)).getData();
	    	// Physical entities are keyed by interface index; IP SLA static paths below are keyed
	    	// by action index, rd index and target address instead.
	    	if(nodeData instanceof CSPhysicalData)
	    	{
	    		EntityHandle handle = nodeData.getEntityHandle();
	    		PSHistoricalBulkData psData = new PSHistoricalBulkData(handle, new Hashtable());
	    		CSDeviceData deviceData = (CSDeviceData) ((CZFWBaseDevice)context.getFirst()).getData();
	    		psData.setDeviceIP(deviceData.getIpString());
	    		// A range is attached only when both fields are non-empty. Both parses finish
	    		// before either setter runs, so if either parse fails neither time is set and the
	    		// request goes out without a range.
	    		if(fromTimeTF.getText().length() > 0 && toTimeTF.getText().length() > 0)
	    		{
	    			try {
						Date fromDate = expectedFormatter.parse(fromTimeTF.getText());
	    				Date toDate = expectedFormatter.parse(toTimeTF.getText());
	    				psData.setStartTime(fromDate);
	    				psData.setEndTime(toDate);
					} catch (ParseException e) {
						// ignore
					}
	    		}
		    			
	    		psData.setFtpDirPath(ftpDirPath);
	    		// Takes "ifIndex" first, then "logicalIfIndex", otherwise 0; a non-numeric
	    		// attribute throws NumberFormatException from parseInt.
	    		int ifIndex = 0;
	    		if(nodeData.getAttrValue("ifIndex") != null)
	    			ifIndex = Integer.parseInt(nodeData.getAttrValue("ifIndex"));
	    		else if(nodeData.getAttrValue("logicalIfIndex") != null)
	    			ifIndex = Integer.parseInt(nodeData.getAttrValue("logicalIfIndex"));
	    		
	    		psData.setIfIndex(ifIndex);
	    		psData.setIfName(nodeData.getName().getCurrentValue());
	    		psDataList.add(psData);
		    }
		    else if(nodeData instanceof CSIpSlaStaticPathData)
		    {
		    	CSIpSlaStaticPathData statsData = (CSIpSlaStaticPathData)nodeData;
		    	IpSlaStaticPathHandle handle = (IpSlaStaticPathHandle)nodeData.getEntityHandle();
		    	// The path data stores these indexes as strings, so they are parsed to ints;
		    	// non-numeric text throws NumberFormatException.
		    	handle.setActionIndex(Integer.parseInt(statsData.getActionIndex()));
		    	handle.setRdIndex(Integer.parseInt(statsData.getRdIndex()));
		    	// The target address string is loaded into a ZIPAddress so it can be turned into
		    	// the int used as the handle id.
		    	ZIPAddress targetIP = new ZIPAddress("targetIP");
		    	targetIP.setCurrentValue(statsData.getTargetIP());
		    	handle.setHandleId(targetIP.getCurrentValueAsInt());
		    	PSHistoricalBulkData psData = new PSHistoricalBulkData(handle, new Hashtable());
		    	CSDeviceData deviceData = (CSDeviceData) ((CZFWBaseDevice)context.getFirst()).getData();
	    		psData.setDeviceIP(deviceData.getIpString());
	    		if(fromTimeTF.getText().length() > 0 && toTimeTF.getText().length() > 0)
	    		{
	    			try 
	    			{
	    				Date fromDate = expectedFormatter.parse(fromTimeTF.getText());
	    				Date toDate = expectedFormatter.parse(toTimeTF.getText());
	    				psData.setStartTime(fromDate);
						psData.setEndTime(toDate);
					} 
	    			catch (ParseException e) 
					{
						
					}
				}
		    	psData.setFtpDirPath(ftpDirPath);
		    	
		    	// Unlike the physical branch, no interface index or name is set for an IP SLA
		    	// path.
		    	psDataList.add(psData);
		    }
	    	if(psDataList.size() > 0)
	    	{
	    		request = new CZSServiceRequest(psDataList);
	    	}
	    	// Passing this as the listener means the reply comes back through update.
	    	CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_HISTORICAL_STATS);
        }
    	
    	
    }
    public void update(CZSServiceResponse response)
    {   
    	// Only the first data item of the response is used; a null item leaves the tree and graph
    	// unchanged.
    	historicalBulkData = (PSHistoricalBulkData)response.getData(0);
    	if(historicalBulkData != null)
    	{
    		HashMap hValues = historicalBulkData.getHistoricalValues();
    		
            // A non-empty map replaces the tree with one built from its keys and hands the same
            // map to the graph.
            if(hValues.size() > 0)
    		{	
	    		treeCheckBoxPanel.remove(currentCheckboxTree);
	    		currentCheckboxTree = new CZHistoricalStatsCheckboxTreePanel(hValues, this);
	    		treeCheckBoxPanel.add("currentCheckboxTree", currentCheckboxTree);
	            currentCheckboxTree.setVisible(true);
	            // validate is needed after swapping the child so the CardLayout lays out and shows
	            // the new tree.
	            treeCheckBoxPanel.validate();
	            updateGraphTableValues(hValues);
    		}
    		else
    		{
    			// clear the tree and tell the user why no data came back
    			treeCheckBoxPanel.remove(currentCheckboxTree);
	    		// With no values the tree is reset to root only, but historicalBulkData still
	    		// holds the empty reply, so later node events read an empty map.
	    		currentCheckboxTree = new CZHistoricalStatsCheckboxTreePanel(new HashMap(), this);
	    		treeCheckBoxPanel.add("currentCheckboxTree", currentCheckboxTree);
	            currentCheckboxTree.setVisible(true);
	            treeCheckBoxPanel.validate();
	            historicalBulkData.getHandle().getTypeAsString(); 
                // The handle's type string picks which help text is shown: IP SLA static path
                // setup, or port bulk stats setup.
                if(historicalBulkData.getHandle().getTypeAsString().equals("IpSlaStaticPath"))
                {
                     CZFWOptionDialog.showInfo(new JFrame(), "1. Please check if IP SLA global profile has been enabled on device. \n"+
                     "2. Ensure that admin-state is enabled for corresponding static path profile of this node." + 
                     "\nIf Yes, Bulk Stats Collection is not set on this IP SLA node and the Historical statistics shown here will be collected " +
                    "when Bulk Stats Collection is enabled. \nTo enable Bulk Stats Collection, invoke the device Manage Bulk Statistics... dialog and " +
                    "set stats to collect on this IP SLA node.");
                }
                else{
	    			CZFWOptionDialog.showInfo(new JFrame(), "Bulk Stats Collection is not set on this port and the Historical statistics shown here will be collected " +
                    "when Bulk Stats Collection is enabled. \nTo enable Bulk Stats Collection, invoke the device Manage Bulk Statistics... dialog and " +
                    "set stats to collect on this port.");
                    }
	    	}
    	}
    	
    }

    /**
     * Pushes the given values and the current time range to the graph view.
     */
    protected void updateGraphTableValues(HashMap hValues)
    {
    	// The graph gets the same map instance that nodeSelected and nodeUnselected change, so
    	// each redraw reflects the current enabled values.
    	graphView.setAttributes(hValues);
    	
    	// The range comes from the reply object, not from the text fields.
    	graphView.setStartTime(historicalBulkData.getStartTime());
    	graphView.setEndTime(historicalBulkData.getEndTime());
    	
    	graphView.updateDataModel();
    }
    protected void resetFilter()
    {
    	// Only the filter inputs are cleared; the tree, graph and last reply remain as they were.
    	statsSelectionField.setText("");
    	fromTimeTF.setText("");
    	toTimeTF.setText("");
    }
 /**
 * Handle notification.
 */
    public void nodeSelected(String name, Object data)
    {
    	// Relies on historicalBulkData having been set by update; the tree has nodes with data
    	// only after a reply has populated it.
    	StatsAttrInfo treeStatsInfo = (StatsAttrInfo) data;
    	HashMap hValues = historicalBulkData.getHistoricalValues();
    	Iterator iter = hValues.keySet().iterator();
        while(iter.hasNext())
        {
        	StatsAttrInfo statsInfo = (StatsAttrInfo)iter.next();
        	if(treeStatsInfo.getAttrName().equals(statsInfo.getAttrName()))
        	{
        		// 1 marks the statistic enabled, the same value the tree panel reads as checked.
        		statsInfo.setStatsEnabled(1);
        	}
        }
        updateGraphTableValues(hValues);
    }

    public void nodeUnselected(String name, Object data)
    {
        StatsAttrInfo treeStatsInfo = (StatsAttrInfo) data;
    	HashMap hValues = historicalBulkData.getHistoricalValues();
    	Iterator iter = hValues.keySet().iterator();
        while(iter.hasNext())
        {
        	StatsAttrInfo statsInfo = (StatsAttrInfo)iter.next();
        	if(treeStatsInfo.getAttrName().equals(statsInfo.getAttrName()))
        	{
        		// 2 marks it disabled; the tree panel treats any value other than 1 as unchecked.
        		statsInfo.setStatsEnabled(2);
        	}
        }
        updateGraphTableValues(hValues);
    }
    class ApplyBtnHandler implements ActionListener
    {
    	public void actionPerformed(java.awt.event.ActionEvent e)
        {
    		getHistoricalStatsData();
        }
    }
    class ResetBtnHandler implements ActionListener
    {
    	public void actionPerformed(java.awt.event.ActionEvent e)
        {
    		resetFilter();
        }
    }
    /**
     * These placeholder buttons are replaced in createStatsFilterPanel, which is where the
     * listeners are attached.
     */
    JButton applyBtn = new JButton();
    JButton resetBtn = new JButton();
	protected CZFWContext context;
    protected CZFWPanelContainer container;
    protected PSHistoricalBulkData historicalBulkData; 
    private JPanel treeCheckBoxPanel;
    private JPanel graphPanel;
    private JTextField fromTimeTF;
    private JTextField toTimeTF;
    private CZFWMultiLineLabel collectionLabel;
    private CZStatsTreeSelectionField statsSelectionField;
    private CZHistoricalStatsCheckboxTreePanel currentCheckboxTree;
    CZSHistoricalPerfGraphView graphView;
    private String ftpDirPath;
    JPanel bottomPanel;
    /**
     * Dots are quoted literals, so input must look like yyyy.MM.dd.HH.mm with 24-hour hours;
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing.
     */
    SimpleDateFormat expectedFormatter = new SimpleDateFormat("yyyy'.'MM'.'dd'.'HH'.'mm");
    
   
}
