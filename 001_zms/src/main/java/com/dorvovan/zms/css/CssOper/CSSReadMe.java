/*
 * An empty Thread subclass that adds no fields or behaviour of its own.
 */
package com.dorvovan.zms.css.CssOper;

public class CSSReadMe extends Thread {
}
