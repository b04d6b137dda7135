/*
 * Runs one-time, process-wide setup when the application starts: it initializes the ad SDKs,
 * installs the default message bus, registers a notification channel on Android 8.0 and later, and
 * fills the shared region lists in AdManager.holder. The ad setup is guarded by the initializer's
 * lock and its initializing and initialized flags, so a later entry in the same process skips it.
 * The message bus has to be installed before any other code sets a default instance, because
 * installing it when one already exists throws. The region lists are only appended to, so entries
 * keep the order in which they are added here.
 */
package us.zentetro.vpnmaster.vpnforpubg.app

import a5.t0_2 as Logger

import app.ads.render.AdFlags
import app.ads.render.AdInitializer
import app.ads.render.ConfigStore
import app.ads.render.Flag
import app.ads.render.InitCallback
import app.ads.render.SettingsManager

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.RemoteException

import bootstrap.Bootstrap

import bus.MessageBus
import bus.MessageBusBuilder

import busindex.BusIndex

import com.anchorfree.sdk.f0_2
import com.facebook.ads.AudienceNetworkAds

import errors.StateException

import java.util.ArrayList
import java.util.Objects

import app.config.AdManager

import us.zentetro.vpnmaster.vpnforpubg.R
import us.zentetro.vpnmaster.vpnforpubg.model.Region

import wrapper.ObjectHolder

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Bootstrap.initialize(this)

        // Initialize the mobile ads SDK once per process.
        val adInitializer = AdInitializer.instance()
        // Holding the initializer's lock while checking and setting the flags makes check-then-set
        // atomic, so two threads cannot both start initialization.
        synchronized(adInitializer.lock) {
            if (!adInitializer.initializing && !adInitializer.initialized) {
                // The flag is set before any work and is not cleared when a RemoteException is
                // caught, so a failed attempt is not retried in this process; this block never
                // sets initialized itself.
                adInitializer.initializing = true
                try {
                    // The shared SettingsManager is created only when none exists, so an instance
                    // made earlier is reused.
                    if (SettingsManager.instance == null) {
                        SettingsManager.instance = SettingsManager()
                    }
                    SettingsManager.instance.initialize(this, null)
                    // The service has to be connected first, because the callback registration and
                    // the initialize and attach calls below all go through adInitializer.service.
                    adInitializer.connectService(this)
                    adInitializer.service.registerCallback(InitCallback())
                    adInitializer.service.initialize()
                    adInitializer.service.attach(null, ObjectHolder(null))
                    Objects.requireNonNull(adInitializer.configuration)
                    Objects.requireNonNull(adInitializer.configuration)
                    AdFlags.initialize(this)
                    val initFlag: Flag<Boolean> = AdFlags.initializationAvailable
                    // Fallback settings are installed only when the flag is off and the SDK
                    // version string does not end in "0"; for example, flag false with a version
                    // ending in "1" takes this branch, while flag true always skips it.
                    if (!ConfigStore.instance.flags.get(initFlag) && !adInitializer.sdkVersion().endsWith("0")) {
                        Logger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        adInitializer.settings = SettingsManager(adInitializer)
                    }
                } catch (e: RemoteException) {
                    Logger.error("MobileAdsSettingManager initialization failed", e)
                }
            }
        }
        AudienceNetworkAds.initialize(this)

        // Install the default message bus with the generated subscriber index.
        val busBuilder = MessageBusBuilder()
        val busIndex = BusIndex()
        // The builder's index list may still be null, so it is created before the generated index
        // is added.
        if (busBuilder.indexes == null) {
            busBuilder.indexes = ArrayList()
        }
        busBuilder.indexes.add(busIndex)
        // Locking on the MessageBus class makes the existence check and the install of the default
        // instance one step.
        synchronized(MessageBus::class.java) {
            if (MessageBus.defaultInstance != null) {
                // A second install throws instead of replacing the existing bus, so this must run
                // before any other code sets the default instance.
                throw StateException(
                    "Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.",
                    2
                )
            }
            MessageBus.defaultInstance = MessageBus(busBuilder)
        }


        // Notification channels exist only from Android 8.0 (API 26); on older versions this step
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            val channelId = getString(R.string.channel_id)
            val channelName = getString(R.string.app_name)
            val channelDescription = getString(R.string.channel_description)
            val notificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = channelDescription
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID already exists does not add a duplicate, so repeating
            // this on every start is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The list is appended to without being cleared, so anything already in it stays ahead of
        // these entries.
        val regions = AdManager.holder.regions as ArrayList<Region>
        regions.add(Region("us", "United States", R.drawable.us))
        regions.add(Region("ca", "Canada", R.drawable.ca))
        //此处加入regions列表（name是国家名字)
        regions.add(Region("au", "Australia", R.drawable.au))
        regions.add(Region("gb", "United Kingdom", R.drawable.gb))
        regions.add(Region("jp", "Japan", R.drawable.jp))
        regions.add(Region("de", "Germany", R.drawable.de))
        regions.add(Region("fr", "France", R.drawable.fr))
        regions.add(Region("it", "Italy", R.drawable.it))
        regions.add(Region("hk", "Hong Kong", R.drawable.hk))
        regions.add(Region("no", "Norway", R.drawable.no))
        regions.add(Region("nl", "Netherlands", R.drawable.nl))
        regions.add(Region("dk", "Denmark", R.drawable.dk))
        regions.add(Region("se", "Sweden", R.drawable.se))
        regions.add(Region("ch", "Switzerland", R.drawable.ch))
        regions.add(Region("sg", "Singapore", R.drawable.sg))
        regions.add(Region("ru", "Russia", R.drawable.ru))
        regions.add(Region("ua", "Ukraine", R.drawable.ua))
        regions.add(Region("br", "Brazil", R.drawable.br))
        regions.add(Region("ie", "Ireland", R.drawable.ie))
        regions.add(Region("mx", "Mexico", R.drawable.mx))
        regions.add(Region("es", "Spain", R.drawable.es))
        regions.add(Region("in", "India", R.drawable.inn))
        regions.add(Region("cz", "Czechia", R.drawable.cz))
        regions.add(Region("ro", "Romania", R.drawable.ro))
        regions.add(Region("tr", "Turkey", R.drawable.tr))
        // The fallback list holds a shorter set of six regions in its own order, starting with
        // Canada rather than the United States.
        val secondaryRegions = AdManager.holder.fallbackRegions as ArrayList<Region>
        secondaryRegions.add(Region("ca", "Canada", R.drawable.ca))
        secondaryRegions.add(Region("us", "United States", R.drawable.us))
        secondaryRegions.add(Region("gb", "United Kingdom", R.drawable.gb))
        secondaryRegions.add(Region("au", "Australia", R.drawable.au))
        secondaryRegions.add(Region("jp", "Japan", R.drawable.jp))
        secondaryRegions.add(Region("de", "Germany", R.drawable.de))
    }

    companion object {
        @JvmField
        var vpnSdk: f0_2? = null
    }
}
