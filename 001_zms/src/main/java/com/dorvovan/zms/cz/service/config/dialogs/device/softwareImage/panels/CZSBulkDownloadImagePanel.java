/*
 * Builds and manages the settings form for a bulk software image download: load servers, TFTP and
 * local paths, file suffix, auto flash and auto reboot. The constructor lays out every field, then
 * sends an asynchronous file-list request whose FileListListener later fills the remote image
 * combo box on the main thread. The owning dialog calls getBinaryFileNames to load the selectable
 * names, disableNonRelevantFields to switch between the full form and the combo-box form,
 * updateAttributeValues to load stored data, and validateAttrs before use. selBinaryFiles is
 * shared between notify, updateAttributeValues and AutoFlashChangeListener, which reads it to
 * enforce the raw binary rule.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSFileData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWMultiListSelectionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSBulkDownloadImageDialog;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A dialog panel allowing use to configure the software image settings of a
 * Dorvovan device.
 * 
 */
public class CZSBulkDownloadImagePanel extends CZConfigPanel implements CZFWNotifyListener {

	// ---------- Fields ----------

	//For a bundle in com/dorvovan/zms/properties/SoftwareDownload.properties
	private static String fileName = "com.dorvovan.zms.properties.SoftwareDownload";

	/**
	 * Constant used for this classes panel key in the props file
	 */
	private static final String PANEL_NAME_KEY = "DownloadImage"; 

    private CZFWLabel priLoadServerLabel;
	public CZFWIPTextField priLoadServerTF;
    private CZFWLabel secLoadServerLabel;
    public CZFWIPTextField secLoadServerTF;
  
    private CZFWLabel remoteFilePathLabel;
    public CZFWTextField remoteFilePathTF;
    private CZFWLabel tftpDirectoryLabel;
    public CZFWTextField tftpDirectoryTF;
    private CZFWLabel localDirectoryLabel;
    public CZFWTextField localDirectoryTF;
    protected CZFWLabel localFilePathLabel;
    public CZFWTextField localFilePathTF;
    private CZFWLabel fileSuffixLabel;
    public CZFWTextField fileSuffixTF;
	/**
	 * Names offered by the "..." selection dialog; only getBinaryFileNames assigns it, so it is
	 * null until that method runs.
	 */
	public Vector binaryNames;
	/**
	 * Latest file selection, written by notify and updateAttributeValues and read by the auto
	 * flash listener when it looks for a raw binary.
	 */
	public Object[] selBinaryFiles;
	private JButton fileSelButton;
	public CZFWComboBox autoReboot;
	public CZFWCheckBox autoFlash;
	private CZFWLabel autoRebootLabel;
	JLabel bshpFileListLabel;
	/**
	 * Starts empty and is only filled when the file-list response arrives; its visibility is what
	 * validateAttrs uses to pick its rules.
	 */
	public CZFWComboBox bshpImageFileComboBox;
	JPanel fileListPanel;

	// ---------- Constructors ----------
	
	public CZSBulkDownloadImagePanel(Map applicabilities, int op, CZFWPanelContainer parentDialog) {
		super(PANEL_NAME_KEY, "properties.downloadImage", applicabilities, op, parentDialog);
		setBorder(new TitledBorder(""));
		// Layout must run before getFiles, because the list response writes into
		// bshpImageFileComboBox, which addAttrs creates.
		addAttrs();
		getFiles();
	}

	private void getFiles()
	{
		//TODO probably shouldn't hard code the directory here
		BaseFilter filter = new BaseFilter();
		// Builds a list request for files under the path key set below; the result arrives later
		// through FileListListener, not as a return value.
		filter.setType("File");
		CSFileData fileData = new CSFileData();
		fileData.setPath("BSHP_SW_DNLD_DIR");
		
		// Query for files in the bshp file directory
		CZSListServiceRequest listRequest = new CZSListServiceRequest(fileData, filter);
		FileListListener fileListListener = new FileListListener();
		
		// Asks for the callback on the main thread, so FileListListener can update Swing
		// components directly.
		listRequest.setReturnOnMainThread(true);
		CZSListService listService = CZSListService.instance();
		listService.list(listRequest, fileListListener);
	}
	
	/**
	 * Left empty: this panel builds its own components in addAttrs instead of registering
	 * framework attributes.
	 */
	protected void addAttributes() {
	}
	
	protected void addAttrs(){
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		// One GridBagConstraints object is reused for every row; each block sets gridx to 0 for
		// the label, then to 1 for the field, and increments gridy for the next row.
		c.insets = new Insets(5, 5, 0, 5);
		c.gridx = 0;
		c.gridy = 0;

		priLoadServerLabel = new CZFWLabel(getDisplayString("PriLoadServer"), false);
		priLoadServerTF = new CZFWIPTextField();
		// The primary server defaults to the address returned by the inherited getZMSServerIP, and
		// the secondary to 0.0.0.0.
		priLoadServerTF.setText(getZMSServerIP());
		add(priLoadServerLabel, c);
		c.gridx = 1;


		add(priLoadServerTF, c);
		c.gridx = 0;
		c.gridy++;

		secLoadServerLabel = new CZFWLabel(getDisplayString("SecLoadServer"), false);
		secLoadServerTF = new CZFWIPTextField();
		secLoadServerTF.setText("0.0.0.0");
		add(secLoadServerLabel, c);
		c.gridx = 1;
		add(secLoadServerTF, c);
		
		c.gridx = 0;
		c.gridy++;

		tftpDirectoryLabel = new CZFWLabel(getDisplayString("TftpDirectory"), false);
		tftpDirectoryTF = new CZFWTextField(20);

		add(tftpDirectoryLabel, c);
		c.gridx = 1;
		add(tftpDirectoryTF, c);
		
		c.gridx = 0;
		c.gridy++;


		remoteFilePathLabel = new CZFWLabel(getDisplayString("RemoteFilePath"), false);
		remoteFilePathTF = new CZFWTextField(20);
		
		fileSelButton = new JButton("...");

		add(remoteFilePathLabel, c);
		c.gridx = 1;
		add(remoteFilePathTF, c);
		c.gridx = 2;
		add(fileSelButton, c);
		c.gridx = 0;
		c.gridy++;
		
		localDirectoryLabel = new CZFWLabel(getDisplayString("LocalDirectory"), false);
		localDirectoryTF = new CZFWTextField(20);

		add(localDirectoryLabel, c);
		c.gridx = 1;
		add(localDirectoryTF, c);
		
		c.gridx = 0;
		c.gridy++;
		

		localFilePathLabel = new CZFWLabel(getDisplayString("LocalFilePath"),false);
		localFilePathTF = new CZFWTextField(20);
		
		add(localFilePathLabel, c);
		c.gridx = 1;
		add(localFilePathTF, c);
		
		c.gridx = 0;
		c.gridy++;

		fileSuffixLabel = new CZFWLabel(getDisplayString("FileSuffix"), false);
		fileSuffixTF = new CZFWTextField(20);
		
		add(fileSuffixLabel, c);
		c.gridx = 1;
		add(fileSuffixTF, c);
		
		c.gridx = 0;
		c.gridy++;
		
		// Reuses the RemoteFilePath display string with a colon added; this row stays hidden until
		// disableNonRelevantFields is called with 3.
		bshpFileListLabel = new JLabel(getDisplayString("RemoteFilePath") + ":");		
		add(bshpFileListLabel, c);
		bshpFileListLabel.setVisible(false);
		
		Hashtable ht = new Hashtable();
		
		c.gridx = 1;
		
		bshpImageFileComboBox = new CZFWComboBox(ht);
		
		fileListPanel = new JPanel();
		fileListPanel.add(bshpImageFileComboBox,c);
	
		add(fileListPanel,c);
		fileListPanel.setVisible(false);
		
		c.gridx = 0;
		c.gridy++;

		// Built with the values 1 and 2; updateAttributeValues selects 1 when image flash is true
		// and 2 when it is false.
		autoFlash = new CZFWCheckBox(1, 2, getDisplayString("AutoFlash"), getDisplayString("AutoFlash"));
		add(autoFlash, c);
		c.gridy++;
		
		// Keys are the reboot codes as strings ("0", "2", "1"), each mapped to its display text;
		// the listener and updateAttributeValues select entries by these keys.
		Map rebootMap = new HashMap();
		rebootMap.put(String.valueOf(0),this.getDisplayString("noReboot"));
		rebootMap.put(String.valueOf(2),this.getDisplayString("swUpgrade"));
		rebootMap.put(String.valueOf(1),this.getDisplayString("rebootOnly"));

		c.gridx = 0;
		c.gridy++;

		autoRebootLabel = new CZFWLabel(getDisplayString("autoReboot"), false);
		add(autoRebootLabel, c);
		c.gridx = 1;
		
		
		autoReboot = new CZFWComboBox(rebootMap);
		add(autoReboot, c);
		fileSelButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{ 
					fileSelButton_actionPerformed(e); 
				}
			});
		
		// The listener is registered before the default value 2 is set, so if setting the value
		// raises a change event, the else branch runs and autoReboot is set to key 0 and disabled.
		autoFlash.addAttributeChangeListener(new AutoFlashChangeListener());
		
		autoFlash.setValueAsSelected(String.valueOf(2));
	}
	
    public boolean validateAttrs()
    {
    	// Clears errors from any earlier run, then numbers each new error in order starting at 1;
    	// for example, an invalid primary server plus equal server texts gives "1. …" and "2. …".
    	this.clearErrorList();
    	boolean valid = true;
    	
    	String srcFileName = remoteFilePathTF.getText();
    	String destFileName = localFilePathTF.getText();
    	
    	String priLoadServer = priLoadServerTF.getText();
    	String secLoadServer = secLoadServerTF.getText();
    	
    	int i = 1;
    	
    	if(!priLoadServerTF.isTextValid())
    	{
    		addErrorToList((i++) + ". " + getString("Primary_Server_Not_Valid"));
    		valid = false;
    	}
    	
    	if(!secLoadServerTF.isTextValid())
    	{
    		addErrorToList((i++) + ". " + getString("Secondary_Server_Not_Valid"));
    		valid = false;
    	}
    	
    	// Compares the raw texts, so an invalid address that matches the other one is reported
    	// twice: once as invalid and once as a duplicate.
    	if (priLoadServer.equals(secLoadServer))
    	{
    		addErrorToList((i++) + ". " + getString("Both_Servers_Cannot_Be_Same"));
    		valid = false;
    	}
    	
    	if(srcFileName == null || srcFileName.equals(""))
    	{
    		// When the combo box form is showing, an empty remote path is acceptable as long as an
    		// image is chosen in the combo box.
    		if(bshpImageFileComboBox.isVisible())
    		{
    			String bshpFileName =bshpImageFileComboBox.getSelectedValue();
    			if(bshpFileName == null || bshpFileName.equals(""))
    			{
        			addErrorToList((i++) + ". " + getString("Src_FileName_Empty"));
        			valid = false;
    			}
    		}
    		else
    		{
    			addErrorToList((i++) + ". " + getString("Src_FileName_Empty"));
    			valid = false;
    		}
    	}

    	if((destFileName == null || destFileName.equals("")))
    	{
    		// The local file path is only required in the full form; the combo box form hides that
    		// field, so no error is added.
    		if(!bshpImageFileComboBox.isVisible())
    		{
    			addErrorToList((i++) + ". " + getString("Dest_FileName_Empty"));
    			valid = false;
    		}
    	}

    	return valid;
    }
	
    public void getBinaryFileNames(String deviceType)
    {
        ResourceBundle rs = null;
        String listSub = null;
        StringTokenizer token=null;
        
        // Clears the remote path and replaces the list before the lookup, so a failed lookup
        // leaves an empty list and an empty remote path.
        remoteFilePathTF.setText("");
        binaryNames = new Vector();
        
        try{
            rs = ResourceBundle.getBundle(fileName);
            // The device type string is the bundle key; its value is a comma separated list, such
            // as "b.bin,a.bin", which becomes [a.bin, b.bin] after sorting. Tokens are not
            // trimmed, so spaces stay part of a name.
            listSub = rs.getString(deviceType);
                        
            token = new StringTokenizer(listSub, ",");
            String[] tokens = new String[token.countTokens()];
            
            int i=0;
            while (token.hasMoreTokens())
            {
            	tokens[i]  = token.nextToken();
               	i++;
            }            
            
            Arrays.sort(tokens);
 
            for (int index=0; index<tokens.length; index++)
            {
            	binaryNames.add(tokens[index]);
            }
            
        }catch(Exception ex){
        	// a missing bundle or device type leaves the list empty
        }
        return;
    }
       
	/* Disable the fields that are not relevant for BSHP device */
    public void disableNonRelevantFields(int deviceType)
    {
    	// Type 3 switches to the reduced form: only the primary server, auto flash and the image
    	// combo row stay visible. Any other value restores the full form and hides the combo row.
    	if( deviceType == 3 )        
    	{
    		secLoadServerLabel.setVisible(false);
    		secLoadServerTF.setVisible(false);
    		tftpDirectoryLabel.setVisible(false);
    		tftpDirectoryTF.setVisible(false);
    		localDirectoryLabel.setVisible(false);
    		localDirectoryTF.setVisible(false);
    		localFilePathLabel.setVisible(false);
    		localFilePathTF.setVisible(false);
    		fileSuffixLabel.setVisible(false);
    		fileSuffixTF.setVisible(false);
    		autoRebootLabel.setVisible(false);
    		autoReboot.setVisible(false);
    		remoteFilePathLabel.setVisible(false);
    		remoteFilePathTF.setVisible(false);
    		fileSelButton.setVisible(false);
    		
    		this.bshpImageFileComboBox.setVisible(true);
    		this.fileListPanel.setVisible(true);
    		this.bshpFileListLabel.setVisible(true);
    	}
    	else
    	{
    		this.bshpFileListLabel.setVisible(false);
    		this.bshpImageFileComboBox.setVisible(false);
    		this.fileListPanel.setVisible(false);
    		
    		secLoadServerLabel.setVisible(true);
    		secLoadServerTF.setVisible(true);
    		tftpDirectoryLabel.setVisible(true);
    		tftpDirectoryTF.setVisible(true);
    		localDirectoryLabel.setVisible(true);
    		localDirectoryTF.setVisible(true);
    		localFilePathLabel.setVisible(true);
    		localFilePathTF.setVisible(true);
    		fileSuffixLabel.setVisible(true);
    		fileSuffixTF.setVisible(true);
    		remoteFilePathLabel.setVisible(true);
    		remoteFilePathTF.setVisible(true);
    		fileSelButton.setVisible(true);
    		autoRebootLabel.setVisible(true);
    		autoReboot.setVisible(true);
  		
    	}
    }

	void fileSelButton_actionPerformed(ActionEvent e)
	{
		// Passes this panel as the listener, so the chosen names come back through notify.
		new CZFWMultiListSelectionDialog(CZFWParentFrame.getFrame(), "Binary files to download", true, true, binaryNames, this, null, "ConfigModSoftwareDownload");
	}

	
	/**
	 * The BSHP devices of the bulk download dialog; the manage dialog keeps none, so it gets an
	 * empty table.
	 */
	private java.util.Hashtable getBshpDeviceTable()
	{
		return (getContainer() instanceof CZSBulkDownloadImageDialog)
			? ((CZSBulkDownloadImageDialog)getContainer()).getBshpDeviceTable() : new java.util.Hashtable();
	}

	public void notify(Object obj)
	{
		// Called with the chosen names as an Object array. selBinaryFiles is assigned before the
		// single-image check below, so when the check rejects a selection the field holds it,
		// while the text fields keep their earlier text.
		selBinaryFiles = (Object[])obj;
		StringBuffer selFiles = new StringBuffer();
		java.util.Hashtable bshpDeviceTable = getBshpDeviceTable();
		if (!bshpDeviceTable.isEmpty() && selBinaryFiles.length > 1)
		{
			JOptionPane.showMessageDialog(null, "Only one image can be selected at a time for Bitstorm HP devices", "Error", JOptionPane.ERROR_MESSAGE); 
			return;
		}

		// Joins the names with commas and no spaces, for example ["a.bin","b.bin"] becomes
		// "a.bin,b.bin"; the same text goes to both the remote and the local path.
		for (int i=0; i<selBinaryFiles.length; i++)
		{
			selFiles.append(selBinaryFiles[i]);
			if (i != selBinaryFiles.length-1)
				selFiles.append(",");
		}
		
		remoteFilePathTF.setText(selFiles.toString());
		localFilePathTF.setText(selFiles.toString());
		
		// A multi-file selection locks both paths so the joined list cannot be hand edited; a
		// single file leaves them editable.
		if (selBinaryFiles.length > 1)
		{
			localFilePathTF.setEditable(false);
			remoteFilePathTF.setEditable(false);
		}
		else
		{
			localFilePathTF.setEditable(true);
			remoteFilePathTF.setEditable(true);
		}

	} //end notify( )

	/** Deliver the attribute change event that occurs. */
	
	 private class AutoFlashChangeListener implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent propertyChangeEvent)
	    {
			// Value 1 is the flash-on state. For the bulk dialog with BSHP devices, reboot is
			// forced to key 1 and the raw binary check is skipped.
			if (autoFlash.getSelectedValue().equals(String.valueOf(1)))
			{
		        boolean hasRawFile = false;
		        String str_file = "";
				java.util.Hashtable bshpDeviceTable = getBshpDeviceTable();
				if (!bshpDeviceTable.isEmpty())
				{
					autoReboot.setValueAsSelected(String.valueOf(1));
					autoReboot.setEnabled(true);
					return;
				}
		        if (selBinaryFiles!=null)
		        {
			        for (int i=0; i<selBinaryFiles.length; i++)
					{
			        	str_file = (String)selBinaryFiles[i];
			        	// The match ignores case and accepts a substring, so "Uplink_RAW.bin"
			        	// passes; with no selection at all, hasRawFile stays false.
			        	if (str_file.toLowerCase().indexOf("raw.bin")>=0)
			        	{
			        		hasRawFile = true;
			        		break;
			        	}
					}
		        }
		        if (!hasRawFile)
	        	{
	        		JOptionPane.showMessageDialog(null, "Uplink raw binary must be in the file selection list", "Error", JOptionPane.ERROR_MESSAGE); 
	        		// Turning flash back to 2 cancels the request; if that change raises another
	        		// event, the else branch resets reboot to key 0 and disables it.
	        		autoFlash.setValueAsSelected(String.valueOf(2));
	        		return;
	        	}
	    		autoReboot.setEnabled(true);
			}
			else
			{
				autoReboot.setValueAsSelected(String.valueOf(0));
				autoReboot.setEnabled(false);
			}

	    } // propertyChange()
	}
	
	private class FileListListener implements CZSServiceResponseListener
	{
		public void update(CZSServiceResponse response)
		{
			CommonResponse resp = (CommonResponse) response.getResponse();
			// A TreeMap keeps the names sorted and merges duplicates; each name is both the key
			// and the display value.
			TreeMap map = new TreeMap();
			// The combo box map is only replaced on success; on a null or failed response it keeps
			// its earlier content, while revalidate still runs.
			if (resp != null && resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS )
			{
				Iterator iter = resp.getKeys();
				while(iter.hasNext())
				{
					Integer next = (Integer) iter.next();
					CommonResponseElement rspElem = resp.getCommonResponseElement(next);
					CSFileData fileData = (CSFileData) rspElem.getData();					
					String filename = fileData.getFilename().getCurrentValue();
					
					map.put(filename, filename);
				}
				bshpImageFileComboBox.setMap(map);
			}
			CZSBulkDownloadImagePanel.this.revalidate();
		}
	}
	
	public void updateAttributeValues(CSSoftwareDownloadData data)
	{
		// Copies each stored value into its field; the reboot and flash combo boxes are set after
		// selBinaryFiles has been rebuilt.
		priLoadServerTF.setText(data.getSwPriLoadServer().getCurrentValue());
		secLoadServerTF.setText(data.getSwSecLoadServer().getCurrentValue());
		remoteFilePathTF.setText(data.getSwRemoteFilePath().getCurrentValue());
		tftpDirectoryTF.setText(data.getTftpDirectory().getCurrentValue());
		localDirectoryTF.setText(data.getDeviceSubDirectory().getCurrentValue());
		localFilePathTF.setText(data.getSwLocalFilePath().getCurrentValue());
		fileSuffixTF.setText(data.getFilenameSuffix().getCurrentValue());
		// Splits on commas and spaces so selBinaryFiles matches the stored remote path before
		// auto flash is set, as the auto flash raw.bin check reads that array.
		StringTokenizer files = new StringTokenizer(data.getSwRemoteFilePath().getCurrentValue(), ", ");
		// For example, "a.bin, b.bin" gives two entries, because the comma and the space are both
		// delimiters.
		selBinaryFiles = new Object[files.countTokens()];
		int i=0;
		while (files.hasMoreTokens())
		{
			selBinaryFiles[i]  = (Object)files.nextToken();
			i++;
		}
		// Reboot is set before flash; if the flash change raises an event, the listener may still
		// override this value, for example key 0 when flash is 2.
		autoReboot.setValueAsSelected(data.getDeviceReboot().getCurrentValueAsString());
		if (data.getImageFlash().getCurrentValue())
		{
		  autoFlash.setValueAsSelected(String.valueOf(1));
		}
		else
		{
		  autoFlash.setValueAsSelected(String.valueOf(2));
		}		
		
		
	}
	
}
