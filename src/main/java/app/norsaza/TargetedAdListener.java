package app.norsaza;

import adapi.AdPlacement;

import adcore.AdCallback;

import app.compat.ServerFilter;
import app.policy.PolicyRuleSet;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import http2.DisplayOptions;
import http2.SessionMetrics;
import http2.TaggedValue;
import http2.TaskResults;

import handlers.TaskCallback;

import java.util.UUID;

import models.ConfigResponse;

import rotation.Selector;

import users.UserRepository;

import util.AppUtils;

/**
 * Gets the profile and metrics from the request queue and sends the request either through an ad
 * server connection or straight to the cache.
 */
public final class TargetedAdListener implements TaskCallback {

    public final AdManager manager;
    public final UUID requestId;
    public final AdPlacement placement;
    public final AdCallback callback;
    public final int timeoutMs;
    public final boolean fallbackEnabled;

    public TargetedAdListener(
            AdManager manager,
            UUID requestId,
            AdPlacement placement,
            AdCallback callback,
            int timeoutMs,
            boolean shouldShowAdIfLoadedInBackground) {
        this.manager = manager;
        this.requestId = requestId;
        this.placement = placement;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
        this.fallbackEnabled = shouldShowAdIfLoadedInBackground;
    }

    @Override
    public final void onResult(TaskResults result) {
        // Both present uses both; a null UserRepository result passes null metrics; a null
        // DataRepository result passes a null profile.
        if(result.get(DataRepository.class) != null && result.get(UserRepository.class) != null)
            applyTargetedAd(((TaggedValue) result.get(DataRepository.class)).value, ((TaggedValue) result.get(UserRepository.class)).value);

        else if(result.get(UserRepository.class) == null)
            applyTargetedAd(result.get(DataRepository.class) != null ? ((TaggedValue) result.get(DataRepository.class)).value : null, null);

        else if(result.get(DataRepository.class) == null)
            applyTargetedAd(null, ((TaggedValue) result.get(UserRepository.class)).value);
    }

    @Override
    public final void onProgress(TaskResults result) {
    }

    @Override
    public final void onRefresh(TaskResults result) {
        // A timed-out run may lack either result, which onResult already handles.
        onResult(result);
    }

    public final void applyTargetedAd(Object profile, Object analytics) {

        ConfigResponse userProfile = profile != null ? (ConfigResponse) profile : null;
        SessionMetrics metrics = analytics != null ? (SessionMetrics) analytics : null;

        // Only a profile whose payload parses to a non-empty list takes the ad server path; a
        // missing profile or empty list loads directly.
        if (userProfile != null && new ServerFilter(21).apply(userProfile.servers) != null && !new ServerFilter(21).apply(userProfile.servers).isEmpty()) {

            AdManager mgr = manager;
            SessionMetrics current = metrics;
            // Missing metrics fall back to those in the manager's ad config.
            if (current == null)
                current = mgr.adConfig.metrics;
            Selector desired = AppUtils.createSelector(new ServerFilter(21).apply(userProfile.servers), AppConfig.DefaultServerSelectMode, AppConfig.ChangeConfigGroupAfterEveryNSelect);

            // One connector per request; its AdLoadHelper wraps this listener, which is how the
            // connector reaches the caller's callback.
            AdServerConnector connector = new AdServerConnector(
                    mgr.context,
                    mgr.vpnManager,
                    desired,
                    AppConfig.ServerFilterConfig.getPolicies().getAdServerConfig(),
                    new AdLoadHelper(this)
            );

            Object[] args = new Object[1];
            AdPlacement ph = placement;
            args[0] = ph;
            String fmt = "getAd: %s - applying Targeted Ad";
            String.format(fmt, args);
            PolicyRuleSet.PlacementSettings settings =
                    (PolicyRuleSet.PlacementSettings) AppConfig.ServerFilterConfig.getPolicies().getAdServerConfig().getPlacementSettings().get(ph);
            // A placement without settings gets 2 retries and a 10 000 ms timeout, the same as the
            // connector defaults.
            connector.maxRetries = settings != null ? settings.retries : 2;
            connector.connectionTimeoutMs = settings != null ? settings.timeoutDurationMs : 10_000;

            DisplayOptions opts = new DisplayOptions(current, mgr.adConfig.options);

            // When no rule matches, the ad loads at once without touching the VPN.
            if(connector.tryLoadAds(opts))
                connector.loadAd(opts);
            else
                ((AdLoadHelper) connector.listener).loadAdNow();
        } else
            this.manager.completeRequest(this.requestId, this.placement, this.callback, this.timeoutMs, this.fallbackEnabled);
    }
}
