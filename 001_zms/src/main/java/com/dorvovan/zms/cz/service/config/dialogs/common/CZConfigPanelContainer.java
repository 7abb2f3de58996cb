package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

/**
 * defines methods for container of panels
 */
public interface CZConfigPanelContainer extends CZFWPanelContainer
{
		/**
		 * Allows the panel to be added to the dialog (and thus made visible).
		 *
		 * @param panel      The panel to make visible in the dialog
		 */
		public void addPanelToDialog(CZFWBasePanel panel);

		/**
		 * Allows the panel to be added to the dialog (and thus made visible).
		 *
		 * @param key        The key under which the panel is added
		 * @param panel      The panel to make visible in the dialog
		 */
		public void addPanelToDialog(Object key, CZFWBasePanel panel);

		/**
		 * Allows the panel to be added to the dialog (and thus made visible)
		 * at the given position.
		 *
		 * @param key        The key under which the panel is added
		 * @param panel      The panel to make visible in the dialog
		 * @param position   The position of the panel
		 */
		public void addPanelToDialog(Object key, CZFWBasePanel panel, int position);

		/**
		 * Allows the panel to be removed from the dialog (and thus be NOT
		 * visible).
		 *
		 * @param panel      The panel to remove from the dialog
		 */
		public void removePanelFromDialog(CZFWBasePanel panel);

		/**
		 * Returns the handle which was created (ie for an Add).
         * 
         * @return Handle of the created object
         */
		public BaseHandle getCreatedHandle();
}
