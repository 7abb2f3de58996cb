/*
 * Builds and checks a software download form for the first selected object, then copies the remote
 * path into the local path of the operation data. addAttributes adds, in order, a CPE description
 * for Physical selections, FTP login and password when doesPseudoDevUseFtp answers true, the
 * primary FTP server preset to the ZMS server address, and the remote file path. validateAttrs and
 * setSpecialAttributeValues read those values back by the same names, so the keys must stay in
 * step.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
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

public class CZSPseudoDevSwDnldPanel extends CZConfigPanel
{
	public CZSPseudoDevSwDnldPanel( Map applicability, int op, 
		CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.downloadImage", applicability, op, container);
		setBorder(new TitledBorder(""));
	}

	protected void addAttributes()
	{
		CZFWTextField tf = null;
		CZFWTextAttribute ta = null;
		// A null first selection leaves out the description and separator but still builds the
		// remaining fields.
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
		
		// The credential fields appear only on this branch, and validateAttrs does not check them.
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
	
		// The server field starts filled with the ZMS server address, which validateAttrs then
		// checks with isValid.
		String zmsIP = getZMSServerIP();
		ipa.setTypeValue(zmsIP);

		this.addAttribute(ipa);

		tf = new CZFWTextField(19, 64);
		ta = new CZFWTextAttribute(new ZString("remoteFilePath"), tf, this
			.getPanelName(), this.getString("CpeRemoteFilePath"));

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
	 *
	 * @return true if there is no required data missing that the user needs to
	 *              set in attrs.  False if some data is missing.
	 */
	public boolean validateAttrs()
	{
		clearErrorList();
		boolean valid = true;

		CZFWBaseAttribute remoteFilePathAttr = getAttribute("remoteFilePath");
		// i counts only the errors added, so an invalid server alone yields "1. ...", and a valid
		// server with an empty path also yields "1. ...".
		int i = 1;
		String srcFileName = 
			remoteFilePathAttr.getType().getCurrentValueAsString();
		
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

		
		// Both checks run even after the first fails, so the user sees every problem at once.
		return valid;
	}
	


	 protected boolean isApplicable(CZFWBaseAttribute attr)
  {
    return true;
  }
  
  private boolean doesPseudoDevUseFtp()
	{			
		// Any data other than CSPhysicalData answers true, so the credential fields appear by
		// default; physical data needs one of the two pseudo-device kinds TypeUtils recognises.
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
  
  /**
   * The panel has no local path field, so the local path is set to the same text as the remote
   * path; for example, a remote path of a/b.img gives a local path of a/b.img.
   */
  public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSPDevSysOperationsData sysOperData = (CSPDevSysOperationsData)dataObject;
		sysOperData.setlocalFilePath(sysOperData.getRemoteFilePath().getCurrentValueAsString());
	}		
    
  private final static String PANEL_NAME_KEY = "DownloadImage";
}
