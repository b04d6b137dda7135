package app.vpn.tasks2;

import java.util.List;

import t3.Logger;

public interface PartnerRepository {
    public static final Logger logger = new Logger("CnlRepository");

    public List<PartnerConfig> findByCarrierId(String carrierId);
}
