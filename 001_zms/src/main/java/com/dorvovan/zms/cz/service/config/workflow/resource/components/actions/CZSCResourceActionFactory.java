/*
 * Holds one factory, created when the class is loaded and returned by instance(). It builds the
 * resource workflow's New and help-topics actions from its resource bundle and image path.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.actions;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.resources.menus.CZRHelpAction;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

public class CZSCResourceActionFactory extends CZFWAbstractActionFactory
{
	public static final String NEW = "New";

	public static final String HELP_TOPICS = "Topics";


	private CZSCResourceActionFactory()
	{
		setResBundlePath("com.dorvovan.zms.cz.service.config.");
		setResBundle("properties.equipment");
		setImagePath("com/dorvovan/zms/cz/resources/images/");
	}

	public static CZSCResourceActionFactory instance()
	{
		return instance;
	}

	public CZFWAction getAction(String actionType)
	{
		// Each call builds a new action object. Any type other than NEW or HELP_TOPICS leaves this
		// null, and a null actionType throws NullPointerException.
		CZFWAction action = null;

		if(actionType.equals(NEW))
		{
			// The same localized string serves as both the label and the tooltip.
			String name = this.getString("New");
			action = new CZSCNewResourceAction(
					name, this.getImage("new.gif"),
					name, CZSConfigService.instance());
		}
		else if(actionType.equals(HELP_TOPICS))
		{
			action = new CZRHelpAction(this.getString("Topics"), this.getImage("help.gif"), this.getString("Help"), "ConfigWorkflowResource");
		}

		return action;
	}

	private static final CZSCResourceActionFactory instance = new CZSCResourceActionFactory();

}
