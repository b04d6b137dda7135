// Stand-in for the VPN SDK's CNL repository: a carrier's network list is its downloaded "cnl" file, one entry a line.
package app.vpn.tasks2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.x_2;

public class CnlRepository implements PartnerRepository {
    private final q_2 prefs;

    public CnlRepository(q_2 prefs) {
        this.prefs = prefs;
    }

    /** The entries of the carrier's list; none while no copy is stored. */
    @Override
    public List<PartnerConfig> findByCarrierId(String carrierId) {
        List<PartnerConfig> entries = new ArrayList<>();
        String path = new x_2(prefs, carrierId, "cnl").c();
        if (path.isEmpty() || !new File(path).exists()) {
            return entries;
        }
        try {
            for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    entries.add(new PartnerConfig());
                }
            }
        } catch (IOException e) {
            logger.error(e);
        }
        return entries;
    }
}
