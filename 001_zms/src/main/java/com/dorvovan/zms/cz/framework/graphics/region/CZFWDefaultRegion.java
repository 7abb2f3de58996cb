/*
 * Region graphics delegate that draws with the shared Default region descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.region;

public class CZFWDefaultRegion extends CZFWRegionGDelegate {

   /* Constructors*/
   public CZFWDefaultRegion() {
   	super(CZFWDefaultRegionGDescriptor.instance());
   }
}
