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
import policy.SelectPolicy;
import selection.ServerSelectPolicy;

import java.util.Arrays;

/**
 * Saves the remote configuration and loads it back into the static AppConfig fields. Each field
 * has a short key that saveConfig writes and loadConfig reads. Both methods must use the same key
 * and the same stored type for a field, or the value is not found on load.
 */
public final class RemoteConfigPrefs extends PreferenceStore {

    /**
     * Uses its own private preferences file, named after the package with "_cPref" appended, so
     * its keys cannot collide with the other stores.
     */
    public RemoteConfigPrefs(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_cPref", Context.MODE_PRIVATE));
    }

    /**
     * Copies stored values into AppConfig. Every read passes the field's current value as the
     * default, so a key that was never saved leaves that field unchanged; on a fresh install this
     * call changes nothing. Fields are assigned one at a time, so code reading AppConfig on
     * another thread during the load can see a mix of old and new values.
     */
    public void loadConfig() {
        //region AdConfigs
        AppConfig.interstitialAds = getObject("CIAU", AppConfig.interstitialAds, InterstitialAds.class);
        // Each ad unit object is read back as the same class that saveConfig writes under that
        // key.
        AppConfig.nativeAdUnits = getObject("CNAU", AppConfig.nativeAdUnits, NativeAds.class);
        AppConfig.appOpenAdUnit = getObject("CAOAU", AppConfig.appOpenAdUnit, AdConfig.class);
        AppConfig.bannerAdUnit = getObject("CBAU", AppConfig.bannerAdUnit, AdConfig.class);
        //endregion
        AppConfig.dataProvidersConfig = getObject("CDPC", AppConfig.dataProvidersConfig, DataProviders.class);

        // A missing string key keeps the current AppConfig value, the same as every other type
        // below.
        AppConfig.appLatestVersion = getString("CALV", AppConfig.appLatestVersion);
        AppConfig.appLatestForceUpdateVersion = getString("CALFUV", AppConfig.appLatestForceUpdateVersion);
        // Values read with getInt must be written with putInt in saveConfig, so the stored type
        // matches.
        AppConfig.connectClicksToShowAds = getInt("CCCTSA", AppConfig.connectClicksToShowAds);
        AppConfig.disconnectClicksToShowAds = getInt("CCDTSA", AppConfig.disconnectClicksToShowAds);
        AppConfig.appOpenTimesToShowSplashAd = getInt("COTTSSA", AppConfig.appOpenTimesToShowSplashAd);
        AppConfig.daysThresholdToShowRatingDialog = getInt("CDTTSRD", AppConfig.daysThresholdToShowRatingDialog);
        AppConfig.vpnConnectedTimesToShowRatingDialog = getInt("CVCTTSRD", AppConfig.vpnConnectedTimesToShowRatingDialog);
        AppConfig.selectPolicy = getEnum("CSP", SelectPolicy.class, AppConfig.selectPolicy);
        AppConfig.bypassConfigSelectPolicyByMinDelay = getBoolean("CBSPBMD", AppConfig.bypassConfigSelectPolicyByMinDelay);
        AppConfig.changeConfigGroupAfterEveryNSelect = getInt("CCCGAENS", AppConfig.changeConfigGroupAfterEveryNSelect);
        AppConfig.bypassSplashOnAdsTimeout = getBoolean("CBSOAT", AppConfig.bypassSplashOnAdsTimeout);
        AppConfig.autoChangeVpnSeverInMillis = getInt("CACVSIM", AppConfig.autoChangeVpnSeverInMillis);
        AppConfig.privacyPolicyUrl = getString("CPPU", AppConfig.privacyPolicyUrl);
        AppConfig.feedbackEmailContact = getString("CFEC", AppConfig.feedbackEmailContact);
        AppConfig.dataHandlerTimeoutInMillis = getInt("CDHTIM", AppConfig.dataHandlerTimeoutInMillis);
        AppConfig.splashTasksHandlerTimeoutInMillis = getInt("CSTHTIM", AppConfig.splashTasksHandlerTimeoutInMillis);
        AppConfig.isLogBuildParamsEnabled = getBoolean("CLBP", AppConfig.isLogBuildParamsEnabled);
        AppConfig.isLogIpParamsEnabled = getBoolean("CLIP", AppConfig.isLogIpParamsEnabled);
        AppConfig.preparingDialogTimeoutInMillis = getInt("CPDTIM", AppConfig.preparingDialogTimeoutInMillis);
        AppConfig.appLoadingMessageSelectPolicy = getEnum("CALMSP", SelectPolicy.class, AppConfig.appLoadingMessageSelectPolicy);
        AppConfig.waitMillisForChangeLoadingMessage = getInt("CWMFCLM", AppConfig.waitMillisForChangeLoadingMessage);
        // lists are stored as one string joined by ";;;"
        String appLoadingMessages = ((SharedPreferences) preferences).getString("CALM", "");
        // An empty or missing string keeps the current list instead of replacing it with an empty
        // one. String.split drops trailing empty parts, so "a;;;b;;;" gives ["a", "b"], while
        // ";;;a" gives ["", "a"]. Arrays.asList returns a fixed-size list, so callers cannot add
        // to or remove from it.
        AppConfig.appLoadingMessages = !appLoadingMessages.isEmpty() ? Arrays.asList(appLoadingMessages.split(";;;")) : AppConfig.appLoadingMessages;
        AppConfig.numOfDetailStartToShowAd = getInt("CDFSTSA", AppConfig.numOfDetailStartToShowAd);
        AppConfig.detailCloseVisibilityDelayMillis = getInt("CDFCBVDIM", AppConfig.detailCloseVisibilityDelayMillis);
        AppConfig.nativeAdRetry = getInt("CRTFNA", AppConfig.nativeAdRetry);
        AppConfig.nativeAdDelayBetweenRetries = getInt("CRDFNA", AppConfig.nativeAdDelayBetweenRetries);
        AppConfig.interstitialTimeoutOnActivityStart = getInt("CAITIM", AppConfig.interstitialTimeoutOnActivityStart);
        AppConfig.appOpenRetry = getInt("CRTFAOA", AppConfig.appOpenRetry);
        AppConfig.appOpenDelayBetweenRetries = getInt("CRDFAOA", AppConfig.appOpenDelayBetweenRetries);
        AppConfig.isInterstitialAllowedAfterCloseDetail = getBoolean("CIIAACD", AppConfig.isInterstitialAllowedAfterCloseDetail);
        AppConfig.resetConfigSelectorOnConnect = getBoolean("CRCSOC", AppConfig.resetConfigSelectorOnConnect);
        AppConfig.showAppOpenAdEveryNTime = getInt("CSAOAENT", AppConfig.showAppOpenAdEveryNTime);
        AppConfig.showBannerIfNativeAdFailed = getBoolean("CSBINAF", AppConfig.showBannerIfNativeAdFailed);
        AppConfig.showNativeAdOnBinaryQuestDialog = getBoolean("CSNAOBQD", AppConfig.showNativeAdOnBinaryQuestDialog);
        AppConfig.useRateUsApiAsBackup = getBoolean("CURUAAB", AppConfig.useRateUsApiAsBackup);
        AppConfig.matchers = getObject("CMTCH", AppConfig.matchers, new SecondServerListToken().getType());
        AppConfig.httpConnectionCheckerUrl = getString("CHCU", AppConfig.httpConnectionCheckerUrl);
        AppConfig.httpConnectionCheckerTimeout = getInt("CHCTM", AppConfig.httpConnectionCheckerTimeout);
        AppConfig.httpConnectionCheckerMaxRetries = getInt("CHCMR", AppConfig.httpConnectionCheckerMaxRetries);
        AppConfig.delayBeforePerformingConnectionCheckMillis = getInt("CDBCC", AppConfig.delayBeforePerformingConnectionCheckMillis);
        AppConfig.delayBeforeStartVpn = getInt("CDBSV", AppConfig.delayBeforeStartVpn);
        AppConfig.targetedAd = getObject("CTA", AppConfig.targetedAd, PolicyGate.class);
        AppConfig.bypassSplashOnIpFetchFailed = getBoolean("CBSIPF", AppConfig.bypassSplashOnIpFetchFailed);
        // Values read with getLong must be written with putLong in saveConfig; an int stored under
        // this key would not match.
        AppConfig.maxConnectionDuration = getLong("CMXCD", AppConfig.maxConnectionDuration);
        AppConfig.maxAdConnectionDuration = getLong("CMXACD", AppConfig.maxAdConnectionDuration);
        AppConfig.fakeConfigOnAutoDisconnect = getBoolean("CCTFCAD", AppConfig.fakeConfigOnAutoDisconnect);
        AppConfig.adServerForegroundAutoDisconnect = getBoolean("CADASAF", AppConfig.adServerForegroundAutoDisconnect);
        AppConfig.ipMaxValidityDuration = getLong("CIPMXVT", AppConfig.ipMaxValidityDuration);
        AppConfig.saveAnyIpAsRealWhenNoValidIpExists = getBoolean("CSAIPARNVE", AppConfig.saveAnyIpAsRealWhenNoValidIpExists);
        AppConfig.directDownloadLink = getString("CDDLU", AppConfig.directDownloadLink);
        AppConfig.optionalShareButton = getBoolean("CSSHBT", AppConfig.optionalShareButton);
        AppConfig.adServerReuseValidityMs = getLong("CASRVTM", AppConfig.adServerReuseValidityMs);
        AppConfig.retryDelayAfterFailedToConnect = getInt("CRDAFTC", AppConfig.retryDelayAfterFailedToConnect);
        AppConfig.requestAppOpenAdOnlyIfAppConnected = getBoolean("CRAOAOIVC", AppConfig.requestAppOpenAdOnlyIfAppConnected);
        // Read straight from SharedPreferences with "" as the default, so a missing key is handled
        // the same as an empty saved list.
        String ipDetailEndpoints = ((SharedPreferences) preferences).getString("CIPDE", "");
        // Uses the same ";;;" format and empty-string rule as the loading messages above.
        AppConfig.ipDetailEndpoints = !ipDetailEndpoints.isEmpty() ? Arrays.asList(ipDetailEndpoints.split(";;;")) : AppConfig.ipDetailEndpoints;
        AppConfig.ipFetchRetries = getInt("CIPFR", AppConfig.ipFetchRetries);
        AppConfig.preloadDisconnectAdOnVpnStatusChanged = getBoolean("CPDABOVSC", AppConfig.preloadDisconnectAdOnVpnStatusChanged);
        AppConfig.disconnectFromAdServerOnSplashAdClosed = getBoolean("CDFASOSAC", AppConfig.disconnectFromAdServerOnSplashAdClosed);
        AppConfig.dynamicDataProviderEncryptedUrl = getString("CDDPEU", AppConfig.dynamicDataProviderEncryptedUrl);
        AppConfig.grantVpnPermissionOnAppStart = getBoolean("CGVPOAS", AppConfig.grantVpnPermissionOnAppStart);
        // Floats are read directly with SharedPreferences.getFloat, which throws
        // ClassCastException if the key holds another type. The value must therefore be saved with
        // putFloat.
        AppConfig.minDelayPolicyBackoffMultiplier = ((SharedPreferences) preferences).getFloat("CMDPB", AppConfig.minDelayPolicyBackoffMultiplier);
        AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied = getBoolean("CPRCSOCAIMDSPA", AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied);
        AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnect = getInt("CDTRDFVOD", AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnect);
        AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnect = getBoolean("CRDRFVOURD", AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnect);
        AppConfig.recalculateRealDelayForV2rayOnEveryDisconnect = getBoolean("CRDRFVOED", AppConfig.recalculateRealDelayForV2rayOnEveryDisconnect);
        AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnect = getBoolean("CRDRFVOASD", AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnect);
        AppConfig.delayToUpdateV2rayRealDelayOnDataFetched = getInt("CDTUVRODF", AppConfig.delayToUpdateV2rayRealDelayOnDataFetched);
        AppConfig.onInvalidRealDelayTestAltMultiplier = ((SharedPreferences) preferences).getFloat("COIRDTAM", AppConfig.onInvalidRealDelayTestAltMultiplier);
        AppConfig.onVpnConnectedDelayTestMultiplier = ((SharedPreferences) preferences).getFloat("CDOAVCM", AppConfig.onVpnConnectedDelayTestMultiplier);
        AppConfig.onVpnConnectedInvalidRealDelayPenaltyValue = getLong("COIDWVCPV", AppConfig.onVpnConnectedInvalidRealDelayPenaltyValue);
        AppConfig.minRemainForSpeedTestProgressToConsideredFinish = getInt("CMRFSTPTCF", AppConfig.minRemainForSpeedTestProgressToConsideredFinish);
        AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish = getInt("CMRFSTPOSCTCF", AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish);
        AppConfig.dataMaxValidityInMillis = getLong("CDMVIM", AppConfig.dataMaxValidityInMillis);
        AppConfig.maxFakeDelay = getInt("CMXFD", AppConfig.maxFakeDelay);
        AppConfig.minFakeDelay = getInt("CMNFD", AppConfig.minFakeDelay);
        AppConfig.showFakeDelayIfNotAvailable = getBoolean("CSFDIDNA", AppConfig.showFakeDelayIfNotAvailable);
        AppConfig.displayDelayTransformDivisor = getInt("CDDTD", AppConfig.displayDelayTransformDivisor);
        AppConfig.enableSortedServersList = getBoolean("CESSL", AppConfig.enableSortedServersList);
        AppConfig.sortServersByPriorityOnly = getBoolean("CSSLBPO", AppConfig.sortServersByPriorityOnly);
        AppConfig.sortServersByDelay = getBoolean("CSSLBD", AppConfig.sortServersByDelay);
        AppConfig.selectServerAdTimeout = getLong("CSSATIM", AppConfig.selectServerAdTimeout);
        AppConfig.numOfSelectServerToShowAd = getInt("CSSITSA", AppConfig.numOfSelectServerToShowAd);
        AppConfig.isSelectServerAllowed = getBoolean("CSSA", AppConfig.isSelectServerAllowed);
        AppConfig.delayResultValidityMillis = getLong("CDTETSM", AppConfig.delayResultValidityMillis);
        AppConfig.optimalServerAverageDelayCoefficient = ((SharedPreferences) preferences).getFloat("COSAC", AppConfig.optimalServerAverageDelayCoefficient);
        AppConfig.smartConnectionDialogTimeoutMillis = getLong("CSCDTM", AppConfig.smartConnectionDialogTimeoutMillis);
        AppConfig.nonExpiredDelayCoefficient = ((SharedPreferences) preferences).getFloat("CNEDC", AppConfig.nonExpiredDelayCoefficient);
        AppConfig.useAlternativeAds = getBoolean("CUAAITRAF", AppConfig.useAlternativeAds);
        AppConfig.renewAlternativeAd = getBoolean("CRNAAUAA", AppConfig.renewAlternativeAd);
        AppConfig.forceFreshDataProviderTasks = getBoolean("CFFFDPT", AppConfig.forceFreshDataProviderTasks);
        AppConfig.onlyDisplayV2TypeAsProtocol = getBoolean("CODVTAP", AppConfig.onlyDisplayV2TypeAsProtocol);
        AppConfig.displayV2TypeAsProtocol = getBoolean("CDVTAP", AppConfig.displayV2TypeAsProtocol);
        AppConfig.defaultSelection = getEnum("CDSS", ServerSelectPolicy.class, AppConfig.defaultSelection);
        AppConfig.minItemsToCalcAverageDelay = getInt("CMIRFADC", AppConfig.minItemsToCalcAverageDelay);
    }

    /**
     * Writes every field of remoteConfig under the keys that loadConfig reads. clear() runs before
     * the batch editor is opened.
     */
    public void saveConfig(RemoteConfig remoteConfig) {
        clear();
        // All the puts below go into one editor and are committed together, so this call never
        // leaves a half-written config behind.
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
        // loadConfig splits this key on ";;;", so the stored form must use that separator.
        putStringList(remoteConfig.appLoadingMessages, "CALM");
        // Key order inside one commit does not matter; this key is loaded right after the ad
        // units.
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
        putObject("CMTCH", remoteConfig.matchers, new ServerListToken().getType());
        putObject("CTA", remoteConfig.TargetedAd, PolicyGate.class);
        putString("CHCU", remoteConfig.httpConnectionCheckerUrl);
        putInt(remoteConfig.httpConnectionCheckerTimeout, "CHCTM");
        putInt(remoteConfig.httpConnectionCheckerMaxRetries, "CHCMR");
        putInt(remoteConfig.delayBeforePerformingConnectionCheckMillis, "CDBCC");
        putInt(remoteConfig.delayBeforeStartVpn, "CDBSV");
        putBoolean("CBSIPF", remoteConfig.bypassSplashOnIpFetchFailed);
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
        // Read back with the same ";;;" split as the loading messages.
        putStringList(remoteConfig.ipDetailEndpoints, "CIPDE");
        putInt(remoteConfig.ipFetchRetries, "CIPFR");
        putBoolean("CPDABOVSC", remoteConfig.preloadDisconnectAdOnVpnStatusChanged);
        putBoolean("CDFASOSAC", remoteConfig.disconnectFromAdServerOnSplashAdClosed);
        putString("CDDPEU", remoteConfig.dynamicDataProviderEncryptedUrl);
        putBoolean("CGVPOAS", remoteConfig.grantVpnPermissionOnAppStart);
        // Written with putFloat so that loadConfig's getFloat finds a float.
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
        // The enum class used for a key here must match the one loadConfig passes to getEnum for
        // that key.
        putEnum("CDSS", remoteConfig.defaultSelection);
        putInt(remoteConfig.minItemsToCalcAverageDelay, "CMIRFADC");
        // The batch flag is reset before the commit.
        inBatch = false;
        // commit writes all the values at once and blocks the caller until they are on disk.
        editor.commit();
        // The editor is dropped after the commit so a finished editor is not reused.
        editor = null;
    }
}
