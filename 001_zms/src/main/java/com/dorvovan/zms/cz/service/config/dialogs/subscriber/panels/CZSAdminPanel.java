package com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels.components.CZSLineGroupSelectionField;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

/**
 * Administrative panel.
 *
 */
public class CZSAdminPanel extends CZConfigPanel
{
	/** Constant key for panel name. */
	private static final String PANEL_NAME_KEY 			=	"Administrative";
	/** Constant for identifier key. */
	private static final String ID_KEY 					= 	"ID";
	/** Constant for description key. */
	private static final String DESC_KEY 				=	"Description";	
	/** Constant for provider identifier key. */
	private static final String PROV_ID_KEY 			=	"Provider_ID";	
	/** Constant for line group identifier key. */
	private static final String LG_ID_KEY 				= 	"Line_Group_ID";	
	/** Constant for select line group key. */
	private static final String SELECT_LINE_GROUP_KEY	=	"Select_Line_Group";
	/** Constant for sub port cannot be set key. */
	private static final String SUB_PORT_CANNOT_BE_SET	=	"Sub_Port_Cant_Be_Set";
	/** Constant for received 0 physicals key. */
	private static final String RECEIVED_0_PHYSICALS	=	"Rcvd_0_Physicals";
	/** Constant for received key. */
	private static final String RECVD 					= 	"Rcvd";
	/** Constant for received physical key. */
	private static final String RECVD_PHYSICAL 			= 	"Rcvd_Physicals";
	/** The line group value combo box. */
	private CZSLineGroupSelectionField lineGroup;
	private BaseData lineGroupData;
	
	/**
	 * Constructor.
	 */
	public CZSAdminPanel(Map applicability, int op, CZFWContext context,
		CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.subscriber",
			applicability, op, container, context);
		// The handle gets the user's current group, but it is a local and is not kept after the
		// constructor.
		RootHandle rootHandle = new RootHandle();
		rootHandle.setGroupId(CZUser.instance.getCurrentGroup());
		
	}
			
	/**
	 * Adds attributes.
	 */
	protected void addAttributes()
	{
		CZFWTextField tf = new CZFWTextField(25);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZString("templateDescription"),
			tf, getPanelName(), getDisplayString(DESC_KEY), 1);
		addAttribute(ta);
				
		// The provider ID field takes digits only, up to 10 characters, and maps to the integer
		// attribute providerId.
		tf = new CZFWLongNumericTextField(10, 10);
		ta = new CZFWTextAttribute(new ZInteger("providerId"),
			tf, getPanelName(), getDisplayString(PROV_ID_KEY));		
		// Marked for quick config, so the provider ID also shows in the quick configuration view.
		ta.setQuickConfig(true);
		addAttribute(ta);
		
		// Only description and provider ID are added; the line group fields above are never built
		// here.
		addingComplete();

		
	}

	/**
	 * Overridden only to call the superclass, so other classes in this package can reach it.
	 */
	protected CZFWPanelContainer getContainer(){
		return super.getContainer();
	}
	protected String getDisplayString(String key){
		return super.getDisplayString(key);
	}
	
}
