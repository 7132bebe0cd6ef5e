/*
 * Marks a class as a step of the chain named by type; before and after name sibling steps that
 * this one should precede or follow.
 */
package com.tallera.chain;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Chains type
 * <p>Example:</p>
 * <li>@KqChain(name=1,after=2) = 2->1</li>
 * <li>@KqChain(name=1,before=2) = 1->2</li>
 * <li>@KqChain(name=1,before=2,after=3) = 3->1->2</li>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface KqChain {
    String type();
    String name();
    /**
     * Empty means no constraint.
     */
    String before() default "";
    String after() default "";
}
