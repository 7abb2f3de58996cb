/*
 * Shelf graphics delegate laid out by the shared Raptor723 chassis descriptor singleton passed to
 * its parent.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWRaptor723ChassisGDescriptor;

public class CZFWRaptor723Shelf extends CZFWShelfGDelegate {

   /* Constructors*/
   public CZFWRaptor723Shelf() {
   	super(CZFWRaptor723ChassisGDescriptor.instance());
   }

}
