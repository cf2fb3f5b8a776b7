// Stand-in for the VPN SDK's country: a country code the VPN can connect to.
package com.anchorfree.hydrasdk.api.data;

public final class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
