/*
 * Data-binding id holder; _all stands for every bindable property.
 */
package com.quadevel.prayertimes.allah;

public class BR {
  public static final int _all = 0;
}
