/*
 * Gson model of a config response: application holds analytics settings, which carry a report
 * name, a country and primary and backup domain lists.
 */
package app.vpn.tasks2;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
    @SerializedName(value="application")
    public ApplicationConfig application;

    public static class AnalyticsConfig {
        @SerializedName(value="report_name")
        public String reportName;
        @SerializedName(value="country")
        public String country;
        @SerializedName(value="domains")
        public DomainsConfig domains;

        /**
         * Returns a new mutable list, primary domains first and then backup ones when
         * includeBackup is true. A missing domains object or a missing list counts as empty, so
         * the result is never null; for example, primary [a, b] and backup [c] give [a, b, c] with
         * backup and [a, b] without.
         */
        public List<String> getAllDomains(boolean includeBackup) {
            DomainsConfig domainsConfig = this.domains;
            List<String> primary = (domainsConfig != null ? domainsConfig : new DomainsConfig()).primary;
            // Because of this copy, callers can change the returned list without touching the
            // parsed config.
            ArrayList<String> list = new ArrayList<String>(primary == null ? new ArrayList<String>() : primary);
            if (includeBackup) {
                DomainsConfig backupConfig = this.domains;
                List<String> backup = (backupConfig != null ? backupConfig : new DomainsConfig()).backup;
                list.addAll(backup == null ? new ArrayList<String>() : backup);
            }
            return list;
        }
    }

    public static class DomainsConfig {
        @SerializedName(value="primary")
        public List<String> primary;
        @SerializedName(value="backup")
        public List<String> backup;
    }

    public static class ApplicationConfig {
        @SerializedName(value="analytics")
        public AnalyticsConfig analytics;
    }

}
