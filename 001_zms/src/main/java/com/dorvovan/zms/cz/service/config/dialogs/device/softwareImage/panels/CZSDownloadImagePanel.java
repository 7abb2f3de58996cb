/*
 * Builds the download-image panel for the device selected in the dialog, with two layouts chosen
 * by whether that device is a BSHP device. For other devices it shows primary and secondary load
 * servers, TFTP and device directories, an editable remote-file box and a local file name, and
 * getBinaryFileNames fills the remote-file choices from the SoftwareDownload resource bundle. For
 * BSHP devices it adds only the primary server, the remote-file box and a BSHP status field, and a
 * server file listing started by getFiles supplies the choices. validateAttrs checks the inputs
 * against the same flag, and setSpecialAttributeValues copies the file names into the
 * CSSoftwareDownloadData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSFileData;
import com.dorvovan.zms.cs.CsData.CSFmOnlyDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEditableComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.border.TitledBorder;

/**
 * This is the panel where the user downloads images on the selected device.
 */
public class CZSDownloadImagePanel extends CZConfigPanel
{

   private static final String PANEL_NAME_KEY = "DownloadImage";
   
	public CZSDownloadImagePanel(Map p_applicability, int p_operation, CZFWPanelContainer p_container)
   {
      super(PANEL_NAME_KEY, "properties.downloadImage", p_applicability, p_operation, p_container);
		setBorder(new TitledBorder(""));
   }
/**
 * Lists the files in the BSHP_SW_DNLD_DIR path; FileListListener turns the reply into the
 * remote-file choices, and no request manager tracks this request.
 */
private void getFiles()
	{
		BaseFilter filter = new BaseFilter();
		filter.setType("File");

		CSFileData fileData = new CSFileData();
		fileData.setPath("BSHP_SW_DNLD_DIR");

		// Send list request
		CZSListServiceRequest listRequest = new CZSListServiceRequest(fileData, filter);
		FileListListener fileListListener = new FileListListener();
		listRequest.setReturnOnMainThread(true);
		CZSListService listService = CZSListService.instance();
		listService.list(listRequest, fileListListener);

	}

	protected void addAttributes()
	{
		// Reads the first selected object; isBSHPDevice is set only when it is a
		// CSFmOnlyDeviceData, otherwise it keeps its false default, and every later branch depends
		// on it.
		BaseData objData = getContainer().getContext().getSelection(0).getData();

		if( objData instanceof CSFmOnlyDeviceData )
		{
			isBSHPDevice = TypeUtils.isBSHPDevice(objData);
		}
	
		iptf = new CZFWIPTextField();
		primaryTa = new CZFWIPAddressAttribute(new ZIPAddress("sysSwPriLoadServer"), iptf, getPanelName(), getDisplayString("PriLoadServer"));
		addAttribute(primaryTa);

		
		iptf = new CZFWIPTextField();
		secondaryTa = new CZFWIPAddressAttribute(new ZIPAddress("sysSwSecLoadServer"), iptf, getPanelName(), getDisplayString("SecLoadServer"));
		secondaryTa.setTypeValue("0.0.0.0");
		// On BSHP devices the secondary server, TFTP directory, device directory and local file
		// name attributes are created but never added, so validateAttrs must not look them up for
		// those devices.
		if( !isBSHPDevice )
		{
			addAttribute( secondaryTa );
		}
				
		localFileTF = new CZFWTextField( 19, 64 );
		tftpDirectory = new CZFWTextAttribute( new ZString("tftpRelevantDirectory"), localFileTF, getPanelName(), getString("TftpDirectory") ); 
		if( !isBSHPDevice )
		{
			addAttribute( tftpDirectory );
		}

		Hashtable ht = new Hashtable();
		// Starts with an empty table; the choices arrive later through cba.setMap, either from the
		// resource bundle or from the server listing.
		remoteFileCB = new CZFWEditableComboBox(ht);
		remoteFileCB.addActionListener(new ChooseFileListener());
      cba = new CZFWComboBoxAttribute(new ZString("sysSwRemoteFilePath"), remoteFileCB, getPanelName(), getString("ChooseRemoteFilePath"), 3);
		addAttribute(cba);
		
		localFileTF = new CZFWTextField( 19, 64 );
		deviceDirectory = new CZFWTextAttribute( new ZString("deviceRelativeDirectory"), localFileTF, getPanelName(), getString("LocalDirectory") ); 
		if( !isBSHPDevice )
		{
			addAttribute( deviceDirectory );
		}

		// localFileTF is reassigned here for the third time, so from now on it is the field of the
		// sysSwLocalFilePath attribute, and validateAttrs and setSpecialAttributeValues read the
		// local file name from it.
		localFileTF = new CZFWTextField(19, 64);
		devImageFileName = new CZFWTextAttribute(new ZString("sysSwLocalFilePath"), localFileTF, getPanelName(), getString("LocalFilePath"));
	
		if( !isBSHPDevice )
      	{
			addAttribute( devImageFileName );

			ht = new Hashtable();
			// For non-BSHP devices, status codes 1 to 12 cover download, delete and general
			// operation outcomes, shown as text by the enum field bound to sysSwStatus.
			ht.put(new Integer(1), getString("DownloadUnknown"));
			ht.put(new Integer(2), getString("DownloadInProgress"));
			ht.put(new Integer(3), getString("DownloadAborted"));
			ht.put(new Integer(4), getString("DownloadFailed"));
			ht.put(new Integer(5), getString("DownloadSuccessful"));
			ht.put(new Integer(6), getString("DeleteFileNotFound"));
			ht.put(new Integer(7), getString("DeleteFileInUse"));
			ht.put(new Integer(8), getString("DeleteFileSuccessful"));
			ht.put(new Integer(9), getString("OperationInProgress"));
			ht.put(new Integer(10), getString("OperationAborted"));
			ht.put(new Integer(11), getString("OperationFailed"));
			ht.put(new Integer(12), getString("OperationSuccessful"));
			
			CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
			CZFWEnumValueTextAttribute eva = new CZFWEnumValueTextAttribute(new ZInteger("sysSwStatus"), etf, getPanelName(), getDisplayString("DownloadStatus"), 2);
			addAttribute(eva);
		}	
		else
		{
			// BSHP devices report through bshpSysSwStatus, with codes 0 to 8 that carry their own
			// meanings.
			ht.put(new Integer(0), getString("Idle"));
			ht.put(new Integer(1), getString("ActiveReboot"));
			ht.put(new Integer(2), getString("FtpSuccess"));
			ht.put(new Integer(3), getString("FtpFail"));
			ht.put(new Integer(4), getString("FtpInProgress"));
			ht.put(new Integer(5), getString("DownloadSuccessful"));
			ht.put(new Integer(6), getString("DownloadFail"));
			ht.put(new Integer(7), getString("WriteInProgress"));
			ht.put(new Integer(8), getString("ActiveNoReboot"));
			
			CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
			CZFWEnumValueTextAttribute eva = new CZFWEnumValueTextAttribute(new ZInteger("bshpSysSwStatus"), etf, getPanelName(), getDisplayString("DownloadStatus"), 2);
			addAttribute(eva);
		}

		if( isBSHPDevice )
		{
			// Only BSHP devices fetch their choices from the server here; other devices get them
			// when getBinaryFileNames is called.
			getFiles();
		}
		
    	
		addingComplete();
   }

   public boolean validateAttrs()
   {
      clearErrorList();
      boolean valid = true ;
		// Numbers each error message, so an invalid primary server plus an empty source name gives
		// entries starting 1. and 2.
		int i=1 ;
		String srcFileName = remoteFileCB.getText();
		String destFileName = localFileTF.getText();
		if( destFileName == null || destFileName.length() == 0 )
		{
			// A blank local name falls back to the remote name, so the destination check below
			// fails only when both are blank.
			destFileName = srcFileName ;	
		}

		ZIPAddress priServer = (ZIPAddress)getAttribute("sysSwPriLoadServer").getType();
      if( priServer == null || !priServer.isValid() )
      {
      	addErrorToList(new StringBuffer().append(i++).append(". ").append(getString("Primary_Server_Not_Valid")).toString());
			valid = false ;
		}
		
		
		// For BSHP devices only the primary server is checked; the secondary server and the file
		// name checks apply only to other devices.
		if(  !isBSHPDevice)
      	{
			ZIPAddress secServer = (ZIPAddress)getAttribute("sysSwSecLoadServer").getType();
			if( secServer == null || !secServer.isValid()){
				addErrorToList(new StringBuffer().append(i++).append(". ").append(getString("Secondary_Server_Not_Valid")).toString());
				valid = false;
			}

			if( priServer.getCurrentValue().equals(secServer.getCurrentValue()) ){
				addErrorToList(new StringBuffer().append(i++).append(". ").append(getString("Both_Servers_Cannot_Be_Same")).toString());
				valid = false ;
			}
				
			if( srcFileName == null || srcFileName.equals("")){
				addErrorToList(new StringBuffer().append(i++).append(". ").append(getString("Src_FileName_Empty")).toString());
				valid = false ;
			}
			if( destFileName == null || destFileName.equals("") ){
				addErrorToList(new StringBuffer().append(i++).append(". ").append(getString("Dest_FileName_Empty")).toString());
				valid = false ;
			}
		}
		return valid ;
   }

	/**
	 * Set image binary files for the selected device type
	 */
	public void getBinaryFileNames(BaseHandle handle)
	{
		String deviceType = null;
		// Recomputes isBSHPDevice from the current selection; BSHP devices get their list from
		// getFiles instead, so this returns without touching the combo box.
		BaseData objData = getContainer().getContext().getSelection(0).getData();

		if( objData instanceof CSFmOnlyDeviceData )
		{
			isBSHPDevice = TypeUtils.isBSHPDevice(objData);
		}
	
		if( isBSHPDevice )
		{
			return;
		}
		String dataDeviceType = objData.getTypeAsString();

		// For 1U products the device subtype picks the key: a MALC or Raptor XP maps to one of
		// three XP keys, or to none if no subtype matches, while any other 1U product falls
		// through MX 1U X6X and X8X to the legacy 1U key. Non-1U devices are checked against each
		// product family in order, and the first match wins.
		if (TypeUtils.is1UProduct(dataDeviceType))
		{
			String devSubType = ((CSDeviceData)objData).getDeviceSubType().getCurrentValue();

			if (TypeUtils.isMalcRaptorXP(objData))
			{
				if (TypeUtils.isRaptorXP150A(devSubType))
				{
					deviceType = getDisplayString("RaptorXP150DeviceType");
				}
				else if (TypeUtils.isRaptorXP170(devSubType))
				{
					deviceType = getDisplayString("RaptorXP170DeviceType");
				}
				else if (TypeUtils.isMalcXP150A(devSubType))
				{
					deviceType = getDisplayString("MalcXP150DeviceType");
				}
			}
			else if (TypeUtils.isMx1UX6X(devSubType)){
				deviceType = getDisplayString("MX1UX6XDeviceType");
			}
			else if (TypeUtils.isMx1UX8X(devSubType))
			{
				deviceType = getDisplayString("MX1UX8XDeviceType");
			}
			else
			{
				deviceType = getDisplayString("OneULegacyDeviceType");
			}
		}
		else if (TypeUtils.isBAN(handle))
		{
				deviceType = getDisplayString("BANDeviceType");
		}
		else if (TypeUtils.isMxK(handle))
		{
			deviceType = getDisplayString("MXKDeviceType") ;
		}
		else if (TypeUtils.isTrueMALC(handle))
		{
			deviceType = getDisplayString("MALCDeviceType") ;
		}
		else if (TypeUtils.isRaptor(handle))
		{
			deviceType = getDisplayString("RaptorDeviceType") ;
		}
		else if (TypeUtils.isZRG(handle))
		{
			deviceType = getDisplayString("ZRGDeviceType") ;
		}
		else if (TypeUtils.isEtherXtend(handle))
		{
			deviceType = getDisplayString("EtherXtendDeviceType") ;
		}
		else if( isBSHPDevice )
		{
			deviceType = getDisplayString("BSHPDeviceType");
		}

		if( !isBSHPDevice )
		{
			// The resolved display string serves as the key into the SoftwareDownload bundle.
			getBinaryFileNames(deviceType);
		}	
	}

	public void getBinaryFileNames(String deviceType)
	{
		ResourceBundle resBundle = null;
		String listSub = null;
		StringTokenizer token = null;
		String sub = null;
		int i;

		// Clears the current choices first, so if the lookup below throws, for example because
		// deviceType is null or the bundle has no such key, the box is left empty.
		cba.removeAllItemsFromDisplay();

		// A TreeMap keyed and valued by file name sorts the names and drops duplicates: a value of
		// b.bin,a.bin,a.bin yields a.bin then b.bin.
		TreeMap binaryNames = new TreeMap();
		try
		{
			resBundle = ResourceBundle.getBundle(fileName);
			listSub = resBundle.getString(deviceType);
			token = new StringTokenizer(listSub, ",");
			i = 0;
			while (token.hasMoreTokens())
			{
				sub = token.nextToken();
				binaryNames.put(sub.toString(), sub.toString());
				i++;
			}
			cba.setMap(binaryNames);
			cba.remItemFromDisplay("");
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Fires when the remote-file selection or edited text changes; an empty choice resets the
	 * local name to the current value of the sysSwLocalFilePath attribute.
	 */
	private class ChooseFileListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			JComboBox cb = (JComboBox)e.getSource();
			String filename = (String)cb.getSelectedItem();
			//If the user enters the filename, also populate the Local file name appropriately
			if( filename != null && !filename.equals("") ){
				// Keeps only the part after the last slash, so images/v2/boot.bin becomes
				// boot.bin, while a name without a slash is copied whole.
				if( filename.indexOf( "/" ) > -1 ){
					devImageFileName.setTypeValue( filename.substring( filename.lastIndexOf( "/" )+1 ) );
				}
				else{
					devImageFileName.setTypeValue( filename );
				}
			}
			else
				devImageFileName.setTypeValue( getAttribute("sysSwLocalFilePath").getValue());
				
		}
	}

	public void setSpecialAttributeValues(BaseData p_data) 
	{ 
		CSSoftwareDownloadData dnldData = (CSSoftwareDownloadData)p_data ;	
		// The remote path comes from the combo box's selected value, while the local path is the
		// text of the local file field.
		dnldData.setSwRemoteFilePath( remoteFileCB.getSelectedValue() );
		String currentLocalFileName = null;
		currentLocalFileName = localFileTF.getText();
		dnldData.setLocalFilePath( currentLocalFileName );

	}
	
	public void processServerResponse(Hashtable requestData, String objType)
	{
		super.processServerResponse( requestData, objType );
		
		if ( primaryTa.getType().getCurrentValueAsString().equals("0.0.0.0") ) 
			primaryTa.setTypeValue( getZMSServerIP() );
	        
	}
	
	private class FileListListener implements CZSServiceResponseListener
	{
		public void update(CZSServiceResponse response)
		{
			CommonResponse resp = (CommonResponse)response.getResponse();
			// Builds a sorted, duplicate-free map of the returned file names and installs it as
			// the choices only when the listing succeeds; on failure the choices stay as they
			// were.
			TreeMap map = new TreeMap();
			if (resp != null && resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
			{
				Iterator iter = resp.getKeys();

				while (iter.hasNext())
				{
					Integer next = (Integer)iter.next();
					CommonResponseElement rspElem = resp.getCommonResponseElement(next);
					CSFileData fileData = (CSFileData)rspElem.getData();
					String filename = fileData.getFilename().getCurrentValue();

					map.put(filename, filename);
				}
				
				cba.setMap( map );
				
			}

			// Re-lay out the panel after the file choices changed
			revalidate();

		}
	}
	
   /**
    * Base name of the resource bundle that holds comma-separated file name lists, keyed by device
    * type display string.
    */
   private static String fileName = "com.dorvovan.zms.properties.SoftwareDownload";
	public CZFWComboBoxAttribute cba;
	private CZFWComboBox remoteFileCB;
   private CZFWIPAddressAttribute primaryTa;
   private CZFWIPAddressAttribute secondaryTa;
	private CZFWIPTextField iptf;
	private CZFWTextField localFileTF;
   public Object[] selBinaryFiles;
	public CZFWTextAttribute devImageFileName;
 	public CZFWTextAttribute tftpDirectory;
 	public CZFWTextAttribute deviceDirectory;
	public static final transient String TFTP_DIRECTORY = "tftpDirectory" ;
	/**
	 * Set in addAttributes and again in getBinaryFileNames; it is false unless the selection is a
	 * CSFmOnlyDeviceData that TypeUtils reports as BSHP.
	 */
	boolean isBSHPDevice = false;

}
