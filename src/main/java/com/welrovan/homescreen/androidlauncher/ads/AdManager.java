/*
 * A static, process-wide coordinator for banner, native banner and interstitial ads. init stores
 * the callback and enabled flag, registers lifecycle and AdPresenter listeners, and may show a
 * loading dialog. It then initializes InterstitialManager and fetches Flurry config; if that fetch
 * throws, it falls back once to loading Config.pra(). Per-placement state is kept as names in five
 * StringBuilders that package classes change through the mark/unmark methods. showInterstitial
 * reads that state to show now, wait behind a timeout and dialog, or report showAd(..., false).
 * Banner loaders choose Facebook when loadMode is 1 and AdMob otherwise, and reset tears
 * everything down.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.flurry.android.FlurryConfig;
import com.google.android.gms.Config;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.welrovan.homescreen.androidlauncher.mediation.AdPresenter;
import com.welrovan.homescreen.androidlauncher.mediation.InterstitialManager;
import com.welrovan.homescreen.androidlauncher.receiver.LauncherReceiver;
import com.welrovan.homescreen.androidlauncher.ui.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class AdManager {
    // Each builder holds the names of the placements in one state, concatenated.
    private static final StringBuilder loadedPlacements = new StringBuilder();
    /**
     * Membership is tested with indexOf, so it is a substring match: once "cab" is stored, "ab"
     * also reads as present.
     */
    private static final StringBuilder readyPlacements = new StringBuilder();
    private static final StringBuilder pendingPlacements = new StringBuilder();
    private static final StringBuilder shownPlacements = new StringBuilder();
    private static final StringBuilder failedPlacements = new StringBuilder();
    /**
     * Each stored key goes through AesDecryptor.decrypt with Config.kk() before use.
     */
    private static String encryptedAppKey = "";
    private static String encryptedBannerKey = "";
    private static String encryptedNativeKey = "";
    /**
     * Passed as the first argument to InterstitialManager.initialize in init.
     */
    private static int adRequestCode = 162;
    private static String testDeviceId = "";
    /**
     * Makes sure the Application receives a single AdLifecycleCallbacks, however many times init
     * runs.
     */
    private static boolean callbacksRegistered = false;
    /**
     * Weak references keep these static fields from holding an activity's view tree alive. Every
     * use checks get() for null first.
     */
    private static WeakReference<ViewGroup> bannerContainer;
    private static WeakReference<ViewGroup> interstitialContainer;
    private static WeakReference<ViewGroup> nativeBannerContainer;
    static LauncherDataListener callback;
    static Activity currentActivity;
    /**
     * Holds the single outstanding AdCheckTask. scheduleTimeout cancels it before posting a new
     * one, so only the latest placement's timeout fires.
     */
    private static Runnable timeoutRunnable;
    static String currentPlacement;
    static LoadingDialog loadingDialog;
    private static DismissDialogTask dismissTask;
    static AppListLoader loadHandler;
    static UpdateInfoLoader closeHandler;
    static AdsConfigLoader eventHandler;
    static UpdateInfo errorHandler;
    static boolean adsEnabled = true;
    /**
     * Created when the class is first loaded, on that thread's looper. AdCheckTask callbacks run
     * on that thread.
     */
    private static Handler handler = new Handler();
    static ArrayList<AppItem> pendingRequests = new ArrayList<>();
    /**
     * A value of 1 selects the Facebook loaders; any other value selects AdMob.
     */
    static int loadMode = 1;
    /**
     * Limits init's Flurry-failure fallback load to one attempt until clearAll resets the flag.
     */
    static boolean fallbackUsed = false;
    private static boolean interstitialEnabled = false;
    /**
     * Keyed by names such as "admob_banner" or "fb_native_banner". A non-empty getId() takes
     * priority over the decrypted stored key.
     */
    static HashMap<String, AdConfig> nativeAdCache = new HashMap<>();
    /**
     * While true, init skips InterstitialManager.initialize. init then sets it back to false, so a
     * skip lasts for a single call.
     */
    private static boolean skipConfigFetch = false;
    /**
     * While true, init does not show the loading dialog. Like skipConfigFetch, it is cleared on
     * every online init.
     */
    private static boolean dialogShown = false;
    private static String encryptedFbBannerKey = "";
    private static String encryptedInterstitialKey = "";
    private static String encryptedAdmobBannerKey = "";
    private static String encryptedAdmobInterstitialKey = "";
    private static String encryptedFbNativeKey = "";
    private static String encryptedAdmobNativeKey = "";
    static boolean adsPaused = false;
    static boolean interstitialLoading = false;
    static boolean bannerLoading = false;

    /**
     * Sets the flag that showInterstitialNow requires and resumes InterstitialManager. deactivate
     * undoes both.
     */
    public static void activate() {
        interstitialEnabled = true;
        InterstitialManager.resume();
    }

    private static void registerTestDevice(final Activity activity) {
        AdSettings.addTestDevice(testDeviceId);
        if (activity != null) {
            activity.isFinishing();
        }
    }

    /**
     * When ads are off, the device is offline or layout is null, it hides the container (if any)
     * and returns. Otherwise it remembers the container for destroyBanners and dispatches by
     * loadMode.
     */
    public static void loadBanner(final Activity activity, final ViewGroup layout) {
        if (!adsEnabled || !isNetworkAvailable(activity) || layout == null) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            return;
        }
        bannerContainer = new WeakReference<>(layout);
        if (loadMode == 1) {
            loadFacebookBanner(activity, layout);
        } else {
            loadAdmobBanner(activity, layout);
        }
    }

    public static void showInterstitial(final Activity activity, final String placement) {
        currentActivity = activity;
        // Runs before any check, so the placement is marked failed on every call.
        markFailed(placement);
        // An ad is shown at once only when the placement is loaded, ads are enabled and the
        // network is up. Every other case takes one of the three branches below.
        if (!isLoaded(placement) || !adsEnabled || !isNetworkAvailable(activity)) {
            // A placement marked ready but not loaded is cleared, and the callback is told no ad
            // was shown.
            if (isReady(placement)) {
                clearPlacement(placement);
                if (callback != null) {

                    refreshDialog();
                    callback.showAd(activity, placement, false);
                }
            } else if (isPending(placement) && isNetworkAvailable(activity)) {
                scheduleTimeout(placement);
                if (isNetworkAvailable(currentActivity) && adsEnabled) {
                    showLoadingDialog(activity);
                }
            } else if (callback != null) {
                clearPlacement(placement);

                refreshDialog();
                callback.showAd(activity, placement, false);
            }
        } else {
            showInterstitialNow(activity, placement);
        }
    }


    public static void init(final Activity activity, boolean enabled, final LauncherDataListener listener) {
        callback = listener;
        adsEnabled = enabled;
        currentActivity = activity;
        Log.d("", "1");
        // Persists the disabled state under the key that showLoadingDialog reads. When ads are
        // off, later dialogs are therefore suppressed.
        if (!adsEnabled) {
            saveFlag(activity, "", true);
        } else {
            saveFlag(activity, "", false);
        }
        registerLifecycleCallbacks(activity.getApplication());
        AdPresenter.setListener(new AdEventCallback(listener));
        registerTestDevice(activity);
        // When offline, the whole config and fetch sequence is skipped and onLoadFailed is
        // reported directly.
        if (isNetworkAvailable(currentActivity)) {
            if (!dialogShown) {
                if (adsEnabled) showLoadingDialog(currentActivity);
                else refreshDialog();

            } else {
                if (!adsEnabled) refreshDialog();

            }
            if (!skipConfigFetch) {
                // The decrypted key is passed to InterstitialManager.initialize together with a
                // callback that does nothing.
                String decryptedKey = AesDecryptor.decrypt(encryptedAppKey, Config.kk());

                InterstitialManager.initialize(adRequestCode, currentActivity, decryptedKey, "", "", new AdEmptyCallback());
            }
            skipConfigFetch = false;
            dialogShown = false;
            // A throwing Flurry fetch triggers one fallback load of Config.pra(), with its 10000
            // ms timeout scheduled first. Any later failure just dismisses the dialog and calls
            // onLoadFailed.
            try {
                fetchFlurryConfig();

            } catch (Exception e) {
                e.printStackTrace();
                if (adsEnabled && !fallbackUsed) {
                    fallbackUsed = true;
                    scheduleTimeout(Config.pra());
                    markFailed(Config.pra());
                    AdPresenter.load(Config.pra(), currentActivity);
                } else {
                    refreshDialog();


                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            }
        } else {

            refreshDialog();
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
        // The receiver is registered whether or not the network is available, and is disabled when
        // ads are off.
        try {
            LauncherReceiver.register(currentActivity);
            if (!adsEnabled) {
                LauncherReceiver.setEnabled(currentActivity, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void registerLifecycleCallbacks(final Application application) {
        try {
            if (!callbacksRegistered) {
                callbacksRegistered = true;
                application.registerActivityLifecycleCallbacks(new AdLifecycleCallbacks());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveFlag(Context context, String key, boolean value) {
        // Uses the private "pref_a" file. apply() writes asynchronously, so the value is in memory
        // for readFlag immediately.
        SharedPreferences preferences = context.getSharedPreferences("pref_a", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    private static boolean readFlag(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("pref_a", Context.MODE_PRIVATE);
        // Returns false when the key has never been written.
        return preferences.getBoolean(key, false);
    }


    public static void deactivate() {
        interstitialEnabled = false;
        InterstitialManager.pause();
    }

    /**
     * Builds a new dialog, replacing any existing one. The method never calls show(); the dialog
     * is handed to InterstitialShowTask on the UI thread.
     */
    private static void showLoadingDialog(final Activity activity) {
        try {

            if (activity == null || activity.isFinishing()) return;

            try {

                // Kept in its own try so a preference failure does not stop the dialog from being
                // built.
                if (readFlag(activity, "")) return;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tears down the previous dialog so AdManager only ever references one.
            if (loadingDialog != null) {
                loadingDialog.cancel();
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            loadingDialog = new LoadingDialog(activity);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            RelativeLayout rootLayout = new RelativeLayout(activity);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(""));
            gradientDrawable.setCornerRadius(10);
            gradientDrawable.setStroke(2, Color.WHITE);
            rootLayout.setBackground(gradientDrawable);
            loadingDialog.setContentView(rootLayout);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
            // The window is sized from screen pixels. On a 1080×1920 display it is
            // (int)(1080*0.95)=1026 by (int)(1920*0.9)=1728.
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.95);
            layoutParams.height = (int) (displayMetrics.heightPixels * 0.9);
            loadingDialog.getWindow().setAttributes(layoutParams);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            loadingDialog.getWindow().setLayout((int) (displayMetrics.widthPixels * 0.95), (int) (displayMetrics.heightPixels * 0.9));

            // 150 is in raw pixels, not dp, so the spinner looks smaller on denser screens.
            RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(150, 150);
            progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            ProgressBar progressBar = new ProgressBar(activity);
            // A generated id is needed so the text view below can be positioned BELOW the spinner.
            progressBar.setId(View.generateViewId());
            progressBar.setLayoutParams(progressBarParams);
            rootLayout.addView(progressBar);

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            textParams.addRule(RelativeLayout.BELOW, progressBar.getId());
            TextView textView = new TextView(activity);
            textView.setText("Ads Loading...");
            textView.setLayoutParams(textParams);
            rootLayout.addView(textView);
            loadingDialog.setCanceledOnTouchOutside(false);
            activity.runOnUiThread(new InterstitialShowTask());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Follows the same guard and dispatch as loadBanner, but remembers the container for
     * hideNativeBanner.
     */
    public static void loadNativeAd(final Activity activity, final ViewGroup adContainer) {
        if (!adsEnabled || !isNetworkAvailable(activity) || adContainer == null) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            return;
        }

        nativeBannerContainer = new WeakReference<>(adContainer);
        if (loadMode == 1) {
            loadFacebookNativeBanner(activity, adContainer);
        } else {
            loadAdmobNativeBanner(activity, adContainer);
        }
    }

    public static void cacheInterstitial(final Activity activity, final String placement) {
        try {
            // Marking pending before the load means a second call during the load does nothing. In
            // that case showInterstitial waits on the timeout instead.
            if (!isLoaded(placement) && !isPending(placement) && adsEnabled && isNetworkAvailable(activity)) {
                markPending(placement);

                AdPresenter.load(placement, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to AdPresenter.loadAd with the four trailing integer arguments fixed at 0.
     */
    static void loadInterstitial(Activity activity, String placementType, String placement, String interstitialKey, int timeOut, int timeOver) {
        String targetKey = interstitialKey;
        int timeoutValue = timeOut;
        int timeoutMs = timeOver;

        if (Config.DEBUG) {
            // In debug builds, only a placementType equal to Config.ff() and not to Config.aa()
            // gets Config.ffid(). Every other type gets Config.aainterstitial(), and both timing
            // values become 1.
            if (placementType.equals(Config.aa()) || !placementType.equals(Config.ff())) {
                targetKey = Config.aainterstitial();
            } else {
                targetKey = Config.ffid();
            }
            timeoutValue = 1;
            timeoutMs = 1;
        }

        AdPresenter.loadAd(activity, placement, placementType, targetKey, timeoutValue, timeoutMs, 0, 0, 0, 0);
    }

    public static void hideNativeBanner() {
        // Does nothing once the tracked activity is finishing or the container has been collected.
        if (currentActivity == null || currentActivity.isFinishing()) return;
        if (nativeBannerContainer != null && nativeBannerContainer.get() != null) {
            ViewGroup container = nativeBannerContainer.get();

            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.setVisibility(View.GONE);
        }
    }

    public static void hideInterstitialBanner() {
        if (currentActivity == null || currentActivity.isFinishing()) return;
        if (interstitialContainer != null && interstitialContainer.get() != null) {
            ViewGroup container = interstitialContainer.get();

            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.setVisibility(View.GONE);
        }
    }

    static void showInterstitialNow(Activity activity, String placement) {
        // Showing requires that the placement has not been shown yet, a live activity, ads enabled
        // and a prior activate() call.
        if (!isShown(placement) && activity != null && !activity.isFinishing() && adsEnabled && interstitialEnabled) {
            currentPlacement = placement;
            AdPresenter.show(placement, activity);
            // AdKeyLoadTask for this placement runs 3000 ms after the show request, on the calling
            // thread's looper.
            new Handler().postDelayed(new AdKeyLoadTask(placement), 3000);
            // Marking shown makes repeat calls for this placement take the failure path until
            // clearPlacement runs.
            markShown(placement);
        } else if (callback != null && activity != null) {
            clearPlacement(placement);
            refreshDialog();


            callback.showAd(activity, placement, false);
        } else {

            refreshDialog();
            clearPlacement(placement);
        }
    }

    public static void destroyBanners() {
        if (currentActivity == null || currentActivity.isFinishing()) return;

        if (bannerContainer != null && bannerContainer.get() != null) {
            ViewGroup container = bannerContainer.get();

            // Each network banner is destroyed before the views are removed, so the SDK can
            // release its resources.
            for (int i = 0; i < container.getChildCount(); ++i) {
                if (container.getChildAt(i) instanceof AdView) {
                    AdView facebookBanner = (AdView) container.getChildAt(i);
                    if (facebookBanner != null) {
                        facebookBanner.destroy();
                    }
                } else if (container.getChildAt(i) instanceof com.google.android.gms.ads.AdView) {
                    com.google.android.gms.ads.AdView admobBanner = (com.google.android.gms.ads.AdView) container.getChildAt(i);
                    if (admobBanner != null) {
                        admobBanner.destroy();
                    }
                }
            }

            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            container.setVisibility(View.GONE);
        }
    }

    /**
     * Tears down banners, native and interstitial containers, the pending dismiss task and the
     * dialog, then clears flags, the cache and placement state.
     */
    public static void reset() {
        try {
            destroyBanners();

            hideInterstitialBanner();
            hideNativeBanner();
            if (dismissTask != null) {
                if (!dismissTask.isCancelled()) {
                    dismissTask.cancel(true);
                }
                dismissTask = null;
            }
            if (loadingDialog != null) {
                loadingDialog.cancel();
                loadingDialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        currentPlacement = null;
        adsPaused = false;
        interstitialEnabled = false;
        if (nativeAdCache != null) {
            nativeAdCache.clear();
        }
        // clearAll empties four of the five builders; shownPlacements keeps its entries across
        // reset.
        clearAll();
    }

   /**
    * The unit id comes from Config.aanative() in debug builds, then a non-empty cached id, then
    * the decrypted stored key. If the result is null or empty, no request is made.
    */
   static void loadAdmobNativeBanner(final Activity activity, final ViewGroup adContainer) {
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        AdConfig adConfig = null;

        if (nativeAdCache.containsKey("admob_native_banner")) {
            adConfig = nativeAdCache.get("admob_native_banner");
        }

        String adNativeKey = "";
        if (Config.DEBUG) {
            adNativeKey = Config.aanative();
        } else if (adConfig != null && !adConfig.getId().equals("")) {
             adNativeKey = adConfig.getId();
        } else {
            adNativeKey = AesDecryptor.decrypt(encryptedAdmobNativeKey, Config.kk());
        }

        if (adNativeKey != null && !adNativeKey.equalsIgnoreCase("")) {
            // UnifiedNativeListener receives the loaded ad, and AdMobNativeListener receives load
            // events for the same container.
            new AdLoader.Builder(activity, adNativeKey)
                    .forUnifiedNativeAd(new UnifiedNativeListener(activity, adContainer))
                    .withAdListener(new AdMobNativeListener(activity,adContainer))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The id is chosen in the same order as loadAdmobNativeBanner, from the "admob_banner" cache
     * entry. The banner is added to the container before loading so it is already in the view tree
     * when filled.
     */
    static void loadAdmobBanner(Activity activity, final ViewGroup adContainer) {

        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }


        AdConfig adConfig = null;

        if (nativeAdCache.containsKey("admob_banner")) {
            adConfig = nativeAdCache.get("admob_banner");
        }

        String bannerAdKey = "";
        if (Config.DEBUG) {
            bannerAdKey = Config.aabanner();
        } else if (adConfig != null && !adConfig.getId().equals("")) {
             bannerAdKey = adConfig.getId();
        } else {
            bannerAdKey = AesDecryptor.decrypt(encryptedAdmobBannerKey, Config.kk());
        }

        if (bannerAdKey != null && !bannerAdKey.equalsIgnoreCase("")) {
            com.google.android.gms.ads.AdView admobBanner = new com.google.android.gms.ads.AdView(activity);
            admobBanner.setAdSize(AdSize.FULL_BANNER);
            admobBanner.setAdUnitId(bannerAdKey);


            adContainer.addView(admobBanner);

            admobBanner.setAdListener(new AdMobBannerListener(adContainer, admobBanner, activity));
            admobBanner.loadAd(new AdRequest.Builder().build());
        }
    }

  /**
   * Picks the id in the same order, using Config.ffid() in debug builds and the "fb_native_banner"
   * entry otherwise. FbNativeBannerListener gets the container and the ad to handle the result.
   */
  static void loadFacebookNativeBanner(final Activity activity, final ViewGroup adLayout) {
        if (adLayout.getChildCount() > 0) {
            adLayout.removeAllViews();
        }
        AdConfig adConfig = null;

        if (nativeAdCache.containsKey("fb_native_banner")) {
            adConfig = nativeAdCache.get("fb_native_banner");
        }

        String adNativeKey = "";
        if (Config.DEBUG) {
            adNativeKey = Config.ffid();
        } else if (adConfig != null && !adConfig.getId().equals("")) {
            adNativeKey = adConfig.getId();
        } else {
            adNativeKey = AesDecryptor.decrypt(encryptedFbNativeKey, Config.kk());
        }

        if (adNativeKey != null && !adNativeKey.equalsIgnoreCase("")) {

            NativeBannerAd nativeBanner = new NativeBannerAd(activity, adNativeKey);
            nativeBanner.setAdListener(new FbNativeBannerListener(activity, adLayout, nativeBanner));
            nativeBanner.loadAd();
        }
    }

    /**
     * Works like the other loaders for a 50-dp-high Facebook banner, which is added before
     * loadAd() and managed by FbBannerListener.
     */
    static void loadFacebookBanner(final Activity activity, final ViewGroup adLayout) {
        if (adLayout.getChildCount() > 0) {
            adLayout.removeAllViews();
        }

        AdConfig adConfig = null;
        if (nativeAdCache.containsKey("fb_banner")) {
            adConfig = nativeAdCache.get("fb_banner");
        }

        String bannerAdKey = "";
        if (Config.DEBUG) {
            bannerAdKey = Config.ffid();
        } else if (adConfig != null && !adConfig.getId().equals("")) {
             bannerAdKey = adConfig.getId();
        } else {
            bannerAdKey = AesDecryptor.decrypt(encryptedFbBannerKey, Config.kk());
        }

        if (bannerAdKey != null && !bannerAdKey.equalsIgnoreCase("")) {
            AdView adView = new AdView(activity, bannerAdKey, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adLayout.addView(adView);
            adView.setAdListener(new FbBannerListener(activity, adLayout, adView));
            adView.loadAd();
        }
    }

    /**
     * Appends only when the name is absent, so repeated marks leave a single copy.
     */
    static void markFailed(String placement) {
        try {
            if (failedPlacements.indexOf(placement) == -1) {
                failedPlacements.append(placement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markLoaded(String placement) {
        try {
            if (loadedPlacements.indexOf(placement) == -1) {
                loadedPlacements.append(placement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markReady(String placement) {
        try {
            if (readyPlacements.indexOf(placement) == -1) {
                readyPlacements.append(placement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markShown(String placement) {
        try {
            if (shownPlacements.indexOf(placement) == -1) {
                shownPlacements.append(placement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other mark methods, it has no try block, so exceptions propagate to the caller.
     */
    private static void markPending(String placement) {
        if (pendingPlacements.indexOf(placement) == -1) {
            pendingPlacements.append(placement);
        }
    }

    static boolean isLoaded(String placement) {
        return loadedPlacements.indexOf(placement) != -1;
    }

    private static boolean isReady(String placement) {
        // Returns false if indexOf throws, because the catch leaves ready unchanged.
        boolean ready = false;

        try {
            if (readyPlacements.indexOf(placement) != -1) {
                ready = true;
            } else {
                ready = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return ready;
    }

    static boolean isPending(String placement) {
        return pendingPlacements.indexOf(placement) != -1;
    }

    static boolean isShown(String placement) {
        return shownPlacements.indexOf(placement) != -1;
    }

    static boolean isFailed(String placement) {
        return failedPlacements.indexOf(placement) != -1;
    }

    /**
     * Deletes only the first span that indexOf finds, matching the single copy the mark methods
     * store.
     */
    private static void unmarkLoaded(String placement) {
        try {
            int index = loadedPlacements.indexOf(placement);
            if (index < 0) return;
            loadedPlacements.delete(index, index + placement.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void unmarkReady(String placement) {
        try {
            int index = readyPlacements.indexOf(placement);
            if (index < 0) return;
            readyPlacements.delete(index, index + placement.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void unmarkPending(String placement) {
        try {
            int index = pendingPlacements.indexOf(placement);
            if (index < 0) return;
            pendingPlacements.delete(index, index + placement.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void unmarkFailed(String placement) {
        try {
            int index = failedPlacements.indexOf(placement);
            if (index < 0) return;
            failedPlacements.delete(index, index + placement.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void unmarkShown(String placement) {
        try {
            int index = shownPlacements.indexOf(placement);
            if (index < 0) return;
            shownPlacements.delete(index, index + placement.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any earlier timeout before posting a new AdCheckTask. The delay is 7000 ms, or 10000
     * ms when the placement equals Config.pra().
     */
    static void scheduleTimeout(String placement) {
        try {
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                timeoutRunnable = null;
            }
            int delayMs = 7000;
            if (placement.equals(Config.pra())) delayMs = 10000;
            Log.d("", "5.0");
            timeoutRunnable = new AdCheckTask(placement);
            if (handler != null) {
                handler.postDelayed(timeoutRunnable, delayMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void fetchFlurryConfig() {
        final FlurryConfig instance = FlurryConfig.getInstance();
        // The listener is registered before fetchConfig() so it is in place when the fetch reports
        // back.
        instance.registerListener(new FlurryConfigHandler(instance));
        instance.fetchConfig();
    }

    /**
     * Removes the placement from all five state builders, returning it to its initial state.
     */
    static void clearPlacement(String placement) {
        unmarkLoaded(placement);
        unmarkReady(placement);
        unmarkPending(placement);
        unmarkShown(placement);
        unmarkFailed(placement);
    }

    /**
     * Dismisses through DismissDialogTask so the dismiss happens on the main thread after an
     * executor round-trip. Any older pending task is cancelled and replaced.
     */
    static void refreshDialog() {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {

                if (dismissTask != null) {
                    if (!dismissTask.isCancelled()) {
                        dismissTask.cancel(true);
                    }
                    dismissTask = null;
                }
                dismissTask = new DismissDialogTask();
                dismissTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }
    }

    private static void clearAll() {
        try {
            // Also re-arms init's one-time Flurry fallback.
            fallbackUsed = false;
            if (loadedPlacements != null) {
                loadedPlacements.setLength(0);
            }
            if (readyPlacements != null) {
                readyPlacements.setLength(0);
            }
            if (pendingPlacements != null) {
                pendingPlacements.setLength(0);
            }
            if (failedPlacements != null) {
                failedPlacements.setLength(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
