/*
 * Offers a list of backup files, returned by the list service, from which a pseudo device's
 * database can be restored. The constructor sends an asynchronous list request for files under
 * BACKUP_DIR. FileListListener filters the reply by the selected CPE type and fills the JList that
 * addAttributes builds. validateAttrs insists on one selected file. setSpecialAttributeValues
 * writes that name, the action code and the ZMS server address into the operation data.
 * processServerResponse only fills the read-only CPE description field before handing on to the
 * base class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSFileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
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
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

public class CZSPseudoDevRestoreDbPanel extends CZConfigPanel
{

	public CZSPseudoDevRestoreDbPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.pseudoDevice", applicability, op, container);
		super.setBorder(new TitledBorder(""));
		// Keeps the panel shown even though it registers no framework attributes, since its list
		// and description field are added straight to the layout.
		super.setDisplayIfNoAttributes(true);
		
		// The request manager comes from the parent dialog, so the container's parent dialog must
		// be a CZFWBaseDialog or this cast fails.
		reqMgr = new CZFWRequestManager(
				((CZFWBaseDialog)container.getParentDialog()).getDialogManager());

		getFiles();
	}

	private void getFiles()
	{
		BaseFilter filter = new BaseFilter();
		filter.setType("File");

		CSFileData fileData = new CSFileData();
		fileData.setPath("BACKUP_DIR");
		CZSListServiceRequest listRequest = new CZSListServiceRequest(fileData,
				filter);

		FileListListener fileListListener = new FileListListener();
		listRequest.setReturnOnMainThread(true);
		CZSListService listService = CZSListService.instance();
		listService.list(listRequest, fileListListener);
		// Registers the request as outstanding; update reports it as received when the reply
		// arrives.
		reqMgr.sentRequest(fileListListener);
	}

	private class FileListListener implements CZSServiceResponseListener
	{
		public void update(CZSServiceResponse response)
		{
			CommonResponse resp = (CommonResponse) response.getResponse();
			// Marked received before the status check, so a failed or empty reply still clears the
			// outstanding request.
			reqMgr.receivedResponse(this);
			if (resp != null && resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
			{
				// Assumes the first selection holds physical data; its CPE type decides which file
				// extension qualifies.
				CSPhysicalData phy = (CSPhysicalData) context.getSelection(0).getData();
				PseudoDeviceHandle cpeH = 
						TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(), phy.getCpeObjType());
				String cpeType = cpeH.getTypeAsString();
			
				// Create a list of the items that we received from the server
				Iterator iter = resp.getKeys();
				while (iter.hasNext())
				{
					Integer next = (Integer) iter.next();
					CommonResponseElement rspElem = resp.getCommonResponseElement(next);
					CSFileData fileData = (CSFileData) rspElem.getData();
					
					String filename = fileData.getFilename().getCurrentValue();

					// Keeps .bkp files when the type string contains 33 or 34 after its first
					// character, since indexOf must be greater than 0; every other type keeps
					// .tar.gz files.
					if((cpeType.indexOf("33") > 0) || (cpeType.indexOf("34") > 0))
					{
						if(filename.endsWith(".bkp"))
						{
							((DefaultListModel) fileList.getModel()).addElement(filename);
						}
					}
					else
					{
						if(filename.endsWith(".tar.gz"))
						{
							((DefaultListModel) fileList.getModel()).addElement(filename);
						}						
					}
				}
			}
			// Revalidates whether or not the request succeeded, so the layout picks up any list
			// entries just added.
			CZSPseudoDevRestoreDbPanel.this.revalidate();
		}
	}

	protected void addAttributes()
	{
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		// These insets hold for every row except the separator, which swaps in 25-pixel top and
		// bottom gaps and is then reset.
		c.insets = new Insets(5, 5, 0, 5);

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		JLabel label = new JLabel("CPE Description:");
		add(label, c);

		c.gridx = 1;
		c.gridwidth = 1;
		cpeDescripTf = new CZFWTextField(64, 256);
		cpeDescripTf.setReadOnly(true);

		add(cpeDescripTf, c);

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 2;
		c.insets = new Insets(25, 5, 25, 5);
		JSeparator sep = new JSeparator();
		add(sep, c);
		
		c.insets = new Insets(5, 5, 0, 5);

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 2;
		label = new JLabel("Select File to Restore Database From:");
		add(label, c);

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 2;
		c.gridheight = 10;
		JScrollPane pane = new JScrollPane();

		// fileList is created here and FileListListener writes into its model, so this method must
		// have run before the list reply is handled.
		fileList = new JList(new DefaultListModel());
		fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		pane.setMinimumSize(new Dimension(400, 200));
		pane.getViewport().add(fileList);
		pane.setAlignmentX(Component.LEFT_ALIGNMENT);
		add(pane, c);
		
		addingComplete();
	}

	protected boolean isApplicable(CZFWBaseAttribute attr)
	{
		return true;
	}

	public boolean validateAttrs()
	{
		clearErrorList();

		if (fileList.getSelectedValue() == null)
		{
			addErrorToList("A database backup file must be selected.");
			return false;
		}
		return true;
	}

	public void setSpecialAttributeValues(BaseData dataObject)
	{
		// Expects validateAttrs to have passed, since both paths come from the current list
		// selection.
		CSPDevSysOperationsData sysOperData = (CSPDevSysOperationsData) dataObject;

		sysOperData.setRemoteFilePath((String) fileList.getSelectedValue());
		sysOperData.setlocalFilePath((String) fileList.getSelectedValue());
		
		sysOperData.setAction1(9);

		String zmsIP = getZMSServerIP();
		// The FTP server is always the ZMS server address; this panel offers no field to change
		// it.
		sysOperData.setPrimaryFtpServer(zmsIP);
	}

	public void processServerResponse(Hashtable requestData, String objType)
	{

		// With no request data, the method returns before the base class sees the response.
		if (requestData == null)
		{
			return;
		}

		ZAnyType type = (ZAnyType) requestData.get("cpeDescr");
		if (type != null)
		{
			cpeDescripTf.setText(type.getCurrentValueAsString());
		}
		
		super.processServerResponse(requestData, objType);
	}
	
	/**
	 * Tracks the outstanding file-list request; set once in the constructor.
	 */
	CZFWRequestManager reqMgr = null;
	private JList fileList;
	private CZFWTextField cpeDescripTf;

	private final static String PANEL_NAME_KEY = "RestoreDb";
}
