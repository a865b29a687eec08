/*
 * Marks a field of a SugarRecord model whose column is declared UNIQUE. A model with unique
 * fields is also identified by them when it is saved: saving an object whose unique values are
 * already in the table rewrites that row instead of adding a second one.
 */
package com.lorvenia.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Unique {
}
