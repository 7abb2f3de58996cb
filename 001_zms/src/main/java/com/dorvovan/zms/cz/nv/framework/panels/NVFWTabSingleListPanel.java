package com.dorvovan.zms.cz.nv.framework.panels;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanel;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A tab panel that includes one list panel as its content.
 *
 */
public class NVFWTabSingleListPanel extends NVFWTabPanel
{
  // Constructors
  /**
   * Constructor.
   *
   * @param context
   * @param title
   */
  public NVFWTabSingleListPanel(CZFWContext context, String title)
  {
    super(context, title);
    // Builds contextPanel, which setListPanel requires, so construction must finish before a list
    // panel is set.
    initialize();
  }

  /**
   * @param listPanel
   */
  public void setListPanel(CZFWBaseListPanel listPanel)
  {
    this.listPanel = listPanel;
    // Each call adds another component; calling twice leaves both list panels shown while only the
    // last is tracked.
    contextPanel.add(listPanel);
  }

  /**
   *  This method is fired whenever a user clicks on the tab associated with this tab panel.
   *  Delegate to the list panel to populate itself if it has never been populated before.
   */
  public void populate()
  {
    // The server request is made only on the first selection of the tab; later selections reuse
    // the loaded list. A list panel must have been set first, or this throws NullPointerException.
    if (!hasPopulated)
    {
      listPanel.makeServerRequest(ZMSRequestTypes.LIST);
    }
    // Set even when no request was made, so populate() requests at most once per panel.
    hasPopulated = true;
  }

  /**
   *  This method is called after construction.
   */
  protected void initialize()
  {
    setLayout(new BorderLayout());
    contextPanel = new JPanel();
    // Vertical BoxLayout stacks added list panels top to bottom.
    contextPanel.setLayout(new BoxLayout(contextPanel, BoxLayout.Y_AXIS));
    add(contextPanel, BorderLayout.CENTER);
  }

  /**
   *  This method is called when we are done.
   */
  public void dispose()
  {
    // Does not call super.dispose(), so the inherited context reference is kept.
    if (listPanel != null)
    {
      listPanel.dispose();
    }
  }

  // attributes
  private JPanel contextPanel;
  /** the list panel for this object - will be the only component in this panel */
  private CZFWBaseListPanel listPanel;

  private boolean hasPopulated = false;

}
