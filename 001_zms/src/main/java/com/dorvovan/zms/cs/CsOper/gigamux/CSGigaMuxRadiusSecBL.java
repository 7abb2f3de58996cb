/*
 * Inherits all of its behaviour from CSSNMPV1BL unchanged and declares no fields or methods of its
 * own.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.cs.CsOper.CSSNMPV1BL;

public class CSGigaMuxRadiusSecBL extends CSSNMPV1BL
{

}
