/*
 * Holds the app's tunable defaults as public static fields. Their initializers run when the class
 * loads, and because none of the fields is final they can be reassigned at runtime. The class is
 * abstract, so it is never instantiated and only groups the values. The last fields build the ad
 * unit, interstitial, native ad and data provider defaults from the sibling config classes, and
 * the server filter from a fixed policy tree.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import app.common.FilterTarget;
import app.common.ServerSelectPolicy;
import app.config.AdConfig;
import app.config.DataProviders;
import app.config.InterstitialAds;
import app.config.MatcherRule;
import app.config.NativeAds;
import app.config.PolicyGate;
import app.policy.Policies;
import app.policy.PolicyAction;
import app.policy.PolicyRule;
import app.policy.PolicyRuleSet;
import app.selection.SelectPolicy;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Global App Config
 */
public abstract class AppConfig {
    static {
        new Date();
    }

    public static String PrivacyPolicyUrl = "https://privacy.example/privacy.html";
    public static String SupportEmail = "support@mail.example";
    /**
     * The latest version and the forced-update version hold the same string, so the two thresholds
     * are equal.
     */
    public static String AppLatestVersion = "5.0.0";
    public static String AppLatestForceUpdateVersion = "5.0.0";
    public static boolean DebugLogging = false;
    public static boolean TestMode = false;
    /**
     * At 100, NumOfDetailStartToShowAd is the largest of the ad counts here; the others range from
     * 1 to 10.
     */
    public static int NumOfDetailStartToShowAd = 100;
    public static int VpnConnectedTimesToShowRatingDialog = 10;
    public static boolean UseRateUsApiAsBackup = true;

    public static SelectPolicy AppLoadingMessageSelectPolicy = SelectPolicy.FIRST_SELECT;
    public static int WaitMillisForChangeLoadingMessage = 2000;
    /**
     * Arrays.asList returns a fixed-size list, so set and get work but add and remove throw
     * UnsupportedOperationException.
     */
    public static List LoadingMessages = Arrays.asList(
            "Checking Network Setting ...",
            "Preparing VPN Service ...",
            "Finding the Fastest Server ...",
            "Testing Connection Speed ..."
    );
    public static int DataHandlerTimeoutInMillis = 10000; // 10 seconds
    /**
     * The splash timeout of 20,000 is twice the data handler timeout of 10,000.
     */
    public static int SplashTasksHandlerTimeoutInMillis = 20000;
    public static SelectPolicy DefaultServerSelectMode = SelectPolicy.RANDOM_GROUPED;
    public static boolean NativeAdsEnabled = true;

    public static float PingMultiplier = 1.5f;
    public static boolean EnableFeatureP = false;
    /**
     * This value of 700 equals FailureRetryDelay further down.
     */
    public static int DelayToRecalculateRealDelayForV2rayOnDisconnect = 700;
    public static boolean RecalculateRealDelayForV2rayOnUserRequestDisconnect = true;
    public static boolean RecalculateRealDelayForV2rayOnEveryDisconnect = false;
    public static boolean RecalculateRealDelayForV2rayOnAdServerDisconnect = true;
    public static int PingIntervalMs = 2000;
    public static float ScaleFactorA = 2.0f;
    public static float ScaleFactorB = 3.0f;
    public static long CacheDurationMs = 5000L;
    public static int ChangeConfigGroupAfterEveryNSelect = 2;
    public static boolean ShowAdsOnLaunch = false;
    public static int PreparingDialogTimeoutInMillis = 15000;

    /**
     * Collections.singletonList returns an immutable one-element list, here holding a MatcherRule
     * made with its no-argument constructor; GeoLookupUrls is built the same way and is immutable
     * too.
     */
    public static List ExcludedProviders = Collections.singletonList(new MatcherRule());
    public static int DaysThresholdToShowRatingDialog = 50;
    public static int DisconnectClicksToShowAds = 1;
    public static int ConnectClicksToShowAds = 2;
    public static int AppOpenTimesToShowSplashAd = 10;
    public static int ShowAppOpenAdEveryNTime = 10;
    public static int DelayShortMs = 1000;
    public static int InterstitialTimeoutOnActivityStart = 3000;
    public static int DetailCloseVisibilityDelayMillis = 4000;
    /**
     * Native and app-open ads use the same retry settings: 3 attempts and a 3,000 delay value.
     */
    public static int NativeAdRetry = 3;
    public static int NativeAdDelayBetweenRetries = 3000;
    public static int AppOpenRetry = 3;
    public static int AppOpenDelayBetweenRetries = 3000;
    public static boolean MainLaunchFlag = true;
    public static boolean EnableFeatureR = false;
    public static boolean EnableFeatureS = false;
    public static boolean EnableFeatureB = false;
    public static String TestUrl = "http://cp.cloudflare.com";
    public static int TestTimeoutMs = 3000;
    public static int TestAttempts = 1;
    public static int DelayBeforePerformingConnectionCheckMillis = 2000;
    public static boolean EnableFeatureY = true;
    public static int DelayBeforeStartVpn = 500;
    /**
     * Worked values in milliseconds: SessionTimeoutMs 1,800,000, ReconnectDelayMs 120,000,
     * IpMaxValidityDuration 7,200,000, AdServerReuseValidityMs 600,000 and DataMaxValidityInMillis
     * 900,000.
     */
    public static long SessionTimeoutMs = TimeUnit.MINUTES.toMillis(30L);
    public static long ReconnectDelayMs = TimeUnit.MINUTES.toMillis(2L);
    public static boolean EnableFakeReconnect = true;
    public static boolean EnablePremiumTimeout = true;
    public static long IpMaxValidityDuration = TimeUnit.HOURS.toMillis(2L);
    public static boolean EnableFeatureF0 = true;
    public static String WebsiteUrl = "https://website.example/";
    public static boolean EnableFeatureH0 = false;
    public static long AdServerReuseValidityMs = TimeUnit.MINUTES.toMillis(10L);
    public static int FailureRetryDelay = 700;
    public static boolean AdsRequireVpn = true;
    public static List GeoLookupUrls = Collections.singletonList("http://ip-api.com/json/?fields=17002495");
    public static int GeoRetryCount = 2;
    public static boolean EnableFeatureN0 = false;
    public static boolean EnableFeatureO0 = false;
    public static String EncryptedBlob = "N2AhQEVwhU+BdXTA/2I9P6cVcIw/6MhYsP3SUwuPj0eCQgCGI2M4BH1ozt9o0uZYHNdutpPxAN6P\nTRdz+4/bLf4QGNldqLQrL9lNqPlsVj7fd9cHXOOGj//0GnZRp5ua";
    public static boolean RequestVpnPermission = false;
    public static int DefaultRank = 0;
    public static int MinRank = 1;
    public static long DataMaxValidityInMillis = TimeUnit.MINUTES.toMillis(15L);
    /**
     * The minimum of 8,000 is below the maximum of 10,000, which gives a range 2,000 wide.
     */
    public static int RandomLatencyMax = 10000;
    public static int RandomLatencyMin = 8000;
    public static boolean EnableRandomLatency = true;
    public static int MaxParallelProbes = 10;
    public static boolean RefreshListAfterTest = true;
    public static boolean EnableFeatureZ0 = false;
    public static boolean EnableFeatureA0 = true;
    /**
     * After the TimeUnit conversions, SecondProbeMs is 2,000, LongRefreshMs is 180,000 and
     * ServerCacheMs is 15,000 milliseconds.
     */
    public static long SecondProbeMs = TimeUnit.SECONDS.toMillis(2L);
    public static int NumOfSelectServerToShowAd = 3;
    public static boolean EnableFeatureD0B = true;
    public static long LongRefreshMs = TimeUnit.MINUTES.toMillis(3L);
    /**
     * ScoreThreshold of 0.8 is below 1.0, while ScoreThresholdB of 1.1 is above it.
     */
    public static float ScoreThreshold = 0.8f;
    public static long ServerCacheMs = TimeUnit.SECONDS.toMillis(15L);
    public static float ScoreThresholdB = 1.1f;
    public static boolean EnableFeatureI0 = true;
    public static boolean EnableFeatureJ0 = true;
    public static boolean ForceTestProviderRefresh = true;
    public static boolean EnableFeatureL0 = true;
    public static boolean EnableFeatureM0 = true;
    public static ServerSelectPolicy DefaultSortMode = ServerSelectPolicy.Optimal;
    public static int MinItemsToCalcAverageDelay = 4;
    /**
     * Three rules: a COUNTRY rule flagged true with six lowercase two-letter codes, an ISP rule
     * flagged false with an empty list, and a CARRIER rule flagged true with six names. The set
     * pairs them with one action, LoadAdsUsingAdServer, under PolicyRuleSet.DEFAULT_MODE.
     */
    public static PolicyGate ServerFilterConfig = new PolicyGate(new Policies(new PolicyRuleSet(Arrays.asList(new PolicyRule[]{
            new PolicyRule(true, FilterTarget.COUNTRY,
                    Arrays.asList(new String[]{"ir", "af", "pk", "sa", "iq", "ae"})),
            new PolicyRule(false, FilterTarget.ISP, Collections.emptyList()),
            new PolicyRule(true, FilterTarget.CARRIER,
                    Arrays.asList(new String[]{"ir-mci", "mci", "irancell", "rightel", "hiweb", "shatel"}))}),
            Collections.singletonList(PolicyAction.LoadAdsUsingAdServer), PolicyRuleSet.DEFAULT_MODE)));
    /**
     * AdConfig is built three ways across these configs: with only an int, with a string and an
     * int, or with only a string.
     */
    public static AdConfig AppOpenAdUnit = new AdConfig(0);
    public static AdConfig BannerAdUnit = new AdConfig("YOUR_EXTRA_INTERSTITIAL_AD_UNIT_ID", 0);
    /**
     * These objects are created during class loading, so the first access to AppConfig also
     * constructs the interstitial, native and data provider config objects.
     */
    public static InterstitialAds InterstitialAdConfigDefault = new InterstitialAdConfig();
    public static NativeAds NativeAdConfigDefault = new NativeAdConfig();
    public static DataProviders DataProviderDefault = new DataProviderConfig();
}
