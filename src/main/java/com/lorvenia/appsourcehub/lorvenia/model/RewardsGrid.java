/*
 * Declares an empty class with no fields, methods or state.
 */
package com.lorvenia.appsourcehub.lorvenia.model;

public class RewardsGrid {
}
