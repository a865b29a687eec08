/* A country name as AdapterCountry lists and filters it (getName, shown through Html.fromHtml). */
package com.quadevel.prayertimes.allah.model;

public class Country {
    private final String name;

    public Country(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
