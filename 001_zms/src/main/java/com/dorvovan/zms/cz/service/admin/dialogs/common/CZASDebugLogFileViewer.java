/*
 * Shows the text of a server debug log picked from a list, in a read-only area that can be
 * exported or printed. On construction an ADS_LIST_DEBUG_LOGS request goes to the admin service.
 * update() then fills the combo box with the returned file names and selects the last one, which
 * through CBoxHandler sets filename and the Back/Forward button states. Text is fetched only when
 * Update, Refresh, Back or Forward runs refreshPanel(), which builds an AuditLog URL from the
 * admin service location and reads it line by line over HTTP. The fields filename, box, selectList
 * and area are the state shared by the handlers and the service callback.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.common;

import com.dorvovan.zms.ads.AdsData.ADSFileListData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.export.CZFWDataCollector;
import com.dorvovan.zms.cz.framework.export.CZFWTextDataCollector;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * This is the Log Viewer dialog. The users may choose which
 * log file to view and they may also export the log file.
 * There are five resources that need to be 
 * implemented: <dl>
 * <dt> <strong>DialogTitle</strong> 
 * <dd> the String for the title.</dl>
 *
 */
public class CZASDebugLogFileViewer extends CZFWSimpleDlg implements ActionListener,CZSServiceResponseListener
{
    /**
     * Wraps the text area for the export and print buttons; refreshPanel sets its default file
     * name to the log being shown.
     */
    protected CZFWTextDataCollector collector;
    protected JTextArea            area;
    protected JButton              backBtn;
    protected JButton              forwardBtn;
    /**
     * Name of the log currently chosen in the combo box; while it is null, refreshPanel does
     * nothing.
     */
    protected String               filename;
    /**
     * Last URL built by createURL, which refreshPanel reads right after building it.
     */
    protected String               urlStr;
    protected String               allStr;
    /**
     * Item list of the combo box; its size gives the last valid index for the Back/Forward checks.
     */
    protected Vector               selectList;
    protected JComboBox            box;
    String fileType;

    /**
     * Constructor.
     * @param  owner <code>JFrame</code>, the parent panel
     * @param fileType  <code>String</code>, the LogType to be viewed
     */
    public CZASDebugLogFileViewer(JFrame owner, String fileType)
    {
        super(owner, null, false, fileType + "Viewer");
		this.fileType = fileType;
		// The log names come back through update(), which adds to selectList and box; both are
		// created in createTopPanel.
		makeADSRequest();
        setTitle(getTitleString());
        setSize(800,600);
    }

    /**
     * Creates the TopPanel.
     *
     * @return  <code>JPanel</code>, the TopPanel
     */
    protected JPanel createTopPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		String back =  CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.debugLog", "Back");
		String forward =  CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.debugLog", "Forward");
		String selectLog =  CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.debugLog", "SelectLog");
		String update = CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.debugLog", "Update");

		panel.add(new JLabel(selectLog));
        panel.add(Box.createHorizontalStrut(2));
		
	    selectList = new Vector();

	    // Choosing an item only updates filename and the arrows through CBoxHandler; it does not
	    // load the log.
	    box = new JComboBox(selectList);
		box.addActionListener(new CBoxHandler());
		panel.add(box);
        panel.add(Box.createHorizontalStrut(4));

		JButton updateBtn = new JButton(update);
		updateBtn.addActionListener(new UpdateBtnHandler());
		panel.add(updateBtn);
		panel.add(Box.createHorizontalStrut(4));

        // createCenterComponent uses this same area and dereferences it, so it must run after this
        // method.
        area = new JTextArea();
	    collector = new CZFWTextDataCollector(area, this);

        JButton exportBtn = new JButton( collector.getDataExportAction(this));
        panel.add(exportBtn);
        panel.add(Box.createHorizontalStrut(4));

        JButton printBtn = new JButton( collector.getPrintAction(this, CZFWDataCollector.PRINT));
        panel.add(printBtn);
        panel.add(Box.createHorizontalStrut(4));
		
        backBtn = new JButton(CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "back.gif"));
        backBtn.addActionListener(new BackBtnHandler());
		// Both arrows start disabled; CBoxHandler enables them once an index is selected.
		backBtn.setEnabled(false);
		backBtn.setToolTipText(back);
        panel.add(backBtn);
        panel.add(Box.createHorizontalStrut(2));
		
        forwardBtn = new JButton(CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "forward.gif"));
        forwardBtn.addActionListener(new ForwardBtnHandler());
		forwardBtn.setEnabled(false);
		forwardBtn.setToolTipText(forward);
        panel.add(forwardBtn);
        return panel;
    }

     /**
     * Creates the ContextPanel.
     *
     * @return  <code>JPanel</code>, dataPanel The JPanel where all the other panels reside
     */
    protected JPanel createContextPanel()
    {
        JPanel mainPanel = new JPanel();
        mainPanel.setBorder ( new EmptyBorder ( 10, 10, 10, 10 ) );
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(createCenterComponent(),"Center");
		return mainPanel;
    }

	/**
	 * Create the main body of this dialog.
	 */
	protected JComponent createCenterComponent()
	{
	    area.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(area,
                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return scrollPane;
	}

    /**
     * Gets the Title String.
     *
     * @return  <code>String</code>, the title of this dialog
     */
    protected String getTitleString()
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.debugLog", "DialogTitle");
    }

    /**
     * Creates the ButtonSet.
     *
     * @return  <code>CZFWStandardButtonSet</code>, the ButtonSet
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
		CZFWStandardButtonSet buttonSet;
        buttonSet = new CZFWRefreshCloseButtonSet(this, getHelpID());
        // Keeps only Refresh and Close, the two commands actionPerformed handles.
        buttonSet.removeButton("CZFWStdBtn-Help");
        return buttonSet;
    }

	private void createURL(String logName)
	{
		String serverName = CZUser.instance.getServiceLocation( "AdminService" );

        StringBuffer buf = new StringBuffer();
        buf.append("http").append(serverName.substring(2));
		buf.append("/AuditLog?logname=").append(logName);

		urlStr = buf.toString();
	}

	/**
	 * Refresh the panel. 
	 * read the file and create after refresh.
	 */
	private void refreshPanel()
	{
		// Any failure (bad URL, connection or read) is only printed to standard error, and the
		// area keeps whatever text was appended before it.
		try{
		
			if(filename != null)		
			{
			    createURL(filename);
			
				URL url = new URL(urlStr);
				URLConnection con = url.openConnection();
				BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

				String s;
				
				// Cleared only after the connection's input stream is opened, so a failed open
				// leaves the previous log on screen.
				area.setText("");
				
				// readLine drops line terminators, so each line is appended again with a newline.
				while((s = in.readLine()) != null){
					area.append(s);
					area.append("\n");
				}
			
				in.close();
				// Export then proposes the log name as the file name.
				collector.setDefaultFileName(filename);
			}
			
		}catch(Exception e){System.err.println(e.getMessage());
		}
	}
    /**
     * make an ADS request.
     */
    protected void makeADSRequest()
    {
        CZSServiceRequest request         = new CZSServiceRequest(null,"AdminService");
		CZSAdminService.instance().makeRequest(request, this, ZMSRequestTypes.ADS_LIST_DEBUG_LOGS);
    }

    /**
     * updates the model data when the CZSServiceResponse is received.
     * 
     * @param response the response from the service
     */
    public void update(CZSServiceResponse response)
    {
		BaseResponse                  rsp;
        BaseResponseElement           elem;

        Vector                        list;
        
        rsp      = response.getResponse();
		// Only element 0 of the response is read, and its object must be ADSFileListData for the
		// cast to succeed.
		elem     = rsp.getResponseElement(new Integer(0));
        if (elem != null) 
        {
            ADSFileListData fileList  = (ADSFileListData) elem.getObject();
            if (fileList != null) {
                list = fileList.getFilenameList();
                if(list != null){
                    // Names are appended, so a second response adds them again after the existing
                    // ones. The last entry is then selected: three names give index 2, which fires
                    // CBoxHandler and leaves Back on and Forward off. An empty list gives index
                    // -1, which clears the selection.
                    selectList.addAll(list);

					// select the last one.
					box.setSelectedIndex(list.size()-1);
					}
			}
        }
    }

    /**
     * Handles the Button Action
     *
     * @param e <code>ActionEvent</code>, the event that has occurred.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only the action command picks the branch; any other command is ignored.
        JButton name = (JButton)e.getSource();
        String str  = e.getActionCommand();
        
        if(str.compareTo("CZFWStdBtn-Close") == 0)
        {
            closeWasChosen();
        }
        else if(str.compareTo("CZFWStdBtn-Refresh") == 0)
        {
            refreshWasChosen();
        }
    }

    /**
     * Close Selected.
     */
    public void closeWasChosen()
    {
        this.dispose();
    }

    /**
     * Refresh.
     */
    protected void refreshWasChosen()
    {
	    refreshPanel();
    }
	
	/**
	 * Keeps the arrows in step with the selected index: Back is off at index 0, Forward is off at
	 * the last index, and both are on in between. With one entry, index 0 equals max, so Back is
	 * turned off and Forward keeps its earlier state.
	 */
	class CBoxHandler implements ActionListener{

		public void actionPerformed(ActionEvent e)
		{
			// A plain combo box choice sets filename here; the log itself is loaded later by
			// Update or Refresh.
			filename = (String)box.getSelectedItem();
			int index = box.getSelectedIndex();
			int max = selectList.size() - 1;

			if(0 == index){ // if select the 0 one.
				backBtn.setEnabled(false);
				if(index < max)
					forwardBtn.setEnabled(true);
			}
			else{
				if(index < max){
					backBtn.setEnabled(true);
					forwardBtn.setEnabled(true);
				}
				else if(max == index){
					backBtn.setEnabled(true);
					forwardBtn.setEnabled(false);
				}
			}
		}
	}

	class UpdateBtnHandler implements ActionListener{

		public void actionPerformed(ActionEvent e)
		{
				refreshPanel();
		}
	}

	/**
	 * setSelectedIndex fires CBoxHandler, which already sets filename and the arrow states; this
	 * handler then loads the newly selected log.
	 */
	class BackBtnHandler implements ActionListener{

		public void actionPerformed(ActionEvent e)
		{
			int index = box.getSelectedIndex();
			
			// At index 0 there is no earlier log, so the button just disables itself.
			if(index > 0){
				box.setSelectedIndex(index-1);
				filename = (String)box.getSelectedItem();
				
				forwardBtn.setEnabled(true);

				refreshPanel();
			}
			else{
				backBtn.setEnabled(false);
			}
		}
	}

	
	/**
	 * Mirror of BackBtnHandler: moves one entry later and loads it, or disables itself at the last
	 * index.
	 */
	class ForwardBtnHandler implements ActionListener{

		public void actionPerformed(ActionEvent e)
		{
			int index = box.getSelectedIndex();
			
			if(index < selectList.size()-1){
				box.setSelectedIndex(index+1);
				filename = (String)box.getSelectedItem();
			
				backBtn.setEnabled(true);
				refreshPanel();
			}
			else{
				forwardBtn.setEnabled(false);
			}
		}
	}
 }
