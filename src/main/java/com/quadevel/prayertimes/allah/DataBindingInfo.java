/*
 * Empty class with only a public no-argument constructor.
 */
package com.quadevel.prayertimes.allah;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
