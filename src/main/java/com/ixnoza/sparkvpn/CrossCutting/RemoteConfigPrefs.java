/*
 * Saves a remotely delivered RemoteConfig into its own private SharedPreferences file and later
 * copies those values into the static fields of AppConfig. store parses JSON with Gson and passes
 * the result to saveConfig. saveConfig clears the file, then writes the config's fields under
 * short keys through one batched editor that is committed at the end. apply and loadConfig read
 * each key back, using the field's current AppConfig value as the default, so a key that was never
 * saved leaves the built-in value in place. Only the key string links a saved field to its loaded
 * field; the names on the two sides often differ.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceStore;

import app.config.AdConfig;
import app.config.DataProviders;
import app.config.InterstitialAds;
import app.config.NativeAds;
import app.config.PolicyGate;
import http2.RemoteConfig;
import app.common.ServerSelectPolicy;
import app.selection.SelectPolicy;

import java.util.Arrays;

/**
 * Uses the preferences, editor, inBatch and gson members of PreferenceStore. Floats and raw list
 * strings are read by casting preferences to SharedPreferences and calling it directly.
 */
public final class RemoteConfigPrefs extends PreferenceStore {

    public RemoteConfigPrefs(Context context) {
        // The file name is the package name plus "_cPref". This keeps the config apart from the
        // default preferences and from the "_udPref" and "_vdPref" stores, and MODE_PRIVATE limits
        // access to this app.
        super(context.getSharedPreferences(context.getPackageName() + "_cPref", Context.MODE_PRIVATE));
    }

    /**
     * Overwrites static AppConfig fields in place, one key at a time, so other code sees the new
     * values only after this returns. Each getter is given the field's own current value as its
     * default, so on an empty file every field is written back unchanged. The lines can be read in
     * any order because no read depends on another.
     */
    public void loadConfig() {
        //region AdConfigs
        AppConfig.InterstitialAdConfigDefault = getObject("CIAU", AppConfig.InterstitialAdConfigDefault, InterstitialAds.class);
        // Object values go through getObject with the same Class that saveConfig passes to
        // putObject for that key. If the classes differ, the stored JSON would be parsed into a
        // different shape.
        AppConfig.NativeAdConfigDefault = getObject("CNAU", AppConfig.NativeAdConfigDefault, NativeAds.class);
        AppConfig.AppOpenAdUnit = getObject("CAOAU", AppConfig.AppOpenAdUnit, AdConfig.class);
        AppConfig.BannerAdUnit = getObject("CBAU", AppConfig.BannerAdUnit, AdConfig.class);
        //endregion
        AppConfig.DataProviderDefault = getObject("CDPC", AppConfig.DataProviderDefault, DataProviders.class);

        // Version strings are kept as plain text, and nothing here compares them.
        AppConfig.AppLatestVersion = getString("CALV", AppConfig.AppLatestVersion);
        AppConfig.AppLatestForceUpdateVersion = getString("CALFUV", AppConfig.AppLatestForceUpdateVersion);
        AppConfig.ConnectClicksToShowAds = getInt("CCCTSA", AppConfig.ConnectClicksToShowAds);
        AppConfig.DisconnectClicksToShowAds = getInt("CCDTSA", AppConfig.DisconnectClicksToShowAds);
        AppConfig.AppOpenTimesToShowSplashAd = getInt("COTTSSA", AppConfig.AppOpenTimesToShowSplashAd);
        AppConfig.DaysThresholdToShowRatingDialog = getInt("CDTTSRD", AppConfig.DaysThresholdToShowRatingDialog);
        AppConfig.VpnConnectedTimesToShowRatingDialog = getInt("CVCTTSRD", AppConfig.VpnConnectedTimesToShowRatingDialog);
        // This key uses SelectPolicy, while DefaultSortMode further down uses ServerSelectPolicy.
        // The enum class given here must be the one whose constant saveConfig stored under "CSP".
        AppConfig.DefaultServerSelectMode = getEnum("CSP", SelectPolicy.class, AppConfig.DefaultServerSelectMode);
        AppConfig.EnableFeatureR = getBoolean("CBSPBMD", AppConfig.EnableFeatureR);
        AppConfig.ChangeConfigGroupAfterEveryNSelect = getInt("CCCGAENS", AppConfig.ChangeConfigGroupAfterEveryNSelect);
        AppConfig.ShowAdsOnLaunch = getBoolean("CBSOAT", AppConfig.ShowAdsOnLaunch);
        // Example of the name mismatch: key "CACVSIM" is written from autoChangeVpnSeverInMillis
        // and lands in DelayShortMs. To trace a value, follow the key, not the field names.
        AppConfig.DelayShortMs = getInt("CACVSIM", AppConfig.DelayShortMs);
        AppConfig.PrivacyPolicyUrl = getString("CPPU", AppConfig.PrivacyPolicyUrl);
        AppConfig.SupportEmail = getString("CFEC", AppConfig.SupportEmail);
        AppConfig.DataHandlerTimeoutInMillis = getInt("CDHTIM", AppConfig.DataHandlerTimeoutInMillis);
        AppConfig.SplashTasksHandlerTimeoutInMillis = getInt("CSTHTIM", AppConfig.SplashTasksHandlerTimeoutInMillis);
        AppConfig.DebugLogging = getBoolean("CLBP", AppConfig.DebugLogging);
        AppConfig.TestMode = getBoolean("CLIP", AppConfig.TestMode);
        AppConfig.PreparingDialogTimeoutInMillis = getInt("CPDTIM", AppConfig.PreparingDialogTimeoutInMillis);
        AppConfig.AppLoadingMessageSelectPolicy = getEnum("CALMSP", SelectPolicy.class, AppConfig.AppLoadingMessageSelectPolicy);
        AppConfig.WaitMillisForChangeLoadingMessage = getInt("CWMFCLM", AppConfig.WaitMillisForChangeLoadingMessage);
        // lists are stored as one string joined by ";;;"
        String appLoadingMessages = ((SharedPreferences) preferences).getString("CALM", "");
        // Worked example: "Connecting;;;Almost there" splits into ["Connecting", "Almost there"],
        // and "a;;;" gives ["a"] because split drops trailing empty strings. An empty value keeps
        // the current list. Arrays.asList returns a fixed-size list, so adding to or removing from
        // LoadingMessages later throws UnsupportedOperationException.
        AppConfig.LoadingMessages = !appLoadingMessages.isEmpty() ? Arrays.asList(appLoadingMessages.split(";;;")) : AppConfig.LoadingMessages;
        AppConfig.NumOfDetailStartToShowAd = getInt("CDFSTSA", AppConfig.NumOfDetailStartToShowAd);
        AppConfig.DetailCloseVisibilityDelayMillis = getInt("CDFCBVDIM", AppConfig.DetailCloseVisibilityDelayMillis);
        AppConfig.NativeAdRetry = getInt("CRTFNA", AppConfig.NativeAdRetry);
        AppConfig.NativeAdDelayBetweenRetries = getInt("CRDFNA", AppConfig.NativeAdDelayBetweenRetries);
        AppConfig.InterstitialTimeoutOnActivityStart = getInt("CAITIM", AppConfig.InterstitialTimeoutOnActivityStart);
        AppConfig.AppOpenRetry = getInt("CRTFAOA", AppConfig.AppOpenRetry);
        AppConfig.AppOpenDelayBetweenRetries = getInt("CRDFAOA", AppConfig.AppOpenDelayBetweenRetries);
        AppConfig.MainLaunchFlag = getBoolean("CIIAACD", AppConfig.MainLaunchFlag);
        AppConfig.EnableFeatureB = getBoolean("CRCSOC", AppConfig.EnableFeatureB);
        AppConfig.ShowAppOpenAdEveryNTime = getInt("CSAOAENT", AppConfig.ShowAppOpenAdEveryNTime);
        AppConfig.EnableFeatureS = getBoolean("CSBINAF", AppConfig.EnableFeatureS);
        AppConfig.NativeAdsEnabled = getBoolean("CSNAOBQD", AppConfig.NativeAdsEnabled);
        AppConfig.UseRateUsApiAsBackup = getBoolean("CURUAAB", AppConfig.UseRateUsApiAsBackup);
        // Gson needs a Type from the token class to restore a parameterized type, which a plain
        // Class object cannot describe. saveConfig writes this key using ServerListToken.
        AppConfig.ExcludedProviders = getObject("CMTCH", AppConfig.ExcludedProviders, new SecondServerListToken().getType());
        AppConfig.TestUrl = getString("CHCU", AppConfig.TestUrl);
        AppConfig.TestTimeoutMs = getInt("CHCTM", AppConfig.TestTimeoutMs);
        AppConfig.TestAttempts = getInt("CHCMR", AppConfig.TestAttempts);
        AppConfig.DelayBeforePerformingConnectionCheckMillis = getInt("CDBCC", AppConfig.DelayBeforePerformingConnectionCheckMillis);
        AppConfig.DelayBeforeStartVpn = getInt("CDBSV", AppConfig.DelayBeforeStartVpn);
        AppConfig.ServerFilterConfig = getObject("CTA", AppConfig.ServerFilterConfig, PolicyGate.class);
        AppConfig.EnableFeatureY = getBoolean("CBSIPF", AppConfig.EnableFeatureY);
        // Keys written with putLong must be read with getLong. SharedPreferences throws
        // ClassCastException when a key holds a different type, for example if "CMXCD" were read
        // with getInt.
        AppConfig.SessionTimeoutMs = getLong("CMXCD", AppConfig.SessionTimeoutMs);
        AppConfig.ReconnectDelayMs = getLong("CMXACD", AppConfig.ReconnectDelayMs);
        AppConfig.EnableFakeReconnect = getBoolean("CCTFCAD", AppConfig.EnableFakeReconnect);
        AppConfig.EnablePremiumTimeout = getBoolean("CADASAF", AppConfig.EnablePremiumTimeout);
        AppConfig.IpMaxValidityDuration = getLong("CIPMXVT", AppConfig.IpMaxValidityDuration);
        AppConfig.EnableFeatureF0 = getBoolean("CSAIPARNVE", AppConfig.EnableFeatureF0);
        AppConfig.WebsiteUrl = getString("CDDLU", AppConfig.WebsiteUrl);
        AppConfig.EnableFeatureH0 = getBoolean("CSSHBT", AppConfig.EnableFeatureH0);
        AppConfig.AdServerReuseValidityMs = getLong("CASRVTM", AppConfig.AdServerReuseValidityMs);
        AppConfig.FailureRetryDelay = getInt("CRDAFTC", AppConfig.FailureRetryDelay);
        AppConfig.AdsRequireVpn = getBoolean("CRAOAOIVC", AppConfig.AdsRequireVpn);
        String ipDetailEndpoints = ((SharedPreferences) preferences).getString("CIPDE", "");
        // Same split rule as the loading messages: a blank or missing "CIPDE" keeps the current
        // GeoLookupUrls, and the result is again a fixed-size list.
        AppConfig.GeoLookupUrls = !ipDetailEndpoints.isEmpty() ? Arrays.asList(ipDetailEndpoints.split(";;;")) : AppConfig.GeoLookupUrls;
        AppConfig.GeoRetryCount = getInt("CIPFR", AppConfig.GeoRetryCount);
        AppConfig.EnableFeatureN0 = getBoolean("CPDABOVSC", AppConfig.EnableFeatureN0);
        AppConfig.EnableFeatureO0 = getBoolean("CDFASOSAC", AppConfig.EnableFeatureO0);
        AppConfig.EncryptedBlob = getString("CDDPEU", AppConfig.EncryptedBlob);
        AppConfig.RequestVpnPermission = getBoolean("CGVPOAS", AppConfig.RequestVpnPermission);
        // Float reads go straight to SharedPreferences.getFloat and pair with putFloat("CMDPB") in
        // saveConfig. Reading the key as any other type would throw ClassCastException.
        AppConfig.PingMultiplier = ((SharedPreferences) preferences).getFloat("CMDPB", AppConfig.PingMultiplier);
        AppConfig.EnableFeatureP = getBoolean("CPRCSOCAIMDSPA", AppConfig.EnableFeatureP);
        AppConfig.DelayToRecalculateRealDelayForV2rayOnDisconnect = getInt("CDTRDFVOD", AppConfig.DelayToRecalculateRealDelayForV2rayOnDisconnect);
        AppConfig.RecalculateRealDelayForV2rayOnUserRequestDisconnect = getBoolean("CRDRFVOURD", AppConfig.RecalculateRealDelayForV2rayOnUserRequestDisconnect);
        AppConfig.RecalculateRealDelayForV2rayOnEveryDisconnect = getBoolean("CRDRFVOED", AppConfig.RecalculateRealDelayForV2rayOnEveryDisconnect);
        AppConfig.RecalculateRealDelayForV2rayOnAdServerDisconnect = getBoolean("CRDRFVOASD", AppConfig.RecalculateRealDelayForV2rayOnAdServerDisconnect);
        AppConfig.PingIntervalMs = getInt("CDTUVRODF", AppConfig.PingIntervalMs);
        AppConfig.ScaleFactorA = ((SharedPreferences) preferences).getFloat("COIRDTAM", AppConfig.ScaleFactorA);
        AppConfig.ScaleFactorB = ((SharedPreferences) preferences).getFloat("CDOAVCM", AppConfig.ScaleFactorB);
        AppConfig.CacheDurationMs = getLong("COIDWVCPV", AppConfig.CacheDurationMs);
        AppConfig.DefaultRank = getInt("CMRFSTPTCF", AppConfig.DefaultRank);
        AppConfig.MinRank = getInt("CMRFSTPOSCTCF", AppConfig.MinRank);
        AppConfig.DataMaxValidityInMillis = getLong("CDMVIM", AppConfig.DataMaxValidityInMillis);
        // The maximum and minimum are copied exactly as saved; nothing here checks that the
        // minimum is not above the maximum.
        AppConfig.RandomLatencyMax = getInt("CMXFD", AppConfig.RandomLatencyMax);
        AppConfig.RandomLatencyMin = getInt("CMNFD", AppConfig.RandomLatencyMin);
        AppConfig.EnableRandomLatency = getBoolean("CSFDIDNA", AppConfig.EnableRandomLatency);
        AppConfig.MaxParallelProbes = getInt("CDDTD", AppConfig.MaxParallelProbes);
        AppConfig.RefreshListAfterTest = getBoolean("CESSL", AppConfig.RefreshListAfterTest);
        AppConfig.EnableFeatureZ0 = getBoolean("CSSLBPO", AppConfig.EnableFeatureZ0);
        AppConfig.EnableFeatureA0 = getBoolean("CSSLBD", AppConfig.EnableFeatureA0);
        AppConfig.SecondProbeMs = getLong("CSSATIM", AppConfig.SecondProbeMs);
        AppConfig.NumOfSelectServerToShowAd = getInt("CSSITSA", AppConfig.NumOfSelectServerToShowAd);
        AppConfig.EnableFeatureD0B = getBoolean("CSSA", AppConfig.EnableFeatureD0B);
        AppConfig.LongRefreshMs = getLong("CDTETSM", AppConfig.LongRefreshMs);
        AppConfig.ScoreThreshold = ((SharedPreferences) preferences).getFloat("COSAC", AppConfig.ScoreThreshold);
        AppConfig.ServerCacheMs = getLong("CSCDTM", AppConfig.ServerCacheMs);
        AppConfig.ScoreThresholdB = ((SharedPreferences) preferences).getFloat("CNEDC", AppConfig.ScoreThresholdB);
        AppConfig.EnableFeatureI0 = getBoolean("CUAAITRAF", AppConfig.EnableFeatureI0);
        AppConfig.EnableFeatureJ0 = getBoolean("CRNAAUAA", AppConfig.EnableFeatureJ0);
        AppConfig.ForceTestProviderRefresh = getBoolean("CFFFDPT", AppConfig.ForceTestProviderRefresh);
        AppConfig.EnableFeatureL0 = getBoolean("CODVTAP", AppConfig.EnableFeatureL0);
        AppConfig.EnableFeatureM0 = getBoolean("CDVTAP", AppConfig.EnableFeatureM0);
        // ServerSelectionPrefs.loadLastSelection falls back to this value when no complete
        // selection is saved. This method must therefore have run before that fallback is used, or
        // the built-in default applies.
        AppConfig.DefaultSortMode = getEnum("CDSS", ServerSelectPolicy.class, AppConfig.DefaultSortMode);
        AppConfig.MinItemsToCalcAverageDelay = getInt("CMIRFADC", AppConfig.MinItemsToCalcAverageDelay);
    }

    /**
     * Saves the remote configuration given as JSON; "null" or no JSON saves nothing.
     */
    public void store(String json) {
        // Gson returns null for the JSON text "null" and for empty input. Malformed JSON throws
        // JsonSyntaxException out of store before saveConfig runs, so the previously saved config
        // stays as it was.
        RemoteConfig remoteConfig = json == null ? null : gson.gson.fromJson(json, RemoteConfig.class);
        if (remoteConfig != null) {
            saveConfig(remoteConfig);
        }
    }

    /**
     * Loads what was saved into AppConfig.
     */
    public void apply() {
        // store alone changes only the file; AppConfig sees a new save only after this call.
        loadConfig();
    }

    /**
     * remoteConfig is dereferenced without a check, so it must not be null; store makes sure of
     * this.
     */
    public void saveConfig(RemoteConfig remoteConfig) {
        // clear() runs before the batch editor is opened here. It is therefore applied separately
        // and is not part of the commit at the end of this method.
        clear();
        // inBatch is set and editor assigned before the first put, and both are reset only after
        // the last one. This routes every put below into this single editor.
        inBatch = true;
        editor = ((SharedPreferences) preferences).edit();
        //region AdConfigs
        putObject("CIAU", remoteConfig.interstitialAds, InterstitialAds.class);
        putObject("CNAU", remoteConfig.nativeAdUnits, NativeAds.class);
        putObject("CAOAU", remoteConfig.appOpenAdUnit, AdConfig.class);
        putObject("CBAU", remoteConfig.bannerAdUnit, AdConfig.class);
        //endregion

        putString("CALV", remoteConfig.appLatestVersion);
        putString("CALFUV", remoteConfig.appLatestForceUpdateVersion);
        // Argument order differs by helper. putInt, putLong and putStringList take the value first
        // and the key second, while putString, putBoolean, putEnum, putFloat and putObject take
        // the key first. Check the order when adding a key.
        putInt(remoteConfig.connectClicksToShowAds, "CCCTSA");
        putInt(remoteConfig.disconnectClicksToShowAds, "CCDTSA");
        putInt(remoteConfig.appOpenTimesToShowSplashAd, "COTTSSA");
        putInt(remoteConfig.daysThresholdToShowRatingDialog, "CDTTSRD");
        putInt(remoteConfig.vpnConnectedTimesToShowRatingDialog, "CVCTTSRD");
        putEnum("CSP", remoteConfig.selectPolicy);
        putBoolean("CBSPBMD", remoteConfig.bypassConfigSelectPolicyByMinDelay);
        putInt(remoteConfig.changeConfigGroupAfterEveryNSelect, "CCCGAENS");
        putBoolean("CBSOAT", remoteConfig.bypassSplashOnAdsTimeout);
        putInt(remoteConfig.autoChangeVpnSeverInMillis, "CACVSIM");
        putString("CPPU", remoteConfig.privacyPolicyUrl);
        putString("CFEC", remoteConfig.feedbackEmailContact);
        putInt(remoteConfig.dataHandlerTimeoutInMillis, "CDHTIM");
        putInt(remoteConfig.splashTasksHandlerTimeoutInMillis, "CSTHTIM");
        putBoolean("CLBP", remoteConfig.isLogBuildParamsEnabled);
        putBoolean("CLIP", remoteConfig.isLogIpParamsEnabled);
        putInt(remoteConfig.preparingDialogTimeoutInMillis, "CPDTIM");
        putEnum("CALMSP", remoteConfig.appLoadingMessageSelectPolicy);
        putInt(remoteConfig.waitMillisForChangeLoadingMessage, "CWMFCLM");
        // Joined with ";;;" and split again in loadConfig. A message that itself contains ";;;"
        // would come back as more than one entry.
        putStringList(remoteConfig.appLoadingMessages, "CALM");
        // Written after the ad units but read before the version strings in loadConfig. Order does
        // not matter because each key stands alone.
        putObject("CDPC", remoteConfig.dataProvidersConfig, DataProviders.class);
        putInt(remoteConfig.numOfDetailStartToShowAd, "CDFSTSA");
        putInt(remoteConfig.detailCloseVisibilityDelayMillis, "CDFCBVDIM");
        putInt(remoteConfig.nativeAdRetry, "CRTFNA");
        putInt(remoteConfig.nativeAdDelayBetweenRetries, "CRDFNA");
        putInt(remoteConfig.interstitialTimeoutOnActivityStart, "CAITIM");
        putInt(remoteConfig.appOpenRetry, "CRTFAOA");
        putInt(remoteConfig.appOpenDelayBetweenRetries, "CRDFAOA");
        putBoolean("CIIAACD", remoteConfig.isInterstitialAllowedAfterCloseDetail);
        putBoolean("CRCSOC", remoteConfig.resetConfigSelectorOnConnect);
        putInt(remoteConfig.showAppOpenAdEveryNTime, "CSAOAENT");
        putBoolean("CSBINAF", remoteConfig.showBannerIfNativeAdFailed);
        putBoolean("CSNAOBQD", remoteConfig.showNativeAdOnBinaryQuestDialog);
        putBoolean("CURUAAB", remoteConfig.useRateUsApiAsBackup);
        // The token supplies the parameterized type of matchers for Gson serialization. loadConfig
        // reads this key with SecondServerListToken.
        putObject("CMTCH", remoteConfig.matchers, new ServerListToken().getType());
        putObject("CTA", remoteConfig.TargetedAd, PolicyGate.class);
        putString("CHCU", remoteConfig.httpConnectionCheckerUrl);
        putInt(remoteConfig.httpConnectionCheckerTimeout, "CHCTM");
        putInt(remoteConfig.httpConnectionCheckerMaxRetries, "CHCMR");
        putInt(remoteConfig.delayBeforePerformingConnectionCheckMillis, "CDBCC");
        putInt(remoteConfig.delayBeforeStartVpn, "CDBSV");
        putBoolean("CBSIPF", remoteConfig.bypassSplashOnIpFetchFailed);
        // Durations stored as long must stay putLong here and getLong in loadConfig, or the read
        // throws ClassCastException.
        putLong(remoteConfig.maxConnectionDuration, "CMXCD");
        putLong(remoteConfig.maxAdConnectionDuration, "CMXACD");
        putBoolean("CCTFCAD", remoteConfig.fakeConfigOnAutoDisconnect);
        putBoolean("CADASAF", remoteConfig.adServerForegroundAutoDisconnect);
        putLong(remoteConfig.ipMaxValidityDuration, "CIPMXVT");
        putBoolean("CSAIPARNVE", remoteConfig.saveAnyIpAsRealWhenNoValidIpExists);
        putString("CDDLU", remoteConfig.directDownloadLink);
        putBoolean("CSSHBT", remoteConfig.optionalShareButton);
        putLong(remoteConfig.adServerReuseValidityMs, "CASRVTM");
        putInt(remoteConfig.retryDelayAfterFailedToConnect, "CRDAFTC");
        putBoolean("CRAOAOIVC", remoteConfig.requestAppOpenAdOnlyIfAppConnected);
        putStringList(remoteConfig.ipDetailEndpoints, "CIPDE");
        putInt(remoteConfig.ipFetchRetries, "CIPFR");
        putBoolean("CPDABOVSC", remoteConfig.preloadDisconnectAdOnVpnStatusChanged);
        putBoolean("CDFASOSAC", remoteConfig.disconnectFromAdServerOnSplashAdClosed);
        putString("CDDPEU", remoteConfig.dynamicDataProviderEncryptedUrl);
        putBoolean("CGVPOAS", remoteConfig.grantVpnPermissionOnAppStart);
        // Float fields pair with the direct getFloat reads in loadConfig; "CMDPB" feeds
        // PingMultiplier.
        putFloat("CMDPB", remoteConfig.minDelayPolicyBackoffMultiplier);
        putBoolean("CPRCSOCAIMDSPA", remoteConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied);
        putInt(remoteConfig.delayToRecalculateRealDelayForV2rayOnDisconnect, "CDTRDFVOD");
        putBoolean("CRDRFVOURD", remoteConfig.recalculateRealDelayForV2rayOnUserRequestDisconnect);
        putBoolean("CRDRFVOED", remoteConfig.recalculateRealDelayForV2rayOnEveryDisconnect);
        putBoolean("CRDRFVOASD", remoteConfig.recalculateRealDelayForV2rayOnAdServerDisconnect);
        putInt(remoteConfig.delayToUpdateV2rayRealDelayOnDataFetched, "CDTUVRODF");
        putFloat("COIRDTAM", remoteConfig.onInvalidRealDelayTestAltMultiplier);
        putFloat("CDOAVCM", remoteConfig.onVpnConnectedDelayTestMultiplier);
        putLong(remoteConfig.onVpnConnectedInvalidRealDelayPenaltyValue, "COIDWVCPV");
        putInt(remoteConfig.minRemainForSpeedTestProgressToConsideredFinish, "CMRFSTPTCF");
        putInt(remoteConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish, "CMRFSTPOSCTCF");
        putLong(remoteConfig.dataMaxValidityInMillis, "CDMVIM");
        putInt(remoteConfig.maxFakeDelay, "CMXFD");
        putInt(remoteConfig.minFakeDelay, "CMNFD");
        putBoolean("CSFDIDNA", remoteConfig.showFakeDelayIfNotAvailable);
        putInt(remoteConfig.displayDelayTransformDivisor, "CDDTD");
        putBoolean("CESSL", remoteConfig.enableSortedServersList);
        putBoolean("CSSLBPO", remoteConfig.sortServersByPriorityOnly);
        putBoolean("CSSLBD", remoteConfig.sortServersByDelay);
        putLong(remoteConfig.selectServerAdTimeout, "CSSATIM");
        putInt(remoteConfig.numOfSelectServerToShowAd, "CSSITSA");
        putBoolean("CSSA", remoteConfig.isSelectServerAllowed);
        putLong(remoteConfig.delayResultValidityMillis, "CDTETSM");
        putFloat("COSAC", remoteConfig.optimalServerAverageDelayCoefficient);
        putLong(remoteConfig.smartConnectionDialogTimeoutMillis, "CSCDTM");
        putFloat("CNEDC", remoteConfig.nonExpiredDelayCoefficient);
        putBoolean("CUAAITRAF", remoteConfig.useAlternativeAds);
        putBoolean("CRNAAUAA", remoteConfig.renewAlternativeAd);
        putBoolean("CFFFDPT", remoteConfig.forceFreshDataProviderTasks);
        putBoolean("CODVTAP", remoteConfig.onlyDisplayV2TypeAsProtocol);
        putBoolean("CDVTAP", remoteConfig.displayV2TypeAsProtocol);
        // Stores the ServerSelectPolicy constant that loadConfig reads into DefaultSortMode.
        putEnum("CDSS", remoteConfig.defaultSelection);
        putInt(remoteConfig.minItemsToCalcAverageDelay, "CMIRFADC");
        // inBatch is cleared before the commit, so any put made after this method is not collected
        // into the editor being committed.
        inBatch = false;
        // commit writes every queued key in one synchronous call. Its boolean result, which is
        // false when the write fails, is ignored here.
        editor.commit();
        // Dropping the reference means no later call can reuse this editor once it has been
        // committed.
        editor = null;
    }
}
