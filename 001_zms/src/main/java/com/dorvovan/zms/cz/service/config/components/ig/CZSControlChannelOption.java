package com.dorvovan.zms.cz.service.config.components.ig;

/**
 * <P>This interface is used to allow other objects to become options that can be
 * displayed by the {@link CZSControlChannel CZSControlChannel} JComboBox.
 */
public interface CZSControlChannelOption {

  // public methods

  /** Gets the id for the option. */
  public int getId();

  /** Gets a string prefix for the option. */
  public String getDisplayPrefix();

  /** Gets the LgunitId for the option. */
  public int getDsnLgId();

}  // end CZSControlChannelOption interface
