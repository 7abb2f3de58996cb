/*
 * Styles a tree cell for a card object by choosing colors from its redundancy and selection state,
 * then copying the card's group label, state icon and APS icon onto the renderer; objects that are
 * not cards leave the renderer as it was.
 */
package com.dorvovan.zms.cz.framework.model.renderer;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeRenderer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

import java.awt.Color;

import javax.swing.UIManager;

public class CZFWCardRenderer extends CZFWBaseObjectRenderer
{
	public void modifyTreeCellRendererComponent(CZTTreeRenderer szRendererComponent)
	{
		CZFWBaseObject objectData = szRendererComponent.getObject();
		boolean isSelected = szRendererComponent.getSelected();

		// Non-card objects fall through with no change, so whatever colors and icons the renderer
		// already holds stay in place.
		if( objectData instanceof CZFWCard )
		{
			CZFWCard cardData = (CZFWCard)objectData;

			// Determine the colors
			if( cardData.isARedundantCard() )
			{
				// Redundant cards get a gray background whether or not they are selected, so the
				// selection colors below never apply to them.
				szRendererComponent.setForegroundColor(UIManager.getColor("Tree.selectionForeground"));
				szRendererComponent.setBackgroundColor(Color.gray);
			}
			else
			{
				if( isSelected )
				{
					// Selection colors (for the entire row including the text background)
					szRendererComponent.setBackgroundColor(UIManager.getColor("Tree.selectionBackground"));
					szRendererComponent.setForegroundColor(UIManager.getColor("Tree.selectionForeground"));
				}
				else
				{
					// Default colors
					szRendererComponent.setDefaultColor();
				}
			}

			// The label and icons are set for every card, whichever color branch ran above.
			szRendererComponent.setRedundancyGroupId(cardData.getCardGroupLabelString());
			szRendererComponent.setStateIcon(cardData.getRedStateIcon());
			szRendererComponent.setApsIcon(cardData.getApsIcon());
		}
	}
}
