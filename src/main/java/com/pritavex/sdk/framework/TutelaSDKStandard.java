/*
 * Validates the caller's context, key and service class, then starts or stops a background SDK
 * service on Android. Public initialize methods check their inputs and pass an InitTask to a
 * background executor. That task uses stored preferences to decide whether this SDK build may
 * manage the service. It then either registers an API key to obtain a deployment key or starts
 * directly with a deployment key. Registration outcomes arrive through a local result receiver,
 * which retries with growing delays or finishes init. finishInit registers a static service-state
 * receiver that starts or stops the service on its first availability broadcast. setConfig has to
 * be called before an initialize method registers either receiver.
 */
package com.pritavex.sdk.framework;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * SDK implementation.
 */
class TutelaSDKStandard implements TutelaSDK {
    private static final String TAG = TutelaSDKStandard.class.getName();

    private static final int ONE_SECOND_MS = 1000;
    /**
     * 259200000 ms is 3 × 86,400,000 ms, so three days. shouldInitialize uses it as the age after
     * which the recorded SDK id history may be reset.
     */
    private static final int THREE_DAYS_MS = 259200000;

    private boolean isRetryReceiverRegistered = false;
    /**
     * The stored retry count indexes this array. Count 0 waits 2000 ms and count 1 waits 4000 ms.
     * Its length of 2 is also the number of retries that resultReceiver allows after a failed
     * registration.
     */
    private final int[] retryDelaysMs = new int[]{2000, 4000};

    /**
     * Holds the builder's defaults until setConfig replaces it. The API-key paths read its
     * referrer, once when InitTask is built and again in the delayed start.
     */
    private TutelaSDKConfig config = TutelaSDKConfig.builder().build();

    /**
     * Volatile because initialize calls, executor tasks and receivers all read and write it.
     * finishInit, stopSdk and the failure paths in startRegistration and resultReceiver clear it.
     */
    private volatile boolean isInitInProgress = false;

    /**
     * Static so the static receiver and static service checks use the class chosen by the most
     * recent initialize call.
     */
    private static Class serviceClass = TutelaSDKService.class;
    /**
     * A single static receiver registered on the local broadcaster by
     * registerServiceStateReceiver. It reacts to one service-state broadcast per registration.
     */
    private static final BroadcastReceiver serviceStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first makes this a one-shot handler and clears the shared flag, so a
            // later finishInit can register it again.
            unregisterServiceStateReceiver(context);
            try {
                // A missing extra reads as false and takes the stop path.
                boolean avail = intent.getBooleanExtra(ExtraKeys.getServiceAvailableExtra(), false);
                if (avail) {
                    // Below Android O the service is started directly with context.startService.
                    // From O on, ServiceController does the start.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        TutelaSDKStandard.startTutelaService(context);
                    } else {
                        ServiceController.startService(context, serviceClass);
                    }
                } else {
                    // -1 means no SDK build holds the managing claim, so shouldInitialize lets any
                    // build claim it next time.
                    SdkPrefs.setManagingSdkId(context, -1);
                    ServiceController.stopService(context);
                }
                // Tells local listeners the outcome whether the service was started or stopped.
                broadcastDeploymentKeyStatus(context, avail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Builds the Intent from the application context and the current static serviceClass. Any
     * exception is logged and not rethrown.
     */
    private static void startTutelaService(Context context) {
        try {
            context.startService(new Intent(context.getApplicationContext(), serviceClass));
        } catch (Exception e) {
            Log.e(TAG, "Error Starting TutelaSDK service: " + e.getMessage());
        }
    }


    /**
     * Stops the SDK service.
     *
     * @param context an application context
     */
    @Override
    @Deprecated
    public void stopTutelaService(Context context) {
        // The context argument is ignored. Both stop methods share stopSdk.
        stopSdk();
    }

    /**
     * Stops the SDK service.
     */
    @Override
    public void stopTutelaService() {
        stopSdk();
    }

    /**
     * The stop is posted to TaskExecutor, but the in-progress flag is cleared right away on the
     * calling thread. It may therefore be cleared before the stop has run.
     */
    private void stopSdk() {
        TaskExecutor.runImmediately(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions are printed so they do not escape the executor's task.
                    SdkLifecycle.stop(true, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        isInitInProgress = false;
    }


    /**
     * Check to see if the SDK is already active or running in the background.
     *
     * @param context an Application context, i.e. getApplicationContext()
     * @return true if active
     */
    @Override
    public boolean isTutelaServiceActive(Context context) {
        // isServiceActive chooses the check by app scoping and API level.
        return isServiceActive(context);
    }

    /**
     * Reads the retry count to pick the delay, and the task raises the count when it runs. Trace:
     * first failure, count 0, waits 2000 ms, count becomes 1. Second failure, count 1, waits 4000
     * ms, count becomes 2. Third failure: resultReceiver sees 2, which is not below 2, and gives
     * up.
     */
    private void scheduleRegistration(final RegistrationResult registration) {
        int retryAttempts = getRetryAttempts(registration.getContext());
        TaskExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The count goes up before the registrar call, so an attempt that throws still
                    // counts toward the limit.
                    incrementRetryAttempts(registration.getContext());
                    // The referrer decides the registrar entry point, in the same way as
                    // startRegistration.
                    if (registration.getReferrer() != null) {
                        ApiRegistrar.registerWithReferrer(registration.getContext(), registration.getApiKey(),
                                registration.getReferrer());
                    } else {
                        ApiRegistrar.register(registration.getContext(), registration.getApiKey());
                    }
                } catch (Exception e) {
                    Log.w(TAG, "Acme registration exception #E6:" + e.getMessage());
                }
            }
        }, retryDelaysMs[retryAttempts]);
    }

    /**
     * This method is deprecated, please use {@link #initializeWithApiKey(String, Context)}.
     *
     * @param apiKey         the api key required for the initialization
     * @param context        an application context,
     *                       i.e. getApplicationContext()
     * @param userWillAccept the user's consent
     */
    @Override
    @Deprecated
    public void initializeWithApiKey(String apiKey, Context context, boolean userWillAccept)
            throws TUException {
        // The context is checked here as well because consent is recorded before delegating. A bad
        // context is rejected before any consent write is queued.
        if (!(context instanceof Application))
            throw new TUException("Context passed into SDK is missing or not an application " +
                    "context.");

        // Consent is written on a background task, so it may not be stored yet when the
        // initialization below starts.
        userConsent(context, userWillAccept);
        initializeWithApiKey(apiKey, context);
    }

    /**
     * This method is deprecated, please use {@link #initializeWithApiKey(boolean, String, Context, Class)}.
     *
     * @param apiKey the api key required for the initialization
     * @param context an application context,
     *                       i.e. getApplicationContext()
     * @param userWillAccept the user's consent
     * @param serviceObj The Service class, extending TutelaSDKService, to run.
     */
    @Override
     @Deprecated
    public void initializeWithApiKey(String apiKey, Context context, boolean userWillAccept,
                                     Class serviceObj)
            throws TUException {
        if (!(context instanceof Application))
            throw new TUException("Context passed into SDK is missing or not an application " +
                    "context.");

        userConsent(context, userWillAccept);
        // Delegates with background location allowed, using the caller's service class.
        initializeWithApiKey(true, apiKey, context, serviceObj);
    }

    /**
     * Initializes the SDK with an API key and allows background location.
     *
     * @param apiKey the api key required for the initialization
     * @param context  an application context
     * @throws TUException if the context, the key or the service declaration is invalid
     */
    @Override
    public void initializeWithApiKey(String apiKey, Context context) throws TUException {
        // Uses the default service class with background location allowed.
        initializeWithApiKey(true, apiKey, context, TutelaSDKService.class);
    }

    /**
     * Initializes the SDK with an API key and the service class to run.
     *
     * The service class must extend TutelaSDKService, keep the simple name TutelaSDKService
     * and be declared in the app manifest.
     *
     * @param allowBackgroundLocation whether background location is allowed
     * @param apiKey the api key required for the initialization
     * @param context  an application context
     * @param serviceObj a Service class
     * @throws TUException if the context, the key or the service class is invalid
     */
    @Override
    public void initializeWithApiKey(final boolean allowBackgroundLocation,
                                     String apiKey, Context context, Class serviceObj)
            throws TUException {
        // Any context that is not an Application instance, such as an Activity, is rejected, as is
        // null.
        if (!(context instanceof Application)) {
            throw new TUException("Context passed into SDK is missing or not an application " +
                    "context.");
        }

        // Checked before serviceClass is overwritten, so a rejected class leaves the earlier
        // static value in place.
        if(serviceObj == null || !TutelaSDKService.class.isAssignableFrom(serviceObj)) {
            throw new TUException("The Service passed is NULL or is not extending " +
                    "TutelaSDKService.class.");
        }

        // The simple name must match exactly, so a subclass in another package passes only if it
        // has the same simple name. isServiceRunning later matches running services by this simple
        // name.
        if(!serviceObj.getSimpleName().equals(TutelaSDKService.class.getSimpleName())) {
            throw new TUException(String.format("The service name must be TutelaSDKService but instead it is %s.",
                    serviceObj.getSimpleName()));
        }
        // Assigned before the key checks, so a key or manifest failure below still leaves this
        // class recorded.
        serviceClass = serviceObj;

        // Each failure broadcasts an invalid status before throwing, so local listeners hear about
        // it even when the caller swallows the exception.
        if (apiKey == null) {
            broadcastDeploymentKeyStatus(context, false);
            throw new TUException("Missing API key. Please initialize with a valid API key.");
        } else if (apiKey.equalsIgnoreCase("Your Acme API Key")) {
            broadcastDeploymentKeyStatus(context, false);
            throw new TUException("Your Acme API Key is an invalid API key. Please initialize " +
                    "with a valid API key.");
        } else if (!ManifestChecker.isServiceDeclared(context, serviceClass)) {
            broadcastDeploymentKeyStatus(context, false);
            throw new TUException(
                    String.format(Locale.ENGLISH, "Missing %s declaration. Please add the '%s' to your app manifest.",
                            serviceClass.getSimpleName(),
                            serviceClass.getName()));
        } else {

            // When an init is already underway this call returns silently. It has then passed
            // validation but stored no build info or background-location setting.
            if (isInitInProgress) return;

            // Build info is stored before the enabled check, so it is recorded even when the SDK
            // is disabled.
            ManifestChecker.storeBuildInfo(context, SdkInfo.getBuildInfo());
            // A disabled SDK returns silently without applying background location or queuing
            // init.
            if(!SdkPrefs.isEnabled()) return;

            // Sets the in-memory flag now and queues the preference write.
            applyBackgroundLocation(context, allowBackgroundLocation);
            // The referrer is taken from the config as it stands now. false marks apiKey as an API
            // key that still needs registration.
            TaskExecutor.runInBackground(new InitTask(context, config.getReferrer(), apiKey, false));
        }
    }

    /**
     * Initializes the SDK with a deployment key.
     *
     * @param deploymentKey the Deployment key required to instantiate the SDK.
     * @param app          the Application object
     * @throws TUException if the application, the key or the service declaration is invalid
     */
    protected void initializeWithDeploymentKey(String deploymentKey,
                                               Application app)
            throws TUException {

        // Deployment-key init always resets the static class to the default, which overrides a
        // custom class set by an earlier API-key init.
        serviceClass = TutelaSDKService.class;
        // The null check on app comes first because every later branch needs its application
        // context to broadcast.
        if(app == null) {
            throw new TUException("Missing application reference. Please initialize with application reference.");
        } else if (deploymentKey == null) {
            broadcastDeploymentKeyStatus(app.getApplicationContext(), false);
            throw new TUException("Missing API key. Please initialize with a valid API key.");
        } else if (deploymentKey.equalsIgnoreCase("Your Acme Deployment Key")) {
            broadcastDeploymentKeyStatus(app.getApplicationContext(), false);
            throw new TUException("Your Acme API Key is an invalid API key. Please initialize " +
                    "with a valid API key.");
        } else if (!ManifestChecker.isServiceDeclared(app.getApplicationContext(), serviceClass)) {
            broadcastDeploymentKeyStatus(app.getApplicationContext(), false);
            throw new TUException(
                    String.format(Locale.ENGLISH, "Missing %s declaration. Please add the '%s' to your app manifest.",
                            serviceClass.getSimpleName(),
                            serviceClass.getName()));
        } else {
            // Unlike the API-key path, there is no in-progress check, no background-location
            // change and no referrer.
            ManifestChecker.storeBuildInfo(app.getApplicationContext(), SdkInfo.getBuildInfo());
            if(!SdkPrefs.isEnabled()) return;

            // true marks the key as a deployment key, so InitTask skips registration.
            TaskExecutor.runInBackground(new InitTask(app.getApplicationContext(), null, deploymentKey, true));
        }
    }

    /**
     * Does nothing while the service is active. Otherwise finishInit stores the key and starts the
     * lifecycle.
     */
    private void initIfNotRunning(Context context, String deploymentKey) {
        if (isServiceActive(context)) return;
        finishInit(context, deploymentKey);
    }

    /**
     * Sets configuration parameters for the SDK.
     *
     * @param configuration The changes to the configuration to be set.
     * @throws TUException if the configuration is null or the SDK has already been initialized
     */
    @Override
    public void setConfig(TutelaSDKConfig configuration) throws TUException {
        // A registered service-state or result receiver counts as the SDK being initialized. Once
        // both are unregistered, the configuration can be replaced again.
        if(configuration == null) {
            throw new TUException("TutelaSDKConfig is null. Please add valid TutelaSDKConfig.");
        } else if (SdkState.serviceStateReceiverRegistered || isRetryReceiverRegistered) {
            throw new TUException("SDK has already been initialized. Please set the configuration " +
                    "before calling initialize methods.");
        } else {
            config = configuration;
        }
    }

    /**
     * Carries the arguments captured at initialize time to the background executor, where the
     * preference checks and the start decision run.
     */
    private class InitTask implements Runnable {

        Context context;
        private String referrer;
        String apiKey;
        /**
         * When true, apiKey already holds a deployment key and registration is skipped.
         */
        private boolean isDeploymentKey = false;

        InitTask(Context c, String r, String k, boolean isDeploymentKey    ) {
            context = c;
            referrer = r;
            apiKey = k;
            this.isDeploymentKey = isDeploymentKey;
        }

        @Override
        public void run() {
            try {
                // shouldInitialize may itself start the reinit broadcast exchange and return
                // false, and then initialization continues from keyReceiver, if at all.
                if (!shouldInitialize(context, apiKey, referrer, isDeploymentKey)) return;
                // Up to Android 7.1 init proceeds on this executor thread right away. Newer
                // versions prepare ServiceController and defer the start by three seconds through
                // startDelayedInit.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    if(isDeploymentKey) {
                        initIfNotRunning(context, apiKey);
                    } else {
                        startRegistration(apiKey, referrer, context);
                    }
                } else {
                    ServiceController.prepare(context);
                    startDelayedInit(context, apiKey, isDeploymentKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Skips registration when the stored API key equals this one and a non-empty deployment key is
     * stored. Example: prefs hold API key "k1" and deployment key "d1". A call with "k1" goes to
     * finishInit with "d1"; a call with "k2" registers.
     */
    private void startRegistration(String apiKey, String referrer, Context context) {
        if (isServiceActive(context)) return;
        String DeploymentKeyFromPrefs = SdkPrefs.getApiKey(context);
        String deviceId = SdkPrefs.getDeploymentKey(context);
        if (DeploymentKeyFromPrefs != null && DeploymentKeyFromPrefs.equals(apiKey)) {
            if (deviceId != null && !deviceId.equals("")) {
                finishInit(context, deviceId);
                return;
            }
        }

        // The flag set here is cleared by finishInit, by the requirement failure below, or by
        // resultReceiver when it gives up.
        if (isInitInProgress) return;
        isInitInProgress = true;

        // On a requirement failure the flag is cleared so a later call can try again, and
        // listeners are told the key is not valid.
        if (!ManifestChecker.meetsRequirements()) {
            isInitInProgress = false;
            broadcastDeploymentKeyStatus(context, false);
            return;
        }

        // The result receiver is registered before the request is sent, so the result broadcast
        // has a listener waiting.
        registerResultReceiver(context);

        if (referrer != null) {
            ApiRegistrar.registerWithReferrer(context, apiKey, referrer);
        } else {
            ApiRegistrar.register(context, apiKey);
        }
    }

    /**
     * Uses reflection to look up another SDK's class. The ClassNotFoundException for a missing
     * class is swallowed.
     */
    @Deprecated
    private static boolean hasConflictingNatSdk() {
        boolean hasTnat = false;
        boolean hasSdkId = false;
        try {
            final Class<?> natSdkClass = Class.forName("com.pritavex.nat.sdk.TNAT_SDK");
            hasTnat = true;
            for (Method m : natSdkClass.getMethods()) {
                if (m.getName().contains("getSdkId")) {
                    hasSdkId = true;
                    break;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // Class absent gives false. Class present with a method whose name contains getSdkId gives
        // false. Class present without one gives true, which blocks initialization.
        return hasTnat && !hasSdkId;
    }

    /**
     * Gatekeeper, in order: conflict check, loading prefs, the key-failure cooldown, the SDK id
     * history, the managing claim, and the running-service check. Only the path with no running
     * service returns true.
     */
    private boolean shouldInitialize(Context context, String apiKey,
                                     String referrer, boolean isDeploymentKey) {
        if (hasConflictingNatSdk()) return false;

        SdkPrefs.load(context);
        int sdkVersion = SdkInfo.getSdkId();

        //check restricted key
        boolean restricted = false;
        // A null or empty stored failure time means no cooldown. Otherwise it is parsed as epoch
        // milliseconds.
        String restrictedKey = SdkPrefs.getApiKeyFailureTime(context);
        if (restrictedKey == null || restrictedKey.equals("")) {
            restricted = false;
        } else {
            long restrictedTime = Long.parseLong(restrictedKey);
            // 172800000 ms is 48 hours. Example: with a failure at time T, an init before T +
            // 172,800,000 is refused. After that the stored time is cleared and init continues.
            if (System.currentTimeMillis() < (restrictedTime + 172800000)) {
                restricted = true;
                System.out.println("API key failure, next available init: " + (restrictedTime + 172800000));
            } else {
                SdkPrefs.setApiKeyFailureTime(context, "");
                restricted = false;
            }
        }

        if (restricted) return false;

        //add to the sdk install list
        recordSdkVersion(context, sdkVersion);

        // When prefs say this build id is not the newest recorded, this build yields. The
        // exception is when the oldest entry is at least three days old; then the history is reset
        // to this build alone and init continues.
        if (!SdkPrefs.isNewestSdkId(context, sdkVersion)) {
            long oldestTimestamp = SdkPrefs.getOldestSdkIdTimestamp(context);
            // A timestamp of -1 means none was recorded and is treated as not expired, so the
            // build yields.
            if (oldestTimestamp != -1
                    && System.currentTimeMillis() >= (oldestTimestamp + THREE_DAYS_MS)) {
                //3 days have passed, clear the list and record the current version again
                {
                    SdkPrefs.setSdkIdHistory(context, new ArrayList<String>());
                    recordSdkVersion(context, sdkVersion);
                }
            } else {
                return false;
            }
        }

        // Another build holding the claim (any value other than -1 or this id) makes this build
        // yield.
        int managedSdID = SdkPrefs.getManagingSdkId(context);
        if (sdkVersion != managedSdID && managedSdID != -1) {
            return false;
        }

        // The claim is taken before the running-service check. The declining branches release it
        // with -1, except the reinit broadcast branch, which keeps it.
        SdkPrefs.setLastInitTime(context, System.currentTimeMillis());
        SdkPrefs.setManagingSdkId(context, sdkVersion);

        // A service already running from this same build needs nothing, so the claim is released.
        // A service from a different build leads to the reinit exchange when prefs list active SDK
        // ids.
        if (isServiceRunningForApp(context)) {
            int initedSdID = SdkPrefs.getInitializedSdkId(context);
            if (sdkVersion == initedSdID) {
                SdkPrefs.setManagingSdkId(context, -1);
                return false;
            } else {
                //there is a running service from a different version of the sdk, reconfigure the service
                if (!SdkPrefs.getActiveSdkIds(context).isEmpty()) {
                    // The receiver is registered before the broadcast goes out, so a reply on the
                    // reinit action has a listener.
                    registerKeyReceiver(context);
                    sendInitBroadcast(context, apiKey, referrer, isDeploymentKey);
                } else {
                    SdkPrefs.setManagingSdkId(context, -1);
                }
                return false;
            }
        } else {
            int initedSdID = SdkPrefs.getInitializedSdkId(context);
            // With no service running, state left by a different earlier build is wiped before
            // starting fresh. -1 means no build has initialized yet.
            if (sdkVersion != initedSdID && initedSdID != -1) {
                resetState(context);
            }

            return true;
        }
    }

    /**
     * Ids are stored as strings and added only when missing. The timestamp is updated only when
     * the list grows, so repeat inits of a known build do not refresh it.
     */
    private void recordSdkVersion(Context context, int sdkVersion) {
        ArrayList<String> sdIdHistory = SdkPrefs.getSdkIdHistory(context);
        if (!sdIdHistory.contains(String.valueOf(sdkVersion))) {
            sdIdHistory.add(String.valueOf(sdkVersion));
            SdkPrefs.setSdkIdHistory(context, sdIdHistory);
            SdkPrefs.updateSdkIdTimestamp(context);
        }
    }

    /**
     * The flag guard avoids unregistering a receiver that is not registered, which Android rejects
     * with an exception.
     */
    private void unregisterKeyReceiver(Context context) {
        if (isKeyReceiverRegistered) {
            if (keyReceiver != null) context.unregisterReceiver(keyReceiver);
            isKeyReceiverRegistered = false;
        }
    }

    private boolean isKeyReceiverRegistered = false;

    /**
     * An instance receiver registered on the TaskExecutor handler by registerKeyReceiver. It
     * drives the reinitialization after the init broadcast.
     */
    private final BroadcastReceiver keyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                //ensure the broadcasted package is the same as this package
                if (!intent.getStringExtra(IntentNames.getPackageExtra()).equals(context.getPackageName()))
                    return;
                // It unregisters only after the package check, so broadcasts for other packages
                // leave it listening for one meant for this app.
                unregisterKeyReceiver(context);
                final String apiKey = intent.getStringExtra(ExtraKeys.getApiKeyExtra());
                final String referrer = intent.getStringExtra(ExtraKeys.getReferrerExtra());
                // A missing flag reads as false, which sends the reinit down the API-key
                // registration path.
                final boolean isDeploymentKey = intent.getBooleanExtra(ExtraKeys.getDeploymentKeyFlagExtra(), false);

                //reset the stored state when the SDK id has changed
                if (SdkInfo.getSdkId() != SdkPrefs.getInitializedSdkId(context)) {
                    resetState(context);
                }

                //set a one second delay before initializing again
                TaskExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //start a reinitialization
                            if (!isDeploymentKey) {
                                startRegistration(apiKey, referrer, context);
                            } else {
                                initIfNotRunning(context, apiKey);
                            }
                        } catch (Exception e) {
                        }
                    }
                }, ONE_SECOND_MS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Static so the static paths and keyReceiver can both call it. Cleanup, clearing prefs and
     * reset run in this order.
     */
    private static void resetState(Context context) {
        SdkCleaner.cleanUp(context);
        SdkPrefs.clear(context);
        ResetHelper.reset(context);
    }

    private void registerKeyReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter(IntentNames.getReinitAction());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later require an export flag on dynamic registration. Callbacks
                // run on the TaskExecutor handler's thread.
                context.registerReceiver(keyReceiver, filter, null, TaskExecutor.getHandler(),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Before Android 13 the app's own signature permission keeps other apps out, as
                // RECEIVER_NOT_EXPORTED does above.
                context.registerReceiver(keyReceiver, filter,
                        context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", TaskExecutor.getHandler());
            }
            // The flag is set only after registration succeeds. If registration throws it stays
            // false, and unregisterKeyReceiver then does nothing.
            isKeyReceiverRegistered = true;
        } catch (Exception e) {
            System.out.println("Unexpected exception during BroadcastReceiver registration.");
        }
    }

    /**
     * Sent with context.sendBroadcast rather than the local broadcaster. The package name goes
     * with it so receivers can match it against their own, as keyReceiver does.
     */
    private void sendInitBroadcast(Context context, String apiKey, String referrer, boolean isDeploymentKey) {
        Intent intent = new Intent(IntentNames.getInitAction());
        intent.putExtra(IntentNames.getApiKeyExtra(), apiKey);
        intent.putExtra(IntentNames.getReferrerExtra(), referrer);
        intent.putExtra(IntentNames.getDeploymentKeyFlagExtra(), isDeploymentKey);
        intent.putExtra(IntentNames.getPackageExtra(), context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The flag is cleared first, so even the requirement failure below leaves later inits
     * unblocked.
     */
    private void finishInit(Context context, String deploymentKey) {
        isInitInProgress = false;

        if (!ManifestChecker.meetsRequirements()) {
            broadcastDeploymentKeyStatus(context, false);
            return;
        }

        // A null or empty key keeps the stored one, and the start below always reads the stored
        // key. Example: called with "" after "d1" was stored, it starts with "d1".
        if (deploymentKey != null && !deploymentKey.equals("")) {
            SdkPrefs.setDeploymentKey(context, deploymentKey);
        }

        // The state receiver is registered before the lifecycle starts, so the availability
        // broadcast that follows has a listener.
        registerServiceStateReceiver(context);
        SdkLifecycle.start(SdkPrefs.getDeploymentKey(context), context);
    }

    /**
     * The static SdkState flag makes repeat finishInit calls register the receiver only once.
     * setConfig reads the same flag.
     */
    static void registerServiceStateReceiver(Context context) {
        if (!SdkState.serviceStateReceiverRegistered) {
            IntentFilter filter = new IntentFilter(ExtraKeys.getServiceStateAction());
            LocalBroadcaster.getInstance(context).registerReceiver(serviceStateReceiver, filter);
            SdkState.serviceStateReceiverRegistered = true;
        }
    }

    static void unregisterServiceStateReceiver(Context context) {
        try {
            if (SdkState.serviceStateReceiverRegistered) {
                LocalBroadcaster.getInstance(context).unregisterReceiver(serviceStateReceiver);
                SdkState.serviceStateReceiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a local broadcaster on the main looper. A null broadcaster drops the status without
     * notice. Listeners must use these literal action and extra names.
     */
    private static void  broadcastDeploymentKeyStatus(Context context, boolean valid) {
        Intent intent = new Intent("SdkDeploymentKeyBroadcast");
        intent.putExtra("SdkDeploymentKeyStatusExtra", valid);
        LocalBroadcaster broadcaster = LocalBroadcaster.create(context, context.getMainLooper());
        if (broadcaster != null) {
            broadcaster.sendBroadcast(intent);
        }
    }

    /**
     * Handles the registration outcome broadcast. It stays registered across retries and
     * unregisters once the outcome is final.
     */
    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Serializable result = intent.getExtras().getSerializable(IntentNames.getResultExtra());
            try {
                // Any payload that is not a RegistrationResult, including null, ends the attempt:
                // receivers are dropped and the claim is released, with no status broadcast.
                if (!(result instanceof RegistrationResult)) {
                    unregisterResultReceiver(context);
                    SdkPrefs.setManagingSdkId(context, -1);
                    if (SdkState.serviceStateReceiverRegistered) {
                        unregisterServiceStateReceiver(context);
                    }
                    return;
                }

                RegistrationResult registration = (RegistrationResult) result;
                // On success the counter resets and the API key is stored, which enables the
                // cached-key shortcut in startRegistration. finishInit then starts with the
                // returned deployment key.
                if (registration.isSuccessful()) {
                    resetRetryAttempts(registration.getContext());
                    SdkPrefs.setApiKey(context, registration.getApiKey());
                    finishInit(context, registration.getDeploymentKey());
                } else {
                    //check the number of retries
                    int retries = retryDelaysMs.length;
                    int attempts = getRetryAttempts(registration.getContext());
                    // Returning here skips the unregister at the end, so the receiver stays in
                    // place for the retry's result.
                    if (attempts < retries) {
                        retryRegistration(registration);
                        return;
                    }
                    resetRetryAttempts(registration.getContext());
                    isInitInProgress = false;
                    // isSuccessful is false on this path, so listeners receive an invalid status.
                    broadcastDeploymentKeyStatus(context, registration.isSuccessful());
                    SdkPrefs.setManagingSdkId(context, -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on success, on giving up after retries, and after a caught exception.
            unregisterResultReceiver(context);
        }

        // Copies every field into a new result and hands it to scheduleRegistration, which picks
        // the delay from the current retry count.
        private void retryRegistration(final RegistrationResult registration) {
            try {
                scheduleRegistration(new RegistrationResult(
                        registration.getContext(),
                        registration.getDeploymentKey(),
                        registration.getApiKey(),
                        registration.getResponse(), registration.getReferrer()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The guard avoids registering twice. setConfig also reads this flag.
     */
    private void registerResultReceiver(Context context) {
        if (!isRetryReceiverRegistered) {
            IntentFilter filter = new IntentFilter(IntentNames.getResultAction());
            LocalBroadcaster.getInstance(context).registerReceiver(resultReceiver, filter);
            isRetryReceiverRegistered = true;
        }
    }

    private void unregisterResultReceiver(Context context) {
        try {
            if (isRetryReceiverRegistered) {
                LocalBroadcaster.getInstance(context).unregisterReceiver(resultReceiver);
                isRetryReceiverRegistered = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * When no value is stored it seeds "0" and returns 0.
     */
    private int getRetryAttempts(Context context) {
        int attempts = 0;
        String attemptsString = SdkPrefs.getString(context, "GetDKFromKeyRetryAttempts");
        if (attemptsString == null) {
            SdkPrefs.putString(context, "GetDKFromKeyRetryAttempts", "0");
        } else {
            attempts = Integer.parseInt(attemptsString);
        }
        return attempts;
    }

    /**
     * When no value is stored the count becomes 1.
     */
    private void incrementRetryAttempts(Context context) {
        int attempts = 0;
        String attemptsString = SdkPrefs.getString(context, "GetDKFromKeyRetryAttempts");
        if (attemptsString != null) {
            attempts = Integer.parseInt(attemptsString);
        }
        attempts += 1;
        SdkPrefs.putString(context, "GetDKFromKeyRetryAttempts", String.valueOf(attempts));
    }

    /**
     * Also clears the registrar's request state, so the next registration starts fresh.
     */
    private void resetRetryAttempts(Context context) {
        SdkPrefs.putString(context, "GetDKFromKeyRetryAttempts", "0");
        ApiRegistrar.resetRequests();
    }

    /**
     * Sets the Developer Application ID, Use this for fast matching of
     * enrichment data to the SDK scans.
     *
     * @param appId   the length of the app id must be less than or equal to the length of a UUID
     *                and cannot be zero
     * @param context an application context
     */
    @Override
    public void setAppID(final String appId, final Context context) {
        // A disabled SDK ignores the call.
        if (!SdkPrefs.isEnabled()) return;

        // Accepts 1 to 36 characters, 36 being a hyphenated UUID string. An empty or 37-character
        // id is silently dropped. The store runs on a new thread with the SDK's uncaught-exception
        // handler.
        if (appId != null && appId.length() != 0 && appId.length() <= 36) {
            try {
                Thread appIDThread = new Thread(new Runnable() {
                    public void run() {
                        SdkIdStore.store(context, SdkIdStore.getAppIdKey(), appId);
                    }
                });
                appIDThread.setUncaughtExceptionHandler(ThreadErrorHandlers.getUncaughtExceptionHandler());
                appIDThread.start();
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the AAID (Advertiser Identifier) assigned by Google Play Services, Use this for
     * fast matching of enrichment data to the SDK scans.
     *
     * @param aaid    the advertiser id, 32 to 36 characters long
     * @param context an application context
     */
    @Override
    public void setAaid(final String aaid, final Context context) {
        if (!SdkPrefs.isEnabled()) return;

        // Accepts 32 to 36 characters, which covers an unhyphenated or hyphenated UUID form.
        // Anything outside that range is ignored.
        if (aaid != null && aaid.length() >= 32 && aaid.length() <= 36) {
            try {
                Thread aaidThread = new Thread(new Runnable() {
                    public void run() {
                        SdkIdStore.store(context, SdkIdStore.getAaidKey(), aaid);
                    }
                });
                aaidThread.setUncaughtExceptionHandler(ThreadErrorHandlers.getUncaughtExceptionHandler());
                aaidThread.start();
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Allow the SDK to access Background Location in order to collect reports
     * when the application is not in the fore ground.
     *
     * @param context          an application context
     * @param consentToAccess user consent
     */
    @Override
    public void allowBackgroundLocation(Context context, boolean consentToAccess) {
        applyBackgroundLocation(context, consentToAccess);
    }
    /**
     * The in-memory state changes synchronously, so it applies at once. The stored flag is written
     * later on the background executor.
     */
    private static void applyBackgroundLocation(final Context context,
                                                final boolean consentToAccess) {
        SdkState.setBackgroundLocationAllowed(consentToAccess);

        TaskExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                SdkPrefs.putBoolean(context, "dev_config_2", consentToAccess);
            }
        });
    }

    /**
     * Stores the user's consent. When consent is withdrawn, the stored AAID and app id
     * are deleted.
     *
     * @param context          an application context
     * @param consentToAccess user consent
     */
    @Override
    public void userConsent(final Context context, final boolean consentToAccess) {
        // Runs on the background executor. On withdrawal the stored AAID and app id are deleted
        // after the consent value is written.
        TaskExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    ConsentStore.setUserConsent(context, consentToAccess);

                    if (!consentToAccess) {
                        //delete any stored ids when the user opts out
                        SdkIdStore.delete(context, SdkIdStore.getAaidKey());
                        SdkIdStore.delete(context, SdkIdStore.getAppIdKey());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registers a receiver with the SDK's local broadcaster.
     *
     * @param context              the application context or an activity context
     * @param tutelaBroadcastReceiver the broadcast receiver to register
     * @param filter               the intent filter
     * @return true if the receiver was registered
     */
    @Override
    public boolean registerReceiver(Context context,
                                    BroadcastReceiver tutelaBroadcastReceiver, IntentFilter filter) {
        // Throws instead of returning false, and the message says which argument was null.
        if (context == null || tutelaBroadcastReceiver == null || filter == null) {
            throw new RuntimeException("All arguments must be initialized: " +
                    "Context is null:=" + (context == null ? "true" : "false") +
                    " BroadcastReceiver is null:=" + (tutelaBroadcastReceiver == null ? "true"
                    : "false") +
                    " IntentFilter is null:=" + (filter == null ? "true" : "false"));
        }

        // Binds the broadcaster to the application's main looper. A null broadcaster yields false
        // without registering.
        LocalBroadcaster broadcaster = LocalBroadcaster.create(context,
                context.getApplicationContext().getMainLooper());
        if (broadcaster != null) {
            broadcaster.registerReceiver(tutelaBroadcastReceiver, filter);
            return true;
        }

        return false;
    }

    /**
     * Unregisters a receiver from the SDK's local broadcaster.
     *
     * @param context              the application context or an activity context
     * @param tutelaBroadcastReceiver the broadcast receiver to unregister
     * @return true if the receiver was unregistered
     */
    @Override
    public boolean unRegisterReceiver(Context context, BroadcastReceiver tutelaBroadcastReceiver) {
        if (context == null || tutelaBroadcastReceiver == null) {
            throw new RuntimeException("All arguments must be initialized: " +
                    "Context is null:=" + (context == null ? "true" : "false") +
                    " BroadcastReceiver is null:=" + (tutelaBroadcastReceiver != null ? "false"
                    : "true"));
        }

        LocalBroadcaster broadcaster = LocalBroadcaster.create(context,
                context.getApplicationContext().getMainLooper());
        if (broadcaster != null) {
            broadcaster.unregisterReceiver(tutelaBroadcastReceiver);
            return true;
        }

        return false;
    }

    /**
     * Reports true when it cannot tell: no ActivityManager, an exception, or a null list. Callers
     * then skip starting. A service matches by class simple name or SERVICE_NAME_PART.
     * currentProcessCheck limits matches to package names containing this app's package.
     */
    private static boolean isServiceRunning(Class<?> serviceClass,
                                            Context context, boolean currentProcessCheck) {
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return true;
        List<ActivityManager.RunningServiceInfo> services;
        try {
            services = manager.getRunningServices(Integer.MAX_VALUE);
        } catch (Exception e) {
            return true;
        }
        if (services == null) return true;

        // From Android O, getRunningServices lists only the caller's own services, so an empty
        // list means none is running. On earlier versions an empty list is treated as unknown and
        // reported as running.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (services.isEmpty()) {
                return false;
            }
        } else {
            if (services.isEmpty()) return true;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.getClassName().contains(serviceClass.getSimpleName()) ||
                    service.service.getClassName().contains(ExtraKeys.SERVICE_NAME_PART)) {
                if (currentProcessCheck && !service.service.getPackageName().contains(
                        context.getPackageName())) {
                    continue;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * App-scoped builds check only this app. Otherwise, below O any package's matching service
     * counts, and from O on ServiceController decides.
     */
    private static boolean isServiceActive(Context context) {
        if(SdkInfo.isAppScoped()) {
            return isServiceRunningForApp(context);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return isServiceRunning(serviceClass, context, false);
        } else {
            return ServiceController.isServiceRunning(context);
        }
    }

    /**
     * Below O it filters matches to this app's package. From O it uses the same ServiceController
     * check as isServiceActive.
     */
    private static boolean isServiceRunningForApp(Context context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return isServiceRunning(serviceClass, context, true);
        } else {
            return ServiceController.isServiceRunning(context);
        }
    }

    /**
     * Initializes the SDK with an API key, setting whether background location is allowed.
     *
     * @param apiKey the api key required for the initialization
     * @param userWillAccept whether background location is allowed
     * @param context an application context
     * @throws Exception if the initialization fails
     */
    @Override
    public void initializeWithApiKey(String apiKey, boolean userWillAccept, Context context)
            throws Exception {
        // userWillAccept is passed as the background-location flag, not as user consent.
        initializeWithApiKey(userWillAccept, apiKey, context, TutelaSDKService.class);
    }

    /**
     * Marks the controller busy and requests a start check, then re-checks after 3000 ms. If
     * starting is allowed it registers or starts; if not, it stops the service. Idle is set back
     * to true after either path unless an exception escapes first.
     */
    private void startDelayedInit(Context context, String deploymentKey, boolean isDeploymentKey) {
        ServiceController.setIdle(false);
        ServiceController.requestStartCheck(context);
        Runnable delayedStart = new Runnable() {
            @Override
            public void run() {
                try {
                    if (ServiceController.isStartAllowed()) {
                        if (!isDeploymentKey) {
                            try {
                                // The referrer is read from the config when the delayed task runs,
                                // not the one captured in InitTask.
                                startRegistration(deploymentKey, config.getReferrer(), context);
                            } catch (Exception e) {
                                Log.e(TAG, "Acme Intialization failed: #E1: " + e.getMessage());
                                ServiceController.stopService(context);
                            }
                        } else {
                            initIfNotRunning(context, deploymentKey);
                        }
                    } else {
                        Log.w(TAG, "Acme start aborted #E2");
                        ServiceController.stopService(context);
                    }
                    ServiceController.setIdle(true);
                } catch (Exception e) {
                    Log.w(TAG, "Acme start aborted #E3");
                }
            }
        };
        TaskExecutor.postDelayed(delayedStart, 3000);
    }
}
