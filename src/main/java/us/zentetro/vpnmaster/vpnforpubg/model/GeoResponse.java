/*
 * Gson model of a geolocation lookup, with value semantics over all fourteen fields. equals
 * compares every field with Objects.equals, so two nulls match. hashCode combines the same fields
 * in the same order, so equal objects always get equal hashes. toString prints each field by name.
 * Only seven fields have getters; the others are read only through equals, hashCode and toString.
 */
package us.zentetro.vpnmaster.vpnforpubg.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class GeoResponse {

    @SerializedName("displayName")
    private String displayName = null;

    @SerializedName("country")
    private String country = null;

    @SerializedName("countryCode")
    private String countryCode = null;

    @SerializedName("region")
    private String region = null;

    @SerializedName("regionName")
    private String regionName = null;

    @SerializedName("city")
    private String city = null;

    @SerializedName("zip")
    private String zip = null;

    /**
     * Boxed Doubles stay null when the key is missing; comparing them through Double.equals makes
     * NaN equal NaN but 0.0 differ from -0.0.
     */
    @SerializedName("lat")
    private Double lat = null;

    @SerializedName("lon")
    private Double lon = null;

    @SerializedName("timezone")
    private String timezone = null;

    @SerializedName("isp")
    private String isp = null;

    @SerializedName("org")
    private String org = null;

    /**
     * The JSON key "as" fills asName, and toString labels it asName.
     */
    @SerializedName("as")
    private String asName = null;

    @SerializedName("query")
    private String query = null;

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getIsp() {
        return this.isp;
    }

    public final Double getLat() {
        return this.lat;
    }

    public final Double getLon() {
        return this.lon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails instanceof and returns false; because the class is final,
        // instanceof cannot let a subclass break symmetry.
        if (!(o instanceof GeoResponse)) {
            return false;
        }
        GeoResponse response = (GeoResponse) o;
        if (!Objects.equals(displayName, response.displayName)) {
            return false;
        }
        if (!Objects.equals(country, response.country)) {
            return false;
        }
        if (!Objects.equals(countryCode, response.countryCode)) {
            return false;
        }
        if (!Objects.equals(region, response.region)) {
            return false;
        }
        if (!Objects.equals(regionName, response.regionName)) {
            return false;
        }
        if (!Objects.equals(city, response.city)) {
            return false;
        }
        if (!Objects.equals(zip, response.zip)) {
            return false;
        }
        if (!Objects.equals(lat, response.lat)) {
            return false;
        }
        if (!Objects.equals(lon, response.lon)) {
            return false;
        }
        if (!Objects.equals(timezone, response.timezone)) {
            return false;
        }
        if (!Objects.equals(isp, response.isp)) {
            return false;
        }
        if (!Objects.equals(org, response.org)) {
            return false;
        }
        if (!Objects.equals(asName, response.asName)) {
            return false;
        }
        if (!Objects.equals(query, response.query)) {
            return false;
        }
        return true;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getRegionName() {
        return this.regionName;
    }

    @Override
    public int hashCode() {
        String displayName = this.displayName;
        // queryHash stays 0 when query is null, matching how every other field treats null.
        int queryHash = 0;
        // Each step adds a field's hash and multiplies by 31, and query is added last with no
        // multiply. Worked example with only isp = "a" (hash 97): 97*31 = 3007, then 93217, then
        // 2889727, which is the result. With every field null the result is 0. Longer values wrap
        // around int silently; only agreement with equals matters.
        int hash1 = (displayName == null ? 0 : displayName.hashCode()) * 31;
        String country = this.country;
        int hash2 = (hash1 + (country == null ? 0 : country.hashCode())) * 31;
        String countryCode = this.countryCode;
        int hash3 = (hash2 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String region = this.region;
        int hash4 = (hash3 + (region == null ? 0 : region.hashCode())) * 31;
        String regionName = this.regionName;
        int hash5 = (hash4 + (regionName == null ? 0 : regionName.hashCode())) * 31;
        String city = this.city;
        int hash6 = (hash5 + (city == null ? 0 : city.hashCode())) * 31;
        String zip = this.zip;
        int hash7 = (hash6 + (zip == null ? 0 : zip.hashCode())) * 31;
        Double lat = this.lat;
        int hash8 = (hash7 + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lon = this.lon;
        int hash9 = (hash8 + (lon == null ? 0 : lon.hashCode())) * 31;
        String timezone = this.timezone;
        int hash10 = (hash9 + (timezone == null ? 0 : timezone.hashCode())) * 31;
        String isp = this.isp;
        int hash11 = (hash10 + (isp == null ? 0 : isp.hashCode())) * 31;
        String org = this.org;
        int hash12 = (hash11 + (org == null ? 0 : org.hashCode())) * 31;
        String asName = this.asName;
        int hash13 = (hash12 + (asName == null ? 0 : asName.hashCode())) * 31;
        String query = this.query;
        if (query != null) {
            queryHash = query.hashCode();
        }
        return hash13 + queryHash;
    }

    @Override
    public String toString() {
        // The output has the form "GeoResponse(displayName=null, country=..., query=null)", and
        // null fields print as null.
        StringBuilder builder = new StringBuilder("GeoResponse(displayName=");
        builder.append(this.displayName);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", countryCode=");
        builder.append(this.countryCode);
        builder.append(", region=");
        builder.append(this.region);
        builder.append(", regionName=");
        builder.append(this.regionName);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", zip=");
        builder.append(this.zip);
        builder.append(", lat=");
        builder.append(this.lat);
        builder.append(", lon=");
        builder.append(this.lon);
        builder.append(", timezone=");
        builder.append(this.timezone);
        builder.append(", isp=");
        builder.append(this.isp);
        builder.append(", org=");
        builder.append(this.org);
        builder.append(", asName=");
        builder.append(this.asName);
        builder.append(", query=");
        builder.append(this.query);
        builder.append(')');
        return builder.toString();
    }
}
