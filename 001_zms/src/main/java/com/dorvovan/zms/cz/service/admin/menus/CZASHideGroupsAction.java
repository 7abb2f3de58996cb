/*
 * Adds or removes a current-group restriction on each cached group filter under the root node,
 * following a check box stored in the action, and then refreshes the data manager. Only the
 * no-argument handleAction does any work; validate and the event-taking handleAction are empty.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.filter.CZFWGroupIdFilter;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JCheckBox;

public class CZASHideGroupsAction extends CZFWAction
{
	public CZASHideGroupsAction(final String name)
	{
		super(name);
		setActionFactoryType(CZSAActionFactory.HIDE_GROUPS);
	}

	@Override
	protected void validate()
	{
	}

	@Override
	protected void handleAction(ActionEvent e)
	{
	}

	@Override
	public void handleAction()
	{
		// The check box is read from the action's values under the HIDE_GROUPS key, so it has to
		// be stored there before this runs.
		JCheckBox cb = (JCheckBox) getValue(CZSAActionFactory.HIDE_GROUPS);
		Vector vec = CZAppDataMgr.instance.listCached(CZAppDataMgr.instance.getRootNode());
		for (int i = 0; i < vec.size(); i++)
		{
			CZFWBaseObject obj = (CZFWBaseObject) vec.get(i);
			// Only non-instance objects that are group-id filters are changed; every other entry
			// in the cached list is left as it is.
			if (!obj.isInstance() && obj instanceof CZFWGroupIdFilter)
			{
				String groupQuery = ((CZFWGroupIdFilter) obj).getGroupFilterQueryElement();
				BaseFilter filter = ((CZFWContainer) obj).getFilter();
				if (cb.isSelected())
				{
					// When the box is selected, the group query element is set to the current
					// group as a string, so group 7 gives "7".
					filter.setQueryElement(groupQuery, CZUser.instance.getCurrentGroup()
							+ "");
				}
				else
				{
					// When the box is cleared, the key is removed from both the working and the
					// original query maps, so neither map keeps the group restriction.
					filter.getQueryMap().remove(groupQuery);
					filter.getOrigQueryMap().remove(groupQuery);
				}
			}
		}

		// The refresh runs once, after all filters have been changed, not once per filter.
		CZAppDataMgr.instance.refresh();
	}
}
