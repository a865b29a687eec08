package com.quadevel.prayertimes.allah.model;

/**
 * A country (or place) name as AdapterCountry lists and filters it; its callers read only
 * getName().
 */
public class Country {

    private final String name;

    public Country(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
