/*
 * Action for adding a link. It starts disabled and is re-enabled by validate when the first object
 * of the current context allows it.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.map.control.CZMViewFactory;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.Icon;

public class CZRAddLinkAction extends CZRBaseAction {

	public CZRAddLinkAction(String name, String action) {
		this(name, null, null, action);
	}

	public CZRAddLinkAction(String name, Icon icon, String tip,
			String action) {
		super(name, icon, tip);

		this.setAction(action);
		this.setEnabled(false);
		this.setActionFactoryType(CZRActionFactory.ADD_LINK);
		this.setNeedsValidation(true);
	}

	protected void validate() {
		// Get the context
		CZFWContext con = getContext();

		// Only the first object of the context is checked for group and update permission.
		CZFWBaseObject obj = con.getFirst();

		boolean isGroupIdValid = CZUser.instance.validateGroupId(obj
				.getGroupId());

		boolean isIDValid = CZUser.instance.canUpdateObject(obj
				.getPermissionKey());

		// All three tests must pass. The view factory decides from the whole context whether
		// adding a link applies.
		boolean valid = CZMViewFactory.instance().isAddLinkApplicable(con)
				&& isGroupIdValid && isIDValid;

		// Enabled only when a link applies here and the user may update the object
		this.setEnabled(valid);
	}
}
