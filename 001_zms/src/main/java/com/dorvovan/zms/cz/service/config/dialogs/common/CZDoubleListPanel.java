/*
 * Stacks two list config panels vertically, separated by a 20-pixel strut inside a 10-pixel empty
 * border; addPanels must run before refresh, which reissues only the top panel's list request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;

public class CZDoubleListPanel extends CZRequestMgrPanel
{
	public void addPanels(CZListConfigPanel top, CZListConfigPanel bottom)
	{
		this.top = top;
		this.bottom = bottom;
		// Fields are set first because init adds top and bottom to this panel.
		init();
	}
	
	public void refresh()
	{
		top.makeListRequest();
	}
	
	public CZListConfigPanel getTop()
	{
		return top;
	}
	
	protected void init()
	{
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(top);
        add(Box.createVerticalStrut(20));
        add(bottom);
    }
	
	private CZListConfigPanel top;
	private CZListConfigPanel bottom;
}
