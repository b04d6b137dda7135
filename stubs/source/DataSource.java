// Stand-in for the VPN SDK's partner-API data source: only its logger is used here.
package source;

import logging.Logger2;

public class DataSource {
    public static final Logger2 LOGGER = new Logger2("DataSource");
}
