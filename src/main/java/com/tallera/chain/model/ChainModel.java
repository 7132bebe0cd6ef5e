/*
 * Mutable holder for one chain step: its name, bean class name, and the names of the steps it is
 * ordered around when chains are sorted.
 */
package com.tallera.chain.model;

/**
 * One step of a chain, taken from a bean's KqChain annotation.
 */
public class ChainModel {
    private String name;
    private String className;
    /**
     * Name of the step this one goes in front of; the sorting tests use an empty value to mean no
     * constraint.
     */
    private String before;
    /**
     * Name of the step this one goes behind; the tests show it is matched ignoring case.
     */
    private String after;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }
}
