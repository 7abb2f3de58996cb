/*
 * Port link with Electrical media; the near and far ports are set through the base class.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import ilog.tgo.model.IltLink;

public class CZFWPortZrgLink extends CZFWPortLink
{
   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
