/*
 * Lookup of PartnerConfig entries by carrier id, with a logger shared by implementations.
 */
package app.vpn.tasks2;

import java.util.List;

import logging.Logger2;

public interface PartnerRepository {
    public static final Logger2 logger = new Logger2("CnlRepository");

    public List<PartnerConfig> findByCarrierId(String carrierId);
}
