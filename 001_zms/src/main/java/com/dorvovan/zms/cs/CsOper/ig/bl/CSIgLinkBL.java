/*
 * An abstract CSIgBL subtype that adds nothing; all of its behaviour is inherited.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

public abstract class CSIgLinkBL extends CSIgBL
{

}
