package com.dorvovan.zms.cz.service.config.components.ig;

import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * <P>This JComboBox holds the control channel DS0s that can be used as signalling
 * or backhaul channels. Base on whether or not this combo box will be used as
 * the signalling or backhaul it has different behavior.
 */
public class CZSControlChannel extends JComboBox implements PropertyChangeListener {

  // constructor

  /** Creates new CZSControlChannel  */
  public CZSControlChannel() {
    // The model keeps a reference to this combo box because it reads the box's item count when
    // deciding how to insert.
    setModel(new OptionModel(this));
    // The renderer gets the same back-reference. Items that are not channel options are drawn with
    // the default text.
    setRenderer(new OptionRenderer(this));

    // The model is empty at this point, so NONE becomes the only item and is selected.
    addNoneOption();
  }

  /**
   * Sets the secondary mode. In secondary mode the option is selected when it becomes
   * the second option, and a chosen option is always selected.
   */
  public void setSecondaryMode(boolean mode) {
    secondary = mode;
  }

  /** Indicates if the secondary mode is set. */
  public boolean isSecondaryMode() {
    return secondary;
  }

  /**
   * Setting this property will always keep the "None" option as an option.
   */
  public void setNoneOptionAlwaysAvailable(boolean available) {
    noneAlwaysAvailable = available;
  }

  /** If this option is set, that will always show the None option, even if
      it is not selected */
  public boolean isNoneOptionAlwaysAvailable() {
    return noneAlwaysAvailable;
  }

  /** Sets the channel option to NONE and disables it. */
  public void setDisabledShowingNone() {
    // make sure that the none option is in the box before selecting it
    if (isNoneOptionAlwaysAvailable() == false) {
      // NONE may have been removed by an earlier add, so it is put back before it is selected.
      // Selecting an item not in the model would not show it in the list.
      getOptionModel().addElement(NONE);
    }

    // NONE is a single shared string and is always compared by reference, never with equals.
    setSelectedItem(NONE);

    // this has to go last for combo boxes.
    setEnabled(false);
  }

  /** Enabled the combo box and remove the none option. */
  public void setEnabled() {
    if (isNoneOptionAlwaysAvailable() == false) {
      removeNoneOption();
    }

    setEnabled(true);
  }

  /** Gets the selected channel's id. */
  public int getId() {
    Object o = getSelectedItem();
    // Anything other than NONE is cast to an option, so only NONE and channel options may ever be
    // placed in the model.
    if (o == NONE) {
      return 0;
    }
    return ((CZSControlChannelOption) o).getId();
  }

  /** Returns the number of available channel options */
  public int getOptionCount() {
    if (isNoneOptionAlwaysAvailable()) {
      // NONE stays in the list in this mode, so it is subtracted. For example, three items give
      // two options.
      return getItemCount() - 1;
    }
    else if (getItemCount() == 1 && isSelected() == false) {
      // A single item with nothing selected can only be NONE, so it counts as no options.
      return 0;
    }
    return getItemCount();
  }

  /** Indicates if something other than none is selected. */
  public boolean isSelected() {
    // An option whose id is 0 reads as "nothing selected", so channel ids are expected to be
    // non-zero.
    return getId() != 0;
  }

  /** Indicates if the specified channel is selected. */
  public boolean isSelected(CZSControlChannelOption option) {
    return (getSelectedItem() == option);
  }

  /** Sets the combobox chosen, meaning that it was selected and won't be removed from the list. */
  public void setChosen() {
    // Choosing with NONE selected would lock the box on nothing, so it is ignored.
    if (isSelected() == false) {
      // there is no reaon to set it to chosen if they didn't select anything.
      return;
    }

    chosen = true;

    // Once chosen, the add, remove and update methods all return early until clearChosen is
    // called.
    setEnabled(false);
  }

  /** Clears the chosen flag and allows this channel box to change again. */
  public void clearChosen() {
    chosen = false;
    setEnabled(true);
    // Clearing also drops the selection back to NONE, so the previous channel is no longer
    // selected.
    if (getOptionModel().getIndexOf(NONE) < 0) {
      getOptionModel().addElement(NONE);
    }
    setSelectedItem(NONE);
  }

  /** Indicates if a channel was chosen and exists in the model. */
  public boolean isChosen() {
    return chosen;
  }

  /** Adds the specified channel as an option and makes it chosen. */
  public void setChosen(CZSControlChannelOption option) {
    // If the box is already chosen, this add is ignored, and setChosen below only locks whatever
    // is currently selected.
    addChannel(option);

    // in secondary mode the new option has to be selected explicitly
    if (isSecondaryMode()) {
      // In secondary mode, addChannel selects automatically only when the option count reaches 2,
      // so an explicit select is needed here.
      setSelectedItem(option);
    }

    setChosen();
  }

  /** Update the specified channel. The flag indicates if this channel will be added as
      an option, otherwise it will be removed. If this option is chosen, the update does nothing. */
  public void updateChannel(CZSControlChannelOption option, boolean addChannel) {
    // A chosen box ignores every update, whether it adds or removes a channel.
    if (chosen) {
      // the combobbox is chosen and already has the connection. You can't change it when chosen.
      return;
    }

    // Remove none while we are changing channels in case none is selected
    if (isNoneOptionAlwaysAvailable() == false) {
      // NONE is removed only while it is the selected item, so the new channel can take its place.
      removeNoneOption();
    }

    if (addChannel) {
      // The option is being added, so we'll make it available if it isn't already.
      if (!getOptionModel().channelExists(option)) {
        // The existence check keeps the same channel from being inserted twice.
        getOptionModel().addChannel(option);
      }
    }
    else {
      // The channel exists and is being removed, so we may need to make the none option available.
      if (getOptionModel().channelExists(option)) {
        getOptionModel().removeChannel(option);
      }
      // NONE is put back if it or the channel was removed above and the list is now empty.
      addNoneOption();
    }
  }

  /** Add the option without disabling the combobox. */
  public void addChannel(CZSControlChannelOption option) {
    // A chosen box keeps its options fixed, so adding a channel here does nothing.
    if (isChosen()) {
      // can't change it's options once it's been chosen.
      return;
    }

    if (isNoneOptionAlwaysAvailable() == false) {
      // we are adding a new connection, and that makes none not applicable
      removeNoneOption();
    }

    getOptionModel().addChannel(option);

    // && binds tighter than ||. Outside secondary mode the first option is selected; in secondary
    // mode the second one is. For example, with NONE removed, adding one channel gives a count of
    // 1 and that channel is selected.
    if (getOptionCount() == 1 && isSecondaryMode() == false
        || getOptionCount() == 2 && isSecondaryMode() == true) {

      // this is the first option (or the second in secondary mode), so select it
      setSelectedItem(option);
    }
  }

  /** Removes the option from the options list. If there are no options, none is added. */
  public void removeChannel(CZSControlChannelOption option) {
    // A chosen box keeps its options fixed, so removing a channel here does nothing.
    if (isChosen()) {
      // can't change it's options once it's been chosen.
      return;
    }

    // Removing the selected channel leaves the model to pick another item, or nothing if the list
    // empties.
    getOptionModel().removeChannel(option);

    // Since the channel has been removed, we'll make NONE available for selection
    addNoneOption();
  }

  /** This is currently not used. */
  public void propertyChange(PropertyChangeEvent e) {
  }

  // private methods

  /** Get's the option model */
  private OptionModel getOptionModel() {
    // The constructor installs an OptionModel, so this cast holds unless setModel is called again
    // with something else.
    return (OptionModel) getModel();
  }

  /** Adds a "None" option to the list of available options. */
  private void addNoneOption() {
    // NONE is added only to an empty list, so calling this repeatedly never duplicates it.
    if (getItemCount() == 0) {
      getOptionModel().addElement(NONE);
    }
  }

  /** Removes the "None" option from the available options. */
  private void removeNoneOption() {
    // The "None" item is only removed when it is the selected item.
    if (getSelectedItem() == NONE) {
      // A NONE entry that is present but not selected stays in the list.
      getOptionModel().removeElement(NONE);
    }
  }

  // static inner classes

  /** Custom Combo Box model that allows for us to insert channels based on their id. */
  private static class OptionModel extends DefaultComboBoxModel {

    // instance fields

    private final CZSControlChannel channel;
    /**
     * The positional list mirrors the channel options in id order and decides where each one is
     * inserted. NONE is never put in it.
     */
    private CZFWPositionalList items;

    // constructors

    /** Creates new OptionModel */
    public OptionModel(CZSControlChannel channel) {
      this.channel = channel;
      items = new CZFWPositionalList();
    }

    // public methods

    /** add a channel. Note: This method should only be called by the CZSControlChannel class. */
    public void addChannel(CZSControlChannelOption option) {
      // The returned position is used as the model index, so the list order follows this list
      // rather than the order of the calls.
      int pos = items.add(option.getId(), option);

      if (channel.getItemCount() == 0) {
        // When the model is empty, DefaultComboBoxModel.addElement also selects the added item.
        addElement(option);
      }
      else {
        // If NONE is still in the model, model indices can differ from the positional list's
        // indices by that one entry.
        insertElementAt(option, pos);
      }
    }

    /** Removes a channel. */
    public void removeChannel(CZSControlChannelOption option) {
      items.remove(option);
      removeElement(option);
    }

    /** Indicates if the specific channel exists. */
    public boolean channelExists(CZSControlChannelOption option) {
      return items.contains(option);
    }

  }  // end OptionModel class


  /** This renderer shows the channels in a specific way. */
  private static class OptionRenderer extends DefaultListCellRenderer {

    // instance fields

    private final CZSControlChannel channel;

    // constructors

    /** Creates new OptionRenderer */
    private OptionRenderer(CZSControlChannel channel) {
      this.channel = channel;
    }

    // public methods

    public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean cellHasFocus) {

      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

      if (value instanceof CZSControlChannelOption) {
        CZSControlChannelOption chnl = (CZSControlChannelOption) value;
        // The text is the prefix followed by the id. For example, a prefix "DS0-" and an id of 5
        // show as "DS0-5".
        setText(new StringBuffer().append(chnl.getDisplayPrefix())
            .append(chnl.getId()).toString());
      }

      return this;
    }

  }  // End OptionRenderer class

  // instance fields

  private boolean chosen = false;
  /**
   * Set by setSecondaryMode. It changes which added option is auto-selected.
   */
  private boolean secondary = false;
  /**
   * When true, NONE is never removed, and getOptionCount does not count it.
   */
  private boolean noneAlwaysAvailable = false;

  // static fields

  private static final String NONE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
      "properties.ig","None");


}  // end CZSControlChannel class
