package com.dorvovan.zms.cz.service.config.dialogs.subscriber;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSCustomerData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.CZSSubscriberGWDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels.CZSAccessPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels.CZSAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels.CZSContactPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels.CZSGatewayConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Class Name:			CZSSubscriberConfigDialog<br>
 * 
 * Class Description:	The dialog that is sprung when the user adds or edits
 *			a subscriber.
 */

public class CZSSubscriberConfigDialog extends CZConfigDialog
{
	/**
	 * Only this constructor, with a frame parent, sets close-after-add, so only it opens the
	 * gateway dialog after an add.
	 */
	public CZSSubscriberConfigDialog(CZFWContext context,JFrame parent,int dialogType)
	{
		super(context,parent,dialogType,"properties.subscriber");
		
		//	Disable template button.
		templateButton.setEnabled(false);
		
		//	Close after add.
		setCloseAfterAdd(true);
	}
	
	/**
	 * Close-after-add is left at its default here, so postAddProcess does nothing extra for
	 * dialogs opened from another dialog.
	 */
	public CZSSubscriberConfigDialog(CZFWContext context,JDialog parent,int dialogType)
	{
		super(context,parent,dialogType,"properties.subscriber");
		
		//	Disable template button.
		templateButton.setEnabled(false);
	}
	
	/**
	 * Builds a sample subscriber with an empty handle and customer key 0; it is not tied to any
	 * stored customer.
	 */
	public BaseData createFakeData()
	{
		CSSubscriberData sub = new CSSubscriberData(new SubscriberHandle());
		
		sub.setName("Edgar Allan Poe");
		sub.setProviderId(69);
		sub.setCustomerKey(0);
		sub.setCpeType(2);
		sub.setMaxAllowedLineRate(56000);
		sub.setMaxCapableLineRate(190000);
		sub.setAddr1("100 Sample Road");
		sub.setAddr2("Suite 1");
		sub.setCity("Anytown");
		sub.setState("MA");
		sub.setZip("00000");
		sub.setContactPhone("555-555-0100");
		
		return sub;
	}
	
	/**
	 * Panels are added under the root in display order, and adminPanel is kept in a field when it
	 * is built here.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy h = new CZFWHierarchy();
		h.addChild(CZFWHierarchy.root,new CZSIdentityPanel(attrList,getDialogType(),this));
		h.addChild(CZFWHierarchy.root,new CZSContactPanel(attrList,getDialogType(),this));
		adminPanel = new CZSAdminPanel(attrList,getDialogType(),getContext(),this);
		h.addChild(CZFWHierarchy.root,adminPanel);
		h.addChild(CZFWHierarchy.root,new CZSAccessPanel(attrList,getDialogType(),this));
		
		//	The gateway configuration panel is left out for dialog type 1.
		if(getDialogType() != CZFWBaseDialog.ADD)
		{
			// The gateway panel gets a new empty map, not attrList, so it starts with no shared
			// attribute values.
			h.addChild(CZFWHierarchy.root,new CZSGatewayConfigPanel(new HashMap(),getDialogType(),this,getContext()));
		}
		
		return h;
	}

	/**
	 * Only runs on an add request; on edit the stored customer key is kept.
	 */
	protected void setSpecialAttributeValues(BaseData dataObject)
	{
		//	If we are adding a CSSubscriber override the customer key to
		//	contain the key of the CSCustomer data object that is selected
		if(isCurrentRequestAdd())
		{
			//	Get the customer key.
			long custKey = 0;

			//	The customer is the parent.
			BaseData parentData = context.getSelection(0).getParent().getData();
		
			//	If the parent is a CSCustomer then we use spcify the selected
			//	customer as the owner of the subscriber.
			if(parentData instanceof CSCustomerData)
			{
				// The cast is guarded by the instanceof test above, so any other parent leaves
				// custKey at 0.
				CSCustomerData customerData = (CSCustomerData)parentData;
				custKey = customerData.getInstanceKey().getCurrentValue();
			}
			
			//	Set the customer key so the subscriber gets registered with
			//	the correct customer.
			CSSubscriberData d = (CSSubscriberData)dataObject;
			// A subscriber added under a non-customer parent gets customer key 0.
			d.setCustomerKey(custKey);
		}
	}
	
	/**
	 * The parent customer's group takes precedence over the user's current group, so the
	 * subscriber lands in the same group as its customer.
	 */
	protected void setObjectGroup(BaseData data)
	{
		//	Default group.
		int group = CZUser.instance.getCurrentGroup();
		
		//	Use the parent customer's group if the parent is a customer.
		BaseData parentData = context.getSelection(0).getParent().getData();
		if(parentData instanceof CSCustomerData)
		{
			group = parentData.getHandle().getGroupId().getCurrentValue();
		}
		
		//	Set the group.
		data.getHandle().setGroupId(group);
	}

	protected BaseData createDataObject()
	{
		// The cast holds because createHandle always returns a SubscriberHandle.
		return(new CSSubscriberData((SubscriberHandle)createHandle()));
	}

	/**
	 * Dialog type 1 makes a new handle under the root node with the user's current group and 0 as
	 * its second argument; any other type re-uses the selected object's handle, so edits act on
	 * the existing subscriber.
	 */
	protected BaseHandle createHandle()
	{
		SubscriberHandle handle;
		if(getDialogType() == CZFWBaseDialog.ADD)
		{
			//	Get the root node.
			CZFWBaseObject rootObj = CZAppDataMgr.instance.getRootNode();
			RootHandle rootHandle = (RootHandle)rootObj.getHandle();
			
			//	Create new associated handle.
			handle = new SubscriberHandle(CZUser.instance.getCurrentGroup(),0,rootHandle);
		} else {
			//	The old handle can be re-used.
			handle = (SubscriberHandle)context.getSelection(0).getHandle();
		}
		return(handle);
	}

	/**
	 * Fixed at 4, the count that getHierarchy builds when the gateway panel is left out.
	 */
	protected int getNumberOfPanels()
	{
		return(4);
	}
	
	protected void postAddProcess(BaseData newData)
	{
		//	If close after add, then display gateway configuration dialog.
		if(closeAfterAdd())
		{
			//	Create the model object for the subscriber.
			CSSubscriberData sub = (CSSubscriberData)getDialogData();
			// The gateway dialog gets its own context holding just the new subscriber, with the
			// current selection as its parent.
			CZFWContext modContext = new CZFWContext();
			CZFWSubscriber subObj = new CZFWSubscriber(sub,getContext().getSelection(0));
			modContext.addSelection(subObj);
			
			//	We're ready.
			new CZSSubscriberGWDialog(modContext,(JFrame)getParent(),0);
			
			//	And take ourselves out of the picture.
			closeWasChosen();
		}
	}
	
	/**
	 * Customer fields must be copied in before super.setDataObject, which pulls the data into the
	 * panels; copying after would not show them.
	 */
	protected void setDataObject(BaseData data)
	{
		//	Weirdness with subscriber config dialog before we can apply we must try
		//	and modify the shared properties.
		if(isAdd())
		{
			//	If we are adding under a CSCustomer, copy the customer's
			//	shareable attributes into the subscriber.
			if(context.getSelection(0).getParent().getData() instanceof CSCustomerData)
			{
				//	Apply the customer data attributes.
				CSSubscriberData sub = (CSSubscriberData)data;
				CSCustomerData customer = (CSCustomerData)context.getSelection(0).getParent().getData();
	
				sub.setAddr1(customer.getAddr1().getCurrentValue());
				sub.setAddr2(customer.getAddr2().getCurrentValue());
				sub.setCity(customer.getCity().getCurrentValue());
				sub.setState(customer.getState().getCurrentValue());
				sub.setZip(customer.getZip().getCurrentValue());
				// The customer's phone goes into the subscriber's contact phone.
				sub.setContactPhone(customer.getPhone().getCurrentValue());
			}
		}
		
		//	Pull in new data.
		super.setDataObject(data);
	}
	
	//	Main.
	public static void main(String [] args)
	{
		// Null context; this runs only up to code that does not use the context.
		new CZSSubscriberConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}
	
	private CZSAdminPanel adminPanel = null;
}
