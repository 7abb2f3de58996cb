/*
 * Declares a subclass of CSSNMPV1BL with no members, inheriting all behaviour.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.cs.CsOper.CSSNMPV1BL;

public class CSGM6400BL extends CSSNMPV1BL  
{
   
}
