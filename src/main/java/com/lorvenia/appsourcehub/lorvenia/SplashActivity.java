/*
 * An empty class with no fields, methods or declared superclass.
 */
package com.lorvenia.appsourcehub.lorvenia;

public class SplashActivity {}
