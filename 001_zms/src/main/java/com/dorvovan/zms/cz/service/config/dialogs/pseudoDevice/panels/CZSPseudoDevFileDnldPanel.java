/*
 * Builds the form for a file download on the first selected object and checks it before the dialog
 * proceeds. addAttributes lays out the fields in order: a CPE description when the selection's
 * super type is Physical, FTP login and password only when doesPseudoDevUseFtp answers true, the
 * primary FTP server preset to the ZMS server address, then remote and local file paths.
 * validateAttrs reads those same attributes back by the names given here, so a key renamed in one
 * method must be renamed in the other.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZSPseudoDevFileDnldPanel extends CZConfigPanel
{
	public CZSPseudoDevFileDnldPanel( Map applicability, int op, 
		CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.downloadImage", applicability, op, container);
		setBorder(new TitledBorder(""));
	}

	protected void addAttributes()
	{
		CZFWTextField tf = null;
		CZFWTextAttribute ta = null;
		// getSelection(0) can be null; then the description and its separator are left out, and
		// the rest of the form is still built.
		CZFWBaseObject obj = context.getSelection(0);
		if(obj != null)
		{
			if (obj.getSuperType().equals("Physical"))
			{
				tf = new CZFWTextField(75, 256);
				ta =
					new CZFWTextAttribute(new ZString(
						"cpeDescr"), tf, this
						.getPanelName(), this
						.getString("cpeDescription"),
						1);
				this.addAttribute(ta);
				this.addSeparator();
			}
		}

		// The login and password fields exist only on this branch, and validateAttrs never checks
		// them.
		if (doesPseudoDevUseFtp())
		{			
			tf = new CZFWTextField(19, 32);
			ta = new CZFWTextAttribute(new ZString("ftpLogin"), tf,
				getPanelName(), getString("FtpLoginName"));
			addAttribute(ta);

			CZFWPasswordTextField ptf = new CZFWPasswordTextField(19, 32);
			CZFWPasswordTextAttribute pta = new CZFWPasswordTextAttribute(
				new ZString("ftpPassword"), ptf, getPanelName(),
				getString("FtpPassword"));

			addAttribute(pta);
		}

		CZFWIPTextField iptf = new CZFWIPTextField();
		CZFWIPAddressAttribute ipa = new CZFWIPAddressAttribute(new ZIPAddress(
			"primaryFtpServer"), iptf, this.getPanelName(), this
			.getDisplayString("CpeFtpServer"));
    
		// Presets the server field to the ZMS server address, so the form opens with a value that
		// validateAttrs then checks with isValid.
		String zmsIP = getZMSServerIP();
		ipa.setTypeValue(zmsIP);

		this.addAttribute(ipa);

		tf = new CZFWTextField(19, 64);
		ta = new CZFWTextAttribute(new ZString("remoteFilePath"), tf, this
			.getPanelName(), this.getString("CpeRemoteFilePath"));

		this.addAttribute(ta);

		tf = new CZFWTextField(19, 64);
		ta = new CZFWTextAttribute(new ZString("LocalFilePath"), tf, this
			.getPanelName(), this.getString("CpeLocalFilePath"));

		this.addAttribute(ta);
		addingComplete();
	}

	/**
	 * This method does the necessary work to verify that all attr's within
	 * the panel have all of the necessary information to successfully
	 * proceed onwards.
	 *
	 * 1) Verify there is a valid primary FTP server address
	 * 2) Verify there a source FileName
	 * 3) Verify there is a destination FileName
	 *
	 * @return true if there is no required data missing that the user needs to
	 *              set in attrs.  False if some data is missing.
	 */
	public boolean validateAttrs()
	{
		clearErrorList();
		boolean valid = true;

		CZFWBaseAttribute remoteFilePathAttr = getAttribute("remoteFilePath");
		// i numbers only the errors actually added: if the server is valid but both file names are
		// empty, the messages read "1. ..." and "2. ...".
		int i = 1;
		String srcFileName = 
			remoteFilePathAttr.getType().getCurrentValueAsString();
		
		CZFWBaseAttribute destAttr = getAttribute("LocalFilePath");
		String destFileName = null; 
		// The local path attribute is looked up with a null check; when it is absent, its check
		// below is skipped instead of failing.
		if(destAttr != null)
		{
			destFileName = destAttr.getValue();
		}
		ZIPAddress priServer = 
			(ZIPAddress)getAttribute("primaryFtpServer").getType();
		
//		1) Verify there is a primaryFtpServer.
		if (priServer == null || priServer.isValid() == false)
		{
		  addErrorToList(new StringBuffer().append(i++).append(". ").append(
				  getString("Primary_Server_Not_Valid")).toString());
		  valid = false;
		}
		//2) Verify there a source FileName
		if (srcFileName == null || srcFileName.equals(""))
		{
		  addErrorToList(new StringBuffer().append(i++).append(". ").append(
				  getString("Src_FileName_Empty")).toString());
		  valid = false;
		}

		//3) Verify there is a destination FileName
		if (destAttr != null && (destFileName == null || destFileName.equals("")))
		{
		  addErrorToList(new StringBuffer().append(i++).append(". ").append(
				  getString("Dest_FileName_Empty")).toString());
		  valid = false;
		}
		
		// All three checks run even after one fails, so the error list shows every problem at
		// once.
		return valid;
	}

	protected boolean isApplicable(CZFWBaseAttribute attr)
	{
		return true;
	}
	
	/**
	 * Decides from the first context item whether FTP credentials are needed: a CSPhysicalData
	 * answers true only for the two pseudo-device kinds TypeUtils recognises, while any other data
	 * answers true.
	 */
	private boolean doesPseudoDevUseFtp()
	{			
		BaseData selected = getContainer().getContext().getFirst().getData();
		
		if(selected instanceof CSPhysicalData)
		{
			CSPhysicalData phyData = (CSPhysicalData)selected;
			
			String cpeType = phyData.getCpeObjType();
			if(TypeUtils.isDorvovanLinuxPseudoDevice(cpeType) ||
				 TypeUtils.isZnidNextGenPseudoDevice(cpeType))
			{
				return true;
			}
			return false;
		}			
		return true;
	}

	protected boolean pseudoDevUsesFtp = false;

	private static final String PANEL_NAME_KEY = "DownloadImage";
}
