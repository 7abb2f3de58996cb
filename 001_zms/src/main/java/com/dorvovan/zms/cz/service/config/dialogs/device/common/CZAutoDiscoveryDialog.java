/*
 * Builds an add-only dialog that gathers auto-discovery settings and sends them as one
 * CSAutoDiscoveryData request. Its content stacks the discovery panel above a schedule pane, which
 * holds an Immediate/Schedule radio group and a time field that is enabled only while Schedule is
 * selected. When the add button, relabelled here, is chosen, addWasChosen validates the panel and
 * extracts the form into fresh data. It then clones that data, stamps the clone with a schedule
 * time in milliseconds and hands it to a CZSAddDelegate, whose listener reports success or
 * failure. getSchedulePane creates rb, tf and expectedFormatter, so createPanel must run before
 * addWasChosen.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AutoDiscoveryHandle;
import com.dorvovan.zms.cs.CsData.CSAutoDiscoveryData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZAutoDiscoveryPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class CZAutoDiscoveryDialog extends CZSimpleConfigDialog
{
    public static final String CLASSNAME = "CZAutoDiscoveryDialog";

    private CZFWBasePanel        listPanel;
    private CZAutoDiscoveryPanel autoDiscoveryPanel;

    private JButton              discoverBtn;

    /**
     * Schedule choice keyed "1" for Immediate and "0" for Schedule; both the listener and
     * addWasChosen compare its selected value with those strings.
     */
    CZFWRadioButtonGroup         rb;
    /**
     * Time entry field, enabled only while Schedule is selected; its text is parsed with
     * expectedFormatter.
     */
    CZFWTextField                tf;

    /**
     * Pattern yyyy-MM-dd HH:mm:ss, used both to prefill tf and to parse it back, so the displayed
     * text and the parser always agree.
     */
    private SimpleDateFormat     expectedFormatter;

    //constructor
    @SuppressWarnings("unused")
	public CZAutoDiscoveryDialog(CZFWContext context, JFrame parent)
    {
        // The dialog type is fixed to ADD, so this dialog only ever submits new discovery
        // requests.
        super(context, parent, CZFWBaseDialog.ADD, "properties.device",
                new CZBaseConfigDialog.Preferences(false, false, false, false, true, true));
        setSize(425, 325);
    }
 
    protected String getTitleString()
    {

    	return getDisplayString("AutoDiscovery");
    	
    }

    protected String getHelpID()
    {
        return "AutoDiscovery";
    }
    
    public void makeGetRequest()
    {
        // in simple config dialogs, this func can be empty.
        // it it only usefull in complex config dialogs where there migh be several
        // get requests that need to take place 

    }
    
    public BaseData createFakeData()
    {
    	return new CSAutoDiscoveryData();
    }

    protected BaseHandle createHandle()
    {
        return new AutoDiscoveryHandle();
    }
    
    protected CZFWBasePanel createPanel(Map attrList)
    {
        // Instantiate our content panel, and add it to the list handler
    	
    	autoDiscoveryPanel = new CZAutoDiscoveryPanel(attrList, getDialogType(), this);
        // Building the schedule pane also creates rb, tf and expectedFormatter, which addWasChosen
        // depends on.
        JPanel schedulePane = getSchedulePane();
        listPanel = new CZFWBasePanel();
        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
        listPanel.add(autoDiscoveryPanel);
        listPanel.add(Box.createVerticalStrut(4));
        listPanel.add(schedulePane);
        
        // Only the discovery panel is registered; the schedule pane's values are read straight
        // from rb and tf in addWasChosen.
        addPanelToInternalStore(autoDiscoveryPanel);
        return listPanel;
    }
    
    public JPanel getSchedulePane()
    {
        JPanel retPane = new JPanel();        
        retPane.setLayout(new BorderLayout());
        Hashtable map = new Hashtable();
        map.put(new Integer(1),"Immediate");
        map.put(new Integer(0),"Schedule:");
        rb = new CZFWRadioButtonGroup(map);
        // Immediate is preselected, which matches tf starting disabled below.
        rb.setValueAsSelected("1");
        rb.addAttributeChangeListener(new RadioButtonGroupListener());
        rb.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel timePane = new JPanel();
        timePane.add(new JLabel("Time: (YYYY-MM-DD HH:MM:SS)"));
        expectedFormatter = new SimpleDateFormat("yyyy'-'MM'-'dd HH:mm:ss");
        // Prefilling with the current time in the same pattern means an untouched field still
        // parses if the user switches to Schedule.
        String currTime = expectedFormatter.format(new Date());        
        tf = new CZFWTextField(currTime);
        timePane.add(tf);
        tf.setColumns(15);
        tf.setEnabled(false);
        retPane.add(rb, BorderLayout.NORTH);
        retPane.add(timePane, BorderLayout.WEST);
        return retPane;
    }
    
    private class RadioButtonGroupListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent e)
        {
            // Any selection other than "1" (Immediate) enables the time field.
            if(rb.getSelectedValue().equals(Integer.toString(1)))
            {
                tf.setEnabled(false);
            }
            else
            {
                tf.setEnabled(true);
            }
        }
    }
    
    protected CZFWStandardButtonSet createAddButtonSet(){
    	
    	 CZFWStandardButtonSet buttonSet = super.createAddButtonSet();
         // The reset-default button is dropped from the standard add set.
         buttonSet.removeButton("CZFWStdBtn-ResetDefault");
         
         // Set the button text for discover:
         discoverBtn = buttonSet.getButton("CZFWStdBtn-DlgAdd");
         // Guards against a button set that has no add button, in which case the label is simply
         // left as is.
         if (discoverBtn != null)
         {
        	 discoverBtn.setText(getDisplayString("BtnApply"));
         }
         
         return buttonSet;
    	
    }
    
    protected boolean validateAttrs()
    {
        boolean valid = true;
        // Validation covers the discovery panel only; the time text is checked later by the parse.
        if (!autoDiscoveryPanel.validateAttrs()) {
        	valid = false;
            autoDiscoveryPanel.fireValidationError();
        }
        return valid;
    }
    
    protected void addWasChosen(){
       	
    	if(validateAttrs()){
    		
            CSAutoDiscoveryData reqData = new CSAutoDiscoveryData();
            // data is replaced by a new object with all attributes created before extractData
            // runs. The result is then cloned, so the schedule time is set on the copy.
            data = new CSAutoDiscoveryData();
            data.createAllAttributes();
            extractData();            
            reqData = (CSAutoDiscoveryData)data.clone();
            
            Date schTime = new Date();
            // Defaults to now for Immediate; when "0" (Schedule) is selected, the user's text
            // replaces it.
            String selSchTime = expectedFormatter.format(schTime);
            if(rb.getSelectedValue().equals(Integer.toString(0)))
            {
                selSchTime = tf.getText();
            }
            try
            {
                // The format-then-parse round trip drops milliseconds, so an immediate request
                // carries the current time truncated to whole seconds. SimpleDateFormat is lenient
                // by default, so out-of-range fields such as month 13 roll over instead of
                // failing.
                schTime = expectedFormatter.parse(selSchTime);
            }
            // rare that format at this point won't parse
            catch (ParseException ex)
            {
                // On a parse failure, the message is shown and nothing is sent.
                CZFWOptionDialog.showInfo(new JFrame(), ex.getMessage());
                return;
            }

            // The schedule is stored as milliseconds since the epoch.
            reqData.setSchTime(schTime.getTime());
            
            CZSAddDelegate delegate = new CZSAddDelegate();
            delegate.setRequestContainer(this);
            delegate.setExitOnFailure(false);
            delegate.addNotificationListener(new CZFWNotifyListener() {
                public void notify(Object obj){
                     // A non-null notification object is treated as success, and null as a
                     // creation error.
                     if (obj != null)
                        CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("allSuccessfulNotification"));
                    else
                        CZFWOptionDialog.showInfo(new JFrame(), getDisplayString("createErrorNotification"));                        
                }
            });
            delegate.add((BaseData)reqData);
            
            
    	}
    	else {
    		
    		// If validation fails, the errors are shown and no request is built.
    		popupValidationErrors();
    		
    	}
    	
    	
    }
    
}  // end CZAutoDiscoveryDialog {}
