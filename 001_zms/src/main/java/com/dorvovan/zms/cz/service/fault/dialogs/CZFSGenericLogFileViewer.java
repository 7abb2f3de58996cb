/*
 * Lets the user browse server-side history logs of the kind named by fileType. On construction it
 * asks the admin service for the list of log names. update fills the combo box with them and
 * selects the last one. Picking a name only records it in filename. Update, Refresh, Back and
 * Forward call refreshPanel, which builds an HTTP URL from the fault service location and reads
 * the whole log into the text area that export and print use. Back and Forward are enabled
 * according to where the selected index lies in the list.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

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

public class CZFSGenericLogFileViewer extends CZFWSimpleDlg 
	implements ActionListener, CZSServiceResponseListener { 
	
	protected CZFWTextDataCollector collector;

	protected JTextArea area;
	protected JButton backBtn;
	protected JButton forwardBtn;
	
	protected String filename;
	protected String urlStr;
	protected String allStr;
	/**
	 * Backs the combo box model. update appends server names to it, and the arrow handlers compare
	 * indices with its size.
	 */
	protected Vector selectList;
	protected JComboBox box;
	

	String fileType; // "TrapHistory", "TrapForwardHistory" or "AlarmForwardHistory"
	
	
	/**
	 * fileType chooses the dialog name passed up, the title resource key, the list request and the
	 * log URL path. For example, TrapHistory gives the name TrapHistoryViewer and the title key
	 * TrapHistoryDialogTitle.
	 */
	public CZFSGenericLogFileViewer(JFrame frame, String fileType) {
		super(frame, null, false,
				 fileType + "Viewer" );
		this.fileType = fileType;
		makeADSRequest();
		setTitle( getTitleString() );
		setSize(780, 500);
	}

	protected JPanel createTopPanel() {
		JPanel panel = new JPanel();
		panel.setLayout( new BoxLayout(panel,BoxLayout.X_AXIS) );

		String back = 
			CZRResBundle.getString( "com.dorvovan.zms.cz.service.fault.",
				"properties.genericLogFile", "Back" );
		
		String forward = 
			CZRResBundle.getString( "com.dorvovan.zms.cz.service.fault.",
				"properties.genericLogFile", "Forward" );
		
		String selectLog = 
			CZRResBundle.getString( "com.dorvovan.zms.cz.service.fault.",
				"properties.genericLogFile", "SelectLog" );
		
		String update = 
			CZRResBundle.getString( "com.dorvovan.zms.cz.service.fault.",
				"properties.genericLogFile", "Update" );

		panel.add( new JLabel( selectLog ) );
		panel.add( Box.createHorizontalStrut(2) );

		// Empty until the admin service answers; update fills it.
		selectList = new Vector();
		box = new JComboBox(selectList);
		box.addActionListener( new CBoxHandler() );
		panel.add( box );
		panel.add( Box.createHorizontalStrut(4) );

		JButton updateBtn = new JButton( update );
		updateBtn.addActionListener( new UpdateBtnHandler() );
		panel.add( updateBtn );
		panel.add( Box.createHorizontalStrut(4) );

		area = new JTextArea();
		// The collector wraps the text area, so export and print act on whatever log text
		// refreshPanel last loaded.
		collector = new CZFWTextDataCollector(area, this);

		// Export Button
		JButton exportBtn = new JButton(collector.getDataExportAction(this));
		panel.add( exportBtn );
		panel.add( Box.createHorizontalStrut(4) );

		// Print Button
		JButton printBtn =
			new JButton(collector.getPrintAction(this,
				CZFWDataCollector.PRINT));
		panel.add( printBtn );
		panel.add( Box.createHorizontalStrut(4) );

		backBtn = new JButton( 
					CZRImageLoader.getImageIcon(
					"com/dorvovan/zms/cz/resources/images/","back.gif") );
		backBtn.addActionListener( new BackBtnHandler() );
		// Both arrows start disabled; CBoxHandler enables them once an entry is selected.
		backBtn.setEnabled( false );
		backBtn.setToolTipText( back );
		panel.add( backBtn );	

		panel.add( Box.createHorizontalStrut(2) );
		
		forwardBtn = new JButton( 
					CZRImageLoader.getImageIcon(
					"com/dorvovan/zms/cz/resources/images/","forward.gif") );
		forwardBtn.addActionListener( new ForwardBtnHandler() );
		forwardBtn.setEnabled( false );
		forwardBtn.setToolTipText( forward );
		panel.add( forwardBtn );	

		return panel;
	}



	protected JPanel createContextPanel() {

		JPanel mainPanel = new JPanel();
		mainPanel.setBorder( new EmptyBorder(10,10,10,10) );
		mainPanel.setLayout( new BorderLayout() );
		mainPanel.add( createCenterComponent(), BorderLayout.CENTER );
		return mainPanel;
	}




	protected JComponent createCenterComponent() {
		area.setEditable( false );
		JScrollPane scrollPane = 
			new JScrollPane(area, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return scrollPane;
	}





	/**
	 * For fileType TrapForwardHistory, the title is the framework prefix, a space, then the value
	 * of the TrapForwardHistoryDialogTitle key.
	 */
	protected String getTitleString() {
		StringBuffer buf = new StringBuffer( 64 );
		buf.append(
			CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",
			"properties.framework", "Dialog_Title_Prefix" ) );
		buf.append(" ");
		buf.append( 
		  CZRResBundle.getString(
		  	"com.dorvovan.zms.cz.service.fault.", 
		  	"properties.genericLogFile", 
		  	fileType + "DialogTitle" ) );
		return buf.toString();
	}






	/**
	 * Keeps Refresh and Close and removes the Help button by its command name.
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet buttonSet = 
			new CZFWRefreshCloseButtonSet( this, getHelpID() );
		buttonSet.removeButton( "CZFWStdBtn-Help" );
		return buttonSet;
	}


    // Builds the log URL for the given log name depending on the file type
	private void createURL( String logName )
	{
		// Drops the service location's first two characters and puts "http" in front of the rest.
		// For TrapHistory and log a.log the result is that base plus /TrapLog?logname=a.log. Any
		// other fileType gets no path, and the log name is appended without URL encoding.
		String serverName = CZUser.instance.getServiceLocation("FaultService");
		StringBuffer buf = new StringBuffer();
		buf.append( "http" ).append ( serverName.substring( 2 ) );
		if( fileType.equals( "TrapHistory" ) )
		{
			buf.append( "/TrapLog?logname=" ).append( logName );
		}
		else if( fileType.equals( "TrapForwardHistory" ) )
		{
			buf.append( "/TrapForwardLog?logname=" ).append( logName );
		}
		else if( fileType.equals( "AlarmForwardHistory" ) )
		{     
			buf.append( "/AlarmForwardLog?logname=" ).append( logName );
		}
		urlStr = buf.toString();
	}
    
    	
	/**
	 * Does nothing until filename is set. Clears the area only after the connection yields a
	 * stream, then copies the response line by line, ending each line with a newline, and names
	 * the export file after the log. Any failure is only printed to standard error. The area then
	 * keeps its old text if the connection failed, or holds part of the log if reading stopped
	 * midway.
	 */
	private void refreshPanel()
	{
		try
		{
			if( filename != null )
			{
				createURL( filename );

				URL url = new URL( urlStr );
				URLConnection con = url.openConnection();
				BufferedReader in = 
					new BufferedReader( 
						new InputStreamReader(
							con.getInputStream() ) );
				String s;
				area.setText( "" );
				while((s = in.readLine())!=null)
				{
					area.append( s );
					area.append( "\n" );
				}
				in.close();
				collector.setDefaultFileName ( filename );
			}
		}
		catch( Exception e )
		{
			System.err.println( e.getMessage() );
		}
	}

	


	/**
	 * Maps fileType to the matching list request; an unknown type sends request type 0. The answer
	 * arrives through update because this dialog is passed as the listener.
	 */
	protected void makeADSRequest() {
		// Create service request
		CZSServiceRequest request = 
			new CZSServiceRequest(
				null, "AdminService");

		byte reqType = 0;
		if ( fileType.equals( "TrapHistory" ) ) {
			reqType = ZMSRequestTypes.ADS_LIST_TRAP_LOGS;
		} 
		else if ( fileType.equals( "TrapForwardHistory" ) ) 
		{     
			reqType = ZMSRequestTypes.ADS_LIST_TRAP_FORWARD_LOGS;
		}
		else if ( fileType.equals( "AlarmForwardHistory" ) ) 
		{     
			reqType = ZMSRequestTypes.ADS_LIST_ALARM_FORWARD_LOGS;
		}

		CZSAdminService.instance().makeRequest(request, this, reqType);
	}


	/**
	 * Reads the first response element as a file list and appends its names to selectList. The
	 * index comes from the new list's size, so it matches the last entry only when the box started
	 * empty. Selecting it runs CBoxHandler: with three names, index 2 is chosen, Back turns on and
	 * Forward stays off. No log is loaded yet. A missing element, data or list leaves the box
	 * unchanged.
	 */
	public void update( CZSServiceResponse serviceResponse ) {
		BaseResponse rsp = serviceResponse.getResponse();
		BaseResponseElement elem = rsp.getResponseElement( new Integer(0) );
		if (elem != null) {
			ADSFileListData data = (ADSFileListData)elem.getObject();
			if (data != null) {
			
				Vector list = data.getFilenameList();
				if(list != null)
				{
					selectList.addAll(list);
					box.setSelectedIndex( list.size()-1 );
				}
			}
		}
	}





	/**
	 * Handles only the standard Close and Refresh commands; any other command is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton) e.getSource();
		String command = e.getActionCommand();
		if ( command.compareTo("CZFWStdBtn-Close") == 0 ) {
			closeWasChosen();
		} else if (
			command.compareTo("CZFWStdBtn-Refresh")==0){
				refreshWasChosen();
		}
	}











	public void closeWasChosen() {
		dispose();
	}



	protected void refreshWasChosen() {
		refreshPanel();
	}



	/**
	 * Records the chosen name and sets the arrows from its position. The first entry disables Back
	 * and enables Forward if more entries follow; a middle entry enables both; the last disables
	 * Forward. With a single entry, index 0 equals max, so only the first branch runs and Forward
	 * keeps its previous state.
	 */
	class CBoxHandler implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			filename = (String )box.getSelectedItem();
			int index = box.getSelectedIndex();
			int max = selectList.size()-1;
			if( 0 == index )
			{
				backBtn.setEnabled( false );
				if(index < max)
					forwardBtn.setEnabled( true );
			}
			else if( index < max )
			{
				backBtn.setEnabled( true );
				forwardBtn.setEnabled( true );
			}
			else if( max == index )
			{
				backBtn.setEnabled( true );
				forwardBtn.setEnabled( false );
			}
		}
	}


	class UpdateBtnHandler implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			refreshPanel();
		}
	}

	/**
	 * Moves one entry toward the start and loads it. The selection change also runs CBoxHandler,
	 * which sets both arrows for the new position. At index 0 this handler only disables itself.
	 */
	class BackBtnHandler implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			int index = box.getSelectedIndex();
			if( index > 0)
			{
				box.setSelectedIndex( index - 1 );
				filename = (String )box.getSelectedItem();
				forwardBtn.setEnabled( true );
				refreshPanel();
			}
			else
			{
				backBtn.setEnabled( false );
			}
		}
	}

	/**
	 * Mirror of Back: moves one entry toward the end and loads it. At the last entry it only
	 * disables itself.
	 */
	class ForwardBtnHandler implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			int index = box.getSelectedIndex();
			if( index < selectList.size()-1 )
			{
				box.setSelectedIndex( index + 1 );
				filename = (String )box.getSelectedItem();
				backBtn.setEnabled( true );
				refreshPanel();
			}
			else
			{
				forwardBtn.setEnabled( false );
			}
		}
	}
}
