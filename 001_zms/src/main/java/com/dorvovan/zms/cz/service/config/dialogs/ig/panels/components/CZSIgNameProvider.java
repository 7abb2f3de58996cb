package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

/**
 * Supplies the name of an Ig.
 */

public interface CZSIgNameProvider
{
   /**
    * Returns the IG name that line maps are compared against.
    */
   public String getIgName();
} // interface CZSIgNameProvider
