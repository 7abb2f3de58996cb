/*
 * Base for per-object-type hooks that adjust a tree cell renderer before it draws.
 */
package com.dorvovan.zms.cz.framework.model.renderer;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeRenderer;

public abstract class CZFWBaseObjectRenderer
{
	public abstract void modifyTreeCellRendererComponent(CZTTreeRenderer szRendererComponent);
}
