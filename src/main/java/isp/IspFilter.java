/*
 * Drops every server that has a tag equal to the ISP name, ignoring case. The ISP comes from the
 * NetworkInfo given at construction, and the kept servers stay in their order in a new list. Each
 * element is cast to ServerConfig.
 */
package isp;

import java.util.ArrayList;
import java.util.List;

import app.config.ServerConfig;
import models.NetworkInfo;
import providers.ProviderFilter;

/**
 * Leaves out the servers tagged with the user's ISP. Without a known ISP every server stays.
 */
public final class IspFilter implements ProviderFilter {
    public final NetworkInfo networkInfo;

    public IspFilter(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    @Override
    public List filter(List servers) {
        // With no lookup answer, or no ISP in it, the same list object comes back rather than a
        // copy.
        if (networkInfo == null || networkInfo.isp == null) {
            return servers;
        }
        List<ServerConfig> kept = new ArrayList<>();
        for (Object item : servers) {
            ServerConfig server = (ServerConfig) item;
            List tags = server.getTags();
            boolean excluded = false;
            if (tags != null) {
                for (Object tag : tags) {
                    // Checks every tag with no early exit; a null tag is compared as the text
                    // "null" through String.valueOf.
                    excluded |= networkInfo.isp.equalsIgnoreCase(String.valueOf(tag));
                }
            }
            if (!excluded) {
                kept.add(server);
            }
        }
        return kept;
    }
}
