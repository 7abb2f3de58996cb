/*
 * Lists the files in the server's FILE_DNLD_DIR path in a multi-select list and turns the user's
 * choice into a software download request. The constructor builds a request manager from the
 * parent dialog's manager, then getFiles sends an asynchronous list request. Its FileListListener
 * appends each returned filename to fileList and reports back to the manager. validateAttrs
 * demands at least one selection, and setSpecialAttributeValues writes the comma-joined selection
 * into the CSSoftwareDownloadData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSFileData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

public class CZSDownloadFilePanel extends CZConfigPanel
{
	public CZSDownloadFilePanel(Map p_applicability, int p_operation, CZFWPanelContainer p_container)
	{
		super("downloadFile", "properties.downloadImage", p_applicability, p_operation, p_container);
		setBorder(new TitledBorder(""));
		// Keeps the panel shown although addAttributes registers no framework attributes, only
		// plain Swing components.
		setDisplayIfNoAttributes( true );
		// reqMgr must exist before getFiles runs, because getFiles registers its listener with it
		// right after sending.
		reqMgr = new CZFWRequestManager(((CZFWBaseDialog)p_container.getParentDialog()).getDialogManager());

		getFiles();
	}


	private void getFiles()
	{
		BaseFilter filter = new BaseFilter();
		filter.setType("File");

		CSFileData fileData = new CSFileData();
		fileData.setPath("FILE_DNLD_DIR");

		// Send list request
		CZSListServiceRequest listRequest = new CZSListServiceRequest(fileData, filter);
		FileListListener fileListListener = new FileListListener();
		listRequest.setReturnOnMainThread(true);
		CZSListService listService = CZSListService.instance();
		listService.list(listRequest, fileListListener);

		// Marks the request as outstanding; FileListListener.update passes the same listener
		// object to receivedResponse to close it.
		reqMgr.sentRequest(fileListListener);
	}

	protected void addAttributes()
	{

		GridBagConstraints c = new GridBagConstraints();

		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;

		c.gridx = 0;
		c.gridy = 0;
		// Row 0 holds the prompt label across two columns; row 1 holds the scroll pane across four
		// columns and ten rows, filling both directions.
		c.gridwidth = 2;
		JLabel label = new JLabel(getString("selectFile"));
		add(label, c);

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 4;
		c.gridheight = 10;

		JScrollPane pane = new JScrollPane();
		fileList = new JList(new DefaultListModel());
		// Several files may be chosen at once, and getFileNames joins all of them.
		fileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		pane.setMinimumSize(new Dimension(400, 200));

		pane.getViewport().add(fileList);
		pane.setAlignmentX(Component.LEFT_ALIGNMENT);

		add(pane, c);

		addingComplete();

	}

	protected boolean isApplicable(CZFWBaseAttribute attr)
	{
		// Every attribute counts as applicable on this panel.
		return true;
	}



	public boolean validateAttrs()
	{
		clearErrorList();
		// At least one file must be selected
		if (fileList.getSelectedValues() != null && fileList.getSelectedValues().length != 0)
		{
			return true;

		}

		addErrorToList(getString("fileMustBeSelected"));

		return false;
	}


	public void setSpecialAttributeValues(BaseData dataObject)
	{
		// The local and remote file paths both receive the same comma-joined list of names; the
		// admin value, TFTP directory and device subdirectory are fixed.
		CSSoftwareDownloadData dnldData = (CSSoftwareDownloadData)dataObject;
		dnldData.setLocalFilePath(getFileNames());
		dnldData.setSwAdmin( 6);
		dnldData.setSwRemoteFilePath(getFileNames());
		dnldData.setTftpDirectory("filedownload");
		dnldData.setDeviceSubDirectory("/card1");
	}


	private String getFileNames()
	{
		StringBuffer allFileNames = new StringBuffer();
		Object[] selectedFileNames = fileList.getSelectedValues();

		if (fileList.getSelectedValues() != null && fileList.getSelectedValues().length != 0)
		{
			for (int i = 0; i < selectedFileNames.length; i++)
			{
				// Each name is followed by a comma and the last comma is cut off, so selecting
				// a.bin and b.bin gives a.bin,b.bin; with no selection the result is the empty
				// string.
				allFileNames.append((String)selectedFileNames[i]).append(',');
			}
			allFileNames.setLength(allFileNames.length() - 1);
			return allFileNames.toString();
		}

		return "";
	}

	private class FileListListener implements CZSServiceResponseListener
	{
		public void update(CZSServiceResponse response)
		{

			CommonResponse resp = (CommonResponse)response.getResponse();

			// Reported to the request manager before the status check, so the request is closed
			// even when the listing fails.
			reqMgr.receivedResponse(this);


			if (resp != null && resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
			{
				// Each response element carries a CSFileData whose filename is added, in iteration
				// order, to whatever the list model already holds.
				Iterator iter = resp.getKeys();

				while (iter.hasNext())
				{
					Integer next = (Integer)iter.next();
					CommonResponseElement rspElem = resp.getCommonResponseElement(next);
					CSFileData fileData = (CSFileData)rspElem.getData();
					String filename = fileData.getFilename().getCurrentValue();

					((DefaultListModel)fileList.getModel()).addElement(filename);
				}
			}

			// Re-lay out the panel after the list contents changed
			revalidate();

		}
	}

	CZFWRequestManager reqMgr = null;
	private JList fileList;


}
