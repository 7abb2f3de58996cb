package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Used to assemble a custom set of buttons to be displayed in a button panel.  Buttons can be added incrementally or
 * in batches.  The layout of the buttons is determined by the button panel that displays the button set.
 * Client application code should use this button set to add custom buttons to an application window's button panel.
 * Custom buttons must be assigned an ActionCommand value.  The ActionCommand allows one listener (i.e., ActionListener)
 * to handle all the buttons managed by that listener.
 */
public class CZFWCustomButtonSet extends CZFWButtonSet
{

  /**
   * Constructs a CZFWCustomButtonSet.  The set contains one button row.
   */
  public CZFWCustomButtonSet() {
    this(1);
  }

  /**
   * Constructs a CZFWCustomButtonSet containing the specified number of rows.  Buttons can be added to any
   * row using the addButton() method(s).
   *
   * @param	numRows	specifies the number of button rows the button set contains
   */
  public CZFWCustomButtonSet(int numRows) {
    super(numRows);
  }

  /**
   * Constructs a CZFWCustomButtonSet.  The set contains one button row.  Additional buttons can be added
   * to the set using the addButton() methods.
   *
   * @param	al	an ActionListener that services all the buttons in the set
   */
  public CZFWCustomButtonSet(ActionListener al) {
    this(al, 1);
  }

  /**
   * Constructs a CZFWCustomButtonSet with the specified number of rows.
   *
   * @param	al	an ActionListener that services all the buttons in the set
   * @param numRows the number of rows
   */
  public CZFWCustomButtonSet(ActionListener al, int numRows) {
    super(al, numRows);
  }

  /**
   * Adds buttons to the button set.  Buttons are added to row 0.
   * @param btns an array of buttons to be added to the set
   */
  public void addButtons(JButton[] btns) {
    // Delegates to the row-aware overload, so a null array is ignored here too.
    addButtons(btns, 0);
    return;
  }

  /**
   * Adds an array of buttons to the button set at the specified button row.
   * Does nothing if the array is null.
   * @param btns an array of buttons to be added to the set
   * @param row the row number at which the buttons are added
   */
  public void addButtons(JButton[] btns, int row) {
    if (btns == null)
      return;
    // Buttons are appended one at a time in array order, which becomes their order within the row.
    for (int i = 0; i < btns.length; i++) {
      super.addButton(btns[i], row);
    }
    return;
  }

  /**
   * Adds a button to the button set.  The button is added to row 0.
   * An custom button must be assigned its ActionCommand and ActionListener values.
   * @param btn the button to be added
   */
  public void addButton(JButton btn) {
    // The button is added as given; no ActionCommand or listener is set here, so the caller must
    // set both beforehand.
    super.addButton(btn, 0);
  }

  /**
   * Adds a button to the button set at the specified row.
   * An custom button must be assigned its ActionCommand and ActionListener values.
   * @param btn the button to be added
   * @param  row  The row number at which the button should be added
   */
  public void addButton(JButton btn, int row) {
    super.addButton(btn, row);
  }

  /**
   * Adds a button to row 0 of the button set and assigns its ActionCommand and ActionListener values.
   * @param label specifies the String that appears on the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param al the listener to the button
   */
  public void addButton(String label, String actionCommand,
                        ActionListener al) {
    // Same as the row-aware overload with row fixed at 0, the bottom row in the right-justified
    // layout.
    addButton(label, actionCommand, al, 0);
    return;
  }

  /**
   * Adds a button to the button set and assigns its ActionCommand value.
   * Assign the ActionListener value to the button in the calling application.
   * @param label specifies the String that appears on the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param row the row number at which the button is added
   */
  public void addButton(String label, String actionCommand,
                        int row) {
    // The listener is not attached here; a caller that never attaches one gets a button that fires
    // to nobody.
    JButton btn = new JButton(label);
    btn.setActionCommand(actionCommand);
    super.addButton(btn, row);
  }

  /**
   * Adds a button to the button set and assigns its ActionListener value.
   * @param label specifies the String that appears on the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param listener the listener to the button
   * @param row the row number at which the button is added
   */
  public void addButton(String label, String actionCommand,
                        ActionListener listener, int row) {
    // The ActionCommand is set before the button reaches the set, so the listener registered by
    // the superclass sees it on the first event.
    JButton btn = new JButton(label);
    btn.setActionCommand(actionCommand);
    super.addButton(btn, listener, row);
  }

  /**
   * Adds a button to the button set and assigns its ActionCommand value.
   * The button is assigned to row 0.
   * @param icon sets the icon for the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   */
  public void addButton(Icon icon, String actionCommand) {
    addButton(icon, actionCommand, 0);
  }

  /**
   * Adds a button to the button set, assigns its ActionListener value, and assigns its ActionCommand value.
   * The button is assigned to row 0.
   * @param icon sets the icon for the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param listener the listener to the button
   */
  public void addButton(Icon icon, String actionCommand,
                        ActionListener listener) {
    addButton(icon, actionCommand, listener, 0);
  }

  /**
   * Adds a button to the button set at the specified row and assigns the button its ActionCommand value.
   * Assign the ActionListener value to the button in the calling application.
   * @param icon sets the icon for the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param row the row number at which the button is added
   */
  public void addButton(Icon icon, String actionCommand,
                        int row) {
    // Icon-only button, so the ActionCommand is the only way a shared listener can tell it apart.
    JButton btn = new JButton(icon);
    btn.setActionCommand(actionCommand);
    super.addButton(btn, row);
  }

  /**
   * Adds a button to the button set at the specified row and assigns the button its ActionCommand
   * and ActionListener values.
   * @param icon sets the icon for the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param listener the listener to the button
   * @param row the row number at which the button is added
   */
  public void addButton(Icon icon, String actionCommand,
                        ActionListener listener, int row) {
    // Same as the label form but icon-only; the listener is passed to the superclass rather than
    // attached here.
    JButton btn = new JButton(icon);
    btn.setActionCommand(actionCommand);
    super.addButton(btn, listener, row);
  }

  /**
   * Adds a button to the button set at row 0 and assigns the button its ActionCommand value.
   * Assign the ActionListener value to the button in the calling application.
   * @param icon sets the icon for the button
   * @param label the String that appears on the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   */
  public void addButton(Icon icon, String label,
                        String actionCommand) {
    addButton(icon, label, actionCommand, 0);
  }

  /**
   * Adds a button to the button set at row 0 and assigns the button its ActionCommand
   * and ActionListener values.
   * @param icon sets the icon for the button
   * @param label the String that appears on the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param listener the listener to the button
   */
  public void addButton(Icon icon, String label,
                        String actionCommand,
                        ActionListener listener) {
    addButton(icon, label, actionCommand, listener, 0);
  }

  /**
   * Adds a button to the button set at the specified row and assigns the button its ActionCommand value.
   * Assign the ActionListener value to the button in the calling application.
   * @param icon sets the icon for the button
   * @param label the String that appears on the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param row the row number at which the button is added
   */
  public void addButton(Icon icon, String label,
                        String actionCommand, int row) {
    // JButton takes the label first and the icon second, the reverse of this method's parameter
    // order.
    JButton btn = new JButton(label, icon);
    btn.setActionCommand(actionCommand);
    super.addButton(btn, row);
  }

  /**
   * Adds a button to the button set at the specified row and assigns the button its ActionCommand
   * and ActionListener values.
   * @param icon sets the icon for the button
   * @param label the String that appears on the button
   * @param actionCommand specifies the ActionCommand value that is assigned to the button
   * @param listener the listener of the button
   * @param row the row number at which the button is added
   */
  public void addButton(Icon icon, String label,
                        String actionCommand,
                        ActionListener listener, int row) {
    // Same argument swap as above: label first, then icon.
    JButton btn = new JButton(label, icon);
    btn.setActionCommand(actionCommand);
    super.addButton(btn, listener, row);
  }

  /**
   * Returns an enumeration of custom buttons in the specified row.  The buttons in the enumeration are in the order
   * which they were added to the set.
   */
  public Enumeration getButtons(int row) {
    // Row numbering starts at 0; in the right-justified layout row 0 shares the bottom line with
    // the standard buttons.
    return super.getButtons(row);
  }

  /**
   * Returns the number of rows contained in the button set.
   */
  public int getNumRows() {
    // Fixed at construction; the no-argument and listener-only constructors give 1.
    return super.getNumRows();
  }

}
