/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.quadevel.prayertimes.allah;

public class DataBindingTriggerClass {
}
