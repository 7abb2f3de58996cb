package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Stacks button rows vertically and pushes each row to the right with leading glue; the standard
 * buttons share the bottom row with custom row 0.
 */
public class CZFWRightJustifiedButtonLayoutPolicy extends CZFWButtonLayoutPolicy
{
  // Widths of spacings in pixels
  private static final int BPTopBorder = 6;
  private static final int BPBorder = 2;
  private static final int BPHGap = 6;
  private static final int BPVGap = 0;
  /**
   * Wider gap, used only between a single custom row and the standard buttons; see addGap.
   */
  private static final int BPStdGap= 18;

  private CZFWStandardButtonSet stdBtnSet;
  private CZFWCustomButtonSet custBtnSet;
  private JPanel btnPanel;

  public CZFWRightJustifiedButtonLayoutPolicy() {
    super();

    // Holds every row panel this policy adds, one per row, in top-to-bottom order.
    components = new Vector(3);
  }

  /**
   * Lays out the buttons.  This method must be called after the button set is fully assembled.
   * The buttons to be laid out may be standard buttons or custom buttons or both.
   * Does nothing if the panel is null.
   * @param panel sets the panel that contains the buttons to be laid out
   * @param sbs identifies the standard button set to be laid out
   * @param cbs identifies the custom button set to be laid out
   */
  public void layoutButtons(JPanel panel,
                            CZFWStandardButtonSet sbs,
                            CZFWCustomButtonSet cbs)
  {
    // With a null panel the stored sets are left unchanged and nothing is laid out.
    if (panel == null)
      return;
    stdBtnSet = sbs;
    custBtnSet = cbs;
    btnPanel = panel;
    // The sets are stored in fields first because the helper methods read them instead of taking
    // arguments.
    performLayout();
  }

  /**
   * Sets the panel layout, lays out custom button rows, and lays out the standard button row.
   * The layout manager is a BoxLayout.
   * All the buttons are right justified.  The highest custom row is laid out
   * at the top of the panel, and the row holding custom row 0 and the standard buttons at the bottom.
   * Two widths of horizontal gap are used.  BPHGap is used between buttons within a row.  BPStdGap
   * is used between the custom buttons and the standard buttons when the custom set has only one row
   * and a standard set is present.
   * The vertical gap between two rows of buttons is zero.
   */
  private void performLayout() {
    // The layout and border are set even when both sets are null, in which case no rows are added.
    setLayout();
    if (custBtnSet != null)
      layoutCustomButtonRows();
    // The bottom row is built if either set exists, so custom row 0 appears even with no standard
    // set.
    if (custBtnSet != null || stdBtnSet != null)
      layoutStandardButtonRow();
    return;
  }

  /**
   * Sets the panel layout manager to a BoxLayout with a vertical orientation.  Sets the border
   * to the standard w/ specific width in pixels.
   */
  private void setLayout() {
    btnPanel.setLayout(new BoxLayout(btnPanel, BoxLayout.Y_AXIS));
    btnPanel.setBorder(BorderFactory.createEmptyBorder(BPTopBorder,
                                                       BPBorder, BPBorder,
                                                       BPBorder));
    return;
  }

  /**
   * Lays out the custom button rows, except for the last row (row 0), into the panel.
   * Rows are layed out from top (the highest one) to bottom (row 1).
   */
  private void layoutCustomButtonRows() {
    // Stops above 0; row 0 is laid out in the bottom row. For 3 rows this adds rows 2 then 1.
    for (int i = custBtnSet.getNumRows()-1; i > 0; i--)
      layoutCustomButtonRow(i);
    return;
  }

  /**
   * Lays out a custom button row into the panel.
   * A horizontal gap of width BPHGap is used between any two buttons.
   * @param row specifies the row of buttons to be laid out
   */
  private void layoutCustomButtonRow(int row) {
    JPanel panel = createButtonRowPanel();
    // Each row panel starts with glue, which pushes its buttons to the right.
    layoutButtonRow(panel, custBtnSet.getButtons(row));
    btnPanel.add(panel);
    components.addElement(panel);
    return;
  }

  /**
   * Lays out the bottom row: custom row 0 (if any custom buttons), a gap, then the standard buttons.
   * The horizontal gap between the buttons is BPHGap.
   */
  private void layoutStandardButtonRow() {
    JPanel panel = createButtonRowPanel();
    if (custBtnSet != null)
      layoutButtonRow(panel, custBtnSet.getButtons(0));
    // The gap is always added, even if one side of it is empty.
    addGap(panel);
    if (stdBtnSet != null)
      layoutButtonRow(panel, stdBtnSet.getButtons());
    btnPanel.add(panel);
    components.addElement(panel);
    return;
  }

  /**
   * Lays out one row of buttons in the specified panel.
   * @param panel specifies the panel into which the buttons are laid out
   * @param btns identifies a button enumeration, the buttons of which are laid out in the
   *             order provided in the enumeration.
   */
  private void layoutButtonRow(JPanel panel, Enumeration btns) {
    while (btns.hasMoreElements()) {
      panel.add((Component) btns.nextElement());
      // Spacing goes only between buttons, never after the last one.
      if (btns.hasMoreElements())
        panel.add(Box.createRigidArea(new Dimension(BPHGap, 0)));
    }
    return;
  }

  /**
   * Creates a panel with a horizontal BoxLayout and put a glue at the beginning.
   */
  private JPanel createButtonRowPanel() {
    JPanel panel= new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    // The glue must come before any button; added later, it would left-justify the row.
    panel.add(Box.createHorizontalGlue());
    return panel;
  }

  private void addGap(JPanel panel) {
    int gap = 0;
    // For example, one custom row plus a standard set gives an 18 px gap; any other mix gives 6
    // px.
    if (custBtnSet != null && custBtnSet.getNumRows() == 1 && stdBtnSet != null)
      // Separate a single custom row from the standard buttons
      gap = BPStdGap;
    else
      gap = BPHGap;
    panel.add(Box.createRigidArea(new Dimension(gap, 0)));
  }

}
