/*
 * Shows a gallery of bundled wallpaper images with a larger preview, and lets the user set the
 * selected image as wallpaper, save it to the public Downloads folder, or share it through a
 * chooser. On creation it decodes key/value settings from an XOR-hex raw resource into the
 * "compost" preferences, which later supply almost every key, path, column name and file name used
 * here. It then settles on a config object, either the cached JSON copy, built-in defaults, or a
 * copy fetched from a Firebase Realtime Database path, by comparing version numbers. applyConfig,
 * the adapter's getView, showBrowseAd and onResume each read that cached JSON and use the ad slots
 * parsed from it to decide when AdManager loads, preloads or launches ads. Preview images are
 * decoded off the UI thread by pricetool, and only one such task is tracked at a time in
 * decodeTask.
 */
package com.obdetra.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class rosa extends Activity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {
	private Gallery gallery;
	private ImageView preview;
	/**
	 * Parallel to imageIds: position i in the gallery shows thumbnailIds[i] as a thumbnail and
	 * imageIds[i] as the full image. Both are filled by addImageIds.
	 */
	private ArrayList<Integer> thumbnailIds;
	private ArrayList<Integer> imageIds;
	/**
	 * The bitmap now shown in preview. pricetool recycles it when a newer decode replaces it.
	 */
	private Bitmap currentBitmap;
	String startupPlacement;
	/**
	 * Read from "nathin". It bounds every random draw and is also passed as the PNG quality in
	 * shareImage.
	 */
	int drawRange;
	int permissionRequestCode;
    SharedPreferences prefs;
	String because;
	String painful;
	String broccoli;
	String serbian;
	String browsePlacement;
	SharedPreferences.Editor editor;
    String externally;
	String dependency;
	String travelling;
	String journalism;
	String arivuchelvan;
	String pathology;
	String defaultDebugCode;
	String hottie;
	boolean units;
	String configPath;
	String imageType;
	String shareFolder;
	String caused;
	String citizen;
	private pricetool decodeTask;
	String moderators;
	String debugCode;
	/**
	 * Default for every preference read, and the marker that a preference such as "learner" is
	 * absent.
	 */
	String emptyValue = "";
	/**
	 * Boxed, so a missing database value arrives as null. It is compared to cachedVersion with
	 * equals, which compares values rather than object identity.
	 */
	Long remoteVersion;
	/**
	 * One random draw per launch, compared with config.holding in applyConfig to decide whether
	 * "rewarding" survives.
	 */
	long launchDraw;
	long defaultVersion; 
	long teerth;
	/**
	 * Counts onResume calls for this instance. onResume uses it to skip the resume that follows
	 * creation.
	 */
	long resumeCount;
	/**
	 * Counts browse ads triggered from getView. Zero selects the first-trigger threshold (bitmap),
	 * and any other value selects the repeat threshold (suppress).
	 */
	long browseAdCount;
	Long cachedVersion;
    FirebaseDatabase database;
    boolean decodePaused;
    String sutherland;
	String cloud;
	String diamonds;
	String temple;
	String telecom;
	/**
	 * Wrapper holding a config (actor) and its version (clause). This one is built from the local
	 * "learner" cache.
	 */
	piper residence;
	DatabaseReference versionRef;
	photos mLocalConfig;
	String savedImageName;
	photos defaultConfig;
	photos config;
	boolean versionAnswered;
	int permissionAction;
	piper cached;

	/**
	 * Filled only by fetchConfig from the database snapshot.
	 */
	piper fetched;
	String chooserTitle;
	String fallbackCount;
	String prevailing;
	String kashiprasad;
	String pathSeparator;
	String mimeTypeColumn;
	String trishanku;
	String dateColumn;
	String ulagarasan;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both counters restart for each new activity instance, so ad pacing does not carry over
		// from an earlier one.
		resumeCount = 0;
		browseAdCount = 0;

		// All settings and counters live in this one private preferences file.
		prefs = getSharedPreferences("compost", MODE_PRIVATE);
		editor = prefs.edit();


		// Must run before the reads below, because each key read afterwards only exists once
		// loadSettings has copied it into the preferences.
		loadSettings();


		// fallbackCount is the default for the numeric keys below, so it also needs to hold a
		// decimal number.
		fallbackCount = prefs.getString("nikon", emptyValue);
		citizen = prefs.getString("abhisoka", emptyValue);
		externally = prefs.getString("liaison", emptyValue);
		dependency = prefs.getString("royal", emptyValue);
		journalism = prefs.getString("dude", emptyValue);
		serbian = prefs.getString("xmas", emptyValue);
		startupPlacement = prefs.getString("estimating", emptyValue);
		browsePlacement = prefs.getString("google", emptyValue);
		travelling = prefs.getString("cooler", emptyValue);
		arivuchelvan = prefs.getString("kailashnath", emptyValue);
		pathology = prefs.getString("heramba", emptyValue);
		cloud = prefs.getString("contracts", emptyValue);
		telecom = prefs.getString("rowling", emptyValue);
		diamonds = prefs.getString("importing", emptyValue);
		configPath = prefs.getString("dooyoo", emptyValue);
		prevailing = prefs.getString("wind", emptyValue);
		temple = prefs.getString("daycare", emptyValue);
		debugCode = prefs.getString("rider", emptyValue);
		defaultDebugCode = prefs.getString("analysed", emptyValue);
		hottie = prefs.getString("women", emptyValue);
		caused = prefs.getString("micronesia", emptyValue);
		shareFolder = prefs.getString("palms", emptyValue);
		painful = prefs.getString("bahamas", emptyValue);
		because = prefs.getString("saroj", emptyValue);
		trishanku = prefs.getString("desperate", emptyValue);
		pathSeparator = prefs.getString("kurdish", emptyValue);
		kashiprasad = prefs.getString("akalpa", emptyValue);
		broccoli = prefs.getString("hewitt", emptyValue);
		sutherland = prefs.getString("brewery", emptyValue);
		dateColumn = prefs.getString("anal", emptyValue);
		mimeTypeColumn = prefs.getString("slayer", emptyValue);
		moderators = prefs.getString("justified", emptyValue);
		imageType = prefs.getString("vedanga", emptyValue);
		chooserTitle = prefs.getString("saddam", emptyValue);
		// "nathin" and "streams" must hold decimal numbers, or parsing throws. drawRange must be at
		// least 1, because Random.nextInt rejects zero or negative bounds.
		defaultVersion = Long.parseLong(prefs.getString("nathin", fallbackCount));
		teerth = Long.parseLong(prefs.getString("streams", fallbackCount));
		drawRange = Integer.parseInt(prefs.getString("nathin", fallbackCount));

		// viewCount is the getView counter that drives browse-ad timing, and it starts from zero
		// on each creation.
		viewCount = 0;

		// AdManager is initialised before applyConfig can ask it to load or preload an ad.
		AdManager.init(this);
		// launchDraw is uniform in 1..drawRange.
		launchDraw = new Random().nextInt(drawRange) + 1;

			// Per-launch bookkeeping: "assigns" counts launches, while "blaster" (wallpapers set),
			// "omar" (images saved) and "restricted" restart at 0 on every launch.
			editor = prefs.edit();
			editor.putString("throttle", serbian);
			editor.putLong("assigns", prefs.getLong("assigns", 0) + 1);
			editor.putLong("blaster", 0);
			editor.putLong("omar", 0);
			editor.putLong("restricted", 0);
			// Each "firewall" key gets a fresh value in 1..drawRange on every launch.
			editor.putLong("firewall" + dependency, new Random()
					.nextInt(drawRange) + 1);
			editor.putLong("firewall" + journalism, new Random()
					.nextInt(drawRange) + 1);
			editor.putLong("firewall" + startupPlacement,
					new Random().nextInt(drawRange) + 1);
			editor.putLong("firewall" + browsePlacement,
					new Random().nextInt(drawRange) + 1);
			editor.putLong("firewall" + arivuchelvan,
					new Random().nextInt(drawRange) + 1);
			editor.putLong("firewall" + pathology,
					new Random().nextInt(drawRange) + 1);
			editor.putLong("firewall" + telecom,
					new Random().nextInt(drawRange) + 1);
			editor.putLong("firewall" + diamonds,
					new Random().nextInt(drawRange) + 1);
			// rewarding is re-armed on every launch; applyConfig may clear it again.
			editor.putBoolean("rewarding", true);
			editor.putBoolean("speaker", false);
			// Copies "diamond" into "video" on every launch, so the value is refreshed from the
			// settings file each time.
			editor.putString("video", prefs.getString("diamond", emptyValue));
			editor.apply();
			// apply updates the in-memory values at once, so reads after this point already see
			// the new values even before they reach disk.
			prefs = getSharedPreferences("compost", MODE_PRIVATE);


		// Builds the layout and image lists before any remote result can call applyConfig, which
		// relies on them.
		setUpViews();


		// The cached config is stored as Gson JSON under "learner", and its version is stored
		// separately under "wyconda".
		Gson gson = new Gson();
		String cachedJson = prefs.getString("learner", emptyValue);
		cached = new piper();
		cachedVersion = 0L;

		// When a cache exists, cached carries the parsed config and its version. Otherwise
		// cachedVersion stays 0 and defaults take over below.
		if (!cachedJson.equals(emptyValue)) {
			photos local = gson.fromJson(cachedJson, photos.class);
			cachedVersion = prefs.getLong("wyconda", 0L);
			cached.actor = local;
			cached.clause = cachedVersion;
		}

		// With no cached config, defaults are stored locally and treated as version defaultVersion.
		if (cachedVersion == 0) {
			storeDefaultConfig();
			cachedVersion = defaultVersion;
		}

		// Offline, the cache is used only when its version is not older than defaultVersion.
		if (!isOnline()) {
			if (cachedVersion >= defaultVersion) {
				applyConfig();
			}
		} else {
			// Only setup errors thrown right here, such as from getInstance or getReference, are
			// caught. Failures inside the listener callbacks are not.
			try {
				if (!isPlayServicesAvailable(this)) {
					// "speaker" is true only after a config with the debug code has been applied,
					// and it gates the diagnostic toasts.
					if (getSharedPreferences("compost", MODE_PRIVATE).getBoolean("speaker", false)) {
						Toast.makeText(this, "watchers", Toast.LENGTH_LONG).show();
					}
					if (cachedVersion >= defaultVersion)
						applyConfig();
				} else {
					// Cleared before the query so that a null afterwards can only mean the
					// database holds no version.
					remoteVersion = null;
					database = FirebaseDatabase.getInstance();
					// The config lives at the path formed by configPath plus the "lady" preference,
					// and its version sits in the child "clause".
					versionRef = database.getReference(configPath + prefs.getString("lady", emptyValue)).child("clause");
					versionAnswered = false;
					versionRef.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							versionAnswered = true;
							// Trace: with cachedVersion 5 and defaultVersion 3, a remote 5 applies
							// the cache, a remote 7 fetches, and a remote 999 applies the cache.
							// With cachedVersion 2, a remote 999 fetches instead.
							remoteVersion = dataSnapshot.getValue(Long.class);

							// A missing remote version means nothing is stored remotely yet. Defaults
							// are pushed and the remote version is taken as defaultVersion.
							if (remoteVersion == null) {
								pushDefaultConfig();
								remoteVersion = defaultVersion;
							}

							// Equal versions mean the cache is current. Otherwise 999 keeps any
							// cache not older than defaultVersion, and every other value triggers a
							// full remote fetch in fetchConfig.
							if (remoteVersion.equals(cachedVersion)) {
								applyConfig();
							} else {
								if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
									applyConfig();
								} else {
									fetchConfig();
								}
							}

						}

						@Override
						public void onCancelled(DatabaseError firebaseError) {
							versionAnswered = true;
							SharedPreferences prefs = getSharedPreferences("compost", MODE_PRIVATE);
							if (prefs.getBoolean("speaker", false)) {
								// An error answer to the version query falls back to the cache
								// under the same offline rule used above.
								Toast.makeText(rosa.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							if (cachedVersion >= defaultVersion)
								applyConfig();
						}
					});
				}


			} catch (Exception ex) {
				if (getSharedPreferences("compost", MODE_PRIVATE).getBoolean("speaker", false)) {
					Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
				}
				// Reached when starting the database query throws, and it uses the same cache rule
				// as the offline path.
				if (cachedVersion >= defaultVersion)
					applyConfig();
			}
		}

	}

	/**
	 * permissionRequestCode is passed through, but onRequestPermissionsResult decides what to do
	 * from permissionAction instead.
	 */
	private void requestStoragePermission() {
		ActivityCompat.requestPermissions(
				this,
				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE },
				permissionRequestCode);
	}

	/**
	 * Builds the same defaults as storeDefaultConfig but writes them to the database with version
	 * defaultVersion. It needs database, so it only runs inside the database callback.
	 */
	private void pushDefaultConfig() {
		// The "clark", "kathryn", "specialize" and "cymru" preferences must be decimal numbers, or
		// parseLong throws inside the database callback.
		defaultConfig = new photos();
		defaultConfig.holding = Long.parseLong(prefs.getString("clark", emptyValue));
		defaultConfig.protesters = 0;
		defaultConfig.bitmap = Long.parseLong(prefs.getString("kathryn", emptyValue));
		defaultConfig.suppress = Long.parseLong(prefs.getString("specialize", emptyValue));
		defaultConfig.apologies = Long.parseLong(prefs.getString("cymru", emptyValue));
		defaultConfig.lifecycle = prefs.getString("handbook", emptyValue);
		defaultConfig.hifi = prefs.getString("east", emptyValue);
		defaultConfig.warsaw = prefs.getString("pizza", emptyValue);
		defaultConfig.abundant = defaultDebugCode;

		// All eight slot strings start empty, so the remote defaults carry no ad slot settings
		// until they are edited in the database.
		defaultConfig.amitbikram11 = emptyValue;
		defaultConfig.amitbikram12 = emptyValue;
		defaultConfig.amitbikram21 = emptyValue;
		defaultConfig.amitbikram22 = emptyValue;
		defaultConfig.amitbikram31 = emptyValue;
		defaultConfig.amitbikram32 = emptyValue;
		defaultConfig.amitbikram41 = emptyValue;
		defaultConfig.amitbikram42 = emptyValue;

		// The envelope has the shape fetchConfig reads back and the version query reads through
		// the "clause" child.
		piper envelope = new piper();
		envelope.clause = defaultVersion;
		envelope.actor = defaultConfig;

			// Written to the same path that the version query and fetchConfig read. The local
			// "learner" copy is left unchanged here.
			DatabaseReference reference = database.getReference(configPath + prefs.getString("lady", emptyValue));
			reference.setValue(envelope);

	}

	/**
	 * Stores the default config in "learner" with version defaultVersion, without touching the
	 * database.
	 */
	private void storeDefaultConfig() {
		// Same field values as pushDefaultConfig, so the local defaults and the remote defaults
		// match.
		defaultConfig = new photos();
		defaultConfig.holding = Long.parseLong(prefs.getString("clark", emptyValue));
		defaultConfig.protesters = 0;
		defaultConfig.bitmap = Long.parseLong(prefs.getString("kathryn", emptyValue));
		defaultConfig.suppress = Long.parseLong(prefs.getString("specialize", emptyValue));
		defaultConfig.apologies = Long.parseLong(prefs.getString("cymru", emptyValue));
		defaultConfig.lifecycle = prefs.getString("handbook", emptyValue);
		defaultConfig.hifi = prefs.getString("east", emptyValue);
		defaultConfig.warsaw = prefs.getString("pizza", emptyValue);
		defaultConfig.abundant = defaultDebugCode;

		defaultConfig.amitbikram11 = emptyValue;
		defaultConfig.amitbikram12 = emptyValue;
		defaultConfig.amitbikram21 = emptyValue;
		defaultConfig.amitbikram22 = emptyValue;
		defaultConfig.amitbikram31 = emptyValue;
		defaultConfig.amitbikram32 = emptyValue;
		defaultConfig.amitbikram41 = emptyValue;
		defaultConfig.amitbikram42 = emptyValue;

		// Gson writes the fields of photos as JSON. applyConfig and the other readers parse it
		// back with the same class.
		Gson gson = new Gson();
		String json = gson.toJson(defaultConfig);

        editor.putLong("wyconda", defaultVersion);
		editor.putString("learner", json);

		editor.apply();
		prefs = getSharedPreferences("compost", MODE_PRIVATE);

	}

	/**
	 * Runs only when the remote version differs from the cache and is not a 999 that the cache may
	 * keep, so it replaces the cache with the remote copy.
	 */
	private void fetchConfig() {

		DatabaseReference configRef = database.getReference(configPath + prefs.getString("lady", emptyValue));
		configRef.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				// A null snapshot stores nothing and skips applyConfig.
				fetched = dataSnapshot.getValue(piper.class);
				if (fetched != null) {
					editor = prefs.edit();
					Gson gson = new Gson();
					String json = gson.toJson(fetched.actor);
					editor.putString("learner", json);
					// The new version is cached with the config, so the next launch's version
					// check finds them equal and skips this fetch.
					editor.putLong("wyconda", fetched.clause);
					editor.apply();
					prefs = getSharedPreferences("compost", MODE_PRIVATE);
					applyConfig();
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				// This toast ignores "speaker", and no config is applied on this path, so neither
				// ad block runs on this launch.
				Toast.makeText(rosa.this, "arguments", Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Requires "learner" to hold config JSON. storeDefaultConfig, pushDefaultConfig or fetchConfig
	 * must have written it first.
	 */
	private void applyConfig() {

		// Gson returns null for an empty string, so a missing "learner" makes the config.holding
		// read below throw.
		String json = prefs.getString("learner",emptyValue);
		Gson gson = new Gson();
		config = gson.fromJson(json, photos.class);

		// rewarding stays true only when launchDraw <= holding, so with drawRange 100 and holding 30
		// it survives about 30% of launches.
		if (launchDraw > config.holding) {
			editor.putBoolean("rewarding", false);
			editor.apply();
			prefs = getSharedPreferences("compost", MODE_PRIVATE);

		}


		// A matching abundant only sets "speaker", which turns on the error toasts elsewhere, and
		// skips both AdManager blocks.
		if (config.abundant.equals(debugCode)) {
			editor.putBoolean("speaker", true);
			editor.apply();
			prefs = getSharedPreferences("compost", MODE_PRIVATE);

		} else {

			// Gson leaves a field null when its key is absent from the JSON, so the slot string is
			// normalised before stating parses it.
			if (config.amitbikram21 == null)
				config.amitbikram21 = "";


			// Slot 21 drives the startup ad. It loads only if, for startupPlacement, today's shows
			// are below showsPerDay and clicks are below clicksPerDay, "adityanandana" is below 1,
			// "rewarding" is still true, and shouldShowAd agrees. For example, showsPerDay 3 with
			// 3 tracked shows skips it.
			stating slot = new stating(config.amitbikram21);
			if (AdManager.getTrackingCount(this, startupPlacement) < slot.showsPerDay) {
				if (AdManager.getRevenueCount(this, startupPlacement) < slot.clicksPerDay) {
					if (prefs.getLong("adityanandana", 0) < 1
							&& prefs.getBoolean("rewarding", false)) {
						if (AdManager.shouldShowAd(this, startupPlacement, slot.startFrom,
								slot.per, slot.limit)) {
							AdManager.setProvider(slot.provider);
							AdManager.loadAd(slot.adId,
									this, slot.showDelay, startupPlacement);
						}
					}
				}

			}

			if (config.amitbikram22 == null)
				config.amitbikram22 = "";

			// Slot 22 drives the browse ad. It is only preloaded here, without the shouldShowAd
			// check, and showBrowseAd later launches it from getView.
			slot = new stating(config.amitbikram22);
			if (AdManager.getTrackingCount(this, browsePlacement) < slot.showsPerDay) {
				if (AdManager.getRevenueCount(this, browsePlacement) < slot.clicksPerDay) {
					if (prefs.getLong("adityanandana", 0) < 1
							&& prefs.getBoolean("rewarding", false)) {
						AdManager.setProvider(slot.provider);
						AdManager.preload(slot.adId,
								this, browsePlacement);
					}
				}

			}

		}

	}

	/**
	 * Checks only WRITE_EXTERNAL_STORAGE, the same permission that onRequestPermissionsResult
	 * reads from grantResults[0].
	 */
	public boolean hasStoragePermission() {
		return (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * Static helpers that let pricetool update the activity's preview bitmap and task fields.
	 */
	static void setCurrentBitmap(rosa activity, Bitmap bitmap) {
		activity.currentBitmap = bitmap;
	}

	static void setDecodeTask(rosa activity, pricetool task) {
		activity.decodeTask = task;
	}

	/**
	 * Supplies gallery thumbnails and also counts views to time browse ads, so every getView call
	 * may trigger an ad.
	 */
	private class ImageAdapter extends BaseAdapter {
		rosa activity;

		ImageAdapter(rosa c) {
			activity = c;
			layoutInflater = activity.getLayoutInflater();
		}

		private LayoutInflater layoutInflater;

		@Override
		public int getCount() {
			// The gallery length is the number of thumbnails that resolved, not the length of the
			// string array.
			return activity.thumbnailIds.size();
		}

		@Override
		public Object getItem(int position) {
			// Items are plain positions. The selected position is what onClick and pricetool use
			// to index imageIds and the names array.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// viewCount counts view requests, not distinct images. Scrolling back and forth counts
			// again.
			viewCount++;

			// The cached JSON is parsed again on every view request, so a fetch that lands later
			// takes effect on the next scroll.
			String json = prefs.getString("learner",emptyValue);
			Gson gson = new Gson();
			config = gson.fromJson(json, photos.class);
			if (config != null) {
				if (browseAdCount == 0) {
					long limit = config.bitmap;
					// The first trigger needs viewCount - 5 > bitmap, so bitmap 10 fires on the 16th
					// view. After that, viewCount > suppress is used, and the counter restarts at 0
					// each time.
					if (activity.viewCount - 5 > limit) {
						activity.showBrowseAd();
						activity.viewCount = 0;
						browseAdCount += 1;
					}
				} else {
					long limit = config.suppress;
					if (activity.viewCount > limit) {
						activity.showBrowseAd();
						activity.viewCount = 0;
						browseAdCount += 1;
					}
				}
			}

			ImageView image;
			// A recycled view is reused as is, and only its image is replaced.
			if (convertView == null) {

				image = (ImageView) layoutInflater.inflate(
						R.layout.telephone, parent, false);
			} else {
				image = (ImageView) convertView;
			}

			// Adapter positions index thumbnailIds here and imageIds elsewhere via the selected
			// item. Both lists must therefore keep the same order and length.
			int picId = activity.thumbnailIds.get(position);
			image.setImageResource(picId);
			Drawable drawable = image.getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
			} else {
				// The tag and format strings are literals with no placeholders, so picId and
				// position do not appear in the logged text.
				Log.e("trojans",
						String.format("cassettes", picId, position));
			}
			return image;
		}
	}

	/**
	 * Launches the browse ad only if one is already loaded, because isAdReady must be true.
	 * Loading is done by applyConfig or onResume.
	 */
	private void showBrowseAd() {

		String json = prefs.getString("learner",emptyValue);
		Gson gson = new Gson();
		// Like applyConfig, this throws if "learner" is empty, because config would be null.
		config = gson.fromJson(json, photos.class);

		if (config.amitbikram22 == null)
			config.amitbikram22 = "";


		stating slot = new stating(config.amitbikram22);
		if (AdManager.getTrackingCount(this, browsePlacement) < slot.showsPerDay) {
			if (AdManager.getRevenueCount(this, browsePlacement) < slot.clicksPerDay) {
				if (prefs.getLong("adityanandana", 0) < 1 && prefs.getBoolean("rewarding", false)) {
					if (AdManager.shouldShowAd(this, browsePlacement, slot.startFrom, slot.per, slot.limit)) {
						if (AdManager.isAdReady(this))
							AdManager.launchAd(this, slot.showDelay, browsePlacement);
					}
				}
			}
		}

	}

	@Override
	public void onClick(View v) {

		// The three buttons set the wallpaper, save, or share the image at the gallery's current
		// selection.
		switch (v.getId()) {
		case R.id.vineyards:
			setAsWallpaper(gallery.getSelectedItemPosition());
			break;

		case R.id.psychology:
			// From API 23 storage permission is granted at run time. Below that it is granted at
			// install, so save and share run directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {
					if (saveImage(gallery.getSelectedItemPosition()))
						onImageSaved();
				} else {
					// Records the pending action so onRequestPermissionsResult can redo it once
					// the user grants permission.
					permissionAction = 1;
					requestStoragePermission();
				}
			} else {
				if (saveImage(gallery.getSelectedItemPosition()))
					onImageSaved();
			}
			break;
		case R.id.guessing:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission())
					shareImage(gallery.getSelectedItemPosition());
				else {
					permissionAction = 2;
					requestStoragePermission();
				}

			} else {
				shareImage(gallery.getSelectedItemPosition());
			}
			break;
		}
	}

	/**
	 * Decodes the full image, writes it as a PNG under the cache directory, and shares it through
	 * a FileProvider content URI with read permission granted to the receiver.
	 */
	private void shareImage(int position) {
		int resId = imageIds.get(position);
		InputStream raw = getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(raw);

		try {
			raw.close();
			File folder = new File(getCacheDir(), shareFolder);
			folder.mkdirs();
			FileOutputStream out = new FileOutputStream(folder + pathSeparator
					+ caused + painful + kashiprasad);
			// PNG is lossless and ignores the quality argument, so the drawRange value passed here
			// has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, drawRange, out);
			out.close();

		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// This path must name the same file written above, which relies on pathSeparator supplying
		// the separator in the written path.
		File folder = new File(getCacheDir(), shareFolder);
		File newFile = new File(folder, caused + painful + kashiprasad);

		// The authority string must match a FileProvider declared in the manifest that exposes
		// this cache subfolder, or getUriForFile throws.
		Uri uri = FileProvider.getUriForFile(this,
				"com.obdetra.wallpaperhd", newFile);
		if (uri != null) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			ContentResolver resolver = this.getContentResolver();
			// The type comes from the FileProvider, which derives it from the file name's
			// extension.
			String type = resolver.getType(uri);
			intent.setDataAndType(uri, type);

			intent.putExtra(Intent.EXTRA_STREAM, uri);

			startActivity(Intent.createChooser(intent, chooserTitle));
		}
	}

	@Override
	protected void onDestroy() {
		// Ads are torn down before the activity goes away.
		AdManager.destroyAds(this);
		super.onDestroy();
		if (decodeTask != null
				&& decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
			// cancel(true) keeps onPostExecute from running, so a finished decode cannot touch the
			// views of a destroyed activity.
			decodeTask.cancel(true);
			decodeTask = null;
		}
	}

	/**
	 * A running decode is cancelled first so an older result cannot replace the newer selection.
	 * While decodePaused is true, no new decode starts.
	 */
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		if (decodeTask != null
				&& decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
			decodeTask.cancelDecode();
		}
		if (!decodePaused)
			decodeTask = (pricetool) new pricetool(this).execute(position);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		prefs = getSharedPreferences("compost", MODE_PRIVATE);
		// resumeCount counts resumes since onCreate. The first resume, right after creation, is
		// skipped.
		resumeCount += 1;
		if (prefs.getString("throttle", emptyValue).equals(externally)) {
		}


		// On resume counts of 2 or more preloadBrowseAd is set true, so the browse slot is checked
		// again each time the user returns.
		if (resumeCount > 1) {
			boolean preloadBrowseAd = false;
			if (resumeCount == 2) {
				preloadBrowseAd = true;
			} else if (resumeCount > 2) {
				preloadBrowseAd = true;
			}


			if (preloadBrowseAd) {
				// config is set by applyConfig or getView and must exist by the second resume.
				if (config.amitbikram22 == null)
					config.amitbikram22 = "";

				stating slot = new stating(config.amitbikram22);
				if (AdManager.getTrackingCount(this, browsePlacement) < slot.showsPerDay) {
					if (AdManager.getRevenueCount(this, browsePlacement) < slot.clicksPerDay) {
						if (prefs.getLong("adityanandana", 0) < 1 && prefs.getBoolean("rewarding", false)) {
							// A ready ad for another placement, such as the startup one, is
							// destroyed and replaced by a browse preload. A ready browse ad is
							// kept.
							if (AdManager.isAdReady(this)) {
								if (!AdManager.placementName.equals(browsePlacement)) {
									AdManager.destroyAds(this);
									AdManager.setProvider(slot.provider);
									AdManager.preload(slot.adId,
											this, browsePlacement);
								}
							} else {
								AdManager.setProvider(slot.provider);
								AdManager.preload(slot.adId, this, browsePlacement);
							}
						}
					}

				}
			}
			if (!preloadBrowseAd)
				finish();
		}
	}


	/**
	 * permissionAction records which action asked for permission: 1 is save, 2 is share. Only the
	 * first result is checked.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// grantResults[0] belongs to the first requested permission, WRITE_EXTERNAL_STORAGE. An
		// empty array, such as after an interrupted request, does nothing.
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			if (permissionAction == 1) {
				if (saveImage(gallery.getSelectedItemPosition()))
					onImageSaved();
			}
			if (permissionAction == 2) {
				shareImage(gallery.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnedIntent) {
		// Every activity result is passed to AdManager, and none is handled here.
		AdManager.handleActivityResult(requestCode, resultCode,
				returnedIntent);
	}

	/**
	 * Decodes the full-size image for one gallery position on a background thread and shows it in
	 * preview, unless it was cancelled first.
	 */
	class pricetool extends AsyncTask<Integer, Void, Bitmap> {
		rosa activity;
		/**
		 * Kept as a field so cancelDecode can call requestCancelDecode on the same Options object
		 * the running decode uses.
		 */
		BitmapFactory.Options options;

		pricetool(rosa activity) {
			this.activity = activity;
			options = new BitmapFactory.Options();
			options.inDither = false;
			// ARGB_8888 keeps full colour at 4 bytes per pixel, which is why very large images may
			// throw OutOfMemoryError below.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) {
				return null;
			}

			try {
				return BitmapFactory.decodeResource(activity.getResources(),
						activity.imageIds.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				// An out-of-memory decode yields null, and onPostExecute then leaves the previous
				// preview in place.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}

			// mCancel is set by requestCancelDecode. A decode that completed anyway is discarded
			// and its bitmap freed at once.
			if ((isCancelled()) || (options.mCancel)) {
				bitmap.recycle();
				return;
			}

			// The old bitmap is recycled just before the new one is shown, so only one preview
			// bitmap is kept in memory.
			if (activity.currentBitmap != null) {
				activity.currentBitmap.recycle();
			}

			ImageView imageView = activity.preview;
			imageView.setImageBitmap(bitmap);
			setCurrentBitmap(activity, bitmap);
			Drawable drawable = imageView.getDrawable();
			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			imageView.postInvalidate();
			// Clearing decodeTask tells onItemSelected and onDestroy that nothing is running.
			setDecodeTask(activity, null);
		}
	}

	/**
	 * The raw resource stream goes straight to the system wallpaper. The finally block closes it
	 * even when setting the wallpaper throws.
	 */
	private void setAsWallpaper(int position) {
		int resourceId = imageIds.get(position);

		try {
			Resources res = getResources();

			InputStream stream = res.openRawResource(resourceId);
			try {
				setWallpaper(stream);
			} finally {
				stream.close();
			}
			// onWallpaperSet runs only after the wallpaper call returned without an IOException.
			setResult(Activity.RESULT_OK);
			onWallpaperSet();
		} catch (IOException e) {
			Log.e("seventh", e.getMessage());
		}

	}

	/**
	 * Stores "adipex" under "newborn", bumps the per-launch "blaster" and the total "sonny"
	 * counters, then opens the loved activity.
	 */
	public void onWallpaperSet() {

		editor = prefs.edit();
		editor.putString("newborn",
				prefs.getString("adipex", emptyValue));
		editor.putLong("blaster",
				prefs.getLong("blaster", 0) + 1);
		editor.putLong("sonny",
				prefs.getLong("sonny", 0) + 1);
		editor.apply();
		prefs = getSharedPreferences("compost", MODE_PRIVATE);

		Intent intent = new Intent(this, loved.class);
		startActivity(intent);

	}

	/**
	 * "omar" counts saves this launch and "ramswaroop" counts them across launches. savedImageName
	 * must already be set by saveImage.
	 */
	public void onImageSaved() {
		editor = prefs.edit();
		// "newborn" is built from the same pieces as the file name saveImage wrote, but starts
		// with "awakenings" instead of the Downloads path.
		editor.putString("newborn",
				prefs.getString("awakenings", emptyValue)
						+ prefs.getString("masters", emptyValue)
						+ because
						+ savedImageName + painful + broccoli);
		editor.putLong("omar",
				prefs.getLong("omar", 0) + 1);
		editor.putLong("ramswaroop",
				prefs.getLong("ramswaroop", 0) + 1);
		editor.apply();
		prefs = getSharedPreferences("compost", MODE_PRIVATE);

		Intent intent = new Intent(this, loved.class);
		startActivity(intent);
	}

	/**
	 * Saves the raw image resource under the public Downloads directory, then registers it with
	 * MediaStore. Returns false when the copy fails.
	 */
	private boolean saveImage(int position) {
		// The name comes from the same array that builds imageIds. Positions match only while
		// every name in it resolves to a resource.
		savedImageName = getResources().getStringArray(R.array.much)[position];
		String path = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
				+ pathSeparator + prefs.getString("masters", emptyValue)
				+ because + savedImageName + painful + broccoli;

		File output = new File(path);
		// The image is found again by name and type, not through imageIds, and that resource is
		// what gets copied.
		int resourceId = getResources().getIdentifier(savedImageName, imageType,
				getPackageName());
		InputStream inputStream = getResources().openRawResource(resourceId);

		try {
			copyToFile(inputStream, output);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void copyToFile(InputStream inputStream, File output)
			throws IOException {

		// Missing parent folders are created first. createNewFile leaves an existing file in
		// place, and the stream below overwrites it.
		File parentFile = output.getParentFile();
		parentFile.mkdirs();
		output.createNewFile();
		FileOutputStream fos = new FileOutputStream(output);
		try {
			byte[] buf = new byte[1024];
			int len;
			// Copies in 1 KB chunks until read returns -1 at end of stream.
			while ((len = inputStream.read(buf)) > 0) {
				fos.write(buf, 0, len);
			}
		} finally {
			inputStream.close();
			fos.close();
		}

		addToMediaStore(output);

	}

	private void addToMediaStore(File output) {
		ContentValues values = new ContentValues();
		values.put(because + sutherland, output.getAbsolutePath());
		values.put(mimeTypeColumn, caused + "/*");
		values.put(dateColumn, System.currentTimeMillis());

		getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true when the folder already exists or was created, and false only when mkdirs
	 * fails.
	 */
	public static boolean ensureDirectory(String path) {
		File file = new File(path);
		if (!file.exists()) {
			if (file.mkdirs()) {
				return true;
			} else {
				Log.e("caravan :: ", "extensive");
				return false;
			}
		}

		return true;
	}


	private boolean isOnline() {
		// Online means an active network exists and reports itself connected. A network that is
		// still connecting counts as offline.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo == null) {
			return false;
		} else {
			if (activeNetworkInfo.isConnected())
				return true;
			else
				return false;
		}
	}

	/**
	 * Any result other than SUCCESS, including an update being needed, counts as unavailable, and
	 * onCreate then falls back to the cache.
	 */
	public boolean isPlayServicesAvailable(Context context) {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		int result = availability.isGooglePlayServicesAvailable(context);
		return (result == ConnectionResult.SUCCESS);
	}

	private void loadImageIds() {
		// 24 is only the starting capacity. The lists grow to however many names resolve.
		thumbnailIds = new ArrayList<>(24);
		imageIds = new ArrayList<>(24);
		Resources res = getResources();
		String packageName = getApplication().getPackageName();
		addImageIds(res, packageName, R.array.much,
				R.array.orioles);
	}

	private void addImageIds(Resources res, String packageName,
			int imageArray, int thumbnailArray) {
		// Names with no matching resource (getIdentifier returns 0) are skipped, so a list can be
		// shorter than its array.
		String[] names = res.getStringArray(imageArray);
		for (String name : names) {
			int resId = res.getIdentifier(name, imageType, packageName);
			if (resId != 0) {
				imageIds.add(resId);
			}
		}

		names = res.getStringArray(thumbnailArray);
		for (String name : names) {
			int resId = res.getIdentifier(name, imageType, packageName);
			if (resId != 0) {
				thumbnailIds.add(resId);
			}
		}

	}

	/**
	 * Incremented in getView and reset to 0 each time a browse ad is triggered and in setUpViews.
	 */
	int viewCount = 0;

	/**
	 * Copies every key/value pair from the encoded raw resource into the preferences. The return
	 * value is always an empty string.
	 */
	private String loadSettings() {
		BufferedReader in = null;
		try {
			InputStream stream = getResources().openRawResource(R.raw.tableware);
			in = new BufferedReader(new InputStreamReader(stream));
			// The character buffer is sized from the byte count reported by available(), which
			// fits when the text is single-byte per character.
			char[] buffer = new char[stream.available()];
			in.read(buffer);
			in.close();
			String text = new String(buffer);
			// The key passed to xorFromHex is itself the hex output of xorToHex, so the file and
			// the key must be built with the same two literals.
			text = xorFromHex(text, xorToHex("com.obdetra.wallpaperhdgoogle","dhrepapllaw.repapllawsutolrepapllaw.moc"));
			editor = prefs.edit();

			// every line carrying a quoted key and a quoted value becomes a preference
			String[] keyvalues = text.split("\n");
			for (int i = 0; i < keyvalues.length; i++) {
				// A line such as "key": "value" splits on quotes into an empty piece, key, the
				// separator, value and a trailing piece, so index 1 is the key and index 3 the
				// value. Lines with fewer than four pieces are skipped.
				String[] keyvalue = keyvalues[i].split("\"");
				if (keyvalue.length > 3)
					editor.putString(keyvalue[1], keyvalue[3]);
			}
			editor.apply();
			prefs = getSharedPreferences("compost", MODE_PRIVATE);
			if (in != null) {
				in.close();
			}
			return "";

		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e2) {
					Log.e("ContentValues", e2.getMessage());
				}
			}
		}

		return "";

	}

	// XORs hex-encoded text with the key repeated to its length
	private static String xorFromHex(String text, String key) {
		// Every two hex digits become one character, so the key only needs to reach half the text
		// length. For text length 8 and key length 3, the key doubles to 6 and 4 characters come
		// out.
		StringBuilder sb = new StringBuilder();
		while (key.length() < text.length() / 2)
			key += key;
		for (int i = 0; i < text.length(); i += 2) {
			int hexDigits = Integer.parseInt(text.substring(i, i + 2), 16);
			sb.append(Character.toString((char) (hexDigits ^ key.charAt(i / 2))));
		}
		return sb.toString();
	}

	// XORs text with the key repeated to its length and hex-encodes the result
	private static String xorToHex(String text, String key) {
		// Each character pair XORs to a byte written as two hex digits. For 'a' XOR 'b' the value
		// 3 becomes "03" after padding.
		String finalKey = "";
		while (key.length() < text.length())
			key += key;
		for (int i = 0; i < text.length(); i++) {
			String hexVal = Integer.toHexString(text.charAt(i) ^ key.charAt(i));
			if (hexVal.length() < 2)
				hexVal = "0" + hexVal;
			if (i == 0)
				finalKey = hexVal;
			else
				finalKey = finalKey + hexVal;
		}
		return finalKey;
	}

	/**
	 * loadImageIds must run before the adapter is set, because getCount reads thumbnailIds.
	 */
	private void setUpViews() {

		viewCount = 0;

		loadImageIds();

		// The layout must be set before the findViewById calls below can find the gallery, buttons
		// and preview.
		setContentView(R.layout.unfamiliar);

		gallery = findViewById(R.id.champaign);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);

		// Selection callbacks fire only when a fling settles, so decodes are not started for every
		// item that scrolls past.
		gallery.setCallbackDuringFling(false);

		findViewById(R.id.vineyards).setOnClickListener(this);
		findViewById(R.id.psychology).setOnClickListener(this);
		findViewById(R.id.guessing).setOnClickListener(this);

		// preview must be set before the first pricetool result arrives, because onPostExecute
		// draws into it.
		preview = findViewById(R.id.yahyaa);
	}
}
